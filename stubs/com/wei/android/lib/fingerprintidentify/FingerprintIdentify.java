// Stand-in for FingerprintIdentify (library not served by any registry): identification through the platform FingerprintManager.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

@SuppressWarnings("deprecation")
public class FingerprintIdentify {

    private final Context context;
    private boolean supportAndroidL;
    private FingerprintManager manager;
    private CancellationSignal cancellationSignal;
    private BaseFingerprint.IdentifyListener listener;
    private int availableTimes;
    private boolean identifying;

    public FingerprintIdentify(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setSupportAndroidL(boolean supportAndroidL) {
        this.supportAndroidL = supportAndroidL;
    }

    public void init() {
        manager = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        manager = context.getSystemService(FingerprintManager.class);
    }

    public boolean isHardwareEnable() {
        try {
            return manager != null && manager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isRegisteredFingerprint() {
        try {
            return manager != null && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        if (!isHardwareEnable() || !isRegisteredFingerprint()) {
            return;
        }
        this.listener = listener;
        this.availableTimes = maxAvailableTimes;
        this.identifying = true;
        cancellationSignal = new CancellationSignal();
        try {
            manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                private boolean attempted;

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    attempted = true;
                    finish();
                    if (FingerprintIdentify.this.listener != null) {
                        FingerprintIdentify.this.listener.onSucceed();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    attempted = true;
                    availableTimes--;
                    if (availableTimes > 0) {
                        if (FingerprintIdentify.this.listener != null) {
                            FingerprintIdentify.this.listener.onNotMatch(availableTimes);
                        }
                    } else {
                        cancelIdentify();
                        if (FingerprintIdentify.this.listener != null) {
                            FingerprintIdentify.this.listener.onFailed(false);
                        }
                    }
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    if (!identifying || errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                        return;
                    }
                    boolean locked = errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                            || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                    finish();
                    if (FingerprintIdentify.this.listener == null) {
                        return;
                    }
                    if (locked && !attempted) {
                        FingerprintIdentify.this.listener.onStartFailedByDeviceLocked();
                    } else {
                        FingerprintIdentify.this.listener.onFailed(locked);
                    }
                }
            }, new Handler(Looper.getMainLooper()));
        } catch (SecurityException e) {
            finish();
            listener.onFailed(false);
        }
    }

    private void finish() {
        identifying = false;
        cancellationSignal = null;
    }

    public void cancelIdentify() {
        identifying = false;
        if (cancellationSignal != null) {
            CancellationSignal signal = cancellationSignal;
            cancellationSignal = null;
            signal.cancel();
        }
    }
}
