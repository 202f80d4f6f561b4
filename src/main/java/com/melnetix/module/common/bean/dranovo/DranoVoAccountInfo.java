package com.melnetix.module.common.bean.dranovo;

import java.util.List;

public class DranoVoAccountInfo {
    private DranoVoAccountInfo.ValueBean value;

    public DranoVoAccountInfo.ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private List<String> coins;
        private String sequence;
        private String account_number;
        private DranoVoTx.Pub_Key public_key;

        public List<String> getCoins() {
            return coins;
        }

        public String getSequence() {
            return sequence;
        }

        public String getAccount_number() {
            return account_number;
        }

        public DranoVoTx.Pub_Key getPublic_key() {
            return public_key;
        }
    }
}
