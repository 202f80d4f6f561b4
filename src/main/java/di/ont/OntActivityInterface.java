/*
 * Declares the injection component for the ONT screens, built on ApplicationComponent and
 * OntActivityModule, with one method per screen that fills that screen's injected members.
 * OntActivityComponent in this package implements it, so each method declared here needs a
 * forwarding method and an injector there.
 */
package di.ont;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.ont.ui.confirmtransfer.OntConfirmTransferActivity;
import com.melnetix.module.ont.ui.manageaccount.OntManageActivity;
import com.melnetix.module.ont.ui.modify.ModifyOntWalletPasswordActivity;
import com.melnetix.module.ont.ui.ontassetdetail.OntAssetDetailActivity;
import com.melnetix.module.ont.ui.ontransferlist.OntTransferListActivity;
import com.melnetix.module.ont.ui.transfer.OntTransferActivity;
import com.melnetix.module.ont.ui.txdetail.OntTransactionDetailActivity;
import com.melnetix.module.ont.ui.wallet.createontwallet.CreateOntWalletActivity;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByKeystoreActivity;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByMnCodeActivity;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByPriKeyActivity;
import com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByWIFActivity;
import com.melnetix.module.ont.ui.wallet.importwallet.base.OntImportWalletBaseActivity;

import dagger.Component;

/**
 * The PerActivity scope ties one instance to one activity, whose module is supplied when the
 * component is built.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {OntActivityModule.class})
public interface OntActivityInterface {

  // Each method works on an activity that already exists, setting its injected members without
  // creating anything itself.
  void injectOntConfirmTransferActivity(OntConfirmTransferActivity ontConfirmTransferActivity);

  void injectOntManageActivity(OntManageActivity ontManageActivity);

  void injectModifyOntWalletPasswordActivity(ModifyOntWalletPasswordActivity modifyOntWalletPasswordActivity);

  void injectOntAssetDetailActivity(OntAssetDetailActivity ontAssetDetailActivity);

  void injectOntTransferListActivity(OntTransferListActivity ontTransferListActivity);

  void injectOntTransferActivity(OntTransferActivity ontTransferActivity);

  void injectOntTransactionDetailActivity(OntTransactionDetailActivity ontTransactionDetailActivity);

  void injectCreateOntWalletActivity(CreateOntWalletActivity createOntWalletActivity);

  // The four import variants each have their own method. In OntActivityComponent all of them, plus
  // the base screen, receive the same import presenter provider and analytics provider.
  void injectOntImportWalletByKeystoreActivity(
      OntImportWalletByKeystoreActivity ontImportWalletByKeystoreActivity);

  void injectOntImportWalletByMnCodeActivity(
      OntImportWalletByMnCodeActivity ontImportWalletByMnCodeActivity);

  void injectOntImportWalletByPriKeyActivity(
      OntImportWalletByPriKeyActivity ontImportWalletByPriKeyActivity);

  void injectOntImportWalletByWIFActivity(
      OntImportWalletByWIFActivity ontImportWalletByWIFActivity);

  // The base import activity has a separate method, so an instance of the base type itself can
  // also be injected.
  void injectOntImportWalletBaseActivity(
      OntImportWalletBaseActivity ontImportWalletBaseActivity);
}
