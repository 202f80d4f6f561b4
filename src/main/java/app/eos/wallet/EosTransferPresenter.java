/*
 * Sends a single-action EOS transfer for a BOS account and reports the result to a TransferView.
 * transfer fetches chain info and builds a transaction from the contract, action name and hex
 * data, authorized as account@permission. It signs the transaction with the given private key and
 * chain id, packs it and pushes it through the BOS RPC service. A reply carrying transaction_id
 * records the transfer, builds an app-log entry describing the action and opens the success
 * screen; chain errors reach returnErrorCallBack with a code and message.
 */
package app.eos.wallet;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.applog.AppLogParamsTransAction;
import com.melnetix.module.common.bean.eos.trans.EosTransferData;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosTransfer;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.SignedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import app.chain.error.ChainException;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import eos.bos.BosManager;

public class EosTransferPresenter<V extends TransferContract.TransferView> extends WalletPresenter<V>
        implements TransferContract.TransferPresenter<V> {

    /**
     * Held through setMemo and getMemo; transfer takes the memo from eosTransfer, not from this
     * field.
     */
    public String memo = "";

    @Inject
    public EosTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    /**
     * 组装权限
     */
    private String[] buildAuthorization(String acc, String permission) {
        // For example, acc "alice" with permission "active" gives the single entry "alice@active".
        String auth = acc + "@" + permission;
        return new String[]{auth};
    }


    @Override
    public void transfer(String account, EosTransfer eosTransfer, String contractName, long delay, String privateKey, String permissionsName) {

        // Without an attached view, no request is made and no loading view appears.
        if (!isViewAttached()) {
            return;
        }

        showLoadingView();

        applyRxSchedulers(BosManager.getInstance().getEosRpcService()
                .getChainInfo()
                .map(info -> {
                    try {
                        // Building and signing run inside map, so the transaction uses the chain
                        // info just fetched for its reference block and chain id.
                        SignedTransaction signedTransaction = signWith(
                                buildTransaction(contractName, eosTransfer.getActionName(), eosTransfer.getAsHex(),
                                        buildAuthorization(account, permissionsName), info, delay),
                                new PrivateKeySigner(privateKey),
                                new TypeChainId(info.getChain_id()));
                        return signedTransaction;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrows as a RuntimeException, wrapping any checked exception, so the
                        // stream fails with it instead of carrying on.
                        throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                    }

                })
                .map(stringSignedTransaction -> {
                    PackedTransaction packedTransaction = new PackedTransaction(stringSignedTransaction);
                    return packedTransaction;
                })
                .flatMap(packedTransaction -> {
                    // The push is made only after signing and packing succeed; flatMap waits on
                    // the push reply.
                    return BosManager.getInstance().getEosRpcService().pushTransaction(packedTransaction);
                }))
                .subscribe(newSubscriber(new ResponseCallback<JsonObject>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        String msg = e.getMessage();
                        String code = e.getCode();

                        if (isViewAttached()) {
                            getView().returnErrorCallBack(code, msg);
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A reply without transaction_id shows neither the success screen nor an
                        // error.
                        if (jsonObject.has("transaction_id")) {
                            String tx = jsonObject.get("transaction_id").getAsString();
                            // Records the sender and receiver in the node config, with 10 as the
                            // third argument.
                            getNodeConfig().recordTransfer(eosTransfer.getFrom().toString(), eosTransfer.getTo().toString(), 10);

                            //app_logs
                            AppLogParamsTrans trans = new AppLogParamsTrans();
                            AppLogParamsTransAction action = new AppLogParamsTransAction();
                            action.setAccount(contractName);
                            action.setName(eosTransfer.getActionName());
                            EosTransferData eosTransferData = new EosTransferData();
                            eosTransferData.setFrom(eosTransfer.getFrom().toString());
                            eosTransferData.setMemo(eosTransfer.getMemo());
                            eosTransferData.setQuantity(eosTransfer.getQuantity().toString());
                            eosTransferData.setTo(eosTransfer.getTo().toString());
                            // The log entry's data is the JSON of from, memo, quantity and to,
                            // each as a string.
                            String dataJson = new Gson().toJson(eosTransferData);

                            action.setData(dataJson);
                            trans.setActions(Collections.singletonList(action));

                            if (isViewAttached()) {
                                getView().openTransferSuccessActivity(trans ,tx);
                            }
                        }
                    }
                }));

    }


    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Type of the active BOS wallet, not of the account passed to transfer.
     */
    public int getNetworkType(){
        return getActiveBosWallet().getType();
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public void transfer(String account, EosTransfer eosTransfer, String contractName, String privateKey, String permissionsName) {
        // Uses a delay of 0 seconds; otherwise identical to the full overload.
        transfer(account, eosTransfer, contractName, 0, privateKey, permissionsName);
    }

    /**
     * private 签名
     */
    public SignedTransaction signWith(SignedTransaction trx,
                                      PrivateKeySigner signer,
                                      TypeChainId chainId) {
        // Signs a new SignedTransaction constructed from trx, not trx itself, and returns it.
        SignedTransaction signedTransaction = new SignedTransaction(trx);
        signedTransaction.sign(signer, chainId);
        return signedTransaction;
    }

    private SignedTransaction buildTransaction(String contractName,
                                               String actionName,
                                               String asHex,
                                               String[] authorization,
                                               EosChainInfo chainInfo,
                                               long delay) {

        com.melnetix.module.common.data.eos_sdk.rpc.action.Action action = new com.melnetix.module.common.data.eos_sdk.rpc.action.Action(contractName, actionName);
        action.setAuthorization(authorization);
        action.setData(asHex);

        SignedTransaction transaction = new SignedTransaction();
        transaction.addAction(action);
        transaction.setDelay_sec(delay);
        // The signature list starts empty before signing.
        transaction.putSignatures(new ArrayList<String>());
        
        // With null chain info, the reference block and expiration are left unset.
        if (chainInfo != null) {
            transaction.setReferenceBlock(chainInfo.getHeadBlockId());
            // Expiration comes from the head block time in chainInfo with an offset of 300000, not
            // from the device clock.
            transaction.setExpiration(chainInfo.getTimeAfterHeadBlockTime(300000));
        }

        return transaction;
    }

}
