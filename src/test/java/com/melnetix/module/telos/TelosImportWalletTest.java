package com.melnetix.module.telos;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The Telos import screen offers only the private-key way, with the other ways' rows and separators hidden. */
@RunWith(RobolectricTestRunner.class)
public class TelosImportWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void importScreenHidesTheOtherWaysAndTheirSeparators() throws Exception {
        AppHost.startStandIn();
        Activity wallet = AppHost.open(ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "telos"));
        AppHost.tap(wallet.findViewById(R.id.import_wallet_ll));
        Activity ways = AppHost.followNext(wallet);
        assertEquals("TelosImportWalletActivity", ways.getClass().getSimpleName());
        assertEquals(View.GONE, ways.findViewById(R.id.mnenonic_item_ll).getVisibility());
        assertEquals(View.GONE, ways.findViewById(R.id.keystore_item_ll).getVisibility());
        assertEquals(View.GONE, ways.findViewById(R.id.view1).getVisibility());
        assertEquals(View.GONE, ways.findViewById(R.id.view2).getVisibility());
        assertEquals(View.VISIBLE, ways.findViewById(R.id.privatekey_item_ll).getVisibility());
    }
}
