package com.melnetix.module.common.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that never grows taller than a maximum: the attribute mhv_HeightRatio (a fraction of
 * the screen height, default 0.6) or, when set, mhv_HeightDimen (a dimension resource).
 */
public class MaxHeightView extends FrameLayout {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private int maxHeight;

    public MaxHeightView(Context context) {
        this(context, null);
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float ratio = 0.6f;
        int dimenRes = 0;
        if (attrs != null) {
            ratio = attrs.getAttributeFloatValue(NS, "mhv_HeightRatio", ratio);
            dimenRes = attrs.getAttributeResourceValue(NS, "mhv_HeightDimen", 0);
        }
        maxHeight = dimenRes != 0
                ? context.getResources().getDimensionPixelSize(dimenRes)
                : (int) (context.getResources().getDisplayMetrics().heightPixels * ratio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                    mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
