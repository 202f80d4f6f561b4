/*
 * Transformer with no effect of its own: because keepsPagePosition is true, pages keep sliding
 * normally, and the base class still applies its fade.
 */
package com.melnetix.module.common.widgets.banner.transformer;

import android.view.View;

public class NoOpPageTransformer extends BasePageTransformer {

    @Override public boolean keepsPagePosition() {
        return true;
    }

    @Override protected void transformItem(View page, float position) {
    }
}
