/*
 * Wires MnPathPop to its inflated layout. The constructor looks up the three path text views and
 * the container layout in the source view and stores them on the popup's fields. It gives each
 * text view a click listener that forwards to onViewClicked. The same views are kept in fields
 * here so that unbind can detach their listeners and clear the popup's references. The constructor
 * is marked for the UI thread, and unbind works only once.
 */
package com.melnetix.module.vechain.ui.pop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.module.vechain.R;

public class MnPathPop_ViewBinding implements Unbinder {
  private MnPathPop target;

  private View view2131427774;

  private View view2131427775;

  private View view2131427776;

  @UiThread
  public MnPathPop_ViewBinding(final MnPathPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout lacking any of
    // these views fails at binding time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.eth_mnpath, "field 'mEthMnpath' and method 'onViewClicked'");
    target.mEthMnpath = Utils.castView(view, R.id.eth_mnpath, "field 'mEthMnpath'", AppCompatTextView.class);
    view2131427774 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eth_mnpath2, "field 'mEthMnpath2' and method 'onViewClicked'");
    target.mEthMnpath2 = Utils.castView(view, R.id.eth_mnpath2, "field 'mEthMnpath2'", AppCompatTextView.class);
    view2131427775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eth_mnpath3, "field 'mEthMnpath3' and method 'onViewClicked'");
    target.mEthMnpath3 = Utils.castView(view, R.id.eth_mnpath3, "field 'mEthMnpath3'", AppCompatTextView.class);
    view2131427776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMnPathLl = Utils.findRequiredViewAsType(source, R.id.mn_path_ll, "field 'mMnPathLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnPathPop target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEthMnpath = null;
    target.mEthMnpath2 = null;
    target.mEthMnpath3 = null;
    target.mMnPathLl = null;

    // Removing the listeners releases the anonymous classes that hold the popup, so the views no
    // longer keep it reachable.
    view2131427774.setOnClickListener(null);
    view2131427774 = null;
    view2131427775.setOnClickListener(null);
    view2131427775 = null;
    view2131427776.setOnClickListener(null);
    view2131427776 = null;
  }
}
