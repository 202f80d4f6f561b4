/*
 * Presenter for a Solana transfer screen. Most public methods send one request through the shared
 * SolanaClientProvider RPC client, run it under applyRxSchedulers, and hand the parsed result to
 * the attached view. loadBalance can go on to loadTokenAccounts, and checkNeedCreateSplAccount can
 * go on to checkSplAccount, which may derive an address locally with findProgramAddress when no
 * token account exists. RPC failures from most calls go to handleEosError. The fee request ignores
 * errors, and the address lookup goes through node config instead, showing a toast on error and
 * reporting null.
 */
package com.melnetix.module.solana.activity.transfer;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.near.NearByteWriter;
import com.melnetix.module.common.bean.solana.SolanaAccountInfo;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaBlockInfo;
import com.melnetix.module.common.bean.solana.SolanaSendTransactionRsp;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.neoutils.util.SHA256HashUtil;
import com.melnetix.module.common.utils.crypto.CryptoUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.chain.solana.SolanaClientProvider;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.util.hex.ByteEncoder;
import app.util.hex.HexCodec;
import app.wallet.core.common.http.exception.ApiException;

/**
 * Generic over the view type, so any View2 subtype can be attached; every result reaches it
 * through getView().
 */
public class SolanaTransferPresenter<V extends SolanaTransferContract.View2>extends WalletPresenter<V> implements SolanaTransferContract.Presenter<V> {





    /**
     * Built by SolanaTransferPresenter_Factory; all three dependencies are passed straight to
     * WalletPresenter.
     */
    @Inject
    public SolanaTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    // Tries bump seeds from 255 downward until checkOnCurve accepts the hashed address.
    public String findProgramAddress(String from,String to) throws Exception {
        // The hash input is fromB, seedBaseB, toB, the bump, seed and the fixed marker text,
        // written in that order; changing the order or any piece changes every derived address.
        byte[] fromB = ByteEncoder.decode(from);
        byte[] seedBaseB = ByteEncoder.decode("");
        byte[] toB = ByteEncoder.decode(to);
        byte[] seed = ByteEncoder.decode("");
        byte[] tempArr = "ProgramDerivedAddress".getBytes();
        for (int i = 255; i > 0; i--) {
            // A new writer is made on each pass, so each hash covers only the current bump and
            // nothing carries over from earlier attempts.
            NearByteWriter writer = new NearByteWriter(fromB.length + seedBaseB.length + toB.length + 1 + seed.length + tempArr.length);
            writer.putBytes(fromB);
            writer.putBytes(seedBaseB);
            writer.putBytes(toB);
            // The loop counter is the bump, so 255 is tried first, then 254, down to 1; the first
            // bump that passes wins.
            writer.putShortLE((short) i);
            writer.putBytes(seed);
            writer.putBytes(tempArr);
            byte[] programAddress = SHA256HashUtil.getSHA256Hash(writer.toBytes());
            // The first hash for which checkOnCurve returns 0 is encoded with ByteEncoder and
            // returned; the println only logs its hex form.
            if (CryptoUtil.checkOnCurve(programAddress) == 0) {
                System.out.println("Base58----> " + HexCodec.bytesToHex(programAddress));
                return ByteEncoder.encode(programAddress);
            }
        }
        // Reached only when all bumps from 255 to 1 fail the check; checkSplAccount catches this
        // and then sends the view nothing.
        throw new Exception("create sql Address error");
    }

    /**
     * Looks up token accounts for the (from, to) pair and tells the view either the first existing
     * account or an address derived by findProgramAddress.
     */
    public void checkSplAccount(String from,String to){
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(from, to))
                .subscribe(newSubscriber(new ResponseCallback<SolanaTokenAccounts>() {
                    @Override
                    public void onNext(SolanaTokenAccounts balance) {
                        // A null response produces no view callback at all.
                        if (balance != null) {
                            // A null or empty account list means none exists, so the view gets
                            // isNeedCreateSplAccount(null, derivedAddress).
                            if (balance.getResult().getValue() == null || balance.getResult().getValue().size() <= 0) {
                                try {
                                    String data = findProgramAddress(from, to);
                                    getView().isNeedCreateSplAccount(null, data);
                                } catch (Exception e) {
                                    // If derivation throws, only the stack trace is printed and
                                    // the view gets no callback for this check.
                                    e.printStackTrace();
                                }

                            } else {
                                // With one or more accounts, only the pubkey of the first list
                                // entry is passed, with a null second argument.
                                getView().isNeedCreateSplAccount(balance.getResult().getValue().get(0).getPubkey(), null);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(ChainException e) {
                        // RPC-level ChainException failures go to the shared handleEosError of
                        // WalletPresenter.
                        handleEosError(e);
                    }
                }));
    }

    /**
     * Receives the balance already fetched by loadBalance, so the view gets the balance and the
     * token accounts together in one setAccountInfo call.
     */
    public void loadTokenAccounts(String token,SolanaBalance balance){
        // The owner queried here is the active wallet from node config, not the from address given
        // to loadBalance.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(activeWallet.getAddress(), token))
                .subscribe(newSubscriber(new ResponseCallback<SolanaTokenAccounts>() {
                    @Override
                    public void onNext(SolanaTokenAccounts solanaTokenAccounts) {
                        if (solanaTokenAccounts != null && solanaTokenAccounts.getResult().getValue() != null
                                && solanaTokenAccounts.getResult().getValue().size() > 0) {
                            // Sorts the list in place by raw token amount, largest first, so the
                            // biggest holding sits at index 0. For amounts 5 and 20 the order
                            // becomes 20, 5. An amount string that is not numeric makes BigDecimal
                            // throw inside the sort.
                            Collections.sort(solanaTokenAccounts.getResult().getValue(), new Comparator<SolanaTokenAccounts.TokenAccounts>() {
                                @Override
                                public int compare(SolanaTokenAccounts.TokenAccounts left, SolanaTokenAccounts.TokenAccounts right) {
                                    double value1 = new BigDecimal(left.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount()).compareTo(new BigDecimal(right.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount()));
                                    return value1 > 0 ? -1 : 1;
                                }
                            });
                            getView().setAccountInfo(balance, solanaTokenAccounts);
                        } else {
                            // A null response or an empty or missing list reaches the view as a
                            // null token-accounts argument, so setAccountInfo has to accept null
                            // there.
                            getView().setAccountInfo(balance, null);
                        }
                    }

                    @Override
                    public void onSubscribe(ChainException e) {
                        handleEosError(e);
                    }
                }));
    }

    @Override
    public void loadBalance(String from, String token, boolean loadSpl) {
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getBalance(from))
                .subscribe(newSubscriber(new ResponseCallback<SolanaBalance>() {
                    @Override
                    public void onNext(SolanaBalance balance) {
                        if (balance != null) {
                            if (loadSpl) {
                                getView().setAccountInfo(balance, null);
                            } else {
                                loadTokenAccounts(token, balance);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(ChainException e) {
                        handleEosError(e);
                    }
                }));
    }

    @Override
    public void loadSolanaFee() {
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getFees())
                .subscribe(new BaseSubscriber<SolanaBlockInfo>() {
                    @Override
                    public void onNext(SolanaBlockInfo blockInfo) {
                        if (blockInfo != null) {
                            long value = blockInfo.getResult().getValue().getFeeCalculator().getLamportsPerSignature();
                            BigDecimal fee = BigDecimal.valueOf(value);
                            // Turns lamports per signature into SOL by dividing by 10^9 to nine
                            // places, rounding down, then removing trailing zeros. For example,
                            // 5000 becomes 0.000005000 and then "0.000005"; plain-string output
                            // avoids exponent notation.
                            String value2 = fee.divide(BigDecimal.TEN.pow(9), 9, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
                            getView().returnSolanaFee(value2);
                        }
                    }

                    @Override
                    public void onError(ApiException t) {
                    }
                });
    }

    @Override
    public void submitTransaction(String signedTransaction) {
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().sendTransaction(signedTransaction))
                .subscribe(newSubscriber(new ResponseCallback<SolanaSendTransactionRsp>() {
                    @Override
                    public void onNext(SolanaSendTransactionRsp resp) {
                        // A non-null result string is the transaction id. An RPC error object
                        // becomes onError with its message, and any other response, including
                        // null, becomes the generic failure message.
                        if (resp != null && resp.getResult()!=null) {
                            getView().submitTraSuccess(resp.getResult());
                        }else if(resp != null && resp.getError() != null) {

                            getView().onError(resp.getError().getMessage());

                        } else {
                            getView().onError("Transaction submission failed");
                        }
                    }

                    @Override
                    public void onSubscribe(ChainException e) {
                        handleEosError(e);
                    }
                }));
    }

    @Override
    public void checkNeedCreateSplAccount(String from, String to) {
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getAccountInfo(from))
                .subscribe(newSubscriber(new ResponseCallback<SolanaAccountInfo>() {
                    @Override
                    public void onNext(SolanaAccountInfo data) {
                        if (data != null&&data.getResult()!=null) {
                            if (data.getResult().getValue() != null) {
                                // An account whose owner equals the empty string is passed to the
                                // view as the first argument. Any other owner, or a missing value
                                // below, falls through to checkSplAccount with the same from and
                                // to.
                                if("".equals(data.getResult().getValue().getOwner())){
                                    getView().isNeedCreateSplAccount(from, null);
                                }else {
                                    checkSplAccount(from, to);
                                }
                            } else {
                                checkSplAccount(from, to);
                            }
                        }else if(data.getError() != null) {

                            // A response with no result but an error gives the view both arguments
                            // as null.
                            getView().isNeedCreateSplAccount(null, null);

                        }
                    }

                    @Override
                    public void onSubscribe(ChainException e) {
                        handleEosError(e);
                    }
                }));
    }

    @Override
    public void loadRecentBlockHash(String splAccount) {
        // The loading view is shown before the request; this method never hides it itself.
        showLoadingView();
        applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getRecentBlockHash())
                .subscribe(newSubscriber(new ResponseCallback<SolanaBlockHash>() {
                    @Override
                    public void onNext(SolanaBlockHash data) {
                        if (data != null) {
                            // splAccount is not used in the request; it is only passed back to the
                            // view along with the hash.
                            getView().setRecentBlockHash(data, splAccount);
                        }
                    }

                    @Override
                    public void onSubscribe(ChainException e) {
                        handleEosError(e);
                    }
                }));
    }

    @Override
    public void getAddressInfo(String chainId,String address) {
        if (getNodeConfig() != null) {
            if (isViewAttached()) {
               applyRxSchedulers(getNodeConfig().getAddressInfo(chainId,address))
                        .subscribe(new BaseSubscriber<AddressInfo>(){
                            @Override
                            public void onError(ApiException e) {
                                // The toast comes first. The view is checked again in each
                                // callback because it may detach while the request is in flight,
                                // and on error it then receives null.
                                handleErrorWithToast(e);
                                if (isViewAttached()){
                                    getView().getAddressInfoSuccess(null);
                                }
                            }

                            @Override
                            public void onNext(AddressInfo addressInfo) {
                                if (isViewAttached()){
                                    getView().getAddressInfoSuccess(addressInfo);
                                }
                            }
                        });
            }
        }
    }
}
