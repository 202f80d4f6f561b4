// Stand-in for neoutils (library not served by any registry): NEO keys (secp256r1), WIF and addresses.
package neoutils;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Utils;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.util.Arrays;

public class Neoutils {

    private static final int ADDRESS_VERSION = 0x17;
    private static final int WIF_VERSION = 0x80;
    private static final X9ECParameters CURVE = CustomNamedCurves.getByName("secp256r1");

    public static Wallet generatePublicKeyFromPrivateKey(String privateKey) throws Exception {
        return walletOf(hexTobytes(privateKey));
    }

    public static Wallet generateFromWIF(String wif) throws Exception {
        byte[] decoded = Base58.decodeChecked(wif);
        if (decoded.length != 34 || (decoded[0] & 0xff) != WIF_VERSION || decoded[33] != 0x01) {
            throw new IllegalArgumentException("invalid WIF");
        }
        return walletOf(Arrays.copyOfRange(decoded, 1, 33));
    }

    public static boolean validateNEOAddress(String address) {
        try {
            byte[] decoded = Base58.decodeChecked(address);
            return decoded.length == 21 && (decoded[0] & 0xff) == ADDRESS_VERSION;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String bytesToHex(byte[] bytes) {
        return Utils.HEX.encode(bytes);
    }

    private static byte[] hexTobytes(String hex) {
        String clean = hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex;
        return Utils.HEX.decode(clean.toLowerCase());
    }

    private static Wallet walletOf(byte[] privateKey) {
        BigInteger d = new BigInteger(1, privateKey);
        if (privateKey.length != 32 || d.signum() == 0 || d.compareTo(CURVE.getN()) >= 0) {
            throw new IllegalArgumentException("invalid private key");
        }
        ECPoint point = CURVE.getG().multiply(d).normalize();
        byte[] publicKey = point.getEncoded(true);
        byte[] script = new byte[35];
        script[0] = 0x21;
        System.arraycopy(publicKey, 0, script, 1, 33);
        script[34] = (byte) 0xAC;
        String address = Base58.encodeChecked(ADDRESS_VERSION, Utils.sha256hash160(script));
        byte[] wifPayload = new byte[33];
        System.arraycopy(privateKey, 0, wifPayload, 0, 32);
        wifPayload[32] = 0x01;
        String wif = Base58.encodeChecked(WIF_VERSION, wifPayload);
        return new Wallet(privateKey.clone(), address, wif);
    }
}
