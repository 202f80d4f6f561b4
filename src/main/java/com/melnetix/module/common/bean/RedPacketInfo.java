package com.melnetix.module.common.bean;

public class RedPacketInfo {
    private InfoBean info;
    private String item;

    public InfoBean getInfo() {
        return info;
    }

    public String getItem() {
        return item;
    }

    public static class InfoBean {
        private String status;
        private String title;
        private String name;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }
    }
}
