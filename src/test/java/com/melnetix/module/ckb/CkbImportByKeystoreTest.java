package com.melnetix.module.ckb;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.utils.ckb.transaction.LockUtils;
import com.melnetix.module.common.widgets.wallet.KeystoreHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Importing a CKB keystore with a wrong password shows the screen's password error and stores
 * nothing; with its password it stores the wallet under the key's lock address.
 */
@RunWith(RobolectricTestRunner.class)
public class CkbImportByKeystoreTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void keystoreNeedsItsPassword() throws Exception {
        AppHost.startStandIn();
        String key = CkbImportByPrivateKeyTest.keyOf(CkbImportByMnemonicTest.MNEMONIC);
        String keystore = KeystoreHelper.encryptKeystore(key, "", null, "Strong-Pass-2026", 1024);
        Activity screen = AppHost.open(ARouter.getInstance().build("/nervos/importByKeystore").withString("blockchain", "nervos"));
        ((EditText) screen.findViewById(R.id.import_keystore_edit)).setText(keystore);
        ((EditText) screen.findViewById(R.id.import_walletName_edit)).setText("Ckb kept");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);

        ((EditText) screen.findViewById(R.id.import_keystore_password_edit)).setText("Wrong-Pass-2026");
        AppHost.idle();
        ShadowToast.reset();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class).isEmpty());

        ((EditText) screen.findViewById(R.id.import_keystore_password_edit)).setText("Strong-Pass-2026");
        Thread.sleep(2100);
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        AppHost.waitFor(() -> !AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class).isEmpty());
        List<CkbWalletInfoBean> stored = AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals(CkbImportByMnemonicTest.lockArgs(CkbImportByMnemonicTest.MNEMONIC),
                LockUtils.generateLockScriptWithAddress(stored.get(0).getAddress()).args);
        AppHost.mainScreenShowing("Ckb kept");
    }

    @Test
    public void keystoreFromAnotherWalletOpensWithItsPassword() throws Exception {
        AppHost.startStandIn();
        String key = CkbImportByPrivateKeyTest.keyOf(CkbImportByMnemonicTest.MNEMONIC);
        // written by another wallet with scrypt r 8, p 6
        String keystore = new com.fasterxml.jackson.databind.ObjectMapper().writeValueAsString(
                org.web3j.crypto.Wallet.createLight("Strong-Pass-2026", org.web3j.crypto.ECKeyPair.create(new java.math.BigInteger(key, 16))));
        Activity screen = AppHost.open(ARouter.getInstance().build("/nervos/importByKeystore").withString("blockchain", "nervos"));
        ((EditText) screen.findViewById(R.id.import_keystore_edit)).setText(keystore);
        ((EditText) screen.findViewById(R.id.import_walletName_edit)).setText("Ckb other");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        ((EditText) screen.findViewById(R.id.import_keystore_password_edit)).setText("Strong-Pass-2026");
        AppHost.idle();
        ShadowToast.reset();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null || !AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class).isEmpty());
        List<CkbWalletInfoBean> stored = AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals(CkbImportByMnemonicTest.lockArgs(CkbImportByMnemonicTest.MNEMONIC),
                LockUtils.generateLockScriptWithAddress(stored.get(0).getAddress()).args);
    }
}
