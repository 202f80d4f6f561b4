/*
 * Declares the eleven injection points that DaggerTorrenixActivityComponent implements, one
 * overload per Torrenix activity type. A caller builds the component through its Builder,
 * supplying both dependencies, and then calls inject with the activity whose fields should be
 * filled.
 */
package torrenix.injection;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.torrenix.ui.activity.assetdetail.TorrenixAssetDetailActivity;
import com.melnetix.module.torrenix.ui.activity.create.CreateZilWalletActivity;
import com.melnetix.module.torrenix.ui.activity.create.CreateZilWalletSuccessfulActivity;
import com.melnetix.module.torrenix.ui.activity.importwallet.ImportTorrenixWalletBaseActivity;
import com.melnetix.module.torrenix.ui.activity.importwallet.ImportTorrenixWalletByPrivateKeyActivity;
import com.melnetix.module.torrenix.ui.activity.managewallet.TorrenixManageWalletActivity;
import com.melnetix.module.torrenix.ui.activity.modify.ModifyTorrenixWalletPasswordActivity;
import com.melnetix.module.torrenix.ui.activity.transfer.TorrenixConfirmTransferActivity;
import com.melnetix.module.torrenix.ui.activity.transfer.TorrenixTransferActivity;
import com.melnetix.module.torrenix.ui.activity.transferlist.TorrenixTransferListActivity;
import com.melnetix.module.torrenix.ui.activity.txdetail.TorrenixTransactionDetailActivity;

import dagger.Component;

/**
 * One component per activity scope. ApplicationComponent supplies the wallet API and the plugin
 * provider, and TorrenixActivityModule supplies the activity and its Context.
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {TorrenixActivityModule.class}
)
public interface TorrenixActivityComponent {
    // Overloads are chosen from the argument's compile-time type. An activity passed through a
    // variable of another declared type selects that type's overload, or none.
    void inject(TorrenixAssetDetailActivity activity);

    void inject(CreateZilWalletActivity activity);

    void inject(CreateZilWalletSuccessfulActivity activity);

    // Separate overloads for the base and private-key import activities. In the implementing
    // component both use the same presenter and analytics providers.
    void inject(ImportTorrenixWalletBaseActivity activity);

    void inject(ImportTorrenixWalletByPrivateKeyActivity activity);

    void inject(TorrenixManageWalletActivity activity);

    void inject(ModifyTorrenixWalletPasswordActivity activity);

    void inject(TorrenixConfirmTransferActivity activity);

    void inject(TorrenixTransferActivity activity);

    void inject(TorrenixTransferListActivity activity);

    void inject(TorrenixTransactionDetailActivity activity);
}
