package com.melnetix.module.eos;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.params.MainNetParams;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.spongycastle.crypto.digests.RIPEMD160Digest;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.remote.api.WalletApi;

/** The steps the EOS-style chains' screen tests share: the node pointed at, an account imported, a transfer sent. */
public final class EosFamilyScreens {

    public static final String PASSWORD = "Strong-Pass-2026";

    private EosFamilyScreens() {
    }

    /** Points the app's backend and EOS-style node settings at the stand-in. */
    public static WalletApi pointAt(StandInServer server) throws Exception {
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        WalletApi gateway = AppHost.gateway();
        PointBean point = new PointBean();
        point.setType(2);
        point.setUrl(server.eosNodeUrl());
        gateway.savePoint(point);
        gateway.refresh();
        AppHost.registerRoutes();
        return gateway;
    }

    public static String wif(String hexKey) {
        return ECKey.fromPrivate(new BigInteger(hexKey, 16), false).getPrivateKeyAsWiF(MainNetParams.get());
    }

    /** Opens an account on the node whose owner and active key is the given key's, holding the asset of the contract. */
    public static void openAccount(StandInServer server, String name, String hexKey, String contract, String asset) {
        server.eos().createAccount(name, publicKey(ECKey.fromPrivate(new BigInteger(hexKey, 16))));
        server.eos().fund(name, contract, asset);
    }

    /** The key's public key as the EOS-style chains write it: "EOS", then base58 of the key and its RIPEMD-160 check. */
    public static String publicKey(ECKey ecKey) {
        byte[] key = ecKey.getPubKeyPoint().getEncoded(true);
        RIPEMD160Digest digest = new RIPEMD160Digest();
        digest.update(key, 0, key.length);
        byte[] check = new byte[20];
        digest.doFinal(check, 0);
        byte[] all = Arrays.copyOf(key, key.length + 4);
        System.arraycopy(check, 0, all, key.length, 4);
        return "EOS" + Base58.encode(all);
    }

    /** The account's balance of the contract's token on the node, in the smallest unit. */
    public static long held(StandInServer server, String name, String token) {
        Long held = server.eos().getAccount(name).balances.get(token);
        return held == null ? 0L : held;
    }

    /**
     * Imports the key on the chain's (route group's) import-by-private-key screen, sets the
     * password on the account screen it opens and confirms; returns that account screen.
     */
    public static Activity importByPrivateKey(String group, String key) throws Exception {
        Activity screen = AppHost.open(ARouter.getInstance().build("/" + group + "/importByPrivateKey"));
        ((EditText) screen.findViewById(R.id.import_privatekey_edit)).setText(key);
        AppHost.tap(screen.findViewById(R.id.import_privatekey_btn));
        Activity[] account = new Activity[1];
        AppHost.waitFor(() -> (account[0] = AppHost.followNext(screen)) != null);
        if (account[0] == null) {
            throw new AssertionError("no account screen; toast: " + ShadowToast.getTextOfLatestToast());
        }
        ((EditText) account[0].findViewById(R.id.set_account_password_edit)).setText(PASSWORD);
        ((EditText) account[0].findViewById(R.id.set_account_password_again_edit)).setText(PASSWORD);
        ((CheckBox) account[0].findViewById(R.id.service_checkbox)).setChecked(true);
        AppHost.idle();
        AppHost.tap(account[0].findViewById(R.id.create_account_btn));
        return account[0];
    }

    /**
     * Opens the chain's wallet choices on /main/commonWallet and taps import, as a person does; checks
     * that the import screen is the named one and hides each of the given views, and returns it.
     */
    public static Activity importWaysHiding(String chain, String screenName, int... hidden) throws Exception {
        Activity wallet = AppHost.open(ARouter.getInstance().build("/main/commonWallet").withString("blockchain", chain));
        AppHost.tap(wallet.findViewById(R.id.import_wallet_ll));
        Activity ways = AppHost.followNext(wallet);
        org.junit.Assert.assertEquals(screenName, ways.getClass().getSimpleName());
        for (int id : hidden) {
            org.junit.Assert.assertEquals(View.GONE, ways.findViewById(id).getVisibility());
        }
        return ways;
    }

    /** Fills the chain's transfer form, goes on to the confirm screen and answers the password dialog. */
    public static void transfer(String group, TokenMarketBean token, String to, String amount, String password) throws Exception {
        Activity form = AppHost.open(ARouter.getInstance().build("/" + group + "/transfer").withParcelable("TOKENMARKETBEAN", token));
        ((EditText) form.findViewById(R.id.eos_transfer_account_edit)).setText(to);
        ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText(amount);
        Activity[] confirm = new Activity[1];
        AppHost.waitFor(() -> {
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            return (confirm[0] = AppHost.followNext(form)) != null;
        });
        if (confirm[0] == null) {
            throw new AssertionError("no confirm screen; toast: " + ShadowToast.getTextOfLatestToast());
        }
        AppHost.tap(confirm[0].findViewById(R.id.confirm_transfer_next_btn));
        answerPassword(confirm[0], password);
    }

    /** Answers the password popup or bottom sheet that the screen shows. */
    public static void answerPassword(Activity activity, String password) throws Exception {
        View screen = activity.getWindow().getDecorView();
        AppHost.waitFor(() -> bottomDialog() != null || ChainScreens.find(screen, InputConfirmPopupView.class) != null);
        InputConfirmPopupView popup = ChainScreens.find(screen, InputConfirmPopupView.class);
        if (popup != null) {
            popup.getEditText().setText(password);
            ViewGroup card = (ViewGroup) popup.getEditText().getParent();
            ViewGroup buttons = (ViewGroup) card.getChildAt(card.getChildCount() - 1);
            AppHost.tap(buttons.getChildAt(1));
            return;
        }
        Dialog dialog = bottomDialog();
        if (dialog == null) {
            throw new AssertionError("no password dialog; toast: " + ShadowToast.getTextOfLatestToast());
        }
        ((EditText) dialog.findViewById(R.id.bottom_wallet_password_edit)).setText(password);
        AppHost.tap(dialog.findViewById(R.id.bottom_wallet_confirm_btn));
    }

    /**
     * Waits for the first page of records that the asset detail screen loads as it opens, taps its
     * first (newest) row and returns the transaction detail screen it opens (null when none).
     */
    public static Activity firstRecordDetail(Activity detail) throws Exception {
        RecyclerView records = detail.findViewById(R.id.assetdetail_rlv);
        int first = ((BaseQuickAdapter<?, ?>) records.getAdapter()).getHeaderLayoutCount();
        BooleanSupplier listed = () -> {
            RecyclerView.ViewHolder row = records.findViewHolderForAdapterPosition(first);
            TextView money = row == null ? null : row.itemView.findViewById(R.id.transaction_money_tv);
            return money != null && money.isShown() && money.length() > 0;
        };
        AppHost.waitFor(listed);
        if (!listed.getAsBoolean()) {
            throw new AssertionError("no transaction listed; toast: " + ShadowToast.getTextOfLatestToast());
        }
        AppHost.tapRow(records, first);
        return AppHost.followNext(detail);
    }

    /** Taps Receive on the asset detail screen; returns the shown address and the text its QR code carries. */
    public static String[] receive(Activity detail) throws Exception {
        AppHost.idle();
        AppHost.tap(detail.findViewById(R.id.receivables_btn));
        Activity receive = AppHost.followNext(detail);
        if (receive == null) {
            throw new AssertionError("no receive screen; toast: " + ShadowToast.getTextOfLatestToast());
        }
        Bitmap qr = ((BitmapDrawable) ((ImageView) receive.findViewById(R.id.wallet_qr_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        return new String[]{((TextView) receive.findViewById(R.id.walletaddress_tv)).getText().toString(), text};
    }

    /**
     * Creates an account on the chain's create screen (the invite code it fetches, the name, the
     * password), confirms the save warning, copies the private key the success screen shows and
     * finishes; returns that private key.
     */
    public static String createAccount(String group, String name) throws Exception {
        Activity form = AppHost.open(ARouter.getInstance().build("/" + group + "/createWallet"));
        EditText code = form.findViewById(R.id.set_account_code_edit);
        AppHost.waitFor(() -> code.getText().length() > 0);
        ((EditText) form.findViewById(R.id.set_account_name_edit)).setText(name);
        ((EditText) form.findViewById(R.id.set_account_password_edit)).setText(PASSWORD);
        ((EditText) form.findViewById(R.id.set_account_password_again_edit)).setText(PASSWORD);
        ((CheckBox) form.findViewById(R.id.service_checkbox)).setChecked(true);
        AppHost.idle();
        AppHost.tap(form.findViewById(R.id.create_account_btn));
        AlertDialog[] warning = new AlertDialog[1];
        AppHost.waitFor(() -> (warning[0] = shownAlert()) != null);
        if (warning[0] == null) {
            throw new AssertionError("no save warning; toast: " + ShadowToast.getTextOfLatestToast());
        }
        AppHost.tap(warning[0].getButton(AlertDialog.BUTTON_POSITIVE));
        Activity[] success = new Activity[1];
        AppHost.waitFor(() -> (success[0] = AppHost.followNext(form)) != null);
        if (success[0] == null) {
            throw new AssertionError("no success screen; toast: " + ShadowToast.getTextOfLatestToast());
        }
        String privateKey = ((TextView) success[0].findViewById(R.id.keysote_tv)).getText().toString();
        AppHost.tap(success[0].findViewById(R.id.copy_keystore_tv));
        AppHost.idle();
        AppHost.tap(success[0].findViewById(R.id.keystore_copy_done_btn));
        return privateKey;
    }

    /** A shown alert dialog other than a progress dialog, or null. */
    private static AlertDialog shownAlert() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The shown wallet password bottom sheet, or null. */
    private static Dialog bottomDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.bottom_wallet_password_edit) != null ? dialog : null;
    }
}
