// Stand-in for zhy percent-support PercentLinearLayout (library not served by any registry): sizes children by layout_widthPercent / layout_heightPercent.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PercentLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        boolean widthKnown = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        boolean heightKnown = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutParams lp = (PercentLayoutParams) params;
                if (lp.widthPercent >= 0 && widthKnown) {
                    lp.width = Math.round(widthSize * lp.widthPercent);
                }
                if (lp.heightPercent >= 0 && heightKnown) {
                    lp.height = Math.round(heightSize * lp.heightPercent);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class PercentLayoutParams extends LinearLayout.LayoutParams {

        float widthPercent = -1f;
        float heightPercent = -1f;

        public PercentLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (attrs == null) {
                return;
            }
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("layout_widthPercent".equals(name)) {
                    widthPercent = parsePercent(attrs.getAttributeValue(i));
                } else if ("layout_heightPercent".equals(name)) {
                    heightPercent = parsePercent(attrs.getAttributeValue(i));
                }
            }
        }

        private static float parsePercent(String value) {
            if (value == null) {
                return -1f;
            }
            String v = value.trim();
            if (v.endsWith("w") || v.endsWith("h")) {
                v = v.substring(0, v.length() - 1);
            }
            try {
                if (v.endsWith("%")) {
                    return Float.parseFloat(v.substring(0, v.length() - 1)) / 100f;
                }
                return Float.parseFloat(v);
            } catch (NumberFormatException e) {
                return -1f;
            }
        }
    }
}
