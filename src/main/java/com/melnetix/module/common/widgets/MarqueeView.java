package com.melnetix.module.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * One line of text that scrolls from right to left, over and over, once started. Copies of the
 * text follow each other at the set distance.
 */
public class MarqueeView extends View {

    private static final float SPEED_DP_PER_FRAME = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private String content = "";
    private float textDistance;
    private float offset;
    private boolean scrolling;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLACK);
        paint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        textDistance = 50 * density;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        offset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Takes a color resource id.
     */
    public void setTextColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /**
     * The gap between the end of one copy of the text and the start of the next, in dp.
     */
    public void setTextDistance(int distanceDp) {
        textDistance = distanceDp * density;
        invalidate();
    }

    public void startScroll() {
        scrolling = true;
        postInvalidateOnAnimation();
    }

    public void stopScroll() {
        scrolling = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        int width = (int) Math.ceil(paint.measureText(content)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        scrolling = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (content.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = (getHeight() - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        float period = paint.measureText(content) + textDistance;
        float x = getPaddingLeft() - offset;
        while (x < getWidth()) {
            canvas.drawText(content, x, baseline, paint);
            x += period;
        }
        if (scrolling) {
            offset = (offset + SPEED_DP_PER_FRAME * density) % period;
            postInvalidateOnAnimation();
        }
    }
}
