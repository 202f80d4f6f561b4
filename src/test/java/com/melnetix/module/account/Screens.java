package com.melnetix.module.account;

import com.melnetix.android.AppHost;
import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;


import java.util.function.BooleanSupplier;

/** Opens a screen through its route as the app does, and runs the main looper. */
public final class Screens {

    private Screens() {
    }

    public static Activity open(Postcard postcard) throws Exception {
        Activity screen = AppHost.open(postcard);
        idle();
        return screen;
    }

    public static void idle() {
        AppHost.idle();
    }

    /** Registers the e-mail address as a cloud account through its screens and waits until the app holds the signed-in user. */
    public static void signIn(com.melnetix.standin.StandInServer server, String email) throws Exception {
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        Activity screen = open(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/useRgeByEmail").withBoolean("ISLOGINSTATUS", false));
        AppHost.tap(screen.findViewById(v.wallet.module.account.R.id.service_checkbox));
        ((android.widget.EditText) screen.findViewById(v.wallet.module.account.R.id.login_email_edit)).setText(email);
        idle();
        AppHost.tap(screen.findViewById(v.wallet.module.account.R.id.login_next_btn));
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity verify = AppHost.followNext(screen);
        ((android.widget.EditText) verify.findViewById(v.wallet.module.account.R.id.emailcode_edit)).setText(server.backend().accounts().lastCode(email));
        idle();
        AppHost.tap(verify.findViewById(v.wallet.module.account.R.id.confirm_btn));
        waitFor(() -> ((app.remote.api.RemoteDataSource) AppHost.gateway()).getUser().getUserData() != null);
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    /** Runs the looper until the condition holds or five seconds pass (answers from the stand-in come on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        AppHost.waitFor(done);
    }
}
