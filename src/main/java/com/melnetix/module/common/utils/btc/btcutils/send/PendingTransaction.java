package com.melnetix.module.common.utils.btc.btcutils.send;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The inputs, outputs and change of the send being prepared, kept between choosing the coins and
 * building the transaction.
 */
public class PendingTransaction {

    private static PendingTransaction instance;

    private List<UtxoOutPoint> inputs = new ArrayList<>();
    private HashMap<String, BigInteger> outputs = new HashMap<>();
    private boolean boltzmann;
    private long changeAmount;
    private int addressType;
    private String toAddress;
    private long amount;
    private int changeIndex;

    private PendingTransaction() {
    }

    public static synchronized PendingTransaction getInstance() {
        if (instance == null) {
            instance = new PendingTransaction();
        }
        return instance;
    }

    public synchronized void setTransactionParams(List<UtxoOutPoint> inputs, HashMap<String, BigInteger> outputs,
                                                  boolean boltzmann, long changeAmount, int addressType,
                                                  String toAddress, long amount, int changeIndex) {
        this.inputs = inputs;
        this.outputs = outputs;
        this.boltzmann = boltzmann;
        this.changeAmount = changeAmount;
        this.addressType = addressType;
        this.toAddress = toAddress;
        this.amount = amount;
        this.changeIndex = changeIndex;
    }

    public synchronized List<UtxoOutPoint> getInputs() {
        return inputs;
    }

    public synchronized HashMap<String, BigInteger> getOutputs() {
        return outputs;
    }
}
