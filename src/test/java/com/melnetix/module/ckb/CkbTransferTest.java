package com.melnetix.module.ckb;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.configs.plugins.Ckb;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.utils.ckb.transaction.LockUtils;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;
import ckb.config.CkbConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A CKB transfer form shows the capacity the indexer holds for the wallet's lock; sent through
 * confirm and password it spends the wallet's cells in a transaction the node verifies and
 * applies (a wrong password sends nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class CkbTransferTest {

    @Test
    public void transferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            String fromArgs = CkbImportByMnemonicTest.lockArgs(CkbImportByMnemonicTest.MNEMONIC);
            server.ckb().fund(fromArgs, new BigInteger("30000000000"));
            String to = Ckb.addressFromPrivateKey(new ECKey().getPrivateKeyAsHex(), CkbConfig.network);
            Activity confirm = confirmTransfer(server, to, 300);
            ChainScreens.confirmWithPassword(confirm, "wrong-pass-2026");
            AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertTrue(server.ckb().transactions().isEmpty());

            Thread.sleep(2100);
            String receiverArgs = LockUtils.generateLockScriptWithAddress(to).args;
            ChainScreens.confirmWithPassword(confirm, "Strong-Pass-2026");
            AppHost.waitFor(() -> server.ckb().capacity(receiverArgs).signum() > 0);
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("10000000000"), server.ckb().capacity(receiverArgs));
            BigInteger left = server.ckb().capacity(fromArgs);
            assertTrue(left.toString(), left.compareTo(new BigInteger("20000000000")) <= 0 && left.compareTo(new BigInteger("19900000000")) > 0);
        } finally {
            StandInServer.stop();
        }
    }

    @Test
    public void transferFromMoreCellsThanOneIndexerPageIsApplied() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            String fromArgs = CkbImportByMnemonicTest.lockArgs(CkbImportByMnemonicTest.MNEMONIC);
            for (int i = 0; i < 25; i++) {
                server.ckb().fund(fromArgs, new BigInteger("10000000000"));
            }
            String to = Ckb.addressFromPrivateKey(new ECKey().getPrivateKeyAsHex(), CkbConfig.network);
            String receiverArgs = LockUtils.generateLockScriptWithAddress(to).args;
            ChainScreens.confirmWithPassword(confirmTransfer(server, to, 2500), "Strong-Pass-2026");
            AppHost.waitFor(() -> server.ckb().capacity(receiverArgs).signum() > 0);
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("10000000000"), server.ckb().capacity(receiverArgs));
            BigInteger left = server.ckb().capacity(fromArgs);
            assertTrue(left.toString(), left.compareTo(new BigInteger("240000000000")) <= 0 && left.compareTo(new BigInteger("239900000000")) > 0);
        } finally {
            StandInServer.stop();
        }
    }

    /** Imports the wallet and opens the confirm screen of a 100 CKB transfer once the form shows the indexer's capacity. */
    private static Activity confirmTransfer(StandInServer server, String to, int capacity) throws Exception {
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        AppHost.gateway().savePoint(new PointBean(null, server.ckbNodeUrl(), "", "", "", "", "", 27, true, false, ""));
        CkbImportByMnemonicTest.importByMnemonic();
        AppDataManager.getInstance().loadData((RemoteDataSource) AppHost.gateway());
        TokenMarketBean token = new Ckb(RuntimeEnvironment.getApplication())
                .getTokenMarkets(AppHost.gateway().findWalletsByClass(CkbWalletInfoBean.class).get(0).getId()).get(0);
        token.setAddress("");
        token.setBalance("299.5");

        Activity form = AppHost.open(ARouter.getInstance().build("/nervos/transfer").withParcelable("TOKENMARKETBEAN", token));
        TextView asset = form.findViewById(R.id.transfer_asseteth_tv);
        AppHost.waitFor(() -> shownAmount(asset).compareTo(new BigDecimal(capacity)) == 0);
        assertEquals(asset.getText().toString(), 0, shownAmount(asset).compareTo(new BigDecimal(capacity)));
        ((EditText) form.findViewById(R.id.transfer_pasteaddress_edit)).setText(to);
        ((EditText) form.findViewById(R.id.transfer_money_edit)).setText("100");
        AppHost.tap(form.findViewById(R.id.transfer_next_btn));
        AppHost.idle();
        Activity confirm = AppHost.followNext(form);
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), confirm != null);
        return confirm;
    }

    private static BigDecimal shownAmount(TextView asset) {
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("[0-9]+(\\.[0-9]+)?").matcher(asset.getText().toString().replace(",", ""));
        return number.find() ? new BigDecimal(number.group()) : BigDecimal.ZERO;
    }
}
