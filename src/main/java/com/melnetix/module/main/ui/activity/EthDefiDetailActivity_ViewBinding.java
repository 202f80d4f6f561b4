/*
 * Connects EthDefiDetailActivity's view fields to the views of its layout and forwards clicks on
 * the dismiss, withdraw and deposit views to onViewClicked. The constructor looks up each id under
 * the source view and fails if a view is missing or has the wrong type. It keeps the three
 * clickable views so unbind can remove their listeners later. unbind nulls every bound field on
 * the activity, detaches those listeners, and may run only once per binding.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.android.percent.support.PercentLinearLayout;

import vendor.kit.core.res.R;

public class EthDefiDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private EthDefiDetailActivity target;

    /**
     * These three views are kept only so unbind can remove the click listeners set on them.
     */
    private View click2dismissView;
    private View withdrawMoneyView;
    private View depositMoneyView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set.
     */
    @UiThread
    public EthDefiDetailActivity_ViewBinding(EthDefiDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EthDefiDetailActivity_ViewBinding(final EthDefiDetailActivity target, View source) {
        this.target = target;

        View view;
        // Uses findRequiredView plus castView rather than findRequiredViewAsType, because the
        // plain View is also needed to attach the listener and keep it for unbind.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'click2dismissIv' and method 'onViewClicked'");
        target.click2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'click2dismissIv'", AppCompatImageView.class);
        click2dismissView = view;
        // Butter Knife's debouncing listener drops a further click until the reset it posts after
        // the previous click has run. That shared state is common to all three listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views that are never clicked are looked up and cast in a single step.
        target.defiAppImgIv = Utils.findRequiredViewAsType(source, R.id.defi_app_img_iv, "field 'defiAppImgIv'", AppCompatImageView.class);
        target.defiAppNameTv = Utils.findRequiredViewAsType(source, R.id.defi_app_name_tv, "field 'defiAppNameTv'", AppCompatTextView.class);
        target.defiAppArpTv = Utils.findRequiredViewAsType(source, R.id.defi_app_arp_tv, "field 'defiAppArpTv'", AppCompatTextView.class);
        target.defiAppArpHintTv = Utils.findRequiredViewAsType(source, R.id.defi_app_arp_hint_tv, "field 'defiAppArpHintTv'", AppCompatTextView.class);
        target.defiAppAmountTv = Utils.findRequiredViewAsType(source, R.id.defi_app_amount_tv, "field 'defiAppAmountTv'", AppCompatTextView.class);
        target.supplyVolHintTv = Utils.findRequiredViewAsType(source, R.id.supply_vol_hint_tv, "field 'supplyVolHintTv'", AppCompatTextView.class);
        target.defiAppTagTv = Utils.findRequiredViewAsType(source, R.id.defi_app_tag_tv, "field 'defiAppTagTv'", AppCompatTextView.class);
        target.defiAppLockHintTv = Utils.findRequiredViewAsType(source, R.id.defi_app_lock_hint_tv, "field 'defiAppLockHintTv'", AppCompatTextView.class);
        target.myDepositHintTv = Utils.findRequiredViewAsType(source, R.id.my_deposit_hint_tv, "field 'myDepositHintTv'", TextView.class);
        target.myDepositTv = Utils.findRequiredViewAsType(source, R.id.my_deposit_tv, "field 'myDepositTv'", TextView.class);
        target.accumulatedIncomeHintTv = Utils.findRequiredViewAsType(source, R.id.accumulated_income_hint_tv, "field 'accumulatedIncomeHintTv'", TextView.class);
        target.accumulatedIncomeTv = Utils.findRequiredViewAsType(source, R.id.accumulated_income_tv, "field 'accumulatedIncomeTv'", TextView.class);
        // Same lookup, cast and listener pattern as the dismiss view, for the withdraw button.
        view = Utils.findRequiredView(source, R.id.withdraw_money_btn, "field 'withdrawMoneyBtn' and method 'onViewClicked'");
        target.withdrawMoneyBtn = Utils.castView(view, R.id.withdraw_money_btn, "field 'withdrawMoneyBtn'", AppCompatTextView.class);
        withdrawMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern again for the deposit button.
        view = Utils.findRequiredView(source, R.id.deposit_money_btn, "field 'depositMoneyBtn' and method 'onViewClicked'");
        target.depositMoneyBtn = Utils.castView(view, R.id.deposit_money_btn, "field 'depositMoneyBtn'", AppCompatTextView.class);
        depositMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The address layout is bound like the other non-clickable views.
        target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", PercentLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EthDefiDetailActivity target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call stops at the check above.
        this.target = null;

        // Nulling the fields stops the activity from holding references to its view hierarchy
        // after unbinding.
        target.click2dismissIv = null;
        target.defiAppImgIv = null;
        target.defiAppNameTv = null;
        target.defiAppArpTv = null;
        target.defiAppArpHintTv = null;
        target.defiAppAmountTv = null;
        target.supplyVolHintTv = null;
        target.defiAppTagTv = null;
        target.defiAppLockHintTv = null;
        target.myDepositHintTv = null;
        target.myDepositTv = null;
        target.accumulatedIncomeHintTv = null;
        target.accumulatedIncomeTv = null;
        target.withdrawMoneyBtn = null;
        target.depositMoneyBtn = null;
        target.addressLl = null;

        // Each listener is removed before the stored view reference is dropped, so the views no
        // longer point back to the activity.
        click2dismissView.setOnClickListener(null);
        click2dismissView = null;
        withdrawMoneyView.setOnClickListener(null);
        withdrawMoneyView = null;
        depositMoneyView.setOnClickListener(null);
        depositMoneyView = null;
    }
}
