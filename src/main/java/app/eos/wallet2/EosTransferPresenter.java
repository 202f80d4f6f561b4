/*
 * Builds a single-action EOS transfer, signs it, packs it and pushes it in one reactive chain,
 * then records the transfer and reports success to the view. Chain info supplies the reference
 * block, expiration and chain id; the transfer object supplies the action name and hex data. The
 * push starts only after signing succeeds. A response carrying a transaction id is turned into log
 * parameters describing the action and its from, to, quantity and memo, then passed to the view
 * with the id.
 */
package app.eos.wallet2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.applog.AppLogParamsTransAction;
import com.melnetix.module.common.bean.eos.trans.EosTransferData;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.SignedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.wallet.core.common.http.exception.ApiException;

public class EosTransferPresenter<V extends EosTransferContract.TransferView> extends WalletPresenter<V> implements EosTransferContract.TransferPresenterContract<V> {


    /**
     * Starts empty; it is only stored and returned for the view and plays no part in the transfer.
     */
    public String selectedAccount = "";

    @Inject
    public EosTransferPresenter(
            Context context,
            WalletApi mDataManager,
            PluginProvider pluginsManager) {
        super(context, mDataManager, pluginsManager);
    }

    @Override
    public void transfer(String account, EosTransfer eosTransfer, String symbol, String wif, String permission) {
        // An immediate transfer is a delayed one with zero seconds.
        transferWithDelay(account, eosTransfer, symbol, 0L, wif, permission);
    }

    public void setSelectedAccount(String selectedAccount) {
        this.selectedAccount = selectedAccount;
    }

    public int getLevel() {
        // Reads the type of the active EOS wallet.
        return getActiveEosWallet().getType();
    }

    public String getSelectedAccount() {
        return selectedAccount;
    }

    @Override
    public void transferWithDelay(String account, EosTransfer eosTransfer,
                                  String symbol, long delaySeconds,
                                  String wif, String permission) {

        applyRxSchedulers(getNodeConfig().getChainInfo(null)
                .map(eosChainInfo -> {
                    // Checked exceptions are rethrown as RuntimeException so the mapping step can
                    // throw them and the error path receives them.
                    try {
                        String actionName = eosTransfer.getActionName();
                        String data = eosTransfer.getAsHex();

                        // The symbol argument is passed as the action's account.
                        SignedTransaction transaction = signTransaction(
                                buildTransferTransaction(symbol, actionName, data,
                                        buildAuthorization(account, permission),
                                        eosChainInfo, delaySeconds),
                                new PrivateKeySigner(wif),
                                new TypeChainId(eosChainInfo.getChain_id()));
                        return transaction;
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                    }
                })
                .map(signedTransaction -> new PackedTransaction(signedTransaction))
                .flatMap(packedTransaction -> getNodeConfig().pushTransaction(packedTransaction)))
                .subscribe(new ProgressSubscriber<JsonObject>(getContext()) {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);

                        // Error code and message reach the view only while it is attached.
                        handleErrorWithListener(e, (code, message) -> {
                            if (isViewAttached()) {
                                getView().returnErrorCallBack(code, message);
                            }
                        });
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                        // The transfer is recorded for every successful response, before the
                        // transaction id is checked.
                        getNodeConfig().recordTransfer(eosTransfer.getFrom().toString(), eosTransfer.getTo().toString(), 3);

                        // Without a "transaction_id" field no success screen is opened.
                        if (jsonObject.has("transaction_id")) {
                            String txId = jsonObject.get("transaction_id").getAsString();

                            AppLogParamsTrans trans = new AppLogParamsTrans();
                            AppLogParamsTransAction action = new AppLogParamsTransAction();
                            action.setAccount(symbol);
                            action.setName(eosTransfer.getActionName());
                            EosTransferData data = new EosTransferData();
                            data.setFrom(eosTransfer.getFrom().toString());
                            data.setMemo(eosTransfer.getMemo());
                            data.setQuantity(eosTransfer.getQuantity().toString());
                            data.setTo(eosTransfer.getTo().toString());
                            // The transfer details are stored as a JSON string inside the logged
                            // action.
                            action.setData(new Gson().toJson(data));
                            trans.setActions(Collections.singletonList(action));

                            if (isViewAttached()) {
                                getView().openTransferSuccessActivity(trans, txId);
                            }
                        }
                    }
                });
    }

    /**
     * For example, "bob" with "active" gives ["bob@active"].
     */
    private String[] buildAuthorization(String account, String permission) {
        String[] authorization = new String[1];
        authorization[0] = account + "@" + permission;
        return authorization;
    }

    /**
     * Returns a new signed transaction built from the input rather than the input itself.
     */
    public SignedTransaction signTransaction(SignedTransaction signedTransaction, PrivateKeySigner signer,
                                             TypeChainId chainId) {
        SignedTransaction signed = new SignedTransaction(signedTransaction);
        signed.sign(signer, chainId);
        return signed;
    }

    /**
     * Builds one action whose account is the given name and whose data is the hex payload.
     * Delay_sec is set from delaySeconds, the signature list starts empty, and with non-null info
     * the expiration is the head block time plus 5 × 60 × 1000 = 300000.
     */
    private SignedTransaction buildTransferTransaction(String account, String actionName,
                                                       String hexData, String[] authorization,
                                                       EosChainInfo info, long delaySeconds) {
        Action action = new Action(account, actionName);
        action.setAuthorization(authorization);
        action.setData(hexData);
        SignedTransaction transaction = new SignedTransaction();
        transaction.addAction(action);
        transaction.setDelay_sec(delaySeconds);
        transaction.putSignatures(new ArrayList<>());
        if (info != null) {
            transaction.setReferenceBlock(info.getHeadBlockId());
            transaction.setExpiration(info.getTimeAfterHeadBlockTime(5 * 60 * 1000));
        }

        return transaction;
    }

}
