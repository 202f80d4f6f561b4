// Stand-in for the TRON node API messages org.tron.api.GrpcAPI (generated code no registry serves): bandwidth, energy, built transaction, block list.
package org.tron.api;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import org.tron.protos.Protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class GrpcAPI {

    private GrpcAPI() {
    }

    interface Encodable {
        void writeTo(CodedOutputStream out) throws IOException;
    }

    static byte[] encode(Encodable message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            message.writeTo(out);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static void writeLong(CodedOutputStream out, int field, long value) throws IOException {
        if (value != 0) {
            out.writeInt64(field, value);
        }
    }

    static InvalidProtocolBufferException invalid(IOException e) {
        return e instanceof InvalidProtocolBufferException ? (InvalidProtocolBufferException) e
                : new InvalidProtocolBufferException(e);
    }

    public static final class AccountNetMessage implements Encodable {

        private long freeNetUsed;
        private long freeNetLimit;
        private long netUsed;
        private long netLimit;

        private AccountNetMessage() {
        }

        public long getFreeNetUsed() {
            return freeNetUsed;
        }

        public long getFreeNetLimit() {
            return freeNetLimit;
        }

        public long getNetUsed() {
            return netUsed;
        }

        public long getNetLimit() {
            return netLimit;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AccountNetMessage getDefaultInstance() {
            return new AccountNetMessage();
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            writeLong(out, 1, freeNetUsed);
            writeLong(out, 2, freeNetLimit);
            writeLong(out, 3, netUsed);
            writeLong(out, 4, netLimit);
        }

        public byte[] toByteArray() {
            return encode(this);
        }

        public static AccountNetMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            AccountNetMessage message = new AccountNetMessage();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (WireFormat.getTagFieldNumber(tag)) {
                        case 1:
                            message.freeNetUsed = in.readInt64();
                            break;
                        case 2:
                            message.freeNetLimit = in.readInt64();
                            break;
                        case 3:
                            message.netUsed = in.readInt64();
                            break;
                        case 4:
                            message.netLimit = in.readInt64();
                            break;
                        default:
                            in.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw invalid(e);
            }
            return message;
        }

        public static final class Builder {

            private long freeNetUsed;
            private long freeNetLimit;
            private long netUsed;
            private long netLimit;

            private Builder() {
            }

            public Builder setFreeNetUsed(long value) {
                freeNetUsed = value;
                return this;
            }

            public Builder setFreeNetLimit(long value) {
                freeNetLimit = value;
                return this;
            }

            public Builder setNetUsed(long value) {
                netUsed = value;
                return this;
            }

            public Builder setNetLimit(long value) {
                netLimit = value;
                return this;
            }

            public AccountNetMessage build() {
                AccountNetMessage message = new AccountNetMessage();
                message.freeNetUsed = freeNetUsed;
                message.freeNetLimit = freeNetLimit;
                message.netUsed = netUsed;
                message.netLimit = netLimit;
                return message;
            }
        }
    }

    public static final class AccountResourceMessage implements Encodable {

        private long energyUsed;
        private long energyLimit;

        private AccountResourceMessage() {
        }

        public long getEnergyUsed() {
            return energyUsed;
        }

        public long getEnergyLimit() {
            return energyLimit;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AccountResourceMessage getDefaultInstance() {
            return new AccountResourceMessage();
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            writeLong(out, 1, energyUsed);
            writeLong(out, 2, energyLimit);
        }

        public byte[] toByteArray() {
            return encode(this);
        }

        public static AccountResourceMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            AccountResourceMessage message = new AccountResourceMessage();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (WireFormat.getTagFieldNumber(tag)) {
                        case 1:
                            message.energyUsed = in.readInt64();
                            break;
                        case 2:
                            message.energyLimit = in.readInt64();
                            break;
                        default:
                            in.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw invalid(e);
            }
            return message;
        }

        public static final class Builder {

            private long energyUsed;
            private long energyLimit;

            private Builder() {
            }

            public Builder setEnergyUsed(long value) {
                energyUsed = value;
                return this;
            }

            public Builder setEnergyLimit(long value) {
                energyLimit = value;
                return this;
            }

            public AccountResourceMessage build() {
                AccountResourceMessage message = new AccountResourceMessage();
                message.energyUsed = energyUsed;
                message.energyLimit = energyLimit;
                return message;
            }
        }
    }

    /**
     * The node's answer code for a request; 0 is success.
     */
    public static final class Return implements Encodable {

        private int code;

        private Return() {
        }

        public int getCodeValue() {
            return code;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Return getDefaultInstance() {
            return new Return();
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            if (code != 0) {
                out.writeEnum(1, code);
            }
        }

        public byte[] toByteArray() {
            return encode(this);
        }

        public static Return parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Return message = new Return();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    if (WireFormat.getTagFieldNumber(tag) == 1) {
                        message.code = in.readEnum();
                    } else {
                        in.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw invalid(e);
            }
            return message;
        }

        public static final class Builder {

            private int code;

            private Builder() {
            }

            public Builder setCodeValue(int value) {
                code = value;
                return this;
            }

            public Return build() {
                Return message = new Return();
                message.code = code;
                return message;
            }
        }
    }

    public static final class TransactionExtention implements Encodable {

        private Protocol.Transaction transaction;
        private Return result;

        private TransactionExtention() {
        }

        public Protocol.Transaction getTransaction() {
            return transaction != null ? transaction : Protocol.Transaction.getDefaultInstance();
        }

        public Return getResult() {
            return result != null ? result : Return.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static TransactionExtention getDefaultInstance() {
            return new TransactionExtention();
        }

        @Override
        public void writeTo(CodedOutputStream out) throws IOException {
            if (transaction != null) {
                out.writeByteArray(1, transaction.toByteArray());
            }
            if (result != null) {
                out.writeByteArray(2, result.toByteArray());
            }
        }

        public byte[] toByteArray() {
            return encode(this);
        }

        public static TransactionExtention parseFrom(byte[] data) throws InvalidProtocolBufferException {
            TransactionExtention message = new TransactionExtention();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (WireFormat.getTagFieldNumber(tag)) {
                        case 1:
                            message.transaction = Protocol.Transaction.parseFrom(in.readByteArray());
                            break;
                        case 2:
                            message.result = Return.parseFrom(in.readByteArray());
                            break;
                        default:
                            in.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw invalid(e);
            }
            return message;
        }

        public static final class Builder {

            private Protocol.Transaction transaction;
            private Return result;

            private Builder() {
            }

            public Builder setTransaction(Protocol.Transaction value) {
                transaction = value;
                return this;
            }

            public Builder setResult(Return value) {
                result = value;
                return this;
            }

            public TransactionExtention build() {
                TransactionExtention message = new TransactionExtention();
                message.transaction = transaction;
                message.result = result;
                return message;
            }
        }
    }

    /**
     * A node's answer to the block list request; its callers read nothing from it.
     */
    public static final class BlockListExtention implements Encodable {

        private BlockListExtention() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static BlockListExtention getDefaultInstance() {
            return new BlockListExtention();
        }

        @Override
        public void writeTo(CodedOutputStream out) {
        }

        public byte[] toByteArray() {
            return encode(this);
        }

        public static BlockListExtention parseFrom(byte[] data) throws InvalidProtocolBufferException {
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    in.skipField(tag);
                }
            } catch (IOException e) {
                throw invalid(e);
            }
            return new BlockListExtention();
        }

        public static final class Builder {

            private Builder() {
            }

            public BlockListExtention build() {
                return new BlockListExtention();
            }
        }
    }
}
