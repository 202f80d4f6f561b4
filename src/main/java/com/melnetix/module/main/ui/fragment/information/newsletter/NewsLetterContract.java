/*
 * Defines the presenter and view interfaces for the paged newsletter list, so the presenter can
 * hand each loaded page back to the view.
 */
package com.melnetix.module.main.ui.fragment.information.newsletter;

import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.information.Newsletter;

import java.util.List;

public class NewsLetterContract {
    public interface NewsLetterPresenterContract<V extends NewsLetterView> extends MvpPresenter<V>{
        void loadNewsletters(int pageNumber, String language);
    }

    public interface NewsLetterView extends BaseView{
        /**
         * Receives a page after the first one; a null list means the load failed.
         */
        void appendNewsletters(List<Newsletter> newsletters);
        /**
         * Receives page one, which replaces the list; a null list means the load failed.
         */
        void returnNewsLetter(List<Newsletter> newsletters);
    }
}
