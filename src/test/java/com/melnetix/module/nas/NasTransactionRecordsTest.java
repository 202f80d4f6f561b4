package com.melnetix.module.nas;

import android.app.Activity;
import android.widget.TextView;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.standin.NasNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.time.Duration;

import io.nebulas.walletcore.NebAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** After a NAS transfer from the form the NAS asset page lists it from the explorer's history, and its detail shows the amount and the transaction hash. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NasTransactionRecordsTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void sentTransferIsListedAndDetailed() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/nas/nasImportWalletByPrivateKeyPath", KEY, PASSWORD));
        NasWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(NasWalletInfoBean.class).get(0);
        String receiver = new NebAccount("1f1d3f7a3b1f2c0e5d6c7b8a99aabbccddeeff00112233445566778899aabbcc").getAddress();
        NasNode nas = server.backend().nas();
        nas.credit(wallet.getAddress(), BigInteger.TEN.pow(19));
        TokenMarketBean token = ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 9, "NAS").get(0);
        Activity form = ChainScreens.open(ARouter.getInstance().build("/nas/transfer").withParcelable("TOKENMARKETBEAN", token));
        ChainScreens.waitFor(() -> ((TextView) form.findViewById(R.id.transfer_asseteth_tv)).getText().toString().contains("10"));
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), ChainScreens.transfer(form, R.id.transfer_money_edit, receiver, "1.5", PASSWORD));
        ChainScreens.waitFor(() -> nas.transactions().size() == 1);
        String hash = nas.transactions().get(0).get("hash").getAsString();

        Activity asset = ChainScreens.open(ARouter.getInstance().build("/nas/assetsDetail").withParcelable("TOKENMARKETBEAN", token));
        RecyclerView list = asset.findViewById(R.id.assetdetail_rlv);
        ChainScreens.waitFor(() -> {
            // Lets the frame run that lays out the rows the load added.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return AppHost.visibleText(asset).contains("1.5");
        });
        assertTrue(AppHost.visibleText(asset), AppHost.visibleText(asset).contains("1.5"));
        // Drops the screens the transfer opened, so that the next one is the record's.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        AppHost.tap(list.getChildAt(1));

        Activity detail = AppHost.followNext(asset);
        assertEquals("NasTransationDetailActivity", detail.getClass().getSimpleName());
        String shown = AppHost.visibleText(detail);
        assertTrue(shown, shown.contains("1.5") && shown.contains(hash));
        StandInServer.stop();
    }
}
