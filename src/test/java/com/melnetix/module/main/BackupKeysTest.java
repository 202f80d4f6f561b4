package com.melnetix.module.main;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.module.eth.EthScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Wallet;
import org.web3j.crypto.WalletFile;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Backing up a wallet's private key and keystore: after the wallet password the backup screens
 * show (and copy) the wallet's own key and a keystore that opens to its address; a wrong password shows none.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupKeysTest {

    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void privateKeyAndKeystoreAreTheWallets() throws Exception {
        AppHost.resetClickDebounce();
        ECKeyPair keys = Keys.createEcKeyPair();
        EthScreens.importKey("ETH", org.web3j.utils.Numeric.toHexStringNoPrefixZeroPadded(keys.getPrivateKey(), 64), PASSWORD);
        AppHost.loadActiveWallet();
        Activity manage = AppHost.open(ARouter.getInstance().build("/eth/manageWallet")
                .withParcelable("WALLETINFO", app.wallet.AppDataManager.getInstance().getWallet()));

        AppHost.tap(manage.findViewById(R.id.copy_privatekey_item_ll));
        confirmPassword(manage, "Wrong-Pass-2026");
        assertNull(EthScreens.follow("BackUpPrivateKeyActivity"));

        AppHost.tap(manage.findViewById(R.id.copy_privatekey_item_ll));
        confirmPassword(manage, PASSWORD);
        Activity privateKey = EthScreens.follow("BackUpPrivateKeyActivity");
        String shown = ((TextView) privateKey.findViewById(R.id.privatekey_tv)).getText().toString();
        assertEquals(keys.getPrivateKey(), Credentials.create(shown).getEcKeyPair().getPrivateKey());
        AppHost.tap(privateKey.findViewById(R.id.copy_private_tv));
        AppHost.idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AppHost.tap(manage.findViewById(R.id.copy_keystore_item_ll));
        confirmPassword(manage, PASSWORD);
        Activity keystore = EthScreens.follow("BackUpKeystoreActivity");
        WalletFile file = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).readValue(((TextView) keystore.findViewById(R.id.keysote_tv)).getText().toString(), WalletFile.class);
        assertEquals(Keys.getAddress(keys), Keys.getAddress(Wallet.decrypt(PASSWORD, file)));
    }

    private static void confirmPassword(Activity screen, String password) {
        AppHost.idle();
        InputConfirmPopupView popup = (InputConfirmPopupView) find(screen.getWindow().getDecorView(), InputConfirmPopupView.class, null);
        popup.getEditText().setText(password);
        AppHost.tap(find(popup, Button.class, screen.getString(android.R.string.ok)));
        AppHost.idle();
    }

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
