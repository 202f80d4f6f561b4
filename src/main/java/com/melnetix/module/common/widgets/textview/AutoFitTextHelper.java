/*
 * Shrinks an AppCompatTextView's text size so its text fits the content width within a line limit,
 * and puts back the remembered size when fitting is switched off. A helper is built through
 * create, which reads optional styled attributes and then turns fitting on. Turning it on attaches
 * a text watcher and a layout-change listener that each rerun adjustTextSize. adjustTextSize
 * binary-searches a pixel size between zero and maxTextSize in findFittingSize, clamps it to
 * minTextSize, applies it to the view and tells listeners. The adjusting flag marks that pass, so
 * setTextSize(int, float) does not record the helper's own size as the original.
 */
package com.melnetix.module.common.widgets.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import com.melnetix.module.common.R;

public class AutoFitTextHelper {

    private static final String TAG = "AutoFitTextHelper";
    private static final boolean DEBUG = false;

    /**
     * Default lower bound in sp. The constructor scales it by scaledDensity, so at a density of 2
     * the minimum is 16 px.
     */
    private static final int DEFAULT_MIN_SIZE = 8;
    /**
     * The binary search stops once its size range is narrower than this many pixels.
     */
    private static final float DEFAULT_PRECISION = 0.5f;

    /**
     * Created on the first addOnTextSizeChangeListener call and null until then, which
     * notifyTextSizeChanged checks for.
     */
    private ArrayList<OnTextSizeChangeListener> listeners;

    private AppCompatTextView textView;
    private TextPaint textPaint;
    private boolean sizeToFit;
    private float minTextSize;
    private float maxTextSize;
    private int maxLines;
    private float precision;
    /**
     * Size in px, recorded from the view or from setTextSize(int, float). It is written back to
     * the view when sizeToFit is turned off.
     */
    private float originalTextSize;

    /**
     * True only while adjustTextSize runs resizeText.
     */
    private boolean adjusting;

    private TextWatcher textWatcher = new TextChangeWatcher();
    private View.OnLayoutChangeListener layoutListener = new LayoutChangeListener();

    /**
     * Leaves sizeToFit false, so no listeners are attached until create calls setSizeToFit(true).
     */
    private AutoFitTextHelper(AppCompatTextView view) {
        Resources r = view.getContext().getResources();
        float scaledDensity = r.getDisplayMetrics().scaledDensity;

        textView = view;
        textPaint = new TextPaint();

        applyOriginalTextSize(view.getTextSize());
        maxLines = resolveMaxLines(view);
        minTextSize = DEFAULT_MIN_SIZE * scaledDensity;
        // Fitting never grows text beyond the view's starting size unless setMaxTextSize later
        // raises this bound.
        maxTextSize = getOriginalTextSize();
        precision = DEFAULT_PRECISION;
    }

    private static int resolveMaxLines(AppCompatTextView view) {
        boolean intentMethod = false;
        TransformationMethod method = view.getTransformationMethod();
        if (method != null && method instanceof SingleLineTransformationMethod) {
            intentMethod = true;
        }
        // A single-line transformation forces one line. Otherwise the view's own max lines is used
        // on API 16 and later, and -1 before it. resizeText skips fitting for any value below one
        // and for Integer.MAX_VALUE.
        return intentMethod ? 1 : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? view.getMaxLines() : -1);
    }

    /**
     * Re-fits only when the bound actually changes; applyMinTextSize follows the same rule.
     */
    private void applyMaxTextSize(float maxTextSize) {
        if (maxTextSize != this.maxTextSize) {
            this.maxTextSize = maxTextSize;
            adjustTextSize();
        }
    }

    private void applyMinTextSize(float minTextSize) {
        if (minTextSize != this.minTextSize) {
            this.minTextSize = minTextSize;
            adjustTextSize();
        }
    }

    /**
     * Only records the size. Unlike the other setters, it does not trigger a re-fit.
     */
    private void applyOriginalTextSize(float textSize) {
        if (this.originalTextSize != textSize) {
            this.originalTextSize = textSize;
        }
    }

    public AutoFitTextHelper setPrecision(float precision) {
        if (this.precision != precision) {
            this.precision = precision;
            adjustTextSize();
        }

        return this;
    }

    public float getPrecision() {
        return this.precision;
    }

    public static AutoFitTextHelper create(AppCompatTextView view) {
        return AutoFitTextHelper.create(view, null, 0);
    }

    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public static AutoFitTextHelper create(AppCompatTextView view, AttributeSet attrs) {
        return AutoFitTextHelper.create(view, attrs, 0);
    }

    /**
     * Reports to listeners only when the view's px size differs after resizeText, passing the new
     * size first and the old one second.
     */
    private void adjustTextSize() {
        float startSize = textView.getTextSize();
        // setTextSize(int, float) returns early while this is true, so a size set during
        // resizeText is not stored as the original.
        adjusting = true;
        resizeText(
                textView,
                textPaint,
                minTextSize,
                maxTextSize,
                maxLines,
                precision
        );
        adjusting = false;

        float finalSize = textView.getTextSize();
        if (finalSize != startSize) {
            notifyTextSizeChanged(finalSize, startSize);
        }
    }

    /**
     * Attribute defaults come from the helper's current values, so an absent attribute leaves min
     * size and precision as the constructor set them. sizeToFit defaults to true with or without
     * attrs.
     */
    public static AutoFitTextHelper create(AppCompatTextView view, AttributeSet attrs, int defStyle) {
        AutoFitTextHelper helper = new AutoFitTextHelper(view);

        boolean sizeToFit = true;
        if (attrs != null) {
            Context context = view.getContext();
            // Truncated to whole pixels because getDimensionPixelSize takes an int default; 16.5
            // px would become 16.
            int resolvedMinTextSize = (int) helper.getMinTextSize();
            float resolvedPrecision = helper.getPrecision();

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);
            sizeToFit = a.getBoolean(R.styleable.AutofitTextView_sizeToFit, true);
            // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX below rather
            // than sp.
            int minTextSize = a.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, resolvedMinTextSize);
            float precision = a.getFloat(R.styleable.AutofitTextView_precision, resolvedPrecision);
            a.recycle();

            helper
                    .setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                    .setPrecision(precision);
        }

        // Runs last so the first fit uses the min size and precision read above. Since the field
        // starts false, passing true attaches the listeners and fits once.
        helper.setSizeToFit(sizeToFit);

        return helper;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public float getOriginalTextSize() {
        return originalTextSize;
    }

    public boolean isSizeToFit() {
        return sizeToFit;
    }

    public AutoFitTextHelper removeOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        if (listeners != null) {
            // Removes only one occurrence of a listener that was added more than once.
            listeners.remove(listener);
        }
        return this;
    }


    /**
     * Converts size to px with the context's display metrics, falling back to system metrics
     * without a context, and stores it as the original size. It neither changes the view nor
     * re-fits. For example, 14 sp at a scaledDensity of 2 becomes 28 px.
     */
    public void setTextSize(int unit, float size) {
        if (adjusting) {
            // If we are here, the size of the text was changed by this helper
            // in adjustTextSize() and must not be treated as the original
            // text size, therefore we return immediately.
            return;
        }

        Context context = textView.getContext();
        Resources r = Resources.getSystem();

        if (context != null) {
            r = context.getResources();
        }

        applyOriginalTextSize(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
    }


    public AutoFitTextHelper setMinTextSize(float size) {
        return setMinTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Converts to px the same way as setTextSize(int, float) and re-fits only if the resulting
     * bound differs.
     */
    public AutoFitTextHelper setMinTextSize(int unit, float size) {
        Context context = textView.getContext();
        Resources r = Resources.getSystem();

        if (context != null) {
            r = context.getResources();
        }

        applyMinTextSize(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
        return this;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    private static void resizeText(AppCompatTextView textView, TextPaint textPaint, float minTextSize, float maxTextSize, int maxLines, float precision) {
        // There is nothing to fit against without a finite positive line limit.
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) return;
        int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Width is zero before the view has been laid out. The layout-change listener reruns the
        // fit once the view has a size.
        if (targetWidth <= 0) {
            return;
        }

        CharSequence text = textView.getText();
        TransformationMethod method = textView.getTransformationMethod();
        // Measures the text as it will be drawn after the view's transformation method.
        if (method != null) {
            text = method.getTransformation(text, textView);
        }

        Context context = textView.getContext();
        Resources r = Resources.getSystem();
        DisplayMetrics displayMetrics;

        if (context != null) {
            r = context.getResources();
        }
        displayMetrics = r.getDisplayMetrics();

        // Copies the view's paint into the helper's own TextPaint, so typeface and other settings
        // match while size trials never touch the view's paint.
        textPaint.set(textView.getPaint());
        textPaint.setTextSize(maxTextSize);

        // Searches only when text at maxTextSize overflows: for one line by measured width,
        // otherwise by wrapped line count. Text that already fits is set to maxTextSize.
        if (
                (maxLines == 1 && textPaint.measureText(text, 0, text.length()) > targetWidth)
                ||
                        (countLines(text, textPaint, maxTextSize, targetWidth, displayMetrics) > maxLines)
                ) {
            // Searches from 0 up to maxTextSize. With maxTextSize 40 and precision 0.5, the range
            // halves 40, 20, 10, 5, 2.5, 1.25, 0.625 and then 0.3125 before a precision test
            // passes.
            maxTextSize = findFittingSize(
                    text,
                    textPaint,
                    targetWidth,
                    maxLines,
                    0,
                    maxTextSize,
                    precision,
                    displayMetrics
            );
        }

        // The clamp wins over fitting, so text that only fits below minTextSize is shown at
        // minTextSize and can still overflow.
        if (maxTextSize < minTextSize) {
            maxTextSize = minTextSize;
        }

        // Applied in px because every size here is already converted. This is the call the
        // adjusting flag guards.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
    }

    /**
     * Recursive bisection over the text size in px between lo and hi. Each call tries the
     * midpoint, and once the range is narrower than precision it returns lo, the smaller end.
     */
    private static float findFittingSize(CharSequence text, TextPaint textPaint, float targetWidth, int maxLines, float lo, float hi, float precision, DisplayMetrics metrics) {
        float mid = (lo + hi) / 2f;
        // applyDimension with COMPLEX_UNIT_PX returns mid unchanged, so the paint is set to mid
        // pixels.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, metrics));

        StaticLayout layout = null;
        float maxLineWidth = 0;
        int lineCount = 1;

        // One-line text skips the StaticLayout and counts as one line. Its fit is judged by
        // measured width below.
        if (maxLines != 1) {
            // Build layout, check bounds
            layout = new StaticLayout(
                    text,
                    textPaint,
                    (int) targetWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f,
                    0f,
                    true
            );
            lineCount = layout.getLineCount();
        }

        // Too many lines moves the search down and too few moves it up. The too-few branch has no
        // precision test, so that path ends only through the other branches.
        if (lineCount > maxLines) {
            // Number of lines is bigger than max allowed number of lines
            if ((hi - lo) < precision) {
                return lo;
            }

            return findFittingSize(
                    text,
                    textPaint,
                    targetWidth,
                    maxLines,
                    lo,
                    mid,
                    precision,
                    metrics
            );
        } else if (lineCount < maxLines) {
            // Number of lines is less that max allowed number of lines
            return findFittingSize(
                    text,
                    textPaint,
                    targetWidth,
                    maxLines,
                    mid,
                    hi,
                    precision,
                    metrics
            );
        } else {
            // Number of lines is equal to max allowed number of lines
            // Now we have to check the width of each line to ensure we are just below target width
            if (maxLines == 1) {
                // For one line, the full width of the unwrapped text is compared.
                maxLineWidth = textPaint.measureText(text, 0, text.length());
            } else {
                // We know the number of lines already, check each line width
                for (int i = 0; i < lineCount; i++) {
                    // The widest wrapped line decides whether the text is below the target width.
                    if (layout.getLineWidth(i) > maxLineWidth) {
                        maxLineWidth = layout.getLineWidth(i);
                    }
                }
            }

            // Checked before the width comparison, so once the range is narrow lo is returned even
            // if mid would match exactly.
            if ((hi - lo) < precision) {
                return lo;
            } else if (maxLineWidth > targetWidth) {
                // The widest line exceeds the target, so the search moves to the lower half.
                return findFittingSize(
                        text,
                        textPaint,
                        targetWidth,
                        maxLines,
                        lo,
                        mid,
                        precision,
                        metrics
                );
            } else if (maxLineWidth < targetWidth) {
                // The widest line has room left, so larger sizes in the upper half are tried.
                return findFittingSize(
                        text,
                        textPaint,
                        targetWidth,
                        maxLines,
                        mid,
                        hi,
                        precision,
                        metrics
                );
            } else {
                // Exact width match at mid.
                return mid;
            }
        }
    }

    /**
     * Wraps the text at the given px size and target width with 1x spacing, no added spacing and
     * font padding included, and returns the wrapped line count.
     */
    private static int countLines(CharSequence text, TextPaint textPaint, float textSize, float targetWidth, DisplayMetrics metrics) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, metrics));

        StaticLayout layout = new StaticLayout(
                text,
                textPaint,
                (int) targetWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                true
        );
        return layout.getLineCount();
    }

    public AutoFitTextHelper addOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        // The same listener can be added more than once and is then called once per add.
        if (null == listeners) listeners = new ArrayList<>();

        listeners.add(listener);
        return this;
    }

    public AutoFitTextHelper setMaxTextSize(float size) {
        return setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Converts to px like setMinTextSize(int, float) and re-fits only if the upper bound changes.
     */
    public AutoFitTextHelper setMaxTextSize(int unit, float size) {
        Context context = textView.getContext();
        Resources r = Resources.getSystem();

        if (context != null) {
            r = context.getResources();
        }

        applyMaxTextSize(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));
        return this;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public AutoFitTextHelper setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            adjustTextSize();
        }

        return this;
    }

    /**
     * Acts only on a change, so repeated calls never attach the watcher and listener twice.
     */
    public AutoFitTextHelper setSizeToFit(boolean sizeToFit) {
        if (this.sizeToFit != sizeToFit) {
            this.sizeToFit = sizeToFit;

            if (this.sizeToFit) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutListener);
                adjustTextSize();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutListener);
                // Restores the size last recorded as original, undoing any shrink.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }
        }

        return this;
    }

    private class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-fits on every text change, before afterTextChanged runs.
            adjustTextSize();
        }

        @Override
        public void afterTextChanged(Editable s) { }
    }

    private class LayoutChangeListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Re-fits after every layout pass, including the first one that gives resizeText a
            // non-zero width.
            adjustTextSize();
        }
    }

    public interface OnTextSizeChangeListener {
        void onTextSizeChange(float textSize, float oldTextSize);
    }

    private void notifyTextSizeChanged(float textSize, float oldTextSize) {
        if (null == listeners) return;

        // Listeners run in the order they were added.
        for (OnTextSizeChangeListener listener : listeners) {
            listener.onTextSizeChange(textSize, oldTextSize);
        }
    }
}
