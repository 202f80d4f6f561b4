package com.melnetix.module.nas;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Creating a Nebulas wallet stores it under the address of the private key the success screen shows (derivation checked on a published neb.rb vector). */
@RunWith(RobolectricTestRunner.class)
public class NasCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletIsStoredUnderItsKeysAddress() throws Exception {
        AppHost.startStandIn();
        Intent success = ChainScreens.createWallet(ARouter.getInstance().build("/nas/createWallet"), "Nas main", "Strong-Pass-2026");
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertEquals("NasCreateWalletSuccessActivity", success.getComponent().getShortClassName().replaceAll(".*\\.", ""));

        List<NasWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(NasWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("n1NfnKqgXBixjiDkJZDSVwqf7ps5roGwFyJ", address("b5e53a1582a48d243ebd478a7722d1bfea4805ff7c1da4cc7084043e8263c5a8"));
        assertEquals(address(success.getStringExtra("PRIVATE_KEY")), stored.get(0).getAddress());
        ChainScreens.copyKeyAndGoOn(AppHost.start(success));
        AppHost.mainScreenShowing("Nas main");
    }

    /** base58(0x19 0x57 ripemd160(sha3-256(uncompressed public key)) + first four bytes of sha3-256 of those 22). */
    private static String address(String privateKey) {
        byte[] pub = ECKey.fromPrivate(new BigInteger(privateKey, 16), false).getPubKey();
        byte[] body = new byte[26];
        body[0] = 0x19;
        body[1] = 0x57;
        System.arraycopy(hash(new RIPEMD160Digest(), hash(new SHA3Digest(256), pub)), 0, body, 2, 20);
        System.arraycopy(hash(new SHA3Digest(256), Arrays.copyOf(body, 22)), 0, body, 22, 4);
        return Base58.encode(body);
    }

    private static byte[] hash(Digest digest, byte[] input) {
        byte[] out = new byte[digest.getDigestSize()];
        digest.update(input, 0, input.length);
        digest.doFinal(out, 0);
        return out;
    }
}
