/*
 * Pairs the import view callbacks with the presenter operations that import a wallet by private
 * key, keystore or mnemonic, or save an existing wallet. The presenter interface has package
 * visibility, so only classes in this package can refer to it, while the view interface is public.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;

public class ImportWalletContract {
    public interface ImportWalletView extends BaseView{
        void backUpMnemonicSuccess(String address);
        void openPolicyWebViewActivity();

    }
    interface ImportWalletPresenter<V extends ImportWalletView> extends MvpPresenter<V>{

        void importByPrivateKey(String password,String key, String walletName,BlockChainBean mBlockChainBean);


        void importByKeystore(String password,String key,String walletName,BlockChainBean mBlockChainBean);


        void importByMnemonic(String mPassword, String mnemonic, String path, String text,boolean single,BlockChainBean mBlockChainBean);

        void backUpWallet(BaseWalletAbstract wallet,BlockChainBean mBlockChainBean);

    }
}
