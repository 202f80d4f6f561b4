package com.melnetix.module.common.bean.vapor;

import java.util.List;

public class VaporAssetRsp {
    private String status;
    private List<VaporAssetRsp.DataBean> data;
    private String msg;

    public String getStatus() {
        return status;
    }

    public List<VaporAssetRsp.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String asset_alias;
        private VaporAssetRsp.DataBean.Asset_definitionBean asset_definition;
        private String amount;

        public String getAsset_alias() {
            return asset_alias;
        }

        public VaporAssetRsp.DataBean.Asset_definitionBean getAsset_definition() {
            return asset_definition;
        }

        public String getAmount() {
            return amount;
        }

        public static class Asset_definitionBean {
            private double decimals;

            public double getDecimals() {
                return decimals;
            }
        }
    }
}
