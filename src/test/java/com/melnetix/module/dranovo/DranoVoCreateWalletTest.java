package com.melnetix.module.dranovo;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.standin.DranoVoNode;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicHierarchy;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A created DranoVo wallet, once its mnemonic backup is confirmed, is stored under the address of that mnemonic's m/44'/118'/0'/0/0 key. */
@RunWith(RobolectricTestRunner.class)
public class DranoVoCreateWalletTest {

    @Test
    public void createdWalletIsStoredUnderItsMnemonicsKey() throws Exception {
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/dranovo/createWallet"));
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Drano new");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        ChainScreens.waitFor(() -> screen.findViewById(R.id.create_wallet_btn).isEnabled());
        AppHost.tap(screen.findViewById(R.id.create_wallet_btn));
        ChainScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        ChainScreens.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent backup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String mnemonic = backup.getStringExtra("MN");
        EventBus.getDefault().post(new WalletSession(55));
        ChainScreens.waitFor(() -> !ChainScreens.gateway().findWalletsByClass(DranoVoWalletInfoBean.class).isEmpty());

        List<DranoVoWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(DranoVoWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("Drano new", stored.get(0).getWalletName());
        DeterministicHierarchy tree = new DeterministicHierarchy(HDKeyDerivation.createMasterPrivateKey(
                MnemonicCode.toSeed(Arrays.asList(mnemonic.split(" ")), "")));
        byte[] pub = tree.get(Arrays.asList(new ChildNumber(44, true), new ChildNumber(118, true), new ChildNumber(0, true),
                new ChildNumber(0, false), new ChildNumber(0, false)), true, true).getPubKey();
        assertEquals(DranoVoNode.address(pub), stored.get(0).getAddress());
    }
}
