/*
 * Handles WalletConnect requests for the view: personal-message signatures, Ethereum transactions
 * and order objects. Message and transaction signing first unlock the keystore with the password
 * through KeypairUtils, then use the private key from the resulting KeypairsBean. For a
 * transaction, the nonce comes from the request or the node's pending count, and gas comes from
 * the request or from node queries zipped into one pair. The signed transaction is then sent
 * through TransactionSender, and results and failures go back to the view.
 */
package com.melnetix.module.main.ui.activity.walletconnect

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import blockchain.config.BlockChainRegistry
import app.remote.api.WalletApi
import app.wallet.core.common.http.exception.ApiException
import com.melnetix.module.common.http.rx.RxSchedulers
import codec.hex.HexUtils
import com.melnetix.module.common.base.WalletPresenter
import com.melnetix.module.common.bean.EthHexAndNonce
import com.melnetix.module.common.bean.configs.KeypairsBean
import com.melnetix.module.common.bean.eth.PersonalMessage
import com.melnetix.module.common.bean.eth.TypeConverter
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign
import com.melnetix.module.common.configs.plugins.PluginProvider
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract
import com.melnetix.module.common.http.subsciber.BaseSubscriber
import com.melnetix.module.common.http.subsciber.ProgressSubscriber
import com.melnetix.module.common.utils.web3.TransactionSender
import com.melnetix.module.common.widgets.wallet.KeypairUtils
import com.ixdarex.walletconnect.models.binance.WCBinanceOrder
import com.ixdarex.walletconnect.models.binance.WCBinanceTradeOrder
import com.ixdarex.walletconnect.models.binance.WCBinanceTransferOrder
import com.ixdarex.walletconnect.models.ethereum.WCEthereumTransaction
import java.io.IOException
import java.math.BigInteger
import javax.inject.Inject
import org.spongycastle.util.encoders.Hex
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.protocol.Web3j
import org.web3j.protocol.Web3jFactory
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthGetTransactionCount
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert
import org.web3j.utils.Numeric
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

class WalletConnectPresenter<V : WalletConnectContract.View2> @Inject constructor(
    context: Context,
    api: WalletApi,
    pluginProvider: PluginProvider
) :
    WalletPresenter<V>(context, api, pluginProvider), WalletConnectContract.Presenter<V> {

    override fun signHash(
        keyStore: String,
        password: String,
        message: String,
        address: String
    ) {

        // Signing waits in onNext until the keystore has been unlocked; a failure to unlock ends
        // in onError, which also shows a toast.
        KeypairUtils.importKeystore(keyStore, password)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ProgressSubscriber<KeypairsBean>() {
                override fun onNext(t: KeypairsBean) {
                    // Sign.signMessage hashes the prefixed bytes with Keccak-256 before signing,
                    // so this is a signature over the header-wrapped message, not the raw one.
                    val sign = Sign.signMessage(
                        buildEthSignedMessage(PersonalMessage(message, true)),
                        Credentials.create(t.privateKey).ecKeyPair
                    )
                    // r and s are 32 bytes each and v is one byte, so the joined hex is 130
                    // characters for a 65-byte signature in r, s, v order.
                    val byteR = Hex.toHexString(sign.r)
                    val byteS = Hex.toHexString(sign.s)
                    val byteV = Hex.toHexString(byteArrayOf(sign.v))
                    view.setSign(TypeConverter.toJsonHex(byteR + byteS + byteV))
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    handleErrorWithToast(e)
                }
            })

    }

    // Header, then the message length in decimal, then the message bytes
    private fun buildEthSignedMessage(message: PersonalMessage): ByteArray {
        val prefix = ("\u0019Ethereum Signed Message:\n").toByteArray()
        // The length part counts bytes of the message data, written as decimal text, so a 12-byte
        // message gets the two bytes of "12".
        val size = message.dataFromMessageAsBytes.size
        val lengthString = size.toString()
        val lengthBuffer = lengthString.toByteArray()
        val msgBuffer = message.dataFromMessageAsBytes
        val output = ByteArray(prefix.size + lengthBuffer.size + msgBuffer.size)
        System.arraycopy(prefix, 0, output, 0, prefix.size)
        System.arraycopy(lengthBuffer, 0, output, prefix.size, lengthBuffer.size)
        System.arraycopy(msgBuffer, 0, output, prefix.size + lengthBuffer.size, msgBuffer.size)
        return output
    }

    override fun signEthTransaction(
        wallet: BaseWalletAbstract,
        transaction: WCEthereumTransaction,
        passWord: String,
        address: String,
        chainId: Long
    ) {
        // When the view is detached nothing runs and no callback fires.
        if (isViewAttached()) {
            val keypairs = wallet.keypairs
            KeypairUtils.importKeystore(keypairs.keystore, passWord)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(object : ProgressSubscriber<KeypairsBean>(context) {
                    override fun onNext(keypairsBean: KeypairsBean) {
                        // The RPC endpoint comes from the registry entry for the wallet's
                        // blockchain and its active wallet type, so wallets on different chains
                        // reach different nodes.
                        val bean = BlockChainRegistry.getInstance().findByChainName(
                            wallet.blockchain
                        )
                        val point = getPoint(bean.activeWalletType)
                        val url = point.url
                        val httpService = HttpService(url, buildWeb3HttpClient(), false)
                        val web3j = Web3jFactory.build(httpService)
                        //直接签名 + 估算
                        if (TextUtils.isEmpty(transaction.nonce)) {
                            // A missing nonce is read with the PENDING tag, so this sender's
                            // transactions still waiting in the pool are counted and their nonces
                            // are not reused.
                            web3j.ethGetTransactionCount(
                                transaction.from, DefaultBlockParameterName.PENDING
                            ).observable().compose(RxSchedulers.applySchedulers())
                                .subscribe(object : BaseSubscriber<EthGetTransactionCount>() {

                                    override fun onNext(ethGetTransactionCount: EthGetTransactionCount?) {
                                        //不传nonce 需要自己计算nonce 后续逻辑保持一致
                                        val bigIntegerNonce = ethGetTransactionCount?.transactionCount

                                        // The value handed on under this name is the unlocked
                                        // private key, which estimateGasAndSend uses to build the
                                        // signing credentials.
                                        val password = keypairsBean.privateKey
                                        estimateGasAndSend(
                                            web3j,
                                            password,
                                            transaction,
                                            bigIntegerNonce,
                                            chainId
                                        )
                                    }

                                    // A failed nonce lookup is reported to the view and stops the
                                    // flow; no gas query or send follows.
                                    override fun onError(e: ApiException?) {
                                        handleError(e, false)
                                        view.returnEthSignHashFailed(e?.message)
                                    }
                                })
                        } else {
                            // A supplied nonce is decoded as a hex quantity, then passed through a
                            // decimal string and a wei-to-wei conversion that leaves it unchanged:
                            // 0x1a becomes 26.
                            val Hex = Numeric.decodeQuantity(transaction.nonce).toString()
                            val myBIGValue = Convert.fromWei(Hex, Convert.Unit.WEI)
                            val nonce = myBIGValue.toBigInteger()

                            val password = keypairsBean.privateKey
                            //直接构建交易
                            estimateGasAndSend(web3j, password, transaction, nonce, chainId)
                        }
                    }

                    // An unlock failure goes only to handleError; unlike the later stages, it
                    // sends no returnEthSignHashFailed to the view.
                    override fun onError(e: ApiException) {
                        super.onError(e)
                        handleError(e, false)
                    }
                })
        }

    }

    /**
     * Resolves gas price and gas limit into one pair, then signs and sends the transaction and
     * reports its hash and nonce; nothing runs until the final subscribe.
     */
    private fun estimateGasAndSend(
        web3j: Web3j,
        privateKey: String,
        transaction: WCEthereumTransaction,
        nonce: BigInteger?,
        chainId: Long
    ) {
        val gasObservable: Observable<Pair<BigInteger, BigInteger>>

        // The node is skipped only when both gas price and gas are present; if either is missing,
        // both values come from the node.
        if (!TextUtils.isEmpty(transaction.gasPrice) && !TextUtils.isEmpty(transaction.gas)) {
            gasObservable = Observable.zip(

                    Observable.just(transaction.gasPrice),
                    Observable.just(transaction.gas),
                    GasParamsZipper()
                )
            } else {
                val ethGasPrice = web3j.ethGasPrice().observable()
                var bigValue = BigInteger.ZERO
                // The estimate needs the value in wei: a hex quantity such as 0x64 decodes to 100,
                // and an absent value is estimated as zero.
                if (!TextUtils.isEmpty(transaction.value)) {
                    val Hex = Numeric.decodeQuantity(transaction.value).toString()
                    val myBIGValue = Convert.fromWei(Hex, Convert.Unit.WEI)
                    bigValue = myBIGValue.toBigInteger()
                }

                // This call object only feeds eth_estimateGas, so its nonce, gas price and gas
                // limit are zero, while from, to, value and data come from the request.
                val transaction2 = Transaction(
                    transaction.from,
                    BigInteger("0"),
                    BigInteger("0"),
                    BigInteger("0"),
                    transaction.to,
                    bigValue,
                    transaction.data
                )
                val ethEstimateGas = web3j.ethEstimateGas(transaction2).observable()
                val ethGas = web3j.ethEstimateGas(transaction2)

                // zip emits one pair once both node replies arrive; an error from either query
                // ends the chain in onError.
                gasObservable = Observable.zip(ethGasPrice, ethEstimateGas, GasPriceZipper())

            }
            // The observeOn(Schedulers.io()) moves the map step, which signs and sends, off the
            // main thread; the later observeOn brings delivery back to the main thread for the
            // view.
            gasObservable.compose(RxSchedulers.applySchedulers())
                .observeOn(Schedulers.io())
                .map(object : Func1<Pair<BigInteger, BigInteger>, EthHexAndNonce> {
                    override fun call(gasStrategy: Pair<BigInteger, BigInteger>): EthHexAndNonce {

                        try {
                            val sender = TransactionSender(
                                web3j,
                                Credentials.create(privateKey),
                                chainId
                            )
                            var value = BigInteger.ZERO
                            // Here the value is parsed again: strings HexUtils.isValidHexString
                            // accepts go through Numeric.toBigInt, others through the decimal
                            // BigInteger constructor, which throws NumberFormatException on
                            // non-numeric text.
                            if (!TextUtils.isEmpty(transaction.value)) {
                                value =
                                    if (HexUtils.isValidHexString(transaction.value)) {
                                        Numeric.toBigInt(transaction.value)
                                    } else {
                                        BigInteger(transaction.value)
                                    }
                            }
                            // Argument order is nonce, gas price, gas limit, to, value, data, so
                            // the pair's first element is the price and its second the limit;
                            // empty data becomes "".
                            val txn = sender.signAndSend(
                                RawTransaction.createTransaction(
                                    nonce,
                                    gasStrategy.first,
                                    gasStrategy.second,
                                    transaction.to,
                                    value,
                                    if (TextUtils.isEmpty(transaction.data)) "" else transaction.data
                                )
                            )

                            // A JSON-RPC error reply becomes an IOException carrying the node's
                            // message, so it fails the stream instead of yielding a hash.
                            if (txn.hasError()) throw IOException(txn.error.message)
                            // The nonce is reported as a decimal string, so a nonce of 0x1a comes
                            // back as 26.
                            return EthHexAndNonce(
                                txn.transactionHash,
                                nonce!!.toString()
                            )
                        } catch (e: IOException) {
                            throw IOException(e)
                        }
                    }
                })
                .compose(view.bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressSubscriber<EthHexAndNonce>(context) {
                    override fun onNext(t: EthHexAndNonce) {
                        view.returnEthSignHashValue(t)
                    }

                    override fun onError(e: ApiException) {
                        super.onError(e)
                        handleError(e, false)
                        view.returnEthSignHashFailed(e.message)
                    }
                })

        }


        /**
         * Maps the first order message into a ZalraLixTxSign. Nothing is signed here; the view
         * gets the object along with requestId so it can match the reply.
         */
        override fun <T : Any?> signBnbOrder(
            from: String,
            order: WCBinanceOrder<T>,
            requestId: String
        ) {
            val zalraLixTxSign = ZalraLixTxSign();
            zalraLixTxSign.setAccount_number(order.accountNumber);
            zalraLixTxSign.setChain_id(order.chainId);
            zalraLixTxSign.setData(order.data);
            zalraLixTxSign.setMemo(order.memo);
            // Sequence is parsed as an Int and turned back into text, so 007 becomes 7, while
            // non-integer text throws NumberFormatException out of this method.
            zalraLixTxSign.setSequence(Integer.parseInt(order.sequence).toString());
            zalraLixTxSign.setSource(Integer.parseInt(order.source));
            val msg = order.msgs
            // Only the first message is used; a null list throws from !!, and an empty one throws
            // on get(0).
            val msgs = msg!!.get(0)
            zalraLixTxSign.setMsg(msgs)
            zalraLixTxSign.setFrom(from);
            // A trade message gives NewOrderMsg and a transfer gives MsgSend, while every other
            // message type, not only cancels, gives CancelOrderMsg.
            if (msgs is WCBinanceTradeOrder.Message) {
                zalraLixTxSign.setType("NewOrderMsg");
            } else if (msgs is WCBinanceTransferOrder.Message) {
                zalraLixTxSign.setType("MsgSend");
            } else {
                zalraLixTxSign.setType("CancelOrderMsg");
            }
            view.returnBnbWalletConnectTransaction(zalraLixTxSign, requestId);
        }
    }
