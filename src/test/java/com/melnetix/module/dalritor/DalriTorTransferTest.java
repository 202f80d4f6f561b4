package com.melnetix.module.dalritor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.standin.DalritorNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A wallet imported from its private key sends through the confirm screen (a wrong password sends nothing); the node checks the message's signature against its sender and moves the balance. */
@RunWith(RobolectricTestRunner.class)
public class DalriTorTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void confirmedTransferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        ChainScreens.gateway().savePoint(new PointBean(null, server.dalritorNodeUrl(), "", "", "", "", "", 24, true, false, ""));
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity", ChainScreens.importPrivateKey(
                ARouter.getInstance().build("/dalritor/importByPrivateKey").withString("blockchain", "dalritor"), KEY, PASSWORD));
        String from = ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).get(0).getAddress();
        assertEquals(DalriTorImportByKeystoreTest.f1Address(KEY), from);
        String to = DalriTorImportByKeystoreTest.f1Address("0000000000000000000000000000000000000000000000000000000000000007");
        DalritorNode node = server.dalritor();
        node.credit(from, new BigInteger("5000000000000000000"));

        TransactionExtra extra = new TransactionExtra();
        extra.setAlias("FIL");
        extra.setFrom(from);
        extra.setTo(to);
        extra.setValue("1.5");
        extra.setGasLimit("600000");
        extra.setGasPrice("100000");
        ShadowToast.reset();
        ChainScreens.confirmWithPassword(confirm(extra), "Wrong-Pass-2026");
        ChainScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(node.getAccepted().isEmpty());
        ChainScreens.confirmWithPassword(confirm(extra), PASSWORD);

        ChainScreens.waitFor(() -> node.balanceOf(to).signum() > 0);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("1500000000000000000"), node.balanceOf(to));
        assertEquals(new BigInteger("3499999940000000000"), node.balanceOf(from));
        StandInServer.stop();
    }

    private static android.app.Activity confirm(TransactionExtra extra) throws Exception {
        return ChainScreens.open(ARouter.getInstance().build("/dalritor/confirmTrans").withParcelable("TRANSFERINFO", extra)
                .withString("gasFeeCap", "200000").withString("last", "1").withString("TOTAL_BALANCE", "5"));
    }
}
