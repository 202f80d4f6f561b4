package coin;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.GoGoProtos;

import cosmos.CosmosProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CoinProto {
    
    private static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(
            new String[] {
                "\n\u001ecosmos/base/v1beta1/coin.proto\u0012\u0013cosmos.base.v1beta1\u001a\u0014gogoproto/gogo.proto\u001a\u0019cosmos_proto/cosmos.proto\"F\n\u0004Coin\u0012\r\n\u0005denom\u0018\u0001 \u0001(\t\u0012)\n\u0006amount\u0018\u0002 \u0001(\tB\u0019\u00d2\u00b4-\ncosmos.Int\u00da\u00de\u001f\u0003Int\u00c8\u00de\u001f\0:\u0004\u00e8\u00a0\u001f\u0001\"I\n\u0007DecCoin\u0012\r\n\u0005denom\u0018\u0001 \u0001(\t\u0012)\n\u0006amount\u0018\u0002 \u0001(\tB\u0019\u00d2\u00b4-\ncosmos.Dec\u00da\u00de\u001f\u0003Dec\u00c8\u00de\u001f\0:\u0004\u00e8\u00a0\u001f\u0001\"2\n\bIntProto\u0012&\n\u0003int\u0018\u0001 \u0001(\tB\u0019\u00d2\u00b4-\ncosmos.Int\u00da\u00de\u001f\u0003Int\u00c8\u00de\u001f\0\"2\n\bDecProto\u0012&\n\u0003dec\u0018\u0001 \u0001(\tB\u0019\u00d2\u00b4-\ncosmos.Dec\u00da\u00de\u001f\u0003Dec\u00c8\u00de\u001f\0B,Z\"github.com/cosmos/cosmos-sdk/types\u00d8\u00e1\u001e\0\u0080\u00e2\u001e\0b\u0006proto3",
            },
            new Descriptors.FileDescriptor[] {GoGoProtos.getDescriptor(), CosmosProto.getDescriptor()});
    private static final Descriptors.Descriptor coinDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable coinFieldAccessorTable;
    private static final Descriptors.Descriptor decCoinDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable decCoinFieldAccessorTable;
    private static final Descriptors.Descriptor intProtoDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable intProtoFieldAccessorTable;
    private static final Descriptors.Descriptor decProtoDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable decProtoFieldAccessorTable;

    static {
        coinDescriptor = getFileDescriptor().getMessageTypes().get(0);
        coinFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(coinDescriptor,
            new String[] {
                "Denom", "Amount",
            });
        decCoinDescriptor = getFileDescriptor().getMessageTypes().get(1);
        decCoinFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(decCoinDescriptor,
            new String[] {
                "Denom", "Amount",
            });
        intProtoDescriptor = getFileDescriptor().getMessageTypes().get(2);
        intProtoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(intProtoDescriptor,
            new String[] {
                "Int",
            });
        decProtoDescriptor = getFileDescriptor().getMessageTypes().get(3);
        decProtoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(decProtoDescriptor,
            new String[] {
                "Dec",
            });
        ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
        extensionRegistry.add(CosmosProto.scalar);
        extensionRegistry.add(GoGoProtos.customtype);
        extensionRegistry.add(GoGoProtos.equal);
        extensionRegistry.add(GoGoProtos.goprotoStringerAll);
        extensionRegistry.add(GoGoProtos.nullable);
        extensionRegistry.add(GoGoProtos.stringerAll);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, extensionRegistry);
        GoGoProtos.getDescriptor();
        CosmosProto.getDescriptor();
    }

    private CoinProto() {
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {

    }

    public interface DecProtoOrBuilder extends MessageOrBuilder {
        String getDec();

        ByteString getDecBytes();
    }

    public static final class DecProto extends GeneratedMessageV3 implements DecProtoOrBuilder {
        public static final int DEC_FIELD_NUMBER = 1;

        private static final long serialVersionUID = 0L;
        
        private volatile Object dec;
        private byte memoizedIsInitialized;
        private static final DecProto defaultInstance = new DecProto();

        @Override
        public DecProto getDefaultInstanceForType() {
            return defaultInstance;
        }

        
        public static final Descriptors.Descriptor getDescriptor() {
            return CoinProto.decProtoDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CoinProto.decProtoFieldAccessorTable.ensureFieldAccessorsInitialized(DecProto.class, Builder.class);
        }

        private DecProto(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private DecProto() {
            this.memoizedIsInitialized = -1;
            this.dec = "";
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new DecProto();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        
        public String getDec() {
            Object object = this.dec;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString string = (ByteString)object;
            String string2 = string.toStringUtf8();
            this.dec = string2;
            return string2;
        }

        
        public ByteString getDecBytes() {
            Object object = this.dec;
            if (object instanceof String) {
                ByteString string = ByteString.copyFromUtf8((String)object);
                this.dec = string;
                return string;
            }
            return (ByteString)object;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getDecBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.dec);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getDecBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.dec);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DecProto)) {
                return super.equals(obj);
            }
            DecProto other = (DecProto) obj;
            if (!getDec().equals(other.getDec())) {
                return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + DEC_FIELD_NUMBER;
            hash = (53 * hash) + getDec().hashCode();
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        
        private DecProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int iRead = input.readTag();
                    // Tag 0 marks the end of the input.
                    if (iRead != 0) {
                        // Tag 10: field 1, length-delimited.
                        if (iRead == 10) {
                            this.dec = input.readStringRequireUtf8();
                            continue;
                        }
                        if (parseUnknownField(input, unknownFields, extensionRegistry, iRead)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        
        public static DecProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static DecProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        
        public static DecProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static DecProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static DecProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static DecProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static DecProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        
        public static DecProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static DecProto parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        
        public static DecProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static DecProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        
        public static DecProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }
        public static Builder newBuilderFrom(DecProto prototype) {
            return defaultInstance.toBuilder().mergeDecProto(prototype);
        }
        
        public Builder toBuilder() {
            return (this == defaultInstance) ? new Builder() : new Builder().mergeDecProto(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static DecProto getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<DecProto> parser() {
            return PARSER;
        }

        
        public Parser<DecProto> getParserForType() {
            return PARSER;
        }
        private static final Parser<DecProto> PARSER = new AbstractParser<DecProto>() {
            public CoinProto.DecProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CoinProto.DecProto(input, extensionRegistry);
            }
        };
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DecProtoOrBuilder{
            private Object dec;

            public static final Descriptors.Descriptor getDescriptor() {
                return CoinProto.decProtoDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CoinProto.decProtoFieldAccessorTable.ensureFieldAccessorsInitialized(CoinProto.DecProto.class, Builder.class);
            }


            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            private Builder() {
                this.dec = "";
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.dec = "";
                maybeForceBuilderInitialization();
            }

            public Builder clear() {
                super.clear();
                this.dec = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CoinProto.decProtoDescriptor;
            }

            public CoinProto.DecProto getDefaultInstanceForType() {
                return CoinProto.DecProto.getDefaultInstance();
            }

            public CoinProto.DecProto build() {
                CoinProto.DecProto result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public CoinProto.DecProto buildPartial() {
                CoinProto.DecProto result = new CoinProto.DecProto(this);
                result.dec = this.dec;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                super.clearField(field);
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                super.clearOneof(oneof);
                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                super.setRepeatedField(field, index, value);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CoinProto.DecProto) {
                    return mergeDecProto((CoinProto.DecProto)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeDecProto(CoinProto.DecProto other) {
                if (other == CoinProto.DecProto.getDefaultInstance()) return this; 
                
                if (!other.getDec().isEmpty()) {
                    this.dec = other.dec;
                    onChanged();
                } 
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CoinProto.DecProto parsedMessage = null;
                try {
                    parsedMessage = CoinProto.DecProto.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CoinProto.DecProto)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeDecProto(parsedMessage); 
                } 
                return this;
            }

            
            public String getDec() {
                Object object = this.dec;
                if (!(object instanceof String)) {
                    ByteString string = (ByteString)object;
                    String s = string.toStringUtf8();
                    this.dec = s;
                    return s;
                } 
                return (String)object;
            }

            
            public ByteString getDecBytes() {
                Object object = this.dec;
                if (object instanceof String) {
                    ByteString string = ByteString.copyFromUtf8((String)object);
                    this.dec = string;
                    return string;
                } 
                return (ByteString)object;
            }

            
            public Builder setDec(String value) {
                if (value == null) throw new NullPointerException(); 
                
                this.dec = value;
                onChanged();
                return this;
            }

            
            public Builder clearDec() {
                
                this.dec = CoinProto.DecProto.getDefaultInstance().getDec();
                onChanged();
                return this;
            }

            
            public Builder setDecBytes(ByteString value) {
                if (value == null) throw new NullPointerException(); 
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.dec = value;
                onChanged();
                return this;
            }


        }
    }
    public interface IntProtoOrBuilder extends MessageOrBuilder {
        String getInt();

        ByteString getIntBytes();
    }

    public static final class IntProto extends GeneratedMessageV3 implements IntProtoOrBuilder {
        public static final int INT_FIELD_NUMBER = 1;

        private static final long serialVersionUID = 0L;
        
        private volatile Object intValue;
        private byte memoizedIsInitialized;
        private static final IntProto defaultInstance = new IntProto();

        @Override
        public IntProto getDefaultInstanceForType() {
            return defaultInstance;
        }

        
        public static final Descriptors.Descriptor getDescriptor() {
            return CoinProto.intProtoDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CoinProto.intProtoFieldAccessorTable.ensureFieldAccessorsInitialized(IntProto.class, Builder.class);
        }

        private IntProto(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private IntProto() {
            this.memoizedIsInitialized = -1;
            this.intValue = "";
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new IntProto();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        
        public String getInt() {
            Object object = this.intValue;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString string = (ByteString)object;
            String string2 = string.toStringUtf8();
            this.intValue = string2;
            return string2;
        }

        
        public ByteString getIntBytes() {
            Object object = this.intValue;
            if (object instanceof String) {
                ByteString string = ByteString.copyFromUtf8((String)object);
                this.intValue = string;
                return string;
            }
            return (ByteString)object;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getIntBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.intValue);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getIntBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.intValue);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof IntProto)) {
                return super.equals(obj);
            }
            IntProto other = (IntProto) obj;
            if (!getInt().equals(other.getInt())) {
                return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + INT_FIELD_NUMBER;
            hash = (53 * hash) + getInt().hashCode();
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        
        private IntProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int iRead = input.readTag();
                    // Tag 0 marks the end of the input.
                    if (iRead != 0) {
                        // Tag 10: field 1, length-delimited.
                        if (iRead == 10) {
                            this.intValue = input.readStringRequireUtf8();
                            continue;
                        }
                        if (parseUnknownField(input, unknownFields, extensionRegistry, iRead)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        
        public static IntProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static IntProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        
        public static IntProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static IntProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static IntProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static IntProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static IntProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        
        public static IntProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static IntProto parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        
        public static IntProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static IntProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        
        public static IntProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }
        public static Builder newBuilderFrom(IntProto prototype) {
            return defaultInstance.toBuilder().mergeIntProto(prototype);
        }
        
        public Builder toBuilder() {
            return (this == defaultInstance) ? new Builder() : new Builder().mergeIntProto(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static IntProto getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<IntProto> parser() {
            return PARSER;
        }

        
        public Parser<IntProto> getParserForType() {
            return PARSER;
        }
        private static final Parser<IntProto> PARSER = new AbstractParser<IntProto>() {
            public CoinProto.IntProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CoinProto.IntProto(input, extensionRegistry);
            }
        };
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements IntProtoOrBuilder{
            private Object intValue;

            public static final Descriptors.Descriptor getDescriptor() {
                return CoinProto.intProtoDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CoinProto.intProtoFieldAccessorTable.ensureFieldAccessorsInitialized(CoinProto.IntProto.class, Builder.class);
            }


            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            private Builder() {
                this.intValue = "";
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.intValue = "";
                maybeForceBuilderInitialization();
            }

            public Builder clear() {
                super.clear();
                this.intValue = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CoinProto.intProtoDescriptor;
            }

            public CoinProto.IntProto getDefaultInstanceForType() {
                return CoinProto.IntProto.getDefaultInstance();
            }

            public CoinProto.IntProto build() {
                CoinProto.IntProto result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public CoinProto.IntProto buildPartial() {
                CoinProto.IntProto result = new CoinProto.IntProto(this);
                result.intValue = this.intValue;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                super.clearField(field);
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                super.clearOneof(oneof);
                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                super.setRepeatedField(field, index, value);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CoinProto.IntProto) {
                    return mergeIntProto((CoinProto.IntProto)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeIntProto(CoinProto.IntProto other) {
                if (other == CoinProto.IntProto.getDefaultInstance()) return this; 
                
                if (!other.getInt().isEmpty()) {
                    this.intValue = other.intValue;
                    onChanged();
                } 
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CoinProto.IntProto parsedMessage = null;
                try {
                    parsedMessage = CoinProto.IntProto.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CoinProto.IntProto)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeIntProto(parsedMessage); 
                } 
                return this;
            }

            
            public String getInt() {
                Object object = this.intValue;
                if (!(object instanceof String)) {
                    ByteString string = (ByteString)object;
                    String s = string.toStringUtf8();
                    this.intValue = s;
                    return s;
                } 
                return (String)object;
            }

            
            public ByteString getIntBytes() {
                Object object = this.intValue;
                if (object instanceof String) {
                    ByteString string = ByteString.copyFromUtf8((String)object);
                    this.intValue = string;
                    return string;
                } 
                return (ByteString)object;
            }

            
            public Builder setInt(String value) {
                if (value == null) throw new NullPointerException(); 
                
                this.intValue = value;
                onChanged();
                return this;
            }

            
            public Builder clearInt() {
                
                this.intValue = CoinProto.IntProto.getDefaultInstance().getInt();
                onChanged();
                return this;
            }

            
            public Builder setIntBytes(ByteString value) {
                if (value == null) throw new NullPointerException(); 
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.intValue = value;
                onChanged();
                return this;
            }


        }
    }
    public interface DecCoinOrBuilder extends MessageOrBuilder {
        String getDenom();

        ByteString getDenomBytes();

        String getAmount();

        ByteString getAmountBytes();
    }

    public static final class DecCoin extends GeneratedMessageV3 implements DecCoinOrBuilder {
        public static final int DENOM_FIELD_NUMBER = 1;

        private static final long serialVersionUID = 0L;              
        private volatile Object denom;
        
        public static final int AMOUNT_FIELD_NUMBER = 2;
        
        private volatile Object amount;
        private byte memoizedIsInitialized;
        private static final DecCoin defaultInstance = new DecCoin();

        @Override
        public DecCoin getDefaultInstanceForType() {
            return defaultInstance;
        }

        
        public static final Descriptors.Descriptor getDescriptor() {
            return CoinProto.decCoinDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CoinProto.decCoinFieldAccessorTable.ensureFieldAccessorsInitialized(DecCoin.class, DecCoinBuilder.class);
        }

        private DecCoin(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private DecCoin() {
            this.memoizedIsInitialized = -1;
            this.denom = "";
            this.amount = "";
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new DecCoin();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        
        public String getDenom() {
            Object object = this.denom;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString string = (ByteString)object;
            String string2 = string.toStringUtf8();
            this.denom = string2;
            return string2;
        }

        
        public ByteString getDenomBytes() {
            Object object = this.denom;
            if (object instanceof String) {
                ByteString string = ByteString.copyFromUtf8((String)object);
                this.denom = string;
                return string;
            }
            return (ByteString) object;
        }

        
        public String getAmount() {
            Object object = this.amount;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString string = (ByteString)object;
            String string2 = string.toStringUtf8();
            this.amount = string2;
            return string2;
        }

        
        public ByteString getAmountBytes() {
            Object object = this.amount;
            if (object instanceof String) {
                ByteString string = ByteString.copyFromUtf8((String)object);
                this.amount = string;
                return string;
            }
            return (ByteString)object;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getDenomBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.denom);
            }
            if (!getAmountBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.amount);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getDenomBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.denom);
            }
            if (!getAmountBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.amount);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DecCoin)) {
                return super.equals(obj);
            }
            DecCoin other = (DecCoin) obj;
            if (!getDenom().equals(other.getDenom())) {
                return false;
            }
            if (!getAmount().equals(other.getAmount())) {
                return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + DENOM_FIELD_NUMBER;
            hash = (53 * hash) + getDenom().hashCode();
            hash = (37 * hash) + AMOUNT_FIELD_NUMBER;
            hash = (53 * hash) + getAmount().hashCode();
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        
        private DecCoin(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int iRead = input.readTag();
                    // Tag 0 marks the end of the input.
                    if (iRead != 0) {
                        // Tags 10 and 18: fields 1 and 2, length-delimited.
                        if (iRead == 10) {
                            this.denom = input.readStringRequireUtf8();
                            continue;
                        }
                        if (iRead == 18) {
                            this.amount = input.readStringRequireUtf8();
                            continue;
                        }
                        if (parseUnknownField(input, unknownFields, extensionRegistry, iRead)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        
        public static DecCoin parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static DecCoin parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        
        public static DecCoin parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static DecCoin parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static DecCoin parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static DecCoin parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static DecCoin parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        
        public static DecCoin parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static DecCoin parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        
        public static DecCoin parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static DecCoin parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        
        public static DecCoin parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        
        public DecCoinBuilder newBuilderForType() {
            return newBuilder();
        }
        public static DecCoinBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }
        public static DecCoinBuilder newBuilderFrom(DecCoin prototype) {
            return defaultInstance.toBuilder().mergeDecCoin(prototype);
        }
        
        public DecCoinBuilder toBuilder() {
            return (this == defaultInstance) ? new DecCoinBuilder() : new DecCoinBuilder().mergeDecCoin(this);
        }

        @Override
        protected DecCoinBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            DecCoinBuilder builder = new DecCoinBuilder(parent);
            return builder;
        }

        public static DecCoin getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<DecCoin> parser() {
            return PARSER;
        }

        
        public Parser<DecCoin> getParserForType() {
            return PARSER;
        }
        private static final Parser<DecCoin> PARSER = new AbstractParser<DecCoin>() {
            public CoinProto.DecCoin parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CoinProto.DecCoin(input, extensionRegistry);
            }
        };
        public static final class DecCoinBuilder extends GeneratedMessageV3.Builder<DecCoinBuilder> implements DecCoinOrBuilder{
            private Object denom;
            private Object amount;

            public static final Descriptors.Descriptor getDescriptor() {
                return CoinProto.decCoinDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CoinProto.decCoinFieldAccessorTable.ensureFieldAccessorsInitialized(DecCoin.class, DecCoinBuilder.class);
            }


            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            private DecCoinBuilder() {
                this.denom = "";
                this.amount = "";
                maybeForceBuilderInitialization();
            }

            private DecCoinBuilder(BuilderParent parent) {
                super(parent);
                this.denom = "";
                this.amount = "";
                maybeForceBuilderInitialization();
            }

            public DecCoinBuilder clear() {
                super.clear();
                this.denom = "";
                this.amount = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CoinProto.decCoinDescriptor;
            }

            public CoinProto.DecCoin getDefaultInstanceForType() {
                return CoinProto.DecCoin.getDefaultInstance();
            }

            public CoinProto.DecCoin build() {
                CoinProto.DecCoin result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public CoinProto.DecCoin buildPartial() {
                CoinProto.DecCoin result = new CoinProto.DecCoin(this);
                result.denom = this.denom;
                result.amount = this.amount;
                onBuilt();
                return result;
            }

            @Override
            public DecCoinBuilder clone() {
                return super.clone();
            }

            public DecCoinBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            public DecCoinBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            public DecCoinBuilder clearField(Descriptors.FieldDescriptor field) {
                super.clearField(field);
                return this;
            }

            public DecCoinBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                super.clearOneof(oneof);
                return this;
            }

            public DecCoinBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                super.setRepeatedField(field, index, value);
                return this;
            }

            @Override
            public final DecCoinBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final DecCoinBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public DecCoinBuilder mergeFrom(Message other) {
                if (other instanceof CoinProto.DecCoin) {
                    return mergeDecCoin((CoinProto.DecCoin)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public DecCoinBuilder mergeDecCoin(CoinProto.DecCoin other) {
                if (other == CoinProto.DecCoin.getDefaultInstance()) return this; 
                
                if (!other.getDenom().isEmpty()) {
                    this.denom = other.denom;
                    onChanged();
                } 
                if (!other.getAmount().isEmpty()) {
                    this.amount = other.amount;
                    onChanged();
                } 
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public DecCoinBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CoinProto.DecCoin parsedMessage = null;
                try {
                    parsedMessage = CoinProto.DecCoin.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CoinProto.DecCoin)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeDecCoin(parsedMessage); 
                } 
                return this;
            }

            
            public String getDenom() {
                Object object = this.denom;
                if (!(object instanceof String)) {
                    ByteString string = (ByteString)object;
                    String s = string.toStringUtf8();
                    this.denom = s;
                    return s;
                } 
                return (String)object;
            }

            
            public ByteString getDenomBytes() {
                Object object = this.denom;
                if (object instanceof String) {
                    ByteString string = ByteString.copyFromUtf8((String)object);
                    this.denom = string;
                    return string;
                } 
                return (ByteString)object;
            }

            
            public DecCoinBuilder setDenom(String value) {
                if (value == null) throw new NullPointerException(); 
                
                this.denom = value;
                onChanged();
                return this;
            }

            
            public DecCoinBuilder clearDenom() {
                
                this.denom = CoinProto.DecCoin.getDefaultInstance().getDenom();
                onChanged();
                return this;
            }

            
            public DecCoinBuilder setDenomBytes(ByteString value) {
                if (value == null) throw new NullPointerException(); 
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.denom = value;
                onChanged();
                return this;
            }

            
            public String getAmount() {
                Object object = this.amount;
                if (!(object instanceof String)) {
                    ByteString string = (ByteString)object;
                    String s = string.toStringUtf8();
                    this.amount = s;
                    return s;
                } 
                return (String)object;
            }

            
            public ByteString getAmountBytes() {
                Object object = this.amount;
                if (object instanceof String) {
                    ByteString string = ByteString.copyFromUtf8((String)object);
                    this.amount = string;
                    return string;
                } 
                return (ByteString)object;
            }

            
            public DecCoinBuilder setAmount(String value) {
                if (value == null) throw new NullPointerException(); 
                
                this.amount = value;
                onChanged();
                return this;
            }

            
            public DecCoinBuilder clearAmount() {
                
                this.amount = CoinProto.DecCoin.getDefaultInstance().getAmount();
                onChanged();
                return this;
            }

            
            public DecCoinBuilder setAmountBytes(ByteString value) {
                if (value == null) throw new NullPointerException(); 
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.amount = value;
                onChanged();
                return this;
            }


        }
    }
    public interface CoinOrBuilder extends MessageOrBuilder {
        String getDenom();

        ByteString getDenomBytes();

        String getAmount();

        ByteString getAmountBytes();
    }

    public static final class Coin2 extends GeneratedMessageV3 implements CoinOrBuilder {
        public static final int DENOM_FIELD_NUMBER = 1;

        private static final long serialVersionUID = 0L;              
        private volatile Object denom;
        
        public static final int AMOUNT_FIELD_NUMBER = 2;
        
        private volatile Object amount;
        private byte memoizedIsInitialized;
        private static final Coin2 defaultInstance = new Coin2();

        @Override
        public Coin2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        
        public static final Descriptors.Descriptor getDescriptor() {
            return CoinProto.coinDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CoinProto.coinFieldAccessorTable.ensureFieldAccessorsInitialized(Coin2.class, CoinBuilder.class);
        }

        private Coin2(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Coin2() {
            this.memoizedIsInitialized = -1;
            this.denom = "";
            this.amount = "";
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Coin2();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        
        public String getDenom() {
            Object object = this.denom;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString string = (ByteString)object;
            String string2 = string.toStringUtf8();
            this.denom = string2;
            return string2;
        }

        
        public ByteString getDenomBytes() {
            Object object = this.denom;
            if (object instanceof String) {
                ByteString string = ByteString.copyFromUtf8((String)object);
                this.denom = string;
                return string;
            }
            return (ByteString) object;
        }

        
        public String getAmount() {
            Object object = this.amount;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString string = (ByteString)object;
            String string2 = string.toStringUtf8();
            this.amount = string2;
            return string2;
        }

        
        public ByteString getAmountBytes() {
            Object object = this.amount;
            if (object instanceof String) {
                ByteString string = ByteString.copyFromUtf8((String)object);
                this.amount = string;
                return string;
            }
            return (ByteString)object;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getDenomBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.denom);
            }
            if (!getAmountBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.amount);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getDenomBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.denom);
            }
            if (!getAmountBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.amount);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Coin2)) {
                return super.equals(obj);
            }
            Coin2 other = (Coin2) obj;
            if (!getDenom().equals(other.getDenom())) {
                return false;
            }
            if (!getAmount().equals(other.getAmount())) {
                return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + DENOM_FIELD_NUMBER;
            hash = (53 * hash) + getDenom().hashCode();
            hash = (37 * hash) + AMOUNT_FIELD_NUMBER;
            hash = (53 * hash) + getAmount().hashCode();
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        
        private Coin2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int iRead = input.readTag();
                    // Tag 0 marks the end of the input.
                    if (iRead != 0) {
                        // Tags 10 and 18: fields 1 and 2, length-delimited.
                        if (iRead == 10) {
                            this.denom = input.readStringRequireUtf8();
                            continue;
                        }
                        if (iRead == 18) {
                            this.amount = input.readStringRequireUtf8();
                            continue;
                        }
                        if (parseUnknownField(input, unknownFields, extensionRegistry, iRead)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        
        public static Coin2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static Coin2 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        
        public static Coin2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static Coin2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static Coin2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static Coin2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        
        public static Coin2 parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        
        public static Coin2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static Coin2 parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        
        public static Coin2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        
        public static Coin2 parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        
        public static Coin2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        
        public CoinBuilder newBuilderForType() {
            return newBuilder();
        }
        public static CoinBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }
        public static CoinBuilder newBuilderFrom(Coin2 prototype) {
            return defaultInstance.toBuilder().mergeCoin(prototype);
        }
        
        public CoinBuilder toBuilder() {
            return (this == defaultInstance) ? new CoinBuilder() : new CoinBuilder().mergeCoin(this);
        }

        @Override
        protected CoinBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            CoinBuilder builder = new CoinBuilder(parent);
            return builder;
        }

        public static Coin2 getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<Coin2> parser() {
            return PARSER;
        }

        
        public Parser<Coin2> getParserForType() {
            return PARSER;
        }
        private static final Parser<Coin2> PARSER = new AbstractParser<Coin2>() {
            public CoinProto.Coin2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CoinProto.Coin2(input, extensionRegistry);
            }
        };
        public static final class CoinBuilder extends GeneratedMessageV3.Builder<CoinBuilder> implements CoinOrBuilder{
            private Object denom;
            private Object amount;

            public static final Descriptors.Descriptor getDescriptor() {
                return CoinProto.coinDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CoinProto.coinFieldAccessorTable.ensureFieldAccessorsInitialized(Coin2.class, CoinBuilder.class);
            }


            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            private CoinBuilder() {
                this.denom = "";
                this.amount = "";
                maybeForceBuilderInitialization();
            }

            private CoinBuilder(BuilderParent parent) {
                super(parent);
                this.denom = "";
                this.amount = "";
                maybeForceBuilderInitialization();
            }

            public CoinBuilder clear() {
                super.clear();
                this.denom = "";
                this.amount = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CoinProto.coinDescriptor;
            }

            public Coin2 getDefaultInstanceForType() {
                return Coin2.getDefaultInstance();
            }

            public Coin2 build() {
                Coin2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Coin2 buildPartial() {
                Coin2 result = new Coin2(this);
                result.denom = this.denom;
                result.amount = this.amount;
                onBuilt();
                return result;
            }

            @Override
            public CoinBuilder clone() {
                return super.clone();
            }

            public CoinBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            public CoinBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            public CoinBuilder clearField(Descriptors.FieldDescriptor field) {
                super.clearField(field);
                return this;
            }

            public CoinBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                super.clearOneof(oneof);
                return this;
            }

            public CoinBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                super.setRepeatedField(field, index, value);
                return this;
            }

            @Override
            public final CoinBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final CoinBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public CoinBuilder mergeFrom(Message other) {
                if (other instanceof Coin2) {
                    return mergeCoin((Coin2)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public CoinBuilder mergeCoin(Coin2 other) {
                if (other == Coin2.getDefaultInstance()) return this; 
                
                if (!other.getDenom().isEmpty()) {
                    this.denom = other.denom;
                    onChanged();
                } 
                if (!other.getAmount().isEmpty()) {
                    this.amount = other.amount;
                    onChanged();
                } 
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public CoinBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Coin2 parsedMessage = null;
                try {
                    parsedMessage = Coin2.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Coin2)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeCoin(parsedMessage); 
                } 
                return this;
            }

            
            public String getDenom() {
                Object object = this.denom;
                if (!(object instanceof String)) {
                    ByteString string = (ByteString)object;
                    String s = string.toStringUtf8();
                    this.denom = s;
                    return s;
                } 
                return (String)object;
            }

            
            public ByteString getDenomBytes() {
                Object object = this.denom;
                if (object instanceof String) {
                    ByteString string = ByteString.copyFromUtf8((String)object);
                    this.denom = string;
                    return string;
                } 
                return (ByteString)object;
            }

            
            public CoinBuilder setDenom(String value) {
                if (value == null) throw new NullPointerException(); 
                
                this.denom = value;
                onChanged();
                return this;
            }

            
            public CoinBuilder clearDenom() {
                
                this.denom = Coin2.getDefaultInstance().getDenom();
                onChanged();
                return this;
            }

            
            public CoinBuilder setDenomBytes(ByteString value) {
                if (value == null) throw new NullPointerException(); 
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.denom = value;
                onChanged();
                return this;
            }

            
            public String getAmount() {
                Object object = this.amount;
                if (!(object instanceof String)) {
                    ByteString string = (ByteString)object;
                    String s = string.toStringUtf8();
                    this.amount = s;
                    return s;
                } 
                return (String)object;
            }

            
            public ByteString getAmountBytes() {
                Object object = this.amount;
                if (object instanceof String) {
                    ByteString string = ByteString.copyFromUtf8((String)object);
                    this.amount = string;
                    return string;
                } 
                return (ByteString)object;
            }

            
            public CoinBuilder setAmount(String value) {
                if (value == null) throw new NullPointerException(); 
                
                this.amount = value;
                onChanged();
                return this;
            }

            
            public CoinBuilder clearAmount() {
                
                this.amount = Coin2.getDefaultInstance().getAmount();


                onChanged();
                return this;
            }

            
            public CoinBuilder setAmountBytes(ByteString value) {
                if (value == null) throw new NullPointerException(); 
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.amount = value;
                onChanged();
                return this;
            }


        }
    }
}
