/*
 * Dagger component contract for the per-activity graph. It depends on ApplicationComponent for
 * app-wide objects, installs ActivityModule and offers one inject method per activity type;
 * RskActivityComponent implements it.
 */
package app.rsk.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.rsk.ui.activity.assets.RskAssetDetailActivity;
import com.melnetix.module.rsk.ui.activity.transfer.RskConfirmTransferActivity;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferActivity;
import com.melnetix.module.rsk.ui.activity.transfer.RskTransferListActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface RskActivityInjector {

    void injectTransferList(RskTransferListActivity transferListActivity);

    void injectTransfer(RskTransferActivity rskTransferActivity);

    // Fills both the transfer and the analytics presenters of the confirm screen.
    void injectConfirmTransfer(RskConfirmTransferActivity rskConfirmTransferActivity);

    void injectAssetDetail(RskAssetDetailActivity rskAssetDetailActivity);
}
