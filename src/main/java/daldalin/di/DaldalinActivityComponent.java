/*
 * Declares a per-activity component that depends on ApplicationComponent and uses ActivityModule.
 * It offers six inject overloads, one for each Daldalin activity type.
 * DaldalinActivityComponentImpl implements it, and its builder refuses to build until both the
 * module and the application component are supplied. Callers pick an overload by passing the
 * concrete activity type.
 */
package daldalin.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.daldalin.ui.activity.assets.DaldalinAssetDetailActivity;
import com.melnetix.module.daldalin.ui.activity.assets.DaldalinTransactionDetailActivity;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinConfirmTransferActivity;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinTransferActivity;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinTransferListActivity;
import com.melnetix.module.daldalin.ui.activity.wallet.managewallet.DaldalinModifyWalletPasswordActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = ActivityModule.class
)
public interface DaldalinActivityComponent {

    void inject(DaldalinAssetDetailActivity assetDetailActivity) ;

    void inject(DaldalinTransactionDetailActivity assetDetailActivity) ;

    void inject(DaldalinConfirmTransferActivity confirmTransferActivity);

    void inject(DaldalinTransferActivity transferActivity);

    void inject(DaldalinTransferListActivity transferListActivity);

    void inject(DaldalinModifyWalletPasswordActivity modifyWalletPasswordActivity);

}
