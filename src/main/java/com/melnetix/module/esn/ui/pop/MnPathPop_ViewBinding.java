/*
 * Connects MnPathPop's annotated fields and click handler to views found inside a source view, and
 * unbind undoes that connection. For each of the three path text views, the constructor looks it
 * up, casts it and stores it on the target. It also keeps its own reference to the view and
 * installs a debouncing click listener that forwards to onViewClicked. The container layout is
 * only looked up and cast. unbind can succeed only once per instance.
 */
package com.melnetix.module.esn.ui.pop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MnPathPop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already released.
   */
  private MnPathPop target;

  /**
   * Kept so unbind can still remove the click listener after the target's field has been cleared;
   * the two fields below work the same way.
   */
  private View ethMnpathView;

  private View ethMnpath2View;

  private View ethMnpath3View;

  @UiThread
  public MnPathPop_ViewBinding(final MnPathPop target, View source) {
    this.target = target;

    View view;
    // If the id is not found in the source view, findRequiredView throws, and the message names
    // the field and the method bound to it.
    view = Utils.findRequiredView(source, com.melnetix.module.esn.R.id.eth_mnpath, "field 'mEthMnpath' and method 'onViewClicked'");
    target.mEthMnpath = Utils.castView(view, com.melnetix.module.esn.R.id.eth_mnpath, "field 'mEthMnpath'", AppCompatTextView.class);
    ethMnpathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.melnetix.module.esn.R.id.eth_mnpath2, "field 'mEthMnpath2' and method 'onViewClicked'");
    target.mEthMnpath2 = Utils.castView(view, com.melnetix.module.esn.R.id.eth_mnpath2, "field 'mEthMnpath2'", AppCompatTextView.class);
    ethMnpath2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.melnetix.module.esn.R.id.eth_mnpath3, "field 'mEthMnpath3' and method 'onViewClicked'");
    target.mEthMnpath3 = Utils.castView(view, com.melnetix.module.esn.R.id.eth_mnpath3, "field 'mEthMnpath3'", AppCompatTextView.class);
    ethMnpath3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMnPathLl = Utils.findRequiredViewAsType(source, com.melnetix.module.esn.R.id.mn_path_ll, "field 'mMnPathLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnPathPop target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEthMnpath = null;
    target.mEthMnpath2 = null;
    target.mEthMnpath3 = null;
    target.mMnPathLl = null;

    // Removing the listeners stops the views from holding the target through the forwarding
    // callbacks.
    ethMnpathView.setOnClickListener(null);
    ethMnpathView = null;
    ethMnpath2View.setOnClickListener(null);
    ethMnpath2View = null;
    ethMnpath3View.setOnClickListener(null);
    ethMnpath3View = null;
  }
}
