package app.flow;

/**
 * The Flow chain's native token (chain type 43).
 */
public class FlowConfig {

    private static final String CODE = "FLOW";
    private static final String SYMBOL = "FLOW";
    private static final String NAME = "Flow";
    private static final int DECIMALS = 8;

    public static String getCode() {
        return CODE;
    }

    public static String getSymbol() {
        return SYMBOL;
    }

    public static String getName() {
        return NAME;
    }

    public static int getDecimals() {
        return DECIMALS;
    }
}
