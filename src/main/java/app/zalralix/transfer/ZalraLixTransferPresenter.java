/*
 * Signs web3j transactions for the active Heco wallet and either broadcasts them or only signs
 * them. signAndSendTransfer decrypts the keystore with the password. When the extra is
 * isGoSuccess, broadcastTransfer signs and sends through TransactionSender and pairs the result
 * with the current block number; otherwise a raw transaction is signed locally and the view is
 * told. The isLatest flag picks the LATEST or PENDING block tag for nonce lookups on both paths.
 * signZalraLixTransaction instead hands a sign request to the plugin for the active wallet's
 * blockchain.
 */
package app.zalralix.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.token.heco.HecoChainConfig;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionAndNonce;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import org.web3j.crypto.RawTransaction;
import com.melnetix.module.common.utils.web3.TransactionSender;
import com.melnetix.module.common.utils.web3.TransactionSigner;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import rx.Subscriber;
import rx.functions.Func2;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthBlockNumber;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

public class ZalraLixTransferPresenter<V extends ZalraLixTransferContract.TransferView>
		extends WalletPresenter<V>
		implements ZalraLixTransferContract.TransferPresenter<V> {

	@Inject
	public ZalraLixTransferPresenter(Context context,
	                           WalletApi walletApi,
	                           PluginProvider plugins) {
		super(context, walletApi, plugins);
	}

	/**
	 * zip waits for one item from each source. The send observable emits only when a hash comes
	 * back, and the block-number call turns any error into null so that it cannot fail the zip.
	 */
	private void broadcastTransfer(final TransactionExtra extra, final String privateKey, final boolean isLatest) {
		// Send the signed transaction and pair the result with the current block number
		applyRxSchedulers(rx.Observable.zip(rx.Observable.create(new rx.Observable.OnSubscribe<TransactionAndNonce>() {
			@Override
			public void call(Subscriber<? super TransactionAndNonce> subscriber) {
				try {
					int decimal = extra.getDecimal();
					// Amounts for the chain's own symbol (case-insensitive match) use 18 decimals,
					// and others use the extra's decimal; value "1.5" at 18 gives
					// 1500000000000000000.
					int tokenDecimal = extra.getAlias().equalsIgnoreCase(HecoChainConfig.getSymbol()) ? 18 : decimal;
					// The gas price goes from gwei to a wei string ("5" becomes "5000000000"). A
					// non-empty nonce on the extra overrides the node lookup.
					TransactionAndNonce sendTransactionRsp = createSignedTransaction(getWeb3jSeven(),
							extra.getFrom(),
							privateKey,
							extra.getContractAddress(),
							extra.getTo(),
							new BigDecimal(extra.getValue()).multiply(BigDecimal.TEN.pow(tokenDecimal)).toBigInteger(),
							Convert.toWei(new BigDecimal(extra.getGasPrice()), Convert.Unit.GWEI).toString(),
							extra.getGasLimit(),
							extra.getData(),
							extra.getNonce(),
							isLatest);
					EthSendTransaction ethSendTransaction = sendTransactionRsp.getEthSendTransaction();
					// With no send response nothing is emitted, so zip produces no result and no
					// success is recorded.
					if (ethSendTransaction != null) {
						// An empty hash means the node did not accept the transaction, and its
						// error message becomes the stream error.
						if (TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
							subscriber.onError(new Exception(ethSendTransaction.getError().getMessage()));
						} else {
							subscriber.onNext(sendTransactionRsp);
						}
					}
					subscriber.onCompleted();
				} catch (Exception e) {
					subscriber.onError(e);
				}
			}
		}), getWeb3jSeven().ethBlockNumber().observable().onErrorReturn(throwable -> null), new Func2<TransactionAndNonce, EthBlockNumber, TransactionExtra>() {
			@Override
			public TransactionExtra call(TransactionAndNonce transactionAndNonce, EthBlockNumber ethBlockNumber) {
				EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
				if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
					if (ethBlockNumber != null) {
						// The block number is stored only when the lookup succeeded.
						getNodeConfig().setBlockNumber(ethBlockNumber.getBlockNumber().toString());
					}
					extra.setHash(ethSendTransaction.getTransactionHash());
					// Timestamp in seconds since the epoch.
					String timeStamp = Long.toString(new Date().getTime() / 1000);
					extra.setTimeStamp(timeStamp);
					return extra;
				}
				return null;
			}
		})).subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
					@Override
					public void onApiException(ApiException exception) {
						super.onApiException(exception);
						handleErrorWithToast(exception);
					}

					@Override
					public void onNext(TransactionExtra transactionExtra) {
						if (transactionExtra != null) {
							// Stores the from/to pair with the type value 1008 before the success
							// screen opens.
							getNodeConfig().saveTransferRecord(extra.getFrom(), extra.getTo(), 1008);
							if (isViewAttached()) {
								getView().openTransferSuccessActivity(transactionExtra);
							}
						}
					}
				});
	}

	/**
	 * Returns without feedback when there is no extra or the view has gone. Otherwise it first
	 * decrypts the active Heco wallet's keystore with pwd.
	 */
	@Override
	public void signAndSendTransfer(final TransactionExtra extra, String pwd, final boolean isLatest) {
		if (extra == null || !isViewAttached()) {
			return;
		}
		applyRxSchedulers(KeypairUtils.importKeystore(getActiveHecoWallet().getKeystore(), pwd))
				.subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
					@Override
					public void onApiException(ApiException exception) {
						super.onApiException(exception);
						handleError(exception, false);
					}

					@Override
					public void onNext(KeypairsBean keypairsBean) {
						// isGoSuccess chooses between signing and broadcasting, or signing only.
						if (extra.isGoSuccess()) {
							broadcastTransfer(extra, keypairsBean.getPrivateKey(), isLatest);
						}else {
							// Only sign the transaction without broadcasting it
							applyRxSchedulers(rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
								@Override
								public void call(Subscriber<? super String> subscriber) {
									try {
										// The sign-only path always reads the nonce from the node.
										// It scales the value the same way as the broadcast path
										// and encodes a transfer call when a contract is given.
										int tokenDecimal = extra.getAlias().equalsIgnoreCase(HecoChainConfig.getSymbol()) ? 18 : extra.getDecimal();
										BigInteger amount = new BigDecimal(extra.getValue()).multiply(BigDecimal.TEN.pow(tokenDecimal)).toBigInteger();
										boolean isToken = !TextUtils.isEmpty(extra.getContractAddress());
										String txData = isToken ? FunctionEncoder.encode(new Function("transfer",
												Arrays.<Type>asList(new Address(extra.getTo()), new Uint256(amount)),
												Collections.<TypeReference<?>>emptyList())) : extra.getData();
										// In the token branch the transaction goes to the contract
										// with zero native value, and the amount travels inside
										// the call data. The plain branch sends amount to the
										// recipient with the extra's own data.
										byte[] signForm = TransactionSigner.signMessage(
												RawTransaction.createTransaction(
														fetchTransactionCount(getWeb3jSeven(), extra.getFrom(), isLatest),
														Convert.toWei(new BigDecimal(extra.getGasPrice()), Convert.Unit.GWEI).toBigInteger(),
														new BigDecimal(extra.getGasLimit()).toBigInteger(),
														isToken ? extra.getContractAddress() : extra.getTo(),
														isToken ? BigInteger.ZERO : amount,
														txData),
												HecoChainConfig.getAddressBits(),
												Credentials.create(keypairsBean.getPrivateKey()));
										// The signed bytes become a 0x-prefixed hex string for the
										// subscriber.
										String sign = Numeric.toHexString(signForm);
										subscriber.onNext(sign);
										subscriber.onCompleted();
									} catch (IOException e) {
										subscriber.onError(e);
									}
								}
							})).subscribe(new ProgressSubscriber<String>(getContext()) {
								@Override
								public void onApiException(ApiException exception) {
									super.onApiException(exception);
									handleError(exception, false);
								}

								@Override
								public void onNext(String s) {
									if (isViewAttached()) {
										getView().returnSignHashValue();
									}
								}
							});
						}
					}
				});
	}

	/**
	 * Reads eth_getTransactionCount for the address. LATEST counts only mined transactions, while
	 * PENDING also counts those still waiting in the node's pool, so back-to-back sends need
	 * PENDING to avoid reusing a nonce.
	 */
	private BigInteger fetchTransactionCount(Web3j web3j, String fromAddress, boolean isLatest) throws IOException {
		EthGetTransactionCount ethGetTransactionCount = web3j.ethGetTransactionCount(
				fromAddress, isLatest ? DefaultBlockParameterName.LATEST : DefaultBlockParameterName.PENDING).send();
		return ethGetTransactionCount.getTransactionCount();
	}

	/**
	 * Builds, signs and sends one transaction and returns the node response with the nonce used. A
	 * non-empty txJsonNonce must be a decimal integer string, so "12" gives nonce 12; otherwise
	 * the nonce is read from the node.
	 */
	private TransactionAndNonce createSignedTransaction(Web3j web3j, String fromAddress, String privateKey, String contractAddress,
	                                                    String toAddress,
	                                                    BigInteger amount,
	                                                    String gasPrice,
	                                                    String gasLimit,
	                                                    String data,
	                                                    String txJsonNonce,
	                                                    boolean isLatest) throws IOException {
		Credentials credentials = Credentials.create(privateKey);
		TransactionSender transactionSender = new TransactionSender(web3j, credentials, HecoChainConfig.getAddressBits(), 100, 15 * 1000L);
		EthSendTransaction response = null;
		BigInteger nonce;
		if (TextUtils.isEmpty(txJsonNonce)) {
			nonce = fetchTransactionCount(web3j, fromAddress, isLatest);
		} else {
			nonce = new BigInteger(txJsonNonce);
		}
		// Without a contract this is a native transfer of amount to toAddress, and empty or null
		// data is sent as an empty string.
		if (TextUtils.isEmpty(contractAddress)) {
			RawTransaction rawTransaction = RawTransaction.createTransaction(
					nonce,
					new BigDecimal(gasPrice).toBigInteger(),
					new BigDecimal(gasLimit).toBigInteger(),
					toAddress, amount, TextUtils.isEmpty(data) ? "" : data);
			response = transactionSender.signAndSend(rawTransaction);
		} else {
			// Token transfer: call the contract's transfer(address, uint256)
			Function function = new Function("transfer",
					Arrays.<Type>asList(new Address(toAddress), new Uint256(amount)),
					Collections.<TypeReference<?>>emptyList());
			// The encoded call carries the recipient and the amount; the transaction itself goes
			// to contractAddress with zero native value.
			String ethData = FunctionEncoder.encode(function);
			RawTransaction rawTransaction = RawTransaction.createTransaction(
					nonce,
					new BigDecimal(gasPrice).toBigInteger(),
					new BigDecimal(gasLimit).toBigInteger(),
					contractAddress,
					BigInteger.ZERO, ethData);
			// A failure here is logged and passed on to the caller.
			try {
				response = transactionSender.signAndSend(rawTransaction);
			} catch (Exception e) {
				Log.e("error", e.getLocalizedMessage());
				throw new IOException(e);
			}
		}
		// The nonce is returned as a decimal string.
		TransactionAndNonce transactionAndNonce = new TransactionAndNonce(response, nonce.toString());
		return transactionAndNonce;
	}

	/**
	 * The sign request goes through the plugin selected by the active wallet's blockchain, with
	 * the wallet keystore and pwd passed as parameters. A plugin error shows a toast and closes
	 * the loading view.
	 */
	@Override
	public void signZalraLixTransaction(ZalraLixTxSign zalraLixTxSign, String pwd) {
		BaseWalletAbstract baseWalletAbstract = getActiveWalletAbstract();
		PluginApi pluginApi = getPluginConfig().getPlugin(baseWalletAbstract.getBlockchain());
		showLoadingView();
		// The loading view opened just above is closed again when there is nothing to sign or the
		// view has gone.
		if (zalraLixTxSign == null || !isViewAttached()) {
			dismissLoading();
			return;
		}
		pluginApi.signTransaction(JsParams.buildZalraLixSignParams(zalraLixTxSign, zalraLixTxSign.getFrom(), baseWalletAbstract.getKeypairs().getKeystore(), pwd), new ZalraLixSignTxCallBack() {
			@Override
			public void errorException(ApiException exception) {
				handleErrorWithToast(exception);
				dismissLoading();
			}

			@Override
			public void signTxCallBack(String signTxBean) {

			}
		});
	}
}
