package com.melnetix.module.eth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.http.HttpService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.remote.api.RemoteDataSource;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

/** The steps the Ethereum-style screens' tests share: a node point, a wallet imported through its route, a screen opened. */
public final class EthScreens {

    private EthScreens() {
    }

    public static WalletApi gateway() {
        return AppHost.gateway();
    }

    /** Stores the node as the checked point of the type and drops the client built for an earlier one, as the node settings screen does. */
    public static void usePoint(int type, String url) {
        gateway().savePoint(new PointBean(null, url, "", "", "", "", "", type, true, false, ""));
        WalletPresenter<BaseView> presenter = new WalletPresenter<>(RuntimeEnvironment.getApplication(), gateway(), null);
        presenter.setMainWeb3j(type == 0 ? Web3jFactory.build(new HttpService(url)) : null);
        presenter.resetWeb3jOne(null);
    }

    /**
     * As usePoint, and also drops the clients cached for the other Ethereum-style chains' points, as switching nodes does
     * (the RSK and Harmony clients have no reset in the app, which never sees its node move between tests).
     */
    public static void useChainPoint(int type, String url) throws Exception {
        usePoint(type, url);
        WalletPresenter<BaseView> presenter = new WalletPresenter<>(RuntimeEnvironment.getApplication(), gateway(), null);
        presenter.resetWeb3jSeven();
        presenter.resetWeb3jTen();
        presenter.resetWeb3jEleven();
        presenter.resetWeb3jFourteen();
        com.melnetix.module.common.base.BasePresenter.setWeb3jSix(null);
        for (String cached : new String[]{"service1003", "web3jService1000"}) {
            java.lang.reflect.Field field = com.melnetix.module.common.base.BasePresenter.class.getDeclaredField(cached);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Set-up for the other jobs' tests: imports the key for the chain through the Ethereum-style import-by-private-key route
     * and loads it as the app's wallet in place of the main screen the app opens (an import test follows that screen instead).
     */
    public static void importKey(String chain, String key, String password) throws Exception {
        Activity screen = open(ARouter.getInstance().build("/eth/importByPrivateKey").withString("blockchain", chain));
        ((EditText) screen.findViewById(R.id.import_privatekey_edit)).setText(key);
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Main");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText(password);
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText(password);
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        idle();
        AppHost.tap(screen.findViewById(R.id.import_wallet_btn));
        waitFor(() -> gateway().getActiveWallet() != null);
        AppDataManager.getInstance().loadData((RemoteDataSource) gateway());
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    public static Activity open(com.alibaba.android.arouter.facade.Postcard route) throws Exception {
        return AppHost.open(route);
    }

    /** Fills the transfer form once its balance and nonce are loaded, goes on to the confirm screen and confirms with the password. */
    public static void transfer(Activity form, String to, String amount, String password) throws Exception {
        ((EditText) form.findViewById(R.id.transfer_pasteaddress_edit)).setText(to);
        ((EditText) form.findViewById(R.id.transfer_money_edit)).setText(amount);
        waitFor(() -> filledOrAbsent(form, R.id.gas_nonce_edit) && filledOrAbsent(form, R.id.gas_price_edit)
                && !((TextView) form.findViewById(R.id.transfer_asseteth_tv)).getText().toString().matches("\\D*0(\\.0*)?\\D*"));
        String balance = ((TextView) form.findViewById(R.id.transfer_asseteth_tv)).getText().toString();
        if (balance.matches("\\D*0(\\.0*)?\\D*")) {
            throw new AssertionError("the form shows no balance: " + balance);
        }
        AppHost.tap(form.findViewById(R.id.transfer_next_btn));
        Activity confirm = follow("ConfirmTransferActivity");
        if (confirm == null) {
            throw new AssertionError("no confirm screen; toast: " + ShadowToast.getTextOfLatestToast());
        }
        AppHost.tap(confirm.findViewById(R.id.confirm_transfer_next_btn));
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet != null && sheet.findViewById(R.id.bottom_wallet_password_edit) != null) {
            ((EditText) sheet.findViewById(R.id.bottom_wallet_password_edit)).setText(password);
            AppHost.tap(sheet.findViewById(R.id.bottom_wallet_confirm_btn));
            return;
        }
        InputConfirmPopupView popup = (InputConfirmPopupView) views(confirm.getWindow().getDecorView()).stream()
                .filter(view -> view instanceof InputConfirmPopupView).findFirst().get();
        popup.getEditText().setText(password);
        AppHost.tap(views(popup).stream().filter(view -> view instanceof Button
                && confirm.getString(android.R.string.ok).contentEquals(((Button) view).getText())).findFirst().get());
    }

    private static boolean filledOrAbsent(Activity form, int id) {
        return form.findViewById(id) == null || ((EditText) form.findViewById(id)).length() > 0;
    }

    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                for (int k = 0; k < ((ViewGroup) all.get(i)).getChildCount(); k++) {
                    all.add(((ViewGroup) all.get(i)).getChildAt(k));
                }
            }
        }
        return all;
    }

    /** Waits for the app to start the activity with the given class name ending, and starts it. */
    public static Activity follow(String suffix) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().endsWith(suffix)) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                return Robolectric.buildActivity(type, next).setup().get();
            }
            if (next == null) {
                Thread.sleep(50);
            }
        }
        return null;
    }

    public static void idle() {
        AppHost.idle();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        AppHost.waitFor(done);
    }

    /** Pulls the asset page's record list down, as a person does to refresh it, and returns the text of the first row it shows (null when none shows). */
    public static String firstRecordShown(Activity detail) throws Exception {
        androidx.recyclerview.widget.RecyclerView records = detail.findViewById(R.id.assetdetail_rlv);
        ((com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout) detail.findViewById(R.id.assetdetail_srl)).autoRefresh();
        String[] shown = new String[1];
        waitFor(() -> {
            for (int i = 0; i < records.getChildCount(); i++) {
                View row = records.getChildAt(i);
                TextView money = row.findViewById(R.id.transaction_money_tv);
                if (row.isShown() && money != null && money.length() > 0) {
                    StringBuilder text = new StringBuilder();
                    for (View view : views(row)) {
                        if (view instanceof TextView && view.isShown()) {
                            text.append(((TextView) view).getText()).append('\n');
                        }
                    }
                    shown[0] = text.toString();
                    return true;
                }
            }
            return false;
        });
        return shown[0];
    }
}
