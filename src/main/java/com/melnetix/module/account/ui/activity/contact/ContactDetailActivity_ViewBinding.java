/*
 * Binds ContactDetailActivity's eight view fields by id and routes clicks on the toolbar action
 * view to onViewClicked, then undoes both in unbind.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.wallet.module.account.R;

public class ContactDetailActivity_ViewBinding implements Unbinder {
  private ContactDetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the field itself has been cleared.
   */
  private View toolbarActionView;

  @UiThread
  public ContactDetailActivity_ViewBinding(ContactDetailActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDetailActivity_ViewBinding(final ContactDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    // The action view is looked up once, cast for the field and given the click listener; the
    // error text names both the field and the method, so a missing id points to both uses.
    view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
    target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    toolbarActionView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Like every lookup here, this throws if the id is absent or the view is not of the stated
    // type.
    target.mContactdetailHeadimgIv = Utils.findRequiredViewAsType(source, R.id.contactdetail_headimg_iv, "field 'mContactdetailHeadimgIv'", CircleImageView.class);
    target.mContactdetailNameTv = Utils.findRequiredViewAsType(source, R.id.contactdetail_name_tv, "field 'mContactdetailNameTv'", AppCompatTextView.class);
    target.mContactdetailHeaderTv = Utils.findRequiredViewAsType(source, R.id.contactdetail_header_tv, "field 'mContactdetailHeaderTv'", AppCompatTextView.class);
    target.mContactdetailWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.contactdetail_walletaddress_tv, "field 'mContactdetailWalletaddressTv'", AppCompatTextView.class);
    target.mContactdetailMemoTv = Utils.findRequiredViewAsType(source, R.id.contactdetail_memo_tv, "field 'mContactdetailMemoTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbar = null;
    target.mContactdetailHeadimgIv = null;
    target.mContactdetailNameTv = null;
    target.mContactdetailHeaderTv = null;
    target.mContactdetailWalletaddressTv = null;
    target.mContactdetailMemoTv = null;

    // Removing the listener stops clicks from calling back into the released activity.
    toolbarActionView.setOnClickListener(null);
    toolbarActionView = null;
  }
}
