package com.melnetix.module.common.bean;

public class AnalyticsBean {
    private String type;
    private AnalyticsBean.AnalyticsData data;

    public void setType(String type) {
        this.type = type;
    }

    public void setData(AnalyticsBean.AnalyticsData data) {
        this.data = data;
    }

    public static class AnalyticsData {
        private String app;
        private String event;
        private String name;
        private String data;

        public void setApp(String app) {
            this.app = app;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
