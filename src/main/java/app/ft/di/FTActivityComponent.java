/*
 * Declares the injection entry points for twelve wallet activities; each method takes one activity
 * and fills its injected fields. The component depends on ApplicationComponent and uses
 * FTActivityModule, and the generated builder requires both. It carries the PerActivity scope
 * annotation. In the generated component, the FTImportWalletActivity method injects nothing. Each
 * overload is chosen by the argument's static type, so an activity passed as a supertype gets only
 * that supertype's injections.
 */
package app.ft.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.ft.ui.assets.FTAssetDetailActivity;
import com.melnetix.module.ft.ui.managewallet.FTManagePermissionActivity;
import com.melnetix.module.ft.ui.managewallet.FTManageWalletActivity;
import com.melnetix.module.ft.ui.managewallet.FTModifyWalletPasswordActivity;
import com.melnetix.module.ft.ui.transfer.FTConfirmTransferActivity;
import com.melnetix.module.ft.ui.transfer.FTTransferActivity;
import com.melnetix.module.ft.ui.transfer.FTTransferListActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByKeystoreActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByMnActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByPrivateKeyActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportWalletActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.base.FTImportWalletBaseActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = FTActivityModule.class)
public interface FTActivityComponent {

    void inject(FTImportByPrivateKeyActivity activity);

    void inject(FTImportByMnActivity activity);

    void inject(FTImportWalletActivity activity);

    void inject(FTImportWalletBaseActivity activity);

    void inject(FTImportByKeystoreActivity activity);

    void inject(FTManageWalletActivity activity);

    void inject(FTModifyWalletPasswordActivity activity);

    void inject(FTManagePermissionActivity activity);

    void inject(FTAssetDetailActivity activity);

    void inject(FTTransferActivity activity);

    void inject(FTTransferListActivity activity);

    void inject(FTConfirmTransferActivity activity);
}
