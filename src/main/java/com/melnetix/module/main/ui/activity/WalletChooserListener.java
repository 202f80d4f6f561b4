/*
 * Handles a wallet picked in the choose-wallet dialog of a WebViewClientActivity. It stores the
 * wallet on the activity and sets the node config's active wallet from the registry's wallet type
 * for that blockchain plus the wallet's address. It then records the wallet as the latest one and
 * reloads the page. A null selection changes nothing.
 */
package com.melnetix.module.main.ui.activity;

import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.dialog.ChooseWalletBottomDialog;

import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;

class WalletChooserListener implements ChooseWalletBottomDialog.WalletSelectListener{

    final WebViewClientActivity activity;

    WalletChooserListener(WebViewClientActivity activity){
        this.activity = activity;
    }

    @Override
    public void chooseWallet(BaseWalletAbstract formBaseWallet) {
        if (formBaseWallet != null){
            // currentWallet is set first because the registry lookup below reads its blockchain
            // name.
            activity.currentWallet = formBaseWallet;
            activity.walletPresenter.getNodeConfig().setActiveWallet(
                    new ActiveWallet(
                            BlockChainRegistry.getInstance().findByChainName(
                                    activity.currentWallet.getBlockchain()
                            ).getActiveWalletType(),
                            formBaseWallet.getAddress()));
            //更新最后一次最新钱包类型
            AppDataManager.getInstance().updateWallet(formBaseWallet);
            // Reloading comes last, so the page loads with the new active wallet already set.
            activity.reloadPage();
        }
    }
}
