/*
 * Looks up the search screen's views inside a root view, stores them in the activity's fields and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as
 * root. Only the clear button gets a click listener, a debouncing one that forwards the tapped
 * view to onViewClicked; that view is kept in a field so unbind can remove the listener after the
 * activity fields are nulled. unbind throws IllegalStateException when called a second time.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;

import app.wallet.module.main.R;

public class DappSearchActivity_ViewBinding implements Unbinder {
  private DappSearchActivity target;

  private View clearDataImgView;

  @UiThread
  public DappSearchActivity_ViewBinding(DappSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DappSearchActivity_ViewBinding(final DappSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", AppCompatEditText.class);
    // findRequiredView throws with the quoted description if the id is missing; fetching once and
    // then casting lets the same view serve as both the field and the listener's host.
    view = Utils.findRequiredView(source, R.id.clearDataImg, "field 'mClearDataImg' and method 'onViewClicked'");
    target.mClearDataImg = Utils.castView(view, R.id.clearDataImg, "field 'mClearDataImg'", AppCompatImageView.class);
    clearDataImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mDappSearchRlv = Utils.findRequiredViewAsType(source, R.id.dapp_search_rlv, "field 'mDappSearchRlv'", RecyclerView.class);
    target.mDappHistoryRlv = Utils.findRequiredViewAsType(source, R.id.dapp_history_rlv, "field 'mDappHistoryRlv'", RecyclerView.class);
    target.mDappHeaderTopSearchTfl = Utils.findRequiredViewAsType(source, R.id.dapp_header_top_search_tfl, "field 'mDappHeaderTopSearchTfl'", TagFlowLayout.class);
    target.mDappSearchHeaderLl = Utils.findRequiredViewAsType(source, R.id.dapp_search_header_ll, "field 'mDappSearchHeaderLl'", LinearLayout.class);
    target.mDappHistoryLl = Utils.findRequiredViewAsType(source, R.id.dapp_history_ll, "field 'mDappHistoryLl'", LinearLayout.class);
    target.mDeleteHistoryIv = Utils.findRequiredViewAsType(source, R.id.delete_history_iv, "field 'mDeleteHistoryIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DappSearchActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mClearDataImg = null;
    target.mToolbarActionTv = null;
    target.mDappSearchRlv = null;
    target.mDappHistoryRlv = null;
    target.mDappHeaderTopSearchTfl = null;
    target.mDappSearchHeaderLl = null;
    target.mDappHistoryLl = null;
    target.mDeleteHistoryIv = null;

    // Detaches the listener, which refers to the activity, so the view no longer holds it once the
    // bindings are cleared.
    clearDataImgView.setOnClickListener(null);
    clearDataImgView = null;
  }
}
