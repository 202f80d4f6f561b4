package com.melnetix.module.common.bean.zalralix;

public class MathExtensionBean {
    private String id;
    private String method;
    private MathExtensionBean.PayloadBean payload;

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public MathExtensionBean.PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private String data;
        private String type;
        private String address;
        private boolean hash;
        private ZalraLixTxSign transaction;
        private MathExtensionBean.PayloadBean.NetworkBean network;

        public String getData() {
            return data;
        }

        public String getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public boolean isHash() {
            return hash;
        }

        public ZalraLixTxSign getTransaction() {
            return transaction;
        }

        public MathExtensionBean.PayloadBean.NetworkBean getNetwork() {
            return network;
        }

        public static class NetworkBean {
            private String blockchain;
            private String chainId;

            public String getBlockchain() {
                return blockchain;
            }

            public String getChainId() {
                return chainId;
            }
        }
    }
}
