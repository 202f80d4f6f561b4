// Stand-in for the WalletConnect v1 client's bnb_sign transfer request com.ixdarex.walletconnect.models.binance.WCBinanceTransferOrder (no registry serves it).
package com.ixdarex.walletconnect.models.binance;

import java.util.List;

public class WCBinanceTransferOrder extends WCBinanceOrder<WCBinanceTransferOrder.Message> {

    public static class Message {
        private List<Item> inputs;
        private List<Item> outputs;

        public static class Item {
            private String address;
            private List<Coin> coins;
        }

        public static class Coin {
            private long amount;
            private String denom;
        }
    }
}
