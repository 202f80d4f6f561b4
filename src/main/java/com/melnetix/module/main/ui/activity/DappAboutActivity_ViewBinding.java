/*
 * Assigns DappAboutActivity's nine view fields by looking each one up by ID in a source view and
 * checking its type, and clears them again in unbind. No click listeners are set here; the
 * activity observes the share button's clicks itself.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.RoundedImageView;

import app.lib.core.res.R;

public class DappAboutActivity_ViewBinding implements Unbinder {
  private DappAboutActivity target;

  @UiThread
  public DappAboutActivity_ViewBinding(DappAboutActivity target) {
    // Defaults the source to the activity window's decor view, so lookups search the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DappAboutActivity_ViewBinding(DappAboutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has another type, and
    // names the field in the message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAboutLogoIv = Utils.findRequiredViewAsType(source, R.id.about_logo_iv, "field 'mAboutLogoIv'", RoundedImageView.class);
    target.mAboutTitleTv = Utils.findRequiredViewAsType(source, R.id.about_title_tv, "field 'mAboutTitleTv'", AppCompatTextView.class);
    target.mAboutDecTv = Utils.findRequiredViewAsType(source, R.id.about_dec_tv, "field 'mAboutDecTv'", AppCompatTextView.class);
    target.mAboutDevelopTv = Utils.findRequiredViewAsType(source, R.id.about_develop_tv, "field 'mAboutDevelopTv'", AppCompatTextView.class);
    target.mAboutChainTv = Utils.findRequiredViewAsType(source, R.id.about_chain_tv, "field 'mAboutChainTv'", AppCompatTextView.class);
    target.mAboutTypeTv = Utils.findRequiredViewAsType(source, R.id.about_type_tv, "field 'mAboutTypeTv'", AppCompatTextView.class);
    target.mAboutShareBtn = Utils.findRequiredViewAsType(source, R.id.about_share_btn, "field 'mAboutShareBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DappAboutActivity target = this.target;
    // Unbinding twice throws. After the first call, target is null and every bound field on the
    // activity has been reset to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAboutLogoIv = null;
    target.mAboutTitleTv = null;
    target.mAboutDecTv = null;
    target.mAboutDevelopTv = null;
    target.mAboutChainTv = null;
    target.mAboutTypeTv = null;
    target.mAboutShareBtn = null;
  }
}
