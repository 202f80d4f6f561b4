package com.melnetix.module.common.bean.dapp;

import java.util.List;

public class GetList {
    private List<GetList.DappsBean> dapps;

    public List<GetList.DappsBean> getDapps() {
        return dapps;
    }

    public static class DappsBean {
        private String url;
        private boolean moreVer;
        private String lowVer;
        private String highVer;
        private String tag;
        private String ID;
        private String style;
        private String title;
        private String img;
        private int isDanger;
        private List<String> labels;
        private String provider;
        private String des;
        private int orientation;
        private String warning;
        private String type;
        private String subTitle;
        private String newX;

        public String getUrl() {
            return url;
        }

        public boolean isMoreVer() {
            return moreVer;
        }

        public void setMoreVer(boolean moreVer) {
            this.moreVer = moreVer;
        }

        public String getLowVer() {
            return lowVer;
        }

        public void setLowVer(String lowVer) {
            this.lowVer = lowVer;
        }

        public String getHighVer() {
            return highVer;
        }

        public void setHighVer(String highVer) {
            this.highVer = highVer;
        }

        public String getTag() {
            return tag;
        }

        public String getID() {
            return ID;
        }

        public String getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getIsDanger() {
            return isDanger;
        }

        public List<String> getLabels() {
            return labels;
        }

        public String getProvider() {
            return provider;
        }

        public String getDes() {
            return des;
        }

        public int getOrientation() {
            return orientation;
        }

        public String getWarning() {
            return warning;
        }

        public String getType() {
            return type;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getNewX() {
            return newX;
        }
    }
}
