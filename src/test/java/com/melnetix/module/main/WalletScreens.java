package com.melnetix.module.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Wallet;

import app.remote.api.RemoteDataSource;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;

import static org.junit.Assert.assertTrue;

/** The main-module tests' common steps: the stand-in as backend and ETH node, stored Ethereum wallets, the start from the launcher. */
public final class WalletScreens {

    public static final String PASSWORD = "Strong-Pass-2026";

    private WalletScreens() {
    }

    /** Starts the stand-in and points the app at it, as the start does. */
    public static StandInServer startServer() throws Exception {
        return AppHost.startStandIn();
    }

    /** Stores a new Ethereum wallet of a fresh key with its token rows, and makes it the active one when asked. */
    public static BaseWalletAbstract storeEthWallet(String name, boolean active) throws Exception {
        return storeEthWallet(name, active, Keys.createEcKeyPair(), null);
    }

    /** As above for the given key, derived (when mnPath is given) along that path of a mnemonic. */
    public static BaseWalletAbstract storeEthWallet(String name, boolean active, ECKeyPair keys, String mnPath) throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        WalletApi gateway = AppHost.gateway();
        KeypairsBean keypairs = new KeypairsBean();
        keypairs.setMnPath(mnPath);
        keypairs.setAddress("0x" + Keys.getAddress(keys));
        keypairs.setKeystore(new ObjectMapper().writeValueAsString(Wallet.create(PASSWORD, keys, 4096, 1)));
        BlockChainBean eth = BlockChainRegistry.getInstance().findByChainKey("eth");
        Plugin plugin = app.getApplicationComponent().getPlugins().getPlugin(eth.getBlockChain());
        BaseWalletAbstract wallet = plugin.createWallet(name, keypairs).toBlocking().first();
        assertTrue(gateway.saveWallet(wallet));
        assertTrue(gateway.saveTokenMarkets(plugin.getTokenMarkets(wallet.getId())));
        if (active) {
            gateway.setActiveWallet(new ActiveWallet(eth.getActiveWalletType(), wallet.getAddress()));
            AppDataManager.getInstance().loadData((RemoteDataSource) gateway);
        }
        return wallet;
    }

    /** Starts the app at its launcher and follows it to the screen it opens. */
    public static Activity startApp() throws Exception {
        AppHost.registerRoutes();
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        @SuppressWarnings("unchecked")
        Activity splash = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launcher.activityInfo.name)).setup().get();
        return AppHost.followNext(splash);
    }

    /** Types the password into the password popup the screen shows and confirms it. */
    public static void answerPasswordPopup(Activity screen, String password) throws Exception {
        InputConfirmPopupView[] popup = new InputConfirmPopupView[1];
        AppHost.waitFor(() -> (popup[0] = find(screen.getWindow().getDecorView(), InputConfirmPopupView.class)) != null);
        assertTrue("no password popup", popup[0] != null);
        popup[0].getEditText().setText(password);
        ViewGroup card = (ViewGroup) popup[0].getEditText().getParent();
        ViewGroup buttons = (ViewGroup) card.getChildAt(card.getChildCount() - 1);
        AppHost.tap(buttons.getChildAt(1));
    }

    /** Taps the list's row as it is shown. */
    public static void tapRow(RecyclerView list, int row) {
        AppHost.tapRow(list, row);
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The process outlives a test's Application: the next test starts as a fresh install. */
    public static void reset() throws Exception {
        AppHost.reset();
    }
}
