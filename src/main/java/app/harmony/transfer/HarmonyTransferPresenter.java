/*
 * Signs Harmony transactions from the active wallet's keystore along two paths.
 * signAndSendTransfer decrypts the keystore. sendToShard then reads the sharding structure and
 * picks the source shard's RPC URL, fetchNonceAndSend points an HarmonyRpcClient at it and reads
 * the account nonce, and signAndBroadcastTransfer signs, sends and opens the success view. Those
 * steps share the transactionExtra and rpcClient fields, so they must run in that order.
 * signAndSendDirective only signs, either a plain transfer or a staking transaction, and passes
 * the signature parts to a TransferListener without sending anything.
 */
package app.harmony.transfer;

import android.content.Context;
import android.text.TextUtils;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.harmony.HmyResponse;
import com.melnetix.module.common.bean.harmony.ShardingStructure;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.harmony.HarmonyWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.TokenTransfer;
import com.melnetix.module.common.utils.harmony.HarmonyAddress;
import com.melnetix.module.common.utils.harmony.HarmonyRpcClient;
import com.melnetix.module.common.utils.harmony.Transaction2;
import com.melnetix.module.common.utils.harmony.TransferListener;
import com.melnetix.module.common.utils.cosmos.staking.Directive;
import com.melnetix.module.common.utils.cosmos.staking.StakingTransaction;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import org.apache.commons.lang3.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

import org.web3j.crypto.Credentials;
import org.web3j.utils.Numeric;

public class HarmonyTransferPresenter<V extends HarmonyTransferContract.TransferView>
        extends WalletPresenter<V>
        implements HarmonyTransferContract.TransferPresenter<V> {

    /**
     * Set by signAndSendTransfer and read several callbacks later in signAndBroadcastTransfer. A
     * new call overwrites it, so the later steps use whichever extra was set last.
     */
    private TransactionExtra  transactionExtra;
    /**
     * 10^9 is the multiplier from a gwei gas price to wei; it is also squared to give weiPerEther.
     */
    public final BigInteger   gweiFactor = BigInteger.TEN.pow(9);
    /**
     * 10^9 × 10^9 = 10^18 wei for one whole coin.
     */
    private final BigInteger  weiPerEther = gweiFactor.multiply(gweiFactor);
    /**
     * Decimal form used to scale a human amount: value "0.25" becomes 0.25 × 10^18 =
     * 250000000000000000 wei.
     */
    public final BigDecimal   weiPerEtherDecimal = new BigDecimal(weiPerEther);

    /**
     * Null until fetchNonceAndSend points it at the source shard's URL. signAndBroadcastTransfer
     * sends through the same client, so the nonce read and the broadcast go to one shard.
     */
    private HarmonyRpcClient  rpcClient = null;

    @Inject
    public HarmonyTransferPresenter(Context context,
                             WalletApi walletApi,
                             PluginProvider plugins) {
        super(context, walletApi, plugins);
    }

    /**
     * fid and tid are the source and destination shard IDs. They are checked against the route
     * list fetched later in sendToShard, not here.
     */
    @Override
    public void signAndSendTransfer(final TransactionExtra transactionExtra, String pwd, double gasPrice, final int fid, final int tid) {
        final HarmonyWalletInfoBean walletInfoBean = getActiveHarmonyWallet();
        // Nothing is signed or reported when there is no transaction or the view has gone.
        if (transactionExtra == null || !isViewAttached()) {
            return;
        }
        this.transactionExtra = transactionExtra;
        String keyStore = walletInfoBean.getKeystore();
	    // The keystore is decrypted with pwd through applyRxSchedulers. A failure reaches
	    // onApiException, is shown by handleError, and nothing is sent.
	    applyRxSchedulers(KeypairUtils.importKeystore(keyStore, pwd))
	    			.subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
	    				@Override
	    				public void onApiException(ApiException exception) {
	    					super.onApiException(exception);
	    					handleError(exception, false);
	    				}

	    				@Override
	    				public void onNext(KeypairsBean keypairsBean) {
	    					// The loading view opened here is closed by dismissLoading in the
	    					// later error handlers or after a successful send.
	    					showLoadingView();
	    					// The shard lookup and the broadcast start only when the extra is
	    					// flagged isGoSuccess.
	    					if (transactionExtra.isGoSuccess()) {
                                sendToShard(walletInfoBean.getAddress(), keypairsBean, fid, tid);
	    					}
	    				}
	    			});
    }

    /**
     * Signs without broadcasting and hands r, s, v and the recovery ID to transferListener; the
     * caller must send the transaction itself. gasLimit must parse as a long and data must be
     * non-null, because both are used unchecked in either branch.
     */
    @Override
    public void signAndSendDirective(HarmonyWalletInfoBean walletInfoBean, String message,
                                     String pwd, BigInteger nounce, String feePayer, String rcvShard, int shardID,
                                     int toShardID, BigInteger amount, String gasLimit, BigInteger gasPrice,
                                     String data, int chainId, TransferListener transferListener) {
        if (!isViewAttached()) {
            return;
        }
        String keyStore = walletInfoBean.getKeystore();
        applyRxSchedulers(KeypairUtils.importKeystore(keyStore, pwd))
                .subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                    @Override
                    public void onApiException(ApiException exception) {
                        super.onApiException(exception);
                        handleError(exception, false);
                        // The listener is still called when the import fails, with null signature
                        // parts and zero recovery values, so it can end its own waiting state.
                        transferListener.onTransfer(null, null, 0, 0);
                    }

                    @Override
                    public void onNext(KeypairsBean keypairsBean) {
                        // Empty defaults. If message is neither empty nor one of the accepted
                        // directive ordinals, nothing is signed and the check below rejects the
                        // result.
                        String signR = "";
                        String signS = "";
                        int recoveryValue  = 0;
                        int recoveryID = 0;
                        // Without a directive this is a plain transfer, otherwise a staking transaction
                        if (TextUtils.isEmpty(message)) {
                            Transaction2 transaction = new Transaction2(nounce, rcvShard, shardID,
                                    toShardID, amount, Long.parseLong(gasLimit), gasPrice, data.getBytes());
                            // Signs with the caller's chainId, unlike signAndBroadcastTransfer,
                            // which uses 1.
                            transaction.sign(chainId, Credentials.create(keypairsBean.getPrivateKey()));
                            signR = transaction.r;
                            signS = transaction.s;
                            recoveryValue = transaction.v;
                            recoveryID = transaction.recoveryId;
                        }else {
                            // isNumeric accepts only digit strings, so inputs such as "-1", "1.5"
                            // or " 2" are turned away before parseInt. The number must then equal
                            // the ordinal of one of the five listed Directive constants.
                            if (StringUtils.isNumeric((CharSequence) message) &&(Integer.parseInt(message) == Directive.DirectiveCreateValidator.ordinal() ||
                                    Integer.parseInt(message) == Directive.DirectiveDelegate.ordinal() ||
                                    Integer.parseInt(message) == Directive.DirectiveEditValidator.ordinal() ||
                                    Integer.parseInt(message) == Directive.DirectiveUndelegate.ordinal() ||
                                    Integer.parseInt(message) == Directive.DirectiveCollectRewards.ordinal())) {
                                // The directive string itself is handed to StakingTransaction,
                                // with feePayer and chainId alongside the usual transfer fields.
                                StakingTransaction stakingTransaction = new StakingTransaction(message, nounce, feePayer, rcvShard,
                                        shardID, toShardID, amount,
                                        Long.parseLong(gasLimit), gasPrice, data.getBytes(), chainId);
                                stakingTransaction.sign(chainId, Credentials.create(keypairsBean.getPrivateKey()));
                                signR = stakingTransaction.signatureR;
                                signS = stakingTransaction.signatureS;
                                recoveryValue = stakingTransaction.recoveryValue;
                                recoveryID = stakingTransaction.recoveryId;
                            }
                        }
                        // A missing r or s goes to the subscriber's onError rather than to the
                        // listener.
                        if (TextUtils.isEmpty(signR) || TextUtils.isEmpty(signS)) {
                            onError(new Throwable());
                            return;
                        }
                        transferListener.onTransfer(signR, signS, recoveryValue, recoveryID);
                    }
                });
    }

    /**
     * Looks up the RPC route for shard fid in the sharding structure served by getApiService1000,
     * then continues with the nonce fetch on that route.
     */
    private void sendToShard(String from, KeypairsBean keypairsBean, int fid, int tid) {
        applyRxSchedulers(getApiService1000().getShardingStructure())
                .subscribe(new ProgressSubscriber<ShardingStructure>() {
                    @Override
                    public void onNext(ShardingStructure shardingStructure) {
	                    // An error in the response body becomes an ApiException with code "1000",
	                    // so it takes the same path as a network failure.
	                    if (shardingStructure.hasError()) {
		                    onApiException(new ApiException(new Throwable(shardingStructure.getError().getMessage()), "1000"));
		                    return;
	                    }
                        List<ShardingStructure.RPCRoutes> rpcRoutes = shardingStructure.getResult();
                        if (rpcRoutes == null || rpcRoutes.size() <= 0) {
                            return;
                        }
                        // Shard IDs are bounded by the route count. With 4 routes, fid and tid may
                        // be 0 to 3, and 4 is rejected.
                        if (fid > rpcRoutes.size() - 1) {
                            onApiException(new ApiException(new Throwable("Invalid fromShardID"), "1000"));
                            return;
                        }
                        if (tid > rpcRoutes.size() - 1) {
                            onApiException(new ApiException(new Throwable("Invalid toShardID"), "1000"));
                            return;
                        }

                        // RPC endpoint of the sending shard
                        String shardUrl = null;
                        // The route is matched by its shard ID, not its list position. A list
                        // whose IDs have a gap can pass the size checks and still find no route.
                        for (ShardingStructure.RPCRoutes rpcRoute : rpcRoutes) {
                            if (rpcRoute.getShardID() == fid) {
                                shardUrl = rpcRoute.getHttp();
                                break;
                            }
                        }
                        if (shardUrl == null) {
                            onApiException(new ApiException(new Throwable("No handler exists for the input shardID"), "1000"));
                            return;
                        }
                        fetchNonceAndSend(from, keypairsBean, shardUrl, fid, tid);
                    }

                    @Override
                    public void onApiException(ApiException exception) {
                        super.onApiException(exception);
	                    handleError(exception, false);
                        // Closes the loading view opened in signAndSendTransfer.
                        dismissLoading();
                    }
                });
    }

    /**
     * Replaces rpcClient on each call, so the nonce read here and the later broadcast use the same
     * shard URL.
     */
    private void fetchNonceAndSend(String from, KeypairsBean keypairsBean, String rpcUrl, int fid, int tid) {
        rpcClient = new HarmonyRpcClient(rpcUrl);
        applyRxSchedulers(rpcClient.getTransactionCount(from))
                .subscribe(new ProgressSubscriber<HmyResponse>() {
                    @Override
                    public void onNext(HmyResponse hmyResponse) {
                        if (hmyResponse.hasError()) {
                            onApiException(new ApiException(new Throwable(hmyResponse.getError().getMessage()), "1000"));
                            return;
                        }
                        // The result is a hex quantity; for example "0x1a" gives a nonce of 26.
                        BigInteger nonce = Numeric.toBigInt(hmyResponse.getResult());
                        signAndBroadcastTransfer(keypairsBean, nonce, fid, tid);
                    }

                    @Override
                    public void onApiException(ApiException exception) {
                        super.onApiException(exception);
                        handleError(exception, false);
                        dismissLoading();
                    }
                });
    }

    private void signAndBroadcastTransfer(KeypairsBean keypairsBean, BigInteger nonce, int fid, int tid) {
        // The stored recipient is bech32 and is converted to hex before signing.
        String to = HarmonyAddress.bech32ToHex(transactionExtra.getTo());
        byte[] data = transactionExtra.getData().getBytes();
        // Native amount in wei: value "1.5" gives 1500000000000000000.
        BigDecimal cost = new BigDecimal(transactionExtra.getValue()).multiply(weiPerEtherDecimal);
        // Token transfers go to the contract with encoded call data and no native value
        if (!TextUtils.isEmpty(transactionExtra.getContractAddress())) {
            // The token amount uses the token's own decimals: value "2.5" with 6 decimals becomes
            // 2500000. The hex recipient is encoded into the call data.
            TokenTransfer tokenTransfer = new TokenTransfer(new BigDecimal(transactionExtra.getValue()).multiply(new BigDecimal(10).pow(transactionExtra.getDecimal())).toBigInteger(),
                    HarmonyAddress.bech32ToHex(transactionExtra.getTo()));
            cost = new BigDecimal(0);
            data = tokenTransfer.encodeData();
            // The contract address is used as given, without the bech32 conversion applied to the
            // recipient.
            to = transactionExtra.getContractAddress();
        }
        String gasLimit = transactionExtra.getGasLimit();
        // The gas price arrives in gwei: "30" becomes 30 × 10^9 = 30000000000 wei. The longValue
        // call below drops any fraction.
        BigDecimal gasPrice = new BigDecimal(transactionExtra.getGasPrice()).multiply(new BigDecimal(gweiFactor));
        // fid and tid fill the source and destination shard fields of the transaction.
        Transaction2 transaction = new Transaction2(nonce, to, fid, tid, cost.toBigInteger(),
                Long.parseLong(gasLimit), BigInteger.valueOf(gasPrice.longValue()), data);
        Credentials credentials = Credentials.create(keypairsBean.getPrivateKey());
        // Signed with chain ID 1.
        transaction.sign(1, credentials);

        // Sent as a 0x-prefixed hex string through the same client that supplied the nonce.
        applyRxSchedulers(rpcClient.sendRawTransaction(Numeric.toHexString(transaction.getSignedRaw())))
                .subscribe(new ProgressSubscriber<HmyResponse>() {
                    @Override
                    public void onNext(HmyResponse hmyResponse) {
                        // A node-side error goes to onError, so the success steps below are
                        // skipped.
                        if (hmyResponse.hasError()) {
                            onError(new Throwable(new Throwable(hmyResponse.getError().getMessage())));
                            return;
                        }
                        dismissLoading();
                        // Timestamp in whole seconds since the epoch.
                        String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
                        transactionExtra.setTimeStamp(timeStamp);
                        // Stores the from/to pair with the type value 1001 before the view is
                        // updated.
                        getNodeConfig().saveTransferRecord(transactionExtra.getFrom(), transactionExtra.getTo(), 1001);
                        // Each view call is guarded separately. A detached view simply misses the
                        // updates, while the transfer record above is still saved.
                        if (isViewAttached()) {
                            getView().openTransferSuccessActivity(transactionExtra);
                        }

                        if (isViewAttached()) {
                            getView().returnSignHashValue();
                        }
                    }

                    @Override
                    public void onApiException(ApiException exception) {
                        super.onApiException(exception);
                        handleError(exception, false);
                        dismissLoading();
                    }
                });

    }
}
