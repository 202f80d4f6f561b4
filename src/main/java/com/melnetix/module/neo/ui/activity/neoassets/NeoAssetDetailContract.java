/*
 * Defines the MVP pair for the NEO asset detail screen. The presenter loads assets and returns
 * transaction records for a token and an int currency. The view receives a non-null
 * NeoAccountAssets through returnAccountState.
 */
package com.melnetix.module.neo.ui.activity.neoassets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.neo.NeoAccountAssets;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NeoAssetDetailContract {

  public interface Presenter<V extends View> extends MvpPresenter<V> {

    void loadAssets();

    List<NeoTransactionRecord> getTransactionRecords(TokenMarketBean tokenMarketBean, int currency);

  }

  public interface View extends BaseView {
    void returnAccountState(@NotNull NeoAccountAssets assets);
  }
}
