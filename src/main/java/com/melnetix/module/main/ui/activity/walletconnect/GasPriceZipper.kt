/*
 * Zip function that pairs the node's gas price with the estimated gas amount, in the same pair
 * shape that GasParamsZipper builds from request strings.
 */
package com.melnetix.module.main.ui.activity.walletconnect

import android.util.Pair
import java.math.BigInteger
import org.web3j.protocol.core.methods.response.EthEstimateGas
import org.web3j.protocol.core.methods.response.EthGasPrice
import rx.functions.Func2

internal class GasPriceZipper : Func2<EthGasPrice, EthEstimateGas, Pair<BigInteger, BigInteger>> {
    override fun call(
        gasPriceInWei: EthGasPrice,
        gasEstimate: EthEstimateGas
    ): Pair<BigInteger, BigInteger> {
        return Pair(gasPriceInWei.gasPrice, gasEstimate.amountUsed)
    }
}
