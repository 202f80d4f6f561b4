package com.melnetix.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.melnetix.standin.StandInServer;

import java.io.File;

/**
 * The program's start (see README): the Application from the manifest, then the launcher, then
 * each screen that the app itself opens, every server call going to the stand-in server. Prints
 * each screen's text and writes target/screens/N.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.startStandIn();
        AppHost.registerRoutes();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        Activity screen = Robolectric.buildActivity(type).setup().get();
        for (int n = 1; screen != null && n <= 5; n++) {
            System.out.println("== screen " + n + ": " + screen.getClass().getName());
            System.out.println(AppHost.visibleText(screen));
            AppHost.screenshot(screen, new File("target/screens/" + n + ".png"));
            screen = AppHost.followNext(screen);
        }
        StandInServer.stop();
    }
}
