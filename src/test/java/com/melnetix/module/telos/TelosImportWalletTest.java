package com.melnetix.module.telos;

import android.app.Activity;
import android.view.View;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.eos.EosFamilyScreens;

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
        Activity ways = EosFamilyScreens.importWaysHiding("telos", "TelosImportWalletActivity",
                R.id.mnenonic_item_ll, R.id.keystore_item_ll, R.id.view1, R.id.view2);
        assertEquals(View.VISIBLE, ways.findViewById(R.id.privatekey_item_ll).getVisibility());
    }
}
