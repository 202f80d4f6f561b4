/*
 * MVP contract for adding a custom token: the presenter's addToken takes address, decimals, name
 * and symbol, all as strings, and the view receives the contract's name, symbol and decimals plus
 * a success callback.
 */
package com.melnetix.module.main.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

import java.math.BigInteger;

public class AddTokenContract {

    public interface View2 extends BaseView {

        void returnContractName(String name);

        void returnContractSymbol(String symbol);

        void returnContractDecimals(BigInteger decimals);

        void returnAddSuccess();
    }


    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void addToken(String tokenAddress, String tokenDecimals, String tokenName, String tokenSymbol);

    }

}
