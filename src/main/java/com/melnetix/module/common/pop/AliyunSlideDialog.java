/*
 * Shows a dialog whose only content is a web view that loads a hosted slide-captcha page in the
 * app's current language, and passes on whatever the page sends back. The page calls postMessage
 * on the bridge object registered as AliyunCaptchaHandler, and the bridge forwards that string
 * unchanged to the SlideListener.
 */
package com.melnetix.module.common.pop;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import com.melnetix.res.R;
import com.melnetix.module.common.bean.configs.LanguageBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.widgets.webview.CurrentWebView;

public class AliyunSlideDialog extends DialogFragment {


    public interface SlideListener{
        void onMessage(String message);
    }

    /**
     * Set through setListener before the page posts anything; messages that arrive while it is
     * null are dropped.
     */
    private SlideListener listener;

    public void setListener(SlideListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_webview, container, false); // 初始化布局
        RelativeLayout rootRl = view.findViewById(R.id.root_rl);
        // Built in code and added to root_rl; the bridge is registered before loadUrl because
        // injected objects only become visible to a page loaded after registration.
        CurrentWebView webView = new CurrentWebView(getContext(), null);
        rootRl.addView(webView);
        webView.addJavascriptInterface(new JsBridge(), "AliyunCaptchaHandler");
        LanguageBean languageBean = AppDataManager.getInstance().getLanguage();
        languageBean.isCn();
        // The lang query parameter is the short form of the stored language.
        webView.loadUrl("https://static.wallet.example/page/captcha_global.htm?appkey=YOUR_APP_KEY&lang=" + languageBean.getLanguageSimple());
        return view;
    }

    public class JsBridge{

        /**
         * WebView calls JavascriptInterface methods on a background thread rather than the main
         * thread, so onMessage runs there too and must post any UI work to the main thread.
         */
        @JavascriptInterface
        public void postMessage(String message){
            if (listener != null){
                listener.onMessage(message);
            }
        }
    }
}
