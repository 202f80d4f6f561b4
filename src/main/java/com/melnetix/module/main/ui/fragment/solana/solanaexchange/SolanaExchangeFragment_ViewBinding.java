/*
 * Binds the exchange fragment's view fields to their layout views and clears them again. The
 * constructor looks up each layout id in the given root view and stores the typed view in the
 * matching fragment field. unbind sets the same fields back to null and drops the fragment
 * reference. Construction must happen after the layout exists and before any field is used, and
 * unbind may run only once per binding, since a second call throws IllegalStateException.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melnetix.module.common.widgets.dropdown.DropDownViewBnb;
import com.melnetix.module.common.widgets.seekbar.BubbleSeekBar;

import app.wallet.core.res.R;

public class SolanaExchangeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind relies on this to detect a repeated
     * call.
     */
    private SolanaExchangeFragment fragment;

    /**
     * Runs on the UI thread because it reads the view tree and writes the fragment's fields.
     */
    @UiThread
    public SolanaExchangeFragment_ViewBinding(SolanaExchangeFragment fragment, View view) {
        this.fragment = fragment;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from the layout, and fails with its own error when the view has another type; the
        // quoted description is used only in those messages.
        fragment.mSolanaExchangeDropDownMenu = Utils.findRequiredViewAsType(view, R.id.solana_exchange_dropDownMenu, "field 'mSolanaExchangeDropDownMenu'", DropDownViewBnb.class);
        fragment.mSolanaExchangeMarketIv = Utils.findRequiredViewAsType(view, R.id.solana_exchange_market_iv, "field 'mSolanaExchangeMarketIv'", AppCompatImageView.class);
        // Kept as a plain View, so no type check is made for this one.
        fragment.mSolanaExchangeDividerlineV = Utils.findRequiredView(view, R.id.solana_exchange_dividerline_v, "field 'mSolanaExchangeDividerlineV'");
        fragment.mSolanaExchangeLeftAccountTv = Utils.findRequiredViewAsType(view, R.id.solana_exchange_left_account_tv, "field 'mSolanaExchangeLeftAccountTv'", AppCompatTextView.class);
        fragment.mSolanaExchangeLeftAccountNameTv = Utils.findRequiredViewAsType(view, R.id.solana_exchange_left_account_name_tv, "field 'mSolanaExchangeLeftAccountNameTv'", AppCompatTextView.class);
        fragment.mSolanaExchangeRightAccountTv = Utils.findRequiredViewAsType(view, R.id.solana_exchange_right_account_tv, "field 'mSolanaExchangeRightAccountTv'", AppCompatTextView.class);
        fragment.mSolanaExchangeRightAccountNameTv = Utils.findRequiredViewAsType(view, R.id.solana_exchange_right_account_name_tv, "field 'mSolanaExchangeRightAccountNameTv'", AppCompatTextView.class);
        fragment.mBuyTokenLeftTv = Utils.findRequiredViewAsType(view, R.id.buy_token_left_tv, "field 'mBuyTokenLeftTv'", AppCompatTextView.class);
        fragment.mSellTokenRightTv = Utils.findRequiredViewAsType(view, R.id.sell_token_right_tv, "field 'mSellTokenRightTv'", AppCompatTextView.class);
        // Both editable fields feed SolanaExchangeCallback, which parses their text as the order's
        // price and size.
        fragment.mSolanaCurrentPriceEdit = Utils.findRequiredViewAsType(view, R.id.solana_current_price_edit, "field 'mSolanaCurrentPriceEdit'", AppCompatEditText.class);
        fragment.mSolanaPriceUnitTv = Utils.findRequiredViewAsType(view, R.id.solana_price_unit_tv, "field 'mSolanaPriceUnitTv'", AppCompatTextView.class);
        fragment.mSolanaCurrentMoneyTv = Utils.findRequiredViewAsType(view, R.id.solana_current_money_tv, "field 'mSolanaCurrentMoneyTv'", AppCompatTextView.class);
        // The field and id names differ here: the size field is bound to the balance edit id.
        fragment.mSolanaTokenSizeEdit = Utils.findRequiredViewAsType(view, R.id.solana_token_balance_edit, "field 'mSolanaTokenSizeEdit'", AppCompatEditText.class);
        fragment.mSolanaNumberAliasTv = Utils.findRequiredViewAsType(view, R.id.solana_number_alias_tv, "field 'mSolanaNumberAliasTv'", AppCompatTextView.class);
        fragment.mSolanaApplyTv = Utils.findRequiredViewAsType(view, R.id.solana_apply_tv, "field 'mSolanaApplyTv'", AppCompatTextView.class);
        fragment.mSolanaAvailableTv = Utils.findRequiredViewAsType(view, R.id.solana_available_tv, "field 'mSolanaAvailableTv'", AppCompatTextView.class);
        // The seek bar is the BubbleSeekBar from the common widgets package.
        fragment.mSolanaProgressBsb = Utils.findRequiredViewAsType(view, R.id.solana_progress_bsb, "field 'mSolanaProgressBsb'", BubbleSeekBar.class);
        fragment.mSectionRightTv = Utils.findRequiredViewAsType(view, R.id.section_right_tv, "field 'mSectionRightTv'", AppCompatTextView.class);
        fragment.mSolanaSumTv = Utils.findRequiredViewAsType(view, R.id.solana_sum_tv, "field 'mSolanaSumTv'", AppCompatTextView.class);
        fragment.mSolanaExchangeBtn = Utils.findRequiredViewAsType(view, R.id.solana_exchange_btn, "field 'mSolanaExchangeBtn'", AppCompatButton.class);
        // Asks and bids are shown in two separate RecyclerViews.
        fragment.mSolanaAsksRlv = Utils.findRequiredViewAsType(view, R.id.solana_asks_rlv, "field 'mSolanaAsksRlv'", RecyclerView.class);
        fragment.mSolanaExchangeCurrentPrice = Utils.findRequiredViewAsType(view, R.id.solana_exchange_current_price, "field 'mSolanaExchangeCurrentPrice'", AppCompatTextView.class);
        // The field and the id both use the spelling "currnet", so a renamed layout id must be
        // changed here too.
        fragment.mSolanaExchangeCurrnetMoney = Utils.findRequiredViewAsType(view, R.id.solana_exchange_currnet_money, "field 'mSolanaExchangeCurrnetMoney'", AppCompatTextView.class);
        fragment.mSolanaBidsRlv = Utils.findRequiredViewAsType(view, R.id.solana_bids_rlv, "field 'mSolanaBidsRlv'", RecyclerView.class);
        fragment.mTvFigure = Utils.findRequiredViewAsType(view, R.id.tv_figure, "field 'mTvFigure'", AppCompatTextView.class);
        fragment.mTvDepth = Utils.findRequiredViewAsType(view, R.id.tv_depth, "field 'mTvDepth'", AppCompatTextView.class);
        fragment.mRecentHeaderTitleTv = Utils.findRequiredViewAsType(view, R.id.recent_header_title_tv, "field 'mRecentHeaderTitleTv'", AppCompatTextView.class);
        fragment.mRecentHeaderRecordTv = Utils.findRequiredViewAsType(view, R.id.recent_header_record_tv, "field 'mRecentHeaderRecordTv'", AppCompatTextView.class);
        // AppBarLayout from the material components library.
        fragment.mAppbar = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        fragment.mSolanaRecordRlv = Utils.findRequiredViewAsType(view, R.id.solana_record_rlv, "field 'mSolanaRecordRlv'", RecyclerView.class);
        // The left and right account rows are LinearLayouts; the unsettled and settle views below
        // are bound as matching left and right pairs.
        fragment.mSolanaLeftExchangeAccountLl = Utils.findRequiredViewAsType(view, R.id.solana_exchange_left_account_ll, "field 'mSolanaLeftExchangeAccountLl'", LinearLayout.class);
        fragment.mSolanaRightExchangeAccountLl = Utils.findRequiredViewAsType(view, R.id.solana_exchange_right_account_ll, "field 'mSolanaRightExchangeAccountLl'", LinearLayout.class);
        // Bound to the tv_figure_iv id, which differs from the field's name.
        fragment.mDecimalUnitIv = Utils.findRequiredViewAsType(view, R.id.tv_figure_iv, "field 'mDecimalUnitIv'", AppCompatImageView.class);
        fragment.mLeftUnSettleNameTv = Utils.findRequiredViewAsType(view, R.id.solana_exchange_left_unsettle_name_tv, "field 'mLeftUnSettleNameTv'", AppCompatTextView.class);
        fragment.mRightUnSettleNameTv = Utils.findRequiredViewAsType(view, R.id.solana_exchange_right_unsettle_name_tv, "field 'mRightUnSettleNameTv'", AppCompatTextView.class);
        fragment.mLeftUnSettletAmountTv = Utils.findRequiredViewAsType(view, R.id.solana_exchange_left_unsettle_amount_tv, "field 'mLeftUnSettletAmountTv'", AppCompatTextView.class);
        fragment.mRightUnSettletAmountTv = Utils.findRequiredViewAsType(view, R.id.solana_exchange_right_unsettle_amount_tv, "field 'mRightUnSettletAmountTv'", AppCompatTextView.class);
        fragment.mLeftSettleTv = Utils.findRequiredViewAsType(view, R.id.solana_exchange_left_settle_tv, "field 'mLeftSettleTv'", AppCompatTextView.class);
        // Last lookup; a missing view anywhere above stops the constructor and leaves the fields
        // after it unset.
        fragment.mRightSettleTv = Utils.findRequiredViewAsType(view, R.id.solana_exchange_right_settle_tv, "field 'mRightSettleTv'", AppCompatTextView.class);
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        SolanaExchangeFragment fragment = this.fragment;
        // A second unbind finds the reference already null and throws here.
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Dropping this reference first marks the binding as spent before any field is cleared.
        this.fragment = null;
        // Each bound field is nulled so the fragment holds no view after its views are gone; this
        // list mirrors the constructor's.
        fragment.mSolanaExchangeDropDownMenu = null;
        fragment.mSolanaExchangeMarketIv = null;
        fragment.mSolanaExchangeDividerlineV = null;
        fragment.mSolanaExchangeLeftAccountTv = null;
        fragment.mSolanaExchangeLeftAccountNameTv = null;
        fragment.mSolanaExchangeRightAccountTv = null;
        fragment.mSolanaExchangeRightAccountNameTv = null;
        fragment.mBuyTokenLeftTv = null;
        fragment.mSellTokenRightTv = null;
        // The price and size edits are null from here on, so SolanaExchangeCallback must not run
        // after unbind, since it reads their text.
        fragment.mSolanaCurrentPriceEdit = null;
        fragment.mSolanaPriceUnitTv = null;
        fragment.mSolanaCurrentMoneyTv = null;
        fragment.mSolanaTokenSizeEdit = null;
        fragment.mSolanaNumberAliasTv = null;
        fragment.mSolanaApplyTv = null;
        fragment.mSolanaAvailableTv = null;
        fragment.mSolanaProgressBsb = null;
        fragment.mSectionRightTv = null;
        fragment.mSolanaSumTv = null;
        fragment.mSolanaExchangeBtn = null;
        fragment.mSolanaAsksRlv = null;
        fragment.mSolanaExchangeCurrentPrice = null;
        fragment.mSolanaExchangeCurrnetMoney = null;
        fragment.mSolanaBidsRlv = null;
        fragment.mTvFigure = null;
        fragment.mTvDepth = null;
        fragment.mRecentHeaderTitleTv = null;
        fragment.mRecentHeaderRecordTv = null;
        fragment.mAppbar = null;
        fragment.mSolanaRecordRlv = null;
        fragment.mSolanaLeftExchangeAccountLl = null;
        fragment.mSolanaRightExchangeAccountLl = null;
        fragment.mDecimalUnitIv = null;
        fragment.mLeftUnSettleNameTv = null;
        fragment.mRightUnSettleNameTv = null;
        fragment.mLeftUnSettletAmountTv = null;
        fragment.mRightUnSettletAmountTv = null;
        fragment.mLeftSettleTv = null;
        // Last field; any field added to the constructor needs a matching null assignment here.
        fragment.mRightSettleTv = null;
    }
}
