package com.melnetix.module.common.bean.ont;

import java.util.List;

public class OntTransactionOriginalBean {
    private int code;
    private String msg;
    private List<OntTransactionOriginalBean.ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<OntTransactionOriginalBean.ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private List<OntTransactionOriginalBean.ResultBean.TransfersBean> transfers;
        private String tx_hash;
        private String fee;
        private int confirm_flag;
        private String block_height;
        private String tx_time;

        public List<OntTransactionOriginalBean.ResultBean.TransfersBean> getTransfers() {
            return transfers;
        }

        public String getTx_hash() {
            return tx_hash;
        }

        public String getFee() {
            return fee;
        }

        public int getConfirm_flag() {
            return confirm_flag;
        }

        public String getBlock_height() {
            return block_height;
        }

        public String getTx_time() {
            return tx_time;
        }

        public static class TransfersBean {
            private String asset_name;
            private String from_address;
            private String to_address;
            private String amount;

            public String getAsset_name() {
                return asset_name;
            }

            public String getFrom_address() {
                return from_address;
            }

            public String getTo_address() {
                return to_address;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
