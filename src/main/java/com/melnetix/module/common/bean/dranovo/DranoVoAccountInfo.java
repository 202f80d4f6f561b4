package com.melnetix.module.common.bean.dranovo;

import com.melnetix.module.common.data.cosmos.crypto.enc.Coin;

import java.util.List;

public class DranoVoAccountInfo {
    private DranoVoAccountInfo.ValueBean value;

    public DranoVoAccountInfo.ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private List<Coin> coins;
        private String sequence;
        private String account_number;
        private DranoVoTx.Pub_Key public_key;

        public List<Coin> getCoins() {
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
