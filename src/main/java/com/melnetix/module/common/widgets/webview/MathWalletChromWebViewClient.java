/*
 * Adapts WebChromeClient callbacks into single-method listener interfaces that the host installs
 * through the setters; each callback forwards only when its listener is set. A permission request
 * is held in mPermissionRequest from onPermissionRequest until onConfirmation grants everything it
 * asked for, or until onPermissionRequestCanceled drops it. Console, window-creation, alert,
 * prompt and file-chooser callbacks return true even with no listener set. Returning true tells
 * WebView the app has taken them over, so WebView shows no default UI for them.
 */
package com.melnetix.module.common.widgets.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MathWalletChromWebViewClient extends WebChromeClient {

    public interface ProgressChangedListener {
        void onProgressChanged2(int newProgress);
    }

    public interface ReceivedIconListener {
        void onReceivedIcon2(Bitmap icon);
    }

    public interface FilePickerListener {
        void onShowFileChooser2(ValueCallback<Uri[]> filePathCallback);

        void onOpenFileChooser(ValueCallback<Uri> uploadFile);
    }

    public interface JsAlertListener {
        void onJsAlert2(WebView view, String message, JsResult result);
    }

    public interface JsPromptListener {
        void onJsPrompt2(WebView view, String message, JsPromptResult result);
    }

    public interface PermissionRequestListener {
        void onPermissionRequest2(PermissionRequest request);
    }

    public interface ConsoleMessageListener {
        void onConsoleMessage2(ConsoleMessage consoleMessage);
    }

    public interface CreateViewListener {
        void onWindowCreated(WebView view, Message origin);
    }

    private final Context mContext;
    private ProgressChangedListener mOnProgressChangedListener;
    private ReceivedIconListener mOnReceivedIconListener;
    private FilePickerListener mOnOpenFilePickerListener;
    private JsAlertListener mOnJsAlertListener;
    private JsPromptListener mOnJsPromptListener;
    private PermissionRequestListener mOnPermissionRequestListener;
    private ConsoleMessageListener mOnConsoleMessageListener;
    private CreateViewListener mOnCreateViewListener;


    /**
     * Pending request awaiting the user's decision. A newer onPermissionRequest replaces it, and a
     * grant or cancel clears it.
     */
    private PermissionRequest mPermissionRequest;


    public MathWalletChromWebViewClient(Context context) {
        this.mContext = context;
    }

    /**
     * Grants every resource the pending request listed, then clears the slot, so a second call
     * grants nothing. With nothing pending, it only clears.
     */
    public void onConfirmation() {
        if(mPermissionRequest != null) {
            mPermissionRequest.grant(mPermissionRequest.getResources());
        }
        mPermissionRequest = null;
    }


    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (null != mOnConsoleMessageListener) {
            mOnConsoleMessageListener.onConsoleMessage2(consoleMessage);
        }
        // Returning true marks the message handled, so WebView does not log it itself.
        return true;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message origin) {
        if (null != mOnCreateViewListener) {
            mOnCreateViewListener.onWindowCreated(view, origin);
        }
        // Returning true tells WebView the app supplies the new window. The listener gets origin,
        // whose WebViewTransport it fills and sends to complete the window.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The listener must confirm or cancel result to end the dialog. The url argument is not
        // passed on, and with a null result or no listener nothing is forwarded while true is
        // still returned.
        if (null != result && null != mOnJsAlertListener) {
            mOnJsAlertListener.onJsAlert2(view, message, result);
        }
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    /**
     * Unlike alerts and prompts, confirm dialogs keep WebView's default handling.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // defaultValue is dropped; the listener sees only the message and the result, which it
        // must confirm or cancel.
        if (null != result && null != mOnJsPromptListener) {
            mOnJsPromptListener.onJsPrompt2(view, message, result);
        }
        return true;
    }

    @Override
    public boolean onJsTimeout() {
        return super.onJsTimeout();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Stored before notifying, so the listener may call onConfirmation from inside
        // onPermissionRequest2.
        this.mPermissionRequest = request;
        if (null != mOnPermissionRequestListener) {
            mOnPermissionRequestListener.onPermissionRequest2(request);
        }

    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        // Clearing here keeps a later onConfirmation from granting a request the page already
        // withdrew.
        this.mPermissionRequest = null;
        super.onPermissionRequestCanceled(request);
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (null != mOnProgressChangedListener) {
            mOnProgressChangedListener.onProgressChanged2(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if (null != mOnReceivedIconListener) {
            mOnReceivedIconListener.onReceivedIcon2(icon);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Only the Uri[] callback is forwarded; fileChooserParams, such as accept types, are
        // discarded. True claims the chooser even when no listener is set.
        if (null != mOnOpenFilePickerListener) {
            mOnOpenFilePickerListener.onShowFileChooser2(filePathCallback);
        }

        return true;
    }


    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        if (null != mOnOpenFilePickerListener) {
            mOnOpenFilePickerListener.onOpenFileChooser(uploadMsg);
        }
    }


    /**
     * acceptType is ignored.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        if (null != mOnOpenFilePickerListener) {
            mOnOpenFilePickerListener.onOpenFileChooser(uploadFile);
        }
    }

    /**
     * acceptType and capture are ignored.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (null != mOnOpenFilePickerListener) {
            mOnOpenFilePickerListener.onOpenFileChooser(uploadFile);
        }
    }

    /**
     * Each setter replaces the previous listener. Passing null stops forwarding for that callback
     * but leaves its return value unchanged.
     */
    public void setOnConsoleMessageListener(ConsoleMessageListener mOnConsoleMessageListener) {
        this.mOnConsoleMessageListener = mOnConsoleMessageListener;
    }

    public void setOnCreateViewListener(CreateViewListener mOnCreateViewListener) {
        this.mOnCreateViewListener = mOnCreateViewListener;
    }

    public void setOnJsAlertListener(JsAlertListener mOnJsAlertListener) {
        this.mOnJsAlertListener = mOnJsAlertListener;
    }

    public void setOnJsPromptListener(JsPromptListener mOnJsPromptListener) {
        this.mOnJsPromptListener = mOnJsPromptListener;
    }

    public void setOnOpenFilePickerListener(FilePickerListener mOnOpenFilePickerListener) {
        this.mOnOpenFilePickerListener = mOnOpenFilePickerListener;
    }

    public void setOnPermissionRequestListener(PermissionRequestListener mOnPermissionRequestListener) {
        this.mOnPermissionRequestListener = mOnPermissionRequestListener;
    }

    public void setOnProgressChangedListener(ProgressChangedListener mOnProgressChangedListener) {
        this.mOnProgressChangedListener = mOnProgressChangedListener;
    }

    public void setOnReceivedIconListener(ReceivedIconListener mOnReceivedIconListener) {
        this.mOnReceivedIconListener = mOnReceivedIconListener;
    }
}
