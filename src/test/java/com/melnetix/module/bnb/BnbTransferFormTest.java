package com.melnetix.module.bnb;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import dradador.Presenter;

import static org.junit.Assert.assertEquals;

/**
 * The BNB transfer form shows the free BNB balance and the send fee the node holds, refuses an
 * amount that with the fee exceeds the balance, and carries a valid transfer to the confirm screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BnbTransferFormTest {

    @Test
    public void formShowsNodeBalanceAndFee() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            Presenter.setBaseUrl(server.bnbNodeUrl());
            String from = WKey.getDpAddress("bnb", new ECKey().getPublicKeyAsHex());
            String to = WKey.getDpAddress("bnb", new ECKey().getPublicKeyAsHex());
            server.bnb().fund(from, "BNB", new BigDecimal("2.5"));
            BnbWalletInfoBean wallet = new BnbWalletInfoBean();
            wallet.setWalletName("Bnb main");
            wallet.setAddress(from);
            AppHost.gateway().saveWallet(wallet);
            AppHost.gateway().setActiveWallet(new ActiveWallet(13, from));
            TokenMarketBean bnb = new TokenMarketBean();
            bnb.setSymbol("BNB");
            bnb.setAlias("BNB");
            bnb.setDecimals(8);
            bnb.setBalance("0");

            Activity form = AppHost.open(ARouter.getInstance().build("/bnb/transfer").withParcelable("TOKENMARKETBEAN", bnb));
            TextView asset = form.findViewById(R.id.eos_transfer_asset_tv);
            String shown = String.format(form.getString(R.string.current_asset), "2.50000000", "BNB");
            AppHost.waitFor(() -> shown.equals(asset.getText().toString()));
            assertEquals(shown, asset.getText().toString());
            String fee = String.format(form.getString(R.string.module_fee_cost), "0.00037500", "BNB");
            AppHost.waitFor(() -> fee.equals(((TextView) form.findViewById(R.id.soltarix_fee_tv)).getText().toString()));
            assertEquals(fee, ((TextView) form.findViewById(R.id.soltarix_fee_tv)).getText().toString());

            ((EditText) form.findViewById(R.id.eos_transfer_account_edit)).setText(to);
            form.findViewById(R.id.eos_transfer_account_edit).requestFocus();
            form.findViewById(R.id.eos_transfer_money_edit).requestFocus();
            ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("2.4999");
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            AppHost.idle();
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());

            ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("1.2");
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            AppHost.idle();
            Activity confirm = AppHost.followNext(form);
            TransactionExtra extra = confirm.getIntent().getParcelableExtra("TRANSFERINFO");
            assertEquals(from, extra.getFrom());
            assertEquals(to, extra.getTo());
            assertEquals("1.2", extra.getValue());
        } finally {
            StandInServer.stop();
        }
    }
}
