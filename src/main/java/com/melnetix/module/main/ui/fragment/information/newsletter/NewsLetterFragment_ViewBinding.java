/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the inflated view and assigns them
 * to its fields. unbind sets those fields back to null.
 */
package com.melnetix.module.main.ui.fragment.information.newsletter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.core.shared.res.R;

public class NewsLetterFragment_ViewBinding implements Unbinder {
  private NewsLetterFragment target;

  @UiThread
  public NewsLetterFragment_ViewBinding(NewsLetterFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.mNewsletterListRlv = Utils.findRequiredViewAsType(source, R.id.newsletter_list_rlv, "field 'mNewsletterListRlv'", RecyclerView.class);
    target.mNewsletterSrl = Utils.findRequiredViewAsType(source, R.id.newsletter_srl, "field 'mNewsletterSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLetterFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsletterListRlv = null;
    target.mNewsletterSrl = null;
  }
}
