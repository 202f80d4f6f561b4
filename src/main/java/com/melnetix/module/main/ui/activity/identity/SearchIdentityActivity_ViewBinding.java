/*
 * Binds the views of a SearchIdentityActivity to its fields. It looks up the search field, clear
 * icon, toolbar action text and list, and routes clicks on the icon and toolbar text to
 * onViewClicked. The two clicked views are kept here so unbind can detach their listeners. unbind
 * then clears every bound field, and a second unbind call throws.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.wallet.core.main.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchIdentityActivity_ViewBinding implements Unbinder {
  private SearchIdentityActivity target;

  private View clearDataImgView;

  private View toolbarActionView;

  @UiThread
  public SearchIdentityActivity_ViewBinding(SearchIdentityActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchIdentityActivity_ViewBinding(final SearchIdentityActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // description string names the field in that error.
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.clearDataImg, "field 'mClearDataImg' and method 'onViewClicked'");
    target.mClearDataImg = Utils.castView(view, R.id.clearDataImg, "field 'mClearDataImg'", AppCompatImageView.class);
    // Kept so unbind can remove this listener later.
    clearDataImgView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The same view variable is reused for the second clickable view. Its reference is saved
    // separately just below.
    view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
    target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    toolbarActionView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.mSearchcontactRlv = Utils.findRequiredViewAsType(source, R.id.searchcontact_rlv, "field 'mSearchcontactRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchIdentityActivity target = this.target;
    // Each binding can be cleared once. A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so even a call partway through counts as
    // already unbound.
    this.target = null;

    target.mSearchEditText = null;
    target.mClearDataImg = null;
    target.mToolbarActionTv = null;
    target.mSearchcontactRlv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    clearDataImgView.setOnClickListener(null);
    clearDataImgView = null;
    toolbarActionView.setOnClickListener(null);
    toolbarActionView = null;
  }
}
