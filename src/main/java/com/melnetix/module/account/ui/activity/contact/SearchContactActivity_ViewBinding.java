/*
 * Binds the four views SearchContactActivity uses by id and clears them again. The one-argument
 * constructor searches from the window's decor view. Each lookup fails at bind time if the id is
 * missing or the view has a different type. unbind nulls the fields and forgets the target, so a
 * second call throws IllegalStateException.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import v.wallet.module.account.R;

public class SearchContactActivity_ViewBinding implements Unbinder {
  private SearchContactActivity target;

  @UiThread
  public SearchContactActivity_ViewBinding(SearchContactActivity target) {
    // The decor view covers the whole window, so the toolbar action and the list are both
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContactActivity_ViewBinding(SearchContactActivity target, View source) {
    this.target = target;

    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", AppCompatEditText.class);
    target.mClearDataImg = Utils.findRequiredViewAsType(source, R.id.clearDataImg, "field 'mClearDataImg'", AppCompatImageView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mSearchcontactRlv = Utils.findRequiredViewAsType(source, R.id.searchcontact_rlv, "field 'mSearchcontactRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContactActivity target = this.target;
    // The cleared target marks that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mClearDataImg = null;
    target.mToolbarActionTv = null;
    target.mSearchcontactRlv = null;
  }
}
