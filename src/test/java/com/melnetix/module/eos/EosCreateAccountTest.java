package com.melnetix.module.eos;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Creating an EOS account with an invite code (name, password, mnemonic backup, words picked in order) opens it on the
 * node under the key that BIP-44 path m/44'/194'/0'/0/0 gives for the shown mnemonic, and stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class EosCreateAccountTest {

    @Test
    public void invitedAccountIsOpenedAndStored() throws Exception {
        StandInServer server = StandInServer.start();
        EosFamilyScreens.pointAt(server);
        String code = new JsonParser().parse(server.backend().handle("generateCode", "")).getAsJsonObject().get("code").getAsString();
        String name = "newacct" + (char) ('a' + (int) (System.nanoTime() % 26)) + "1234";
        Activity form = AppHost.open(ARouter.getInstance().build("/eos/createAccount").withInt("TYPE", 2));
        ((EditText) form.findViewById(R.id.set_account_code_edit)).setText(code);
        ((EditText) form.findViewById(R.id.set_account_name_edit)).setText(name);
        ((EditText) form.findViewById(R.id.set_account_password_edit)).setText(EosTransferTest.PASSWORD);
        ((EditText) form.findViewById(R.id.set_account_password_again_edit)).setText(EosTransferTest.PASSWORD);
        ((CheckBox) form.findViewById(R.id.service_checkbox)).setChecked(true);
        AppHost.idle();
        AppHost.tap(form.findViewById(R.id.create_account_btn));
        AlertDialog[] warning = new AlertDialog[1];
        AppHost.waitFor(() -> (warning[0] = savingWarning()) != null);
        AppHost.tap(warning[0].getButton(AlertDialog.BUTTON_POSITIVE));
        Activity[] backup = new Activity[1];
        AppHost.waitFor(() -> (backup[0] = AppHost.followNext(form)) != null);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), backup[0]);
        String mnemonic = backup[0].getIntent().getStringExtra("MN");
        AppHost.tap(backup[0].findViewById(R.id.copy_done_btn));
        Activity confirm = AppHost.followNext(backup[0]);
        for (String word : mnemonic.split(" ")) {
            ViewGroup pool = confirm.findViewById(R.id.mnemonic_fl2);
            for (int i = 0; i < pool.getChildCount(); i++) {
                TextView tag = pool.getChildAt(i).findViewById(R.id.item_mnemonic_tv);
                if (word.equals(tag.getText().toString()) && pool.getChildAt(i).findViewById(R.id.item_mnemonic_ll).isClickable()) {
                    AppHost.tap(pool.getChildAt(i));
                    break;
                }
            }
        }
        AppHost.idle();
        AppHost.tap(confirm.findViewById(R.id.copymn_true_btn));
        AppHost.waitFor(() -> AppHost.gateway().findWalletsByClass(EosAccountBean.class).stream()
                .anyMatch(wallet -> name.equals(wallet.getAccountName())));
        EosNode.Account opened = server.eos().getAccount(name);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), opened);
        List<String> words = Arrays.asList(mnemonic.split(" "));
        DeterministicKey key = HDKeyDerivation.createMasterPrivateKey(MnemonicCode.toSeed(words, ""));
        for (ChildNumber step : new ChildNumber[]{new ChildNumber(44, true), new ChildNumber(194, true), ChildNumber.ZERO_HARDENED, ChildNumber.ZERO, ChildNumber.ZERO}) {
            key = HDKeyDerivation.deriveChildKey(key, step);
        }
        assertEquals(EosFamilyScreens.publicKey(key), opened.ownerKeys.get(0));
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), AppHost.gateway().findKeyInfo(name, opened.ownerKeys.get(0)));
    }

    private static AlertDialog savingWarning() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && !(dialog instanceof android.app.ProgressDialog) && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
