/*
 * Declares the Dagger component, scoped with @PerActivity, for the four Arbitrum screens.
 * ArbitrumModule supplies the activity and its Context, and ApplicationComponent supplies the
 * shared gateway and plugins. Each inject method fills one activity type, and
 * ArbitrumActivityComponent implements the interface.
 */
package app.arbitrum.di;

import com.melnetix.module.arbitrum.ui.activity.assets.ArbitrumAssetDetailActivity;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumConfirmTransferActivity;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumTransferActivity;
import com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumTransferListActivity;
import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;

import dagger.Component;

@PerActivity
@Component(
  modules = {ArbitrumModule.class},
  dependencies = {ApplicationComponent.class}
)
public interface ArbitrumComponent {

  void injectAssetDetail(ArbitrumAssetDetailActivity activity);

  void injectConfirmTransfer(ArbitrumConfirmTransferActivity activity);

  void injectTransfer(ArbitrumTransferActivity activity);

  void injectTransferList(ArbitrumTransferListActivity activity);
}
