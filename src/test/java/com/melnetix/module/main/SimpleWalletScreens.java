package com.melnetix.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.main.ui.activity.simplewallet.SchemeActivity;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.params.MainNetParams;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;

import app.eos.api.EosDataSource;
import app.eos.api.EosManager;
import app.remote.api.RemoteDataSource;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

/** The steps the SimpleWallet-protocol tests share: the node's account standinuser1 stored as the EOS wallet, a link opened from outside, the password given. */
final class SimpleWalletScreens {

    static final String PASSWORD = "Strong-Pass-2026";

    private SimpleWalletScreens() {
    }

    /** Points the app at the stand-in's EOS node and stores standinuser1 (12.5000 EOS) as the active wallet, as an import does. */
    static void storeEosAccount(StandInServer server) throws Exception {
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        WalletApi gateway = AppHost.gateway();
        PointBean point = new PointBean();
        point.setType(2);
        point.setUrl(server.eosNodeUrl());
        gateway.savePoint(point);
        gateway.refresh();
        String wif = ECKey.fromPrivate(new BigInteger("b497c86886cc76fa2da357c7679f6ec3fe95de48bad55a7f869de672367d907a", 16), false)
                .getPrivateKeyAsWiF(MainNetParams.get());
        String publicKey = server.eos().getAccount("standinuser1").ownerKeys.get(0);
        EosDataSource data = EosManager.getInstance().getDataSource();
        EosAccountBean account = data.createEosAccount("standinuser1", publicKey, null);
        gateway.saveWallet(account);
        gateway.saveTokenMarket(data.getTokenMarket(account.getId()));
        gateway.saveEosKeys(data.fetchEosKeys("standinuser1", PASSWORD, wif, publicKey, null).toBlocking().first());
        gateway.setActiveWallet(new ActiveWallet(2, "standinuser1"));
        AppDataManager.getInstance().loadData((RemoteDataSource) gateway);
        AppHost.registerRoutes();
    }

    /** Opens a simplewallet:// link as the system would and follows the screens the app opens until the named one. */
    static Activity openLink(String param, String screenName) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("simplewallet://eos.io?param=" + Uri.encode(param)));
        Activity screen = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        for (int i = 0; i < 4 && !screen.getClass().getSimpleName().equals(screenName); i++) {
            Activity from = screen;
            Activity[] next = new Activity[1];
            AppHost.waitFor(() -> (next[0] = AppHost.followNext(from)) != null);
            screen = next[0];
        }
        return screen;
    }

    /** Waits for the wallet password sheet and confirms it with the password. */
    static void enterPassword() throws InterruptedException {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_wallet_password_edit) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.bottom_wallet_password_edit)).setText(PASSWORD);
        AppHost.tap(password.findViewById(R.id.bottom_wallet_confirm_btn));
    }
}
