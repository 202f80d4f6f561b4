/*
 * Bridges a web page to a Near wallet. The page posts JSON through the nearInjecter interface.
 * onMessage answers requestIdentity at once with the wallet's name and ed25519 public key. For
 * requestSignature it stores the request id and payload, then shows a dialog listing the
 * transaction's actions. onSign, given the password, derives an AES key with scrypt, decrypts the
 * stored private key, signs the raw transaction and returns the public key and signature. Replies
 * go back by calling nearWalletApiCallback in the page. requestId, payload and signDialog are
 * shared between these steps, so only one signature request is tracked at a time.
 */
package com.melnetix.module.main.ui.activity.d2.near;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.bean.zalralix.MathExtensionBean;
import com.melnetix.module.common.bean.zalralix.MathExtensionNearResponse;
import com.melnetix.module.common.bean.near.NearByteReader;
import com.melnetix.module.common.bean.near.NearTransaction;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.pop.EosMenoBottomDialog;
import com.melnetix.module.common.utils.crypto.CryptoUtil.KeyPairFactory;
import com.melnetix.module.main.ui.activity.dapp.ExtensionActionHandler;
import com.melnetix.module.main.ui.activity.dapp.ExtensionViewCallback;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.Sha256Hash;
import org.spongycastle.util.encoders.Hex;

import app.util.hex.ByteEncoder;
import app.util.hex.HexCodec;
import wallet.kit.core.ui.R;

public class NearWalletHandler implements NearMessageListener, ExtensionActionHandler {

    private final Activity activity;
    private final WebView webView;
    private final BaseWalletAbstract wallet;
    private ExtensionViewCallback listener;
    /**
     * Id of the latest requestSignature message. Every reply from onSendResult or onSendError is
     * tagged with it, so a newer request takes over the id.
     */
    private String requestId = "";
    /**
     * Payload of the latest requestSignature message, set on the UI thread. onSign reads its raw
     * hex, so onSign must follow a signature request.
     */
    private JsonObject payload;
    private EosMenoBottomDialog signDialog;

    public NearWalletHandler(Activity activity, WebView webView, BaseWalletAbstract wallet,
                             ExtensionViewCallback mListener) {
        this.activity = activity;
        this.webView = webView;
        this.wallet = wallet;
        this.listener = mListener;
        if (this.webView != null) {
            // Page script reaches onMessage by calling nearInjecter.postMessage(json). Without a
            // WebView the handler is still built but receives nothing.
            this.webView.addJavascriptInterface(new NearJsBridge(this), "nearInjecter");
        }
    }

    @Override
    public void onError(String msg) {
        if (listener != null) {
            listener.onMessage(msg);
        }
    }

    @Override
    public void onSign(String psw) {
        // Without a wallet there is no encrypted key, so the call is ignored and the page gets no
        // reply.
        if (wallet == null) {
            return;
        }
        // The scrypt salt is the SHA-256 of the address bytes, so the same password yields a
        // different key for each address.
        final byte[] decodeFrom = wallet.getAddress().getBytes();
        byte[] sha256 = Sha256Hash.hash(decodeFrom);
        try {
            // scrypt with N=1024, r=8, p=1 gives 32 bytes. Bytes 0 to 15 become the AES-128 key
            // and bytes 16 to 31 the CTR counter block, so both depend only on the password and
            // the address.
            byte[] bytes = SCrypt.scrypt(psw.getBytes(), sha256, 1024, 8, 1, 32);

            byte[] aesKey = Arrays.copyOf(bytes, 16);

            byte[] iv = Arrays.copyOfRange(bytes, 16, 32);

            // CTR decryption does not fail on a wrong key; it only yields other bytes. That is why
            // the prefix check below is the password test.
            Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            // The stored key is hex. Its decoded bytes are decrypted, and the plaintext is read as
            // a String in the default charset.
            byte[] decrypt = c.doFinal(Hex.decode(wallet.getKeypairs().getEncodePrivateKey()));
            String decryString = new String(decrypt);

            // the decrypted text is a fixed 24-character token followed by the private key
            if (!"ExampleAppDeviceToken666"
                    .equals(decryString.substring(0, 24))) {
                if (this.activity != null) {
                    onError(this.activity.getString(R.string.chains_password_error));
                }
                // On a wrong password the dialog stays open; only a successful signature reaches
                // onCancel.
                return;
            }
            // Everything after the 24-character prefix is the private key text, which ByteEncoder
            // decodes before the key pair is built.
            final String key = decryString.substring(24, decryString.length());
            String raw = payload.get("raw").getAsString();
            NearTransaction transaction = new NearTransaction();
            // The transaction is rebuilt from the same raw hex the dialog displayed, then signed.
            transaction.unpack(new NearByteReader(HexCodec.hexToBytes(raw)));
            transaction.sign(KeyPairFactory.fromPrivateKey(ByteEncoder.decode(key)));
            // The result is a JSON object literal inserted unquoted as the callback's third
            // argument.
            onSendResult(String.format("{\"publicKey\":\"%s\",\"signature\":\"%s\"}",
                    transaction.getPublicKey().toString(), transaction.getSignature().toString()));
            onCancel();
        } catch (GeneralSecurityException e) {
            // Crypto failures are only logged, and the page gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onSendResult(String param) {
        sendResult(requestId, param);
    }

    /**
     * Calls nearWalletApiCallback(id, null, result) in the page. id is quoted as a JS string, but
     * param must already be a valid JS expression. For id 7 and param {}, the URL is
     * javascript:nearWalletApiCallback("7",null,{}).
     */
    private void sendResult(String id, String param) {
        if (this.webView != null) {
            this.webView.loadUrl(String.format("javascript:nearWalletApiCallback(%s,null,%s)", jsString(id), param));
        }
    }

    private static String jsString(String value) {
        return new Gson().toJson(value).replace("%", "\\u0025");
    }

    @Override
    public void onSendError(String error) {
        if (this.webView != null) {
            // Errors use the second argument, with a null result, and reuse the latest signature
            // request id.
            this.webView.loadUrl(String.format("javascript:nearWalletApiCallback(%s,%s,null)", jsString(requestId), jsString(error)));
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onCancel() {
        Dialog dialog = this.signDialog;
        // A dialog that exists but is no longer showing keeps its reference.
        if (dialog != null && dialog.isShowing()) {
            this.signDialog.dismiss();
            this.signDialog = null;
        }
    }

    @Override
    public void onMessage(String msg) {
        Log.e("near_message", msg);
        try {
            // Messages are dropped, with no reply, while there is no activity or wallet.
            if (this.activity == null || this.wallet == null) {
                return;
            }
            // Parse errors and other exceptions here are caught and only logged. Methods other
            // than the two below are ignored.
            MathExtensionBean mathExtensionBean = new Gson().fromJson(msg, MathExtensionBean.class);
            final String id = mathExtensionBean.getId();
            if ("requestIdentity".equals(mathExtensionBean.getMethod())) {
                // WebView calls must happen on the UI thread, while bridge calls arrive on another
                // thread. Name and account id are both the wallet name, and the key reads
                // ed25519:<publicKey>.
                this.activity.runOnUiThread(() -> {
                    MathExtensionNearResponse nearResponse = new MathExtensionNearResponse();
                    nearResponse.setName(wallet.getWalletName());
                    nearResponse.setAccountId(wallet.getWalletName());
                    nearResponse.setPublicKey("ed25519:" + wallet.getKeypairs().getPublicKey());
                    nearResponse.setPermission("FullAccess");
                    sendResult(id, new Gson().toJson(nearResponse));
                });
            } else if ("requestSignature".equals(mathExtensionBean.getMethod())) {
                // The id is stored at once on the bridge thread, but the payload is stored later
                // on the UI thread, just before the dialog opens.
                requestId = id;
                this.activity.runOnUiThread(() -> {
                    // The message is parsed again as a generic JsonObject so that the payload
                    // stays raw; its raw field holds the transaction hex.
                    JsonObject asJsonObject = new Gson().fromJson(msg, JsonObject.class);
                    this.payload = asJsonObject.getAsJsonObject("payload");
                    showSignDialog(wallet.getHeadImg(), wallet.getWalletName(), payload);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a new dialog per request. If the raw hex cannot be unpacked, the page gets "invalid
     * transaction" and the dialog is never shown.
     */
    private void showSignDialog(String headImg, String from, JsonObject payload) {
        if (this.activity != null) {
            signDialog = new EosMenoBottomDialog(this.activity);
            signDialog.setListener(new EosMenoBottomDialog.TransferListener() {
                @Override
                public void onSwitchChanged(boolean b) {

                }

                @Override
                public void onFailed(String e) {
                    onSendError(e);
                }

                @Override
                public void onConfirm() {
                    // Confirming only notifies the host through onReset; the signature itself is
                    // made in onSign.
                    if (listener != null) {
                        listener.onReset();
                    }
                }
            });
            String raw = payload.get("raw").getAsString();
            NearTransaction transaction = new NearTransaction();
            try {
                transaction.unpack(new NearByteReader(HexCodec.hexToBytes(raw)));
            } catch (IllegalArgumentException e) {
                onSendError("invalid transaction");
                return;
            }
            signDialog.showNearActions(headImg, from, transaction.getActions());
            signDialog.show();
        }
    }

}
