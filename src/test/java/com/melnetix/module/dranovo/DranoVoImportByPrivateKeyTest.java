package com.melnetix.module.dranovo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Utils;
import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A DranoVo wallet imported from its private key is stored under the bech32 address of its compressed public key's hash160. */
@RunWith(RobolectricTestRunner.class)
public class DranoVoImportByPrivateKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void importedKeyIsStoredUnderItsAddress() throws Exception {
        AppHost.startStandIn();
        ChainScreens.submitPrivateKey(ARouter.getInstance().build("/dranovo/importByPrivateKey"), KEY, "Strong-Pass-2026");
        AppHost.mainScreenShowing("Main");
        List<DranoVoWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(DranoVoWalletInfoBean.class);
        assertEquals(1, stored.size());
        byte[] hash160 = Utils.sha256hash160(ECKey.fromPrivate(Hex.decode(KEY)).getPubKey());
        assertEquals(Bech32.encode("dranovo", fiveBit(hash160)), stored.get(0).getAddress());
    }

    private static byte[] fiveBit(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int acc = 0;
        int bits = 0;
        for (byte b : data) {
            acc = (acc << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                out.write((acc >> bits) & 31);
            }
        }
        if (bits > 0) {
            out.write((acc << (5 - bits)) & 31);
        }
        return out.toByteArray();
    }
}
