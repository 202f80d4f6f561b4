/*
 * Wraps a list of CloudTokenBean entries; getList returns the stored reference, null until setList
 * is called.
 */
package com.melnetix.module.common.bean;

import com.melnetix.module.common.bean.cloud.CloudTokenBean;

import java.util.List;

public class CloudTokenDataBean {
    private List<CloudTokenBean> list;

    public List<CloudTokenBean> getList() {
        return list;
    }

    public void setList(List<CloudTokenBean> list) {
        this.list = list;
    }
}
