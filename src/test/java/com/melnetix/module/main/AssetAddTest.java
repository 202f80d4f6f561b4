package com.melnetix.module.main;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The add-assets screen lists the chain's tokens not yet held; adding one stores it and hands the new list back; a search finds tokens by name. */
@RunWith(RobolectricTestRunner.class)
public class AssetAddTest {

    @After
    public void reset() throws Exception {
        WalletScreens.reset();
    }

    @Test
    public void listedTokenIsAddedAndSearchFindsTokens() throws Exception {
        WalletScreens.startServer();
        BaseWalletAbstract wallet = WalletScreens.storeEthWallet("Savings", true);
        ArrayList<TokenMarketBean> held = new ArrayList<>(AppHost.gateway().findTokenMarketsByPosition(wallet.getId(), 1));
        Activity add = AppHost.open(ARouter.getInstance().build("/main/addAssets").withParcelableArrayList("ADDEDASSETS_REQUESTCODE", held));
        RecyclerView offered = add.findViewById(R.id.addassets_choose_rlv);
        BaseQuickAdapter<?, ?> choices = (BaseQuickAdapter<?, ?>) offered.getAdapter();
        AppHost.waitFor(() -> choices.getData().size() == 2);
        assertEquals("USDT DAI", symbols(choices.getData()));

        WalletScreens.tapRow(offered, 1);
        AppHost.tap(offered.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addassets_add_img_iv));
        assertEquals("USDT", symbols(choices.getData()));
        assertEquals(1, AppHost.gateway().findTokenMarketsByAddress(wallet.getId(), 1, "DAI").size());
        add.onBackPressed();
        assertEquals("ETH DAI", symbols(Shadows.shadowOf(add).getResultIntent().getParcelableArrayListExtra("ADDEDASSETS_RESULTCODE")));

        Activity search = AppHost.open(ARouter.getInstance().build("/main/searchToken")
                .withParcelableArrayList("ADDTOKENLIST", new ArrayList<>(AppHost.gateway().findTokenMarketsByPosition(wallet.getId(), 1)))
                .withParcelableArrayList("NOADDTOKENLIST", new ArrayList<TokenMarketBean>()));
        ((EditText) search.findViewById(R.id.searchEditText)).setText("tether");
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.searchcontact_rlv)).getAdapter();
        AppHost.waitFor(() -> !found.getData().isEmpty());
        assertEquals("USDT", ((TokenMarketBean) found.getData().get(0)).getSymbol());
        assertEquals("one match and the row to propose a new token", 2, found.getData().size());
    }

    @Test
    public void searchWithNoHeldTokenFindsAndAddsTokens() throws Exception {
        WalletScreens.startServer();
        BaseWalletAbstract wallet = WalletScreens.storeEthWallet("Savings", true);
        Activity search = AppHost.open(ARouter.getInstance().build("/main/searchToken")
                .withParcelableArrayList("ADDTOKENLIST", new ArrayList<TokenMarketBean>())
                .withParcelableArrayList("NOADDTOKENLIST", new ArrayList<TokenMarketBean>()));
        ((EditText) search.findViewById(R.id.searchEditText)).setText("tether");
        RecyclerView list = search.findViewById(R.id.searchcontact_rlv);
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) list.getAdapter();
        AppHost.waitFor(() -> !found.getData().isEmpty());
        assertFalse("no results for a wallet that holds no token", found.getData().isEmpty());
        assertEquals("USDT", ((TokenMarketBean) found.getData().get(0)).getSymbol());

        AppHost.idle();
        AppHost.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addassets_add_img_iv));
        assertEquals(wallet.getId(), ((TokenMarketBean) found.getData().get(0)).getTmId());
        String stored = symbols(AppHost.gateway().findTokenMarketsByPosition(wallet.getId(), 1));
        assertTrue(stored, stored.contains("USDT"));
    }

    private static String symbols(List<?> tokens) {
        StringBuilder out = new StringBuilder();
        for (Object token : tokens) {
            out.append(out.length() == 0 ? "" : " ").append(((TokenMarketBean) token).getSymbol());
        }
        return out.toString();
    }
}
