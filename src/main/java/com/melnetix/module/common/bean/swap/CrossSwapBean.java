/*
 * Models one source token of a cross-chain swap together with the list of destinations it can be
 * swapped to. Both the outer class and the nested TargetBean implement SelectableItem, so either
 * can be shown as a selectable item. The source is identified by its token ID, logo and alias,
 * while each target is identified by its destination chain. Numeric values such as decimals, gas
 * limits, fees and limits are kept as strings and must be parsed by callers.
 */
package com.melnetix.module.common.bean.swap;

import android.text.TextUtils;

import java.util.List;

import app.mvp.SelectableItem;

/**
 * The getters and setters only read and write fields; the three SelectableItem methods are the
 * only ones that derive a value.
 */
public class CrossSwapBean implements SelectableItem {

    private String fromChainName;
    private String fromChainLogo;
    /**
     * Decimals are stored here as text, while CrossSwapTransferBean keeps decimals as int, so
     * copying between the two needs a conversion.
     */
    private String fromTokenDecimals;
    private String fromTokenName;
    private String fromChainType;
    private String fromTokenSymbol;
    private String fromTokenAlias;
    private String fromTokenAddress;
    private String fromTokenLogo;
    private String fromTokenID;
    private String fromTokenPoint;
    /**
     * The gas limit is held as text, while CrossSwapTransferBean holds its gas limit as a
     * BigDecimal.
     */
    private String fromTokenGasLimit;
    /**
     * These are the destinations for this source token; the list stays null if it is never set.
     */
    private List<TargetBean> target;

    public String getFromChainLogo() {
        return fromChainLogo;
    }

    public String getFromChainName() {
        return fromChainName;
    }

    public String getFromChainType() {
        return fromChainType;
    }

    public String getFromTokenAddress() {
        return fromTokenAddress;
    }

    public String getFromTokenAlias() {
        return fromTokenAlias;
    }

    public String getFromTokenDecimals() {
        return fromTokenDecimals;
    }

    public String getFromTokenGasLimit() {
        return fromTokenGasLimit;
    }

    public String getFromTokenID() {
        return fromTokenID;
    }

    public String getFromTokenLogo() {
        return fromTokenLogo;
    }

    public String getFromTokenName() {
        return fromTokenName;
    }

    public String getFromTokenPoint() {
        return fromTokenPoint;
    }

    public String getFromTokenSymbol() {
        return fromTokenSymbol;
    }

    @Override
    public String getItemId() {
        // The item id is the source token ID, so two beans with the same fromTokenID share the
        // same item id.
        return getFromTokenID();
    }

    @Override
    public String getItemLogo() {
        // Uses the logo of the source token, not the logo of its chain.
        return getFromTokenLogo();
    }

    @Override
    public String getItemName() {
        // Shows the alias rather than fromTokenName or fromTokenSymbol, and returns null if the
        // alias was never set.
        return getFromTokenAlias();
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this bean.
     */
    public List<TargetBean> getTarget() {
        return target;
    }

    public void setFromChainLogo(String fromChainLogo) {
        this.fromChainLogo = fromChainLogo;
    }

    public void setFromChainName(String fromChainName) {
        this.fromChainName = fromChainName;
    }

    public void setFromChainType(String fromChainType) {
        this.fromChainType = fromChainType;
    }

    public void setFromTokenAddress(String fromTokenAddress) {
        this.fromTokenAddress = fromTokenAddress;
    }

    public void setFromTokenAlias(String fromTokenAlias) {
        this.fromTokenAlias = fromTokenAlias;
    }

    public void setFromTokenDecimals(String fromTokenDecimals) {
        this.fromTokenDecimals = fromTokenDecimals;
    }

    public void setFromTokenGasLimit(String fromTokenGasLimit) {
        this.fromTokenGasLimit = fromTokenGasLimit;
    }

    public void setFromTokenID(String fromTokenID) {
        this.fromTokenID = fromTokenID;
    }

    public void setFromTokenLogo(String fromTokenLogo) {
        this.fromTokenLogo = fromTokenLogo;
    }

    public void setFromTokenName(String fromTokenName) {
        this.fromTokenName = fromTokenName;
    }

    public void setFromTokenPoint(String fromTokenPoint) {
        this.fromTokenPoint = fromTokenPoint;
    }

    public void setFromTokenSymbol(String fromTokenSymbol) {
        this.fromTokenSymbol = fromTokenSymbol;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setTarget(List<TargetBean> target) {
        this.target = target;
    }

    /**
     * One destination option for the enclosing source token. It holds the chain and token details
     * plus min, max, fee, estimated time and several free-text fields, all as strings.
     */
    public static class TargetBean implements SelectableItem {

        private String attention;
        /**
         * min and max are text, so comparing an amount against them requires parsing first.
         */
        private String max;
        private String fee;
        private String toTokenPoint;
        /**
         * Destination decimals are also text, matching fromTokenDecimals.
         */
        private String toTokenDecimals;
        private String prompt;
        private String toTokenGasLimit;
        /**
         * The url is used in this class only by getItemName, where it must be non-empty for the
         * protocol to appear.
         */
        private String url;
        private String protocol;
        private String toTokenLogo;
        private String toChainName;
        private String toChainType;
        private String toTokenSymbol;
        private String toTokenAlias;
        private String toChainLogo;
        private String min;
        private String estTime;
        private String comment;
        private String toTokenName;
        private String toTokenAddress;
        private String toTokenID;

        public String getAttention() {
            return attention;
        }

        public String getComment() {
            return comment;
        }

        public String getEstTime() {
            return estTime;
        }

        public String getFee() {
            return fee;
        }

        @Override
        public String getItemId() {
            // The item id is the destination chain type, not toTokenID, so two targets on the same
            // chain type share an id.
            return getToChainType();
        }

        @Override
        public String getItemLogo() {
            // Shows the destination chain logo rather than toTokenLogo, which matches the
            // chain-based item id.
            return getToChainLogo();
        }

        @Override
        public String getItemName() {
            // TextUtils.isEmpty treats null and "" the same, so both url and protocol must be
            // non-empty. For example, toChainName "A" with protocol "B" and a url set gives
            // "A(B)", while an empty url gives just "A".
            if (!TextUtils.isEmpty(getUrl()) && !TextUtils.isEmpty(getProtocol())) {
                // A null toChainName becomes the text null inside this label through string
                // concatenation.
                return  getToChainName() + "(" + getProtocol() + ")";
            } else {
                // Returns toChainName unchanged, which may be null.
                return getToChainName();
            }
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getToChainLogo() {
            return toChainLogo;
        }

        public String getToChainName() {
            return toChainName;
        }

        public String getToChainType() {
            return toChainType;
        }

        public String getToTokenAddress() {
            return toTokenAddress;
        }

        public String getToTokenAlias() {
            return toTokenAlias;
        }

        public String getToTokenDecimals() {
            return toTokenDecimals;
        }

        public String getToTokenGasLimit() {
            return toTokenGasLimit;
        }

        public String getToTokenID() {
            return toTokenID;
        }

        public String getToTokenLogo() {
            return toTokenLogo;
        }

        public String getToTokenName() {
            return toTokenName;
        }

        public String getToTokenPoint() {
            return toTokenPoint;
        }

        public String getToTokenSymbol() {
            return toTokenSymbol;
        }

        public String getUrl() {
            return url;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setEstTime(String estTime) {
            this.estTime = estTime;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setToChainLogo(String toChainLogo) {
            this.toChainLogo = toChainLogo;
        }

        public void setToChainName(String toChainName) {
            this.toChainName = toChainName;
        }

        public void setToChainType(String toChainType) {
            this.toChainType = toChainType;
        }

        public void setToTokenAddress(String toTokenAddress) {
            this.toTokenAddress = toTokenAddress;
        }

        public void setToTokenAlias(String toTokenAlias) {
            this.toTokenAlias = toTokenAlias;
        }

        public void setToTokenDecimals(String toTokenDecimals) {
            this.toTokenDecimals = toTokenDecimals;
        }

        public void setToTokenGasLimit(String toTokenGasLimit) {
            this.toTokenGasLimit = toTokenGasLimit;
        }

        public void setToTokenID(String toTokenID) {
            this.toTokenID = toTokenID;
        }

        public void setToTokenLogo(String toTokenLogo) {
            this.toTokenLogo = toTokenLogo;
        }

        public void setToTokenName(String toTokenName) {
            this.toTokenName = toTokenName;
        }

        public void setToTokenPoint(String toTokenPoint) {
            this.toTokenPoint = toTokenPoint;
        }

        public void setToTokenSymbol(String toTokenSymbol) {
            this.toTokenSymbol = toTokenSymbol;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
