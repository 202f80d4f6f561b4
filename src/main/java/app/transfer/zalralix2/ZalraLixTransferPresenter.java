/*
 * Sends a transfer and signs a transaction through the plugin API for the wallet's blockchain,
 * passing the wallet keystore in parameters built by JsParams. Both methods show loading first.
 * They dismiss it on an early return or on a plugin error, and a plugin error also shows a toast.
 * A successful transfer stamps the extra with the current Unix time in seconds, saves the
 * addresses as recent, and then makes two separate view calls.
 */
package app.transfer.zalralix2;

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

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;

public class ZalraLixTransferPresenter<V extends ZalraLixTransferContract.View>
        extends WalletPresenter<V> implements ZalraLixTransferContract.Presenter<V> {

    @Inject
    public ZalraLixTransferPresenter(Context context, WalletApi dataManager, PluginProvider pluginsProvider) {
        super(context, dataManager, pluginsProvider);
    }

    @Override
    public void sendZalraLixTransfer(TransactionExtra extra, String password, String gasLimit) {
        // The wallet, node point and plugin are read before the null check on extra, so they must
        // be available even when extra is null.
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        PointBean pointBean = getNodeConfig().getPointById(27);
        PluginApi api = getPluginConfig().getPlugin(wallet.getBlockchain());

        showLoadingView();
        if (extra == null || !isViewAttached()) {
            dismissLoading();
            return;
        }

        api.transfer(JsParams.buildExtraBalanceParams(password,
                pointBean.getUrl(),
                wallet.getKeypairs().getKeystore(),
                gasLimit, extra), new ZalraLixTranferCallBack() {
            @Override
            public void errorException(ApiException exception) {
                handleErrorWithToast(exception);
                dismissLoading();
            }

            @Override
            public void transferCallBack(String data) {
                dismissLoading();
                // The stamp is whole seconds: for example, 12345678 ms gives "12345".
                String currentTime = Long.toString(System.currentTimeMillis() / 1000);
                extra.setTimeStamp(currentTime);
                getNodeConfig().saveRecentAddress(extra.getFrom(), extra.getTo(), 28);
                // Attachment is checked again before each view call. The success screen is opened
                // before the sign-hash notification.
                if (isViewAttached()) {
                    getView().openTransferSuccessActivity(extra);
                }
                if (isViewAttached()) {
                    getView().returnSignHashValue();
                }
            }
        });
    }

    @Override
    public void signZalraLixTx(ZalraLixTxSign txSign, String message) {
        // Uses the presenter's active wallet, whereas the transfer reads the wallet from
        // AppDataManager.
        BaseWalletAbstract wallet = getActiveWalletAbstract();
        PluginApi api = getPluginConfig().getPlugin(wallet.getBlockchain());
        showLoadingView();
        if (txSign == null || !isViewAttached()) {
            dismissLoading();
            return;
        }
        // The sender comes from txSign, and message is passed through as the text to sign
        // alongside the keystore.
        api.signTransaction(JsParams.buildZalraLixSignParams(txSign,
                txSign.getFrom(), wallet.getKeypairs().getKeystore(), message), new ZalraLixSignTxCallBack() {
            @Override
            public void signTxCallBack(String data) {

            }

            @Override
            public void errorException(ApiException exception) {
                handleErrorWithToast(exception);
                dismissLoading();
            }
        });
    }
}
