package com.melnetix.module.common.bean;

import java.util.List;

public class Tokens {
    private List<Tokens.TokensBean> tokens;

    public List<Tokens.TokensBean> getTokens() {
        return tokens;
    }

    public static class TokensBean {
        private String contract;

        public String getContract() {
            return contract;
        }
    }
}
