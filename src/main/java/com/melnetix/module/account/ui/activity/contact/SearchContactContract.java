/*
 * Pairs the search-contact presenter and view interfaces. The presenter exposes matchContact,
 * which returns a boolean for a contact, and the view declares nothing beyond BaseView.
 */
package com.melnetix.module.account.ui.activity.contact;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

public class SearchContactContract {

    public interface SearchContactPresenterInterface<V extends SearchContactView> extends MvpPresenter<V>{
        boolean matchContact(ContactAddressBean contactAddressBean);
    }

    public interface SearchContactView extends BaseView {
    }
}
