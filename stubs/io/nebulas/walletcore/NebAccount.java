// Stand-in for Nebulas walletcore NebAccount (library not served by any registry): secp256k1 key, n1 address, v4 keystore and signed raw transactions.
package io.nebulas.walletcore;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import org.bitcoinj.core.AddressFormatException;
import org.bitcoinj.core.Base58;
import org.bitcoinj.core.ECKey;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.generators.SCrypt;
import org.bouncycastle.crypto.params.KeyParameter;
import org.json.JSONException;
import org.json.JSONObject;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.nebulas.walletcore.exceptions.NebulasException;
import io.nebulas.walletcore.transaction.NebCallData;
import io.nebulas.walletcore.transaction.NebTransaction;

public class NebAccount {

    private static final byte ADDRESS_PADDING = 0x19;
    private static final byte ADDRESS_TYPE_ACCOUNT = 0x57;
    private static final int ADDRESS_LENGTH = 26;
    private static final int KEYSTORE_VERSION = 4;
    private static final String CIPHER_NAME = "aes-128-ctr";
    private static final int SCRYPT_N = 1 << 12;
    private static final int SCRYPT_R = 8;
    private static final int SCRYPT_P = 1;
    private static final int DK_LEN = 32;
    private static final int ALG_SECP256K1 = 1;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final ECKeyPair keyPair;

    public NebAccount() {
        byte[] key = new byte[32];
        BigInteger d;
        do {
            RANDOM.nextBytes(key);
            d = new BigInteger(1, key);
        } while (d.signum() == 0 || d.compareTo(ECKey.CURVE.getN()) >= 0);
        keyPair = ECKeyPair.create(d);
    }

    public NebAccount(String privateKey) throws NebulasException {
        keyPair = ECKeyPair.create(parsePrivateKey(privateKey));
    }

    public NebAccount(String keystore, String password) throws NebulasException {
        keyPair = ECKeyPair.create(decryptKeystore(keystore, password));
    }

    public String getAddress() {
        return Base58.encode(addressBytes());
    }

    public String getPrivateKey() {
        return Numeric.toHexStringNoPrefixZeroPadded(keyPair.getPrivateKey(), 64);
    }

    public String createNewKeystore(String password) {
        try {
            byte[] salt = random(32);
            byte[] iv = random(16);
            byte[] derived = SCrypt.generate(password.getBytes(StandardCharsets.UTF_8), salt,
                    SCRYPT_N, SCRYPT_R, SCRYPT_P, DK_LEN);
            byte[] ciphertext = aesCtr(Cipher.ENCRYPT_MODE, Arrays.copyOfRange(derived, 0, 16), iv,
                    Numeric.toBytesPadded(keyPair.getPrivateKey(), 32));
            byte[] mac = macV4(derived, ciphertext, iv, CIPHER_NAME);

            JSONObject kdfparams = new JSONObject();
            kdfparams.put("dklen", DK_LEN);
            kdfparams.put("salt", Numeric.toHexStringNoPrefix(salt));
            kdfparams.put("n", SCRYPT_N);
            kdfparams.put("r", SCRYPT_R);
            kdfparams.put("p", SCRYPT_P);
            JSONObject cipherparams = new JSONObject();
            cipherparams.put("iv", Numeric.toHexStringNoPrefix(iv));
            JSONObject crypto = new JSONObject();
            crypto.put("ciphertext", Numeric.toHexStringNoPrefix(ciphertext));
            crypto.put("cipherparams", cipherparams);
            crypto.put("cipher", CIPHER_NAME);
            crypto.put("kdf", "scrypt");
            crypto.put("kdfparams", kdfparams);
            crypto.put("mac", Numeric.toHexStringNoPrefix(mac));
            crypto.put("machash", "sha3256");
            JSONObject json = new JSONObject();
            json.put("version", KEYSTORE_VERSION);
            json.put("id", UUID.randomUUID().toString());
            json.put("address", getAddress());
            json.put("crypto", crypto);
            return json.toString();
        } catch (JSONException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String signTransaction(NebTransaction transaction) {
        try {
            if (transaction.timestamp == 0) {
                transaction.timestamp = System.currentTimeMillis() / 1000;
            }
            byte[] from = decodeAddress(transaction.from);
            byte[] to = decodeAddress(transaction.to);
            byte[] value = uint128(transaction.value.toBigInteger());
            byte[] gasPrice = uint128(transaction.gasPrice.toBigInteger());
            byte[] gasLimit = uint128(transaction.gasLimit.toBigInteger());
            byte[] data = dataBytes(transaction.data);

            ByteArrayOutputStream toHash = new ByteArrayOutputStream();
            toHash.write(from);
            toHash.write(to);
            toHash.write(value);
            toHash.write(ByteBuffer.allocate(8).putLong(transaction.nonce).array());
            toHash.write(ByteBuffer.allocate(8).putLong(transaction.timestamp).array());
            toHash.write(data);
            toHash.write(ByteBuffer.allocate(4).putInt(transaction.chainID).array());
            toHash.write(gasPrice);
            toHash.write(gasLimit);
            byte[] hash = sha3(toHash.toByteArray());

            Sign.SignatureData signature = Sign.signMessage(hash, keyPair, false);
            byte[] sign = new byte[65];
            System.arraycopy(signature.getR(), 0, sign, 0, 32);
            System.arraycopy(signature.getS(), 0, sign, 32, 32);
            sign[64] = (byte) (signature.getV() - 27);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream proto = CodedOutputStream.newInstance(out);
            proto.writeBytes(1, ByteString.copyFrom(hash));
            proto.writeBytes(2, ByteString.copyFrom(from));
            proto.writeBytes(3, ByteString.copyFrom(to));
            proto.writeBytes(4, ByteString.copyFrom(value));
            if (transaction.nonce != 0) {
                proto.writeUInt64(5, transaction.nonce);
            }
            proto.writeInt64(6, transaction.timestamp);
            proto.writeByteArray(7, data);
            if (transaction.chainID != 0) {
                proto.writeUInt32(8, transaction.chainID);
            }
            proto.writeBytes(9, ByteString.copyFrom(gasPrice));
            proto.writeBytes(10, ByteString.copyFrom(gasLimit));
            proto.writeUInt32(11, ALG_SECP256K1);
            proto.writeBytes(12, ByteString.copyFrom(sign));
            proto.flush();
            return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
        } catch (IOException | NebulasException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    private static byte[] dataBytes(NebCallData callData) throws IOException, NebulasException {
        String type;
        byte[] payload;
        if (callData == null) {
            type = "binary";
            payload = new byte[0];
        } else {
            type = "call";
            try {
                JSONObject json = new JSONObject();
                json.put("Function", callData.Function);
                if (callData.Args != null) {
                    json.put("Args", callData.Args);
                }
                payload = json.toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new NebulasException(e.getMessage(), e);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream proto = CodedOutputStream.newInstance(out);
        proto.writeString(1, type);
        if (payload.length > 0) {
            proto.writeByteArray(2, payload);
        }
        proto.flush();
        return out.toByteArray();
    }

    private byte[] addressBytes() {
        byte[] pub = new byte[65];
        pub[0] = 0x04;
        System.arraycopy(Numeric.toBytesPadded(keyPair.getPublicKey(), 64), 0, pub, 1, 64);
        byte[] content = ripemd160(sha3(pub));
        byte[] address = new byte[ADDRESS_LENGTH];
        address[0] = ADDRESS_PADDING;
        address[1] = ADDRESS_TYPE_ACCOUNT;
        System.arraycopy(content, 0, address, 2, 20);
        byte[] checksum = sha3(Arrays.copyOfRange(address, 0, 22));
        System.arraycopy(checksum, 0, address, 22, 4);
        return address;
    }

    private static byte[] decodeAddress(String address) throws NebulasException {
        byte[] bytes;
        try {
            bytes = Base58.decode(address);
        } catch (AddressFormatException | NullPointerException e) {
            throw new NebulasException("invalid address: " + address, e);
        }
        if (bytes.length != ADDRESS_LENGTH || bytes[0] != ADDRESS_PADDING) {
            throw new NebulasException("invalid address: " + address);
        }
        byte[] checksum = sha3(Arrays.copyOfRange(bytes, 0, 22));
        if (!Arrays.equals(Arrays.copyOf(checksum, 4), Arrays.copyOfRange(bytes, 22, 26))) {
            throw new NebulasException("invalid address checksum: " + address);
        }
        return bytes;
    }

    private static BigInteger parsePrivateKey(String privateKey) throws NebulasException {
        if (privateKey == null) {
            throw new NebulasException("invalid private key");
        }
        String hex = Numeric.cleanHexPrefix(privateKey.trim());
        if (hex.length() != 64 || !hex.matches("[0-9a-fA-F]+")) {
            throw new NebulasException("invalid private key");
        }
        BigInteger d = new BigInteger(hex, 16);
        if (d.signum() == 0 || d.compareTo(ECKey.CURVE.getN()) >= 0) {
            throw new NebulasException("invalid private key");
        }
        return d;
    }

    private static BigInteger decryptKeystore(String keystore, String password) throws NebulasException {
        try {
            JSONObject json = new JSONObject(keystore);
            int version = json.getInt("version");
            JSONObject crypto = json.has("crypto") ? json.getJSONObject("crypto") : json.getJSONObject("Crypto");
            String cipher = crypto.getString("cipher");
            if (!CIPHER_NAME.equals(cipher)) {
                throw new NebulasException("unsupported cipher: " + cipher);
            }
            byte[] ciphertext = Numeric.hexStringToByteArray(crypto.getString("ciphertext"));
            byte[] iv = Numeric.hexStringToByteArray(crypto.getJSONObject("cipherparams").getString("iv"));
            JSONObject kdfparams = crypto.getJSONObject("kdfparams");
            byte[] salt = Numeric.hexStringToByteArray(kdfparams.getString("salt"));
            int dklen = kdfparams.getInt("dklen");
            byte[] pass = password.getBytes(StandardCharsets.UTF_8);
            byte[] derived;
            String kdf = crypto.getString("kdf");
            if ("scrypt".equals(kdf)) {
                derived = SCrypt.generate(pass, salt, kdfparams.getInt("n"), kdfparams.getInt("r"),
                        kdfparams.getInt("p"), dklen);
            } else if ("pbkdf2".equals(kdf)) {
                PKCS5S2ParametersGenerator gen = new PKCS5S2ParametersGenerator(new SHA256Digest());
                gen.init(pass, salt, kdfparams.getInt("c"));
                derived = ((KeyParameter) gen.generateDerivedParameters(dklen * 8)).getKey();
            } else {
                throw new NebulasException("unsupported kdf: " + kdf);
            }
            byte[] mac = version == 3
                    ? sha3(concat(Arrays.copyOfRange(derived, 16, 32), ciphertext))
                    : macV4(derived, ciphertext, iv, cipher);
            if (!MessageDigest.isEqual(mac, Numeric.hexStringToByteArray(crypto.getString("mac")))) {
                throw new NebulasException("could not decrypt key with given passphrase");
            }
            byte[] key = aesCtr(Cipher.DECRYPT_MODE, Arrays.copyOfRange(derived, 0, 16), iv, ciphertext);
            return new BigInteger(1, key);
        } catch (JSONException | GeneralSecurityException | RuntimeException e) {
            throw new NebulasException("invalid keystore: " + e.getMessage(), e);
        }
    }

    private static byte[] macV4(byte[] derived, byte[] ciphertext, byte[] iv, String cipher) {
        return sha3(concat(Arrays.copyOfRange(derived, 16, 32), ciphertext, iv,
                cipher.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] aesCtr(int mode, byte[] key, byte[] iv, byte[] input) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(input);
    }

    private static byte[] uint128(BigInteger value) {
        if (value.signum() < 0 || value.bitLength() > 128) {
            throw new IllegalArgumentException("value out of uint128 range: " + value);
        }
        return Numeric.toBytesPadded(value, 16);
    }

    private static byte[] sha3(byte[] input) {
        SHA3Digest digest = new SHA3Digest(256);
        digest.update(input, 0, input.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    private static byte[] ripemd160(byte[] input) {
        RIPEMD160Digest digest = new RIPEMD160Digest();
        digest.update(input, 0, input.length);
        byte[] out = new byte[20];
        digest.doFinal(out, 0);
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static byte[] random(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
