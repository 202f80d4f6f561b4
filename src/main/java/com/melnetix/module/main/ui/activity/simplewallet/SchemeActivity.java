/*
 * Acts as an invisible entry point for incoming deep links. onCreate reads the launch URI and
 * turns each recognised scheme and host into one JSON wallet parameter. It then hands that
 * parameter on and finishes at once. When the main screen is already the base of the top task,
 * routeWallet sends the parameter straight to the exchange or main screen; otherwise the splash
 * route receives it.
 */
package com.melnetix.module.main.ui.activity.simplewallet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melnetix.module.common.bean.simplewallet.base.BaseSimpleWallet;

import java.util.List;

import lib.shared.core.res.R;

@Route(path = "/main/scheme")
public class SchemeActivity extends Activity {

    /**
     * The substring offsets in onCreate (+8 and +7) are these two keys' lengths, so editing either
     * key means editing the matching offset.
     */
    public static final String ACTION_KEY = "?action=";
    public static final String VALUE_KEY = "&value=";

    private static final String TRANSACTION_ACTION = "transaction";

    private void routeWallet(String wallet) {
        BaseSimpleWallet simpleWallet;
        try {
            // A null or malformed parameter leaves simpleWallet null here, so it falls through to
            // the main route below.
            simpleWallet = new Gson().fromJson(wallet, BaseSimpleWallet.class);
        } catch (JsonParseException e) {
            simpleWallet = null;
        }
        // Only a transaction action whose dappIcon text contains isSwap goes to the exchange
        // screen, and that same text is passed on as the exchange parameters.
        if (simpleWallet != null && TRANSACTION_ACTION.equals(simpleWallet.getAction())
                && simpleWallet.getDappIcon() != null
                && simpleWallet.getDappIcon().contains("isSwap")) {
            // swap requests open the exchange screen
            ARouter.getInstance()
                    .build("/main/exchangeActivity")
                    .withString("EXCHANGE_PARAMS", simpleWallet.getDappIcon())
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.anim_fade_out))
                    .navigation();
        } else {
            // Every other case, including a null parameter, opens the main screen flagged as a
            // first entry and carries the raw JSON string.
            ARouter.getInstance()
                    .build("/main/Main")
                    .withBoolean("FIRSTENTER", true)
                    .withString("SIMPLEWALLET_PARAM", wallet)
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.anim_fade_out))
                    .navigation();
        }
    }

    public static boolean isActivityBottom(Context context)
    {
        // Asks for only the most recent task; the direct route is taken only when that task's base
        // activity is the main screen.
        List runningTasks = ((ActivityManager)context.getSystemService("activity")).getRunningTasks(1);
        if ((runningTasks != null) && (runningTasks.size() > 0)) {
            if ("com.melnetix.module.main.ui.activity.MainActivity".equals(((ActivityManager.RunningTaskInfo)runningTasks.get(0)).baseActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String walletParam = null;
        Uri uri = getIntent().getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if ("simplewallet".equalsIgnoreCase(scheme) && "eos.io".equalsIgnoreCase(host)) {
                walletParam = uri.getQueryParameter("param");
            }else if("sampleapp".equalsIgnoreCase(scheme) && "sampleapp.example".equalsIgnoreCase(host)){
                walletParam = uri.getQueryParameter("param");
                // Without a param query value, the action and value are cut from the raw URI text
                // instead.
                if (TextUtils.isEmpty(walletParam)){
                    String totalString = uri.toString();
                    if (totalString.contains(ACTION_KEY) && totalString.contains(VALUE_KEY)){
                        // For a URI ending in ?action=transaction&value=abc%20d, action is
                        // transaction and value is abc%20d, which is decoded below to abc d. The
                        // value runs to the end of the string, so any later query text stays
                        // inside it.
                        String action = totalString.substring(totalString.indexOf(ACTION_KEY) + 8,totalString.indexOf(VALUE_KEY));
                        String value = totalString
                                .substring(totalString.indexOf(VALUE_KEY) + 7);
                        BaseSimpleWallet specialWallet = BaseSimpleWallet.init();
                        specialWallet.setAction(action);
                        specialWallet.setDappIcon(Uri.decode(value));
                        walletParam = new Gson().toJson(specialWallet);
                    }
                }
            } else if ("wc".equalsIgnoreCase(scheme)) {
                // For the wc scheme, the whole URI is kept as the dappIcon under a walletconnect
                // action.
                BaseSimpleWallet wallet = BaseSimpleWallet.init();
                wallet.setAction("walletconnect");
                wallet.setDappIcon(uri.toString());
                walletParam = new Gson().toJson(wallet);
            }
        }
        // When the main screen is already running, the parameter is routed directly; otherwise the
        // splash route receives it unchanged.
        if (SchemeActivity.isActivityBottom(this)) {
            routeWallet(walletParam);
        } else {
            ARouter.getInstance()
                    .build("/main/splash")
                    .withString("SIMPLEWALLET_PARAM", walletParam)
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.anim_fade_out))
                    .navigation();
        }
        // This activity has no screen of its own and closes right after the hand-off.
        finish();
    }
}
