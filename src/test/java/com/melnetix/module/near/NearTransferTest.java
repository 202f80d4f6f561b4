package com.melnetix.module.near;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.configs.plugins.Near;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A NEAR wallet created through its screens sends NEAR from the transfer form through the confirm
 * screen and the password, with the node setting the start gave it: the node applies the signed
 * transfer and the success screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NearTransferTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void transferFromTheFormIsAppliedAndShown() throws Exception {
        StandInServer server = AppHost.startStandIn();
        ChainScreens.backUpMnemonic(ChainScreens.createWallet(ARouter.getInstance().build("/near/createWallet").withString("blockchain", "near"),
                "Near main", "Strong-Pass-2026"));
        AppHost.mainScreenShowing("Near main");
        NearWalletInfoBean wallet = AppHost.gateway().findWalletsByClass(NearWalletInfoBean.class).get(0);
        server.near().fund(wallet.getAddress(), "ed25519:" + wallet.getKeypairs().getPublicKey(), new BigInteger("5000000000000000000000000"));
        server.near().fund("receiver.near", null, BigInteger.ZERO);

        Activity form = AppHost.open(ARouter.getInstance().build("/near/transfer")
                .withParcelable("TOKENMARKETBEAN", new Near(RuntimeEnvironment.getApplication()).getTokenMarkets(wallet.getId()).get(0)));
        ((EditText) form.findViewById(R.id.eos_transfer_account_edit)).setText("receiver.near");
        ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("2");
        AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
        Activity confirm = EthScreens.follow("NearConfirmTransferActivity");
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), confirm);
        ChainScreens.confirmWithPassword(confirm, "Strong-Pass-2026");

        Activity success = EthScreens.follow("TransferSuccessActivity");
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertTrue(AppHost.visibleText(success), AppHost.visibleText(success).contains("-2"));
        assertEquals(new BigInteger("2000000000000000000000000"), server.near().account("receiver.near").amount);
    }
}
