/*
 * Receives the zipped address, blockhash and token pubkey and continues the transfer. It converts
 * the send value to raw units and calls buildSwapTransaction with the presenter, bean, key and
 * callback held by the TokenAccountSwapCallback. Errors from the zip go to that callback.
 */
package com.melnetix.module.common.utils.solanacrossswap;

import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.Triple;

import java.math.BigDecimal;

import app.wallet.core.common.http.exception.ApiException;

class SwapResultSubscriber extends BaseSubscriber<Triple<String,String,String>> {
    final TokenAccountSwapCallback outer;

    SwapResultSubscriber(TokenAccountSwapCallback outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onFailure(ApiException e) {
        outer.resultCallback.onError(e);

    }

    @Override
    public void onNext(Triple<String,String,String> result) {
        String fromChainAddress = result.first;
        String blocksHash = result.second;
        String fromTokenPubkey = result.third;
        // A send value of 1.5 with 6 decimals gives 1500000. longValue drops any fraction left
        // beyond the decimals.
        BigDecimal value = outer.bean.getSendValue().multiply(new BigDecimal(10).pow(outer.bean.getFromTokenDecimal()));
        // The address from the swap-to response is passed as the contract pubkey argument, and the
        // bean's from-contract address is passed as feeAccount.
        outer.transfer.buildSwapTransaction(
                outer.presenter,
                outer.bean.getFromChainAddress(),
                fromTokenPubkey,
                fromChainAddress,
                value.longValue(),
                outer.bean.getToChainAddress(),
                outer.bean.getFromContractAddress(),
                outer.privateKey,
                blocksHash,
                outer.bean,
                outer.resultCallback
        );
    }
}
