/*
 * Supplies the default Ixnevel token entries that a caller's list lacks. withDefaultTokens scans
 * the given list for the KUSD, LKSM and KSM symbols and returns new beans only for those not
 * found, built by the three factory methods with the first entry's tmId. The input list is neither
 * changed nor included in the result.
 */
package ixnevel.tokens;

import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the default Ixnevel token entries: KUSD, LKSM and KSM.
 */
public class IxnevelTokens {

    public static final String KAR_SYMBOL = "KAR";
    public static final String KAR_ALIAS = "KAR";
    public static final int DECIMALS = 12;
    public static String signatureType = "sr25519";

    public static final String KUSD_SYMBOL = "KUSD";
    public static final String KUSD_ALIAS = "KUSD";

    public static final String LKSM_SYMBOL = "LKSM";
    public static final String LKSM_ALIAS = "LKSM";

    public static final String KSM_SYMBOL = "KSM";
    public static final String KSM_ALIAS = "KSM";

    /**
     * Example: input [KSM with tmId 7, KAR] returns [KUSD, LKSM], both with tmId 7 and tokenId
     * "7"; an empty input returns all three with tmId -1. Matching is case-sensitive, so "kUSD"
     * does not count as KUSD, and a null list throws NullPointerException.
     */
    public static List<TokenMarketBean> withDefaultTokens(List<TokenMarketBean> tokens) {

        boolean includeKUSD = false;
        boolean includeLKSM = false;
        boolean includeKSM = false;

        // Empty lists are not checked. A list holding only KUSD gets only LKSM and KSM.
        if (tokens.size() >= 1) {
            for (TokenMarketBean token: tokens) {
                if (token.getSymbol().equals(KUSD_SYMBOL)) {
                    includeKUSD = true;
                } else if (token.getSymbol().equals(LKSM_SYMBOL)) {
                    includeLKSM = true;
                } else if (token.getSymbol().equals(KSM_SYMBOL)) {
                    includeKSM = true;
                }
            }
        }

        // tmId comes from the first element whatever its symbol; -1 is used for an empty input.
        long tmId = -1;
        if (!tokens.isEmpty()) {
            tmId = tokens.get(0).getTmId();
        }

        List<TokenMarketBean> newTokens = new ArrayList<>();

        // Output order is fixed as KUSD, LKSM, KSM, matching positions 1, 2 and 3.
        if (!includeKUSD) {
            newTokens.add(kusdToken(tmId));
        }
        if (!includeLKSM) {
            newTokens.add(lksmToken(tmId));
        }
        if (!includeKSM) {
            newTokens.add(ksmToken(tmId));
        }

        return newTokens;
    }

    /**
     * All three factories share the type code, name, 12 decimals and the given tmId; the address
     * field holds the symbol text and tokenId is tmId as a string.
     */
    public static TokenMarketBean kusdToken(long tmId) {
        TokenMarketBean bean = new TokenMarketBean();
        bean.setType(19021);
        bean.setSymbol(KUSD_SYMBOL);
        bean.setDecimals(DECIMALS);
        bean.setAlias(KUSD_ALIAS);
        bean.setName("Ixnevel");
        bean.setAddress(KUSD_SYMBOL);
        bean.setPosition(1);
        bean.setTmId(tmId);
        bean.setTokenId(String.valueOf(tmId));
        bean.setImg("https://cdn.example/token-logo/19021_kUSD_kUSD.png");
        return bean;
    }

    public static TokenMarketBean lksmToken(long tmId) {
        TokenMarketBean bean = new TokenMarketBean();
        bean.setType(19021);
        bean.setSymbol(LKSM_SYMBOL);
        bean.setDecimals(DECIMALS);
        bean.setAlias(LKSM_ALIAS);
        bean.setName("Ixnevel");
        bean.setAddress(LKSM_ALIAS);
        bean.setPosition(2);
        bean.setTmId(tmId);
        bean.setTokenId(String.valueOf(tmId));
        bean.setImg("https://cdn.example/token-logo/19021_LKSM_LKSM.png");
        return bean;
    }

    public static TokenMarketBean ksmToken(long tmId) {
        TokenMarketBean bean = new TokenMarketBean();
        bean.setType(19021);
        bean.setSymbol(KSM_SYMBOL);
        bean.setDecimals(DECIMALS);
        bean.setAlias(KSM_ALIAS);
        bean.setName("Ixnevel");
        bean.setAddress(KSM_ALIAS);
        bean.setPosition(3);
        bean.setTmId(tmId);
        bean.setImg("https://cdn.example/token-logo/15new_19021_KSM_KSM.png");
        bean.setTokenId(String.valueOf(tmId));
        return bean;
    }


}
