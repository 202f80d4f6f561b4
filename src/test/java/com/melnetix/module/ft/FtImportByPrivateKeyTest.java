package com.melnetix.module.ft;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** An FT account is imported by a private key only when the node names that key's public key as the account's owner. */
@RunWith(RobolectricTestRunner.class)
public class FtImportByPrivateKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String OTHER_KEY = "1f1d3f7a3b1f2c0e5d6c7b8a99aabbccddeeff00112233445566778899aabbcc";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void ownerKeyImportsTheAccountAndAnotherKeyIsRefused() throws Exception {
        StandInServer server = AppHost.startStandIn();
        String owner = "0x" + ECKey.fromPrivate(new BigInteger(KEY, 16), false).getPublicKeyAsHex();
        server.backend().ft().credit("main", owner, BigInteger.TEN.pow(18));

        ChainScreens.submitPrivateKey(ARouter.getInstance().build("/ft/importByPrivateKey").withString("FT_ACCOUNTNAME", "main"), OTHER_KEY, PASSWORD);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.private_key_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ChainScreens.gateway().findWalletsByClass(FTWalletInfoBean.class).size());

        ChainScreens.submitPrivateKey(ARouter.getInstance().build("/ft/importByPrivateKey").withString("FT_ACCOUNTNAME", "main"), KEY, PASSWORD);
        AppHost.mainScreenShowing("main");
        List<FTWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(FTWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("main", stored.get(0).getAddress());
    }

    @Test
    public void aKeyWithTwoExtraDigitsIsRefused() throws Exception {
        AppHost.startStandIn();
        ChainScreens.submitPrivateKey(ARouter.getInstance().build("/ft/importByPrivateKey").withString("FT_ACCOUNTNAME", "main"), KEY + "00", PASSWORD);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.private_key_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ChainScreens.gateway().findWalletsByClass(FTWalletInfoBean.class).size());
    }
}
