package com.melnetix.module.common.bean.whitelist;

import java.io.Serializable;
import java.util.List;

public class WhiteListBean {
    private List<WhiteListBean.ParentBean> childs;
    private WhiteListBean.ParentBean parent;

    public List<WhiteListBean.ParentBean> getChilds() {
        return childs;
    }

    public WhiteListBean.ParentBean getParent() {
        return parent;
    }

    public static class ParentBean implements Serializable {
        private String address;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }
    }
}
