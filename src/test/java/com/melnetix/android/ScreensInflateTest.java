package com.melnetix.android;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import static org.junit.Assert.assertTrue;

/** A screen of each module, opened through its route, inflates its layout with every view its class binds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreensInflateTest {

    private static final String[] ROUTES = {
            "/account/setLanguage", "/btc/importWallet", "/cosmos/importWallet", "/dalritor/importWallet",
            "/dranovo/importWallet", "/eos/importWallet", "/eth/importWallet", "/flow/importWallet", "/ft/importWallet",
            "/nas/importWallet", "/near/importWallet", "/neo/importWallet", "/nervos/importWallet", "/ont/importWallet",
            "/pelvofen/importWallet", "/solana/importWallet", "/soltarix/importWallet", "/telos/importWallet",
            "/trx/importWallet", "/vapor/importWallet", "/yas/importWallet", "/zil/importWallet",
    };

    @Test
    public void eachModulesScreenHasItsBoundViews() throws Exception {
        List<String> missing = new ArrayList<>();
        for (String route : ROUTES) {
            // The Ethereum-style import screen reads the chain it imports for; the others ignore it.
            Activity screen = AppHost.open(ARouter.getInstance().build(route).withString("blockchain", "ETH"));
            for (Class<?> type = screen.getClass(); type != Activity.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    field.setAccessible(true);
                    if (field.isAnnotationPresent(BindView.class) && field.get(screen) == null) {
                        missing.add(route + " " + type.getSimpleName() + "." + field.getName());
                    }
                }
            }
        }
        assertTrue(missing.toString(), missing.isEmpty());
    }
}
