/*
 * Contract pairing the Terra transfer screen's view callbacks with the presenter operations that
 * feed them. A presenter implementing TerraTransferPresenterContract starts each load and later
 * reports through the matching view method. Gas prices go through returnGasPrices, address lookups
 * through getAddressInfoSuccess, tax cap and rate as strings through returnTaxCap and
 * returnTaxRate, and account data through returnCosmosTokensBalance and returnLunaBalance.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.terra.TerraAccountInfo;
import com.melnetix.module.common.bean.terra.TerraBalance;
import com.melnetix.module.common.bean.terra.TerraGasPrices;
import com.melnetix.module.common.data.db.model.ContactAddressBean;

import java.util.List;

public class TerraTransferContract2 {
    /**
     * View 相关回调
     */
    public interface TerraTransferView extends BaseView {

        void returnCosmosTokensBalance(TerraAccountInfo tokenInfos);

        void returnGasPrices(TerraGasPrices terraGasPrices);

        void getAddressInfoSuccess(AddressInfo addressInfo);

        void returnTaxCap(String result);

        void returnTaxRate(String result);

        void setMirBalance(String cw20Balance);

        void returnLunaBalance(TerraBalance lunaBalance);
    }

    public interface TerraTransferPresenterContract<V extends TerraTransferView> extends MvpPresenter<V> {
        /**
         * Load transaction gas price
         */
        void loadGasPrices();

        void getAddressInfo(String address, String blockchain);

        /**
         * Load contact address list.
         */
        List<ContactAddressBean> loadContacts(String blockchain);

        void loadAccountBalances(String address, String blockchain, int decimal);

        void loadTaxCap(String denom);

        void loadTaxRate();

    }
}
