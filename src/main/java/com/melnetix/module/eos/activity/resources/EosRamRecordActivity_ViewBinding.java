/*
 * ButterKnife binding that looks up each annotated view of the record activity in the given root
 * and stores it in the activity's fields. It also wires the clear button's click to onViewClicked.
 * unbind reverses this by nulling every field and removing the click listener. A second unbind
 * call throws, because the target reference is already cleared.
 */
package com.melnetix.module.eos.activity.resources;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.base.core.res.R;

public class EosRamRecordActivity_ViewBinding implements Unbinder {
  private EosRamRecordActivity target;

  private View clearDataImgView;

  @UiThread
  public EosRamRecordActivity_ViewBinding(EosRamRecordActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosRamRecordActivity_ViewBinding(final EosRamRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is missing or the
    // view has the wrong type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", AppCompatEditText.class);
    target.mRamRecordRlv = Utils.findRequiredViewAsType(source, R.id.ram_record_rlv, "field 'mRamRecordRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clearDataImg, "field 'mClearDataImg' and method 'onViewClicked'");
    target.mClearDataImg = Utils.castView(view, R.id.clearDataImg, "field 'mClearDataImg'", AppCompatImageView.class);
    // Kept so unbind can remove the listener after the target fields are nulled.
    clearDataImgView = view;
    // The debouncing listener drops clicks that follow another too quickly, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mRamRecordSrl = Utils.findRequiredViewAsType(source, R.id.ram_record_srl, "field 'mRamRecordSrl'", SmartRefreshLayout.class);
    target.mRecentHeaderTitleTv = Utils.findRequiredViewAsType(source, R.id.recent_header_title_tv, "field 'mRecentHeaderTitleTv'", AppCompatTextView.class);
    target.mRecentHeaderDecTv = Utils.findRequiredViewAsType(source, R.id.recent_header_dec_tv, "field 'mRecentHeaderDecTv'", AppCompatTextView.class);
    target.mHeaderRecordLl = Utils.findRequiredViewAsType(source, R.id.header_record_ll, "field 'mHeaderRecordLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EosRamRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSearchEditText = null;
    target.mRamRecordRlv = null;
    target.mClearDataImg = null;
    target.mRamRecordSrl = null;
    target.mRecentHeaderTitleTv = null;
    target.mRecentHeaderDecTv = null;
    target.mHeaderRecordLl = null;

    // Removes the click listener so the view no longer calls into the activity.
    clearDataImgView.setOnClickListener(null);
    clearDataImgView = null;
  }
}
