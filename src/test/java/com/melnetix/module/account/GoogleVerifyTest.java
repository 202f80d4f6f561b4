package com.melnetix.module.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.widgets.dialog.AccountGoogleCopyDialog;
import com.melnetix.standin.CloudAccounts;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Google verify: the bind screen shows the backend's new secret, refuses a wrong authenticator code and binds with the current one; once bound, settings open the check screen, where the face check unbinds it. */
@RunWith(RobolectricTestRunner.class)
public class GoogleVerifyTest {

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    @Test
    public void currentCodeOfTheShownSecretBindsGoogleVerify() throws Exception {
        StandInServer server = StandInServer.start();
        Screens.signIn(server, "grace@example.org");
        Activity google = Screens.open(ARouter.getInstance().build("/account/accountGooglePath"));
        TextView secretView = google.findViewById(R.id.account_google_pk_et);
        Screens.waitFor(() -> secretView.length() > 0);
        String secret = secretView.getText().toString();

        AppHost.tap(google.findViewById(R.id.account_google_copy_bt));
        AccountGoogleCopyDialog[] dialog = new AccountGoogleCopyDialog[1];
        Screens.waitFor(() -> (dialog[0] = com.melnetix.module.main.WalletScreens.find(google.getWindow().getDecorView(), AccountGoogleCopyDialog.class)) != null);
        String current = CloudAccounts.totp(secret, System.currentTimeMillis() / 30000L);
        enterCode(dialog[0], current.equals("000000") ? "111111" : "000000");
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(google.isFinishing());
        assertFalse(gateway().getUser().getUserData().isGoogleAuthStatus());

        // The confirm button takes one click in two seconds.
        Thread.sleep(2100);
        enterCode(dialog[0], CloudAccounts.totp(secret, System.currentTimeMillis() / 30000L));
        Screens.waitFor(google::isFinishing);
        assertTrue(google.isFinishing());
        assertTrue(gateway().getUser().getUserData().isGoogleAuthStatus());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity settings = Screens.open(ARouter.getInstance().build("/account/accountSetting"));
        AppHost.tap(settings.findViewById(R.id.account_setting_google_ll));
        Activity bound = AppHost.followNext(settings);
        assertEquals("AccountGoogleBindActivity", bound.getClass().getSimpleName());
        AppHost.tap(bound.findViewById(R.id.account_google_bind_ll));
        Screens.idle();
        Intent face = Shadows.shadowOf(bound).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(bound).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("BESTFACEIMAGE", "/9j/4AAQSkZJRgABAQ=="));
        Screens.waitFor(() -> !gateway().getUser().getUserData().isGoogleAuthStatus());
        assertFalse(gateway().getUser().getUserData().isGoogleAuthStatus());
        assertTrue(bound.isFinishing());
    }

    private static void enterCode(AccountGoogleCopyDialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.account_google_paste_et)).setText(code);
        Screens.idle();
        AppHost.tap(dialog.findViewById(R.id.account_google_confirm_bt));
    }

    private static RemoteDataSource gateway() {
        return (RemoteDataSource) AppHost.gateway();
    }
}
