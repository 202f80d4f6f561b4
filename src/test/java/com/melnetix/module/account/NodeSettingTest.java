package com.melnetix.module.account;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;
import v.wallet.module.account.R;

import static org.junit.Assert.assertEquals;

/** The node chosen for Ethereum on /account/setPoint is stored as the checked point and is the one used after a restart. */
@RunWith(RobolectricTestRunner.class)
public class NodeSettingTest {

    @Test
    public void chosenNodeIsKeptAfterRestart() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        AppHost.registerRoutes();
        RemoteDataSource gateway = (RemoteDataSource) ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        String first = server.ethNodeUrl();
        String second = server.ethNodeUrl() + "?node=2";
        gateway.savePoint(new PointBean(null, first, "", "", "", "", "", 0, true, false, ""));
        gateway.savePoint(new PointBean(null, second, "", "", "", "", "", 0, false, false, ""));
        AppDataManager.getInstance().loadData(gateway);

        Activity screen = Screens.open(ARouter.getInstance().build("/account/setPoint").withInt("POINT_TYPE", 1));
        RecyclerView list = screen.findViewById(R.id.setpoint_rlv);
        Screens.waitFor(() -> !"0".equals(gateway.findPointsByType(0).get(1).getBlockCount()));
        AppHost.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Screens.idle();
        AppHost.tap(screen.findViewById(R.id.toolbar_action_tv));
        Screens.idle();
        assertEquals("MainActivity", AppHost.followNext(screen).getClass().getSimpleName());

        AppDataManager.getInstance().loadData(gateway);
        assertEquals(second, gateway.findPointByIndex(0).getUrl());
        StandInServer.stop();
    }
}
