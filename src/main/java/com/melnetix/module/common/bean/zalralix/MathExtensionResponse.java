package com.melnetix.module.common.bean.zalralix;

public class MathExtensionResponse {
    private String account;
    private MathExtensionResponse.NetworkBean network;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNetwork(MathExtensionResponse.NetworkBean network) {
        this.network = network;
    }

    public static class NetworkBean {
        private String blockchain;
        private String chainId;

        public void setBlockchain(String blockchain) {
            this.blockchain = blockchain;
        }

        public void setChainId(String chainId) {
            this.chainId = chainId;
        }
    }
}
