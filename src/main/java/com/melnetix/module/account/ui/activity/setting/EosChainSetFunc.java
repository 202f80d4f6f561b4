/*
 * Adapts CustomPointPresenter.applyEosChainSet to an RxJava Func1. call casts its input to
 * EosChainInfo, passes it with the captured PointBean and height, and then emits that same
 * PointBean.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;

import rx.functions.Func1;

public final class EosChainSetFunc implements Func1 {
  private final PointBean pointBean;

  private final long blockHeight;

  public EosChainSetFunc(PointBean pointBean, long blockHeight) {
    this.pointBean = pointBean;

    this.blockHeight = blockHeight;
  }

  @Override
  public final Object call(Object p1) {
    // Any input that is not an EosChainInfo fails here with ClassCastException.
    CustomPointPresenter.applyEosChainSet(pointBean, blockHeight, (EosChainInfo) p1);
    return pointBean;
  }
}
