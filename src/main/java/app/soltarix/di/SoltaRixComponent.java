/*
 * Declares one injection entry point per wallet, transfer, asset and account screen.
 * DaggerSoltaRixComponent implements it from an ApplicationComponent and a SoltaRixActivityModule,
 * and maps each overload to a members injector built for that activity class.
 */
package app.soltarix.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.soltarix.activity.assets.SoltaRixAssetDetailActivity;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixConfirmTransferActivity;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixTransationDetailActivity;
import com.melnetix.module.soltarix.activity.transfer.SoltaRixTransferActivity;
import com.melnetix.module.soltarix.activity.transfer.SoltaRixTransferListActivity;
import com.melnetix.module.eosforce.activity.wallet.createaccount.SoltaRixCreateAccountActivity;
import com.melnetix.module.soltarix.activity.wallet.createaccount.SoltaRixCreateKeysActivity;
import com.melnetix.module.soltarix.activity.wallet.createaccount.SoltaRixCreateWalletSuccessActivity;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportAccountActivity;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportByPrivateKeyActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixAddAccountActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixManageAccountActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixManagePermissionActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixModifyWalletPasswordActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixUpdatePermissionActivity;

import dagger.Component;

/**
 * Scoped PerActivity. WalletApi and PluginProvider come from ApplicationComponent, and Activity
 * and Context come from SoltaRixActivityModule. There is one inject overload per activity, chosen
 * by the argument's static type, so an activity must pass itself as its own class to get its
 * fields.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {SoltaRixActivityModule.class}
)
public interface SoltaRixComponent {


    void inject(SoltaRixAddAccountActivity soltaRixAddAccountActivity);

    void inject(SoltaRixImportByPrivateKeyActivity soltaRixImportByPrivateKeyActivity);

    void inject(SoltaRixAssetDetailActivity soltaRixAssetDetailActivity);

    // The implementation's injector for this activity takes three presenter providers, two of
    // which it shares with other screens.
    void inject(SoltaRixConfirmTransferActivity soltaRixConfirmTransferActivity);

    // Shares the analytics presenter provider with the confirm-transfer, create-account and
    // import-account screens.
    void inject(SoltaRixTransationDetailActivity eosTransationDetailActivity);

    void inject(SoltaRixTransferActivity eosTransferActivity);

    void inject(SoltaRixTransferListActivity eosTransferListActivity);

    // Shares its create-account presenter provider with the create-wallet-success screen.
    void inject(SoltaRixCreateAccountActivity soltaRixCreateAccountActivity);

    // The implementation injects nothing here. The call is accepted but sets no fields on the
    // activity.
    void inject(SoltaRixCreateKeysActivity soltaRixCreateKeysActivity);

    void inject(SoltaRixCreateWalletSuccessActivity createWalletSuccessActivity);

    void inject(SoltaRixImportAccountActivity soltaRixImportAccountActivity);

    void inject(SoltaRixModifyWalletPasswordActivity soltaRixModifyWalletPasswordActivity);

    // Its injector also takes the IdentityStatusPresenter provider, which no other screen uses.
    void inject(SoltaRixManageAccountActivity soltaRixManageAccountActivity);

    void inject(SoltaRixManagePermissionActivity soltaRixManagePermissionActivity);

    // Its injector reuses the manage-permission presenter provider and the backup presenter
    // provider.
    void inject(SoltaRixUpdatePermissionActivity soltaRixUpdatePermissionActivity);
}
