/*
 * Declares the contract between a wallet-connect screen and its presenter. The presenter signs
 * Ethereum transactions, BNB orders and raw hashes, and the view receives the signed results or a
 * failure message for hash signing.
 */
package com.melnetix.module.main.ui.activity.walletconnect

import com.melnetix.module.common.base.BaseView
import com.melnetix.module.common.base.MvpPresenter
import com.melnetix.module.common.bean.EthHexAndNonce
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract
import com.ixdarex.walletconnect.models.binance.WCBinanceOrder
import com.ixdarex.walletconnect.models.ethereum.WCEthereumTransaction

/**
 *@Description: WalletConnectContract
 */
class WalletConnectContract {

    interface View2 : BaseView {
        /**
         * Receives both the signed transaction object and a separate result string.
         */
        fun returnBnbWalletConnectTransaction(sign: ZalraLixTxSign, result: String)

        fun setSign(sign: String?)

        fun returnEthSignHashFailed(message: String?)
        /**
         * Receives the hex value together with its nonce.
         */
        fun returnEthSignHashValue(value: EthHexAndNonce)
    }

    interface Presenter<V : View2> : MvpPresenter<V> {
        fun signEthTransaction(walletsAbstract: BaseWalletAbstract, transaction: WCEthereumTransaction, callback: String, chainName: String, chainId: Long)
        /**
         * Generic over the order's payload type T, so any WCBinanceOrder can be passed with a raw
         * private key.
         */
        fun <T> signBnbOrder(privateKey: String, order: WCBinanceOrder<T>, chainName: String)
        /**
         * chainId is a String here, unlike the Long that signEthTransaction takes.
         */
        fun signHash(dappId: String, hash: String, chainName: String, chainId: String)
    }

}
