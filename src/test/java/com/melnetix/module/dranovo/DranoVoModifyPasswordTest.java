package com.melnetix.module.dranovo;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.DranoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The DranoVo manage screen's password change re-encrypts the stored key: the new password opens it, the old one is refused. */
@RunWith(RobolectricTestRunner.class)
public class DranoVoModifyPasswordTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void newPasswordOpensTheStoredKey() throws Exception {
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/dranovo/importByPrivateKey", KEY, "Strong-Pass-2026"));
        Activity manage = ChainScreens.open(ARouter.getInstance().build("/dranovo/manageWallet").withParcelable("WALLETINFO", stored()));
        AppHost.tap(manage.findViewById(R.id.walletpassword_item_ll));
        Activity modify = AppHost.followNext(manage);
        ((EditText) modify.findViewById(R.id.old_walletpassword_edit)).setText("Strong-Pass-2026");
        ((EditText) modify.findViewById(R.id.new_walletpassword_edit)).setText("Newer-Pass-2027");
        ((EditText) modify.findViewById(R.id.new_wallet_password_again_edit)).setText("Newer-Pass-2027");
        ChainScreens.waitFor(() -> modify.findViewById(R.id.modify_done_btn).isEnabled());
        AppHost.tap(modify.findViewById(R.id.modify_done_btn));
        ChainScreens.waitFor(() -> Shadows.shadowOf(modify).getResultIntent() != null);

        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), Shadows.shadowOf(modify).getResultIntent());
        assertEquals(KEY, unlock("Newer-Pass-2027").toLowerCase());
        assertNull(unlock("Strong-Pass-2026"));
    }

    private static DranoVoWalletInfoBean stored() {
        return ChainScreens.gateway().findWalletsByClass(DranoVoWalletInfoBean.class).get(0);
    }

    /** The key the chain's own plugin opens with the password, or null when it refuses the password. */
    private static String unlock(String password) throws Exception {
        KeypairsBean keypairs = ChainScreens.openKeypair(new DranoVo(RuntimeEnvironment.getApplication()), stored(), password);
        return keypairs == null ? null : keypairs.getPrivateKey();
    }
}
