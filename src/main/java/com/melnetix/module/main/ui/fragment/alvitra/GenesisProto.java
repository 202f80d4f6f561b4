package com.melnetix.module.main.ui.fragment.alvitra;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

/**
 * Holds the view and presenter contracts for the Alvitra screen. The presenter fetches one token's
 * market entry by chain type and symbol.
 */
public class GenesisProto {

    public interface GenesisState extends BaseView{
        void updateTokenMarket(TokenMarketBean tokenMarkets);
    }

    public interface BtcTransferContract<V extends GenesisState> extends MvpPresenter<V> {

        void loadTokenMarket(int chainType, String name);
    }
}
