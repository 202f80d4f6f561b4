package app.chain.solana;

import android.util.Pair;

import java.math.BigDecimal;

/**
 * Interface for fee calculation strategies.
 */
public interface FeeCalculator {

    /**
     * Resolve the tier for a given address string.
     */
    int getAddressTier(String addressString);

    /**
     * Determine a level from 0 to 6 from the two amounts.
     *
     * @param smallFee  first amount, level 6 when at least 1
     * @param largeFee  second amount, compared against thresholds up to 1M
     */
    int getPrecision(BigDecimal smallFee, BigDecimal largeFee);

    /**
     * Retrieve the pair of rates for a given tier.
     */
    Pair<Double, Double> getFeeRates(int tier);
}
