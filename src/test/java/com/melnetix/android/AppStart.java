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

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.standin.StandInServer;

import java.io.File;

import app.remote.api.WalletApi;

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
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        System.setProperty("melnetix.node.torrenix", server.zilNodeUrl());
        System.setProperty("melnetix.node.ft", server.ftNodeUrl());
        System.setProperty("melnetix.node.ckbexplorer", server.ckbExplorerUrl());
        System.setProperty("melnetix.node.neoscan", server.neoscanUrl());
        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        Object[][] points = {{0, server.ethNodeUrl()}, {1, server.neoNodeUrl()}, {2, server.eosNodeUrl()}, {5, server.btcNodeUrl()},
                {1003, server.evmNodeUrl("rsk")}, {1004, server.evmNodeUrl("bsc")}, {1007, server.evmNodeUrl("heco")},
                {1010, server.evmNodeUrl("polygon")}, {1011, server.evmNodeUrl("fantom")}};
        for (Object[] point : points) {
            gateway.savePoint(new PointBean(null, (String) point[1], "", "", "", "", "", (Integer) point[0], true, false, ""));
        }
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
