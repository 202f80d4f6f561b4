package com.melnetix.module.common.utils.ckb.utils.address;

import com.google.common.primitives.Bytes;
import com.melnetix.module.common.bean.ckb.type.Script;
import com.melnetix.module.common.utils.ckb.address.Network;
import com.melnetix.module.common.utils.ckb.utils.Bech32;

import org.web3j.utils.Numeric;

import java.util.Arrays;

/**
 * Reads the lock script out of an address in the forms AddressGenerator writes (short "01",
 * full "02" and "04") and the full "00" form.
 */
public class AddressParser extends AddressBaseOperator {

    private static final String SECP256K1_BLAKE160_CODE_HASH =
            "0x9bd7e06f3ecf4be0f2fcd2188b23f1b9fcc88e5d4b65a8637b17723bbda3cce8";
    private static final String MULTISIG_CODE_HASH =
            "0x5c5069eb0857efc65e1bca0c07df34c31663b3622fd3876c876320fc9634e2a8";

    public static Network parseNetwork(String address) {
        return Bech32.decode(address).hrp.equals("ckb") ? Network.MAINNET : Network.TESTNET;
    }

    public static Script parse(String address) {
        Bech32.Bech32Data parsed = Bech32.decode(address);
        byte[] payload = convertBits(Bytes.asList(parsed.data), 5, 8, false);
        switch (payload[0]) {
            case 0x01: {
                String codeHash;
                if (payload[1] == 0x00) {
                    codeHash = SECP256K1_BLAKE160_CODE_HASH;
                } else if (payload[1] == 0x01) {
                    codeHash = MULTISIG_CODE_HASH;
                } else {
                    throw new IllegalArgumentException("unknown code hash index");
                }
                return new Script(codeHash, Numeric.toHexString(Arrays.copyOfRange(payload, 2, payload.length)), "type");
            }
            case 0x02:
            case 0x04:
                return new Script(
                        Numeric.toHexString(Arrays.copyOfRange(payload, 1, 33)),
                        Numeric.toHexString(Arrays.copyOfRange(payload, 33, payload.length)),
                        payload[0] == 0x04 ? "type" : "data");
            case 0x00: {
                String hashType;
                switch (payload[33]) {
                    case 0x00:
                        hashType = "data";
                        break;
                    case 0x01:
                        hashType = "type";
                        break;
                    case 0x02:
                        hashType = "data1";
                        break;
                    default:
                        throw new IllegalArgumentException("unknown hash type");
                }
                return new Script(
                        Numeric.toHexString(Arrays.copyOfRange(payload, 1, 33)),
                        Numeric.toHexString(Arrays.copyOfRange(payload, 34, payload.length)),
                        hashType);
            }
            default:
                throw new IllegalArgumentException("unknown address format");
        }
    }
}
