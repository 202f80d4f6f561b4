/*
 * Static helpers that read device, network and location facts through Android system services,
 * using AppUtils's application context unless an Activity or Context is passed in. Several getters
 * wrap the lookup in a try block, print any exception and return null, so callers must handle
 * null. getMacAddress tries three sources in turn, and getNetworkType maps the active connection
 * to a coarse NetworkType.
 */
package com.melnetix.module.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceUtils {
    private static final int JELLY_BEAN = 16;
    private static final int JELLY_BEAN_MR1 = 17;
    private static final int JELLY_BEAN_MR2 = 18;

    /**
     * Width and height in pixels of the default display joined by "*", for example "1080*2340", or
     * null if the lookup throws.
     */
    public static String getScreenResolution(Activity act) {
        String resolution = null;

        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            resolution = displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
        } catch (Exception ignored) {
        }

        return resolution;
    }

    /**
     * Reads the same TelephonyManager.getDeviceId value as getDeviceId below; without phone-state
     * permission, or where the platform refuses the call, the exception is printed and null
     * returned.
     */
    @SuppressLint({"HardwareIds"})
    public static String getImei() {
        String imei = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppUtils.getAppContext().getSystemService("phone");
            if (telephonyManager != null) {
                imei = telephonyManager.getDeviceId();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return imei;
    }

    public static String getDeviceModel() {
        String model = null;

        try {
            model = Build.MANUFACTURER + " " + Build.MODEL;
            // Keeps only the first 64 characters of the combined manufacturer and model.
            if (model.length() > 64) {
                model = model.substring(0, 64);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return model;
    }

    @SuppressLint({"HardwareIds"})
    public static String getDeviceId() {
        String deviceId = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppUtils.getAppContext().getSystemService("phone");
            if (telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return deviceId;
    }

    /**
     * Subscriber id from the SIM, or null when there is no telephony service, no value, or the
     * call throws.
     */
    @SuppressLint({"HardwareIds"})
    public static String getImsi() {
        String imsi = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppUtils.getAppContext().getSystemService("phone");
            if (telephonyManager != null) {
                imsi = telephonyManager.getSubscriberId();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return imsi;
    }

    /**
     * Tries the Wi-Fi service, then the wlan0 interface, then shell commands; "02:00:00:00:00:00"
     * from any source counts as no address, and if all three fail the text "please open wifi" is
     * returned in place of an address.
     */
    public static String getMacAddress() {
        String mac = getMacFromWifi();
        // Only the Wi-Fi source can yield null, so only its result is null-checked.
        if (mac != null && !"02:00:00:00:00:00".equals(mac)) {
            return mac;
        } else {
            mac = getMacFromNetworkInterface();
            if (!"02:00:00:00:00:00".equals(mac)) {
                return mac;
            } else {
                mac = getMacFromShell();
                return !"02:00:00:00:00:00".equals(mac) ? mac : "please open wifi";
            }
        }
    }

    private static String getMacFromShell() {
        String mac = "02:00:00:00:00:00";
        // Asks for the Wi-Fi interface name, then reads that interface's address file; a non-zero
        // result or null output at either step leaves the placeholder.
        ShellUtils.CommandResult result = ShellUtils.execCommand("getprop wifi.interface", false);
        if (result.result == 0) {
            String name = result.output;
            if (name != null) {
                result = ShellUtils.execCommand("cat /sys/class/net/" + name + "/address", false);
                if (result.result == 0 && result.output != null) {
                    mac = result.output;
                }
            }
        }

        return mac;
    }

    private static String getMacFromNetworkInterface() {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0, in any letter case, is read.
                if (!intf.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] mByte = intf.getHardwareAddress();
                if (mByte != null && mByte.length > 0) {
                    StringBuilder buf = new StringBuilder();

                    for (int i = 0; i < mByte.length; ++i) {
                        // Each byte becomes two lowercase hex digits and a colon, then the
                        // trailing colon is dropped, so bytes 0x0a and 0xff give "0a:ff".
                        buf.append(String.format("%02x:", new Object[]{Byte.valueOf(mByte[i])}));
                    }

                    return buf.deleteCharAt(buf.length() - 1).toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "02:00:00:00:00:00";
    }

    @SuppressLint({"HardwareIds"})
    private static String getMacFromWifi() {
        // Starting from the placeholder means a missing service or connection info returns it;
        // getMacAddress itself may return null.
        String mac = "02:00:00:00:00:00";

        try {
            WifiManager wifiManager = (WifiManager) AppUtils.getAppContext().getSystemService("wifi");
            if (wifiManager != null) {
                WifiInfo wifi = wifiManager.getConnectionInfo();
                if (wifi != null) {
                    mac = wifi.getMacAddress();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return mac;
    }

    @SuppressLint({"HardwareIds"})
    public static String getOperatorName() {
        String operator = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppUtils.getAppContext().getSystemService("phone");
            if (telephonyManager != null) {
                operator = telephonyManager.getNetworkOperatorName();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return operator;
    }

    /**
     * No active network, or one not available, gives NETWORK_NO; Wi-Fi gives NETWORK_WIFI; mobile
     * is graded by subtype; any other connection type gives NETWORK_UNKNOWN.
     */
    public static NetworkType getNetworkType() {
        NetworkType netType = NetworkType.NETWORK_NO;
        NetworkInfo info = getActiveNetworkInfo2();
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = NetworkType.NETWORK_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        netType = NetworkType.NETWORK_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = NetworkType.NETWORK_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        netType = NetworkType.NETWORK_4G;
                        break;
                    default:
                        // Unlisted subtypes fall back to the subtype name, so "TD-SCDMA", "WCDMA"
                        // or "CDMA2000" in any case still count as 3G; every other name is
                        // NETWORK_UNKNOWN.
                        String subtypeName = info.getSubtypeName();
                        if (!subtypeName.equalsIgnoreCase("TD-SCDMA") && !subtypeName.equalsIgnoreCase("WCDMA") && !subtypeName.equalsIgnoreCase("CDMA2000")) {
                            netType = NetworkType.NETWORK_UNKNOWN;
                        } else {
                            netType = NetworkType.NETWORK_3G;
                        }
                }
            } else {
                netType = NetworkType.NETWORK_UNKNOWN;
            }
        }

        return netType;
    }

    public static String getOsVersion() {
        String osVersion = null;

        try {
            osVersion = Build.VERSION.RELEASE;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return osVersion;
    }

    public static String getAndroidId() {
        String androidId = "";
        // ANDROID_ID and Build.SERIAL are joined before hashing, so a change in either changes the
        // result; a null ANDROID_ID enters the join as the text "null".
        androidId = Settings.Secure.getString(AppUtils.getAppContext().getContentResolver(), "android_id") + Build.SERIAL;
        return FileNameUtils.hash(androidId);
    }

    public static boolean isGpsEnabled() {
        LocationManager mLsm = (LocationManager) AppUtils.getAppContext().getSystemService("location");
        return mLsm.isProviderEnabled("gps");
    }

    public static String getCountryName(double lat, double lng) {
        Address address = getAddress(lat, lng);
        // The country name is in the device's default locale because getAddress builds its
        // Geocoder with it; no address gives "unknown".
        return address == null ? "unknown" : address.getCountryName();
    }

    public static Address getAddress(double lat, double lng) {
        Geocoder geocoder = new Geocoder(AppUtils.getAppContext(), Locale.getDefault());
        Object result = null;

        try {
            // Asks for at most one match; an empty list or an IOException leaves the result null.
            List addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses.size() > 0) {
                return (Address) addresses.get(0);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return (Address) result;
    }

    public static String getIpAddress(boolean useIPv4) {
        try {
            Enumeration ex = NetworkInterface.getNetworkInterfaces();

            // The outer loop walks interfaces and skips any that are down; the inner loop returns
            // the first non-loopback address of the wanted family, an interface with none moves
            // the search on, and running out of interfaces returns null.
            while (true) {
                NetworkInterface intf;
                do {
                    if (!ex.hasMoreElements()) {
                        return null;
                    }

                    intf = (NetworkInterface) ex.nextElement();
                } while (!intf.isUp());

                Enumeration enumIpAddr = intf.getInetAddresses();

                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String addr = inetAddress.getHostAddress();
                        // An address counts as IPv4 only when it contains no colon.
                        boolean isIPv4 = addr.indexOf(':') < 0;
                        if (useIPv4) {
                            if (isIPv4) {
                                return addr;
                            }
                        } else if (!isIPv4) {
                            // The IPv6 zone suffix is cut and letters uppercased, so
                            // "fe80::1%wlan0" becomes "FE80::1".
                            int end = addr.indexOf('%');
                            return end < 0 ? addr.toUpperCase() : addr.substring(0, end).toUpperCase();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static NetworkInfo getActiveNetworkInfo2() {
        ConnectivityManager cm = (ConnectivityManager) AppUtils.getAppContext().getSystemService("connectivity");
        return cm.getActiveNetworkInfo();
    }

    /**
     * Matches this process's pid against the running process list and returns null when no entry
     * matches.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (pid == appProcess.pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Coarse connection classes produced by getNetworkType; NETWORK_NO means no usable connection.
     */
    public static enum NetworkType {
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO;

        private NetworkType() {
        }
    }
}
