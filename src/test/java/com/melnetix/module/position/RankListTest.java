package com.melnetix.module.position;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.position.RankDataBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The rank list shows the contest's day ranking from the backend, largest position first, with the money in units of the base coin. */
@RunWith(RobolectricTestRunner.class)
public class RankListTest {

    @Test
    public void dayRankingIsShownInOrder() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.backend().contest().rank("24h", 7, "Alice", "50000", "2.5");
        server.backend().contest().rank("24h", 8, "Bob", "120000", "-1.2");

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/position/rankList"));
        RecyclerView list = screen.findViewById(R.id.ranklist_rlv);
        ChainScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals("Bob", ((RankDataBean.ListBean) rows.get(0)).getNickName());
        assertEquals(0, new BigDecimal("1200").compareTo(new BigDecimal(((RankDataBean.ListBean) rows.get(0)).getMoney())));
        assertEquals("Alice", ((RankDataBean.ListBean) rows.get(1)).getNickName());
        StandInServer.stop();
    }
}
