/*
 * Declares one injection entry point per heco activity, eight in all, which
 * DaggerHecoActivityComponent implements by forwarding to per-activity members injectors.
 */
package app.elsazo.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.heco.ui.activity.assets.HecoAssetDetailActivity;
import com.melnetix.module.heco.ui.activity.assets.HecoTransactionDetailActivity;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionDetailActivity;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionListActivity;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionTransferActivity;
import com.melnetix.module.heco.ui.activity.transfer.HecoConfirmTransferActivity;
import com.melnetix.module.heco.ui.activity.transfer.HecoTransferActivity;
import com.melnetix.module.heco.ui.activity.transfer.HecoTransferListActivity;

import dagger.Component;

/**
 * Scoped with PerActivity and built from HecoActivityModule plus an ApplicationComponent
 * dependency that must supply the WalletApi and PluginProvider the presenters use. Overloads
 * resolve on the argument's compile-time type, so a reference typed only as Activity matches none
 * of them.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {HecoActivityModule.class}
)
public interface HecoActivityComponent {

  //HecoTransactionDetailActivity
  void inject(HecoTransactionDetailActivity hecoTransactionDetailActivity);
  // HecoCollectionDetailActivity
  void inject(HecoCollectionDetailActivity hecoCollectionDetailActivity);
  // HecoCollectionListActivity
  void inject(HecoCollectionListActivity hecoCollectionListActivity);
  // HecoCollectionTransferActivity
  void inject(HecoCollectionTransferActivity hecoCollectionTransferActivity);
  // HecoConfirmTransferActivity
  void inject(HecoConfirmTransferActivity hecoConfirmTransferActivity);
  // HecoTransferActivity
  void inject(HecoTransferActivity hecoTransferActivity);
  // HecoTransferListActivity
  void inject(HecoTransferListActivity hecoTransferListActivity);
  //HecoAssetDetailActivity
  void inject(HecoAssetDetailActivity hecoAssetDetailActivity);
}
