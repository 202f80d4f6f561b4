/*
 * Defines the screen contract for listing candidate child addresses derived from a mnemonic. The
 * view receives those addresses split into two lists and can switch to the main screen. The
 * presenter derives single keypairs for three path schemes and turns the items the user selected
 * into wallets.
 */
package com.melnetix.module.main.ui.activity.sonaddress;

import android.util.Pair;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.SonAddressKeypairBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

import java.util.List;

public class SonAddressContract {

    public interface SonAddressView extends BaseView {

        /**
         * The first list holds keypairs whose address is already stored, marked selected. The
         * second holds the rest, unselected.
         */
        void returnKeyPair(Pair<List<SonAddressKeypairBean>, List<SonAddressKeypairBean>> selectedKeypairs);

        void openMainActivity();
    }

    public interface SonAddressPresenterContract<V extends SonAddressView> extends MvpPresenter<V> {

        KeypairsBean deriveKeypair(String mnemonic, String mnPath, String originMnPath, String blockChain);

        KeypairsBean deriveEthKeypair(String mnemonic, String mnPath);

        KeypairsBean deriveCosmosKeypair(String mnemonic, String mnPath, String blockChain);

        void deriveSelectedKeypairs(List<SonAddressKeypairBean> keypairs, BaseWalletAbstract wallet, String password, int selectnum);
    }
}
