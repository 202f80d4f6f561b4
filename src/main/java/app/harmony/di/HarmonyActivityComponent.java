/*
 * Declares one injection entry point per harmony activity, four in all, which
 * DaggerHarmonyActivityComponent implements by forwarding to members injectors.
 */
package app.harmony.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.harmony.ui.activity.assets.HarmonyAssetDetailActivity;
import com.melnetix.module.harmony.ui.activity.transfer.HarmonyConfirmTransferActivity;
import com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferActivity;
import com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferListActivity;

import dagger.Component;

/**
 * Scoped with PerActivity and needs both an ActivityModule and an ApplicationComponent dependency,
 * which supplies the WalletApi and PluginProvider the presenters use.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {ActivityModule.class}
)
public interface HarmonyActivityComponent {


  // HarmonyConfirmTransferActivity
  void inject(HarmonyConfirmTransferActivity harmonyConfirmTransferActivity);
  // HarmonyTransferActivity
  void inject(HarmonyTransferActivity harmonyTransferActivity);
  // HarmonyTransferListActivity
  void inject(HarmonyTransferListActivity harmonyTransferListActivity);
  // HarmonyAssetDetailActivity
  void inject(HarmonyAssetDetailActivity harmonyAssetDetailActivity);
}
