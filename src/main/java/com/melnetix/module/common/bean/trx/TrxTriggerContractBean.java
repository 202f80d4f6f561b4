package com.melnetix.module.common.bean.trx;

import java.util.List;

public class TrxTriggerContractBean {
    private TrxTriggerContractBean.TransactionBean transaction;
    private List<String> constant_result;

    public TrxTriggerContractBean.TransactionBean getTransaction() {
        return transaction;
    }

    public List<String> getConstant_result() {
        return constant_result;
    }

    public static class TransactionBean {
        private TrxTriggerContractBean.TransactionBean.RawDataBean raw_data;

        public TrxTriggerContractBean.TransactionBean.RawDataBean getRaw_data() {
            return raw_data;
        }

        public static class RawDataBean {
            private List<TrxTriggerContractBean.TransactionBean.RawDataBean.ContractBean> contract;
            private String ref_block_bytes;
            private String ref_block_hash;
            private String expiration;
            private String fee_limit;
            private String timestamp;

            public List<TrxTriggerContractBean.TransactionBean.RawDataBean.ContractBean> getContract() {
                return contract;
            }

            public String getRef_block_bytes() {
                return ref_block_bytes;
            }

            public String getRef_block_hash() {
                return ref_block_hash;
            }

            public String getExpiration() {
                return expiration;
            }

            public String getFee_limit() {
                return fee_limit;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public static class ContractBean {
                private TrxTriggerContractBean.TransactionBean.RawDataBean.ContractBean.ParameterBean parameter;

                public TrxTriggerContractBean.TransactionBean.RawDataBean.ContractBean.ParameterBean getParameter() {
                    return parameter;
                }

                public static class ParameterBean {
                    private TrxTriggerContractBean.TransactionBean.RawDataBean.ContractBean.ParameterBean.ValueBean value;

                    public TrxTriggerContractBean.TransactionBean.RawDataBean.ContractBean.ParameterBean.ValueBean getValue() {
                        return value;
                    }

                    public static class ValueBean {
                        private String data;
                        private String owner_address;
                        private String contract_address;

                        public String getData() {
                            return data;
                        }

                        public String getOwner_address() {
                            return owner_address;
                        }

                        public String getContract_address() {
                            return contract_address;
                        }
                    }
                }
            }
        }
    }
}
