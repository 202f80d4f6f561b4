/*
 * Prepares and broadcasts BNB chain transfers for a TransferView. signZalraLixTx fetches node info
 * for the chain id, then fetches the sender's account for its number and sequence. It assembles a
 * single-input, single-output MsgSend around one coin and hands the unsigned structure, plus the
 * password, back to the view. Signing happens outside this class; the signed string comes back
 * through broadcastTransaction, which posts it and reports the resulting hash. Both requests go
 * through applyRxSchedulers and newSubscriber from WalletPresenter.
 */
package app.transfer.bnb;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbCoin;
import com.melnetix.module.common.bean.bnb.BnbTransferMsg;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import app.chain.error.ChainException;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import dradador.BnbServiceHolder;

public class BnbTransferPresenter<V extends TransferContract.TransferView>
        extends WalletPresenter<V>
        implements TransferContract.TransferPresenterContract<V> {


    @Inject
    public BnbTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    @Override
    public void signZalraLixTx(TransactionExtra data,String password) {
        // The loading view is shown before the wallet lookup; when no active BNB wallet exists,
        // the method returns and no request is sent.
        showLoadingView();
        BnbWalletInfoBean walletInfoBean = getActiveBnbWallet();
        if(null == walletInfoBean){
            return;
        }

        // The structure is filled in three stages: the static fields here, the chain id after node
        // info arrives, and the account data and message in onNext. The type "transfer" set here
        // is later replaced with MsgSend.
        ZalraLixTxSign zalraLixTxSign = new ZalraLixTxSign();
        zalraLixTxSign.setType("transfer");
        zalraLixTxSign.setFrom(data.getFrom());
        zalraLixTxSign.setSource(5);

        // The account request only starts after node info arrives, so the chain id is already set
        // when onNext receives the account.
        applyRxSchedulers(
                BnbServiceHolder.getInstance().getService().getNodeInfo()
                        .flatMap(bnbStatus -> {
                            zalraLixTxSign.setChain_id(bnbStatus.getNode_info().getNetwork());
                            return BnbServiceHolder.getInstance().getService().getAccount(walletInfoBean.getAddress());
                        })
        ).subscribe(
                newSubscriber(new ResponseCallback<BnbAccount>() {
                    // A chain error from either request is passed to handleEosError after the base
                    // handling.
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(BnbAccount mBnbAccount) {
                        zalraLixTxSign.setAccount_number(mBnbAccount.getAccount_number());
                        zalraLixTxSign.setSequence(mBnbAccount.getSequence());
                        zalraLixTxSign.setType("MsgSend");
                        zalraLixTxSign.setMemo(data.getNote());

                        BnbTransferMsg body = new BnbTransferMsg();
                        body.setMsgType("MsgSend");
                        BnbTransferMsg.InputsBean mInputsBean = new BnbTransferMsg.InputsBean();
                        mInputsBean.setAddress(data.getFrom());

                        BnbCoin coin = new BnbCoin();
                        coin.setDenom(data.getData());
                        // amount scaled to the token's smallest unit
                        BigDecimal one = new BigDecimal("1");
                        BigDecimal decimal = new BigDecimal(data.getValue());
                        // Worked example: a value of 1.5 with decimal 8 gives 1.5 × 10^8 =
                        // 150000000. toBigInteger truncates digits beyond the scale, so
                        // 0.123456789 at 8 decimals becomes 12345678.
                        BigDecimal dd = decimal.multiply(one.multiply(BigDecimal.TEN.pow(data.getDecimal())));
                        coin.setAmount(dd.toBigInteger().toString());
                        // The same coin instance goes into both the input and the output, so the
                        // amount sent and the amount received are the same object.
                        mInputsBean.setCoins(Collections.singletonList(coin));
                        body.setInputs(Collections.singletonList(mInputsBean));


                        BnbTransferMsg.OutputsBean mOutputsBean = new BnbTransferMsg.OutputsBean();
                        mOutputsBean.setAddress(data.getTo());
                        mOutputsBean.setCoins(Collections.singletonList(coin));

                        body.setInputs(Collections.singletonList(mInputsBean));
                        body.setOutputs(Collections.singletonList(mOutputsBean));
                        zalraLixTxSign.setMsg(body);


                        // The view is checked again because it may have detached while the
                        // requests were in flight.
                        if(isViewAttached()){
                            getView().returnZalraLixTxStruct(zalraLixTxSign,password);
                        }
                    }
                })
        );
    }

    @Override
    public void broadcastTransaction(String signedTx, TransactionExtra data) {
        applyRxSchedulers(BnbServiceHolder.getInstance().getService()
                .broadcastTransaction(signedTx)).subscribe(newSubscriber(new ResponseCallback<Object>() {
            @Override
            public void onSubscribe(ChainException e) {
                super.onSubscribe(e);
                handleEosError(e);
            }

            @Override
            public void onNext(Object jsonObject) {
                // The broadcast response is taken to be a list of string maps and the hash comes
                // from its first entry, so an empty or differently shaped response makes this
                // callback throw.
                ArrayList<LinkedTreeMap<String,String>> one = (ArrayList<LinkedTreeMap<String,String>>) jsonObject;
                String txHash = one.get(0).get("hash");
                // The transfer record is saved only when transaction data was supplied; the hash
                // still goes to the view either way.
                if(null != data){
                    getNodeConfig().saveTransferRecord(data.getFrom(),data.getTo(), 14);
                }

                if(isViewAttached()){
                    getView().jumpTransferSuccessActivity(txHash);
                }
            }
        }));
    }
}
