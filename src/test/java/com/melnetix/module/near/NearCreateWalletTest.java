package com.melnetix.module.near;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.Near;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;

import org.bitcoinj.core.Base58;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Creating a NEAR wallet and backing up its mnemonic: the main screen shows it, stored under the implicit account of its key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NearCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletBecomesTheMainScreensWallet() throws Exception {
        AppHost.startStandIn();
        ChainScreens.backUpMnemonic(ChainScreens.createWallet(ARouter.getInstance().build("/near/createWallet").withString("blockchain", "near"),
                "Near main", "Strong-Pass-2026"));
        AppHost.mainScreenShowing("Near main");

        List<NearWalletInfoBean> stored = AppHost.gateway().findWalletsByClass(NearWalletInfoBean.class);
        assertEquals(1, stored.size());
        KeypairsBean opened = ChainScreens.openKeypair(new Near(RuntimeEnvironment.getApplication()), stored.get(0), "Strong-Pass-2026");
        byte[] publicKey = new byte[32];
        Ed25519.generatePublicKey(Base58.decode(opened.getPrivateKey()), 0, publicKey, 0);
        assertEquals(Hex.toHexString(publicKey), stored.get(0).getAddress());
    }
}
