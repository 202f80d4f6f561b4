/*
 * Binds the activity's six annotated view fields by finding each id under a root view and casting
 * the view to the field's type; findRequiredViewAsType fails when a view is missing or has the
 * wrong type. unbind sets those fields to null and forgets the activity, so a second unbind throws
 * IllegalStateException. The header views found in initHeader are not handled here.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.main.R;

public class QuareNiaExchangeMarketActivity_ViewBinding implements Unbinder {
  private QuareNiaExchangeMarketActivity target;

  @UiThread
  public QuareNiaExchangeMarketActivity_ViewBinding(QuareNiaExchangeMarketActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuareNiaExchangeMarketActivity_ViewBinding(QuareNiaExchangeMarketActivity target,
      View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBriteNixMarketRlv = Utils.findRequiredViewAsType(source, R.id.bnb_exchange_market_rlv, "field 'mBriteNixMarketRlv'", RecyclerView.class);
    target.mBriteNixMarketSrl = Utils.findRequiredViewAsType(source, R.id.bnb_exchange_market_srl, "field 'mBriteNixMarketSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuareNiaExchangeMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call throws at once instead of setting the
    // fields to null a second time.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mBriteNixMarketRlv = null;
    target.mBriteNixMarketSrl = null;
  }
}
