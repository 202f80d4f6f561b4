package com.melnetix.module.nas;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.standin.NasNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;

import io.nebulas.walletcore.NebAccount;

import static org.junit.Assert.assertEquals;

/** A Nebulas wallet imported from its private key sends NAS through the confirm screen; the node checks the sender's signature and nonce and moves the value. */
@RunWith(RobolectricTestRunner.class)
public class NasTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";
    private static final BigInteger NAS = BigInteger.TEN.pow(18);

    @Test
    public void confirmedTransferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/nas/nasImportWalletByPrivateKeyPath", KEY, PASSWORD));
        String from = ChainScreens.gateway().findWalletsByClass(NasWalletInfoBean.class).get(0).getAddress();
        assertEquals(new NebAccount(KEY).getAddress(), from);
        String receiver = new NebAccount("1f1d3f7a3b1f2c0e5d6c7b8a99aabbccddeeff00112233445566778899aabbcc").getAddress();
        NasNode nas = server.backend().nas();
        nas.credit(from, NAS.multiply(BigInteger.TEN));

        TransactionExtra extra = new TransactionExtra();
        extra.setAlias("NAS");
        extra.setFrom(from);
        extra.setTo(receiver);
        extra.setValue("1.5");
        extra.setGasLimit("20000");
        extra.setGasPrice("0.001");
        ChainScreens.confirmWithPassword(ChainScreens.open(ARouter.getInstance().build("/nas/nasConfirmTransPath")
                .withParcelable("TRANSFERINFO", extra)), PASSWORD);

        ChainScreens.waitFor(() -> nas.balanceOf(receiver).signum() > 0);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("1500000000000000000"), nas.balanceOf(receiver));
        BigInteger fee = BigInteger.valueOf(1_000_000L * 20_000L);
        assertEquals(NAS.multiply(BigInteger.TEN).subtract(new BigInteger("1500000000000000000")).subtract(fee), nas.balanceOf(from));
        StandInServer.stop();
    }
}
