package com.melnetix.module.common.utils.ckb.transaction;

import com.melnetix.module.common.bean.ckb.type.transaction.Transaction;
import com.melnetix.module.common.utils.ckb.utils.Blake2b;
import com.melnetix.module.common.utils.ckb.utils.Serializer;

import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.math.BigInteger;
import java.util.List;

/**
 * Signs script groups of the secp256k1 blake160 sighash-all lock: the first witness of a group
 * is WitnessArgs whose lock is 65 zero bytes until the signature replaces it.
 */
public class Secp256k1SighashAllBuilder {

    private static final int SIGNATURE_LENGTH = 65;

    private final Transaction transaction;
    private final byte[] txHash;

    public Secp256k1SighashAllBuilder(Transaction transaction) {
        this.transaction = transaction;
        this.txHash = Numeric.hexStringToByteArray(Serializer.transactionHash(transaction));
    }

    public void sign(ScriptGroup scriptGroup, String privateKey) throws IOException {
        List<Integer> indexes = scriptGroup.inputIndexes;
        if (indexes.isEmpty() || indexes.get(0) >= transaction.witnesses.size()) {
            throw new IOException("no witness for the script group");
        }
        int first = indexes.get(0);
        byte[] emptiedWitness = Serializer.witnessArgs(new byte[SIGNATURE_LENGTH]);
        Blake2b blake2b = new Blake2b();
        blake2b.update(txHash);
        blake2b.update(Serializer.uint64(BigInteger.valueOf(emptiedWitness.length)));
        blake2b.update(emptiedWitness);
        for (int i = 1; i < indexes.size(); i++) {
            byte[] witness = Numeric.hexStringToByteArray(transaction.witnesses.get(indexes.get(i)));
            blake2b.update(Serializer.uint64(BigInteger.valueOf(witness.length)));
            blake2b.update(witness);
        }
        for (int i = transaction.inputs.size(); i < transaction.witnesses.size(); i++) {
            byte[] witness = Numeric.hexStringToByteArray(transaction.witnesses.get(i));
            blake2b.update(Serializer.uint64(BigInteger.valueOf(witness.length)));
            blake2b.update(witness);
        }
        byte[] message = blake2b.doFinal();

        Sign.SignatureData signature = Sign.signMessage(message, ECKeyPair.create(Numeric.toBigInt(privateKey)), false);
        byte[] lock = new byte[SIGNATURE_LENGTH];
        System.arraycopy(signature.getR(), 0, lock, 0, 32);
        System.arraycopy(signature.getS(), 0, lock, 32, 32);
        lock[64] = (byte) (signature.getV() - 27);
        transaction.witnesses.set(first, Numeric.toHexString(Serializer.witnessArgs(lock)));
    }

    public Transaction buildTx() {
        return transaction;
    }
}
