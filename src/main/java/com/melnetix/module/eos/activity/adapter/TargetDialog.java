/*
 * Popup that offers five time intervals. A tap reports a length in seconds and a label string to
 * the listener, then dismisses the popup. ButterKnife binds the views and the click handler when
 * onCreatePopupView inflates the layout.
 */
package com.melnetix.module.eos.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;

import app.wallet.core.eos.R;

public class TargetDialog extends BasePopupWindow {
    @BindView(2131428229)
    LinearLayout mRootLl;
    @BindView(2131428108)
    AppCompatTextView mOneMinTv;
    @BindView(2131428397)
    AppCompatTextView mThirtyMinTv;
    @BindView(2131427831)
    AppCompatTextView mFiveHoursTv;
    @BindView(2131428110)
    AppCompatTextView mOneWeekTv;
    @BindView(2131428109)
    AppCompatTextView mOneMouthTv;

    /**
     * Must be set before any tap, because onViewClicked calls it without a null check.
     */
    private OnTargetSelectedListener listener;

    public TargetDialog(Context context) {
        super(context);
    }

    public void setOnTargetSelectedListener(OnTargetSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_targetdialog, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public View initAnimaView() {
        // mRootLl is bound by ButterKnife in onCreatePopupView, so it is null before that method
        // runs.
        return mRootLl;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }



    @OnClick({2131428108, 2131427831, 2131428397, 2131428110, 2131428109})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.one_min_tv) {
            // Values are in seconds: 60 for one minute, 60*30 = 1800, 60*60*24*7 = 604800 for a
            // week, and 60*60*24*30 = 2592000 for the thirty-day option.
            listener.onTargetSelected(60,getContext().getString(R.string.eos_market_1_m));
        } else if (id == R.id.five_hours_tv) {
            // The five_hours_tv entry sends 300 seconds together with the eos_market_5_m label.
            listener.onTargetSelected(60*5,getContext().getString(R.string.eos_market_5_m));
        } else if (id == R.id.thirty_min_tv) {
            listener.onTargetSelected(60*30,getContext().getString(R.string.eos_market_30_m));
        } else if (id == R.id.one_week_tv) {
            listener.onTargetSelected(60*60*24*7,getContext().getString(R.string.eos_market_1_week));
        } else if (id == R.id.one_mouth_tv) {
            listener.onTargetSelected(60*60*24*30,getContext().getString(R.string.eos_market_1_mouth));
        }

        // Runs after any bound click, even one whose id matches no branch.
        dismiss();
    }

    public interface OnTargetSelectedListener {
        /**
         * type carries the interval in seconds, and desc carries the label shown to the user.
         */
        void onTargetSelected(int type,String desc);
    }
}
