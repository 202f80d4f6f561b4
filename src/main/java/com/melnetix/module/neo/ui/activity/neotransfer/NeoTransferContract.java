/*
 * Declares the view and presenter interfaces for the NEO transfer screen. The presenter takes
 * requests: load account state, produce a face string from a keystore and wallet name, send a
 * transfer, and look up address info. The view declares one callback for each kind of result.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransLog;
import com.melnetix.module.common.bean.neo.NeoAccountAssets;

public class NeoTransferContract {

    public interface NeoTransferView extends BaseView {

        void returnGenerateFace(String face);

        void returnAccountState(NeoAccountAssets neoAccountAssets);

        void returnTransLog(TransLog transLog);

        void getAddressInfoSuccess(AddressInfo addressInfo);
    }

    public interface NeoTransferPresenter<V extends NeoTransferView> extends MvpPresenter<V> {
        void generateFace(String keyStore, String walletName);

        void loadAccountState();

        void transferAsset(String identifyCode, String from, String to, String value, String
                scripthash, String keyStore);

        void queryAddressInfo(String wallet, String chainSymbol);

    }


}
