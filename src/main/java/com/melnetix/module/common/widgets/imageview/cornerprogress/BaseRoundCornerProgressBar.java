package com.melnetix.module.common.widgets.imageview.cornerprogress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A rounded track with a fill whose width follows progress / max. Subclasses give the layout
 * (whose first LinearLayout is the fill) and shape the fill in {@link #styleProgressLayout}.
 * Attributes: rcMax, rcProgress, rcRadius (dp), rcProgressColor and rcBackgroundColor (color
 * resources).
 */
public abstract class BaseRoundCornerProgressBar extends LinearLayout {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private LinearLayout progressLayout;
    private float max = 100f;
    private float progress;
    private int radius;
    private int textSize;
    private int progressColor = Color.parseColor("#2E7BF6");
    private int backgroundColor = Color.parseColor("#E6E6E6");

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = (int) (10 * density);
        textSize = (int) (9 * context.getResources().getDisplayMetrics().scaledDensity);
        if (attrs != null) {
            max = attrs.getAttributeFloatValue(NS, "rcMax", max);
            progress = attrs.getAttributeFloatValue(NS, "rcProgress", progress);
            radius = (int) (attrs.getAttributeIntValue(NS, "rcRadius", 10) * density);
            int pc = attrs.getAttributeResourceValue(NS, "rcProgressColor", 0);
            if (pc != 0) {
                progressColor = context.getResources().getColor(pc);
            }
            int bc = attrs.getAttributeResourceValue(NS, "rcBackgroundColor", 0);
            if (bc != 0) {
                backgroundColor = context.getResources().getColor(bc);
            }
        }
        int layoutId = getLayoutId();
        View content = layoutId != 0 ? LayoutInflater.from(context).inflate(layoutId, this, false) : null;
        if (content != null) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            progressLayout = findFirstLinearLayout(content);
        }
        if (progressLayout == null) {
            progressLayout = new LinearLayout(context);
            addView(progressLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        }
        onInitAttrs(context, attrs);
        onInitViews();
        onInitListeners();
        GradientDrawable track = createBackgroundDrawable(backgroundColor);
        track.setCornerRadius(radius);
        setBackground(track);
    }

    private static LinearLayout findFirstLinearLayout(View view) {
        if (view instanceof LinearLayout) {
            return (LinearLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                LinearLayout found = findFirstLinearLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected abstract void onInitAttrs(Context context, AttributeSet attrs);

    protected abstract void onInitViews();

    protected abstract void onInitListeners();

    public abstract int getLayoutId();

    /**
     * Gives the fill its shape and a width for the current progress.
     */
    protected abstract void styleProgressLayout(LinearLayout progressLl, float max, float current,
                                                float totalWidth, int arcRadius, int descriptionTextSize,
                                                int color, boolean hasSymbol);

    protected GradientDrawable createBackgroundDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(max, progress));
        drawProgress();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::drawProgress);
    }

    private void drawProgress() {
        if (progressLayout == null || progressLayout.getLayoutParams() == null) {
            return;
        }
        float totalWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        styleProgressLayout(progressLayout, max, progress, totalWidth, radius, textSize, progressColor, false);
    }
}
