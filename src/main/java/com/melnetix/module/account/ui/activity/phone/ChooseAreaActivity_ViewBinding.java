/*
 * Assigns ChooseAreaActivity's four view fields from its layout and clears them on unbind. The
 * constructor looks up each view by id under the given root and casts it to the field's type.
 * unbind nulls the fields, and a second call throws IllegalStateException.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.account.R;
import com.melnetix.module.common.widgets.contact.WaveSideBarView;

public class ChooseAreaActivity_ViewBinding implements Unbinder {
  private ChooseAreaActivity target;

  @UiThread
  public ChooseAreaActivity_ViewBinding(ChooseAreaActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAreaActivity_ViewBinding(ChooseAreaActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerArea = Utils.findRequiredViewAsType(source, R.id.recycler_area, "field 'mRecyclerArea'", RecyclerView.class);
    target.mSideArea = Utils.findRequiredViewAsType(source, R.id.side_area, "field 'mSideArea'", WaveSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAreaActivity target = this.target;
    // target is cleared first, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mRecyclerArea = null;
    target.mSideArea = null;
  }
}
