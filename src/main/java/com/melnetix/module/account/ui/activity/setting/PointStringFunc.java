/*
 * Adapts CustomPointPresenter.applyPointString to an RxJava Func1. call casts its input to String,
 * passes it with the captured PointBean and height, and then emits that PointBean.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.data.db.model.PointBean;

import rx.functions.Func1;

public final class PointStringFunc implements Func1 {
  private final PointBean pointBean;

  private final long blockHeight;

  public PointStringFunc(PointBean pointBean, long blockHeight) {
    this.pointBean = pointBean;

    this.blockHeight = blockHeight;
  }

  @Override
  public final Object call(Object p1) {
    // Any input that is not a String fails here with ClassCastException.
    CustomPointPresenter.applyPointString(pointBean, blockHeight, (String) p1);
    return pointBean;
  }
}
