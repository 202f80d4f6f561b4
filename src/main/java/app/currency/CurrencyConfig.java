/*
 * Keeps one lazily created instance that lists the supported money units, US dollar first and then
 * Korean won, and picks a unit from a language code. Every unit here is a fiat type with two
 * decimals.
 */
package app.currency;

import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.MonetaryUnitBean;

import java.util.ArrayList;

public class CurrencyConfig {

    public static final int TYPE_FIAT = 0;
    public static final int TYPE_CRYPTO = 1;
    public static final String CODE_KRW = "KRW";
    public static final String CODE_USD = "USD";
    public static final String SYMBOL_WON = "₩";
    public static final String SYMBOL_DOLLAR = "$";
    public static final int DECIMALS = 2;

    /**
     * Filled once by the constructor. The list is public and mutable, so a change made through it
     * is seen by every caller of getInstance.
     */
    public ArrayList<MonetaryUnitBean> currencies = new ArrayList<>();

    public static CurrencyConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void initCurrencies() {
        currencies.add(new MonetaryUnitBean(TYPE_FIAT, CODE_USD, SYMBOL_DOLLAR, DECIMALS));
        currencies.add(new MonetaryUnitBean(TYPE_FIAT, CODE_KRW, SYMBOL_WON, DECIMALS));
    }

    private CurrencyConfig() {
        initCurrencies();
    }

    /**
     * Builds a new unit on each call instead of returning a list entry. Exactly "ko" gives won,
     * and any other value, such as null or "ko-KR", gives dollar.
     */
    public MonetaryUnitBean getUnitByLanguage(String language) {
        if(TextUtils.equals("ko", language)) {
            return new MonetaryUnitBean(TYPE_FIAT, CODE_KRW, SYMBOL_WON, DECIMALS);
        }
        return new MonetaryUnitBean(TYPE_FIAT, CODE_USD, SYMBOL_DOLLAR, DECIMALS);
    }

    private static class InstanceHolder {
        public static final CurrencyConfig INSTANCE = new CurrencyConfig();
    }
}
