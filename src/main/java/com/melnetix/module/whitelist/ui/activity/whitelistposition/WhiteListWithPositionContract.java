/*
 * Pairs this screen's view and presenter: loadWhiteList starts a fetch for an address, and the
 * view receives the resulting entries through returnWhiteList.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistposition;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;

import java.util.List;

public class WhiteListWithPositionContract {
    public interface View2 extends BaseView {

        void returnWhiteList(List<WhiteListBean.ParentBean> mList);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadWhiteList(String address);
    }
}
