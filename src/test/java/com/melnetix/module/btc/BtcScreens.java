package com.melnetix.module.btc;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.standin.StandInServer;

import com.melnetix.module.main.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.function.BooleanSupplier;

import app.remote.api.RemoteDataSource;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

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

    /** Points the app at the stand-in's backend and BTC node, imports the mnemonic and credits its address with the satoshis. */
    static BtcWalletInfoBean fundedWallet(StandInServer server, long satoshis) throws Exception {
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        gateway().savePoint(new PointBean(null, server.btcNodeUrl(), "", "", "", "", "", 5, true, false, ""));
        gateway().refresh();
        importMnemonic(WORDS, "Savings");
        AppDataManager.getInstance().loadData((RemoteDataSource) gateway());
        server.btc().credit(wallet().getActiveAddress(), satoshis);
        return wallet();
    }

    /** Starts the home page and waits until it has stored the coin's price and balance; destroy it at the end (it polls the node). */
    static ActivityController<MainActivity> home() throws InterruptedException {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> new BigDecimal(coin().getLast()).signum() > 0 && new BigDecimal(coin().getBalance()).signum() > 0);
        return home;
    }

    /** The wallet's BTC coin as the app stores it (the home page prices it and keeps its balance). */
    static TokenMarketBean coin() {
        return gateway().findTokenMarketsByAddress(wallet().getId(), 6, "BTC").get(0);
    }

    /** Opens the transfer form on the stored coin, waits for its balance, and sends the amount to the receiver through it; returns the success screen or null. */
    static Activity transferFromForm(String balance, String receiver, String amount) throws Exception {
        Activity form = open(ARouter.getInstance().build("/btc/transfer").withParcelable("TOKENMARKETBEAN", coin()));
        TextView shown = form.findViewById(R.id.transfer_asseteth_tv);
        waitFor(() -> shown.getText().toString().contains(balance));
        return ChainScreens.transfer(form, R.id.transfer_money_edit, receiver, amount, PASSWORD);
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
