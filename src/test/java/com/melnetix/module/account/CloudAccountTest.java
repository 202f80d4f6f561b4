package com.melnetix.module.account;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.RemoteDataSource;
import v.wallet.module.account.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Registering a cloud account by e-mail: the code the backend sent signs the user in; a wrong code does not. */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountTest {

    private static final String EMAIL = "ada@example.org";

    @Test
    public void emailCodeRegistersAndSignsIn() throws Exception {
        StandInServer server = StandInServer.start();
        Activity verify = verifyScreen(server);
        confirm(verify, server.backend().accounts().lastCode(EMAIL));
        Screens.waitFor(() -> gateway().getUser().getUserData() != null);
        User user = gateway().getUser();
        assertNotNull(user.getUserData());
        assertEquals(EMAIL, user.getUserData().getEmail());
        assertNotNull(user.getAccessToken());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        StandInServer server = StandInServer.start();
        Activity verify = verifyScreen(server);
        String code = server.backend().accounts().lastCode(EMAIL);
        confirm(verify, code.equals("123456") ? "654321" : "123456");
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("the account is not verified", ShadowToast.getTextOfLatestToast());
        assertNull(gateway().getUser().getUserData());
    }

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    private static Activity verifyScreen(StandInServer server) throws Exception {
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        AppHost.registerRoutes();
        Activity email = Screens.open(ARouter.getInstance().build("/account/useRgeByEmail").withBoolean("ISLOGINSTATUS", false));
        AppHost.tap(email.findViewById(R.id.service_checkbox));
        ((EditText) email.findViewById(R.id.login_email_edit)).setText(EMAIL);
        Screens.idle();
        AppHost.tap(email.findViewById(R.id.login_next_btn));
        Screens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity verify = AppHost.followNext(email);
        assertEquals("EmailVerifyActivity", verify.getClass().getSimpleName());
        return verify;
    }

    private static void confirm(Activity verify, String code) {
        ((EditText) verify.findViewById(R.id.emailcode_edit)).setText(code);
        Screens.idle();
        AppHost.tap(verify.findViewById(R.id.confirm_btn));
    }

    private static RemoteDataSource gateway() {
        return (RemoteDataSource) ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
    }
}
