package com.melnetix.module.eos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A key added to the active permission on the permission screens, confirmed with the password, is set by the node's updateauth. */
@RunWith(RobolectricTestRunner.class)
public class EosPermissionTest {

    @Test
    public void keyAddedToActivePermission() throws Exception {
        StandInServer server = StandInServer.start();
        EosAccountBean wallet = EosTransferTest.storeAccount(server).findWalletsByClass(EosAccountBean.class).get(0);
        EosNode.Account account = server.eos().getAccount("standinuser1");
        List<String> owner = new ArrayList<>(account.ownerKeys);
        String added = EosFamilyScreens.publicKey(new ECKey());
        Activity manage = AppHost.open(ARouter.getInstance().build("/eos/managePermission").withParcelable("WALLETINFO", wallet));
        List<View> updates = new ArrayList<>();
        AppHost.waitFor(() -> byId(manage.getWindow().getDecorView(), R.id.update_permission_tv, updates).size() >= 2);
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), updates.size() >= 2);
        AppHost.tap(updates.get(1));
        Activity update = AppHost.followNext(manage);
        AppHost.idle();
        AppHost.tap(update.findViewById(R.id.add_key_permission_tv));
        ShadowActivity host = Shadows.shadowOf(update);
        Intent request = host.getNextStartedActivity();
        Activity addKey = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
        ((EditText) addKey.findViewById(R.id.input_key_edit)).setText(added);
        ((EditText) addKey.findViewById(R.id.set_key_weight_edit)).setText("1");
        AppHost.idle();
        AppHost.tap(addKey.findViewById(R.id.add_key_btn));
        AppHost.waitFor(() -> Shadows.shadowOf(addKey).getResultIntent() != null);
        host.receiveResult(request, Shadows.shadowOf(addKey).getResultCode(), Shadows.shadowOf(addKey).getResultIntent());
        AppHost.idle();
        AppHost.tap(update.findViewById(R.id.submit_btn));
        EosFamilyScreens.answerPassword(update, EosTransferTest.PASSWORD);
        AppHost.waitFor(() -> account.activeKeys.contains(added));
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), account.activeKeys.contains(added));
        assertEquals(owner, account.ownerKeys);
    }

    private static List<View> byId(View view, int id, List<View> found) {
        if (view.getId() == id && !found.contains(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            byId(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }
}
