package com.melnetix.module.common.utils.trx.org.tron.common.utils;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import com.melnetix.module.common.utils.trx.org.tron.common.crypto.ECKey;
import com.melnetix.module.common.utils.trx.org.tron.common.crypto.Hash;

import org.tron.protos.Protocol;

import java.io.IOException;
import java.util.Arrays;

/**
 * Stamping, signing and checking TRON transactions. Every signature is made over the SHA-256 of
 * the raw data, one signature per contract, in contract order.
 */
public class TransactionUtils {

    /**
     * The transaction with its raw data stamped with the current time in milliseconds.
     */
    public static Protocol.Transaction setTimestamp(Protocol.Transaction transaction) {
        Protocol.Transaction.raw raw = transaction.getRawData().toBuilder()
                .setTimestamp(System.currentTimeMillis())
                .build();
        return transaction.toBuilder().setRawData(raw).build();
    }

    /**
     * The transaction with the key's signature added for each of its contracts.
     */
    public static Protocol.Transaction sign(Protocol.Transaction transaction, ECKey key) {
        byte[] hash = Hash.sha256(transaction.getRawData().toByteArray());
        ByteString signature = ByteString.copyFrom(key.sign(hash).toFixByteArray());
        Protocol.Transaction.Builder builder = transaction.toBuilder();
        for (int i = 0; i < transaction.getRawData().getContractCount(); i++) {
            builder.addSignature(signature);
        }
        return builder.build();
    }

    /**
     * True when there is one signature per contract and each was made by the owner of its
     * contract (the owner address is field 1 of every TRON contract).
     */
    public static boolean validTransaction(Protocol.Transaction transaction) {
        int contracts = transaction.getRawData().getContractCount();
        if (contracts == 0 || transaction.getSignatureCount() != contracts) {
            return false;
        }
        byte[] hash = Hash.sha256(transaction.getRawData().toByteArray());
        for (int i = 0; i < contracts; i++) {
            byte[] owner = ownerAddress(transaction.getRawData().getContract(i));
            byte[] signer;
            try {
                signer = ECKey.signatureToAddress(hash,
                        ECKey.ECDSASignature.fromFixByteArray(transaction.getSignature(i).toByteArray()));
            } catch (IllegalArgumentException e) {
                return false;
            }
            if (owner == null || signer == null || !Arrays.equals(owner, signer)) {
                return false;
            }
        }
        return true;
    }

    private static byte[] ownerAddress(Protocol.Transaction.Contract contract) {
        try {
            CodedInputStream in = CodedInputStream.newInstance(
                    contract.getParameter().getValue().toByteArray());
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (WireFormat.getTagFieldNumber(tag) == 1
                        && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    return in.readByteArray();
                }
                in.skipField(tag);
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
