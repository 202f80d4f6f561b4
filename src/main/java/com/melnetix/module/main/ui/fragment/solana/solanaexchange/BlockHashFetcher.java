package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import app.chain.solana.SolanaClientProvider;

import com.melnetix.module.common.bean.solana.SolanaBlockHash;

import g0.g;
import g0.r.p;

// BlockHashFetcher - Fetch the latest block hash
class BlockHashFetcher implements p<Boolean, g<SolanaBlockHash>> {
    final SwapKeypairCallback this$1;

    BlockHashFetcher(SwapKeypairCallback this$1) {
        this.this$1 = this$1;
    }

    @Override
    public g<SolanaBlockHash> call(Boolean hasRentBalance) {
        return SolanaClientProvider.getInstance().getRpcClient().getRecentBlockhash();
    }
}
