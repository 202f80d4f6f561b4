/*
 * Bundles a token balance, a tokenLast value and an ETH balance as strings. The constructor fills
 * them and setters can replace them; no parsing or checks happen here.
 */
package com.melnetix.module.common.bean;

public class JoinGuarantee {

    private String tokenBalance;

    private String tokenLast;

    private String ethBalance;

    /**
     * Same-typed arguments in the order tokenBalance, tokenLast, ethBalance; the compiler cannot
     * catch a swap.
     */
    public JoinGuarantee(String tokenBalance, String tokenLast, String ethBalance) {
        this.tokenBalance = tokenBalance;
        this.tokenLast = tokenLast;
        this.ethBalance = ethBalance;
    }

    public String getEthBalance() {
        return ethBalance;
    }

    public String getTokenBalance() {
        return tokenBalance;
    }

    public String getTokenLast() {
        return tokenLast;
    }

    public void setEthBalance(String ethBalance) {
        this.ethBalance = ethBalance;
    }

    public void setTokenBalance(String tokenBalance) {
        this.tokenBalance = tokenBalance;
    }

    public void setTokenLast(String tokenLast) {
        this.tokenLast = tokenLast;
    }
}
