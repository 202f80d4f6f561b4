package com.melnetix.module.common.data.eos_sdk.rpc.type;

import java.util.Collection;

/**
 * The binary form of EOS types: a Packer writes itself to a Writer in the chain's little-endian
 * serialization.
 */
public interface EosType {

    class InsufficientBytesException extends Exception {
        public InsufficientBytesException() {
            super("insufficient bytes");
        }
    }

    interface Packer {
        void pack(Writer writer);
    }

    interface Unpacker {
        void unpack(Reader reader) throws InsufficientBytesException;
    }

    interface Reader {
        byte get() throws InsufficientBytesException;

        int getShortLE() throws InsufficientBytesException;

        int getIntLE() throws InsufficientBytesException;

        long getLongLE() throws InsufficientBytesException;

        byte[] getBytes(int size) throws InsufficientBytesException;

        String getString() throws InsufficientBytesException;

        long getVariableUint() throws InsufficientBytesException;
    }

    interface Writer {
        void put(byte b);

        void putShortLE(short value);

        void putIntLE(int value);

        void putLongLE(long value);

        void putBytes(byte[] value);

        void putString(String value);

        byte[] toBytes();

        int length();

        void putCollection(Collection<? extends Packer> collection);

        void putVariableUInt(long value);
    }
}
