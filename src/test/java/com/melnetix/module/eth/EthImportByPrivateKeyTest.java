package com.melnetix.module.eth;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Credentials;

import java.math.BigInteger;

/** Importing an Ethereum wallet from a private key through its route: the main screen the app opens shows it with its key's balance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EthImportByPrivateKeyTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void importedKeyBecomesTheMainScreensWallet() throws Exception {
        AppHost.startStandIn().eth().fund(Credentials.create(KEY).getAddress(), new BigInteger("1250000000000000000"));
        Activity screen = AppHost.open(ARouter.getInstance().build("/eth/importByPrivateKey").withString("blockchain", "ETH"));
        ((EditText) screen.findViewById(R.id.import_privatekey_edit)).setText(KEY);
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Imported");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));

        // 1.25 ETH at the seed's price of 2,000 a coin.
        AppHost.mainScreenShowing("Imported", "2,500.00");
    }
}
