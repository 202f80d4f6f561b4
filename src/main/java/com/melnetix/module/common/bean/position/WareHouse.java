package com.melnetix.module.common.bean.position;

import java.util.List;

public class WareHouse {
    private List<WareHouse.DataBean> data;

    public List<WareHouse.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private List<WareHouse.DataBean.TransBean> trans;

        public String getDate() {
            return date;
        }

        public List<WareHouse.DataBean.TransBean> getTrans() {
            return trans;
        }

        public static class TransBean {
            private String alias;
            private String img;
            private String num;

            public String getAlias() {
                return alias;
            }

            public String getImg() {
                return img;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
