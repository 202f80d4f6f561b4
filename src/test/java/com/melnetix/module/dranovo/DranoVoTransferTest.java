package com.melnetix.module.dranovo;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.main.WalletScreens;
import com.melnetix.standin.DranoVoNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

/**
 * DranoVo is chosen in the wallet list's chains and imported by private key; the main screen then
 * shows its home with the node's balance. Its row opens the asset page, whose Transfer opens the
 * transfer list and the form; a wrong password sends nothing, and two transfers confirmed with the
 * password (the second to the list's recent recipient) are signed, applied by the node and listed on the asset page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DranoVoTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void importedFromTheWalletListAndSentTwiceFromTheForm() throws Exception {
        StandInServer server = AppHost.startStandIn();
        WalletScreens.storeEthWallet("Savings", true);
        String from = DranoVoNode.address(ECKey.fromPrivate(Hex.decode(KEY)).getPubKey());
        String to = DranoVoNode.address(ECKey.fromPrivate(Hex.decode("0000000000000000000000000000000000000000000000000000000000000007")).getPubKey());
        DranoVoNode node = server.dranovo();
        node.credit(from, "tokb", "5");
        node.credit(from, "tokt", "1");

        Activity choices = walletChoices();
        AppHost.tap(choices.findViewById(R.id.import_wallet_ll));
        Activity ways = AppHost.followNext(choices);
        AppHost.tap(ways.findViewById(R.id.privatekey_item_ll));
        ChainScreens.submitPrivateKey(AppHost.followNext(ways), KEY, PASSWORD);
        Activity home = AppHost.mainScreenShowing("Main", "tokb", "5.0000");

        RecyclerView coins = home.findViewById(R.id.wallet_lsit_rlv);
        AppHost.tapRow(coins, 0);
        Activity asset = AppHost.showing(ChainScreens.followNext("DranoVoAssetDetailActivity"), "5.0000");
        // Each attempt: the password, the amount, and the balance the form shows from the node.
        for (String[] attempt : new String[][]{{"Wrong-Pass-2026", "1.5", "5.0000"}, {PASSWORD, "1.5", "5.0000"}, {PASSWORD, "0.25", "3.5000"}}) {
            AppHost.tap(asset.findViewById(R.id.tranfer_btn));
            Activity list = ChainScreens.followNext("DranoVoTransferListActivity");
            if (attempt[2].equals("3.5000")) {
                // The second transfer goes to the first one's recipient, from the list's recent transfers.
                AppHost.tapRow(list.findViewById(R.id.tranfer_rlv), 0);
            } else {
                AppHost.tap(list.findViewById(R.id.tranfer_wallet_ll));
            }
            Activity form = AppHost.showing(ChainScreens.followNext("DranoVoTransferActivity"), attempt[2] + " tokb");
            Activity success = ChainScreens.transfer(form, R.id.eos_transfer_account_edit, R.id.eos_transfer_money_edit,
                    R.id.eos_transfer_next_btn, to, attempt[1], attempt[0]);
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), attempt[0].equals(PASSWORD), success != null);
        }
        assertEquals(2, node.getAccepted().size());
        assertEquals(0, new BigDecimal("1.75").compareTo(node.balanceOf(to, "tokb")));
        assertEquals(0, new BigDecimal("3.25").compareTo(node.balanceOf(from, "tokb")));
        assertEquals(0, new BigDecimal("0.996").compareTo(node.balanceOf(from, "tokt")));

        asset.onBackPressed();
        AppHost.tapRow(coins, 0);
        AppHost.showing(ChainScreens.followNext("DranoVoAssetDetailActivity"), "-0.2500 tokb", "-1.5000 tokb");
    }

    /**
     * From the main screen of the stored "Savings" wallet: the wallet list's last chain, DranoVo (after the chains
     * of the no-wallet grid), and the add button of its header open the DranoVo wallet's create and import choices.
     */
    static Activity walletChoices() throws Exception {
        Activity main = WalletScreens.startApp();
        AppHost.showing(main, "Savings");
        AppHost.tap(main.findViewById(R.id.toolbar_wqllet_menu_iv));
        Activity switcher = AppHost.followNext(main);
        RecyclerView chains = switcher.findViewById(R.id.switch_left_rlv);
        AppHost.tapRow(chains, chains.getAdapter().getItemCount() - 1);
        AppHost.showing(switcher, "DranoVoEx");
        AppHost.tap(((RecyclerView) switcher.findViewById(R.id.switch_wallet_rlv)).getChildAt(0).findViewById(R.id.switch_wallet_add_ll));
        return AppHost.showing(AppHost.followNext(switcher), "DranoVoEx");
    }
}
