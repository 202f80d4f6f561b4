package com.melnetix.module.bos;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.WalletApi;
import eos.bos.BosManager;

import static org.junit.Assert.assertEquals;

/** A BOS transfer from an imported BOS account, confirmed with its password, is signed and applied by the node. */
@RunWith(RobolectricTestRunner.class)
public class BosTransferTest {

    private static final String KEY = "19277559b919bdbc7ea2729839530959c9db7cf863f658700352ea4ce3a765bc";
    private static final String KEY2 = "5f2a7c3e9d1b4a6c8e0f2d4b6a8c0e1f3a5b7c9d1e3f5a7b9c1d3e5f7a9b1c3d";

    @Test
    public void transferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.openAccount(server, "bossender111", KEY, "eosio.token", "40.0000 BOS");
        long sent = EosFamilyScreens.held(server, "bossender111", "eosio.token BOS");
        long received = EosFamilyScreens.held(server, "standinuser2", "eosio.token BOS");
        EosFamilyScreens.importByPrivateKey("bos", EosFamilyScreens.wif(KEY));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(BosAccountBean.class).isEmpty());
        BosAccountBean account = gateway.findWalletsByClass(BosAccountBean.class).get(0);
        EosFamilyScreens.transfer("bos", BosManager.getInstance().getBosService().getTokenMarket(account.getId()),
                "standinuser2", "5", EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> EosFamilyScreens.held(server, "standinuser2", "eosio.token BOS") != received);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), received + 50000L, EosFamilyScreens.held(server, "standinuser2", "eosio.token BOS"));
        assertEquals(sent - 50000L, EosFamilyScreens.held(server, "bossender111", "eosio.token BOS"));
    }

    @Test
    public void editedRecipientThatIsNoAccountIsRefused() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.openAccount(server, "bossender222", KEY2, "eosio.token", "40.0000 BOS");
        EosFamilyScreens.importByPrivateKey("bos", EosFamilyScreens.wif(KEY2));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(BosAccountBean.class).isEmpty());
        BosAccountBean account = gateway.findWalletsByClass(BosAccountBean.class).get(0);
        Activity form = AppHost.open(ARouter.getInstance().build("/bos/transfer")
                .withParcelable("TOKENMARKETBEAN", BosManager.getInstance().getBosService().getTokenMarket(account.getId())));
        EditText recipient = form.findViewById(R.id.eos_transfer_account_edit);
        recipient.setText("standinuser2");
        // one more character makes it no account name ("6" is not allowed, and 13 characters)
        recipient.setText("standinuser26");
        ((EditText) form.findViewById(R.id.eos_transfer_money_edit)).setText("5");
        AppHost.tap(form.findViewById(R.id.eos_transfer_next_btn));
        assertEquals(form.getString(R.string.please_enter_the_correct_module_account, "BOS"), ShadowToast.getTextOfLatestToast());
    }
}
