/*
 * True only for code 1004 with symbol RBTC and an empty, non-null address.
 */
package app.rsk.transfer.erc20;

public class RbtcTokenChecker {

    public static boolean isRbtcAddressMissing(int code, String symbol, String address) {
        if (code == 1004 && "RBTC".equals(symbol) && "".equals(address)) {
            return true;
        }
        return false;
    }

}
