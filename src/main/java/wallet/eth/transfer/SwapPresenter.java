/*
 * Converts raw hex transaction records from the node into decimal display values, loads lists of
 * swap DEXes for a chooser dialog, and fetches a wallet's full record list. The record helpers
 * mutate their arguments in place and expect 0x-prefixed hex quantities. The four DEX loaders
 * differ in where they read the chain (getPoint(1019)'s JSON or the current block chain), in which
 * node-config query they call, and in the type flag given to showDexChooser: 1 from the token
 * loaders, 0 from the others. Picking a DEX opens its URL in the in-app web view route.
 */
package wallet.eth.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.dapp.TokenSwapDexInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.dialog.ChooseSwapBottomDialog;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

/**
 * Generic over any BaseView. None of its methods call getView, so results reach the user only
 * through dialogs, navigation or callbacks.
 */
public class SwapPresenter<V extends BaseView> extends WalletPresenter<V> {

    /**
     * Dependencies pass straight to WalletPresenter, from which getNodeConfig, getPoint and
     * applyRxSchedulers are inherited.
     */
    @Inject
    public SwapPresenter(Context context, WalletApi mWalletApi, PluginProvider pluginsProvider) {
        super(context, mWalletApi, pluginsProvider);
    }


    /**
     * Rewrites block number, gas used and nonce from hex to decimal, and gas price from wei to
     * gwei, in place. Empty fields are skipped, and value, status and other fields are untouched.
     * For example, gas price "0x4a817c800" (20000000000 wei) becomes "20".
     */
    public void decodeRecord(TransactionRecord record) {
        if (!TextUtils.isEmpty(record.getBlockNumber())) {
            // The output is decimal, so a second pass over the same record would hand a non-hex
            // string to decodeQuantity; convert each record once.
            record.setBlockNumber(Numeric.decodeQuantity(record.getBlockNumber()).toString());
        }

        if (!TextUtils.isEmpty(record.getGasUsed())) {
            record.setGasUsed(Numeric.decodeQuantity(record.getGasUsed()).toString());
        }

        if (!TextUtils.isEmpty(record.getGasPrice())) {
            // toPlainString keeps small values out of exponent form, so 1 wei becomes
            // "0.000000001" gwei rather than "1E-9".
            record.setGasPrice(Convert.fromWei(Numeric.decodeQuantity(record.getGasPrice()).toString(),
                    Convert.Unit.GWEI).toPlainString());
        }

        if (!TextUtils.isEmpty(record.getNonce())) {
            record.setNonce(Numeric.decodeQuantity(record.getNonce()).toString());
        }
    }


    /**
     * Reads chainId and symbol from getPoint(1019)'s JSON and queries DEXes for this token on that
     * chain. The symbol comes from the point, not from marketBean, and a missing key yields ""
     * through optString. Nothing happens when the point is absent or its JSON does not parse.
     */
    public void loadDexsForTokenOnChainId(String contract,TokenMarketBean marketBean){
        PointBean pointBean = getPoint(1019);
        if(pointBean!=null){
            try {
                JSONObject object = new JSONObject(pointBean.getJsonInfo());
                String chainId = object.optString("chainId");
                String symbol = object.optString("symbol");
                applyRxSchedulers(getNodeConfig().getTokenSwapDexsByChainId(chainId,marketBean.getTokenId(),symbol,marketBean.getAddress()))
                        .subscribe(new ProgressSubscriber<List<TokenSwapDexInfo>>(getContext()) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                // A failed query still opens the chooser, with an empty list.
                                showDexChooser(new ArrayList<>(),contract,1);
                            }

                            @Override
                            public void onNext(List<TokenSwapDexInfo> list) {
                                showDexChooser(list,contract,1);
                            }
                        });
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Uses the block chain held by AppDataManager and does nothing when none is set. It passes
     * type 0.
     */
    public void loadDexsForCurrentChain(String contract) {
        BlockChainBean bean = AppDataManager.getInstance().getBlockChain();
        if (bean != null) {
            applyRxSchedulers(getNodeConfig().getTokenSwapDexInfosByType(bean.getBlockChainType()))
                    .subscribe(new ProgressSubscriber<List<TokenSwapDexInfo>>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            showDexChooser(new ArrayList<>(),contract,0);
                        }

                        @Override
                        public void onNext(List<TokenSwapDexInfo> list) {
                            showDexChooser(list,contract,0);
                        }
                    });
        }
    }

    /**
     * Chain-wide counterpart of loadDexsForTokenOnChainId: only chainId is read from the point,
     * and type 0 is passed.
     */
    public void loadDexsForChainId(String contract) {
        PointBean pointBean = getPoint(1019);
        if(pointBean!=null){
            try {
                JSONObject object = new JSONObject(pointBean.getJsonInfo());
                String chainId = object.optString("chainId");
                applyRxSchedulers(getNodeConfig().getSwapDexsByChainId(chainId))
                        .subscribe(new ProgressSubscriber<List<TokenSwapDexInfo>>(getContext()) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                showDexChooser(new ArrayList<>(),contract,0);
                            }

                            @Override
                            public void onNext(List<TokenSwapDexInfo> list) {
                                showDexChooser(list,contract,0);
                            }
                        });
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Applies decodeRecord's conversions plus value from wei to ether, then marks the record as
     * the native coin by clearing the contract address and setting alias "ETH". Those two are set
     * even when every other field is empty. For example, value "0xde0b6b3a7640000" becomes "1".
     */
    public void formatEthRecord(TransactionRecord record) {
        if (!TextUtils.isEmpty(record.getBlockNumber())) {
            record.setBlockNumber(Numeric.decodeQuantity(record.getBlockNumber()).toString());
        }

        if (!TextUtils.isEmpty(record.getValue())) {
            record.setValue(Convert.fromWei(Numeric.decodeQuantity(record.getValue()).toString(), Convert.Unit.ETHER).toPlainString());
        }


        if (!TextUtils.isEmpty(record.getGasUsed())) {
            record.setGasUsed(Numeric.decodeQuantity(record.getGasUsed()).toString());
        }

        if (!TextUtils.isEmpty(record.getGasPrice())) {
            record.setGasPrice(Convert.fromWei(Numeric.decodeQuantity(record.getGasPrice()).toString(),
                    Convert.Unit.GWEI).toPlainString());
        }

        if (!TextUtils.isEmpty(record.getNonce())) {
            record.setNonce(Numeric.decodeQuantity(record.getNonce()).toString());
        }

        record.setContractAddress("");

        record.setAlias("ETH");
    }

    /**
     * Token variant on the current block chain: passes the token id, symbol and address from
     * marketBean, and type 1.
     */
    public void loadDexsForToken(String contract, TokenMarketBean marketBean) {
        BlockChainBean bean = AppDataManager.getInstance().getBlockChain();
        if (bean != null) {
            applyRxSchedulers(getNodeConfig().getTokenSwapDexInfoList(bean.getBlockChainType(),marketBean.getTokenId(),marketBean.getSymbol(),marketBean.getAddress()))
                    .subscribe(new ProgressSubscriber<List<TokenSwapDexInfo>>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            showDexChooser(new ArrayList<>(),contract,1);
                        }

                        @Override
                        public void onNext(List<TokenSwapDexInfo> list) {
                            showDexChooser(list,contract,1);
                        }
                    });
        }
    }

    /**
     * Copies a node record into a stored ETH record: tid, block hash, timestamp and status
     * verbatim, and the numeric fields decoded as in formatEthRecord. An empty source field leaves
     * the target's existing value in place. tran itself is not changed, so unlike the format
     * methods this may run more than once on the same source.
     */
    public void copyToEthRecord(TransactionRecord tran, EthTransactionRecord record) {
        if (!TextUtils.isEmpty(tran.getTid())) {
            record.setTid(tran.getTid());
        }

        if (!TextUtils.isEmpty(tran.getBlockHash())) {
            record.setBlockHash(tran.getBlockHash());
        }

        if (!TextUtils.isEmpty(tran.getBlockNumber())) {
            record.setBlockNumber(Numeric.decodeQuantity(tran.getBlockNumber()).toString());
        }

        if (!TextUtils.isEmpty(tran.getTimestamp())) {
            record.setTimestamp(tran.getTimestamp());
        }

        if (!TextUtils.isEmpty(tran.getGasUsed())) {
            record.setGasUsed(Numeric.decodeQuantity(tran.getGasUsed()).toString());
        }

        if (!TextUtils.isEmpty(tran.getGasPrice())) {
            record.setGasPrice(Convert.fromWei(Numeric.decodeQuantity(tran.getGasPrice()).toString(),
                    Convert.Unit.GWEI).toPlainString());
        }

        if (!TextUtils.isEmpty(tran.getValue())) {
            record.setValue(Convert.fromWei(Numeric.decodeQuantity(tran.getValue()).toString(), Convert.Unit.ETHER).toPlainString());
        }

        if (!TextUtils.isEmpty(tran.getNonce())) {
            record.setNonce(Numeric.decodeQuantity(tran.getNonce()).toString());
        }

        if (!TextUtils.isEmpty(tran.getStatus())) {
            record.setStatus(tran.getStatus());
        }

    }

    /**
     * Same field-for-field mapping as copyToEthRecord, into a stored token record; keep the two in
     * step when changing either.
     */
    public void copyToTokenRecord(TransactionRecord tran, TokenTransactionRecord record) {

        if (!TextUtils.isEmpty(tran.getTid())) {
            record.setTid(tran.getTid());
        }

        if (!TextUtils.isEmpty(tran.getBlockHash())) {
            record.setBlockHash(tran.getBlockHash());
        }

        if (!TextUtils.isEmpty(tran.getBlockNumber())) {
            record.setBlockNumber(Numeric.decodeQuantity(tran.getBlockNumber()).toString());
        }

        if (!TextUtils.isEmpty(tran.getTimestamp())) {
            record.setTimestamp(tran.getTimestamp());
        }

        if (!TextUtils.isEmpty(tran.getGasUsed())) {
            record.setGasUsed(Numeric.decodeQuantity(tran.getGasUsed()).toString());
        }

        if (!TextUtils.isEmpty(tran.getGasPrice())) {
            record.setGasPrice(Convert.fromWei(Numeric.decodeQuantity(tran.getGasPrice()).toString(),
                    Convert.Unit.GWEI).toPlainString());
        }

        if (!TextUtils.isEmpty(tran.getValue())) {
            record.setValue(Convert.fromWei(Numeric.decodeQuantity(tran.getValue()).toString(), Convert.Unit.ETHER).toPlainString());
        }

        if (!TextUtils.isEmpty(tran.getNonce())) {
            record.setNonce(Numeric.decodeQuantity(tran.getNonce()).toString());
        }

        if (!TextUtils.isEmpty(tran.getStatus())) {
            record.setStatus(tran.getStatus());
        }
    }

    /**
     * Opens a bottom dialog listing the DEXes with the given type flag, even when the list is
     * empty. Picking one replaces every "{$contract}" in its URL with contract and navigates to
     * the "/main/webviewClient" route with the result under "URL". For example,
     * "swap?in={$contract}" with contract "0xab" becomes "swap?in=0xab".
     */
    private void showDexChooser(List<TokenSwapDexInfo> list,String contract, int type) {
        ChooseSwapBottomDialog dialog =
                new ChooseSwapBottomDialog(getContext());
        dialog.showDexList(list, type);
        dialog.setListener(new ChooseSwapBottomDialog.SwapSelectListener() {
            @Override
            public void onSwapChosen(TokenSwapDexInfo tokenExtra) {
                String rawUrl = tokenExtra.getDexUrl();
                String url = rawUrl.replace("{$contract}", contract);
                ARouter.getInstance()
                        .build("/main/webviewClient")
                        .withString("URL", url)
                        .navigation();
            }

        });
        dialog.show();
    }


    /**
     * The active wallet's whole history of the coin (its transactions) or of a token (its contract's
     * transfers), in one request, as the BSC page lists them; null when the request fails.
     */
    protected void loadRecords(TokenMarketBean token, rx.functions.Action1<List<TransactionRecord>> shown) {
        String address = getActiveWalletAddress();
        // An empty token address selects the coin query and its transactions list; otherwise the
        // token query and its logs list are used.
        boolean coin = TextUtils.isEmpty(token.getAddress());
        applyRxSchedulers(coin ? getNodeConfig().getTransactionList(address, "999999999", "0")
                : getNodeConfig().getTokenTransferList(address, token.getAddress(), "999999999", "0"))
                .subscribe(new com.melnetix.module.common.http.subsciber.BaseSubscriber<com.melnetix.module.common.bean.TransactionRecordBean>() {
                    @Override
                    public void onNext(com.melnetix.module.common.bean.TransactionRecordBean recordBean) {
                        // Hands the callback whichever list matches the query picked above, passed
                        // through unchanged.
                        shown.call(coin ? recordBean.getTransactions() : recordBean.getLogs());
                    }

                    @Override
                    public void onError(ApiException e) {
                        shown.call(null);
                    }
                });
    }
}
