/*
 * Adapts CustomPointPresenter.applyTerraBlockHeight to an RxJava Func1. call casts its input to
 * TerraBlockHeight, passes it with the captured PointBean and height, and then emits that same
 * PointBean.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.bean.terra.TerraBlockHeight;
import com.melnetix.module.common.data.db.model.PointBean;

import rx.functions.Func1;

public final class TerraBlockHeightFunc implements Func1 {
  private final PointBean pointBean;

  private final long blockHeight;

  public TerraBlockHeightFunc(PointBean pointBean, long blockHeight) {
    this.pointBean = pointBean;

    this.blockHeight = blockHeight;
  }

  @Override
  public final Object call(Object p1) {
    // Any input that is not a TerraBlockHeight fails here with ClassCastException.
    CustomPointPresenter.applyTerraBlockHeight(pointBean, blockHeight, (TerraBlockHeight) p1);
    return pointBean;
  }
}
