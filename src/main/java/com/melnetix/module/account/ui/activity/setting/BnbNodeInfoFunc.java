/*
 * Adapts CustomPointPresenter.applyBnbNodeInfo to an RxJava Func1. call casts its input to
 * BnbNodeInfo, passes it with the captured height and PointBean, and then emits that same
 * PointBean.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.bean.bnb.BnbNodeInfo;
import com.melnetix.module.common.data.db.model.PointBean;

import rx.functions.Func1;

public final class BnbNodeInfoFunc implements Func1 {
  private final long blockHeight;

  private final PointBean pointBean;

  public BnbNodeInfoFunc(long blockHeight, PointBean pointBean) {
    this.blockHeight = blockHeight;

    this.pointBean = pointBean;
  }

  @Override
  public final Object call(Object p1) {
    // Any input that is not a BnbNodeInfo fails here with ClassCastException.
    CustomPointPresenter.applyBnbNodeInfo(blockHeight, pointBean, (BnbNodeInfo) p1);
    return pointBean;
  }
}
