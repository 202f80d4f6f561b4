/*
 * Carries the outcome of creating an account: one constructor stores the account name, the other
 * stores the error, and each leaves the other field null until its setter is called.
 */
package com.melnetix.module.common.bean.eos.account;

public class CreateAccountResponse {

    private String mAccount;

    private Throwable mThrowable;

    public CreateAccountResponse(String account) {
        this.mAccount = account;
    }

    public CreateAccountResponse(Throwable throwable) {
        this.mThrowable = throwable;
    }

    public String getAccount() {
        return mAccount;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }

    public void setAccount(String account) {
        this.mAccount = account;
    }

    public void setThrowable(Throwable throwable) {
        this.mThrowable = throwable;
    }
}
