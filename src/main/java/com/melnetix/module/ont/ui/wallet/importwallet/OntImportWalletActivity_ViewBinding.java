/*
 * Connects OntImportWalletActivity to its layout. The constructor looks up the toolbar title, the
 * toolbar, four import rows and a divider, and stores them in the activity's fields. It gives each
 * of the four rows a debounced click listener that forwards to onViewClicked. Each row view is
 * also kept in a field of this binder so unbind can detach its listener later. unbind clears the
 * activity fields and the listeners once, and a second call throws.
 */
package com.melnetix.module.ont.ui.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.ont.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OntImportWalletActivity_ViewBinding implements Unbinder {
  private OntImportWalletActivity target;

  private View viewMnenonicItemLl;

  private View viewKeystoreItemLl;

  private View viewPrivatekeyItemLl;

  private View viewWifItemLl;

  @UiThread
  public OntImportWalletActivity_ViewBinding(OntImportWalletActivity target) {
    // The window decor view is the search root, so the activity's content view must already be set
    // when this binder is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OntImportWalletActivity_ViewBinding(final OntImportWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout edit that drops or retypes a view fails at bind time instead of later.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl' and method 'onViewClicked'");
    target.mKeystoreItemLl = Utils.castView(view, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
    viewKeystoreItemLl = view;
    // DebouncingOnClickListener ignores clicks that arrive before a reset it posts to the main
    // thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
    target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
    viewPrivatekeyItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
    target.mMnenonicItemLl = Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
    viewMnenonicItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wif_item_ll, "field 'mWifItemLl' and method 'onViewClicked'");
    target.mWifItemLl = Utils.castView(view, R.id.wif_item_ll, "field 'mWifItemLl'", LinearLayout.class);
    viewWifItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider needs no cast because the activity field is a plain View.
    target.mLine = Utils.findRequiredView(source, R.id.view_line3, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OntImportWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeystoreItemLl = null;
    target.mPrivatekeyItemLl = null;
    target.mMnenonicItemLl = null;
    target.mWifItemLl = null;
    target.mLine = null;

    // Listeners are removed through the binder's own view references because the activity fields
    // were set to null just above.
    viewKeystoreItemLl.setOnClickListener(null);
    viewKeystoreItemLl = null;
    viewPrivatekeyItemLl.setOnClickListener(null);
    viewPrivatekeyItemLl = null;
    viewMnenonicItemLl.setOnClickListener(null);
    viewMnenonicItemLl = null;
    viewWifItemLl.setOnClickListener(null);
    viewWifItemLl = null;
  }
}
