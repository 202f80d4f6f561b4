package com.melnetix.module.main;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.bean.MultiItemSwitchWallet;
import com.melnetix.module.common.widgets.session.WalletSession;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet list shows the chain's wallets; choosing another makes it the active wallet, which the main screen then shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WalletSwitchTest {

    @After
    public void reset() throws Exception {
        WalletScreens.reset();
    }

    @Test
    public void choosingAnotherWalletMakesItActive() throws Exception {
        WalletScreens.startServer();
        WalletScreens.storeEthWallet("Savings", true);
        BaseWalletAbstract spare = WalletScreens.storeEthWallet("Spare", false);
        Activity main = WalletScreens.startApp();
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Savings"));

        Activity switcher = AppHost.open(ARouter.getInstance().build("/main/switchWallet"));
        RecyclerView wallets = switcher.findViewById(R.id.switch_wallet_rlv);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) wallets.getAdapter();
        int row = -1;
        String listed = "";
        for (int i = 0; i < rows.getData().size(); i++) {
            BaseWalletAbstract wallet = ((MultiItemSwitchWallet) rows.getData().get(i)).getBaseWalletAbstract();
            listed += wallet == null ? "" : wallet.getWalletName() + " ";
            row = wallet != null && "Spare".equals(wallet.getWalletName()) ? i + rows.getHeaderLayoutCount() : row;
        }
        assertEquals("Savings Spare ", listed);
        WalletScreens.tapRow(wallets, row);

        assertTrue(switcher.isFinishing());
        assertEquals(spare.getAddress(), AppHost.gateway().getActiveWallet().getAddress());
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Spare"));
        assertTrue(AppHost.visibleText(main), AppHost.visibleText(main).contains("Spare"));
    }

    @Test
    public void walletAddedWhileTheListIsOpenIsShown() throws Exception {
        WalletScreens.startServer();
        WalletScreens.storeEthWallet("Savings", true);
        Activity main = WalletScreens.startApp();
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Savings"));

        Activity switcher = AppHost.open(ARouter.getInstance().build("/main/switchWallet"));
        WalletScreens.storeEthWallet("Spare", false);
        EventBus.getDefault().post(new WalletSession(48));
        AppHost.idle();

        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) switcher.findViewById(R.id.switch_wallet_rlv)).getAdapter();
        String listed = "";
        for (Object item : rows.getData()) {
            BaseWalletAbstract wallet = ((MultiItemSwitchWallet) item).getBaseWalletAbstract();
            listed += wallet == null ? "" : wallet.getWalletName() + " ";
        }
        assertEquals("Savings Spare ", listed);
    }
}
