package com.melnetix.module.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.bean.AreaBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/**
 * The phone-number areas (raw resource "area", a JSON list of AreaBean).
 */
public class AreaUtils {

    private static final String DEFAULT_CODE = "CN";

    /**
     * The whole text of a raw resource, read as UTF-8; "" when it cannot be read.
     */
    public static String readRawResource(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    /**
     * The area of the SIM card's country, else of the device locale's country, else China's;
     * an empty AreaBean when the list cannot be read.
     */
    public static AreaBean getAreaFromSim(Context context) {
        List<AreaBean> areas = null;
        int rawId = context.getResources().getIdentifier("area", "raw", context.getPackageName());
        if (rawId != 0) {
            areas = new Gson().fromJson(readRawResource(context, rawId), new TypeToken<List<AreaBean>>() { }.getType());
        }
        if (areas == null || areas.isEmpty()) {
            return new AreaBean();
        }
        String iso = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            iso = tm.getSimCountryIso();
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        AreaBean fallback = null;
        for (AreaBean area : areas) {
            if (area.getCode() != null && area.getCode().equalsIgnoreCase(iso)) {
                return area;
            }
            if (fallback == null && DEFAULT_CODE.equalsIgnoreCase(area.getCode())) {
                fallback = area;
            }
        }
        return fallback != null ? fallback : areas.get(0);
    }
}
