package com.melnetix.module.ont;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.ontio.account.Account;
import com.github.ontio.crypto.SignatureScheme;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.standin.OntNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The ONT row of the home shows the node's balance; after an ONT transfer from the form, the asset page opened from that row
 * shows the new balance and lists the transfer from the node's history, and its detail shows the receiver and the transaction hash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OntTransactionRecordsTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void sentTransferIsListedAndDetailed() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        ChainScreens.submitPrivateKey(ARouter.getInstance().build("/ont/ontImportByPrivateKeyPath"), KEY, PASSWORD);
        OntWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(OntWalletInfoBean.class).get(0);
        String receiver = new Account(SignatureScheme.SHA256WITHECDSA).getAddressU160().toBase58();
        OntNode ont = server.backend().ont();
        ont.credit(wallet.getAddress(), OntNode.ONT, BigInteger.valueOf(10_000_000_000L));
        ont.credit(wallet.getAddress(), OntNode.ONG, BigInteger.TEN.pow(18));
        Activity main = AppHost.mainScreenShowing("10.0000");
        TokenMarketBean token = ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 5, "ONT").get(0);
        Activity form = ChainScreens.open(ARouter.getInstance().build("/ont/transfer").withParcelable("TOKENMARKETBEAN", token));
        ChainScreens.waitFor(() -> ((TextView) form.findViewById(R.id.transfer_asseteth_tv)).getText().toString().contains("10"));
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), ChainScreens.transfer(form, R.id.transfer_money_edit, receiver, "3", PASSWORD));
        ChainScreens.waitFor(() -> ont.transactions().size() == 1);
        String hash = ont.transactions().get(0).get("hash").getAsString();

        AppHost.tapRow(main.findViewById(R.id.wallet_lsit_rlv), 0);
        Activity asset = AppHost.showing(ChainScreens.followNext("OntAssetDetailActivity"), receiver.substring(0, 6), "7.0000");
        assertEquals(AppHost.visibleText(asset), "7.0000", ((TextView) asset.findViewById(R.id.assetdetail_number_tv)).getText().toString());
        AppHost.tapRow(asset.findViewById(R.id.assetdetail_rlv), 0);

        Activity detail = AppHost.followNext(asset);
        assertEquals("OntTransactionDetailActivity", detail.getClass().getSimpleName());
        String shown = AppHost.visibleText(detail);
        assertTrue(shown, shown.contains(hash) && shown.contains(receiver));
        StandInServer.stop();
    }
}
