/*
 * Binds the views of the activity's layout to its fields and sends clicks on the stake, refund and
 * next views to its onViewClicked method. The constructor looks up each id under a source view and
 * stores the cast view in the target. A missing id or a wrong view type makes the lookup throw,
 * and the message names the field. unbind undoes all of this and can succeed only once: it clears
 * the target's fields and the three click listeners, and a second call throws
 * IllegalStateException.
 */
package com.melnetix.module.trx.ui.activity.resource.bandwidth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.trx.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;

public class TrxBandWidthActivity_ViewBinding implements Unbinder {

    /**
     * Set only between construction and unbind; null here means the bindings are already cleared.
     */
    private TrxBandWidthActivity target;

    /**
     * Kept apart from the target's fields because unbind still needs these references to remove
     * the listeners after it has nulled those fields.
     */
    private View eosStakeView;
    private View eosRefundView;
    private View eosNextView;
    @UiThread
    public TrxBandWidthActivity_ViewBinding(TrxBandWidthActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set before this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public TrxBandWidthActivity_ViewBinding(final TrxBandWidthActivity target, View source) {
        this.target = target;

        // Reused for the three clickable views. Each is fetched untyped first so the same
        // reference can be cast into a field, remembered and given a listener.
        View view;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTrxNetRpb = Utils.findRequiredViewAsType(source, R.id.eos_net_rpb, "field 'mTrxNetRpb'", RoundCornerRectPrograss.class);
        target.mTrxNetStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_net_staked_tv, "field 'mTrxNetStakedTv'", AppCompatTextView.class);
        target.mTrxEnergyRpb = Utils.findRequiredViewAsType(source, R.id.eos_cpu_rpb, "field 'mTrxEnergyRpb'", RoundCornerRectPrograss.class);
        target.mTrxEnergyStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_cpu_staked_tv, "field 'mTrxEnergyStakedTv'", AppCompatTextView.class);
        target.mTrxFreezeTv = Utils.findRequiredViewAsType(source, R.id.eos_stake_tv, "field 'mTrxFreezeTv'", AppCompatTextView.class);
        target.mTrxFreezeCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_stake_circle_iv, "field 'mTrxFreezeCircleIv'", AppCompatImageView.class);
        // The description names both the field and the method, so a failed lookup reports every
        // binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.eos_stake_ll, "field 'mEosStakeLl' and method 'onViewClicked'");
        target.mEosStakeLl = Utils.castView(view, R.id.eos_stake_ll, "field 'mEosStakeLl'", LinearLayout.class);
        eosStakeView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's
        // handling has been released on the main thread, so a quick double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share this one handler; it is passed the clicked view v, so the
                // target can tell which one was pressed.
                target.onViewClicked(v);
            }
        });
        target.mTrxUnfreezeTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mTrxUnfreezeTv'", AppCompatTextView.class);
        target.mTrxUnfreezeCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_refund_circle_iv, "field 'mTrxUnfreezeCircleIv'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.eos_refund_ll, "field 'mEosRefundLl' and method 'onViewClicked'");
        target.mEosRefundLl = Utils.castView(view, R.id.eos_refund_ll, "field 'mEosRefundLl'", LinearLayout.class);
        eosRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mInputAmountEdit = Utils.findRequiredViewAsType(source, R.id.eos_net_account_edit, "field 'mInputAmountEdit'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.eos_next_btn, "field 'mEosNextBtn' and method 'onViewClicked'");
        target.mEosNextBtn = Utils.castView(view, R.id.eos_next_btn, "field 'mEosNextBtn'", AppCompatButton.class);
        eosNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAvaiableAssetTv = Utils.findRequiredViewAsType(source, R.id.eos_net_asset_tv, "field 'mAvaiableAssetTv'", AppCompatTextView.class);
        target.mFreezeTimeOrTipsTv = Utils.findRequiredViewAsType(source, R.id.trx_freeze_time_tv, "field 'mFreezeTimeOrTipsTv'", AppCompatTextView.class);
        target.mInputLl = Utils.findRequiredViewAsType(source, R.id.trx_input_ll, "field 'mInputLl'", LinearLayout.class);
        target.mEnergyTv = Utils.findRequiredViewAsType(source, R.id.trx_energy_tv, "field 'mEnergyTv'", AppCompatTextView.class);
        target.mBandWidthTv = Utils.findRequiredViewAsType(source, R.id.trx_bandWidth_tv, "field 'mBandWidthTv'", AppCompatTextView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.trx_chooseResource_rg, "field 'mRadioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the target's fields can still be nulled after this.target is
        // cleared.
        TrxBandWidthActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call hits the exception above.
        this.target = null;

        // Nulling the fields drops the target's references to the views, so the views can be
        // released even if the activity object is kept.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mTrxNetRpb = null;
        target.mTrxNetStakedTv = null;
        target.mTrxEnergyRpb = null;
        target.mTrxEnergyStakedTv = null;
        target.mTrxFreezeTv = null;
        target.mTrxFreezeCircleIv = null;
        target.mEosStakeLl = null;
        target.mTrxUnfreezeTv = null;
        target.mTrxUnfreezeCircleIv = null;
        target.mEosRefundLl = null;
        target.mInputAmountEdit = null;
        target.mEosNextBtn = null;
        target.mAvaiableAssetTv = null;
        target.mFreezeTimeOrTipsTv = null;
        target.mInputLl = null;
        target.mEnergyTv = null;
        target.mBandWidthTv = null;
        target.mRadioGroup = null;

        // Removing the listeners also drops the references to the target that each anonymous
        // listener captured.
        eosStakeView.setOnClickListener(null);
        eosStakeView = null;
        eosRefundView.setOnClickListener(null);
        eosRefundView = null;
        eosNextView.setOnClickListener(null);
        eosNextView = null;
    }
}
