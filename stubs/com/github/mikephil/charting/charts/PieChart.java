// Stand-in for MPAndroidChart PieChart (library not served by any registry): draws its PieData as a ring of slices with values and labels.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public class PieChart extends View {

    private PieData data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private Highlight[] highlighted;

    private boolean touchEnabled = true;
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSizeDp = 12f;
    private int centerTextColor = Color.BLACK;
    private Typeface centerTextTypeface;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;

    private float phaseX = 1f;
    private float phaseY = 1f;
    private float touchStartAngle;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSizeDp = sizeDp;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = normalize(angle);
    }

    public Legend getLegend() {
        return legend;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    private void animatePhase(int duration, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            if (x) {
                phaseX = value;
            } else {
                phaseY = value;
            }
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) {
            return false;
        }
        for (Highlight h : highlighted) {
            if (h != null && (int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h, dp(8f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF content = viewPortHandler.getContentRect();
        float legendHeight = legend.isEnabled() && data != null ? dp(20f) : 0f;
        float diameter = Math.min(content.width(), content.height() - legendHeight);
        if (diameter <= 0) {
            return;
        }
        float radius = diameter / 2f;
        float cx = content.centerX();
        float cy = content.top + (content.height() - legendHeight) / 2f;
        circleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        if (data != null) {
            drawSlices(canvas, cx, cy, radius);
        }
        if (drawHole) {
            slicePaint.setStyle(Paint.Style.FILL);
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                slicePaint.setColor(holeColor);
                slicePaint.setAlpha(100);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, slicePaint);
            }
            slicePaint.setColor(holeColor);
            slicePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, slicePaint);
        }
        if (data != null) {
            drawValues(canvas, cx, cy, radius);
        }
        if (drawCenterText && !TextUtils.isEmpty(centerText)) {
            textPaint.setColor(centerTextColor);
            textPaint.setTextSize(dp(centerTextSizeDp));
            textPaint.setTypeface(centerTextTypeface);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
        if (legendHeight > 0) {
            drawLegend(canvas, content);
        }
        if (description != null && !TextUtils.isEmpty(description.getText())) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(8f));
            textPaint.setTypeface(null);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, content.bottom, textPaint);
        }
    }

    private void drawSlices(Canvas canvas, float cx, float cy, float radius) {
        PieDataSet set = data.getDataSet();
        float sum = set.getYValueSum();
        if (sum <= 0) {
            return;
        }
        float space = set.getEntryCount() > 1 ? set.getSliceSpace() : 0f;
        float spaceAngle = (float) Math.toDegrees(dp(space) / radius);
        float angle = rotationAngle;
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f * phaseX;
            float drawn = Math.max(0f, sweep - spaceAngle);
            float r = radius * phaseY;
            float shift = isHighlighted(i) ? dp(6f) : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(mid) * shift;
            float dy = (float) Math.sin(mid) * shift;
            RectF box = new RectF(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy);
            slicePaint.setColor(set.getColor(i));
            if (drawn > 0f) {
                canvas.drawArc(box, angle + spaceAngle / 2f, drawn, true, slicePaint);
            }
            angle += sweep;
        }
    }

    private void drawValues(Canvas canvas, float cx, float cy, float radius) {
        PieDataSet set = data.getDataSet();
        float sum = set.getYValueSum();
        if (sum <= 0 || !set.isDrawValuesEnabled()) {
            return;
        }
        IValueFormatter formatter = data.getValueFormatter();
        float inner = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        float labelRadius = (inner + radius) / 2f * phaseY;
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setTypeface(data.getValueTypeface());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float lineHeight = textPaint.descent() - textPaint.ascent();
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getY()) / sum * 360f * phaseX;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(mid) * labelRadius;
            float y = cy + (float) Math.sin(mid) * labelRadius;
            float value = usePercentValues ? entry.getY() / sum * 100f : entry.getY();
            String text = formatter != null
                    ? formatter.getFormattedValue(value, entry, 0, viewPortHandler)
                    : String.format(Locale.US, usePercentValues ? "%.1f %%" : "%.1f", value);
            String label = entry.getLabel();
            boolean hasLabel = !TextUtils.isEmpty(label);
            if (!TextUtils.isEmpty(text)) {
                canvas.drawText(text, x, hasLabel ? y : y + lineHeight / 3f, textPaint);
            }
            if (hasLabel) {
                canvas.drawText(label, x, y + lineHeight, textPaint);
            }
            angle += sweep;
        }
    }

    private void drawLegend(Canvas canvas, RectF content) {
        PieDataSet set = data.getDataSet();
        float size = dp(8f);
        float x = content.left;
        float baseline = content.bottom - dp(4f);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(10f));
        textPaint.setTypeface(null);
        textPaint.setTextAlign(Paint.Align.LEFT);
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (TextUtils.isEmpty(label)) {
                continue;
            }
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, baseline - size, x + size, baseline, slicePaint);
            x += size + dp(4f);
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + dp(10f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !rotationEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        float cx = circleBox.centerX();
        float cy = circleBox.centerY();
        float touchAngle = (float) Math.toDegrees(Math.atan2(event.getY() - cy, event.getX() - cx));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartAngle = touchAngle - rotationAngle;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setRotationAngle(touchAngle - touchStartAngle);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }
}
