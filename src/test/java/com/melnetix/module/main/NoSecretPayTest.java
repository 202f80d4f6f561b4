package com.melnetix.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigInteger;

import app.remote.api.PayPasswordManager;
import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * No-secret pay: without fingerprint hardware its switch does nothing; with a fingerprint enrolled, turning it on takes
 * the wallet password (a wrong one stores nothing) and a fingerprint, a transfer then goes out on the fingerprint alone,
 * and turning it off forgets the password.
 */
@RunWith(RobolectricTestRunner.class)
public class NoSecretPayTest {

    private static final String KEY = "8f2a55949038a9610f50fb23b5883af3b4ecb3c3bb792cbcefbd1542c692be63";
    private static final String PASSWORD = "Strong-Pass-2026";

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void fingerprintPaysWithoutThePassword() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        String from = Credentials.create(KEY).getAddress();
        String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
        server.eth().fund(from, new BigInteger("2000000000000000000"));
        EthScreens.importKey("ETH", KEY, PASSWORD);
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        PayPasswordManager store = PayPasswordManager.getInstance();

        payWithoutPassword(wallet).setChecked(true);
        AppHost.idle();
        assertNull(popup());
        assertFalse(store.hasPassword(RuntimeEnvironment.getApplication(), wallet.getBlockchain(), wallet.getAddress(), wallet.getWalletType()));

        FingerprintManager manager = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        ShadowFingerprintManager finger = Shadow.extract(manager);
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        CompoundButton toggle = payWithoutPassword(wallet);
        toggle.setChecked(true);
        answerPopup("Wrong-Pass-2026");
        AppHost.waitFor(() -> !toggle.isChecked());
        assertFalse(store.hasPassword(RuntimeEnvironment.getApplication(), wallet.getBlockchain(), wallet.getAddress(), wallet.getWalletType()));
        toggle.setChecked(true);
        answerPopup(PASSWORD);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        finger.authenticationSucceeds();
        AppHost.idle();
        assertTrue(store.hasPassword(RuntimeEnvironment.getApplication(), wallet.getBlockchain(), wallet.getAddress(), wallet.getWalletType()));

        TokenMarketBean eth = AppHost.gateway().findTokenMarketsByPosition(wallet.getId(), 1).get(0);
        Activity form = AppHost.open(ARouter.getInstance().build("/eth/transfer").withParcelable("TOKENMARKETBEAN", eth));
        ((EditText) form.findViewById(R.id.transfer_pasteaddress_edit)).setText(to);
        ((EditText) form.findViewById(R.id.transfer_money_edit)).setText("0.5");
        AppHost.waitFor(() -> ((EditText) form.findViewById(R.id.gas_nonce_edit)).length() > 0 && ((EditText) form.findViewById(R.id.gas_price_edit)).length() > 0);
        AppHost.tap(form.findViewById(R.id.transfer_next_btn));
        Activity confirm = EthScreens.follow("ConfirmTransferActivity");
        ShadowDialog.reset();
        AppHost.tap(confirm.findViewById(R.id.confirm_transfer_next_btn));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNull(shown.findViewById(R.id.bottom_wallet_password_edit));
        finger.authenticationSucceeds();
        AppHost.waitFor(() -> server.eth().getBalance(to).signum() > 0);
        assertEquals(new BigInteger("500000000000000000"), server.eth().getBalance(to));
        assertNull(ChainScreens.find(confirm.getWindow().getDecorView(), InputConfirmPopupView.class));

        payWithoutPassword(wallet).setChecked(false);
        AppHost.idle();
        assertFalse(store.hasPassword(RuntimeEnvironment.getApplication(), wallet.getBlockchain(), wallet.getAddress(), wallet.getWalletType()));
    }

    private static Activity current;

    private static CompoundButton payWithoutPassword(BaseWalletAbstract wallet) throws Exception {
        current = AppHost.open(ARouter.getInstance().build("/main/settingNoSecretPay").withParcelable("WALLETINFO", wallet));
        return current.findViewById(R.id.setting_nosecret_pay_sb);
    }

    private static InputConfirmPopupView popup() {
        return ChainScreens.find(current.getWindow().getDecorView(), InputConfirmPopupView.class);
    }

    private static void answerPopup(String password) throws Exception {
        AppHost.waitFor(() -> popup() != null);
        popup().getEditText().setText(password);
        ViewGroup card = (ViewGroup) popup().getEditText().getParent();
        AppHost.tap(((Button) ((ViewGroup) card.getChildAt(card.getChildCount() - 1)).getChildAt(1)));
        AppHost.idle();
    }
}
