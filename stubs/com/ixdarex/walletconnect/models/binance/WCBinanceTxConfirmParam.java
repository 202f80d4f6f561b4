// Stand-in for the WalletConnect v1 client's bnb_tx_confirmation parameter com.ixdarex.walletconnect.models.binance.WCBinanceTxConfirmParam (no registry serves it).
package com.ixdarex.walletconnect.models.binance;

public class WCBinanceTxConfirmParam {
    private boolean ok;
    private String errorMsg;

    public boolean getOk() {
        return ok;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
