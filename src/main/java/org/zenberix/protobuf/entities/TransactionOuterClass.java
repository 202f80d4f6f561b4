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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionOuterClass {
    private static Descriptors.Descriptor internal_static_flow_entities_Transaction_Signature_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_flow_entities_Transaction_Signature_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_flow_entities_Transaction_ProposalKey_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_flow_entities_Transaction_ProposalKey_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_flow_entities_Transaction_descriptor;
    private static GeneratedMessageV3.FieldAccessorTable internal_static_flow_entities_Transaction_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001fflow/entities/transaction.proto\u0012\rflow.entities\"\u00d0\u0003\n\u000BTransaction\u0012\u000E\n\u0006script\u0018\u0001 \u0001(\f\u0012\u0011\n\targuments\u0018\u0002 \u0003(\f\u0012\u001A\n\u0012reference_block_id\u0018\u0003 \u0001(\f\u0012\u0011\n\tgas_limit\u0018\u0004 \u0001(\u0004\u0012<\n\fproposal_key\u0018\u0005 \u0001(\u000B2&.flow.entities.Transaction.ProposalKey\u0012\r\n\u0005payer\u0018\u0006 \u0001(\f\u0012\u0013\n\u000Bauthorizers\u0018\u0007 \u0003(\f\u0012@\n\u0012payload_signatures\u0018\b \u0003(\u000B2$.flow.entities.Transaction.Signature\u0012A\n\u0013envelope_signatures\u0018\t \u0003(\u000B2$.flow.entities.Transaction.Signature\u001AG\n\u000BProposalKey\u0012\u000F\n\u0007address\u0018\u0001 \u0001(\f\u0012\u000E\n\u0006key_id\u0018\u0002 \u0001(\r\u0012\u0017\n\u000Fsequence_number\u0018\u0003 \u0001(\u0004\u001A?\n\tSignature\u0012\u000F\n\u0007address\u0018\u0001 \u0001(\f\u0012\u000E\n\u0006key_id\u0018\u0002 \u0001(\r\u0012\u0011\n\tsignature\u0018\u0003 \u0001(\f*c\n\u0011TransactionStatus\u0012\u000B\n\u0007UNKNOWN\u0010\u0000\u0012\u000B\n\u0007PENDING\u0010\u0001\u0012\r\n\tFINALIZED\u0010\u0002\u0012\f\n\bEXECUTED\u0010\u0003\u0012\n\n\u0006SEALED\u0010\u0004\u0012\u000B\n\u0007EXPIRED\u0010\u0005BP\n\u001Corg.onflow.protobuf.entitiesZ0github.com/onflow/flow/protobuf/go/flow/entitiesb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        internal_static_flow_entities_Transaction_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_flow_entities_Transaction_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_flow_entities_Transaction_descriptor, new String[]{"Script", "Arguments", "ReferenceBlockId", "GasLimit", "ProposalKey", "Payer", "Authorizers", "PayloadSignatures", "EnvelopeSignatures"});
        internal_static_flow_entities_Transaction_ProposalKey_descriptor = internal_static_flow_entities_Transaction_descriptor.getNestedTypes().get(0);
        internal_static_flow_entities_Transaction_ProposalKey_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_flow_entities_Transaction_ProposalKey_descriptor, new String[]{"Address", "KeyId", "SequenceNumber"});
        internal_static_flow_entities_Transaction_Signature_descriptor = internal_static_flow_entities_Transaction_descriptor.getNestedTypes().get(1);
        internal_static_flow_entities_Transaction_Signature_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_flow_entities_Transaction_Signature_descriptor, new String[]{"Address", "KeyId", "Signature"});
    }

    private TransactionOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface TransactionOrBuilder extends MessageOrBuilder {
        ByteString getScript();

        List<ByteString> getArgumentsList();

        int getArgumentsCount();

        ByteString getArguments(int index);

        ByteString getReferenceBlockId();

        long getGasLimit();

        boolean hasProposalKey();

        Transaction.ProposalKey getProposalKey();

        Transaction.ProposalKeyOrBuilder getProposalKeyOrBuilder();

        ByteString getPayer();

        List<ByteString> getAuthorizersList();

        int getAuthorizersCount();

        ByteString getAuthorizers(int index);

        List<Transaction.Signature> getPayloadSignaturesList();

        Transaction.Signature getPayloadSignatures(int index);

        int getPayloadSignaturesCount();

        List<? extends Transaction.SignatureOrBuilder> getPayloadSignaturesOrBuilderList();

        Transaction.SignatureOrBuilder getPayloadSignaturesOrBuilder(int index);

        List<Transaction.Signature> getEnvelopeSignaturesList();

        Transaction.Signature getEnvelopeSignatures(int index);

        int getEnvelopeSignaturesCount();

        List<? extends Transaction.SignatureOrBuilder> getEnvelopeSignaturesOrBuilderList();

        Transaction.SignatureOrBuilder getEnvelopeSignaturesOrBuilder(int index);
    }

    public static final class Transaction extends GeneratedMessageV3 implements TransactionOrBuilder {
        public static final int SCRIPT_FIELD_NUMBER = 1;
        public static final int ARGUMENTS_FIELD_NUMBER = 2;
        public static final int REFERENCE_BLOCK_ID_FIELD_NUMBER = 3;
        public static final int GAS_LIMIT_FIELD_NUMBER = 4;
        public static final int PROPOSAL_KEY_FIELD_NUMBER = 5;
        public static final int PAYER_FIELD_NUMBER = 6;
        public static final int AUTHORIZERS_FIELD_NUMBER = 7;
        public static final int PAYLOAD_SIGNATURES_FIELD_NUMBER = 8;
        public static final int ENVELOPE_SIGNATURES_FIELD_NUMBER = 9;
        private static final long serialVersionUID = 0L;
        private static final Transaction DEFAULT_INSTANCE = new Transaction();
        private static final Parser<Transaction> PARSER = new AbstractParser<Transaction>() {
            public Transaction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Transaction(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private ByteString script_;
        private List<ByteString> arguments_;
        private ByteString referenceBlockId_;
        private long gasLimit_;
        private ProposalKey proposalKey_;
        private ByteString payer_;
        private List<ByteString> authorizers_;
        private List<Signature> payloadSignatures_;
        private List<Signature> envelopeSignatures_;

        private Transaction(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Transaction() {
            this.script_ = ByteString.EMPTY;
            this.arguments_ = Collections.emptyList();
            this.referenceBlockId_ = ByteString.EMPTY;
            this.payer_ = ByteString.EMPTY;
            this.authorizers_ = Collections.emptyList();
            this.payloadSignatures_ = Collections.emptyList();
            this.envelopeSignatures_ = Collections.emptyList();
        }

        // Reads fields tag by tag; the bits of mutableBitField0 mark repeated fields that got a fresh list
        private Transaction(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutableBitField0 = 0;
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
                            this.script_ = input.readBytes();
                            break;
                        case 18:
                            if ((mutableBitField0 & 1) == 0) {
                                this.arguments_ = new ArrayList<>();
                                mutableBitField0 |= 1;
                            }
                            this.arguments_.add(input.readBytes());
                            break;
                        case 26:
                            this.referenceBlockId_ = input.readBytes();
                            break;
                        case 32:
                            this.gasLimit_ = input.readUInt64();
                            break;
                        case 42: {
                            ProposalKey.Builder subBuilder = null;
                            if (this.proposalKey_ != null) {
                                subBuilder = this.proposalKey_.toBuilder();
                            }
                            this.proposalKey_ = input.readMessage(ProposalKey.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.proposalKey_);
                                this.proposalKey_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 50:
                            this.payer_ = input.readBytes();
                            break;
                        case 58:
                            if ((mutableBitField0 & 2) == 0) {
                                this.authorizers_ = new ArrayList<>();
                                mutableBitField0 |= 2;
                            }
                            this.authorizers_.add(input.readBytes());
                            break;
                        case 66:
                            if ((mutableBitField0 & 4) == 0) {
                                this.payloadSignatures_ = new ArrayList<>();
                                mutableBitField0 |= 4;
                            }
                            this.payloadSignatures_.add(input.readMessage(Signature.parser(), extensionRegistry));
                            break;
                        case 74:
                            if ((mutableBitField0 & 8) == 0) {
                                this.envelopeSignatures_ = new ArrayList<>();
                                mutableBitField0 |= 8;
                            }
                            this.envelopeSignatures_.add(input.readMessage(Signature.parser(), extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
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
                    this.arguments_ = Collections.unmodifiableList(this.arguments_);
                }
                if ((mutableBitField0 & 2) != 0) {
                    this.authorizers_ = Collections.unmodifiableList(this.authorizers_);
                }
                if ((mutableBitField0 & 4) != 0) {
                    this.payloadSignatures_ = Collections.unmodifiableList(this.payloadSignatures_);
                }
                if ((mutableBitField0 & 8) != 0) {
                    this.envelopeSignatures_ = Collections.unmodifiableList(this.envelopeSignatures_);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TransactionOuterClass.internal_static_flow_entities_Transaction_descriptor;
        }

        public static Transaction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Transaction> parser() {
            return PARSER;
        }

        public static Transaction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Transaction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Transaction parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Transaction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Transaction parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Transaction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Transaction parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Transaction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Transaction parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Transaction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Transaction parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Transaction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Transaction prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public ByteString getScript() {
            return this.script_;
        }

        public List<ByteString> getArgumentsList() {
            return this.arguments_;
        }

        public int getArgumentsCount() {
            return this.arguments_.size();
        }

        public ByteString getArguments(int index) {
            return this.arguments_.get(index);
        }

        public ByteString getReferenceBlockId() {
            return this.referenceBlockId_;
        }

        public long getGasLimit() {
            return this.gasLimit_;
        }

        public boolean hasProposalKey() {
            return this.proposalKey_ != null;
        }

        public ProposalKey getProposalKey() {
            return this.proposalKey_ == null ? ProposalKey.getDefaultInstance() : this.proposalKey_;
        }

        public ProposalKeyOrBuilder getProposalKeyOrBuilder() {
            return getProposalKey();
        }

        public ByteString getPayer() {
            return this.payer_;
        }

        public List<ByteString> getAuthorizersList() {
            return this.authorizers_;
        }

        public int getAuthorizersCount() {
            return this.authorizers_.size();
        }

        public ByteString getAuthorizers(int index) {
            return this.authorizers_.get(index);
        }

        public List<Signature> getPayloadSignaturesList() {
            return this.payloadSignatures_;
        }

        public List<? extends SignatureOrBuilder> getPayloadSignaturesOrBuilderList() {
            return this.payloadSignatures_;
        }

        public int getPayloadSignaturesCount() {
            return this.payloadSignatures_.size();
        }

        public Signature getPayloadSignatures(int index) {
            return this.payloadSignatures_.get(index);
        }

        public SignatureOrBuilder getPayloadSignaturesOrBuilder(int index) {
            return this.payloadSignatures_.get(index);
        }

        public List<Signature> getEnvelopeSignaturesList() {
            return this.envelopeSignatures_;
        }

        public List<? extends SignatureOrBuilder> getEnvelopeSignaturesOrBuilderList() {
            return this.envelopeSignatures_;
        }

        public int getEnvelopeSignaturesCount() {
            return this.envelopeSignatures_.size();
        }

        public Signature getEnvelopeSignatures(int index) {
            return this.envelopeSignatures_.get(index);
        }

        public SignatureOrBuilder getEnvelopeSignaturesOrBuilder(int index) {
            return this.envelopeSignatures_.get(index);
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.script_.isEmpty()) {
                output.writeBytes(1, this.script_);
            }
            for (int i = 0; i < this.arguments_.size(); i++) {
                output.writeBytes(2, this.arguments_.get(i));
            }
            if (!this.referenceBlockId_.isEmpty()) {
                output.writeBytes(3, this.referenceBlockId_);
            }
            if (this.gasLimit_ != 0) {
                output.writeUInt64(4, this.gasLimit_);
            }
            if (this.proposalKey_ != null) {
                output.writeMessage(5, getProposalKey());
            }
            if (!this.payer_.isEmpty()) {
                output.writeBytes(6, this.payer_);
            }
            for (int i2 = 0; i2 < this.authorizers_.size(); i2++) {
                output.writeBytes(7, this.authorizers_.get(i2));
            }
            for (int i3 = 0; i3 < this.payloadSignatures_.size(); i3++) {
                output.writeMessage(8, this.payloadSignatures_.get(i3));
            }
            for (int i4 = 0; i4 < this.envelopeSignatures_.size(); i4++) {
                output.writeMessage(9, this.envelopeSignatures_.get(i4));
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.script_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, this.script_);
            }
            int dataSize = 0;
            for (int i = 0; i < this.arguments_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.arguments_.get(i));
            }
            int size3 = size2 + dataSize + (1 * getArgumentsList().size());
            if (!this.referenceBlockId_.isEmpty()) {
                size3 += CodedOutputStream.computeBytesSize(3, this.referenceBlockId_);
            }
            if (this.gasLimit_ != 0) {
                size3 += CodedOutputStream.computeUInt64Size(4, this.gasLimit_);
            }
            if (this.proposalKey_ != null) {
                size3 += CodedOutputStream.computeMessageSize(5, getProposalKey());
            }
            if (!this.payer_.isEmpty()) {
                size3 += CodedOutputStream.computeBytesSize(6, this.payer_);
            }
            int i2 = 0;
            for (int i3 = 0; i3 < this.authorizers_.size(); i3++) {
                i2 += CodedOutputStream.computeBytesSizeNoTag(this.authorizers_.get(i3));
            }
            int size4 = size3 + i2 + (1 * getAuthorizersList().size());
            for (int i4 = 0; i4 < this.payloadSignatures_.size(); i4++) {
                size4 += CodedOutputStream.computeMessageSize(8, this.payloadSignatures_.get(i4));
            }
            for (int i5 = 0; i5 < this.envelopeSignatures_.size(); i5++) {
                size4 += CodedOutputStream.computeMessageSize(9, this.envelopeSignatures_.get(i5));
            }
            int size5 = size4 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size5;
            return size5;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Transaction)) {
                return super.equals(obj);
            }
            Transaction other = (Transaction) obj;
            if (getScript().equals(other.getScript()) && getArgumentsList().equals(other.getArgumentsList()) && getReferenceBlockId().equals(other.getReferenceBlockId()) && getGasLimit() == other.getGasLimit() && hasProposalKey() == other.hasProposalKey()) {
                if ((!hasProposalKey() || getProposalKey().equals(other.getProposalKey())) && getPayer().equals(other.getPayer()) && getAuthorizersList().equals(other.getAuthorizersList()) && getPayloadSignaturesList().equals(other.getPayloadSignaturesList()) && getEnvelopeSignaturesList().equals(other.getEnvelopeSignaturesList()) && this.unknownFields.equals(other.unknownFields)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = (hash * 37 + 1) * 53 + getScript().hashCode();
            if (getArgumentsCount() > 0) {
                hash = (hash * 37 + 2) * 53 + getArgumentsList().hashCode();
            }
            hash = (hash * 37 + 3) * 53 + getReferenceBlockId().hashCode();
            hash = (hash * 37 + 4) * 53 + Internal.hashLong(getGasLimit());
            if (hasProposalKey()) {
                hash = (hash * 37 + 5) * 53 + getProposalKey().hashCode();
            }
            hash = (hash * 37 + 6) * 53 + getPayer().hashCode();
            if (getAuthorizersCount() > 0) {
                hash = (hash * 37 + 7) * 53 + getAuthorizersList().hashCode();
            }
            if (getPayloadSignaturesCount() > 0) {
                hash = (hash * 37 + 8) * 53 + getPayloadSignaturesList().hashCode();
            }
            if (getEnvelopeSignaturesCount() > 0) {
                hash = (hash * 37 + 9) * 53 + getEnvelopeSignaturesList().hashCode();
            }
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TransactionOuterClass.internal_static_flow_entities_Transaction_fieldAccessorTable.ensureFieldAccessorsInitialized(Transaction.class, Builder.class);
        }

        public Parser<Transaction> getParserForType() {
            return PARSER;
        }

        public Transaction getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Transaction();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TransactionOrBuilder {
            // Bits 1, 2, 4 and 8 mark arguments, authorizers, payload and envelope signatures as privately owned mutable lists
            private int bitField0_;
            private ByteString script_ = ByteString.EMPTY;
            private List<ByteString> arguments_ = Collections.emptyList();
            private ByteString referenceBlockId_ = ByteString.EMPTY;
            private long gasLimit_;
            private ProposalKey proposalKey_;
            private SingleFieldBuilderV3<ProposalKey, ProposalKey.Builder, ProposalKeyOrBuilder> proposalKeyBuilder_;
            private ByteString payer_ = ByteString.EMPTY;
            private List<ByteString> authorizers_ = Collections.emptyList();
            private List<Signature> payloadSignatures_ = Collections.emptyList();
            private RepeatedFieldBuilderV3<Signature, Signature.Builder, SignatureOrBuilder> payloadSignaturesBuilder_;
            private List<Signature> envelopeSignatures_ = Collections.emptyList();
            private RepeatedFieldBuilderV3<Signature, Signature.Builder, SignatureOrBuilder> envelopeSignaturesBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return TransactionOuterClass.internal_static_flow_entities_Transaction_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TransactionOuterClass.internal_static_flow_entities_Transaction_fieldAccessorTable.ensureFieldAccessorsInitialized(Transaction.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPayloadSignaturesFieldBuilder();
                    getEnvelopeSignaturesFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.script_ = ByteString.EMPTY;
                this.arguments_ = Collections.emptyList();
                this.bitField0_ &= ~1;
                this.referenceBlockId_ = ByteString.EMPTY;
                this.gasLimit_ = 0L;
                if (this.proposalKeyBuilder_ == null) {
                    this.proposalKey_ = null;
                } else {
                    this.proposalKey_ = null;
                    this.proposalKeyBuilder_ = null;
                }
                this.payer_ = ByteString.EMPTY;
                this.authorizers_ = Collections.emptyList();
                this.bitField0_ &= ~2;
                if (this.payloadSignaturesBuilder_ == null) {
                    this.payloadSignatures_ = Collections.emptyList();
                    this.bitField0_ &= ~4;
                } else {
                    this.payloadSignaturesBuilder_.clear();
                }
                if (this.envelopeSignaturesBuilder_ == null) {
                    this.envelopeSignatures_ = Collections.emptyList();
                    this.bitField0_ &= ~8;
                } else {
                    this.envelopeSignaturesBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return TransactionOuterClass.internal_static_flow_entities_Transaction_descriptor;
            }

            public Transaction getDefaultInstanceForType() {
                return Transaction.getDefaultInstance();
            }

            public Transaction build() {
                Transaction result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public Transaction buildPartial() {
                Transaction result = new Transaction((GeneratedMessageV3.Builder<?>) this);
                result.script_ = this.script_;
                if ((this.bitField0_ & 1) != 0) {
                    this.arguments_ = Collections.unmodifiableList(this.arguments_);
                    this.bitField0_ &= ~1;
                }
                result.arguments_ = this.arguments_;
                result.referenceBlockId_ = this.referenceBlockId_;
                result.gasLimit_ = this.gasLimit_;
                if (this.proposalKeyBuilder_ == null) {
                    result.proposalKey_ = this.proposalKey_;
                } else {
                    result.proposalKey_ = this.proposalKeyBuilder_.build();
                }
                result.payer_ = this.payer_;
                if ((this.bitField0_ & 2) != 0) {
                    this.authorizers_ = Collections.unmodifiableList(this.authorizers_);
                    this.bitField0_ &= ~2;
                }
                result.authorizers_ = this.authorizers_;
                if (this.payloadSignaturesBuilder_ == null) {
                    if ((this.bitField0_ & 4) != 0) {
                        this.payloadSignatures_ = Collections.unmodifiableList(this.payloadSignatures_);
                        this.bitField0_ &= ~4;
                    }
                    result.payloadSignatures_ = this.payloadSignatures_;
                } else {
                    result.payloadSignatures_ = this.payloadSignaturesBuilder_.build();
                }
                if (this.envelopeSignaturesBuilder_ == null) {
                    if ((this.bitField0_ & 8) != 0) {
                        this.envelopeSignatures_ = Collections.unmodifiableList(this.envelopeSignatures_);
                        this.bitField0_ &= ~8;
                    }
                    result.envelopeSignatures_ = this.envelopeSignatures_;
                } else {
                    result.envelopeSignatures_ = this.envelopeSignaturesBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Transaction) {
                    return mergeFrom((Transaction) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Transaction other) {
                if (other == Transaction.getDefaultInstance()) {
                    return this;
                }
                if (other.getScript() != ByteString.EMPTY) {
                    setScript(other.getScript());
                }
                if (!other.arguments_.isEmpty()) {
                    if (this.arguments_.isEmpty()) {
                        this.arguments_ = other.arguments_;
                        this.bitField0_ &= ~1;
                    } else {
                        ensureArgumentsIsMutable();
                        this.arguments_.addAll(other.arguments_);
                    }
                    onChanged();
                }
                if (other.getReferenceBlockId() != ByteString.EMPTY) {
                    setReferenceBlockId(other.getReferenceBlockId());
                }
                if (other.getGasLimit() != 0L) {
                    setGasLimit(other.getGasLimit());
                }
                if (other.hasProposalKey()) {
                    mergeProposalKey(other.getProposalKey());
                }
                if (other.getPayer() != ByteString.EMPTY) {
                    setPayer(other.getPayer());
                }
                if (!other.authorizers_.isEmpty()) {
                    if (this.authorizers_.isEmpty()) {
                        this.authorizers_ = other.authorizers_;
                        this.bitField0_ &= ~2;
                    } else {
                        ensureAuthorizersIsMutable();
                        this.authorizers_.addAll(other.authorizers_);
                    }
                    onChanged();
                }
                if (this.payloadSignaturesBuilder_ == null) {
                    if (!other.payloadSignatures_.isEmpty()) {
                        if (this.payloadSignatures_.isEmpty()) {
                            this.payloadSignatures_ = other.payloadSignatures_;
                            this.bitField0_ &= ~4;
                        } else {
                            ensurePayloadSignaturesIsMutable();
                            this.payloadSignatures_.addAll(other.payloadSignatures_);
                        }
                        onChanged();
                    }
                } else if (!other.payloadSignatures_.isEmpty()) {
                    if (this.payloadSignaturesBuilder_.isEmpty()) {
                        this.payloadSignaturesBuilder_.dispose();
                        this.payloadSignaturesBuilder_ = null;
                        this.payloadSignatures_ = other.payloadSignatures_;
                        this.bitField0_ &= ~4;
                        this.payloadSignaturesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getPayloadSignaturesFieldBuilder() : null;
                    } else {
                        this.payloadSignaturesBuilder_.addAllMessages(other.payloadSignatures_);
                    }
                }
                if (this.envelopeSignaturesBuilder_ == null) {
                    if (!other.envelopeSignatures_.isEmpty()) {
                        if (this.envelopeSignatures_.isEmpty()) {
                            this.envelopeSignatures_ = other.envelopeSignatures_;
                            this.bitField0_ &= ~8;
                        } else {
                            ensureEnvelopeSignaturesIsMutable();
                            this.envelopeSignatures_.addAll(other.envelopeSignatures_);
                        }
                        onChanged();
                    }
                } else if (!other.envelopeSignatures_.isEmpty()) {
                    if (this.envelopeSignaturesBuilder_.isEmpty()) {
                        this.envelopeSignaturesBuilder_.dispose();
                        this.envelopeSignaturesBuilder_ = null;
                        this.envelopeSignatures_ = other.envelopeSignatures_;
                        this.bitField0_ &= ~8;
                        this.envelopeSignaturesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getEnvelopeSignaturesFieldBuilder() : null;
                    } else {
                        this.envelopeSignaturesBuilder_.addAllMessages(other.envelopeSignatures_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Transaction parsedMessage = null;
                try {
                    parsedMessage = Transaction.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Transaction) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public ByteString getScript() {
                return this.script_;
            }

            public Builder setScript(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.script_ = value;
                onChanged();
                return this;
            }

            public Builder clearScript() {
                this.script_ = Transaction.getDefaultInstance().getScript();
                onChanged();
                return this;
            }

            private void ensureArgumentsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.arguments_ = new ArrayList<>(this.arguments_);
                    this.bitField0_ |= 1;
                }
            }

            public List<ByteString> getArgumentsList() {
                return (this.bitField0_ & 1) != 0 ? Collections.unmodifiableList(this.arguments_) : this.arguments_;
            }

            public int getArgumentsCount() {
                return this.arguments_.size();
            }

            public ByteString getArguments(int index) {
                return this.arguments_.get(index);
            }

            public Builder setArguments(int index, ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureArgumentsIsMutable();
                this.arguments_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addArguments(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureArgumentsIsMutable();
                this.arguments_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllArguments(Iterable<? extends ByteString> values) {
                ensureArgumentsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.arguments_);
                onChanged();
                return this;
            }

            public Builder clearArguments() {
                this.arguments_ = Collections.emptyList();
                this.bitField0_ &= ~1;
                onChanged();
                return this;
            }

            public ByteString getReferenceBlockId() {
                return this.referenceBlockId_;
            }

            public Builder setReferenceBlockId(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.referenceBlockId_ = value;
                onChanged();
                return this;
            }

            public Builder clearReferenceBlockId() {
                this.referenceBlockId_ = Transaction.getDefaultInstance().getReferenceBlockId();
                onChanged();
                return this;
            }

            public long getGasLimit() {
                return this.gasLimit_;
            }

            public Builder setGasLimit(long value) {
                this.gasLimit_ = value;
                onChanged();
                return this;
            }

            public Builder clearGasLimit() {
                this.gasLimit_ = 0L;
                onChanged();
                return this;
            }

            public boolean hasProposalKey() {
                return this.proposalKeyBuilder_ != null || this.proposalKey_ != null;
            }

            public ProposalKey getProposalKey() {
                if (this.proposalKeyBuilder_ == null) {
                    return this.proposalKey_ == null ? ProposalKey.getDefaultInstance() : this.proposalKey_;
                }
                return this.proposalKeyBuilder_.getMessage();
            }

            public Builder setProposalKey(ProposalKey value) {
                if (this.proposalKeyBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.proposalKey_ = value;
                    onChanged();
                } else {
                    this.proposalKeyBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setProposalKey(ProposalKey.Builder builderForValue) {
                if (this.proposalKeyBuilder_ == null) {
                    this.proposalKey_ = builderForValue.build();
                    onChanged();
                } else {
                    this.proposalKeyBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeProposalKey(ProposalKey value) {
                if (this.proposalKeyBuilder_ == null) {
                    if (this.proposalKey_ != null) {
                        this.proposalKey_ = ProposalKey.newBuilder(this.proposalKey_).mergeFrom(value).buildPartial();
                    } else {
                        this.proposalKey_ = value;
                    }
                    onChanged();
                } else {
                    this.proposalKeyBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearProposalKey() {
                if (this.proposalKeyBuilder_ == null) {
                    this.proposalKey_ = null;
                    onChanged();
                } else {
                    this.proposalKey_ = null;
                    this.proposalKeyBuilder_ = null;
                }
                return this;
            }

            public ProposalKey.Builder getProposalKeyBuilder() {
                onChanged();
                return getProposalKeyFieldBuilder().getBuilder();
            }

            public ProposalKeyOrBuilder getProposalKeyOrBuilder() {
                if (this.proposalKeyBuilder_ != null) {
                    return this.proposalKeyBuilder_.getMessageOrBuilder();
                }
                return this.proposalKey_ == null ? ProposalKey.getDefaultInstance() : this.proposalKey_;
            }

            private SingleFieldBuilderV3<ProposalKey, ProposalKey.Builder, ProposalKeyOrBuilder> getProposalKeyFieldBuilder() {
                if (this.proposalKeyBuilder_ == null) {
                    this.proposalKeyBuilder_ = new SingleFieldBuilderV3<>(getProposalKey(), getParentForChildren(), isClean());
                    this.proposalKey_ = null;
                }
                return this.proposalKeyBuilder_;
            }

            public ByteString getPayer() {
                return this.payer_;
            }

            public Builder setPayer(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.payer_ = value;
                onChanged();
                return this;
            }

            public Builder clearPayer() {
                this.payer_ = Transaction.getDefaultInstance().getPayer();
                onChanged();
                return this;
            }

            private void ensureAuthorizersIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.authorizers_ = new ArrayList<>(this.authorizers_);
                    this.bitField0_ |= 2;
                }
            }

            public List<ByteString> getAuthorizersList() {
                return (this.bitField0_ & 2) != 0 ? Collections.unmodifiableList(this.authorizers_) : this.authorizers_;
            }

            public int getAuthorizersCount() {
                return this.authorizers_.size();
            }

            public ByteString getAuthorizers(int index) {
                return this.authorizers_.get(index);
            }

            public Builder setAuthorizers(int index, ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAuthorizersIsMutable();
                this.authorizers_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addAuthorizers(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAuthorizersIsMutable();
                this.authorizers_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllAuthorizers(Iterable<? extends ByteString> values) {
                ensureAuthorizersIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.authorizers_);
                onChanged();
                return this;
            }

            public Builder clearAuthorizers() {
                this.authorizers_ = Collections.emptyList();
                this.bitField0_ &= ~2;
                onChanged();
                return this;
            }

            private void ensurePayloadSignaturesIsMutable() {
                if ((this.bitField0_ & 4) == 0) {
                    this.payloadSignatures_ = new ArrayList<>(this.payloadSignatures_);
                    this.bitField0_ |= 4;
                }
            }

            public List<Signature> getPayloadSignaturesList() {
                if (this.payloadSignaturesBuilder_ == null) {
                    return Collections.unmodifiableList(this.payloadSignatures_);
                }
                return this.payloadSignaturesBuilder_.getMessageList();
            }

            public int getPayloadSignaturesCount() {
                if (this.payloadSignaturesBuilder_ == null) {
                    return this.payloadSignatures_.size();
                }
                return this.payloadSignaturesBuilder_.getCount();
            }

            public Signature getPayloadSignatures(int index) {
                if (this.payloadSignaturesBuilder_ == null) {
                    return this.payloadSignatures_.get(index);
                }
                return this.payloadSignaturesBuilder_.getMessage(index);
            }

            public Builder setPayloadSignatures(int index, Signature value) {
                if (this.payloadSignaturesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePayloadSignaturesIsMutable();
                    this.payloadSignatures_.set(index, value);
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setPayloadSignatures(int index, Signature.Builder builderForValue) {
                if (this.payloadSignaturesBuilder_ == null) {
                    ensurePayloadSignaturesIsMutable();
                    this.payloadSignatures_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addPayloadSignatures(Signature value) {
                if (this.payloadSignaturesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePayloadSignaturesIsMutable();
                    this.payloadSignatures_.add(value);
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addPayloadSignatures(int index, Signature value) {
                if (this.payloadSignaturesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePayloadSignaturesIsMutable();
                    this.payloadSignatures_.add(index, value);
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addPayloadSignatures(Signature.Builder builderForValue) {
                if (this.payloadSignaturesBuilder_ == null) {
                    ensurePayloadSignaturesIsMutable();
                    this.payloadSignatures_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addPayloadSignatures(int index, Signature.Builder builderForValue) {
                if (this.payloadSignaturesBuilder_ == null) {
                    ensurePayloadSignaturesIsMutable();
                    this.payloadSignatures_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllPayloadSignatures(Iterable<? extends Signature> values) {
                if (this.payloadSignaturesBuilder_ == null) {
                    ensurePayloadSignaturesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.payloadSignatures_);
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearPayloadSignatures() {
                if (this.payloadSignaturesBuilder_ == null) {
                    this.payloadSignatures_ = Collections.emptyList();
                    this.bitField0_ &= ~4;
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.clear();
                }
                return this;
            }

            public Builder removePayloadSignatures(int index) {
                if (this.payloadSignaturesBuilder_ == null) {
                    ensurePayloadSignaturesIsMutable();
                    this.payloadSignatures_.remove(index);
                    onChanged();
                } else {
                    this.payloadSignaturesBuilder_.remove(index);
                }
                return this;
            }

            public Signature.Builder getPayloadSignaturesBuilder(int index) {
                return getPayloadSignaturesFieldBuilder().getBuilder(index);
            }

            public SignatureOrBuilder getPayloadSignaturesOrBuilder(int index) {
                if (this.payloadSignaturesBuilder_ == null) {
                    return this.payloadSignatures_.get(index);
                }
                return this.payloadSignaturesBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends SignatureOrBuilder> getPayloadSignaturesOrBuilderList() {
                if (this.payloadSignaturesBuilder_ != null) {
                    return this.payloadSignaturesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.payloadSignatures_);
            }

            public Signature.Builder addPayloadSignaturesBuilder() {
                return getPayloadSignaturesFieldBuilder().addBuilder(Signature.getDefaultInstance());
            }

            public Signature.Builder addPayloadSignaturesBuilder(int index) {
                return getPayloadSignaturesFieldBuilder().addBuilder(index, Signature.getDefaultInstance());
            }

            public List<Signature.Builder> getPayloadSignaturesBuilderList() {
                return getPayloadSignaturesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Signature, Signature.Builder, SignatureOrBuilder> getPayloadSignaturesFieldBuilder() {
                if (this.payloadSignaturesBuilder_ == null) {
                    this.payloadSignaturesBuilder_ = new RepeatedFieldBuilderV3<>(this.payloadSignatures_, (this.bitField0_ & 4) != 0, getParentForChildren(), isClean());
                    this.payloadSignatures_ = null;
                }
                return this.payloadSignaturesBuilder_;
            }

            private void ensureEnvelopeSignaturesIsMutable() {
                if ((this.bitField0_ & 8) == 0) {
                    this.envelopeSignatures_ = new ArrayList<>(this.envelopeSignatures_);
                    this.bitField0_ |= 8;
                }
            }

            public List<Signature> getEnvelopeSignaturesList() {
                if (this.envelopeSignaturesBuilder_ == null) {
                    return Collections.unmodifiableList(this.envelopeSignatures_);
                }
                return this.envelopeSignaturesBuilder_.getMessageList();
            }

            public int getEnvelopeSignaturesCount() {
                if (this.envelopeSignaturesBuilder_ == null) {
                    return this.envelopeSignatures_.size();
                }
                return this.envelopeSignaturesBuilder_.getCount();
            }

            public Signature getEnvelopeSignatures(int index) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    return this.envelopeSignatures_.get(index);
                }
                return this.envelopeSignaturesBuilder_.getMessage(index);
            }

            public Builder setEnvelopeSignatures(int index, Signature value) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEnvelopeSignaturesIsMutable();
                    this.envelopeSignatures_.set(index, value);
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setEnvelopeSignatures(int index, Signature.Builder builderForValue) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    ensureEnvelopeSignaturesIsMutable();
                    this.envelopeSignatures_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addEnvelopeSignatures(Signature value) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEnvelopeSignaturesIsMutable();
                    this.envelopeSignatures_.add(value);
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addEnvelopeSignatures(int index, Signature value) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEnvelopeSignaturesIsMutable();
                    this.envelopeSignatures_.add(index, value);
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addEnvelopeSignatures(Signature.Builder builderForValue) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    ensureEnvelopeSignaturesIsMutable();
                    this.envelopeSignatures_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addEnvelopeSignatures(int index, Signature.Builder builderForValue) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    ensureEnvelopeSignaturesIsMutable();
                    this.envelopeSignatures_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllEnvelopeSignatures(Iterable<? extends Signature> values) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    ensureEnvelopeSignaturesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.envelopeSignatures_);
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearEnvelopeSignatures() {
                if (this.envelopeSignaturesBuilder_ == null) {
                    this.envelopeSignatures_ = Collections.emptyList();
                    this.bitField0_ &= ~8;
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.clear();
                }
                return this;
            }

            public Builder removeEnvelopeSignatures(int index) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    ensureEnvelopeSignaturesIsMutable();
                    this.envelopeSignatures_.remove(index);
                    onChanged();
                } else {
                    this.envelopeSignaturesBuilder_.remove(index);
                }
                return this;
            }

            public Signature.Builder getEnvelopeSignaturesBuilder(int index) {
                return getEnvelopeSignaturesFieldBuilder().getBuilder(index);
            }

            public SignatureOrBuilder getEnvelopeSignaturesOrBuilder(int index) {
                if (this.envelopeSignaturesBuilder_ == null) {
                    return this.envelopeSignatures_.get(index);
                }
                return this.envelopeSignaturesBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends SignatureOrBuilder> getEnvelopeSignaturesOrBuilderList() {
                if (this.envelopeSignaturesBuilder_ != null) {
                    return this.envelopeSignaturesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.envelopeSignatures_);
            }

            public Signature.Builder addEnvelopeSignaturesBuilder() {
                return getEnvelopeSignaturesFieldBuilder().addBuilder(Signature.getDefaultInstance());
            }

            public Signature.Builder addEnvelopeSignaturesBuilder(int index) {
                return getEnvelopeSignaturesFieldBuilder().addBuilder(index, Signature.getDefaultInstance());
            }

            public List<Signature.Builder> getEnvelopeSignaturesBuilderList() {
                return getEnvelopeSignaturesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Signature, Signature.Builder, SignatureOrBuilder> getEnvelopeSignaturesFieldBuilder() {
                if (this.envelopeSignaturesBuilder_ == null) {
                    this.envelopeSignaturesBuilder_ = new RepeatedFieldBuilderV3<>(this.envelopeSignatures_, (this.bitField0_ & 8) != 0, getParentForChildren(), isClean());
                    this.envelopeSignatures_ = null;
                }
                return this.envelopeSignaturesBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static final class Signature extends GeneratedMessageV3 implements SignatureOrBuilder {
            public static final int ADDRESS_FIELD_NUMBER = 1;
            public static final int KEY_ID_FIELD_NUMBER = 2;
            public static final int SIGNATURE_FIELD_NUMBER = 3;
            private static final long serialVersionUID = 0;
            private static final Signature DEFAULT_INSTANCE = new Signature();
            private static final Parser<Signature> PARSER = new AbstractParser<Signature>() {
                public Signature parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Signature(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;
            private ByteString address_;
            private int keyId_;
            private ByteString signature_;

            private Signature(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            private Signature() {
                this.address_ = ByteString.EMPTY;
                this.signature_ = ByteString.EMPTY;
            }

            private Signature(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                                this.address_ = input.readBytes();
                                break;
                            case 16:
                                this.keyId_ = input.readUInt32();
                                break;
                            case 26:
                                this.signature_ = input.readBytes();
                                break;
                            default:
                                if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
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
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return TransactionOuterClass.internal_static_flow_entities_Transaction_Signature_descriptor;
            }

            public static Signature getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Signature> parser() {
                return PARSER;
            }

            public static Signature parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Signature parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Signature parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Signature parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Signature parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Signature parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Signature parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Signature parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Signature parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Signature parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Signature parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Signature parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Signature prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public ByteString getAddress() {
                return this.address_;
            }

            public int getKeyId() {
                return this.keyId_;
            }

            public ByteString getSignature() {
                return this.signature_;
            }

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

            public void writeTo(CodedOutputStream output) throws IOException {
                if (!this.address_.isEmpty()) {
                    output.writeBytes(1, this.address_);
                }
                if (this.keyId_ != 0) {
                    output.writeUInt32(2, this.keyId_);
                }
                if (!this.signature_.isEmpty()) {
                    output.writeBytes(3, this.signature_);
                }
                this.unknownFields.writeTo(output);
            }

            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int size2 = 0;
                if (!this.address_.isEmpty()) {
                    size2 = 0 + CodedOutputStream.computeBytesSize(1, this.address_);
                }
                if (this.keyId_ != 0) {
                    size2 += CodedOutputStream.computeUInt32Size(2, this.keyId_);
                }
                if (!this.signature_.isEmpty()) {
                    size2 += CodedOutputStream.computeBytesSize(3, this.signature_);
                }
                int size3 = size2 + this.unknownFields.getSerializedSize();
                this.memoizedSize = size3;
                return size3;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Signature)) {
                    return super.equals(obj);
                }
                Signature other = (Signature) obj;
                if (getAddress().equals(other.getAddress()) && getKeyId() == other.getKeyId() && getSignature().equals(other.getSignature()) && this.unknownFields.equals(other.unknownFields)) {
                    return true;
                }
                return false;
            }

            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hash = 779 + getDescriptor().hashCode();
                hash = (hash * 37 + 1) * 53 + getAddress().hashCode();
                hash = (hash * 37 + 2) * 53 + getKeyId();
                hash = (hash * 37 + 3) * 53 + getSignature().hashCode();
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TransactionOuterClass.internal_static_flow_entities_Transaction_Signature_fieldAccessorTable.ensureFieldAccessorsInitialized(Signature.class, Builder.class);
            }

            public Parser<Signature> getParserForType() {
                return PARSER;
            }

            public Signature getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Signature();
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SignatureOrBuilder {
                private ByteString address_ = ByteString.EMPTY;
                private int keyId_;
                private ByteString signature_ = ByteString.EMPTY;

                public static final Descriptors.Descriptor getDescriptor() {
                    return TransactionOuterClass.internal_static_flow_entities_Transaction_Signature_descriptor;
                }

                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return TransactionOuterClass.internal_static_flow_entities_Transaction_Signature_fieldAccessorTable.ensureFieldAccessorsInitialized(Signature.class, Builder.class);
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    }
                }

                public Builder clear() {
                    super.clear();
                    this.address_ = ByteString.EMPTY;
                    this.keyId_ = 0;
                    this.signature_ = ByteString.EMPTY;
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return TransactionOuterClass.internal_static_flow_entities_Transaction_Signature_descriptor;
                }

                public Signature getDefaultInstanceForType() {
                    return Signature.getDefaultInstance();
                }

                public Signature build() {
                    Signature result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                public Signature buildPartial() {
                    Signature result = new Signature((GeneratedMessageV3.Builder<?>) this);
                    result.address_ = this.address_;
                    result.keyId_ = this.keyId_;
                    result.signature_ = this.signature_;
                    onBuilt();
                    return result;
                }

                public Builder clone() {
                    return super.clone();
                }

                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                public Builder mergeFrom(Message other) {
                    if (other instanceof Signature) {
                        return mergeFrom((Signature) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(Signature other) {
                    if (other == Signature.getDefaultInstance()) {
                        return this;
                    }
                    if (other.getAddress() != ByteString.EMPTY) {
                        setAddress(other.getAddress());
                    }
                    if (other.getKeyId() != 0) {
                        setKeyId(other.getKeyId());
                    }
                    if (other.getSignature() != ByteString.EMPTY) {
                        setSignature(other.getSignature());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                public final boolean isInitialized() {
                    return true;
                }

                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    Signature parsedMessage = null;
                    try {
                        parsedMessage = Signature.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Signature) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                public ByteString getAddress() {
                    return this.address_;
                }

                public Builder setAddress(ByteString value) {
                    if (value != null) {
                        this.address_ = value;
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }

                public Builder clearAddress() {
                    this.address_ = Signature.getDefaultInstance().getAddress();
                    onChanged();
                    return this;
                }

                public int getKeyId() {
                    return this.keyId_;
                }

                public Builder setKeyId(int value) {
                    this.keyId_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearKeyId() {
                    this.keyId_ = 0;
                    onChanged();
                    return this;
                }

                public ByteString getSignature() {
                    return this.signature_;
                }

                public Builder setSignature(ByteString value) {
                    if (value != null) {
                        this.signature_ = value;
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }

                public Builder clearSignature() {
                    this.signature_ = Signature.getDefaultInstance().getSignature();
                    onChanged();
                    return this;
                }

                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }
        }

        public interface SignatureOrBuilder extends MessageOrBuilder {
            ByteString getAddress();

            int getKeyId();

            ByteString getSignature();
        }

        public static final class ProposalKey extends GeneratedMessageV3 implements ProposalKeyOrBuilder {
            public static final int ADDRESS_FIELD_NUMBER = 1;
            public static final int KEY_ID_FIELD_NUMBER = 2;
            public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 3;
            private static final long serialVersionUID = 0;
            private static final ProposalKey DEFAULT_INSTANCE = new ProposalKey();
            private static final Parser<ProposalKey> PARSER = new AbstractParser<ProposalKey>() {
                public ProposalKey parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new ProposalKey(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;
            private ByteString address_;
            private int keyId_;
            private long sequenceNumber_;

            private ProposalKey(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            private ProposalKey() {
                this.address_ = ByteString.EMPTY;
            }

            private ProposalKey(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                                this.address_ = input.readBytes();
                                break;
                            case 16:
                                this.keyId_ = input.readUInt32();
                                break;
                            case 24:
                                this.sequenceNumber_ = input.readUInt64();
                                break;
                            default:
                                if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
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
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return TransactionOuterClass.internal_static_flow_entities_Transaction_ProposalKey_descriptor;
            }

            public static ProposalKey getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<ProposalKey> parser() {
                return PARSER;
            }

            public static ProposalKey parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ProposalKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ProposalKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ProposalKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ProposalKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ProposalKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ProposalKey parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static ProposalKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static ProposalKey parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static ProposalKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static ProposalKey parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static ProposalKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(ProposalKey prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public ByteString getAddress() {
                return this.address_;
            }

            public int getKeyId() {
                return this.keyId_;
            }

            public long getSequenceNumber() {
                return this.sequenceNumber_;
            }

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

            public void writeTo(CodedOutputStream output) throws IOException {
                if (!this.address_.isEmpty()) {
                    output.writeBytes(1, this.address_);
                }
                if (this.keyId_ != 0) {
                    output.writeUInt32(2, this.keyId_);
                }
                if (this.sequenceNumber_ != 0) {
                    output.writeUInt64(3, this.sequenceNumber_);
                }
                this.unknownFields.writeTo(output);
            }

            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int size2 = 0;
                if (!this.address_.isEmpty()) {
                    size2 = 0 + CodedOutputStream.computeBytesSize(1, this.address_);
                }
                if (this.keyId_ != 0) {
                    size2 += CodedOutputStream.computeUInt32Size(2, this.keyId_);
                }
                if (this.sequenceNumber_ != 0) {
                    size2 += CodedOutputStream.computeUInt64Size(3, this.sequenceNumber_);
                }
                int size3 = size2 + this.unknownFields.getSerializedSize();
                this.memoizedSize = size3;
                return size3;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ProposalKey)) {
                    return super.equals(obj);
                }
                ProposalKey other = (ProposalKey) obj;
                if (getAddress().equals(other.getAddress()) && getKeyId() == other.getKeyId() && getSequenceNumber() == other.getSequenceNumber() && this.unknownFields.equals(other.unknownFields)) {
                    return true;
                }
                return false;
            }

            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hash = 779 + getDescriptor().hashCode();
                hash = (hash * 37 + 1) * 53 + getAddress().hashCode();
                hash = (hash * 37 + 2) * 53 + getKeyId();
                hash = (hash * 37 + 3) * 53 + Internal.hashLong(getSequenceNumber());
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TransactionOuterClass.internal_static_flow_entities_Transaction_ProposalKey_fieldAccessorTable.ensureFieldAccessorsInitialized(ProposalKey.class, Builder.class);
            }

            public Parser<ProposalKey> getParserForType() {
                return PARSER;
            }

            public ProposalKey getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new ProposalKey();
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ProposalKeyOrBuilder {
                private ByteString address_ = ByteString.EMPTY;
                private int keyId_;
                private long sequenceNumber_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return TransactionOuterClass.internal_static_flow_entities_Transaction_ProposalKey_descriptor;
                }

                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return TransactionOuterClass.internal_static_flow_entities_Transaction_ProposalKey_fieldAccessorTable.ensureFieldAccessorsInitialized(ProposalKey.class, Builder.class);
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    }
                }

                public Builder clear() {
                    super.clear();
                    this.address_ = ByteString.EMPTY;
                    this.keyId_ = 0;
                    this.sequenceNumber_ = 0;
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return TransactionOuterClass.internal_static_flow_entities_Transaction_ProposalKey_descriptor;
                }

                public ProposalKey getDefaultInstanceForType() {
                    return ProposalKey.getDefaultInstance();
                }

                public ProposalKey build() {
                    ProposalKey result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                public ProposalKey buildPartial() {
                    ProposalKey result = new ProposalKey((GeneratedMessageV3.Builder<?>) this);
                    result.address_ = this.address_;
                    result.keyId_ = this.keyId_;
                    result.sequenceNumber_ = this.sequenceNumber_;
                    onBuilt();
                    return result;
                }

                public Builder clone() {
                    return super.clone();
                }

                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                public Builder mergeFrom(Message other) {
                    if (other instanceof ProposalKey) {
                        return mergeFrom((ProposalKey) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(ProposalKey other) {
                    if (other == ProposalKey.getDefaultInstance()) {
                        return this;
                    }
                    if (other.getAddress() != ByteString.EMPTY) {
                        setAddress(other.getAddress());
                    }
                    if (other.getKeyId() != 0) {
                        setKeyId(other.getKeyId());
                    }
                    if (other.getSequenceNumber() != 0) {
                        setSequenceNumber(other.getSequenceNumber());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                public final boolean isInitialized() {
                    return true;
                }

                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    ProposalKey parsedMessage = null;
                    try {
                        parsedMessage = ProposalKey.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (ProposalKey) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                public ByteString getAddress() {
                    return this.address_;
                }

                public Builder setAddress(ByteString value) {
                    if (value != null) {
                        this.address_ = value;
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }

                public Builder clearAddress() {
                    this.address_ = ProposalKey.getDefaultInstance().getAddress();
                    onChanged();
                    return this;
                }

                public int getKeyId() {
                    return this.keyId_;
                }

                public Builder setKeyId(int value) {
                    this.keyId_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearKeyId() {
                    this.keyId_ = 0;
                    onChanged();
                    return this;
                }

                public long getSequenceNumber() {
                    return this.sequenceNumber_;
                }

                public Builder setSequenceNumber(long value) {
                    this.sequenceNumber_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearSequenceNumber() {
                    this.sequenceNumber_ = 0;
                    onChanged();
                    return this;
                }

                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }
        }

        public interface ProposalKeyOrBuilder extends MessageOrBuilder {
            ByteString getAddress();

            int getKeyId();

            long getSequenceNumber();
        }
    }

    public enum TransactionStatus implements ProtocolMessageEnum {
        UNKNOWN(0),
        PENDING(1),
        FINALIZED(2),
        EXECUTED(3),
        SEALED(4),
        EXPIRED(5),
        UNRECOGNIZED(-1);
        
        public static final int EXECUTED_VALUE = 3;
        public static final int EXPIRED_VALUE = 5;
        public static final int FINALIZED_VALUE = 2;
        public static final int PENDING_VALUE = 1;
        public static final int SEALED_VALUE = 4;
        public static final int UNKNOWN_VALUE = 0;
        private static final TransactionStatus[] VALUES = values();
        private static final Internal.EnumLiteMap<TransactionStatus> internalValueMap = new Internal.EnumLiteMap<TransactionStatus>() {
            public TransactionStatus findValueByNumber(int number) {
                return TransactionStatus.forNumber(number);
            }
        };
        private final int value;

        private TransactionStatus(int value) {
            this.value = value;
        }

        @Deprecated
        public static TransactionStatus valueOf(int number) {
            return forNumber(number);
        }

        public static TransactionStatus forNumber(int number) {
            if (number == 0) {
                return UNKNOWN;
            }
            if (number == 1) {
                return PENDING;
            }
            if (number == 2) {
                return FINALIZED;
            }
            if (number == 3) {
                return EXECUTED;
            }
            if (number == 4) {
                return SEALED;
            }
            if (number != 5) {
                return null;
            }
            return EXPIRED;
        }

        public static Internal.EnumLiteMap<TransactionStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return TransactionOuterClass.getDescriptor().getEnumTypes().get(0);
        }

        public static TransactionStatus valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }
}
