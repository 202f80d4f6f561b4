/*
 * Builds the tab list once, on the first getInstance call, through a holder class: wallet,
 * cross-chain, dapp, newsletter, profile. Each entry pairs a string resource with a black and then
 * a grey drawable. refreshTabs replaces the entry at index 1 with a newly built cross-chain tab
 * and returns the same shared list, so anyone already holding tabs sees the change.
 */
package app.tab;

import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.TabBean;
import com.melnetix.module.common.widgets.tablayout.listener.ITabEntity;

import java.util.ArrayList;

import app.base.R;

public class TabConfig {

    public static final int tabWallet = R.string.wallet;
    public static final int tabTrade = R.string.trade;
    public static final int tabDapp = R.string.dapp;
    public static final int tabNewsletter = R.string.newsletter;
    public static final int tabProfile = R.string.profile;
    public static final int tabCrosschain = R.string.crosschain;

    public static final int iconWalletGrey = R.drawable.ic_wallet_grey;
    public static final int iconExchangeGrey = R.drawable.ic_exchange_grey;
    public static final int iconDappGrey = R.drawable.ic_dapp_grey;
    public static final int iconNewsGrey = R.drawable.ic_news_grey;
    public static final int iconMeGrey = R.drawable.ic_me_grey;
    public static final int iconCrossGrey = R.drawable.ic_cross_grey;

    public static final int iconWalletBlack = R.drawable.ic_wallet_black;
    public static final int iconExchangeBlack = R.drawable.ic_exchange_black;
    public static final int iconDappBlack = R.drawable.ic_dapp_black;
    public static final int iconNewsBlack = R.drawable.ic_news_black;
    public static final int iconMeBlack = R.drawable.ic_me_black;
    public static final int iconCrossBlack = R.drawable.ic_cross_black;

    /**
     * Shared through the single instance. refreshTabs relies on index 1 holding the cross-chain
     * tab.
     */
    public ArrayList<ITabEntity> tabs = new ArrayList<>();


    public static TabConfig getInstance() {
        return TabConfig.InstanceHolder.INSTANCE;
    }

    private void initTabs() {
        tabs.add(new TabBean(tabWallet, iconWalletBlack, iconWalletGrey));
        tabs.add(getCrossChainTab());
        tabs.add(new TabBean(tabDapp, iconDappBlack, iconDappGrey));
        tabs.add(new TabBean(tabNewsletter, iconNewsBlack, iconNewsGrey));
        tabs.add(new TabBean(tabProfile, iconMeBlack, iconMeGrey));
    }

    public TabBean getCrossChainTab() {
        return new TabBean(tabCrosschain, iconCrossBlack, iconCrossGrey);
    }

    /**
     * Built only on request; initTabs does not put a trade tab in the list.
     */
    public TabBean getTradeTab() {
        return new TabBean(tabTrade, iconExchangeBlack, iconExchangeGrey);
    }

    private static class InstanceHolder {
        public static final TabConfig INSTANCE = new TabConfig();
    }

 private TabConfig() {
        initTabs();
    }

    /**
     * None of the chain's fields are read. Any non-null value replaces index 1 with another
     * cross-chain tab built the same way, and null leaves the list unchanged, so the list keeps
     * five entries.
     */
    public ArrayList<ITabEntity> refreshTabs(final BlockChainBean chainInfo) {
        if (chainInfo != null) {
            tabs.set(1, getCrossChainTab());
        }
        return tabs;
    }
}
