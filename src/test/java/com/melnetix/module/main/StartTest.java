package com.melnetix.module.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A fresh install starts at the launcher, which hands on to the no-wallet screen; its chain grid
 * offers the chains, and a chain opens the wallet choices for it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallShowsNoWalletScreenWithItsChoices() throws Exception {
        AppHost.registerRoutes();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        @SuppressWarnings("unchecked")
        Activity splash = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launcher.activityInfo.name)).setup().get();

        Activity noWallet = AppHost.followNext(splash);
        assertEquals("com.melnetix.module.main.ui.activity.NoWalletActivity", noWallet.getClass().getName());
        String shown = AppHost.visibleText(noWallet);
        assertTrue(shown, shown.contains("Ethereum"));

        GridView firstPage = (GridView) ((androidx.viewpager.widget.ViewPager) noWallet.findViewById(R.id.no_wallet_viewpager)).getChildAt(0);
        AppHost.tap(firstPage.getChildAt(0).findViewById(R.id.item_gird_no_wallet_tv));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("CommonWalletActivity"));
    }
}
