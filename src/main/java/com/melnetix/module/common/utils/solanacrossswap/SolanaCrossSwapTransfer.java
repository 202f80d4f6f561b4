/*
 * Implements the cross-chain swap adapter with Solana as the source chain: balance queries, a
 * password-gated transfer, status checks, and fixed rate, estimate and fee values.
 * fetchTransferStatus verifies the password through the "solana" plugin to get a private key.
 * queryTokenAccount then looks up the sender's token account and hands it to
 * TokenAccountSwapCallback, which leads to buildSwapTransaction. That method signs a
 * transfer-plus-memo transaction, and sendTransaction broadcasts it. The callback receives the RPC
 * result paired with the chain info JSON, and confirmations are read from an Ethereum receipt on
 * the destination side.
 */
package com.melnetix.module.common.utils.solanacrossswap;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaSendTransactionRsp;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.instrustions.SolanaInstructionData;
import com.melnetix.module.common.bean.solana.instrustions.SolanaTokenMemoTransfer;
import com.melnetix.module.common.bean.solana.instrustions.SolanaTokenSwapTransfer;
import com.melnetix.module.common.bean.swap.CrossSwapBean;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.Triple;
import com.melnetix.module.common.utils.crypto.CryptoUtil.KeyPairFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bitcoinj.core.Base58;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;

import app.chain.error.ChainException;
import app.wallet.js.JsParams;
import app.chain.solana.SolanaClientProvider;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.mvp.CrossChainSwapAdapter;
import app.mvp.ResultCallback2;
import app.wallet.resources.R;

public class SolanaCrossSwapTransfer extends CrossChainSwapAdapter {

    /**
     * Key under which TokenAccountSwapCallback stores the sender's token account pubkey in the
     * chain info map that chainInfoToJson serialises.
     */
    public static final String TOKEN_PUBKEY_KEY = "solanaTokenPubkey";

    /**
     * Looks up the token accounts the from-address holds for the from-contract mint.
     * TokenAccountSwapCallback starts the rest of the flow from inside map and returns an empty
     * string. Exceptions it throws there, such as a missing token account, arrive in onFailure
     * here. The final result is reported later by sendTransaction.
     */
    private void queryTokenAccount(WalletPresenter<?> presenterImpl, CrossSwapTransferBean transferBean, String privateKey, ResultCallback2<Pair<String, String>> resultCallback2) {
        presenterImpl.applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(transferBean.getFromChainAddress(), transferBean.getFromContractAddress())).observeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).map(new TokenAccountSwapCallback(this,presenterImpl,transferBean,resultCallback2,privateKey)).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                resultCallback2.onError(e);
            }

            // Ignored on purpose, since the emitted value is the empty placeholder and success is
            // delivered further down the chain.
            @Override
            public void onNext(String s) {

            }
        });

    }


    @Override
    public void fetchTransferStatus(WalletPresenter<?> presenterImpl, CrossSwapTransferBean transferBean, String password, ResultCallback2<Pair<String, String>> resultCallback2) {
        PluginApi api = presenterImpl.getPluginConfig().getPlugin("solana");
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (api != null) {
            api.verifyPassword(JsParams.buildWalletParams(password, wallet), new ZalraLixKeypairCallBack() {
                @Override
                public void keypairCallBack(KeypairsBean keypairsBean) {
                    queryTokenAccount(presenterImpl, transferBean,keypairsBean.getPrivateKey(),resultCallback2);                }

                @Override
                public void errorException(ApiException e) {
                    resultCallback2.onError(e);
                }
            });
        } else {
            resultCallback2.onError(new ApiException(new Throwable(presenterImpl.getContext().getString(R.string.invaild_plugin)),""));
        }
    }

    /**
     * A null map is replaced by an empty string, which Gson writes as a quoted empty string. A map
     * with one pubkey entry gives {"solanaTokenPubkey":"<pubkey>"}.
     */
    public String chainInfoToJson(WalletPresenter<?> presenterImpl, CrossSwapTransferBean transferBean) {
        return new Gson().toJson(transferBean.getChainInfoMap()==null?"": transferBean.getChainInfoMap());
    }







    /**
     * Maps the destination transaction to integer codes. No to-txn gives 2, a missing receipt
     * gives 8, status 0x0 gives 4, status 0x1 gives 5, and any other status gives 0. A receipt
     * error is reported as an error instead of a code.
     */
    private void queryTransactionStatus(WalletPresenter<?> presenterImpl, TransLogDetailBean transbean, ResultCallback2<Integer> resultCallback) {
        if (TextUtils.isEmpty(transbean.getToTxn())) {
            resultCallback.onSuccess(2);
        } else {
            presenterImpl.applyRxSchedulers(presenterImpl.getNodeConfig().getTransactionReceipt(presenterImpl.getMainWeb3j(), transbean.getToTxn())).subscribe(new BaseSubscriber<EthGetTransactionReceipt>() {
                @Override
                public void onFailure(ApiException e) {
                    resultCallback.onError(e);
                }

                @Override
                public void onNext(EthGetTransactionReceipt ethGetTransactionReceipt) {
                    if (ethGetTransactionReceipt.getError() != null) {
                        // Sends the receipt error into this subscriber's error path, so no status
                        // code is reported for it.
                        onError(new Throwable(ethGetTransactionReceipt.getError().getMessage()));
                    } else if (ethGetTransactionReceipt.getResult() == null) {
                        resultCallback.onSuccess(8);
                    } else if (ethGetTransactionReceipt.getResult().getStatus().equals("0x0")) {
                        resultCallback.onSuccess(4);
                    } else if (ethGetTransactionReceipt.getResult().getStatus().equals("0x1")) {
                        resultCallback.onSuccess(5);
                    } else {
                        resultCallback.onSuccess(0);
                    }
                }
            });
        }
    }

    @Override
    public boolean isSupported(String mainChainName) {
        // The match ignores case, so "solana" and "SOLANA" also select this adapter.
        return mainChainName.equalsIgnoreCase("Solana");
    }


    @Override
    public void queryAddress(WalletPresenter<?> presenterImpl, String address, String contractAddress, int decimals, ResultCallback2<String> resultCallback2) {
        if (TextUtils.isEmpty(contractAddress)) {
            //无合约地址时查询SOL余额
            queryNonce(presenterImpl,address,contractAddress,resultCallback2);
        }else{
            presenterImpl.applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByMint(address, contractAddress)).map(new Func1<SolanaTokenAccounts, String>() {
                @Override
                public String call(SolanaTokenAccounts solanaTokenAccounts) {
                    if (solanaTokenAccounts != null) {
                        if (solanaTokenAccounts.getError() == null) {
                            if (solanaTokenAccounts.getResult() != null) {
                                if(solanaTokenAccounts.getResult().getValue() != null && !solanaTokenAccounts.getResult().getValue().isEmpty()) {
                                    List<SolanaTokenAccounts.TokenAccounts> tokenAccounts = solanaTokenAccounts.getResult().getValue();
                                    // Only the first account is read when the owner has several
                                    // for the mint.
                                    SolanaTokenAccounts.TokenAccounts tokenAccount = tokenAccounts.get(0);
                                    String amount = tokenAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount();
                                    BigDecimal res = new BigDecimal(amount).divide(new BigDecimal(10).pow(decimals));
                                    return res.toPlainString();
                                }else {
                                    // An empty list asks the user to add a token account. A null
                                    // result throws a bare exception, and an RPC error throws its
                                    // message or an empty one.
                                    throw new RuntimeException(presenterImpl.getContext().getString(R.string.please_add_a_solana_token_account_first));
                                }
                            }
                            throw new RuntimeException();
                        }
                        throw new RuntimeException(solanaTokenAccounts.getError().getMessage() == null ? "" : solanaTokenAccounts.getError().getMessage());
                    }
                    throw new RuntimeException();
                }
            }).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onFailure(ApiException e) {
                    resultCallback2.onError(e);
                }

                @Override
                public void onNext(String s) {
                    resultCallback2.onSuccess(s);
                }
            });
        }

    }

    @Override
    public void queryNonce(WalletPresenter<?> presenterImpl, String pubkey, String contractAddress, ResultCallback2<String> resultCallback2) {
        // Reads the native balance of pubkey in lamports and scales it by nine decimals.
        // Example: 2500000000 gives "2.5".
        presenterImpl.applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().getBalance(pubkey)).map(new Func1<SolanaBalance, String>() {
            @Override
            public String call(SolanaBalance solanaBalance) {
                // A null value reads as a zero balance rather than an error.
                if(solanaBalance.getResult().getValue() != null) {
                    String amount = String.valueOf(solanaBalance.getResult().getValue());
                    return new BigDecimal(amount).divide(new BigDecimal(10).pow(9)).toPlainString();
                }else{
                    return "0";
                }
            }
        }).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                resultCallback2.onError(e);
            }

            @Override
            public void onNext(String s) {
                resultCallback2.onSuccess(s);
            }
        });
    }

    @Override
    public void queryRates(WalletPresenter<?> presenterImpl, String fromTokenAlias, String toWalletId, String toTokenAlias, ResultCallback2<Triple<BigDecimal, BigDecimal, BigDecimal>> resultCallback2) {
        // Emits the fixed triple of 5, 5, 5 with no network call and no scheduler, so the callback
        // runs synchronously on the caller's thread.
        Observable.just(presenterImpl).map(new Func1<WalletPresenter<?>, Triple<BigDecimal, BigDecimal, BigDecimal>>() {
            @Override
            public Triple<BigDecimal, BigDecimal, BigDecimal> call(WalletPresenter<?> walletPresenter) {
                    return new Triple<BigDecimal, BigDecimal, BigDecimal>(new BigDecimal("5"), new BigDecimal("5"), new BigDecimal("5"));
            }
        }).subscribe(new BaseSubscriber<Triple<BigDecimal, BigDecimal, BigDecimal>>() {
            @Override
            public void onFailure(ApiException e) {
                resultCallback2.onError(e);
            }

            @Override
            public void onNext(Triple<BigDecimal, BigDecimal, BigDecimal> rate) {
                resultCallback2.onSuccess(rate);
            }
        });
    }

    @Override
    public void estimateAmount(WalletPresenter<?> presenterImpl, BigDecimal balance, CrossSwapBean selectCrossSwapBean, CrossSwapBean.TargetBean targetBean, ResultCallback2<BigDecimal> resultCallback2) {
        // Always yields zero whatever the balance is.
        Observable.just(balance).map(new Func1<BigDecimal, BigDecimal>() {
            @Override
            public BigDecimal call(BigDecimal balance) {
                return new BigDecimal(0);
            }
        }).subscribe(new BaseSubscriber<BigDecimal>() {
            @Override
            public void onFailure(ApiException e) {
                resultCallback2.onError(e);
            }

            @Override
            public void onNext(BigDecimal estimateAmount) {
                resultCallback2.onSuccess(estimateAmount);
            }
        });
    }

    @Override
    public void fetchFeeInfo(WalletPresenter<?> presenterImpl,String fromChain, String fromChainAddress, String toChain, String toChainAddress, BigInteger amount, String sourceTradeContract, ResultCallback2<Pair<BigInteger, Integer>> resultCallback2) {
        // Reports a zero fee paired with 2, synchronously, without querying any node.
        resultCallback2.onSuccess(new Pair<>(BigInteger.ZERO,2));
    }

    @Override
    public BigDecimal calculateAmount(WalletPresenter<?> presenter, BigDecimal value, BigDecimal rates0, int decimals) {
        // Shifts a raw amount down by decimals and ignores rates0. For example, 2500000 with 6
        // decimals gives 2.5.
        return value.divide(new BigDecimal(10).pow(decimals));
    }


    @Override
    public String getName() {
        return "SOL";
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public void queryConfirmations(WalletPresenter<?> presenterImpl, TransLogDetailBean transLogDetailBean, ResultCallback2<Integer> resultCallback2) {
        queryTransactionStatus(presenterImpl, transLogDetailBean, resultCallback2);
    }


    /**
     * Building and signing run on subscription, so they happen on the scheduler chosen by
     * applyRxSchedulers and ioToMain rather than on the caller's thread. amount is in raw token
     * units. blocksHash must be the recent blockhash from the zip, because it is written into the
     * transaction message.
     */
    final void buildSwapTransaction(
            WalletPresenter<?> presenterImpl,
            String fromAddress,
            String solanaTokenPubkey,
            String contractPubkey,
            long amount,
            String chainAddress,
            String feeAccount,
            String privateKey,
            String blocksHash,
            CrossSwapTransferBean crossSwapTransferBean,
            ResultCallback2<Pair<String, String>> resultCallback2) {
        presenterImpl.applyRxSchedulers(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // The Base58 private key is decoded into the single keypair that signs the
                    // transaction.
                    KeyPairFactory.KeyPair keyPair = KeyPairFactory.fromSecretKey(Base58.decode(privateKey));
                    List<KeyPairFactory.KeyPair> keyPairs = new ArrayList<>();
                    keyPairs.add(keyPair);

                    List<SolanaInstructionData> instructionData = new ArrayList<>();

                    // The transfer instruction comes first and the memo holding the destination
                    // chain address second, so both land in the same signed transaction.
                    instructionData.add(new SolanaTokenSwapTransfer(fromAddress,solanaTokenPubkey,contractPubkey,amount));

                    instructionData.add(new SolanaTokenMemoTransfer(chainAddress));

                    SolanaTransaction selectSolanaTransaction = new SolanaTransaction().createSolanaTransaction(
                            blocksHash,instructionData
                    );
                    // Signing must follow message creation, because the signature covers the
                    // blockhash and both instructions. After signing, the transaction is
                    // Base58-encoded for the RPC call.
                    selectSolanaTransaction.sign(keyPairs);
                    subscriber.onNext(selectSolanaTransaction.getBase58());
                } catch (Exception e) {
                    // Any failure while decoding, building or signing is wrapped with the message
                    // of the cause and reaches onFailure.
                    subscriber.onError(new ChainException("UNKNOW_ERROR", e.getMessage()));
                }
            }
        })).compose(RxSchedulers.ioToMain()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                resultCallback2.onError(e);
            }

            @Override
            public void onNext(String transaction) {
                // Broadcasting starts only after a signed transaction has been emitted, so a build
                // failure never reaches the node.
                sendTransaction(presenterImpl, transaction, crossSwapTransferBean, resultCallback2);
            }
        });
    }


    public void sendTransaction(WalletPresenter<?> presenterImpl, String transaction, CrossSwapTransferBean crossSwapTransferBean, ResultCallback2<Pair<String, String>> resultCallback2) {
        // A non-null result is reported with the chain info JSON, which is why the bean's map must
        // already be set. Exceptions thrown inside onNext are routed by RxJava's subscribe wrapper
        // to this subscriber's error path.
        presenterImpl.applyRxSchedulers(SolanaClientProvider.getInstance().getRpcClient().sendTransaction(transaction)).subscribe(new BaseSubscriber<SolanaSendTransactionRsp>() {
            @Override
            public void onFailure(ApiException e) {
                resultCallback2.onError(e);
            }

            @Override
            public void onNext(SolanaSendTransactionRsp solanaSendTransactionRsp) {
                if (solanaSendTransactionRsp != null && solanaSendTransactionRsp.getResult() != null) {
                    resultCallback2.onSuccess(new Pair<>(solanaSendTransactionRsp.getResult(), chainInfoToJson(presenterImpl,crossSwapTransferBean)));
                } else if (solanaSendTransactionRsp != null && solanaSendTransactionRsp.getError() != null) {
                    throw new RuntimeException(solanaSendTransactionRsp.getError().getMessage());
                } else {
                    throw new RuntimeException();
                }
            }
        });
    }

    @Override
    public Map<String, Object> buildParams(WalletPresenter<?> presenterImpl,String from, Map<String, Object> params) {
        return params;
    }
}
