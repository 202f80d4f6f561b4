/*
 * Connects the six @BindView fields of NewsletterSingleActivity, toolbar views plus the list and
 * refresh layout, to their views. Each lookup uses Utils.findRequiredViewAsType under the given
 * root, or under the window's decor view for the one-argument constructor, and throws if a view is
 * missing or mistyped. unbind clears the target and nulls the same six fields, and a second call
 * throws IllegalStateException.
 */
package com.melnetix.module.newsletter.ui.activity.newslettersingle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.newsletter.R;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

public class NewsletterSingleActivity_ViewBinding implements Unbinder {
  private NewsletterSingleActivity target;

  @UiThread
  public NewsletterSingleActivity_ViewBinding(NewsletterSingleActivity target) {
    // The decor view root covers the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsletterSingleActivity_ViewBinding(NewsletterSingleActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNewsletterSingleRlv = Utils.findRequiredViewAsType(source, R.id.newsletter_single_rlv, "field 'mNewsletterSingleRlv'", RecyclerView.class);
    target.mNewsletterSingleSrl = Utils.findRequiredViewAsType(source, R.id.newsletter_single_srl, "field 'mNewsletterSingleSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsletterSingleActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mNewsletterSingleRlv = null;
    target.mNewsletterSingleSrl = null;
  }
}
