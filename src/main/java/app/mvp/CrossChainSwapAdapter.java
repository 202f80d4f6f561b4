/*
 * Base for cross-chain swap providers. Each subclass names itself, says what it supports, builds
 * request parameters, and answers queries through ResultCallback2, always with a WalletPresenter
 * passed in. Optional steps such as fee info, transfer id, swap params and log hash default to
 * calling onSuccess at once with a neutral value, so callers can drive every adapter the same way.
 * The class also holds one mutable int state and a shared WebView setup.
 */
package app.mvp;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Pair;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.swap.CrossSwapBean;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.utils.Triple;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses must implement the abstract naming, support, parameter and query methods; every other
 * method has a working default.
 */
public abstract class CrossChainSwapAdapter {

    /**
     * A plain int with no range check: setState stores any value, and nothing in this class links
     * it to SwapStateCode.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int w) {
        state = w;
    }

    public abstract String getName();

    public abstract int getType();

    public abstract Map<String,Object> buildParams(WalletPresenter<?> presenter, String action, Map<String,Object> params);

    /**
     * A no-op by default, so callers can invoke it for any adapter, whether or not it needs setup.
     */
    public void prepare(WalletPresenter<?> presenter) {
    }

    public abstract boolean isSupported(String str);

    public abstract void queryNonce(WalletPresenter<?> presenter, String chain, String address, ResultCallback2<String> onNext);

    public abstract void queryRates(WalletPresenter<?> presenter, String chain, String key, String address, ResultCallback2<Triple<BigDecimal, BigDecimal, BigDecimal>> callback);

    public abstract void queryAddress(WalletPresenter<?> presenter, String chain, String address, int fix, ResultCallback2<String> onNext);

    public abstract void queryConfirmations(WalletPresenter<?> presenter, TransLogDetailBean logBean, ResultCallback2<Integer> callback);

    public abstract BigDecimal calculateAmount(WalletPresenter<?> presenter, BigDecimal rate, BigDecimal amount, int rounding);

    public abstract void fetchTransferStatus(WalletPresenter<?> presenter, CrossSwapTransferBean logBean, String address, ResultCallback2<Pair<String, String>> callback);

    /**
     * The default reports zero at once on the caller's thread and ignores its arguments, so an
     * adapter with no estimate still completes the callback.
     */
    public void estimateAmount(WalletPresenter<?> presenter, BigDecimal output, CrossSwapBean sourceBean, CrossSwapBean.TargetBean targetBean, ResultCallback2<BigDecimal> callback) {
        callback.onSuccess(new BigDecimal(0));
    }

    /**
     * The default fee result is BigInteger zero paired with 2, delivered synchronously, and
     * chainId and type are not read.
     */
    public void fetchFeeInfo(WalletPresenter<?> presenter, String fromChain, String toChain, String fromToken, String toToken, BigInteger chainId, String type, @NotNull ResultCallback2<Pair<BigInteger, Integer>> callback) {
        callback.onSuccess(new Pair<>(BigInteger.ZERO, 2));
    }

    /**
     * The default transfer id is the empty string, reported as success rather than as an error.
     */
    public void fetchTransferId(WalletPresenter<?> presenter, CrossSwapTransferBean sourceBean, String eventToken, @NotNull ResultCallback2<String> callback) {
        callback.onSuccess("");
    }

    /**
     * The default params are a new empty HashMap, so a caller may add entries to it.
     */
    public void fetchSwapParams(WalletPresenter<?> presenter, String from, String to, CrossSwapBean sourceBean, CrossSwapBean.TargetBean targetBean, @NotNull ResultCallback2<Map<String, Object>> callback) {
        callback.onSuccess(new HashMap<>());
    }

    /**
     * The default log hash is the empty string, and amount and name are not used.
     */
    public void fetchLogHash(WalletPresenter<?> presenter, TransLogDetailBean logBean, BigDecimal amount, String name, ResultCallback2<String> callback) {
        callback.onSuccess("");
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void configureWebView(WebView webView) {
        // Every setting below applies to this one WebView except the debugging switch at the end,
        // which is static and affects every WebView in the process.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // With the limit set to Long.MAX_VALUE, these settings put no cap on the app cache size.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes page loads go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Debugging is turned on only when FLAG_DEBUGGABLE is set in the application flags.
        if ((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Five int constants, 0 to 4; no method in this class reads them.
     */
    public interface SwapErrorCode {
        int KIND_0 = 0;
        int KIND_1 = 1;
        int KIND_2 = 2;
        int KIND_3 = 3;
        int KIND_4 = 4;
    }

    /**
     * Eleven int constants, 0 to 10, that can be passed to setState; this class does not read them
     * itself.
     */
    public interface SwapStateCode {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
    }

}
