/*
 * Gives flow-module activities a per-activity Dagger component built from a FlowActivityModule and
 * the application's component. The field stays null until initActivityComponent runs, so
 * getFlowActivityComponent must not be used before that; the setter can replace the component.
 */
package com.melnetix.module.flow.activity.base;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.base.BaseLockActivity;

import app.flow.di.DaggerFlowActivityComponent;
import app.flow.di.FlowActivityComponent;
import app.flow.di.FlowActivityModule;

public abstract class BaseFlowActivity  extends BaseLockActivity {

  private FlowActivityComponent flowActivityComponent;

  public FlowActivityComponent getFlowActivityComponent() {
    return flowActivityComponent;
  }

  @Override
  public void initActivityComponent() {
    // The cast requires the application object to be a BaseApplication; otherwise it throws
    // ClassCastException.
    flowActivityComponent = DaggerFlowActivityComponent.builder()
      .flowActivityModule(new FlowActivityModule(this))
      .applicationComponent(((BaseApplication) getApplication()).getApplicationComponent())
      .build();

  }

  public void setFlowActivityComponent(FlowActivityComponent flowActivityComponent) {
    this.flowActivityComponent = flowActivityComponent;
  }
}
