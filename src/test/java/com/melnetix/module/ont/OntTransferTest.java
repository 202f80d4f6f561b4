package com.melnetix.module.ont;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.ontio.account.Account;
import com.github.ontio.crypto.SignatureScheme;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.standin.OntNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The ONT transfer form shows the node's balance, and a transfer entered there and confirmed with the password is signed, applied and shown as sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OntTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void transferFromTheFormIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/ont/ontImportByPrivateKeyPath", KEY, PASSWORD));
        OntWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(OntWalletInfoBean.class).get(0);
        String receiver = new Account(SignatureScheme.SHA256WITHECDSA).getAddressU160().toBase58();
        OntNode ont = server.backend().ont();
        ont.credit(wallet.getAddress(), OntNode.ONT, BigInteger.valueOf(10_000_000_000L));
        ont.credit(wallet.getAddress(), OntNode.ONG, BigInteger.TEN.pow(18));
        TokenMarketBean token = ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 5, "ONT").get(0);

        Activity form = ChainScreens.open(ARouter.getInstance().build("/ont/transfer").withParcelable("TOKENMARKETBEAN", token));
        TextView balance = form.findViewById(R.id.transfer_asseteth_tv);
        ChainScreens.waitFor(() -> balance.getText().toString().contains("10"));
        assertTrue(balance.getText().toString(), balance.getText().toString().matches("\\D*10(\\.0*)?\\D*"));
        Activity success = ChainScreens.transfer(form, R.id.transfer_money_edit, receiver, "3", PASSWORD);

        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertEquals(0, new BigDecimal("-3").compareTo(new BigDecimal(((TextView) success.findViewById(R.id.transfer_success_balance_tv)).getText().toString())));
        assertEquals(BigInteger.valueOf(3_000_000_000L), ont.balanceOf(receiver, OntNode.ONT));
        assertEquals(BigInteger.valueOf(7_000_000_000L), ont.balanceOf(wallet.getAddress(), OntNode.ONT));
        StandInServer.stop();
    }

    @Test
    public void contactPickedAfterAScannedAddressIsTheReceiver() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        ChainScreens.importPrivateKey("/ont/ontImportByPrivateKeyPath", KEY, PASSWORD);
        OntWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(OntWalletInfoBean.class).get(0);
        server.backend().ont().credit(wallet.getAddress(), OntNode.ONT, BigInteger.valueOf(10_000_000_000L));
        TokenMarketBean token = ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 5, "ONT").get(0);
        ContactAddressBean contact = new ContactAddressBean();
        contact.setName("Bob");
        contact.setAddress(new Account(SignatureScheme.SHA256WITHECDSA).getAddressU160().toBase58());

        Activity form = ChainScreens.open(ARouter.getInstance().build("/ont/transfer").withParcelable("TOKENMARKETBEAN", token)
                .withParcelable("CONTACT_INFO", contact)
                .withString("TRANSFER_RESULT_ADDRESS", new Account(SignatureScheme.SHA256WITHECDSA).getAddressU160().toBase58()));
        TextView balance = form.findViewById(R.id.transfer_asseteth_tv);
        ChainScreens.waitFor(() -> balance.getText().toString().contains("10"));
        ((TextView) form.findViewById(R.id.transfer_money_edit)).setText("3");
        AppHost.tap(form.findViewById(R.id.transfer_next_btn));
        Activity confirm = ChainScreens.followNext("ConfirmTransferActivity");

        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), confirm);
        assertEquals(contact.getAddress(), confirm.getIntent().getStringExtra("REALADDRESS"));
        StandInServer.stop();
    }
}
