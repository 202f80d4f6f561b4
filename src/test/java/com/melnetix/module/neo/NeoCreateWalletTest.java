package com.melnetix.module.neo;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Utils;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Creating a NEO wallet stores it under the address of the verification script (PUSH pubkey, CHECKSIG) of the WIF the success screen shows (derivation checked on a published neon-js vector). */
@RunWith(RobolectricTestRunner.class)
public class NeoCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletIsStoredUnderItsKeysAddress() throws Exception {
        AppHost.startStandIn();
        Intent success = ChainScreens.createWallet(ARouter.getInstance().build("/neo/createWallet"), "Neo main", "Strong-Pass-2026");
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertEquals("CreateNeoWalletSuccessActivity", success.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        ChainScreens.waitFor(() -> !ChainScreens.gateway().findWalletsByClass(NeoWalletInfoBean.class).isEmpty());

        List<NeoWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(NeoWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("ALq7AWrhAueN6mJNqk6FHJjnsEoPRytLdW", address("L1QqQJnpBwbsPGAuutuzPTac8piqvbR1HRjrY5qHup48TBCBFe4g"));
        assertEquals(address(success.getStringExtra("WIF")), stored.get(0).getAddress());
        ChainScreens.copyKeyAndGoOn(AppHost.start(success));
        AppHost.mainScreenShowing("Neo main");
    }

    /** Base58check(0x17, hash160(0x21 pubkey 0xAC)) of the secp256r1 key of the WIF. */
    private static String address(String wif) {
        byte[] secret = Arrays.copyOfRange(Base58.decodeChecked(wif), 1, 33);
        byte[] pub = ECNamedCurveTable.getParameterSpec("secp256r1").getG().multiply(new BigInteger(1, secret)).getEncoded(true);
        ByteArrayOutputStream script = new ByteArrayOutputStream();
        script.write(0x21);
        script.write(pub, 0, pub.length);
        script.write(0xac);
        return Base58.encodeChecked(0x17, Utils.sha256hash160(script.toByteArray()));
    }
}
