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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class BlockSealOuterClass {
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_flow_entities_BlockSeal_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_flow_entities_BlockSeal_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n" +
                        "\u001eflow/entities/block_seal.proto\u0012\rflow.entities\"\u0085\u0001\n" +
                        "\tBlockSeal\u0012\u0010\n" +
                        "\bblock_id\u0018\u0001 \u0001(\f\u0012\u001c\n" +
                        "\u0014execution_receipt_id\u0018\u0002 \u0001(\f\u0012$\n" +
                        "\u001cexecution_receipt_signatures\u0018\u0003 \u0003(\f\u0012\"\n" +
                        "\u001aresult_approval_signatures\u0018\u0004 \u0003(\fBP\n" +
                        "\u001corg.onflow.protobuf.entitiesZ0github.com/onflow/flow/protobuf/go/flow/entitiesb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_flow_entities_BlockSeal_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_flow_entities_BlockSeal_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_flow_entities_BlockSeal_descriptor,
                new String[]{"BlockId", "ExecutionReceiptId", "ExecutionReceiptSignatures", "ResultApprovalSignatures"});
    }

    private BlockSealOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface BlockSealOrBuilder
            extends MessageOrBuilder {
        ByteString getBlockId();

        ByteString getExecutionReceiptId();

        List<ByteString> getExecutionReceiptSignaturesList();

        int getExecutionReceiptSignaturesCount();

        ByteString getExecutionReceiptSignatures(int index);

        List<ByteString> getResultApprovalSignaturesList();

        int getResultApprovalSignaturesCount();

        ByteString getResultApprovalSignatures(int index);
    }

    public static final class BlockSeal
            extends GeneratedMessageV3
            implements BlockSealOuterClass.BlockSealOrBuilder {
        public static final int BLOCK_ID_FIELD_NUMBER = 1;
        public static final int EXECUTION_RECEIPT_ID_FIELD_NUMBER = 2;
        public static final int EXECUTION_RECEIPT_SIGNATURES_FIELD_NUMBER = 3;
        public static final int RESULT_APPROVAL_SIGNATURES_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        private static final BlockSealOuterClass.BlockSeal DEFAULT_INSTANCE = new BlockSealOuterClass.BlockSeal();
        private static final Parser<BlockSeal>
                PARSER = new AbstractParser<BlockSeal>() {
            public BlockSealOuterClass.BlockSeal parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BlockSealOuterClass.BlockSeal(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private ByteString blockId_;
        private ByteString executionReceiptId_;
        private List<ByteString> executionReceiptSignatures_;
        private List<ByteString> resultApprovalSignatures_;

        private BlockSeal(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private BlockSeal() {
            this.blockId_ = ByteString.EMPTY;
            this.executionReceiptId_ = ByteString.EMPTY;
            this.executionReceiptSignatures_ = Collections.emptyList();
            this.resultApprovalSignatures_ = Collections.emptyList();
        }

        private BlockSeal(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                int mutable_bitField0_ = 0;
                com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                        com.google.protobuf.UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(
                                        input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            case 10:
                                this.blockId_ = input.readBytes();
                                break;
                            case 18:
                                this.executionReceiptId_ = input.readBytes();
                                break;
                            case 26:
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.executionReceiptSignatures_ = new ArrayList<ByteString>();
                                    mutable_bitField0_ |= 1;
                                }

                                this.executionReceiptSignatures_.add(input.readBytes());
                                break;
                            case 34:
                                if ((mutable_bitField0_ & 2) == 0) {
                                    this.resultApprovalSignatures_ = new ArrayList<ByteString>();
                                    mutable_bitField0_ |= 2;
                                }

                                this.resultApprovalSignatures_.add(input.readBytes());
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.executionReceiptSignatures_ =
                                Collections.unmodifiableList(this.executionReceiptSignatures_);
                    }

                    if ((mutable_bitField0_ & 2) != 0) {
                        this.resultApprovalSignatures_ =
                                Collections.unmodifiableList(this.resultApprovalSignatures_);
                    }
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }
        }

        public static Descriptors.Descriptor getDescriptor() {
            return BlockSealOuterClass.internal_static_flow_entities_BlockSeal_descriptor;
        }

        public static BlockSealOuterClass.BlockSeal getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (DEFAULT_INSTANCE).toBuilder();
        }

        public static Builder newBuilder(BlockSealOuterClass.BlockSeal prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static BlockSeal parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BlockSeal parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockSeal parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BlockSeal parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockSeal parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BlockSeal parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockSeal parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static BlockSeal parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockSeal parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static BlockSeal parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockSeal parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static BlockSeal parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<BlockSeal> parser() {
            return PARSER;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new BlockSeal();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockSealOuterClass.internal_static_flow_entities_BlockSeal_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    BlockSealOuterClass.BlockSeal.class, BlockSealOuterClass.BlockSeal.Builder.class);
        }

        public ByteString getBlockId() {
            return this.blockId_;
        }

        public ByteString getExecutionReceiptId() {
            return this.executionReceiptId_;
        }

        public List<ByteString> getExecutionReceiptSignaturesList() {
            return this.executionReceiptSignatures_;
        }

        public int getExecutionReceiptSignaturesCount() {
            return this.executionReceiptSignatures_.size();
        }

        public ByteString getExecutionReceiptSignatures(int index) {
            return this.executionReceiptSignatures_.get(index);
        }

        public List<ByteString> getResultApprovalSignaturesList() {
            return this.resultApprovalSignatures_;
        }

        public int getResultApprovalSignaturesCount() {
            return this.resultApprovalSignatures_.size();
        }

        public ByteString getResultApprovalSignatures(int index) {
            return this.resultApprovalSignatures_.get(index);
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
            if (!this.blockId_.isEmpty()) {
                output.writeBytes(1, this.blockId_);
            }

            if (!this.executionReceiptId_.isEmpty()) {
                output.writeBytes(2, this.executionReceiptId_);
            }

            for (int i = 0; i < this.executionReceiptSignatures_.size(); ++i) {
                output.writeBytes(3, this.executionReceiptSignatures_.get(i));
            }

            for (int i = 0; i < this.resultApprovalSignatures_.size(); ++i) {
                output.writeBytes(4, this.resultApprovalSignatures_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.blockId_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(1, this.blockId_);
                }

                if (!this.executionReceiptId_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(2, this.executionReceiptId_);
                }

                int dataSize = 0;

                for (int i = 0; i < this.executionReceiptSignatures_.size(); ++i) {
                    dataSize += CodedOutputStream.computeBytesSizeNoTag(this.executionReceiptSignatures_.get(i));
                }

                size += dataSize;
                size += 1 * this.getExecutionReceiptSignaturesList().size();
                dataSize = 0;

                for (int i = 0; i < this.resultApprovalSignatures_.size(); ++i) {
                    dataSize += CodedOutputStream.computeBytesSizeNoTag(this.resultApprovalSignatures_.get(i));
                }

                size += dataSize;
                size += 1 * this.getResultApprovalSignaturesList().size();
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof BlockSealOuterClass.BlockSeal)) {
                return super.equals(obj);
            } else {
                BlockSealOuterClass.BlockSeal other = (BlockSealOuterClass.BlockSeal) obj;
                if (!this.getBlockId()
                        .equals(other.getBlockId())) {
                    return false;
                } else if (!this.getExecutionReceiptId()
                        .equals(other.getExecutionReceiptId())) {
                    return false;
                } else if (!this.getExecutionReceiptSignaturesList()
                        .equals(other.getExecutionReceiptSignaturesList())) {
                    return false;
                } else if (!this.getResultApprovalSignaturesList()
                        .equals(other.getResultApprovalSignaturesList())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        @SuppressWarnings("unchecked")
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779;
                hash = 37 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getBlockId().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getExecutionReceiptId().hashCode();
                if (this.getExecutionReceiptSignaturesCount() > 0) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getExecutionReceiptSignaturesList().hashCode();
                }

                if (this.getResultApprovalSignaturesCount() > 0) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getResultApprovalSignaturesList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            BlockSealOuterClass.BlockSeal.Builder builder = new BlockSealOuterClass.BlockSeal.Builder(parent);
            return builder;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new BlockSealOuterClass.BlockSeal.Builder() : new BlockSealOuterClass.BlockSeal.Builder().mergeFrom(this);
        }

        public BlockSealOuterClass.BlockSeal getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<BlockSeal> getParserForType() {
            return PARSER;
        }

        public static final class Builder
                extends GeneratedMessageV3.Builder<BlockSealOuterClass.BlockSeal.Builder>
                implements BlockSealOuterClass.BlockSealOrBuilder {
            private int bitField0_;
            private ByteString blockId_;
            private ByteString executionReceiptId_;
            private List<ByteString> executionReceiptSignatures_;
            private List<ByteString> resultApprovalSignatures_;

            private Builder() {
                this.blockId_ = ByteString.EMPTY;
                this.executionReceiptId_ = ByteString.EMPTY;
                this.executionReceiptSignatures_ = Collections.emptyList();
                this.resultApprovalSignatures_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.blockId_ = ByteString.EMPTY;
                this.executionReceiptId_ = ByteString.EMPTY;
                this.executionReceiptSignatures_ = Collections.emptyList();
                this.resultApprovalSignatures_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return BlockSealOuterClass.internal_static_flow_entities_BlockSeal_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // No nested message fields, so there are no field builders to create.
                }
            }

            private void ensureExecutionReceiptSignaturesIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.executionReceiptSignatures_ = new ArrayList<ByteString>(this.executionReceiptSignatures_);
                    this.bitField0_ |= 1;
                }

            }

            private void ensureResultApprovalSignaturesIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.resultApprovalSignatures_ = new ArrayList<ByteString>(this.resultApprovalSignatures_);
                    this.bitField0_ |= 2;
                }

            }

            public BlockSealOuterClass.BlockSeal.Builder clear() {
                super.clear();
                this.blockId_ = ByteString.EMPTY;
                this.executionReceiptId_ = ByteString.EMPTY;
                this.executionReceiptSignatures_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.resultApprovalSignatures_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return BlockSealOuterClass.internal_static_flow_entities_BlockSeal_descriptor;
            }

            public BlockSealOuterClass.BlockSeal getDefaultInstanceForType() {
                return BlockSealOuterClass.BlockSeal.getDefaultInstance();
            }

            public BlockSealOuterClass.BlockSeal build() {
                BlockSealOuterClass.BlockSeal result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public BlockSealOuterClass.BlockSeal buildPartial() {
                BlockSealOuterClass.BlockSeal result = new BlockSealOuterClass.BlockSeal(this);
                result.blockId_ = this.blockId_;
                result.executionReceiptId_ = this.executionReceiptId_;
                if ((this.bitField0_ & 1) != 0) {
                    this.executionReceiptSignatures_ = Collections.unmodifiableList(this.executionReceiptSignatures_);
                    this.bitField0_ &= -2;
                }

                result.executionReceiptSignatures_ = this.executionReceiptSignatures_;
                if ((this.bitField0_ & 2) != 0) {
                    this.resultApprovalSignatures_ = Collections.unmodifiableList(this.resultApprovalSignatures_);
                    this.bitField0_ &= -3;
                }

                result.resultApprovalSignatures_ = this.resultApprovalSignatures_;
                this.onBuilt();
                return result;
            }

            public BlockSealOuterClass.BlockSeal.Builder clone() {
                return (BlockSealOuterClass.BlockSeal.Builder) super.clone();
            }

            public BlockSealOuterClass.BlockSeal.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (BlockSealOuterClass.BlockSeal.Builder) super.setField(field, value);
            }

            public BlockSealOuterClass.BlockSeal.Builder clearField(Descriptors.FieldDescriptor field) {
                return (BlockSealOuterClass.BlockSeal.Builder) super.clearField(field);
            }

            public BlockSealOuterClass.BlockSeal.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (BlockSealOuterClass.BlockSeal.Builder) super.clearOneof(oneof);
            }

            public BlockSealOuterClass.BlockSeal.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (BlockSealOuterClass.BlockSeal.Builder) super.setRepeatedField(field, index, value);
            }

            public BlockSealOuterClass.BlockSeal.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (BlockSealOuterClass.BlockSeal.Builder) super.addRepeatedField(field, value);
            }

            public BlockSealOuterClass.BlockSeal.Builder mergeFrom(Message other) {
                if (other instanceof BlockSealOuterClass.BlockSeal) {
                    return this.mergeFrom((BlockSealOuterClass.BlockSeal) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public BlockSealOuterClass.BlockSeal.Builder mergeFrom(BlockSealOuterClass.BlockSeal other) {
                if (other == BlockSealOuterClass.BlockSeal.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getBlockId() != ByteString.EMPTY) {
                        this.setBlockId(other.getBlockId());
                    }

                    if (other.getExecutionReceiptId() != ByteString.EMPTY) {
                        this.setExecutionReceiptId(other.getExecutionReceiptId());
                    }

                    if (!other.executionReceiptSignatures_.isEmpty()) {
                        if (this.executionReceiptSignatures_.isEmpty()) {
                            this.executionReceiptSignatures_ = other.executionReceiptSignatures_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureExecutionReceiptSignaturesIsMutable();
                            this.executionReceiptSignatures_.addAll(other.executionReceiptSignatures_);
                        }

                        this.onChanged();
                    }

                    if (!other.resultApprovalSignatures_.isEmpty()) {
                        if (this.resultApprovalSignatures_.isEmpty()) {
                            this.resultApprovalSignatures_ = other.resultApprovalSignatures_;
                            this.bitField0_ &= -3;
                        } else {
                            this.ensureResultApprovalSignaturesIsMutable();
                            this.resultApprovalSignatures_.addAll(other.resultApprovalSignatures_);
                        }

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

            public BlockSealOuterClass.BlockSeal.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BlockSealOuterClass.BlockSeal parsedMessage = null;

                try {
                    parsedMessage = BlockSealOuterClass.BlockSeal.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BlockSealOuterClass.BlockSeal) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public ByteString getBlockId() {
                return this.blockId_;
            }

            public BlockSealOuterClass.BlockSeal.Builder setBlockId(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.blockId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public BlockSealOuterClass.BlockSeal.Builder clearBlockId() {
                this.blockId_ = BlockSealOuterClass.BlockSeal.getDefaultInstance().getBlockId();
                this.onChanged();
                return this;
            }

            public ByteString getExecutionReceiptId() {
                return this.executionReceiptId_;
            }

            public BlockSealOuterClass.BlockSeal.Builder setExecutionReceiptId(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.executionReceiptId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public BlockSealOuterClass.BlockSeal.Builder clearExecutionReceiptId() {
                this.executionReceiptId_ = BlockSealOuterClass.BlockSeal.getDefaultInstance().getExecutionReceiptId();
                this.onChanged();
                return this;
            }

            public List<ByteString> getExecutionReceiptSignaturesList() {
                return (this.bitField0_ & 1) != 0 ? Collections.unmodifiableList(this.executionReceiptSignatures_) : this.executionReceiptSignatures_;
            }

            public int getExecutionReceiptSignaturesCount() {
                return this.executionReceiptSignatures_.size();
            }

            public ByteString getExecutionReceiptSignatures(int index) {
                return this.executionReceiptSignatures_.get(index);
            }

            public BlockSealOuterClass.BlockSeal.Builder setExecutionReceiptSignatures(int index, ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureExecutionReceiptSignaturesIsMutable();
                    this.executionReceiptSignatures_.set(index, value);
                    this.onChanged();
                    return this;
                }
            }

            public BlockSealOuterClass.BlockSeal.Builder addExecutionReceiptSignatures(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureExecutionReceiptSignaturesIsMutable();
                    this.executionReceiptSignatures_.add(value);
                    this.onChanged();
                    return this;
                }
            }

            public BlockSealOuterClass.BlockSeal.Builder addAllExecutionReceiptSignatures(Iterable<? extends ByteString> values) {
                this.ensureExecutionReceiptSignaturesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.executionReceiptSignatures_);
                this.onChanged();
                return this;
            }

            public BlockSealOuterClass.BlockSeal.Builder clearExecutionReceiptSignatures() {
                this.executionReceiptSignatures_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public List<ByteString> getResultApprovalSignaturesList() {
                return (this.bitField0_ & 2) != 0 ? Collections.unmodifiableList(this.resultApprovalSignatures_) : this.resultApprovalSignatures_;
            }

            public int getResultApprovalSignaturesCount() {
                return this.resultApprovalSignatures_.size();
            }

            public ByteString getResultApprovalSignatures(int index) {
                return this.resultApprovalSignatures_.get(index);
            }

            public BlockSealOuterClass.BlockSeal.Builder setResultApprovalSignatures(int index, ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureResultApprovalSignaturesIsMutable();
                    this.resultApprovalSignatures_.set(index, value);
                    this.onChanged();
                    return this;
                }
            }

            public BlockSealOuterClass.BlockSeal.Builder addResultApprovalSignatures(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureResultApprovalSignaturesIsMutable();
                    this.resultApprovalSignatures_.add(value);
                    this.onChanged();
                    return this;
                }
            }

            public BlockSealOuterClass.BlockSeal.Builder addAllResultApprovalSignatures(Iterable<? extends ByteString> values) {
                this.ensureResultApprovalSignaturesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.resultApprovalSignatures_);
                this.onChanged();
                return this;
            }

            public BlockSealOuterClass.BlockSeal.Builder clearResultApprovalSignatures() {
                this.resultApprovalSignatures_ = Collections.emptyList();
                this.bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            public final BlockSealOuterClass.BlockSeal.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (BlockSealOuterClass.BlockSeal.Builder) super.setUnknownFields(unknownFields);
            }

            public final BlockSealOuterClass.BlockSeal.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (BlockSealOuterClass.BlockSeal.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
