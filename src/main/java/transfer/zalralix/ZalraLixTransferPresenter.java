/*
 * Sends transfers and signs transactions through the plugin registered for a wallet's blockchain,
 * instead of building them in Java. transfer packs the password, the URL of node point 1003, the
 * wallet keystore and the transaction details into a parameter map. On the plugin's success
 * callback it stamps the extra with the time, records the address pair and notifies the view.
 * signZalraLixTx uses the same plugin pattern for signing and reports only errors. Loading is
 * shown before each plugin call and dismissed by the transfer callbacks and by the signing error
 * callback.
 */
package transfer.zalralix;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import app.wallet.js.JsParams;

public class ZalraLixTransferPresenter<V extends TransferContract.TransferView> extends
        WalletPresenter<V>
        implements TransferContract.TransferPresenter<V>

{

    @Inject
    public ZalraLixTransferPresenter(Context mContext, WalletApi mWalletApi, PluginProvider mPluginsFactory) {
        super(mContext, mWalletApi, mPluginsFactory);
    }

    @Override
    public void transfer(TransactionExtra transactionExtra, String password, double gwei) {
        // The wallet here comes from AppDataManager, while signZalraLixTx reads it through
        // getActiveWalletAbstract.
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();

        // Looked up before the null check. Its URL is passed to the plugin together with the
        // password and keystore.
        PointBean point = getNodeConfig().getPoint(1003);
        PluginApi pluginApi = getPluginConfig().getPlugin(wallet.getBlockchain());
        showLoadingView();
        // A null extra or a detached view means no plugin call is made.
        if(transactionExtra != null && isViewAttached()){
            java.util.Map<String, Object> params = JsParams.buildExtraParams(password,
                    point.getUrl(),
                    wallet.getKeypairs().getKeystore(),
                    transactionExtra
            );
            pluginApi.transfer(params,
                    new ZalraLixTranferCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            // A plugin failure shows the error and ends loading. The extra is left
                            // unchanged and no address is recorded.
                            handleErrorWithToast(e);
                            dismissLoading();
                        }

                        @Override
                        public void transferCallBack(String hashValue) {
                            dismissLoading();

                            // The extra itself is the result, with only a timestamp added, in
                            // whole seconds: 5000 ms gives "5".
                            String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
                            transactionExtra.setTimeStamp(timeStamp);

                            getNodeConfig()
                                    .addTransferAddress(transactionExtra.getFrom(),
                                            transactionExtra.getTo(), 1004);
                            // The success screen opens first and returnSignHashValue follows. Each
                            // call checks attachment on its own.
                            if(isViewAttached()){
                                getView().openTransferSuccessActivity(transactionExtra);
                            }
                            if(isViewAttached()) {
                                getView().returnSignHashValue();
                            }
                        }
                    });
        }

    }

    @Override
    public void signZalraLixTx(ZalraLixTxSign txSign, String password) {
        // The wallet comes from getActiveWalletAbstract. Its keystore and its blockchain's plugin
        // handle the signing, and only errors reach this presenter.
        BaseWalletAbstract wallet = getActiveWalletAbstract();
        PluginApi pluginApi = getPluginConfig().getPlugin(wallet.getBlockchain());
        showLoadingView();
        if(txSign != null && isViewAttached()){
            pluginApi.signTransaction(JsParams.buildZalraLixSignParams(txSign, txSign.getFrom(), wallet.getKeypairs().getKeystore(), password),
                    new ZalraLixSignTxCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            handleErrorWithToast(e);
                            dismissLoading();
                        }

                        @Override
                        public void signTxCallBack(String hashValue) {
                        }
                    });
        }
    }

}
