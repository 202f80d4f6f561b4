/*
 * Signs transactions that arrive as wallet requests. toEosTransaction rebuilds a structured
 * request into SDK transaction types, plain or fee-bearing, and returns the first signature of the
 * packed result. getSignaturesForSerializedTransaction instead hashes an already serialized
 * transaction together with its chain id and signs the digest directly. Both take the private key
 * as a string and wrap it in PrivateKeySigner.
 */
package com.melnetix.module.common.bean.socket;

import com.melnetix.module.common.bean.eos.account.Action;
import com.melnetix.module.common.bean.eos.account.Authorization;
import com.melnetix.module.common.bean.soltarix.chain.PackedFeeTransaction;
import com.melnetix.module.common.bean.soltarix.chain.SignedFeeTransaction;
import com.melnetix.module.common.bean.scatter.request.Transaction;
import com.melnetix.module.common.bean.scatter.request.TransactionRequestParams;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.SignedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;

import app.crypto.hash.digest.Hash256;
import app.core.chain.eos.sdk.crypto.ecc.sign.EcdsaSigner;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;

public class ScatterHelper {

    /**
     * Converts request actions to SDK actions in order, turning each authorization into a
     * permission level with the same actor and permission. A null action array or a null
     * authorization list throws.
     */
    private static List<com.melnetix.module.common.data.eos_sdk.rpc.action.Action> getActions(Action[] inputActions) {
        List<com.melnetix.module.common.data.eos_sdk.rpc.action.Action> outputActions = new ArrayList<>();

        for (Action action : inputActions) {
            List<TypePermissionLevel> levels = new ArrayList<>();

            for (Authorization authorization : action.getAuthorization()) {
                levels.add(new TypePermissionLevel(authorization.getActor(), authorization.getPermission()));
            }

            outputActions.add(new com.melnetix.module.common.data.eos_sdk.rpc.action.Action(action.getAccount(),
                    action.getName(), levels, action.getData()));
        }

        return outputActions;
    }

    /**
     * Takes the chain id from the first 32 bytes of the request buffer, not from the client's
     * chain fields. A buffer shorter than 32 bytes makes arraycopy throw, and the 32 bytes become
     * a 64-character hex string.
     */
    private static String getChainIdHex(TransactionRequestParams request) {
        byte[] chainIdHex = new byte[32];
        System.arraycopy(request.getBuf().getData(), 0, chainIdHex, 0, 32);

        return Hex.toHexString(chainIdHex);
    }

    /**
     * Signs the Hash256 digest of the chain id bytes, then the transaction bytes, then 32 zero
     * bytes, and returns the signature as a one-element array. Both inputs are hex: for a
     * 64-character chain id and a 200-character transaction, the buffer holds 32 + 100 + 32 = 164
     * bytes.
     */
    public static String[] getSignaturesForSerializedTransaction(String serializedTransaction, String chainId, String privateKey) {
        final byte[] serializedTransactionHex = Hex.decode(serializedTransaction);

        final byte[] emptyContextFreeDataHash = new byte[32];
        Arrays.fill(emptyContextFreeDataHash, (byte) 0);

        ByteSerializer serializedTransactionBuff = ByteSerializer.create();
        serializedTransactionBuff.writeHex(chainId);
        serializedTransactionBuff.write(serializedTransactionHex);
        serializedTransactionBuff.write(emptyContextFreeDataHash);

        Hash256 hash = Hash256.hashOf(serializedTransactionBuff.serialize());
        String signature = EcdsaSigner.sign(hash, new PrivateKeySigner(privateKey)).toString();

        return new String[]{signature};
    }

    /**
     * chain 0 builds a SignedTransaction, and any other value builds a SignedFeeTransaction that
     * also carries the request's fee. Apart from that, both branches copy the same header fields,
     * context-free actions and actions, set empty extensions, and sign with the chain id from the
     * request buffer. The result is the first signature after packing, or an empty string when
     * packing yields none.
     */
    public static String toEosTransaction(int chain, TransactionRequestParams request, String privateKey) {
        Transaction transaction = request.getTransaction();

        String result = "";
        if(chain == 0) {
            SignedTransaction signedTransaction = new SignedTransaction();
            signedTransaction.setExpiration(transaction.getExpiration());
            signedTransaction.setRef_block_num(transaction.getRefBlockNum());
            signedTransaction.setRef_block_prefix(transaction.getRefBlockPrefix());
            signedTransaction.putNetUsageWords(transaction.getMaxNetUsageWords());
            signedTransaction.putKcpuUsage(transaction.getMaxCpuUsageMs());
            signedTransaction.setContext_free_actions(getActions(transaction.getContextFreeActions()));
            signedTransaction.setTransaction_extensions(new ArrayList<>());
            signedTransaction.setActions(getActions(request.getTransaction().getActions()));
            signedTransaction.sign(new PrivateKeySigner(privateKey), new TypeChainId(getChainIdHex(request)));

            PackedTransaction packedTransaction = new PackedTransaction(signedTransaction);
            List<String> signatures = packedTransaction.getSignatures();
            if (signatures != null && !signatures.isEmpty()) {
                result = signatures.get(0);
            }
        }else{
            SignedFeeTransaction signedTransaction = new SignedFeeTransaction();
            signedTransaction.setExpiration(transaction.getExpiration());
            signedTransaction.setRef_block_num(transaction.getRefBlockNum());
            signedTransaction.setRef_block_prefix(transaction.getRefBlockPrefix());
            signedTransaction.putNetUsageWords(transaction.getMaxNetUsageWords());
            signedTransaction.putKcpuUsage(transaction.getMaxCpuUsageMs());
            signedTransaction.setContext_free_actions(getActions(transaction.getContextFreeActions()));
            signedTransaction.setTransaction_extensions(new ArrayList<>());
            signedTransaction.setFee(transaction.getFee());
            signedTransaction.setActions(getActions(request.getTransaction().getActions()));
            signedTransaction.sign(new PrivateKeySigner(privateKey), new TypeChainId(getChainIdHex(request)));

            PackedFeeTransaction packedTransaction = new PackedFeeTransaction(signedTransaction);
            List<String> signatures = packedTransaction.getSignatures();
            if (signatures != null && !signatures.isEmpty()) {
                result = signatures.get(0);
            }
        }


        return result;
    }

}
