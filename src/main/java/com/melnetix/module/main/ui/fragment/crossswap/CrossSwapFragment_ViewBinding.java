/*
 * Connects a CrossSwapFragment to its inflated layout. The constructor looks up each required view
 * by resource id, stores it in the fragment's matching field, and routes clicks on six of them to
 * the fragment's onViewClicked. Those six clickable views are also held in this object's own
 * fields so that unbind can detach their listeners. unbind nulls every fragment view field and
 * listener, and it may run only once per binding because a second call throws.
 */
package com.melnetix.module.main.ui.fragment.crossswap;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.res.R;

public class CrossSwapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private CrossSwapFragment target;

  /**
   * Held only so unbind can detach its click listener; the five view fields below serve the same
   * purpose.
   */
  private View selectTokenFlView;

  private View allTransferTvView;

  private View toChainClView;

  private View selectContactsIvView;

  private View swapChangeBtnView;

  private View transactionRecordIvView;

  @UiThread
  public CrossSwapFragment_ViewBinding(final CrossSwapFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view, so one reference can be cast into the fragment field
    // and also saved for unbind.
    View view;
    target.mFromChainLogoIv = Utils.findRequiredViewAsType(source, R.id.from_chain_logo_iv, "field 'mFromChainLogoIv'", AppCompatImageView.class);
    target.mFromChainNameTv = Utils.findRequiredViewAsType(source, R.id.from_chain_name_tv, "field 'mFromChainNameTv'", AppCompatTextView.class);
    target.mTokenLogoIv = Utils.findRequiredViewAsType(source, R.id.token_logo_iv, "field 'mTokenLogoIv'", AppCompatImageView.class);
    target.mTokenNameTv = Utils.findRequiredViewAsType(source, R.id.token_name_tv, "field 'mTokenNameTv'", AppCompatTextView.class);
    // Clickable views are first found as a plain View and then cast, because the untyped reference
    // is also the one that gets the listener and is stored here.
    view = Utils.findRequiredView(source, R.id.select_token_fl, "field 'mSelectTokenFl' and method 'onViewClicked'");
    target.mSelectTokenFl = Utils.castView(view, R.id.select_token_fl, "field 'mSelectTokenFl'", FrameLayout.class);
    selectTokenFlView = view;
    // The debouncing listener ignores clicks that come too soon after a previous one. Every
    // clickable view shares the single onViewClicked handler, which receives the clicked view to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mInputTokenValueEt = Utils.findRequiredViewAsType(source, R.id.input_token_value_et, "field 'mInputTokenValueEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.all_transfer_tv, "field 'mAllTransferTv' and method 'onViewClicked'");
    target.mAllTransferTv = Utils.castView(view, R.id.all_transfer_tv, "field 'mAllTransferTv'", AppCompatTextView.class);
    allTransferTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", AppCompatTextView.class);
    target.mToTextTv = Utils.findRequiredViewAsType(source, R.id.to_text_tv, "field 'mToTextTv'", AppCompatTextView.class);
    target.mToIconIv = Utils.findRequiredViewAsType(source, R.id.to_icon_iv, "field 'mToIconIv'", AppCompatImageView.class);
    target.mToChainNameTv = Utils.findRequiredViewAsType(source, R.id.to_chain_name_tv, "field 'mToChainNameTv'", AppCompatTextView.class);
    target.mToChainLogoIv = Utils.findRequiredViewAsType(source, R.id.to_chain_logo_iv, "field 'mToChainLogoIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.to_chain_cl, "field 'mToChainCl' and method 'onViewClicked'");
    target.mToChainCl = Utils.castView(view, R.id.to_chain_cl, "field 'mToChainCl'", ConstraintLayout.class);
    toChainClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mToAddressEt = Utils.findRequiredViewAsType(source, R.id.to_address_et, "field 'mToAddressEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.select_contacts_iv, "field 'mSelectContactsIv' and method 'onViewClicked'");
    target.mSelectContactsIv = Utils.castView(view, R.id.select_contacts_iv, "field 'mSelectContactsIv'", AppCompatImageView.class);
    selectContactsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.swap_change_btn, "field 'mSwapChangeBtn' and method 'onViewClicked'");
    target.mSwapChangeBtn = Utils.castView(view, R.id.swap_change_btn, "field 'mSwapChangeBtn'", AppCompatButton.class);
    swapChangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The refresh layout and the content container have no click handling, so each is found and
    // typed in one step.
    target.mContentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content_refresh_layout, "field 'mContentRefreshLayout'", SmartRefreshLayout.class);
    target.mContentCl = Utils.findRequiredViewAsType(source, R.id.content_cl, "field 'mContentCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.transaction_record_iv, "field 'mTransactionRecordIv' and method 'onViewClicked'");
    target.mTransactionRecordIv = Utils.castView(view, R.id.transaction_record_iv, "field 'mTransactionRecordIv'", AppCompatImageView.class);
    transactionRecordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mToAccountAvatarIv = Utils.findRequiredViewAsType(source, R.id.to_account_avatar_iv, "field 'mToAccountAvatarIv'", AppCompatImageView.class);
    target.mToAccountNameTv = Utils.findRequiredViewAsType(source, R.id.to_account_name_tv, "field 'mToAccountNameTv'", AppCompatTextView.class);
    target.mEspeciallyHintTv = Utils.findRequiredViewAsType(source, R.id.especially_hint_tv, "field 'mEspeciallyHintTv'", AppCompatTextView.class);
    target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'mEmptyIv'", AppCompatImageView.class);
    target.mAttentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'mAttentionTv'", AppCompatTextView.class);
    // Looked up as a plain View with no cast, so a view of any type at this id is accepted.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes a second unbind fail at once with
    // IllegalStateException, before it touches any view.
    CrossSwapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the bound views once the binding is
    // released.
    target.mFromChainLogoIv = null;
    target.mFromChainNameTv = null;
    target.mTokenLogoIv = null;
    target.mTokenNameTv = null;
    target.mSelectTokenFl = null;
    target.mInputTokenValueEt = null;
    target.mAllTransferTv = null;
    target.mBalanceTv = null;
    target.mToTextTv = null;
    target.mToIconIv = null;
    target.mToChainNameTv = null;
    target.mToChainLogoIv = null;
    target.mToChainCl = null;
    target.mToAddressEt = null;
    target.mSelectContactsIv = null;
    target.mSwapChangeBtn = null;
    target.mContentRefreshLayout = null;
    target.mContentCl = null;
    target.mTransactionRecordIv = null;
    target.mToAccountAvatarIv = null;
    target.mToAccountNameTv = null;
    target.mEspeciallyHintTv = null;
    target.mEmptyIv = null;
    target.mAttentionTv = null;
    target.mTopView = null;

    // Listeners are removed through this object's saved references, since the fragment fields are
    // already null, and each saved reference is then released.
    selectTokenFlView.setOnClickListener(null);
    selectTokenFlView = null;
    allTransferTvView.setOnClickListener(null);
    allTransferTvView = null;
    toChainClView.setOnClickListener(null);
    toChainClView = null;
    selectContactsIvView.setOnClickListener(null);
    selectContactsIvView = null;
    swapChangeBtnView.setOnClickListener(null);
    swapChangeBtnView = null;
    transactionRecordIvView.setOnClickListener(null);
    transactionRecordIvView = null;
  }
}
