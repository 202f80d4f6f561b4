/*
 * Pairs the view and presenter interfaces for the single-newsletter screen. fetchNewsletter(id)
 * requests the item, and the view receives it through returnNewsLetter, where the presenter passes
 * null on an API error or when no item comes back.
 */
package com.melnetix.module.newsletter.ui.activity.newslettersingle;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.information.Newsletter;

import java.util.List;

public class NewsletterSingleContract {
    public interface View extends BaseView {

        void returnNewsLetter(List<Newsletter> newsletterList);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void fetchNewsletter(String id);

    }
}
