package com.melnetix.module.daldalin;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.eth.EthScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.web3j.crypto.CipherException;
import org.web3j.crypto.Wallet;
import org.web3j.crypto.WalletFile;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** The DaldaLin change-password screen refuses a wrong old password, and with the right one re-encrypts the stored keystore under the new password. */
@RunWith(RobolectricTestRunner.class)
public class DaldalinModifyPasswordTest {

    private static final String KEY = "8da4ef21b864d2cc526dbdb2a120bd2874c36c9d0a1fb7f8c63d7f7a8b41de8f";

    @Test
    public void passwordIsChangedOnlyWithTheOldOne() throws Exception {
        EthScreens.importKey("daldalin", KEY, "Strong-Pass-2026");
        String before = stored().getKeystore();
        Activity screen = EthScreens.open(ARouter.getInstance().build("/daldalin/modifyWalletPassword").withParcelable("WALLETINFO", stored()));

        change(screen, "Wrong-Pass-2026");
        EthScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(Shadows.shadowOf(screen).getResultIntent());
        assertEquals(before, stored().getKeystore());

        change(screen, "Strong-Pass-2026");
        EthScreens.waitFor(() -> Shadows.shadowOf(screen).getResultIntent() != null);
        assertEquals(new BigInteger(KEY, 16), open(stored().getKeystore(), "Newer-Pass-2027"));
        try {
            open(stored().getKeystore(), "Strong-Pass-2026");
            fail("the old password still opens the keystore");
        } catch (CipherException expected) {
            // refused
        }
    }

    private static void change(Activity screen, String oldPassword) {
        ((EditText) screen.findViewById(R.id.old_walletpassword_edit)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.new_walletpassword_edit)).setText("Newer-Pass-2027");
        ((EditText) screen.findViewById(R.id.new_wallet_password_again_edit)).setText("Newer-Pass-2027");
        EthScreens.idle();
        AppHost.tap(screen.findViewById(R.id.modify_done_btn));
    }

    private static DaldalinWalletInfoBean stored() {
        return EthScreens.gateway().findWalletsByClass(DaldalinWalletInfoBean.class).get(0);
    }

    private static BigInteger open(String keystore, String password) throws Exception {
        ObjectMapper json = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return Wallet.decrypt(password, json.readValue(keystore, WalletFile.class)).getPrivateKey();
    }
}
