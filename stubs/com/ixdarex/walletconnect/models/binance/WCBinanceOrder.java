// Stand-in for the WalletConnect v1 client's bnb_sign order com.ixdarex.walletconnect.models.binance.WCBinanceOrder (no registry serves it).
package com.ixdarex.walletconnect.models.binance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WCBinanceOrder<T> {
    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("chain_id")
    private String chainId;
    private String data;
    private String memo;
    private String sequence;
    private String source;
    private List<T> msgs;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getChainId() {
        return chainId;
    }

    public String getData() {
        return data;
    }

    public String getMemo() {
        return memo;
    }

    public String getSequence() {
        return sequence;
    }

    public String getSource() {
        return source;
    }

    public List<T> getMsgs() {
        return msgs;
    }
}
