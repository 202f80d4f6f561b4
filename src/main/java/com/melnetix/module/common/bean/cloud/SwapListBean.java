/*
 * Describes one source token and the list of tokens it can be swapped into. SwapListBean holds the
 * source token's name, ID, decimals and logo, plus a list of TargetBean entries. Each TargetBean
 * holds the terms for one target: limits, rate, fee, flags and display data. Both classes only
 * store values, with direct getters and setters and no validation or computation. Most numbers
 * stay as Strings for callers to parse; sourceToken2Math is the one double.
 */
package com.melnetix.module.common.bean.cloud;

import java.util.List;

public class SwapListBean {

    /**
     * Source fields are Strings, including sourceTokenDecimals, so any numeric use needs parsing
     * by the caller.
     */
    private String sourceTokenName;
    private String sourceTokenID;
    private String sourceTokenDecimals;
    private String sourceTokenLogo;
    /**
     * Stays null until it is set. A caller that iterates it must handle null and an empty list.
     */
    private List<TargetBean> target;

    public String getSourceTokenName() {
        return sourceTokenName;
    }

    public String getSourceTokenID() {
        return sourceTokenID;
    }

    public String getSourceTokenDecimals() {
        return sourceTokenDecimals;
    }

    public String getSourceTokenLogo() {
        return sourceTokenLogo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
     * through this bean.
     */
    public List<TargetBean> getTarget() {
        return target;
    }

    public void setSourceTokenName(String sourceTokenName) {
        this.sourceTokenName = sourceTokenName;
    }

    public void setSourceTokenID(String sourceTokenID) {
        this.sourceTokenID = sourceTokenID;
    }

    public void setSourceTokenDecimals(String sourceTokenDecimals) {
        this.sourceTokenDecimals = sourceTokenDecimals;
    }

    public void setSourceTokenLogo(String sourceTokenLogo) {
        this.sourceTokenLogo = sourceTokenLogo;
    }

    /**
     * Stores the given reference as it is; later changes to the caller's list show up here.
     */
    public void setTarget(List<TargetBean> target) {
        this.target = target;
    }

    /**
     * Declared static so it can be created without a SwapListBean instance, for example by a
     * reflective mapper or directly by callers.
     */
    public static class TargetBean {

        private String targetTokenName;
        private String targetTokenID;
        private String targetTokenDecimals;
        /**
         * The three booleans default to false and use is-prefixed getters (isMathFeeSupport,
         * isKline, isClosed).
         */
        private boolean mathFeeSupport;
        private String mathFeeDiscount;
        /**
         * max, min, rate and fee are Strings, so comparing an amount against limits needs parsing
         * first; for example, "10" and "9" compare as Strings with "10" first.
         */
        private String max;
        private String min;
        private String rate;
        private boolean kline;
        private String fee;
        private boolean closed;
        /**
         * The only numeric-typed field in the class; it defaults to 0.0 when never set.
         */
        private double sourceToken2Math;
        private String comment;
        private String infoUrl;
        private String targetTokenLogo;
        private String swapType;

        public String getTargetTokenName() {
            return targetTokenName;
        }

        public String getTargetTokenID() {
            return targetTokenID;
        }

        public String getTargetTokenDecimals() {
            return targetTokenDecimals;
        }

        public String getMathFeeDiscount() {
            return mathFeeDiscount;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getRate() {
            return rate;
        }

        public String getFee() {
            return fee;
        }

        /**
         * Returns the raw double with no rounding, so the caller decides how to format it.
         */
        public double getSourceToken2Math() {
            return sourceToken2Math;
        }

        public String getComment() {
            return comment;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public String getTargetTokenLogo() {
            return targetTokenLogo;
        }

        public String getSwapType() {
            return swapType;
        }

        public boolean isMathFeeSupport() {
            return mathFeeSupport;
        }

        public boolean isKline() {
            return kline;
        }

        public boolean isClosed() {
            return closed;
        }

        public void setTargetTokenName(String targetTokenName) {
            this.targetTokenName = targetTokenName;
        }

        public void setTargetTokenID(String targetTokenID) {
            this.targetTokenID = targetTokenID;
        }

        public void setTargetTokenDecimals(String targetTokenDecimals) {
            this.targetTokenDecimals = targetTokenDecimals;
        }

        public void setMathFeeSupport(boolean mathFeeSupport) {
            this.mathFeeSupport = mathFeeSupport;
        }

        public void setMathFeeDiscount(String mathFeeDiscount) {
            this.mathFeeDiscount = mathFeeDiscount;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setKline(boolean kline) {
            this.kline = kline;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setClosed(boolean closed) {
            this.closed = closed;
        }

        public void setSourceToken2Math(double sourceToken2Math) {
            this.sourceToken2Math = sourceToken2Math;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setInfoUrl(String infoUrl) {
            this.infoUrl = infoUrl;
        }

        public void setTargetTokenLogo(String targetTokenLogo) {
            this.targetTokenLogo = targetTokenLogo;
        }

        public void setSwapType(String swapType) {
            this.swapType = swapType;
        }
    }
}
