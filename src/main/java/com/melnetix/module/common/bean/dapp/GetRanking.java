package com.melnetix.module.common.bean.dapp;

import java.util.List;

public class GetRanking {
    private List<GetRanking.DappsBean> dapps;

    public List<GetRanking.DappsBean> getDapps() {
        return dapps;
    }

    public static class DappsBean {
        private String lowVer;
        private String highVer;
        private String tag;
        private Long ID;
        private RankingBean ranking;
        private boolean moreVer;
        private String style;
        private String title;
        private String img;
        private List<String> labels;
        private String provider;
        private String des;
        private String url;
        private int orientation;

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

        public Long getID() {
            return ID;
        }

        public RankingBean getRanking() {
            return ranking;
        }

        public boolean isMoreVer() {
            return moreVer;
        }

        public void setMoreVer(boolean moreVer) {
            this.moreVer = moreVer;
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

        public List<String> getLabels() {
            return labels;
        }

        public String getProvider() {
            return provider;
        }

        public String getDes() {
            return des;
        }

        public String getUrl() {
            return url;
        }

        public int getOrientation() {
            return orientation;
        }
    }
}
