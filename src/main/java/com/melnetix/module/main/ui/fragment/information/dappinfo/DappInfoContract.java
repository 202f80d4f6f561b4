/*
 * Pairs the paged newsletter list screen with its presenter: the presenter loads a page and
 * answers through one of two view callbacks.
 */
package com.melnetix.module.main.ui.fragment.information.dappinfo;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.information.Newsletter;

import java.util.List;

public class DappInfoContract {
    public interface View2 extends BaseView {
        void showNewsletters(List<Newsletter> newsletters);

        void appendNewsletters(List<Newsletter> newsletters);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        /**
         * DappInfoPresenter sends page 1 to showNewsletters and higher pages to appendNewsletters.
         */
        void loadPage(int page);
    }
}
