package com.melnetix.module.account;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.bean.account.AccountLogHistoryBean;
import com.melnetix.module.main.WalletScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import v.wallet.module.account.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The signed-in account's settings open its info (the e-mail address it holds) and its log history (the backend's entries, newest first); about shows the version. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {

    private static final String EMAIL = "lin@example.org";

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    @Test
    public void settingsOpenAccountInfoAndLogHistory() throws Exception {
        StandInServer server = StandInServer.start();
        Screens.signIn(server, EMAIL);
        Activity settings = Screens.open(ARouter.getInstance().build("/account/accountSetting"));

        AppHost.tap(settings.findViewById(R.id.account_setting_info_ll));
        Activity info = AppHost.followNext(settings);
        assertEquals("AccountInfoActivity", info.getClass().getSimpleName());
        assertEquals(EMAIL, ((TextView) info.findViewById(R.id.email_tv)).getText().toString());

        Screens.idle();
        AppHost.tap(settings.findViewById(R.id.account_setting_log_ll));
        Activity log = AppHost.followNext(settings);
        BaseQuickAdapter<?, ?> entries = (BaseQuickAdapter<?, ?>) WalletScreens.find(log.getWindow().getDecorView(), RecyclerView.class).getAdapter();
        Screens.waitFor(() -> !entries.getData().isEmpty());
        assertEquals(1, entries.getData().size());
        assertTrue(((AccountLogHistoryBean) entries.getData().get(0)).getCreateDate().matches("\\d{4}-\\d\\d-\\d\\d .*"));

        Activity about = Screens.open(ARouter.getInstance().build("/account/aboutMds"));
        assertTrue(AppHost.visibleText(about), AppHost.visibleText(about).length() > 0);
    }
}
