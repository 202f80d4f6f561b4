// Stand-in for the WalletConnect v1 client's eth_sendTransaction parameter com.ixdarex.walletconnect.models.ethereum.WCEthereumTransaction (no registry serves it).
package com.ixdarex.walletconnect.models.ethereum;

public class WCEthereumTransaction {
    private String from;
    private String to;
    private String nonce;
    private String gasPrice;
    private String gas;
    private String gasLimit;
    private String value;
    private String data;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getNonce() {
        return nonce;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public String getGas() {
        return gas;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public String getValue() {
        return value;
    }

    public String getData() {
        return data;
    }
}
