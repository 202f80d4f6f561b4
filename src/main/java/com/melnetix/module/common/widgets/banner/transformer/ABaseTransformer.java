package com.melnetix.module.common.widgets.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Resets each page before a subclass transforms it: full size, no rotation, no offset, and
 * visible only while it is within one page of the centre.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * @param position the page's offset from the centre, in pages: 0 centred, -1 one page to the
     *                 left, 1 one page to the right.
     */
    protected abstract void onTransform(View page, float position);

    /**
     * When false, each page is held in place and only the transform moves it.
     */
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
    }

    protected void onPreTransform(View page, float position) {
        final float width = page.getWidth();
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        page.setTranslationX(isPagingEnabled() ? 0f : -width * position);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
