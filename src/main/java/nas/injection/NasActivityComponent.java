/*
 * Declares the per-activity Dagger component for the Nas screens, with bindings from
 * NasActivityModule plus the WalletApi and PluginProvider that ApplicationComponent exposes. Each
 * of the twelve inject() overloads fills the fields of one activity class.
 * DaggerNasActivityComponent implements them by delegating to one members injector per class.
 * Adding a screen needs a new overload here and matching wiring in the implementing class.
 */
package nas.injection;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.nas.ui.activity.assets.NasAssetDetailActivity;
import com.melnetix.module.nas.ui.activity.transfer.NasConfirmTransferActivity;
import com.melnetix.module.nas.ui.activity.transfer.NasTransationDetailActivity;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferActivity;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferListActivity;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletBaseActivity;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletByKeystoreActivity;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletByPrivateActivity;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.NasManageWalletActivity;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.NasModifyWalletPasswordActivity;
import com.melnetix.module.nas.ui.activity.wallet.nascreatewallet.NasCreateWalletActivity;
import com.melnetix.module.nas.ui.activity.wallet.nascreatewallet.NasCreateWalletSuccessActivity;

import dagger.Component;

/**
 * Because of the application component dependency, the builder demands an ApplicationComponent
 * alongside the module.
 */
@PerActivity
@Component(modules = NasActivityModule.class, dependencies = ApplicationComponent.class)
public interface NasActivityComponent {

    void inject(NasAssetDetailActivity activity);

    void inject(NasConfirmTransferActivity activity);

    void inject(NasTransationDetailActivity activity);

    void inject(NasTransferActivity activity);

    void inject(NasTransferListActivity activity);

    /**
     * Dagger matches the declared parameter type, so each import screen has its own overload
     * instead of relying on the base one.
     */
    void inject(NasImportWalletBaseActivity activity);

    void inject(NasImportWalletByKeystoreActivity activity);

    void inject(NasImportWalletByPrivateActivity activity);

    void inject(NasManageWalletActivity activity);

    void inject(NasModifyWalletPasswordActivity activity);

    void inject(NasCreateWalletActivity activity);

    void inject(NasCreateWalletSuccessActivity activity);
}
