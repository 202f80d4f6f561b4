/*
 * Holds RBTC and RIF constants and turns a hex address into a mixed-case checksum form based on a
 * hash of the address text.
 */
package rsk;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

public class RskUtils {

    public static boolean debugMode;

    public static final String SYMBOL = "RBTC";

    public static final String TOKEN_SYMBOL = "RIF";

    public static final String COIN_SYMBOL = "RBTC";

    public static final String CHAIN_NAME = "Rsk";

    public static final String TOKEN_NAME = "RIF";

    public static final String TOKEN_CODE = RskUtils.TOKEN_SYMBOL;

    public static final int DISPLAY_DECIMALS = 4;


    public static final int DECIMALS = 18;


    public static final int HASH_LENGTH = 32;



    // mixed-case checksum: a character is upper-cased where the hash nibble at its index is >= 8
    public static String toChecksumAddress(String address) {
        String cleanedAddress;
        // Lowercases the address and strips any 0x before adding it back, so input with or without
        // the prefix hashes the same.
        cleanedAddress = "0x" + Numeric.cleanHexPrefix(address.toLowerCase());
        // The hashed string always carries the "0x" prefix. For example, "0xAb12" is hashed as
        // "300xab12".
        cleanedAddress = "30" + cleanedAddress;
        // sha3String hashes the UTF-8 characters of the string, not the decoded address bytes, and
        // returns hex with a 0x prefix that the next line removes.
        String addressHash = Hash.sha3String(cleanedAddress);
        addressHash = Numeric.cleanHexPrefix(addressHash);

        // Characters are copied from the input as given, with only its prefix removed.
        address = Numeric.cleanHexPrefix(address);
        StringBuilder ret = new StringBuilder();
        ret.append("0x");

        for (int i = 0; i < address.length(); i++) {
            // toUpperCase leaves digits as they are, so only the letters a to f can change.
            // Example: a hash starting "a3" over an address starting "ab" gives "Ab", since a (10)
            // is at least 8 and 3 is not.
            if (Integer.parseInt(String.valueOf(addressHash.charAt(i)), 16) >= 8) {
                ret.append(String.valueOf(address.charAt(i)).toUpperCase());
            } else {
                ret.append(address.charAt(i));
            }
        }

        return ret.toString();
    }


}
