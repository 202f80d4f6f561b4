/*
 * Declares both halves of the search screen's MVP pairing. The view receives page-1 results, later
 * pages and popular tags. The presenter takes a page number, language and keyword, or a request
 * for tags, and answers through the view callbacks rather than return values.
 */
package com.melnetix.module.newsletter.ui.activity.newslettersearch;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.bean.information.NewsletterTag;

import java.util.List;

public class NewsletterSearchContract {

    public interface View extends BaseView {
        /**
         * The presenter shown passes null here when the request fails.
         */
        void returnNewslettersByKeyWord(List<Newsletter> body);
        void returnMoreNewsletterByKeyWord(List<Newsletter> body);
        void returnTopTags(List<NewsletterTag> tags);
    }

    public interface Presenter<V extends NewsletterSearchContract.View> extends MvpPresenter<V> {
        void searchNewsletters(int pageNum, String language, String keyword);
        void loadTopTags();
    }
}
