package com.melnetix.module.common.bean;

import java.util.List;

public class GetChainExplorers {
    private List<GetChainExplorers.ExplorersBean> explorers;

    public List<GetChainExplorers.ExplorersBean> getExplorers() {
        return explorers;
    }

    public static class ExplorersBean {
        private String baseUrl;
        private String icon;
        private String title;

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }
}
