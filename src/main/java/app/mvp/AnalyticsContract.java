/*
 * Declares the analytics MVP pair: a presenter contract that records click events and uploads app
 * logs, and an empty view contract it binds to.
 */
package app.mvp;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.applog.AppLog;

public class AnalyticsContract {

    public interface AnalyticsPresenterContract<V extends AnalyticsView> extends MvpPresenter<V> {
        void logClickEvent(String eventName);
        void uploadAppLog(AppLog message);
    }

    public interface AnalyticsView extends BaseView {
    }
}
