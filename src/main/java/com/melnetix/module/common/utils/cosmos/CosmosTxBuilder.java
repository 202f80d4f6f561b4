/*
 * Builds and signs a Cosmos SDK bank send transaction as protobuf messages. buildSignedSendTx
 * wraps a MsgSend in an Any and passes it through buildTxBody, buildAuthInfo, buildFee and signTx
 * in turn. buildAuthInfo makes one signer in direct sign mode, and buildFee wraps that signer with
 * the fee coin and gas limit. signTx serializes the body, auth info, chain id and account number
 * into a SignDoc and signs it with signBytes. The same key supplies both the public key in the
 * signer info and the signature, so they match.
 */
package com.melnetix.module.common.utils.cosmos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Any;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.data.cosmos.crypto.util.WUtil;

import java.math.BigInteger;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;

import app.crypto.hash.digest.Hash256;
import coin.CoinProto;

public class CosmosTxBuilder {

    public static cosmos.tx.v1beta1.TxOuterClass.TxRaw buildSignedSendTx(long sequence, long accountNumber, String fromAddress, String toAddress, List<IrisBalanceResult.ResultBean> amount, String feeAmount, String denom, String gas, String memo, ECKey ecKey, String chainId) {
        // Only the first balance entry becomes the sent coin. Later entries are ignored, and an
        // empty list throws IndexOutOfBoundsException here.
        coin.CoinProto.Coin2 coin = CoinProto.Coin2.newBuilder()
                .setAmount(amount.get(0).getAmount())
                .setDenom(amount.get(0).getDenom())
                .build();
        AbstractMessageLite msgSend = cosmos.bank.v1beta1.Tx.MsgSend.newBuilder()
                .addAmount(coin)
                .setFromAddress(fromAddress)
                .setToAddress(toAddress)
                .build();

        // The type URL tells the receiver how to unpack the Any value, so it must name the message
        // type that was actually serialized into it.
        cosmos.tx.v1beta1.TxOuterClass.TxBody txBody = buildTxBody(Any.newBuilder()
                .setTypeUrl("/cosmos.bank.v1beta1.MsgSend")
                .setValue(msgSend.toByteString()).build(), memo);
        cosmos.tx.v1beta1.TxOuterClass.SignerInfo authInfo = buildAuthInfo(sequence, ecKey);
        cosmos.tx.v1beta1.TxOuterClass.AuthInfo fee = buildFee(authInfo, feeAmount, denom, gas);
        cosmos.tx.v1beta1.TxOuterClass.TxRaw txRaw = signTx(accountNumber, txBody, fee, ecKey, chainId);
        return txRaw;
    }

    public static cosmos.tx.v1beta1.TxOuterClass.TxBody buildTxBody(Any msg, String memo) {
        return cosmos.tx.v1beta1.TxOuterClass.TxBody.newBuilder()
                .addMessages(msg)
                .setMemo(memo)
                .build();
    }

    public static cosmos.tx.v1beta1.TxOuterClass.SignerInfo buildAuthInfo(long sequence, ECKey ecKey) {

        // The public key is re-derived from the private key's hex form rather than read from ecKey
        // directly. packPublicKey parses that hex as a base-16 integer.
        Any pk = packPublicKey(ecKey.getPrivateKeyAsHex());
        cosmos.tx.v1beta1.TxOuterClass.ModeInfo.Single single = cosmos.tx.v1beta1.TxOuterClass.ModeInfo.Single.newBuilder()
                .setMode(cosmos.tx.signing.v1beta1.SigningProto.SignMode.SIGN_MODE_DIRECT)
                .build();
        cosmos.tx.v1beta1.TxOuterClass.ModeInfo modeInfo = cosmos.tx.v1beta1.TxOuterClass.ModeInfo.newBuilder().setSingle(single).build();

        return cosmos.tx.v1beta1.TxOuterClass.SignerInfo.newBuilder()
                .setPublicKey(pk)
                .setModeInfo(modeInfo)
                .setSequence(sequence)
                .build();
    }

    public static cosmos.tx.v1beta1.TxOuterClass.AuthInfo buildFee(cosmos.tx.v1beta1.TxOuterClass.SignerInfo authInfo, String feeAmount, String denom, String gas) {

        coin.CoinProto.Coin2 fee = coin.CoinProto.Coin2.newBuilder().setAmount(feeAmount)
                .setDenom(denom)
                .build();
        cosmos.tx.v1beta1.TxOuterClass.Fee fees = cosmos.tx.v1beta1.TxOuterClass.Fee.newBuilder()
                .addAmount(fee)
                .setGasLimit(Long.parseLong(gas))
                .build();
        return cosmos.tx.v1beta1.TxOuterClass.AuthInfo.newBuilder()
                .setFee(fees)
                .addSignerInfos(authInfo)
                .build();
    }

    public static cosmos.tx.v1beta1.TxOuterClass.TxRaw signTx(long accountNumber, cosmos.tx.v1beta1.TxOuterClass.TxBody txBody, cosmos.tx.v1beta1.TxOuterClass.AuthInfo authInfo, ECKey ecKey, String chainId) {
        cosmos.tx.v1beta1.TxOuterClass.SignDoc signDoc = cosmos.tx.v1beta1.TxOuterClass.SignDoc.newBuilder()
                .setBodyBytes(txBody.toByteString())
                .setAuthInfoBytes(authInfo.toByteString())
                .setChainId(chainId)
                .setAccountNumber(accountNumber)
                .build();

        // The signature covers these exact body and auth info bytes, so the TxRaw below must carry
        // the same serializations. Changing either message after signing makes the signature
        // invalid.
        byte[] signature = signBytes(ecKey, signDoc.toByteArray());
        return cosmos.tx.v1beta1.TxOuterClass.TxRaw.newBuilder()
                .setBodyBytes(txBody.toByteString())
                .setAuthInfoBytes(authInfo.toByteString())
                .addSignatures(ByteString.copyFrom(signature))
                .build();
    }

    public static Any packPublicKey(String privateKey) {

        ECKey ecKey = ECKey.fromPrivate(new BigInteger(privateKey, 16));
        AbstractMessageLite pubKey = cosmos.crypto.secp256k1.Keys.PubKey
                .newBuilder()
                .setKey(ByteString.copyFrom(ecKey.getPubKey()))
                .build();

        return Any.newBuilder()
                .setTypeUrl("/cosmos.crypto.secp256k1.PubKey")
                .setValue(pubKey.toByteString())
                .build();
    }

    // Signs the digest of the bytes and returns the 64-byte r || s form.
    public static byte[] signBytes(ECKey ecKey, byte[] txBytes) {
        // Sha256Hash.wrap accepts only a 32-byte array, so the digest produced here must be 32
        // bytes long.
        Sha256Hash sha = Sha256Hash.wrap(Hash256.newDigest().digest(txBytes));
        // bitcoinj's sign returns the signature with s already in canonical low form.
        ECKey.ECDSASignature sign = ecKey.sign(sha);
        byte[] signatureBytes = new byte[64];

        // r and s each fill a fixed 32-byte slot, r at offset 0 and s at offset 32. The result is
        // a raw 64-byte signature, not a DER encoding.
        byte[] rBytes = WUtil.integerToBytes(sign.r, 32);
        byte[] sBytes = WUtil.integerToBytes(sign.s, 32);
        System.arraycopy(rBytes, 0, signatureBytes, 0, 32);
        System.arraycopy(sBytes, 0, signatureBytes, 32, 32);
        return signatureBytes;
    }

}
