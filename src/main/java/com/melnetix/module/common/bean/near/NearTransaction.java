/*
 * Models a transaction that is serialized field by field through NearType writers and readers and
 * signed over its own serialized bytes. pack writes signer id, public key, nonce, receiver id,
 * block hash, the action list and, when present, the signature. unpack reads the same sequence
 * back, choosing each action class from a leading type byte in switchType. sign calls getAsHex,
 * hashes the result with SHA-256 and stores the first 64 bytes of the key pair's signature. The
 * action list is shared state: unpack appends to it, and setActions replaces it with the caller's
 * list.
 */
package com.melnetix.module.common.bean.near;

import com.melnetix.module.common.bean.near.action.NearAction;
import com.melnetix.module.common.bean.near.action.NearAddKeyAction;
import com.melnetix.module.common.bean.near.action.NearCreateAccountAction;
import com.melnetix.module.common.bean.near.action.NearDeleteAccountAction;
import com.melnetix.module.common.bean.near.action.NearDeleteKeyAction;
import com.melnetix.module.common.bean.near.action.NearDeployContractAction;
import com.melnetix.module.common.bean.near.action.NearFunctionCallAction;
import com.melnetix.module.common.bean.near.action.NearStakeAction;
import com.melnetix.module.common.bean.near.action.NearTransferAction;
import com.melnetix.module.common.neoutils.util.SHA256HashUtil;
import com.melnetix.module.common.utils.crypto.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

public class NearTransaction implements NearType.Packer, NearType.Unpacker {

    private String signerId;
    private NearPublicKey publicKey;
    private long nonce;
    private String receiverId;
    /**
     * Written as-is when set; unpack always reads exactly 32 bytes for it.
     */
    private byte[] blockHash;
    /**
     * Starts empty; unpack appends to this list rather than replacing it, so reusing an instance
     * keeps its earlier actions.
     */
    private List<NearAction> actions = new ArrayList<>();
    /**
     * Null until sign runs or unpack finds signature bytes; pack writes it only when non-null.
     */
    private NearSignature signature;
    /**
     * Carried only through the getter and setter; neither pack nor unpack touches it.
     */
    private String txHash;


    /**
     * Builds the action class for a type byte that unpack has already read, then lets that action
     * read its own body, so action unpack methods must not read the type again. Types 0 to 7 map
     * to create account, deploy contract, function call, transfer, stake, add key, delete key and
     * delete account; any other value adds nothing. A short buffer is rethrown as
     * IllegalArgumentException.
     */
    private void switchType(int type, NearType.Reader reader){
        switch (type){
            case 0:
                try {
                    NearCreateAccountAction nearCreateAccountAction = new NearCreateAccountAction();
                    nearCreateAccountAction.unpack(reader);
                    actions.add(nearCreateAccountAction);
                } catch (NearType.InsufficientBytesException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case 1:
                try {
                    NearDeployContractAction action = new NearDeployContractAction();
                    action.unpack(reader);
                    actions.add(action);
                } catch (NearType.InsufficientBytesException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case 2:
                try {
                    NearFunctionCallAction action = new NearFunctionCallAction();
                    action.unpack(reader);
                    actions.add(action);
                } catch (NearType.InsufficientBytesException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case 3:
                try {
                    NearTransferAction action = new NearTransferAction();
                    action.unpack(reader);
                    actions.add(action);
                } catch (NearType.InsufficientBytesException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case 4:
                try {
                    NearStakeAction action = new NearStakeAction();
                    action.unpack(reader);
                    actions.add(action);
                } catch (NearType.InsufficientBytesException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case 5:
                try {
                    NearAddKeyAction action = new NearAddKeyAction();
                    action.unpack(reader);
                    actions.add(action);
                } catch (NearType.InsufficientBytesException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case 6:
                try {
                    NearDeleteKeyAction nearDeleteKeyAction = new NearDeleteKeyAction();
                    nearDeleteKeyAction.unpack(reader);
                    actions.add(nearDeleteKeyAction);
                } catch (NearType.InsufficientBytesException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            case 7:
                try {
                    NearDeleteAccountAction nearDeleteAccountAction = new NearDeleteAccountAction();
                    nearDeleteAccountAction.unpack(reader);
                    actions.add(nearDeleteAccountAction);
                } catch (NearType.InsufficientBytesException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
        }
    }

    public List<NearAction> getActions() {
        return actions;
    }

    /**
     * Returns the raw serialized bytes from pack, not a hex string; the writer is built with 512
     * as its constructor argument. Because pack includes the signature when one is set, the result
     * differs before and after sign.
     */
    public byte[] getAsHex() {
        NearByteWriter writer = new NearByteWriter(512);
        this.pack(writer);
        return writer.toBytes();
    }

    public byte[] getBlockHash() {
        return blockHash;
    }

    public long getNonce() {
        return nonce;
    }

    public NearPublicKey getPublicKey() {
        return publicKey;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public NearSignature getSignature() {
        return signature;
    }

    public String getSignerId() {
        return signerId;
    }

    public String getTxHash() {
        return txHash;
    }

    /**
     * 序列化
     */
    @Override
    public void pack(NearType.Writer writer) {
        // Field order here must match unpack exactly, since the reader has no field markers:
        // signer, key, nonce (little-endian 64-bit), receiver, block hash, actions, signature.
        writer.putString(this.signerId);
        this.publicKey.pack(writer);
        writer.putLongLE(this.nonce);
        writer.putString(this.receiverId);
        // Skipped when null; unpack always reads 32 bytes at this position, so a transaction meant
        // to be read back needs a 32-byte hash set.
        if (this.blockHash != null) {
            writer.putBytes(this.blockHash);
        }
        // unpack reads this section as a little-endian int count followed by, for each action, its
        // type byte and body, which is what each action's pack emits after super.pack writes the
        // type.
        writer.putCollection(actions);
        // Omitted when unsigned; unpack treats missing signature bytes as no signature.
        if (this.signature != null) {
            this.signature.pack(writer);
        }
    }

    public void setActions(List<NearAction> actions) {
        this.actions = actions;
    }

    public void setBlockHash(byte[] blockHash) {
        this.blockHash = blockHash;
    }

    public void setNonce(long nonce) {
        this.nonce = nonce;
    }

    public void setPublicKey(NearPublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setSignature(NearSignature signature) {
        this.signature = signature;
    }

    public void setSignerId(String signerId) {
        this.signerId = signerId;
    }

    public void setTxHash(String txHash) {
        this.txHash = txHash;
    }

    /***
     * 签名
     */
    public void sign(CryptoUtil.KeyPairFactory.KeyPair2 keyPair) {

        // Wraps the supplied public and private keys so the factory can sign.
        CryptoUtil.KeyPairFactory keyPairFactory = new CryptoUtil.KeyPairFactory(keyPair.getPublicKey(),keyPair.getPrivateKey());
        // Hashes the current serialization; call this while signature is still null, otherwise the
        // existing signature is included in what gets hashed.
        byte[] hash = SHA256HashUtil.getSHA256Hash(this.getAsHex());
        byte[] signData = keyPairFactory.sign(hash);
        // Keeps only the first 64 bytes of the signer's output; arraycopy throws
        // IndexOutOfBoundsException if fewer are returned.
        byte[] sign = new byte[64];
        System.arraycopy(signData, 0, sign, 0, sign.length);
        this.signature = new NearSignature(sign);

    }

    /**
     * 反序列化
     */
    @Override
    public void unpack(NearType.Reader reader) {

        try {
            // Each read failure from a short buffer becomes an IllegalArgumentException, so
            // callers see an unchecked error instead of InsufficientBytesException.
            this.signerId = reader.getString();
        } catch (NearType.InsufficientBytesException e) {
            throw new IllegalArgumentException(e);
        }
        try {
            this.publicKey = new NearPublicKey();
            this.publicKey.unpack(reader);
        } catch (NearType.InsufficientBytesException e) {
            throw new IllegalArgumentException(e);
        }
        try {
            this.nonce = reader.getLongLE();
        } catch (NearType.InsufficientBytesException e) {
            throw new IllegalArgumentException(e);
        }
        try {
            this.receiverId = reader.getString();
        } catch (NearType.InsufficientBytesException e) {
            throw new IllegalArgumentException(e);
        }
        try {
            // Fixed 32-byte block hash, with no length prefix.
            this.blockHash = reader.getBytes(32);
        } catch (NearType.InsufficientBytesException e) {
            throw new IllegalArgumentException(e);
        }

        try {
            // Action count as a little-endian int; a count of zero or less skips the loop and
            // leaves the list unchanged.
            int act = reader.getIntLE();
            for (int i = 0;i<act;i++){
                // The type byte is consumed here and passed on; get returns a signed byte.
                int type = reader.get();
                switchType(type,reader);
            }
        } catch (NearType.InsufficientBytesException e) {
            throw new IllegalArgumentException(e);
        }
        try {
            // The signature is optional: if the reader runs out of bytes the field is reset to
            // null rather than failing the whole parse.
            this.signature = new NearSignature();
            this.signature.unpack(reader);
        } catch (NearType.InsufficientBytesException e) {
            this.signature = null;
        }
    }

}
