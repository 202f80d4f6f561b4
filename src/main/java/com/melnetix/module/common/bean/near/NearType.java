/*
 * Declares the binary serialization contract: Packer writes an object to a Writer and Unpacker
 * reads it from a Reader, with multi-byte integers little-endian as the method names state. Reader
 * methods signal a short buffer with the checked InsufficientBytesException, which callers such as
 * NearTransaction rethrow as IllegalArgumentException.
 */
package com.melnetix.module.common.bean.near;

import java.math.BigInteger;
import java.util.Collection;

public interface NearType {

    public interface Packer {
        void pack(Writer writer);
    }

    public interface Unpacker {
        void unpack(Reader reader) throws InsufficientBytesException;
    }


    public static class InsufficientBytesException extends Exception {
        private static final long	serialVersionUID	= 1L;
    }

    public interface Reader{

        int getShortLE() throws InsufficientBytesException;

        int getIntLE() throws InsufficientBytesException;

        long getLongLE() throws InsufficientBytesException;

        byte get() throws InsufficientBytesException;

        byte[] getBytes(int len)throws InsufficientBytesException;

        String getString() throws InsufficientBytesException;

        long getVariableUint() throws InsufficientBytesException;

        /**
         * Unlike the other reads, this declares no checked exception, so callers need no catch for
         * it.
         */
        BigInteger getUInt128LE();
    }

    public interface Writer{

        void putShortLE(short shortValue);

        void putIntLE(int intValue);

        void putLongLE(long longValue);

        void put(byte b);

        void putBytes(byte[] b);

        void putString(String s);

        void putVariableUInt(long value);

        void putUInt128LE(BigInteger uint128);

        void putCollection(Collection<? extends Packer> packers);

        byte[] toBytes();

        int length();

    }

}
