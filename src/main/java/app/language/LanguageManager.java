/*
 * Keeps one shared list of supported languages, each a LanguageBean built from a short code, a
 * display name and a Locale, and finds entries by short code. The nested holder creates the single
 * instance on the first getInstance call. Its constructor fills the list once, in a fixed order of
 * fourteen entries. Lookup scans that list and returns a default bean when nothing matches.
 */
package app.language;

import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.LanguageBean;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageManager {
    public static final String GERMAN_NAME = "Deutsch";
    public static final String SPANISH_NAME = "Español";
    public static final String ITALIAN_NAME = "Italiano";

    public static final String CODE_EN = "en";
    /**
     * The Chinese entry uses the code "cn" and is paired with Locale.SIMPLIFIED_CHINESE in
     * initLanguages.
     */
    public static final String CODE_CN = "cn";
    public static final String CODE_RU = "ru";
    public static final String CODE_VI = "vi";
    public static final String CODE_KO = "ko";
    public static final String CODE_SV = "sv";
    public static final String CODE_DA = "da";
    public static final String CODE_NB = "nb";
    public static final String CODE_FI = "fi";
    public static final String CODE_FR = "fr";
    public static final String CODE_DE = "de";
    public static final String CODE_ES = "es";
    public static final String CODE_IT = "it";
    public static final String CODE_JA = "ja";

    public static final String NAME_EN = "English";
    public static final String NAME_CN = "简体中文";
    public static final String NAME_RU = "русский";
    public static final String NAME_JA = "日本語";
    public static final String NAME_VI = "Tiếng việt";
    public static final String NAME_KO = "한국어";
    public static final String NAME_SV = "Svenska";
    public static final String NAME_DA = "Dansk";
    public static final String NAME_NB = "Norsk";
    public static final String NAME_FI = "Suomi";
    public static final String NAME_FR = "Français";

    public static final Locale LOCALE_EN = Locale.ENGLISH;
    public static final Locale LOCALE_ZH_CN = Locale.SIMPLIFIED_CHINESE;
    public static final Locale LOCALE_JA = Locale.JAPANESE;
    /**
     * For these locales the country part is the upper-cased language code, for example vi with VI.
     */
    public static final Locale LOCALE_RU = new Locale("ru", "RU");
    public static final Locale LOCALE_VI = new Locale("vi", "VI");
    public static final Locale LOCALE_KO = Locale.KOREAN;
    public static final Locale LOCALE_SV = new Locale("sv", "SV");
    public static final Locale LOCALE_DA = new Locale("da", "DA");
    public static final Locale LOCALE_NB = new Locale("nb", "NB");
    public static final Locale LOCALE_FI = new Locale("fi", "FI");
    public static final Locale LOCALE_FR = new Locale("fr", "FR");
    public static final Locale LOCALE_DE = new Locale("de", "DE");
    public static final Locale LOCALE_ES = new Locale("es", "ES");
    public static final Locale LOCALE_IT = new Locale("it", "IT");

    // 语言列表
    public ArrayList<LanguageBean> languages = new ArrayList<>();

    /**
     * Loading InstanceHolder runs its static initialiser once, and JVM class initialisation makes
     * that one-time creation thread-safe.
     */
    public static LanguageManager getInstance() {
        return LanguageManager.InstanceHolder.INSTANCE;
    }

    // Lazily initialised singleton holder
    private static class InstanceHolder {
        public static final LanguageManager INSTANCE = new LanguageManager();
    }

    /**
     * The order of these adds sets the order of the list, and because lookup returns the first
     * match it would also decide which bean wins if two entries shared a code.
     */
    private void initLanguages() {
        languages.add(new LanguageBean(CODE_EN, NAME_EN, LOCALE_EN));
        languages.add(new LanguageBean(CODE_CN, NAME_CN, LOCALE_ZH_CN));
        languages.add(new LanguageBean(CODE_KO, NAME_KO, LOCALE_KO));
        languages.add(new LanguageBean(CODE_JA, NAME_JA, LOCALE_JA));
        languages.add(new LanguageBean(CODE_RU, NAME_RU, LOCALE_RU));
        languages.add(new LanguageBean(CODE_VI, NAME_VI, LOCALE_VI));
        languages.add(new LanguageBean(CODE_SV, NAME_SV, LOCALE_SV));
        languages.add(new LanguageBean(CODE_DA, NAME_DA, LOCALE_DA));
        languages.add(new LanguageBean(CODE_NB, NAME_NB, LOCALE_NB));
        languages.add(new LanguageBean(CODE_FI, NAME_FI, LOCALE_FI));
        languages.add(new LanguageBean(CODE_FR, NAME_FR, LOCALE_FR));
        languages.add(new LanguageBean(CODE_DE, GERMAN_NAME, LOCALE_DE));
        languages.add(new LanguageBean(CODE_ES, SPANISH_NAME, LOCALE_ES));
        languages.add(new LanguageBean(CODE_IT, ITALIAN_NAME, LOCALE_IT));
    }

    /**
     * Returns the field itself rather than a copy, so changes made by a caller are seen by every
     * other caller and by findLanguageBySimpleName.
     */
    public ArrayList<LanguageBean> getLanguages() {
        return languages;
    }

    /**
     * Being private, only InstanceHolder can construct this class, so the list is filled exactly
     * once.
     */
    private LanguageManager() {
        initLanguages();
    }

    // Falls back to the default language when no code matches
    public LanguageBean findLanguageBySimpleName(String simpleName) {
        for (LanguageBean languageBean : languages) {
            // The comparison is case-sensitive: "ja" matches the fourth entry, but "JA" or "zh"
            // matches none. TextUtils.equals counts two nulls as equal, and no built-in entry has
            // a null code.
            if (TextUtils.equals(languageBean.getLanguageSimple(), simpleName)) {
                return languageBean;
            }
        }
        // Reached for any code not found in the list, including null and the empty string.
        return LanguageBean.defInit();
    }
}
