/*
 * Handles taps on the chain list by opening the wallet-selection route with the tapped chain's
 * wallets and the original target chain name.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.CrossChainAdapter;
import com.melnetix.module.common.bean.CrossChainBean;

import com.alibaba.android.arouter.launcher.ARouter;

class OtherChainItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CosmosImportByOtherChainActivity activity;
    final CrossChainAdapter adapter;
    OtherChainItemClickListener(CosmosImportByOtherChainActivity activity,CrossChainAdapter adapter) {
        this.activity =activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The stored CrossChainAdapter is used instead of the callback's raw BaseQuickAdapter
        // parameter, so the row is read with its CrossChainBean type.
        CrossChainBean bean = this.adapter.getData().get(position);
        // open the wallet list of the chosen chain
        ARouter.getInstance().build("/cosmos/importWalletByOtherWalletPath")
                .withParcelableArrayList("CROSS_WALLET", bean.getWallets())
                .withString("blockchain", activity.getIntent().getStringExtra("blockchain"))
                .navigation();
    }

}
