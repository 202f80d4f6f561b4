package com.melnetix.module.common.bean.position;

import java.util.List;

public class PositionDetailBean {
    private PositionDetailBean.DataBean data;

    public PositionDetailBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String baseCoin;
        private String nickName;
        private String slogan;
        private List<PropertyBean> property;

        public String getBaseCoin() {
            return baseCoin;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSlogan() {
            return slogan;
        }

        public List<PropertyBean> getProperty() {
            return property;
        }

        public static class PropertyBean {
            private String alias;
            private String num;
            private String last;
            private String img;
            private String percentChange;
            private String percentChangeWeek;
            private String percentChangeMonth;

            public String getAlias() {
                return alias;
            }

            public String getNum() {
                return num;
            }

            public String getLast() {
                return last;
            }

            public String getImg() {
                return img;
            }

            public String getPercentChange() {
                return percentChange;
            }

            public String getPercentChangeWeek() {
                return percentChangeWeek;
            }

            public String getPercentChangeMonth() {
                return percentChangeMonth;
            }
        }
    }
}
