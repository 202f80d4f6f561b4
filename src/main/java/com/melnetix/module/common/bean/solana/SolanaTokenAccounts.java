package com.melnetix.module.common.bean.solana;

public class SolanaTokenAccounts {
    private SolanaTokenAccounts.ResultBean result;
    private SolanaTokenAccounts.ErrorBean error;

    public SolanaTokenAccounts.ResultBean getResult() {
        return result;
    }

    public SolanaTokenAccounts.ErrorBean getError() {
        return error;
    }

    public static class AccountInfo {
        private SolanaTokenAccounts.TokenAmount tokenAmount;
        private String mint;

        public SolanaTokenAccounts.TokenAmount getTokenAmount() {
            return tokenAmount;
        }

        public void setTokenAmount(SolanaTokenAccounts.TokenAmount tokenAmount) {
            this.tokenAmount = tokenAmount;
        }

        public String getMint() {
            return mint;
        }

        public void setMint(String mint) {
            this.mint = mint;
        }
    }

    public static class Data {
        private SolanaTokenAccounts.Parsed parsed;

        public SolanaTokenAccounts.Parsed getParsed() {
            return parsed;
        }

        public void setParsed(SolanaTokenAccounts.Parsed parsed) {
            this.parsed = parsed;
        }
    }

    public static class ResultBean {
        private java.util.List<SolanaTokenAccounts.TokenAccounts> value;

        public java.util.List<SolanaTokenAccounts.TokenAccounts> getValue() {
            return value;
        }
    }

    public static class ErrorBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }

    public static class Parsed {
        private SolanaTokenAccounts.AccountInfo info;

        public SolanaTokenAccounts.AccountInfo getInfo() {
            return info;
        }

        public void setInfo(SolanaTokenAccounts.AccountInfo info) {
            this.info = info;
        }
    }

    public static class TokenAccount {
        private SolanaTokenAccounts.Data data;

        public SolanaTokenAccounts.Data getData() {
            return data;
        }

        public void setData(SolanaTokenAccounts.Data data) {
            this.data = data;
        }
    }

    public static class TokenAccounts {
        private SolanaTokenAccounts.TokenAccount account;
        private String pubkey;
        private boolean selected;

        public SolanaTokenAccounts.TokenAccount getAccount() {
            return account;
        }

        public void setAccount(SolanaTokenAccounts.TokenAccount account) {
            this.account = account;
        }

        public String getPubkey() {
            return pubkey;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class TokenAmount {
        private String amount;
        private int decimals;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getDecimals() {
            return decimals;
        }

        public void setDecimals(int decimals) {
            this.decimals = decimals;
        }
    }
}
