package com.melnetix.module.ont;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.ontio.account.Account;
import com.github.ontio.common.Helper;
import com.github.ontio.crypto.SignatureScheme;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.standin.OntNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** An Ontology wallet imported from its private key sends ONT through the confirm screen; the node checks the signature and moves ONT, the fee paid in ONG. */
@RunWith(RobolectricTestRunner.class)
public class OntTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void confirmedTransferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/ont/ontImportByPrivateKeyPath", KEY, PASSWORD));
        String from = ChainScreens.gateway().findWalletsByClass(OntWalletInfoBean.class).get(0).getAddress();
        assertEquals(new Account(Helper.hexToBytes(KEY), SignatureScheme.SHA256WITHECDSA).getAddressU160().toBase58(), from);
        String receiver = new Account(SignatureScheme.SHA256WITHECDSA).getAddressU160().toBase58();
        OntNode ont = server.backend().ont();
        ont.credit(from, OntNode.ONT, BigInteger.valueOf(10_000_000_000L));
        ont.credit(from, OntNode.ONG, BigInteger.TEN.pow(18));

        TransactionExtra extra = new TransactionExtra();
        extra.setAlias("ONT");
        extra.setContractAddress("");
        extra.setFrom(from);
        extra.setTo(receiver);
        extra.setValue("3");
        extra.setGasLimit("20000");
        extra.setGasPrice("2500");
        TokenMarketBean token = new TokenMarketBean();
        token.setSymbol("ONT");
        token.setAlias("ONT");
        Activity confirm = ChainScreens.open(ARouter.getInstance().build("/ont/ontConfirmTransferPath")
                .withParcelable("TRANSFERINFO", extra).withParcelable("TOKENMARKETBEAN", token));
        AppHost.tap(confirm.findViewById(R.id.confirm_transfer_next_btn));
        ChainScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog password = ShadowDialog.getLatestDialog();
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), password);
        ((EditText) password.findViewById(R.id.bottom_wallet_password_edit)).setText(PASSWORD);
        AppHost.tap(password.findViewById(R.id.bottom_wallet_confirm_btn));

        ChainScreens.waitFor(() -> ont.balanceOf(receiver, OntNode.ONT).signum() > 0);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), BigInteger.valueOf(3_000_000_000L), ont.balanceOf(receiver, OntNode.ONT));
        assertEquals(BigInteger.valueOf(7_000_000_000L), ont.balanceOf(from, OntNode.ONT));
        StandInServer.stop();
    }
}
