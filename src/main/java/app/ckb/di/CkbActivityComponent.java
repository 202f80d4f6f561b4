/*
 * Declares the per-activity injector for the wallet, transfer, import and asset screens, where
 * each inject overload fills the injected members of one screen class. Application-wide objects
 * come from ApplicationComponent, while the screen's Activity and Context come from
 * ActivityModule. The component carries the PerActivity scope.
 */
package app.ckb.di;

import com.melnetix.module.ckb.ui.activity.assets.CkbAssetDetailActivity;
import com.melnetix.module.ckb.ui.activity.transfer.CkbConfirmTransferActivity;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransactionDetailActivity;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransferActivity;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransferListActivity;
import com.melnetix.module.ckb.ui.activity.wallet.createwallet.CkbCreateWalletActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByKeystoreActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByMnActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByPrivateKeyActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseActivity;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.CkbManageWalletActivity;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.CkbModifyWalletPasswordActivity;
import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface CkbActivityComponent {

    /**
     * Overloads are chosen by the argument's static type, so callers must pass the concrete
     * activity type to reach the matching injector.
     */
    void inject(CkbConfirmTransferActivity activity);

    void inject(CkbTransferActivity activity);

    void inject(CkbTransferListActivity activity);

    void inject(CkbCreateWalletActivity activity);

    /**
     * Following Dagger's members-injection rule, passing a subclass through this overload fills
     * only the members visible on the base type. That is why each import screen also has its own
     * overload below.
     */
    void inject(CkbImportWalletBaseActivity activity);

    void inject(CkbImportByPrivateKeyActivity activity);

    void inject(CkbImportByMnActivity activity);

    void inject(CkbImportByKeystoreActivity activity);

    void inject(CkbManageWalletActivity activity);

    void inject(CkbModifyWalletPasswordActivity activity);

    void inject(CkbAssetDetailActivity activity);

    void inject(CkbTransactionDetailActivity activity);
}
