/*
 * Declares the per-activity injection component for the Solana screens. It depends on
 * ApplicationComponent for shared services and on SolanaActivityModule for the activity and its
 * Context, with one inject method per activity type. DaggerSolanaActivityComponent implements each
 * method by forwarding to a prebuilt members injector.
 */
package solana.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.solana.activity.assets.SolanaAssetDetailActivity;
import com.melnetix.module.solana.activity.assets.SolanaTransationDetailActivity;
import com.melnetix.module.solana.activity.transfer.SolanaConfirmTransferActivity;
import com.melnetix.module.solana.activity.transfer.SolanaTransferActivity;
import com.melnetix.module.solana.activity.transfer.SolanaTransferListActivity;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletActivity;
import com.melnetix.module.solana.activity.wallet.importwallet.ImportSolanaByPrivateKeyActivity;
import com.melnetix.module.solana.activity.wallet.importwallet.ImportSolanaWalletByMnActivity;
import com.melnetix.module.solana.activity.wallet.managewallet.SolanaManageWalletActivity;

import com.melnetix.module.common.di.component.ApplicationComponent;

import dagger.Component;

/**
 * Both the application component and the module must be supplied to the builder before build()
 * succeeds.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = SolanaActivityModule.class
)
public interface SolanaActivityComponent {
  /**
   * Each method takes one exact activity type; a subclass passed in gets only the members declared
   * for the listed type.
   */
  void injectCreateWallet(CreateSolanaWalletActivity activity);

  void injectImportWalletByMn(ImportSolanaWalletByMnActivity activity);

  void injectManageWallet(SolanaManageWalletActivity activity);

  void injectAssetDetail(SolanaAssetDetailActivity activity);

  void injectTransfer(SolanaTransferActivity activity);

  void injectTransferList(SolanaTransferListActivity activity);

  void injectConfirmTransfer(SolanaConfirmTransferActivity activity);

  void injectImportPrivateKey(ImportSolanaByPrivateKeyActivity activity);

  void injectTransactionDetail(SolanaTransationDetailActivity activity);

}
