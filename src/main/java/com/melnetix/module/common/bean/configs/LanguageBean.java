/*
 * Holds one selectable UI language as a short code, a display name and a Locale, with an English
 * default built from LanguageManager.LOCALE_EN and code checks for Chinese and Korean.
 */
package com.melnetix.module.common.bean.configs;

import java.util.Locale;

import app.language.LanguageManager;

public class LanguageBean {

    private String languageSimple;
    private String languageName;
    private Locale languageLocale;

    public LanguageBean(String languageSimple, String languageName, Locale languageLocale) {
        this.languageSimple = languageSimple;
        this.languageName = languageName;
        this.languageLocale = languageLocale;
    }

    public static LanguageBean defInit() {
        return new LanguageBean("en", "English", LanguageManager.LOCALE_EN);
    }

    /**
     * Yields "zh-CN" only when the short code is "cn"; every other language, Korean included,
     * falls back to "en".
     */
    public String getIntercomLanguage() {
        return isCn() ? "zh-CN" : "en";
    }

    public Locale getLanguageLocale() {
        return languageLocale;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageSimple() {
        return languageSimple;
    }

    /**
     * Exact, case-sensitive match on "cn", so "CN" or null give false.
     */
    public boolean isCn() {
        return "cn".equals(languageSimple);
    }

    public boolean isKo() {
        return "ko".equals(languageSimple);
    }

    public void setLanguageLocale(Locale languageLocale) {
        this.languageLocale = languageLocale;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setLanguageSimple(String languageSimple) {
        this.languageSimple = languageSimple;
    }
}
