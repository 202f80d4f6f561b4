package com.melnetix.module.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClaimTimeUtils {

    /**
     * Seconds from now to the last ONG claim of the address saved by
     * {@link PrefsUtils#saveClaimTime}: negative once that time has passed (-300 five minutes
     * after it), 0 when no claim was saved or the saved text cannot be read.
     */
    public static Long getClaimCountdown(Context context, String address) {
        Object saved = SharedPrefsUtils.getPreference(context, PrefsUtils.claimTimeKey(address), "");
        if (!(saved instanceof String) || TextUtils.isEmpty((String) saved)) {
            return 0L;
        }
        try {
            Date claimTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).parse((String) saved);
            if (claimTime == null) {
                return 0L;
            }
            return (claimTime.getTime() - System.currentTimeMillis()) / 1000L;
        } catch (ParseException e) {
            return 0L;
        }
    }
}
