// Stand-in for the TRON protocol's org.tron.protos.contract.BalanceContract (generated code no registry serves): the TRX transfer contract.
package org.tron.protos.contract;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BalanceContract {

    private BalanceContract() {
    }

    public static final class TransferContract {

        private byte[] ownerAddress = new byte[0];
        private byte[] toAddress = new byte[0];
        private long amount;

        private TransferContract() {
        }

        public ByteString getOwnerAddress() {
            return ownerAddress == null ? ByteString.EMPTY : ByteString.copyFrom(ownerAddress);
        }

        public ByteString getToAddress() {
            return toAddress == null ? ByteString.EMPTY : ByteString.copyFrom(toAddress);
        }

        public long getAmount() {
            return amount;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static TransferContract getDefaultInstance() {
            return new TransferContract();
        }

        public byte[] toByteArray() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            try {
                if (ownerAddress != null && ownerAddress.length > 0) {
                    out.writeByteArray(1, ownerAddress);
                }
                if (toAddress != null && toAddress.length > 0) {
                    out.writeByteArray(2, toAddress);
                }
                if (amount != 0) {
                    out.writeInt64(3, amount);
                }
                out.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        public ByteString toByteString() {
            return ByteString.copyFrom(toByteArray());
        }

        public static TransferContract parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(data.toByteArray());
        }

        public static TransferContract parseFrom(byte[] data) throws InvalidProtocolBufferException {
            TransferContract message = new TransferContract();
            CodedInputStream in = CodedInputStream.newInstance(data);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (WireFormat.getTagFieldNumber(tag)) {
                        case 1:
                            message.ownerAddress = in.readByteArray();
                            break;
                        case 2:
                            message.toAddress = in.readByteArray();
                            break;
                        case 3:
                            message.amount = in.readInt64();
                            break;
                        default:
                            in.skipField(tag);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return message;
        }

        public static final class Builder {

            private byte[] ownerAddress = new byte[0];
            private byte[] toAddress = new byte[0];
            private long amount;

            private Builder() {
            }

            public Builder setOwnerAddress(ByteString value) {
                ownerAddress = value.toByteArray();
                return this;
            }

            public Builder setToAddress(ByteString value) {
                toAddress = value.toByteArray();
                return this;
            }

            public Builder setAmount(long value) {
                amount = value;
                return this;
            }

            public TransferContract build() {
                TransferContract message = new TransferContract();
                message.ownerAddress = ownerAddress;
                message.toAddress = toAddress;
                message.amount = amount;
                return message;
            }
        }
    }
}
