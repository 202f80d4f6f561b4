package com.melnetix.module.common.widgets.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A horizontal slider with one thumb selecting a value between a minimum and a maximum. The thumb
 * position is kept as a percentage (0..100) of the bar; the selected value is derived from it,
 * snapped to the step size and given the data type. The listener hears every change, those made
 * in code once the current task is done.
 */
public class CrystalSeekbar extends View {

    private static final int DATA_TYPE_LONG = 0;
    private static final int DATA_TYPE_DOUBLE = 1;
    private static final int DATA_TYPE_INTEGER = 2;
    private static final int DATA_TYPE_FLOAT = 3;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float density;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable notifyRunnable = this::notifyChanged;

    private SeekbarChangeListener listener;
    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = Float.NaN;
    private float steps = -1f;
    private int dataType = DATA_TYPE_INTEGER;
    private double normalizedMinValue;
    private Drawable thumbDrawable;
    private Drawable thumbHighlightDrawable;
    private boolean pressed;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.LTGRAY);
        highlightPaint.setColor(Color.parseColor("#2E7BF6"));
        thumbPaint.setColor(Color.WHITE);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            minValue = attrs.getAttributeFloatValue(ns, "min_value", minValue);
            maxValue = attrs.getAttributeFloatValue(ns, "max_value", maxValue);
            steps = attrs.getAttributeFloatValue(ns, "steps", steps);
            int barColor = attrs.getAttributeResourceValue(ns, "bar_color", 0);
            if (barColor != 0) {
                barPaint.setColor(ContextCompat.getColor(context, barColor));
            }
            int highlightColor = attrs.getAttributeResourceValue(ns, "bar_highlight_color", 0);
            if (highlightColor != 0) {
                highlightPaint.setColor(ContextCompat.getColor(context, highlightColor));
            }
        }
    }

    public CrystalSeekbar setOnSeekbarChangeListener(SeekbarChangeListener listener) {
        this.listener = listener;
        scheduleNotify();
        return this;
    }

    public CrystalSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    /**
     * The value the thumb moves to on the next {@link #apply()}.
     */
    public CrystalSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalSeekbar setSteps(float steps) {
        this.steps = steps;
        return this;
    }

    public CrystalSeekbar setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public CrystalSeekbar setThumbDrawable(int drawableRes) {
        this.thumbDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        return this;
    }

    public CrystalSeekbar setThumbHighlightDrawable(int drawableRes) {
        this.thumbHighlightDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        return this;
    }

    /**
     * Moves the thumb to the given percentage of the bar (clamped to 0..100).
     */
    public void setNormalizedMinValue(double percent) {
        normalizedMinValue = Math.max(0d, Math.min(100d, percent));
        invalidate();
        scheduleNotify();
    }

    /**
     * Applies the settings made so far: the start value set by setMinStartValue, if any, places
     * the thumb.
     */
    public void apply() {
        if (!Float.isNaN(minStartValue) && maxValue > minValue) {
            float start = Math.max(minValue, Math.min(maxValue, minStartValue));
            normalizedMinValue = (start - minValue) * 100d / (maxValue - minValue);
        }
        invalidate();
        scheduleNotify();
    }

    public Number getSelectedMinValue() {
        double value = minValue + (maxValue - minValue) * normalizedMinValue / 100d;
        if (steps > 0) {
            double snapped = Math.round((value - minValue) / steps) * steps + minValue;
            value = Math.min(maxValue, snapped);
        }
        return formatValue(value);
    }

    public Number getSelectedMaxValue() {
        return formatValue(maxValue);
    }

    private Number formatValue(double value) {
        switch (dataType) {
            case DATA_TYPE_LONG:
                return Math.round(value);
            case DATA_TYPE_DOUBLE:
                return value;
            case DATA_TYPE_FLOAT:
                return (float) value;
            default:
                return (int) Math.round(value);
        }
    }

    private void scheduleNotify() {
        handler.removeCallbacks(notifyRunnable);
        handler.post(notifyRunnable);
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.valueChanged(getSelectedMinValue());
        }
    }

    private float thumbRadius() {
        Drawable d = thumbDrawable;
        if (d != null && d.getIntrinsicWidth() > 0) {
            return d.getIntrinsicWidth() / 2f;
        }
        return 10 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                trackTouch(event.getX());
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(float x) {
        float width = barRight() - barLeft();
        if (width <= 0) {
            return;
        }
        normalizedMinValue = Math.max(0d, Math.min(100d, (x - barLeft()) * 100d / width));
        invalidate();
        notifyChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float half = 2 * density;
        float left = barLeft();
        float right = barRight();
        barRect.set(left, cy - half, right, cy + half);
        canvas.drawRoundRect(barRect, half, half, barPaint);
        float thumbX = (float) (left + (right - left) * normalizedMinValue / 100d);
        barRect.set(left, cy - half, thumbX, cy + half);
        canvas.drawRoundRect(barRect, half, half, highlightPaint);
        Drawable d = pressed && thumbHighlightDrawable != null ? thumbHighlightDrawable : thumbDrawable;
        float r = thumbRadius();
        if (d != null) {
            d.setBounds((int) (thumbX - r), (int) (cy - r), (int) (thumbX + r), (int) (cy + r));
            d.draw(canvas);
        } else {
            canvas.drawCircle(thumbX, cy, r, thumbPaint);
            canvas.drawCircle(thumbX, cy, r / 2f, highlightPaint);
        }
    }
}
