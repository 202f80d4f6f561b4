/*
 * Connects the activity's four view fields to views in its layout and releases them again. Each
 * lookup uses ButterKnife's findRequiredViewAsType, which throws if an id is missing or the view
 * has the wrong type. unbind sets the fields back to null and works only once.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.res.R;

public class SearchBlockchainActivity_ViewBinding implements Unbinder {
  private SearchBlockchainActivity target;

  @UiThread
  public SearchBlockchainActivity_ViewBinding(SearchBlockchainActivity target) {
    // With no source view given, the activity's window decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBlockchainActivity_ViewBinding(SearchBlockchainActivity target, View source) {
    this.target = target;

    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", AppCompatEditText.class);
    target.mClearDataImg = Utils.findRequiredViewAsType(source, R.id.clearDataImg, "field 'mClearDataImg'", AppCompatImageView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mSearchBlockchainRlv = Utils.findRequiredViewAsType(source, R.id.search_blockchain_rlv, "field 'mSearchBlockchainRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBlockchainActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks this binding as used.
    this.target = null;

    target.mSearchEditText = null;
    target.mClearDataImg = null;
    target.mToolbarActionTv = null;
    target.mSearchBlockchainRlv = null;
  }
}
