/*
 * Fetches BTC data for the active wallet through the node config and passes it either to the view
 * or to the local transaction store. loadBalance parses a balance reply and hands it to the view.
 * loadTransactions parses a transaction list, and saveTransactions inserts transactions not yet
 * stored or updates the confirmations of stored ones. checkBtcStatus queries the three extended
 * keys in parallel and then asks the view to refresh its asset list. loadBalance and
 * loadTransactions drop replies for a wallet that stopped being active in the meantime.
 */
package com.melnetix.module.main.ui.fragment.btc;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.bean.btc.BtcTransactionBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import org.json.JSONObject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.AppDataManager;
import rx.functions.Func3;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

public class BtcPresenter<V extends BtcContract.BtcView> extends
        WalletPresenter<V> implements BtcContract.BtcPresenterContract<V> {

    /**
     * Shared Gson that saveTransactions uses to write and re-read the input and output lists; the
     * reply handlers create their own instances.
     */
    private Gson gson = new Gson();

    @Inject
    public BtcPresenter(Context context, WalletApi mWalletApi, PluginProvider mPluginProvider) {
        super(context, mWalletApi, mPluginProvider);
    }

    @Override
    public void loadBalance() {
        // Without an attached view and a configured BTC node, nothing is requested.
        if (isViewAttached() && getNodeConfig() != null && getNodeConfig().getBtcNode() != null) {
            // The wallet info captured here is checked against the active wallet when the reply
            // arrives.
            BtcWalletInfoBean btcWalletInfo = getActiveBtcWallet();
            if (btcWalletInfo != null) {
                applyRxSchedulers(getNodeConfig().getBtcBalance(btcWalletInfo))
                        .subscribe(new BaseSubscriber<String>(getContext()) {

                            @Override
                            public void onNext(String s) {
                                // An empty reply, or one that parses to null, is ignored.
                                if (!TextUtils.isEmpty(s)) {
                                    BtcBalanceBean balanceBean = new Gson().fromJson(s, BtcBalanceBean.class);
                                    if (balanceBean == null) {
                                        return;
                                    }
                                    BaseWalletAbstract newWallet = AppDataManager.getInstance().getWallet();
                                    // The reply is passed on only if the current wallet's address
                                    // still matches the address captured before the request,
                                    // ignoring case; if the user switched wallets while the
                                    // request was in flight, the reply is dropped.
                                    if (newWallet != null && newWallet.getAddress().equalsIgnoreCase(btcWalletInfo.getActiveAddress())) {
                                        if (isViewAttached()) {
                                            getView().returnBtcAllAssetBean(balanceBean);
                                        }
                                    }
                                }
                            }

                            // Errors are ignored, and the shown balance stays as it was.
                            @Override
                            public void onError(ApiException e) {
                            }
                        });
            }
        }
    }

    @Override
    public void loadTransactions() {
        // Same guard as loadBalance: with no attached view or no BTC node, no request is made.
        if (!isViewAttached() || getNodeConfig() == null || getNodeConfig().getBtcNode() == null) {
            return;
        }
        final BtcWalletInfoBean btcWalletInfo = getActiveBtcWallet();
        if (btcWalletInfo != null) {
            applyRxSchedulers(getNodeConfig().getBtcTransactions(btcWalletInfo))
                    .subscribe(new BaseSubscriber<String>(getContext()) {

                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    BtcTransactionBean bean = new Gson().fromJson(s, BtcTransactionBean.class);
                                    if (bean == null) {
                                        return;
                                    }
                                    // Saves only while the captured wallet is still the active
                                    // one, compared by id, so a slow reply for a previous wallet
                                    // is discarded.
                                    if (btcWalletInfo.getId().equals(getActiveBtcWallet().getId())) {
                                        saveTransactions(bean, btcWalletInfo);
                                    }
                                } catch (Exception exception) {
                                    // Any parse or save failure is printed and dropped, and
                                    // records already written earlier in the same batch stay
                                    // stored.
                                    exception.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }
    }

    @Override
    public void checkBtcStatus() {
        try {
            // All three extended keys must be non-empty; otherwise no request is made and the view
            // is not asked to refresh.
            if (getNodeConfig() != null && getActiveBtcWallet() != null
                    && !TextUtils.isEmpty(getActiveBtcWallet().getAccountXpubs()) && !TextUtils.isEmpty(getActiveBtcWallet().getBip49Xpubs())
                    && !TextUtils.isEmpty(getActiveBtcWallet().getBip84Xpubs())) {
                // zip waits for all three replies and merges them into one Boolean, with 44, 49
                // and 84 each passed along with its matching key.
                applyRxSchedulers(rx.Observable.zip(getNodeConfig().loadWithContext(getContext(), getActiveBtcWallet().getAccountXpubs(), 44),
                        getNodeConfig().loadWithContext(getContext(), getActiveBtcWallet().getBip49Xpubs(), 49),
                        getNodeConfig().loadWithContext(getContext(), getActiveBtcWallet().getBip84Xpubs(), 84), new Func3<String, String, String, Boolean>() {

                            @Override
                            public Boolean call(String bip44, String bip49, String bip84) {
                                // If any reply is empty, the result is false.
                                if (TextUtils.isEmpty(bip44) || TextUtils.isEmpty(bip49) || TextUtils.isEmpty(bip84)) {
                                    return false;
                                }
                                try {
                                    JSONObject bip44Json = new JSONObject(bip44);
                                    JSONObject bip49Json = new JSONObject(bip49);
                                    JSONObject bip84Json = new JSONObject(bip84);
                                    // The result is true if at least one reply has status "ok".
                                    // For example, {"status":"ok"}, {} and {} give true, and three
                                    // replies without that status give false. A reply that is not
                                    // JSON ends in the catch and gives false.
                                    return ((bip44Json.has("status") && bip44Json.getString("status").equals("ok")) ||
                                            (bip49Json.has("status") && bip49Json.getString("status").equals("ok")) ||
                                            (bip84Json.has("status") && bip84Json.getString("status").equals("ok")));
                                } catch (org.json.JSONException jsonException) {
                                    jsonException.printStackTrace();
                                }
                                return false;
                            }
                        })).subscribe(new BaseSubscriber<Boolean>() {

                    @Override
                    public void onError(ApiException e) {
                        // Request errors are shown as a toast, and no further check follows.
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result starts a fresh check at once, and the view is told to
                        // refresh whichever value arrived.
                        if (!aBoolean) {
                            checkBtcStatus();
                        }
                        if (isViewAttached()) {
                            getView().refreshAssetList();
                        }
                    }
                });
            }
        } catch (Exception e) {

        }

    }

    /**
     * Walks the fetched transactions: it inserts a record for each hash not yet stored for this
     * wallet and updates the confirmations of known ones. A null or empty list stores nothing.
     */
    private void saveTransactions(BtcTransactionBean btcTransactionBean, BtcWalletInfoBean tokenMarketBean) {
        if (btcTransactionBean == null) {
            return;
        }
        List<BtcTransactionBean.TxsBean> txsBeanList = btcTransactionBean.getTxs();
        if (txsBeanList != null && txsBeanList.size() > 0) {
            BtcTransactionRecord btcTransactionRecord;
            BtcTransactionBean.TxsBean txsBean;
            for (int i = 0; i < txsBeanList.size(); i++) {
                txsBean = txsBeanList.get(i);
                // The lookup is by hash and wallet id, so the same hash under another wallet is
                // kept as a separate record.
                btcTransactionRecord = getNodeConfig().getBtcTransactionRecord(txsBean.getHash(), tokenMarketBean.getId());
                if (btcTransactionRecord == null) {
                    btcTransactionRecord = new BtcTransactionRecord();
                    btcTransactionRecord.setTmId(tokenMarketBean.getId());
                    btcTransactionRecord.setHash(txsBean.getHash());
                    // Keeps the result's magnitude at 8 places, truncated, so -5000 is stored as
                    // "5000.00000000".
                    String value = new BigDecimal(txsBean.getResult()).setScale(8, RoundingMode.DOWN).abs().toPlainString();
                    btcTransactionRecord.setValue(value);
                    // A positive result marks the record as received, and zero or a negative
                    // result counts as sent.
                    btcTransactionRecord.setIsReceive(txsBean.getResult() > 0);
                    btcTransactionRecord.setAlias("BTC");
                    // Inputs and outputs are stored as JSON text, and the address lookups below
                    // parse that text back.
                    btcTransactionRecord.setInputList(gson.toJson(txsBean.getInputs()));
                    btcTransactionRecord.setOutputList(gson.toJson(txsBean.getOutputs()));
                    long fee = txsBean.getFee();
                    btcTransactionRecord.setFee(String.valueOf(fee));
                    btcTransactionRecord.setStatus(txsBean.getConfirmations());
                    btcTransactionRecord.setBlockNumber(txsBean.getBlock_height());
                    btcTransactionRecord.setTimestamp(txsBean.getBlock_time());
                    btcTransactionRecord.setConfirmNumber(txsBean.getConfirmations());
                    // For a sent transaction, from is the first previous address of the first
                    // input, and to is the first address of the first output.
                    if (!btcTransactionRecord.getReceive()) {
                        if (!btcTransactionRecord.getSetedValue()) {
                            btcTransactionRecord.setIsSetedValue(true);
                        }
                        List<BtcTransactionBean.TxsBean.InputsBean> inputsBeans = gson.fromJson(btcTransactionRecord.getInputList(), new TypeToken<List<BtcTransactionBean.TxsBean.InputsBean>>() {
                        }.getType());
                        List<BtcTransactionBean.TxsBean.OutputsBean> outputsBeans = gson.fromJson(btcTransactionRecord.getOutputList(), new TypeToken<List<BtcTransactionBean.TxsBean.OutputsBean>>() {
                        }.getType());
                        try {
                            if (inputsBeans != null && inputsBeans.get(0) != null) {
                                if (!TextUtils.isEmpty(inputsBeans.get(0).getPrev_addresses().get(0))) {
                                    btcTransactionRecord.setFrom(inputsBeans.get(0).getPrev_addresses().get(0));
                                }
                            }
                            if (outputsBeans != null && outputsBeans.get(0) != null) {
                                if (!TextUtils.isEmpty(outputsBeans.get(0).getAddresses().get(0))) {
                                    btcTransactionRecord.setTo(outputsBeans.get(0).getAddresses().get(0));
                                }
                            }
                        } catch (Exception e) {
                            // If either lookup throws, for example on an empty list, the
                            // transaction is skipped without a record, so a later poll finds no
                            // record and tries it again.
                            continue;
                        }
                    } else {
                        // For a received transaction, to is the wallet's first child address,
                        // taken from the SegWit list when the address type is 0 and from the
                        // normal list otherwise. From comes from the first input, as for sent
                        // transactions.
                        if (tokenMarketBean.getAddressType() == 0) {
                            btcTransactionRecord.setTo(tokenMarketBean.getSonSegWitAddress().get(0));
                        } else {
                            btcTransactionRecord.setTo(tokenMarketBean.getSonNormalAddress().get(0));
                        }
                        List<BtcTransactionBean.TxsBean.InputsBean> inputsBeans = gson.fromJson(btcTransactionRecord.getInputList(), new TypeToken<List<BtcTransactionBean.TxsBean.InputsBean>>() {
                        }.getType());
                        try {
                            if (inputsBeans != null && inputsBeans.get(0) != null) {
                                if (!TextUtils.isEmpty(inputsBeans.get(0).getPrev_addresses().get(0))) {
                                    btcTransactionRecord.setFrom(inputsBeans.get(0).getPrev_addresses().get(0));
                                }
                            }
                        } catch (Exception e) {
                            continue;
                        }
                    }
                    btcTransactionRecord.setSize(txsBean.getSize());
                    // Fee per byte is the fee divided by the size, so a fee of 2260 and a size of
                    // 226 store 10.
                    btcTransactionRecord.setPerFeeByByte(fee / txsBean.getSize());
                    btcTransactionRecord.setReceiverAddress(tokenMarketBean.getRootAddress());
                    // The active wallet's address type, read again here, decides which field
                    // receives the root address.
                    if (getActiveBtcWallet().getAddressType() == 0) {
                        btcTransactionRecord.setSegWitRootAddress(tokenMarketBean.getRootAddress());
                    } else {
                        btcTransactionRecord.setNormalRootAddress(tokenMarketBean.getRootAddress());
                    }
                    getNodeConfig().insertBtcTransactionRecord(btcTransactionRecord);
                } else {
                    // A known record is written only when its confirmation count has changed, and
                    // its block height is refreshed at the same time. A new block height with an
                    // unchanged count is not saved.
                    if (txsBean.getConfirmations() != btcTransactionRecord.getConfirmNumber()) {
                        btcTransactionRecord.setConfirmNumber(txsBean.getConfirmations());
                        if (txsBean.getBlock_height() != btcTransactionRecord.getBlockNumber()) {
                            btcTransactionRecord.setBlockNumber(txsBean.getBlock_height());
                        }
                        getNodeConfig().updateBtcTransactionRecord(btcTransactionRecord);
                    }
                }
            }
        }

    }
}
