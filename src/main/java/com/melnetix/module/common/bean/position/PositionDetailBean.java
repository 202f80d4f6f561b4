package com.melnetix.module.common.bean.position;

public class PositionDetailBean {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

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
