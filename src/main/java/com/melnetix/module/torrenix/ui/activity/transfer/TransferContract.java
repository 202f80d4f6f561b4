/*
 * Pairs the transfer presenter's requests with the view callbacks that answer them:
 * onAddressChanged with returnTorrenixAsset, loadAddressInfo with getAddressInfoSuccess and
 * loadGasPrice with returnGasPrice. Both interfaces are package-private, so only this package can
 * implement them.
 */
package com.melnetix.module.torrenix.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.torrenix.TorrenixRpcResultBean;

public class TransferContract {
    interface Presenter<V extends View> extends MvpPresenter<V> {
        void onAddressChanged(String contractAddress);

        void loadAddressInfo(String contractAddress, String symbol);

        void loadGasPrice();
    }

    interface View extends BaseView {

        void getAddressInfoSuccess(AddressInfo addressInfo);

        void returnGasPrice(String result);


        void returnTorrenixAsset(TorrenixRpcResultBean torrenixRpcResultBean);
    }
}
