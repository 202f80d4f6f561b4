package com.melnetix.module.ckb;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.utils.ckb.transaction.LockUtils;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Importing a CKB wallet by the private key at m/44'/309'/0'/0/0 of a mnemonic stores it under the
 * same lock address that importing the mnemonic gives.
 */
@RunWith(RobolectricTestRunner.class)
public class CkbImportByPrivateKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void privateKeyIsStoredUnderItsLockAddress() throws Exception {
        AppHost.startStandIn();
        String key = keyOf(CkbImportByMnemonicTest.MNEMONIC);
        ChainScreens.submitPrivateKey(ARouter.getInstance().build("/nervos/importByPrivateKey").withString("blockchain", "nervos"),
                key, "Strong-Pass-2026");
        AppHost.waitFor(() -> !AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class).isEmpty());

        List<CkbWalletInfoBean> stored = AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals(CkbImportByMnemonicTest.lockArgs(CkbImportByMnemonicTest.MNEMONIC),
                LockUtils.generateLockScriptWithAddress(stored.get(0).getAddress()).args);
        AppHost.mainScreenShowing("Main");
    }

    static String keyOf(String mnemonic) {
        DeterministicKey key = HDKeyDerivation.createMasterPrivateKey(MnemonicCode.toSeed(Arrays.asList(mnemonic.split(" ")), ""));
        for (ChildNumber child : new ChildNumber[]{new ChildNumber(44, true), new ChildNumber(309, true), new ChildNumber(0, true),
                ChildNumber.ZERO, ChildNumber.ZERO}) {
            key = HDKeyDerivation.deriveChildKey(key, child);
        }
        return key.getPrivateKeyAsHex();
    }
}
