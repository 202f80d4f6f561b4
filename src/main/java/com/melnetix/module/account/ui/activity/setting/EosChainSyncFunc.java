/*
 * Adapts CustomPointPresenter.applyEosChainSync to an RxJava Func1. call casts its input to
 * EosChainInfo, passes it with the captured height and PointBean, and then emits that same
 * PointBean.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;

import rx.functions.Func1;

public final class EosChainSyncFunc implements Func1 {
  private final long blockHeight;

  private final PointBean pointBean;

  public EosChainSyncFunc(long blockHeight, PointBean pointBean) {
    this.blockHeight = blockHeight;

    this.pointBean = pointBean;
  }

  @Override
  public final Object call(Object p1) {
    // Any input that is not an EosChainInfo fails here with ClassCastException.
    CustomPointPresenter.applyEosChainSync(blockHeight, pointBean, (EosChainInfo) p1);
    return pointBean;
  }
}
