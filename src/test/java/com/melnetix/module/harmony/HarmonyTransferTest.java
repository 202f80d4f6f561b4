package com.melnetix.module.harmony;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The Harmony transfer form for a contract token hides the shard choice as it opens, since only the
 * native coin is sent to another shard.
 */
@RunWith(RobolectricTestRunner.class)
public class HarmonyTransferTest {

    @Test
    public void tokenFormHidesTheShardChoice() throws Exception {
        StandInServer server = AppHost.startStandIn();
        try {
            // The Harmony node setting, which the stand-in does not serve.
            AppHost.gateway().savePoint(new PointBean(null, server.apiBaseUrl(), "", "", "", "", "", 1000, true, false, ""));
            AppHost.gateway().refresh();
            TokenMarketBean token = new TokenMarketBean();
            token.setSymbol("TKN");
            token.setAlias("TKN");
            token.setAddress("one1pdv9lrdwl0rg5vglh4xtyrv3wjk3wsqket7zxy");
            token.setBalance("2");
            token.setDecimals(6);
            token.setGasLimit("60000");
            Activity form = AppHost.open(ARouter.getInstance().build("/harmony/transfer").withParcelable("TOKENMARKETBEAN", token));
            assertEquals(View.GONE, form.findViewById(R.id.select_shard_ll).getVisibility());
        } finally {
            StandInServer.stop();
        }
    }
}
