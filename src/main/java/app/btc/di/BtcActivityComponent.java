/*
 * Declares the activity-scoped graph for the BTC wallet screens. It depends on the application
 * component for app-wide objects and on BtcActivityModule for the hosting activity, and it offers
 * one inject overload per screen. Each activity calls its own overload to have its annotated
 * fields filled.
 */
package app.btc.di;

import com.melnetix.module.btc.ui.activity.assetdetail.BtcAssetDetailActivity;
import com.melnetix.module.btc.ui.activity.btcaddress.BtcAddressActivity;
import com.melnetix.module.btc.ui.activity.btctxdetail.BtcTransactionDetailActivity;
import com.melnetix.module.btc.ui.activity.confirmtransfer.BtcConfirmTransferActivity;
import com.melnetix.module.btc.ui.activity.createbtcwallet.CreateBtcWalletActivity;
import com.melnetix.module.btc.ui.activity.importwallet.ImportBtcWalletByMnCodeActivity;
import com.melnetix.module.btc.ui.activity.importwallet.base.ImportBtcWalletBaseActivity;
import com.melnetix.module.btc.ui.activity.manage.BtcManageActivity;
import com.melnetix.module.btc.ui.activity.modify.ModifyBtcWalletPwdActivity;
import com.melnetix.module.btc.ui.activity.transfer.BtcTransferActivity;
import com.melnetix.module.btc.ui.activity.transferlist.BtcTransferListActivity;
import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;

import dagger.Component;

/**
 * PerActivity ties this graph to one activity. Because the module holds a single activity, each
 * component instance serves only that activity.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class},
        modules = {BtcActivityModule.class})
public interface BtcActivityComponent {

    //Create Btc电子钱包
    void inject(CreateBtcWalletActivity activity);

    //Manage   Btc电子钱包
    void inject(BtcManageActivity activity);

    //ModifyPwd  Btc电子钱包
    void inject(ModifyBtcWalletPwdActivity activity);

    //Import Btc电子钱包
    void inject(ImportBtcWalletBaseActivity activity);
    // Dagger picks the overload by the argument's compile-time type, so each activity must pass
    // itself as its own class to receive its own fields.
    void inject(ImportBtcWalletByMnCodeActivity activity);

    //AssetDetail Btc电子钱包
    void inject(BtcAssetDetailActivity activity);

    //Transfer Btc电子钱包
    void inject(BtcTransferListActivity activity);
    void inject(BtcTransferActivity activity);
    void inject(BtcAddressActivity activity);
    void inject(BtcConfirmTransferActivity activity);
    void inject(BtcTransactionDetailActivity activity);
}
