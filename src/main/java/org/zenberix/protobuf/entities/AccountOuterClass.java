package org.zenberix.protobuf.entities;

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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AccountOuterClass {

    private static final Descriptors.Descriptor internal_static_flow_entities_Account_ContractsEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_flow_entities_Account_ContractsEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_flow_entities_Account_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_flow_entities_Account_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_flow_entities_AccountKey_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_flow_entities_AccountKey_fieldAccessorTable;
    // Serialized descriptor of flow/entities/account.proto; must be built before the message descriptors below.
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001bflow/entities/account.proto\u0012\rflow.entities\"\u00ce\u0001\n\u0007Account\u0012\u000f\n\u0007address\u0018\u0001 \u0001(\f\u0012\u000f\n\u0007balance\u0018\u0002 \u0001(\u0004\u0012\f\n\u0004code\u0018\u0003 \u0001(\f\u0012'\n\u0004keys\u0018\u0004 \u0003(\u000b2\u0019.flow.entities.AccountKey\u00128\n\tcontracts\u0018\u0005 \u0003(\u000b2%.flow.entities.Account.ContractsEntry\u001a0\n\u000eContractsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\f:\u00028\u0001\"\u008f\u0001\n\nAccountKey\u0012\r\n\u0005index\u0018\u0001 \u0001(\r\u0012\u0012\n\npublic_key\u0018\u0002 \u0001(\f\u0012\u0011\n\tsign_algo\u0018\u0003 \u0001(\r\u0012\u0011\n\thash_algo\u0018\u0004 \u0001(\r\u0012\u000e\n\u0006weight\u0018\u0005 \u0001(\r\u0012\u0017\n\u000fsequence_number\u0018\u0006 \u0001(\r\u0012\u000f\n\u0007revoked\u0018\u0007 \u0001(\bBP\n\u001corg.onflow.protobuf.entitiesZ0github.com/onflow/flow/protobuf/go/flow/entitiesb\u0006proto3"}, new Descriptors.FileDescriptor[0]);

    static {
        internal_static_flow_entities_Account_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_flow_entities_Account_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_flow_entities_Account_descriptor, new String[]{"Address", "Balance", "Code", "Keys", "Contracts"});
        internal_static_flow_entities_Account_ContractsEntry_descriptor = internal_static_flow_entities_Account_descriptor.getNestedTypes().get(0);
        internal_static_flow_entities_Account_ContractsEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_flow_entities_Account_ContractsEntry_descriptor, new String[]{"Key", "Value"});
        internal_static_flow_entities_AccountKey_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_flow_entities_AccountKey_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_flow_entities_AccountKey_descriptor, new String[]{"Index", "PublicKey", "SignAlgo", "HashAlgo", "Weight", "SequenceNumber", "Revoked"});
    }

    private AccountOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public interface AccountOrBuilder extends MessageOrBuilder {
        ByteString getAddress();

        long getBalance();

        ByteString getCode();

        boolean containsContracts(String str);

        @Deprecated
        Map<String, ByteString> getContracts();

        int getContractsCount();

        Map<String, ByteString> getContractsMap();

        ByteString getContractsOrDefault(String str, ByteString byteString);

        ByteString getContractsOrThrow(String str);

        AccountKey getKeys(int i);

        int getKeysCount();

        List<AccountKey> getKeysList();

        AccountKeyOrBuilder getKeysOrBuilder(int i);

        List<? extends AccountKeyOrBuilder> getKeysOrBuilderList();
    }

    public interface AccountKeyOrBuilder extends MessageOrBuilder {
        int getHashAlgo();

        int getIndex();

        ByteString getPublicKey();

        boolean getRevoked();

        int getSequenceNumber();

        int getSignAlgo();

        int getWeight();
    }

    private static final class ContractsDefaultEntryHolder {
        static final MapEntry<String, ByteString> defaultEntry = MapEntry.newDefaultInstance(AccountOuterClass.internal_static_flow_entities_Account_ContractsEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.BYTES, ByteString.EMPTY);

        private ContractsDefaultEntryHolder() {
        }
    }

    public static final class Account extends GeneratedMessageV3 implements AccountOrBuilder {
        public static final int ADDRESS_FIELD_NUMBER = 1;
        public static final int BALANCE_FIELD_NUMBER = 2;
        public static final int CODE_FIELD_NUMBER = 3;
        public static final int CONTRACTS_FIELD_NUMBER = 5;
        public static final int KEYS_FIELD_NUMBER = 4;
        private static final Account DEFAULT_INSTANCE = new Account();
        private static final Parser<Account> PARSER = new AbstractParser<Account>() {
            @Override
            public Account parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Account(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private ByteString address_;
        private long balance_;
        private ByteString code_;
        private MapField<String, ByteString> contracts_;
        private List<AccountKey> keys_;
        private byte memoizedIsInitialized;

        private Account(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Account() {
            this.memoizedIsInitialized = -1;
            this.address_ = ByteString.EMPTY;
            this.code_ = ByteString.EMPTY;
            this.keys_ = Collections.emptyList();
        }

        private Account(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                // Bit 1: keys_ list created here, bit 2: contracts_ map created here.
                int mutableBits = 0;
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                this.address_ = codedInputStream.readBytes();
                            } else if (readTag == 16) {
                                this.balance_ = codedInputStream.readUInt64();
                            } else if (readTag == 26) {
                                this.code_ = codedInputStream.readBytes();
                            } else if (readTag == 34) {
                                if ((mutableBits & 1) == 0) {
                                    this.keys_ = new ArrayList<>();
                                    mutableBits |= 1;
                                }
                                this.keys_.add(codedInputStream.readMessage(AccountKey.parser(), extensionRegistryLite));
                            } else if (readTag == 42) {
                                if ((mutableBits & 2) == 0) {
                                    this.contracts_ = MapField.newMapField(ContractsDefaultEntryHolder.defaultEntry);
                                    mutableBits |= 2;
                                }
                                MapEntry<String, ByteString> mapEntry = codedInputStream.readMessage(ContractsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistryLite);
                                this.contracts_.getMutableMap().put(mapEntry.getKey(), mapEntry.getValue());
                            } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        if ((mutableBits & 1) != 0) {
                            this.keys_ = Collections.unmodifiableList(this.keys_);
                        }
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                if ((mutableBits & 1) != 0) {
                    this.keys_ = Collections.unmodifiableList(this.keys_);
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AccountOuterClass.internal_static_flow_entities_Account_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountOuterClass.internal_static_flow_entities_Account_fieldAccessorTable.ensureFieldAccessorsInitialized(Account.class, Builder.class);
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new Account();
        }

        private MapField<String, ByteString> internalGetContracts() {
            MapField<String, ByteString> mapField = this.contracts_;
            return mapField == null ? MapField.emptyMapField(ContractsDefaultEntryHolder.defaultEntry) : mapField;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected MapField internalGetMapField(int i) {
            if (i == 5) {
                return internalGetContracts();
            }
            throw new RuntimeException("Invalid map field number: " + i);
        }

        @Override
        public ByteString getAddress() {
            return this.address_;
        }

        @Override
        public long getBalance() {
            return this.balance_;
        }

        @Override
        public ByteString getCode() {
            return this.code_;
        }

        @Override
        public List<AccountKey> getKeysList() {
            return this.keys_;
        }

        @Override
        public List<? extends AccountKeyOrBuilder> getKeysOrBuilderList() {
            return this.keys_;
        }

        @Override
        public int getKeysCount() {
            return this.keys_.size();
        }

        @Override
        public AccountKey getKeys(int i) {
            return this.keys_.get(i);
        }

        @Override
        public AccountKeyOrBuilder getKeysOrBuilder(int i) {
            return this.keys_.get(i);
        }

        @Override
        public int getContractsCount() {
            return internalGetContracts().getMap().size();
        }

        @Override
        public boolean containsContracts(String str) {
            if (str != null) {
                return internalGetContracts().getMap().containsKey(str);
            }
            throw new NullPointerException();
        }

        @Deprecated
        @Override
        public Map<String, ByteString> getContracts() {
            return getContractsMap();
        }

        @Override
        public Map<String, ByteString> getContractsMap() {
            return internalGetContracts().getMap();
        }

        @Override
        public ByteString getContractsOrDefault(String str, ByteString byteString) {
            if (str != null) {
                Map<String, ByteString> map = internalGetContracts().getMap();
                return map.containsKey(str) ? map.get(str) : byteString;
            }
            throw new NullPointerException();
        }

        @Override
        public ByteString getContractsOrThrow(String str) {
            if (str != null) {
                Map<String, ByteString> map = internalGetContracts().getMap();
                if (map.containsKey(str)) {
                    return map.get(str);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        }

        public static Account parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Account parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Account parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Account parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Account parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static Account parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Account parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Account parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Account parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Account parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Account parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Account parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Account account) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(account);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AccountOrBuilder {
            private long balance_;
            private int bitField0_;
            private MapField<String, ByteString> contracts_;
            private RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> keysBuilder_;
            private ByteString address_ = ByteString.EMPTY;
            private ByteString code_ = ByteString.EMPTY;
            private List<AccountKey> keys_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return AccountOuterClass.internal_static_flow_entities_Account_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AccountOuterClass.internal_static_flow_entities_Account_fieldAccessorTable.ensureFieldAccessorsInitialized(Account.class, Builder.class);
            }

            @Override
            protected MapField internalGetMapField(int i) {
                if (i == 5) {
                    return internalGetContracts();
                }
                throw new RuntimeException("Invalid map field number: " + i);
            }

            @Override
            protected MapField internalGetMutableMapField(int i) {
                if (i == 5) {
                    return internalGetMutableContracts();
                }
                throw new RuntimeException("Invalid map field number: " + i);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getKeysFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.address_ = ByteString.EMPTY;
                this.balance_ = 0;
                this.code_ = ByteString.EMPTY;
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.keys_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                internalGetMutableContracts().clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AccountOuterClass.internal_static_flow_entities_Account_descriptor;
            }

            @Override
            public Account getDefaultInstanceForType() {
                return Account.getDefaultInstance();
            }

            @Override
            public Account build() {
                Account buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public Account buildPartial() {
                Account account = new Account(this);
                account.address_ = this.address_;
                account.balance_ = this.balance_;
                account.code_ = this.code_;
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.keys_ = Collections.unmodifiableList(this.keys_);
                        this.bitField0_ &= -2;
                    }
                    account.keys_ = this.keys_;
                } else {
                    account.keys_ = repeatedFieldBuilderV3.build();
                }
                account.contracts_ = internalGetContracts();
                account.contracts_.makeImmutable();
                onBuilt();
                return account;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof Account) {
                    return mergeFrom((Account) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(Account account) {
                if (account == Account.getDefaultInstance()) {
                    return this;
                }
                if (account.getAddress() != ByteString.EMPTY) {
                    setAddress(account.getAddress());
                }
                if (account.getBalance() != 0) {
                    setBalance(account.getBalance());
                }
                if (account.getCode() != ByteString.EMPTY) {
                    setCode(account.getCode());
                }
                if (this.keysBuilder_ == null) {
                    if (!account.keys_.isEmpty()) {
                        if (this.keys_.isEmpty()) {
                            this.keys_ = account.keys_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureKeysIsMutable();
                            this.keys_.addAll(account.keys_);
                        }
                        onChanged();
                    }
                } else if (!account.keys_.isEmpty()) {
                    if (this.keysBuilder_.isEmpty()) {
                        this.keysBuilder_.dispose();
                        this.keysBuilder_ = null;
                        this.keys_ = account.keys_;
                        this.bitField0_ &= -2;
                        this.keysBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getKeysFieldBuilder() : null;
                    } else {
                        this.keysBuilder_.addAllMessages(account.keys_);
                    }
                }
                internalGetMutableContracts().mergeFrom(account.internalGetContracts());
                mergeUnknownFields(account.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Account account = null;
                Account parsedAccount;
                try {
                    try {
                        parsedAccount = Account.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        account = (Account) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    if (account != null) {
                        mergeFrom(account);
                    }
                    throw throwable;
                }
                if (parsedAccount != null) {
                    mergeFrom(parsedAccount);
                }
                return this;
            }

            private void ensureKeysIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.keys_ = new ArrayList<>(this.keys_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public ByteString getAddress() {
                return this.address_;
            }

            public Builder setAddress(ByteString byteString) {
                if (byteString != null) {
                    this.address_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAddress() {
                this.address_ = Account.getDefaultInstance().getAddress();
                onChanged();
                return this;
            }

            @Override
            public long getBalance() {
                return this.balance_;
            }

            public Builder setBalance(long balance) {
                this.balance_ = balance;
                onChanged();
                return this;
            }

            public Builder clearBalance() {
                this.balance_ = 0;
                onChanged();
                return this;
            }

            @Override
            public ByteString getCode() {
                return this.code_;
            }

            public Builder setCode(ByteString byteString) {
                if (byteString != null) {
                    this.code_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCode() {
                this.code_ = Account.getDefaultInstance().getCode();
                onChanged();
                return this;
            }

            @Override
            public List<AccountKey> getKeysList() {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.keys_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getKeysCount() {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.keys_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public AccountKey getKeys(int i) {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.keys_.get(i);
                }
                return repeatedFieldBuilderV3.getMessage(i);
            }

            public Builder setKeys(int i, AccountKey accountKey) {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    repeatedFieldBuilderV3.setMessage(i, accountKey);
                } else if (accountKey != null) {
                    ensureKeysIsMutable();
                    this.keys_.set(i, accountKey);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setKeys(int i, AccountKey.Builder builder) {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureKeysIsMutable();
                    this.keys_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder addKeys(AccountKey accountKey) {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    repeatedFieldBuilderV3.addMessage(accountKey);
                } else if (accountKey != null) {
                    ensureKeysIsMutable();
                    this.keys_.add(accountKey);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addKeys(int i, AccountKey accountKey) {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    repeatedFieldBuilderV3.addMessage(i, accountKey);
                } else if (accountKey != null) {
                    ensureKeysIsMutable();
                    this.keys_.add(i, accountKey);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addKeys(AccountKey.Builder builder) {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureKeysIsMutable();
                    this.keys_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            public Builder addKeys(int i, AccountKey.Builder builder) {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureKeysIsMutable();
                    this.keys_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addAllKeys(Iterable<? extends AccountKey> iterable) {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureKeysIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.keys_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearKeys() {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.keys_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeKeys(int i) {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureKeysIsMutable();
                    this.keys_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            public AccountKey.Builder getKeysBuilder(int i) {
                return getKeysFieldBuilder().getBuilder(i);
            }

            @Override
            public AccountKeyOrBuilder getKeysOrBuilder(int i) {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.keys_.get(i);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends AccountKeyOrBuilder> getKeysOrBuilderList() {
                RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> repeatedFieldBuilderV3 = this.keysBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.keys_);
            }

            public AccountKey.Builder addKeysBuilder() {
                return getKeysFieldBuilder().addBuilder(AccountKey.getDefaultInstance());
            }

            public AccountKey.Builder addKeysBuilder(int i) {
                return getKeysFieldBuilder().addBuilder(i, AccountKey.getDefaultInstance());
            }

            public List<AccountKey.Builder> getKeysBuilderList() {
                return getKeysFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<AccountKey, AccountKey.Builder, AccountKeyOrBuilder> getKeysFieldBuilder() {
                if (this.keysBuilder_ == null) {
                    this.keysBuilder_ = new RepeatedFieldBuilderV3<>(this.keys_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.keys_ = null;
                }
                return this.keysBuilder_;
            }

            private MapField<String, ByteString> internalGetContracts() {
                MapField<String, ByteString> mapField = this.contracts_;
                return mapField == null ? MapField.emptyMapField(ContractsDefaultEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, ByteString> internalGetMutableContracts() {
                onChanged();
                if (this.contracts_ == null) {
                    this.contracts_ = MapField.newMapField(ContractsDefaultEntryHolder.defaultEntry);
                }
                if (!this.contracts_.isMutable()) {
                    this.contracts_ = this.contracts_.copy();
                }
                return this.contracts_;
            }

            @Override
            public int getContractsCount() {
                return internalGetContracts().getMap().size();
            }

            @Override
            public boolean containsContracts(String str) {
                if (str != null) {
                    return internalGetContracts().getMap().containsKey(str);
                }
                throw new NullPointerException();
            }

            @Deprecated
            @Override
            public Map<String, ByteString> getContracts() {
                return getContractsMap();
            }

            @Override
            public Map<String, ByteString> getContractsMap() {
                return internalGetContracts().getMap();
            }

            @Override
            public ByteString getContractsOrDefault(String str, ByteString byteString) {
                if (str != null) {
                    Map<String, ByteString> map = internalGetContracts().getMap();
                    return map.containsKey(str) ? map.get(str) : byteString;
                }
                throw new NullPointerException();
            }

            @Override
            public ByteString getContractsOrThrow(String str) {
                if (str != null) {
                    Map<String, ByteString> map = internalGetContracts().getMap();
                    if (map.containsKey(str)) {
                        return map.get(str);
                    }
                    throw new IllegalArgumentException();
                }
                throw new NullPointerException();
            }

            public Builder clearContracts() {
                internalGetMutableContracts().getMutableMap().clear();
                return this;
            }

            public Builder removeContracts(String str) {
                if (str != null) {
                    internalGetMutableContracts().getMutableMap().remove(str);
                    return this;
                }
                throw new NullPointerException();
            }

            @Deprecated
            public Map<String, ByteString> getMutableContracts() {
                return internalGetMutableContracts().getMutableMap();
            }

            public Builder putContracts(String str, ByteString byteString) {
                if (str == null) {
                    throw new NullPointerException();
                } else if (byteString != null) {
                    internalGetMutableContracts().getMutableMap().put(str, byteString);
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public Builder putAllContracts(Map<String, ByteString> map) {
                internalGetMutableContracts().getMutableMap().putAll(map);
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.address_.isEmpty()) {
                codedOutputStream.writeBytes(1, this.address_);
            }
            long balance = this.balance_;
            if (balance != 0) {
                codedOutputStream.writeUInt64(2, balance);
            }
            if (!this.code_.isEmpty()) {
                codedOutputStream.writeBytes(3, this.code_);
            }
            for (int i = 0; i < this.keys_.size(); i++) {
                codedOutputStream.writeMessage(4, this.keys_.get(i));
            }
            GeneratedMessageV3.serializeStringMapTo(codedOutputStream, internalGetContracts(), ContractsDefaultEntryHolder.defaultEntry, 5);
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (!this.address_.isEmpty()) {
                size = 0 + CodedOutputStream.computeBytesSize(1, this.address_);
            }
            long balance = this.balance_;
            if (balance != 0) {
                size += CodedOutputStream.computeUInt64Size(2, balance);
            }
            if (!this.code_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(3, this.code_);
            }
            for (int i = 0; i < this.keys_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, this.keys_.get(i));
            }
            for (Map.Entry<String, ByteString> entry : internalGetContracts().getMap().entrySet()) {
                size += CodedOutputStream.computeMessageSize(5, ContractsDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Account)) {
                return super.equals(obj);
            }
            Account account = (Account) obj;
            return getAddress().equals(account.getAddress()) && getBalance() == account.getBalance() && getCode().equals(account.getCode()) && getKeysList().equals(account.getKeysList()) && internalGetContracts().equals(account.internalGetContracts()) && this.unknownFields.equals(account.unknownFields);
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getAddress().hashCode()) * 37) + 2) * 53) + Internal.hashLong(getBalance())) * 37) + 3) * 53) + getCode().hashCode();
            if (getKeysCount() > 0) {
                hashCode = (((hashCode * 37) + 4) * 53) + getKeysList().hashCode();
            }
            if (!internalGetContracts().getMap().isEmpty()) {
                hashCode = (((hashCode * 37) + 5) * 53) + internalGetContracts().hashCode();
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        @Override
        public Parser<Account> getParserForType() {
            return PARSER;
        }

        public static Account getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Account> parser() {
            return PARSER;
        }

        @Override
        public Account getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class AccountKey extends GeneratedMessageV3 implements AccountKeyOrBuilder {
        public static final int HASH_ALGO_FIELD_NUMBER = 4;
        public static final int INDEX_FIELD_NUMBER = 1;
        public static final int PUBLIC_KEY_FIELD_NUMBER = 2;
        public static final int REVOKED_FIELD_NUMBER = 7;
        public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 6;
        public static final int SIGN_ALGO_FIELD_NUMBER = 3;
        public static final int WEIGHT_FIELD_NUMBER = 5;
        private static final AccountKey DEFAULT_INSTANCE = new AccountKey();
        private static final Parser<AccountKey> PARSER = new AbstractParser<AccountKey>() {
            @Override
            public AccountKey parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new AccountKey(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int hashAlgo_;
        private int index_;
        private byte memoizedIsInitialized;
        private ByteString publicKey_;
        private boolean revoked_;
        private int sequenceNumber_;
        private int signAlgo_;
        private int weight_;

        private AccountKey(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private AccountKey() {
            this.memoizedIsInitialized = -1;
            this.publicKey_ = ByteString.EMPTY;
        }

        private AccountKey(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                this.index_ = codedInputStream.readUInt32();
                            } else if (readTag == 18) {
                                this.publicKey_ = codedInputStream.readBytes();
                            } else if (readTag == 24) {
                                this.signAlgo_ = codedInputStream.readUInt32();
                            } else if (readTag == 32) {
                                this.hashAlgo_ = codedInputStream.readUInt32();
                            } else if (readTag == 40) {
                                this.weight_ = codedInputStream.readUInt32();
                            } else if (readTag == 48) {
                                this.sequenceNumber_ = codedInputStream.readUInt32();
                            } else if (readTag == 56) {
                                this.revoked_ = codedInputStream.readBool();
                            } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AccountOuterClass.internal_static_flow_entities_AccountKey_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountOuterClass.internal_static_flow_entities_AccountKey_fieldAccessorTable.ensureFieldAccessorsInitialized(AccountKey.class, Builder.class);
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new AccountKey();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public int getIndex() {
            return this.index_;
        }

        @Override
        public ByteString getPublicKey() {
            return this.publicKey_;
        }

        @Override
        public int getSignAlgo() {
            return this.signAlgo_;
        }

        @Override
        public int getHashAlgo() {
            return this.hashAlgo_;
        }

        @Override
        public int getWeight() {
            return this.weight_;
        }

        @Override
        public int getSequenceNumber() {
            return this.sequenceNumber_;
        }

        @Override
        public boolean getRevoked() {
            return this.revoked_;
        }

        public static AccountKey parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static AccountKey parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static AccountKey parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static AccountKey parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static AccountKey parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static AccountKey parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static AccountKey parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static AccountKey parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static AccountKey parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static AccountKey parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static AccountKey parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static AccountKey parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AccountKey accountKey) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(accountKey);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AccountKeyOrBuilder {
            private int hashAlgo_;
            private int index_;
            private boolean revoked_;
            private int sequenceNumber_;
            private int signAlgo_;
            private int weight_;
            private ByteString publicKey_ = ByteString.EMPTY;

            public static final Descriptors.Descriptor getDescriptor() {
                return AccountOuterClass.internal_static_flow_entities_AccountKey_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AccountOuterClass.internal_static_flow_entities_AccountKey_fieldAccessorTable.ensureFieldAccessorsInitialized(AccountKey.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.index_ = 0;
                this.publicKey_ = ByteString.EMPTY;
                this.signAlgo_ = 0;
                this.hashAlgo_ = 0;
                this.weight_ = 0;
                this.sequenceNumber_ = 0;
                this.revoked_ = false;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AccountOuterClass.internal_static_flow_entities_AccountKey_descriptor;
            }

            @Override
            public AccountKey getDefaultInstanceForType() {
                return AccountKey.getDefaultInstance();
            }

            @Override
            public AccountKey build() {
                AccountKey buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public AccountKey buildPartial() {
                AccountKey accountKey = new AccountKey(this);
                accountKey.index_ = this.index_;
                accountKey.publicKey_ = this.publicKey_;
                accountKey.signAlgo_ = this.signAlgo_;
                accountKey.hashAlgo_ = this.hashAlgo_;
                accountKey.weight_ = this.weight_;
                accountKey.sequenceNumber_ = this.sequenceNumber_;
                accountKey.revoked_ = this.revoked_;
                onBuilt();
                return accountKey;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof AccountKey) {
                    return mergeFrom((AccountKey) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(AccountKey accountKey) {
                if (accountKey == AccountKey.getDefaultInstance()) {
                    return this;
                }
                if (accountKey.getIndex() != 0) {
                    setIndex(accountKey.getIndex());
                }
                if (accountKey.getPublicKey() != ByteString.EMPTY) {
                    setPublicKey(accountKey.getPublicKey());
                }
                if (accountKey.getSignAlgo() != 0) {
                    setSignAlgo(accountKey.getSignAlgo());
                }
                if (accountKey.getHashAlgo() != 0) {
                    setHashAlgo(accountKey.getHashAlgo());
                }
                if (accountKey.getWeight() != 0) {
                    setWeight(accountKey.getWeight());
                }
                if (accountKey.getSequenceNumber() != 0) {
                    setSequenceNumber(accountKey.getSequenceNumber());
                }
                if (accountKey.getRevoked()) {
                    setRevoked(accountKey.getRevoked());
                }
                mergeUnknownFields(accountKey.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                AccountKey accountKey = null;
                AccountKey parsedKey;
                try {
                    try {
                        parsedKey = AccountKey.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        accountKey = (AccountKey) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    if (accountKey != null) {
                        mergeFrom(accountKey);
                    }
                    throw throwable;
                }
                if (parsedKey != null) {
                    mergeFrom(parsedKey);
                }
                return this;
            }

            @Override
            public int getIndex() {
                return this.index_;
            }

            public Builder setIndex(int i) {
                this.index_ = i;
                onChanged();
                return this;
            }

            public Builder clearIndex() {
                this.index_ = 0;
                onChanged();
                return this;
            }

            @Override
            public ByteString getPublicKey() {
                return this.publicKey_;
            }

            public Builder setPublicKey(ByteString byteString) {
                if (byteString != null) {
                    this.publicKey_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPublicKey() {
                this.publicKey_ = AccountKey.getDefaultInstance().getPublicKey();
                onChanged();
                return this;
            }

            @Override
            public int getSignAlgo() {
                return this.signAlgo_;
            }

            public Builder setSignAlgo(int i) {
                this.signAlgo_ = i;
                onChanged();
                return this;
            }

            public Builder clearSignAlgo() {
                this.signAlgo_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getHashAlgo() {
                return this.hashAlgo_;
            }

            public Builder setHashAlgo(int i) {
                this.hashAlgo_ = i;
                onChanged();
                return this;
            }

            public Builder clearHashAlgo() {
                this.hashAlgo_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getWeight() {
                return this.weight_;
            }

            public Builder setWeight(int i) {
                this.weight_ = i;
                onChanged();
                return this;
            }

            public Builder clearWeight() {
                this.weight_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getSequenceNumber() {
                return this.sequenceNumber_;
            }

            public Builder setSequenceNumber(int i) {
                this.sequenceNumber_ = i;
                onChanged();
                return this;
            }

            public Builder clearSequenceNumber() {
                this.sequenceNumber_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean getRevoked() {
                return this.revoked_;
            }

            public Builder setRevoked(boolean revoked) {
                this.revoked_ = revoked;
                onChanged();
                return this;
            }

            public Builder clearRevoked() {
                this.revoked_ = false;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int index = this.index_;
            if (index != 0) {
                codedOutputStream.writeUInt32(1, index);
            }
            if (!this.publicKey_.isEmpty()) {
                codedOutputStream.writeBytes(2, this.publicKey_);
            }
            int signAlgo = this.signAlgo_;
            if (signAlgo != 0) {
                codedOutputStream.writeUInt32(3, signAlgo);
            }
            int hashAlgo = this.hashAlgo_;
            if (hashAlgo != 0) {
                codedOutputStream.writeUInt32(4, hashAlgo);
            }
            int weight = this.weight_;
            if (weight != 0) {
                codedOutputStream.writeUInt32(5, weight);
            }
            int sequenceNumber = this.sequenceNumber_;
            if (sequenceNumber != 0) {
                codedOutputStream.writeUInt32(6, sequenceNumber);
            }
            boolean revoked = this.revoked_;
            if (revoked) {
                codedOutputStream.writeBool(7, revoked);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            int index = this.index_;
            if (index != 0) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, index);
            }
            if (!this.publicKey_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, this.publicKey_);
            }
            int signAlgo = this.signAlgo_;
            if (signAlgo != 0) {
                size += CodedOutputStream.computeUInt32Size(3, signAlgo);
            }
            int hashAlgo = this.hashAlgo_;
            if (hashAlgo != 0) {
                size += CodedOutputStream.computeUInt32Size(4, hashAlgo);
            }
            int weight = this.weight_;
            if (weight != 0) {
                size += CodedOutputStream.computeUInt32Size(5, weight);
            }
            int sequenceNumber = this.sequenceNumber_;
            if (sequenceNumber != 0) {
                size += CodedOutputStream.computeUInt32Size(6, sequenceNumber);
            }
            boolean revoked = this.revoked_;
            if (revoked) {
                size += CodedOutputStream.computeBoolSize(7, revoked);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AccountKey)) {
                return super.equals(obj);
            }
            AccountKey accountKey = (AccountKey) obj;
            return getIndex() == accountKey.getIndex() && getPublicKey().equals(accountKey.getPublicKey()) && getSignAlgo() == accountKey.getSignAlgo() && getHashAlgo() == accountKey.getHashAlgo() && getWeight() == accountKey.getWeight() && getSequenceNumber() == accountKey.getSequenceNumber() && getRevoked() == accountKey.getRevoked() && this.unknownFields.equals(accountKey.unknownFields);
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getIndex()) * 37) + 2) * 53) + getPublicKey().hashCode()) * 37) + 3) * 53) + getSignAlgo()) * 37) + 4) * 53) + getHashAlgo()) * 37) + 5;
            int hashCode2 = (((((((((((hashCode * 53) + getWeight()) * 37) + 6) * 53) + getSequenceNumber()) * 37) + 7) * 53) + Internal.hashBoolean(getRevoked())) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        @Override
        public Parser<AccountKey> getParserForType() {
            return PARSER;
        }

        public static AccountKey getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AccountKey> parser() {
            return PARSER;
        }

        @Override
        public AccountKey getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
