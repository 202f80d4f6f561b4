package com.melnetix.module.main;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A custom token's contract fills its name, symbol and decimals from the node; once added, the wallet's asset list holds it with its balance, counted in the total. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AssetCustomTokenTest {

    private static final String DAI = "0x6b175474e89094c44da98b954eedeac495271d0f";

    @After
    public void reset() throws Exception {
        WalletScreens.reset();
    }

    @Test
    public void customTokenIsAddedAndShownWithItsBalance() throws Exception {
        StandInServer server = WalletScreens.startServer();
        BaseWalletAbstract wallet = WalletScreens.storeEthWallet("Savings", true);
        server.eth().fundToken(DAI, wallet.getAddress(), new BigInteger("2500000000000000000"));

        Activity add = AppHost.open(ARouter.getInstance().build("/main/addCustomToken"));
        ((EditText) add.findViewById(R.id.add_token_contract_edit)).setText(DAI);
        AppHost.waitFor(() -> add.findViewById(R.id.add_token_btn).isEnabled()
                && ((EditText) add.findViewById(R.id.add_token_decimal_edit)).length() > 0);
        assertEquals("Dai Stablecoin", ((EditText) add.findViewById(R.id.add_token_name_edit)).getText().toString());
        assertEquals("DAI", ((EditText) add.findViewById(R.id.add_token_symbol_edit)).getText().toString());
        assertEquals("18", ((EditText) add.findViewById(R.id.add_token_decimal_edit)).getText().toString());
        AppHost.tap(add.findViewById(R.id.add_token_btn));
        AppHost.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
        assertEquals(1, AppHost.gateway().findTokenMarketsByAddress(wallet.getId(), 1, "DAI").size());

        Activity main = WalletScreens.startApp();
        RecyclerView assets = main.findViewById(R.id.wallet_lsit_rlv);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) assets.getAdapter();
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("2.50"));
        TokenMarketBean dai = (TokenMarketBean) rows.getData().get(1);
        assertEquals("DAI", dai.getSymbol());
        assertEquals(0, new BigDecimal("2.5").compareTo(new BigDecimal(dai.getBalance())));
        assertTrue(AppHost.visibleText(main), AppHost.visibleText(main).contains("2.50"));
    }
}
