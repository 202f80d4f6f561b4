// Stand-in for the WalletConnect v1 client's bnb_sign cancel-order request com.ixdarex.walletconnect.models.binance.WCBinanceCancelOrder (no registry serves it).
package com.ixdarex.walletconnect.models.binance;

public class WCBinanceCancelOrder extends WCBinanceOrder<WCBinanceCancelOrder.Message> {

    public static class Message {
        private String refid;
        private String sender;
        private String symbol;
    }
}
