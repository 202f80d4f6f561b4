package com.melnetix.module.common.bean.bsc;

public class BscCollectionsDetailBean {
    private BscCollectionsDetailBean.ResultBean result;

    public BscCollectionsDetailBean.ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private BscCollectionsDetailBean.ResultBean.DataBean data;

        public BscCollectionsDetailBean.ResultBean.DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String big_image;
            private String name;
            private String id;
            private String description;

            public String getBig_image() {
                return big_image;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
