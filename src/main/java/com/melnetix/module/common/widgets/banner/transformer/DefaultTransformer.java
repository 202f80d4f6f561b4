/*
 * Leaves every page as it is, so paging is the plain slide, and reports paging as enabled.
 */
package com.melnetix.module.common.widgets.banner.transformer;

import android.view.View;

public class DefaultTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {

    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
