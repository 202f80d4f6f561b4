package com.melnetix.module.common.bean.dapp;

import java.util.List;

public class GetBanner {
    private List<GetBanner.BannersBean> banners;

    public List<GetBanner.BannersBean> getBanners() {
        return banners;
    }

    public static class BannersBean {
        private String openUrl;
        private String ID;
        private String openType;
        private String img;

        public String getOpenUrl() {
            return openUrl;
        }

        public String getID() {
            return ID;
        }

        public String getOpenType() {
            return openType;
        }

        public String getImg() {
            return img;
        }
    }
}
