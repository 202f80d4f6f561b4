// Stand-in for the WalletConnect v1 client's bnb_sign new-order request com.ixdarex.walletconnect.models.binance.WCBinanceTradeOrder (no registry serves it).
package com.ixdarex.walletconnect.models.binance;

public class WCBinanceTradeOrder extends WCBinanceOrder<WCBinanceTradeOrder.Message> {

    public static class Message {
        private String id;
        private int ordertype;
        private long price;
        private long quantity;
        private String sender;
        private int side;
        private String symbol;
        private int timeinforce;
    }
}
