/*
 * Hard-wraps the displayed text by inserting newlines wherever the next character would overflow
 * the content width, character by character rather than at word breaks. onMeasure applies this
 * only when both dimensions are exact, the view already has a non-zero size from an earlier pass,
 * and autoSplitEnabled is set.
 */
package com.melnetix.module.common.widgets.textview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LineTextView extends AppCompatTextView {

    private boolean autoSplitEnabled = true;

    public LineTextView(Context context) {
        super(context);
    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Carriage returns are dropped and existing line breaks kept. The split limit of -1 keeps
     * trailing empty paragraphs, so blank lines survive. toString drops any spans, so the result
     * is plain text.
     */
    private String splitText(AppCompatTextView textView) {
        String oldText = textView.getText().toString();
        String newText = "";
        Paint paint = textView.getPaint();
        float controlWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        String[] paragraphs = oldText.replaceAll("\r", "").split("\n", -1);
        StringBuilder builder = new StringBuilder();
        for (String aParagraph : paragraphs) {
            // A paragraph that fits whole is kept unsplit.
            if (paint.measureText(aParagraph) <= controlWidth) {
                builder.append(aParagraph);
            } else {
                float width = 0;
                for (int index = 0; index != aParagraph.length(); index++) {
                    char character = aParagraph.charAt(index);
                    float charWidth = paint.measureText(String.valueOf(character));
                    width += charWidth;
                    // width == charWidth keeps a line's first character even when it alone is
                    // wider than controlWidth, so the loop always advances. With a width of 100
                    // and 30 px characters, three fit (90); the fourth reaches 120, so a newline
                    // is added and index-- retries that character.
                    if (width <= controlWidth || width == charWidth) {
                        builder.append(character);
                    } else {
                        builder.append("\n");
                        width = 0;
                        index--;
                    }
                }
            }
            builder.append("\n");
        }
        // Every paragraph got a trailing newline above. The last one is removed, since the last
        // paragraph has no newline after it in the source text.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        newText = builder.toString();
        return newText;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                && getWidth() > 0
                && getHeight() > 0
                && autoSplitEnabled) {
            String text = splitText(this);
            if (!TextUtils.isEmpty(text)) {
                // Replaced before super.onMeasure, so measuring uses the wrapped text.
                setText(text);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only affects later measure passes; already wrapped text is not restored.
     */
    public void setAutoSplitEnabled(boolean enabled) {
        autoSplitEnabled = enabled;
    }

}
