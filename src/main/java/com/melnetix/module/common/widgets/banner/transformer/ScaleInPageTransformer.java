/*
 * Pages at or left of centre slide as usual. The page entering from the right stays in place,
 * grows to full size and fades in.
 */
package com.melnetix.module.common.widgets.banner.transformer;

import android.view.View;

public class ScaleInPageTransformer extends BasePageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    protected void transformItem(View page, float position) {
        if (position <= 0f) {
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }else if (position <= 1f) {
            // Position 0.5 gives 0.75 + 0.25 × 0.5 = 0.875. Since pivotX stays 0 from the base
            // reset, the page grows from its left edge.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setAlpha(1 - position);
            page.setPivotY(0.5f * page.getHeight());
            page.setTranslationX(-position * page.getWidth());
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }

    @Override protected boolean keepsPagePosition() {
        return true;
    }

}
