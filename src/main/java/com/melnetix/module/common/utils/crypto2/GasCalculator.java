package com.melnetix.module.common.utils.crypto2;

import com.melnetix.module.common.bean.vechain.Clause;

import org.web3j.utils.Numeric;

import java.util.List;

/**
 * Intrinsic gas of a VeChain transaction: a fixed transaction cost, a cost per clause (higher for
 * a clause without a recipient, which creates a contract) and a cost per data byte.
 */
public class GasCalculator {

    private static final long TX_GAS = 5000;
    private static final long CLAUSE_GAS = 16000;
    private static final long CLAUSE_GAS_CONTRACT_CREATION = 48000;
    private static final long ZERO_BYTE_GAS = 4;
    private static final long NON_ZERO_BYTE_GAS = 68;
    private static final long VM_INVOCATION_GAS = 15000;

    public static long getBaseGas() {
        return VM_INVOCATION_GAS;
    }

    public static long estimateClausesGas(List<Clause> clauses) {
        if (clauses == null || clauses.isEmpty()) {
            return TX_GAS + CLAUSE_GAS;
        }
        long gas = TX_GAS;
        for (Clause clause : clauses) {
            gas += clause.getTo() == null ? CLAUSE_GAS_CONTRACT_CREATION : CLAUSE_GAS;
            gas += dataGas(clause.getData());
        }
        return gas;
    }

    private static long dataGas(Object data) {
        if (data == null) {
            return 0;
        }
        String hex = Numeric.cleanHexPrefix(data.toString());
        if (hex.isEmpty()) {
            return 0;
        }
        long gas = 0;
        for (byte b : Numeric.hexStringToByteArray(hex)) {
            gas += b == 0 ? ZERO_BYTE_GAS : NON_ZERO_BYTE_GAS;
        }
        return gas;
    }
}
