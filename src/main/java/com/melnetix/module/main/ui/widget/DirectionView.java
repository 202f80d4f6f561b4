package com.melnetix.module.main.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melnetix.module.common.bean.cloud.KLineBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Price line of a swap pair. Each K-line entry is one point, from oldest on the left to newest on
 * the right, scaled between the lowest and highest last price. Touching the line selects the
 * nearest point; lifting the finger clears the selection.
 */
public class DirectionView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final List<KLinePoint> points = new ArrayList<>();

    private List<KLineBean> kLineBeanList;
    private KLineBean kLineBeanMin;
    private KLineBean kLineBeanMax;
    private KLinePoint selectedPoint;
    private ViewGroup scrollView;
    private DirectionTouchListener directionTouchListener;

    public DirectionView(Context context) {
        this(context, null);
    }

    public DirectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.5f * density);
        linePaint.setColor(Color.parseColor("#3D7CF5"));
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setStrokeWidth(density);
        markPaint.setColor(Color.parseColor("#999999"));
    }

    public interface DirectionTouchListener {

        void onRefreshKLine();

        /**
         * Null when the selection is cleared.
         */
        void onPointSelected(KLinePoint kLine);
    }

    public static class KLinePoint {
        private final KLineBean kLineBean;
        private final float x;
        private final float y;

        KLinePoint(KLineBean kLineBean, float x, float y) {
            this.kLineBean = kLineBean;
            this.x = x;
            this.y = y;
        }

        public KLineBean getKLineBean() {
            return kLineBean;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    /**
     * While the line is touched the parent stops intercepting, so a drag moves the selection
     * instead of scrolling the page.
     */
    public void setScrollView(ViewGroup scrollView) {
        this.scrollView = scrollView;
    }

    public void setDirectionTouchListener(DirectionTouchListener directionTouchListener) {
        this.directionTouchListener = directionTouchListener;
    }

    public List<KLineBean> getKLineBeanList() {
        return kLineBeanList;
    }

    public void setKLineBeanList(List<KLineBean> list) {
        setKLineBeanList(list, null, null);
    }

    public void setKLineBeanList(List<KLineBean> list, KLineBean min, KLineBean max) {
        this.kLineBeanList = list;
        this.kLineBeanMin = min;
        this.kLineBeanMax = max;
        selectedPoint = null;
        buildPoints();
        invalidate();
        if (directionTouchListener != null) {
            directionTouchListener.onPointSelected(null);
        }
    }

    /**
     * Asks the listener to load the chart again, e.g. after another K-line period was picked.
     */
    public void refreshKLine() {
        if (directionTouchListener != null) {
            directionTouchListener.onRefreshKLine();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildPoints();
    }

    private void buildPoints() {
        points.clear();
        linePath.reset();
        if (kLineBeanList == null || kLineBeanList.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        BigDecimal min = kLineBeanMin != null ? new BigDecimal(kLineBeanMin.getLast()) : lastBound(false);
        BigDecimal max = kLineBeanMax != null ? new BigDecimal(kLineBeanMax.getLast()) : lastBound(true);
        float range = max.subtract(min).floatValue();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        int count = kLineBeanList.size();
        for (int i = 0; i < count; i++) {
            KLineBean bean = kLineBeanList.get(i);
            float x = count == 1 ? left + width / 2 : left + width * i / (count - 1);
            float ratio = range == 0 ? 0.5f : new BigDecimal(bean.getLast()).subtract(min).floatValue() / range;
            float y = top + height * (1 - ratio);
            points.add(new KLinePoint(bean, x, y));
            if (i == 0) {
                linePath.moveTo(x, y);
            } else {
                linePath.lineTo(x, y);
            }
        }
    }

    private BigDecimal lastBound(boolean highest) {
        BigDecimal bound = null;
        for (KLineBean bean : kLineBeanList) {
            BigDecimal last = new BigDecimal(bean.getLast());
            if (bound == null || (highest ? last.compareTo(bound) > 0 : last.compareTo(bound) < 0)) {
                bound = last;
            }
        }
        return bound;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.isEmpty()) {
            return;
        }
        canvas.drawPath(linePath, linePaint);
        if (selectedPoint != null) {
            canvas.drawLine(selectedPoint.getX(), getPaddingTop(), selectedPoint.getX(), getHeight() - getPaddingBottom(), markPaint);
            canvas.drawCircle(selectedPoint.getX(), selectedPoint.getY(), linePaint.getStrokeWidth() * 2, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (points.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (scrollView != null) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                KLinePoint nearest = nearestPoint(event.getX());
                if (nearest != selectedPoint) {
                    selectedPoint = nearest;
                    invalidate();
                    if (directionTouchListener != null) {
                        directionTouchListener.onPointSelected(selectedPoint);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollView != null) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                selectedPoint = null;
                invalidate();
                if (directionTouchListener != null) {
                    directionTouchListener.onPointSelected(null);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private KLinePoint nearestPoint(float x) {
        KLinePoint nearest = null;
        float distance = Float.MAX_VALUE;
        for (KLinePoint point : points) {
            float d = Math.abs(point.getX() - x);
            if (d < distance) {
                distance = d;
                nearest = point;
            }
        }
        return nearest;
    }
}
