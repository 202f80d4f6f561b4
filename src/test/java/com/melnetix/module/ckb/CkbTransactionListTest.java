package com.melnetix.module.ckb;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.plugins.Ckb;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;

import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import ckb.config.CkbConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The CKB asset detail lists, from the explorer setting, a transfer the stand-in node accepted from the wallet, and its detail shows the fee. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CkbTransactionListTest {

    @Test
    public void assetDetailListsTheSentTransfer() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            System.setProperty("melnetix.node.ckbexplorer", server.ckbExplorerUrl());
            AppHost.gateway().savePoint(new PointBean(null, server.ckbNodeUrl(), "", "", "", "", "", 27, true, false, ""));
            ChainScreens.importPrivateKey(ARouter.getInstance().build("/nervos/importByPrivateKey").withString("blockchain", "nervos"),
                    CkbImportByPrivateKeyTest.keyOf(CkbImportByMnemonicTest.MNEMONIC), "Strong-Pass-2026");
            AppHost.waitFor(() -> !AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class).isEmpty());
            CkbWalletInfoBean wallet = AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class).get(0);
            String fromArgs = CkbImportByMnemonicTest.lockArgs(CkbImportByMnemonicTest.MNEMONIC);
            server.ckb().fund(fromArgs, new BigInteger("30000000000"));
            String to = Ckb.addressFromPrivateKey(new ECKey().getPrivateKeyAsHex(), CkbConfig.network);
            TransactionExtra extra = new TransactionExtra();
            extra.setFrom(wallet.getAddress());
            extra.setTo(to);
            extra.setValue("100");
            extra.setGasLimit("100000");
            extra.setGasPrice("1");
            Ckb ckb = new Ckb(RuntimeEnvironment.getApplication());
            ckb.transfer(JsParams.buildExtraParams("Strong-Pass-2026", server.ckbNodeUrl(), wallet.getKeystore(), extra), new ZalraLixTranferCallBack() {
                @Override
                public void transferCallBack(String hash) {
                }

                @Override
                public void errorException(ApiException e) {
                }
            });
            AppHost.waitFor(() -> !server.ckb().transactions().isEmpty());
            BigInteger fee = new BigInteger("30000000000").subtract(new BigInteger("10000000000")).subtract(server.ckb().capacity(fromArgs));

            TokenMarketBean token = ckb.getTokenMarkets(wallet.getId()).get(0);
            token.setAddress("");
            Activity detail = AppHost.open(ARouter.getInstance().build("/nervos/assetsDetail").withParcelable("TOKENMARKETBEAN", token));
            AppHost.waitFor(() -> AppHost.visibleText(detail).contains(to));
            String shown = AppHost.visibleText(detail);
            assertTrue(shown, shown.contains(to + "\nJust now\nTransfer\nCost money 100.0000 CKB"));

            // Opened from the list, the detail shows as fee what the inputs hold beyond the outputs.
            AppHost.tapRow(detail.findViewById(R.id.assetdetail_rlv), 0);
            Activity transaction = AppHost.followNext(detail);
            assertTrue("no transaction detail", transaction != null);
            TextView gasCost = transaction.findViewById(R.id.transdetail_gascost_tv);
            assertEquals(fee.toString(), gasCost.getText().toString());
        } finally {
            System.clearProperty("melnetix.node.ckbexplorer");
            StandInServer.stop();
        }
    }
}
