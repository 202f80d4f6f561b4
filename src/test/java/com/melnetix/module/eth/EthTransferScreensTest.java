package com.melnetix.module.eth;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Two ETH transfers through the transfer and confirm screens with the wallet password: the node
 * applies both, and the asset page lists each once, as sent just now and not failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EthTransferScreensTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transfersAreAppliedAndListedOnceEach() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.usePoint(0, server.ethNodeUrl());
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.eth().fund(Credentials.create(KEY).getAddress(), new BigInteger("2000000000000000000"));
            EthScreens.importKey("ETH", KEY, "Strong-Pass-2026");
            EthWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(EthWalletInfoBean.class).get(0);
            TokenMarketBean eth = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1).get(0);

            for (String amount : new String[]{"0.5", "0.25"}) {
                EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/eth/transfer").withParcelable("TOKENMARKETBEAN", eth)),
                        to, amount, "Strong-Pass-2026");
                assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), EthScreens.follow("TransferSuccessActivity"));
            }
            assertEquals(new BigInteger("750000000000000000"), server.eth().getBalance(to));

            Activity asset = EthScreens.open(ARouter.getInstance().build("/eth/assetsDetail").withParcelable("TOKENMARKETBEAN", eth));
            RecyclerView list = asset.findViewById(R.id.assetdetail_rlv);
            List<String> rows = new ArrayList<>();
            EthScreens.waitFor(() -> rows(list, rows).size() == 2 && !rows.get(0).contains(asset.getString(R.string.wait_to_processing)));
            assertEquals(2, rows.size());
            for (String row : rows) {
                assertEquals(row, 0, row.indexOf(asset.getString(R.string.just_now)));
                assertEquals(row, -1, row.indexOf(asset.getString(R.string.transfer_status_fail)));
                assertEquals(row, -1, row.indexOf(asset.getString(R.string.wait_to_processing)));
            }
        } finally {
            StandInServer.stop();
        }
    }

    @Test
    public void loneDotInTheCustomGasFieldsKeepsTheForm() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.usePoint(0, server.ethNodeUrl());
            EthScreens.importKey("ETH", KEY, "Strong-Pass-2026");
            EthWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(EthWalletInfoBean.class).get(0);
            TokenMarketBean eth = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1).get(0);
            Activity form = EthScreens.open(ARouter.getInstance().build("/eth/transfer").withParcelable("TOKENMARKETBEAN", eth));
            EditText price = form.findViewById(R.id.gas_price_edit);
            EthScreens.waitFor(() -> price.length() > 0);
            String fee = ((TextView) form.findViewById(R.id.gas_show_tv)).getText().toString();

            price.setText(".");
            ((EditText) form.findViewById(R.id.gas_limit_edit)).setText("-");
            EthScreens.idle();
            assertFalse(form.isFinishing());
            assertEquals(fee, ((TextView) form.findViewById(R.id.gas_show_tv)).getText().toString());

            // Next with the price still "." is refused with the gas price message.
            ((EditText) form.findViewById(R.id.transfer_pasteaddress_edit)).setText("0x" + Keys.getAddress(Keys.createEcKeyPair()));
            ((EditText) form.findViewById(R.id.transfer_money_edit)).setText("0.1");
            EthScreens.waitFor(() -> ((EditText) form.findViewById(R.id.gas_limit_edit)).getText().toString().matches("\\d+")
                    && ((EditText) form.findViewById(R.id.gas_nonce_edit)).length() > 0);
            price.setText(".");
            AppHost.tap(form.findViewById(R.id.transfer_next_btn));
            assertEquals(form.getString(R.string.gas_price_is_null), ShadowToast.getTextOfLatestToast());
        } finally {
            StandInServer.stop();
        }
    }

    /** The time and status of each transaction row the list shows. */
    private static List<String> rows(RecyclerView list, List<String> rows) {
        rows.clear();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView time = row.findViewById(R.id.transaction_time_tv);
            if (time != null && row.isShown()) {
                rows.add(time.getText() + " " + ((TextView) row.findViewById(R.id.transaction_status_tv)).getText());
            }
        }
        return rows;
    }
}
