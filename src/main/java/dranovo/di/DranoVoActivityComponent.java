/*
 * Declares the component for the DranoVo wallet, asset and transfer activities.
 * ApplicationComponent supplies the shared gateway and plugins, DranoVoActivityModule supplies the
 * activity as Context, and each inject overload fills one activity type.
 * DaggerDranoVoActivityComponent implements it, and its builder requires both inputs before
 * build().
 */
package dranovo.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.dranovo.activity.assets.DranoVoAssetDetailActivity;
import com.melnetix.module.dranovo.activity.assets.DranoVoTransationDetailActivity;
import com.melnetix.module.dranovo.activity.transfer.DranoVoConfirmTransferActivity;
import com.melnetix.module.dranovo.activity.transfer.DranoVoTransferActivity;
import com.melnetix.module.dranovo.activity.transfer.DranoVoTransferListActivity;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateDranoVoWalletActivity;
import com.melnetix.module.dranovo.activity.wallet.importwallet.ImportDranoVoByPrivateKeyActivity;
import com.melnetix.module.dranovo.activity.wallet.importwallet.ImportDranoVoWalletByMnActivity;
import com.melnetix.module.dranovo.activity.wallet.managewallet.DranoVoManageWalletActivity;

import dagger.Component;

/**
 * The PerActivity scope ties any scoped binding to one component, which is built around a single
 * activity.
 */
@PerActivity
@Component(
         dependencies = ApplicationComponent.class,
         modules = {DranoVoActivityModule.class}
 )
public interface DranoVoActivityComponent {
    // There are nine overloads, chosen by the argument's static type at compile time, so an
    // activity passed through an Activity-typed reference matches none of them.
    void inject(CreateDranoVoWalletActivity createWalletActivity);
    void inject(ImportDranoVoWalletByMnActivity importWalletByMnActivity);
    void inject(DranoVoManageWalletActivity manageWalletActivity);
    void inject(DranoVoAssetDetailActivity dranoVoAssetDetailActivity);
    void inject(DranoVoTransferActivity dranoVoTransferActivity);
    void inject(DranoVoTransferListActivity dranoVoTransferListActivity);
    void inject(DranoVoConfirmTransferActivity dranoVoConfirmTransferActivity);
    void inject(ImportDranoVoByPrivateKeyActivity importByPrivateKeyActivity);
    void inject(DranoVoTransationDetailActivity transationDetailActivity);
}
