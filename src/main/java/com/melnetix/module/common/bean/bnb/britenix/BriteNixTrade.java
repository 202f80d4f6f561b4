package com.melnetix.module.common.bean.bnb.britenix;

import java.util.List;

public class BriteNixTrade {
    private List<BriteNixTrade.TradeBean> trade;

    public List<BriteNixTrade.TradeBean> getTrade() {
        return trade;
    }

    public static class TradeBean {
        private long time;
        private String quantity;
        private String price;
        private String buyerOrderId;
        private String sellerOrderId;
        private String buyerId;
        private String baseAsset;
        private String quoteAsset;

        public long getTime() {
            return time;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public String getBuyerOrderId() {
            return buyerOrderId;
        }

        public String getSellerOrderId() {
            return sellerOrderId;
        }

        public String getBuyerId() {
            return buyerId;
        }

        public String getBaseAsset() {
            return baseAsset;
        }

        public String getQuoteAsset() {
            return quoteAsset;
        }
    }
}
