package com.melnetix.module.common.widgets.refreshlayout.listener;

import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
