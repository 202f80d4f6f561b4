/*
 * Binds the detail screen's views into the activity's fields by id and sends three clickable views
 * to the activity's onClick; unbind undoes all of it. Each lookup searches under the given root
 * and throws IllegalStateException naming the quoted field if the id is missing or the view has
 * the wrong class. The three clickable views are also kept in this object's own fields. This lets
 * unbind remove their listeners after it has already nulled the activity's references. A binding
 * can be unbound once; a second call throws.
 */
package com.melnetix.module.main.ui.activity.crossswap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.DescriptionItemView;
import com.melnetix.module.main.R;

public class CrossSwapTransactionDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private CrossSwapTransactionDetailActivity target;

    /**
     * Held apart from the activity's fields so unbind can still reach these views to clear their
     * listeners.
     */
    private View receiverBtnView;
    private View sendAddressView;
    private View receiverAddressView;

    @UiThread
    public CrossSwapTransactionDetailActivity_ViewBinding(CrossSwapTransactionDetailActivity target) {
        // Uses the window's decor view as the root, so every id below must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrossSwapTransactionDetailActivity_ViewBinding(final CrossSwapTransactionDetailActivity target, View source) {
        this.target = target;

        // Required lookups stop binding at the first missing or mistyped view, so any field after
        // it stays unset.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.toolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'toolbarActionTv'", AppCompatTextView.class);
        target.toolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'toolbarAddIv'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mSwapTitleTv = Utils.findRequiredViewAsType(source, R.id.swap_title_tv, "field 'mSwapTitleTv'", AppCompatTextView.class);
        target.mSwapAmountTv = Utils.findRequiredViewAsType(source, R.id.swap_amount_tv, "field 'mSwapAmountTv'", AppCompatTextView.class);
        target.mSwapMoneyTv = Utils.findRequiredViewAsType(source, R.id.swap_money_tv, "field 'mSwapMoneyTv'", AppCompatTextView.class);
        target.swapStatusItem = Utils.findRequiredViewAsType(source, R.id.swap_status_item, "field 'swapStatusItem'", DescriptionItemView.class);
        // For clickable views, lookup and cast are split so the raw View can be stored and given a
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.receiver_btn, "field 'receiverBtn' and method 'onClick'");
        target.receiverBtn = Utils.castView(view, R.id.receiver_btn, "field 'receiverBtn'", AppCompatTextView.class);
        receiverBtnView = view;
        // The debouncing listener drops rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three clickable views call the same onClick with the clicked view. target
                // here is the final constructor parameter, not the field, so it does not depend on
                // the field's state.
                target.onClick(view);
            }
        });
        target.sendTextTv = Utils.findRequiredViewAsType(source, R.id.send_text_tv, "field 'sendTextTv'", AppCompatTextView.class);
        // The send address view gets the same pattern as the receiver button: stored raw, cast
        // into the field, then given a click listener.
        view = Utils.findRequiredView(source, R.id.send_address_tv, "field 'mSendAddressTv' and method 'onClick'");
        target.mSendAddressTv = Utils.castView(view, R.id.send_address_tv, "field 'mSendAddressTv'", AppCompatTextView.class);
        sendAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.sendChainLogoIv = Utils.findRequiredViewAsType(source, R.id.send_chain_logo_iv, "field 'sendChainLogoIv'", AppCompatImageView.class);
        target.sendChainNameTv = Utils.findRequiredViewAsType(source, R.id.send_chain_name_tv, "field 'sendChainNameTv'", AppCompatTextView.class);
        target.sendChainCl = Utils.findRequiredViewAsType(source, R.id.send_chain_cl, "field 'sendChainCl'", ConstraintLayout.class);
        target.receiverTextTv = Utils.findRequiredViewAsType(source, R.id.receiver_text_tv, "field 'receiverTextTv'", AppCompatTextView.class);
        // The receiver address view is the third and last clickable view, and it shares onClick
        // with the other two.
        view = Utils.findRequiredView(source, R.id.receiver_address_tv, "field 'mReceiverAddressTv' and method 'onClick'");
        target.mReceiverAddressTv = Utils.castView(view, R.id.receiver_address_tv, "field 'mReceiverAddressTv'", AppCompatTextView.class);
        receiverAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.receiverChainLogoIv = Utils.findRequiredViewAsType(source, R.id.receiver_chain_logo_iv, "field 'receiverChainLogoIv'", AppCompatImageView.class);
        target.receiverChainNameTv = Utils.findRequiredViewAsType(source, R.id.receiver_chain_name_tv, "field 'receiverChainNameTv'", AppCompatTextView.class);
        target.receiverChainCl = Utils.findRequiredViewAsType(source, R.id.receiver_chain_cl, "field 'receiverChainCl'", ConstraintLayout.class);
        target.swapFeeItem = Utils.findRequiredViewAsType(source, R.id.swap_fee_item, "field 'swapFeeItem'", DescriptionItemView.class);
        target.swapGasItem = Utils.findRequiredViewAsType(source, R.id.swap_gas_item, "field 'swapGasItem'", DescriptionItemView.class);
        // This is the last required lookup, so a successful constructor means all twenty-two
        // fields are set.
        target.swapDateItem = Utils.findRequiredViewAsType(source, R.id.swap_date_item, "field 'swapDateItem'", DescriptionItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local first, so the field can be nulled at once while the
        // remaining steps still reach the activity.
        CrossSwapTransactionDetailActivity target = this.target;
        // Throws on a second call because the first call left the field null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor set, so the activity no longer points at
        // views from this layout.
        target.mToolbarTitleTv = null;
        target.toolbarActionTv = null;
        target.toolbarAddIv = null;
        target.toolbar = null;
        target.mSwapTitleTv = null;
        target.mSwapAmountTv = null;
        target.mSwapMoneyTv = null;
        target.swapStatusItem = null;
        target.receiverBtn = null;
        target.sendTextTv = null;
        target.mSendAddressTv = null;
        target.sendChainLogoIv = null;
        target.sendChainNameTv = null;
        target.sendChainCl = null;
        target.receiverTextTv = null;
        target.mReceiverAddressTv = null;
        target.receiverChainLogoIv = null;
        target.receiverChainNameTv = null;
        target.receiverChainCl = null;
        target.swapFeeItem = null;
        target.swapGasItem = null;
        target.swapDateItem = null;

        // The anonymous listeners capture the activity. Removing them keeps the views from holding
        // on to it, and each stored view is then released.
        receiverBtnView.setOnClickListener(null);
        receiverBtnView = null;
        sendAddressView.setOnClickListener(null);
        sendAddressView = null;
        receiverAddressView.setOnClickListener(null);
        receiverAddressView = null;
    }
}
