/*
 * Zip function that turns a request's gas price and gas limit strings into one pair of
 * BigIntegers; a null or empty value becomes zero.
 */
package com.melnetix.module.main.ui.activity.walletconnect

import android.text.TextUtils
import android.util.Pair
import codec.hex.HexUtils
import java.math.BigInteger
import org.web3j.utils.Convert
import org.web3j.utils.Numeric
import rx.functions.Func2

internal class GasParamsZipper : Func2<String, String, Pair<BigInteger, BigInteger>> {
    override fun call(
        gasPriceInWei: String?,
        gasEstimate: String?
    ): Pair<BigInteger, BigInteger> {

        var gasInWei = BigInteger.ZERO
        if(!TextUtils.isEmpty(gasPriceInWei)) {
            gasInWei =
                if (!HexUtils.isValidHexString(gasPriceInWei)) {
                    Numeric.toBigInt(gasPriceInWei)
                } else {
                    val bigValue = Convert.toWei(gasPriceInWei, Convert.Unit.GWEI)
                    bigValue.toBigInteger()
                }
        }

        var biggasEstimate = BigInteger.ZERO
        if(!TextUtils.isEmpty(gasEstimate)) {
            biggasEstimate =
                if (!HexUtils.isValidHexString(gasEstimate)) {
                    Numeric.toBigInt(gasEstimate)
                } else {
                    BigInteger(gasEstimate)
                }
        }


        return Pair(gasInWei, biggasEstimate)
    }
}
