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
    private SolanaExchangeTokenPairBean solanaExchangeTokenPairBean;
    private String pairs;
    private int drawable;
    private String tokenFrom;
    private String tokenTo;
    private String type;

    public DropBean(String name) {
        this.name = name;
    }

    public DropBean(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public DropBean(String name, SolanaExchangeTokenPairBean solanaExchangeTokenPairBean, boolean showTips) {
        this.name = name;
        this.solanaExchangeTokenPairBean = solanaExchangeTokenPairBean;
        this.showTips = showTips;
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

    public SolanaExchangeTokenPairBean getSolanaExchangeTokenPairBean() {
        return solanaExchangeTokenPairBean;
    }

    public String getPairs() {
        return pairs;
    }

    public void setPairs(String pairs) {
        this.pairs = pairs;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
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

        public HorizontalData(String tabString) {
            this.tabString = tabString;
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

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            HorizontalData that = (HorizontalData) o;
            return tabString != null ? tabString.equals(that.tabString) : that.tabString == null;
        }

        @Override
        public int hashCode() {
            return tabString != null ? tabString.hashCode() : 0;
        }
    }
}
