package com.melnetix.module.eth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

/**
 * Importing into Ethereum from a wallet of another chain of the same family: the screen's
 * BaseQuickAdapter list shows one row per chain that holds such wallets, with their count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EthImportByOtherChainTest {

    @Test
    public void listsTheChainsHoldingWalletsToImport() throws Exception {
        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        for (String name : new String[]{"Trading", "Spare"}) {
            BscWalletInfoBean wallet = new BscWalletInfoBean();
            wallet.setWalletName(name);
            wallet.setAddress(name.equals("Spare") ? "0x2b5ad5c4795c026514f8317c7a215e218dccd6cf" : "0x7e5f4552091a69125d5dfcb7b8c2659029395bdf");
            assertTrue(gateway.saveWallet(wallet));
        }
        AppHost.registerRoutes();
        ARouter.getInstance().build("/eth/importByOtherChain").withString("blockchain", "ETH").navigation(RuntimeEnvironment.getApplication());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
        for (int i = 0; i < 100 && ((RecyclerView) screen.findViewById(R.id.other_chain_rlv)).getAdapter() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        RecyclerView list = screen.findViewById(R.id.other_chain_rlv);
        assertEquals(1, list.getAdapter().getItemCount());
        AppHost.idle();
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(0);
        assertNotNull("the row is not shown", shown);
        String row = ((TextView) shown.itemView.findViewById(R.id.cross_title_tv)).getText() + " "
                + ((TextView) shown.itemView.findViewById(R.id.cross_content_tv)).getText();
        assertTrue(row, row.contains("2"));
    }
}
