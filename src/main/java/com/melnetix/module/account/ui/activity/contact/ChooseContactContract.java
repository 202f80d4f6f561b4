/*
 * Pairs the presenter and view interfaces of the choose-contact screen: the presenter looks up a
 * cloud token for a chain, and the view receives the resulting cloud contact through
 * addCloudContact.
 */
package com.melnetix.module.account.ui.activity.contact;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

public class ChooseContactContract {

    public interface ChooseContactPresenterInterface<V extends ChooseContactView> extends MvpPresenter<V>{
        void findCloudToken(String chainType, BlockChainBean blockChainBean);
    }

    public interface ChooseContactView extends BaseView{
        void addCloudContact(ContactAddressBean cloudAccount);
    }
}
