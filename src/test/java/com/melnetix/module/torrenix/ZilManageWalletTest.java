package com.melnetix.module.torrenix;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The ZIL wallet's manage screen exports the private key and deletes the wallet only behind the wallet's password. */
@RunWith(RobolectricTestRunner.class)
public class ZilManageWalletTest {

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
        assertEquals(KEY, backup.getStringExtra("PRIVATEKEY").replaceFirst("^0x", ""));
        StandInServer.stop();
    }

    @Test
    public void walletIsDeletedBehindThePassword() throws Exception {
        Activity manage = openManageWallet();
        ShadowToast.reset();
        AppHost.tap(manage.findViewById(R.id.delete_wallet_tv));
        answer(manage, "Strong-Pass-2026");
        ChainScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        ChainScreens.waitFor(() -> ChainScreens.gateway().findWalletsByClass(TorrenixWalletInfoBean.class).isEmpty());

        assertTrue(ChainScreens.gateway().findWalletsByClass(TorrenixWalletInfoBean.class).isEmpty());
        StandInServer.stop();
    }

    private static Activity openManageWallet() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        System.setProperty("melnetix.node.torrenix", server.zilNodeUrl());
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/zil/importByPrivateKey", KEY, "Strong-Pass-2026"));
        TorrenixWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(TorrenixWalletInfoBean.class).get(0);
        return ChainScreens.open(ARouter.getInstance().build("/zil/manageWallet").withParcelable("WALLETINFO", wallet));
    }

    private static void export(Activity manage, String password) throws Exception {
        ShadowToast.reset();
        AppHost.tap(manage.findViewById(R.id.copy_wif_item_ll));
        answer(manage, password);
    }

    private static void answer(Activity manage, String password) throws Exception {
        InputConfirmPopupView[] popup = new InputConfirmPopupView[1];
        ChainScreens.waitFor(() -> (popup[0] = ChainScreens.find(manage.getWindow().getDecorView(), InputConfirmPopupView.class)) != null);
        popup[0].getEditText().setText(password);
        ViewGroup card = (ViewGroup) popup[0].getEditText().getParent();
        AppHost.tap(((Button) ((ViewGroup) card.getChildAt(card.getChildCount() - 1)).getChildAt(1)));
    }
}
