/*
 * Declares the per-activity injection component for the Enu screens. It depends on
 * ApplicationComponent for shared services and on EnuActivityModule for the activity and its
 * Context, and offers one inject method per activity type. DaggerEnuActivityComponent implements
 * each method by forwarding to a members injector that is built once, when the component is
 * constructed.
 */
package app.di.module.factory;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.enu.activity.assets.EnuAssetDetailActivity;
import com.melnetix.module.enu.activity.resources.EnuCpuNetActivity;
import com.melnetix.module.enu.activity.resources.EnuRamActivity;
import com.melnetix.module.enu.activity.transfer.EnuConfirmTransferActivity;
import com.melnetix.module.enu.activity.transfer.EnuTransferActivity;
import com.melnetix.module.enu.activity.transfer.EnuTransferListActivity;
import com.melnetix.module.enu.activity.wallet.createaccount.EnuCreateAccountActivity;
import com.melnetix.module.enu.activity.wallet.createaccount.EnuCreateWalletSuccessActivity;
import com.melnetix.module.enu.activity.wallet.importwallet.EnuImportAccountActivity;
import com.melnetix.module.enu.activity.wallet.importwallet.EnuImportByPrivateKeyActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuAddAccountActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuManageAccountActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuManagePermissionActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuModifyWalletPasswordActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuUpdatePermissionActivity;

import com.melnetix.module.common.di.component.ApplicationComponent;

import dagger.Component;

/**
 * Both the application component dependency and the module must be given to the builder before it
 * will build.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = EnuActivityModule.class
)
public interface EnuActivityComponent {
  /**
   * Each method takes one exact activity type; passing a subclass fills only the members declared
   * for the listed type.
   */
  void injectImportAccount(EnuImportAccountActivity activity);

  void injectCreateAccount(EnuCreateAccountActivity activity);

  void injectCreateWalletSuccess(EnuCreateWalletSuccessActivity activity);

  void injectImportPrivateKey(EnuImportByPrivateKeyActivity activity);

  void injectModifyPassword(EnuModifyWalletPasswordActivity activity);

  void injectManageAccount(EnuManageAccountActivity activity);

  void injectTransfer(EnuTransferActivity activity);

  void injectAssetDetail(EnuAssetDetailActivity activity);

  void injectTransferList(EnuTransferListActivity activity);

  void injectConfirmTransfer(EnuConfirmTransferActivity activity);

  void injectRam(EnuRamActivity activity);

  void injectCpuNet(EnuCpuNetActivity activity);

  void injectAddAccount(EnuAddAccountActivity activity);

  void injectManagePermission(EnuManagePermissionActivity activity);

  void injectUpdatePermission(EnuUpdatePermissionActivity activity);
}
