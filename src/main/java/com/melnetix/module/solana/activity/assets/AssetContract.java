/*
 * Declares the view and presenter interfaces of the Solana asset screen: the presenter looks up
 * token accounts and reports the outcome through the view callbacks.
 */
package com.melnetix.module.solana.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.dranovo.DranoVoTranRecord;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;

public class AssetContract {

    public interface AssetViewContract extends BaseView {
        void returnSolanaTransaction(DranoVoTranRecord bean, boolean needListener);

        /**
         * SolanaAssetPresenter calls this only for a non-empty account list, passing its add
         * argument as need.
         */
        void hasTokenAccount(SolanaTokenAccounts response, boolean need);

    }

    public interface AssetPresenterContract<V extends AssetViewContract> extends MvpPresenter<V> {
        void queryTokenAccounts(String tokenAddress, boolean add);

        void refreshWallet(int walletId);
    }
}
