/*
 * Holds fixed Harmony token settings and builds TokenMarketBean entries for a default token set.
 * createDefaultTokens produces the native chain entry followed by SEED and BUSD.
 * ensureDefaultTokens checks an existing list for five symbols and returns new entries only for
 * those that are absent. Each per-token builder fills alias, symbol, name, list position, chain
 * type, logo URL, gas limit, decimals and contract address, and copies the caller's tmId unless it
 * is -1.
 */
package app.token.harmony;

import android.graphics.drawable.Drawable;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.harmony.HarmonyAddress;

import java.util.ArrayList;
import java.util.List;

public class TokenMarkets {
    /**
     * Public mutable static flag shared by every caller in the process; nothing in this class
     * reads or changes it.
     */
    public static boolean needsRefresh = false;
    public static final String HARMONY_CHAIN = "HARMONY";
    /**
     * Used as the type value of the native entry and of every default token built here.
     */
    public static final int CHAIN_ID = 1001;
    public static final String HARMONY_NAME = "HARMONY";
    public static final String ONE_ALIAS = "ONE";
    public static final String HARMONY_LABEL = "Harmony";
    public static final int NATIVE_TYPE = 1;
    public static final int ENABLED_TYPE = 1;
    public static final String HARMONY_TITLE = "Harmony";
    public static final String SEED_SYMBOL = "SEED";
    public static final String SEED_ALIAS = "SEED";
    public static final String SEED_NAME = "SEED";
    public static final String BUSD_SYMBOL = "BUSD";
    public static final String BUSD_ALIAS = "BUSD";
    public static final String BUSD_NAME = "BUSD";
    public static final String WBTC_SYMBOL = "WBTC";
    public static final String WBTC_ALIAS = "WBTC";
    public static final String WBTC_NAME = "WBTC";
    public static final String LINK_SYMBOL = "LINK";
    public static final String LINK_ALIAS = "LINK";
    public static final String LINK_NAME = "LINK";
    public static final String USDC_SYMBOL = "USDC";
    public static final String USDC_ALIAS = "USDC";
    public static final String USDC_NAME = "USDC";
    /**
     * Decimals used for SEED, BUSD and USDC; WBTC uses a literal 8 and LINK uses DEFAULT_DECIMALS.
     */
    public static final int STABLE_DECIMALS = 6;
    public static final int DEFAULT_DECIMALS = 18;
    public static final int ALT_DECIMALS = 9;
    public static final int SHARD_COUNT = 4;
    public static final String TO_SHARD_TYPE = "TO_SHARD";
    public static final String FROM_SHARD_TYPE = "FROM_SHARD";
    public static final String FROM_HTTP_TYPE = "FROM_HTTP";
    public static String PARAM_HARMONY_TOKEN = "PARAMSHARMONYTOKEN";

    // Returns the default tokens that are missing from the given list
    public static List<TokenMarketBean> ensureDefaultTokens(List<TokenMarketBean> tokens) {
        // Holds only the newly built entries; the input list is not modified, and the result
        // contains only the missing tokens.
        List<TokenMarketBean> updatedTokens = new ArrayList<TokenMarketBean>();
        boolean seedFound = false;
        boolean busdFound = false;
        boolean wbtcFound = false;
        boolean linkFound = false;
        boolean usdcFound = false;
        // An empty list skips the scan, so all five defaults come back as missing. Symbols are
        // matched exactly and case-sensitively, and a null symbol throws.
        if (tokens.size() >= 1) {
            for (TokenMarketBean tokenMarketBean : tokens) {
                // Duplicates are harmless: a repeated symbol only sets its flag again.
                if (tokenMarketBean.getSymbol().equals(SEED_SYMBOL)) {
                    seedFound = true;
                } else if (tokenMarketBean.getSymbol().equals(BUSD_SYMBOL)) {
                    busdFound = true;
                } else if (tokenMarketBean.getSymbol().equals(WBTC_SYMBOL)) {
                    wbtcFound = true;
                } else if (tokenMarketBean.getSymbol().equals(LINK_SYMBOL)) {
                    linkFound = true;
                } else if (tokenMarketBean.getSymbol().equals(USDC_SYMBOL)) {
                    usdcFound = true;
                }
            }
        }
        // -1 is the marker the builders check to leave tmId unset. An empty list keeps that
        // marker, so the five returned entries carry no copied tmId.
        long tmId = -1;
        if (!tokens.isEmpty()) {
            // Only the first element's tmId is copied to every new entry. For example, [USDC with
            // tmId 7, SEED with tmId 9] gives BUSD, WBTC and LINK, all with tmId 7.
            tmId = tokens.get(0).getTmId();
        }
        // Missing tokens are appended in a fixed order: SEED, BUSD, WBTC, LINK, USDC.
        if (!seedFound) {
            updatedTokens.add(createSeedToken(tmId));
        }
        if (!busdFound) {
            updatedTokens.add(createBusdToken(tmId));
        }
        if (!wbtcFound) {
            updatedTokens.add(createWbtcToken(tmId));
        }
        if (!linkFound) {
            updatedTokens.add(createLinkToken(tmId));
        }
        if (!usdcFound) {
            updatedTokens.add(createUsdcToken(tmId));
        }
        return updatedTokens;
    }

    /**
     * tmId must be non-null, because it is unboxed to long when passed to createSeedToken and
     * createBusdToken. img must be non-null too, since its toString() text is stored as the image.
     */
    public static List<TokenMarketBean> createDefaultTokens(Long tmId, Drawable img) {
        List<TokenMarketBean> tokens = new ArrayList<TokenMarketBean>();
        TokenMarketBean harmonyToken = new TokenMarketBean();
        harmonyToken.setAlias(ONE_ALIAS);
        harmonyToken.setSymbol(HARMONY_CHAIN);
        harmonyToken.setName(HARMONY_LABEL);
        harmonyToken.setPosition(0);
        // The native entry gets tokenId as the decimal text of tmId, so 42 becomes "42"; the token
        // builders set no tokenId.
        harmonyToken.setTokenId(String.valueOf(tmId));
        harmonyToken.setType(CHAIN_ID);
        harmonyToken.setImg(img.toString());
        harmonyToken.setTmId(tmId);
        // The native entry uses gas limit "25200" and sets no decimals or address, unlike the
        // token builders, which use "250000".
        harmonyToken.setGasLimit("25200");
        tokens.add(harmonyToken);
        TokenMarketBean seedToken = createSeedToken(tmId);
        tokens.add(seedToken);
        TokenMarketBean busdToken = createBusdToken(tmId);
        tokens.add(busdToken);
        return tokens;
    }

    public static TokenMarketBean createBusdToken(long tmId) {
        TokenMarketBean busdToken = new TokenMarketBean();
        busdToken.setAlias(BUSD_ALIAS);
        busdToken.setSymbol(BUSD_SYMBOL);
        busdToken.setName(BUSD_NAME);
        busdToken.setPosition(2);
        // Skips setTmId for -1 so the bean keeps whatever tmId it was constructed with; each
        // builder makes the same check.
        if (tmId != -1) {
            busdToken.setTmId(tmId);
        }
        busdToken.setType(CHAIN_ID);
        busdToken.setImg("http://docs.tokenlogos.example/token-logo/1001_BUSD_BUSD.png");
        busdToken.setGasLimit("250000");
        busdToken.setDecimals(STABLE_DECIMALS);
        // The contract address is passed through HarmonyAddress.bech32ToHex before it is stored;
        // SEED instead stores its hex literal directly.
        busdToken.setAddress(HarmonyAddress.bech32ToHex("one1u9mwheravgdesjnnqd4emfwcx3q3aae5hw36l2"));
        return busdToken;
    }

    public static TokenMarketBean createSeedToken(long tmId) {
        TokenMarketBean seedToken = new TokenMarketBean();
        seedToken.setAlias(SEED_ALIAS);
        seedToken.setSymbol(SEED_SYMBOL);
        seedToken.setName(SEED_NAME);
        // SEED takes position 1, after the native entry at 0; BUSD, WBTC, LINK and USDC all share
        // position 2.
        seedToken.setPosition(1);
        if (tmId != -1) {
            seedToken.setTmId(tmId);
        }
        seedToken.setType(CHAIN_ID);
        seedToken.setImg("http://docs.tokenlogos.example/token-logo/1001_SEED_SEED.png");
        seedToken.setGasLimit("250000");
        seedToken.setDecimals(STABLE_DECIMALS);
        seedToken.setAddress("0x793DAC3Ec4969A5BEE684BcF4290d52feB8F51b4");
        return seedToken;
    }

    public static TokenMarketBean createWbtcToken(long tmId) {
        TokenMarketBean wbtcToken = new TokenMarketBean();
        wbtcToken.setAlias(WBTC_ALIAS);
        wbtcToken.setSymbol(WBTC_SYMBOL);
        wbtcToken.setName(WBTC_NAME);
        wbtcToken.setPosition(2);
        if (tmId != -1) {
            wbtcToken.setTmId(tmId);
        }
        wbtcToken.setType(CHAIN_ID);
        wbtcToken.setImg("https://cdn.tokenassets.example/token-logo/1_WBTC_WrappedBTC.png");
        wbtcToken.setGasLimit("250000");
        // WBTC uses 8 decimals, unlike the named constants the other builders use.
        wbtcToken.setDecimals(8);
        wbtcToken.setAddress(HarmonyAddress.bech32ToHex("one1xz2uw4tmev5kenrwxc77qxmkpwsrrukel9ucc5"));
        return wbtcToken;
    }

    public static TokenMarketBean createLinkToken(long tmId) {
        TokenMarketBean linkToken = new TokenMarketBean();
        linkToken.setAlias(LINK_ALIAS);
        linkToken.setSymbol(LINK_SYMBOL);
        linkToken.setName(LINK_NAME);
        linkToken.setPosition(2);
        if (tmId != -1) {
            linkToken.setTmId(tmId);
        }
        linkToken.setType(CHAIN_ID);
        linkToken.setImg("https://cdn.tokenassets.example/token-logo/35_LINK_WrappedChainlink.png");
        linkToken.setGasLimit("250000");
        linkToken.setDecimals(DEFAULT_DECIMALS);
        linkToken.setAddress(HarmonyAddress.bech32ToHex("one1yxzn9gf28zdy4yhup30my2gp68qerx929rv2ns"));
        return linkToken;
    }

    public static TokenMarketBean createUsdcToken(long tmId) {
        TokenMarketBean usdcToken = new TokenMarketBean();
        usdcToken.setAlias(USDC_ALIAS);
        usdcToken.setSymbol(USDC_SYMBOL);
        usdcToken.setName(USDC_NAME);
        usdcToken.setPosition(2);
        if (tmId != -1) {
            usdcToken.setTmId(tmId);
        }
        usdcToken.setType(CHAIN_ID);
        usdcToken.setImg("https://cdn.tokenassets.example/token-logo/35_USDC_WrappedUSDC.png");
        usdcToken.setGasLimit("250000");
        usdcToken.setDecimals(STABLE_DECIMALS);
        usdcToken.setAddress(HarmonyAddress.bech32ToHex("one1np293efrmv74xyjcz0kk3sn53x0fm745f2hsuc"));
        return usdcToken;
    }

    /**
     * Returns its argument unchanged, including null.
     */
    public static String identity(String value) {
        return value;
    }
}
