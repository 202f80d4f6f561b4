// Stand-in for the TRON protocol's org.tron.protos.contract.SmartContractOuterClass (generated code no registry serves): the contract call.
package org.tron.protos.contract;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class SmartContractOuterClass {

    private SmartContractOuterClass() {
    }

    public static final class TriggerSmartContract {

        private byte[] ownerAddress = new byte[0];
        private byte[] contractAddress = new byte[0];
        private byte[] data = new byte[0];

        private TriggerSmartContract() {
        }

        public ByteString getOwnerAddress() {
            return ownerAddress == null ? ByteString.EMPTY : ByteString.copyFrom(ownerAddress);
        }

        public ByteString getContractAddress() {
            return contractAddress == null ? ByteString.EMPTY : ByteString.copyFrom(contractAddress);
        }

        public ByteString getData() {
            return data == null ? ByteString.EMPTY : ByteString.copyFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static TriggerSmartContract getDefaultInstance() {
            return new TriggerSmartContract();
        }

        public byte[] toByteArray() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            try {
                if (ownerAddress != null && ownerAddress.length > 0) {
                    out.writeByteArray(1, ownerAddress);
                }
                if (contractAddress != null && contractAddress.length > 0) {
                    out.writeByteArray(2, contractAddress);
                }
                if (data != null && data.length > 0) {
                    out.writeByteArray(3, data);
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

        public static TriggerSmartContract parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(data.toByteArray());
        }

        public static TriggerSmartContract parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            TriggerSmartContract message = new TriggerSmartContract();
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (WireFormat.getTagFieldNumber(tag)) {
                        case 1:
                            message.ownerAddress = in.readByteArray();
                            break;
                        case 2:
                            message.contractAddress = in.readByteArray();
                            break;
                        case 3:
                            message.data = in.readByteArray();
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
            private byte[] contractAddress = new byte[0];
            private byte[] data = new byte[0];

            private Builder() {
            }

            public Builder setOwnerAddress(ByteString value) {
                ownerAddress = value.toByteArray();
                return this;
            }

            public Builder setContractAddress(ByteString value) {
                contractAddress = value.toByteArray();
                return this;
            }

            public Builder setData(ByteString value) {
                data = value.toByteArray();
                return this;
            }

            public TriggerSmartContract build() {
                TriggerSmartContract message = new TriggerSmartContract();
                message.ownerAddress = ownerAddress;
                message.contractAddress = contractAddress;
                message.data = data;
                return message;
            }
        }
    }
}
