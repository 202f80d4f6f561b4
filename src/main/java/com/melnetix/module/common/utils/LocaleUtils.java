/*
 * Switches the app's resources to a language given as a short code such as "ko" or "de", and maps
 * unknown codes to English. applyLanguage is the entry point. With an empty code it first derives
 * one from the system locale, saves it under PREF_KEY_LOCALLANGUAGE and sets the matching
 * LanguageBean on AppDataManager. From API 24 it then returns a new context built by
 * createLocaleContext. Below that, applyLocale updates the existing Resources in place and the
 * same context is returned. The two code-to-locale chains are duplicated, so a new language must
 * be added to both.
 */
package com.melnetix.module.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.LanguageBean;

import java.util.Locale;

import app.wallet.AppDataManager;
import app.language.LanguageManager;

public class LocaleUtils {

    /**
     * applyLanguage calls this only below API 24, so the else branch is the one taken there.
     * language must be non-null because of the equals calls.
     */
    private static void applyLocale(Context context, String language){
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale;
        // Codes are compared exactly and case-sensitively. "cn" selects Simplified Chinese, and
        // any code not listed falls through to English.
        if (language.equals("cn")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.equals("ko")) {
            locale = Locale.KOREAN;
        } else if (language.equals("ru")) {
            locale = new Locale("ru", "RU");
        } else if (language.equals("vi")) {
            locale = new Locale("vi", "VI");
        } else if (language.equals("sv")) {
            locale = new Locale("sv", "SV");
        } else if (language.equals("da")) {
            locale = new Locale("da", "DA");
        } else if (language.equals("nb")) {
            locale = new Locale("nb", "NB");
        } else if (language.equals("fi")) {
            locale = new Locale("fi", "FI");
        } else if (language.equals("fr")) {
            locale = new Locale("fr", "FR");
        } else if (language.equals("de")) {
            locale = new Locale("de", "DE");
        } else if (language.equals("es")) {
            locale = new Locale("es", "ES");
        } else if (language.equals("it")) {
            locale = new Locale("it", "IT");
        } else if (language.equals("ja")) {
            locale = Locale.JAPANESE;
        } else {
            locale = Locale.ENGLISH;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
        } else {
            // Below API 24 the deprecated locale field is set, and updateConfiguration pushes the
            // change into this Resources object, so later lookups through these resources use the
            // new locale.
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static Context applyLanguage(Context context, String language) {
        // TextUtils.isEmpty is also true for null, so a null code is replaced here and never
        // reaches the equals chains.
        if (TextUtils.isEmpty(language)) {
            Locale locale;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                locale = context.getResources().getConfiguration().locale;
            } else {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            }

            // Only the language part of the system locale is compared, so any country variant of a
            // listed language maps to the same code.
            if (TextUtils.equals(locale.getLanguage(), Locale.KOREA.getLanguage())) {
                language = "ko";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "ko");
            } else if (TextUtils.equals(locale.getLanguage(), new Locale("ru", "RU").getLanguage())) {
                language = "ru";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "ru");
            } else if (TextUtils.equals(locale.getLanguage(), new Locale("vi", "VI").getLanguage())) {
                language = "vi";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "vi");
            } else if (TextUtils.equals(locale.getLanguage(), new Locale("sv", "SV").getLanguage())) {
                language = "sv";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "sv");
            } else if (TextUtils.equals(locale.getLanguage(), new Locale("da", "DA").getLanguage())) {
                language = "da";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "da");
            } else if (TextUtils.equals(locale.getLanguage(), new Locale("nb", "NB").getLanguage())) {
                language = "nb";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "nb");
            } else if (TextUtils.equals(locale.getLanguage(), new Locale("fi", "FI").getLanguage())) {
                language = "fi";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "fi");
            } else if (TextUtils.equals(locale.getLanguage(), new Locale("fr", "FR").getLanguage())) {
                language = "fr";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "fr");
            } else if (TextUtils.equals(locale.getLanguage(), new Locale("de", "DE").getLanguage())) {
                language = "de";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "de");
            } else if (TextUtils.equals(locale.getLanguage(), new Locale("es", "ES").getLanguage())) {
                language = "es";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "es");
            } else if (TextUtils.equals(locale.getLanguage(), new Locale("it", "IT").getLanguage())) {
                language = "it";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "it");
            } else if (TextUtils.equals(locale.getLanguage(), Locale.JAPANESE.getLanguage())) {
                language = "ja";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "ja");
            } else {
                // Any system language not matched above is stored as "en", which the mapping
                // chains resolve to Locale.ENGLISH through their fallback branch.
                language = "en";
                SharedPrefsUtils.putPreference(context, "PREF_KEY_LOCALLANGUAGE", "en");
            }
            // The code saved in preferences and the LanguageBean set on AppDataManager come from
            // the same value, which keeps the two in step.
            LanguageBean languageBean = LanguageManager.getInstance().findLanguageBySimpleName(language);
            AppDataManager.getInstance().setLanguage(languageBean);
        }

        // From API 24 the locale takes effect through the returned context, so callers must use
        // the return value for the change to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0及以上
            return createLocaleContext(context, language);
        } else {
            applyLocale(context, language);
        }
        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocaleContext(Context context, String language){
        Locale locale;
        if (language.equals("cn")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.equals("ko")) {
            locale = Locale.KOREAN;
        } else if (language.equals("ru")) {
            locale = new Locale("ru", "RU");
        } else if (language.equals("vi")) {
            locale = new Locale("vi", "VI");
        } else if (language.equals("sv")) {
            locale = new Locale("sv", "SV");
        } else if (language.equals("da")) {
            locale = new Locale("da", "DA");
        } else if (language.equals("nb")) {
            locale = new Locale("nb", "NB");
        } else if (language.equals("fi")) {
            locale = new Locale("fi", "FI");
        } else if (language.equals("fr")) {
            locale = new Locale("fr", "FR");
        } else if (language.equals("de")) {
            locale = new Locale("de", "DE");
        } else if (language.equals("es")) {
            locale = new Locale("es", "ES");
        } else if (language.equals("it")) {
            locale = new Locale("it", "IT");
        } else if (language.equals("ja")) {
            locale = Locale.JAPANESE;
        } else {
            locale = Locale.ENGLISH;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // createConfigurationContext builds a separate context that carries the new locale, and
        // applyLanguage hands this context back to its caller.
        return context.createConfigurationContext(configuration);
    }

}
