/*
 * Holds a private key as raw bytes, together with its signature type, and derives the public key
 * and the address from it. Every constructor sets the type before calling initData, because
 * initData may strip a leading zero from secp256k1 keys. getPublicKey uses a native BLS routine or
 * bitcoinj curve arithmetic. toAddress turns that result into an Address2.
 */
package com.melnetix.module.common.utils.signature;

import com.zenbelix.nativerust.DalritorBlsSignUtil;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bitcoinj.core.ECKey;
import org.bouncycastle.math.ec.ECPoint;
import org.spongycastle.util.encoders.Hex;

import com.melnetix.module.common.utils.dalritor.address.Address2;
import com.melnetix.module.common.utils.dalritor.address.Address2.Protocol2;
import com.melnetix.module.common.utils.dalritor.util.BigIntUtil;

public class Signature2 {

    private byte[] data;

    private SignatureType type;

    private String text;

    /**
     * A network byte that matches neither SECP256K1 (1) nor BLS (3) leaves type null. initData
     * then keeps the decoded bytes unchanged.
     */
    public Signature2(String text, byte network) {
        if (network == Protocol2.SECP256K1.getValue()) {
            this.type = SignatureType.SigTypeSecp256k1;
        } else if (network == Protocol2.BLS.getValue()) {
            this.type = SignatureType.SigTypeBLS;
        }
        initData(Hex.decode(text));
    }

    public Signature2(byte[] data, SignatureType type) {
        this.type = type;
        initData(data);
    }

    private void initData(byte[] data) {
        if (type == SignatureType.SigTypeSecp256k1) {
            // A 33-byte key that leads with a zero sign byte, as BigInteger.toByteArray can
            // produce, is cut to 32 bytes. An empty array throws here on data[0].
            boolean needRemoveByte = data.length != 32 && data[0] == 0;
            if (needRemoveByte) {
                byte[] sign = new byte[data.length - 1];
                System.arraycopy(data, 1, sign, 0, sign.length);
                this.data = sign;
            } else {
                this.data = data;
            }
        } else {
            this.data = data;
        }
    }

    public SignatureType getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    public void setType(SignatureType type) {
        this.type = type;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public Signature2(String hexEncodedPrivateKey, SignatureType type) {
        this.type = type;
        initData(Hex.decode(hexEncodedPrivateKey));
    }

    /**
     * A BLS public key must be 48 bytes, or create returns the empty address. A secp256k1 key is
     * first hashed to 20 bytes, so it always passes that length check.
     */
    public Address2 toAddress() {
        if (type == SignatureType.SigTypeBLS) {
            return Address2.fromBlsPayload(getPublicKey());
        } else if (type == SignatureType.SigTypeSecp256k1) {
            return Address2.fromPublicKey(getPublicKey());
        } else {
            return Address2.empty();
        }
    }

    public byte[] getPublicKey() {
        if (type == SignatureType.SigTypeBLS) {
            String result = DalritorBlsSignUtil.filPrivateKeyPublicKey(Hex.toHexString(this.data));
            // An all-'0' hex result from the native call is treated as an invalid private key.
            if (isZeroKey(result)) {
                throw new RuntimeException("Private Key Error");
            }
            return Hex.decode(result);
        } else if (type == SignatureType.SigTypeSecp256k1) {
            ECKey key = ECKey.fromPrivate(this.data);
            ECPoint point = key.getPubKeyPoint();
            BigInteger x = point.getXCoord().toBigInteger();
            BigInteger y = point.getYCoord().toBigInteger();
            int modByte = 256;
            return BigIntUtil.uncompressedPublicKey(modByte, x, y);
        }
        return new byte[0];
    }

    public static boolean isZeroKey(String key) {
        Pattern pattern = Pattern.compile("[0]*");
        Matcher matcher = pattern.matcher(key);
        return matcher.matches();
    }

}
