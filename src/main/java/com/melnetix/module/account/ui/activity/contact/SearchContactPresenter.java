/*
 * Presenter for the search-contact view that reuses BaseContactPresenter's contact lookups and
 * adds matchContact.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.content.Context;

import com.melnetix.module.account.ui.activity.contact.base.BaseContactPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class SearchContactPresenter<V extends SearchContactContract.SearchContactView> extends BaseContactPresenter<V> implements SearchContactContract.SearchContactPresenterInterface<V> {

    @Inject
    public SearchContactPresenter(Context mContext, WalletApi mWalletApiWrapper,
                                  PluginProvider pluginProvider) {
        super(mContext, mWalletApiWrapper,pluginProvider);
    }

    @Override
    public boolean matchContact(ContactAddressBean contactAddressBean) {
        // Passes the contact straight to the node config's addContact and returns its boolean
        // result.
        return getNodeConfig().addContact(contactAddressBean);
    }
}
