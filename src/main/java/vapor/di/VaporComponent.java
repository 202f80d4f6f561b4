/*
 * Declares the Dagger component for the vapor wallet, asset and transfer screens. It depends on
 * ApplicationComponent for app-wide bindings and takes VaporActivityModule for the Activity and
 * Context. Each of its seven inject overloads fills the injectable fields of one activity type,
 * and VaporComponentImpl implements it.
 */
package vapor.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.vapor.activity.assets.VaporAssetDetailActivity;
import com.melnetix.module.vapor.activity.transfer.VaporConfirmTransferActivity;
import com.melnetix.module.vapor.activity.transfer.VaporTransferActivity;
import com.melnetix.module.vapor.activity.transfer.VaporTransferListActivity;
import com.melnetix.module.vapor.activity.wallet.createwallet.CreateVaporWalletActivity;
import com.melnetix.module.vapor.activity.wallet.importwallet.ImportVaporWalletByMnActivity;
import com.melnetix.module.vapor.activity.wallet.managewallet.VaporManageWalletActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = VaporActivityModule.class)
public interface VaporComponent {
    /**
     * The create-wallet and import-wallet screens are filled from the same two presenter providers
     * in VaporComponentImpl.
     */
    void inject(CreateVaporWalletActivity activity);

    void inject(ImportVaporWalletByMnActivity activity);

    void inject(VaporManageWalletActivity activity);

    void inject(VaporAssetDetailActivity activity);

    void inject(VaporTransferActivity activity);

    void inject(VaporTransferListActivity activity);

    void inject(VaporConfirmTransferActivity activity);
}
