/*
 * Attaches the views of an EnuCpuNetActivity layout to the activity's fields and routes clicks on
 * three of them to its onViewClicked handler; unbind undoes all of this. The two-argument
 * constructor looks up each required view by id under the source view and casts it to the field's
 * declared type. It keeps the three clickable views in its own fields so that unbind can still
 * detach their listeners after the activity's fields are nulled. unbind may run only once per
 * binding.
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
import com.melnetix.module.enu.R;

public class EnuCpuNetActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how a second unbind call
     * is detected.
     */
    private EnuCpuNetActivity target;

    /**
     * Kept separately from the activity's field so unbind can remove the click listener even after
     * that field has been cleared.
     */
    private View eosStakeLlView;

    private View eosRefundLlView;

    private View eosNextBtnView;

    /**
     * Uses the window's decor view as the search root, so it finds views only once the activity's
     * content has been set.
     */
    @UiThread
    public EnuCpuNetActivity_ViewBinding(EnuCpuNetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnuCpuNetActivity_ViewBinding(final EnuCpuNetActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEosNetRpb = Utils.findRequiredViewAsType(source, R.id.eos_net_rpb, "field 'mEosNetRpb'", RoundCornerRectPrograss.class);
        target.mEosNetStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_net_staked_tv, "field 'mEosNetStakedTv'", AppCompatTextView.class);
        target.mEosCpuRpb = Utils.findRequiredViewAsType(source, R.id.eos_cpu_rpb, "field 'mEosCpuRpb'", RoundCornerRectPrograss.class);
        target.mEosCpuStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_cpu_staked_tv, "field 'mEosCpuStakedTv'", AppCompatTextView.class);
        target.mEosStakeTv = Utils.findRequiredViewAsType(source, R.id.eos_stake_tv, "field 'mEosStakeTv'", AppCompatTextView.class);
        target.mEosStakeCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_stake_circle_iv, "field 'mEosStakeCircleIv'", AppCompatImageView.class);
        // The raw view is fetched once so that the same instance is both cast into the field and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.eos_stake_ll, "field 'mEosStakeLl' and method 'onViewClicked'");
        target.mEosStakeLl = Utils.castView(view, R.id.eos_stake_ll, "field 'mEosStakeLl'", LinearLayout.class);
        eosStakeLlView = view;
        // The debouncing listener lets a rapid double tap reach onViewClicked only once; each of
        // the three clickable views sends its own view, and the handler tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
        target.mEosRefundCircleIv = Utils.findRequiredViewAsType(source, R.id.eos_refund_circle_iv, "field 'mEosRefundCircleIv'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.eos_refund_ll, "field 'mEosRefundLl' and method 'onViewClicked'");
        target.mEosRefundLl = Utils.castView(view, R.id.eos_refund_ll, "field 'mEosRefundLl'", LinearLayout.class);
        eosRefundLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNetTitleTv = Utils.findRequiredViewAsType(source, R.id.net_title_tv, "field 'mNetTitleTv'", AppCompatTextView.class);
        target.mEosNetAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_net_account_edit, "field 'mEosNetAccountEdit'", AppCompatEditText.class);
        target.mCpuTitleTv = Utils.findRequiredViewAsType(source, R.id.cpu_title_tv, "field 'mCpuTitleTv'", AppCompatTextView.class);
        target.mEosCpuAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_cpu_account_edit, "field 'mEosCpuAccountEdit'", AppCompatEditText.class);
        // Same pattern as the stake and refund layouts: field, saved reference, debounced click to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.eos_next_btn, "field 'mEosNextBtn' and method 'onViewClicked'");
        target.mEosNextBtn = Utils.castView(view, R.id.eos_next_btn, "field 'mEosNextBtn'", AppCompatButton.class);
        eosNextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEosAssetTv = Utils.findRequiredViewAsType(source, R.id.eos_asset_tv, "field 'mEosAssetTv'", AppCompatTextView.class);
        target.mEosNetAssetTv = Utils.findRequiredViewAsType(source, R.id.eos_net_asset_tv, "field 'mEosNetAssetTv'", AppCompatTextView.class);
        target.mEosCpuAlias1Tv = Utils.findRequiredViewAsType(source, R.id.eos_cpu_alias1_tv, "field 'mEosCpuAlias1Tv'", AppCompatTextView.class);
        target.mEosCpuAlias2Tv = Utils.findRequiredViewAsType(source, R.id.eos_cpu_alias2_tv, "field 'mEosCpuAlias2Tv'", AppCompatTextView.class);
    }

    /**
     * Clears the target first, so a second call throws instead of touching already-nulled fields;
     * after this the activity's bound fields are all null.
     */
    @Override
    @CallSuper
    public void unbind() {
        EnuCpuNetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mEosNetRpb = null;
        target.mEosNetStakedTv = null;
        target.mEosCpuRpb = null;
        target.mEosCpuStakedTv = null;
        target.mEosStakeTv = null;
        target.mEosStakeCircleIv = null;
        target.mEosStakeLl = null;
        target.mEosRefundTv = null;
        target.mEosRefundCircleIv = null;
        target.mEosRefundLl = null;
        target.mNetTitleTv = null;
        target.mEosNetAccountEdit = null;
        target.mCpuTitleTv = null;
        target.mEosCpuAccountEdit = null;
        target.mEosNextBtn = null;
        target.mEosAssetTv = null;
        target.mEosNetAssetTv = null;
        target.mEosCpuAlias1Tv = null;
        target.mEosCpuAlias2Tv = null;

        // Removing the listeners drops the anonymous listeners' captured reference to the activity
        // from views that may outlive this binding.
        eosStakeLlView.setOnClickListener(null);
        eosStakeLlView = null;
        eosRefundLlView.setOnClickListener(null);
        eosRefundLlView = null;
        eosNextBtnView.setOnClickListener(null);
        eosNextBtnView = null;
    }
}
