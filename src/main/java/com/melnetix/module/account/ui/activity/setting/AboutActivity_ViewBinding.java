/*
 * Connects AboutActivity's annotated fields to views in its layout, sends clicks on four of them
 * to onViewClicked, and undoes all of this in unbind. The constructor finds each view by id and
 * casts it to its field's type. It keeps the clickable views in fields so their listeners can be
 * removed later. unbind must run only once after binding.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import v.app.module.account.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared.
   */
  private AboutActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewClick2dismiss;

  private View viewAboutWeb;

  private View viewAboutHistory;

  private View viewAboutUpdate;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws with the field and method names in the message
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
    target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
    viewClick2dismiss = view;
    // The debouncing listener filters rapid repeat clicks, then passes the clicked view to the
    // shared handler, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_web_ll, "field 'mAboutWebLl' and method 'onViewClicked'");
    target.mAboutWebLl = Utils.castView(view, R.id.about_web_ll, "field 'mAboutWebLl'", LinearLayout.class);
    viewAboutWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_history_ll, "field 'mAboutHistoryLl' and method 'onViewClicked'");
    target.mAboutHistoryLl = Utils.castView(view, R.id.about_history_ll, "field 'mAboutHistoryLl'", LinearLayout.class);
    viewAboutHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version label only needs a typed lookup because no click handler is attached to it.
    target.mAboutUpdateVersionTv = Utils.findRequiredViewAsType(source, R.id.about_update_version_tv, "field 'mAboutUpdateVersionTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.about_update_ll, "field 'mAboutUpdateLl' and method 'onViewClicked'");
    target.mAboutUpdateLl = Utils.castView(view, R.id.about_update_ll, "field 'mAboutUpdateLl'", LinearLayout.class);
    viewAboutUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClick2dismissIv = null;
    target.mAboutWebLl = null;
    target.mAboutHistoryLl = null;
    target.mAboutUpdateVersionTv = null;
    target.mAboutUpdateLl = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    viewClick2dismiss.setOnClickListener(null);
    viewClick2dismiss = null;
    viewAboutWeb.setOnClickListener(null);
    viewAboutWeb = null;
    viewAboutHistory.setOnClickListener(null);
    viewAboutHistory = null;
    viewAboutUpdate.setOnClickListener(null);
    viewAboutUpdate = null;
  }
}
