/*
 * Defines the two interfaces the creation screen and its presenter talk through: createWallet
 * takes a context, name and password, and success returns through
 * returnCreateTrxWalletInfoSuccessful with the wallet info and WIF string.
 */
package com.melnetix.module.trx.ui.activity.createwallet;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;

public class CreateTrxWalletContract {

  public interface CreateTrxWalletView extends BaseView {
    void returnCreateTrxWalletInfoSuccessful(TrxWalletInfoBean trxWalletInfo, String wif);
  }

  public interface CreateTrxWalletPresenter<V extends CreateTrxWalletView> extends MvpPresenter<V> {
    void createWallet(Context context, String walletName, String password);
  }
}
