/*
 * Carries one record as plain strings. A source side (address, chain, chain type, token details,
 * amount, transaction) is mirrored by a destination side, and the record also holds fee fields, a
 * creation date and an extra field. Each getter returns its field as stored and each setter
 * overwrites it. No field is validated, parsed or derived from another, so calls can come in any
 * order and any field never set reads as null.
 */
package com.melnetix.module.common.bean.swap;

public class TransLogDetailBean {

    /**
     * createDate is held as text with no date type or format enforced here, so any parsing or
     * ordering by date happens wherever the value is read.
     */
    private String createDate;
    /**
     * extra is an unstructured string; this class gives it no meaning and never inspects it.
     */
    private String extra;
    /**
     * fee and feeToken are independent fields; nothing ties the amount to the token or requires
     * both to be set together.
     */
    private String fee;
    private String feeToken;
    private String fromAddr;
    /**
     * fromAmount is kept as text and never converted here, so precision is exactly what the string
     * carries and arithmetic is left to the caller.
     */
    private String fromAmount;
    private String fromChain;
    private String fromChainType;
    private String fromToken;
    private String fromTokenAddress;
    private String fromTokenAlias;
    /**
     * Decimals, gas limits and points are numbers stored as strings; a non-numeric value is
     * accepted silently and only fails where it is parsed.
     */
    private String fromTokenDecimals;
    private String fromTokenGasLimit;
    private String fromTokenID;
    private String fromTokenLogo;
    private String fromTokenName;
    private String fromTokenPoint;
    private String fromTokenSymbol;
    /**
     * fromTxn and toTxn are stored independently, so a record may have one side's transaction set
     * while the other is still null.
     */
    private String fromTxn;
    /**
     * gasFee is separate from fee; neither is computed from the other, so the class keeps no
     * total.
     */
    private String gasFee;
    /**
     * The destination fields mirror the source fields name for name except that there is no
     * toAmount, so this object carries only the source amount.
     */
    private String toAddr;
    private String toChain;
    private String toChainType;
    private String toToken;
    private String toTokenAddress;
    private String toTokenAlias;
    private String toTokenDecimals;
    private String toTokenGasLimit;
    private String toTokenID;
    private String toTokenLogo;
    private String toTokenName;
    private String toTokenPoint;
    private String toTokenSymbol;
    private String toTxn;

    /**
     * Each getter returns the stored reference unchanged; because String is immutable, callers
     * cannot alter the bean through it.
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * Setters accept null and empty strings alike and overwrite the previous value without
     * comparison.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFeeToken() {
        return feeToken;
    }

    public void setFeeToken(String feeToken) {
        this.feeToken = feeToken;
    }

    public String getFromAddr() {
        return fromAddr;
    }

    public void setFromAddr(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    public String getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(String fromAmount) {
        this.fromAmount = fromAmount;
    }

    public String getFromChain() {
        return fromChain;
    }

    public void setFromChain(String fromChain) {
        this.fromChain = fromChain;
    }

    public String getFromChainType() {
        return fromChainType;
    }

    public void setFromChainType(String fromChainType) {
        this.fromChainType = fromChainType;
    }

    public String getFromToken() {
        return fromToken;
    }

    public void setFromToken(String fromToken) {
        this.fromToken = fromToken;
    }

    public String getFromTokenAddress() {
        return fromTokenAddress;
    }

    public void setFromTokenAddress(String fromTokenAddress) {
        this.fromTokenAddress = fromTokenAddress;
    }

    public String getFromTokenAlias() {
        return fromTokenAlias;
    }

    public void setFromTokenAlias(String fromTokenAlias) {
        this.fromTokenAlias = fromTokenAlias;
    }

    public String getFromTokenDecimals() {
        return fromTokenDecimals;
    }

    public void setFromTokenDecimals(String fromTokenDecimals) {
        this.fromTokenDecimals = fromTokenDecimals;
    }

    public String getFromTokenGasLimit() {
        return fromTokenGasLimit;
    }

    public void setFromTokenGasLimit(String fromTokenGasLimit) {
        this.fromTokenGasLimit = fromTokenGasLimit;
    }

    public String getFromTokenID() {
        return fromTokenID;
    }

    public void setFromTokenID(String fromTokenID) {
        this.fromTokenID = fromTokenID;
    }

    public String getFromTokenLogo() {
        return fromTokenLogo;
    }

    public void setFromTokenLogo(String fromTokenLogo) {
        this.fromTokenLogo = fromTokenLogo;
    }

    public String getFromTokenName() {
        return fromTokenName;
    }

    public void setFromTokenName(String fromTokenName) {
        this.fromTokenName = fromTokenName;
    }

    public String getFromTokenPoint() {
        return fromTokenPoint;
    }

    public void setFromTokenPoint(String fromTokenPoint) {
        this.fromTokenPoint = fromTokenPoint;
    }

    public String getFromTokenSymbol() {
        return fromTokenSymbol;
    }

    public void setFromTokenSymbol(String fromTokenSymbol) {
        this.fromTokenSymbol = fromTokenSymbol;
    }

    public String getFromTxn() {
        return fromTxn;
    }

    public void setFromTxn(String fromTxn) {
        this.fromTxn = fromTxn;
    }

    public String getGasFee() {
        return gasFee;
    }

    public void setGasFee(String gasFee) {
        this.gasFee = gasFee;
    }

    public String getToAddr() {
        return toAddr;
    }

    public void setToAddr(String toAddr) {
        this.toAddr = toAddr;
    }

    public String getToChain() {
        return toChain;
    }

    public void setToChain(String toChain) {
        this.toChain = toChain;
    }

    public String getToChainType() {
        return toChainType;
    }

    public void setToChainType(String toChainType) {
        this.toChainType = toChainType;
    }

    public String getToToken() {
        return toToken;
    }

    public void setToToken(String toToken) {
        this.toToken = toToken;
    }

    public String getToTokenAddress() {
        return toTokenAddress;
    }

    public void setToTokenAddress(String toTokenAddress) {
        this.toTokenAddress = toTokenAddress;
    }

    public String getToTokenAlias() {
        return toTokenAlias;
    }

    public void setToTokenAlias(String toTokenAlias) {
        this.toTokenAlias = toTokenAlias;
    }

    public String getToTokenDecimals() {
        return toTokenDecimals;
    }

    public void setToTokenDecimals(String toTokenDecimals) {
        this.toTokenDecimals = toTokenDecimals;
    }

    public String getToTokenGasLimit() {
        return toTokenGasLimit;
    }

    public void setToTokenGasLimit(String toTokenGasLimit) {
        this.toTokenGasLimit = toTokenGasLimit;
    }

    public String getToTokenID() {
        return toTokenID;
    }

    public void setToTokenID(String toTokenID) {
        this.toTokenID = toTokenID;
    }

    public String getToTokenLogo() {
        return toTokenLogo;
    }

    public void setToTokenLogo(String toTokenLogo) {
        this.toTokenLogo = toTokenLogo;
    }

    public String getToTokenName() {
        return toTokenName;
    }

    public void setToTokenName(String toTokenName) {
        this.toTokenName = toTokenName;
    }

    public String getToTokenPoint() {
        return toTokenPoint;
    }

    public void setToTokenPoint(String toTokenPoint) {
        this.toTokenPoint = toTokenPoint;
    }

    public String getToTokenSymbol() {
        return toTokenSymbol;
    }

    public void setToTokenSymbol(String toTokenSymbol) {
        this.toTokenSymbol = toTokenSymbol;
    }

    public String getToTxn() {
        return toTxn;
    }

    public void setToTxn(String toTxn) {
        this.toTxn = toTxn;
    }
}
