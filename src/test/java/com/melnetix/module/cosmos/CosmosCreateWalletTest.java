package com.melnetix.module.cosmos;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.SecretNetwork;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Utils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Creating a Cosmos-family (Secret Network) wallet through /cosmos/createWallet stores it under the
 * bech32 "secret" address of the hash160 of the key its password opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CosmosCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletIsStoredUnderItsKeysAddress() throws Exception {
        AppHost.startStandIn();
        ChainScreens.backUpMnemonic(ChainScreens.createWallet(ARouter.getInstance().build("/cosmos/createWallet").withString("blockchain", "secretnetwork"),
                "Secret main", "Strong-Pass-2026"));
        AppHost.mainScreenShowing("Secret main");

        List<SecretNetworkWalletInfoBean> stored = AppHost.gateway().findWalletsByClass(SecretNetworkWalletInfoBean.class);
        assertEquals(1, stored.size());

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
