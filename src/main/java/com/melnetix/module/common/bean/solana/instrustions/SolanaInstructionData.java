package com.melnetix.module.common.bean.solana.instrustions;

import com.melnetix.module.common.bean.solana.SolanaTransaction;
import com.melnetix.module.common.bean.solana.SolanaType;

import java.util.List;

public abstract class SolanaInstructionData {

    public abstract List<SolanaTransaction.Keys> getKeys();

    public abstract void pack(SolanaType.Writer writer);

    public abstract String getProgramId();
}
