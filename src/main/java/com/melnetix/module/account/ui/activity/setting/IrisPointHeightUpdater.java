/*
 * RxJava map step: passes each emitted IrisBlockLatest, with the PointBean and id fixed at
 * construction, to CustomPointPresenter.updateIrisPointHeight, then emits that same PointBean.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.bean.iris.IrisBlockLatest;
import com.melnetix.module.common.data.db.model.PointBean;

import rx.functions.Func1;

public final class IrisPointHeightUpdater implements Func1 {
    private final PointBean point;
    private final long id;

    public IrisPointHeightUpdater(PointBean pointBean, long id) {
        this.point = pointBean;
        this.id = id;
    }

    @Override
    public final Object call(Object obj) {
        PointBean point = this.point;
        // Takes the same IrisBlockLatest input as IrisPointBlockUpdater; only the presenter method
        // called differs.
        CustomPointPresenter.updateIrisPointHeight(point, this.id, (IrisBlockLatest) obj);
        return point;
    }
}
