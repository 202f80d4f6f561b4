/*
 * Finds the strategy fragment's tab list, article list and refresh layout in the inflated view and
 * assigns them to its fields. unbind sets all three back to null.
 */
package com.melnetix.module.main.ui.fragment.information.strategy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.core.shared.res.R;

public class StrategyFragment_ViewBinding implements Unbinder {
  private StrategyFragment target;

  @UiThread
  public StrategyFragment_ViewBinding(StrategyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mStrategyTabsRlv = Utils.findRequiredViewAsType(source, R.id.strategy_tabs_rlv, "field 'mStrategyTabsRlv'", RecyclerView.class);
    target.mStrategyListRlv = Utils.findRequiredViewAsType(source, R.id.strategy_list_rlv, "field 'mStrategyListRlv'", RecyclerView.class);
    target.mStrategySrl = Utils.findRequiredViewAsType(source, R.id.strategy_srl, "field 'mStrategySrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's callbacks test mStrategySrl for null to tell that these bindings are gone.
    target.mStrategyTabsRlv = null;
    target.mStrategyListRlv = null;
    target.mStrategySrl = null;
  }
}
