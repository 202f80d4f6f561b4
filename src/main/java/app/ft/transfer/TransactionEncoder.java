/*
 * Turns a RawTransaction2 into RLP bytes, both unsigned for signing and signed for broadcast.
 * encodeUnsigned produces the message that Sign.signMessage signs. encodeAndSign and
 * encodeAndSignWithChainId then call encodeRlp again with the signature. buildRlpFields chooses
 * the field layout by whether a signature with a non-empty r is present. The unsigned layout is a
 * short list around a double Keccak-256 hash of the action fields, while the signed layout nests
 * the same fields together with v, r and s. The intermediate hex strings only go to the debug log.
 */
package app.ft.transfer;

import android.util.Log;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import app.util.hex.HexCodec;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;
import org.web3j.rlp.RlpEncoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Bytes;
import org.web3j.utils.Numeric;

public class TransactionEncoder {

    /**
     * Signs the unsigned encoding with the credentials' key pair, and Sign.signMessage hashes it
     * with Keccak-256 first. It then re-encodes the transaction with the raw v, r and s, leaving v
     * unchanged.
     */
    public static byte[] encodeAndSign(RawTransaction2 rawTransaction, Credentials credentials) {

        byte[] encodedTransaction = encodeUnsigned(rawTransaction);
        Sign.SignatureData signatureData = Sign.signMessage(
                encodedTransaction, credentials.getEcKeyPair());

        return encodeRlp(rawTransaction, signatureData);
    }
    private static byte[] encodeRlp(RawTransaction2 rawTransaction,
                                    Sign.SignatureData signatureData) {

        List<RlpType> values = buildRlpFields(rawTransaction,signatureData);
        RlpList rlpList = new RlpList(values);
        return RlpEncoder.encode(rlpList);
    }

    /**
     * Same flow as encodeAndSign, except that v is shifted by applyChainId before the signed
     * encoding. The hash computed here is only logged, since signMessage hashes the message
     * itself.
     */
    public static byte[] encodeAndSignWithChainId(
            RawTransaction2 rawTransaction, byte chainId, Credentials credentials) {

        byte[] encodedTransaction = encodeUnsignedWithChainId(rawTransaction, chainId);
        String sha256If = HexCodec.bytesToHex(Hash.sha3(encodedTransaction));
        Log.d("txHashResultHash------》",sha256If);
        Sign.SignatureData signatureData = Sign.signMessage(
                encodedTransaction, credentials.getEcKeyPair());
        //签名后的sv
        String retVv=HexCodec.byteToHex(signatureData.getV());
        String retVr=HexCodec.bytesToHex(signatureData.getR());
        String retVs=HexCodec.bytesToHex(signatureData.getS());
        Log.d("VVVVV------》",retVv+"======"+retVr+"===="+retVs);
        return encodeRlp(rawTransaction, applyChainId(signatureData, chainId));
    }

    public static Sign.SignatureData applyChainId(Sign.SignatureData signatureData, byte chainId) {

        // The new v is v plus twice the chain id plus 8, with r and s kept. The sum is cast to
        // byte, so it wraps past 127. Example: v 27 and chainId 1 give 27 + 2 + 8 = 37.
        byte v = (byte) (signatureData.getV() + (chainId << 1) + 8);
        return new Sign.SignatureData(
                v, signatureData.getR(), signatureData.getS());
    }

    //获取未签名的交易
    public static byte[] encodeUnsigned(RawTransaction2 rawTransaction) {
        return encodeRlp(rawTransaction, null);
    }

    public static byte[] encodeUnsignedWithChainId(
            RawTransaction2 rawTransaction, byte chainId) {
        // The empty r sends buildRlpFields down the unsigned branch. The chainId byte therefore
        // never reaches the output, and the bytes equal those of encodeUnsigned.
        return encodeRlp(rawTransaction, new Sign.SignatureData(chainId, new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the top-level RLP items rather than bytes, and encodeRlp wraps them in one list and
     * encodes it.
     */
    static List<RlpType> buildRlpFields(RawTransaction2 rawTransaction,
                                       Sign.SignatureData signatureData) {
        // A null signature or one with an empty r selects the unsigned layout; any non-empty r
        // selects the signed layout.
        if (signatureData == null || signatureData.getR().length == 0) {
            //计算actionHash
            List<RlpType> listAction = new ArrayList<>();

            // From, to and note are encoded as the bytes of the strings themselves. Chain id and
            // nonce must parse as decimal integers, or new BigInteger throws
            // NumberFormatException.
            listAction.add(RlpString.create(rawTransaction.getFrom()));
            listAction.add(RlpString.create(new BigInteger(rawTransaction.getChainId())));
            listAction.add(RlpString.create(new BigInteger(rawTransaction.getNonce()+"")));
            listAction.add(RlpString.create(rawTransaction.getTo()));
            listAction.add(RlpString.create(rawTransaction.getGasPrice()));
            // Gas limit is written as hex and turned back into bytes, giving its big-endian
            // magnitude. Example: 21000 becomes "5208" and then the two bytes 0x52 0x08.
            listAction.add(RlpString.create(Numeric.hexStringToByteArray(rawTransaction.getGasLimit().toString(16))));
            // Null data becomes an empty hex string and so an empty byte string.
            listAction.add(RlpString.create(Numeric.hexStringToByteArray(rawTransaction.getData() == null ? "" : rawTransaction.getData())));
            listAction.add(RlpString.create(new BigInteger("0")));
            listAction.add(RlpString.create(rawTransaction.getNote()));
            listAction.add(RlpString.create(new BigInteger("1")));
            listAction.add(RlpString.create(new BigInteger("0")));
            listAction.add(RlpString.create(new BigInteger("0")));
            RlpList rlpList = new RlpList(listAction);
            byte[] bytes = RlpEncoder.encode(rlpList);
            // The action list is hashed once to give actionHash, and that hash is hashed again for
            // the root. The unsigned result carries only this root, 0 and value, so changing any
            // action field changes what gets signed.
            byte[] actionHash = Hash.sha3(bytes);
            Log.d("actionHash------》",HexCodec.bytesToHex(actionHash));
            byte[] bytesMerkleRoot = Hash.sha3(actionHash);
            Log.d("merkleRoot------》",HexCodec.bytesToHex(bytesMerkleRoot));


            List<RlpType> result = new ArrayList<>();
            result.add(RlpString.create(bytesMerkleRoot));
            result.add(RlpString.create(new BigInteger("0")));
            result.add(RlpString.create(new BigInteger(rawTransaction.getValue()+"")));
            return result;

        } else {

            // The signed layout is built inside out. It goes from [0], to [v, r, s, [0]], to [0,
            // [[v, r, s, [0]]]], then to the action fields followed by that list, and finally to
            // [0, value, [[that list]]]. The bytes encoded at each level are only logged.
            List<RlpType> result4 = new ArrayList<>();
            result4.add(RlpString.create(new BigInteger("0")));
            byte[] result4Hash = RlpEncoder.encode(new RlpList(result4));
            Log.d("result4------》",HexCodec.bytesToHex(result4Hash));

            List<RlpType> result3 = new ArrayList<>();
            Log.d("vvv------》",HexCodec.byteToHex(signatureData.getV()));
            // v goes in as a single byte. The r and s below lose leading zero bytes, so a 32-byte
            // r that starts with 0x00 is stored as 31 bytes.
            result3.add(RlpString.create(signatureData.getV()));
            //r0
            result3.add(RlpString.create(Bytes.trimLeadingZeroes(signatureData.getR())));
            //s0
            result3.add(RlpString.create(Bytes.trimLeadingZeroes(signatureData.getS())));
            result3.add(new RlpList(result4));
            byte[] result3Hash = RlpEncoder.encode(new RlpList(result3));
            Log.d("result3------》",HexCodec.bytesToHex(result3Hash));

            List<RlpType> result2 = new ArrayList<>();
            result2.add(new RlpList(result3));

            List<RlpType> result7 = new ArrayList<>();
            result7.add(RlpString.create(new BigInteger("0")));
            result7.add(new RlpList(result2));
            byte[] result7Hash = RlpEncoder.encode(new RlpList(result7));
            Log.d("result2------》",HexCodec.bytesToHex(result7Hash));



            // The order differs from the unsigned action list: chain id and nonce come first, then
            // 0, from and to. Here the note comes before the signature list instead of before
            // trailing constants.
            List<RlpType> result1 = new ArrayList<>();
            // chainId
            result1.add(RlpString.create(new BigInteger(rawTransaction.getChainId())));
            // nonce
            result1.add(RlpString.create(new BigInteger(rawTransaction.getNonce()+"")));
            result1.add(RlpString.create(new BigInteger("0")));
            // from
            result1.add(RlpString.create(rawTransaction.getFrom()));
            // to
            result1.add(RlpString.create(rawTransaction.getTo()));
            result1.add(RlpString.create(rawTransaction.getGasPrice()));
            result1.add(RlpString.create(Numeric.hexStringToByteArray(rawTransaction.getGasLimit().toString(16))));
            result1.add(RlpString.create(Numeric.hexStringToByteArray(rawTransaction.getData() == null ? "" : rawTransaction.getData())));
            result1.add(RlpString.create(rawTransaction.getNote()));
            result1.add(new RlpList(result7));
            byte[] result1Hash = RlpEncoder.encode(new RlpList(result1));
            Log.d("result1------》",HexCodec.bytesToHex(result1Hash));


            List<RlpType> result0 = new ArrayList<>();
            result0.add(new RlpList(result1));
            byte[] result0Hash = RlpEncoder.encode(new RlpList(result0));
            Log.d("result0------》",HexCodec.bytesToHex(result0Hash));


            // Only this outer list is returned. encodeRlp encodes it again, which yields the same
            // bytes as resultHash.
            List<RlpType> result = new ArrayList<>();
            result.add(RlpString.create(new BigInteger("0")));
            // value
            result.add(RlpString.create(new BigInteger(rawTransaction.getValue()+"")));
            result.add(new RlpList(result0));
            byte[] resultHash = RlpEncoder.encode(new RlpList(result));
            Log.d("result------》",HexCodec.bytesToHex(resultHash));
            return result;
        }
    }
}
