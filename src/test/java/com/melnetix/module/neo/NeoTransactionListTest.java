package com.melnetix.module.neo;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.R;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.neoutils.api.NeoAPI;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.main.ui.activity.MainActivity;
import com.melnetix.standin.NeoNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.util.function.IntSupplier;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The NEO home page syncs the wallet's history from the explorer setting, and the NEO asset detail lists a transfer to the wallet that the stand-in node accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NeoTransactionListTest {

    private static final String WIF = ECKey.fromPrivate(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16))
            .getPrivateKeyAsWiF(MainNetParams.get());
    private static final String SENDER_WIF = ECKey.fromPrivate(new BigInteger("1f1d3f7a3b1f2c0e5d6c7b8a99aabbccddeeff00112233445566778899aabbcc", 16))
            .getPrivateKeyAsWiF(MainNetParams.get());

    @Test
    public void assetDetailListsTheReceivedTransfer() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            String address = importedAddress(server);
            neoutils.Wallet sender = neoutils.Neoutils.generateFromWIF(SENDER_WIF);
            NeoNode neo = server.backend().neo();
            neo.credit(sender.getAddress(), NeoNode.NEO, 5_00000000L);
            new NeoAPI(server.neoNodeUrl()).sendNativeAssetTransaction(sender, NeoAPI.Asset.NEO, 3, address, null, result -> Unit.INSTANCE);
            ChainScreens.waitFor(() -> neo.balanceOf(address, NeoNode.NEO) > 0);

            ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
            ChainScreens.waitFor(() -> !ChainScreens.gateway().findNeoTransactionsPage(address, NeoNode.NEO, 0, 10).isEmpty());
            TokenMarketBean token = new TokenMarketBean();
            token.setSymbol("NEO");
            token.setAlias("NEO");
            token.setType(2);
            token.setAddress(NeoNode.NEO);
            token.setBalance("3");
            Activity detail = ChainScreens.open(ARouter.getInstance().build("/neo/assetsDetail").withParcelable("TOKENMARKETBEAN", token));
            String shown = AppHost.visibleText(detail);
            String from = sender.getAddress();
            assertTrue(shown, shown.contains(from.substring(0, 6) + "..." + from.substring(from.length() - 6) + "\nJust now\nCollection\nCollect money 3.0000 NEO"));
            mainScreen.pause().stop().destroy();
        } finally {
            System.clearProperty("melnetix.node.neoscan");
            StandInServer.stop();
        }
    }

    @Test
    public void loadMoreAfterARefreshShowsTheSecondPageAgain() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            String address = importedAddress(server);
            neoutils.Wallet sender = neoutils.Neoutils.generateFromWIF(SENDER_WIF);
            NeoNode neo = server.backend().neo();
            neo.credit(sender.getAddress(), NeoNode.NEO, 15_00000000L);
            for (long i = 1; i <= 15; i++) {
                long received = i * 1_00000000L;
                new NeoAPI(server.neoNodeUrl()).sendNativeAssetTransaction(sender, NeoAPI.Asset.NEO, 1, address, null, result -> Unit.INSTANCE);
                ChainScreens.waitFor(() -> neo.balanceOf(address, NeoNode.NEO) == received);
            }
            ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
            ChainScreens.waitFor(() -> ChainScreens.gateway().findNeoTransactionsPage(address, NeoNode.NEO, 1, 10).size() == 5);
            TokenMarketBean token = new TokenMarketBean();
            token.setAlias("NEO");
            token.setAddress(NeoNode.NEO);
            token.setBalance("15");
            Activity detail = ChainScreens.open(ARouter.getInstance().build("/neo/assetsDetail").withParcelable("TOKENMARKETBEAN", token));
            RecyclerView list = detail.findViewById(R.id.assetdetail_rlv);
            SmartRefreshLayout pull = detail.findViewById(R.id.assetdetail_srl);
            IntSupplier shown = () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
            ChainScreens.waitFor(() -> !pull.isRefreshing() && shown.getAsInt() == 10);
            AppHost.tapRow(list, list.getAdapter().getItemCount() - 1);
            ChainScreens.waitFor(() -> !pull.isLoading() && shown.getAsInt() == 15);
            // Pulled down, the list shows the first page again; its footer ("load more") then brings the second page back.
            pull.autoRefresh();
            ChainScreens.waitFor(() -> !pull.isRefreshing() && shown.getAsInt() == 10);
            AppHost.tapRow(list, list.getAdapter().getItemCount() - 1);
            ChainScreens.waitFor(() -> !pull.isLoading() && shown.getAsInt() == 15);
            assertEquals(15, shown.getAsInt());
            mainScreen.pause().stop().destroy();
        } finally {
            System.clearProperty("melnetix.node.neoscan");
            StandInServer.stop();
        }
    }

    /** Points the app at the stand-in's NEO node and explorer, imports the wallet by its key and returns its address. */
    private static String importedAddress(StandInServer server) throws Exception {
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        System.setProperty("melnetix.node.neoscan", server.neoscanUrl());
        ChainScreens.gateway().savePoint(new PointBean(null, server.neoNodeUrl(), "", "", "", "", "", 1, true, false, ""));
        ChainScreens.gateway().refresh();
        ChainScreens.importPrivateKey("/neo/importWallet", WIF, "Strong-Pass-2026");
        return ChainScreens.gateway().findWalletsByClass(NeoWalletInfoBean.class).get(0).getAddress();
    }
}
