/*
 * Draws a column of index letters on the right edge. While a finger is down, it also draws a
 * bulging wave and a ball that holds the enlarged touched letter. dispatchTouchEvent maps the
 * touch Y to a letter index and stores touchY. It drives progress through startAnimation, toward 1
 * on down and back to 0 on up or cancel. onDraw then reads progress, touchY and selectedIndex. The
 * draw order matters: drawLetters sets selectedTextY, drawWave fills wavePath before drawBall
 * subtracts it, and drawSelectedLetter reads ballX from drawBall. The listener gets a letter when
 * the index changes during a move, or when the opening animation reaches 1.
 */
package com.melnetix.module.common.widgets.contact;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import lib.res.common.R;

/**
 * 通讯录右侧字母导航栏
 */
public class WaveSideBarView extends View {

    /**
     * 字符列表
     */
    private List<String> letters;
    /**
     * 文字颜色
     */
    private int textColor;
    /**
     * 动画进度 0 ~ 1
     */
    private float progress;
    /**
     * 文字画笔
     */
    private Paint textPaint = new Paint();
    /**
     * 大背景画笔
     */
    private Paint backgroundPaint;
    /**
     * 控件总高度
     */
    private int height;
    /**
     * 每个字母高度
     */
    private int itemHeight;
    /**
     * 最上方padding
     */
    private int topPadding;
    /**
     * 文字大小
     */
    private float textSize;
    /**
     * 点击的字母的文字大小
     */
    private float largeTextSize;
    /**
     * 手指触摸的字母的上一次的索引
     */
    private int currentIndex;
    /**
     * 手指触摸的字母的本次的索引
     */
    private int touchIndex;
    /**
     * 控件总宽度
     */
    private int width;
    /**
     * 大圆点的纵坐标
     */
    private int touchY;
    /**
     * 大圆点半径
     */
    private int ballRadius;
    /**
     * 波浪半径
     */
    private int radius;
    /**
     * 字母列表X的坐标
     */
    private float centerX;
    /**
     * 背景画笔颜色
     */
    private int backgroundColor;
    /**
     * 监听器
     */
    private OnTouchLetterChangeListener listener;

    /**
     * Created on first use and reused for every touch, so the open and close animations run on one
     * animator.
     */
    ValueAnimator animator;

    private static final double QUARTER_PI = Math.PI / 4;//PI的四分之一

    private static final double HALF_PI = Math.PI / 2;

    /**
     * Set by drawLetters for the selected row and read by drawSelectedLetter in the same frame.
     */
    private float selectedTextY;//选择字体Y坐标

    /**
     * -1 means no letter is selected, and the highlight and ball letter are skipped.
     */
    private int selectedIndex = -1;

    private Path wavePath = new Path();//path 贝塞尔曲线

    /**
     * Computed in drawBall each frame and used to center the large letter inside the ball.
     */
    private float ballX;// 大圆圆心 X坐标

    private Path circlePath = new Path();

    private int chooseTextColor;

    private static final String TAG = "WaveSlideBarView";

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    /**
     * Handles the whole gesture here and returns true to keep receiving its events. The exception
     * is a down that misses the touch strip, which returns false so the gesture goes elsewhere.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();

        currentIndex = selectedIndex;
        // Maps Y over the full height, ignoring topPadding. For example, with height 1000, 27
        // letters and y 500: 13.5 truncates to index 13. A finger dragged above the view gives -1
        // or less, and the bounds check below rejects it.
        touchIndex = (int) (y / height * letters.size());

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Animates from the current progress, so a release during opening reverses
                // smoothly instead of jumping.
                startAnimation(progress, 0);
                selectedIndex = -1;

                break;
            case MotionEvent.ACTION_DOWN:

                // Only the right strip, 2 × radius wide, starts a gesture. With width 100 and
                // radius 20, touches with x below 60 are rejected.
                if (x < width - radius * 2) return false;
                touchY = (int) y;
                // No selection is made here; the update listener selects the touched letter once
                // progress reaches 1.
                startAnimation(progress, 1);
                break;
            case MotionEvent.ACTION_MOVE:
                touchY = (int) y;
                // Notifies only when the finger enters a different row, not on every move event.
                if (currentIndex != touchIndex) {

                    if (touchIndex >= 0 && touchIndex < letters.size()) {
                        selectedIndex = touchIndex;
                        if (listener != null)
                            listener.onTouchLetterChanged(letters.get(selectedIndex));
                    }

                }
                invalidate();
                break;
        }
        return true;
    }

    public List<String> getLetters() {
        return letters;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawLetters(canvas);
        drawWave(canvas);
        drawBall(canvas);
        drawSelectedLetter(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = getMeasuredWidth();
        // With height 1000, topPadding 30 and 27 letters, each row is 35 pixels after integer
        // division.
        itemHeight = (height - topPadding) / letters.size();//获取每个字母的高度
        // With width 100 and textSize 36, the letter column is centered at x 42.4.
        centerX = width - textSize * 1.6f;//字母的坐标
    }

    /**
     * Only redraws, so row spacing stays from the last onMeasure until the view is measured again.
     */
    public void setLetters(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnTouchLetterChangeListener(
            OnTouchLetterChangeListener l) {
        this.listener = l;
    }

    public interface OnTouchLetterChangeListener {

        /**
         * 触摸字母变化回调
         *
         * @param s
         */
        void onTouchLetterChanged(String s);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Redraws the selected row in chooseTextColor at the Y that drawLetters recorded, over the
     * wave. Once progress reaches 0.9, when the ball is nearly fully out, it also draws the large
     * letter centered in the ball at touchY.
     */
    private void drawSelectedLetter(Canvas canvas) {
        if (selectedIndex != -1) {

            textPaint.reset();
            textPaint.setColor(chooseTextColor);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(letters.get(selectedIndex), centerX, selectedTextY, textPaint);


            if (progress >= 0.9f) {

                String letter = letters.get(selectedIndex);
                Paint.FontMetrics fontMetrics = largeTextPaint.getFontMetrics();
                // With font top -30 and bottom 8 this gives 22, so the letter's baseline sits 11
                // pixels below touchY.
                float baseline = Math.abs(-fontMetrics.bottom - fontMetrics.top);
                canvas.drawText(letter, ballX, touchY + baseline / 2, largeTextPaint);
            }
        }
    }

    private void drawLetters(Canvas canvas) {
        RectF rect = new RectF();
        rect.left = centerX - textSize;
        rect.right = centerX + textSize;
        rect.top = textSize / 2f;
        rect.bottom = height - textSize / 2f;

        for (int i = 0; i < letters.size(); i++) {

            // The paint is shared with drawSelectedLetter, which changes its color and
            // anti-aliasing, so it is reset and fully set up on every row.
            textPaint.reset();
            textPaint.setColor(textColor);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(textSize);

            textPaint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float fontHeight = Math.abs(-fontMetrics.bottom - fontMetrics.top);

            // With itemHeight 36, row 2, fontHeight 40 and topPadding 30, the baseline is 72 + 20
            // + 30 = 122.
            float baseline = itemHeight * i + fontHeight / 2 + topPadding;

            // The selected row is skipped here, because drawSelectedLetter draws it later on top
            // of the wave.
            if (i == selectedIndex) {
                selectedTextY = baseline;
            } else {
                canvas.drawText(letters.get(i), centerX, baseline, textPaint);
            }

        }
    }

    /**
     * Builds a closed shape along the right edge from touchY - 3r to touchY + 3r using three
     * quadratic curves. Only the x offsets scale with progress, so at 0 the shape collapses onto
     * the edge. At 1 with r 20, the outer ends reach about 14 pixels in and the middle control
     * point reaches 36 pixels in.
     */
    private void drawWave(Canvas canvas) {

        Path path1 = wavePath;
        path1.reset();
        path1.moveTo(width, touchY - radius * 3);

        int controlX = width;//贝塞尔曲线的控制点x坐标
        int controlY = touchY - radius * 2;//y坐标

        int endX = (int) (width - radius * Math.cos(QUARTER_PI) * progress);//结束点x坐标
        // r·sin(π/4) lifts the point about 0.71r above touchY - 2r, about 26 pixels above touchY
        // when r is 20.
        int endY = (int) (touchY - radius * 2 + radius * Math.sin(QUARTER_PI));//y坐标

        path1.quadTo(controlX, controlY, endX, endY);
        // sin(π/2) is 1, so this control point moves 1.8r left at full progress.
        controlX = (int) (width - 1.8f * radius * Math.sin(HALF_PI) * progress);
        controlY = touchY;
        endY = (int) (touchY + radius * 2 - radius * Math.cos(QUARTER_PI));
        path1.quadTo(controlX, controlY, endX, endY);
        path1.quadTo(width, touchY + radius * 2, width, touchY + radius * 3);
        path1.close();
        canvas.drawPath(path1, backgroundPaint);
    }

    public WaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

    }

    /**
     * Sets defaults from resources first, then lets XML attributes override them. radius and
     * ballRadius are assigned only inside the attribute block, so a view built without attributes
     * keeps both at 0.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        letters = Arrays.asList(context.getResources().getStringArray(R.array.waveSideBarLetters));
        textColor = Color.parseColor("#8a8a8f");
        backgroundColor = Color.parseColor("#5ac8fa");
        chooseTextColor = context.getResources().getColor(android.R.color.white);
        textSize =  context.getResources().getDimensionPixelSize(R.dimen.sp_12);
        largeTextSize = context.getResources().getDimensionPixelSize(R.dimen.sp_32);
        topPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WaveSideBarView);
            textColor = typedArray.getColor(R.styleable.WaveSideBarView_sidebarTextColor, textColor);
            chooseTextColor = typedArray.getColor(R.styleable.WaveSideBarView_sidebarChooseTextColor, chooseTextColor);
            textSize = typedArray.getFloat(R.styleable.WaveSideBarView_sidebarTextSize, textSize);
            largeTextSize = typedArray.getFloat(R.styleable.WaveSideBarView_sidebarLargeTextSize, largeTextSize);
            backgroundColor = typedArray.getColor(R.styleable.WaveSideBarView_sidebarBackgroundColor, backgroundColor);
            radius = typedArray.getInt(R.styleable.WaveSideBarView_sidebarRadius, context.getResources().getDimensionPixelSize(R.dimen.dp_20));
            ballRadius = typedArray.getInt(R.styleable.WaveSideBarView_sidebarBallRadius, context.getResources().getDimensionPixelSize(R.dimen.dp_24));
            typedArray.recycle();
        }

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        // largeTextPaint is declared further down, but field initializers run before the
        // constructor body, so it already exists here.
        largeTextPaint.setAntiAlias(true);
        largeTextPaint.setColor(chooseTextColor);
        largeTextPaint.setStyle(Paint.Style.FILL);
        largeTextPaint.setTextSize(largeTextSize);
        largeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The ball slides in from the edge as progress grows. With width 100, radius 20 and ballRadius
     * 24, the center x moves from 124 (fully off-screen) at 0 to 100 + 24 - 88 = 36 at 1.
     */
    private void drawBall(Canvas canvas) {
        //绘制圆
        ballX = width + ballRadius - (radius * 2.0f + ballRadius * 2.0f) * progress;
        Path path = circlePath;
        path.reset();
        path.addCircle(ballX , touchY, ballRadius, Path.Direction.CW);
        // Path.op needs API 19. On older versions the full circle is drawn, overlapping the wave.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Removes the wave area from the circle, so only the part of the ball outside the wave
            // is filled.
            path.op(wavePath, Path.Op.DIFFERENCE);
        }
        path.close();
        canvas.drawPath(path, backgroundPaint);

    }

    /**
     * Configured once in initAttributes and used only for the letter inside the ball.
     */
    private Paint largeTextPaint = new Paint();

    /**
     * 执行动画
     *
     * @param range
     */
    private void startAnimation(float... range) {
        if (animator == null) animator = new ValueAnimator();
        // Stops any running open or close first, so the new range starts from the progress value
        // passed in.
        animator.cancel();
        // For example, the values 0.4 and 0 animate progress down from 0.4 to 0.
        animator.setFloatValues(range);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                // Once the opening completes, the row under the initial touch is selected and
                // reported, provided it differs from the previous one and is in range.
                if (progress == 1) {
                    if (currentIndex != touchIndex) {
                        if (touchIndex >= 0 && touchIndex < letters.size()) {
                            selectedIndex = touchIndex;
                            if (listener != null)
                                listener.onTouchLetterChanged(letters.get(touchIndex));
                        }
                    }
                }
                invalidate();
            }
        });
        animator.start();
    }

}
