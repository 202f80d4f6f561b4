/*
 * Binds the toolbar, its title text and the record list of QuareNiaExchangeHistoryActivity to the
 * activity's fields. The one-argument constructor searches the activity's whole window. unbind
 * clears the three fields and can run only once.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexexchange;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.kit.core.main.R;

public class QuareNiaExchangeHistoryActivity_ViewBinding implements Unbinder {
  private QuareNiaExchangeHistoryActivity target;

  @UiThread
  public QuareNiaExchangeHistoryActivity_ViewBinding(QuareNiaExchangeHistoryActivity target) {
    // The window's decor view is the root of the whole window, so ids from the content layout are
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuareNiaExchangeHistoryActivity_ViewBinding(QuareNiaExchangeHistoryActivity target,
      View source) {
    this.target = target;

    // Throws if the list id is absent or is not a RecyclerView, so a layout without it fails at
    // bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bnb_exchange_record_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuareNiaExchangeHistoryActivity target = this.target;
    // The target is nulled first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
  }
}
