/*
 * Draws a ring of equal arc segments where the first checkCount segments use checkedColor and the
 * rest use color. Attributes set stroke width, segment sweep, colors, segment count, starting
 * progress and a rotation offset; init turns them into Arc angles once, onSizeChanged builds the
 * drawing bounds, and setProgress only changes the count and redraws. onSizeChanged has to run
 * before onDraw, since arcRect is still null until then.
 */
package com.melnetix.module.common.widgets.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melnetix.module.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import app.module.resources.R;

public class CircleItemView extends View {

    private float strokeWidth;
    private float arcLength;
    private int color;
    private int checkedColor;
    private int count;
    private int checkCount;

    private Paint paint;

    private RectF arcRect;

    /**
     * Degrees subtracted from every start angle; with the default 90 the first segment begins at
     * the top, because canvas angles start at three o'clock and grow clockwise.
     */
    private int backLength;

    private List<Arc> arcs = new ArrayList<>();

    public CircleItemView(Context context) {
        this(context, null);
    }

    public CircleItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleItemView);
        strokeWidth = ta.getDimension(R.styleable.CircleItemView_circle_paintWidth,
                DensityUtils.dp2px(getContext(), 5.0F));
        arcLength = ta.getInteger(R.styleable.CircleItemView_circle_itemlength, 30);
        color = ta.getColor(R.styleable.CircleItemView_circle_color, Color.BLACK);
        checkedColor = ta.getColor(R.styleable.CircleItemView_circle_checkcolor, Color.BLUE);
        count = ta.getInteger(R.styleable.CircleItemView_circle_count, 12);
        checkCount = ta.getInteger(R.styleable.CircleItemView_circle_checkCount, 0);
        backLength = ta.getInteger(R.styleable.CircleItemView_circle_back_length, 90);
        ta.recycle();
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(checkedColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // All arcs together must fit into one full circle
        if(count * arcLength > 360){
            throw new RuntimeException("不存在");
        }

        // Spread the arcs evenly around the circle, shifted back by backLength degrees
        for(int index = 0; index < count; index++){
            Arc arc = new Arc();
            // 360 / count is integer division: with count 12 and backLength 90, index 0 starts at
            // -90 and index 3 at 0; with count 7 the step is 51 rather than about 51.4.
            arc.startAngle = 360 / count * index -backLength;
            arc.sweepAngle = arcLength;
            arcs.add(arc);
        }
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // The mode is ignored, so the view always takes the size offered, which under wrap_content
        // is the parent's upper bound.
        return specSize;
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        return specSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for(int index = 0; index < arcs.size(); index++){
            // A checkCount above count colors every segment as checked; 0 or below colors none.
            if(index >= checkCount){
                paint.setColor(color);
            }else{
                paint.setColor(checkedColor);
            }
            Arc arc = arcs.get(index);
            canvas.drawArc(arcRect, arc.startAngle, arc.sweepAngle, false, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = measureHeight(heightMeasureSpec);
        int w = measureWidth(widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insetting by the full stroke width keeps the stroke, which is centered on the arc path,
        // inside the view.
        arcRect = new RectF(strokeWidth, strokeWidth, getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth);
    }

    /**
     * There is no bounds check; the value only decides how many segments onDraw paints with
     * checkedColor.
     */
    public void setProgress(int checkCount){
        this.checkCount = checkCount;
        invalidate();
    }

    public static class Arc{

        public float startAngle;
        public float sweepAngle;

       public Arc(){

       }
    }

}
