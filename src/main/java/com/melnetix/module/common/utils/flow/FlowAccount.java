package com.melnetix.module.common.utils.flow;

import java.math.BigDecimal;
import java.util.List;

public class FlowAccount {

    private final FlowAddress address;
    private final BigDecimal balance;
    private final List<FlowAccountKey> keys;

    public FlowAccount(FlowAddress address, BigDecimal balance, List<FlowAccountKey> keys) {
        this.address = address;
        this.balance = balance;
        this.keys = keys;
    }

    public FlowAddress getAddress() {
        return address;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public List<FlowAccountKey> getKeys() {
        return keys;
    }
}
