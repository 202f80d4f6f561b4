/*
 * Static Android helpers that share one application Context, which init stores and which
 * isAppDebuggable, getAppContext and getStringById read, so init must run before those three. The
 * other helpers take their Context or View as an argument: they read package data, open a URL,
 * find a view's Activity, add a fragment, read the process name and sort JSON keys. On Android P
 * and later, init also gives WebView a per-process data directory suffix.
 */
package com.melnetix.module.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class AppUtils {
  /**
   * Holds the application context rather than the caller's Context, so an Activity is not kept
   * alive by this static field; it stays null until init runs.
   */
  @SuppressLint("StaticFieldLeak") private static Context appContext;

  private AppUtils() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  public static int getPackageVersionCode(Context context, String packageName) {
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
      return packageInfo.versionCode;
    } catch (Exception ex) {
      // Any failure, including an unknown package name, is reported as -1 instead of an exception.
      return -1;
    }
  }


  // 初始化工具类
  public static void init(Context context) {
    // getApplicationContext is used so that passing an Activity still stores the process-wide
    // context.
    appContext = context.getApplicationContext();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // This must run before the process first uses a WebView, because the data directory suffix
      // cannot be changed after that.
      initWebViewDataSuffix(context);
    }
  }

  /**
   * app是否在调试中
   *
   * @return {@code true}: 是<br>{@code false}: 否
   */
  public static boolean isAppDebuggable() {
    // If init has not run, appContext is null and this line throws NullPointerException rather
    // than the message from getAppContext.
    if (StringUtils.isBlank(appContext.getPackageName())) {
      return false;
    }
    try {
      ApplicationInfo info =
          appContext
              .getPackageManager()
              .getApplicationInfo(appContext.getPackageName(), 0);
      // A null info or a clear FLAG_DEBUGGABLE bit both give false; only the manifest's debuggable
      // flag is read.
      return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return false;
  }


  public static String capitalize(String v) {
    // Strings of one or two characters come back unchanged, for example "ab" stays "ab" while
    // "abc" becomes "Abc"; an already uppercase first letter also skips the copy.
    if (TextUtils.isEmpty(v) || v.length() <= 2 || Character.isUpperCase(v.charAt(0))) return v;
    return Character.toUpperCase(v.charAt(0)) + v.substring(1);
  }

  public static Context getAppContext() {
    if (appContext != null) return appContext;
    throw new NullPointerException("u should init first");
  }

  public static void openUrlInBrowser(Context context, String url) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.addCategory(Intent.CATEGORY_BROWSABLE);
    intent.setData(Uri.parse(url));

    // 查询所有能处理该intent的activity
    List<ResolveInfo> resInfos = context.getPackageManager()
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

    List<String> packages = new ArrayList<>();
    // The package of each activity that can handle the view intent is collected, so the next check
    // only needs to test package names.
    for (ResolveInfo resInfo : resInfos) {
      packages.add(resInfo.activityInfo.packageName);
    }
    // 如果有Browser的话就使用
    if (packages.contains("com.android.browser")) {
      // When the stock browser can handle the URL it is targeted explicitly; otherwise the
      // implicit intent is left for the system to resolve.
      intent.setComponent(new ComponentName("com.android.browser",
          "com.android.browser.BrowserActivity"));
    }
    context.startActivity(intent);
  }

  @RequiresApi(api = Build.VERSION_CODES.P) public static void initWebViewDataSuffix(
      Context context
  ) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
      // WebView的数据保留策略，在多进程会出现后写入的进程覆盖掉原来写的进程数据目录
      String processName = getProcessName(context);
      // The main process is named after the package, so only secondary processes get a suffix, and
      // each of them gets its own WebView data directory.
      if (!context.getPackageName().equals(processName)) {//判断不等于默认进程名称 packageName
        WebView.setDataDirectorySuffix(processName);
      }
    }
  }

  @NonNull public static Activity getActivityFromView(View view) {
    Context context = view.getContext();
    // Walks down the chain of wrapped base contexts until an Activity is found; a context that is
    // not a wrapper ends the walk.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    throw new IllegalStateException("View " + view + " is not attached to an Activity");
  }

  public static String getStringById(@StringRes int id) {
    return appContext.getResources().getString(id);
  }

  /**
   * 向 Activity 添加 Fragment
   *
   * @param fragmentManager FragmentManager
   * @param fragment Fragment
   * @param frameId FrameLayout res id
   */
  public static void addFragment(@NonNull FragmentManager fragmentManager,
      @NonNull Fragment fragment, int frameId) {
    requireNotNull(fragmentManager);
    requireNotNull(fragment);

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(frameId, fragment);
    // commit schedules the transaction on the manager rather than running it at once, so the
    // fragment is not attached when this method returns.
    transaction.commit();
  }

  public static <T> T requireNotNull(T obj) {
    if (obj == null) {
      throw new NullPointerException();
    } else {
      return obj;
    }
  }

  /**
   * 获取当前进程名
   *
   * @param context Context
   * @return 进程名
   */
  public static String getProcessName(Context context) {
    if (context == null) return null;
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // The current process is found by matching its pid against the running processes; null is
    // returned when there is no match.
    for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
      if (process.pid == android.os.Process.myPid()) {
        return process.processName;
      }
    }
    return null;
  }


  /**
   * Reorders the keys of every JsonObject in ascending order, in place and recursively through
   * nested objects and arrays; primitives and JSON null have nothing to sort.
   */
  public static void sortJsonKeys(JsonElement jsonElement) {
    if (jsonElement.isJsonNull()) {
      return;
    }
    if (jsonElement.isJsonPrimitive()) {
      return;
    }
    if (jsonElement.isJsonArray()) {
      for (JsonElement child : jsonElement.getAsJsonArray()) {
        sortJsonKeys(child);
      }
      return;
    }
    if (jsonElement.isJsonObject()) {
      // A separate sorted snapshot is taken because the object itself is modified below, and
      // editing it while iterating its own entrySet would fail.
      TreeMap<String, Object> sortedMap = new TreeMap<String, Object>(stringComparator());
      for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
        sortedMap.put(entry.getKey(), entry.getValue());
      }

      for (Map.Entry<String, Object> entry : sortedMap.entrySet()) {
        jsonElement.getAsJsonObject().remove(entry.getKey());
        // Removing a key and adding it again moves it to the end of the object's insertion order,
        // so reinserting every key in sorted order leaves the object sorted: {"b":1,"a":2} becomes
        // {"b","a"} after "a", then {"a","b"} after "b".
        jsonElement.getAsJsonObject().add(entry.getKey(), (JsonElement) entry.getValue());
        sortJsonKeys((JsonElement) entry.getValue());
      }
    }
  }

  private static Comparator<String> stringComparator() {
    return new Comparator<String>() {
      @Override
      public int compare(String a, String b) {
        // Plain String.compareTo compares UTF-16 code units, so uppercase keys sort before
        // lowercase ones, and "B" comes before "a".
        return a.compareTo(b);
      }
    };
  }
}
