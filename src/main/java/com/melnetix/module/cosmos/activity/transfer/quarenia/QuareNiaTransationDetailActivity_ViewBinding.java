/*
 * Looks up each required view by resource id under a source view, casts it, and stores it in the
 * matching field of the target activity. It also attaches debounced click listeners to four of
 * those text views, and each listener forwards to the target's onViewClicked. The one-argument
 * constructor searches the activity's whole window. unbind is meant to be called once after
 * construction: it nulls every bound field on the target and detaches the four listeners, and a
 * second call throws.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.imageview.CircleImageView;

import app.module.common.res.R;

public class QuareNiaTransationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null, and that null is how it detects a repeated call.
   */
  private QuareNiaTransationDetailActivity target;

  /**
   * The four raw views below are kept here so unbind can still reach them to clear their listeners
   * after the target's fields are set to null.
   */
  private View viewTransdetailNoteTv;

  private View viewTransdetailTonameTv;

  private View viewTransdetailTxhashTv;

  private View viewTransdetailFromnameTv;

  @UiThread
  public QuareNiaTransationDetailActivity_ViewBinding(QuareNiaTransationDetailActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout and
    // toolbar can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuareNiaTransationDetailActivity_ViewBinding(final QuareNiaTransationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // In ButterKnife, findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class; the quoted description goes into that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
    target.mTransdetailTimestepTv = Utils.findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
    // Found and cast in two steps because the same view is needed both for the field and for the
    // listener; the description names the click method as well, so a missing view reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv' and method 'onViewClicked'");
    target.mTransdetailNoteTv = Utils.castView(view, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
    viewTransdetailNoteTv = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, which stops double taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler with the clicked view, so the target must tell
        // them apart from the view passed in, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mTransdetailBlockTv = Utils.findRequiredViewAsType(source, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'", AppCompatTextView.class);
    target.mTransdetailActionTv = Utils.findRequiredViewAsType(source, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
    target.mTransdetailTxhashTv = Utils.castView(view, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
    viewTransdetailTxhashTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups follow the same pattern, and any missing id makes construction fail
    // before the later fields are set.
    target.mTransdetailFromLl = Utils.findRequiredViewAsType(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
    target.mTransdetailToLl = Utils.findRequiredViewAsType(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
    target.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
    target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
    target.mTransdetailFromaddressTv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
    target.mTransdetailFromheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv' and method 'onViewClicked'");
    target.mTransdetailFromnameTv = Utils.castView(view, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
    viewTransdetailFromnameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransdetailToaddressTv = Utils.findRequiredViewAsType(source, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv'", AppCompatTextView.class);
    target.mTransdetailToheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv' and method 'onViewClicked'");
    target.mTransdetailTonameTv = Utils.castView(view, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv'", AppCompatTextView.class);
    viewTransdetailTonameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
    target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls the field before any clearing, so a second unbind
    // finds null and throws instead of clearing twice.
    QuareNiaTransationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the activity from keeping references to views after it no
    // longer needs them.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mTransdetailBalanceTv = null;
    target.mTransdetailMoneyTv = null;
    target.mTransdetailTimestepTv = null;
    target.mTransdetailNoteTv = null;
    target.mTransdetailBlockTv = null;
    target.mTransdetailActionTv = null;
    target.mTransdetailTxhashTv = null;
    target.mTransdetailFromLl = null;
    target.mTransdetailToLl = null;
    target.mTransdetailAliasTv = null;
    target.mLogoTv = null;
    target.mTransdetailFromaddressTv = null;
    target.mTransdetailFromheaderimgCiv = null;
    target.mTransdetailFromnameTv = null;
    target.mTransdetailToaddressTv = null;
    target.mTransdetailToheaderimgCiv = null;
    target.mTransdetailTonameTv = null;
    target.mTransactionBlockRlv = null;
    target.mTransferSuccessBanner = null;

    // The saved views are used here because the target's fields are already null. Removing each
    // listener also drops its captured reference to the target.
    viewTransdetailNoteTv.setOnClickListener(null);
    viewTransdetailNoteTv = null;
    viewTransdetailTxhashTv.setOnClickListener(null);
    viewTransdetailTxhashTv = null;
    viewTransdetailFromnameTv.setOnClickListener(null);
    viewTransdetailFromnameTv = null;
    viewTransdetailTonameTv.setOnClickListener(null);
    viewTransdetailTonameTv = null;
  }
}
