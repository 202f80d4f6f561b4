package proto.p2p;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf3.GoGoProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypesProto {
    // Serialized descriptor of pelveza/p2p/types.proto
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001atendermint/p2p/types.proto\u0012\u000etendermint.p2p\u001a\u0014gogoproto/gogo.proto\u001a\u001fgoogle/protobuf/timestamp.proto\"C\n\u000fProtocolVersion\u0012\u0014\n\u0003p2p\u0018\u0001 \u0001(\u0004B\u0007\u00e2\u00de\u001f\u0003P2P\u0012\r\n\u0005block\u0018\u0002 \u0001(\u0004\u0012\u000b\n\u0003app\u0018\u0003 \u0001(\u0004\"\u00f6\u0001\n\bNodeInfo\u0012?\n\u0010protocol_version\u0018\u0001 \u0001(\u000b2\u001f.tendermint.p2p.ProtocolVersionB\u0004\u00c8\u00de\u001f\0\u0012\u001b\n\u0007node_id\u0018\u0002 \u0001(\tB\n\u00e2\u00de\u001f\u0006NodeID\u0012\u0013\n\u000blisten_addr\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007network\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007version\u0018\u0005 \u0001(\t\u0012\u0010\n\bchannels\u0018\u0006 \u0001(\f\u0012\u000f\n\u0007moniker\u0018\u0007 \u0001(\t\u00122\n\u0005other\u0018\b \u0001(\u000b2\u001d.tendermint.p2p.NodeInfoOtherB\u0004\u00c8\u00de\u001f\0\"F\n\rNodeInfoOther\u0012\u0010\n\btx_index\u0018\u0001 \u0001(\t\u0012#\n\u000brpc_address\u0018\u0002 \u0001(\tB\u000e\u00e2\u00de\u001f\nRPCAddress\"\u008f\u0001\n\bPeerInfo\u0012\u0012\n\u0002id\u0018\u0001 \u0001(\tB\u0006\u00e2\u00de\u001f\u0002ID\u00125\n\faddress_info\u0018\u0002 \u0003(\u000b2\u001f.tendermint.p2p.PeerAddressInfo\u00128\n\u000elast_connected\u0018\u0003 \u0001(\u000b2\u001a.google.protobuf.TimestampB\u0004\u0090\u00df\u001f\u0001\"\u00b3\u0001\n\u000fPeerAddressInfo\u0012\u000f\n\u0007address\u0018\u0001 \u0001(\t\u0012;\n\u0011last_dial_success\u0018\u0002 \u0001(\u000b2\u001a.google.protobuf.TimestampB\u0004\u0090\u00df\u001f\u0001\u0012;\n\u0011last_dial_failure\u0018\u0003 \u0001(\u000b2\u001a.google.protobuf.TimestampB\u0004\u0090\u00df\u001f\u0001\u0012\u0015\n\rdial_failures\u0018\u0004 \u0001(\rB7Z5github.com/tendermint/tendermint/proto/tendermint/p2pb\u0006proto3"},
            new Descriptors.FileDescriptor[]{GoGoProtos.getDescriptor(), TimestampProto.getDescriptor()});
    private static final Descriptors.Descriptor protocolVersionDescriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable protocolVersionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(TypesProto.protocolVersionDescriptor,
            new String[]{"P2P", "Block", "App"});
    private static final Descriptors.Descriptor nodeInfoDescriptor = getDescriptor().getMessageTypes().get(1);
    private static final GeneratedMessageV3.FieldAccessorTable nodeInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(TypesProto.nodeInfoDescriptor,
            new String[]{"ProtocolVersion", "NodeId", "ListenAddr", "Network", "Version", "Channels", "Moniker",
            "Other"});
    private static final Descriptors.Descriptor nodeInfoOtherDescriptor = getDescriptor().getMessageTypes().get(2);
    private static final GeneratedMessageV3.FieldAccessorTable nodeInfoOtherFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(TypesProto.nodeInfoOtherDescriptor,
            new String[]{"TxIndex", "RpcAddress"});
    private static final Descriptors.Descriptor peerInfoDescriptor = getDescriptor().getMessageTypes().get(3);
    private static final GeneratedMessageV3.FieldAccessorTable peerInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(TypesProto.peerInfoDescriptor,
            new String[]{"Id", "AddressInfo", "LastConnected"});
    private static final Descriptors.Descriptor peerAddressInfoDescriptor = getDescriptor().getMessageTypes().get(4);
    private static final GeneratedMessageV3.FieldAccessorTable peerAddressInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(TypesProto.peerAddressInfoDescriptor,
            new String[]{"Address", "LastDialSuccess", "LastDialFailure", "DialFailures"});

    // Registers the gogoproto options used by the descriptor.
    static {
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos.customname);
        registry.add(GoGoProtos.nullable);
        registry.add(GoGoProtos.stdtime);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        GoGoProtos.getDescriptor();
        TimestampProto.getDescriptor();
    }

    private TypesProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public interface PeerAddressInfoOrBuilder extends MessageOrBuilder {

        String getAddress();

        ByteString getAddressBytes();

        boolean hasLastDialSuccess();

        Timestamp getLastDialSuccess();

        TimestampOrBuilder getLastDialSuccessOrBuilder();

        boolean hasLastDialFailure();

        Timestamp getLastDialFailure();

        TimestampOrBuilder getLastDialFailureOrBuilder();

        int getDialFailures();
    }

    public static final class PeerAddressInfo extends GeneratedMessageV3 implements PeerAddressInfoOrBuilder {
        public static final int ADDRESS_FIELD_NUMBER = 1;
        public static final int LAST_DIAL_SUCCESS_FIELD_NUMBER = 2;
        public static final int LAST_DIAL_FAILURE_FIELD_NUMBER = 3;
        public static final int DIAL_FAILURES_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        private static final TypesProto.PeerAddressInfo DEFAULT_INSTANCE = new TypesProto.PeerAddressInfo();
        private static final Parser<TypesProto.PeerAddressInfo> PARSER = new AbstractParser<TypesProto.PeerAddressInfo>() {
            @Override
            public TypesProto.PeerAddressInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TypesProto.PeerAddressInfo(input, extensionRegistry);
            }
        };
        private volatile Object address;
        private Timestamp lastDialSuccess;
        private Timestamp lastDialFailure;
        private int dialFailures;
        private byte memoizedIsInitialized;

        private PeerAddressInfo() {
            this.memoizedIsInitialized = -1;
            this.address = "";
        }

        private PeerAddressInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private PeerAddressInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.address = input.readStringRequireUtf8();
                            break;
                        case 18: {
                            Timestamp.Builder subBuilder = null;
                            if (this.lastDialSuccess != null) {
                                subBuilder = this.lastDialSuccess.toBuilder();
                            }
                            this.lastDialSuccess = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.lastDialSuccess);
                                this.lastDialSuccess = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 26: {
                            Timestamp.Builder subBuilder = null;
                            if (this.lastDialFailure != null) {
                                subBuilder = this.lastDialFailure.toBuilder();
                            }
                            this.lastDialFailure = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.lastDialFailure);
                                this.lastDialFailure = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 32:
                            this.dialFailures = input.readUInt32();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static PeerAddressInfo.PeerAddressInfoBuilder newBuilder() {
            return TypesProto.PeerAddressInfo.DEFAULT_INSTANCE.toBuilder();
        }

        public static TypesProto.PeerAddressInfo getDefaultInstance() {
            return TypesProto.PeerAddressInfo.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TypesProto.peerAddressInfoDescriptor;
        }

        public static TypesProto.PeerAddressInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return TypesProto.PeerAddressInfo.PARSER.parseFrom(data);
        }

        public static Parser<TypesProto.PeerAddressInfo> parser() {
            return TypesProto.PeerAddressInfo.PARSER;
        }

        public static TypesProto.PeerAddressInfo.PeerAddressInfoBuilder newBuilderFrom(TypesProto.PeerAddressInfo prototype) {
            return TypesProto.PeerAddressInfo.DEFAULT_INSTANCE.toBuilder().mergeInfo(prototype);
        }

        public static TypesProto.PeerAddressInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TypesProto.PeerAddressInfo.PARSER, input, extensionRegistry);
        }

        public static TypesProto.PeerAddressInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.PeerAddressInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypesProto.PeerAddressInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.PeerAddressInfo.PARSER, input);
        }

        public static TypesProto.PeerAddressInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.PeerAddressInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypesProto.PeerAddressInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return TypesProto.PeerAddressInfo.PARSER.parseFrom(data);
        }

        public static TypesProto.PeerAddressInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TypesProto.PeerAddressInfo.PARSER, input);
        }

        public static TypesProto.PeerAddressInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return TypesProto.PeerAddressInfo.PARSER.parseFrom(data);
        }

        public static TypesProto.PeerAddressInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.PeerAddressInfo.PARSER, input);
        }

        public static TypesProto.PeerAddressInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.PeerAddressInfo.PARSER, input, extensionRegistry);
        }

        public static TypesProto.PeerAddressInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.PeerAddressInfo.PARSER, input, extensionRegistry);
        }

        public static TypesProto.PeerAddressInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.PeerAddressInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TypesProto.PeerAddressInfo();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public String getAddress() {
            Object ref = this.address;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.address = s;
                return s;
            }
        }

        public ByteString getAddressBytes() {
            Object ref = this.address;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.address = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasLastDialSuccess() {
            return this.lastDialSuccess != null;
        }

        @Override
        public Timestamp getLastDialSuccess() {
            return this.lastDialSuccess == null ? Timestamp.getDefaultInstance() : this.lastDialSuccess;
        }

        @Override
        public TimestampOrBuilder getLastDialSuccessOrBuilder() {
            return this.getLastDialSuccess();
        }

        @Override
        public boolean hasLastDialFailure() {
            return this.lastDialFailure != null;
        }

        @Override
        public Timestamp getLastDialFailure() {
            return this.lastDialFailure == null ? Timestamp.getDefaultInstance() : this.lastDialFailure;
        }

        @Override
        public TimestampOrBuilder getLastDialFailureOrBuilder() {
            return this.getLastDialFailure();
        }

        public int getDialFailures() {
            return this.dialFailures;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getAddressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.address);
            }

            if (this.lastDialSuccess != null) {
                output.writeMessage(2, this.getLastDialSuccess());
            }

            if (this.lastDialFailure != null) {
                output.writeMessage(3, this.getLastDialFailure());
            }

            if (this.dialFailures != 0) {
                output.writeUInt32(4, this.dialFailures);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getAddressBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.address);
                }

                if (this.lastDialSuccess != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getLastDialSuccess());
                }

                if (this.lastDialFailure != null) {
                    size += CodedOutputStream.computeMessageSize(3, this.getLastDialFailure());
                }

                if (this.dialFailures != 0) {
                    size += CodedOutputStream.computeUInt32Size(4, this.dialFailures);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TypesProto.PeerAddressInfo)) {
                return super.equals(obj);
            } else {
                TypesProto.PeerAddressInfo other = (TypesProto.PeerAddressInfo) obj;
                if (!this.getAddress().equals(other.getAddress())) {
                    return false;
                } else if (this.hasLastDialSuccess() != other.hasLastDialSuccess()) {
                    return false;
                } else if (this.hasLastDialSuccess() && !this.getLastDialSuccess().equals(other.getLastDialSuccess())) {
                    return false;
                } else if (this.hasLastDialFailure() != other.hasLastDialFailure()) {
                    return false;
                } else if (this.hasLastDialFailure() && !this.getLastDialFailure().equals(other.getLastDialFailure())) {
                    return false;
                } else if (this.getDialFailures() != other.getDialFailures()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getAddress().hashCode();
                if (this.hasLastDialSuccess()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getLastDialSuccess().hashCode();
                }

                if (this.hasLastDialFailure()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getLastDialFailure().hashCode();
                }

                hash = 37 * hash + 4;
                hash = 53 * hash + this.getDialFailures();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TypesProto.peerAddressInfoFieldAccessorTable.ensureFieldAccessorsInitialized(TypesProto.PeerAddressInfo.class, TypesProto.PeerAddressInfo.PeerAddressInfoBuilder.class);
        }

        public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder toBuilder() {
            return this == TypesProto.PeerAddressInfo.DEFAULT_INSTANCE ? new TypesProto.PeerAddressInfo.PeerAddressInfoBuilder() : (new TypesProto.PeerAddressInfo.PeerAddressInfoBuilder()).mergeInfo(this);
        }

        protected TypesProto.PeerAddressInfo.PeerAddressInfoBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new TypesProto.PeerAddressInfo.PeerAddressInfoBuilder(parent);
        }

        public TypesProto.PeerAddressInfo getDefaultInstanceForType() {
            return TypesProto.PeerAddressInfo.DEFAULT_INSTANCE;
        }

        public Parser<TypesProto.PeerAddressInfo> getParserForType() {
            return TypesProto.PeerAddressInfo.PARSER;
        }

        public static final class PeerAddressInfoBuilder extends GeneratedMessageV3.Builder<TypesProto.PeerAddressInfo.PeerAddressInfoBuilder> implements TypesProto.PeerAddressInfoOrBuilder {
            private Object address;
            private Timestamp lastDialSuccess;
            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> lastDialSuccessBuilder;
            private Timestamp lastDialFailure;
            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> lastDialFailureBuilder;
            private int dialFailures;

            private PeerAddressInfoBuilder() {
                this.address = "";
                this.maybeForceBuilderInitialization();
            }

            private PeerAddressInfoBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.address = "";
                this.maybeForceBuilderInitialization();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return TypesProto.peerAddressInfoDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TypesProto.peerAddressInfoFieldAccessorTable.ensureFieldAccessorsInitialized(TypesProto.PeerAddressInfo.class, TypesProto.PeerAddressInfo.PeerAddressInfoBuilder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder clear() {
                super.clear();
                this.address = "";
                if (this.lastDialSuccessBuilder == null) {
                    this.lastDialSuccess = null;
                } else {
                    this.lastDialSuccess = null;
                    this.lastDialSuccessBuilder = null;
                }

                if (this.lastDialFailureBuilder == null) {
                    this.lastDialFailure = null;
                } else {
                    this.lastDialFailure = null;
                    this.lastDialFailureBuilder = null;
                }

                this.dialFailures = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return TypesProto.peerAddressInfoDescriptor;
            }

            public TypesProto.PeerAddressInfo getDefaultInstanceForType() {
                return TypesProto.PeerAddressInfo.getDefaultInstance();
            }

            public TypesProto.PeerAddressInfo build() {
                TypesProto.PeerAddressInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public TypesProto.PeerAddressInfo buildPartial() {
                TypesProto.PeerAddressInfo result = new TypesProto.PeerAddressInfo(this);
                result.address = this.address;
                if (this.lastDialSuccessBuilder == null) {
                    result.lastDialSuccess = this.lastDialSuccess;
                } else {
                    result.lastDialSuccess = this.lastDialSuccessBuilder.build();
                }

                if (this.lastDialFailureBuilder == null) {
                    result.lastDialFailure = this.lastDialFailure;
                } else {
                    result.lastDialFailure = this.lastDialFailureBuilder.build();
                }

                result.dialFailures = this.dialFailures;
                this.onBuilt();
                return result;
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder clone() {
                return super.clone();
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final TypesProto.PeerAddressInfo.PeerAddressInfoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final TypesProto.PeerAddressInfo.PeerAddressInfoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder mergeFrom(Message other) {
                if (other instanceof TypesProto.PeerAddressInfo) {
                    return this.mergeInfo((TypesProto.PeerAddressInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder mergeInfo(TypesProto.PeerAddressInfo other) {
                if (other == TypesProto.PeerAddressInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getAddress().isEmpty()) {
                        this.address = other.address;
                        this.onChanged();
                    }

                    if (other.hasLastDialSuccess()) {
                        this.mergeLastDialSuccess(other.getLastDialSuccess());
                    }

                    if (other.hasLastDialFailure()) {
                        this.mergeLastDialFailure(other.getLastDialFailure());
                    }

                    if (other.getDialFailures() != 0) {
                        this.setDialFailures(other.getDialFailures());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TypesProto.PeerAddressInfo parsedMessage = null;

                try {
                    parsedMessage = (TypesProto.PeerAddressInfo) TypesProto.PeerAddressInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TypesProto.PeerAddressInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeInfo(parsedMessage);
                    }

                }

                return this;
            }

            public String getAddress() {
                Object ref = this.address;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.address = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getAddressBytes() {
                Object ref = this.address;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.address = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder setAddress(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.address = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder setAddressBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.address = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder clearAddress() {
                this.address = TypesProto.PeerAddressInfo.getDefaultInstance().getAddress();
                this.onChanged();
                return this;
            }

            public boolean hasLastDialSuccess() {
                return this.lastDialSuccessBuilder != null || this.lastDialSuccess != null;
            }

            public Timestamp getLastDialSuccess() {
                if (this.lastDialSuccessBuilder == null) {
                    return this.lastDialSuccess == null ? Timestamp.getDefaultInstance() : this.lastDialSuccess;
                } else {
                    return this.lastDialSuccessBuilder.getMessage();
                }
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder setLastDialSuccess(Timestamp value) {
                if (this.lastDialSuccessBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.lastDialSuccess = value;
                    this.onChanged();
                } else {
                    this.lastDialSuccessBuilder.setMessage(value);
                }

                return this;
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder setLastDialSuccess(Timestamp.Builder builderForValue) {
                if (this.lastDialSuccessBuilder == null) {
                    this.lastDialSuccess = builderForValue.build();
                    this.onChanged();
                } else {
                    this.lastDialSuccessBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder mergeLastDialSuccess(Timestamp value) {
                if (this.lastDialSuccessBuilder == null) {
                    if (this.lastDialSuccess != null) {
                        this.lastDialSuccess = Timestamp.newBuilder(this.lastDialSuccess).mergeFrom(value).buildPartial();
                    } else {
                        this.lastDialSuccess = value;
                    }

                    this.onChanged();
                } else {
                    this.lastDialSuccessBuilder.mergeFrom(value);
                }

                return this;
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder clearLastDialSuccess() {
                if (this.lastDialSuccessBuilder == null) {
                    this.lastDialSuccess = null;
                    this.onChanged();
                } else {
                    this.lastDialSuccess = null;
                    this.lastDialSuccessBuilder = null;
                }

                return this;
            }

            public Timestamp.Builder getLastDialSuccessBuilder() {
                this.onChanged();
                return this.getLastDialSuccessFieldBuilder().getBuilder();
            }

            public TimestampOrBuilder getLastDialSuccessOrBuilder() {
                if (this.lastDialSuccessBuilder != null) {
                    return this.lastDialSuccessBuilder.getMessageOrBuilder();
                } else {
                    return this.lastDialSuccess == null ? Timestamp.getDefaultInstance() : this.lastDialSuccess;
                }
            }

            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getLastDialSuccessFieldBuilder() {
                if (this.lastDialSuccessBuilder == null) {
                    this.lastDialSuccessBuilder = new SingleFieldBuilderV3<>(this.getLastDialSuccess(), this.getParentForChildren(), this.isClean());
                    this.lastDialSuccess = null;
                }

                return this.lastDialSuccessBuilder;
            }

            public boolean hasLastDialFailure() {
                return this.lastDialFailureBuilder != null || this.lastDialFailure != null;
            }

            public Timestamp getLastDialFailure() {
                if (this.lastDialFailureBuilder == null) {
                    return this.lastDialFailure == null ? Timestamp.getDefaultInstance() : this.lastDialFailure;
                } else {
                    return this.lastDialFailureBuilder.getMessage();
                }
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder setLastDialFailure(Timestamp value) {
                if (this.lastDialFailureBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.lastDialFailure = value;
                    this.onChanged();
                } else {
                    this.lastDialFailureBuilder.setMessage(value);
                }

                return this;
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder setLastDialFailure(Timestamp.Builder builderForValue) {
                if (this.lastDialFailureBuilder == null) {
                    this.lastDialFailure = builderForValue.build();
                    this.onChanged();
                } else {
                    this.lastDialFailureBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder mergeLastDialFailure(Timestamp value) {
                if (this.lastDialFailureBuilder == null) {
                    if (this.lastDialFailure != null) {
                        this.lastDialFailure = Timestamp.newBuilder(this.lastDialFailure).mergeFrom(value).buildPartial();
                    } else {
                        this.lastDialFailure = value;
                    }

                    this.onChanged();
                } else {
                    this.lastDialFailureBuilder.mergeFrom(value);
                }

                return this;
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder clearLastDialFailure() {
                if (this.lastDialFailureBuilder == null) {
                    this.lastDialFailure = null;
                    this.onChanged();
                } else {
                    this.lastDialFailure = null;
                    this.lastDialFailureBuilder = null;
                }

                return this;
            }

            public Timestamp.Builder getLastDialFailureBuilder() {
                this.onChanged();
                return this.getLastDialFailureFieldBuilder().getBuilder();
            }

            public TimestampOrBuilder getLastDialFailureOrBuilder() {
                if (this.lastDialFailureBuilder != null) {
                    return this.lastDialFailureBuilder.getMessageOrBuilder();
                } else {
                    return this.lastDialFailure == null ? Timestamp.getDefaultInstance() : this.lastDialFailure;
                }
            }

            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getLastDialFailureFieldBuilder() {
                if (this.lastDialFailureBuilder == null) {
                    this.lastDialFailureBuilder = new SingleFieldBuilderV3<>(this.getLastDialFailure(), this.getParentForChildren(), this.isClean());
                    this.lastDialFailure = null;
                }

                return this.lastDialFailureBuilder;
            }

            public int getDialFailures() {
                return this.dialFailures;
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder setDialFailures(int value) {
                this.dialFailures = value;
                this.onChanged();
                return this;
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder clearDialFailures() {
                this.dialFailures = 0;
                this.onChanged();
                return this;
            }
        }
    }

    public interface PeerInfoOrBuilder extends MessageOrBuilder {

        String getId();

        ByteString getIdBytes();

        List<PeerAddressInfo> getAddressInfoList();

        PeerAddressInfo getAddressInfo(int index);

        int getAddressInfoCount();

        List<? extends TypesProto.PeerAddressInfoOrBuilder> getAddressInfoOrBuilderList();

        TypesProto.PeerAddressInfoOrBuilder getAddressInfoOrBuilder(int index);

        boolean hasLastConnected();

        Timestamp getLastConnected();

        TimestampOrBuilder getLastConnectedOrBuilder();
    }

    public static final class PeerInfo extends GeneratedMessageV3 implements TypesProto.PeerInfoOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int ADDRESS_INFO_FIELD_NUMBER = 2;
        public static final int LAST_CONNECTED_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final TypesProto.PeerInfo DEFAULT_INSTANCE = new TypesProto.PeerInfo();
        private static final Parser<TypesProto.PeerInfo> PARSER = new AbstractParser<TypesProto.PeerInfo>() {
            @Override
            public TypesProto.PeerInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TypesProto.PeerInfo(input, extensionRegistry);
            }
        };
        private volatile Object id;
        private List<PeerAddressInfo> addressInfo;
        private Timestamp lastConnected;
        private byte memoizedIsInitialized;

        private PeerInfo() {
            this.memoizedIsInitialized = -1;
            this.id = "";
            this.addressInfo = Collections.emptyList();
        }

        private PeerInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private PeerInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int mutableBitField0 = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.id = input.readStringRequireUtf8();
                            break;
                        case 18:
                            if ((mutableBitField0 & 1) == 0) {
                                this.addressInfo = new ArrayList<>();
                                mutableBitField0 |= 1;
                            }
                            this.addressInfo.add(input.readMessage(TypesProto.PeerAddressInfo.parser(), extensionRegistry));
                            break;
                        case 26: {
                            Timestamp.Builder subBuilder = null;
                            if (this.lastConnected != null) {
                                subBuilder = this.lastConnected.toBuilder();
                            }
                            this.lastConnected = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.lastConnected);
                                this.lastConnected = subBuilder.buildPartial();
                            }
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutableBitField0 & 1) != 0) {
                    this.addressInfo = Collections.unmodifiableList(this.addressInfo);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static TypesProto.PeerInfo.PeerInfoBuilder newBuilder() {
            return TypesProto.PeerInfo.DEFAULT_INSTANCE.toBuilder();
        }

        public static TypesProto.PeerInfo getDefaultInstance() {
            return TypesProto.PeerInfo.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TypesProto.peerInfoDescriptor;
        }

        public static TypesProto.PeerInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return TypesProto.PeerInfo.PARSER.parseFrom(data);
        }

        public static Parser<TypesProto.PeerInfo> parser() {
            return TypesProto.PeerInfo.PARSER;
        }

        public static TypesProto.PeerInfo.PeerInfoBuilder newBuilderFrom(TypesProto.PeerInfo prototype) {
            return TypesProto.PeerInfo.DEFAULT_INSTANCE.toBuilder().mergeInfo(prototype);
        }

        public static TypesProto.PeerInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TypesProto.PeerInfo.PARSER, input, extensionRegistry);
        }

        public static TypesProto.PeerInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.PeerInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypesProto.PeerInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.PeerInfo.PARSER, input);
        }

        public static TypesProto.PeerInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.PeerInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypesProto.PeerInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return TypesProto.PeerInfo.PARSER.parseFrom(data);
        }

        public static TypesProto.PeerInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TypesProto.PeerInfo.PARSER, input);
        }

        public static TypesProto.PeerInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return TypesProto.PeerInfo.PARSER.parseFrom(data);
        }

        public static TypesProto.PeerInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.PeerInfo.PARSER, input);
        }

        public static TypesProto.PeerInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.PeerInfo.PARSER, input, extensionRegistry);
        }

        public static TypesProto.PeerInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.PeerInfo.PARSER, input, extensionRegistry);
        }

        public static TypesProto.PeerInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.PeerInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TypesProto.PeerInfo();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public String getId() {
            Object ref = this.id;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.id = s;
                return s;
            }
        }

        public ByteString getIdBytes() {
            Object ref = this.id;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.id = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public List<PeerAddressInfo> getAddressInfoList() {
            return this.addressInfo;
        }

        @Override
        public List<? extends TypesProto.PeerAddressInfoOrBuilder> getAddressInfoOrBuilderList() {
            return this.addressInfo;
        }

        @Override
        public int getAddressInfoCount() {
            return this.addressInfo.size();
        }

        @Override
        public PeerAddressInfo getAddressInfo(int index) {
            return this.addressInfo.get(index);
        }

        @Override
        public TypesProto.PeerAddressInfoOrBuilder getAddressInfoOrBuilder(int index) {
            return this.addressInfo.get(index);
        }

        @Override
        public boolean hasLastConnected() {
            return this.lastConnected != null;
        }

        @Override
        public Timestamp getLastConnected() {
            return this.lastConnected == null ? Timestamp.getDefaultInstance() : this.lastConnected;
        }

        @Override
        public TimestampOrBuilder getLastConnectedOrBuilder() {
            return this.getLastConnected();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.id);
            }

            for (int i = 0; i < this.addressInfo.size(); ++i) {
                output.writeMessage(2, this.addressInfo.get(i));
            }

            if (this.lastConnected != null) {
                output.writeMessage(3, this.getLastConnected());
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.id);
                }

                for (int i = 0; i < this.addressInfo.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.addressInfo.get(i));
                }

                if (this.lastConnected != null) {
                    size += CodedOutputStream.computeMessageSize(3, this.getLastConnected());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TypesProto.PeerInfo)) {
                return super.equals(obj);
            } else {
                TypesProto.PeerInfo other = (TypesProto.PeerInfo) obj;
                if (!this.getId().equals(other.getId())) {
                    return false;
                } else if (!this.getAddressInfoList().equals(other.getAddressInfoList())) {
                    return false;
                } else if (this.hasLastConnected() != other.hasLastConnected()) {
                    return false;
                } else if (this.hasLastConnected() && !this.getLastConnected().equals(other.getLastConnected())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getId().hashCode();
                if (this.getAddressInfoCount() > 0) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getAddressInfoList().hashCode();
                }

                if (this.hasLastConnected()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getLastConnected().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TypesProto.peerInfoFieldAccessorTable.ensureFieldAccessorsInitialized(TypesProto.PeerInfo.class, TypesProto.PeerInfo.PeerInfoBuilder.class);
        }

        public TypesProto.PeerInfo.PeerInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public TypesProto.PeerInfo.PeerInfoBuilder toBuilder() {
            return this == TypesProto.PeerInfo.DEFAULT_INSTANCE ? new TypesProto.PeerInfo.PeerInfoBuilder() : (new TypesProto.PeerInfo.PeerInfoBuilder()).mergeInfo(this);
        }

        protected TypesProto.PeerInfo.PeerInfoBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new TypesProto.PeerInfo.PeerInfoBuilder(parent);
        }

        public TypesProto.PeerInfo getDefaultInstanceForType() {
            return TypesProto.PeerInfo.DEFAULT_INSTANCE;
        }

        public Parser<TypesProto.PeerInfo> getParserForType() {
            return TypesProto.PeerInfo.PARSER;
        }

        public static final class PeerInfoBuilder extends GeneratedMessageV3.Builder<TypesProto.PeerInfo.PeerInfoBuilder> implements TypesProto.PeerInfoOrBuilder {
            private int bitField0_;
            private Object id;
            private List<TypesProto.PeerAddressInfo> addressInfo;
            private RepeatedFieldBuilderV3<TypesProto.PeerAddressInfo, TypesProto.PeerAddressInfo.PeerAddressInfoBuilder, TypesProto.PeerAddressInfoOrBuilder> addressInfoBuilder;
            private Timestamp lastConnected;
            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> lastConnectedBuilder;

            private PeerInfoBuilder() {
                this.id = "";
                this.addressInfo = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private PeerInfoBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.id = "";
                this.addressInfo = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return TypesProto.peerInfoDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TypesProto.peerInfoFieldAccessorTable.ensureFieldAccessorsInitialized(TypesProto.PeerInfo.class, TypesProto.PeerInfo.PeerInfoBuilder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getAddressInfoFieldBuilder();
                }

            }

            public TypesProto.PeerInfo.PeerInfoBuilder clear() {
                super.clear();
                this.id = "";
                if (this.addressInfoBuilder == null) {
                    this.addressInfo = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.addressInfoBuilder.clear();
                }

                if (this.lastConnectedBuilder == null) {
                    this.lastConnected = null;
                } else {
                    this.lastConnected = null;
                    this.lastConnectedBuilder = null;
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return TypesProto.peerInfoDescriptor;
            }

            public TypesProto.PeerInfo getDefaultInstanceForType() {
                return TypesProto.PeerInfo.getDefaultInstance();
            }

            public TypesProto.PeerInfo build() {
                TypesProto.PeerInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public TypesProto.PeerInfo buildPartial() {
                TypesProto.PeerInfo result = new TypesProto.PeerInfo(this);
                result.id = this.id;
                if (this.addressInfoBuilder == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.addressInfo = Collections.unmodifiableList(this.addressInfo);
                        this.bitField0_ &= -2;
                    }

                    result.addressInfo = this.addressInfo;
                } else {
                    result.addressInfo = this.addressInfoBuilder.build();
                }

                if (this.lastConnectedBuilder == null) {
                    result.lastConnected = this.lastConnected;
                } else {
                    result.lastConnected = this.lastConnectedBuilder.build();
                }

                this.onBuilt();
                return result;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder clone() {
                return super.clone();
            }

            public TypesProto.PeerInfo.PeerInfoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public TypesProto.PeerInfo.PeerInfoBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public TypesProto.PeerInfo.PeerInfoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public TypesProto.PeerInfo.PeerInfoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public TypesProto.PeerInfo.PeerInfoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final TypesProto.PeerInfo.PeerInfoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final TypesProto.PeerInfo.PeerInfoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public TypesProto.PeerInfo.PeerInfoBuilder mergeFrom(Message other) {
                if (other instanceof TypesProto.PeerInfo) {
                    return this.mergeInfo((TypesProto.PeerInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public TypesProto.PeerInfo.PeerInfoBuilder mergeInfo(TypesProto.PeerInfo other) {
                if (other == TypesProto.PeerInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getId().isEmpty()) {
                        this.id = other.id;
                        this.onChanged();
                    }

                    if (this.addressInfoBuilder == null) {
                        if (!other.addressInfo.isEmpty()) {
                            if (this.addressInfo.isEmpty()) {
                                this.addressInfo = other.addressInfo;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureAddressInfoIsMutable();
                                this.addressInfo.addAll(other.addressInfo);
                            }

                            this.onChanged();
                        }
                    } else if (!other.addressInfo.isEmpty()) {
                        if (this.addressInfoBuilder.isEmpty()) {
                            this.addressInfoBuilder.dispose();
                            this.addressInfoBuilder = null;
                            this.addressInfo = other.addressInfo;
                            this.bitField0_ &= -2;
                            this.addressInfoBuilder = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getAddressInfoFieldBuilder() : null;
                        } else {
                            this.addressInfoBuilder.addAllMessages(other.addressInfo);
                        }
                    }

                    if (other.hasLastConnected()) {
                        this.mergeLastConnected(other.getLastConnected());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TypesProto.PeerInfo parsedMessage = null;

                try {
                    parsedMessage = (TypesProto.PeerInfo) TypesProto.PeerInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TypesProto.PeerInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeInfo(parsedMessage);
                    }

                }

                return this;
            }

            public String getId() {
                Object ref = this.id;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.id = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getIdBytes() {
                Object ref = this.id;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.id = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TypesProto.PeerInfo.PeerInfoBuilder setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.id = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.PeerInfo.PeerInfoBuilder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.id = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.PeerInfo.PeerInfoBuilder clearId() {
                this.id = TypesProto.PeerInfo.getDefaultInstance().getId();
                this.onChanged();
                return this;
            }

            private void ensureAddressInfoIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.addressInfo = new ArrayList<>(this.addressInfo);
                    this.bitField0_ |= 1;
                }

            }

            public List<TypesProto.PeerAddressInfo> getAddressInfoList() {
                return this.addressInfoBuilder == null ? Collections.unmodifiableList(this.addressInfo) : this.addressInfoBuilder.getMessageList();
            }

            public int getAddressInfoCount() {
                return this.addressInfoBuilder == null ? this.addressInfo.size() : this.addressInfoBuilder.getCount();
            }

            public TypesProto.PeerAddressInfo getAddressInfo(int index) {
                return this.addressInfoBuilder == null ? this.addressInfo.get(index) : this.addressInfoBuilder.getMessage(index);
            }

            public TypesProto.PeerInfo.PeerInfoBuilder setAddressInfo(int index, TypesProto.PeerAddressInfo value) {
                if (this.addressInfoBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureAddressInfoIsMutable();
                    this.addressInfo.set(index, value);
                    this.onChanged();
                } else {
                    this.addressInfoBuilder.setMessage(index, value);
                }

                return this;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder setAddressInfo(int index, TypesProto.PeerAddressInfo.PeerAddressInfoBuilder builderForValue) {
                if (this.addressInfoBuilder == null) {
                    this.ensureAddressInfoIsMutable();
                    this.addressInfo.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.addressInfoBuilder.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder addAddressInfo(TypesProto.PeerAddressInfo value) {
                if (this.addressInfoBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureAddressInfoIsMutable();
                    this.addressInfo.add(value);
                    this.onChanged();
                } else {
                    this.addressInfoBuilder.addMessage(value);
                }

                return this;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder addAddressInfo(int index, TypesProto.PeerAddressInfo value) {
                if (this.addressInfoBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureAddressInfoIsMutable();
                    this.addressInfo.add(index, value);
                    this.onChanged();
                } else {
                    this.addressInfoBuilder.addMessage(index, value);
                }

                return this;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder addAddressInfo(TypesProto.PeerAddressInfo.PeerAddressInfoBuilder builderForValue) {
                if (this.addressInfoBuilder == null) {
                    this.ensureAddressInfoIsMutable();
                    this.addressInfo.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.addressInfoBuilder.addMessage(builderForValue.build());
                }

                return this;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder addAddressInfo(int index, TypesProto.PeerAddressInfo.PeerAddressInfoBuilder builderForValue) {
                if (this.addressInfoBuilder == null) {
                    this.ensureAddressInfoIsMutable();
                    this.addressInfo.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.addressInfoBuilder.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder addAllAddressInfo(Iterable<? extends TypesProto.PeerAddressInfo> values) {
                if (this.addressInfoBuilder == null) {
                    this.ensureAddressInfoIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.addressInfo);
                    this.onChanged();
                } else {
                    this.addressInfoBuilder.addAllMessages(values);
                }

                return this;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder clearAddressInfo() {
                if (this.addressInfoBuilder == null) {
                    this.addressInfo = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.addressInfoBuilder.clear();
                }

                return this;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder removeAddressInfo(int index) {
                if (this.addressInfoBuilder == null) {
                    this.ensureAddressInfoIsMutable();
                    this.addressInfo.remove(index);
                    this.onChanged();
                } else {
                    this.addressInfoBuilder.remove(index);
                }

                return this;
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder getAddressInfoBuilder(int index) {
                return this.getAddressInfoFieldBuilder().getBuilder(index);
            }

            public TypesProto.PeerAddressInfoOrBuilder getAddressInfoOrBuilder(int index) {
                return this.addressInfoBuilder == null ? this.addressInfo.get(index) : this.addressInfoBuilder.getMessageOrBuilder(index);
            }

            public List<? extends TypesProto.PeerAddressInfoOrBuilder> getAddressInfoOrBuilderList() {
                return this.addressInfoBuilder != null ? this.addressInfoBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.addressInfo);
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder addAddressInfoBuilder() {
                return this.getAddressInfoFieldBuilder().addBuilder(TypesProto.PeerAddressInfo.getDefaultInstance());
            }

            public TypesProto.PeerAddressInfo.PeerAddressInfoBuilder addAddressInfoBuilder(int index) {
                return this.getAddressInfoFieldBuilder().addBuilder(index, TypesProto.PeerAddressInfo.getDefaultInstance());
            }

            public List<TypesProto.PeerAddressInfo.PeerAddressInfoBuilder> getAddressInfoBuilderList() {
                return this.getAddressInfoFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<TypesProto.PeerAddressInfo, TypesProto.PeerAddressInfo.PeerAddressInfoBuilder, TypesProto.PeerAddressInfoOrBuilder> getAddressInfoFieldBuilder() {
                if (this.addressInfoBuilder == null) {
                    this.addressInfoBuilder = new RepeatedFieldBuilderV3<>(this.addressInfo, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                    this.addressInfo = null;
                }

                return this.addressInfoBuilder;
            }

            public boolean hasLastConnected() {
                return this.lastConnectedBuilder != null || this.lastConnected != null;
            }

            public Timestamp getLastConnected() {
                if (this.lastConnectedBuilder == null) {
                    return this.lastConnected == null ? Timestamp.getDefaultInstance() : this.lastConnected;
                } else {
                    return this.lastConnectedBuilder.getMessage();
                }
            }

            public TypesProto.PeerInfo.PeerInfoBuilder setLastConnected(Timestamp value) {
                if (this.lastConnectedBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.lastConnected = value;
                    this.onChanged();
                } else {
                    this.lastConnectedBuilder.setMessage(value);
                }

                return this;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder setLastConnected(Timestamp.Builder builderForValue) {
                if (this.lastConnectedBuilder == null) {
                    this.lastConnected = builderForValue.build();
                    this.onChanged();
                } else {
                    this.lastConnectedBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder mergeLastConnected(Timestamp value) {
                if (this.lastConnectedBuilder == null) {
                    if (this.lastConnected != null) {
                        this.lastConnected = Timestamp.newBuilder(this.lastConnected).mergeFrom(value).buildPartial();
                    } else {
                        this.lastConnected = value;
                    }

                    this.onChanged();
                } else {
                    this.lastConnectedBuilder.mergeFrom(value);
                }

                return this;
            }

            public TypesProto.PeerInfo.PeerInfoBuilder clearLastConnected() {
                if (this.lastConnectedBuilder == null) {
                    this.lastConnected = null;
                    this.onChanged();
                } else {
                    this.lastConnected = null;
                    this.lastConnectedBuilder = null;
                }

                return this;
            }

            public Timestamp.Builder getLastConnectedBuilder() {
                this.onChanged();
                return this.getLastConnectedFieldBuilder().getBuilder();
            }

            public TimestampOrBuilder getLastConnectedOrBuilder() {
                if (this.lastConnectedBuilder != null) {
                    return this.lastConnectedBuilder.getMessageOrBuilder();
                } else {
                    return this.lastConnected == null ? Timestamp.getDefaultInstance() : this.lastConnected;
                }
            }

            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getLastConnectedFieldBuilder() {
                if (this.lastConnectedBuilder == null) {
                    this.lastConnectedBuilder = new SingleFieldBuilderV3<>(this.getLastConnected(), this.getParentForChildren(), this.isClean());
                    this.lastConnected = null;
                }

                return this.lastConnectedBuilder;
            }
        }
    }

    public interface NodeInfoOtherOrBuilder extends MessageOrBuilder {

        String getTxIndex();

        ByteString getTxIndexBytes();

        String getRpcAddress();

        ByteString getRpcAddressBytes();
    }

    public static final class NodeInfoOther extends GeneratedMessageV3 implements TypesProto.NodeInfoOtherOrBuilder {
        public static final int TX_INDEX_FIELD_NUMBER = 1;
        public static final int RPC_ADDRESS_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final TypesProto.NodeInfoOther DEFAULT_INSTANCE = new TypesProto.NodeInfoOther();
        private static final Parser<TypesProto.NodeInfoOther> PARSER = new AbstractParser<TypesProto.NodeInfoOther>() {
            @Override
            public TypesProto.NodeInfoOther parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TypesProto.NodeInfoOther(input, extensionRegistry);
            }
        };
        private volatile Object txIndex;
        private volatile Object rpcAddress;
        private byte memoizedIsInitialized;

        private NodeInfoOther() {
            this.memoizedIsInitialized = -1;
            this.txIndex = "";
            this.rpcAddress = "";
        }

        private NodeInfoOther(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private NodeInfoOther(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.txIndex = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.rpcAddress = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static TypesProto.NodeInfoOther.NodeInfoOtherBuilder newBuilder() {
            return TypesProto.NodeInfoOther.DEFAULT_INSTANCE.toBuilder();
        }

        public static TypesProto.NodeInfoOther getDefaultInstance() {
            return TypesProto.NodeInfoOther.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TypesProto.nodeInfoOtherDescriptor;
        }

        public static TypesProto.NodeInfoOther parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfoOther.PARSER.parseFrom(data);
        }

        public static Parser<TypesProto.NodeInfoOther> parser() {
            return TypesProto.NodeInfoOther.PARSER;
        }

        public static TypesProto.NodeInfoOther.NodeInfoOtherBuilder newBuilderFrom(TypesProto.NodeInfoOther prototype) {
            return TypesProto.NodeInfoOther.DEFAULT_INSTANCE.toBuilder().mergeInfo(prototype);
        }

        public static TypesProto.NodeInfoOther parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TypesProto.NodeInfoOther.PARSER, input, extensionRegistry);
        }

        public static TypesProto.NodeInfoOther parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfoOther.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypesProto.NodeInfoOther parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.NodeInfoOther.PARSER, input);
        }

        public static TypesProto.NodeInfoOther parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfoOther.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypesProto.NodeInfoOther parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfoOther.PARSER.parseFrom(data);
        }

        public static TypesProto.NodeInfoOther parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TypesProto.NodeInfoOther.PARSER, input);
        }

        public static TypesProto.NodeInfoOther parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfoOther.PARSER.parseFrom(data);
        }

        public static TypesProto.NodeInfoOther parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.NodeInfoOther.PARSER, input);
        }

        public static TypesProto.NodeInfoOther parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.NodeInfoOther.PARSER, input, extensionRegistry);
        }

        public static TypesProto.NodeInfoOther parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.NodeInfoOther.PARSER, input, extensionRegistry);
        }

        public static TypesProto.NodeInfoOther parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfoOther.PARSER.parseFrom(data, extensionRegistry);
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TypesProto.NodeInfoOther();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public String getTxIndex() {
            Object ref = this.txIndex;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.txIndex = s;
                return s;
            }
        }

        public ByteString getTxIndexBytes() {
            Object ref = this.txIndex;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.txIndex = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getRpcAddress() {
            Object ref = this.rpcAddress;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.rpcAddress = s;
                return s;
            }
        }

        public ByteString getRpcAddressBytes() {
            Object ref = this.rpcAddress;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.rpcAddress = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getTxIndexBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.txIndex);
            }

            if (!this.getRpcAddressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.rpcAddress);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getTxIndexBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.txIndex);
                }

                if (!this.getRpcAddressBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.rpcAddress);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TypesProto.NodeInfoOther)) {
                return super.equals(obj);
            } else {
                TypesProto.NodeInfoOther other = (TypesProto.NodeInfoOther) obj;
                if (!this.getTxIndex().equals(other.getTxIndex())) {
                    return false;
                } else if (!this.getRpcAddress().equals(other.getRpcAddress())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getTxIndex().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getRpcAddress().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TypesProto.nodeInfoOtherFieldAccessorTable.ensureFieldAccessorsInitialized(TypesProto.NodeInfoOther.class, TypesProto.NodeInfoOther.NodeInfoOtherBuilder.class);
        }

        public TypesProto.NodeInfoOther.NodeInfoOtherBuilder newBuilderForType() {
            return newBuilder();
        }

        public TypesProto.NodeInfoOther.NodeInfoOtherBuilder toBuilder() {
            return this == TypesProto.NodeInfoOther.DEFAULT_INSTANCE ? new TypesProto.NodeInfoOther.NodeInfoOtherBuilder() : new TypesProto.NodeInfoOther.NodeInfoOtherBuilder().mergeInfo(this);
        }

        protected TypesProto.NodeInfoOther.NodeInfoOtherBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new TypesProto.NodeInfoOther.NodeInfoOtherBuilder(parent);
        }

        public TypesProto.NodeInfoOther getDefaultInstanceForType() {
            return TypesProto.NodeInfoOther.DEFAULT_INSTANCE;
        }

        public Parser<TypesProto.NodeInfoOther> getParserForType() {
            return TypesProto.NodeInfoOther.PARSER;
        }

        public static final class NodeInfoOtherBuilder extends GeneratedMessageV3.Builder<TypesProto.NodeInfoOther.NodeInfoOtherBuilder> implements TypesProto.NodeInfoOtherOrBuilder {
            private Object txIndex;
            private Object rpcAddress;

            private NodeInfoOtherBuilder() {
                this.txIndex = "";
                this.rpcAddress = "";
                this.maybeForceBuilderInitialization();
            }

            private NodeInfoOtherBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.txIndex = "";
                this.rpcAddress = "";
                this.maybeForceBuilderInitialization();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return TypesProto.nodeInfoOtherDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TypesProto.nodeInfoOtherFieldAccessorTable.ensureFieldAccessorsInitialized(TypesProto.NodeInfoOther.class, TypesProto.NodeInfoOther.NodeInfoOtherBuilder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder clear() {
                super.clear();
                this.txIndex = "";
                this.rpcAddress = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return TypesProto.nodeInfoOtherDescriptor;
            }

            public TypesProto.NodeInfoOther getDefaultInstanceForType() {
                return TypesProto.NodeInfoOther.getDefaultInstance();
            }

            public TypesProto.NodeInfoOther build() {
                TypesProto.NodeInfoOther result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public TypesProto.NodeInfoOther buildPartial() {
                TypesProto.NodeInfoOther result = new TypesProto.NodeInfoOther(this);
                result.txIndex = this.txIndex;
                result.rpcAddress = this.rpcAddress;
                this.onBuilt();
                return result;
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder clone() {
                return super.clone();
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final TypesProto.NodeInfoOther.NodeInfoOtherBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final TypesProto.NodeInfoOther.NodeInfoOtherBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder mergeFrom(Message other) {
                if (other instanceof TypesProto.NodeInfoOther) {
                    return this.mergeInfo((TypesProto.NodeInfoOther) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder mergeInfo(TypesProto.NodeInfoOther other) {
                if (other == TypesProto.NodeInfoOther.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getTxIndex().isEmpty()) {
                        this.txIndex = other.txIndex;
                        this.onChanged();
                    }

                    if (!other.getRpcAddress().isEmpty()) {
                        this.rpcAddress = other.rpcAddress;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TypesProto.NodeInfoOther parsedMessage = null;

                try {
                    parsedMessage = (TypesProto.NodeInfoOther) TypesProto.NodeInfoOther.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TypesProto.NodeInfoOther) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeInfo(parsedMessage);
                    }

                }

                return this;
            }

            public String getTxIndex() {
                Object ref = this.txIndex;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.txIndex = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTxIndexBytes() {
                Object ref = this.txIndex;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.txIndex = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder setTxIndex(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.txIndex = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder setTxIndexBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.txIndex = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder clearTxIndex() {
                this.txIndex = TypesProto.NodeInfoOther.getDefaultInstance().getTxIndex();
                this.onChanged();
                return this;
            }

            public String getRpcAddress() {
                Object ref = this.rpcAddress;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.rpcAddress = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getRpcAddressBytes() {
                Object ref = this.rpcAddress;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.rpcAddress = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder setRpcAddress(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.rpcAddress = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder setRpcAddressBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.rpcAddress = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfoOther.NodeInfoOtherBuilder clearRpcAddress() {
                this.rpcAddress = TypesProto.NodeInfoOther.getDefaultInstance().getRpcAddress();
                this.onChanged();
                return this;
            }
        }
    }

    public interface NodeInfoOrBuilder extends MessageOrBuilder {

        boolean hasProtocolVersion();

        ProtocolVersion getProtocolVersion();

        ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

        String getNodeId();

        ByteString getNodeIdBytes();

        String getListenAddr();

        ByteString getListenAddrBytes();

        String getNetwork();

        ByteString getNetworkBytes();

        String getVersion();

        ByteString getVersionBytes();

        ByteString getChannels();

        String getMoniker();

        ByteString getMonikerBytes();

        boolean hasOther();

        NodeInfoOther getOther();

        NodeInfoOtherOrBuilder getOtherOrBuilder();
    }

    public static final class NodeInfo extends GeneratedMessageV3 implements TypesProto.NodeInfoOrBuilder {
        public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
        public static final int NODE_ID_FIELD_NUMBER = 2;
        public static final int LISTEN_ADDR_FIELD_NUMBER = 3;
        public static final int NETWORK_FIELD_NUMBER = 4;
        public static final int VERSION_FIELD_NUMBER = 5;
        public static final int CHANNELS_FIELD_NUMBER = 6;
        public static final int MONIKER_FIELD_NUMBER = 7;
        public static final int OTHER_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0L;
        private static final TypesProto.NodeInfo DEFAULT_INSTANCE = new TypesProto.NodeInfo();
        private static final Parser<TypesProto.NodeInfo> PARSER = new AbstractParser<TypesProto.NodeInfo>() {
            @Override
            public TypesProto.NodeInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TypesProto.NodeInfo(input, extensionRegistry);
            }
        };
        private ProtocolVersion protocolVersion;
        private volatile Object nodeId;
        private volatile Object listenAddr;
        private volatile Object network;
        private volatile Object version;
        private ByteString channels;
        private volatile Object moniker;
        private NodeInfoOther other;
        private byte memoizedIsInitialized;

        private NodeInfo() {
            this.memoizedIsInitialized = -1;
            this.nodeId = "";
            this.listenAddr = "";
            this.network = "";
            this.version = "";
            this.channels = ByteString.EMPTY;
            this.moniker = "";
        }

        private NodeInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private NodeInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ProtocolVersion.ProtocolVersionBuilder subBuilder = null;
                            if (this.protocolVersion != null) {
                                subBuilder = this.protocolVersion.toBuilder();
                            }
                            this.protocolVersion = input.readMessage(TypesProto.ProtocolVersion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeInfo(this.protocolVersion);
                                this.protocolVersion = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18:
                            this.nodeId = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.listenAddr = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.network = input.readStringRequireUtf8();
                            break;
                        case 42:
                            this.version = input.readStringRequireUtf8();
                            break;
                        case 50:
                            this.channels = input.readBytes();
                            break;
                        case 58:
                            this.moniker = input.readStringRequireUtf8();
                            break;
                        case 66: {
                            NodeInfoOther.NodeInfoOtherBuilder subBuilder = null;
                            if (this.other != null) {
                                subBuilder = this.other.toBuilder();
                            }
                            this.other = input.readMessage(TypesProto.NodeInfoOther.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeInfo(this.other);
                                this.other = subBuilder.buildPartial();
                            }
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static TypesProto.NodeInfo.NodeInfoBuilder newBuilder() {
            return TypesProto.NodeInfo.DEFAULT_INSTANCE.toBuilder();
        }

        public static TypesProto.NodeInfo getDefaultInstance() {
            return TypesProto.NodeInfo.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TypesProto.nodeInfoDescriptor;
        }

        public static TypesProto.NodeInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfo.PARSER.parseFrom(data);
        }

        public static Parser<TypesProto.NodeInfo> parser() {
            return TypesProto.NodeInfo.PARSER;
        }

        public static TypesProto.NodeInfo.NodeInfoBuilder newBuilderFrom(TypesProto.NodeInfo prototype) {
            return TypesProto.NodeInfo.DEFAULT_INSTANCE.toBuilder().mergeInfo(prototype);
        }

        public static TypesProto.NodeInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TypesProto.NodeInfo.PARSER, input, extensionRegistry);
        }

        public static TypesProto.NodeInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypesProto.NodeInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.NodeInfo.PARSER, input);
        }

        public static TypesProto.NodeInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypesProto.NodeInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfo.PARSER.parseFrom(data);
        }

        public static TypesProto.NodeInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TypesProto.NodeInfo.PARSER, input);
        }

        public static TypesProto.NodeInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfo.PARSER.parseFrom(data);
        }

        public static TypesProto.NodeInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.NodeInfo.PARSER, input);
        }

        public static TypesProto.NodeInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.NodeInfo.PARSER, input, extensionRegistry);
        }

        public static TypesProto.NodeInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.NodeInfo.PARSER, input, extensionRegistry);
        }

        public static TypesProto.NodeInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.NodeInfo.PARSER.parseFrom(data, extensionRegistry);
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TypesProto.NodeInfo();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasProtocolVersion() {
            return this.protocolVersion != null;
        }

        @Override
        public ProtocolVersion getProtocolVersion() {
            return this.protocolVersion == null ? TypesProto.ProtocolVersion.getDefaultInstance() : this.protocolVersion;
        }

        @Override
        public ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
            return this.getProtocolVersion();
        }

        @Override
        public String getNodeId() {
            Object ref = this.nodeId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.nodeId = s;
                return s;
            }
        }

        @Override
        public ByteString getNodeIdBytes() {
            Object ref = this.nodeId;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.nodeId = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getListenAddr() {
            Object ref = this.listenAddr;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.listenAddr = s;
                return s;
            }
        }

        @Override
        public ByteString getListenAddrBytes() {
            Object ref = this.listenAddr;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.listenAddr = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getNetwork() {
            Object ref = this.network;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.network = s;
                return s;
            }
        }

        @Override
        public ByteString getNetworkBytes() {
            Object ref = this.network;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.network = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getVersion() {
            Object ref = this.version;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.version = s;
                return s;
            }
        }

        @Override
        public ByteString getVersionBytes() {
            Object ref = this.version;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.version = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public ByteString getChannels() {
            return this.channels;
        }

        @Override
        public String getMoniker() {
            Object ref = this.moniker;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.moniker = s;
                return s;
            }
        }

        @Override
        public ByteString getMonikerBytes() {
            Object ref = this.moniker;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.moniker = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasOther() {
            return this.other != null;
        }

        @Override
        public NodeInfoOther getOther() {
            return this.other == null ? TypesProto.NodeInfoOther.getDefaultInstance() : this.other;
        }

        @Override
        public NodeInfoOtherOrBuilder getOtherOrBuilder() {
            return this.getOther();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.protocolVersion != null) {
                output.writeMessage(1, this.getProtocolVersion());
            }

            if (!this.getNodeIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.nodeId);
            }

            if (!this.getListenAddrBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.listenAddr);
            }

            if (!this.getNetworkBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.network);
            }

            if (!this.getVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.version);
            }

            if (!this.channels.isEmpty()) {
                output.writeBytes(6, this.channels);
            }

            if (!this.getMonikerBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.moniker);
            }

            if (this.other != null) {
                output.writeMessage(8, this.getOther());
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.protocolVersion != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getProtocolVersion());
                }

                if (!this.getNodeIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.nodeId);
                }

                if (!this.getListenAddrBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.listenAddr);
                }

                if (!this.getNetworkBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.network);
                }

                if (!this.getVersionBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.version);
                }

                if (!this.channels.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(6, this.channels);
                }

                if (!this.getMonikerBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(7, this.moniker);
                }

                if (this.other != null) {
                    size += CodedOutputStream.computeMessageSize(8, this.getOther());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TypesProto.NodeInfo)) {
                return super.equals(obj);
            } else {
                TypesProto.NodeInfo other = (TypesProto.NodeInfo) obj;
                if (this.hasProtocolVersion() != other.hasProtocolVersion()) {
                    return false;
                } else if (this.hasProtocolVersion() && !this.getProtocolVersion().equals(other.getProtocolVersion())) {
                    return false;
                } else if (!this.getNodeId().equals(other.getNodeId())) {
                    return false;
                } else if (!this.getListenAddr().equals(other.getListenAddr())) {
                    return false;
                } else if (!this.getNetwork().equals(other.getNetwork())) {
                    return false;
                } else if (!this.getVersion().equals(other.getVersion())) {
                    return false;
                } else if (!this.getChannels().equals(other.getChannels())) {
                    return false;
                } else if (!this.getMoniker().equals(other.getMoniker())) {
                    return false;
                } else if (this.hasOther() != other.hasOther()) {
                    return false;
                } else if (this.hasOther() && !this.getOther().equals(other.getOther())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasProtocolVersion()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getProtocolVersion().hashCode();
                }

                hash = 37 * hash + 2;
                hash = 53 * hash + this.getNodeId().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getListenAddr().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getNetwork().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getVersion().hashCode();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getChannels().hashCode();
                hash = 37 * hash + 7;
                hash = 53 * hash + this.getMoniker().hashCode();
                if (this.hasOther()) {
                    hash = 37 * hash + 8;
                    hash = 53 * hash + this.getOther().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TypesProto.nodeInfoFieldAccessorTable.ensureFieldAccessorsInitialized(TypesProto.NodeInfo.class, TypesProto.NodeInfo.NodeInfoBuilder.class);
        }

        public TypesProto.NodeInfo.NodeInfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public TypesProto.NodeInfo.NodeInfoBuilder toBuilder() {
            return this == TypesProto.NodeInfo.DEFAULT_INSTANCE ? new TypesProto.NodeInfo.NodeInfoBuilder() : (new TypesProto.NodeInfo.NodeInfoBuilder()).mergeInfo(this);
        }

        protected TypesProto.NodeInfo.NodeInfoBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new TypesProto.NodeInfo.NodeInfoBuilder(parent);
        }

        public TypesProto.NodeInfo getDefaultInstanceForType() {
            return TypesProto.NodeInfo.DEFAULT_INSTANCE;
        }

        public Parser<TypesProto.NodeInfo> getParserForType() {
            return TypesProto.NodeInfo.PARSER;
        }

        public static final class NodeInfoBuilder extends GeneratedMessageV3.Builder<TypesProto.NodeInfo.NodeInfoBuilder> implements TypesProto.NodeInfoOrBuilder {
            private ProtocolVersion protocolVersion;
            private SingleFieldBuilderV3<ProtocolVersion, ProtocolVersion.ProtocolVersionBuilder, ProtocolVersionOrBuilder> protocolVersionBuilder;
            private Object nodeId;
            private Object listenAddr;
            private Object network;
            private Object version;
            private ByteString channels;
            private Object moniker;
            private TypesProto.NodeInfoOther other;
            private SingleFieldBuilderV3<TypesProto.NodeInfoOther, TypesProto.NodeInfoOther.NodeInfoOtherBuilder, TypesProto.NodeInfoOtherOrBuilder> otherBuilder;

            private NodeInfoBuilder() {
                this.nodeId = "";
                this.listenAddr = "";
                this.network = "";
                this.version = "";
                this.channels = ByteString.EMPTY;
                this.moniker = "";
                this.maybeForceBuilderInitialization();
            }

            private NodeInfoBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.nodeId = "";
                this.listenAddr = "";
                this.network = "";
                this.version = "";
                this.channels = ByteString.EMPTY;
                this.moniker = "";
                this.maybeForceBuilderInitialization();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return TypesProto.nodeInfoDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TypesProto.nodeInfoFieldAccessorTable.ensureFieldAccessorsInitialized(TypesProto.NodeInfo.class, TypesProto.NodeInfo.NodeInfoBuilder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public TypesProto.NodeInfo.NodeInfoBuilder clear() {
                super.clear();
                if (this.protocolVersionBuilder == null) {
                    this.protocolVersion = null;
                } else {
                    this.protocolVersion = null;
                    this.protocolVersionBuilder = null;
                }

                this.nodeId = "";
                this.listenAddr = "";
                this.network = "";
                this.version = "";
                this.channels = ByteString.EMPTY;
                this.moniker = "";
                if (this.otherBuilder == null) {
                    this.other = null;
                } else {
                    this.other = null;
                    this.otherBuilder = null;
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return TypesProto.nodeInfoDescriptor;
            }

            public TypesProto.NodeInfo getDefaultInstanceForType() {
                return TypesProto.NodeInfo.getDefaultInstance();
            }

            public TypesProto.NodeInfo build() {
                TypesProto.NodeInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public TypesProto.NodeInfo buildPartial() {
                TypesProto.NodeInfo result = new TypesProto.NodeInfo(this);
                if (this.protocolVersionBuilder == null) {
                    result.protocolVersion = this.protocolVersion;
                } else {
                    result.protocolVersion = this.protocolVersionBuilder.build();
                }

                result.nodeId = this.nodeId;
                result.listenAddr = this.listenAddr;
                result.network = this.network;
                result.version = this.version;
                result.channels = this.channels;
                result.moniker = this.moniker;
                if (this.otherBuilder == null) {
                    result.other = this.other;
                } else {
                    result.other = this.otherBuilder.build();
                }

                this.onBuilt();
                return result;
            }

            public TypesProto.NodeInfo.NodeInfoBuilder clone() {
                return super.clone();
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public TypesProto.NodeInfo.NodeInfoBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public TypesProto.NodeInfo.NodeInfoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public TypesProto.NodeInfo.NodeInfoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final TypesProto.NodeInfo.NodeInfoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final TypesProto.NodeInfo.NodeInfoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public TypesProto.NodeInfo.NodeInfoBuilder mergeFrom(Message other) {
                if (other instanceof TypesProto.NodeInfo) {
                    return this.mergeInfo((TypesProto.NodeInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder mergeInfo(TypesProto.NodeInfo other) {
                if (other == TypesProto.NodeInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasProtocolVersion()) {
                        this.mergeProtocolVersion(other.getProtocolVersion());
                    }

                    if (!other.getNodeId().isEmpty()) {
                        this.nodeId = other.nodeId;
                        this.onChanged();
                    }

                    if (!other.getListenAddr().isEmpty()) {
                        this.listenAddr = other.listenAddr;
                        this.onChanged();
                    }

                    if (!other.getNetwork().isEmpty()) {
                        this.network = other.network;
                        this.onChanged();
                    }

                    if (!other.getVersion().isEmpty()) {
                        this.version = other.version;
                        this.onChanged();
                    }

                    if (other.getChannels() != ByteString.EMPTY) {
                        this.setChannels(other.getChannels());
                    }

                    if (!other.getMoniker().isEmpty()) {
                        this.moniker = other.moniker;
                        this.onChanged();
                    }

                    if (other.hasOther()) {
                        this.mergeOther(other.getOther());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public TypesProto.NodeInfo.NodeInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TypesProto.NodeInfo parsedMessage = null;

                try {
                    parsedMessage = (TypesProto.NodeInfo) TypesProto.NodeInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TypesProto.NodeInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeInfo(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasProtocolVersion() {
                return this.protocolVersionBuilder != null || this.protocolVersion != null;
            }

            public ProtocolVersion getProtocolVersion() {
                if (this.protocolVersionBuilder == null) {
                    return this.protocolVersion == null ? TypesProto.ProtocolVersion.getDefaultInstance() : this.protocolVersion;
                } else {
                    return this.protocolVersionBuilder.getMessage();
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setProtocolVersion(ProtocolVersion value) {
                if (this.protocolVersionBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.protocolVersion = value;
                    this.onChanged();
                } else {
                    this.protocolVersionBuilder.setMessage(value);
                }

                return this;
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setProtocolVersion(ProtocolVersion.ProtocolVersionBuilder builderForValue) {
                if (this.protocolVersionBuilder == null) {
                    this.protocolVersion = builderForValue.build();
                    this.onChanged();
                } else {
                    this.protocolVersionBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            public TypesProto.NodeInfo.NodeInfoBuilder mergeProtocolVersion(ProtocolVersion value) {
                if (this.protocolVersionBuilder == null) {
                    if (this.protocolVersion != null) {
                        this.protocolVersion = TypesProto.ProtocolVersion.newBuilderFrom(this.protocolVersion).mergeInfo(value).buildPartial();
                    } else {
                        this.protocolVersion = value;
                    }

                    this.onChanged();
                } else {
                    this.protocolVersionBuilder.mergeFrom(value);
                }

                return this;
            }

            public TypesProto.NodeInfo.NodeInfoBuilder clearProtocolVersion() {
                if (this.protocolVersionBuilder == null) {
                    this.protocolVersion = null;
                    this.onChanged();
                } else {
                    this.protocolVersion = null;
                    this.protocolVersionBuilder = null;
                }

                return this;
            }

            public ProtocolVersion.ProtocolVersionBuilder getProtocolVersionBuilder() {
                this.onChanged();
                return this.getProtocolVersionFieldBuilder().getBuilder();
            }

            public ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
                if (this.protocolVersionBuilder != null) {
                    return this.protocolVersionBuilder.getMessageOrBuilder();
                } else {
                    return this.protocolVersion == null ? TypesProto.ProtocolVersion.getDefaultInstance() : this.protocolVersion;
                }
            }

            private SingleFieldBuilderV3<ProtocolVersion, ProtocolVersion.ProtocolVersionBuilder, ProtocolVersionOrBuilder> getProtocolVersionFieldBuilder() {
                if (this.protocolVersionBuilder == null) {
                    this.protocolVersionBuilder = new SingleFieldBuilderV3<>(this.getProtocolVersion(), this.getParentForChildren(), this.isClean());
                    this.protocolVersion = null;
                }

                return this.protocolVersionBuilder;
            }

            public String getNodeId() {
                Object ref = this.nodeId;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.nodeId = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getNodeIdBytes() {
                Object ref = this.nodeId;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.nodeId = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setNodeId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.nodeId = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setNodeIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.nodeId = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder clearNodeId() {
                this.nodeId = TypesProto.NodeInfo.getDefaultInstance().getNodeId();
                this.onChanged();
                return this;
            }

            public String getListenAddr() {
                Object ref = this.listenAddr;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.listenAddr = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getListenAddrBytes() {
                Object ref = this.listenAddr;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.listenAddr = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setListenAddr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.listenAddr = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setListenAddrBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.listenAddr = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder clearListenAddr() {
                this.listenAddr = TypesProto.NodeInfo.getDefaultInstance().getListenAddr();
                this.onChanged();
                return this;
            }

            public String getNetwork() {
                Object ref = this.network;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.network = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getNetworkBytes() {
                Object ref = this.network;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.network = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setNetwork(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.network = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setNetworkBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.network = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder clearNetwork() {
                this.network = TypesProto.NodeInfo.getDefaultInstance().getNetwork();
                this.onChanged();
                return this;
            }

            public String getVersion() {
                Object ref = this.version;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.version = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getVersionBytes() {
                Object ref = this.version;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.version = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.version = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setVersionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.version = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder clearVersion() {
                this.version = TypesProto.NodeInfo.getDefaultInstance().getVersion();
                this.onChanged();
                return this;
            }

            public ByteString getChannels() {
                return this.channels;
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setChannels(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.channels = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder clearChannels() {
                this.channels = TypesProto.NodeInfo.getDefaultInstance().getChannels();
                this.onChanged();
                return this;
            }

            public String getMoniker() {
                Object ref = this.moniker;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.moniker = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getMonikerBytes() {
                Object ref = this.moniker;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.moniker = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setMoniker(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.moniker = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setMonikerBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.moniker = value;
                    this.onChanged();
                    return this;
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder clearMoniker() {
                this.moniker = TypesProto.NodeInfo.getDefaultInstance().getMoniker();
                this.onChanged();
                return this;
            }

            public boolean hasOther() {
                return this.otherBuilder != null || this.other != null;
            }

            public NodeInfoOther getOther() {
                if (this.otherBuilder == null) {
                    return this.other == null ? TypesProto.NodeInfoOther.getDefaultInstance() : this.other;
                } else {
                    return this.otherBuilder.getMessage();
                }
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setOther(NodeInfoOther value) {
                if (this.otherBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.other = value;
                    this.onChanged();
                } else {
                    this.otherBuilder.setMessage(value);
                }

                return this;
            }

            public TypesProto.NodeInfo.NodeInfoBuilder setOther(TypesProto.NodeInfoOther.NodeInfoOtherBuilder builderForValue) {
                if (this.otherBuilder == null) {
                    this.other = builderForValue.build();
                    this.onChanged();
                } else {
                    this.otherBuilder.setMessage(builderForValue.build());
                }

                return this;
            }

            public TypesProto.NodeInfo.NodeInfoBuilder mergeOther(NodeInfoOther value) {
                if (this.otherBuilder == null) {
                    if (this.other != null) {
                        this.other = TypesProto.NodeInfoOther.newBuilderFrom(this.other).mergeInfo(value).buildPartial();
                    } else {
                        this.other = value;
                    }

                    this.onChanged();
                } else {
                    this.otherBuilder.mergeFrom(value);
                }

                return this;
            }

            public TypesProto.NodeInfo.NodeInfoBuilder clearOther() {
                if (this.otherBuilder == null) {
                    this.other = null;
                    this.onChanged();
                } else {
                    this.other = null;
                    this.otherBuilder = null;
                }

                return this;
            }

            public NodeInfoOther.NodeInfoOtherBuilder getOtherBuilder() {
                this.onChanged();
                return this.getOtherFieldBuilder().getBuilder();
            }

            public NodeInfoOtherOrBuilder getOtherOrBuilder() {
                if (this.otherBuilder != null) {
                    return this.otherBuilder.getMessageOrBuilder();
                } else {
                    return this.other == null ? TypesProto.NodeInfoOther.getDefaultInstance() : this.other;
                }
            }

            private SingleFieldBuilderV3<TypesProto.NodeInfoOther, TypesProto.NodeInfoOther.NodeInfoOtherBuilder, TypesProto.NodeInfoOtherOrBuilder> getOtherFieldBuilder() {
                if (this.otherBuilder == null) {
                    this.otherBuilder = new SingleFieldBuilderV3<>(this.getOther(), this.getParentForChildren(), this.isClean());
                    this.other = null;
                }

                return this.otherBuilder;
            }
        }
    }

    public interface ProtocolVersionOrBuilder extends MessageOrBuilder {

        long getP2p();

        long getBlock();

        long getApp();
    }

    public static final class ProtocolVersion extends GeneratedMessageV3 implements ProtocolVersionOrBuilder {
        public static final int P2P_FIELD_NUMBER = 1;
        public static final int BLOCK_FIELD_NUMBER = 2;
        public static final int APP_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final ProtocolVersion DEFAULT_INSTANCE = new ProtocolVersion();
        private static final Parser<ProtocolVersion> PARSER = new AbstractParser<ProtocolVersion>() {
            @Override
            public ProtocolVersion parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProtocolVersion(input, extensionRegistry);
            }
        };
        private long p2p;
        private long block;
        private long app;
        private byte memoizedIsInitialized;


        private ProtocolVersion() {
            this.memoizedIsInitialized = -1;
        }

        private ProtocolVersion(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ProtocolVersion(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.p2p = input.readUInt64();
                            break;
                        case 16:
                            this.block = input.readUInt64();
                            break;
                        case 24:
                            this.app = input.readUInt64();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static TypesProto.ProtocolVersion.ProtocolVersionBuilder newBuilder() {
            return TypesProto.ProtocolVersion.DEFAULT_INSTANCE.toBuilder();
        }

        public static TypesProto.ProtocolVersion getDefaultInstance() {
            return TypesProto.ProtocolVersion.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TypesProto.protocolVersionDescriptor;
        }

        public static TypesProto.ProtocolVersion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return TypesProto.ProtocolVersion.PARSER.parseFrom(data);
        }

        public static Parser<TypesProto.ProtocolVersion> parser() {
            return TypesProto.ProtocolVersion.PARSER;
        }

        public static TypesProto.ProtocolVersion.ProtocolVersionBuilder newBuilderFrom(TypesProto.ProtocolVersion prototype) {
            return TypesProto.ProtocolVersion.DEFAULT_INSTANCE.toBuilder().mergeInfo(prototype);
        }

        public static TypesProto.ProtocolVersion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TypesProto.ProtocolVersion.PARSER, input, extensionRegistry);
        }

        public static TypesProto.ProtocolVersion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.ProtocolVersion.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypesProto.ProtocolVersion parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.ProtocolVersion.PARSER, input);
        }

        public static TypesProto.ProtocolVersion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.ProtocolVersion.PARSER.parseFrom(data, extensionRegistry);
        }

        public static TypesProto.ProtocolVersion parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return TypesProto.ProtocolVersion.PARSER.parseFrom(data);
        }

        public static TypesProto.ProtocolVersion parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(TypesProto.ProtocolVersion.PARSER, input);
        }

        public static TypesProto.ProtocolVersion parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return TypesProto.ProtocolVersion.PARSER.parseFrom(data);
        }

        public static TypesProto.ProtocolVersion parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.ProtocolVersion.PARSER, input);
        }

        public static TypesProto.ProtocolVersion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.ProtocolVersion.PARSER, input, extensionRegistry);
        }

        public static TypesProto.ProtocolVersion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(TypesProto.ProtocolVersion.PARSER, input, extensionRegistry);
        }

        public static TypesProto.ProtocolVersion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return TypesProto.ProtocolVersion.PARSER.parseFrom(data, extensionRegistry);
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TypesProto.ProtocolVersion();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public long getP2p() {
            return this.p2p;
        }

        @Override
        public long getBlock() {
            return this.block;
        }

        @Override
        public long getApp() {
            return this.app;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.p2p != 0L) {
                output.writeUInt64(1, this.p2p);
            }

            if (this.block != 0L) {
                output.writeUInt64(2, this.block);
            }

            if (this.app != 0L) {
                output.writeUInt64(3, this.app);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.p2p != 0L) {
                    size += CodedOutputStream.computeUInt64Size(1, this.p2p);
                }

                if (this.block != 0L) {
                    size += CodedOutputStream.computeUInt64Size(2, this.block);
                }

                if (this.app != 0L) {
                    size += CodedOutputStream.computeUInt64Size(3, this.app);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TypesProto.ProtocolVersion)) {
                return super.equals(obj);
            } else {
                TypesProto.ProtocolVersion other = (TypesProto.ProtocolVersion) obj;
                if (this.getP2p() != other.getP2p()) {
                    return false;
                } else if (this.getBlock() != other.getBlock()) {
                    return false;
                } else if (this.getApp() != other.getApp()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(this.getP2p());
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.hashLong(this.getBlock());
                hash = 37 * hash + 3;
                hash = 53 * hash + Internal.hashLong(this.getApp());
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TypesProto.protocolVersionFieldAccessorTable.ensureFieldAccessorsInitialized(TypesProto.ProtocolVersion.class, TypesProto.ProtocolVersion.ProtocolVersionBuilder.class);
        }

        public TypesProto.ProtocolVersion.ProtocolVersionBuilder newBuilderForType() {
            return newBuilder();
        }

        public TypesProto.ProtocolVersion.ProtocolVersionBuilder toBuilder() {
            return this == TypesProto.ProtocolVersion.DEFAULT_INSTANCE ? new TypesProto.ProtocolVersion.ProtocolVersionBuilder() : (new TypesProto.ProtocolVersion.ProtocolVersionBuilder()).mergeInfo(this);
        }

        protected TypesProto.ProtocolVersion.ProtocolVersionBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new TypesProto.ProtocolVersion.ProtocolVersionBuilder(parent);
        }

        public TypesProto.ProtocolVersion getDefaultInstanceForType() {
            return TypesProto.ProtocolVersion.DEFAULT_INSTANCE;
        }

        public Parser<TypesProto.ProtocolVersion> getParserForType() {
            return TypesProto.ProtocolVersion.PARSER;
        }

        public static final class ProtocolVersionBuilder extends GeneratedMessageV3.Builder<TypesProto.ProtocolVersion.ProtocolVersionBuilder> implements TypesProto.ProtocolVersionOrBuilder {
            private long p2p;
            private long block;
            private long app;

            private ProtocolVersionBuilder() {
                this.maybeForceBuilderInitialization();
            }

            private ProtocolVersionBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return TypesProto.protocolVersionDescriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TypesProto.protocolVersionFieldAccessorTable.ensureFieldAccessorsInitialized(TypesProto.ProtocolVersion.class, TypesProto.ProtocolVersion.ProtocolVersionBuilder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder clear() {
                super.clear();
                this.p2p = 0L;
                this.block = 0L;
                this.app = 0L;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return TypesProto.protocolVersionDescriptor;
            }

            public TypesProto.ProtocolVersion getDefaultInstanceForType() {
                return TypesProto.ProtocolVersion.getDefaultInstance();
            }

            public TypesProto.ProtocolVersion build() {
                TypesProto.ProtocolVersion result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public TypesProto.ProtocolVersion buildPartial() {
                TypesProto.ProtocolVersion result = new TypesProto.ProtocolVersion(this);
                result.p2p = this.p2p;
                result.block = this.block;
                result.app = this.app;
                this.onBuilt();
                return result;
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder clone() {
                return super.clone();
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final TypesProto.ProtocolVersion.ProtocolVersionBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final TypesProto.ProtocolVersion.ProtocolVersionBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public TypesProto.ProtocolVersion.ProtocolVersionBuilder mergeFrom(Message other) {
                if (other instanceof TypesProto.ProtocolVersion) {
                    return this.mergeInfo((TypesProto.ProtocolVersion) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder mergeInfo(TypesProto.ProtocolVersion other) {
                if (other == TypesProto.ProtocolVersion.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getP2p() != 0L) {
                        this.setP2p(other.getP2p());
                    }

                    if (other.getBlock() != 0L) {
                        this.setBlock(other.getBlock());
                    }

                    if (other.getApp() != 0L) {
                        this.setApp(other.getApp());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TypesProto.ProtocolVersion parsedMessage = null;

                try {
                    parsedMessage = (TypesProto.ProtocolVersion) TypesProto.ProtocolVersion.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TypesProto.ProtocolVersion) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeInfo(parsedMessage);
                    }

                }

                return this;
            }

            public long getP2p() {
                return this.p2p;
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder setP2p(long value) {
                this.p2p = value;
                this.onChanged();
                return this;
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder clearP2p() {
                this.p2p = 0L;
                this.onChanged();
                return this;
            }

            public long getBlock() {
                return this.block;
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder setBlock(long value) {
                this.block = value;
                this.onChanged();
                return this;
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder clearBlock() {
                this.block = 0L;
                this.onChanged();
                return this;
            }

            public long getApp() {
                return this.app;
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder setApp(long value) {
                this.app = value;
                this.onChanged();
                return this;
            }

            public TypesProto.ProtocolVersion.ProtocolVersionBuilder clearApp() {
                this.app = 0L;
                this.onChanged();
                return this;
            }
        }
    }
}
