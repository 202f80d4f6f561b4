package com.melnetix.module.eos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;

import app.eos.api.EosDataSource;
import app.eos.api.EosManager;
import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** An EOS transfer entered on the form, confirmed with the wallet password, is signed and applied by the node. */
@RunWith(RobolectricTestRunner.class)
public class EosTransferTest {

    /** WIF of the key of the node's seeded account standinuser1 (12.5000 EOS). */
    static final String WIF = ECKey.fromPrivate(new BigInteger("b497c86886cc76fa2da357c7679f6ec3fe95de48bad55a7f869de672367d907a", 16), false)
            .getPrivateKeyAsWiF(MainNetParams.get());
    static final String PASSWORD = "Strong-Pass-2026";

    /** Points the app at the stand-in and stores standinuser1 as the active EOS wallet, as an import does. */
    static WalletApi storeAccount(StandInServer server) {
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        PointBean point = new PointBean();
        point.setType(2);
        point.setUrl(server.eosNodeUrl());
        gateway.savePoint(point);
        gateway.refresh();
        String publicKey = server.eos().getAccount("standinuser1").ownerKeys.get(0);
        EosDataSource data = EosManager.getInstance().getDataSource();
        EosAccountBean account = data.createEosAccount("standinuser1", publicKey, null);
        gateway.saveWallet(account);
        gateway.saveTokenMarket(data.getTokenMarket(account.getId()));
        gateway.saveEosKeys(data.fetchEosKeys("standinuser1", PASSWORD, WIF, publicKey, null).toBlocking().first());
        gateway.setActiveWallet(new ActiveWallet(2, "standinuser1"));
        return gateway;
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void transferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        sendFromForm(server, PASSWORD);
        EosNode.Account receiver = server.eos().getAccount("standinuser2");
        idleUntil(() -> receiver.balances.get("eosio.token EOS") == 55000L);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), Long.valueOf(55000L), receiver.balances.get("eosio.token EOS"));
        assertEquals(Long.valueOf(100000L), server.eos().getAccount("standinuser1").balances.get("eosio.token EOS"));
    }

    /** Deleting the one digit before the point of an amount leaves "0." in the field, and the amount types on from there. */
    @Test
    public void amountKeepsOnePointWhenItsLeadingDigitIsDeleted() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = storeAccount(server);
        AppHost.registerRoutes();
        TokenMarketBean eos = EosManager.getInstance().getDataSource().getTokenMarket(gateway.findWalletsByClass(EosAccountBean.class).get(0).getId());
        ARouter.getInstance().build("/eos/transfer").withParcelable("TOKENMARKETBEAN", eos).navigation(RuntimeEnvironment.getApplication());
        Activity form = AppHost.followNext(Robolectric.setupActivity(Activity.class));
        EditText amount = form.findViewById(R.id.eos_transfer_money_edit);
        amount.setText("2.");
        amount.getText().delete(0, 1);
        amount.getText().append("5");
        assertEquals("0.5", amount.getText().toString());
    }

    /** Sends 2.5 EOS from standinuser1 to standinuser2 through the form and confirm screens, with the given password. */
    static void sendFromForm(StandInServer server, String walletPassword) throws Exception {
        WalletApi gateway = storeAccount(server);
        AppHost.registerRoutes();
        TokenMarketBean eos = EosManager.getInstance().getDataSource().getTokenMarket(gateway.findWalletsByClass(EosAccountBean.class).get(0).getId());
        ARouter.getInstance().build("/eos/transfer").withParcelable("TOKENMARKETBEAN", eos).navigation(RuntimeEnvironment.getApplication());
        Activity form = AppHost.followNext(Robolectric.setupActivity(Activity.class));
        ((EditText) form.findViewById(R.id.eos_transfer_account_edit)).setText("standinuser2");
        ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("2.5");
        Activity[] confirm = new Activity[1];
        idleUntil(() -> {
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            return (confirm[0] = AppHost.followNext(form)) != null;
        });
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), confirm[0]);
        AppHost.tap(confirm[0].findViewById(R.id.confirm_transfer_next_btn));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_wallet_password_edit) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), password);
        ((EditText) password.findViewById(R.id.bottom_wallet_password_edit)).setText(walletPassword);
        AppHost.tap(password.findViewById(R.id.bottom_wallet_confirm_btn));
    }
}
