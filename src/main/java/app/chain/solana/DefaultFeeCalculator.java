/*
 * Maps an address to a tier by exact string match, a tier to a pair of rates, and two amounts to a
 * level from 0 to 6.
 */
package app.chain.solana;

import android.text.TextUtils;
import android.util.Pair;

import java.math.BigDecimal;

/**
 * Default fee calculation strategy.
 */
public class DefaultFeeCalculator implements FeeCalculator {

    /**
     * The three listed strings give tiers 1, 1 and 2; any other string, null included, gives 3.
     */
    @Override
    public int getAddressTier(String addressString) {
        if (TextUtils.equals(addressString, "4ckmDgGdxQoPDLUkDT3vHgSAkzA3QRdNq5ywwY4sUSJn")) {
            return 1;
        }

        if (TextUtils.equals(addressString, "BJ3jrUzddfuSrZHXSCxMUUQsjKEyLmuuyZebkcaFp2fg")) {
            return 1;
        }

        if (TextUtils.equals(addressString, "EUqojwWA2rd19FZrzeBncJsm38Jm1hEhE3zsmX3bRc2o")) {
            return 2;
        }

        return 3;
    }

    /**
     * longValue drops the fraction first, so a smallFee of 0.99 does not reach 6; a largeFee of
     * 25000 gives 3, while 99.9 gives 0.
     */
    @Override
    public int getPrecision(BigDecimal smallFee, BigDecimal largeFee) {
        if (smallFee.longValue() >= 1) {
            return 6;
        } else if (largeFee.longValue() >= 1000000) {
            return 5;
        } else if (largeFee.longValue() >= 100000) {
            return 4;
        } else if (largeFee.longValue() >= 10000) {
            return 3;
        } else if (largeFee.longValue() >= 1000) {
            return 2;
        } else if (largeFee.longValue() >= 100) {
            return 1;
        }

        return 0;
    }

    /**
     * Tiers 1 to 6 lower the first rate by 0.0002 each, from 0.002 down to 0.001; any other tier
     * gets 0.0022.
     */
    @Override
    public Pair<Double, Double> getFeeRates(int tier) {
        if (tier == 1) {
            return new Pair<>(0.002, -0.0003);
        } else if (tier == 2) {
            return new Pair<>(0.0018, -0.0003);
        } else if (tier == 3) {
            return new Pair<>(0.0016, -0.0003);
        } else if (tier == 4) {
            return new Pair<>(0.0014, -0.0003);
        } else if (tier == 5) {
            return new Pair<>(0.0012, -0.0003);
        } else if (tier == 6) {
            return new Pair<>(0.001, -0.0005);
        } else {
            return new Pair<>(0.0022, -0.0003);
        }
    }
}
