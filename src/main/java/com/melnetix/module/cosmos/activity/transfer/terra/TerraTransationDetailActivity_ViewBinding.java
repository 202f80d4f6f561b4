/*
 * Connects each view field of TerraTransationDetailActivity to its view in the layout by ID, and
 * wires four of those views to onViewClicked. The constructor looks up every view in the source
 * tree and fails if one is absent or of the wrong type. It keeps the four clickable views so that
 * unbind can remove their listeners. unbind clears every field in the activity along with its own
 * references, and it throws if called a second time.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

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

import app.wallet.core.res.R;

public class TerraTransationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; that null is how a second unbind is detected.
   */
  private TerraTransationDetailActivity target;

  /**
   * This and the next three fields are kept only so that unbind can clear the click listeners set
   * on those views.
   */
  private View fromnameView;

  private View tonameView;

  private View txhashView;

  private View noteView;

  @UiThread
  public TerraTransationDetailActivity_ViewBinding(TerraTransationDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerraTransationDetailActivity_ViewBinding(final TerraTransationDetailActivity target,
      View source) {
    // Any required view missing from source, or of another type, makes the lookup throw an
    // IllegalStateException naming the field.
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast to the field's type, stored, and
    // then given a listener.
    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
    target.mTransdetailTimestepTv = Utils.findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
    // The message names both the field and onViewClicked because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv' and method 'onViewClicked'");
    target.mTransdetailNoteTv = Utils.castView(view, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
    noteView = view;
    // The debouncing listener drops a click that follows too closely after one already handled,
    // then passes the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransdetailBlockTv = Utils.findRequiredViewAsType(source, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'", AppCompatTextView.class);
    target.mTransdetailActionTv = Utils.findRequiredViewAsType(source, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
    target.mTransdetailTxhashTv = Utils.castView(view, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
    txhashView = view;
    // Same click wiring as the note view, so a tap on the hash reaches onViewClicked with this
    // view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransdetailFromLl = Utils.findRequiredViewAsType(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
    target.mTransdetailToLl = Utils.findRequiredViewAsType(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
    target.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
    target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
    target.mTransdetailFromaddressTv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
    target.mTransdetailFromheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv' and method 'onViewClicked'");
    target.mTransdetailFromnameTv = Utils.castView(view, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
    fromnameView = view;
    // Same click wiring as above, here for the from-name view.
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
    tonameView = view;
    // Same click wiring as above, here for the to-name view, the last of the four clickable views.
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
    TerraTransationDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding no longer holds the activity even if a later step
    // fails.
    this.target = null;

    // Each view field is nulled so that the activity drops its view references after unbinding.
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

    // Listeners are removed through the stored views, not through the activity fields, which were
    // nulled just above.
    noteView.setOnClickListener(null);
    noteView = null;
    txhashView.setOnClickListener(null);
    txhashView = null;
    fromnameView.setOnClickListener(null);
    fromnameView = null;
    tonameView.setOnClickListener(null);
    tonameView = null;
  }
}
