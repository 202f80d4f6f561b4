/*
 * Declares the operations a DApp transaction screen can ask its presenter for, and the view
 * methods those operations report to. Results come back in two ways: through callback objects
 * defined in TransferPresenter and passed with each call, or through the TransactionView return
 * methods. getTokenMarket is the only operation that returns its value directly; every other one
 * is void.
 */
package app.wallet.dapp;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.PostMessage;
import com.melnetix.module.common.bean.Product;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.dapp.EosMemoBean;
import com.melnetix.module.common.bean.eos.account.TransferBinToJson;
import com.melnetix.module.common.bean.postmessage.EosTransation;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.cosmos.crypto.req.DappReqBroadCast;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class TransactionContract {

    public interface TransactionPresenterContract<V extends TransactionContract.TransactionView> extends MvpPresenter<V> {

        void sendDappActivity(PostMessage.ParamsBean.DappActivity dappActivity);

        /**
         * The signing callback is a parameter, so each call can send its result to its own
         * receiver.
         */
        void sendTransaction(TransactionExtra extra, String fromAddress, TransferPresenter.EthSignCallback ethSignCallback);

        void checkTransaction(TransactionExtra extra, TransferPresenter.TransactionCallback transactionCallback);

        void broadcastDappRequest(DappReqBroadCast broadCast, TransferPresenter.TerraTxCallback callback);

        void queryWallet(String address, TransferPresenter.TerraAccountCallback terraAccountCallback);

        void importWallet(String name, BaseWalletAbstract walletAbstract);

        /**
         * Signing and broadcasting take the same action list type, so one parsed list can be
         * passed to either.
         */
        void signEosActions(List<EosTransation.ActionsBean> actions);

        void broadcastEosActions(List<EosTransation.ActionsBean> actions);


        void registerWallet(String token, String content);

        void queryProduct(String id);

        TokenMarketBean getTokenMarket(Long id, String address, int type);

        /**
         * Takes TransferPresenter's own GasPriceCallback, not the top-level GasPriceCallback
         * interface in this package.
         */
        void submitRequest(int code, String data, TransferPresenter.GasPriceCallback callback);

        void registerWallets();
    }

    public interface TransactionView extends BaseView {
        void returnEosParamsList(AppLogParamsTrans logParams, List<EosMemoBean> memos, TransferBinToJson transferBin, boolean isSingleTransfer, String requiredFee, String requiredContracts);

        void returnAnalytics(boolean success);

        void returnProduct(Product p);

        void returnWalletRegResult(boolean result, String msg);

        void returnGenerateFace(String content);
    }
}
