package com.melnetix.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app's host under Robolectric: registers the ARouter route index as the build-time register
 * plugin would (ARouter finds no dex files here), starts activities, and reads what a person sees.
 */
public final class AppHost {

    private static boolean routesRegistered;

    private AppHost() {
    }

    /** Registers every ARouter$$Root$$*, $$Providers$$* and $$Interceptors$$* class that the build compiled. */
    public static void registerRoutes() throws Exception {
        // ARouter initialises once per process and keeps the first test's Application; point it at this test's one.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        if (routesRegistered) {
            return;
        }
        File dir = new File("target/classes/com/alibaba/android/arouter/routes");
        Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                .getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        String[] names = dir.list();
        if (names != null) {
            for (String name : names) {
                if (name.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                    register.invoke(null, "com.alibaba.android.arouter.routes." + name.substring(0, name.length() - 6));
                }
            }
        }
        // ARouter.init looked up its interceptor service before the routes were known; look again.
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
        routesRegistered = true;
    }

    /**
     * The start's settings, in ONE place for AppStart and the tests: starts the stand-in server and points the app at it,
     * as a user's stored settings would: the backend, each chain's node setting (the point types its jobs read; the EVM one
     * with its node's chain id and symbol, as a served node list carries them) and the
     * node clients that the node settings screen sets, so that every chain the stand-in serves runs from the start.
     */
    public static com.melnetix.standin.StandInServer startStandIn() throws Exception {
        com.melnetix.standin.StandInServer server = com.melnetix.standin.StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        System.setProperty("melnetix.node.torrenix", server.zilNodeUrl());
        System.setProperty("melnetix.node.ft", server.ftNodeUrl());
        System.setProperty("melnetix.node.bnb", server.bnbNodeUrl());
        System.setProperty("melnetix.node.dranovo", server.apiBaseUrl());
        System.setProperty("melnetix.node.ckbexplorer", server.ckbExplorerUrl());
        System.setProperty("melnetix.node.neoscan", server.neoscanUrl());
        Object[][] points = {{0, server.ethNodeUrl()}, {1, server.neoNodeUrl()}, {2, server.eosNodeUrl()}, {5, server.btcNodeUrl()},
                {6, server.evmNodeUrl("esn")}, {14, server.cosmosNodeUrl("iris")}, {15, server.cosmosNodeUrl("cosmoshub")},
                {19, server.veChainNodeUrl()}, {21, server.quareniaNodeUrl()}, {24, server.dalritorNodeUrl()}, {27, server.ckbNodeUrl()},
                {30, server.nearNodeUrl()}, {33, server.cosmosNodeUrl("secret")}, {34, server.solanaNodeUrl()},
                {42, server.flowNodeUrl()}, {1003, server.evmNodeUrl("rsk")}, {1004, server.evmNodeUrl("bsc")},
                {1007, server.evmNodeUrl("heco")}, {1009, server.evmNodeUrl("arbitrum")}, {1010, server.evmNodeUrl("polygon")},
                {1011, server.evmNodeUrl("fantom")}, {1014, server.evmNodeUrl("daldalin")},
                {1019, server.evmNodeUrl("evm"), "{\"chainId\":\"" + server.evm("evm").getChainId() + "\",\"symbol\":\"ETH\"}"},
                {1023, server.evmNodeUrl("movr")}};
        app.remote.api.WalletApi gateway = gateway();
        for (Object[] point : points) {
            gateway.savePoint(new com.melnetix.module.common.data.db.model.PointBean(null, (String) point[1], "", "", "", "", "", (Integer) point[0], true, false,
                    point.length > 2 ? (String) point[2] : ""));
        }
        gateway.refresh();
        com.melnetix.module.account.ui.activity.setting.CustomPointPresenter<?> settings =
                new com.melnetix.module.account.ui.activity.setting.CustomPointPresenter<>(org.robolectric.RuntimeEnvironment.getApplication(), gateway, null);
        settings.setNearNodeUrl(server.nearNodeUrl());
        settings.setSolanaNodeUrl(server.solanaNodeUrl());
        settings.setCosmosNodeUrl(server.cosmosNodeUrl("cosmoshub"));
        settings.setIrisNodeUrl(server.cosmosNodeUrl("iris"));
        settings.setSecretNodeUrl(server.cosmosNodeUrl("secret"));
        // The clients that take their node from the settings when their class loads, and the node clients an earlier
        // test in this process built, are made again from the points above, as in a fresh process.
        app.eos.api.RpcApi.setBaseUrl(server.eosNodeUrl());
        quarenia.service.BaseApiService.setBaseUrl(server.quareniaNodeUrl());
        terra.api.RetrofitService.setBaseUrl(server.terraNodeUrl());
        app.ft.FtManager.setBaseUrl(null);
        v.k.c.g.f.n.dranovo.DranoVoClient.setBaseUrl(null);
        dradador.Presenter.setBaseUrl(null);
        for (Field client : com.melnetix.module.common.base.BasePresenter.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(client.getModifiers())) {
                client.setAccessible(true);
                client.set(null, null);
            }
        }
        return server;
    }

    /** The app's data gateway, as its presenters reach it. */
    public static app.remote.api.WalletApi gateway() {
        return ((com.melnetix.module.common.base.BaseApplication) org.robolectric.RuntimeEnvironment.getApplication())
                .getApplicationComponent().getGateway();
    }

    /** Opens a route as the app does and starts the screen it asked for. */
    public static Activity open(com.alibaba.android.arouter.facade.Postcard route) throws Exception {
        registerRoutes();
        route.navigation(org.robolectric.RuntimeEnvironment.getApplication());
        Intent started = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * Lets ButterKnife clicks through again: its debouncer re-enables them from a main-looper task,
     * which is dropped when an earlier test in this process ended right after a click.
     */
    public static void resetClickDebounce() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Set-up for the other jobs' tests: waits (a minute at most, key derivation is slow on a busy machine) for a stored active
     * wallet, and loads it as the start does (a create or import test follows the main screen instead, mainScreenShowing).
     */
    public static void loadActiveWallet() throws InterruptedException {
        for (int i = 0; i < 1200 && gateway().getActiveWallet() == null; i++) {
            idle();
            Thread.sleep(50);
        }
        app.wallet.AppDataManager.getInstance().loadData((app.remote.api.RemoteDataSource) gateway());
    }

    /** Set-up: stores an Ethereum wallet of the key (a light keystore under the password) as the active one, and loads it as the start does. */
    public static com.melnetix.module.common.configs.wallets.BaseWalletAbstract storeActiveEthWallet(org.web3j.crypto.ECKeyPair keys, String password) throws Exception {
        com.melnetix.module.common.bean.configs.KeypairsBean keypairs = new com.melnetix.module.common.bean.configs.KeypairsBean();
        keypairs.setAddress("0x" + org.web3j.crypto.Keys.getAddress(keys));
        keypairs.setKeystore(new com.fasterxml.jackson.databind.ObjectMapper().writeValueAsString(org.web3j.crypto.Wallet.createLight(password, keys)));
        com.melnetix.module.common.bean.configs.BlockChainBean eth = blockchain.config.BlockChainRegistry.getInstance().findByChainKey("eth");
        com.melnetix.module.common.configs.plugins.Plugin plugin = ((com.melnetix.module.common.base.BaseApplication) org.robolectric.RuntimeEnvironment.getApplication())
                .getApplicationComponent().getPlugins().getPlugin(eth.getBlockChain());
        com.melnetix.module.common.configs.wallets.BaseWalletAbstract wallet = plugin.createWallet("Main", keypairs).toBlocking().first();
        gateway().saveWallet(wallet);
        gateway().saveTokenMarkets(plugin.getTokenMarkets(wallet.getId()));
        gateway().setActiveWallet(new com.melnetix.module.common.bean.ActiveWallet(eth.getActiveWalletType(), wallet.getAddress()));
        app.wallet.AppDataManager.getInstance().loadData((app.remote.api.RemoteDataSource) gateway());
        return wallet;
    }

    /**
     * Taps the view as a person does: it must be shown, with a size, on its window (a scroll that holds it
     * brings it in first), and the touch goes to whatever lies at its centre there. A view that is still
     * hidden (a form behind its loading sign) is given the twenty seconds of waitFor to show.
     */
    public static void tap(View view) {
        idle();
        try {
            waitFor(view::isShown);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("out of reach: " + describe(view) + " shown=" + view.isShown() + " size="
                    + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + " in " + root.getWidth() + "x" + root.getHeight());
        }
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** Taps the row of the list that is shown at the position, as a person does. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        idle();
        list.scrollToPosition(position);
        idle();
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("row " + position + " of " + describe(list) + " is not shown (list " + list.getWidth() + "x" + list.getHeight() + ")");
        }
        tap(row.itemView);
    }

    private static String describe(View view) {
        return view.getId() > 0 && view.getResources() != null ? view.getResources().getResourceEntryName(view.getId())
                : view.getClass().getSimpleName();
    }

    public static void idle() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the looper until the condition holds or twenty seconds pass (the stand-in answers on other threads). */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
    }

    /** Starts the activity that the given one asked for last, or null when it asked for none. */
    public static Activity followNext(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Follows the app to the main screen it opens after a create or import (waiting for it, as key derivation can be slow),
     * starts it and waits until it shows each text; fails with what it shows (or the last toast) otherwise.
     */
    public static Activity mainScreenShowing(String... texts) throws Exception {
        Intent next = null;
        for (int i = 0; i < 1200 && next == null; i++) {
            idle();
            Intent started = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().endsWith(".MainActivity")) {
                next = started;
            } else if (started == null) {
                Thread.sleep(50);
            }
        }
        if (next == null) {
            throw new AssertionError("no main screen; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        return showing(start(next), texts);
    }

    /** Starts the activity that the app asked for with the intent. */
    public static Activity start(Intent started) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Waits until the screen shows each text; fails with what it shows otherwise. */
    public static Activity showing(Activity screen, String... texts) throws InterruptedException {
        for (String text : texts) {
            waitFor(() -> visibleText(screen).contains(text));
            if (!visibleText(screen).contains(text)) {
                throw new AssertionError(screen.getClass().getSimpleName() + " does not show " + text + ":\n" + visibleText(screen));
            }
        }
        return screen;
    }

    /** Ends a test as the process's next test expects a fresh install: no wallet held in memory, the stand-in stopped. */
    public static void reset() throws Exception {
        app.wallet.AppDataManager.getInstance().setWallet(null);
        app.wallet.AppDataManager.getInstance().setBlockChain(null);
        com.melnetix.standin.StandInServer.stop();
    }

    /** The text of every shown TextView (buttons and edit fields included), in layout order. */
    public static String visibleText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
