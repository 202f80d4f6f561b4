package com.melnetix.module.eos;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Staking CPU and NET on the resources screen, confirmed with the wallet password, is applied by the node. */
@RunWith(RobolectricTestRunner.class)
public class EosCpuNetStakeTest {

    @Test
    public void stakeIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        EosTransferTest.storeAccount(server);
        AppHost.registerRoutes();
        ARouter.getInstance().build("/eos/cpuNet").navigation(RuntimeEnvironment.getApplication());
        Activity screen = AppHost.followNext(Robolectric.setupActivity(Activity.class));
        EosTransferTest.idleUntil(() -> AppHost.visibleText(screen).contains("12.5"));
        ((EditText) screen.findViewById(R.id.eos_cpu_account_edit)).setText("1");
        ((EditText) screen.findViewById(R.id.eos_net_account_edit)).setText("0.5");
        AppHost.tap(screen.findViewById(R.id.eos_next_btn));
        InputConfirmPopupView[] popup = new InputConfirmPopupView[1];
        EosTransferTest.idleUntil(() -> (popup[0] = find(screen.getWindow().getDecorView(), InputConfirmPopupView.class)) != null);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), popup[0]);
        popup[0].getEditText().setText(EosTransferTest.PASSWORD);
        AppHost.tap(find(popup[0], Button.class, screen.getString(android.R.string.ok)));
        EosNode.Account account = server.eos().getAccount("standinuser1");
        EosTransferTest.idleUntil(() -> "2.0000".equals(account.cpuWeight));
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "2.0000", account.cpuWeight);
        assertEquals("1.5000", account.netWeight);
        assertEquals(Long.valueOf(110000L), account.balances.get("eosio.token EOS"));
    }

    private static <T extends View> T find(View view, Class<T> type, String... text) {
        if (type.isInstance(view) && (text.length == 0 || text[0].contentEquals(((Button) view).getText()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
