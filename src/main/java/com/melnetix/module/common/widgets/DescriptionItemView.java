/*
 * Builds a labelled row in code: a left label, a right value that fills the remaining width, and a
 * thin divider under the value, all styled from XML attributes that have fallback values. Every
 * constructor funnels into initView, which reads the attributes once, creates the three children
 * and links their ConstraintLayout constraints through generated ids. The getters and setters
 * afterwards work on the stored text view references.
 */
package com.melnetix.module.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetix.module.common.R;
import com.melnetix.module.common.utils.DensityUtils;

public class DescriptionItemView extends ConstraintLayout {

    private AppCompatTextView leftTextView;
    private AppCompatTextView rightTextView;

    public DescriptionItemView(Context context) {
        super(context);

        initView(context, null, 0);
    }

    public DescriptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public DescriptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Each attribute has a default: 12sp for both text sizes, 12dp for the right padding and for
     * the space above the divider, dp_16 for the gap between the columns, and color resources for
     * the colors. A child needs its generated id before any constraint refers to it, so the left
     * view is built before the right view and the right view before the divider.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray descriptionItemView = context.obtainStyledAttributes(attrs, R.styleable.DescriptionItemView);
        int autoTextSize = DensityUtils.sp2px(context, 12.0F);
        int autoPadding = DensityUtils.dp2px(context, 12.0F);

        float leftTVTextSize = descriptionItemView.getDimension(R.styleable.DescriptionItemView_left_text_size, autoTextSize);
        int leftTVTextColor = descriptionItemView.getColor(R.styleable.DescriptionItemView_left_text_color, getResources().getColor(R.color.text_8A8A8F));
        String leftTVText = descriptionItemView.getString(R.styleable.DescriptionItemView_left_text);

        leftTextView = new AppCompatTextView(getContext());
        addView(leftTextView);
        leftTextView.setId(View.generateViewId());
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.leftToLeft = LayoutParams.PARENT_ID;
        leftParams.topToTop = LayoutParams.PARENT_ID;
        leftTextView.setLayoutParams(leftParams);
        // Short or empty labels still take up a column at least dp_64 wide.
        leftTextView.setMinWidth((int) getResources().getDimension(R.dimen.dp_64));
        // getDimension returns pixels, but setTextSize(float) expects sp, so the value is
        // converted back; the 12sp default ends up as 12 again.
        leftTextView.setTextSize(DensityUtils.px2sp(context, leftTVTextSize));
        leftTextView.setTextColor(leftTVTextColor);
        leftTextView.setGravity(Gravity.START);
        // A missing attribute makes getString return null, and an empty string is shown instead.
        leftTextView.setText(leftTVText == null ? "" : leftTVText);

        float rightTVTextSize = descriptionItemView.getDimension(R.styleable.DescriptionItemView_right_text_size, autoTextSize);
        float rightTVPadding = descriptionItemView.getDimension(R.styleable.DescriptionItemView_right_padding, autoPadding);
        float rightTVToLeftPadding = descriptionItemView.getDimension(R.styleable.DescriptionItemView_right_to_left_padding, getResources().getDimension(R.dimen.dp_16));
        int rightTVTextColor = descriptionItemView.getColor(R.styleable.DescriptionItemView_right_text_color, getResources().getColor(R.color.text_colors_black));
        String rightTVText = descriptionItemView.getString(R.styleable.DescriptionItemView_right_text);

        rightTextView = new AppCompatTextView(getContext());
        addView(rightTextView);
        rightTextView.setId(View.generateViewId());
        // A MATCH_CONSTRAINT width with both side anchors makes the value fill the space from the
        // label's right edge plus the margin to the parent's right edge, so long values wrap
        // instead of overlapping the label.
        LayoutParams rightParams = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT);
        rightParams.rightToRight = LayoutParams.PARENT_ID;
        rightParams.topToTop = LayoutParams.PARENT_ID;
        rightParams.leftToRight = leftTextView.getId();
        // Only the left margin is set, which gives the gap from the label.
        rightParams.setMargins(((int) rightTVToLeftPadding), 0, 0, 0);
        rightTextView.setLayoutParams(rightParams);
        rightTextView.setTextSize(DensityUtils.px2sp(context, rightTVTextSize));
        rightTextView.setTextColor(rightTVTextColor);
        rightTextView.setGravity(Gravity.START);
        // right_padding is applied only as inner right padding, which keeps the text off the
        // parent's right edge.
        rightTextView.setPadding(0, 0, (int) rightTVPadding, 0);
        rightTextView.setText(rightTVText == null ? "" : rightTVText);

        // divider line below the right text
        int lineBgColor = descriptionItemView.getColor(R.styleable.DescriptionItemView_line_bg_color, getResources().getColor(R.color.neutral_colors_grey_10));
        float lineHeight = descriptionItemView.getDimension(R.styleable.DescriptionItemView_line_height, getResources().getDimension(R.dimen.chart_line_width));
        int autoLineTopMargin = DensityUtils.dp2px(context, 12.0F);
        float lineTopMargin = descriptionItemView.getDimension(R.styleable.DescriptionItemView_line_top_margin, autoLineTopMargin);
        View lineView = new View(getContext());
        addView(lineView);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, (int) lineHeight);
        lineParams.leftToLeft = LayoutParams.PARENT_ID;
        lineParams.rightToRight = LayoutParams.PARENT_ID;
        // The divider is anchored to the bottom of the right text only, so its position follows
        // the value's height and not the label's.
        lineParams.topToBottom = rightTextView.getId();
        lineParams.setMargins(0, (int) lineTopMargin, 0, 0);
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundColor(lineBgColor);
    }

    public AppCompatTextView getLeftTv() {
        return leftTextView;
    }

    public AppCompatTextView getRightTv() {
        return rightTextView;
    }

    public void setLeftText(String text) {
        this.leftTextView.setText(text == null ? "" : text);
    }

    /**
     * This only swaps the stored reference: the given view is not added to this layout, and later
     * setLeftText calls go to it.
     */
    public void setLeftTv(AppCompatTextView leftTv) {
        this.leftTextView = leftTv;
    }

    public void setRightText(String text) {
        this.rightTextView.setText(text == null ? "" : text);
    }

    /**
     * The argument goes straight to setTextColor, so it must be a resolved color int such as
     * 0xFF000000, not a resource id.
     */
    public void setRightTextColor(int colorId) {
        this.rightTextView.setTextColor(colorId);
    }

    public void setRightTv(AppCompatTextView rightTv) {
        this.rightTextView = rightTv;
    }
}
