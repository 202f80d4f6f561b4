package com.melnetix.module.terra;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.Terra;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import terra.api.RetrofitService;

import static org.junit.Assert.assertEquals;

/**
 * A Terra stablecoin transfer through the Terra form (with its tax), confirm and password screens
 * is signed with the wallet's key and applied by the node, which charges the tax to the sender;
 * a wrong password signs nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TerraTransferTest {

    @Test
    public void taxedTransferIsApplied() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            RetrofitService.setBaseUrl(server.terraNodeUrl());
            ECKey key = new ECKey();
            Terra plugin = new Terra(RuntimeEnvironment.getApplication());
            AtomicReference<Object> made = new AtomicReference<>();
            plugin.importPrivateKey(JsParams.buildPrivateKeyParams("Strong-Pass-2026", key.getPrivateKeyAsHex()), new ZalraLixKeypairCallBack() {
                @Override
                public void errorException(ApiException e) {
                    made.set(e);
                }

                @Override
                public void keypairCallBack(KeypairsBean bean) {
                    made.set(bean);
                }
            });
            AppHost.waitFor(() -> made.get() != null);
            BaseWalletAbstract wallet = plugin.createWallet("Terra main", (KeypairsBean) made.get()).toBlocking().first();
            AppHost.gateway().saveWallet(wallet);
            AppHost.gateway().setActiveWallet(new ActiveWallet(39, wallet.getAddress()));
            AppDataManager.getInstance().loadData((RemoteDataSource) AppHost.gateway());
            String to = server.terra().addressOf(new ECKey().getPubKey());
            server.terra().fund(wallet.getAddress(), "uusd", new BigInteger("50000000"));
            server.terra().fund(wallet.getAddress(), "uluna", new BigInteger("5000000"));
            TokenMarketBean ust = new TokenMarketBean();
            ust.setSymbol("uusd");
            ust.setAlias("UST");
            ust.setDecimals(6);
            ust.setBalance("50");

            Activity form = AppHost.open(ARouter.getInstance().build("/terra/transfer").withParcelable("TOKENMARKETBEAN", ust));
            AppHost.idle();
            ((EditText) form.findViewById(R.id.eos_transfer_account_edit)).setText(to);
            form.findViewById(R.id.eos_transfer_account_edit).requestFocus();
            form.findViewById(R.id.eos_transfer_money_edit).requestFocus();
            String tax = String.format(form.getString(R.string.tax_gas), "0.010000", "UST");
            TextView taxShown = form.findViewById(R.id.eos_transfer_tax_tv);
            AppHost.waitFor(() -> {
                ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("10");
                return tax.equals(taxShown.getText().toString());
            });
            assertEquals(tax, taxShown.getText().toString());
            // The checked address edited to invalid text (field still focused) is refused rather
            // than sent to the address checked before.
            EditText address = form.findViewById(R.id.eos_transfer_account_edit);
            address.requestFocus();
            address.setText(to.substring(0, 43));
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            assertEquals(null, AppHost.followNext(form));
            assertEquals(String.format(form.getString(R.string.please_enter_the_correct_module_address), "LUNC"), ShadowToast.getTextOfLatestToast());
            address.setText(to);
            form.findViewById(R.id.eos_transfer_money_edit).requestFocus();
            AppHost.resetClickDebounce();
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            AppHost.idle();
            Activity confirm = AppHost.followNext(form);
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "TerraConfirmTransferActivity", confirm == null ? null : confirm.getClass().getSimpleName());
            ShadowToast.reset();
            ChainScreens.confirmWithPassword(confirm, "wrong-pass-2026");
            AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(0, server.terra().transactions().size());
            Thread.sleep(2100);
            ChainScreens.confirmWithPassword(confirm, "Strong-Pass-2026");
            AppHost.waitFor(() -> server.terra().balance(to, "uusd").signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("10000000"), server.terra().balance(to, "uusd"));
            assertEquals(new BigInteger("39990000"), server.terra().balance(wallet.getAddress(), "uusd"));
        } finally {
            StandInServer.stop();
        }
    }
}
