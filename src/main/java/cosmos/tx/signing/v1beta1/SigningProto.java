package cosmos.tx.signing.v1beta1;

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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.AnyProto;

import cosmos.crypto.multisig.v1beta1.MultisigProto;
import cosmos.crypto.multisig.v1beta1.MultisigProto.CompactBitArray;
import cosmos.crypto.multisig.v1beta1.MultisigProto.CompactBitArrayOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SigningProto {

    private static Descriptors.FileDescriptor DESCRIPTOR = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n'cosmos/tx/signing/v1beta1/signing.proto\u0012\u0019cosmos.tx.signing.v1beta1\u001a-cosmos/crypto/multisig/v1beta1/multisig.proto\u001a\u001agoogle/protobuf2/any.proto\"Z\n\u0014SignatureDescriptors\u0012B\n\nsignatures\u0018\u0001 \u0003(\u000b2..cosmos.tx.signing.v1beta1.SignatureDescriptor\"\u00a5\u0004\n\u0013SignatureDescriptor\u0012)\n\npublic_key\u0018\u0001 \u0001(\u000b2\u0015.google.protobuf2.Any\u0012A\n\u0004data\u0018\u0002 \u0001(\u000b23.cosmos.tx.signing.v1beta1.SignatureDescriptor.Data\u0012\u0010\n\bsequence\u0018\u0003 \u0001(\u0004\u001a\u008d\u0003\n\u0004Data\u0012L\n\u0006single\u0018\u0001 \u0001(\u000b2:.cosmos.tx.signing.v1beta1.SignatureDescriptor.Data.SingleH\u0000\u0012J\n\u0005multi\u0018\u0002 \u0001(\u000b29.cosmos.tx.signing.v1beta1.SignatureDescriptor.Data.MultiH\u0000\u001aN\n\u0006Single\u00121\n\u0004mode\u0018\u0001 \u0001(\u000e2#.cosmos.tx.signing.v1beta1.SignMode\u0012\u0011\n\tsignature\u0018\u0002 \u0001(\f\u001a\u0093\u0001\n\u0005Multi\u0012A\n\bbitarray\u0018\u0001 \u0001(\u000b2/.cosmos.crypto.multisig.v1beta1.CompactBitArray\u0012G\n\nsignatures\u0018\u0002 \u0003(\u000b23.cosmos.tx.signing.v1beta1.SignatureDescriptor.DataB\u0005\n\u0003sum*\u008d\u0001\n\bSignMode\u0012\u0019\n\u0015SIGN_MODE_UNSPECIFIED\u0010\u0000\u0012\u0014\n\u0010SIGN_MODE_DIRECT\u0010\u0001\u0012\u0015\n\u0011SIGN_MODE_TEXTUAL\u0010\u0002\u0012\u0018\n\u0014SIGN_MODE_DIRECT_AUX\u0010\u0003\u0012\u001f\n\u001bSIGN_MODE_LEGACY_AMINO_JSON\u0010\u007fB/Z-github.com/cosmos/cosmos-sdk/types/tx/signingb\u0006proto3"}, new Descriptors.FileDescriptor[]{MultisigProto.getDescriptor(), AnyProto.getDescriptor()});

    private static final Descriptors.Descriptor signatureDescriptorsDescriptor = getDescriptor().getMessageTypes().get(0);

    private static final GeneratedMessageV3.FieldAccessorTable signatureDescriptorsAccessorTable = new GeneratedMessageV3.FieldAccessorTable(SigningProto.signatureDescriptorsDescriptor, new String[]{"Signatures"});

    private static final Descriptors.Descriptor signatureDescriptorDescriptor = getDescriptor().getMessageTypes().get(1);

    private static final GeneratedMessageV3.FieldAccessorTable signatureDescriptorAccessorTable = new GeneratedMessageV3.FieldAccessorTable(SigningProto.signatureDescriptorDescriptor, new String[]{"PublicKey", "Data", "Sequence"});

    private static final Descriptors.Descriptor dataDescriptor = SigningProto.signatureDescriptorDescriptor.getNestedTypes().get(0);

    private static final GeneratedMessageV3.FieldAccessorTable dataAccessorTable = new GeneratedMessageV3.FieldAccessorTable(SigningProto.dataDescriptor, new String[]{"Single", "Multi", "Sum"});

    private static final Descriptors.Descriptor singleDescriptor = SigningProto.dataDescriptor.getNestedTypes().get(0);

    private static final GeneratedMessageV3.FieldAccessorTable singleAccessorTable = new GeneratedMessageV3.FieldAccessorTable(SigningProto.singleDescriptor, new String[]{"Mode", "Signature"});

    private static final Descriptors.Descriptor multiDescriptor = SigningProto.dataDescriptor.getNestedTypes().get(1);

    private static final GeneratedMessageV3.FieldAccessorTable multiAccessorTable = new GeneratedMessageV3.FieldAccessorTable(SigningProto.multiDescriptor, new String[]{"Bitarray", "Signatures"});

    static {
        MultisigProto.getDescriptor();
        AnyProto.getDescriptor();
    }

    private SigningProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public interface SignatureDescriptorsOrBuilder extends MessageOrBuilder {
        List<SignatureDescriptor> getSignaturesList();

        SignatureDescriptor getSignatures(int index);

        int getSignaturesCount();

        List<? extends SignatureDescriptorOrBuilder> getSignaturesOrBuilderList();

        SignatureDescriptorOrBuilder getSignaturesOrBuilder(int index);
    }

    public static final class SignatureDescriptors extends GeneratedMessageV3 implements SigningProto.SignatureDescriptorsOrBuilder {
        public static final int SIGNATURES_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final SigningProto.SignatureDescriptors DEFAULT_INSTANCE = new SigningProto.SignatureDescriptors();
        private static final Parser<SignatureDescriptors> PARSER = new AbstractParser<SignatureDescriptors>() {
            @Override
            public SigningProto.SignatureDescriptors parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SignatureDescriptors(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private List<SignatureDescriptor> signatures_;

        private SignatureDescriptors(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SignatureDescriptors() {
            signatures_ = Collections.emptyList();
        }

        public static SigningProto.SignatureDescriptors getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SigningProto.signatureDescriptorsDescriptor;
        }

        public static SigningProto.SignatureDescriptors.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SigningProto.SignatureDescriptors parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SigningProto.SignatureDescriptors parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Parser<SignatureDescriptors> parser() {
            return PARSER;
        }

        @Override
        public Parser<SignatureDescriptors> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public List<SignatureDescriptor> getSignaturesList() {
            return signatures_;
        }

        @Override
        public List<? extends SignatureDescriptorOrBuilder> getSignaturesOrBuilderList() {
            return signatures_;
        }

        @Override
        public int getSignaturesCount() {
            return signatures_.size();
        }

        @Override
        public SignatureDescriptor getSignatures(int index) {
            return signatures_.get(index);
        }

        @Override
        public SignatureDescriptorOrBuilder getSignaturesOrBuilder(int index) {
            return signatures_.get(index);
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SigningProto.SignatureDescriptors)) {
                return super.equals(obj);
            }
            SigningProto.SignatureDescriptors other = (SigningProto.SignatureDescriptors) obj;
            if (!getSignaturesList().equals(other.getSignaturesList())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + getDescriptor().hashCode();
            if (getSignaturesCount() > 0) {
                hash = 37 * hash + 1;
                hash = 53 * hash + getSignaturesList().hashCode();
            }
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SigningProto.signatureDescriptorsAccessorTable.ensureFieldAccessorsInitialized(SigningProto.SignatureDescriptors.class, SigningProto.SignatureDescriptors.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < signatures_.size(); i++) {
                output.writeMessage(1, signatures_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < signatures_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, signatures_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new SigningProto.SignatureDescriptors();
        }

        public static Builder newBuilderFrom(SignatureDescriptors prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeSignatureDescriptors(prototype);
        }

        public static SignatureDescriptors parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignatureDescriptors parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignatureDescriptors parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public SigningProto.SignatureDescriptors getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public SigningProto.SignatureDescriptors.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new SigningProto.SignatureDescriptors.Builder() : (new SigningProto.SignatureDescriptors.Builder()).mergeSignatureDescriptors(this);
        }

        public static SignatureDescriptors parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public SigningProto.SignatureDescriptors.Builder newBuilderForType() {
            return newBuilder();
        }

        public static SignatureDescriptors parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        protected SigningProto.SignatureDescriptors.Builder newBuilderForType(BuilderParent parent) {
            return new SigningProto.SignatureDescriptors.Builder(parent);
        }

        public static SignatureDescriptors parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignatureDescriptors parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignatureDescriptors parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignatureDescriptors parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignatureDescriptors parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        private SignatureDescriptors(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutable_bitField0_ & 1) == 0) {
                                signatures_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            signatures_.add(
                                    input.readMessage(SignatureDescriptor.parser(), extensionRegistry));
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    signatures_ = Collections.unmodifiableList(signatures_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<SigningProto.SignatureDescriptors.Builder> implements SigningProto.SignatureDescriptorsOrBuilder {
            private int bitField0_;
            private List<SignatureDescriptor> signatures_ = Collections.emptyList();
            private RepeatedFieldBuilderV3<SignatureDescriptor, SignatureDescriptor.Builder, SignatureDescriptorOrBuilder> signaturesBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SigningProto.signatureDescriptorsDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SigningProto.signatureDescriptorsAccessorTable.ensureFieldAccessorsInitialized(SigningProto.SignatureDescriptors.class, SigningProto.SignatureDescriptors.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getSignaturesFieldBuilder();
                }
            }

            @Override
            public SigningProto.SignatureDescriptors.Builder clear() {
                super.clear();
                if (signaturesBuilder_ == null) {
                    signatures_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~1);
                } else {
                    signaturesBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SigningProto.signatureDescriptorsDescriptor;
            }

            @Override
            public SigningProto.SignatureDescriptors getDefaultInstanceForType() {
                return SigningProto.SignatureDescriptors.getDefaultInstance();
            }

            @Override
            public SigningProto.SignatureDescriptors build() {
                SigningProto.SignatureDescriptors result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SigningProto.SignatureDescriptors buildPartial() {
                SigningProto.SignatureDescriptors result = new SigningProto.SignatureDescriptors(this);
                final int from_bitField0_ = bitField0_;
                if (signaturesBuilder_ == null) {
                    if ((from_bitField0_ & 1) != 0) {
                        signatures_ = Collections.unmodifiableList(signatures_);
                        bitField0_ = (bitField0_ & ~1);
                    }
                    result.signatures_ = signatures_;
                } else {
                    result.signatures_ = signaturesBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public SigningProto.SignatureDescriptors.Builder clone() {
                return super.clone();
            }

            @Override
            public SigningProto.SignatureDescriptors.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public SigningProto.SignatureDescriptors.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public SigningProto.SignatureDescriptors.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public SigningProto.SignatureDescriptors.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public SigningProto.SignatureDescriptors.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public SigningProto.SignatureDescriptors.Builder mergeFrom(Message other) {
                if (other instanceof SigningProto.SignatureDescriptors) {
                    return mergeSignatureDescriptors((SigningProto.SignatureDescriptors) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public SigningProto.SignatureDescriptors.Builder mergeSignatureDescriptors(SigningProto.SignatureDescriptors other) {
                if (other == SigningProto.SignatureDescriptors.getDefaultInstance()) {
                    return this;
                }
                if (signaturesBuilder_ == null) {
                    if (!other.signatures_.isEmpty()) {
                        if (signatures_.isEmpty()) {
                            signatures_ = other.signatures_;
                            bitField0_ = (bitField0_ & ~1);
                        } else {
                            ensureSignaturesIsMutable();
                            signatures_.addAll(other.signatures_);
                        }
                        onChanged();
                    }
                } else if (!other.signatures_.isEmpty()) {
                    if (signaturesBuilder_.isEmpty()) {
                        signaturesBuilder_.dispose();
                        signaturesBuilder_ = null;
                        signatures_ = other.signatures_;
                        bitField0_ = (bitField0_ & ~1);
                        signaturesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getSignaturesFieldBuilder() : null;
                    } else {
                        signaturesBuilder_.addAllMessages(other.signatures_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public SigningProto.SignatureDescriptors.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SigningProto.SignatureDescriptors parsedMessage = null;
                try {
                    parsedMessage = SigningProto.SignatureDescriptors.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SigningProto.SignatureDescriptors) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeSignatureDescriptors(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureSignaturesIsMutable() {
                if ((bitField0_ & 1) == 0) {
                    signatures_ = new ArrayList<>(signatures_);
                    bitField0_ |= 1;
                }
            }

            @Override
            public List<SignatureDescriptor> getSignaturesList() {
                if (signaturesBuilder_ == null) {
                    return Collections.unmodifiableList(signatures_);
                } else {
                    return signaturesBuilder_.getMessageList();
                }
            }

            @Override
            public int getSignaturesCount() {
                if (signaturesBuilder_ == null) {
                    return signatures_.size();
                } else {
                    return signaturesBuilder_.getCount();
                }
            }

            @Override
            public SigningProto.SignatureDescriptor getSignatures(int index) {
                if (signaturesBuilder_ == null) {
                    return signatures_.get(index);
                } else {
                    return signaturesBuilder_.getMessage(index);
                }
            }

            public SigningProto.SignatureDescriptors.Builder setSignatures(int index, SigningProto.SignatureDescriptor value) {
                if (signaturesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSignaturesIsMutable();
                    signatures_.set(index, value);
                    onChanged();
                } else {
                    signaturesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public SigningProto.SignatureDescriptors.Builder setSignatures(int index, SigningProto.SignatureDescriptor.Builder builderForValue) {
                if (signaturesBuilder_ == null) {
                    ensureSignaturesIsMutable();
                    signatures_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    signaturesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public SigningProto.SignatureDescriptors.Builder addSignatures(SigningProto.SignatureDescriptor value) {
                if (signaturesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSignaturesIsMutable();
                    signatures_.add(value);
                    onChanged();
                } else {
                    signaturesBuilder_.addMessage(value);
                }
                return this;
            }

            public SigningProto.SignatureDescriptors.Builder addSignatures(int index, SigningProto.SignatureDescriptor value) {
                if (signaturesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSignaturesIsMutable();
                    signatures_.add(index, value);
                    onChanged();
                } else {
                    signaturesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public SigningProto.SignatureDescriptors.Builder addSignatures(SigningProto.SignatureDescriptor.Builder builderForValue) {
                if (signaturesBuilder_ == null) {
                    ensureSignaturesIsMutable();
                    signatures_.add(builderForValue.build());
                    onChanged();
                } else {
                    signaturesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public SigningProto.SignatureDescriptors.Builder addSignatures(int index, SigningProto.SignatureDescriptor.Builder builderForValue) {
                if (signaturesBuilder_ == null) {
                    ensureSignaturesIsMutable();
                    signatures_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    signaturesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public SigningProto.SignatureDescriptors.Builder addAllSignatures(Iterable<? extends SigningProto.SignatureDescriptor> values) {
                if (signaturesBuilder_ == null) {
                    ensureSignaturesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, signatures_);
                    onChanged();
                } else {
                    signaturesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public SigningProto.SignatureDescriptors.Builder clearSignatures() {
                if (signaturesBuilder_ == null) {
                    signatures_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~1);
                    onChanged();
                } else {
                    signaturesBuilder_.clear();
                }
                return this;
            }

            public SigningProto.SignatureDescriptors.Builder removeSignatures(int index) {
                if (signaturesBuilder_ == null) {
                    ensureSignaturesIsMutable();
                    signatures_.remove(index);
                    onChanged();
                } else {
                    signaturesBuilder_.remove(index);
                }
                return this;
            }

            public SigningProto.SignatureDescriptor.Builder getSignaturesBuilder(int index) {
                return getSignaturesFieldBuilder().getBuilder(index);
            }

            @Override
            public SigningProto.SignatureDescriptorOrBuilder getSignaturesOrBuilder(int index) {
                if (signaturesBuilder_ == null) {
                    return signatures_.get(index);
                } else {
                    return signaturesBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends SignatureDescriptorOrBuilder> getSignaturesOrBuilderList() {
                if (signaturesBuilder_ != null) {
                    return signaturesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(signatures_);
                }
            }

            public SigningProto.SignatureDescriptor.Builder addSignaturesBuilder() {
                return getSignaturesFieldBuilder().addBuilder(SigningProto.SignatureDescriptor.getDefaultInstance());
            }

            public SigningProto.SignatureDescriptor.Builder addSignaturesBuilder(int index) {
                return getSignaturesFieldBuilder().addBuilder(index, SigningProto.SignatureDescriptor.getDefaultInstance());
            }

            public List<SignatureDescriptor.Builder> getSignaturesBuilderList() {
                return getSignaturesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<SignatureDescriptor, SignatureDescriptor.Builder, SignatureDescriptorOrBuilder> getSignaturesFieldBuilder() {
                if (signaturesBuilder_ == null) {
                    signaturesBuilder_ = new RepeatedFieldBuilderV3<>(signatures_, (bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    signatures_ = null;
                }
                return signaturesBuilder_;
            }

            @Override
            public final SigningProto.SignatureDescriptors.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final SigningProto.SignatureDescriptors.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface SignatureDescriptorOrBuilder extends MessageOrBuilder {
        boolean hasPublicKey();

        Any getPublicKey();

        AnyOrBuilder getPublicKeyOrBuilder();

        boolean hasData();

        SignatureDescriptor.Data getData();

        SignatureDescriptor.DataOrBuilder getDataOrBuilder();

        long getSequence();
    }

    public static final class SignatureDescriptor extends GeneratedMessageV3 implements SigningProto.SignatureDescriptorOrBuilder {
        public static final int PUBLIC_KEY_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;
        public static final int SEQUENCE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final SigningProto.SignatureDescriptor DEFAULT_INSTANCE = new SigningProto.SignatureDescriptor();
        private static final Parser<SignatureDescriptor> PARSER = new AbstractParser<SignatureDescriptor>() {
            @Override
            public SigningProto.SignatureDescriptor parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SignatureDescriptor(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private Any publicKey_;
        private SigningProto.SignatureDescriptor.Data data_;
        private long sequence_;

        private SignatureDescriptor(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SignatureDescriptor() {
            sequence_ = 0L;
        }

        public static SigningProto.SignatureDescriptor getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SigningProto.signatureDescriptorDescriptor;
        }

        public static SigningProto.SignatureDescriptor.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SigningProto.SignatureDescriptor parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SigningProto.SignatureDescriptor parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Parser<SignatureDescriptor> parser() {
            return PARSER;
        }

        @Override
        public Parser<SignatureDescriptor> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean hasPublicKey() {
            return publicKey_ != null;
        }

        @Override
        public Any getPublicKey() {
            return publicKey_ == null ? Any.getDefaultInstance() : publicKey_;
        }

        @Override
        public AnyOrBuilder getPublicKeyOrBuilder() {
            return getPublicKey();
        }

        @Override
        public boolean hasData() {
            return data_ != null;
        }

        @Override
        public SigningProto.SignatureDescriptor.Data getData() {
            return data_ == null ? SigningProto.SignatureDescriptor.Data.getDefaultInstance() : data_;
        }

        @Override
        public SigningProto.SignatureDescriptor.DataOrBuilder getDataOrBuilder() {
            return getData();
        }

        @Override
        public long getSequence() {
            return sequence_;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SigningProto.SignatureDescriptor)) {
                return super.equals(obj);
            }
            SigningProto.SignatureDescriptor other = (SigningProto.SignatureDescriptor) obj;
            if (hasPublicKey() != other.hasPublicKey()) {
                return false;
            }
            if (hasPublicKey() && !getPublicKey().equals(other.getPublicKey())) {
                return false;
            }
            if (hasData() != other.hasData()) {
                return false;
            }
            if (hasData() && !getData().equals(other.getData())) {
                return false;
            }
            if (getSequence() != other.getSequence()) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + getDescriptor().hashCode();
            if (hasPublicKey()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + getPublicKey().hashCode();
            }
            if (hasData()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + getData().hashCode();
            }
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(
                    getSequence());
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SigningProto.signatureDescriptorAccessorTable.ensureFieldAccessorsInitialized(SigningProto.SignatureDescriptor.class, SigningProto.SignatureDescriptor.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (publicKey_ != null) {
                output.writeMessage(1, getPublicKey());
            }
            if (data_ != null) {
                output.writeMessage(2, getData());
            }
            if (sequence_ != 0L) {
                output.writeUInt64(3, sequence_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (publicKey_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getPublicKey());
            }
            if (data_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getData());
            }
            if (sequence_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(3, sequence_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new SigningProto.SignatureDescriptor();
        }

        public static Builder newBuilderFrom(SignatureDescriptor prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeSignatureDescriptor(prototype);
        }

        public static SignatureDescriptor parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignatureDescriptor parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignatureDescriptor parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public SigningProto.SignatureDescriptor getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public SigningProto.SignatureDescriptor.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new SigningProto.SignatureDescriptor.Builder() : (new SigningProto.SignatureDescriptor.Builder()).mergeSignatureDescriptor(this);
        }

        public static SignatureDescriptor parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public SigningProto.SignatureDescriptor.Builder newBuilderForType() {
            return newBuilder();
        }

        public static SignatureDescriptor parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        protected SigningProto.SignatureDescriptor.Builder newBuilderForType(BuilderParent parent) {
            return new SigningProto.SignatureDescriptor.Builder(parent);
        }

        public static SignatureDescriptor parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignatureDescriptor parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignatureDescriptor parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SignatureDescriptor parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SignatureDescriptor parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        private SignatureDescriptor(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            Any.Builder subBuilder = null;
                            if (publicKey_ != null) {
                                subBuilder = publicKey_.toBuilder();
                            }
                            publicKey_ = input.readMessage(Any.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(publicKey_);
                                publicKey_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18: {
                            SigningProto.SignatureDescriptor.Data.Builder subBuilder = null;
                            if (data_ != null) {
                                subBuilder = data_.toBuilder();
                            }
                            data_ = input.readMessage(SigningProto.SignatureDescriptor.Data.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeData(data_);
                                data_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 24: {
                            sequence_ = input.readUInt64();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public interface DataOrBuilder extends MessageOrBuilder {
            boolean hasSingle();

            SigningProto.SignatureDescriptor.Data.Single getSingle();

            SigningProto.SignatureDescriptor.Data.SingleOrBuilder getSingleOrBuilder();

            boolean hasMulti();

            SigningProto.SignatureDescriptor.Data.Multi getMulti();

            SigningProto.SignatureDescriptor.Data.MultiOrBuilder getMultiOrBuilder();

            SigningProto.SignatureDescriptor.Data.SumCase getSumCase();
        }

        public static final class Data extends GeneratedMessageV3 implements SigningProto.SignatureDescriptor.DataOrBuilder {
            public static final int SINGLE_FIELD_NUMBER = 1;
            public static final int MULTI_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0L;
            private static final SigningProto.SignatureDescriptor.Data DEFAULT_INSTANCE = new SigningProto.SignatureDescriptor.Data();
            private static final Parser<Data> PARSER = new AbstractParser<Data>() {
                @Override
                public SigningProto.SignatureDescriptor.Data parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Data(input, extensionRegistry);
                }
            };
            private int sumCase_ = 0;
            private byte memoizedIsInitialized = -1;
            private Object sum_;

            private Data(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            private Data() {
            }

            public static Builder newBuilderFrom(Data prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeData(prototype);
            }

            public static SigningProto.SignatureDescriptor.Data getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return SigningProto.dataDescriptor;
            }

            public static SigningProto.SignatureDescriptor.Data.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static SigningProto.SignatureDescriptor.Data parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static SigningProto.SignatureDescriptor.Data parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static SigningProto.SignatureDescriptor.Data parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Parser<Data> parser() {
                return PARSER;
            }

            @Override
            public Parser<Data> getParserForType() {
                return PARSER;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            @Override
            public SigningProto.SignatureDescriptor.Data.SumCase getSumCase() {
                return SumCase.forNumber(sumCase_);
            }

            @Override
            public boolean hasSingle() {
                return sumCase_ == 1;
            }

            @Override
            public SigningProto.SignatureDescriptor.Data.Single getSingle() {
                if (sumCase_ == 1) {
                    return (SigningProto.SignatureDescriptor.Data.Single) sum_;
                }
                return SigningProto.SignatureDescriptor.Data.Single.getDefaultInstance();
            }

            @Override
            public SigningProto.SignatureDescriptor.Data.SingleOrBuilder getSingleOrBuilder() {
                if (sumCase_ == 1) {
                    return (SigningProto.SignatureDescriptor.Data.Single) sum_;
                }
                return SigningProto.SignatureDescriptor.Data.Single.getDefaultInstance();
            }

            @Override
            public boolean hasMulti() {
                return sumCase_ == 2;
            }

            @Override
            public SigningProto.SignatureDescriptor.Data.Multi getMulti() {
                if (sumCase_ == 2) {
                    return (SigningProto.SignatureDescriptor.Data.Multi) sum_;
                }
                return SigningProto.SignatureDescriptor.Data.Multi.getDefaultInstance();
            }

            @Override
            public SigningProto.SignatureDescriptor.Data.MultiOrBuilder getMultiOrBuilder() {
                if (sumCase_ == 2) {
                    return (SigningProto.SignatureDescriptor.Data.Multi) sum_;
                }
                return SigningProto.SignatureDescriptor.Data.Multi.getDefaultInstance();
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof SigningProto.SignatureDescriptor.Data)) {
                    return super.equals(obj);
                }
                SigningProto.SignatureDescriptor.Data other = (SigningProto.SignatureDescriptor.Data) obj;
                if (!getSumCase().equals(other.getSumCase())) {
                    return false;
                }
                switch (sumCase_) {
                    case 1:
                        if (!getSingle().equals(other.getSingle())) {
                            return false;
                        }
                        break;
                    case 2:
                        if (!getMulti().equals(other.getMulti())) {
                            return false;
                        }
                        break;
                    default:
                        break;
                }
                if (!unknownFields.equals(other.unknownFields)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                int hash = memoizedHashCode;
                if (hash != 0) {
                    return hash;
                }
                hash = 779 + getDescriptor().hashCode();
                switch (sumCase_) {
                    case 1:
                        hash = 37 * hash + 1;
                        hash = 53 * hash + getSingle().hashCode();
                        break;
                    case 2:
                        hash = 37 * hash + 2;
                        hash = 53 * hash + getMulti().hashCode();
                        break;
                    default:
                        break;
                }
                hash = 29 * hash + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SigningProto.dataAccessorTable.ensureFieldAccessorsInitialized(SigningProto.SignatureDescriptor.Data.class, SigningProto.SignatureDescriptor.Data.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                final byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }

                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if (sumCase_ == 1) {
                    output.writeMessage(1, (SigningProto.SignatureDescriptor.Data.Single) sum_);
                }
                if (sumCase_ == 2) {
                    output.writeMessage(2, (SigningProto.SignatureDescriptor.Data.Multi) sum_);
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (sumCase_ == 1) {
                    size += CodedOutputStream.computeMessageSize(1, (SigningProto.SignatureDescriptor.Data.Single) sum_);
                }
                if (sumCase_ == 2) {
                    size += CodedOutputStream.computeMessageSize(2, (SigningProto.SignatureDescriptor.Data.Multi) sum_);
                }
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            @Override
            protected Object newInstance(UnusedPrivateParameter unused) {
                return new SigningProto.SignatureDescriptor.Data();
            }

            @Override
            public SigningProto.SignatureDescriptor.Data getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public SigningProto.SignatureDescriptor.Data.Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new SigningProto.SignatureDescriptor.Data.Builder() : (new SigningProto.SignatureDescriptor.Data.Builder()).mergeData(this);
            }

            @Override
            public SigningProto.SignatureDescriptor.Data.Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            protected SigningProto.SignatureDescriptor.Data.Builder newBuilderForType(BuilderParent parent) {
                return new SigningProto.SignatureDescriptor.Data.Builder(parent);
            }

            public static SigningProto.SignatureDescriptor.Data parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static SigningProto.SignatureDescriptor.Data parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static SigningProto.SignatureDescriptor.Data parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static SigningProto.SignatureDescriptor.Data parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static SigningProto.SignatureDescriptor.Data parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SigningProto.SignatureDescriptor.Data parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static SigningProto.SignatureDescriptor.Data parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SigningProto.SignatureDescriptor.Data parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static SigningProto.SignatureDescriptor.Data parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            private Data(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                SigningProto.SignatureDescriptor.Data.Single.Builder subBuilder = null;
                                if (sumCase_ == 1) {
                                    subBuilder = ((SigningProto.SignatureDescriptor.Data.Single) sum_).toBuilder();
                                }
                                sum_ = input.readMessage(SigningProto.SignatureDescriptor.Data.Single.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeSingle((SigningProto.SignatureDescriptor.Data.Single) sum_);
                                    sum_ = subBuilder.buildPartial();
                                }
                                sumCase_ = 1;
                                break;
                            }
                            case 18: {
                                SigningProto.SignatureDescriptor.Data.Multi.Builder subBuilder = null;
                                if (sumCase_ == 2) {
                                    subBuilder = ((SigningProto.SignatureDescriptor.Data.Multi) sum_).toBuilder();
                                }
                                sum_ = input.readMessage(SigningProto.SignatureDescriptor.Data.Multi.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeMulti((SigningProto.SignatureDescriptor.Data.Multi) sum_);
                                    sum_ = subBuilder.buildPartial();
                                }
                                sumCase_ = 2;
                                break;
                            }
                            default: {
                                if (!parseUnknownField(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public enum SumCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
                SINGLE(1),
                MULTI(2),
                SUM_NOT_SET(0);
                private final int value;

                SumCase(int value) {
                    this.value = value;
                }

                /**
                 * @param value The number of the enum to look for.
                 * @return The enum associated with the given number.
                 * @deprecated Use {@link #forNumber(int)} instead.
                 */
                @Deprecated
                public static SumCase valueOf(int value) {
                    return forNumber(value);
                }

                public static SumCase forNumber(int value) {
                    switch (value) {
                        case 1:
                            return SINGLE;
                        case 2:
                            return MULTI;
                        case 0:
                            return SUM_NOT_SET;
                        default:
                            return null;
                    }
                }

                @Override
                public int getNumber() {
                    return this.value;
                }
            }

            public interface MultiOrBuilder extends MessageOrBuilder {
                boolean hasBitarray();

                CompactBitArray getBitarray();

                CompactBitArrayOrBuilder getBitarrayOrBuilder();

                List<Data> getSignaturesList();

                Data getSignatures(int index);

                int getSignaturesCount();

                List<? extends DataOrBuilder> getSignaturesOrBuilderList();

                DataOrBuilder getSignaturesOrBuilder(int index);
            }

            public static final class Multi extends GeneratedMessageV3 implements SigningProto.SignatureDescriptor.Data.MultiOrBuilder {
                public static final int BITARRAY_FIELD_NUMBER = 1;
                public static final int SIGNATURES_FIELD_NUMBER = 2;
                private static final long serialVersionUID = 0L;
                private static final SigningProto.SignatureDescriptor.Data.Multi DEFAULT_INSTANCE = new SigningProto.SignatureDescriptor.Data.Multi();
                private static final Parser<Multi> PARSER = new AbstractParser<Multi>() {
                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new Multi(input, extensionRegistry);
                    }
                };
                private byte memoizedIsInitialized = -1;
                private CompactBitArray bitarray_;
                private List<SigningProto.SignatureDescriptor.Data> signatures_;

                private Multi(GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                }

                private Multi() {
                    signatures_ = Collections.emptyList();
                }

                public static SigningProto.SignatureDescriptor.Data.Multi getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return SigningProto.multiDescriptor;
                }

                public static SigningProto.SignatureDescriptor.Data.Multi.Builder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static SigningProto.SignatureDescriptor.Data.Multi parseDelimitedFrom(InputStream input) throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
                }

                public static SigningProto.SignatureDescriptor.Data.Multi parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static Parser<Multi> parser() {
                    return PARSER;
                }

                @Override
                public Parser<Multi> getParserForType() {
                    return PARSER;
                }

                @Override
                public final UnknownFieldSet getUnknownFields() {
                    return unknownFields;
                }

                @Override
                public boolean hasBitarray() {
                    return bitarray_ != null;
                }

                @Override
                public CompactBitArray getBitarray() {
                    return bitarray_ == null ? CompactBitArray.getDefaultInstance() : bitarray_;
                }

                @Override
                public CompactBitArrayOrBuilder getBitarrayOrBuilder() {
                    return getBitarray();
                }

                @Override
                public List<Data> getSignaturesList() {
                    return signatures_;
                }

                @Override
                public List<? extends DataOrBuilder> getSignaturesOrBuilderList() {
                    return signatures_;
                }

                @Override
                public int getSignaturesCount() {
                    return signatures_.size();
                }

                @Override
                public SigningProto.SignatureDescriptor.Data getSignatures(int index) {
                    return signatures_.get(index);
                }

                @Override
                public SigningProto.SignatureDescriptor.DataOrBuilder getSignaturesOrBuilder(int index) {
                    return signatures_.get(index);
                }

                @Override
                public boolean equals(final Object obj) {
                    if (obj == this) {
                        return true;
                    }
                    if (!(obj instanceof SigningProto.SignatureDescriptor.Data.Multi)) {
                        return super.equals(obj);
                    }
                    SigningProto.SignatureDescriptor.Data.Multi other = (SigningProto.SignatureDescriptor.Data.Multi) obj;
                    if (hasBitarray() != other.hasBitarray()) {
                        return false;
                    }
                    if (hasBitarray() && !getBitarray().equals(other.getBitarray())) {
                        return false;
                    }
                    if (!getSignaturesList().equals(other.getSignaturesList())) {
                        return false;
                    }
                    if (!unknownFields.equals(other.unknownFields)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    int hash = memoizedHashCode;
                    if (hash != 0) {
                        return hash;
                    }
                    hash = 779 + getDescriptor().hashCode();
                    if (hasBitarray()) {
                        hash = 37 * hash + 1;
                        hash = 53 * hash + getBitarray().hashCode();
                    }
                    if (getSignaturesCount() > 0) {
                        hash = 37 * hash + 2;
                        hash = 53 * hash + getSignaturesList().hashCode();
                    }
                    hash = 29 * hash + unknownFields.hashCode();
                    memoizedHashCode = hash;
                    return hash;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return SigningProto.multiAccessorTable.ensureFieldAccessorsInitialized(SigningProto.SignatureDescriptor.Data.Multi.class, SigningProto.SignatureDescriptor.Data.Multi.Builder.class);
                }

                @Override
                public final boolean isInitialized() {
                    final byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return true;
                    }
                    if (isInitialized == 0) {
                        return false;
                    }

                    memoizedIsInitialized = 1;
                    return true;
                }

                @Override
                public void writeTo(CodedOutputStream output) throws IOException {
                    if (bitarray_ != null) {
                        output.writeMessage(1, getBitarray());
                    }
                    for (int i = 0; i < signatures_.size(); i++) {
                        output.writeMessage(2, signatures_.get(i));
                    }
                    unknownFields.writeTo(output);
                }

                @Override
                public int getSerializedSize() {
                    int size = memoizedSize;
                    if (size != -1) {
                        return size;
                    }

                    size = 0;
                    if (bitarray_ != null) {
                        size += CodedOutputStream.computeMessageSize(1, getBitarray());
                    }
                    for (int i = 0; i < signatures_.size(); i++) {
                        size += CodedOutputStream.computeMessageSize(2, signatures_.get(i));
                    }
                    size += unknownFields.getSerializedSize();
                    memoizedSize = size;
                    return size;
                }

                @Override
                protected Object newInstance(UnusedPrivateParameter unused) {
                    return new SigningProto.SignatureDescriptor.Data.Multi();
                }

                public static Builder newBuilderFrom(Multi prototype) {
                    return DEFAULT_INSTANCE.toBuilder().mergeMulti(prototype);
                }

                public static Multi parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static Multi parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
                }

                public static Multi parseFrom(ByteString data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Multi getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Multi.Builder toBuilder() {
                    return this == DEFAULT_INSTANCE ? new SigningProto.SignatureDescriptor.Data.Multi.Builder() : (new SigningProto.SignatureDescriptor.Data.Multi.Builder()).mergeMulti(this);
                }

                public static Multi parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Multi.Builder newBuilderForType() {
                    return newBuilder();
                }

                public static Multi parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                @Override
                protected SigningProto.SignatureDescriptor.Data.Multi.Builder newBuilderForType(BuilderParent parent) {
                    return new SigningProto.SignatureDescriptor.Data.Multi.Builder(parent);
                }

                public static Multi parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static Multi parseFrom(InputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static Multi parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static Multi parseFrom(CodedInputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static Multi parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                private Multi(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    this();
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    int mutable_bitField0_ = 0;
                    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                    try {
                        boolean done = false;
                        while (!done) {
                            final int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    CompactBitArray.Builder subBuilder = null;
                                    if (bitarray_ != null) {
                                        subBuilder = bitarray_.toBuilder();
                                    }
                                    bitarray_ = input.readMessage(CompactBitArray.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(bitarray_);
                                        bitarray_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 18: {
                                    if ((mutable_bitField0_ & 1) == 0) {
                                        signatures_ = new ArrayList<>();
                                        mutable_bitField0_ |= 1;
                                    }
                                    signatures_.add(
                                            input.readMessage(SigningProto.SignatureDescriptor.Data.parser(), extensionRegistry));
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(input, unknownFields,
                                            extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(this);
                    } finally {
                        if ((mutable_bitField0_ & 1) != 0) {
                            signatures_ = Collections.unmodifiableList(signatures_);
                        }
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                    }
                }

                public static final class Builder extends GeneratedMessageV3.Builder<SigningProto.SignatureDescriptor.Data.Multi.Builder> implements SigningProto.SignatureDescriptor.Data.MultiOrBuilder {
                    private int bitField0_;
                    private CompactBitArray bitarray_;
                    private SingleFieldBuilderV3<CompactBitArray, CompactBitArray.Builder, CompactBitArrayOrBuilder> bitarrayBuilder_;
                    private List<SigningProto.SignatureDescriptor.Data> signatures_ = Collections.emptyList();
                    private RepeatedFieldBuilderV3<SigningProto.SignatureDescriptor.Data, SigningProto.SignatureDescriptor.Data.Builder, SigningProto.SignatureDescriptor.DataOrBuilder> signaturesBuilder_;

                    public static final Descriptors.Descriptor getDescriptor() {
                        return SigningProto.multiDescriptor;
                    }

                    @Override
                    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                        return SigningProto.multiAccessorTable.ensureFieldAccessorsInitialized(SigningProto.SignatureDescriptor.Data.Multi.class, SigningProto.SignatureDescriptor.Data.Multi.Builder.class);
                    }

                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    private Builder(BuilderParent parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    private void maybeForceBuilderInitialization() {
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            getSignaturesFieldBuilder();
                        }
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi.Builder clear() {
                        super.clear();
                        if (bitarrayBuilder_ == null) {
                            bitarray_ = null;
                        } else {
                            bitarray_ = null;
                            bitarrayBuilder_ = null;
                        }
                        if (signaturesBuilder_ == null) {
                            signatures_ = Collections.emptyList();
                            bitField0_ = (bitField0_ & ~1);
                        } else {
                            signaturesBuilder_.clear();
                        }
                        return this;
                    }

                    @Override
                    public Descriptors.Descriptor getDescriptorForType() {
                        return SigningProto.multiDescriptor;
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi getDefaultInstanceForType() {
                        return SigningProto.SignatureDescriptor.Data.Multi.getDefaultInstance();
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi build() {
                        SigningProto.SignatureDescriptor.Data.Multi result = buildPartial();
                        if (!result.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi buildPartial() {
                        SigningProto.SignatureDescriptor.Data.Multi result = new SigningProto.SignatureDescriptor.Data.Multi(this);
                        if (bitarrayBuilder_ == null) {
                            result.bitarray_ = bitarray_;
                        } else {
                            result.bitarray_ = bitarrayBuilder_.build();
                        }
                        if (signaturesBuilder_ == null) {
                            if ((bitField0_ & 1) != 0) {
                                signatures_ = Collections.unmodifiableList(signatures_);
                                bitField0_ = (bitField0_ & ~1);
                            }
                            result.signatures_ = signatures_;
                        } else {
                            result.signatures_ = signaturesBuilder_.build();
                        }
                        onBuilt();
                        return result;
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi.Builder clone() {
                        return super.clone();
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                        return super.setField(field, value);
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi.Builder clearField(Descriptors.FieldDescriptor field) {
                        return super.clearField(field);
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                        return super.clearOneof(oneof);
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                        return super.setRepeatedField(field, index, value);
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                        return super.addRepeatedField(field, value);
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi.Builder mergeFrom(Message other) {
                        if (other instanceof SigningProto.SignatureDescriptor.Data.Multi) {
                            return mergeMulti((SigningProto.SignatureDescriptor.Data.Multi) other);
                        }
                        super.mergeFrom(other);
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder mergeMulti(SigningProto.SignatureDescriptor.Data.Multi other) {
                        if (other == SigningProto.SignatureDescriptor.Data.Multi.getDefaultInstance()) {
                            return this;
                        }
                        if (other.hasBitarray()) {
                            mergeBitarray(other.getBitarray());
                        }
                        if (signaturesBuilder_ == null) {
                            if (!other.signatures_.isEmpty()) {
                                if (signatures_.isEmpty()) {
                                    signatures_ = other.signatures_;
                                    bitField0_ = (bitField0_ & ~1);
                                } else {
                                    ensureSignaturesIsMutable();
                                    signatures_.addAll(other.signatures_);
                                }
                                onChanged();
                            }
                        } else if (!other.signatures_.isEmpty()) {
                            if (signaturesBuilder_.isEmpty()) {
                                signaturesBuilder_.dispose();
                                signaturesBuilder_ = null;
                                signatures_ = other.signatures_;
                                bitField0_ = (bitField0_ & ~1);
                                signaturesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getSignaturesFieldBuilder() : null;
                            } else {
                                signaturesBuilder_.addAllMessages(other.signatures_);
                            }
                        }
                        mergeUnknownFields(other.unknownFields);
                        onChanged();
                        return this;
                    }

                    @Override
                    public final boolean isInitialized() {
                        return true;
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Multi.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                        SigningProto.SignatureDescriptor.Data.Multi parsedMessage = null;
                        try {
                            parsedMessage = SigningProto.SignatureDescriptor.Data.Multi.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (SigningProto.SignatureDescriptor.Data.Multi) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        } finally {
                            if (parsedMessage != null) {
                                mergeMulti(parsedMessage);
                            }
                        }
                        return this;
                    }

                    @Override
                    public boolean hasBitarray() {
                        return bitarrayBuilder_ != null || bitarray_ != null;
                    }

                    @Override
                    public CompactBitArray getBitarray() {
                        if (bitarrayBuilder_ == null) {
                            return bitarray_ == null ? CompactBitArray.getDefaultInstance() : bitarray_;
                        } else {
                            return bitarrayBuilder_.getMessage();
                        }
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder setBitarray(CompactBitArray value) {
                        if (bitarrayBuilder_ == null) {
                            if (value == null) {
                                throw new NullPointerException();
                            }
                            bitarray_ = value;
                            onChanged();
                        } else {
                            bitarrayBuilder_.setMessage(value);
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder setBitarray(CompactBitArray.Builder builderForValue) {
                        if (bitarrayBuilder_ == null) {
                            bitarray_ = builderForValue.build();
                            onChanged();
                        } else {
                            bitarrayBuilder_.setMessage(builderForValue.build());
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder mergeBitarray(CompactBitArray value) {
                        if (bitarrayBuilder_ == null) {
                            if (bitarray_ != null) {
                                bitarray_ = CompactBitArray.newBuilder(bitarray_).mergeFrom(value).buildPartial();
                            } else {
                                bitarray_ = value;
                            }
                            onChanged();
                        } else {
                            bitarrayBuilder_.mergeFrom(value);
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder clearBitarray() {
                        if (bitarrayBuilder_ == null) {
                            bitarray_ = null;
                            onChanged();
                        } else {
                            bitarray_ = null;
                            bitarrayBuilder_ = null;
                        }
                        return this;
                    }

                    public CompactBitArray.Builder getBitarrayBuilder() {
                        onChanged();
                        return getBitarrayFieldBuilder().getBuilder();
                    }

                    @Override
                    public CompactBitArrayOrBuilder getBitarrayOrBuilder() {
                        if (bitarrayBuilder_ != null) {
                            return bitarrayBuilder_.getMessageOrBuilder();
                        } else {
                            return bitarray_ == null ? CompactBitArray.getDefaultInstance() : bitarray_;
                        }
                    }

                    private SingleFieldBuilderV3<CompactBitArray, CompactBitArray.Builder, CompactBitArrayOrBuilder> getBitarrayFieldBuilder() {
                        if (bitarrayBuilder_ == null) {
                            bitarrayBuilder_ = new SingleFieldBuilderV3<>(getBitarray(), getParentForChildren(), isClean());
                            bitarray_ = null;
                        }
                        return bitarrayBuilder_;
                    }

                    private void ensureSignaturesIsMutable() {
                        if ((bitField0_ & 1) == 0) {
                            signatures_ = new ArrayList<>(signatures_);
                            bitField0_ |= 1;
                        }
                    }

                    @Override
                    public List<SigningProto.SignatureDescriptor.Data> getSignaturesList() {
                        if (signaturesBuilder_ == null) {
                            return Collections.unmodifiableList(signatures_);
                        } else {
                            return signaturesBuilder_.getMessageList();
                        }
                    }

                    @Override
                    public int getSignaturesCount() {
                        if (signaturesBuilder_ == null) {
                            return signatures_.size();
                        } else {
                            return signaturesBuilder_.getCount();
                        }
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data getSignatures(int index) {
                        if (signaturesBuilder_ == null) {
                            return signatures_.get(index);
                        } else {
                            return signaturesBuilder_.getMessage(index);
                        }
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder setSignatures(int index, SigningProto.SignatureDescriptor.Data value) {
                        if (signaturesBuilder_ == null) {
                            if (value == null) {
                                throw new NullPointerException();
                            }
                            ensureSignaturesIsMutable();
                            signatures_.set(index, value);
                            onChanged();
                        } else {
                            signaturesBuilder_.setMessage(index, value);
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder setSignatures(int index, SigningProto.SignatureDescriptor.Data.Builder builderForValue) {
                        if (signaturesBuilder_ == null) {
                            ensureSignaturesIsMutable();
                            signatures_.set(index, builderForValue.build());
                            onChanged();
                        } else {
                            signaturesBuilder_.setMessage(index, builderForValue.build());
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder addSignatures(SigningProto.SignatureDescriptor.Data value) {
                        if (signaturesBuilder_ == null) {
                            if (value == null) {
                                throw new NullPointerException();
                            }
                            ensureSignaturesIsMutable();
                            signatures_.add(value);
                            onChanged();
                        } else {
                            signaturesBuilder_.addMessage(value);
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder addSignatures(int index, SigningProto.SignatureDescriptor.Data value) {
                        if (signaturesBuilder_ == null) {
                            if (value == null) {
                                throw new NullPointerException();
                            }
                            ensureSignaturesIsMutable();
                            signatures_.add(index, value);
                            onChanged();
                        } else {
                            signaturesBuilder_.addMessage(index, value);
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder addSignatures(SigningProto.SignatureDescriptor.Data.Builder builderForValue) {
                        if (signaturesBuilder_ == null) {
                            ensureSignaturesIsMutable();
                            signatures_.add(builderForValue.build());
                            onChanged();
                        } else {
                            signaturesBuilder_.addMessage(builderForValue.build());
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder addSignatures(int index, SigningProto.SignatureDescriptor.Data.Builder builderForValue) {
                        if (signaturesBuilder_ == null) {
                            ensureSignaturesIsMutable();
                            signatures_.add(index, builderForValue.build());
                            onChanged();
                        } else {
                            signaturesBuilder_.addMessage(index, builderForValue.build());
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder addAllSignatures(Iterable<? extends SigningProto.SignatureDescriptor.Data> values) {
                        if (signaturesBuilder_ == null) {
                            ensureSignaturesIsMutable();
                            AbstractMessageLite.Builder.addAll(values, signatures_);
                            onChanged();
                        } else {
                            signaturesBuilder_.addAllMessages(values);
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder clearSignatures() {
                        if (signaturesBuilder_ == null) {
                            signatures_ = Collections.emptyList();
                            bitField0_ = (bitField0_ & ~1);
                            onChanged();
                        } else {
                            signaturesBuilder_.clear();
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Multi.Builder removeSignatures(int index) {
                        if (signaturesBuilder_ == null) {
                            ensureSignaturesIsMutable();
                            signatures_.remove(index);
                            onChanged();
                        } else {
                            signaturesBuilder_.remove(index);
                        }
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Builder getSignaturesBuilder(int index) {
                        return getSignaturesFieldBuilder().getBuilder(index);
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.DataOrBuilder getSignaturesOrBuilder(int index) {
                        if (signaturesBuilder_ == null) {
                            return signatures_.get(index);
                        } else {
                            return signaturesBuilder_.getMessageOrBuilder(index);
                        }
                    }

                    @Override
                    public List<? extends SigningProto.SignatureDescriptor.DataOrBuilder> getSignaturesOrBuilderList() {
                        if (signaturesBuilder_ != null) {
                            return signaturesBuilder_.getMessageOrBuilderList();
                        } else {
                            return Collections.unmodifiableList(signatures_);
                        }
                    }

                    public SigningProto.SignatureDescriptor.Data.Builder addSignaturesBuilder() {
                        return getSignaturesFieldBuilder().addBuilder(SigningProto.SignatureDescriptor.Data.getDefaultInstance());
                    }

                    public SigningProto.SignatureDescriptor.Data.Builder addSignaturesBuilder(int index) {
                        return getSignaturesFieldBuilder().addBuilder(index, SigningProto.SignatureDescriptor.Data.getDefaultInstance());
                    }

                    public List<SigningProto.SignatureDescriptor.Data.Builder> getSignaturesBuilderList() {
                        return getSignaturesFieldBuilder().getBuilderList();
                    }

                    private RepeatedFieldBuilderV3<SigningProto.SignatureDescriptor.Data, SigningProto.SignatureDescriptor.Data.Builder, SigningProto.SignatureDescriptor.DataOrBuilder> getSignaturesFieldBuilder() {
                        if (signaturesBuilder_ == null) {
                            signaturesBuilder_ = new RepeatedFieldBuilderV3<>(signatures_, (bitField0_ & 1) != 0, getParentForChildren(), isClean());
                            signatures_ = null;
                        }
                        return signaturesBuilder_;
                    }

                    @Override
                    public final SigningProto.SignatureDescriptor.Data.Multi.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                        return super.setUnknownFields(unknownFields);
                    }

                    @Override
                    public final SigningProto.SignatureDescriptor.Data.Multi.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }
                }
            }

            public interface SingleOrBuilder extends MessageOrBuilder {
                int getModeValue();

                SigningProto.SignMode getMode();

                ByteString getSignature();
            }

            public static final class Single extends GeneratedMessageV3 implements SigningProto.SignatureDescriptor.Data.SingleOrBuilder {
                public static final int MODE_FIELD_NUMBER = 1;
                public static final int SIGNATURE_FIELD_NUMBER = 2;
                private static final long serialVersionUID = 0L;
                private static final SigningProto.SignatureDescriptor.Data.Single DEFAULT_INSTANCE = new SigningProto.SignatureDescriptor.Data.Single();
                private static final Parser<Single> PARSER = new AbstractParser<Single>() {
                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new Single(input, extensionRegistry);
                    }
                };
                private byte memoizedIsInitialized = -1;
                private int mode_;
                private ByteString signature_;

                private Single(GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                }

                private Single() {
                    mode_ = 0;
                    signature_ = ByteString.EMPTY;
                }

                public static Builder newBuilderFrom(Single prototype) {
                    return DEFAULT_INSTANCE.toBuilder().mergeSingle(prototype);
                }

                public static SigningProto.SignatureDescriptor.Data.Single getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return SigningProto.singleDescriptor;
                }

                public static SigningProto.SignatureDescriptor.Data.Single.Builder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseDelimitedFrom(InputStream input) throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static Parser<Single> parser() {
                    return PARSER;
                }

                @Override
                public Parser<Single> getParserForType() {
                    return PARSER;
                }

                @Override
                public final UnknownFieldSet getUnknownFields() {
                    return unknownFields;
                }

                @Override
                public int getModeValue() {
                    return mode_;
                }

                @Override
                public SigningProto.SignMode getMode() {
                    @SuppressWarnings("deprecation") SigningProto.SignMode result = SigningProto.SignMode.valueOf(mode_);
                    return result == null ? SigningProto.SignMode.UNRECOGNIZED : result;
                }

                @Override
                public ByteString getSignature() {
                    return signature_;
                }

                @Override
                public boolean equals(final Object obj) {
                    if (obj == this) {
                        return true;
                    }
                    if (!(obj instanceof SigningProto.SignatureDescriptor.Data.Single)) {
                        return super.equals(obj);
                    }
                    SigningProto.SignatureDescriptor.Data.Single other = (SigningProto.SignatureDescriptor.Data.Single) obj;
                    if (mode_ != other.mode_) {
                        return false;
                    }
                    if (!getSignature()
                            .equals(other.getSignature())) {
                        return false;
                    }
                    if (!unknownFields.equals(other.unknownFields)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    int hash = memoizedHashCode;
                    if (hash != 0) {
                        return hash;
                    }
                    hash = 779 + getDescriptor().hashCode();
                    hash = 37 * hash + 1;
                    hash = 53 * hash + mode_;
                    hash = 37 * hash + 2;
                    hash = 53 * hash + getSignature()
                            .hashCode();
                    hash = 29 * hash + unknownFields.hashCode();
                    memoizedHashCode = hash;
                    return hash;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return SigningProto.singleAccessorTable.ensureFieldAccessorsInitialized(SigningProto.SignatureDescriptor.Data.Single.class, SigningProto.SignatureDescriptor.Data.Single.Builder.class);
                }

                @Override
                public final boolean isInitialized() {
                    final byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return true;
                    }
                    if (isInitialized == 0) {
                        return false;
                    }

                    memoizedIsInitialized = 1;
                    return true;
                }

                @Override
                public void writeTo(CodedOutputStream output) throws IOException {
                    if (mode_ != SignMode.SIGN_MODE_UNSPECIFIED.getNumber()) {
                        output.writeEnum(1, mode_);
                    }
                    if (!signature_.isEmpty()) {
                        output.writeBytes(2, signature_);
                    }
                    unknownFields.writeTo(output);
                }

                @Override
                public int getSerializedSize() {
                    int size = memoizedSize;
                    if (size != -1) {
                        return size;
                    }

                    size = 0;
                    if (mode_ != SignMode.SIGN_MODE_UNSPECIFIED.getNumber()) {
                        size += CodedOutputStream.computeEnumSize(1, mode_);
                    }
                    if (!signature_.isEmpty()) {
                        size += CodedOutputStream.computeBytesSize(2, signature_);
                    }
                    size += unknownFields.getSerializedSize();
                    memoizedSize = size;
                    return size;
                }

                @Override
                protected Object newInstance(UnusedPrivateParameter unused) {
                    return new SigningProto.SignatureDescriptor.Data.Single();
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Single getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Single.Builder toBuilder() {
                    return this == DEFAULT_INSTANCE ? new SigningProto.SignatureDescriptor.Data.Single.Builder() : (new SigningProto.SignatureDescriptor.Data.Single.Builder()).mergeSingle(this);
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Single.Builder newBuilderForType() {
                    return newBuilder();
                }

                @Override
                protected SigningProto.SignatureDescriptor.Data.Single.Builder newBuilderForType(BuilderParent parent) {
                    return new SigningProto.SignatureDescriptor.Data.Single.Builder(parent);
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseFrom(CodedInputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseFrom(ByteString data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseFrom(InputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static SigningProto.SignatureDescriptor.Data.Single parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                private Single(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    this();
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                    try {
                        boolean done = false;
                        while (!done) {
                            final int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    mode_ = input.readEnum();
                                    break;
                                }
                                case 18: {
                                    signature_ = input.readBytes();
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(input, unknownFields,
                                            extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(this);
                    } finally {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                    }
                }

                public static final class Builder extends GeneratedMessageV3.Builder<SigningProto.SignatureDescriptor.Data.Single.Builder> implements SigningProto.SignatureDescriptor.Data.SingleOrBuilder {
                    private int mode_ = 0;
                    private ByteString signature_ = ByteString.EMPTY;

                    public static final Descriptors.Descriptor getDescriptor() {
                        return SigningProto.singleDescriptor;
                    }

                    @Override
                    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                        return SigningProto.singleAccessorTable.ensureFieldAccessorsInitialized(SigningProto.SignatureDescriptor.Data.Single.class, SigningProto.SignatureDescriptor.Data.Single.Builder.class);
                    }

                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    private Builder(BuilderParent parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    private void maybeForceBuilderInitialization() {
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        }
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single.Builder clear() {
                        super.clear();
                        mode_ = 0;
                        signature_ = ByteString.EMPTY;
                        return this;
                    }

                    @Override
                    public Descriptors.Descriptor getDescriptorForType() {
                        return SigningProto.singleDescriptor;
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single getDefaultInstanceForType() {
                        return SigningProto.SignatureDescriptor.Data.Single.getDefaultInstance();
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single build() {
                        SigningProto.SignatureDescriptor.Data.Single result = buildPartial();
                        if (!result.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single buildPartial() {
                        SigningProto.SignatureDescriptor.Data.Single result = new SigningProto.SignatureDescriptor.Data.Single(this);
                        result.mode_ = mode_;
                        result.signature_ = signature_;
                        onBuilt();
                        return result;
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single.Builder clone() {
                        return super.clone();
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                        return super.setField(field, value);
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single.Builder clearField(Descriptors.FieldDescriptor field) {
                        return super.clearField(field);
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                        return super.clearOneof(oneof);
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                        return super.setRepeatedField(field, index, value);
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                        return super.addRepeatedField(field, value);
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single.Builder mergeFrom(Message other) {
                        if (other instanceof SigningProto.SignatureDescriptor.Data.Single) {
                            return mergeSingle((SigningProto.SignatureDescriptor.Data.Single) other);
                        }
                        super.mergeFrom(other);
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Single.Builder mergeSingle(SigningProto.SignatureDescriptor.Data.Single other) {
                        if (other == SigningProto.SignatureDescriptor.Data.Single.getDefaultInstance()) {
                            return this;
                        }
                        if (other.mode_ != 0) {
                            setModeValue(other.getModeValue());
                        }
                        if (other.getSignature() != ByteString.EMPTY) {
                            setSignature(other.getSignature());
                        }
                        mergeUnknownFields(other.unknownFields);
                        onChanged();
                        return this;
                    }

                    @Override
                    public final boolean isInitialized() {
                        return true;
                    }

                    @Override
                    public SigningProto.SignatureDescriptor.Data.Single.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                        SigningProto.SignatureDescriptor.Data.Single parsedMessage = null;
                        try {
                            parsedMessage = SigningProto.SignatureDescriptor.Data.Single.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (SigningProto.SignatureDescriptor.Data.Single) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        } finally {
                            if (parsedMessage != null) {
                                mergeSingle(parsedMessage);
                            }
                        }
                        return this;
                    }

                    @Override
                    public int getModeValue() {
                        return mode_;
                    }

                    public SigningProto.SignatureDescriptor.Data.Single.Builder setModeValue(int value) {
                        mode_ = value;
                        onChanged();
                        return this;
                    }

                    @Override
                    public SigningProto.SignMode getMode() {
                        @SuppressWarnings("deprecation") SigningProto.SignMode result = SigningProto.SignMode.valueOf(mode_);
                        return result == null ? SigningProto.SignMode.UNRECOGNIZED : result;
                    }

                    public SigningProto.SignatureDescriptor.Data.Single.Builder setMode(SigningProto.SignMode value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        mode_ = value.getNumber();
                        onChanged();
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Single.Builder clearMode() {
                        mode_ = 0;
                        onChanged();
                        return this;
                    }

                    @Override
                    public ByteString getSignature() {
                        return signature_;
                    }

                    public SigningProto.SignatureDescriptor.Data.Single.Builder setSignature(ByteString value) {
                        if (value == null) {
                            throw new NullPointerException();
                        }

                        signature_ = value;
                        onChanged();
                        return this;
                    }

                    public SigningProto.SignatureDescriptor.Data.Single.Builder clearSignature() {
                        signature_ = getDefaultInstance().getSignature();
                        onChanged();
                        return this;
                    }

                    @Override
                    public final SigningProto.SignatureDescriptor.Data.Single.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                        return super.setUnknownFields(unknownFields);
                    }

                    @Override
                    public final SigningProto.SignatureDescriptor.Data.Single.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }
                }
            }

            public static final class Builder extends GeneratedMessageV3.Builder<SigningProto.SignatureDescriptor.Data.Builder> implements SigningProto.SignatureDescriptor.DataOrBuilder {
                private int sumCase_ = 0;
                private Object sum_;
                private SingleFieldBuilderV3<SigningProto.SignatureDescriptor.Data.Single, SigningProto.SignatureDescriptor.Data.Single.Builder, SigningProto.SignatureDescriptor.Data.SingleOrBuilder> singleBuilder_;
                private SingleFieldBuilderV3<SigningProto.SignatureDescriptor.Data.Multi, SigningProto.SignatureDescriptor.Data.Multi.Builder, SigningProto.SignatureDescriptor.Data.MultiOrBuilder> multiBuilder_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return SigningProto.dataDescriptor;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return SigningProto.dataAccessorTable.ensureFieldAccessorsInitialized(SigningProto.SignatureDescriptor.Data.class, SigningProto.SignatureDescriptor.Data.Builder.class);
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    }
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Builder clear() {
                    super.clear();
                    sumCase_ = 0;
                    sum_ = null;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return SigningProto.dataDescriptor;
                }

                @Override
                public SigningProto.SignatureDescriptor.Data getDefaultInstanceForType() {
                    return SigningProto.SignatureDescriptor.Data.getDefaultInstance();
                }

                @Override
                public SigningProto.SignatureDescriptor.Data build() {
                    SigningProto.SignatureDescriptor.Data result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public SigningProto.SignatureDescriptor.Data buildPartial() {
                    SigningProto.SignatureDescriptor.Data result = new SigningProto.SignatureDescriptor.Data(this);
                    if (sumCase_ == 1) {
                        if (singleBuilder_ == null) {
                            result.sum_ = sum_;
                        } else {
                            result.sum_ = singleBuilder_.build();
                        }
                    }
                    if (sumCase_ == 2) {
                        if (multiBuilder_ == null) {
                            result.sum_ = sum_;
                        } else {
                            result.sum_ = multiBuilder_.build();
                        }
                    }
                    result.sumCase_ = sumCase_;
                    onBuilt();
                    return result;
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Builder clone() {
                    return super.clone();
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Builder mergeFrom(Message other) {
                    if (other instanceof SigningProto.SignatureDescriptor.Data) {
                        return mergeData((SigningProto.SignatureDescriptor.Data) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public SigningProto.SignatureDescriptor.Data.Builder mergeData(SigningProto.SignatureDescriptor.Data other) {
                    if (other == SigningProto.SignatureDescriptor.Data.getDefaultInstance()) {
                        return this;
                    }
                    switch (other.getSumCase()) {
                        case SINGLE: {
                            mergeSingle(other.getSingle());
                            break;
                        }
                        case MULTI: {
                            mergeMulti(other.getMulti());
                            break;
                        }
                        default:
                            break;
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    SigningProto.SignatureDescriptor.Data parsedMessage = null;
                    try {
                        parsedMessage = SigningProto.SignatureDescriptor.Data.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (SigningProto.SignatureDescriptor.Data) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeData(parsedMessage);
                        }
                    }
                    return this;
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.SumCase getSumCase() {
                    return SumCase.forNumber(sumCase_);
                }

                public SigningProto.SignatureDescriptor.Data.Builder clearSum() {
                    sumCase_ = 0;
                    sum_ = null;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasSingle() {
                    return sumCase_ == 1;
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Single getSingle() {
                    if (singleBuilder_ == null) {
                        if (sumCase_ == 1) {
                            return (SigningProto.SignatureDescriptor.Data.Single) sum_;
                        }
                        return SigningProto.SignatureDescriptor.Data.Single.getDefaultInstance();
                    } else {
                        if (sumCase_ == 1) {
                            return singleBuilder_.getMessage();
                        }
                        return SigningProto.SignatureDescriptor.Data.Single.getDefaultInstance();
                    }
                }

                public SigningProto.SignatureDescriptor.Data.Builder setSingle(SigningProto.SignatureDescriptor.Data.Single value) {
                    if (singleBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        sum_ = value;
                        onChanged();
                    } else {
                        singleBuilder_.setMessage(value);
                    }
                    sumCase_ = 1;
                    return this;
                }

                public SigningProto.SignatureDescriptor.Data.Builder setSingle(SigningProto.SignatureDescriptor.Data.Single.Builder builderForValue) {
                    if (singleBuilder_ == null) {
                        sum_ = builderForValue.build();
                        onChanged();
                    } else {
                        singleBuilder_.setMessage(builderForValue.build());
                    }
                    sumCase_ = 1;
                    return this;
                }

                public SigningProto.SignatureDescriptor.Data.Builder mergeSingle(SigningProto.SignatureDescriptor.Data.Single value) {
                    if (singleBuilder_ == null) {
                        if (sumCase_ == 1 && sum_ != SigningProto.SignatureDescriptor.Data.Single.getDefaultInstance()) {
                            sum_ = SigningProto.SignatureDescriptor.Data.Single.newBuilderFrom((SigningProto.SignatureDescriptor.Data.Single) sum_).mergeSingle(value).buildPartial();
                        } else {
                            sum_ = value;
                        }
                        onChanged();
                    } else {
                        if (sumCase_ == 1) {
                            singleBuilder_.mergeFrom(value);
                        } else {
                            singleBuilder_.setMessage(value);
                        }
                    }
                    sumCase_ = 1;
                    return this;
                }

                public SigningProto.SignatureDescriptor.Data.Builder clearSingle() {
                    if (singleBuilder_ == null) {
                        if (sumCase_ == 1) {
                            sumCase_ = 0;
                            sum_ = null;
                            onChanged();
                        }
                    } else {
                        if (sumCase_ == 1) {
                            sumCase_ = 0;
                            sum_ = null;
                        }
                        singleBuilder_.clear();
                    }
                    return this;
                }

                public SigningProto.SignatureDescriptor.Data.Single.Builder getSingleBuilder() {
                    return getSingleFieldBuilder().getBuilder();
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.SingleOrBuilder getSingleOrBuilder() {
                    if ((sumCase_ == 1) && (singleBuilder_ != null)) {
                        return singleBuilder_.getMessageOrBuilder();
                    } else {
                        if (sumCase_ == 1) {
                            return (SigningProto.SignatureDescriptor.Data.Single) sum_;
                        }
                        return SigningProto.SignatureDescriptor.Data.Single.getDefaultInstance();
                    }
                }

                private SingleFieldBuilderV3<SigningProto.SignatureDescriptor.Data.Single, SigningProto.SignatureDescriptor.Data.Single.Builder, SigningProto.SignatureDescriptor.Data.SingleOrBuilder> getSingleFieldBuilder() {
                    if (singleBuilder_ == null) {
                        if (!(sumCase_ == 1)) {
                            sum_ = SigningProto.SignatureDescriptor.Data.Single.getDefaultInstance();
                        }
                        singleBuilder_ = new SingleFieldBuilderV3<>((SigningProto.SignatureDescriptor.Data.Single) sum_, getParentForChildren(), isClean());
                        sum_ = null;
                    }
                    sumCase_ = 1;
                    onChanged();
                    return singleBuilder_;
                }

                @Override
                public boolean hasMulti() {
                    return sumCase_ == 2;
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.Multi getMulti() {
                    if (multiBuilder_ == null) {
                        if (sumCase_ == 2) {
                            return (SigningProto.SignatureDescriptor.Data.Multi) sum_;
                        }
                        return SigningProto.SignatureDescriptor.Data.Multi.getDefaultInstance();
                    } else {
                        if (sumCase_ == 2) {
                            return multiBuilder_.getMessage();
                        }
                        return SigningProto.SignatureDescriptor.Data.Multi.getDefaultInstance();
                    }
                }

                public SigningProto.SignatureDescriptor.Data.Builder setMulti(SigningProto.SignatureDescriptor.Data.Multi value) {
                    if (multiBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        sum_ = value;
                        onChanged();
                    } else {
                        multiBuilder_.setMessage(value);
                    }
                    sumCase_ = 2;
                    return this;
                }

                public SigningProto.SignatureDescriptor.Data.Builder setMulti(SigningProto.SignatureDescriptor.Data.Multi.Builder builderForValue) {
                    if (multiBuilder_ == null) {
                        sum_ = builderForValue.build();
                        onChanged();
                    } else {
                        multiBuilder_.setMessage(builderForValue.build());
                    }
                    sumCase_ = 2;
                    return this;
                }

                public SigningProto.SignatureDescriptor.Data.Builder mergeMulti(SigningProto.SignatureDescriptor.Data.Multi value) {
                    if (multiBuilder_ == null) {
                        if (sumCase_ == 2 && sum_ != SigningProto.SignatureDescriptor.Data.Multi.getDefaultInstance()) {
                            sum_ = SigningProto.SignatureDescriptor.Data.Multi.newBuilderFrom((SigningProto.SignatureDescriptor.Data.Multi) sum_).mergeMulti(value).buildPartial();
                        } else {
                            sum_ = value;
                        }
                        onChanged();
                    } else {
                        if (sumCase_ == 2) {
                            multiBuilder_.mergeFrom(value);
                        } else {
                            multiBuilder_.setMessage(value);
                        }
                    }
                    sumCase_ = 2;
                    return this;
                }

                public SigningProto.SignatureDescriptor.Data.Builder clearMulti() {
                    if (multiBuilder_ == null) {
                        if (sumCase_ == 2) {
                            sumCase_ = 0;
                            sum_ = null;
                            onChanged();
                        }
                    } else {
                        if (sumCase_ == 2) {
                            sumCase_ = 0;
                            sum_ = null;
                        }
                        multiBuilder_.clear();
                    }
                    return this;
                }

                public SigningProto.SignatureDescriptor.Data.Multi.Builder getMultiBuilder() {
                    return getMultiFieldBuilder().getBuilder();
                }

                @Override
                public SigningProto.SignatureDescriptor.Data.MultiOrBuilder getMultiOrBuilder() {
                    if ((sumCase_ == 2) && (multiBuilder_ != null)) {
                        return multiBuilder_.getMessageOrBuilder();
                    } else {
                        if (sumCase_ == 2) {
                            return (SigningProto.SignatureDescriptor.Data.Multi) sum_;
                        }
                        return SigningProto.SignatureDescriptor.Data.Multi.getDefaultInstance();
                    }
                }

                private SingleFieldBuilderV3<SigningProto.SignatureDescriptor.Data.Multi, SigningProto.SignatureDescriptor.Data.Multi.Builder, SigningProto.SignatureDescriptor.Data.MultiOrBuilder> getMultiFieldBuilder() {
                    if (multiBuilder_ == null) {
                        if (!(sumCase_ == 2)) {
                            sum_ = SigningProto.SignatureDescriptor.Data.Multi.getDefaultInstance();
                        }
                        multiBuilder_ = new SingleFieldBuilderV3<>((SigningProto.SignatureDescriptor.Data.Multi) sum_, getParentForChildren(), isClean());
                        sum_ = null;
                    }
                    sumCase_ = 2;
                    onChanged();
                    return multiBuilder_;
                }

                @Override
                public final SigningProto.SignatureDescriptor.Data.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final SigningProto.SignatureDescriptor.Data.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<SigningProto.SignatureDescriptor.Builder> implements SigningProto.SignatureDescriptorOrBuilder {
            private Any publicKey_;
            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> publicKeyBuilder_;
            private SigningProto.SignatureDescriptor.Data data_;
            private SingleFieldBuilderV3<SigningProto.SignatureDescriptor.Data, SigningProto.SignatureDescriptor.Data.Builder, SigningProto.SignatureDescriptor.DataOrBuilder> dataBuilder_;
            private long sequence_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SigningProto.signatureDescriptorDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SigningProto.signatureDescriptorAccessorTable.ensureFieldAccessorsInitialized(SigningProto.SignatureDescriptor.class, SigningProto.SignatureDescriptor.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public SigningProto.SignatureDescriptor.Builder clear() {
                super.clear();
                if (publicKeyBuilder_ == null) {
                    publicKey_ = null;
                } else {
                    publicKey_ = null;
                    publicKeyBuilder_ = null;
                }
                if (dataBuilder_ == null) {
                    data_ = null;
                } else {
                    data_ = null;
                    dataBuilder_ = null;
                }
                sequence_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SigningProto.signatureDescriptorDescriptor;
            }

            @Override
            public SigningProto.SignatureDescriptor getDefaultInstanceForType() {
                return SigningProto.SignatureDescriptor.getDefaultInstance();
            }

            @Override
            public SigningProto.SignatureDescriptor build() {
                SigningProto.SignatureDescriptor result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SigningProto.SignatureDescriptor buildPartial() {
                SigningProto.SignatureDescriptor result = new SigningProto.SignatureDescriptor(this);
                if (publicKeyBuilder_ == null) {
                    result.publicKey_ = publicKey_;
                } else {
                    result.publicKey_ = publicKeyBuilder_.build();
                }
                if (dataBuilder_ == null) {
                    result.data_ = data_;
                } else {
                    result.data_ = dataBuilder_.build();
                }
                result.sequence_ = sequence_;
                onBuilt();
                return result;
            }

            @Override
            public SigningProto.SignatureDescriptor.Builder clone() {
                return super.clone();
            }

            @Override
            public SigningProto.SignatureDescriptor.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public SigningProto.SignatureDescriptor.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public SigningProto.SignatureDescriptor.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public SigningProto.SignatureDescriptor.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public SigningProto.SignatureDescriptor.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public SigningProto.SignatureDescriptor.Builder mergeFrom(Message other) {
                if (other instanceof SigningProto.SignatureDescriptor) {
                    return mergeSignatureDescriptor((SigningProto.SignatureDescriptor) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public SigningProto.SignatureDescriptor.Builder mergeSignatureDescriptor(SigningProto.SignatureDescriptor other) {
                if (other == SigningProto.SignatureDescriptor.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPublicKey()) {
                    mergePublicKey(other.getPublicKey());
                }
                if (other.hasData()) {
                    mergeData(other.getData());
                }
                if (other.getSequence() != 0L) {
                    setSequence(other.getSequence());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public SigningProto.SignatureDescriptor.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SigningProto.SignatureDescriptor parsedMessage = null;
                try {
                    parsedMessage = SigningProto.SignatureDescriptor.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SigningProto.SignatureDescriptor) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeSignatureDescriptor(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasPublicKey() {
                return publicKeyBuilder_ != null || publicKey_ != null;
            }

            @Override
            public Any getPublicKey() {
                if (publicKeyBuilder_ == null) {
                    return publicKey_ == null ? Any.getDefaultInstance() : publicKey_;
                } else {
                    return publicKeyBuilder_.getMessage();
                }
            }

            public SigningProto.SignatureDescriptor.Builder setPublicKey(Any value) {
                if (publicKeyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    publicKey_ = value;
                    onChanged();
                } else {
                    publicKeyBuilder_.setMessage(value);
                }
                return this;
            }

            public SigningProto.SignatureDescriptor.Builder setPublicKey(Any.Builder builderForValue) {
                if (publicKeyBuilder_ == null) {
                    publicKey_ = builderForValue.build();
                    onChanged();
                } else {
                    publicKeyBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public SigningProto.SignatureDescriptor.Builder mergePublicKey(Any value) {
                if (publicKeyBuilder_ == null) {
                    if (publicKey_ != null) {
                        publicKey_ = Any.newBuilder(publicKey_).mergeFrom(value).buildPartial();
                    } else {
                        publicKey_ = value;
                    }
                    onChanged();
                } else {
                    publicKeyBuilder_.mergeFrom(value);
                }
                return this;
            }

            public SigningProto.SignatureDescriptor.Builder clearPublicKey() {
                if (publicKeyBuilder_ == null) {
                    publicKey_ = null;
                    onChanged();
                } else {
                    publicKey_ = null;
                    publicKeyBuilder_ = null;
                }
                return this;
            }

            public Any.Builder getPublicKeyBuilder() {
                onChanged();
                return getPublicKeyFieldBuilder().getBuilder();
            }

            @Override
            public AnyOrBuilder getPublicKeyOrBuilder() {
                if (publicKeyBuilder_ != null) {
                    return publicKeyBuilder_.getMessageOrBuilder();
                } else {
                    return publicKey_ == null ? Any.getDefaultInstance() : publicKey_;
                }
            }

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getPublicKeyFieldBuilder() {
                if (publicKeyBuilder_ == null) {
                    publicKeyBuilder_ = new SingleFieldBuilderV3<>(getPublicKey(), getParentForChildren(), isClean());
                    publicKey_ = null;
                }
                return publicKeyBuilder_;
            }

            @Override
            public boolean hasData() {
                return dataBuilder_ != null || data_ != null;
            }

            @Override
            public SigningProto.SignatureDescriptor.Data getData() {
                if (dataBuilder_ == null) {
                    return data_ == null ? SigningProto.SignatureDescriptor.Data.getDefaultInstance() : data_;
                } else {
                    return dataBuilder_.getMessage();
                }
            }

            public SigningProto.SignatureDescriptor.Builder setData(SigningProto.SignatureDescriptor.Data value) {
                if (dataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    data_ = value;
                    onChanged();
                } else {
                    dataBuilder_.setMessage(value);
                }
                return this;
            }

            public SigningProto.SignatureDescriptor.Builder setData(SigningProto.SignatureDescriptor.Data.Builder builderForValue) {
                if (dataBuilder_ == null) {
                    data_ = builderForValue.build();
                    onChanged();
                } else {
                    dataBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public SigningProto.SignatureDescriptor.Builder mergeData(SigningProto.SignatureDescriptor.Data value) {
                if (dataBuilder_ == null) {
                    if (data_ != null) {
                        data_ = SigningProto.SignatureDescriptor.Data.newBuilderFrom(data_).mergeData(value).buildPartial();
                    } else {
                        data_ = value;
                    }
                    onChanged();
                } else {
                    dataBuilder_.mergeFrom(value);
                }
                return this;
            }

            public SigningProto.SignatureDescriptor.Builder clearData() {
                if (dataBuilder_ == null) {
                    data_ = null;
                    onChanged();
                } else {
                    data_ = null;
                    dataBuilder_ = null;
                }
                return this;
            }

            public SigningProto.SignatureDescriptor.Data.Builder getDataBuilder() {
                onChanged();
                return getDataFieldBuilder().getBuilder();
            }

            @Override
            public SigningProto.SignatureDescriptor.DataOrBuilder getDataOrBuilder() {
                if (dataBuilder_ != null) {
                    return dataBuilder_.getMessageOrBuilder();
                } else {
                    return data_ == null ? SigningProto.SignatureDescriptor.Data.getDefaultInstance() : data_;
                }
            }

            private SingleFieldBuilderV3<SigningProto.SignatureDescriptor.Data, SigningProto.SignatureDescriptor.Data.Builder, SigningProto.SignatureDescriptor.DataOrBuilder> getDataFieldBuilder() {
                if (dataBuilder_ == null) {
                    dataBuilder_ = new SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());
                    data_ = null;
                }
                return dataBuilder_;
            }

            @Override
            public long getSequence() {
                return sequence_;
            }

            public SigningProto.SignatureDescriptor.Builder setSequence(long value) {
                sequence_ = value;
                onChanged();
                return this;
            }

            public SigningProto.SignatureDescriptor.Builder clearSequence() {
                sequence_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final SigningProto.SignatureDescriptor.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final SigningProto.SignatureDescriptor.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public enum SignMode implements ProtocolMessageEnum {

        SIGN_MODE_UNSPECIFIED(0),
        SIGN_MODE_DIRECT(1),
        SIGN_MODE_TEXTUAL(2),
        SIGN_MODE_DIRECT_AUX(3),
        SIGN_MODE_LEGACY_AMINO_JSON(127),
        UNRECOGNIZED(-1);

        public static final int SIGN_MODE_UNSPECIFIED_VALUE = 0;
        public static final int SIGN_MODE_DIRECT_VALUE = 1;
        public static final int SIGN_MODE_TEXTUAL_VALUE = 2;
        public static final int SIGN_MODE_DIRECT_AUX_VALUE = 3;
        public static final int SIGN_MODE_LEGACY_AMINO_JSON_VALUE = 127;
        private static final Internal.EnumLiteMap<SignMode> internalValueMap = new Internal.EnumLiteMap<SignMode>() {

            @Override
            public SigningProto.SignMode findValueByNumber(int number) {
                return SigningProto.SignMode.forNumber(number);
            }
        };
        private static final SignMode[] VALUES = values();
        private final int number;

        SignMode(int number) {
            this.number = number;
        }

        public static SignMode forNumber(int value) {
            switch (value) {
                case 0:
                    return SIGN_MODE_UNSPECIFIED;
                case 1:
                    return SIGN_MODE_DIRECT;
                case 2:
                    return SIGN_MODE_TEXTUAL;
                case 3:
                    return SIGN_MODE_DIRECT_AUX;
                case 127:
                    return SIGN_MODE_LEGACY_AMINO_JSON;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SignMode> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SignMode valueOf(int value) {
            return forNumber(value);
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return SigningProto.getDescriptor().getEnumTypes().get(0);
        }

        public static SignMode valueOf(Descriptors.EnumValueDescriptor value) {
            if (value.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (value.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[value.getIndex()];
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }
    }
}
