/*
 * Shows the privacy policy in a bottom popup with a web view, a checkbox and an accept button.
 * Checking the box enables the button and unchecking disables it. Pressing the button runs the
 * callback set through setAllowPrivacyCallBack, if any, and dismisses the popup. The language
 * setting picks the "cn" or "en" page, and the info icon opens that same page in the browser.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.melnetix.module.common.bean.configs.LanguageBean;
import com.melnetix.module.common.utils.AppUtils;
import com.melnetix.module.common.widgets.webview.CurrentWebView;
import com.melnetix.module.common.widgets.xpopup.core.BottomPopupView;

import com.jakewharton.rxbinding.view.RxView;
import app.wallet.AppDataManager;
import v.wallet.core.main.R;

public class PrivacyDialog extends BottomPopupView {


    public PrivacyDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Implemented by the caller and set through setAllowPrivacyCallBack.
     */
    public interface AllowCallback{
        void allowCallback();
    }
    /*
    * callback invoked when the user accepts the privacy policy
    * */
    private AllowCallback callback;


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void initPopupContent() {
        // The base class sets up its content first, so the views looked up below exist.
        super.initPopupContent();

        ImageView infoIv = findViewById(R.id.privacy_info_iv);
        CurrentWebView webView = findViewById(R.id.privacy_webview);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);

        CheckBox checkBox = findViewById(R.id.privacy_checkbox);
        AppCompatButton button = findViewById(R.id.privacy_btn);

        // The button's enabled state follows the checkbox. Before the first change, it keeps
        // whatever state the layout gives it.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> RxView.enabled(button).call(isChecked));

        LanguageBean bean = AppDataManager.getInstance().getLanguage();
        // A plain WebViewClient keeps followed links inside this web view.
        webView.setWebViewClient(new WebViewClient());
        // Defaults to "en" and becomes "cn" only when the language reports isCn.
        String lan = "en";

        if (bean.isCn()){
            lan = "cn";
        }
        String url = "https://vendor.example/privacy/" + lan;
        webView.loadUrl(url);

        infoIv.setOnClickListener(v -> {
            // Opens the same address that the web view loaded.
            AppUtils.openUrlInBrowser(getContext(),url);
        });

        button.setOnClickListener(v -> {
            // The null check lets the popup close without error when no callback was set.
            if (callback != null){
                callback.allowCallback();
            }
            dismiss();
        });
    }

    /**
     * Needs to be called before the button is pressed. A later call replaces the earlier callback.
     */
    public void setAllowPrivacyCallBack(AllowCallback callback){
        this.callback = callback;
    }
}
