package com.melnetix.module.common.widgets.refreshlayout.c;

import com.melnetix.module.common.widgets.refreshlayout.a.h;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;

public interface d extends OnRefreshListener {

    void onRefresh(h refreshlayout);

    @Override
    default void onRefresh(RefreshLayout refreshlayout) {
        onRefresh((h) refreshlayout);
    }
}
