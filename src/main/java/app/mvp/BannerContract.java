/*
 * Declares the banner MVP pair: the presenter loads a banner for an alias, and the view receives
 * the result as a GetBanner object.
 */
package app.mvp;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.dapp.GetBanner;

public class BannerContract {
    public interface BannerPresenterContract<V extends BannerView> extends MvpPresenter<V> {
        //获取banner 广告接口
        void loadBanner(String alias);
    }

    public interface BannerView extends BaseView {
        void returnGetBanner(GetBanner bean);
    }
}
