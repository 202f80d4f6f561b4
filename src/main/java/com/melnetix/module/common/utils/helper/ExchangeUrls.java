/*
 * Keeps a fixed, ordered registry that maps each exchange's display name to a bean holding its
 * icon drawable, an integer flag, a help URL and the class that serves its balance or position
 * data. The name constants are the map keys, and most URL constants add a per-exchange fragment to
 * one shared help page. Callers walk the registry through getExchanges or look up a help link by
 * name through getExchangeUrl, which falls back to the shared page.
 */
package com.melnetix.module.common.utils.helper;

import android.text.TextUtils;

import com.melnetix.module.common.bean.position.PositionExchangeBean;

import java.util.LinkedHashMap;
import java.util.Map;

import exchange.bibox.BiboxBalanceService;
import codec.base64.BigOneBalanceService;
import position.binance.BinancePositionProvider;
import position.bitfinex.BitfinexPositionProvider;
import position.bitmart.BitmartPositionProvider;
import position.bitmax.BitmaxPositionProvider;
import exchange.bittrex.BittrexBalances;
import exchange.bybit.ByBitBalances;
import exchange.quarenia.QuareNiaBalances;
import exchange.ftx.FtxBalanceService;
import exchange.hmac512.Hmac512BalanceService;
import exchange.huobi.HuobiBalanceService;
import exchange.kucoin.KucoinBalanceFetcher;
import exchange.signing.LbankBalanceFetcher;
import exchange.mxc.MxcBalanceService;
import exchange.okex.OkExWalletService;
import exchange.poloniex.PoloniexBalanceService;
import app.sign.util.ZbBalanceApi;
import resources.R;

/**
 * 交易所名称/URL链接
 */
public class ExchangeUrls {

    // 交易所名称
    public static final String HUOBI_NAME = "Huobi";
    /**
     * Each name is a registry key, and for the later entries it is also the source of the URL
     * fragment, so renaming one changes both its key and its link.
     */
    public static final String BINANCE_NAME = "Binance";
    public static final String BIGONE_NAME = "BigONE";
    public static final String BITFINEX_NAME = "Bitfinex";
    public static final String BITTREX_NAME = "Bittrex";
    public static final String GATEIO_NAME = "Gate.io";
    public static final String OKEX_NAME = "OKEx";
    public static final String BIBOX_NAME = "Bibox";
    public static final String ZB_NAME = "ZB";
    public static final String LBANK_NAME = "LBank";
    public static final String FCOIN_NAME = "FCoin";
    public static final String KUCOIN_NAME = "KuCoin";
    public static final String FTX_NAME = "FTX";
    public static final String BYBIT_NAME = "Bybit";
    public static final String MXC_NAME = "MXC";
    public static final String BITMAX_NAME = "BitMax";
    public static final String POLONIEX_NAME = "Poloniex";
    public static final String QUARENIA_NAME = "QuareNia";
    public static final String BITMART_NAME = "Bitmart";

    /**
     * Shared help page: every fragment URL below starts with it, and getExchangeUrl returns it
     * when there is no usable entry.
     */
    public static final String BASE_URL = "http://blog.exchange-help.example/?p=184";

    // 交易所链接
    public static final String HUOBI_URL = BASE_URL + "#huobi";
    public static final String BINANCE_URL = BASE_URL + "#Binance";
    public static final String BIGONE_URL = BASE_URL + "#bigone";
    /**
     * Unlike its neighbours, this link points to a separate documentation site rather than to a
     * fragment of the shared page.
     */
    public static final String BITFINEX_DOCS_URL = "https://docs.bitfinex.com/docs";
    public static final String BITTREX_URL = BASE_URL + "#bittrex";
    public static final String GATEIO_URL = BASE_URL + "#gate";

    public static final String OKEX_URL = BASE_URL + "#okex";
    public static final String BIBOX_URL = BASE_URL  + "#bibox";
    public static final String ZB_URL = BASE_URL  + "#zb";
    public static final String LBANK_URL = BASE_URL  + "#lbank";
    public static final String FCOIN_URL = BASE_URL  + "#fcoin";

    /**
     * LinkedHashMap keeps insertion order, so iterating the registry lists exchanges in the same
     * order as the put calls below. A repeated key would overwrite the earlier value but keep its
     * original position. The double-brace form builds an anonymous subclass that is filled in its
     * instance initializer.
     */
    private static Map<String, PositionExchangeBean> exchanges = new LinkedHashMap<String, PositionExchangeBean>() {{
        put(HUOBI_NAME, new PositionExchangeBean(R.drawable.ic_huobi, 0, HUOBI_URL, HuobiBalanceService.class));
        put(BINANCE_NAME, new PositionExchangeBean(R.drawable.ic_binance, 3, BINANCE_URL, BinancePositionProvider.class));
        put(BIGONE_NAME, new PositionExchangeBean(R.drawable.ic_bigone, 0, BIGONE_URL, BigOneBalanceService.class));
        put(BITFINEX_NAME, new PositionExchangeBean(R.drawable.ic_bitfinex, 3, BITFINEX_DOCS_URL, BitfinexPositionProvider.class));
        put(BITTREX_NAME, new PositionExchangeBean(R.drawable.ic_bittrex, 0, BITTREX_URL, BittrexBalances.class));
        put(GATEIO_NAME, new PositionExchangeBean(R.drawable.ic_gateio, 3, GATEIO_URL, Hmac512BalanceService.class));
        put(OKEX_NAME, new PositionExchangeBean(R.drawable.ic_okex, 3, OKEX_URL, OkExWalletService.class));
        put(BIBOX_NAME, new PositionExchangeBean(R.drawable.ic_bibox, 3, BIBOX_URL, BiboxBalanceService.class));
        put(ZB_NAME, new PositionExchangeBean(R.drawable.ic_zb, 3, ZB_URL, ZbBalanceApi.class));
        put(LBANK_NAME, new PositionExchangeBean(R.drawable.ic_lbank, 0, LBANK_URL, LbankBalanceFetcher.class));

        // From here on the fragment comes from the name: lower-casing with the default locale
        // turns a name such as "AbC" into BASE_URL + "#abc".
        put(FTX_NAME, new PositionExchangeBean(R.drawable.ic_ftx, 0, BASE_URL + "#" + FTX_NAME.toLowerCase(), FtxBalanceService.class));
        put(BYBIT_NAME, new PositionExchangeBean(R.drawable.ic_bybit, 0, BASE_URL + "#" + BYBIT_NAME.toLowerCase(), ByBitBalances.class));
        put(MXC_NAME, new PositionExchangeBean(R.drawable.ic_mxc, 0, BASE_URL + "#" + MXC_NAME.toLowerCase(), MxcBalanceService.class));
        put(BITMAX_NAME, new PositionExchangeBean(R.drawable.ic_bitmax, 0, BASE_URL + "#" + BITMAX_NAME.toLowerCase(), BitmaxPositionProvider.class));
        put(KUCOIN_NAME, new PositionExchangeBean(R.drawable.ic_kucoin, 0, BASE_URL + "#" + KUCOIN_NAME.toLowerCase(), KucoinBalanceFetcher.class));
        put(POLONIEX_NAME, new PositionExchangeBean(R.drawable.ic_poloniex, 0, BASE_URL + "#" + POLONIEX_NAME.toLowerCase(), PoloniexBalanceService.class));
        put(QUARENIA_NAME, new PositionExchangeBean(R.drawable.ic_position_quarenia, 0, BASE_URL + "#" + QUARENIA_NAME.toLowerCase(), QuareNiaBalances.class));
        put(BITMART_NAME, new PositionExchangeBean(R.drawable.ic_bitmart, 0, BASE_URL + "#" + BITMART_NAME.toLowerCase(), BitmartPositionProvider.class));
    }};

    /**
     * Returns the registry itself, not a copy, so any change a caller makes is seen by every later
     * lookup.
     */
    public static Map<String, PositionExchangeBean> getExchanges() {
        return exchanges;
    }

    /**
     * An absent or null key, or a bean whose URL is null or empty, yields BASE_URL. Matching is
     * case-sensitive, so "abc" will not find an entry stored under "AbC".
     */
    public static String getExchangeUrl(String key) {
        PositionExchangeBean bean = exchanges.get(key);
        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
            return bean.getUrl();
        }

        return BASE_URL;
    }

}
