package com.melnetix.module.torrenix;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.utils.wallet.WalletCreator;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Changing a ZIL wallet's password re-encrypts the stored key: the new password opens it, the old one no longer does. */
@RunWith(RobolectricTestRunner.class)
public class ZilModifyPasswordTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void newPasswordOpensTheStoredKey() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        System.setProperty("melnetix.node.torrenix", server.zilNodeUrl());
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/zil/importByPrivateKey", KEY, "Strong-Pass-2026"));
        TorrenixWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(TorrenixWalletInfoBean.class).get(0);

        Activity modify = ChainScreens.open(ARouter.getInstance().build("/zil/modifyWalletPassword").withParcelable("WALLETINFO", wallet));
        ((EditText) modify.findViewById(R.id.old_walletpassword_edit)).setText("Strong-Pass-2026");
        ((EditText) modify.findViewById(R.id.new_walletpassword_edit)).setText("Newer-Pass-2027");
        ((EditText) modify.findViewById(R.id.new_wallet_password_again_edit)).setText("Newer-Pass-2027");
        AppHost.tap(modify.findViewById(R.id.modify_done_btn));
        ChainScreens.waitFor(modify::isFinishing);

        assertTrue(modify.isFinishing());
        TorrenixWalletInfoBean stored = ChainScreens.gateway().findWalletsByClass(TorrenixWalletInfoBean.class).get(0);
        assertEquals(KEY, WalletCreator.exportWallet(stored, "Newer-Pass-2027", BackUpWay.PrivateKey).toBlocking().first().second.replaceFirst("^0x", ""));
        try {
            WalletCreator.exportWallet(stored, "Strong-Pass-2026", BackUpWay.PrivateKey).toBlocking().first();
            fail("the old password still opens the key");
        } catch (RuntimeException expected) {
            // refused
        }
        StandInServer.stop();
    }
}
