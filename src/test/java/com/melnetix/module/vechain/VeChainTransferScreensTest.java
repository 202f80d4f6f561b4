package com.melnetix.module.vechain;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.vechain.VeChainWalletInfoBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Keys;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import app.extras.IntentKeys;
import app.remote.api.RemoteDataSource;

import static org.junit.Assert.assertEquals;

/**
 * A VET transfer from the asset page, through the /vechain transfer list, transfer and confirm
 * screens, is signed by the app, applied by the VeChain node (which takes its fee in VTHO) and shown
 * on the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VeChainTransferScreensTest {

    /** The key of the seed's funded VeChain account 0x8b13c0efa0776374727a22a3847be88117a0b156. */
    private static final String KEY = "b497c86886cc76fa2da357c7679f6ec3fe95de48bad55a7f869de672367d907a";

    @Test
    public void transferIsAppliedByTheNode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.usePoint(19, server.veChainNodeUrl());
            ((RemoteDataSource) EthScreens.gateway()).refresh();
            String from = "0x8b13c0efa0776374727a22a3847be88117a0b156";
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            EthScreens.importKey("VECHAIN", KEY, "Strong-Pass-2026");
            VeChainWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(VeChainWalletInfoBean.class).get(0);
            List<TokenMarketBean> tokens = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 20);

            Activity detail = EthScreens.open(ARouter.getInstance().build("/vechain/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", tokens.get(0)).withParcelable(IntentKeys.PARAMS_VTHO_TOKEN, tokens.get(1)));
            AppHost.tap(detail.findViewById(R.id.tranfer_btn));
            AppHost.tap(EthScreens.follow("VeChainTransferListActivity").findViewById(R.id.tranfer_wallet_ll));
            EthScreens.transfer(EthScreens.follow("VeChainTransferActivity"), to, "3", "Strong-Pass-2026");
            Activity success = EthScreens.follow("TransferSuccessActivity");
            EthScreens.waitFor(() -> server.vechain().getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("3000000000000000000"), server.vechain().getBalance(to));
            assertEquals(new BigInteger("997000000000000000000"), server.vechain().getBalance(from));
            assertEquals(0, new BigDecimal("-3").compareTo(new BigDecimal(((TextView) success.findViewById(R.id.transfer_success_balance_tv)).getText().toString())));
            assertEquals(to, ((TextView) success.findViewById(R.id.transfer_success_toaddress_tv)).getText().toString().toLowerCase());
        } finally {
            StandInServer.stop();
        }
    }
}
