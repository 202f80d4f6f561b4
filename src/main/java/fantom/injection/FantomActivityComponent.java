/*
 * Declares the @PerActivity Dagger component that injects six Fantom activities. It depends on
 * ApplicationComponent for the wallet API and plugin provider, and on FantomActivityModule for the
 * activity and its Context. DaggerFantomActivityComponent implements it.
 */
package fantom.injection;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.fantom.ui.activity.assets.FantomAssetDetailActivity;
import com.melnetix.module.fantom.ui.activity.assets.FantomTransactionDetailActivity;
import com.melnetix.module.fantom.ui.activity.transfer.FantomConfirmTransferActivity;
import com.melnetix.module.fantom.ui.activity.transfer.FantomTransferActivity;
import com.melnetix.module.fantom.ui.activity.transfer.FantomTransferListActivity;
import com.melnetix.module.fantom.ui.activity.wallet.managewallet.FantomModifyWalletPasswordActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {FantomActivityModule.class}
)
public interface FantomActivityComponent {
    // Each overload fills the fields of one activity type. Adding an activity here requires a
    // matching override and injector in the implementing component.
    void inject(FantomConfirmTransferActivity activity);

    void inject(FantomTransferActivity activity);

    void inject(FantomTransferListActivity activity);
    
    void inject(FantomModifyWalletPasswordActivity activity);

    void inject(FantomAssetDetailActivity activity);

    void inject(FantomTransactionDetailActivity activity);
}
