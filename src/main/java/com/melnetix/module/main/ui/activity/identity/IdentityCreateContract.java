/*
 * Declares the view callbacks and presenter operations for a screen that loads chain tags, looks
 * up identity infos by chain numbers and creates several wallets at once from one mnemonic and
 * password.
 */
package com.melnetix.module.main.ui.activity.identity;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.bean.identity.IdentityTags;

import java.util.List;

public class IdentityCreateContract {


    public interface View2 extends BaseView {
        void returnCreateSuccess();

        void returnChainTags(List<IdentityTags> chainTags);

        void returnIdentityInfos(List<IdentityInfo> identityInfos);
    }

    public interface Presenter<V extends IdentityCreateContract.View2> extends MvpPresenter<V> {

        /**
         * Parameter order here differs from IdentityContract.createWallet: the info list and name
         * come before password and mnemonic.
         */
        void createWallets(List<IdentityInfo> info, String walletName, String password, String mnemonic);

        void loadChainTags();

        void getIdentityInfosByChainNos(List<String> chainNos);
    }
}
