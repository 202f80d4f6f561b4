/*
 * Declares the token-market MVP pair: the presenter takes a list of token market beans to refresh,
 * and the view gets the resulting list back.
 */
package app.mvp;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class TokenMarketContract {

    public interface TokenMarketView extends BaseView {
        void onTokenMarketsSaved(List<TokenMarketBean> beans);
    }

    public interface TokenMarketPresenterContract<V extends TokenMarketView> extends MvpPresenter<V> {
        void saveTokenMarkets(List<TokenMarketBean> beans);
    }
}
