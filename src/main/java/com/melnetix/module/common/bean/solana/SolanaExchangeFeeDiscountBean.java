/*
 * Groups one account's public key, mint, decimal balance and integer fee tier in a plain bean. It
 * is built either all at once by the four-argument constructor or empty and then filled by
 * setters.
 */
package com.melnetix.module.common.bean.solana;

import java.math.BigDecimal;

public class SolanaExchangeFeeDiscountBean {
    private String pubkey;
    private String mint;
    private BigDecimal balance;
    private int feeTier;

    public SolanaExchangeFeeDiscountBean(String pubkey, String mint, BigDecimal balance, int feeTier) {
        this.pubkey = pubkey;
        this.mint = mint;
        this.balance = balance;
        this.feeTier = feeTier;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public int getFeeTier() {
        return feeTier;
    }

    public String getMint() {
        return mint;
    }

    public String getPubkey() {
        return pubkey;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setFeeTier(int feeTier) {
        this.feeTier = feeTier;
    }

    public void setMint(String mint) {
        this.mint = mint;
    }

    public void setPubkey(String pubkey) {
        this.pubkey = pubkey;
    }

    /**
     * Leaves pubkey, mint and balance null and feeTier at 0 until setters run.
     */
    public SolanaExchangeFeeDiscountBean() {

    }
}
