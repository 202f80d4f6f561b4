package com.melnetix.module.common.bean.solana;

import java.math.BigInteger;
import java.util.Collection;

public interface SolanaType {

    class InsufficientBytesException extends Exception {
        private static final long serialVersionUID = 1L;
    }

    interface Unpacker {

        /**
         * reads this object's data from the reader
         *
         * @param from the reader to read the data from
         * @throws InsufficientBytesException
         */
        void unpack(Reader from) throws InsufficientBytesException;
    }

    interface Packer {

        /**
         * adds this object's data to the writer's content (via writer methods)
         *
         * @param writer the writer to add the data to
         */
        void pack(Writer writer);
    }

    interface Writer {

        /**
         * @return the bytes written so far
         */
        byte[] toBytes();

        /**
         * writes a byte value to the writer's end
         *
         * @param aByte the byte value to add
         */
        void put(byte aByte);

        /**
         * writes an unsigned 8-bit value to the writer's end
         *
         * @param shortValue the value
         */
        void putUInt8LE(short shortValue);

        /**
         * writes an unsigned 16-bit value to the writer's end (little endian encoding)
         *
         * @param shortValue the value
         */
        void putUInt16LE(int shortValue);

        /**
         * writes a 128-bit integer value to the writer's end (little endian encoding)
         *
         * @param uint128Value the value
         */
        void putUInt128LE(BigInteger uint128Value);

        /**
         * writes a int value to the writer's end (little endian encoding, 4 bytes)
         *
         * @param intValue value to add
         */
        void putIntLE(int intValue);

        /**
         * writes a long value to the writer's end (little endian encoding, 8 bytes)
         *
         * @param longValue the value
         */
        void putLongLE(long longValue);

        /**
         * writes a variable-length integer value to the writer's end
         *
         * @param longValue value to add
         */
        void putVariableUInt(long longValue);

        /**
         * writes a string value to the writer's end
         *
         * @param stringValue the value
         */
        void putString(String stringValue);

        /**
         * writes a byte array to the writer's end
         *
         * @param bytes the byte array
         */
        void putBytes(byte[] bytes);

        /**
         * writes a collection of packable instances to the writer's end
         *
         * @param beans The collection of instances for writing
         */
        void putCollection(Collection<? extends Packer> beans);

        /**
         * @return The length of the current bytes content of the of the writer
         */
        int length();
    }

    interface Reader {

        /**
         * @return a byte from the current offset, increasing the index
         * @throws InsufficientBytesException
         */
        byte get() throws InsufficientBytesException;

        /**
         * @param number the number of bytes starting from offset to return, increasing the index
         * @return the byte array, from the offset of the given number of bytes
         * @throws InsufficientBytesException
         */
        byte[] getBytes(int number) throws InsufficientBytesException;

        /**
         * @return a short from the current offset (2 bytes), increasing the index
         * @throws InsufficientBytesException
         */
        int getShortLE() throws InsufficientBytesException;

        /**
         * @return an int from the current offset  (4 bytes), increasing the index
         * @throws InsufficientBytesException
         */
        int getIntLE() throws InsufficientBytesException;

        /**
         * @return a long value from the current offset, increasing the index
         * @throws InsufficientBytesException
         */
        long getLongLE() throws InsufficientBytesException;

        /**
         * @return a string value from the current offset, increasing the index
         * @throws InsufficientBytesException
         */
        String getString() throws InsufficientBytesException;

        /**
         * @return a 128-bit integer value from the current offset, increasing the index
         */
        BigInteger getUInt128LE();

        /**
         * @return a variable-length integer value, increasing the index
         */
        long getVariableUint() throws InsufficientBytesException;

    }
}
