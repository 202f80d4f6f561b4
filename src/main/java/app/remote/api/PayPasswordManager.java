/*
 * Keeps a payment password in shared preferences as hex-encoded AES-CTR ciphertext and returns it
 * only after a fingerprint match. savePassword builds an upper-cased preference key from a wallet
 * name and public key, then writes through storeEncrypted. verifyPassword checks that key and
 * shows the fingerprint dialog. On a match, loadPasswordAndDecrypt reads the hex back and runs
 * decrypt. Both directions derive the AES key and IV with scrypt from the preference key string,
 * so they must be given the same key string. Results reach the caller through PasswordCallback.
 */
package app.remote.api;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import rx.Subscriber;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.Sha256Hash;
import org.spongycastle.util.encoders.Hex;

import app.base.R;
import app.wallet.core.common.http.exception.ApiException;

/**
 *
 * @Describe 指纹解密保存交易密码工具类
 */
public class PayPasswordManager {


    /**
     * Preference key template: walletName "main" and publicKey "ab12" give "PAY_main_ab12", which
     * every caller upper-cases to "PAY_MAIN_AB12". Wallet names or keys that differ only in letter
     * case therefore share one entry.
     */
    public static final String PAY_KEY_FORMAT = "PAY_%s_%s";

    /**
     * With ADDRESS_TAG this fills PAY_KEY_FORMAT for type 4, giving the one key
     * "PAY_MATHID_ADDRESS" whatever wallet name or public key is passed.
     */
    public static final String MATH_ID_TAG = "MATHID";
    public static final String ADDRESS_TAG = "ADDRESS";


    private PayPasswordManager() {
    }

    /**
     * The instance is created once, when getInstance first loads this holder class and the JVM
     * runs its static initializer.
     */
    private static final class SingletonHolder {
        private static final PayPasswordManager INSTANCE = new PayPasswordManager();
    }

    public static final PayPasswordManager getInstance() {
        return PayPasswordManager.SingletonHolder.INSTANCE;
    }


    /**
     * 解密
     *
     * @param password
     * @param sourceStr
     * @return
     */
    public rx.Observable<String> decrypt(final String password, final String sourceStr) {
        // The block runs on subscribe, synchronously on the subscribing thread, since no scheduler
        // is applied here. Callers pass the preference key as password, matching the input
        // storeEncrypted used. Any exception in the block ends in onError instead of completion.
        return rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                //明文通过SHA-256获得hash形式的salt
                try {
                    // The salt is the SHA-256 of the same bytes fed to scrypt, so a given input
                    // string always yields the same 32 derived bytes, and so the same key and IV.
                    byte[] salt = Sha256Hash.hash(password.getBytes());

                    // 用Scrypt派生32字节，前16字节为密钥，后16字节为IV
                    byte[] hash = SCrypt.scrypt(password.getBytes(), salt, 1024, 8, 1, 32);
                    // scrypt runs with N=1024, r=8, p=1 and 32 output bytes: bytes 0-15 become the
                    // AES-128 key and bytes 16-31 the CTR IV. CTR with no padding does not detect
                    // a wrong key, so any mismatch with storeEncrypted's parameters yields wrong
                    // text rather than an error.
                    byte[] derivedKey = Arrays.copyOf(hash, 16);
                    byte[] iv = Arrays.copyOfRange(hash, 16, 32);

                    // 重新解密
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(derivedKey, "AES"), new IvParameterSpec(iv));

                    // Hex.decode throws on non-hex input, which reaches onError. CTR keeps the
                    // length, so 2N hex digits give N bytes, read back with the default charset
                    // that getBytes used when storing.
                    byte[] decrypted = cipher.doFinal(Hex.decode(sourceStr));
                    subscriber.onNext(new String(decrypted));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Builds a new FingerprintIdentify on each call and reports true only when both the hardware
     * check and the enrolled-fingerprint check pass.
     */
    public boolean isFingerprintAvailable(Context context) {
        final FingerprintIdentify fingerprintIdentify = new FingerprintIdentify(context);
        fingerprintIdentify.setSupportAndroidL(true);
        fingerprintIdentify.init();
        return fingerprintIdentify.isHardwareEnable() && fingerprintIdentify.isRegisteredFingerprint();
    }


    /**
     * 保存password
     *
     * @param context
     */
    public void savePassword(Context context, String walletName, String publicKey, String password) {
        String payPassKey = String.format(PAY_KEY_FORMAT, walletName, publicKey).toUpperCase();
        // A null or empty password writes an empty string instead of ciphertext, and hasPassword
        // and verifyPassword treat empty as no password.
        if (!TextUtils.isEmpty(password)) {
            storeEncrypted(context, payPassKey, password);
        } else {
            SharedPrefsUtils.putPreference(context, payPassKey, "");
        }
    }

    /**
     * Uses the same derivation as decrypt, with passwordKey as the scrypt input, then stores the
     * ciphertext as hex under that key. On GeneralSecurityException the trace is printed and
     * nothing is written, so any earlier value stays.
     */
    public void storeEncrypted(Context ctx, String passwordKey, String password) {
        try {
            //明文通过SHA-256获得hash形式的salt
            byte[] salt = Sha256Hash.hash(passwordKey.getBytes());

            // 用Scrypt派生32字节，前16字节为密钥，后16字节为IV
            byte[] hash = SCrypt.scrypt(passwordKey.getBytes(), salt, 1024, 8, 1, 32);
            byte[] derivedKey = Arrays.copyOf(hash, 16);
            byte[] iv = Arrays.copyOfRange(hash, 16, 32);

            //加密
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(derivedKey, "AES"), new IvParameterSpec(iv));
            byte[] cipherBytes = cipher.doFinal(password.getBytes());

            SharedPrefsUtils.putPreference(ctx, passwordKey, Hex.toHexString(cipherBytes));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否有password（type为4时使用MathID统一的key）
     *
     * @param context
     * @return
     */
    public boolean hasPassword(Context context, String wallName, String publicKey,int type) {
        // Type 4 reads the shared MATHID/ADDRESS key and ignores wallName and publicKey. Any other
        // type reads the per-wallet key, and a missing entry defaults to empty, giving false.
        String savedPassword = (type == 4)? (String)SharedPrefsUtils.getPreference(context, String.format(PAY_KEY_FORMAT, MATH_ID_TAG, ADDRESS_TAG).toUpperCase(), "")
                : (String) SharedPrefsUtils.getPreference(context, String.format(PAY_KEY_FORMAT,   wallName, publicKey).toUpperCase(), "");
        return !(TextUtils.isEmpty(savedPassword));
    }

    public void verifyPassword(Context context, String walletName, String publicKey,int type, final PasswordCallback callback) {
        String savedPassword = (type == 4)?(String)SharedPrefsUtils.getPreference(context, String.format(PAY_KEY_FORMAT, MATH_ID_TAG, ADDRESS_TAG).toUpperCase(), ""):
                (String)SharedPrefsUtils.getPreference(context, String.format(PAY_KEY_FORMAT, walletName, publicKey).toUpperCase(), "");

        // Only a non-empty stored value opens the dialog. Otherwise onNoPassword fires at once and
        // the sensor is never started.
        if (!TextUtils.isEmpty(savedPassword)) {
            showFingerprintDialog(context, type, walletName, publicKey, callback);
        } else {
            callback.onNoPassword();
        }
    }


    private void showFingerprintDialog(final Context context, final int type,  String wallName, String publicKey, final PasswordCallback callback) {
        //开启指纹采集
        final FingerprintIdentify fingerprintIdentify = new FingerprintIdentify(context);
        fingerprintIdentify.setSupportAndroidL(true);
        fingerprintIdentify.init();

        final View contentView = LayoutInflater.from(context).inflate(R.layout.alertdialog_finger_verify, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.BDAlertDialog).create();
        alertDialog.setView(contentView);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        Button dismiss = (Button) contentView.findViewById(R.id.dialog_dismiss_btn);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with this button is reported as having no password, the same outcome as
                // when nothing is stored.
                alertDialog.dismiss();
                if(callback!=null)
                    callback.onNoPassword();
            }
        });

        // Runs on every dismissal, including the one in onSucceed, so scanning stops whichever way
        // the dialog closes.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭指纹采集
                fingerprintIdentify.cancelIdentify();
            }
        });

        //开始指纹识别，最多3次
        if (alertDialog.isShowing()) {
            // The library is asked for up to 3 attempts. Device-locked, mismatch and failure
            // events go to onError3 while the dialog stays open, and only onSucceed closes it
            // before decrypting.
            fingerprintIdentify.startIdentify(3, new BaseFingerprint.IdentifyListener() {
                @Override
                public void onSucceed() {
                    alertDialog.dismiss();
                    loadPasswordAndDecrypt(context, type, wallName, publicKey, callback);
                }

                @Override
                public void onStartFailedByDeviceLocked() {
                    callback.onError3(context.getString(R.string.device_locked));
                }

                @Override
                public void onNotMatch(int errorCountByAttemptingReScan) {
                    // The count the library passes fills the format argument of the string
                    // resource.
                    callback.onError3(context.getString(R.string.unable_to_recognize_fingerprint, errorCountByAttemptingReScan));
                }

                @Override
                public void onFailed(boolean b) {
                    callback.onError3(context.getString(R.string.fingerprint_suspended));

                }
            });
        }
    }


    /**
     * During one dialog, onError3 may fire several times before a later onPassword or
     * onNoPassword.
     */
    public interface PasswordCallback {

        void onPassword(String password);

        void onNoPassword();

        void onError3(String info);

    }


    private void loadPasswordAndDecrypt(final Context context, int type, String wallName, String publicKey, final PasswordCallback callback) {
        // Rebuilds the key verifyPassword checked and passes that same string to decrypt as its
        // password, matching the input storeEncrypted derived the cipher key from.
        final String passWordKey = (type == 4)?String.format(PAY_KEY_FORMAT, MATH_ID_TAG, ADDRESS_TAG).toUpperCase():String.format(PAY_KEY_FORMAT, wallName, publicKey).toUpperCase();
        final String encryptedHex = (String) SharedPrefsUtils.getPreference(context, passWordKey, "");
        // The value is read again after the match, and if it is empty by then, onNoPassword is
        // reported instead of decrypting.
        if (!TextUtils.isEmpty(encryptedHex)) {
            PayPasswordManager.getInstance().decrypt(passWordKey, encryptedHex)
                    .subscribe(new BaseSubscriber<String>() {

                        @Override
                        public void onApiError(ApiException e) {
                            // Failures from decrypt surface here as the message passed to
                            // onError3.
                            callback.onError3(e.getMessage());
                        }

                        @Override
                        public void onNext(String s) {
                            callback.onPassword(s);
                        }
                    });
        } else {
            callback.onNoPassword();
        }
    }

}
