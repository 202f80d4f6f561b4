/*
 * Pairs the receive-address presenter with its view. The presenter is asked for an address by
 * symbolId, and the view gets the parsed CloudReceiveAddressBean back through
 * returnReceiveAddress.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.cloud.CloudReceiveAddressBean;

public class CloudReceiveAddressContract {
    public interface CloudReceiveAddressPresenterContract<V extends CloudReceiveAddressView> extends MvpPresenter<V> {
        void getReceiveAddress(String symbolId);
    }

    public interface CloudReceiveAddressView extends BaseView {
        void returnReceiveAddress(CloudReceiveAddressBean bean);
    }

}
