package app.chain.solana;

/**
 * Constants for Solana.
 */
public class SolanaConstants {

    /**
     * Not final, so any code can switch this at runtime.
     */
    public static boolean enabled = true;

    public static final int ADDRESS_LENGTH = 35;

    public static final String SYMBOL = "SOL";

    public static final String SYMBOL_LOWER_CASE = "sol";

    public static final String NETWORK_NAME = "SOL";

    public static final String CHAIN_NAME = "SOL";

    /** Native token decimal precision (1 SOL = 10^9 lamports) */
    public static final int DECIMALS = 9;

    /** SRM and MSRM token mints */
    public static final String SRM_MINT = "SRMuApVNdxXokk5GT7XD5cUUgXMBCoAz2LHeuAoKWRt";
    /**
     * Mint addresses are base58 account keys and must stay exact. One changed character names a
     * different account.
     */
    public static final String MSRM_MINT = "MSRMcoVyrFxnSgo5uXwone5SKcGhT1KEJMFEkMEWf9L";

    /**
     * Kept apart from DECIMALS (9). Rounding to 6 places turns 0.123456789 into 0.123456.
     */
    public static final int DISPLAY_DECIMALS = 6;

    public static final int ZERO = 0;

    /** Wrapped SOL mint address */
    public static final String WRAPPED_SOL_MINT = "So11111111111111111111111111111111111111112";

    /** Sysvar rent account ID */
    public static final String SYSVAR_RENT_ID = "SysvarRent111111111111111111111111111111111";

    /** Lamports per SOL */
    public static final int LAMPORTS_PER_SOL = 1000000000;

    /** SPL Token program ID */
    public static final String TOKEN_PROGRAM_ID = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA";

    /** Sysvar rent address (alias) */
    public static final String SYSVAR_RENT_ADDRESS = "SysvarRent111111111111111111111111111111111";

    public static final String DECREMENT_TAKE_KEY = "decrementTake";
}
