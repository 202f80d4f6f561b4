package com.melnetix.module.main;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.web3j.crypto.Keys;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Me tab of the started app: its settings row opens the settings screen; its account row
 * sends a visitor to registration and a signed-in user to the account settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void meTabRowsLeadToTheirScreens() throws Exception {
        AppHost.resetClickDebounce();
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        AppHost.storeActiveEthWallet(Keys.createEcKeyPair(), "Strong-Pass-2026");
        Activity main = startApp();
        AppHost.tap(((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(4));
        AppHost.idle();
        String shown = AppHost.visibleText(main);
        assertTrue(shown, shown.contains(main.getString(R.string.profile)));

        AppHost.tap(main.findViewById(R.id.mine_setting_ll));
        assertEquals("SettingActivity", AppHost.followNext(main).getClass().getSimpleName());
        AppHost.idle();
        AppHost.tap(main.findViewById(R.id.mine_authentication_ll));
        assertTrue(next().endsWith("EmailActivity"));

        User user = new User();
        User.UserDataBean data = new User.UserDataBean();
        data.setEmail("ada@example.org");
        user.setUserData(data);
        AppHost.gateway().setUser(user);
        AppHost.idle();
        AppHost.tap(main.findViewById(R.id.mine_authentication_ll));
        assertTrue(next().endsWith("AccountSettingActivity"));
    }

    @After
    public void forgetAppState() throws Exception {
        StandInServer.stop();
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
    }

    private static String next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the main screen through its route, as the start does once a wallet is stored. */
    private static Activity startApp() throws Exception {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            AppHost.idle();
        }
        return AppHost.open(ARouter.getInstance().build("/main/Main").withBoolean("FIRSTENTER", true));
    }
}
