package com.melnetix.module.iris;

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
import com.melnetix.module.common.data.db.model.iris.IrisWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.BigInteger;

import iris.api.ApiService;

import static org.junit.Assert.assertEquals;

/**
 * The IRIS transfer form shows the uiris balance the node holds, refuses an amount that with the
 * fee exceeds it, and carries a valid transfer to the confirm screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IrisTransferTest {

    @Test
    public void formShowsNodeBalanceAndPassesTransferToConfirm() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            ApiService.setBaseUrl(server.cosmosNodeUrl("iris"));
            String from = WKey.getDpAddress("iaa", new ECKey().getPublicKeyAsHex());
            String to = WKey.getDpAddress("iaa", new ECKey().getPublicKeyAsHex());
            server.cosmos("iris").fund(from, "uiris", new BigInteger("5000000"));
            IrisWalletInfoBean wallet = new IrisWalletInfoBean();
            wallet.setWalletName("Iris main");
            wallet.setAddress(from);
            AppHost.gateway().saveWallet(wallet);
            AppHost.gateway().setActiveWallet(new ActiveWallet(14, from));
            TokenMarketBean iris = new TokenMarketBean();
            iris.setSymbol("IRIS");
            iris.setAlias("IRIS");
            iris.setDecimals(6);
            iris.setBalance("0");

            Activity form = AppHost.open(ARouter.getInstance().build("/iris/transfer").withParcelable("TOKENMARKETBEAN", iris));
            TextView asset = form.findViewById(R.id.eos_transfer_asset_tv);
            String shown = String.format(form.getString(R.string.current_asset), "5", "IRIS");
            AppHost.waitFor(() -> shown.equals(asset.getText().toString()));
            assertEquals(shown, asset.getText().toString());
            ((EditText) form.findViewById(R.id.eos_transfer_account_edit)).setText(to);
            form.findViewById(R.id.eos_transfer_account_edit).requestFocus();
            form.findViewById(R.id.eos_transfer_money_edit).requestFocus();
            ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("4.99");
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            AppHost.idle();
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());

            ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("1.25");
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            AppHost.idle();
            Activity confirm = AppHost.followNext(form);
            TransactionExtra extra = confirm.getIntent().getParcelableExtra("TRANSFERINFO");
            assertEquals(from, extra.getFrom());
            assertEquals(to, extra.getTo());
            assertEquals(0, new BigDecimal("1.25").compareTo(new BigDecimal(((TextView) confirm.findViewById(R.id.confirm_transfer_balance_tv)).getText().toString())));
        } finally {
            StandInServer.stop();
        }
    }
}
