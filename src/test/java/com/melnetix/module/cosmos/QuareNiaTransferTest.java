package com.melnetix.module.cosmos;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.QuareNia;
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
import quarenia.service.BaseApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A CET transfer through the QuareNia form, confirm and password screens is signed as a bankx/MsgSend
 * with the wallet's key and applied by the node; an address edited into invalid text and a wrong password sign nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class QuareNiaTransferTest {

    @Test
    public void transferIsApplied() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            BaseApiService.setBaseUrl(server.quareniaNodeUrl());
            QuareNia plugin = new QuareNia(RuntimeEnvironment.getApplication());
            AtomicReference<KeypairsBean> made = new AtomicReference<>();
            plugin.importPrivateKey(JsParams.buildPrivateKeyParams("Strong-Pass-2026", new ECKey().getPrivateKeyAsHex()), new ZalraLixKeypairCallBack() {
                @Override
                public void errorException(ApiException e) {
                }

                @Override
                public void keypairCallBack(KeypairsBean bean) {
                    made.set(bean);
                }
            });
            AppHost.waitFor(() -> made.get() != null);
            BaseWalletAbstract wallet = plugin.createWallet("CET main", made.get()).toBlocking().first();
            AppHost.gateway().saveWallet(wallet);
            AppHost.gateway().setActiveWallet(new ActiveWallet(ActiveWallet.QUARENIA_WALLET, wallet.getAddress()));
            AppDataManager.getInstance().loadData((RemoteDataSource) AppHost.gateway());
            server.quarenia().fund(wallet.getAddress(), "cet", new BigInteger("5000000000"));
            String to = "quarenia1qy352euf40x77qfrg4ncn27dauqjx3t8q7mz";
            TokenMarketBean cet = new TokenMarketBean();
            cet.setSymbol("cet");
            cet.setAlias("CET");
            cet.setDecimals(8);
            cet.setBalance("50");

            Activity form = AppHost.open(ARouter.getInstance().build("/quarenia/transfer").withParcelable("TOKENMARKETBEAN", cet));
            AppHost.idle();
            AppHost.waitFor(() -> ((TextView) form.findViewById(R.id.eos_transfer_asset_tv)).getText().toString().contains("50"));
            ((EditText) form.findViewById(R.id.eos_transfer_account_edit)).setText(to);
            View address = form.findViewById(R.id.eos_transfer_account_edit);
            address.getOnFocusChangeListener().onFocusChange(address, false);
            ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("12.5");
            // An address edited into invalid text is refused, though the field has not lost focus.
            ((EditText) address).setText(to.substring(0, 20));
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            assertNull(AppHost.followNext(form));
            ((EditText) address).setText(to);
            address.getOnFocusChangeListener().onFocusChange(address, false);
            AppHost.idle();
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            AppHost.idle();
            Activity confirm = AppHost.followNext(form);
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "QuareNiaConfirmTransferActivity", confirm == null ? null : confirm.getClass().getSimpleName());
            ShadowToast.reset();
            ChainScreens.confirmWithPassword(confirm, "wrong-pass-2026");
            AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(0, server.quarenia().transactions().size());
            Thread.sleep(2100);
            ChainScreens.confirmWithPassword(confirm, "Strong-Pass-2026");
            AppHost.waitFor(() -> server.quarenia().balance(to, "cet").signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("1250000000"), server.quarenia().balance(to, "cet"));
        } finally {
            StandInServer.stop();
        }
    }
}
