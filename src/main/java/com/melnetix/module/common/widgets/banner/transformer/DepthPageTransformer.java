/*
 * Pages at or left of center stay full size and in place. Pages to the right fade out and shrink
 * toward 0.75, and a left shift cancels their slide so they seem to sink behind.
 */
package com.melnetix.module.common.widgets.banner.transformer;

import android.view.View;

public class DepthPageTransformer extends ABaseTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    protected void onTransform(View page, float position) {
        if (position <= 0f) {
            page.setTranslationX(0);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1f) {
            // At position 0.5: scale = 0.75 + 0.25 × 0.5 = 0.875, alpha is 0.5, and translationX
            // is half the page width to the left.
            final float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setAlpha(1 - position);
            page.setPivotY(0.5f * page.getHeight());
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
