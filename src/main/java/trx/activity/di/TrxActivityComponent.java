/*
 * Declares the injection entry points for the TRX wallet activities, one inject method for each
 * activity class. The component depends on ApplicationComponent, from which its implementation
 * reads the wallet API and plugin configuration. It uses TrxActivityModule for the activity and
 * its context. DaggerTrxActivityComponent implements it and is created through a Builder that
 * needs both dependencies set.
 */
package trx.activity.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.trx.ui.activity.assetdetail.TrxAssetDetailActivity;
import com.melnetix.module.trx.ui.activity.confirmtransfer.TrxConfirmTransferActivity;
import com.melnetix.module.trx.ui.activity.createwallet.CreateTrxWalletActivity;
import com.melnetix.module.trx.ui.activity.createwallet.CreateTrxWalletSuccessfulActivity;
import com.melnetix.module.trx.ui.activity.importwallet.ImportTrxWalletActivity;
import com.melnetix.module.trx.ui.activity.importwallet.ImportTrxWalletBaseActivity;
import com.melnetix.module.trx.ui.activity.importwallet.ImportTrxWalletByPrivateKeyActivity;
import com.melnetix.module.trx.ui.activity.manage.TrxManageWalletActivity;
import com.melnetix.module.trx.ui.activity.modify.ModifyTrxWalletPasswordActivity;
import com.melnetix.module.trx.ui.activity.resource.bandwidth.TrxBandWidthActivity;
import com.melnetix.module.trx.ui.activity.resource.energy.TrxEnergyActivity;
import com.melnetix.module.trx.ui.activity.transfer.TrxTransferActivity;
import com.melnetix.module.trx.ui.activity.transferlist.TrxTransferListActivity;
import com.melnetix.module.trx.ui.activity.txdetail.TrxTransactionDetailActivity;

import dagger.Component;

/**
 * Carries the PerActivity scope annotation, and lists the two sources that must both be passed to
 * the builder.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = TrxActivityModule.class)
public interface TrxActivityComponent {

    void inject(CreateTrxWalletActivity activity);
    void inject(CreateTrxWalletSuccessfulActivity activity);
    /**
     * The implementation injects nothing into this activity, while each other method runs a
     * members injector.
     */
    void inject(ImportTrxWalletActivity activity);
    void inject(ImportTrxWalletByPrivateKeyActivity activity);
    void inject(ImportTrxWalletBaseActivity activity);
    void inject(TrxManageWalletActivity activity);
    void inject(ModifyTrxWalletPasswordActivity activity);
    void inject(TrxTransferListActivity activity);
    void inject(TrxTransferActivity activity);
    void inject(TrxAssetDetailActivity activity);
    void inject(TrxConfirmTransferActivity activity);
    void inject(TrxBandWidthActivity activity);
    void inject(TrxEnergyActivity activity);
    void inject(TrxTransactionDetailActivity activity);
}
