/*
 * Sends a transfer from the active NEO wallet. There are two entry points, and both are skipped
 * while the view is detached. Each one decrypts the wallet keystore with the password, does that
 * work through io_main and ties it to the view's lifecycle. It then picks a native-asset or NEP-5
 * send by the token name. Each send makes a NeoAPI against the node from dataManager.getPoint(1)
 * and reports through its callback. sendTransaction passes a filled NeoTransactionRecord to the
 * success screen, while transferWithKeystore passes null. Failures go to onSendTokenError, and
 * restore errors go to handleError.
 */
package app.neo.transfer

import android.content.Context
import com.melnetix.module.common.base.WalletPresenter
import com.melnetix.module.common.bean.TransactionExtra
import com.melnetix.module.common.data.db.model.TokenMarketBean
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord
import com.melnetix.module.common.http.subsciber.ProgressSubscriber
import com.melnetix.module.common.neoutils.NeoWalletHelper
import com.melnetix.module.common.neoutils.api.NeoAPI
import com.melnetix.module.common.configs.plugins.PluginProvider
import app.remote.api.WalletApi
import app.wallet.core.common.http.exception.ApiException
import com.melnetix.module.common.http.rx.RxSchedulers
import java.util.Date
import javax.inject.Inject
import neoutils.Wallet

class NeoTransferPresenter<V : NeoTransferContracts.NeoTransferView> @Inject
constructor(context: Context, apiService: WalletApi, pluginProvider: PluginProvider) : WalletPresenter<V>(context, apiService, pluginProvider), NeoTransferContracts.NeoTransferPresenter<V> {


    // Does nothing when transferInfo is null or the view is detached. Once past those checks,
    // activeNeoWallet must be non-null, because it is force-unwrapped.
    override fun sendTransaction(transferInfo: TransactionExtra?, walletPass: String, marketBean: TokenMarketBean) {
        transferInfo?.let {
            if (isViewAttached) {
                val activeWallet = activeNeoWallet

                // The keystore is decrypted with walletPass to get a signing Wallet. io_main moves
                // that work off the main thread and delivers onNext on it, so the view calls below
                // run on the main thread.
                NeoWalletHelper.restoreNeoWalletToPrivateKeyGetWallet(
                        activeWallet!!.keystore, walletPass)
                        .compose(RxSchedulers.io_main())
                        .compose(view.bindLifecycle())
                        .subscribe(object : ProgressSubscriber<Wallet>(context) {
                            override fun onNext(wallet: Wallet) {
                            // NEO and GAS are native assets; any other token is sent as NEP-5
                            if(transferInfo.alias.equals("NEO") || transferInfo.alias.equals("GAS")) {
                                    sendNativeTransfer(wallet, transferInfo)
                                } else {
                                    sendNep5Transfer(wallet, transferInfo, marketBean)
                                }
                            }

                            // ProgressSubscriber's own error handling runs first, then the
                            // presenter's handleError with false.
                            override fun onError(ex: ApiException) {
                                super.onError(ex)
                                handleError(ex, false)
                            }
                        })

            }
        }

    }

    private fun sendNativeTransfer(wallet: Wallet, transferInfo: TransactionExtra) {
        // A new NeoAPI client is built for each send, against whatever node getPoint(1) returns at
        // that moment.
        val rpcNode = dataManager.getPoint(1)
        val api = NeoAPI(rpcNode.url)
        // The caller has already limited the alias to NEO or GAS. Any other value gives null, and
        // the let below then sends nothing and gives the view no callback.
        val assetType =
                if(transferInfo.alias.equals("NEO")) NeoAPI.Asset.NEO
                else if(transferInfo.alias.equals("GAS")) NeoAPI.Asset.GAS
                else null

        assetType?.let { asset ->
            api.sendNativeAssetTransaction(wallet, asset, transferInfo.value.toDouble(),
                    transferInfo.to, null) { (success, _) ->
                if(success == true) {
                    // Epoch milliseconds are divided by 1000 to give seconds. For example,
                    // 12345678 ms is stored as "12345".
                    transferInfo.timeStamp =
                            (Date().getTime() / 1000).toString()
                    // The caller's transferInfo is changed in place, so its from and to stay
                    // lowercased after this call.
                    transferInfo.from = transferInfo.from.toLowerCase()
                    transferInfo.to = transferInfo.to.toLowerCase()

                    // The record copies the display fields from transferInfo. Its from and to end
                    // up lowercase because transferInfo was lowercased just above.
                    val record = NeoTransactionRecord()
                    record.timestamp = transferInfo.timeStamp
                    record.from = transferInfo.from.toLowerCase()
                    record.to = transferInfo.to.toLowerCase()
                    record.alias = transferInfo.alias
                    record.contractAddress = transferInfo.contractAddress
                    record.data = transferInfo.data
                    record.to = transferInfo.to
                    record.toContactImg = transferInfo.toContactImg
                    record.toHeadeImg = transferInfo.toHeadeImg
                    record.toName = transferInfo.toName
                    record.from = transferInfo.from
                    record.fromContactImg = transferInfo.fromContactImg
                    record.fromHeadImg = transferInfo.fromHeadImg
                    record.fromName = transferInfo.fromName
                    record.value = transferInfo.value
                    dataManager.existsWallet(transferInfo.from, transferInfo.to, 2)
                    // The success screen gets the record built here. The keystore path passes null
                    // instead.
                    view.openTransferSuccessActivity(record)
                } else {
                    view.onSendTokenError()
                }
            }
        }
    }

    // The sender address comes from the decrypted wallet, while the record below shows
    // transferInfo.from. The contract address selects the token, and marketBean.decimals tells the
    // API how to scale the amount.
    private fun sendNep5Transfer(wallet: Wallet, transferInfo: TransactionExtra, marketBean: TokenMarketBean) {
        val rpcNode = dataManager.getPoint(1)
        val api = NeoAPI(rpcNode.url)
        api.sendNEP5Token(wallet, transferInfo.contractAddress, wallet.address, transferInfo.to,
                transferInfo.value.toDouble(), marketBean.decimals) { (success, _) ->
            if(success == true) {
                // This success handling matches sendNativeTransfer: a seconds timestamp,
                // lowercased addresses, the same record fields and the same view callback.
                transferInfo.timeStamp =
                        (Date().getTime() / 1000).toString()
                transferInfo.from = transferInfo.from.toLowerCase()
                transferInfo.to = transferInfo.to.toLowerCase()

                val record = NeoTransactionRecord()
                record.timestamp = transferInfo.timeStamp
                record.from = transferInfo.from.toLowerCase()
                record.to = transferInfo.to.toLowerCase()
                record.alias = transferInfo.alias
                record.contractAddress = transferInfo.contractAddress
                record.data = transferInfo.data
                record.to = transferInfo.to
                record.toContactImg = transferInfo.toContactImg
                record.toHeadeImg = transferInfo.toHeadeImg
                record.toName = transferInfo.toName
                record.from = transferInfo.from
                record.fromContactImg = transferInfo.fromContactImg
                record.fromHeadImg = transferInfo.fromHeadImg
                record.fromName = transferInfo.fromName
                record.value = transferInfo.value
                dataManager.existsWallet(transferInfo.from, transferInfo.to, 2)
                view.openTransferSuccessActivity(record)
            } else {
                view.onSendTokenError()
            }
        }
    }

    // This is the native send for transferWithKeystore. It takes plain strings and builds no
    // record. On success it opens the success screen with null and passes the wallet's own address
    // to existsWallet.
    private fun sendNativeAsset(wallet: Wallet, tokenToSend: String, amount: String, toAddress: String) {
        val rpcNode = dataManager.getPoint(1)
        val api = NeoAPI(rpcNode.url)
        val assetType =
                if(tokenToSend.equals("NEO")) NeoAPI.Asset.NEO
                else if(tokenToSend.equals("GAS")) NeoAPI.Asset.GAS
                else null

        // A token other than NEO or GAS makes assetType null, and nothing is sent or reported.
        // transferWithKeystore only calls this for those two names.
        assetType?.let { asset ->
            api.sendNativeAssetTransaction(wallet, asset, amount.toDouble(),
                    toAddress, null) { (success, _) ->
                if(success == true) {
                    dataManager.existsWallet(wallet.address, toAddress, 2)
                    view.openTransferSuccessActivity(null)
                } else {
                    view.onSendTokenError()
                }
            }
        }
    }

    // tokenToSend holds the NEP-5 contract address here, because transferWithKeystore passes
    // contractAddress in that position.
    private fun sendNep5Token(wallet: Wallet, tokenToSend: String, amount: String, toAddress: String, decimals: Int) {
        val rpcNode = dataManager.getPoint(1)
        val api = NeoAPI(rpcNode.url)
        api.sendNEP5Token(wallet, tokenToSend, wallet.address, toAddress,
                amount.toDouble(), decimals) { (success, _) ->
            if(success == true) {
                dataManager.existsWallet(wallet.address, toAddress, 2)
                view.openTransferSuccessActivity(null)
            } else {
                view.onSendTokenError()
            }
        }
    }

    // This is the string-based entry point. Unlike sendTransaction, it quietly does nothing when
    // there is no active wallet instead of force-unwrapping.
    fun transferWithKeystore(walletPass: String, tokenToSend: String, amount: String, toAddress: String,
                                     contractAddress: String, decimals: Int) {

        if (isViewAttached) {
            val activeWallet = activeNeoWallet

            activeWallet?.let {
                NeoWalletHelper.restoreNeoWalletToPrivateKeyGetWallet(
                        activeWallet.keystore, walletPass)
                        .compose(RxSchedulers.io_main())
                        .compose(view.bindLifecycle())
                        .subscribe(object : ProgressSubscriber<Wallet>(context) {
                            override fun onNext(wallet: Wallet) {
                                // NEO and GAS are native assets; any other token is sent as NEP-5
                                if(tokenToSend == "NEO" || tokenToSend == "GAS") {
                                    sendNativeAsset(wallet, tokenToSend, amount, toAddress)
                                } else {
                                    sendNep5Token(wallet, contractAddress, amount, toAddress, decimals)
                                }
                            }

                            override fun onError(ex: ApiException) {
                                super.onError(ex)
                                handleError(ex, false)
                            }
                        })
            }
        }

    }
}
