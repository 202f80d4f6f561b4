/*
 * Declares the per-activity Dagger component for the Movr screens. It draws its bindings from
 * MovrActivityModule and from what ApplicationComponent exposes. Each inject() overload fills the
 * fields of one activity class, and DaggerMovrActivityComponent implements the interface.
 */
package movr.injection;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.movr.ui.activity.assets.MovrAssetDetailActivity;
import com.melnetix.module.movr.ui.activity.assets.MovrTransactionDetailActivity;
import com.melnetix.module.movr.ui.activity.transfer.MovrConfirmTransferActivity;
import com.melnetix.module.movr.ui.activity.transfer.MovrTransferActivity;
import com.melnetix.module.movr.ui.activity.transfer.MovrTransferListActivity;

import dagger.Component;

/**
 * Because of the dependency, the builder requires an ApplicationComponent as well as the module.
 */
@PerActivity
@Component(modules = MovrActivityModule.class, dependencies = ApplicationComponent.class)
public interface MovrActivityComponent {
    void inject(MovrConfirmTransferActivity activity);

    void inject(MovrTransferActivity activity);

    void inject(MovrTransferListActivity activity);

    void inject(MovrAssetDetailActivity activity);

    void inject(MovrTransactionDetailActivity activity);
}
