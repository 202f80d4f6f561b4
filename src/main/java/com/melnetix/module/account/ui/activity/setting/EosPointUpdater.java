/*
 * RxJava map step: passes each emitted EosChainInfo, with the PointBean and id fixed at
 * construction, to CustomPointPresenter.updateEosPoint, then emits that same PointBean.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;

import rx.functions.Func1;

public final class EosPointUpdater implements Func1 {
    private final PointBean point;
    private final long id;

    public EosPointUpdater(PointBean pointBean, long id) {
        this.point = pointBean;
        this.id = id;
    }

    @Override
    public final Object call(Object obj) {
        PointBean point = this.point;
        // Any other emission type fails this cast, and RxJava routes the exception to onError.
        CustomPointPresenter.updateEosPoint(point, this.id, (EosChainInfo) obj);
        return point;
    }
}
