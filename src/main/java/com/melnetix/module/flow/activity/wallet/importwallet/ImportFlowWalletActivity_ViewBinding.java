/*
 * Binds ten view fields of ImportFlowWalletActivity and sends taps on the keystore, private key
 * and mnemonic rows to its onViewClicked. The three tapped views are kept in their own fields so
 * unbind can detach the listeners once the activity's fields are nulled. wif_item_ll and the two
 * divider lines are only looked up and get no listener. Any missing id, or a widget of another
 * class, makes the constructor throw.
 */
package com.melnetix.module.flow.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.common.flow.R;

public class ImportFlowWalletActivity_ViewBinding implements Unbinder {
  private ImportFlowWalletActivity target;

  private View keystoreItemView;

  private View privatekeyItemView;

  private View mnemonicItemView;

  @UiThread
  public ImportFlowWalletActivity_ViewBinding(ImportFlowWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the three anonymous listeners capture it and call back into the
   * activity.
   */
  @UiThread
  public ImportFlowWalletActivity_ViewBinding(final ImportFlowWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl' and method 'onViewClicked'");
    target.mKeystoreItemLl = Utils.castView(view, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
    keystoreItemView = view;
    // Debouncing drops a tap that arrives before the previous one is processed, so a quick double
    // tap on a row opens the address screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
    target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
    privatekeyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
    target.mMnenonicItemLl = Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
    // Registered even though initViews sets this row to GONE, so no tap reaches it while it stays
    // hidden.
    mnemonicItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWifItemLl = Utils.findRequiredViewAsType(source, R.id.wif_item_ll, "field 'mWifItemLl'", LinearLayout.class);
    // The divider lines are bound as plain View through findRequiredView, so any widget class is
    // accepted at these ids.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line1, "field 'mViewLine'");
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportFlowWalletActivity target = this.target;
    // A second unbind throws here instead of nulling fields of an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mKeystoreItemLl = null;
    target.mPrivatekeyItemLl = null;
    target.mMnenonicItemLl = null;
    target.mWifItemLl = null;
    target.mViewLine = null;
    target.mViewLine2 = null;

    // Listeners are removed after the fields through the stored views, because the activity's
    // fields are already null at this point.
    keystoreItemView.setOnClickListener(null);
    keystoreItemView = null;
    privatekeyItemView.setOnClickListener(null);
    privatekeyItemView = null;
    mnemonicItemView.setOnClickListener(null);
    mnemonicItemView = null;
  }
}
