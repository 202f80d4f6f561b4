package com.melnetix.module.main.ui.fragment.quarenia;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

/**
 * Contract between the QuareNia presenter and view. Both sides pass the market token list.
 */
public class QuareNiaContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void showMarketTokens(List<TokenMarketBean> tokens);
    }

    public interface View2 extends BaseView {
        void showMarketTokens(List<TokenMarketBean> tokens);
    }
}
