/*
 * Callback interface through which a banner reports the index of the page that became selected.
 */
package com.melnetix.module.common.widgets.banner.listener;

public interface OnBannerPageListener {

    void onPageSelected(int position);
}
