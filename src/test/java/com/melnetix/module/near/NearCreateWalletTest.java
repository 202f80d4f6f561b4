package com.melnetix.module.near;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.Near;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.widgets.session.WalletSession;

import org.bitcoinj.core.Base58;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.bouncycastle.util.encoders.Hex;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;

import static org.junit.Assert.assertEquals;

/**
 * Creating a NEAR wallet through /near/createWallet (name, password, terms, save warning, backup)
 * stores it under the implicit account: the hex ed25519 public key of the key its password opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NearCreateWalletTest {

    @Test
    public void createdWalletIsStoredUnderItsImplicitAccount() throws Exception {
        AppHost.registerRoutes();
        ARouter.getInstance().build("/near/createWallet").withString("blockchain", "near").navigation(RuntimeEnvironment.getApplication());
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Near main");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.create_wallet_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        for (int i = 0; i < 300 && gateway.findWalletsByClass(NearWalletInfoBean.class).isEmpty(); i++) {
            EventBus.getDefault().post(new WalletSession(55));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        List<NearWalletInfoBean> stored = gateway.findWalletsByClass(NearWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("Near main", stored.get(0).getWalletName());

        AtomicReference<KeypairsBean> opened = new AtomicReference<>();
        new Near(RuntimeEnvironment.getApplication()).verifyPassword(JsParams.buildWalletParams("Strong-Pass-2026", stored.get(0)),
                new ZalraLixKeypairCallBack() {
                    @Override
                    public void errorException(ApiException e) {
                    }

                    @Override
                    public void keypairCallBack(KeypairsBean bean) {
                        opened.set(bean);
                    }
                });
        for (int i = 0; i < 200 && opened.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        byte[] publicKey = new byte[32];
        Ed25519.generatePublicKey(Base58.decode(opened.get().getPrivateKey()), 0, publicKey, 0);
        assertEquals(Hex.toHexString(publicKey), stored.get(0).getAddress());
    }
}
