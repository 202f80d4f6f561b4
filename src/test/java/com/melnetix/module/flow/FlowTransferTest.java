package com.melnetix.module.flow;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.configs.plugins.Flow;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;

/**
 * A Flow wallet's asset screen shows the balance its account holds on the node, and a transfer
 * through the form, confirm and password screens is signed with the account key and applied by
 * the node; a wrong password sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowTransferTest {

    @Test
    public void balanceShownAndTransferApplied() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            AppHost.gateway().savePoint(new PointBean(null, server.flowNodeUrl(), "", "", "", "", "", 42, true, false, ""));
            // a new node point: the client cached by an earlier test is dropped, as the node setting screen does
            java.lang.reflect.Field client = BasePresenter.class.getDeclaredField("flowAccessApi");
            client.setAccessible(true);
            client.set(null, null);
            ECKey key = new ECKey();
            String from = server.flow().createAccount(publicKey(key), "ECDSA_secp256k1", "SHA3_256", new BigInteger("1000000000"));
            String to = server.flow().createAccount(publicKey(new ECKey()), "ECDSA_secp256k1", "SHA3_256", BigInteger.ZERO);
            Activity importer = AppHost.open(ARouter.getInstance().build("/flow/flowImportByPrivateKey").withString("NEAR_ACCOUNTNAME", from));
            ((EditText) importer.findViewById(R.id.import_privatekey_edit)).setText(key.getPrivateKeyAsHex());
            ((EditText) importer.findViewById(R.id.set_walletName_edit)).setText("Flow main");
            ((EditText) importer.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
            ((EditText) importer.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
            ((CheckBox) importer.findViewById(R.id.service_checkbox)).setChecked(true);
            AppHost.idle();
            AppHost.tap(importer.findViewById(R.id.import_wallet_btn));
            AppHost.waitFor(() -> !AppHost.gateway().findWalletsByClass(FlowWalletInfoBean.class).isEmpty());
            AppDataManager.getInstance().loadData((RemoteDataSource) AppHost.gateway());
            TokenMarketBean token = new Flow(RuntimeEnvironment.getApplication())
                    .getTokenMarkets(AppHost.gateway().findWalletsByClass(FlowWalletInfoBean.class).get(0).getId()).get(0);
            token.setBalance("0");

            Activity detail = AppHost.open(ARouter.getInstance().build("/flow/assetsDetail").withParcelable("TOKENMARKETBEAN", token));
            TextView shown = detail.findViewById(R.id.assetdetail_number_tv);
            AppHost.waitFor(() -> new BigDecimal(shown.getText().toString()).compareTo(BigDecimal.TEN) == 0);
            assertEquals(0, new BigDecimal(shown.getText().toString()).compareTo(BigDecimal.TEN));

            token.setBalance("10");
            Activity form = AppHost.open(ARouter.getInstance().build("/flow/transfer").withParcelable("TOKENMARKETBEAN", token));
            ((EditText) form.findViewById(R.id.eos_transfer_account_edit)).setText("0x" + to);
            ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("2.5");
            AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
            AppHost.idle();
            Activity confirm = AppHost.followNext(form);
            ChainScreens.confirmWithPassword(confirm, "wrong-pass-2026");
            AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(confirm.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
            assertEquals(BigInteger.ZERO, server.flow().balance(to));

            Thread.sleep(2100);
            ChainScreens.confirmWithPassword(confirm, "Strong-Pass-2026");
            AppHost.waitFor(() -> server.flow().balance(to).signum() > 0);
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000"), server.flow().balance(to));
            assertEquals(new BigInteger("750000000"), server.flow().balance(from));
        } finally {
            StandInServer.stop();
        }
    }

    private static String publicKey(ECKey key) {
        return Hex.toHexString(Arrays.copyOfRange(key.decompress().getPubKey(), 1, 65));
    }
}
