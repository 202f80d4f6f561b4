/*
 * Endpoint constants; paths are relative, so Retrofit resolves them under baseUrl.
 */
package britenix;

public class BriteNixUrls {

    public static final String baseUrl = "https://dex.binance.org/";     // 基础URL
    /**
     * Paging is fixed in the path, so markets always come from offset 0, up to 1000 entries.
     */
    public static final String marketsPath = "api/v1/markets?limit=1000&offset=0";            // 市场、交易对、汇率
    public static final String tickerPath = "api/v1/ticker/24hr";              // 市场行情、最新价、涨跌
    public static final String depthPath = "api/v1/depth?limit=10";              // 市场深度
    public static final String openOrdersPath = "api/v1/orders/open";

    public static final String tradesPath = "api/v1/trades";

    public static final String klinesPath = "api/v1/klines?limit=1000";

}
