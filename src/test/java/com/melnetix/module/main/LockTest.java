package com.melnetix.module.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.eth.EthScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.web3j.crypto.Keys;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The safe lock by wallet password (the fingerprint stand-in reports no hardware, and the finger lock
 * hands over to the password lock): once switched on, the start shows the password lock, which a wrong
 * password does not open and the wallet's does.
 */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void passwordLockGuardsTheStart() throws Exception {
        AppHost.resetClickDebounce();
        EthScreens.importKey("ETH", org.web3j.utils.Numeric.toHexStringNoPrefixZeroPadded(Keys.createEcKeyPair().getPrivateKey(), 64), PASSWORD);
        AppHost.loadActiveWallet();
        Activity settings = AppHost.open(ARouter.getInstance().build("/main/settingSafeLock"));
        ((CompoundButton) settings.findViewById(R.id.setting_safelock_sb)).setChecked(true);
        AppHost.idle();
        assertTrue(AppHost.gateway().getLock().isLock());
        assertEquals(0, AppHost.gateway().getLock().getLockWay());

        Activity finger = AppHost.open(ARouter.getInstance().build("/main/fingerLock"));
        AppHost.tap(finger.findViewById(R.id.enable_password_unlock_tv));
        AppHost.idle();
        assertEquals("WalletPasswordLockActivity", AppHost.followNext(finger).getClass().getSimpleName());
        assertTrue(finger.isFinishing());

        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            AppHost.idle();
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        @SuppressWarnings("unchecked")
        Activity splash = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launcher.activityInfo.name)).setup().get();
        Activity lock = AppHost.followNext(splash);
        assertEquals("WalletPasswordLockActivity", lock.getClass().getSimpleName());

        unlock(lock, "Wrong-Pass-2026");
        assertFalse(lock.isFinishing());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Thread.sleep(2100);
        unlock(lock, PASSWORD);
        assertTrue(lock.isFinishing());
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("MainActivity"));
    }

    @After
    public void forgetAppState() {
        AppDataManager.getInstance().setLock(null);
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
    }

    /** Enters the password and gives the check (a keystore decryption) five seconds to open the lock. */
    private static void unlock(Activity lock, String password) throws InterruptedException {
        ((EditText) lock.findViewById(R.id.wallet_edit_password_tv)).setText(password);
        AppHost.idle();
        AppHost.tap(lock.findViewById(R.id.verify_walletpassword_btn));
        for (int i = 0; i < 100 && !lock.isFinishing(); i++) {
            AppHost.idle();
            Thread.sleep(50);
        }
    }
}
