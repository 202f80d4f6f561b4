/*
 * Looks up the three views that SetLanguageActivity declares by id and assigns them to its fields,
 * then clears those fields again in unbind. findRequiredViewAsType throws if an id is missing from
 * the layout or the view has a different type. Because of this, the layout has to match the ids
 * used here.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.module.account.R;

public class SetLanguageActivity_ViewBinding implements Unbinder {
  private SetLanguageActivity target;

  @UiThread
  public SetLanguageActivity_ViewBinding(SetLanguageActivity target) {
    // Searches from the window's decor view, which works only after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLanguageActivity_ViewBinding(SetLanguageActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLanguageRlv = Utils.findRequiredViewAsType(source, R.id.language_rlv, "field 'mLanguageRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLanguageActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mLanguageRlv = null;
  }
}
