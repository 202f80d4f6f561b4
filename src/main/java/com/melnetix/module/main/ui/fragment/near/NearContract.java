/*
 * Pairs the Near wallet screen with its presenter: the presenter loads account info for a token
 * list, and the view receives that info together with the same list to update its rows.
 */
package com.melnetix.module.main.ui.fragment.near;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class NearContract {

    public interface NearView extends BaseView {

        void showNearAccountInfo(NearAccountInfo NearAccountInfo, List<TokenMarketBean> list);

    }

    public interface NearPresenterContract<V extends NearView> extends MvpPresenter<V> {

        void loadAccountInfo(List<TokenMarketBean> list);
    }
}
