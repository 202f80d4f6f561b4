/*
 * Chainable builder for one item, given either as a layout resource or a ready View, plus a
 * listener.
 */
package com.melnetix.module.common.widgets.builder;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface ItemBuilder {
    //布局文件
    ItemBuilder setLayoutRes(@LayoutRes int layoutRes);

    //布局view
    ItemBuilder setView(View view);

    ItemBuilder setCallback(ItemListener listener);
}
