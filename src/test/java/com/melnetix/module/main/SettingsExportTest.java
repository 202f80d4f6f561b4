package com.melnetix.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.math5.MathWalletKeystoreUtil;
import com.melnetix.module.common.bean.math5.WalletKeystore;
import com.melnetix.module.common.utils.codec.bytes.ByteStringCodec;
import com.melnetix.module.common.utils.helper.AesUtil;
import com.melnetix.module.eth.EthScreens;

import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.web3j.crypto.Keys;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Export to the other wallet app: a wallet picked with its password is handed to the installed
 * app in a migrate link; without a picked wallet nothing is handed over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsExportTest {

    @Test
    public void pickedWalletIsHandedToTheOtherApp() throws Exception {
        AppHost.resetClickDebounce();
        String key = org.web3j.utils.Numeric.toHexStringNoPrefixZeroPadded(Keys.createEcKeyPair().getPrivateKey(), 64);
        EthScreens.importKey("ETH", key, "Strong-Pass-2026");
        AppHost.loadActiveWallet();
        String address = AppDataManager.getInstance().getWallet().getAddress();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.targetapp";
        other.versionCode = 30;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);

        Activity export = AppHost.open(ARouter.getInstance().build("/main/ExportToM5ListActivity"));
        AppHost.idle();
        AppHost.tap(export.findViewById(R.id.confirm_btn));
        AppHost.idle();
        assertNull(handedOver());

        View row = find(export.getWindow().getDecorView(), address);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        AppHost.tap(row);
        AppHost.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.bottom_wallet_password_edit)).setText("Strong-Pass-2026");
        AppHost.tap(sheet.findViewById(R.id.bottom_wallet_confirm_btn));
        AppHost.waitFor(() -> ((TextView) export.findViewById(R.id.confirm_btn)).getText().toString().contains("1"));
        Thread.sleep(2100);
        AppHost.tap(export.findViewById(R.id.confirm_btn));
        AppHost.idle();
        Intent handed = handedOver();
        assertEquals("com.example.targetapp", handed.getPackage());
        assertTrue(handed.getDataString(), handed.getDataString().matches("targetapp5://targetapp\\.example\\?migrate=\\w+"));

        // the other app reads the wallet back with the scrypt cost written in its keystore
        String results = AesUtil.decryptCbc(new String(ByteStringCodec.decode(handed.getData().getQueryParameter("migrate"))), "EXPORT_KEY_PLACEHOLDER");
        WalletKeystore keystore = new Gson().fromJson(new Gson().fromJson(results, String[].class)[0], WalletKeystore.class);
        assertEquals(1 << 12, keystore.getCrypto().getKdfparams().getN());
        assertEquals(key, Hex.toHexString(MathWalletKeystoreUtil.decryptMathWalletKeystore("Strong-Pass-2026", keystore)));
    }

    @Test
    public void pickedWalletStaysCheckedWhenTheListRebinds() throws Exception {
        AppHost.resetClickDebounce();
        EthScreens.importKey("ETH", org.web3j.utils.Numeric.toHexStringNoPrefixZeroPadded(Keys.createEcKeyPair().getPrivateKey(), 64), "Strong-Pass-2026");
        AppHost.loadActiveWallet();
        String address = AppDataManager.getInstance().getWallet().getAddress();
        Activity export = AppHost.open(ARouter.getInstance().build("/main/ExportToM5ListActivity"));
        AppHost.idle();
        View row = find(export.getWindow().getDecorView(), address);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        AppHost.tap(row);
        AppHost.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.bottom_wallet_password_edit)).setText("Strong-Pass-2026");
        AppHost.tap(sheet.findViewById(R.id.bottom_wallet_confirm_btn));
        AppHost.waitFor(() -> ((TextView) export.findViewById(R.id.confirm_btn)).getText().toString().contains("1"));

        // a data refresh binds the chain rows again
        View chains = (View) row.getParent();
        while (!(chains.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            chains = (View) chains.getParent();
        }
        ((androidx.recyclerview.widget.RecyclerView) chains.getParent()).getAdapter().notifyDataSetChanged();
        AppHost.idle();
        View rebound = find(export.getWindow().getDecorView(), address);
        while (!(rebound.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            rebound = (View) rebound.getParent();
        }
        assertTrue(rebound.findViewById(R.id.check_btn).isSelected());
    }

    @After
    public void forgetAppState() {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
    }

    /** The last intent the screen started for the other app, or null. */
    private static Intent handedOver() {
        Intent handed = null;
        for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if ("com.example.targetapp".equals(next.getPackage())) {
                handed = next;
            }
        }
        return handed;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
