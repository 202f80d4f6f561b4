package com.melnetix.module.ckb.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.List;

public class CkbTransferContract {

    public interface CkbTransferView extends BaseView {

        void getAddressInfoSuccess(AddressInfo info);

        void returnAndTokenBalance(EthAndTokenBalance balances);
    }

    public interface CkbTransferPresenter<V extends CkbTransferView> extends MvpPresenter<V> {

        void getAddressInfo(String address, String blockChain);

        List<ContactAddressBean> getContactAddresses(String key);

        void getBalance2(TokenMarketBean token);

        void getBalanceWithToken(TokenMarketBean token);
    }
}
