/*
 * Builds a bech32 address for a script, using the prefix "ckb" on mainnet and "ckt" on every other
 * network. generate uses a short payload (a two-byte header plus the args) only when the hash type
 * is "type", the args are 20 bytes and the code hash equals one of two fixed values. Every other
 * script goes to generateFullAddress. Both paths hex-decode the payload, run it through
 * convertBits(…, 8, 5, true) and pass the result to Bech32.encode.
 */
package com.melnetix.module.common.utils.ckb.utils.address;

import com.google.common.primitives.Bytes;
import com.melnetix.module.common.bean.ckb.type.Script;
import com.melnetix.module.common.utils.ckb.address.Network;
import com.melnetix.module.common.utils.ckb.utils.Bech32;
import org.web3j.utils.Numeric;

public class AddressGenerator extends AddressBaseOperator {

    public static String generate(Network network, Script script) {
        // Forty hex digits after stripping any 0x prefix means 20 bytes of args. The hashType
        // check cannot throw on null because the literal is the receiver.
        if ("type".equals(script.hashType) && Numeric.cleanHexPrefix(script.args).length() == 40) {
            if ("9bd7e06f3ecf4be0f2fcd2188b23f1b9fcc88e5d4b65a8637b17723bbda3cce8".equals(Numeric.cleanHexPrefix(script.codeHash))) {
                String addrStr = "0100" + Numeric.cleanHexPrefix(script.args);
                byte[] addrBytes = Numeric.hexStringToByteArray(addrStr);
                return Bech32.encode(prefix(network), convertBits(Bytes.asList(addrBytes), 8, 5, true));
            } else if ("5c5069eb0857efc65e1bca0c07df34c31663b3622fd3876c876320fc9634e2a8".equals(Numeric.cleanHexPrefix(script.codeHash))) {
                String addrStr = "0101" + Numeric.cleanHexPrefix(script.args);
                byte[] addrBytes = Numeric.hexStringToByteArray(addrStr);
                return Bech32.encode(prefix(network), convertBits(Bytes.asList(addrBytes), 8, 5, true));
            } else {
                return generateFullAddress(network, script);
            }
        } else {
            return generateFullAddress(network, script);
        }
    }

    public static String generateFullAddress(Network network, Script script) {
        // Any hashType other than "type", including null, gets the tag 02. The full payload is
        // this tag, then the code hash, then the args.
        String addrStr = "type".equals(script.hashType) ? "04" : "02";
        addrStr += Numeric.cleanHexPrefix(script.codeHash) + Numeric.cleanHexPrefix(script.args);
        byte[] addrBytes = Numeric.hexStringToByteArray(addrStr);
        return Bech32.encode(prefix(network), convertBits(Bytes.asList(addrBytes), 8, 5, true));
    }

    private static String prefix(Network network) {
        return network == Network.MAINNET ? "ckb" : "ckt";
    }
}
