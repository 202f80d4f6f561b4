/*
 * RxJava map step: passes each emitted NearAccountInfo, with the PointBean and id fixed at
 * construction, to CustomPointPresenter.updateNearPoint, then emits that same PointBean.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.data.db.model.PointBean;

import rx.functions.Func1;

public final class NearPointUpdater implements Func1 {
    private final PointBean point;
    private final long id;

    public NearPointUpdater(PointBean pointBean, long id) {
        this.point = pointBean;
        this.id = id;
    }

    @Override
    public final Object call(Object obj) {
        PointBean point = this.point;
        // Any other emission type fails this cast, and RxJava routes the exception to onError.
        CustomPointPresenter.updateNearPoint(point, this.id, (NearAccountInfo) obj);
        return point;
    }
}
