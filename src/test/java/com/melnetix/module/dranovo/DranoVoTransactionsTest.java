package com.melnetix.module.dranovo;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.dranovo.DranoVoTranRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.module.dranovo.activity.assets.DranoVoTransationDetailActivity;
import com.melnetix.standin.DranoVoNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import v.k.c.g.f.n.dranovo.DranoVoClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A sent DranoVo transfer is listed on the asset screen with its amount, and its row opens the detail showing that transaction. */
@RunWith(RobolectricTestRunner.class)
public class DranoVoTransactionsTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void sentTransferIsListed() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        DranoVoClient.setBaseUrl(server.apiBaseUrl());
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/dranovo/importByPrivateKey", KEY, "Strong-Pass-2026"));
        String from = ChainScreens.gateway().findWalletsByClass(DranoVoWalletInfoBean.class).get(0).getAddress();
        String to = DranoVoNode.address(ECKey.fromPrivate(Hex.decode("0000000000000000000000000000000000000000000000000000000000000007")).getPubKey());
        DranoVoNode node = server.dranovo();
        node.credit(from, "tokt", "10");
        TransactionExtra extra = new TransactionExtra();
        extra.setAlias("tokt");
        extra.setFrom(from);
        extra.setTo(to);
        extra.setValue("1.5");
        extra.setGasPrice("200000");
        ChainScreens.confirmWithPassword(ChainScreens.open(ARouter.getInstance().build("/dranovo/confirmTransfer")
                .withParcelable("TRANSFERINFO", extra)), "Strong-Pass-2026");
        ChainScreens.waitFor(() -> !node.getAccepted().isEmpty());
        TokenMarketBean tokt = new TokenMarketBean();
        tokt.setAlias("tokt");
        tokt.setBalance("8.498");
        tokt.setTotalMoney("0");

        Activity asset = ChainScreens.open(ARouter.getInstance().build("/dranovo/assetsDetail").withParcelable("TOKENMARKETBEAN", tokt));
        RecyclerView list = asset.findViewById(R.id.assetdetail_rlv);
        ChainScreens.waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        AppHost.idle();
        TextView money = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.transaction_money_tv);
            if (shown != null && shown.getText().length() > 0) {
                money = shown;
                AppHost.tap(list.getChildAt(i));
            }
        }
        assertTrue(AppHost.visibleText(asset), money != null && "-1.5000 tokt".contentEquals(money.getText()));
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        assertEquals("DranoVoTransationDetailActivity", detail.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        DranoVoTranRecord.RecordData record = detail.getParcelableExtra("TRANSATION");
        assertEquals(node.getAccepted().get(0).get("txhash").getAsString(), record.getTxhash());
        assertEquals(to, record.getAddress());
        Activity shown = Robolectric.buildActivity(DranoVoTransationDetailActivity.class, detail).setup().get();
        assertEquals("-1.5000", ((TextView) shown.findViewById(R.id.transdetail_balance_tv)).getText().toString());
        assertEquals(record.getTxhash(), ((TextView) shown.findViewById(R.id.transdetail_txhash_tv)).getText().toString());
        StandInServer.stop();
    }
}
