package com.melnetix.module.common.utils.cosmos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf3.Any;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.data.cosmos.crypto.util.WUtil;

import java.math.BigInteger;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;

import app.crypto.hash.digest.c;

public class CosmosTxBuilder {

    /**
     * Only the first entry of amount is sent. An empty list throws IndexOutOfBoundsException
     * before anything is built.
     */
    public static w.d.b.a.v_2 buildSignedSendTx(long sequence, long accountNumber, String fromAddress, String toAddress, List<IrisBalanceResult.ResultBean> amount, String feeAmount, String denom, String gas, String memo, ECKey ecKey, String chainId) {
        w.b.h.a.b coin = w.b.h.a.b.newBuilder()
                .setAmount(amount.get(0).getAmount())
                .a(amount.get(0).getDenom())
                .build();
        AbstractMessageLite msgSend = w.a.a.b.f.newBuilder()
                .a(coin)
                .a(fromAddress)
                .b(toAddress)
                .build();

        w.d.b.a.s txBody = buildTxBody(Any.newBuilder()
                .setTypeUrl("/cosmos.bank.v1beta1.MsgSend")
                .setValue(msgSend.toByteString()).build(), memo);
        // Order matters: the fee message wraps the auth info, and signing needs both in serialized
        // form.
        w.d.b.a.n authInfo = buildAuthInfo(sequence, ecKey);
        w.d.b.a.b fee = buildFee(authInfo, feeAmount, denom, gas);
        w.d.b.a.v_2 txRaw = signTx(accountNumber, txBody, fee, ecKey, chainId);
        return txRaw;
    }

    public static w.d.b.a.s buildTxBody(Any msg, String memo) {
        return w.d.b.a.s.newBuilder()
                .b(msg)
                .setMemo(memo)
                .build();
    }

    public static w.d.b.a.n buildAuthInfo(long sequence, ECKey ecKey) {

        // The public key is derived again from the private key's hex, so it always belongs to the
        // key that signs.
        Any pk = packPublicKey(ecKey.getPrivateKeyAsHex());
        w.d.b.a.h.e single = w.d.b.a.h.e.newBuilder()
                .a(w.d.a.a.a.b.SIGN_MODE_DIRECT)
                .build();
        w.d.b.a.h modeInfo = w.d.b.a.h.newBuilder().b(single).build();

        return w.d.b.a.n.newBuilder()
                .b(pk)
                .b(modeInfo)
                .a(sequence)
                .build();
    }

    public static w.d.b.a.b buildFee(w.d.b.a.n authInfo, String feeAmount, String denom, String gas) {

        w.b.h.a.b fee = w.b.h.a.b.newBuilder().setAmount(feeAmount)
                .a(denom)
                .build();
        w.d.b.a.f fees = w.d.b.a.f.newBuilder()
                .a(fee)
                .setGasLimit(Long.parseLong(gas))
                .build();
        return w.d.b.a.b.newBuilder()
                .b(fees)
                .a(authInfo)
                .build();
    }

    public static w.d.b.a.v_2 signTx(long accountNumber, w.d.b.a.s txBody, w.d.b.a.b authInfo, ECKey ecKey, String chainId) {
        // The body and auth bytes signed here are the same serializations placed in the raw
        // transaction below. Changing either message in between would make the signature invalid.
        w.d.b.a.j signDoc = w.d.b.a.j.newBuilder()
                .setBodyBytes(txBody.toByteString())
                .a(authInfo.toByteString())
                .setChainId(chainId)
                .a(accountNumber)
                .build();

        byte[] signature = signBytes(ecKey, signDoc.toByteArray());
        return w.d.b.a.v_2.newBuilder()
                .setBodyBytes(txBody.toByteString())
                .a(authInfo.toByteString())
                .addSignatures(ByteString.copyFrom(signature))
                .build();
    }

    public static Any packPublicKey(String privateKey) {

        ECKey ecKey = ECKey.fromPrivate(new BigInteger(privateKey, 16));
        AbstractMessageLite pubKey = w.c.e.a.d
                .newBuilder()
                .a(ByteString.copyFrom(ecKey.getPubKey()))
                .build();

        return Any.newBuilder()
                .setTypeUrl("/cosmos.crypto.secp256k1.PubKey")
                .setValue(pubKey.toByteString())
                .build();
    }

    // Signs the digest of the bytes and returns the 64-byte r || s form.
    public static byte[] signBytes(ECKey ecKey, byte[] txBytes) {
        // Sha256Hash.wrap rejects any digest that is not exactly 32 bytes.
        Sha256Hash sha = Sha256Hash.wrap(c.c().digest(txBytes));
        ECKey.ECDSASignature sign = ecKey.sign(sha);
        byte[] signatureBytes = new byte[64];

        // Each half needs at least 32 bytes here, or the copies below throw. A longer array would
        // lose its tail, so exactly 32 is required.
        byte[] rBytes = WUtil.integerToBytes(sign.r, 32);
        byte[] sBytes = WUtil.integerToBytes(sign.s, 32);
        System.arraycopy(rBytes, 0, signatureBytes, 0, 32);
        System.arraycopy(sBytes, 0, signatureBytes, 32, 32);
        return signatureBytes;
    }

}
