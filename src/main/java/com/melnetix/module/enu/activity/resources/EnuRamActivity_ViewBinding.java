/*
 * Connects EnuRamActivity's view fields to the views in its layout and routes taps on four of them
 * to the activity's onViewClicked method. The constructor looks up each view by id in a source
 * view, casts it to the field's type and stores it on the activity. For clickable views it also
 * keeps its own reference, so unbind can detach the listener later. unbind reverses all of this
 * once: it clears the activity's fields, removes the four listeners and drops the references, and
 * a second call throws.
 */
package com.melnetix.module.enu.activity.resources;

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
import app.wallet.module.enu.R;

public class EnuRamActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private EnuRamActivity target;

    /**
     * Kept only so unbind can remove the click listener, because the activity's own fields are
     * nulled first and can no longer be used for that.
     */
    private View viewEosBuyramLl;
    private View viewEosSellramLl;
    private View viewRamPriceTrendTv;
    private View viewEosNextBtn;

    @UiThread
    public EnuRamActivity_ViewBinding(EnuRamActivity target) {
        // With no explicit source, the window's decor view is searched, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnuRamActivity_ViewBinding(final EnuRamActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and names
        // the field in the message, so a layout change fails here at bind time.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEosBuyramTv = Utils.findRequiredViewAsType(source, R.id.eos_buyram_tv, "field 'mEosBuyramTv'", AppCompatTextView.class);
        target.mEosBuyramCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_buyram_circle_iv, "field 'mEosBuyramCircleIv'", AppCompatImageView.class);
        // Clickable views are first found as plain views and then cast, so the same object can
        // take the listener and be remembered for unbind.
        view = Utils.findRequiredView(source, R.id.eos_buyram_ll, "field 'mEosBuyramLl' and method 'onViewClicked'");
        target.mEosBuyramLl = Utils.castView(view, R.id.eos_buyram_ll, "field 'mEosBuyramLl'", LinearLayout.class);
        viewEosBuyramLl = view;
        // The debouncing listener filters rapid repeat taps. All four clickable views share
        // onViewClicked, which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.eos_sellram_ll, "field 'mEosSellramLl' and method 'onViewClicked'");
        target.mEosSellramLl = Utils.castView(view, R.id.eos_sellram_ll, "field 'mEosSellramLl'", LinearLayout.class);
        viewEosSellramLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEosAmountEdit = Utils.findRequiredViewAsType(source, R.id.eos_amount_edit, "field 'mEosAmountEdit'", AppCompatEditText.class);
        target.mEosYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_ymoney_tv, "field 'mEosYmoneyTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.eos_next_btn, "field 'mEosNextBtn' and method 'onViewClicked'");
        target.mEosNextBtn = Utils.castView(view, R.id.eos_next_btn, "field 'mEosNextBtn'", AppCompatButton.class);
        viewEosNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEosSellramTv = Utils.findRequiredViewAsType(source, R.id.eos_sellram_tv, "field 'mEosSellramTv'", AppCompatTextView.class);
        target.mEosSellramCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_sellram_circle_iv, "field 'mEosSellramCircleIv'", AppCompatImageView.class);
        // The progress bar uses its own widget class, so a layout that puts a different class
        // under this id fails the cast.
        target.mEosRamRpb = Utils.findRequiredViewAsType(source, R.id.eos_ram_rpb, "field 'mEosRamRpb'", RoundCornerRectPrograss.class);
        target.mRamPriceTv = Utils.findRequiredViewAsType(source, R.id.ram_price_tv, "field 'mRamPriceTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ram_price_trend_tv, "field 'mRamPriceTrendTv' and method 'onViewClicked'");
        target.mRamPriceTrendTv = Utils.castView(view, R.id.ram_price_trend_tv, "field 'mRamPriceTrendTv'", AppCompatTextView.class);
        viewRamPriceTrendTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRamAvailableRamTv = Utils.findRequiredViewAsType(source, R.id.ram_available_ram_tv, "field 'mRamAvailableRamTv'", AppCompatTextView.class);
        target.mEosAssetTv = Utils.findRequiredViewAsType(source, R.id.eos_asset_tv, "field 'mEosAssetTv'", AppCompatTextView.class);
        target.mEosAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_alias_tv, "field 'mEosAliasTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnuRamActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its views; any activity code that runs after
        // unbind must check them for null.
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

        // The listeners capture the activity as their target, so they are removed from the
        // remembered views before those references are dropped.
        viewEosBuyramLl.setOnClickListener(null);
        viewEosBuyramLl = null;
        viewEosSellramLl.setOnClickListener(null);
        viewEosSellramLl = null;
        viewEosNextBtn.setOnClickListener(null);
        viewEosNextBtn = null;
        viewRamPriceTrendTv.setOnClickListener(null);
        viewRamPriceTrendTv = null;
    }
}
