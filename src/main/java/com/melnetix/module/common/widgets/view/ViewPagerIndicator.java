package com.melnetix.module.common.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page; the dot of the selected page is drawn wider and darker.
 */
public class ViewPagerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int length;
    private int selected;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The number of dots.
     */
    public void setLength(int length) {
        this.length = Math.max(0, length);
        if (selected >= this.length) {
            selected = 0;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Marks the dot of the given page.
     */
    public void setSelected(int position) {
        if (position >= 0 && position < length) {
            selected = position;
            invalidate();
        }
    }

    private float dot() {
        return 6 * density;
    }

    private float gap() {
        return 6 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (length == 0 ? 0 : (length + 1) * dot() + (length - 1) * gap())
                + getPaddingLeft() + getPaddingRight();
        int height = (int) dot() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (length == 0) {
            return;
        }
        float total = (length + 1) * dot() + (length - 1) * gap();
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - dot()) / 2f;
        float r = dot() / 2f;
        for (int i = 0; i < length; i++) {
            float w = i == selected ? dot() * 2 : dot();
            paint.setColor(i == selected ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            rect.set(x, top, x + w, top + dot());
            canvas.drawRoundRect(rect, r, r, paint);
            x += w + gap();
        }
    }
}
