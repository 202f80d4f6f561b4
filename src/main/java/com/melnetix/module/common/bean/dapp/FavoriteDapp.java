package com.melnetix.module.common.bean.dapp;

import java.util.List;

public class FavoriteDapp {
    private List<GetList.DappsBean> data;

    public List<GetList.DappsBean> getData() {
        return data;
    }
}
