package com.melnetix.module.common.widgets.refreshlayout.c;

import com.melnetix.module.common.widgets.refreshlayout.a.h;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;

public interface b extends OnLoadMoreListener {

    void onLoadmore(h refreshlayout);

    @Override
    default void onLoadmore(RefreshLayout refreshlayout) {
        onLoadmore((h) refreshlayout);
    }
}
