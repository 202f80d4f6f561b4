/*
 * Defines the presenter and view contracts for the BSC transfer screen. The presenter loads
 * balances and token info, looks up saved contacts for an address, records recent addresses and
 * shows transaction extras. The view receives gas estimates, gas prices, balances, the nonce,
 * pending status and address info as results arrive.
 */
package com.melnetix.module.bsc.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.math.BigInteger;
import java.util.List;

public class TransferContracts {

    public interface TransferPresenter<V extends TransferView> extends MvpPresenter<V> {

        void loadBalance(TokenMarketBean token);

        void loadTokenInfo(TokenMarketBean token);

        /**
         * Answers directly with a list, unlike the void loaders that report back through the view.
         */
        List<ContactAddressBean> getContacts(String address);

        void saveRecentAddress(String address, String toName);

        void showTransactionExtra(TransactionExtra extra);
    }

    public interface TransferView extends BaseView {
        void returnEthEstimateGas(BigInteger gason);

        void returnGasPrice(GasPriceOracle gasPriceOracle);

        void returnAndTokenBalance(EthAndTokenBalance ethAndTokenBalance);

        void returnBscGetTransactionCount(BigInteger nonce);

        void checkPendingStatus(boolean hasPendingTx);

        void getAddressInfoSuccess(AddressInfo address);
    }
}
