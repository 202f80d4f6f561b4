/*
 * Pairs a view contract with a presenter contract: View2 lists the callbacks a presenter uses to
 * report back, and Presenter, bound to a view of that type, lists the transfer, token market, node
 * and request operations.
 */
package com.melnetix.module.main.ui.activity.simplewallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.simplewallet.ont.OntActionParams;
import com.melnetix.module.common.bean.simplewallet.ont.OntInvokeSCBean;
import com.melnetix.module.common.bean.simplewallet.pay.SimplePay;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;

import java.util.List;

/**
 * Holds only the two nested interfaces and has no members of its own.
 */
public class SimpleWalletContract3 {

    public interface View2 extends BaseView {

        void returnPostMessageSuccess();
        void setNode(String node,String name);


        void returnSimpleCallBack();

        void openOntTransferSuccess(OntInvokeSCBean ontInvokeSCBean,OntActionParams actionParams,SimplePay simplePay,String callbackUrl);

        void returnOntTransaction(OntInvokeSCBean ontInvokeSCBean);

        void tansferTerraCallBack(TransactionExtra transactionExtra);

        void tansferEthCallBack(TransactionExtra transactionExtra);

        void returnEthGasPrice(GasPriceOracle gasPriceOracle);

        /**
         * Reports a numeric code together with the callback URL and a transaction string in one
         * call.
         */
        void simpleCallBack(int code, String callbackUrl, String tx);
    }

    /**
     * V is bounded by View2, so an implementation can call every callback above on its attached
     * view.
     */
    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void postSimpleRequest(String url,int app,String sender,String ops);

        /**
         * Unlike the void methods, these two return token market data directly instead of through
         * a view callback.
         */
        TokenMarketBean getTokenMarket(Long nodeid, String symbol, int type);
        List<TokenMarketBean> getTokenMarkets(Long nodeid, String symbol);
        void transferOnt(OntActionParams actionParams, OntWalletInfoBean ontWalletInfoBean);
        void reset();
        void transferOntWithMemo(OntActionParams actionParams, OntWalletInfoBean ontWalletInfoBean,String memo);

        void transferOntPay(SimplePay simplePay, OntWalletInfoBean ontWalletInfoBean, String memo);

        void transferEth(SimplePay simplePay, EthWalletInfoBean ethWalletInfoBean);

        void saveNode(String node, String name);
    }
}
