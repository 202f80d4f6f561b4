package com.melnetix.module.neo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.standin.NeoNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;

/** A NEO wallet imported from its WIF sends NEO through the confirm screen; the node checks the owner's witness and moves the outputs. */
@RunWith(RobolectricTestRunner.class)
public class NeoTransferTest {

    private static final String WIF = ECKey.fromPrivate(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16))
            .getPrivateKeyAsWiF(MainNetParams.get());
    private static final String RECEIVER_WIF = ECKey.fromPrivate(new BigInteger("1f1d3f7a3b1f2c0e5d6c7b8a99aabbccddeeff00112233445566778899aabbcc", 16))
            .getPrivateKeyAsWiF(MainNetParams.get());
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void confirmedTransferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        ChainScreens.gateway().savePoint(new PointBean(null, server.neoNodeUrl(), "", "", "", "", "", 1, true, false, ""));
        ChainScreens.gateway().refresh();
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/neo/importWallet", WIF, PASSWORD));
        String from = ChainScreens.gateway().findWalletsByClass(NeoWalletInfoBean.class).get(0).getAddress();
        String receiver = neoutils.Neoutils.generateFromWIF(RECEIVER_WIF).getAddress();
        NeoNode neo = server.backend().neo();
        neo.credit(from, NeoNode.NEO, 10_00000000L);

        TransactionExtra extra = new TransactionExtra();
        extra.setAlias("NEO");
        extra.setFrom(from);
        extra.setTo(receiver);
        extra.setValue("2");
        TokenMarketBean token = new TokenMarketBean();
        token.setSymbol("NEO");
        token.setAlias("NEO");
        ChainScreens.confirmWithPassword(ChainScreens.open(ARouter.getInstance().build("/neo/confirmTransfer")
                .withParcelable("TRANSFERINFO", extra).withParcelable("TOKENMARKETBEAN", token)), PASSWORD);

        ChainScreens.waitFor(() -> neo.balanceOf(receiver, NeoNode.NEO) > 0);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 2_00000000L, neo.balanceOf(receiver, NeoNode.NEO));
        assertEquals(8_00000000L, neo.balanceOf(from, NeoNode.NEO));
        StandInServer.stop();
    }
}
