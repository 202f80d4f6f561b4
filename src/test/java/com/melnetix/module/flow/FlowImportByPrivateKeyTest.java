package com.melnetix.module.flow;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Importing a Flow account by private key through /flow/flowImportByPrivateKey stores it only when
 * the key is one of the account's keys on the node (secp256k1 or, chosen in the screen's curve
 * dialog, P-256); another key gets the screen's mismatch error.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowImportByPrivateKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void accountKeyIsImportedAndForeignKeyRefused() throws Exception {
        StandInServer server = AppHost.startStandIn();
        try {
            ECKey key = new ECKey();
            String address = server.flow().createAccount(Hex.toHexString(Arrays.copyOfRange(key.decompress().getPubKey(), 1, 65)),
                    "ECDSA_secp256k1", "SHA3_256", new BigInteger("1000000000"));

            AppHost.tap(fill(address, new ECKey().getPrivateKeyAsHex(), "Flow other").findViewById(R.id.import_wallet_btn));
            String mismatch = RuntimeEnvironment.getApplication().getString(R.string.address_unmatched_with_private_key);
            AppHost.waitFor(() -> mismatch.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(mismatch, ShadowToast.getTextOfLatestToast());
            assertTrue(AppHost.gateway().findWalletsByClass(FlowWalletInfoBean.class).isEmpty());

            AppHost.tap(fill(address, key.getPrivateKeyAsHex(), "Flow main").findViewById(R.id.import_wallet_btn));
            AppHost.waitFor(() -> !AppHost.gateway().findWalletsByClass(FlowWalletInfoBean.class).isEmpty());
            List<FlowWalletInfoBean> stored = AppHost.gateway().findWalletsByClass(FlowWalletInfoBean.class);
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
            assertEquals("Flow main", stored.get(0).getWalletName());
            assertEquals(address, stored.get(0).getAddress().replace("0x", ""));
            AppHost.mainScreenShowing("Flow main");
        } finally {
            StandInServer.stop();
        }
    }

    @Test
    public void p256KeyIsImported() throws Exception {
        StandInServer server = AppHost.startStandIn();
        try {
            org.bouncycastle.asn1.x9.X9ECParameters p256 = org.bouncycastle.crypto.ec.CustomNamedCurves.getByName("secp256r1");
            BigInteger secret = new BigInteger(250, new java.security.SecureRandom()).add(BigInteger.ONE);
            String address = server.flow().createAccount(Hex.toHexString(Arrays.copyOfRange(p256.getG().multiply(secret).normalize().getEncoded(false), 1, 65)),
                    "ECDSA_P256", "SHA3_256", new BigInteger("1000000000"));

            Activity screen = fill(address, secret.toString(16), "Flow p256");
            AppHost.tap(screen.findViewById(R.id.mn_path_child_ll));
            AppHost.idle();
            androidx.recyclerview.widget.RecyclerView list = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.swft_coinList_rlv);
            AppHost.tapRow(list, 1);
            AppHost.idle();
            AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
            AppHost.waitFor(() -> !AppHost.gateway().findWalletsByClass(FlowWalletInfoBean.class).isEmpty());
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, AppHost.gateway().findWalletsByClass(FlowWalletInfoBean.class).size());
            AppHost.mainScreenShowing("Flow p256");
        } finally {
            StandInServer.stop();
        }
    }

    private static Activity fill(String address, String privateKey, String name) throws Exception {
        Activity screen = AppHost.open(ARouter.getInstance().build("/flow/flowImportByPrivateKey").withString("NEAR_ACCOUNTNAME", address));
        ((EditText) screen.findViewById(R.id.import_privatekey_edit)).setText(privateKey);
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText(name);
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        AppHost.idle();
        ShadowToast.reset();
        return screen;
    }
}
