/*
 * Shows a popup with four time choices. Clicking one passes a fixed number and a localized label
 * to a registered callback, then closes the popup. The base popup class drives setup:
 * onCreatePopupView inflates the layout and binds the views through ButterKnife, initAnimaView
 * returns the root linear layout to animate, and getClickToDismissView returns the whole popup
 * view as the area that dismisses on click.
 */
package com.melnetix.module.main.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.module.main.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;

public class TrxTargetDialog extends BasePopupWindow {
    @BindView(R.id.trx_thirth_min_tv)
    AppCompatTextView mThirtyMinTv;
    @BindView(R.id.four_hour_tv)
    AppCompatTextView mFourHourTv;
    @BindView(R.id.one_week_tv)
    AppCompatTextView mOneWeekTv;
    @BindView(R.id.one_mouth_tv)
    AppCompatTextView mOneMouthTv;
    @BindView(R.id.root_ll)
    LinearLayout mRootLl;

    /**
     * Must be set through setListener before any choice is clicked, because onViewClicked calls it
     * without a null check.
     */
    private OnTimeSelectListener listener;

    public TrxTargetDialog( Context context) {
        super(context);
    }

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreatePopupView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.trx_pop_layout_targetdialog, null);
        // Binding fills the view fields and wires the four click handlers, and initAnimaView
        // returns mRootLl, so it depends on this step having run.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public View initAnimaView() {
        return mRootLl;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    // Reports the chosen period and its label to the listener, then closes the popup.
    @OnClick({R.id.trx_thirth_min_tv, R.id.four_hour_tv, R.id.one_week_tv, R.id.one_mouth_tv})
    public void onViewClicked(View view) {
        // Each branch pairs a fixed number with a string resource. A view id that matches no
        // branch still dismisses the popup without notifying the listener.
        int i = view.getId();
        if (i == R.id.trx_thirth_min_tv) {
            listener.onTimeSelected(259200, getContext().getString(R.string.trx_market_30_m));
        } else if (i == R.id.four_hour_tv) {
            listener.onTimeSelected(1296000, getContext().getString(R.string.trx_market_4_h));
        } else if (i == R.id.one_week_tv) {
            listener.onTimeSelected(31104000, getContext().getString(R.string.eos_market_1_week));
        } else if (i == R.id.one_mouth_tv) {
            listener.onTimeSelected(31104000, getContext().getString(R.string.eos_market_1_mouth));
        }
        dismiss();
    }

    /**
     * Receives the number and the display text of the choice that was clicked.
     */
    public interface OnTimeSelectListener {
        void onTimeSelected(int time, String tx);
    }
}
