/*
 * Connects a TortariaTransactionActivity to its inflated layout in the Butter Knife manner. The
 * constructor looks up each id in the source view, checks its type and writes it into the matching
 * activity field. Four of those views also get debounced listeners that forward to the activity.
 * unbind() reverses all of this and may run only once; it must follow the constructor, and both
 * run on the UI thread.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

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

import app.module.shared.res.R;

/**
 * Binds the views of a TortariaTransactionActivity layout to its fields and routes clicks on four
 * text views to the activity's onViewClicked. unbind() releases all of it.
 */
public class TortariaTransactionActivity_ViewBinding implements Unbinder {

  /**
   * Holds the activity so unbind() can clear its fields. Setting it to null marks the bindings as
   * cleared.
   */
  private TortariaTransactionActivity target;

  /**
   * The four clickable views are kept here as well as in the activity. unbind() nulls the
   * activity's fields first and still needs these references to detach the listeners.
   */
  private View noteView;
  private View txhashView;
  private View fromAddressView;
  private View toAddressView;

  @UiThread
  public TortariaTransactionActivity_ViewBinding(TortariaTransactionActivity target) {
    // Searches the activity window's whole decor view, so the content layout must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TortariaTransactionActivity_ViewBinding(final TortariaTransactionActivity target,
      View source) {
    this.target = target;

    // Scratch variable for the clickable views. Each one needs its raw View kept for the listener
    // as well as a typed field.
    View view;
    // If the id is absent or the view has another type, the Butter Knife helper throws an
    // IllegalStateException whose message includes the quoted field description. Binding then
    // stops with the earlier fields already set.
    target.mToolbarTitleTv = Utils
        .findRequiredViewAsType(source, R.id.toolbar_title_tv,
            "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils
        .findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
            Toolbar.class);
    target.mTransdetailBalanceTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_balance_tv,
            "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    target.mTransdetailMoneyTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_money_tv,
            "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
    target.mTransdetailTimestepTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_timestep_tv,
            "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
    // Lookup and cast are split so the uncast View can be stored in noteView. The description
    // names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv' and method 'onViewClicked'");
    target.mTransdetailNoteTv = Utils.castView(view, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
    noteView = view;
    // DebouncingOnClickListener keeps one enabled flag for every instance and resets it on the
    // next main-thread post. A rapid double tap, or taps on two of these views in the same frame,
    // yields a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views call the same method. The clicked view passed in is the only
        // way the activity can tell which one fired.
        target.onViewClicked(clickedView);
      }
    });
    target.mTransdetailBlockTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_block_tv,
            "field 'mTransdetailBlockTv'", AppCompatTextView.class);
    target.mTransdetailActionTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_action_tv,
            "field 'mTransdetailActionTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
    target.mTransdetailTxhashTv = Utils.castView(view, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
    txhashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // The from and to rows are bound without listeners. Only the address text views inside the
    // layout respond to clicks.
    target.mTransdetailFromLl = Utils
        .findRequiredViewAsType(source, R.id.transdetail_from_ll,
            "field 'mTransdetailFromLl'", LinearLayout.class);
    target.mTransdetailToLl = Utils
        .findRequiredViewAsType(source, R.id.transdetail_to_ll,
            "field 'mTransdetailToLl'", LinearLayout.class);
    target.mTransdetailAliasTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_alias_tv,
            "field 'mTransdetailAliasTv'", AppCompatTextView.class);
    target.mLogoTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_logo_tv,
            "field 'mLogoTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv' and method 'onViewClicked'");
    target.mTransdetailFromaddressTv = Utils.castView(view, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
    fromAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTransdetailFromheaderimgCiv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ,
            "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
    target.mTransdetailFromnameTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_fromname_tv,
            "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv' and method 'onViewClicked'");
    target.mTransdetailToaddressTv = Utils.castView(view, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv'", AppCompatTextView.class);
    toAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTransdetailToheaderimgCiv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_toheaderimg_civ,
            "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
    target.mTransdetailTonameTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_toname_tv,
            "field 'mTransdetailTonameTv'", AppCompatTextView.class);
    target.mTransactionBlockRlv = Utils
        .findRequiredViewAsType(source, R.id.transaction_block_rlv,
            "field 'mTransactionBlockRlv'", RecyclerView.class);
    target.mTransdetailStatusTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_status_tv,
            "field 'mTransdetailStatusTv'", AppCompatTextView.class);
    target.mTransdetailStatusLl = Utils
        .findRequiredViewAsType(source, R.id.transdetail_status_ll,
            "field 'mTransdetailStatusLl'", LinearLayout.class);
    // Last lookup. If it fails, the whole constructor throws and no Unbinder is returned to
    // release the views already bound.
    target.mTransferSuccessBanner = Utils
        .findRequiredViewAsType(source, R.id.transfer_success_banner,
            "field 'mTransferSuccessBanner'", Banner.class);
  }

  /**
   * Subclasses that override unbind() must call this implementation.
   */
  @CallSuper
  @Override
  public void unbind() {
    TortariaTransactionActivity target = this.target;
    // A second call throws instead of passing silently. This happens because target was cleared on
    // the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any field is touched, so even a partly failed unbind cannot be repeated.
    this.target = null;

    // Nulling every field releases the view hierarchy from the activity object, even if that
    // object outlives its window.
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
    target.mTransdetailStatusTv = null;
    target.mTransdetailStatusLl = null;
    target.mTransferSuccessBanner = null;

    // Each anonymous listener captures target. Removing it breaks the path from the view back to
    // the activity, and it uses the stored View because the activity field is already null.
    noteView.setOnClickListener(null);
    noteView = null;
    txhashView.setOnClickListener(null);
    txhashView = null;
    fromAddressView.setOnClickListener(null);
    fromAddressView = null;
    toAddressView.setOnClickListener(null);
    toAddressView = null;
  }
}
