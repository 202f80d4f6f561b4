package com.melnetix.module.btc;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.remote.api.WalletApi;

/** The steps the BTC screens' tests share: the gateway, a screen opened through its route, a mnemonic imported. */
final class BtcScreens {

    static final String WORDS = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    static final String PASSWORD = "Strong-Pass-2026";

    private BtcScreens() {
    }

    static WalletApi gateway() {
        return AppHost.gateway();
    }

    static Activity open(Postcard route) throws Exception {
        return AppHost.open(route);
    }

    /** Fills the import-by-mnemonic screen, clicks import and waits for the stored wallet. */
    static Activity importMnemonic(String words, String name) throws Exception {
        Activity screen = open(ARouter.getInstance().build("/btc/importWalletByMnCodePath"));
        ((EditText) screen.findViewById(R.id.import_mn_edit)).setText(words);
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText(name);
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText(PASSWORD);
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText(PASSWORD);
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        idle();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        return screen;
    }

    /** Opens the confirm screen for value BTC to the receiver, clicks confirm and enters the password in the wallet sheet. */
    static void confirmTransfer(BtcWalletInfoBean wallet, String receiver, String value, String password) throws Exception {
        TransactionExtra extra = new TransactionExtra();
        extra.setAlias("BTC");
        extra.setFrom(wallet.getActiveAddress());
        extra.setTo(receiver);
        extra.setValue(value);
        extra.setGasPrice("10");
        TokenMarketBean btc = new TokenMarketBean();
        btc.setSymbol("BTC");
        btc.setAlias("BTC");
        btc.setType(6);
        btc.setBalance("0.01");
        Activity confirm = open(ARouter.getInstance().build("/btc/confirmTransferPath")
                .withParcelable("TRANSFERINFO", extra).withParcelable("TOKENMARKETBEAN", btc).withParcelable("WALLETINFO", wallet));
        AppHost.tap(confirm.findViewById(R.id.confirm_transfer_next_btn));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet == null) {
            throw new AssertionError("no password sheet; toast: " + ShadowToast.getTextOfLatestToast());
        }
        ((EditText) sheet.findViewById(R.id.bottom_wallet_password_edit)).setText(password);
        ShadowToast.reset();
        AppHost.tap(sheet.findViewById(R.id.bottom_wallet_confirm_btn));
    }

    static BtcWalletInfoBean wallet() {
        return gateway().findWalletsByClass(BtcWalletInfoBean.class).get(0);
    }

    static void idle() {
        AppHost.idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        AppHost.waitFor(done);
    }
}
