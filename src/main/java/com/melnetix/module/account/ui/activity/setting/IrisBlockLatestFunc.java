/*
 * Adapts CustomPointPresenter.applyIrisBlockLatest to an RxJava Func1. call casts its input to
 * IrisBlockLatest, hands it over with the captured PointBean and height, and then emits that same
 * PointBean downstream.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.bean.iris.IrisBlockLatest;
import com.melnetix.module.common.data.db.model.PointBean;

import rx.functions.Func1;

public final class IrisBlockLatestFunc implements Func1 {
  private final PointBean pointBean;

  private final long blockHeight;

  public IrisBlockLatestFunc(PointBean pointBean, long blockHeight) {
    this.pointBean = pointBean;

    this.blockHeight = blockHeight;
  }

  @Override
  public final Object call(Object p1) {
    // Any input that is not an IrisBlockLatest fails here with ClassCastException.
    CustomPointPresenter.applyIrisBlockLatest(pointBean, blockHeight, (IrisBlockLatest) p1);
    return pointBean;
  }
}
