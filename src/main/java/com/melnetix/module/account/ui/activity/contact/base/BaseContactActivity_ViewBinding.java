/*
 * ButterKnife binding that finds six views of BaseContactActivity by ID (toolbar and title, list,
 * side bar, search box and add icon) and assigns them to its fields. The one-argument constructor
 * searches the window's decor view. unbind clears every field and may be called only once.
 */
package com.melnetix.module.account.ui.activity.contact.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.contact.WaveSideBarView;

import app.wallet.module.account.R;

public class BaseContactActivity_ViewBinding implements Unbinder {
  private BaseContactActivity target;

  @UiThread
  public BaseContactActivity_ViewBinding(BaseContactActivity target) {
    // Uses the whole window as the search root, so the layout must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseContactActivity_ViewBinding(BaseContactActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, naming the field in
    // the message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideView = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'mSideView'", WaveSideBarView.class);
    // mSearchBox_ll is a plain View, so this lookup does not check its type.
    target.mSearchBox_ll = Utils.findRequiredView(source, R.id.search_box_ll, "field 'mSearchBox_ll'");
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseContactActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSideView = null;
    target.mSearchBox_ll = null;
    target.mToolbarAddIv = null;
  }
}
