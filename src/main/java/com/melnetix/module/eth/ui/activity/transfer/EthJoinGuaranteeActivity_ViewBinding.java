/*
 * Looks up each view of the join-guarantee screen by its ID and assigns it to the matching field
 * of the activity. Construction binds all twelve fields, and unbind sets them back to null. Butter
 * Knife's findRequiredViewAsType throws when a view is missing or has the wrong type, so a layout
 * change that drops or retypes one of these IDs fails at bind time. The held activity reference
 * also works as a guard: once cleared, a second unbind call throws.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import shaded.wallet.core.eth.R;

public class EthJoinGuaranteeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; after that it is null, which unbind treats as already
     * cleared.
     */
    private EthJoinGuaranteeActivity activity;

    @UiThread
    public EthJoinGuaranteeActivity_ViewBinding(EthJoinGuaranteeActivity activity) {
        // Without an explicit root, lookups search the activity's whole window, starting from its
        // decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EthJoinGuaranteeActivity_ViewBinding(EthJoinGuaranteeActivity activity,
                                                View source) {
        this.activity = activity;

        // The quoted field name is used only in the error message when the ID is missing or the
        // view's type does not match.
        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source,
                R.id.toolbar_title_tv,
                "field 'mToolbarTitleTv'",
                AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar,
                "field 'mToolbar'",
                Toolbar.class);
        activity.mTransferHeaderCiv = Utils.findRequiredViewAsType(source,
                R.id.transfer_header_civ,
                "field 'mTransferHeaderCiv'",
                CircleImageView.class);
        activity.mJoinguaranteeTitleTv = Utils.findRequiredViewAsType(source,
                R.id.joinguarantee_title_tv,
                "field 'mJoinguaranteeTitleTv'",
                AutofitTextView.class);
        activity.mJoinguaranteeAddressTv = Utils.findRequiredViewAsType(source,
                R.id.joinguarantee_address_tv,
                "field 'mJoinguaranteeAddressTv'",
                AutofitTextView.class);
        activity.mJoinguaranteeBalanceEt = Utils.findRequiredViewAsType(source,
                R.id.joinguarantee_balance_et,
                "field 'mJoinguaranteeBalanceEt'",
                AppCompatEditText.class);
        activity.mTransferAliasTv = Utils.findRequiredViewAsType(source,
                R.id.transfer_alias_tv,
                "field 'mTransferAliasTv'",
                AppCompatTextView.class);
        activity.mJoinguaranteeMoneyTv = Utils.findRequiredViewAsType(source,
                R.id.joinguarantee_money_tv,
                "field 'mJoinguaranteeMoneyTv'",
                AppCompatTextView.class);
        activity.mJoinguaranteeTotalassetsTv = Utils.findRequiredViewAsType(source,
                R.id.joinguarantee_totalassets_tv,
                "field 'mJoinguaranteeTotalassetsTv'",
                AppCompatTextView.class);
        activity.mTransferSeekbar = Utils.findRequiredViewAsType(source,
                R.id.transfer_seekbar,
                "field 'mTransferSeekbar'",
                CrystalSeekbar.class);
        activity.mTransferCollierTv = Utils.findRequiredViewAsType(source,
                R.id.transfer_collier_tv,
                "field 'mTransferCollierTv'",
                AppCompatTextView.class);
        activity.mJoinguaranteeNextBtn = Utils.findRequiredViewAsType(source,
                R.id.joinguarantee_next_btn,
                "field 'mJoinguaranteeNextBtn'",
                AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EthJoinGuaranteeActivity activity = this.activity;
        // A second unbind call fails fast instead of silently nulling fields again.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so even if the later steps are
        // skipped, another call still sees the cleared state.
        this.activity = null;

        // Nulling each field drops the activity's references to its views, so none of them can be
        // used after unbinding.
        activity.mToolbarTitleTv = null;
        activity.mToolbar = null;
        activity.mTransferHeaderCiv = null;
        activity.mJoinguaranteeTitleTv = null;
        activity.mJoinguaranteeAddressTv = null;
        activity.mJoinguaranteeBalanceEt = null;
        activity.mTransferAliasTv = null;
        activity.mJoinguaranteeMoneyTv = null;
        activity.mJoinguaranteeTotalassetsTv = null;
        activity.mTransferSeekbar = null;
        activity.mTransferCollierTv = null;
        activity.mJoinguaranteeNextBtn = null;
    }
}
