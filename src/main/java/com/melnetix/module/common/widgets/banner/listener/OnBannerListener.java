package com.melnetix.module.common.widgets.banner.listener;

public interface OnBannerListener {

    /**
     * Receives the index, in the images list, of the banner that was tapped.
     */
    void OnBannerClick(int position);
}
