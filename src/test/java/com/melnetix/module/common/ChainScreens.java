package com.melnetix.module.common;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import java.util.concurrent.atomic.AtomicReference;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.remote.api.RemoteDataSource;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

/** The steps the chains' screen tests share: a route opened, a private key imported, the password popup answered. */
public final class ChainScreens {

    private ChainScreens() {
    }

    public static WalletApi gateway() {
        return AppHost.gateway();
    }

    public static Activity open(Postcard route) throws Exception {
        return AppHost.open(route);
    }

    /**
     * Fills the shared import-by-private-key form of the route, clicks import and returns the name
     * of the screen the app opened next (null when it opened none; the toast then tells why).
     */
    public static String importPrivateKey(String route, String key, String password) throws Exception {
        return importPrivateKey(ARouter.getInstance().build(route), key, password);
    }

    /** As above, for a route that carries its own extras; a name field the screen fills itself is left as it is. */
    public static String importPrivateKey(Postcard route, String key, String password) throws Exception {
        submitPrivateKey(route, key, password);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Set-up only: loads the stored wallet in place of the main screen the app opened (an import test follows that
        // screen instead, AppHost.mainScreenShowing).
        AppDataManager.getInstance().loadData((RemoteDataSource) gateway());
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Fills the shared import-by-private-key form of the route (wallet name "Main"), clicks import and waits for the next screen or a toast. */
    public static void submitPrivateKey(Postcard route, String key, String password) throws Exception {
        submitPrivateKey(open(route), key, password);
    }

    /** As above, on the form the user reached. */
    public static void submitPrivateKey(Activity screen, String key, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.import_privatekey_edit)).setText(key);
        View name = screen.findViewById(R.id.set_walletName_edit);
        if (name instanceof EditText) {
            ((EditText) name).setText("Main");
        }
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText(password);
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText(password);
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        waitFor(() -> true);
        ShadowToast.reset();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
    }

    /**
     * Fills the route's create-wallet form (name, password twice, terms), confirms the save warning and
     * returns the screen the app asked for next (the backup or success step), or null (the toast tells why).
     */
    public static Intent createWallet(Postcard route, String name, String password) throws Exception {
        return createWallet(open(route), name, password);
    }

    /** As above, on the form the user reached. */
    public static Intent createWallet(Activity screen, String name, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText(name);
        View first = screen.findViewById(R.id.set_wallet_password_edit);
        ((EditText) (first != null ? first : screen.findViewById(R.id.ont_set_wallet_password_edit))).setText(password);
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText(password);
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        waitFor(() -> screen.findViewById(R.id.create_wallet_btn).isEnabled());
        ShadowToast.reset();
        AppHost.tap(screen.findViewById(R.id.create_wallet_btn));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog || ShadowToast.getLatestToast() != null);
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        }
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Backs up the mnemonic through the backup screens that the create step opened, as a person does: the words the
     * first screen shows, then tapped back in their order on the check screen. Returns the phrase shown.
     */
    public static String backUpMnemonic(Intent backup) throws Exception {
        if (backup == null) {
            throw new AssertionError("no backup screen; toast: " + ShadowToast.getTextOfLatestToast());
        }
        Activity shown = AppHost.start(backup);
        ViewGroup tags = shown.findViewById(R.id.copy_tag_fl);
        String[] words = new String[tags.getChildCount()];
        for (int i = 0; i < words.length; i++) {
            words[i] = ((android.widget.TextView) tags.getChildAt(i).findViewById(R.id.item_mnemonic_tv)).getText().toString();
        }
        AppHost.tap(shown.findViewById(R.id.copy_done_btn));
        Activity check = AppHost.followNext(shown);
        ViewGroup pool = check.findViewById(R.id.mnemonic_fl2);
        boolean[] picked = new boolean[pool.getChildCount()];
        for (String word : words) {
            int i = 0;
            while (picked[i] || !word.contentEquals(((android.widget.TextView) pool.getChildAt(i).findViewById(R.id.item_mnemonic_tv)).getText())) {
                i++;
            }
            picked[i] = true;
            AppHost.tap(pool.getChildAt(i));
        }
        AppHost.tap(check.findViewById(R.id.copymn_true_btn));
        return String.join(" ", words);
    }

    /** On the create step's key screen: copies the key and confirms the disclaimer, as a person does to go on to the main screen. */
    public static void copyKeyAndGoOn(Activity keyScreen) {
        AppHost.tap(keyScreen.findViewById(R.id.copy_keystore_tv));
        AppHost.tap(keyScreen.findViewById(R.id.keystore_copy_done_btn));
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Clicks the confirm screen's button and answers the password popup it shows. */
    public static void confirmWithPassword(Activity confirm, String password) throws Exception {
        AppHost.tap(confirm.findViewById(R.id.confirm_transfer_next_btn));
        InputConfirmPopupView[] popup = new InputConfirmPopupView[1];
        waitFor(() -> (popup[0] = find(confirm.getWindow().getDecorView(), InputConfirmPopupView.class)) != null);
        if (popup[0] == null) {
            throw new AssertionError("no password popup; toast: " + ShadowToast.getTextOfLatestToast());
        }
        popup[0].getEditText().setText(password);
        ViewGroup card = (ViewGroup) popup[0].getEditText().getParent();
        ViewGroup buttons = (ViewGroup) card.getChildAt(card.getChildCount() - 1);
        AppHost.tap(((Button) buttons.getChildAt(1)));
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The key pair that the chain's plugin opens for the stored wallet with the password, or null when it refuses. */
    public static KeypairsBean openKeypair(PluginApi plugin, BaseWalletAbstract wallet, String password) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        plugin.verifyPassword(JsParams.buildWalletParams(password, wallet), new ZalraLixKeypairCallBack() {
            @Override
            public void errorException(ApiException e) {
                answer.set(e);
            }

            @Override
            public void keypairCallBack(KeypairsBean bean) {
                answer.set(bean);
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get() instanceof KeypairsBean ? (KeypairsBean) answer.get() : null;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        AppHost.waitFor(done);
    }

    /**
     * Taps and types the receiver and the amount (into the form's amount field) on a transfer form, taps next, taps confirm on
     * the confirm screen, answers its password sheet or popup, and returns the success screen the app opens next
     * (null when a toast tells of a failure instead).
     */
    public static Activity transfer(Activity form, int amountField, String to, String amount, String password) throws Exception {
        return transfer(form, R.id.transfer_pasteaddress_edit, amountField, R.id.transfer_next_btn, to, amount, password);
    }

    /** As above, on a form whose receiver field, amount field and next button have these ids. */
    public static Activity transfer(Activity form, int toField, int amountField, int next, String to, String amount, String password) throws Exception {
        ShadowToast.reset();
        AppHost.tap(form.findViewById(toField));
        ((EditText) form.findViewById(toField)).setText(to);
        AppHost.tap(form.findViewById(amountField));
        ((EditText) form.findViewById(amountField)).setText(amount);
        // Lets a frame run, so the form is laid out again after what the typing showed or hid.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        AppHost.tap(form.findViewById(next));
        Activity confirm = followNext("ConfirmTransferActivity");
        if (confirm == null) {
            throw new AssertionError("no confirm screen; toast: " + ShadowToast.getTextOfLatestToast());
        }
        AppHost.tap(confirm.findViewById(R.id.confirm_transfer_next_btn));
        InputConfirmPopupView[] popup = new InputConfirmPopupView[1];
        waitFor(() -> (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_wallet_password_edit) != null)
                || (popup[0] = find(confirm.getWindow().getDecorView(), InputConfirmPopupView.class)) != null);
        ShadowToast.reset();
        if (popup[0] != null) {
            popup[0].getEditText().setText(password);
            ViewGroup card = (ViewGroup) popup[0].getEditText().getParent();
            AppHost.tap(((ViewGroup) card.getChildAt(card.getChildCount() - 1)).getChildAt(1));
        } else {
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            ((EditText) sheet.findViewById(R.id.bottom_wallet_password_edit)).setText(password);
            AppHost.tap(sheet.findViewById(R.id.bottom_wallet_confirm_btn));
        }
        waitFor(() -> ShadowToast.getLatestToast() != null || Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return ShadowToast.getLatestToast() != null ? null : followNext("TransferSuccessActivity");
    }

    /** Waits for the app to start the activity whose class name ends so, and starts it; null when it starts none. */
    public static Activity followNext(String suffix) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().endsWith(suffix)) {
                next[0] = started;
            }
            return next[0] != null;
        });
        if (next[0] == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, next[0]).setup().get();
    }
}
