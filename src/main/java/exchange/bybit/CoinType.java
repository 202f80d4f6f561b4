/*
 * Coins queried by ByBitBalances, one request each, in this declaration order.
 */
package exchange.bybit;

public enum CoinType {
    BTC, EOS, XRP, ETH, USDT
}
