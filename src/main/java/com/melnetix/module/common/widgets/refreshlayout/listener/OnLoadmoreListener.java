package com.melnetix.module.common.widgets.refreshlayout.listener;

/**
 * Older name of {@link OnLoadMoreListener}.
 */
public interface OnLoadmoreListener extends OnLoadMoreListener {
}
