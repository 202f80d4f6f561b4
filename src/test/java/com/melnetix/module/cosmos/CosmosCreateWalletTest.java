package com.melnetix.module.cosmos;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.SecretNetwork;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.module.common.widgets.session.WalletSession;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Utils;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Creating a Cosmos-family (Secret Network) wallet through /cosmos/createWallet stores it under the
 * bech32 "secret" address of the hash160 of the key its password opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CosmosCreateWalletTest {

    @Test
    public void createdWalletIsStoredUnderItsKeysAddress() throws Exception {
        AppHost.registerRoutes();
        ChainScreens.createWallet(ARouter.getInstance().build("/cosmos/createWallet").withString("blockchain", "secretnetwork"), "Secret main", "Strong-Pass-2026");

        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        for (int i = 0; i < 300 && gateway.findWalletsByClass(SecretNetworkWalletInfoBean.class).isEmpty(); i++) {
            EventBus.getDefault().post(new WalletSession(55));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        List<SecretNetworkWalletInfoBean> stored = gateway.findWalletsByClass(SecretNetworkWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("Secret main", stored.get(0).getWalletName());

        KeypairsBean opened = ChainScreens.openKeypair(new SecretNetwork(RuntimeEnvironment.getApplication()), stored.get(0), "Strong-Pass-2026");
        byte[] hash160 = Utils.sha256hash160(ECKey.fromPrivate(new java.math.BigInteger(opened.getPrivateKey(), 16)).getPubKey());
        Bech32.Bech32Data address = Bech32.decode(stored.get(0).getAddress());
        assertEquals("secret", address.hrp);
        assertArrayEquals(hash160, fromFiveBits(address.data));
    }

    private static byte[] fromFiveBits(byte[] data) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int acc = 0;
        int bits = 0;
        for (byte b : data) {
            acc = (acc << 5) | b;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out.write((acc >> bits) & 0xff);
            }
        }
        return out.toByteArray();
    }
}
