package com.melnetix.module.dranovo;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.standin.DranoVoNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import v.k.c.g.f.n.dranovo.DranoVoClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The DranoVo asset page's Transfer opens the transfer list, whose wallet entry asks for the transfer
 * form with the page's coin. (The form itself reads the active chain's coins, and the DranoVo chain
 * has no entry in the chain registry, so it cannot open; the transfer is confirmed from the confirm
 * screen.) Confirmed with the wallet's password it is signed over its sign document, the node checks
 * the signer and moves the coins; a wrong password sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DranoVoTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void confirmedTransferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        DranoVoClient.setBaseUrl(server.apiBaseUrl());
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/dranovo/importByPrivateKey", KEY, PASSWORD));
        String from = ChainScreens.gateway().findWalletsByClass(DranoVoWalletInfoBean.class).get(0).getAddress();
        String to = DranoVoNode.address(ECKey.fromPrivate(Hex.decode("0000000000000000000000000000000000000000000000000000000000000007")).getPubKey());
        DranoVoNode node = server.dranovo();
        node.credit(from, "tokt", "10");

        TokenMarketBean coin = ChainScreens.gateway().findTokenMarketsByPosition(
                ChainScreens.gateway().findWalletsByClass(DranoVoWalletInfoBean.class).get(0).getId(), 33).get(0);
        Activity asset = ChainScreens.open(ARouter.getInstance().build("/dranovo/assetsDetail").withParcelable("TOKENMARKETBEAN", coin));
        AppHost.tap(asset.findViewById(R.id.tranfer_btn));
        Activity list = AppHost.followNext(asset);
        assertEquals("DranoVoTransferListActivity", list.getClass().getSimpleName());
        AppHost.tap(list.findViewById(R.id.tranfer_wallet_ll));
        Intent form = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("DranoVoTransferActivity", form.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("tokb", ((TokenMarketBean) form.getParcelableExtra("TOKENMARKETBEAN")).getAlias());

        TransactionExtra extra = new TransactionExtra();
        extra.setAlias("tokt");
        extra.setFrom(from);
        extra.setTo(to);
        extra.setValue("1.5");
        extra.setGasPrice("200000");
        ShadowToast.reset();
        ChainScreens.confirmWithPassword(ChainScreens.open(ARouter.getInstance().build("/dranovo/confirmTransfer")
                .withParcelable("TRANSFERINFO", extra)), "Wrong-Pass-2026");
        ChainScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(node.getAccepted().isEmpty());
        ChainScreens.confirmWithPassword(ChainScreens.open(ARouter.getInstance().build("/dranovo/confirmTransfer")
                .withParcelable("TRANSFERINFO", extra)), PASSWORD);

        ChainScreens.waitFor(() -> node.balanceOf(to, "tokt").signum() > 0);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 0, new BigDecimal("1.5").compareTo(node.balanceOf(to, "tokt")));
        assertEquals(0, new BigDecimal("8.498").compareTo(node.balanceOf(from, "tokt")));
        StandInServer.stop();
    }
}
