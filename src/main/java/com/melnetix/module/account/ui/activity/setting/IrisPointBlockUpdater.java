/*
 * RxJava map step: passes each emitted IrisBlockLatest, with the PointBean and id fixed at
 * construction, to CustomPointPresenter.updateIrisPointBlock, then emits that same PointBean.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.bean.iris.IrisBlockLatest;
import com.melnetix.module.common.data.db.model.PointBean;

import rx.functions.Func1;

public final class IrisPointBlockUpdater implements Func1 {
    private final PointBean point;
    private final long id;

    public IrisPointBlockUpdater(PointBean pointBean, long id) {
        this.point = pointBean;
        this.id = id;
    }

    @Override
    public final Object call(Object obj) {
        PointBean point = this.point;
        CustomPointPresenter.updateIrisPointBlock(point, this.id, (IrisBlockLatest) obj);
        // Returning the captured reference means the next operator gets the very object
        // updateIrisPointBlock was handed.
        return point;
    }
}
