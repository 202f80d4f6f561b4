/*
 * Builds a Solana transaction from instruction data, serializes its message to bytes and collects
 * signatures over those bytes. createSolanaTransaction turns each SolanaInstructionData into an
 * Instructions entry whose keys come from that data. pack gathers the account keys and program
 * keys, merges duplicates and puts signers first. It then writes the header counts, the key table,
 * the recent blockhash and the indexed instructions. sign serializes through pack and appends one
 * 64-byte signature per key pair, so the instructions and blockhash must be set before signing.
 */
package com.melnetix.module.common.bean.solana;

import android.annotation.SuppressLint;
import android.util.Log;

import com.melnetix.module.common.bean.solana.instrustions.SolanaInstructionData;
import com.melnetix.module.common.utils.crypto.CryptoUtil.KeyPairFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.util.hex.ByteEncoder;

public class SolanaTransaction implements SolanaType.Packer, Serializable {

    private static final String TAG = "SolanaTransaction";

    /**
     * Starts empty so sign can append to it; pack writes the signature section only when this list
     * is non-empty.
     */
    private List<Signatures> signatures = new ArrayList<>();

    /**
     * Must be set before pack, getAsByte or sign, because pack iterates it directly.
     */
    private List<Instructions> instructions;

    /**
     * Decoded with ByteEncoder and written as raw bytes after the key table.
     */
    private String recentBlockhash;

    private String nonceInfo;

    public SolanaTransaction() {
    }

    /**
     * One instruction: its program id, its account keys, and the data object that supplies both
     * the keys and the packed bytes.
     */
    public static class Instructions {
        private String programId;

        private List<Keys> keys;

        private SolanaInstructionData data;

        public SolanaInstructionData getData() {
            return data;
        }

        public List<Keys> getKeys() {
            return keys;
        }

        public String getProgramId() {
            return programId;
        }

        /**
         * Also copies the data's key list, so the keys always follow the most recently set data.
         */
        public void setData(SolanaInstructionData data) {
            this.data = data;
            this.keys = data.getKeys();
        }

        // The argument is ignored; keys always come from the instruction data.
        public void setKeys(List<Keys> keys) {
            this.keys = this.data.getKeys();
        }

        public void setProgramId(String programId) {
            this.programId = programId;
        }
    }

    /**
     * Wraps one signature's bytes; pack writes them unchanged.
     */
    public static class Signatures {
        private byte[] signature;

        public Signatures(byte[] signature) {
            this.signature = signature;
        }

        public byte[] getSignature() {
            return signature;
        }

        public void setSignature(byte[] signature) {
            this.signature = signature;
        }
    }

    /**
     * Two Keys are equal when their pubkeys are equal, whatever their signer and writable flags.
     * This is what lets pack find duplicates and merge their flags.
     */
    public static class Keys implements SolanaType.Packer {
        private boolean isSigner;
        private boolean isWritable;
        private String pubkey;

        public Keys() {
        }

        public Keys(String pubkey, boolean isSigner, boolean isWritable) {
            this.pubkey = pubkey;
            this.isSigner = isSigner;
            this.isWritable = isWritable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Keys keys = (Keys) o;
            return Objects.equals(pubkey, keys.pubkey);
        }

        public String getPubkey() {
            return pubkey;
        }

        @Override
        public int hashCode() {
            return Objects.hash(pubkey);
        }

        public boolean isSigner() {
            return isSigner;
        }

        public boolean isWritable() {
            return isWritable;
        }

        public void setPubkey(String pubkey) {
            this.pubkey = pubkey;
        }

        public void setSigner(boolean signer) {
            isSigner = signer;
        }

        public void setWritable(boolean writable) {
            isWritable = writable;
        }

        @Override
        public void pack(SolanaType.Writer writer) {

        }
    }

    /**
     * Builds and returns a new transaction and leaves this instance unchanged. Each data item
     * yields one Instructions entry, in list order. setData runs before setProgramId so the keys
     * are taken from the data. An empty list gives a transaction with no instructions.
     */
    public SolanaTransaction createSolanaTransaction(String hash, List<SolanaInstructionData> instructionDataList) {

        SolanaTransaction solanaTx = new SolanaTransaction();
        solanaTx.setRecentBlockhash(hash);
        List<SolanaTransaction.Instructions> insList = new ArrayList<>();

        for (int i = 0; i < instructionDataList.size(); i++) {
            SolanaTransaction.Instructions ins = new SolanaTransaction.Instructions();
            ins.setData(instructionDataList.get(i));
            ins.setProgramId(instructionDataList.get(i).getProgramId());
            insList.add(ins);
        }
        solanaTx.setInstructions(insList);
        return solanaTx;
    }


    /**
     * Serializes through pack into a new SolanaByteWriter. Signatures already in the list are
     * included, so the bytes differ before and after sign.
     */
    public byte[] getAsByte() {
        SolanaByteWriter writer = new SolanaByteWriter(512);
        pack(writer);
        return writer.toBytes();
    }

    /**
     * Encodes the serialized bytes with ByteEncoder, the same codec pack uses to decode the keys
     * and the blockhash.
     */
    public String getBase58() {
        byte[] txRaw = getAsByte();

        return ByteEncoder.encode(txRaw);
    }

    public List<Instructions> getInstructions() {
        return instructions;
    }

    public String getNonceInfo() {
        return nonceInfo;
    }

    public String getRecentBlockhash() {
        return recentBlockhash;
    }

    public List<Signatures> getSignatures() {
        return signatures;
    }

    /**
     * Linear search by pubkey string that returns the first match. When no key matches it returns
     * 0, which is also the first key's index.
     */
    public int indexOfKeys(List<Keys> accountKeys, String pubKeyBase58) {

        for (int i = 0; i < accountKeys.size(); i++) {

            if (accountKeys.get(i).getPubkey().equals(pubKeyBase58))
                return i;
        }
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public void pack(SolanaType.Writer writer) {
        // Keys are collected in a fixed order before sorting: every instruction's keys first, in
        // instruction order, then one read-only, unsigned entry per program id.
        List<SolanaTransaction.Keys> accountKeys = new ArrayList<>();
        int numReadOnlySignedAccounts = 0;
        int numReadOnlyUnsignedAccounts = 0;
        int numRequiredSignatures = 0;

        for (int i = 0; i < instructions.size(); i++) {

            for (int j = 0; j < instructions.get(i).getKeys().size(); j++) {

                if(!accountKeys.contains(instructions.get(i).getKeys().get(j).getPubkey())){
                    accountKeys.add(instructions.get(i).getKeys().get(j));
                }

                Log.i(TAG, "pubKey: " + instructions.get(i).getKeys().get(j).getPubkey());
            }

            Log.i(TAG, "programId: " + instructions.get(i).getProgramId());
            Log.i(TAG, "programId: " + instructions.get(i).getData());
        }

        // Program ids join the table as non-signer, read-only keys so that each instruction can
        // refer to its program by index.
        for (int i = 0; i < instructions.size(); i++) {
            // Add programId to account keys
            SolanaTransaction.Keys key = new SolanaTransaction.Keys();
            key.setPubkey(instructions.get(i).programId);
            key.setSigner(false);
            key.setWritable(false);
            accountKeys.add(key);
        }

        // Merge duplicate keys, combining their signer and writable flags
        List<Keys> KeysList = new ArrayList<>();
        // Keeps the first entry for each pubkey and ORs the flags of later duplicates into it.
        // Example: A (signer, read-only) followed by A (non-signer, writable) leaves one A that is
        // both signer and writable. The surviving object is changed in place, so the Keys objects
        // that came from the instruction data can be modified.
        for (Keys item:accountKeys) {
            if(!KeysList.contains(item)){
                KeysList.add(item);
            } else {
                for (Keys item1:KeysList) {
                    if(item.equals(item1)){
                        item1.setSigner(item.isSigner || item1.isSigner);
                        item1.setWritable(item.isWritable || item1.isWritable);
                        break;
                    }
                }
            }
        }

        // Signers first, then writable accounts
        KeysList.sort(new Comparator<Keys>() {
            @Override
            public int compare(Keys first, Keys second) {
                int signerOrder = 0;
                int writableOrder = 0;
                signerOrder = (first.isSigner == second.isSigner) ? 0 : (first.isSigner ? -1 : 1);
                writableOrder = first.isWritable == second.isWritable ? 0 : (first.isWritable ? -1 : 1);

                return (signerOrder == 1 || signerOrder == -1) ? signerOrder : writableOrder;
            }
        });

        // number of signatures, signatures
        if (signatures.size() > 0) {
            // The count goes out as a single putUInt8LE value, followed by each signature's bytes
            // in list order.
            writer.putUInt8LE((short) signatures.size());
            for (Signatures item : signatures) {
                writer.putBytes(item.getSignature());
            }
        }

        // The counts come from the merged, sorted list. Example: keys [signer+writable, signer,
        // writable, read-only] give 2 required signatures, 1 read-only signed account and 1
        // read-only unsigned account.
        for (Keys item : KeysList) {
            // signed accounts
            if (item.isSigner) {
                numRequiredSignatures++;
                numRequiredSignatures = (short) numRequiredSignatures;
            }

            // readonly signed accounts
            if (item.isSigner && !item.isWritable) {
                numReadOnlySignedAccounts++;
                numReadOnlySignedAccounts = (short) numReadOnlySignedAccounts;

            }

            // readonly unsigned accounts
            if (!item.isSigner && !item.isWritable) {
                numReadOnlyUnsignedAccounts++;
                numReadOnlyUnsignedAccounts = (short) numReadOnlyUnsignedAccounts;
            }
        }

        //numRequiredSignatures
        writer.putUInt8LE((short) numRequiredSignatures);

        // numReadOnlySignedAccounts
        writer.putUInt8LE((short) numReadOnlySignedAccounts);

        // numReadOnlyUnsignedAccounts
        writer.putUInt8LE((short) numReadOnlyUnsignedAccounts);

        // number of accountkeys
        writer.putUInt8LE((short) KeysList.size());

        // get accounts
        for (SolanaTransaction.Keys item : KeysList) {
            // Each pubkey string is decoded to raw bytes. The table's order here is what the
            // indexOfKeys indices below point into.
            writer.putBytes(ByteEncoder.decode(item.getPubkey()));
        }
        // recentblockhash
        writer.putBytes(ByteEncoder.decode(recentBlockhash));

        // numInstructions
        writer.putUInt8LE((short) instructions.size());

        // instructions
        for (SolanaTransaction.Instructions ins : instructions) {
            // The program index, key count and each key index take one putUInt8LE each. An
            // instruction's keys are written in that instruction's own order, not in sorted table
            // order.
            writer.putUInt8LE((short) indexOfKeys(KeysList,ins.programId));
            writer.putUInt8LE((short) ins.getKeys().size());

            // Keys
            for (SolanaTransaction.Keys key : ins.getKeys()) {
                writer.putUInt8LE((short) indexOfKeys(KeysList,key.getPubkey()));
            }

            // Data of instruction
            SolanaByteWriter dataWriter = new SolanaByteWriter(128);
            ins.getData().pack(dataWriter);
            // The length goes out in compact encoding, ahead of the data bytes.
            putCompactLength(writer, dataWriter.toBytes().length);
            writer.putBytes(dataWriter.toBytes());
        }
    }

    /**
     * Writes the value seven bits at a time, low bits first, setting 0x80 on every byte except the
     * last. Example: 300 & 0x7f = 44 with 2 remaining, so the first byte is 0xAC (44 | 0x80) and
     * the second is 0x02. Zero writes a single 0x00 byte.
     */
    private static void putCompactLength(SolanaType.Writer writer, int value) {
        int remaining = value;
        while (true) {
            int b = remaining & 0x7f;
            remaining >>= 7;
            if (remaining == 0) {
                writer.putUInt8LE((short) b);
                return;
            }
            writer.putUInt8LE((short) (b | 0x80));
        }
    }

    public void setInstructions(List<Instructions> instructions) {
        this.instructions = instructions;
    }

    public void setNonceInfo(String nonceInfo) {
        this.nonceInfo = nonceInfo;
    }

    public void setRecentBlockhash(String recentBlockhash) {
        this.recentBlockhash = recentBlockhash;
    }

    public void setSignatures(List<Signatures> signatures) {
        this.signatures = signatures;
    }


    /**
     * Every signer signs the same bytes, captured once before the loop, so signatures added here
     * are not part of the message they sign. Only the first 64 bytes of each raw signature are
     * kept, and a shorter result makes arraycopy throw. New signatures are appended in signer
     * order after any already present.
     */
    public void sign(List<? extends KeyPairFactory.KeyPair> signers) {
        byte[] msg = getAsByte();

        for (KeyPairFactory.KeyPair signer : signers) {
            KeyPairFactory kp =
                    new KeyPairFactory(signer.getPublicKey(), signer.getPrivateKey());

            byte[] rawSignature = kp.sign(msg);
            byte[] signature = new byte[64];
            System.arraycopy(rawSignature, 0, signature, 0, signature.length);

            signatures.add(new Signatures(signature));
        }
    }
}
