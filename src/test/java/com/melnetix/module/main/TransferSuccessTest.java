package com.melnetix.module.main;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigDecimal;
import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** After a sent transfer the success screen shows the amount and recipient, and the node's confirmation once it is mined. */
@RunWith(RobolectricTestRunner.class)
public class TransferSuccessTest {

    private static final String KEY = "8f2a55949038a9610f50fb23b5883af3b4ecb3c3bb792cbcefbd1542c692be63";

    @Test
    public void successScreenFollowsTheSentTransfer() throws Exception {
        AppHost.resetClickDebounce();
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
        server.eth().fund(Credentials.create(KEY).getAddress(), new BigInteger("2000000000000000000"));
        EthScreens.importKey("ETH", KEY, "Strong-Pass-2026");
        AppHost.loadActiveWallet();
        EthWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(EthWalletInfoBean.class).get(0);
        TokenMarketBean eth = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1).get(0);

        EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/eth/transfer").withParcelable("TOKENMARKETBEAN", eth)),
                to, "0.5", "Strong-Pass-2026");
        Activity success = EthScreens.follow("TransferSuccessActivity");
        assertNotNull(success);
        assertEquals(0, new BigDecimal("-0.5").compareTo(new BigDecimal(text(success, R.id.transfer_success_balance_tv))));
        assertEquals(to, text(success, R.id.transfer_success_toaddress_tv).toLowerCase());
        AppHost.waitFor(() -> !text(success, R.id.transfer_success_status_tv).equals(success.getString(R.string.waiting_for_blockchain_confirm)));
        String status = text(success, R.id.transfer_success_status_tv);
        assertTrue(status, status.equals(success.getString(R.string.transfer_status_success))
                || status.startsWith(success.getString(R.string.confirm_packaging_schedule).replace("%1$s", "")));
    }

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
