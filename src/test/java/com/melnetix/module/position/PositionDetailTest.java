package com.melnetix.module.position;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.position.RankDataBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** A ranked user's position detail shows the income of the holdings the backend reports: balance times the day's price gain, in base-coin units. */
@RunWith(RobolectricTestRunner.class)
public class PositionDetailTest {

    @Test
    public void incomeOfTheDayIsShown() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.backend().contest().holding("8", "Bob", "BTC", "2", "110", "10");
        RankDataBean.ListBean ranked = new Gson().fromJson("{\"ID\":\"8\",\"nickName\":\"Bob\",\"money\":\"220\",\"percentChange\":\"10\"}",
                RankDataBean.ListBean.class);

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/position/positionDetail").withParcelable("RANKDATA", ranked).withInt("TYPE", 0));
        Field field = screen.getClass().getDeclaredField("totalIncomeTv");
        field.setAccessible(true);
        TextView income = (TextView) field.get(screen);
        ChainScreens.waitFor(() -> income.getText().length() > 0);

        assertEquals("+0.20", income.getText().toString());
        StandInServer.stop();
    }

    @Test
    public void holdingWithoutPriceAddsNoIncome() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.backend().contest().holding("9", "Bob", "BTC", "2", "110", "10");
        server.backend().contest().holding("9", "Bob", "NEW", "5", null, "10");
        RankDataBean.ListBean ranked = new Gson().fromJson("{\"ID\":\"9\",\"nickName\":\"Bob\",\"money\":\"220\",\"percentChange\":\"10\"}",
                RankDataBean.ListBean.class);

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/position/positionDetail").withParcelable("RANKDATA", ranked).withInt("TYPE", 0));
        Field field = screen.getClass().getDeclaredField("totalIncomeTv");
        field.setAccessible(true);
        TextView income = (TextView) field.get(screen);
        ChainScreens.waitFor(() -> income.getText().length() > 0);

        assertEquals("+0.20", income.getText().toString());
        StandInServer.stop();
    }
}
