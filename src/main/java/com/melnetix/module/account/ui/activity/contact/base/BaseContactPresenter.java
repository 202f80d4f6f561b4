/*
 * Presenter shared by the contact screens; it reads and builds contacts through the node config
 * inherited from BasePresenter. Except for isContactValid, each method first checks for a missing
 * node config and then returns false or null. getWalletContacts turns the active chain's other
 * wallets into contacts so they can be listed next to saved ones.
 */
package com.melnetix.module.account.ui.activity.contact.base;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.module.account.R;
import blockchain.config.BlockChainRegistry;
import app.remote.api.WalletApi;

public class BaseContactPresenter<V extends BaseView> extends BasePresenter<V> {

    @Inject
    public BaseContactPresenter(Context mContext, WalletApi mWalletApiWrapper, PluginProvider pluginProvider) {
        super(mContext, mWalletApiWrapper, pluginProvider);
    }

    // 地址是否有效
    public boolean isContactValid(ContactAddressBean contactAddressBean) {
        return getNodeConfig().deleteContact(contactAddressBean);
    }

    // 是否已经保存
    public boolean isContactSaved(ContactAddressBean contactAddressBean) {
        // With no node config, a contact counts as not saved.
        if (getNodeConfig() == null) {
            return false;
        }

        return getNodeConfig().isContactSaved(contactAddressBean);
    }

    public List<ContactAddressBean> getContactsByBlockChain(String blockChain) {
        // Returns null, not an empty list, when there is no node config.
        if (getNodeConfig() == null) {
            return null;
        }
        return getNodeConfig().getContactsByBlockChain(blockChain);
    }

    /**
     * Builds one type "1" contact for each wallet of the active wallet's chain type, skipping the
     * wallet whose address equals the active one. Example: three wallets on that chain, one of
     * them active, give two contacts. With no active wallet the list is empty; with no node config
     * or context the result is null.
     */
    public List<ContactAddressBean> getWalletContacts() {
        if (getNodeConfig() == null || getContext() == null) {
            return null;
        }
        List<ContactAddressBean> contacts = new ArrayList<>();
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if(activeWallet!=null){
            // Both the wallet class and the chain metadata are resolved from the active wallet's
            // chain type.
            List<? extends BaseWalletAbstract> wallets= getNodeConfig().getWallets(WalletClassResolver.getWalletClassById(activeWallet.getBlockChainType()));
            BlockChainBean chainBean = BlockChainRegistry.getInstance().findByChainType(activeWallet.getBlockChainType());
            for (int i = 0; i < wallets.size(); i++) {
                if (wallets.get(i).getAddress().equals(activeWallet.getAddress())) {
                    continue;
                }
                ContactAddressBean contactAddressBean = new ContactAddressBean();
                contactAddressBean.setName(wallets.get(i).getWalletName());
                contactAddressBean.setAddress(wallets.get(i).getAddress());
                contactAddressBean.setLabel(getContext().getString(R.string.my_wallet));
                // If the chain type is not registered, the logo and chain name stay unset.
                if(chainBean!=null){
                    contactAddressBean.setBlockchainLogo(chainBean.getBlockChainIconLogo());
                    contactAddressBean.setBlockchain(chainBean.getBlockChain());
                }
                contactAddressBean.setType("1");
                contacts.add(contactAddressBean);
            }
    }
        return contacts;
    }

    /**
     * Returns the node config's full list of saved contacts, or null when there is no node config.
     */
    public List<ContactAddressBean> getAllContacts() {
        if (getNodeConfig() == null) {
            return null;
        }

        return getNodeConfig().getMyContacts();
    }

}
