/*
 * Binds the views of a DappRNFragment's layout to the fragment's fields and later releases them.
 * The constructor looks up each view by id inside the given root view and casts it to the field's
 * type. The layout must therefore contain all thirteen ids with compatible widget types, or
 * ButterKnife's required lookup throws. unbind drops the stored fragment reference and nulls every
 * field it set, and it may run only once for each binding.
 */
package com.melnetix.module.main.ui.fragment.dapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.horizontalnavigationbar.LabelsHorizontalNavigationBar;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.module.common.res.R;

public class DappRNFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. It is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private DappRNFragment fragment;

  @UiThread
  public DappRNFragment_ViewBinding(DappRNFragment fragment, View source) {
    this.fragment = fragment;

    // The quoted description is used only in the exception message when the view is missing or has
    // the wrong type.
    fragment.mDapprnSrl = Utils.findRequiredViewAsType(source, R.id.dapprn_srl, "field 'mDapprnSrl'", SmartRefreshLayout.class);
    fragment.mToolbarRankingTv = Utils.findRequiredViewAsType(source, R.id.toolbar_ranking_tv, "field 'mToolbarRankingTv'", AppCompatTextView.class);
    fragment.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    fragment.mToolbarSearchIv = Utils.findRequiredViewAsType(source, R.id.toolbar_search_iv, "field 'mToolbarSearchIv'", AppCompatImageView.class);
    fragment.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", LabelsHorizontalNavigationBar.class);
    fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    fragment.mRlvDapprnHeaderBanner = Utils.findRequiredViewAsType(source, R.id.rlv_dapprn_header_banner, "field 'mRlvDapprnHeaderBanner'", Banner.class);
    fragment.mHeaderCardView = Utils.findRequiredViewAsType(source, R.id.rlv_dapprn_header_cardview, "field 'mHeaderCardView'", CardView.class);
    fragment.mRlvDapprnHeaderBanner2 = Utils.findRequiredViewAsType(source, R.id.rlv_dapprn_header_banner2, "field 'mRlvDapprnHeaderBanner2'", Banner.class);
    fragment.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    fragment.mRecentRlv = Utils.findRequiredViewAsType(source, R.id.recent_rlv, "field 'mRecentRlv'", RecyclerView.class);
    fragment.mNewRlv = Utils.findRequiredViewAsType(source, R.id.new_rlv, "field 'mNewRlv'", RecyclerView.class);
    fragment.mPrecentRlv = Utils.findRequiredViewAsType(source, R.id.precent_rlv, "field 'mPrecentRlv'", RecyclerView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this version or these fields
   * stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    DappRNFragment target = fragment;
    // A second call finds the reference already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Nulling each field means the fragment object no longer holds references to views from the
    // released layout.
    target.mDapprnSrl = null;
    target.mToolbarRankingTv = null;
    target.mToolbarTitleTv = null;
    target.mToolbarSearchIv = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.mRlvDapprnHeaderBanner = null;
    target.mHeaderCardView = null;
    target.mRlvDapprnHeaderBanner2 = null;
    target.mCoordinatorLayout = null;
    target.mRecentRlv = null;
    target.mNewRlv = null;
    target.mPrecentRlv = null;
  }
}
