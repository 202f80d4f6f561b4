package app.liquidity;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf3.GoGoProtos;
import coin.CoinProto;
import coin.CoinProto.Coin;
import coin.CoinProto.CoinOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// source: pelveza/liquidity/v1beta1/tx.proto
public final class TxProto {
    private static FileDescriptor descriptor;
    private static final Descriptor msgCreatePoolDescriptor;
    private static final FieldAccessorTable msgCreatePoolFieldAccessorTable;
    private static final Descriptor msgCreatePoolResponseDescriptor;
    private static final FieldAccessorTable msgCreatePoolResponseFieldAccessorTable;
    private static final Descriptor msgDepositWithinBatchDescriptor;
    private static final FieldAccessorTable msgDepositWithinBatchFieldAccessorTable;
    private static final Descriptor msgDepositWithinBatchResponseDescriptor;
    private static final FieldAccessorTable msgDepositWithinBatchResponseFieldAccessorTable;
    private static final Descriptor msgWithdrawWithinBatchDescriptor;
    private static final FieldAccessorTable msgWithdrawWithinBatchFieldAccessorTable;
    private static final Descriptor msgWithdrawWithinBatchResponseDescriptor;
    private static final FieldAccessorTable msgWithdrawWithinBatchResponseFieldAccessorTable;
    private static final Descriptor msgSwapWithinBatchDescriptor;
    private static final FieldAccessorTable msgSwapWithinBatchFieldAccessorTable;
    private static final Descriptor msgSwapWithinBatchResponseDescriptor;
    private static final FieldAccessorTable msgSwapWithinBatchResponseFieldAccessorTable;

    public interface MsgCreatePoolOrBuilder extends MessageOrBuilder {
        List<Coin> getDepositCoinsList();

        List<? extends CoinOrBuilder> getDepositCoinsOrBuilderList();

        int getDepositCoinsCount();

        CoinOrBuilder getDepositCoinsOrBuilder(int i);

        Coin getDepositCoins(int i);

        String getPoolCreatorAddress();

        ByteString getPoolCreatorAddressBytes();

        int getPoolTypeId();
    }

    public static final class MsgCreatePool extends GeneratedMessageV3 implements MsgCreatePoolOrBuilder {
        public static final int DEPOSIT_COINS_FIELD_NUMBER = 4;
        public static final int POOL_CREATOR_ADDRESS_FIELD_NUMBER = 1;
        public static final int POOL_TYPE_ID_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final MsgCreatePool DEFAULT_INSTANCE = new MsgCreatePool();
        private static final Parser<MsgCreatePool> PARSER = new AbstractParser<MsgCreatePool>() {
            @Override
            public MsgCreatePool parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MsgCreatePool(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private List<Coin> depositCoins;
        private volatile Object poolCreatorAddress;
        private int poolTypeId;

        private MsgCreatePool(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MsgCreatePool() {
            this.memoizedIsInitialized = -1;
            this.poolCreatorAddress = "";
            this.depositCoins = Collections.emptyList();
        }

        public static MsgCreatePool getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptor getDescriptor() {
            return msgCreatePoolDescriptor;
        }

        public static MsgCreatePool parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgCreatePool parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgCreatePool parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgCreatePool parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgCreatePool parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgCreatePool parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgCreatePool parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgCreatePool parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgCreatePool parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgCreatePool parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgCreatePool parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MsgCreatePool parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<MsgCreatePool> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MsgCreatePool(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                boolean mutable_depositCoins = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.poolCreatorAddress = input.readStringRequireUtf8();
                            } else if (tag == 16) {
                                this.poolTypeId = input.readUInt32();
                            } else if (tag == 34) {
                                if (!(mutable_depositCoins ? true : done)) {
                                    this.depositCoins = new ArrayList();
                                    mutable_depositCoins |= true;
                                }
                                this.depositCoins.add(input.readMessage(Coin.parser(), extensionRegistry));
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        if (mutable_depositCoins) {
                            this.depositCoins = Collections.unmodifiableList(this.depositCoins);
                        }
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                if (mutable_depositCoins) {
                    this.depositCoins = Collections.unmodifiableList(this.depositCoins);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return msgCreatePoolFieldAccessorTable.ensureFieldAccessorsInitialized(MsgCreatePool.class, Builder.class);
        }

        @Override
        public Parser<MsgCreatePool> getParserForType() {
            return PARSER;
        }

        @Override
        public String getPoolCreatorAddress() {
            Object ref = this.poolCreatorAddress;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.poolCreatorAddress = s;
            return s;
        }

        @Override
        public ByteString getPoolCreatorAddressBytes() {
            Object ref = this.poolCreatorAddress;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.poolCreatorAddress = b;
            return b;
        }

        @Override
        public int getPoolTypeId() {
            return this.poolTypeId;
        }

        @Override
        public List<Coin> getDepositCoinsList() {
            return this.depositCoins;
        }

        @Override
        public List<? extends CoinOrBuilder> getDepositCoinsOrBuilderList() {
            return this.depositCoins;
        }

        @Override
        public int getDepositCoinsCount() {
            return this.depositCoins.size();
        }

        @Override
        public Coin getDepositCoins(int index) {
            return this.depositCoins.get(index);
        }

        @Override
        public CoinOrBuilder getDepositCoinsOrBuilder(int index) {
            return this.depositCoins.get(index);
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
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new MsgCreatePool();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getPoolCreatorAddressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.poolCreatorAddress);
            }
            int i = this.poolTypeId;
            if (i != 0) {
                output.writeUInt32(2, i);
            }
            for (int i2 = 0; i2 < this.depositCoins.size(); i2++) {
                output.writeMessage(4, this.depositCoins.get(i2));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getPoolCreatorAddressBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.poolCreatorAddress);
            }
            int i = this.poolTypeId;
            if (i != 0) {
                size2 += CodedOutputStream.computeUInt32Size(2, i);
            }
            for (int i2 = 0; i2 < this.depositCoins.size(); i2++) {
                size2 += CodedOutputStream.computeMessageSize(4, this.depositCoins.get(i2));
            }
            this.memoizedSize = this.unknownFields.getSerializedSize() + size2;
            return this.memoizedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MsgCreatePool)) {
                return super.equals(obj);
            }
            MsgCreatePool other = (MsgCreatePool) obj;
            return getPoolCreatorAddress().equals(other.getPoolCreatorAddress())
                    && getPoolTypeId() == other.getPoolTypeId()
                    && getDepositCoinsList().equals(other.getDepositCoinsList())
                    && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getPoolCreatorAddress().hashCode()) * 37;
            int i2 = ((hash + 2) * 53) + getPoolTypeId();
            if (getDepositCoinsCount() > 0) {
                i2 = (((i2 * 37) + 4) * 53) + getDepositCoinsList().hashCode();
            }
            int hash2 = (i2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFromPool(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MsgCreatePool prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromPool(prototype);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public MsgCreatePool getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MsgCreatePoolOrBuilder {
            private int bitField0;
            private RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> depositCoinsBuilder_;
            private List<Coin> depositCoins = Collections.emptyList();
            private Object poolCreatorAddress = "";
            private int poolTypeId;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptor getDescriptor() {
                return TxProto.msgCreatePoolDescriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (MsgCreatePool.alwaysUseFieldBuilders) {
                    getDepositCoinsFieldBuilder();
                }
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TxProto.msgCreatePoolFieldAccessorTable.ensureFieldAccessorsInitialized(MsgCreatePool.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.poolCreatorAddress = "";
                this.poolTypeId = 0;
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.depositCoins = Collections.emptyList();
                    this.bitField0 &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            @Override
            public Descriptor getDescriptorForType() {
                return TxProto.msgCreatePoolDescriptor;
            }

            @Override
            public MsgCreatePool getDefaultInstanceForType() {
                return MsgCreatePool.getDefaultInstance();
            }

            @Override
            public MsgCreatePool build() {
                MsgCreatePool result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MsgCreatePool buildPartial() {
                MsgCreatePool result = new MsgCreatePool(this);
                result.poolCreatorAddress = this.poolCreatorAddress;
                result.poolTypeId = this.poolTypeId;
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0 & 1) != 0) {
                        this.depositCoins = Collections.unmodifiableList(this.depositCoins);
                        this.bitField0 &= -2;
                    }
                    result.depositCoins = this.depositCoins;
                } else {
                    result.depositCoins = repeatedFieldBuilderV3.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MsgCreatePool) {
                    return mergeFromPool((MsgCreatePool) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFromPool(MsgCreatePool other) {
                if (other == MsgCreatePool.getDefaultInstance()) {
                    return this;
                }
                if (!other.getPoolCreatorAddress().isEmpty()) {
                    this.poolCreatorAddress = other.poolCreatorAddress;
                    onChanged();
                }
                if (other.getPoolTypeId() != 0) {
                    setPoolTypeId(other.getPoolTypeId());
                }
                if (this.depositCoinsBuilder_ == null) {
                    if (!other.depositCoins.isEmpty()) {
                        if (this.depositCoins.isEmpty()) {
                            this.depositCoins = other.depositCoins;
                            this.bitField0 &= -2;
                        } else {
                            ensureDepositCoinsIsMutable();
                            this.depositCoins.addAll(other.depositCoins);
                        }
                        onChanged();
                    }
                } else if (!other.depositCoins.isEmpty()) {
                    if (this.depositCoinsBuilder_.isEmpty()) {
                        this.depositCoinsBuilder_.dispose();
                        this.depositCoinsBuilder_ = null;
                        this.depositCoins = other.depositCoins;
                        this.bitField0 &= -2;
                        this.depositCoinsBuilder_ = MsgCreatePool.alwaysUseFieldBuilders ? getDepositCoinsFieldBuilder() : null;
                    } else {
                        this.depositCoinsBuilder_.addAllMessages(other.depositCoins);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MsgCreatePool parsedMessage = null;
                MsgCreatePool result;
                try {
                    try {
                        result = (MsgCreatePool) MsgCreatePool.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (MsgCreatePool) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFromPool(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFromPool(result);
                }
                return this;
            }

            @Override
            public String getPoolCreatorAddress() {
                Object ref = this.poolCreatorAddress;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.poolCreatorAddress = s;
                return s;
            }

            @Override
            public ByteString getPoolCreatorAddressBytes() {
                Object ref = this.poolCreatorAddress;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.poolCreatorAddress = b;
                return b;
            }

            public Builder setPoolCreatorAddress(String value) {
                if (value != null) {
                    this.poolCreatorAddress = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPoolCreatorAddress() {
                this.poolCreatorAddress = MsgCreatePool.getDefaultInstance().getPoolCreatorAddress();
                onChanged();
                return this;
            }

            public Builder setPoolCreatorAddressBytes(ByteString value) {
                if (value != null) {
                    MsgCreatePool.checkByteStringIsUtf8(value);
                    this.poolCreatorAddress = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getPoolTypeId() {
                return this.poolTypeId;
            }

            public Builder setPoolTypeId(int value) {
                this.poolTypeId = value;
                onChanged();
                return this;
            }

            public Builder clearPoolTypeId() {
                this.poolTypeId = 0;
                onChanged();
                return this;
            }

            private void ensureDepositCoinsIsMutable() {
                if ((this.bitField0 & 1) == 0) {
                    this.depositCoins = new ArrayList(this.depositCoins);
                    this.bitField0 |= 1;
                }
            }

            @Override
            public List<Coin> getDepositCoinsList() {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.depositCoins);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getDepositCoinsCount() {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.depositCoins.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public Coin getDepositCoins(int index) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.depositCoins.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setDepositCoins(int index, Coin value) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDepositCoinsIsMutable();
                        this.depositCoins.set(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                repeatedFieldBuilderV3.setMessage(index, value);
                return this;
            }

            public Builder setDepositCoins(int index, Coin.Builder builderForValue) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDepositCoinsIsMutable();
                    this.depositCoins.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addDepositCoins(Coin value) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDepositCoinsIsMutable();
                        this.depositCoins.add(value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                repeatedFieldBuilderV3.addMessage(value);
                return this;
            }

            public Builder addDepositCoins(int index, Coin value) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDepositCoinsIsMutable();
                        this.depositCoins.add(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                repeatedFieldBuilderV3.addMessage(index, value);
                return this;
            }

            public Builder addDepositCoins(Coin.Builder builderForValue) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDepositCoinsIsMutable();
                    this.depositCoins.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addDepositCoins(int index, Coin.Builder builderForValue) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDepositCoinsIsMutable();
                    this.depositCoins.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllDepositCoins(Iterable<? extends Coin> values) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDepositCoinsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.depositCoins);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearDepositCoins() {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.depositCoins = Collections.emptyList();
                    this.bitField0 &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeDepositCoins(int index) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDepositCoinsIsMutable();
                    this.depositCoins.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public Coin.Builder getDepositCoinsBuilder(int index) {
                return getDepositCoinsFieldBuilder().getBuilder(index);
            }

            @Override
            public CoinOrBuilder getDepositCoinsOrBuilder(int index) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.depositCoins.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends CoinOrBuilder> getDepositCoinsOrBuilderList() {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.depositCoins);
            }

            public Coin.Builder addDepositCoinsBuilder() {
                return getDepositCoinsFieldBuilder().addBuilder(Coin.getDefaultInstance());
            }

            public Coin.Builder addDepositCoinsBuilder(int index) {
                return getDepositCoinsFieldBuilder().addBuilder(index, Coin.getDefaultInstance());
            }

            public List<Coin.Builder> getDepositCoinsBuilderList() {
                return getDepositCoinsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> getDepositCoinsFieldBuilder() {
                if (this.depositCoinsBuilder_ == null) {
                    this.depositCoinsBuilder_ = new RepeatedFieldBuilderV3<>(this.depositCoins, (this.bitField0 & 1) != 0, getParentForChildren(), isClean());
                    this.depositCoins = null;
                }
                return this.depositCoinsBuilder_;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n%tendermint/liquidity/v1beta1/tx.proto\u0012\u001ctendermint.liquidity.v1beta1\u001a\u0014gogoproto/gogo.proto\u001a\u001ecosmos/base/v1beta1/coin.proto\"\u0083\u0002\n\rMsgCreatePool\u0012=\n\u0014pool_creator_address\u0018\u0001 \u0001(\tB\u001f\u00f2\u00de\u001f\u001byaml:\"pool_creator_address\"\u0012-\n\fpool_type_id\u0018\u0002 \u0001(\rB\u0017\u00f2\u00de\u001f\u0013yaml:\"pool_type_id\"\u0012z\n\rdeposit_coins\u0018\u0004 \u0003(\u000b2\u0019.cosmos.base.v1beta1.CoinBH\u00c8\u00de\u001f\0\u00f2\u00de\u001f\u0014yaml:\"deposit_coins\"\u00aa\u00df\u001f(github.com/cosmos/cosmos-sdk/types.Coins:\b\u00e8\u00a0\u001f\0\u0088\u00a0\u001f\0\"\u0017\n\u0015MsgCreatePoolResponse\"\u0086\u0002\n\u0015MsgDepositWithinBatch\u00127\n\u0011depositor_address\u0018\u0001 \u0001(\tB\u001c\u00f2\u00de\u001f\u0018yaml:\"depositor_address\"\u0012.\n\u0007pool_id\u0018\u0002 \u0001(\u0004B\u001d\u00f2\u00de\u001f\u000eyaml:\"pool_id\"\u00ea\u00de\u001f\u0007pool_id\u0012z\n\rdeposit_coins\u0018\u0003 \u0003(\u000b2\u0019.cosmos.base.v1beta1.CoinBH\u00c8\u00de\u001f\0\u00f2\u00de\u001f\u0014yaml:\"deposit_coins\"\u00aa\u00df\u001f(github.com/cosmos/cosmos-sdk/types.Coins:\b\u00e8\u00a0\u001f\0\u0088\u00a0\u001f\0\"\u001f\n\u001dMsgDepositWithinBatchResponse\"\u00d5\u0001\n\u0016MsgWithdrawWithinBatch\u00129\n\u0012withdrawer_address\u0018\u0001 \u0001(\tB\u001d\u00f2\u00de\u001f\u0019yaml:\"withdrawer_address\"\u0012.\n\u0007pool_id\u0018\u0002 \u0001(\u0004B\u001d\u00f2\u00de\u001f\u000eyaml:\"pool_id\"\u00ea\u00de\u001f\u0007pool_id\u0012F\n\tpool_coin\u0018\u0003 \u0001(\u000b2\u0019.cosmos.base.v1beta1.CoinB\u0018\u00c8\u00de\u001f\0\u00f2\u00de\u001f\u0010yaml:\"pool_coin\":\b\u00e8\u00a0\u001f\0\u0088\u00a0\u001f\0\" \n\u001eMsgWithdrawWithinBatchResponse\"\u00f0\u0003\n\u0012MsgSwapWithinBatch\u0012A\n\u0016swap_requester_address\u0018\u0001 \u0001(\tB!\u00f2\u00de\u001f\u001dyaml:\"swap_requester_address\"\u0012.\n\u0007pool_id\u0018\u0002 \u0001(\u0004B\u001d\u00f2\u00de\u001f\u000eyaml:\"pool_id\"\u00ea\u00de\u001f\u0007pool_id\u0012-\n\fswap_type_id\u0018\u0003 \u0001(\rB\u0017\u00f2\u00de\u001f\u0013yaml:\"swap_type_id\"\u0012H\n\noffer_coin\u0018\u0004 \u0001(\u000b2\u0019.cosmos.base.v1beta1.CoinB\u0019\u00c8\u00de\u001f\0\u00f2\u00de\u001f\u0011yaml:\"offer_coin\"\u00127\n\u0011demand_coin_denom\u0018\u0005 \u0001(\tB\u001c\u00f2\u00de\u001f\u0018yaml:\"demand_coin_denom\"\u0012P\n\u000eoffer_coin_fee\u0018\u0006 \u0001(\u000b2\u0019.cosmos.base.v1beta1.CoinB\u001d\u00c8\u00de\u001f\0\u00f2\u00de\u001f\u0015yaml:\"offer_coin_fee\"\u0012Y\n\u000border_price\u0018\u0007 \u0001(\tBD\u00f2\u00de\u001f\u0012yaml:\"order_price\"\u00da\u00de\u001f&github.com/cosmos/cosmos-sdk/types.Dec\u00c8\u00de\u001f\0:\b\u00e8\u00a0\u001f\0\u0088\u00a0\u001f\0\"\u001c\n\u001aMsgSwapWithinBatchResponse2\u00fe\u0003\n\u0003Msg\u0012n\n\nCreatePool\u0012+.tendermint.liquidity.v1beta1.MsgCreatePool\u001a3.tendermint.liquidity.v1beta1.MsgCreatePoolResponse\u0012\u0086\u0001\n\u0012DepositWithinBatch\u00123.tendermint.liquidity.v1beta1.MsgDepositWithinBatch\u001a;.tendermint.liquidity.v1beta1.MsgDepositWithinBatchResponse\u0012\u0089\u0001\n\u0013WithdrawWithinBatch\u00124.tendermint.liquidity.v1beta1.MsgWithdrawWithinBatch\u001a<.tendermint.liquidity.v1beta1.MsgWithdrawWithinBatchResponse\u0012r\n\u0004Swap\u00120.tendermint.liquidity.v1beta1.MsgSwapWithinBatch\u001a8.tendermint.liquidity.v1beta1.MsgSwapWithinBatchResponseB5Z3github.com/gravity-devs/liquidity/x/liquidity/typesb\u0006proto3"}, new FileDescriptor[]{GoGoProtos.getDescriptor(), CoinProto.getDescriptor()});
        msgCreatePoolDescriptor = (Descriptor) getDescriptor().getMessageTypes().get(0);
        msgCreatePoolFieldAccessorTable = new FieldAccessorTable(msgCreatePoolDescriptor, new String[]{"PoolCreatorAddress", "PoolTypeId", "DepositCoins"});
        msgCreatePoolResponseDescriptor = (Descriptor) getDescriptor().getMessageTypes().get(1);
        msgCreatePoolResponseFieldAccessorTable = new FieldAccessorTable(msgCreatePoolResponseDescriptor, new String[0]);
        msgDepositWithinBatchDescriptor = (Descriptor) getDescriptor().getMessageTypes().get(2);
        msgDepositWithinBatchFieldAccessorTable = new FieldAccessorTable(msgDepositWithinBatchDescriptor, new String[]{"DepositorAddress", "PoolId", "DepositCoins"});
        msgDepositWithinBatchResponseDescriptor = (Descriptor) getDescriptor().getMessageTypes().get(3);
        msgDepositWithinBatchResponseFieldAccessorTable = new FieldAccessorTable(msgDepositWithinBatchResponseDescriptor, new String[0]);
        msgWithdrawWithinBatchDescriptor = (Descriptor) getDescriptor().getMessageTypes().get(4);
        msgWithdrawWithinBatchFieldAccessorTable = new FieldAccessorTable(msgWithdrawWithinBatchDescriptor, new String[]{"WithdrawerAddress", "PoolId", "PoolCoin"});
        msgWithdrawWithinBatchResponseDescriptor = (Descriptor) getDescriptor().getMessageTypes().get(5);
        msgWithdrawWithinBatchResponseFieldAccessorTable = new FieldAccessorTable(msgWithdrawWithinBatchResponseDescriptor, new String[0]);
        msgSwapWithinBatchDescriptor = (Descriptor) getDescriptor().getMessageTypes().get(6);
        msgSwapWithinBatchFieldAccessorTable = new FieldAccessorTable(msgSwapWithinBatchDescriptor, new String[]{"SwapRequesterAddress", "PoolId", "SwapTypeId", "OfferCoin", "DemandCoinDenom", "OfferCoinFee", "OrderPrice"});
        msgSwapWithinBatchResponseDescriptor = (Descriptor) getDescriptor().getMessageTypes().get(7);
        msgSwapWithinBatchResponseFieldAccessorTable = new FieldAccessorTable(msgSwapWithinBatchResponseDescriptor, new String[0]);
        // Re-resolve the gogoproto options used in the descriptor
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos.nullable);
        registry.add(GoGoProtos.moretags);
        registry.add(GoGoProtos.castrepeated);
        registry.add(GoGoProtos.goprotoGetters);
        registry.add(GoGoProtos.jsontag);
        registry.add(GoGoProtos.customtype);
        registry.add(GoGoProtos.equal);
        FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        GoGoProtos.getDescriptor();
        CoinProto.getDescriptor();
    }

    private TxProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface MsgCreatePoolResponseOrBuilder extends MessageOrBuilder {
    }

    public static final class MsgCreatePoolResponse extends GeneratedMessageV3 implements MsgCreatePoolResponseOrBuilder {
        private static final long serialVersionUID = 0;
        private static final MsgCreatePoolResponse DEFAULT_INSTANCE = new MsgCreatePoolResponse();
        private static final Parser<MsgCreatePoolResponse> PARSER = new AbstractParser<MsgCreatePoolResponse>() {
            @Override
            public MsgCreatePoolResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MsgCreatePoolResponse(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;

        private MsgCreatePoolResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MsgCreatePoolResponse() {
            this.memoizedIsInitialized = -1;
        }

        public static MsgCreatePoolResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptor getDescriptor() {
            return msgCreatePoolResponseDescriptor;
        }

        public static MsgCreatePoolResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgCreatePoolResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgCreatePoolResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgCreatePoolResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgCreatePoolResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgCreatePoolResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgCreatePoolResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgCreatePoolResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgCreatePoolResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgCreatePoolResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgCreatePoolResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MsgCreatePoolResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<MsgCreatePoolResponse> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MsgCreatePoolResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return msgCreatePoolResponseFieldAccessorTable.ensureFieldAccessorsInitialized(MsgCreatePoolResponse.class, Builder.class);
        }

        @Override
        public Parser<MsgCreatePoolResponse> getParserForType() {
            return PARSER;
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
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new MsgCreatePoolResponse();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MsgCreatePoolResponse)) {
                return super.equals(obj);
            }
            MsgCreatePoolResponse other = (MsgCreatePoolResponse) obj;
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((779 + getDescriptor().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFromResponse(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MsgCreatePoolResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromResponse(prototype);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public MsgCreatePoolResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MsgCreatePoolResponseOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptor getDescriptor() {
                return TxProto.msgCreatePoolResponseDescriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = MsgCreatePoolResponse.alwaysUseFieldBuilders;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TxProto.msgCreatePoolResponseFieldAccessorTable.ensureFieldAccessorsInitialized(MsgCreatePoolResponse.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptor getDescriptorForType() {
                return TxProto.msgCreatePoolResponseDescriptor;
            }

            @Override
            public MsgCreatePoolResponse getDefaultInstanceForType() {
                return MsgCreatePoolResponse.getDefaultInstance();
            }

            @Override
            public MsgCreatePoolResponse build() {
                MsgCreatePoolResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MsgCreatePoolResponse buildPartial() {
                MsgCreatePoolResponse result = new MsgCreatePoolResponse(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MsgCreatePoolResponse) {
                    return mergeFromResponse((MsgCreatePoolResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFromResponse(MsgCreatePoolResponse other) {
                if (other == MsgCreatePoolResponse.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MsgCreatePoolResponse parsedMessage = null;
                MsgCreatePoolResponse result;
                try {
                    try {
                        result = (MsgCreatePoolResponse) MsgCreatePoolResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (MsgCreatePoolResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFromResponse(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFromResponse(result);
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface MsgDepositWithinBatchOrBuilder extends MessageOrBuilder {
        Coin getDepositCoins(int i);

        int getDepositCoinsCount();

        List<Coin> getDepositCoinsList();

        CoinOrBuilder getDepositCoinsOrBuilder(int i);

        List<? extends CoinOrBuilder> getDepositCoinsOrBuilderList();

        String getDepositorAddress();

        ByteString getDepositorAddressBytes();

        long getPoolId();
    }

    public static final class MsgDepositWithinBatch extends GeneratedMessageV3 implements MsgDepositWithinBatchOrBuilder {
        public static final int DEPOSITOR_ADDRESS_FIELD_NUMBER = 1;
        public static final int DEPOSIT_COINS_FIELD_NUMBER = 3;
        public static final int POOL_ID_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final MsgDepositWithinBatch DEFAULT_INSTANCE = new MsgDepositWithinBatch();
        private static final Parser<MsgDepositWithinBatch> PARSER = new AbstractParser<MsgDepositWithinBatch>() {
            @Override
            public MsgDepositWithinBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MsgDepositWithinBatch(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private List<Coin> depositCoins;
        private volatile Object depositorAddress;
        private long poolId;

        private MsgDepositWithinBatch(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MsgDepositWithinBatch() {
            this.memoizedIsInitialized = -1;
            this.depositorAddress = "";
            this.depositCoins = Collections.emptyList();
        }

        public static MsgDepositWithinBatch getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptor getDescriptor() {
            return msgDepositWithinBatchDescriptor;
        }

        public static MsgDepositWithinBatch parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgDepositWithinBatch parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgDepositWithinBatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgDepositWithinBatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgDepositWithinBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgDepositWithinBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgDepositWithinBatch parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgDepositWithinBatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgDepositWithinBatch parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgDepositWithinBatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgDepositWithinBatch parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MsgDepositWithinBatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<MsgDepositWithinBatch> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MsgDepositWithinBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.depositorAddress = input.readStringRequireUtf8();
                            } else if (tag == 16) {
                                this.poolId = input.readUInt64();
                            } else if (tag == 26) {
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.depositCoins = new ArrayList();
                                    mutable_bitField0_ |= 1;
                                }
                                this.depositCoins.add(input.readMessage(Coin.parser(), extensionRegistry));
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        if ((mutable_bitField0_ & 1) != 0) {
                            this.depositCoins = Collections.unmodifiableList(this.depositCoins);
                        }
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                if ((mutable_bitField0_ & 1) != 0) {
                    this.depositCoins = Collections.unmodifiableList(this.depositCoins);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return msgDepositWithinBatchFieldAccessorTable.ensureFieldAccessorsInitialized(MsgDepositWithinBatch.class, Builder.class);
        }

        @Override
        public Parser<MsgDepositWithinBatch> getParserForType() {
            return PARSER;
        }

        @Override
        public String getDepositorAddress() {
            Object ref = this.depositorAddress;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.depositorAddress = s;
            return s;
        }

        @Override
        public ByteString getDepositorAddressBytes() {
            Object ref = this.depositorAddress;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.depositorAddress = b;
            return b;
        }

        @Override
        public long getPoolId() {
            return this.poolId;
        }

        @Override
        public List<Coin> getDepositCoinsList() {
            return this.depositCoins;
        }

        @Override
        public List<? extends CoinOrBuilder> getDepositCoinsOrBuilderList() {
            return this.depositCoins;
        }

        @Override
        public int getDepositCoinsCount() {
            return this.depositCoins.size();
        }

        @Override
        public Coin getDepositCoins(int index) {
            return this.depositCoins.get(index);
        }

        @Override
        public CoinOrBuilder getDepositCoinsOrBuilder(int index) {
            return this.depositCoins.get(index);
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
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new MsgDepositWithinBatch();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getDepositorAddressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.depositorAddress);
            }
            long j = this.poolId;
            if (j != 0) {
                output.writeUInt64(2, j);
            }
            for (int i = 0; i < this.depositCoins.size(); i++) {
                output.writeMessage(3, this.depositCoins.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getDepositorAddressBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.depositorAddress);
            }
            long j = this.poolId;
            if (j != 0) {
                size2 += CodedOutputStream.computeUInt64Size(2, j);
            }
            for (int i = 0; i < this.depositCoins.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(3, this.depositCoins.get(i));
            }
            this.memoizedSize = this.unknownFields.getSerializedSize() + size2;
            return this.memoizedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MsgDepositWithinBatch)) {
                return super.equals(obj);
            }
            MsgDepositWithinBatch other = (MsgDepositWithinBatch) obj;
            return getDepositorAddress().equals(other.getDepositorAddress())
                    && getPoolId() == other.getPoolId()
                    && getDepositCoinsList().equals(other.getDepositCoinsList())
                    && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getDepositorAddress().hashCode()) * 37) + 2) * 53) + Internal.hashLong(getPoolId());
            if (getDepositCoinsCount() > 0) {
                hash = (((hash * 37) + 3) * 53) + getDepositCoinsList().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFromDeposit(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MsgDepositWithinBatch prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromDeposit(prototype);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public MsgDepositWithinBatch getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MsgDepositWithinBatchOrBuilder {
            private int bitField0;
            private RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> depositCoinsBuilder_;
            private List<Coin> depositCoins = Collections.emptyList();
            private Object depositorAddress = "";
            private long poolId;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptor getDescriptor() {
                return TxProto.msgDepositWithinBatchDescriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (MsgDepositWithinBatch.alwaysUseFieldBuilders) {
                    getDepositCoinsFieldBuilder();
                }
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TxProto.msgDepositWithinBatchFieldAccessorTable.ensureFieldAccessorsInitialized(MsgDepositWithinBatch.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.depositorAddress = "";
                this.poolId = 0;
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.depositCoins = Collections.emptyList();
                    this.bitField0 &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            @Override
            public Descriptor getDescriptorForType() {
                return TxProto.msgDepositWithinBatchDescriptor;
            }

            @Override
            public MsgDepositWithinBatch getDefaultInstanceForType() {
                return MsgDepositWithinBatch.getDefaultInstance();
            }

            @Override
            public MsgDepositWithinBatch build() {
                MsgDepositWithinBatch result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MsgDepositWithinBatch buildPartial() {
                MsgDepositWithinBatch result = new MsgDepositWithinBatch(this);
                result.depositorAddress = this.depositorAddress;
                result.poolId = this.poolId;
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0 & 1) != 0) {
                        this.depositCoins = Collections.unmodifiableList(this.depositCoins);
                        this.bitField0 &= -2;
                    }
                    result.depositCoins = this.depositCoins;
                } else {
                    result.depositCoins = repeatedFieldBuilderV3.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MsgDepositWithinBatch) {
                    return mergeFromDeposit((MsgDepositWithinBatch) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFromDeposit(MsgDepositWithinBatch other) {
                if (other == MsgDepositWithinBatch.getDefaultInstance()) {
                    return this;
                }
                if (!other.getDepositorAddress().isEmpty()) {
                    this.depositorAddress = other.depositorAddress;
                    onChanged();
                }
                if (other.getPoolId() != 0) {
                    setPoolId(other.getPoolId());
                }
                if (this.depositCoinsBuilder_ == null) {
                    if (!other.depositCoins.isEmpty()) {
                        if (this.depositCoins.isEmpty()) {
                            this.depositCoins = other.depositCoins;
                            this.bitField0 &= -2;
                        } else {
                            ensureDepositCoinsIsMutable();
                            this.depositCoins.addAll(other.depositCoins);
                        }
                        onChanged();
                    }
                } else if (!other.depositCoins.isEmpty()) {
                    if (this.depositCoinsBuilder_.isEmpty()) {
                        this.depositCoinsBuilder_.dispose();
                        this.depositCoinsBuilder_ = null;
                        this.depositCoins = other.depositCoins;
                        this.bitField0 &= -2;
                        this.depositCoinsBuilder_ = MsgDepositWithinBatch.alwaysUseFieldBuilders ? getDepositCoinsFieldBuilder() : null;
                    } else {
                        this.depositCoinsBuilder_.addAllMessages(other.depositCoins);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MsgDepositWithinBatch parsedMessage = null;
                MsgDepositWithinBatch result;
                try {
                    try {
                        result = (MsgDepositWithinBatch) MsgDepositWithinBatch.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (MsgDepositWithinBatch) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFromDeposit(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFromDeposit(result);
                }
                return this;
            }

            @Override
            public String getDepositorAddress() {
                Object ref = this.depositorAddress;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.depositorAddress = s;
                return s;
            }

            @Override
            public ByteString getDepositorAddressBytes() {
                Object ref = this.depositorAddress;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.depositorAddress = b;
                return b;
            }

            public Builder setDepositorAddress(String value) {
                if (value != null) {
                    this.depositorAddress = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearDepositorAddress() {
                this.depositorAddress = MsgDepositWithinBatch.getDefaultInstance().getDepositorAddress();
                onChanged();
                return this;
            }

            public Builder setDepositorAddressBytes(ByteString value) {
                if (value != null) {
                    MsgDepositWithinBatch.checkByteStringIsUtf8(value);
                    this.depositorAddress = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public long getPoolId() {
                return this.poolId;
            }

            public Builder setPoolId(long value) {
                this.poolId = value;
                onChanged();
                return this;
            }

            public Builder clearPoolId() {
                this.poolId = 0;
                onChanged();
                return this;
            }

            private void ensureDepositCoinsIsMutable() {
                if ((this.bitField0 & 1) == 0) {
                    this.depositCoins = new ArrayList(this.depositCoins);
                    this.bitField0 |= 1;
                }
            }

            @Override
            public List<Coin> getDepositCoinsList() {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.depositCoins);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getDepositCoinsCount() {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.depositCoins.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public Coin getDepositCoins(int index) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.depositCoins.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setDepositCoins(int index, Coin value) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDepositCoinsIsMutable();
                        this.depositCoins.set(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                repeatedFieldBuilderV3.setMessage(index, value);
                return this;
            }

            public Builder setDepositCoins(int index, Coin.Builder builderForValue) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDepositCoinsIsMutable();
                    this.depositCoins.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addDepositCoins(Coin value) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDepositCoinsIsMutable();
                        this.depositCoins.add(value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                repeatedFieldBuilderV3.addMessage(value);
                return this;
            }

            public Builder addDepositCoins(int index, Coin value) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDepositCoinsIsMutable();
                        this.depositCoins.add(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                repeatedFieldBuilderV3.addMessage(index, value);
                return this;
            }

            public Builder addDepositCoins(Coin.Builder builderForValue) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDepositCoinsIsMutable();
                    this.depositCoins.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addDepositCoins(int index, Coin.Builder builderForValue) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDepositCoinsIsMutable();
                    this.depositCoins.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllDepositCoins(Iterable<? extends Coin> values) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDepositCoinsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.depositCoins);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearDepositCoins() {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.depositCoins = Collections.emptyList();
                    this.bitField0 &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeDepositCoins(int index) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDepositCoinsIsMutable();
                    this.depositCoins.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public Coin.Builder getDepositCoinsBuilder(int index) {
                return getDepositCoinsFieldBuilder().getBuilder(index);
            }

            @Override
            public CoinOrBuilder getDepositCoinsOrBuilder(int index) {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.depositCoins.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends CoinOrBuilder> getDepositCoinsOrBuilderList() {
                RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> repeatedFieldBuilderV3 = this.depositCoinsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.depositCoins);
            }

            public Coin.Builder addDepositCoinsBuilder() {
                return getDepositCoinsFieldBuilder().addBuilder(Coin.getDefaultInstance());
            }

            public Coin.Builder addDepositCoinsBuilder(int index) {
                return getDepositCoinsFieldBuilder().addBuilder(index, Coin.getDefaultInstance());
            }

            public List<Coin.Builder> getDepositCoinsBuilderList() {
                return getDepositCoinsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> getDepositCoinsFieldBuilder() {
                if (this.depositCoinsBuilder_ == null) {
                    this.depositCoinsBuilder_ = new RepeatedFieldBuilderV3<>(this.depositCoins, (this.bitField0 & 1) != 0, getParentForChildren(), isClean());
                    this.depositCoins = null;
                }
                return this.depositCoinsBuilder_;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface MsgDepositWithinBatchResponseOrBuilder extends MessageOrBuilder {
    }

    public static final class MsgDepositWithinBatchResponse extends GeneratedMessageV3 implements MsgDepositWithinBatchResponseOrBuilder {
        private static final long serialVersionUID = 0;
        private static final MsgDepositWithinBatchResponse DEFAULT_INSTANCE = new MsgDepositWithinBatchResponse();
        private static final Parser<MsgDepositWithinBatchResponse> PARSER = new AbstractParser<MsgDepositWithinBatchResponse>() {
            @Override
            public MsgDepositWithinBatchResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MsgDepositWithinBatchResponse(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;

        private MsgDepositWithinBatchResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MsgDepositWithinBatchResponse() {
            this.memoizedIsInitialized = -1;
        }

        public static MsgDepositWithinBatchResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptor getDescriptor() {
            return msgDepositWithinBatchResponseDescriptor;
        }

        public static MsgDepositWithinBatchResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgDepositWithinBatchResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgDepositWithinBatchResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgDepositWithinBatchResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgDepositWithinBatchResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgDepositWithinBatchResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgDepositWithinBatchResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgDepositWithinBatchResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgDepositWithinBatchResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgDepositWithinBatchResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgDepositWithinBatchResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MsgDepositWithinBatchResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<MsgDepositWithinBatchResponse> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MsgDepositWithinBatchResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return msgDepositWithinBatchResponseFieldAccessorTable.ensureFieldAccessorsInitialized(MsgDepositWithinBatchResponse.class, Builder.class);
        }

        @Override
        public Parser<MsgDepositWithinBatchResponse> getParserForType() {
            return PARSER;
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
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new MsgDepositWithinBatchResponse();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MsgDepositWithinBatchResponse)) {
                return super.equals(obj);
            }
            MsgDepositWithinBatchResponse other = (MsgDepositWithinBatchResponse) obj;
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((779 + getDescriptor().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFromResponse(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MsgDepositWithinBatchResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromResponse(prototype);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public MsgDepositWithinBatchResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MsgDepositWithinBatchResponseOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptor getDescriptor() {
                return TxProto.msgDepositWithinBatchResponseDescriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = MsgDepositWithinBatchResponse.alwaysUseFieldBuilders;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TxProto.msgDepositWithinBatchResponseFieldAccessorTable.ensureFieldAccessorsInitialized(MsgDepositWithinBatchResponse.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptor getDescriptorForType() {
                return TxProto.msgDepositWithinBatchResponseDescriptor;
            }

            @Override
            public MsgDepositWithinBatchResponse getDefaultInstanceForType() {
                return MsgDepositWithinBatchResponse.getDefaultInstance();
            }

            @Override
            public MsgDepositWithinBatchResponse build() {
                MsgDepositWithinBatchResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MsgDepositWithinBatchResponse buildPartial() {
                MsgDepositWithinBatchResponse result = new MsgDepositWithinBatchResponse(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MsgDepositWithinBatchResponse) {
                    return mergeFromResponse((MsgDepositWithinBatchResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFromResponse(MsgDepositWithinBatchResponse other) {
                if (other == MsgDepositWithinBatchResponse.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MsgDepositWithinBatchResponse parsedMessage = null;
                MsgDepositWithinBatchResponse result;
                try {
                    try {
                        result = (MsgDepositWithinBatchResponse) MsgDepositWithinBatchResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (MsgDepositWithinBatchResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFromResponse(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFromResponse(result);
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface MsgWithdrawWithinBatchOrBuilder extends MessageOrBuilder {
        Coin getPoolCoin();

        CoinOrBuilder getPoolCoinOrBuilder();

        long getPoolId();

        String getWithdrawerAddress();

        ByteString getWithdrawerAddressBytes();

        boolean hasPoolCoin();
    }

    public static final class MsgWithdrawWithinBatch extends GeneratedMessageV3 implements MsgWithdrawWithinBatchOrBuilder {
        public static final int POOL_COIN_FIELD_NUMBER = 3;
        public static final int POOL_ID_FIELD_NUMBER = 2;
        public static final int WITHDRAWER_ADDRESS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final MsgWithdrawWithinBatch DEFAULT_INSTANCE = new MsgWithdrawWithinBatch();
        private static final Parser<MsgWithdrawWithinBatch> PARSER = new AbstractParser<MsgWithdrawWithinBatch>() {
            @Override
            public MsgWithdrawWithinBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MsgWithdrawWithinBatch(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private Coin poolCoin_;
        private long poolId;
        private volatile Object withdrawerAddress;

        private MsgWithdrawWithinBatch(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MsgWithdrawWithinBatch() {
            this.memoizedIsInitialized = -1;
            this.withdrawerAddress = "";
        }

        public static MsgWithdrawWithinBatch getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptor getDescriptor() {
            return msgWithdrawWithinBatchDescriptor;
        }

        public static MsgWithdrawWithinBatch parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgWithdrawWithinBatch parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgWithdrawWithinBatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgWithdrawWithinBatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgWithdrawWithinBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgWithdrawWithinBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgWithdrawWithinBatch parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgWithdrawWithinBatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgWithdrawWithinBatch parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgWithdrawWithinBatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgWithdrawWithinBatch parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MsgWithdrawWithinBatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<MsgWithdrawWithinBatch> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MsgWithdrawWithinBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.withdrawerAddress = input.readStringRequireUtf8();
                            } else if (tag == 16) {
                                this.poolId = input.readUInt64();
                            } else if (tag == 26) {
                                Coin.Builder subBuilder = null;
                                if (this.poolCoin_ != null) {
                                    subBuilder = this.poolCoin_.toBuilder();
                                }
                                this.poolCoin_ = (Coin) input.readMessage(Coin.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeCoin(this.poolCoin_);
                                    this.poolCoin_ = subBuilder.buildPartial();
                                }
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return msgWithdrawWithinBatchFieldAccessorTable.ensureFieldAccessorsInitialized(MsgWithdrawWithinBatch.class, Builder.class);
        }

        @Override
        public Parser<MsgWithdrawWithinBatch> getParserForType() {
            return PARSER;
        }

        @Override
        public String getWithdrawerAddress() {
            Object ref = this.withdrawerAddress;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.withdrawerAddress = s;
            return s;
        }

        @Override
        public ByteString getWithdrawerAddressBytes() {
            Object ref = this.withdrawerAddress;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.withdrawerAddress = b;
            return b;
        }

        @Override
        public long getPoolId() {
            return this.poolId;
        }

        @Override
        public boolean hasPoolCoin() {
            return this.poolCoin_ != null;
        }

        @Override
        public Coin getPoolCoin() {
            Coin coin = this.poolCoin_;
            return coin == null ? Coin.getDefaultInstance() : coin;
        }

        @Override
        public CoinOrBuilder getPoolCoinOrBuilder() {
            return getPoolCoin();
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
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new MsgWithdrawWithinBatch();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getWithdrawerAddressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.withdrawerAddress);
            }
            long j = this.poolId;
            if (j != 0) {
                output.writeUInt64(2, j);
            }
            if (this.poolCoin_ != null) {
                output.writeMessage(3, getPoolCoin());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getWithdrawerAddressBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.withdrawerAddress);
            }
            long j = this.poolId;
            if (j != 0) {
                size2 += CodedOutputStream.computeUInt64Size(2, j);
            }
            if (this.poolCoin_ != null) {
                size2 += CodedOutputStream.computeMessageSize(3, getPoolCoin());
            }
            this.memoizedSize = this.unknownFields.getSerializedSize() + size2;
            return this.memoizedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MsgWithdrawWithinBatch)) {
                return super.equals(obj);
            }
            MsgWithdrawWithinBatch other = (MsgWithdrawWithinBatch) obj;
            if (!getWithdrawerAddress().equals(other.getWithdrawerAddress())) {
                return false;
            }
            if (getPoolId() != other.getPoolId()) {
                return false;
            }
            if (hasPoolCoin() != other.hasPoolCoin()) {
                return false;
            }
            if (hasPoolCoin() && !getPoolCoin().equals(other.getPoolCoin())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getWithdrawerAddress().hashCode()) * 37) + 2) * 53) + Internal.hashLong(getPoolId());
            if (hasPoolCoin()) {
                hash = (((hash * 37) + 3) * 53) + getPoolCoin().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFromWithdraw(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MsgWithdrawWithinBatch prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromWithdraw(prototype);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public MsgWithdrawWithinBatch getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MsgWithdrawWithinBatchOrBuilder {
            private SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> poolCoinBuilder_;
            private Coin poolCoin_;
            private long poolId;
            private Object withdrawerAddress = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptor getDescriptor() {
                return TxProto.msgWithdrawWithinBatchDescriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = MsgWithdrawWithinBatch.alwaysUseFieldBuilders;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TxProto.msgWithdrawWithinBatchFieldAccessorTable.ensureFieldAccessorsInitialized(MsgWithdrawWithinBatch.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.withdrawerAddress = "";
                this.poolId = 0;
                if (this.poolCoinBuilder_ == null) {
                    this.poolCoin_ = null;
                } else {
                    this.poolCoin_ = null;
                    this.poolCoinBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptor getDescriptorForType() {
                return TxProto.msgWithdrawWithinBatchDescriptor;
            }

            @Override
            public MsgWithdrawWithinBatch getDefaultInstanceForType() {
                return MsgWithdrawWithinBatch.getDefaultInstance();
            }

            @Override
            public MsgWithdrawWithinBatch build() {
                MsgWithdrawWithinBatch result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MsgWithdrawWithinBatch buildPartial() {
                MsgWithdrawWithinBatch result = new MsgWithdrawWithinBatch(this);
                result.withdrawerAddress = this.withdrawerAddress;
                result.poolId = this.poolId;
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.poolCoinBuilder_;
                if (singleFieldBuilderV3 == null) {
                    result.poolCoin_ = this.poolCoin_;
                } else {
                    result.poolCoin_ = singleFieldBuilderV3.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MsgWithdrawWithinBatch) {
                    return mergeFromWithdraw((MsgWithdrawWithinBatch) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFromWithdraw(MsgWithdrawWithinBatch other) {
                if (other == MsgWithdrawWithinBatch.getDefaultInstance()) {
                    return this;
                }
                if (!other.getWithdrawerAddress().isEmpty()) {
                    this.withdrawerAddress = other.withdrawerAddress;
                    onChanged();
                }
                if (other.getPoolId() != 0) {
                    setPoolId(other.getPoolId());
                }
                if (other.hasPoolCoin()) {
                    mergePoolCoin(other.getPoolCoin());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MsgWithdrawWithinBatch parsedMessage = null;
                MsgWithdrawWithinBatch result;
                try {
                    try {
                        result = (MsgWithdrawWithinBatch) MsgWithdrawWithinBatch.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (MsgWithdrawWithinBatch) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFromWithdraw(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFromWithdraw(result);
                }
                return this;
            }

            @Override
            public String getWithdrawerAddress() {
                Object ref = this.withdrawerAddress;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.withdrawerAddress = s;
                return s;
            }

            @Override
            public ByteString getWithdrawerAddressBytes() {
                Object ref = this.withdrawerAddress;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.withdrawerAddress = b;
                return b;
            }

            public Builder setWithdrawerAddress(String value) {
                if (value != null) {
                    this.withdrawerAddress = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearWithdrawerAddress() {
                this.withdrawerAddress = MsgWithdrawWithinBatch.getDefaultInstance().getWithdrawerAddress();
                onChanged();
                return this;
            }

            public Builder setWithdrawerAddressBytes(ByteString value) {
                if (value != null) {
                    MsgWithdrawWithinBatch.checkByteStringIsUtf8(value);
                    this.withdrawerAddress = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public long getPoolId() {
                return this.poolId;
            }

            public Builder setPoolId(long value) {
                this.poolId = value;
                onChanged();
                return this;
            }

            public Builder clearPoolId() {
                this.poolId = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasPoolCoin() {
                return (this.poolCoinBuilder_ == null && this.poolCoin_ == null) ? false : true;
            }

            @Override
            public Coin getPoolCoin() {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.poolCoinBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Coin coin = this.poolCoin_;
                    return coin == null ? Coin.getDefaultInstance() : coin;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setPoolCoin(Coin value) {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.poolCoinBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.poolCoin_ = value;
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                singleFieldBuilderV3.setMessage(value);
                return this;
            }

            public Builder setPoolCoin(Coin.Builder builderForValue) {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.poolCoinBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.poolCoin_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergePoolCoin(Coin value) {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.poolCoinBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Coin coin = this.poolCoin_;
                    if (coin != null) {
                        this.poolCoin_ = Coin.newBuilder(coin).mergeCoin(value).buildPartial();
                    } else {
                        this.poolCoin_ = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
            }

            public Builder clearPoolCoin() {
                if (this.poolCoinBuilder_ == null) {
                    this.poolCoin_ = null;
                    onChanged();
                } else {
                    this.poolCoin_ = null;
                    this.poolCoinBuilder_ = null;
                }
                return this;
            }

            public Coin.Builder getPoolCoinBuilder() {
                onChanged();
                return getPoolCoinFieldBuilder().getBuilder();
            }

            @Override
            public CoinOrBuilder getPoolCoinOrBuilder() {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.poolCoinBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Coin coin = this.poolCoin_;
                return coin == null ? Coin.getDefaultInstance() : coin;
            }

            private SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> getPoolCoinFieldBuilder() {
                if (this.poolCoinBuilder_ == null) {
                    this.poolCoinBuilder_ = new SingleFieldBuilderV3<>(getPoolCoin(), getParentForChildren(), isClean());
                    this.poolCoin_ = null;
                }
                return this.poolCoinBuilder_;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface MsgWithdrawWithinBatchResponseOrBuilder extends MessageOrBuilder {
    }

    public static final class MsgWithdrawWithinBatchResponse extends GeneratedMessageV3 implements MsgWithdrawWithinBatchResponseOrBuilder {
        private static final long serialVersionUID = 0;
        private static final MsgWithdrawWithinBatchResponse DEFAULT_INSTANCE = new MsgWithdrawWithinBatchResponse();
        private static final Parser<MsgWithdrawWithinBatchResponse> PARSER = new AbstractParser<MsgWithdrawWithinBatchResponse>() {
            @Override
            public MsgWithdrawWithinBatchResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MsgWithdrawWithinBatchResponse(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;

        private MsgWithdrawWithinBatchResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MsgWithdrawWithinBatchResponse() {
            this.memoizedIsInitialized = -1;
        }

        public static MsgWithdrawWithinBatchResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptor getDescriptor() {
            return msgWithdrawWithinBatchResponseDescriptor;
        }

        public static MsgWithdrawWithinBatchResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgWithdrawWithinBatchResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgWithdrawWithinBatchResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgWithdrawWithinBatchResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgWithdrawWithinBatchResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgWithdrawWithinBatchResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgWithdrawWithinBatchResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgWithdrawWithinBatchResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgWithdrawWithinBatchResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgWithdrawWithinBatchResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgWithdrawWithinBatchResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MsgWithdrawWithinBatchResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<MsgWithdrawWithinBatchResponse> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MsgWithdrawWithinBatchResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return msgWithdrawWithinBatchResponseFieldAccessorTable.ensureFieldAccessorsInitialized(MsgWithdrawWithinBatchResponse.class, Builder.class);
        }

        @Override
        public Parser<MsgWithdrawWithinBatchResponse> getParserForType() {
            return PARSER;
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
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new MsgWithdrawWithinBatchResponse();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MsgWithdrawWithinBatchResponse)) {
                return super.equals(obj);
            }
            MsgWithdrawWithinBatchResponse other = (MsgWithdrawWithinBatchResponse) obj;
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((779 + getDescriptor().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFromResponse(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MsgWithdrawWithinBatchResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromResponse(prototype);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public MsgWithdrawWithinBatchResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MsgWithdrawWithinBatchResponseOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptor getDescriptor() {
                return TxProto.msgWithdrawWithinBatchResponseDescriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = MsgWithdrawWithinBatchResponse.alwaysUseFieldBuilders;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TxProto.msgWithdrawWithinBatchResponseFieldAccessorTable.ensureFieldAccessorsInitialized(MsgWithdrawWithinBatchResponse.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptor getDescriptorForType() {
                return TxProto.msgWithdrawWithinBatchResponseDescriptor;
            }

            @Override
            public MsgWithdrawWithinBatchResponse getDefaultInstanceForType() {
                return MsgWithdrawWithinBatchResponse.getDefaultInstance();
            }

            @Override
            public MsgWithdrawWithinBatchResponse build() {
                MsgWithdrawWithinBatchResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MsgWithdrawWithinBatchResponse buildPartial() {
                MsgWithdrawWithinBatchResponse result = new MsgWithdrawWithinBatchResponse(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MsgWithdrawWithinBatchResponse) {
                    return mergeFromResponse((MsgWithdrawWithinBatchResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFromResponse(MsgWithdrawWithinBatchResponse other) {
                if (other == MsgWithdrawWithinBatchResponse.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MsgWithdrawWithinBatchResponse parsedMessage = null;
                MsgWithdrawWithinBatchResponse result;
                try {
                    try {
                        result = (MsgWithdrawWithinBatchResponse) MsgWithdrawWithinBatchResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (MsgWithdrawWithinBatchResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFromResponse(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFromResponse(result);
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface MsgSwapWithinBatchOrBuilder extends MessageOrBuilder {
        Coin getOfferCoin();

        Coin getOfferCoinFee();

        CoinOrBuilder getOfferCoinFeeOrBuilder();

        CoinOrBuilder getOfferCoinOrBuilder();

        String getDemandCoinDenom();

        ByteString getDemandCoinDenomBytes();

        long getPoolId();

        int getSwapTypeId();

        String getSwapRequesterAddress();

        ByteString getSwapRequesterAddressBytes();

        String getOrderPrice();

        ByteString getOrderPriceBytes();

        boolean hasOfferCoin();

        boolean hasOfferCoinFee();
    }

    public static final class MsgSwapWithinBatch extends GeneratedMessageV3 implements MsgSwapWithinBatchOrBuilder {
        public static final int DEMAND_COIN_DENOM_FIELD_NUMBER = 5;
        public static final int OFFER_COIN_FEE_FIELD_NUMBER = 6;
        public static final int OFFER_COIN_FIELD_NUMBER = 4;
        public static final int ORDER_PRICE_FIELD_NUMBER = 7;
        public static final int POOL_ID_FIELD_NUMBER = 2;
        public static final int SWAP_REQUESTER_ADDRESS_FIELD_NUMBER = 1;
        public static final int SWAP_TYPE_ID_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private static final MsgSwapWithinBatch DEFAULT_INSTANCE = new MsgSwapWithinBatch();
        private static final Parser<MsgSwapWithinBatch> PARSER = new AbstractParser<MsgSwapWithinBatch>() {
            @Override
            public MsgSwapWithinBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MsgSwapWithinBatch(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private volatile Object demandCoinDenom;
        private Coin offerCoinFee_;
        private Coin offerCoin_;
        private volatile Object orderPrice;
        private long poolId;
        private volatile Object swapRequesterAddress;
        private int swapTypeId;

        private MsgSwapWithinBatch(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private MsgSwapWithinBatch() {
            this.memoizedIsInitialized = -1;
            this.swapRequesterAddress = "";
            this.demandCoinDenom = "";
            this.orderPrice = "";
        }

        public static MsgSwapWithinBatch getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptor getDescriptor() {
            return msgSwapWithinBatchDescriptor;
        }

        public static MsgSwapWithinBatch parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgSwapWithinBatch parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgSwapWithinBatch parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgSwapWithinBatch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgSwapWithinBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgSwapWithinBatch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgSwapWithinBatch parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgSwapWithinBatch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgSwapWithinBatch parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MsgSwapWithinBatch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MsgSwapWithinBatch parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MsgSwapWithinBatch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<MsgSwapWithinBatch> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private MsgSwapWithinBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    this.swapRequesterAddress = input.readStringRequireUtf8();
                                } else if (tag == 16) {
                                    this.poolId = input.readUInt64();
                                } else if (tag == 24) {
                                    this.swapTypeId = input.readUInt32();
                                } else if (tag == 34) {
                                    Coin.Builder subBuilder = null;
                                    if (this.offerCoin_ != null) {
                                        subBuilder = this.offerCoin_.toBuilder();
                                    }
                                    this.offerCoin_ = (Coin) input.readMessage(Coin.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeCoin(this.offerCoin_);
                                        this.offerCoin_ = subBuilder.buildPartial();
                                    }
                                } else if (tag == 42) {
                                    this.demandCoinDenom = input.readStringRequireUtf8();
                                } else if (tag == 50) {
                                    Coin.Builder subBuilder2 = null;
                                    if (this.offerCoinFee_ != null) {
                                        subBuilder2 = this.offerCoinFee_.toBuilder();
                                    }
                                    this.offerCoinFee_ = (Coin) input.readMessage(Coin.parser(), extensionRegistry);
                                    if (subBuilder2 != null) {
                                        subBuilder2.mergeCoin(this.offerCoinFee_);
                                        this.offerCoinFee_ = subBuilder2.buildPartial();
                                    }
                                } else if (tag == 58) {
                                    this.orderPrice = input.readStringRequireUtf8();
                                } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return msgSwapWithinBatchFieldAccessorTable.ensureFieldAccessorsInitialized(MsgSwapWithinBatch.class, Builder.class);
        }

        @Override
        public Parser<MsgSwapWithinBatch> getParserForType() {
            return PARSER;
        }

        @Override
        public String getSwapRequesterAddress() {
            Object ref = this.swapRequesterAddress;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.swapRequesterAddress = s;
            return s;
        }

        @Override
        public ByteString getSwapRequesterAddressBytes() {
            Object ref = this.swapRequesterAddress;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.swapRequesterAddress = b;
            return b;
        }

        @Override
        public long getPoolId() {
            return this.poolId;
        }

        @Override
        public int getSwapTypeId() {
            return this.swapTypeId;
        }

        @Override
        public boolean hasOfferCoin() {
            return this.offerCoin_ != null;
        }

        @Override
        public Coin getOfferCoin() {
            Coin coin = this.offerCoin_;
            return coin == null ? Coin.getDefaultInstance() : coin;
        }

        @Override
        public CoinOrBuilder getOfferCoinOrBuilder() {
            return getOfferCoin();
        }

        @Override
        public String getDemandCoinDenom() {
            Object ref = this.demandCoinDenom;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.demandCoinDenom = s;
            return s;
        }

        @Override
        public ByteString getDemandCoinDenomBytes() {
            Object ref = this.demandCoinDenom;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.demandCoinDenom = b;
            return b;
        }

        @Override
        public boolean hasOfferCoinFee() {
            return this.offerCoinFee_ != null;
        }

        @Override
        public Coin getOfferCoinFee() {
            Coin coin = this.offerCoinFee_;
            return coin == null ? Coin.getDefaultInstance() : coin;
        }

        @Override
        public CoinOrBuilder getOfferCoinFeeOrBuilder() {
            return getOfferCoinFee();
        }

        @Override
        public String getOrderPrice() {
            Object ref = this.orderPrice;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.orderPrice = s;
            return s;
        }

        @Override
        public ByteString getOrderPriceBytes() {
            Object ref = this.orderPrice;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.orderPrice = b;
            return b;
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
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new MsgSwapWithinBatch();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getSwapRequesterAddressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.swapRequesterAddress);
            }
            long j = this.poolId;
            if (j != 0) {
                output.writeUInt64(2, j);
            }
            int i = this.swapTypeId;
            if (i != 0) {
                output.writeUInt32(3, i);
            }
            if (this.offerCoin_ != null) {
                output.writeMessage(4, getOfferCoin());
            }
            if (!getDemandCoinDenomBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.demandCoinDenom);
            }
            if (this.offerCoinFee_ != null) {
                output.writeMessage(6, getOfferCoinFee());
            }
            if (!getOrderPriceBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.orderPrice);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getSwapRequesterAddressBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.swapRequesterAddress);
            }
            long j = this.poolId;
            if (j != 0) {
                size2 += CodedOutputStream.computeUInt64Size(2, j);
            }
            int i = this.swapTypeId;
            if (i != 0) {
                size2 += CodedOutputStream.computeUInt32Size(3, i);
            }
            if (this.offerCoin_ != null) {
                size2 += CodedOutputStream.computeMessageSize(4, getOfferCoin());
            }
            if (!getDemandCoinDenomBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.demandCoinDenom);
            }
            if (this.offerCoinFee_ != null) {
                size2 += CodedOutputStream.computeMessageSize(6, getOfferCoinFee());
            }
            if (!getOrderPriceBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(7, this.orderPrice);
            }
            this.memoizedSize = this.unknownFields.getSerializedSize() + size2;
            return this.memoizedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MsgSwapWithinBatch)) {
                return super.equals(obj);
            }
            MsgSwapWithinBatch other = (MsgSwapWithinBatch) obj;
            if (!getSwapRequesterAddress().equals(other.getSwapRequesterAddress())) {
                return false;
            }
            if (getPoolId() != other.getPoolId()) {
                return false;
            }
            if (getSwapTypeId() != other.getSwapTypeId()) {
                return false;
            }
            if (hasOfferCoin() != other.hasOfferCoin()) {
                return false;
            }
            if (hasOfferCoin() && !getOfferCoin().equals(other.getOfferCoin())) {
                return false;
            }
            if (!getDemandCoinDenom().equals(other.getDemandCoinDenom())) {
                return false;
            }
            if (hasOfferCoinFee() != other.hasOfferCoinFee()) {
                return false;
            }
            if (hasOfferCoinFee() && !getOfferCoinFee().equals(other.getOfferCoinFee())) {
                return false;
            }
            if (!getOrderPrice().equals(other.getOrderPrice())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getSwapRequesterAddress().hashCode()) * 37) + 2) * 53) + Internal.hashLong(getPoolId())) * 37 + 3) * 53 + getSwapTypeId();
            if (hasOfferCoin()) {
                hash = (((hash * 37) + 4) * 53) + getOfferCoin().hashCode();
            }
            hash = (((hash * 37) + 5) * 53) + getDemandCoinDenom().hashCode();
            if (hasOfferCoinFee()) {
                hash = (((hash * 37) + 6) * 53) + getOfferCoinFee().hashCode();
            }
            hash = (((hash * 37) + 7) * 53) + getOrderPrice().hashCode();
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFromSwap(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MsgSwapWithinBatch prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromSwap(prototype);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public MsgSwapWithinBatch getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MsgSwapWithinBatchOrBuilder {
            private Object demandCoinDenom;
            private SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> offerCoinBuilder_;
            private Coin offerCoinFee_;
            private SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> offerCoinFeeBuilder_;
            private Coin offerCoin_;
            private Object orderPrice;
            private long poolId;
            private Object swapRequesterAddress;
            private int swapTypeId;

            private Builder() {
                this.swapRequesterAddress = "";
                this.demandCoinDenom = "";
                this.orderPrice = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.swapRequesterAddress = "";
                this.demandCoinDenom = "";
                this.orderPrice = "";
                maybeForceBuilderInitialization();
            }

            public static final Descriptor getDescriptor() {
                return TxProto.msgSwapWithinBatchDescriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = MsgSwapWithinBatch.alwaysUseFieldBuilders;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TxProto.msgSwapWithinBatchFieldAccessorTable.ensureFieldAccessorsInitialized(MsgSwapWithinBatch.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.swapRequesterAddress = "";
                this.poolId = 0;
                this.swapTypeId = 0;
                if (this.offerCoinBuilder_ == null) {
                    this.offerCoin_ = null;
                } else {
                    this.offerCoin_ = null;
                    this.offerCoinBuilder_ = null;
                }
                this.demandCoinDenom = "";
                if (this.offerCoinFeeBuilder_ == null) {
                    this.offerCoinFee_ = null;
                } else {
                    this.offerCoinFee_ = null;
                    this.offerCoinFeeBuilder_ = null;
                }
                this.orderPrice = "";
                return this;
            }

            @Override
            public Descriptor getDescriptorForType() {
                return TxProto.msgSwapWithinBatchDescriptor;
            }

            @Override
            public MsgSwapWithinBatch getDefaultInstanceForType() {
                return MsgSwapWithinBatch.getDefaultInstance();
            }

            @Override
            public MsgSwapWithinBatch build() {
                MsgSwapWithinBatch result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MsgSwapWithinBatch buildPartial() {
                MsgSwapWithinBatch result = new MsgSwapWithinBatch(this);
                result.swapRequesterAddress = this.swapRequesterAddress;
                result.poolId = this.poolId;
                result.swapTypeId = this.swapTypeId;
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.offerCoinBuilder_;
                if (singleFieldBuilderV3 == null) {
                    result.offerCoin_ = this.offerCoin_;
                } else {
                    result.offerCoin_ = singleFieldBuilderV3.build();
                }
                result.demandCoinDenom = this.demandCoinDenom;
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV32 = this.offerCoinFeeBuilder_;
                if (singleFieldBuilderV32 == null) {
                    result.offerCoinFee_ = this.offerCoinFee_;
                } else {
                    result.offerCoinFee_ = singleFieldBuilderV32.build();
                }
                result.orderPrice = this.orderPrice;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MsgSwapWithinBatch) {
                    return mergeFromSwap((MsgSwapWithinBatch) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFromSwap(MsgSwapWithinBatch other) {
                if (other == MsgSwapWithinBatch.getDefaultInstance()) {
                    return this;
                }
                if (!other.getSwapRequesterAddress().isEmpty()) {
                    this.swapRequesterAddress = other.swapRequesterAddress;
                    onChanged();
                }
                if (other.getPoolId() != 0) {
                    setPoolId(other.getPoolId());
                }
                if (other.getSwapTypeId() != 0) {
                    setSwapTypeId(other.getSwapTypeId());
                }
                if (other.hasOfferCoin()) {
                    mergeOfferCoin(other.getOfferCoin());
                }
                if (!other.getDemandCoinDenom().isEmpty()) {
                    this.demandCoinDenom = other.demandCoinDenom;
                    onChanged();
                }
                if (other.hasOfferCoinFee()) {
                    mergeOfferCoinFee(other.getOfferCoinFee());
                }
                if (!other.getOrderPrice().isEmpty()) {
                    this.orderPrice = other.orderPrice;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MsgSwapWithinBatch parsedMessage = null;
                MsgSwapWithinBatch result;
                try {
                    try {
                        result = (MsgSwapWithinBatch) MsgSwapWithinBatch.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (MsgSwapWithinBatch) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFromSwap(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFromSwap(result);
                }
                return this;
            }

            @Override
            public String getSwapRequesterAddress() {
                Object ref = this.swapRequesterAddress;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.swapRequesterAddress = s;
                return s;
            }

            @Override
            public ByteString getSwapRequesterAddressBytes() {
                Object ref = this.swapRequesterAddress;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.swapRequesterAddress = b;
                return b;
            }

            public Builder setSwapRequesterAddress(String value) {
                if (value != null) {
                    this.swapRequesterAddress = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSwapRequesterAddress() {
                this.swapRequesterAddress = MsgSwapWithinBatch.getDefaultInstance().getSwapRequesterAddress();
                onChanged();
                return this;
            }

            public Builder setSwapRequesterAddressBytes(ByteString value) {
                if (value != null) {
                    MsgSwapWithinBatch.checkByteStringIsUtf8(value);
                    this.swapRequesterAddress = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public long getPoolId() {
                return this.poolId;
            }

            public Builder setPoolId(long value) {
                this.poolId = value;
                onChanged();
                return this;
            }

            public Builder clearPoolId() {
                this.poolId = 0;
                onChanged();
                return this;
            }

            @Override
            public int getSwapTypeId() {
                return this.swapTypeId;
            }

            public Builder setSwapTypeId(int value) {
                this.swapTypeId = value;
                onChanged();
                return this;
            }

            public Builder clearSwapTypeId() {
                this.swapTypeId = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOfferCoin() {
                return (this.offerCoinBuilder_ == null && this.offerCoin_ == null) ? false : true;
            }

            @Override
            public Coin getOfferCoin() {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.offerCoinBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Coin coin = this.offerCoin_;
                    return coin == null ? Coin.getDefaultInstance() : coin;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setOfferCoin(Coin value) {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.offerCoinBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.offerCoin_ = value;
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                singleFieldBuilderV3.setMessage(value);
                return this;
            }

            public Builder setOfferCoin(Coin.Builder builderForValue) {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.offerCoinBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.offerCoin_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeOfferCoin(Coin value) {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.offerCoinBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Coin coin = this.offerCoin_;
                    if (coin != null) {
                        this.offerCoin_ = Coin.newBuilder(coin).mergeCoin(value).buildPartial();
                    } else {
                        this.offerCoin_ = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
            }

            public Builder clearOfferCoin() {
                if (this.offerCoinBuilder_ == null) {
                    this.offerCoin_ = null;
                    onChanged();
                } else {
                    this.offerCoin_ = null;
                    this.offerCoinBuilder_ = null;
                }
                return this;
            }

            public Coin.Builder getOfferCoinBuilder() {
                onChanged();
                return getOfferCoinFieldBuilder().getBuilder();
            }

            @Override
            public CoinOrBuilder getOfferCoinOrBuilder() {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.offerCoinBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Coin coin = this.offerCoin_;
                return coin == null ? Coin.getDefaultInstance() : coin;
            }

            private SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> getOfferCoinFieldBuilder() {
                if (this.offerCoinBuilder_ == null) {
                    this.offerCoinBuilder_ = new SingleFieldBuilderV3<>(getOfferCoin(), getParentForChildren(), isClean());
                    this.offerCoin_ = null;
                }
                return this.offerCoinBuilder_;
            }

            @Override
            public String getDemandCoinDenom() {
                Object ref = this.demandCoinDenom;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.demandCoinDenom = s;
                return s;
            }

            @Override
            public ByteString getDemandCoinDenomBytes() {
                Object ref = this.demandCoinDenom;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.demandCoinDenom = b;
                return b;
            }

            public Builder setDemandCoinDenom(String value) {
                if (value != null) {
                    this.demandCoinDenom = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearDemandCoinDenom() {
                this.demandCoinDenom = MsgSwapWithinBatch.getDefaultInstance().getDemandCoinDenom();
                onChanged();
                return this;
            }

            public Builder setDemandCoinDenomBytes(ByteString value) {
                if (value != null) {
                    MsgSwapWithinBatch.checkByteStringIsUtf8(value);
                    this.demandCoinDenom = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasOfferCoinFee() {
                return (this.offerCoinFeeBuilder_ == null && this.offerCoinFee_ == null) ? false : true;
            }

            @Override
            public Coin getOfferCoinFee() {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.offerCoinFeeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Coin coin = this.offerCoinFee_;
                    return coin == null ? Coin.getDefaultInstance() : coin;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setOfferCoinFee(Coin value) {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.offerCoinFeeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.offerCoinFee_ = value;
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                singleFieldBuilderV3.setMessage(value);
                return this;
            }

            public Builder setOfferCoinFee(Coin.Builder builderForValue) {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.offerCoinFeeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.offerCoinFee_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeOfferCoinFee(Coin value) {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.offerCoinFeeBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Coin coin = this.offerCoinFee_;
                    if (coin != null) {
                        this.offerCoinFee_ = Coin.newBuilder(coin).mergeCoin(value).buildPartial();
                    } else {
                        this.offerCoinFee_ = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
            }

            public Builder clearOfferCoinFee() {
                if (this.offerCoinFeeBuilder_ == null) {
                    this.offerCoinFee_ = null;
                    onChanged();
                } else {
                    this.offerCoinFee_ = null;
                    this.offerCoinFeeBuilder_ = null;
                }
                return this;
            }

            public Coin.Builder getOfferCoinFeeBuilder() {
                onChanged();
                return getOfferCoinFeeFieldBuilder().getBuilder();
            }

            @Override
            public CoinOrBuilder getOfferCoinFeeOrBuilder() {
                SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> singleFieldBuilderV3 = this.offerCoinFeeBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Coin coin = this.offerCoinFee_;
                return coin == null ? Coin.getDefaultInstance() : coin;
            }

            private SingleFieldBuilderV3<Coin, Coin.Builder, CoinOrBuilder> getOfferCoinFeeFieldBuilder() {
                if (this.offerCoinFeeBuilder_ == null) {
                    this.offerCoinFeeBuilder_ = new SingleFieldBuilderV3<>(getOfferCoinFee(), getParentForChildren(), isClean());
                    this.offerCoinFee_ = null;
                }
                return this.offerCoinFeeBuilder_;
            }

            @Override
            public String getOrderPrice() {
                Object ref = this.orderPrice;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.orderPrice = s;
                return s;
            }

            @Override
            public ByteString getOrderPriceBytes() {
                Object ref = this.orderPrice;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.orderPrice = b;
                return b;
            }

            public Builder setOrderPrice(String value) {
                if (value != null) {
                    this.orderPrice = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearOrderPrice() {
                this.orderPrice = MsgSwapWithinBatch.getDefaultInstance().getOrderPrice();
                onChanged();
                return this;
            }

            public Builder setOrderPriceBytes(ByteString value) {
                if (value != null) {
                    MsgSwapWithinBatch.checkByteStringIsUtf8(value);
                    this.orderPrice = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }
}
