package com.melnetix.module.solana;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.configs.plugins.Solana;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.Base58;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.security.SecureRandom;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A Solana wallet imported through its screens sends SOL from the transfer form through the confirm
 * screen and the password, with the node setting the start gave it: the node applies the signed
 * transfer and the success screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SolanaTransferTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void transferFromTheFormIsAppliedAndShown() throws Exception {
        StandInServer server = AppHost.startStandIn();
        byte[] secret = new byte[64];
        new SecureRandom().nextBytes(secret);
        Ed25519.generatePublicKey(secret, 0, secret, 32);
        String from = Base58.encode(Arrays.copyOfRange(secret, 32, 64));
        server.solana().fund(from, 3_000_000_000L);
        ChainScreens.submitPrivateKey(ARouter.getInstance().build("/solana/importByPrivateKey").withString("blockchain", "solana"),
                Base58.encode(secret), "Strong-Pass-2026");
        AppHost.mainScreenShowing("Main");
        String to = "9xQeWvG816bUx9EPjHmaT23yvVM2ZWbrrpZb9PusVFin";

        Activity form = AppHost.open(ARouter.getInstance().build("/solana/transfer").withParcelable("TOKENMARKETBEAN",
                new Solana(RuntimeEnvironment.getApplication()).getTokenMarkets(AppHost.gateway().findWalletsByClass(SolanaWalletInfoBean.class).get(0).getId()).get(0)));
        ((EditText) form.findViewById(R.id.eos_transfer_account_edit)).setText(to);
        ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("1.5");
        AppHost.waitFor(() -> AppHost.visibleText(form).contains("3.0000 SOL"));
        AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
        Activity confirm = EthScreens.follow("SolanaConfirmTransferActivity");
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), confirm);
        ChainScreens.confirmWithPassword(confirm, "Strong-Pass-2026");

        Activity success = EthScreens.follow("TransferSuccessActivity");
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertTrue(AppHost.visibleText(success), AppHost.visibleText(success).contains("-1.5"));
        assertEquals(1_500_000_000L, server.solana().balance(to));
        assertEquals(1_499_995_000L, server.solana().balance(from));
    }
}
