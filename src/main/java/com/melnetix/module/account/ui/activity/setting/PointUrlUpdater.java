/*
 * RxJava map step that gives each emitted String, with the PointBean and id fixed at construction,
 * to CustomPointPresenter.updatePointUrl and emits that same PointBean.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.melnetix.module.common.data.db.model.PointBean;

import rx.functions.Func1;

public final class PointUrlUpdater implements Func1 {
    private final PointBean point;
    private final long id;

    public PointUrlUpdater(PointBean pointBean, long id) {
        this.point = pointBean;
        this.id = id;
    }

    @Override
    public final Object call(Object obj) {
        PointBean point = this.point;
        CustomPointPresenter.updatePointUrl(point, this.id, (String) obj);
        return point;
    }
}
