/*
 * Turns a block-hash response into a signed transaction, using the instructions and signers lists
 * that SettleFundsBuilder filled earlier in the same chain, and emits null when no usable hash is
 * present.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import android.text.TextUtils;

import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaTransaction;

import rx.functions.Func1;

import java.util.List;

class BlockHashToTransactionMapper implements Func1<SolanaBlockHash, SolanaTransaction> {
    final SwapKeypairCallback keypairCallback;
    final List instructions;
    final List signers;

    BlockHashToTransactionMapper(SwapKeypairCallback keypairCallback, List instructions, List signers) {
        this.keypairCallback = keypairCallback;
        this.instructions = instructions;
        this.signers = signers;
    }

    @Override
    public SolanaTransaction call(SolanaBlockHash solanaBlockHash) {
        // Each missing level, or an empty hash in the next check, yields null.
        // TransactionSendMapper turns that into a null response, and the subscriber reports it as
        // a failed transfer.
        if (solanaBlockHash == null || solanaBlockHash.getResult() == null || solanaBlockHash.getResult().getValue() == null) {
            return null;
        }
        String blockhash = solanaBlockHash.getResult().getValue().getBlockhash();
        if (TextUtils.isEmpty(blockhash)) {
            return null;
        }

        SolanaTransaction tx = new SolanaTransaction().createSolanaTransaction(blockhash, this.instructions);
        tx.sign(this.signers);
        return tx;
    }
}
