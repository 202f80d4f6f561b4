package com.melnetix.module.common.bean.bancor;

import java.util.List;

public class GetBancorPairs {
    private List<GetBancorPairs.ListBean> list;

    public List<GetBancorPairs.ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String pairs;
        private String tokenFrom;
        private String tokenTo;
        private String type;

        public String getName() {
            return name;
        }

        public String getPairs() {
            return pairs;
        }

        public String getTokenFrom() {
            return tokenFrom;
        }

        public String getTokenTo() {
            return tokenTo;
        }

        public String getType() {
            return type;
        }
    }
}
