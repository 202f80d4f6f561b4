package com.melnetix.module.trx;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.standin.StandInServer;
import com.melnetix.standin.TronNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

import static org.junit.Assert.assertEquals;

/** A TRX wallet imported from its private key sends TRX through the confirm screen; the node checks the owner's signature and moves the balance. */
@RunWith(RobolectricTestRunner.class)
public class TrxTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void confirmedTransferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/trx/trxImportByPrivateKeyPath", KEY, PASSWORD));
        String from = ChainScreens.gateway().findWalletsByClass(TrxWalletInfoBean.class).get(0).getAddress();
        assertEquals(tronAddress(Credentials.create(KEY).getAddress()), from);
        String receiver = tronAddress(Keys.getAddress(Keys.createEcKeyPair()));
        TronNode tron = server.backend().tron();
        tron.credit(TrxWalletManager.decodeFromBase58Check(from), 10_000_000L);

        TransactionExtra extra = new TransactionExtra();
        extra.setAlias("TRX");
        extra.setFrom(from);
        extra.setTo(receiver);
        extra.setValue("2.5");
        TokenMarketBean trx = new TokenMarketBean();
        trx.setSymbol("TRX");
        trx.setAlias("TRX");
        trx.setBalance("10");
        ChainScreens.confirmWithPassword(ChainScreens.open(ARouter.getInstance().build("/trx/trxConfirmTransferPath")
                .withParcelable("TRANSFERINFO", extra).withParcelable("TOKENMARKETBEAN", trx)), PASSWORD);

        byte[] to = TrxWalletManager.decodeFromBase58Check(receiver);
        ChainScreens.waitFor(() -> tron.balanceOf(to) > 0);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 2_500_000L, tron.balanceOf(to));
        assertEquals(7_500_000L, tron.balanceOf(TrxWalletManager.decodeFromBase58Check(from)));
        StandInServer.stop();
    }

    private static String tronAddress(String ethAddress) {
        return TrxWalletManager.encode58Check(Numeric.hexStringToByteArray("41" + Numeric.cleanHexPrefix(ethAddress)));
    }
}
