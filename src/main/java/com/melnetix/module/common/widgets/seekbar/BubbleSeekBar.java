package com.melnetix.module.common.widgets.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar between a minimum and a maximum (0 and 100 by default) whose thumb shows its value
 * in a bubble while dragged. The track left of the thumb is drawn in the second track color.
 */
public class BubbleSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private boolean dragging;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        secondTrackPaint.setColor(Color.parseColor("#2E7BF6"));
        thumbPaint.setColor(Color.parseColor("#2E7BF6"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            min = attrs.getAttributeFloatValue(ns, "bsb_min", min);
            max = attrs.getAttributeFloatValue(ns, "bsb_max", max);
            progress = Math.max(min, Math.min(max, attrs.getAttributeFloatValue(ns, "bsb_progress", min)));
        }
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        if (progress > max) {
            setProgressInternal(max, false);
        }
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /**
     * Moves the thumb; the listener hears it as a change not made by the user.
     */
    public void setProgress(float progress) {
        setProgressInternal(progress, false);
        if (listener != null) {
            listener.getProgressOnFinally(this, getProgress(), this.progress, false);
        }
    }

    private void setProgressInternal(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(max, value));
        if (clamped != progress) {
            progress = clamped;
            if (listener != null) {
                listener.onProgressChanged(this, getProgress(), progress, fromUser);
            }
        }
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius() * 2;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius() * 2;
    }

    private float thumbX() {
        float range = max - min;
        float fraction = range <= 0 ? 0 : (progress - min) / range;
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(thumbRadius() * 6.8f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float width = trackRight() - trackLeft();
        float value = width <= 0 ? progress : min + (max - min) * (event.getX() - trackLeft()) / width;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setProgressInternal(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgressInternal(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setProgressInternal(value, true);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - thumbRadius() * 2;
        float half = 1.5f * density;
        float x = thumbX();
        rect.set(trackLeft(), cy - half, trackRight(), cy + half);
        canvas.drawRoundRect(rect, half, half, trackPaint);
        rect.set(trackLeft(), cy - half, x, cy + half);
        canvas.drawRoundRect(rect, half, half, secondTrackPaint);
        canvas.drawCircle(x, cy, dragging ? thumbRadius() * 1.3f : thumbRadius(), thumbPaint);
        if (dragging) {
            float bubbleRadius = thumbRadius() * 1.6f;
            float by = cy - thumbRadius() * 3.2f;
            canvas.drawCircle(x, by, bubbleRadius, thumbPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(String.valueOf(getProgress()), x, by - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    /**
     * Changes several settings at once; they take effect on {@link #build()}.
     */
    public class ConfigBuilder {

        private float newMin = min;
        private float newMax = max;
        private int newTrackColor = trackPaint.getColor();
        private int newSecondTrackColor = secondTrackPaint.getColor();
        private int newThumbColor = thumbPaint.getColor();
        private int newSectionTextColor = textPaint.getColor();

        public ConfigBuilder min(float min) {
            this.newMin = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.newMax = max;
            return this;
        }

        public ConfigBuilder trackColor(int color) {
            this.newTrackColor = color;
            return this;
        }

        public ConfigBuilder secondTrackColor(int color) {
            this.newSecondTrackColor = color;
            return this;
        }

        public ConfigBuilder thumbColor(int color) {
            this.newThumbColor = color;
            return this;
        }

        public ConfigBuilder sectionTextColor(int color) {
            this.newSectionTextColor = color;
            return this;
        }

        public void build() {
            min = newMin;
            max = Math.max(newMin, newMax);
            trackPaint.setColor(newTrackColor);
            secondTrackPaint.setColor(newSecondTrackColor);
            thumbPaint.setColor(newThumbColor);
            textPaint.setColor(newSectionTextColor);
            progress = Math.max(min, Math.min(max, progress));
            invalidate();
        }
    }

    public interface OnProgressChangedListener {

        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
