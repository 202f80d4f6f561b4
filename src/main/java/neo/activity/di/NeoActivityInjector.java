/*
 * Declares the injection entry points for eleven activity classes, with NeoActivityModule as the
 * module and ApplicationComponent as a dependency; NeoActivityComponent implements it. Callers
 * build the component through its Builder with both inputs, then pass each activity to the
 * overload that matches its declared type.
 */
package neo.activity.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.neo.ui.activity.createneowallet.CreateNeoWalletActivity;
import com.melnetix.module.neo.ui.activity.createneowallet.CreateNeoWalletSuccessActivity;
import com.melnetix.module.neo.ui.activity.importneowallet.base.ImportNeoWalletByPrivateKeyvity;
import com.melnetix.module.neo.ui.activity.importneowallet.base.NeoImportWalletBaseActivity;
import com.melnetix.module.neo.ui.activity.manageneowallet.ManageNeoWalletActivity;
import com.melnetix.module.neo.ui.activity.manageneowallet.ModifyNeoWalletPasswordActivity;
import com.melnetix.module.neo.ui.activity.neoassets.NeoAssetDetailActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoConfirmTransferActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransactionDetailActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferListActivity;

import dagger.Component;

/**
 * NeoActivityComponent reads only getGateway and getPlugins from this dependency.
 */
@PerActivity
@Component(
  modules = {NeoActivityModule.class},
  dependencies = {ApplicationComponent.class}
)
public interface NeoActivityInjector {

  void inject(CreateNeoWalletActivity activity);

  void inject(ManageNeoWalletActivity activity);

  void inject(ModifyNeoWalletPasswordActivity activity);

  void inject(NeoAssetDetailActivity activity);

  void inject(NeoConfirmTransferActivity activity);

  void inject(NeoTransactionDetailActivity activity);

  void inject(NeoTransferActivity activity);

  void inject(NeoTransferListActivity activity);

  void inject(CreateNeoWalletSuccessActivity activity);

  // This method and the private-key overload are separate. Java picks between them by the
  // argument's declared type at the call site, not by its runtime class.
  void inject(NeoImportWalletBaseActivity activity);

  void inject(ImportNeoWalletByPrivateKeyvity activity);

}
