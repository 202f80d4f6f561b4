package com.melnetix.module.common.bean.bnb;

import java.util.List;

public class BnbWalletConnetSignTx {
    private List<BnbWalletConnetSignTx.SignaturesBean> signatures;
    private String publicKey;

    public List<BnbWalletConnetSignTx.SignaturesBean> getSignatures() {
        return signatures;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public static class SignaturesBean {
        private String signature;

        public String getSignature() {
            return signature;
        }
    }
}
