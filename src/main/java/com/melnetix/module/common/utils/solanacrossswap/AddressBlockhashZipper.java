/*
 * Combines the swap-to response JSON with a recent Solana blockhash into one triple for use as the
 * combiner of an Rx zip. The address is parsed from the JSON with Gson. The blockhash is read from
 * the blockhash response. The token account pubkey is fixed when the object is built.
 */
package com.melnetix.module.common.utils.solanacrossswap;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaSwapToBean;
import com.melnetix.module.common.utils.Triple;

import rx.functions.Func2;

class AddressBlockhashZipper implements Func2<String, SolanaBlockHash, Triple<String, String,String>> {
    final TokenAccountSwapCallback outer;
    final String tokenPubkey;

    AddressBlockhashZipper(TokenAccountSwapCallback outer, String tokenPubkey) {
        this.outer = outer;
        this.tokenPubkey = tokenPubkey;
    }

    @Override
    public Triple<String, String,String> call(String swapToJson, SolanaBlockHash solanaBlockHash) {
        // The address stays empty when the response is empty, not successful, or has no address.
        // The swap is aborted with an error in that case.
        String fromChainAddress = "";
        if (!TextUtils.isEmpty(swapToJson)) {
            SolanaSwapToBean swapToBean = new Gson().fromJson(swapToJson, SolanaSwapToBean.class);
            if (swapToBean.isSuccess() && swapToBean.getResult() != null && !TextUtils.isEmpty(swapToBean.getResult().getAddress())) {
                fromChainAddress = swapToBean.getResult().getAddress();
            }
        }
        if (TextUtils.isEmpty(fromChainAddress)) {
            throw new IllegalStateException("Swap-to address unavailable");
        }
        String blocksHash = solanaBlockHash.getResult().getValue().getBlockhash();
        // The order is address, blockhash, token account pubkey, and SwapResultSubscriber reads
        // the triple by these positions.
        return new Triple<>(fromChainAddress,blocksHash,tokenPubkey);
    }
}
