package com.melnetix.module.common.bean.information;

import java.util.List;

public class Strategy {
    private List<Strategy.TypeDataBean> typeData;
    private List<Strategy.StrategyDataBean> strategyData;

    public List<Strategy.TypeDataBean> getTypeData() {
        return typeData;
    }

    public List<Strategy.StrategyDataBean> getStrategyData() {
        return strategyData;
    }

    public static class StrategyDataBean {
        private String url;
        private String title;
        private String channel;
        private String img;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getChannel() {
            return channel;
        }

        public String getImg() {
            return img;
        }
    }

    public static class TypeDataBean {
        private String typeID;
        private String title;

        public TypeDataBean() {
        }

        public TypeDataBean(String typeID, String title) {
            this.typeID = typeID;
            this.title = title;
        }

        public String getTypeID() {
            return typeID;
        }

        public String getTitle() {
            return title;
        }
    }
}
