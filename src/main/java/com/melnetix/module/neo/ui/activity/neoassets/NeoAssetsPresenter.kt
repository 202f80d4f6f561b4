/*
 * Presenter for the NEO asset screen. It fetches the active wallet's account assets as a JSON
 * string, parses it into NeoAccountAssets and passes that to the view. It also reads one page of
 * locally stored transactions for a token and copies each into a display record. The copy rewrites
 * "claim" targets and fills names and images from the active NEO wallet and from other stored NEO
 * wallets.
 */
package com.melnetix.module.neo.ui.activity.neoassets

import android.content.Context
import android.text.TextUtils
import app.remote.api.WalletApi
import app.wallet.core.common.http.exception.ApiException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnetix.module.common.base.WalletPresenter
import com.melnetix.module.common.bean.neo.NeoAccountAssets
import com.melnetix.module.common.configs.plugins.PluginProvider
import com.melnetix.module.common.data.db.model.TokenMarketBean
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean
import com.melnetix.module.common.http.subsciber.BaseSubscriber
import javax.inject.Inject

class NeoAssetsPresenter<V : NeoAssetDetailContract.View>
@Inject constructor(context: Context, walletApi: WalletApi, pluginProvider: PluginProvider)//注入presenter
    : WalletPresenter<V>(context, walletApi, pluginProvider), NeoAssetDetailContract.Presenter<V> {

    override fun loadAssets() {
        // Returns before any request when there is no data manager or no attached view, so the
        // view receives nothing.
        if (dataManager == null || !isViewAttached) return
        dataManager.getNeoAccountAssets(dataManager.activeWallet.address)
            .compose((this.view as NeoAssetDetailContract.View).bindLifecycle())
            .subscribe(object : BaseSubscriber<String>() {
                override fun onApiError(apiException: ApiException) {
                    this@NeoAssetsPresenter.handleError(apiException, false)
                }

                override fun onNext(response: String) {
                    // If parsing or the view callback throws, the exception is caught here and
                    // returnAccountState is not reached.
                    try {
                        val gson = Gson()
                        // The TypeToken supplies the target type, so the raw response string is
                        // deserialized straight into NeoAccountAssets.
                        val beans: NeoAccountAssets = gson.fromJson<NeoAccountAssets>(
                            response,
                            object : TypeToken<NeoAccountAssets>() {

                            }.type
                        )
                        view.returnAccountState(beans)
                    } catch (e: Exception) {
                    }
                }
            })
    }

    override fun getTransactionRecords(
        neoTokenBean: TokenMarketBean?, page: Int
    ): List<NeoTransactionRecord> {
        // A missing token or an empty token address gives an empty list without querying the data
        // manager.
        if (neoTokenBean == null || TextUtils.isEmpty(neoTokenBean.address)) {
            return emptyList()
        }
        // Page size is fixed at 10, and page is passed through unchanged.
        val neoTransactions: List<NeoTransactionRecord> = dataManager.findNeoTransactionsPage(
            activeWalletAddress, neoTokenBean.address, page, 10
        )
        return mapToDisplayNeoTransactions(neoTransactions)
    }

    private fun mapToDisplayNeoTransactions(
        neoTransactions: List<NeoTransactionRecord>?
    ): List<NeoTransactionRecord> {
        // A null or empty page maps to an empty list.
        if (neoTransactions.isNullOrEmpty()) {
            return emptyList()
        }
        val records = mutableListOf<NeoTransactionRecord>()
        neoTransactions.forEach {
            // A new record is built from each source record, so the name and image changes below
            // are made only on the copies.
            val record = NeoTransactionRecord().apply {
                txid = it.txid
                blockHash = it.blockHash
                blockNumber = it.blockNumber
                timestamp = it.timestamp
                from = it.from
                gasUsed = it.gasUsed
                // For a record whose to is "claim", the receiver is set to the sender, so a record
                // from A to "claim" displays as A to A.
                if (TextUtils.equals(it.to, "claim")) {
                    to = it.from
                } else {
                    to = it.to
                }
                alias = it.alias
                contractAddress = it.contractAddress
                data = it.data
                fromContactImg = it.fromContactImg
                fromHeadImg = it.fromHeadImg
                fromName = it.fromName
                value = it.value
                nonce = it.nonce
                toName = it.toName
                toHeadeImg = it.toHeadeImg
                toContactImg = it.toContactImg
                status = it.status
                note = it.note
            }
            // With no active NEO wallet, each copy keeps the source record's names and images.
            activeNeoWallet?.also { walletInfoBean ->
                if (walletInfoBean.address == it.from) {
                    record.fromName = walletInfoBean.walletName
                    record.fromHeadImg = walletInfoBean.headImg
                    val findNeoWalletInfoByAddress =
                        dataManager.findWalletByClass(NeoWalletInfoBean::class.java, it.to)
                    findNeoWalletInfoByAddress?.let { neoWalletInfoBean ->
                        record.toContactImg = neoWalletInfoBean.headImg
                        record.toName = neoWalletInfoBean.walletName
                    }
                } else if (walletInfoBean.address == it.to) {
                    record.toName = walletInfoBean.walletName
                    record.toHeadeImg = walletInfoBean.headImg
                    val findNeoWalletInfoByAddress =
                        dataManager.findWalletByClass(NeoWalletInfoBean::class.java, it.from)
                    findNeoWalletInfoByAddress?.let { neoWalletInfoBean ->
                        record.fromContactImg = neoWalletInfoBean.headImg
                        record.fromName = neoWalletInfoBean.walletName
                    }
                }
            }
            // Output order matches the order of the loaded page.
            records.add(record)
        }
        return records
    }
}
