/*
 * Connects an EosRamActivity's views to its fields and sends clicks to its onViewClicked handler,
 * using ButterKnife's binding helpers. The constructor looks up each id under a root view, checks
 * its type and stores it in the activity. For four clickable views it also keeps a private
 * reference and installs a debounced listener. unbind reverses this: it nulls every activity field
 * and removes the four listeners, and it may run only once per binding.
 */
package com.melnetix.module.eos.activity.resources;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;

import app.res.common.ids.R;

public class EosRamActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private EosRamActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view. The activity's own field
     * for the same view is nulled separately.
     */
    private View eosBuyramLlView;

    private View eosSellramLlView;

    private View eosNextBtnView;

    private View ramPriceTrendTvView;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's whole window
     * can be found. The content must already be inflated, or the first required lookup fails.
     */
    @UiThread
    public EosRamActivity_ViewBinding(EosRamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the field when the id is missing
     * under source. The typed lookups and castView do the same when the view has a different
     * class. A layout change therefore shows up here at bind time, not later as a null or cast
     * error.
     */
    @UiThread
    public EosRamActivity_ViewBinding(final EosRamActivity target, View source) {
        this.target = target;

        // Reused holder for the four clickable views. Each is found untyped first, so the same
        // instance can be cast into the field, saved for unbind and given a listener.
        View view;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEosBuyramTv = Utils.findRequiredViewAsType(source, R.id.eos_buyram_tv, "field 'mEosBuyramTv'", AppCompatTextView.class);
        target.mEosBuyramCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_buyram_circle_iv, "field 'mEosBuyramCircleIv'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.eos_buyram_ll, "field 'mEosBuyramLl' and method 'onViewClicked'");
        target.mEosBuyramLl = Utils.castView(view, R.id.eos_buyram_ll, "field 'mEosBuyramLl'", LinearLayout.class);
        eosBuyramLlView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, then passes
        // the clicked view to the activity. All four clickable views share onViewClicked, so that
        // handler must branch on v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.eos_sellram_ll, "field 'mEosSellramLl' and method 'onViewClicked'");
        target.mEosSellramLl = Utils.castView(view, R.id.eos_sellram_ll, "field 'mEosSellramLl'", LinearLayout.class);
        eosSellramLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views have no click handling. No private reference is kept for them because unbind
        // has no listener to remove.
        target.mEosAmountEdit = Utils.findRequiredViewAsType(source, R.id.eos_amount_edit, "field 'mEosAmountEdit'", AppCompatEditText.class);
        target.mEosYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_ymoney_tv, "field 'mEosYmoneyTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.eos_next_btn, "field 'mEosNextBtn' and method 'onViewClicked'");
        target.mEosNextBtn = Utils.castView(view, R.id.eos_next_btn, "field 'mEosNextBtn'", AppCompatButton.class);
        eosNextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEosSellramTv = Utils.findRequiredViewAsType(source, R.id.eos_sellram_tv, "field 'mEosSellramTv'", AppCompatTextView.class);
        target.mEosSellramCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_sellram_circle_iv, "field 'mEosSellramCircleIv'", AppCompatImageView.class);
        target.mEosRamRpb = Utils.findRequiredViewAsType(source, R.id.eos_ram_rpb, "field 'mEosRamRpb'", RoundCornerRectPrograss.class);
        target.mRamPriceTv = Utils.findRequiredViewAsType(source, R.id.ram_price_tv, "field 'mRamPriceTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ram_price_trend_tv, "field 'mRamPriceTrendTv' and method 'onViewClicked'");
        target.mRamPriceTrendTv = Utils.castView(view, R.id.ram_price_trend_tv, "field 'mRamPriceTrendTv'", AppCompatTextView.class);
        ramPriceTrendTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRamAvailableRamTv = Utils.findRequiredViewAsType(source, R.id.ram_available_ram_tv, "field 'mRamAvailableRamTv'", AppCompatTextView.class);
        target.mEosAssetTv = Utils.findRequiredViewAsType(source, R.id.eos_asset_tv, "field 'mEosAssetTv'", AppCompatTextView.class);
        target.mEosAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_alias_tv, "field 'mEosAliasTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the remaining lines can
        // still reach the activity.
        EosRamActivity target = this.target;
        // A second unbind finds target null and fails with IllegalStateException instead of
        // touching released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these drops the activity's references to the view tree. Any later read of these
        // fields in the activity gets null.
        target.mToolbarTitleTv = null;
        target.mToolbarActionTv = null;
        target.mToolbar = null;
        target.mEosBuyramTv = null;
        target.mEosBuyramCircleIv = null;
        target.mEosBuyramLl = null;
        target.mEosSellramLl = null;
        target.mEosAmountEdit = null;
        target.mEosYmoneyTv = null;
        target.mEosNextBtn = null;
        target.mEosSellramTv = null;
        target.mEosSellramCircleIv = null;
        target.mEosRamRpb = null;
        target.mRamPriceTv = null;
        target.mRamPriceTrendTv = null;
        target.mRamAvailableRamTv = null;
        target.mEosAssetTv = null;
        target.mEosAliasTv = null;

        // Removing each listener cuts the path from the view, through the anonymous listener that
        // captured the final target, back to the activity. The view is then released from this
        // binding as well.
        eosBuyramLlView.setOnClickListener(null);
        eosBuyramLlView = null;
        eosSellramLlView.setOnClickListener(null);
        eosSellramLlView = null;
        eosNextBtnView.setOnClickListener(null);
        eosNextBtnView = null;
        ramPriceTrendTvView.setOnClickListener(null);
        ramPriceTrendTvView = null;
    }
}
