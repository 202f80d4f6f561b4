/*
 * Shows a dialog that hosts a web captcha page and hands the page's result string back to the app.
 * onCreateView builds a web view, exposes a bridge object to the page's script and loads the page
 * with the app's short language code. When the page calls postMessage, the string goes unchanged
 * to the listener set with setListener, or is dropped if none is set.
 */
package com.melnetix.module.common.pop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.wallet.common.R;
import app.wallet.AppDataManager;
import com.melnetix.module.common.bean.configs.LanguageBean;
import com.melnetix.module.common.widgets.webview.CurrentWebView;

public class CaptchaFragment extends androidx.fragment.app.DialogFragment {

    private CaptchaResultListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.slide_webview, container, false);

        RelativeLayout relativeLayout = view.findViewById(R.id.root_rl);
        CurrentWebView webView = new CurrentWebView(getContext(), null);

        relativeLayout.addView(webView);
        // The page's script reaches the bridge by this exact name, so renaming it breaks the
        // callback.
        webView.addJavascriptInterface(new CaptchaJsBridge(), "AliyunCaptchaHandler");
        LanguageBean languageBean = AppDataManager.getInstance().getLanguage();
        languageBean.isCn();
        String language = languageBean.getLanguageSimple();
        String url = "https://cdn.example/page/captcha_global.htm?appkey=YOUR_CAPTCHA_APPKEY&lang=" + language;
        webView.loadUrl(url);
        return view;
    }

    public void setListener(CaptchaResultListener listener) {
        this.listener = listener;
    }

    public class CaptchaJsBridge {

        /**
         * WebView calls JavascriptInterface methods on its own background thread, not the main
         * thread, so a listener that touches views must post back to the UI thread.
         */
        @JavascriptInterface
        public void postMessage(String result) {
            if (listener != null){
                listener.onResult(result);
            }
        }
    }

    public interface CaptchaResultListener{
        void onResult(String result);
    }
}
