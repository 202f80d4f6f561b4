package com.melnetix.module.dranovo.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.dranovo.DranoVoAccountInfo;
import com.melnetix.module.common.bean.dranovo.DranoVoTx;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * View and presenter of the DranoVo transfer and confirm screens.
 */
public class DranoVoTransferContract {

    public interface View2 extends BaseView {
        void setAccountInfo(DranoVoAccountInfo accountInfo);

        void setCurrentBalance(BigDecimal balance);

        void submitTraSuccess(String txid);
    }

    public interface TransferView extends View2 {
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        List<TokenMarketBean> getTokenList();

        void loadAccountInfo(String address);

        void submitTransfer(DranoVoTx tx);
    }
}
