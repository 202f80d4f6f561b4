/*
 * Holds fixed VeChain chain settings and builds the token list for the chain. The list has the
 * main coin at position 0 and the gas token at position 1, and both carry the caller's tokenId as
 * tmId.
 */
package wallet.vechain.token;

import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class VeChainTokens {

    /**
     * Mutable global flag that nothing in this class reads.
     */
    public static boolean enabled = false;

    public static final int GAS_TYPE = 1;
    public static final String CHAIN_CODE = "VECHAIN";

    public static final String MAIN_SYMBOL = "VET";
    public static final String MAIN_ALIAS = "VET";
    public static final String MAIN_NAME = "VeChain";

    public static final String GAS_SYMBOL = "VTHO";
    public static final String GAS_ALIAS = "VTHO";
    public static final String GAS_NAME = "VeThor";
    public static final int GAS_DECIMALS = 18;

    public static final String CHAIN_NAME = "VeChain";
    /**
     * Parsed once from hex. getCurveOrder hands out this one instance, which callers can share
     * because BigInteger is immutable.
     */
    private static final BigInteger CURVE_ORDER = new BigInteger("fffffffffffffffffffffffffffffffebaaedce6af48a03bbfd25e8cd0364141", 16);

    public static final int PRECISION_A = 6;
    public static final int PRECISION_B = 4;
    public static final int TOKEN_DECIMALS = 20;
    public static final int KEY_LENGTH = 32;

    /**
     * 拿到 secp256k1 椭圆曲线的阶
     */
    public static BigInteger getCurveOrder() {
        return CURVE_ORDER;
    }

    /**
     * Returns a new list of exactly two beans, main first and then gas, so index 0 and index 1
     * match each bean's position field.
     */
    public static List<TokenMarketBean> getTokenList(Long tokenId) {
        List<TokenMarketBean> tokenMarketBeans = new ArrayList<>();

        tokenMarketBeans.add(getMainToken(tokenId));
        // gas
        TokenMarketBean gas = new TokenMarketBean();
        gas.setAlias(GAS_ALIAS);
        gas.setSymbol(GAS_SYMBOL);
        gas.setName(GAS_NAME);
        gas.setPosition(1);
        // Unlike the main entry, whose tokenId comes from the argument, the gas entry keeps a
        // fixed tokenId and a fixed contract address.
        gas.setTokenId("2326");
        gas.setType(TOKEN_DECIMALS);
        gas.setAddress("0x0000000000000000000000000000456e65726779");
        gas.setImg("http://cdn.walletassets.example/token-logo/20_VTHO_VeThor.png");
        gas.setTmId(tokenId);
        tokenMarketBeans.add(gas);

        return tokenMarketBeans;
    }

    public static TokenMarketBean getMainToken(Long tokenId) {
        TokenMarketBean main = new TokenMarketBean();
        main.setAlias(MAIN_ALIAS);
        main.setSymbol(MAIN_SYMBOL);
        main.setName(MAIN_NAME);
        main.setPosition(0);
        // String.valueOf turns a null tokenId into the text "null" rather than throwing.
        main.setTokenId(String.valueOf(tokenId));
        main.setType(TOKEN_DECIMALS);
        main.setImg("http://cdn.walletassets.example/token-logo/20_VET_VeChain.png");
        main.setTmId(tokenId);
        return main;
    }


    public static String encodeAddress(BigInteger point) {
        return null;
    }

}
