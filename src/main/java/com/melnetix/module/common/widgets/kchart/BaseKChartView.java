package com.melnetix.module.common.widgets.kchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.melnetix.module.common.widgets.kchart.entity.KChartEntry;
import com.melnetix.module.common.widgets.kchart.formatter.DateTimeFormatter;

/**
 * A candlestick chart over its adapter's periods: price candles above, volume bars below, a grid
 * and time labels. Drag scrolls, pinch zooms, a long press selects a period (reported to the
 * listener) until the finger lifts.
 */
public class BaseKChartView extends View {

    public interface OnSelectedChangedListener {
        void onSelectedChanged(BaseKChartView view, Object point, int index);
    }

    private static final int RISE = Color.parseColor("#00B07C");
    private static final int FALL = Color.parseColor("#FF5B5A");

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint candlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private KChartAdapter adapter;
    private DateTimeFormatter dateTimeFormatter = new DateTimeFormatter();
    private OnSelectedChangedListener onSelectedChangedListener;
    private int gridRows = 4;
    private int gridColumns = 4;
    private float pointWidth;
    private float scrollX;
    private float scale = 1f;
    private int selectedIndex = -1;
    private boolean lastScaleEnable;
    private boolean lastScrollEnable;
    private float animationProgress = 1f;

    public BaseKChartView(Context context) {
        this(context, null);
    }

    public BaseKChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseKChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        pointWidth = 6 * density;
        gridPaint.setColor(Color.parseColor("#E6E6E6"));
        gridPaint.setStrokeWidth(density / 2);
        candlePaint.setStrokeWidth(density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(9 * context.getResources().getDisplayMetrics().scaledDensity);
        selectPaint.setColor(Color.DKGRAY);
        selectPaint.setStrokeWidth(density / 2);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (selectedIndex >= 0) {
                    select(e2.getX());
                } else {
                    scrollBy(distanceX);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                select(e.getX());
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(0.5f, Math.min(3f, scale * detector.getScaleFactor()));
                clampScroll();
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(KChartAdapter adapter) {
        this.adapter = adapter;
        refreshChart();
    }

    public void setDateTimeFormatter(DateTimeFormatter formatter) {
        this.dateTimeFormatter = formatter;
        invalidate();
    }

    public void setGridRows(int gridRows) {
        this.gridRows = Math.max(1, gridRows);
        invalidate();
    }

    public void setGridColumns(int gridColumns) {
        this.gridColumns = Math.max(1, gridColumns);
        invalidate();
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        this.onSelectedChangedListener = listener;
    }

    /**
     * Keep the zoom across {@link #refreshChart()} instead of going back to 1.
     */
    public void setLastScaleEnable(boolean enable) {
        this.lastScaleEnable = enable;
    }

    /**
     * Keep the scroll position across {@link #refreshChart()} instead of showing the newest
     * periods.
     */
    public void setLastScrollEnable(boolean enable) {
        this.lastScrollEnable = enable;
    }

    /**
     * Takes the adapter's current data.
     */
    public void refreshChart() {
        if (!lastScaleEnable) {
            scale = 1f;
        }
        if (!lastScrollEnable) {
            scrollX = 0;
        }
        selectedIndex = -1;
        clampScroll();
        invalidate();
    }

    /**
     * Grows the chart in from the baseline.
     */
    public void startAnimation() {
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(a -> {
            animationProgress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private float step() {
        return pointWidth * scale;
    }

    /**
     * scrollX is how far, in pixels, the newest period sits right of the right edge.
     */
    private void scrollBy(float dx) {
        scrollX -= dx;
        clampScroll();
        invalidate();
    }

    private void clampScroll() {
        float max = Math.max(0, count() * step() - getWidth());
        scrollX = Math.max(0, Math.min(max, scrollX));
    }

    private float xOf(int index) {
        return getWidth() + scrollX - (count() - index - 0.5f) * step();
    }

    private int indexAt(float x) {
        int index = Math.round(count() - 0.5f - (getWidth() + scrollX - x) / step());
        return Math.max(0, Math.min(count() - 1, index));
    }

    private void select(float x) {
        if (count() == 0) {
            return;
        }
        int index = indexAt(x);
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onSelectedChangedListener != null) {
                onSelectedChangedListener.onSelectedChanged(this, adapter.getItem(index), index);
            }
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (selectedIndex >= 0) {
                selectedIndex = -1;
                invalidate();
            }
        }
        if (getParent() != null && action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clampScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float textHeight = textPaint.getTextSize() + 4 * density;
        float mainBottom = (getHeight() - textHeight) * 0.75f;
        float volTop = mainBottom + textHeight;
        float volBottom = getHeight();
        for (int r = 0; r <= gridRows; r++) {
            float y = mainBottom * r / gridRows;
            canvas.drawLine(0, y, width, y, gridPaint);
        }
        for (int c = 0; c <= gridColumns; c++) {
            float x = width * c / gridColumns;
            canvas.drawLine(x, 0, x, volBottom, gridPaint);
        }
        canvas.drawLine(0, volTop, width, volTop, gridPaint);
        int n = count();
        if (n == 0) {
            return;
        }
        int first = Math.max(0, indexAt(0) - 1);
        int last = Math.min(n - 1, indexAt(width) + 1);
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        float maxVol = 0;
        for (int i = first; i <= last; i++) {
            KChartEntry e = adapter.getItem(i);
            max = Math.max(max, e.getHigh());
            min = Math.min(min, e.getLow());
            maxVol = Math.max(maxVol, e.getVolume());
        }
        if (max <= min) {
            max = min + 1;
        }
        float padding = textHeight;
        float priceScale = (mainBottom - 2 * padding) / (max - min) * animationProgress;
        float base = mainBottom - padding;
        float half = step() * 0.35f;
        for (int i = first; i <= last; i++) {
            KChartEntry e = adapter.getItem(i);
            float x = xOf(i);
            candlePaint.setColor(e.getClose() >= e.getOpen() ? RISE : FALL);
            float top = base - (Math.max(e.getOpen(), e.getClose()) - min) * priceScale;
            float bottom = base - (Math.min(e.getOpen(), e.getClose()) - min) * priceScale;
            canvas.drawLine(x, base - (e.getHigh() - min) * priceScale, x, base - (e.getLow() - min) * priceScale, candlePaint);
            canvas.drawRect(x - half, top, x + half, Math.max(bottom, top + density), candlePaint);
            if (maxVol > 0) {
                float vh = (volBottom - volTop) * e.getVolume() / maxVol * animationProgress;
                canvas.drawRect(x - half, volBottom - vh, x + half, volBottom, candlePaint);
            }
        }
        canvas.drawText(String.valueOf(max), 2 * density, padding, textPaint);
        canvas.drawText(String.valueOf(min), 2 * density, mainBottom - 2 * density, textPaint);
        for (int c = 0; c < gridColumns; c++) {
            int index = indexAt(width * c / gridColumns + width / gridColumns / 2);
            String label = dateTimeFormatter.format(adapter.getItem(index).getDate());
            canvas.drawText(label, width * c / gridColumns + 2 * density, mainBottom + textHeight - 4 * density, textPaint);
        }
        if (selectedIndex >= 0 && selectedIndex < n) {
            float x = xOf(selectedIndex);
            canvas.drawLine(x, 0, x, volBottom, selectPaint);
            KChartEntry e = adapter.getItem(selectedIndex);
            float y = base - (e.getClose() - min) * priceScale;
            canvas.drawLine(0, y, width, y, selectPaint);
        }
    }
}
