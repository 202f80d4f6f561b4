/*
 * Declares the calls between the Ont wallet screen and its presenter. The view asks for assets,
 * balance refreshes and gas claims; the presenter answers with assets, claim progress, the
 * claimable amount and the claim outcome.
 */
package com.melnetix.module.main.ui.fragment.ont;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import org.jetbrains.annotations.NotNull;

public interface OntContract {

    interface Presenter<V extends View2> extends MvpPresenter<V> {

        void queryBalance(String address);

        long getLastClaimTime();

        void refreshBalances();

        void loadAssets(int ontChainId, boolean claim);

        /**
         * amount is the claimable amount as a number, and password is the text the user typed in
         * the password dialog.
         */
        void claimGas(Double amount, String password);
    }

    interface View2 extends BaseView {


        void returnOepAsset(TokenMarketBean tokenMarketBean);

        void returnOntAsset(OntAssetBean balance);

        void setClaimProgress(Long value);

        void onClaimResult(boolean successful);

        void setCanClaim(boolean b);

        void showUnclaimedAmount(@NotNull String string);
    }
}
