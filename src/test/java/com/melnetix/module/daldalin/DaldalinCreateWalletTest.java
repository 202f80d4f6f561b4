package com.melnetix.module.daldalin;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eth.EthScreens;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Wallet;
import org.web3j.crypto.WalletFile;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Creating a DaldaLin wallet (the Ethereum-style create route for "daldalin", then the backup step) stores it under the address its own keystore opens to. */
@RunWith(RobolectricTestRunner.class)
public class DaldalinCreateWalletTest {

    @Test
    public void createdWalletIsStoredUnderItsKeysAddress() throws Exception {
        Activity screen = EthScreens.open(ARouter.getInstance().build("/eth/createWallet").withString("blockchain", "daldalin"));
        ((EditText) screen.findViewById(R.id.set_walletName_edit)).setText("Dal savings");
        ((EditText) screen.findViewById(R.id.set_wallet_password_edit)).setText("Strong-Pass-2026");
        ((EditText) screen.findViewById(R.id.set_wallet_password_again_edit)).setText("Strong-Pass-2026");
        ((CheckBox) screen.findViewById(R.id.service_checkbox)).setChecked(true);
        EthScreens.waitFor(() -> screen.findViewById(R.id.create_wallet_btn).isEnabled());
        AppHost.tap(screen.findViewById(R.id.create_wallet_btn));
        EthScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The mnemonic backup screen confirms with this event once the words are checked.
        EthScreens.waitFor(() -> {
            EventBus.getDefault().post(new WalletSession(55));
            return !EthScreens.gateway().findWalletsByClass(DaldalinWalletInfoBean.class).isEmpty();
        });

        List<DaldalinWalletInfoBean> stored = EthScreens.gateway().findWalletsByClass(DaldalinWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("Dal savings", stored.get(0).getWalletName());
        WalletFile keystore = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(stored.get(0).getKeystore(), WalletFile.class);
        assertEquals("0x" + Keys.getAddress(Wallet.decrypt("Strong-Pass-2026", keystore).getPublicKey()), stored.get(0).getAddress().toLowerCase());
    }
}
