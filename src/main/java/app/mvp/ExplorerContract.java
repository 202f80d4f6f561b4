/*
 * MVP contract for chain explorer lists: the presenter loads explorers by type, chain and
 * language, and the view receives the GetChainExplorers result.
 */
package app.mvp;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;

public class ExplorerContract {


    public interface ExplorerView extends BaseView {

        void returnGetChainExplorers(GetChainExplorers getChainExplorers);
    }

    public interface ExplorerPresenter<V extends ExplorerView> extends MvpPresenter<V> {


        void loadExplorers(int type, String blockchain,String lang);

    }
}
