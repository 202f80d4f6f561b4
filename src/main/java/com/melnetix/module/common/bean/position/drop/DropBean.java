package com.melnetix.module.common.bean.position.drop;

import com.melnetix.module.common.bean.solana.SolanaExchangeTokenPairBean;

public class DropBean {
    private String name;
    private String applies;
    private String price;
    private boolean choiced;
    private String alias;
    private String lotPrice;
    private String lotBalance;
    private boolean showTips;
    private DropBean.SolanaExchangeTokenPairBeanBean solanaExchangeTokenPairBean;
    private String pairs;
    private String drawable;
    private String tokenFrom;
    private String tokenTo;
    private String type;
    private String arg;
    private int arg1;
    private String base1;
    private SolanaExchangeTokenPairBean datum1;
    private boolean arg2;

    public DropBean() {
    }

    public DropBean(String arg) {
        this.arg = arg;
    }

    public DropBean(String arg, int arg1) {
        this.arg = arg;
        this.arg1 = arg1;
    }

    public DropBean(String base1, SolanaExchangeTokenPairBean datum1, boolean arg2) {
        this.base1 = base1;
        this.datum1 = datum1;
        this.arg2 = arg2;
    }

    public String getName() {
        return name;
    }

    public String getApplies() {
        return applies;
    }

    public void setApplies(String applies) {
        this.applies = applies;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isChoiced() {
        return choiced;
    }

    public void setChoiced(boolean choiced) {
        this.choiced = choiced;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLotPrice() {
        return lotPrice;
    }

    public void setLotPrice(String lotPrice) {
        this.lotPrice = lotPrice;
    }

    public String getLotBalance() {
        return lotBalance;
    }

    public void setLotBalance(String lotBalance) {
        this.lotBalance = lotBalance;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public DropBean.SolanaExchangeTokenPairBeanBean getSolanaExchangeTokenPairBean() {
        return solanaExchangeTokenPairBean;
    }

    public String getPairs() {
        return pairs;
    }

    public void setPairs(String pairs) {
        this.pairs = pairs;
    }

    public String getDrawable() {
        return drawable;
    }

    public void setDrawable(String drawable) {
        this.drawable = drawable;
    }

    public void setTokenFrom(String tokenFrom) {
        this.tokenFrom = tokenFrom;
    }

    public void setTokenTo(String tokenTo) {
        this.tokenTo = tokenTo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class HorizontalData {
        private String tabString;
        private String price;
        private boolean choiced;
        private String quoteAssetSymbol;

        public HorizontalData() {
        }

        public HorizontalData(String quoteAssetSymbol) {
            this.quoteAssetSymbol = quoteAssetSymbol;
        }

        public String getTabString() {
            return tabString;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isChoiced() {
            return choiced;
        }

        public void setChoiced(boolean choiced) {
            this.choiced = choiced;
        }
    }

    public static class SolanaExchangeTokenPairBeanBean {
        private String address;
        private String programId;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getProgramId() {
            return programId;
        }

        public String getName() {
            return name;
        }
    }
}
