/*
 * Binds the warehouse record screen's toolbar, list and refresh layout from a root view onto the
 * activity's fields. It fails if any view is missing or has the wrong type. No click listeners are
 * set, so unbind only clears the fields; it may run once, and a second call throws.
 */
package com.melnetix.module.position.ui.activity.warehouserecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.core.module.position.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

public class WareHouseRecordActivity_ViewBinding implements Unbinder {
  private WareHouseRecordActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public WareHouseRecordActivity_ViewBinding(WareHouseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WareHouseRecordActivity_ViewBinding(WareHouseRecordActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWarehouseRlv = Utils.findRequiredViewAsType(source, R.id.warehouse_rlv, "field 'mWarehouseRlv'", RecyclerView.class);
    target.mWarehouseSrl = Utils.findRequiredViewAsType(source, R.id.warehouse_srl, "field 'mWarehouseSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareHouseRecordActivity target = this.target;
    // A null target marks bindings that are already cleared. target is copied to a local first so
    // its fields can still be nulled after the field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mWarehouseRlv = null;
    target.mWarehouseSrl = null;
  }
}
