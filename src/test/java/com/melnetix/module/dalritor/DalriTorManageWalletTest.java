package com.melnetix.module.dalritor;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.standin.StandInServer;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The DalriTor wallet's manage screen exports the private key (Base64 of its bytes) only behind the wallet's password. */
@RunWith(RobolectricTestRunner.class)
public class DalriTorManageWalletTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void privateKeyIsExportedBehindThePassword() throws Exception {
        Activity manage = openManageWallet();
        export(manage, "Wrong-Pass-2026");
        ChainScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(manage.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        export(manage, "Strong-Pass-2026");
        ChainScreens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent backup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Base64.getEncoder().encodeToString(Hex.decode(KEY)), backup.getStringExtra("PRIVATEKEY"));
        StandInServer.stop();
    }

    private static Activity openManageWallet() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        ChainScreens.gateway().savePoint(new PointBean(null, server.dalritorNodeUrl(), "", "", "", "", "", 24, true, false, ""));
        assertEquals("MainActivity", ChainScreens.importPrivateKey(ARouter.getInstance().build("/dalritor/importByPrivateKey").withString("blockchain", "dalritor"), KEY, "Strong-Pass-2026"));
        DalriTorWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(DalriTorWalletInfoBean.class).get(0);
        return ChainScreens.open(ARouter.getInstance().build("/dalritor/manageWallet").withParcelable("WALLETINFO", wallet));
    }

    private static void export(Activity manage, String password) throws Exception {
        ShadowToast.reset();
        AppHost.tap(manage.findViewById(R.id.copy_privatekey_item_ll));
        InputConfirmPopupView[] popup = new InputConfirmPopupView[1];
        ChainScreens.waitFor(() -> (popup[0] = ChainScreens.find(manage.getWindow().getDecorView(), InputConfirmPopupView.class)) != null);
        popup[0].getEditText().setText(password);
        ViewGroup card = (ViewGroup) popup[0].getEditText().getParent();
        AppHost.tap(((Button) ((ViewGroup) card.getChildAt(card.getChildCount() - 1)).getChildAt(1)));
    }
}
