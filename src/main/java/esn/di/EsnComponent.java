/*
 * Declares the Dagger component for the esn asset and transfer screens. It depends on
 * ApplicationComponent for app-wide bindings and takes EsnActivityModule for the Activity and
 * Context. Each inject overload fills the injectable fields of one of five activity types, and
 * EsnComponentImpl implements it.
 */
package esn.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.esn.ui.activity.assets.EsnAssetDetailActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnConfirmTransferActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransationDetailActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransferActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransferListActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = EsnActivityModule.class)
public interface EsnComponent {
    /**
     * Each overload must match a members injector that EsnComponentImpl builds in initialize.
     */
    void inject(EsnTransationDetailActivity activity);

    void inject(EsnConfirmTransferActivity activity);

    void inject(EsnTransferActivity activity);

    void inject(EsnAssetDetailActivity activity);

    void inject(EsnTransferListActivity activity);
}
