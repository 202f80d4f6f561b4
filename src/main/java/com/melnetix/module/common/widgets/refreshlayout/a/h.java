package com.melnetix.module.common.widgets.refreshlayout.a;

import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;

public interface h extends RefreshLayout {
}
