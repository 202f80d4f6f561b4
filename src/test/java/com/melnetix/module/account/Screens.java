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

    /** Runs the looper until the condition holds or five seconds pass (answers from the stand-in come on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        AppHost.waitFor(done);
    }
}
