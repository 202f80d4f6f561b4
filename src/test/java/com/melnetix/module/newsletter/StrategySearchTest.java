package com.melnetix.module.newsletter;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.account.Screens;
import com.melnetix.module.main.WalletScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** A keyword searched on /strategy/strategySearch lists the stand-in's strategy articles with that word; one opens its page in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class StrategySearchTest {

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    @Test
    public void keywordListsMatchingStrategiesAndOpensOne() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        Activity search = Screens.open(ARouter.getInstance().build("/strategy/strategySearch"));
        EditText keyword = search.findViewById(R.id.searchEditText);
        keyword.setText("swap");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = search.findViewById(R.id.strategy_list_rlv);
        BaseQuickAdapter<?, ?> strategies = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Screens.waitFor(() -> !strategies.getData().isEmpty());
        assertEquals(1, strategies.getData().size());

        WalletScreens.tapRow(list, 0);
        Screens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("https://doc.wallet.example/strategy/swap",
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("URL"));
    }
}
