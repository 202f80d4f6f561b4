/*
 * Declares the injection entry points for the Telos wallet screens: each method takes one screen
 * and fills its injected members. TelosActivityComponentImpl implements it, building its graph
 * from TelosActivityModule and the parent ApplicationComponent.
 */
package app.di.telos.activity;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.telos.activity.assets.TelosAssetDetailActivity;
import com.melnetix.module.telos.activity.resources.TelosCpuNetActivity;
import com.melnetix.module.telos.activity.resources.TelosRamActivity;
import com.melnetix.module.telos.activity.transfer.TelosConfirmTransferActivity;
import com.melnetix.module.telos.activity.transfer.TelosTransferActivity;
import com.melnetix.module.telos.activity.transfer.TelosTransferListActivity;
import com.melnetix.module.telos.activity.wallet.createaccount.TelosCreateAccountActivity;
import com.melnetix.module.telos.activity.wallet.createaccount.TelosCreateWalletSuccessActivity;
import com.melnetix.module.telos.activity.wallet.importwallet.TelosImportAccountActivity;
import com.melnetix.module.telos.activity.wallet.importwallet.TelosImportByPrivateKeyActivity;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosAddAccountActivity;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosManageAccountActivity;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosManagePermissionActivity;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosModifyWalletPasswordActivity;
import com.melnetix.module.telos.activity.wallet.managewallet.TelosUpdatePermissionActivity;

import dagger.Component;

/**
 * The ApplicationComponent dependency supplies WalletApi and PluginProvider through getGateway and
 * getPlugins, and TelosActivityModule supplies the Context, so a builder must be given both before
 * build succeeds.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {TelosActivityModule.class})
public interface TelosActivityComponent {

    // Pass the exact screen type: Dagger injects the members of the declared parameter type, so a
    // subclass passed here would get only the fields of this parent type.
    void injectAddAccount(TelosAddAccountActivity activity);

    void injectCreateAccount(TelosCreateAccountActivity activity);

    void injectImportAccount(TelosImportAccountActivity activity);

    void injectCreateWalletSuccess(TelosCreateWalletSuccessActivity activity);

    void injectImportByPrivateKey(TelosImportByPrivateKeyActivity activity);

    void injectModifyWalletPassword(TelosModifyWalletPasswordActivity activity);

    void injectManageAccount(TelosManageAccountActivity activity);

    void injectTransfer(TelosTransferActivity activity);

    void injectAssetDetail(TelosAssetDetailActivity activity);

    void injectTransferList(TelosTransferListActivity activity);

    void injectConfirmTransfer(TelosConfirmTransferActivity activity);

    void injectRam(TelosRamActivity activity);

    void injectCpuNet(TelosCpuNetActivity activity);

    void injectManagePermission(TelosManagePermissionActivity activity);

    // Update-permission screens get no presenter of their own; the implementation builds this
    // injector only from three providers shared with other screens.
    void injectUpdatePermission(TelosUpdatePermissionActivity activity);

}
