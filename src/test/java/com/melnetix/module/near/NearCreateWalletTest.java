package com.melnetix.module.near;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.Near;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.widgets.session.WalletSession;

import org.bitcoinj.core.Base58;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.bouncycastle.util.encoders.Hex;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;

/**
 * Creating a NEAR wallet through /near/createWallet (name, password, terms, save warning, backup)
 * stores it under the implicit account: the hex ed25519 public key of the key its password opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NearCreateWalletTest {

    @Test
    public void createdWalletIsStoredUnderItsImplicitAccount() throws Exception {
        AppHost.registerRoutes();
        ChainScreens.createWallet(ARouter.getInstance().build("/near/createWallet").withString("blockchain", "near"), "Near main", "Strong-Pass-2026");

        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        for (int i = 0; i < 300 && gateway.findWalletsByClass(NearWalletInfoBean.class).isEmpty(); i++) {
            EventBus.getDefault().post(new WalletSession(55));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        List<NearWalletInfoBean> stored = gateway.findWalletsByClass(NearWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("Near main", stored.get(0).getWalletName());

        KeypairsBean opened = ChainScreens.openKeypair(new Near(RuntimeEnvironment.getApplication()), stored.get(0), "Strong-Pass-2026");
        byte[] publicKey = new byte[32];
        Ed25519.generatePublicKey(Base58.decode(opened.getPrivateKey()), 0, publicKey, 0);
        assertEquals(Hex.toHexString(publicKey), stored.get(0).getAddress());
    }
}
