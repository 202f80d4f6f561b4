/*
 * Template transformer for a ViewPager. Each transformPage call first resets the page to a neutral
 * state, then applies the subclass's transformItem, and then an optional extra hook. Because of
 * this reset, properties set in one frame do not carry into the next, so subclasses only need to
 * set what they change.
 */
package com.melnetix.module.common.widgets.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override public void transformPage(View page, float position) {
        applyDefaultTransform(page, position);
        transformItem(page, position);
        applyExtraTransform(page, position);
    }

    /**
     * Default transformation.
     */
    protected void applyDefaultTransform(View page, float position) {
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        // Unless keepsPagePosition is true, this cancels the pager's own slide so that pages stack
        // in place. For example, a width of 400 at position 0.5 gives a translation of -200.
        page.setTranslationX(keepsPagePosition() ? 0f : -page.getWidth() * position);
        if (shouldFadeAlpha()) {
            // A page one full page or more from centre is hidden: position 1 or -1 gives alpha 0,
            // and position 0.5 gives 1.
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
        }else {
            page.setAlpha(1f);
        }
    }

    /**
     * 轉換項目
     */
    protected abstract void transformItem(View page, float position);

    protected static final float max(float a, float b) {
        if (a < b) return b;
        return a;
    }

    /**
     * 額外的轉換
     */
    protected void applyExtraTransform(View page, float position) {
    }

    /**
     * 更改alpha
     */
    protected boolean shouldFadeAlpha() {
        return true;
    }

    /**
     * 使頁面位置不變
     */
    protected boolean keepsPagePosition() {
        return false;
    }
}
