/*
 * Declares the injection entry points for ten activity classes, with NearActivityModule as the
 * module and ApplicationComponent as a dependency; NearActivityComponent implements it. Callers
 * build the component through its Builder with both inputs, then pass each activity to the
 * overload that matches its declared type.
 */
package near.activity.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.near.activity.assets.NearAssetDetailActivity;
import com.melnetix.module.near.activity.transfer.NearConfirmTransferActivity;
import com.melnetix.module.near.activity.transfer.NearTransferActivity;
import com.melnetix.module.near.activity.transfer.NearTransferListActivity;
import com.melnetix.module.near.activity.wallet.createwallet.CreateNearWalletActivity;
import com.melnetix.module.near.activity.wallet.importwallet.ImportNearWalletByMnActivity;
import com.melnetix.module.near.activity.wallet.importwallet.NearCreateNameActivity;
import com.melnetix.module.near.activity.wallet.managewallet.NearAddKeyActivity;
import com.melnetix.module.near.activity.wallet.managewallet.NearManagePermissionActivity;
import com.melnetix.module.near.activity.wallet.managewallet.NearManageWalletActivity;

import dagger.Component;

/**
 * NearActivityComponent reads only getGateway and getPlugins from this dependency.
 */
@PerActivity
@Component(
  modules = {NearActivityModule.class},
  dependencies = {ApplicationComponent.class}
)
public interface NearActivityInjector {

  // Java picks among these overloads by the argument's declared type at the call site, not by its
  // runtime class.
  void inject(CreateNearWalletActivity activity);

  void inject(ImportNearWalletByMnActivity activity);

  void inject(NearManageWalletActivity activity);

  void inject(NearAssetDetailActivity activity);

  void inject(NearConfirmTransferActivity activity);

  void inject(NearTransferActivity activity);

  void inject(NearTransferListActivity activity);

  void inject(NearCreateNameActivity activity);

  void inject(NearAddKeyActivity activity);

  void inject(NearManagePermissionActivity activity);
}
