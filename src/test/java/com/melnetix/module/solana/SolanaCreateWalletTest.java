package com.melnetix.module.solana;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.Solana;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.widgets.session.WalletSession;

import org.bitcoinj.core.Base58;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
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
 * Creating a Solana wallet through its route (name, password, terms, save warning, backup) stores
 * it under the ed25519 public key of the private key its password opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SolanaCreateWalletTest {

    @Test
    public void createdWalletIsStoredUnderItsKeysAddress() throws Exception {
        AppHost.registerRoutes();
        ChainScreens.createWallet(ARouter.getInstance().build("/solana/createWallet").withString("blockchain", "solana"), "Sol main", "Strong-Pass-2026");

        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        for (int i = 0; i < 300 && gateway.findWalletsByClass(SolanaWalletInfoBean.class).isEmpty(); i++) {
            EventBus.getDefault().post(new WalletSession(55));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        List<SolanaWalletInfoBean> stored = gateway.findWalletsByClass(SolanaWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("Sol main", stored.get(0).getWalletName());

        KeypairsBean opened = ChainScreens.openKeypair(new Solana(RuntimeEnvironment.getApplication()), stored.get(0), "Strong-Pass-2026");
        byte[] publicKey = new byte[32];
        Ed25519.generatePublicKey(Base58.decode(opened.getPrivateKey()), 0, publicKey, 0);
        assertEquals(Base58.encode(publicKey), stored.get(0).getAddress());
    }
}
