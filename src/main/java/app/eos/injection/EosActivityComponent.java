/*
 * Declares the activity-level Dagger component: each inject overload takes one activity type and
 * fills the members that type marks for injection. It depends on ApplicationComponent, from which
 * DaggerEosActivityComponent pulls WalletApi and PluginProvider, and installs EosActivityModule,
 * which supplies the Context. Instances come from DaggerEosActivityComponent.builder(), which
 * needs both dependencies set before build(). Java picks the overload by the argument's static
 * type, so the activity should be passed typed as the exact class listed here.
 */
package app.eos.injection;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.eos.activity.assets.EosAssetDetailActivity;
import com.melnetix.module.eos.activity.resources.EosCpuNetActivity;
import com.melnetix.module.eos.activity.resources.EosRamActivity;
import com.melnetix.module.eos.activity.resources.EosRamExChangeActivity;
import com.melnetix.module.eos.activity.resources.EosRamMarketActivity;
import com.melnetix.module.eos.activity.resources.EosRamRecordActivity;
import com.melnetix.module.eos.activity.transfer.EosConfirmTransferActivity;
import com.melnetix.module.eos.activity.transfer.EosTransationDetailActivity;
import com.melnetix.module.eos.activity.transfer.EosTransferActivity;
import com.melnetix.module.eos.activity.transfer.EosTransferListActivity;
import com.melnetix.module.eos.activity.wallet.backupwallet.EosBackUpMnemonicActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateAccountActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateExChangeActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateFriendPayActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateNameActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportAccountActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportByMnActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportByPrivateKeyActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportWalletActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosAddAccountActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosManageAccountActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosManagePermissionActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosModifyWalletPasswordActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosUpdatePermissionActivity;

import dagger.Component;

/**
 * Because ApplicationComponent is a dependency, its getGateway and getPlugins methods are called
 * each time a provider is asked, rather than their results being copied once.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = EosActivityModule.class)
public interface EosActivityComponent {

    void inject(EosImportAccountActivity importAccountActivity);

    void inject(EosCreateAccountActivity eosCreateAccountActivity);

    void inject(EosImportByPrivateKeyActivity importByPrivateKeyActivity);

    void inject(EosModifyWalletPasswordActivity modifyWalletPasswordActivity);

    void inject(EosBackUpMnemonicActivity backUpMnemonicActivity);

    void inject(EosImportByMnActivity importByMnActivity);

    /**
     * Accepted here, but the implementation runs a no-op injector for this type, so the activity's
     * fields stay as they were.
     */
    void inject(EosCreateExChangeActivity eosCreateExChangeActivity);

    void inject(EosCreateFriendPayActivity eosCreateFriendPayActivity);

    void inject(EosManageAccountActivity eosManageAccountActivity);

    /**
     * EosTransferActivity is served by the transfer-package EosTransferPresenter, while
     * EosConfirmTransferActivity gets the app.eos.wallet2 class of the same simple name.
     */
    void inject(EosTransferActivity eosTransferActivity);

    void inject(EosAssetDetailActivity eosAssetDetailActivity);

    void inject(EosTransferListActivity eosTransferListActivity);

    void inject(EosConfirmTransferActivity eosConfirmTransferActivity);

    void inject(EosTransationDetailActivity eosTransationDetailActivity);

    void inject(EosRamActivity eosRamActivity);

    void inject(EosCpuNetActivity eosCpuNetActivity);

    void inject(EosManagePermissionActivity eosManagePermissionActivity);

    /**
     * EosUpdatePermissionActivity reuses the presenter provider of EosManagePermissionActivity,
     * together with the transfer and backup-key presenters.
     */
    void inject(EosUpdatePermissionActivity eosUpdatePermissionActivity);

    void inject(EosRamMarketActivity eosRamMarketActivity);

    void inject(EosRamExChangeActivity eosRamExChangeActivity);

    void inject(EosRamRecordActivity eosRamRecordActivity);

    void inject(EosCreateNameActivity eosCreateNameActivity);

    void inject(EosAddAccountActivity eosAddAccountActivity);

    void inject(EosImportWalletActivity eosImportWalletActivity);

}
