package com.melnetix.module.cosmos;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.standin.CosmosNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * A Secret Network transfer typed on the form and confirmed with the password is signed, applied by the node and
 * shown as sent; one to a malformed address is refused by the node and nothing moves. A Secret token's balance shows on
 * its asset screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SecretNetworkTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void transferFromTheFormIsAppliedAndABadAddressRefused() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            secret.BaseClient.setBaseUrl(server.cosmosNodeUrl("secret"));
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity", ChainScreens.importPrivateKey(
                    ARouter.getInstance().build("/cosmos/importByPrivateKey").withString("blockchain", "secretnetwork"), KEY, PASSWORD));
            SecretNetworkWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(SecretNetworkWalletInfoBean.class).get(0);
            CosmosNode node = server.cosmos("secret");
            node.fund(wallet.getAddress(), "uscrt", new BigInteger("5000000"));
            String receiver = node.addressOf(new ECKey().getPubKey());
            Activity form = ChainScreens.open(ARouter.getInstance().build("/secretnetwork/transfer")
                    .withParcelable("TOKENMARKETBEAN", ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 34, "SCRT").get(0)));
            TextView balance = form.findViewById(R.id.eos_transfer_asset_tv);
            ChainScreens.waitFor(() -> balance.getText().toString().matches("\\D*5(\\.0*)? SCRT"));

            assertNull(ChainScreens.transfer(form, R.id.eos_transfer_account_edit, R.id.eos_transfer_money_edit, R.id.eos_transfer_next_btn,
                    "secret1notvalid", "1", PASSWORD));
            assertEquals(new BigInteger("5000000"), node.balance(wallet.getAddress(), "uscrt"));
            Activity success = ChainScreens.transfer(form, R.id.eos_transfer_account_edit, R.id.eos_transfer_money_edit, R.id.eos_transfer_next_btn,
                    receiver, "1.5", PASSWORD);

            assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
            assertEquals(0, new BigDecimal("-1.5").compareTo(new BigDecimal(((TextView) success.findViewById(R.id.transfer_success_balance_tv)).getText().toString())));
            assertEquals(new BigInteger("1500000"), node.balance(receiver, "uscrt"));
            node.fund(wallet.getAddress(), "usefi", new BigInteger("2500000"));
            TokenMarketBean token = ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 34, "SCRT").get(0);
            token.setSymbol("SEFI");
            TextView held = ChainScreens.open(ARouter.getInstance().build("/cosmos/assetsDetail").withParcelable("TOKENMARKETBEAN", token)).findViewById(R.id.assetdetail_number_tv);
            ChainScreens.waitFor(() -> held.getText().toString().equals("2.5000"));
            assertEquals("2.5000", held.getText().toString());
        } finally {
            StandInServer.stop();
        }
    }
}
