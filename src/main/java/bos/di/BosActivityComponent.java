/*
 * Declares the Dagger component that fills the injected fields of the BOS wallet, asset, transfer
 * and resource activities. App-wide objects come from ApplicationComponent, and the current
 * Activity and Context come from BosActivityModule. One component is therefore built per activity
 * instance, with that activity passed into the module.
 */
package bos.di;

import com.melnetix.module.bos.activity.assets.BosAssetDetailActivity;
import com.melnetix.module.bos.activity.resources.BosCpuNetActivity;
import com.melnetix.module.bos.activity.resources.BosRamActivity;
import com.melnetix.module.bos.activity.transfer.BosConfirmTransferActivity;
import com.melnetix.module.bos.activity.transfer.BosTransferActivity;
import com.melnetix.module.bos.activity.transfer.BosTransferListActivity;
import com.melnetix.module.bos.activity.wallet.createaccount.BosCreateAccountActivity;
import com.melnetix.module.bos.activity.wallet.createaccount.BosCreateWalletSuccessActivity;
import com.melnetix.module.bos.activity.wallet.importwallet.BosImportAccountActivity;
import com.melnetix.module.bos.activity.wallet.importwallet.BosImportByPrivateKeyActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosAddAccountActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosManageAccountActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosManagePermissionActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosModifyWalletPasswordActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosUpdatePermissionActivity;
import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;

import dagger.Component;

/**
 * BosActivityModule has no no-argument constructor, so Dagger needs both a module instance and an
 * ApplicationComponent when building this component. The PerActivity scope ties any scoped binding
 * to the lifetime of that single component.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {BosActivityModule.class}
)
public interface BosActivityComponent {
    // There are fifteen overloads, each for one concrete activity class. The overload is chosen
    // from the argument's static type at compile time, so an activity held in a variable typed as
    // Activity matches none of them and must be passed as its own class.
    void inject(BosImportAccountActivity bosImportAccountActivity);
    void inject(BosCreateAccountActivity bosCreateAccountActivity);
    void inject(BosAddAccountActivity bosAddAccountActivity);
    void inject(BosImportByPrivateKeyActivity bosImportByPrivateKeyActivity);
    void inject(BosManageAccountActivity bosManageAccountActivity);
    void inject(BosAssetDetailActivity bosAssetDetailActivity);
    void inject(BosTransferActivity bosTransferActivity);
    void inject(BosTransferListActivity bosTransferListActivity);
    void inject(BosConfirmTransferActivity bosConfirmTransferActivity);
    void inject(BosCreateWalletSuccessActivity bosCreateWalletSuccessActivity);
    void inject(BosManagePermissionActivity bosManagePermissionActivity);
    void inject(BosUpdatePermissionActivity bosUpdatePermissionActivity);
    void inject(BosModifyWalletPasswordActivity bosModifyWalletPasswordActivity);
    void inject(BosCpuNetActivity bosCpuNetActivity);
    void inject(BosRamActivity bosRamActivity);
}
