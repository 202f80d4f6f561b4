/*
 * Custom view that draws a horizontal progress bar as a rounded rectangle filled from the left,
 * with optional text labels at its left and right ends. Settings come from styled XML attributes
 * in the constructor chain, which also builds the three paints. onSizeChanged records the size and
 * bounds that onDraw relies on. Each draw first composes the background and fill in an offscreen
 * layer, then lays the labels over it. The settings survive view recreation through SavedState,
 * which writes and reads them in a fixed order.
 */
package com.melnetix.module.common.widgets.imageview.cornerprogress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.resources.R;

public class RoundCornerRectPrograss extends View {
    protected static final int DEFAULT_RADIUS = 10;
    protected static final int DEFAULT_MAX = 100;
    protected static final int DEFAULT_PROGRESS = 0;

    protected static final int DEFAULT_TEXT_SIZE_LARGE = 24;
    protected static final int DEFAULT_TEXT_SIZE = 16;
    protected static final int DEFAULT_TEXT_MARGIN = 0;

    /**
     * Progress in the same units as max; the filled width is width * progress / max, so the stored
     * value is not clamped to the range.
     */
    private float progress;

    private float max;

    Paint progressPaint;

    Paint backgroundPaint;

    /**
     * Corner radius in pixels, used as both the x and y radius of the background's rounded
     * rectangle.
     */
    private int radius;

    /**
     * Measured width and height in pixels, cached by onSizeChanged and read by both drawing
     * methods; they stay zero until the first size change.
     */
    int width;

    int height;

    private int progressColor;

    private int backgroundColor;

    private int textProgressColor;
    private int textProgressSize;
    private int textProgressMargin;

    private String leftProgressText;
    private String rightProgressText;

    TextPaint textPaint;

    /**
     * Full-view rectangle set in onSizeChanged; it bounds both the offscreen layer and the
     * background shape.
     */
    RectF bounds;

    public RoundCornerRectPrograss(Context context) {
        this(context, null);
    }

    public RoundCornerRectPrograss(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerRectPrograss(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context ctx, AttributeSet attrs) {
        // Dimension attributes that are absent fall back to dp defaults converted by dpToPx, so
        // every stored size is in pixels.
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.RoundCornerRectPrograss);
        max = ta.getFloat(R.styleable.RoundCornerRectPrograss_rcpMax, DEFAULT_MAX);
        progress = ta.getFloat(R.styleable.RoundCornerRectPrograss_rcpProgress, DEFAULT_PROGRESS);

        radius = (int) ta.getDimension(R.styleable.RoundCornerRectPrograss_rcpRadius, dpToPx(DEFAULT_RADIUS));

        int defaultProgressColor = ctx.getResources().getColor(R.color.colorAccent);
        progressColor = ta.getColor(R.styleable.RoundCornerRectPrograss_rcpProgressColor, defaultProgressColor);

        int defaultBackgroundColor = ctx.getResources().getColor(R.color.colorPrimary);
        backgroundColor = ta.getColor(R.styleable.RoundCornerRectPrograss_rcpBackgroundColor, defaultBackgroundColor);

        textProgressColor = ta.getColor(R.styleable.RoundCornerRectPrograss_rcpTextProgressColor, Color.WHITE);
        textProgressSize = (int) ta.getDimension(R.styleable.RoundCornerRectPrograss_rcpTextProgressSize,
                dpToPx(DEFAULT_TEXT_SIZE));
        textProgressMargin = (int) ta.getDimension(R.styleable.RoundCornerRectPrograss_rcpTextProgressMargin,
                dpToPx(DEFAULT_TEXT_MARGIN));

        // Either label is null when its attribute is absent; drawLabels skips null or empty text.
        leftProgressText = ta.getString(R.styleable.RoundCornerRectPrograss_rcpTextLeftProgress);
        rightProgressText = ta.getString(R.styleable.RoundCornerRectPrograss_rcpTextRightProgress);

        ta.recycle();

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // SRC_IN keeps the progress fill inside the rounded background shape
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textProgressSize);
        textPaint.setColor(textProgressColor);
    }

    /**
     * Draws each non-empty label vertically centred. measureText gives its one-line width, the
     * StaticLayout is built at exactly that width, and the start y is half the view height minus
     * half a line height per laid-out line: height 60, a 20 px line and one line give 30 - 10 =
     * 20.
     */
    private void drawLabels(Canvas c) {
        if (!TextUtils.isEmpty(leftProgressText)) {
            c.save();
            int textWidth = (int) textPaint.measureText(leftProgressText);
            Paint.FontMetrics fm = textPaint.getFontMetrics();

            StaticLayout staticLayout = new StaticLayout(leftProgressText, textPaint, textWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            int lineCount = staticLayout.getLineCount();
            int startYPadding = (int) (height / 2 - (fm.bottom - fm.top) / 2F * lineCount);
            // The left label starts textProgressMargin from the left edge; save/restore undoes
            // this translation before the right label is drawn.
            c.translate(textProgressMargin, startYPadding);
            staticLayout.draw(c);

            c.restore();
        }
        if (!TextUtils.isEmpty(rightProgressText)) {
            c.save();

            int textWidth = (int) textPaint.measureText(rightProgressText);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            StaticLayout staticLayout = new StaticLayout(rightProgressText, textPaint, textWidth,
                    Layout.Alignment.ALIGN_OPPOSITE, 1.0F, 0.0F, true);
            int lineCount = staticLayout.getLineCount();
            int startYPadding = (int) (height / 2 - (fm.bottom - fm.top) / 2F * lineCount);
            // Shifts so the label's right end sits textProgressMargin inside the right edge: width
            // 400, text 80, margin 10 give x = 310.
            c.translate(width - textWidth - textProgressMargin, startYPadding);
            staticLayout.draw(c);

            c.restore();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawLabels(canvas);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any state not produced by this view's onSaveInstanceState goes straight to the
        // superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        max = ss.max;
        progress = ss.progress;
        radius = ss.radius;
        progressColor = ss.progressColor;
        backgroundColor = ss.backgroundColor;
        textProgressColor = ss.textProgressColor;
        textProgressSize = ss.textProgressSize;
        textProgressMargin = ss.textProgressMargin;
        leftProgressText = ss.leftProgressText;
        rightProgressText = ss.rightProgressText;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.max = max;
        ss.progress = progress;
        ss.radius = radius;
        ss.progressColor = progressColor;
        ss.backgroundColor = backgroundColor;
        ss.textProgressColor = textProgressColor;
        ss.textProgressSize = textProgressSize;
        ss.textProgressMargin = textProgressMargin;
        ss.leftProgressText = leftProgressText;
        ss.rightProgressText = rightProgressText;

        return ss;
    }

    /**
     * Draws into an offscreen layer so the SRC_IN fill keeps only pixels where the rounded
     * background was just drawn, trimming the fill's square corners. restoreToCount(saveCount)
     * pops both saves and composites the layer onto the canvas.
     */
    private void drawProgress(Canvas canvas) {
        int saveCount = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        canvas.save();
        canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
        // Filled width in pixels: width 400, max 100, progress 25 give 400 / 100 * 25 = 100.
        int realPro = (int) (1f * width / max * progress);
        canvas.drawRect(new Rect(0, 0, realPro, height), progressPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // bounds uses the new w and h, while width and height are read from the measured size.
        bounds = new RectF(0, 0, w, h);
        height = getMeasuredHeight();
        width = getMeasuredWidth();
    }

    @SuppressLint("NewApi") protected float dpToPx(float dp) {
        DisplayMetrics displayMetrics;
        displayMetrics = getContext().getResources().getDisplayMetrics();
        // Scales by density over the 160 dpi baseline and rounds: 10 dp at 480 dpi gives 30 px.
        return Math.round(dp * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public void setLeftProgressText(String leftProgressText) {
        this.leftProgressText = leftProgressText;
    }

    /**
     * Non-positive values are ignored, so max stays a positive divisor in drawProgress.
     */
    public void setMax(float max) {
        if (max > 0) {
            this.max = max;
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setRightProgressText(String rightProgressText) {
        this.rightProgressText = rightProgressText;
    }

    /**
     * Holds the bar's settings across view recreation. The parcel constructor must read in exactly
     * the order writeToParcel writes: superclass state, max, progress, six settings ints, three
     * spare ints, then the two labels. A change to either side has to be mirrored in the other.
     */
    private static class SavedState extends BaseSavedState {
        int radius;
        int progressColor;
        int backgroundColor;
        int textProgressColor;
        int textProgressSize;
        int textProgressMargin;
        int spareA;
        int spareB;
        int spareC;
        float max;
        float progress;
        String leftProgressText;
        String rightProgressText;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            max = in.readFloat();
            progress = in.readFloat();

            radius = in.readInt();
            progressColor = in.readInt();
            backgroundColor = in.readInt();
            textProgressColor = in.readInt();
            textProgressSize = in.readInt();
            textProgressMargin = in.readInt();

            // The spare ints hold their slots in the parcel layout; dropping them from only one
            // side would shift every later read.
            spareA = in.readInt();
            spareB = in.readInt();
            spareC = in.readInt();

            leftProgressText = in.readString();
            rightProgressText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(max);
            out.writeFloat(progress);

            out.writeInt(radius);
            out.writeInt(progressColor);
            out.writeInt(backgroundColor);
            out.writeInt(textProgressColor);
            out.writeInt(textProgressSize);
            out.writeInt(textProgressMargin);

            out.writeInt(spareA);
            out.writeInt(spareB);
            out.writeInt(spareC);

            out.writeString(leftProgressText);
            out.writeString(rightProgressText);
        }

        /**
         * Lets the framework rebuild a SavedState from a parcel through the private constructor.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
