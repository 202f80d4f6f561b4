/*
 * Defines the Block protocol buffer message: an immutable value holding an id, a parent id, an
 * unsigned 64-bit height, an optional timestamp, a list of collection guarantees, a list of block
 * seals and a list of signature byte strings. Bytes become a Block through the static PARSER,
 * which runs a private streaming constructor that reads tagged fields until the input ends.
 * writeTo and getSerializedSize reverse that, writing fields in field-number order and skipping
 * empty or zero values. New values are assembled in the nested Builder, which keeps copy-on-write
 * lists and optional nested field builders and hands its state to a new Block in buildPartial. A
 * static initializer links the message to its schema descriptor, which reflective calls such as
 * setField depend on.
 */
package org.zenberix.protobuf.entities;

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

import org.zenberix.protobuf.entities.BlockSealOuterClass.BlockSeal;
import org.zenberix.protobuf.entities.BlockSealOuterClass.BlockSealOrBuilder;
import org.zenberix.protobuf.entities.CollectionOuterClass.CollectionGuarantee;
import org.zenberix.protobuf.entities.CollectionOuterClass.CollectionGuaranteeOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message type, its read-only interface and the file-level descriptor state. The
 * private constructor at the end keeps it from being instantiated, so everything here is reached
 * through static members.
 */
public final class BlockOuterClass {

    /**
     * Read-only view shared by Block and Block.Builder, so code can inspect either a finished
     * message or a builder in progress through one type. In both implementations, unset singular
     * fields return defaults: the empty ByteString for id and parent id, zero for height, and the
     * default Timestamp for getTimestamp, with hasTimestamp telling an absent timestamp apart from
     * one that is set.
     */
    public interface BlockOrBuilder extends
            MessageOrBuilder {


        /**
         * <code>bytes id = 1;</code>
         *
         * @return The id.
         */
        ByteString getId();

        /**
         * <code>bytes parent_id = 2;</code>
         *
         * @return The parentId.
         */
        ByteString getParentId();

        /**
         * <code>uint64 height = 3;</code>
         *
         * @return The height.
         */
        long getHeight();

        /**
         * <code>.google.protobuf.Timestamp timestamp = 4;</code>
         *
         * @return Whether the timestamp field is set.
         */
        boolean hasTimestamp();

        /**
         * <code>.google.protobuf.Timestamp timestamp = 4;</code>
         *
         * @return The timestamp.
         */
        Timestamp getTimestamp();

        /**
         * <code>.google.protobuf.Timestamp timestamp = 4;</code>
         */
        TimestampOrBuilder getTimestampOrBuilder();

        /**
         * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
         */
        List<CollectionGuarantee> getCollectionGuaranteesList();

        /**
         * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
         */
        CollectionGuarantee getCollectionGuarantees(int index);

        /**
         * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
         */
        int getCollectionGuaranteesCount();

        /**
         * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
         */
        List<? extends CollectionGuaranteeOrBuilder> getCollectionGuaranteesOrBuilderList();

        /**
         * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
         */
        CollectionGuaranteeOrBuilder getCollectionGuaranteesOrBuilder(int index);

        /**
         * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
         */
        List<BlockSeal> getBlockSealsList();

        /**
         * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
         */
        BlockSeal getBlockSeals(int index);

        /**
         * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
         */
        int getBlockSealsCount();

        /**
         * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
         */
        List<? extends BlockSealOrBuilder> getBlockSealsOrBuilderList();

        /**
         * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
         */
        BlockSealOrBuilder getBlockSealsOrBuilder(int index);

        /**
         * <code>repeated bytes signatures = 7;</code>
         *
         * @return A list containing the signatures.
         */
        List<ByteString> getSignaturesList();

        /**
         * <code>repeated bytes signatures = 7;</code>
         *
         * @return The count of signatures.
         */
        int getSignaturesCount();

        /**
         * <code>repeated bytes signatures = 7;</code>
         *
         * @return The signatures at the given index.
         */
        ByteString getSignatures(int index);
    }

    /**
     * Protobuf type {@code flow.entities.Block}
     */
    public static final class Block extends
            GeneratedMessageV3 implements
            BlockOrBuilder {
        /**
         * Fixed serialization version, so Java serialization of Block does not depend on a hash
         * computed from the class shape.
         */
        private static final long serialVersionUID = 0L;

        // Use Block.newBuilder() to construct.
        private Block(GeneratedMessageV3.Builder<?> builder) {
            // The base class takes the builder's unknown fields here; buildPartial then copies the
            // declared fields into the new instance after this constructor returns.
            super(builder);
        }

        /**
         * Produces the empty message used as DEFAULT_INSTANCE and as the first step of the parsing
         * constructor. Every list starts as the shared immutable empty list, so no ArrayList is
         * allocated until an element is actually seen.
         */
        private Block() {
            id_ = ByteString.EMPTY;
            parentId_ = ByteString.EMPTY;
            collectionGuarantees_ = Collections.emptyList();
            blockSeals_ = Collections.emptyList();
            signatures_ = Collections.emptyList();
        }

        /**
         * The base message class calls this to obtain a fresh empty Block; the parameter is only a
         * marker type and is not read.
         */
        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new Block();
        }

        /**
         * Holds fields whose tags this type does not recognize, gathered while parsing. writeTo,
         * getSerializedSize, equals and hashCode all take them into account, so unknown data
         * survives a parse-and-write round trip unchanged.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Builds a Block straight from a coded stream, one tag at a time; PARSER is its caller. A
         * null registry is rejected with NullPointerException before any byte is read, and this()
         * first sets every field to its default.
         */
        private Block(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bits 0x1, 0x2 and 0x4 record whether collectionGuarantees_, blockSeals_ and
            // signatures_ were replaced by a fresh ArrayList during this parse, so the first
            // element of a list allocates it and later elements only append.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields2 =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left by three bits combined with the
                    // wire type. readTag returns 0 at the end of the input, which is what ends the
                    // loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2, length-delimited: 1 << 3 | 2 = 10.
                        // If a singular bytes field occurs more than once, the later value simply
                        // overwrites the earlier one.
                        case 10: {
                            id_ = input.readBytes();
                            break;
                        }
                        // Tag 18 is field 2, length-delimited: 2 << 3 | 2 = 18.
                        case 18: {
                            parentId_ = input.readBytes();
                            break;
                        }
                        // Tag 24 is field 3 as a varint: 3 << 3 | 0 = 24. The unsigned 64-bit
                        // value lands in a signed long, so heights of 2^63 and above read back as
                        // negative numbers.
                        case 24: {
                            height_ = input.readUInt64();
                            break;
                        }
                        // Tag 34 is field 4. A repeated occurrence of the timestamp is merged into
                        // the one already held instead of replacing it: with seconds 10 held and a
                        // new copy carrying only nanos 5, the subBuilder merge yields seconds 10
                        // and nanos 5.
                        case 34: {
                            Timestamp.Builder subBuilder = null;
                            if (timestamp_ != null) {
                                subBuilder = timestamp_.toBuilder();
                            }
                            timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(timestamp_);
                                timestamp_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        // Tags 42, 50 and 58 are fields 5, 6 and 7, each length-delimited. Every
                        // occurrence appends one element, so the lists keep the order in which
                        // elements appeared on the wire.
                        case 42: {
                            // The first element swaps the shared empty list for a private
                            // ArrayList; adding to the empty list itself would throw
                            // UnsupportedOperationException.
                            if (!((mutable_bitField0_ & 0x00000001)
                                    != 0)) {
                                collectionGuarantees_ = new ArrayList<CollectionGuarantee>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            collectionGuarantees_.add(
                                    input.readMessage(CollectionGuarantee.parser(), extensionRegistry));
                            break;
                        }
                        case 50: {
                            if (!((mutable_bitField0_ & 0x00000002)
                                    != 0)) {
                                blockSeals_ = new ArrayList<BlockSeal>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            blockSeals_.add(
                                    input.readMessage(BlockSeal.parser(), extensionRegistry));
                            break;
                        }
                        case 58: {
                            if (!((mutable_bitField0_ & 0x00000004)
                                    != 0)) {
                                signatures_ = new ArrayList<ByteString>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            // Signatures are read as raw bytes, one ByteString per occurrence,
                            // with no check on their length or content.
                            signatures_.add(input.readBytes());
                            break;
                        }
                        // Any other tag goes to parseUnknownField, which records the field in
                        // unknownFields2. A false return, as for an end-group tag, stops the loop
                        // without error.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // On malformed input the partly filled message is attached to the exception, so a
                // caller such as Builder.mergeFrom can still recover the fields read before the
                // failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped in the protocol exception type and carry the
                // partial message the same way.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike: lists built during this parse are frozen
                // into unmodifiable views and the unknown fields are sealed, so even an unfinished
                // message handed out through an exception cannot be changed afterwards.
                if (((mutable_bitField0_ & 0x00000001) !=
                        0)) {
                    collectionGuarantees_ = Collections.unmodifiableList(collectionGuarantees_);
                }
                if (((mutable_bitField0_ & 0x00000002) !=
                        0)) {
                    blockSeals_ = Collections.unmodifiableList(blockSeals_);
                }
                if (((mutable_bitField0_ & 0x00000004) != 0)) {
                    signatures_ = Collections.unmodifiableList(signatures_);
                }
                this.unknownFields = unknownFields2.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Schema descriptor for Block, read from the outer class's static state set up in its
         * static initializer.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return BlockOuterClass.internal_static_flow_entities_Block_descriptor;
        }

        /**
         * Reflection table that maps descriptor fields to this class's accessors;
         * ensureFieldAccessorsInitialized resolves the accessor methods on first use and returns
         * the same table on later calls.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BlockOuterClass.internal_static_flow_entities_Block_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Block.class, BlockOuterClass.Block.Builder.class);
        }

        /**
         * Field-number constants match the wire tags decoded in the parsing constructor, where tag
         * = number << 3 | wire type, and are folded into hashCode. After construction each list
         * field holds either an unmodifiable view or an immutable list, which lets the getters
         * below return it directly.
         */
        public static final int BLOCK_SEALS_FIELD_NUMBER = 6;
        private List<BlockSeal> blockSeals_ = Collections.emptyList();
        public static final int COLLECTION_GUARANTEES_FIELD_NUMBER = 5;
        private List<CollectionGuarantee> collectionGuarantees_ = Collections.emptyList();
        public static final int HEIGHT_FIELD_NUMBER = 3;
        private long height_ = 0L;
        public static final int ID_FIELD_NUMBER = 1;
        private ByteString id_ = ByteString.EMPTY;
        public static final int PARENT_ID_FIELD_NUMBER = 2;
        private ByteString parentId_ = ByteString.EMPTY;
        public static final int SIGNATURES_FIELD_NUMBER = 7;
        private List<ByteString> signatures_ = Collections.emptyList();
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        /**
         * Null means the timestamp is absent; getTimestamp then substitutes the default instance
         * while hasTimestamp still reports false.
         */
        private Timestamp timestamp_;

        @Override
        public ByteString getId() {
            return id_;
        }

        @Override
        public ByteString getParentId() {
            return parentId_;
        }

        @Override
        public long getHeight() {
            return height_;
        }

        @Override
        public boolean hasTimestamp() {
            return timestamp_ != null;
        }

        @Override
        public Timestamp getTimestamp() {
            return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
        }

        /**
         * An immutable message serves as its own read-only view, so this simply returns
         * getTimestamp.
         */
        @Override
        public TimestampOrBuilder getTimestampOrBuilder() {
            return getTimestamp();
        }

        /**
         * Returns the stored list itself rather than a copy; it cannot be modified through this
         * reference, so callers cannot alter the message.
         */
        @Override
        public List<CollectionGuarantee> getCollectionGuaranteesList() {
            return collectionGuarantees_;
        }

        @Override
        public List<? extends CollectionGuaranteeOrBuilder>
        getCollectionGuaranteesOrBuilderList() {
            return collectionGuarantees_;
        }

        @Override
        public int getCollectionGuaranteesCount() {
            return collectionGuarantees_.size();
        }

        /**
         * The index must lie in 0 to count minus 1; otherwise the list throws
         * IndexOutOfBoundsException. The same holds for the other indexed getters below.
         */
        @Override
        public CollectionGuarantee getCollectionGuarantees(int index) {
            return collectionGuarantees_.get(index);
        }

        @Override
        public CollectionGuaranteeOrBuilder getCollectionGuaranteesOrBuilder(
                int index) {
            return collectionGuarantees_.get(index);
        }

        @Override
        public List<BlockSeal> getBlockSealsList() {
            return blockSeals_;
        }

        @Override
        public List<? extends BlockSealOrBuilder>
        getBlockSealsOrBuilderList() {
            return blockSeals_;
        }

        @Override
        public int getBlockSealsCount() {
            return blockSeals_.size();
        }

        @Override
        public BlockSeal getBlockSeals(int index) {
            return blockSeals_.get(index);
        }

        @Override
        public BlockSealOrBuilder getBlockSealsOrBuilder(
                int index) {
            return blockSeals_.get(index);
        }

        @Override
        public List<ByteString> getSignaturesList() {
            return signatures_;
        }

        @Override
        public int getSignaturesCount() {
            return signatures_.size();
        }

        @Override
        public ByteString getSignatures(int index) {
            return signatures_.get(index);
        }

        /**
         * Caches the result of isInitialized: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Block declares no required fields, so the first call stores 1 and every call returns
         * true; Builder.build therefore never rejects a Block.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order and then the unknown fields. Empty bytes,
         * a zero height and an unset timestamp produce no output, so a default Block with no
         * unknown fields serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!id_.isEmpty()) {
                output.writeBytes(1, id_);
            }
            if (!parentId_.isEmpty()) {
                output.writeBytes(2, parentId_);
            }
            if (height_ != 0L) {
                output.writeUInt64(3, height_);
            }
            // Presence decides here, not value: a timestamp set to the default instance is still
            // written, as tag 34 followed by length 0, two bytes in all.
            if (timestamp_ != null) {
                output.writeMessage(4, getTimestamp());
            }
            for (int i = 0; i < collectionGuarantees_.size(); i++) {
                output.writeMessage(5, collectionGuarantees_.get(i));
            }
            for (int i = 0; i < blockSeals_.size(); i++) {
                output.writeMessage(6, blockSeals_.get(i));
            }
            // Each signature becomes its own tag-and-length record, so an empty ByteString in the
            // list still costs two bytes on the wire.
            for (int i = 0; i < signatures_.size(); i++) {
                output.writeBytes(7, signatures_.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * Has to agree byte for byte with writeTo, because callers size their output buffers from
         * it. The result is cached in memoizedSize, which is -1 until first computed; caching is
         * sound because the message never changes after construction.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!id_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(1, id_);
            }
            if (!parentId_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(2, parentId_);
            }
            // Example: height 300 needs a two-byte varint, plus one tag byte, so 3 is added.
            if (height_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(3, height_);
            }
            if (timestamp_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(4, getTimestamp());
            }
            for (int i = 0; i < collectionGuarantees_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(5, collectionGuarantees_.get(i));
            }
            for (int i = 0; i < blockSeals_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(6, blockSeals_.get(i));
            }
            {
                // computeBytesSizeNoTag counts the length prefix and the payload: a 64-byte
                // signature adds 1 + 64 = 65, so two of them give dataSize 130, and with their tag
                // bytes the block adds 132 in total.
                int dataSize = 0;
                for (int i = 0; i < signatures_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(signatures_.get(i));
                }
                size += dataSize;
                // one tag byte per signature
                size += 1 * getSignaturesList().size();
            }
            // Unknown fields are counted as well, since writeTo emits them after the declared
            // fields.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares field by field, including unknown fields. An object that is not a Block falls
         * through to the base class comparison instead of returning false here.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Block)) {
                return super.equals(obj);
            }
            Block other = (Block) obj;

            if (!getId()
                    .equals(other.getId())) {
                return false;
            }
            if (!getParentId()
                    .equals(other.getParentId())) {
                return false;
            }
            if (getHeight()
                    != other.getHeight()) {
                return false;
            }
            // Presence is compared before value, so a message with no timestamp differs from one
            // holding an explicit default Timestamp, even though getTimestamp returns equal values
            // for both.
            if (hasTimestamp() != other.hasTimestamp()) {
                return false;
            }
            if (hasTimestamp()) {
                if (!getTimestamp()
                        .equals(other.getTimestamp())) {
                    return false;
                }
            }
            // List equality is element by element and order-sensitive: the same signatures in a
            // different order make two messages unequal.
            if (!getCollectionGuaranteesList()
                    .equals(other.getCollectionGuaranteesList())) {
                return false;
            }
            if (!getBlockSealsList()
                    .equals(other.getBlockSealsList())) {
                return false;
            }
            if (!getSignaturesList()
                    .equals(other.getSignaturesList())) {
                return false;
            }
            // Two blocks with identical declared fields but different unknown fields are unequal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Cached in memoizedHashCode, where 0 means not yet computed; a hash that happens to come
         * out as 0 is recomputed on each call. It starts from the descriptor's hash and folds in
         * each field number and value with separate multipliers, so equal values in different
         * fields contribute differently.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Id, parent id and height are always mixed in, even at their defaults; the timestamp
            // only when present and each list only when non-empty, which stays consistent with
            // equals.
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + getId().hashCode();
            hash = (37 * hash) + PARENT_ID_FIELD_NUMBER;
            hash = (53 * hash) + getParentId().hashCode();
            hash = (37 * hash) + HEIGHT_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getHeight());
            if (hasTimestamp()) {
                hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
                hash = (53 * hash) + getTimestamp().hashCode();
            }
            if (getCollectionGuaranteesCount() > 0) {
                hash = (37 * hash) + COLLECTION_GUARANTEES_FIELD_NUMBER;
                hash = (53 * hash) + getCollectionGuaranteesList().hashCode();
            }
            if (getBlockSealsCount() > 0) {
                hash = (37 * hash) + BLOCK_SEALS_FIELD_NUMBER;
                hash = (53 * hash) + getBlockSealsList().hashCode();
            }
            if (getSignaturesCount() > 0) {
                hash = (37 * hash) + SIGNATURES_FIELD_NUMBER;
                hash = (53 * hash) + getSignaturesList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The in-memory parseFrom overloads all delegate to PARSER and report malformed data as
         * InvalidProtocolBufferException, with or without an extension registry.
         */
        public static Block parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Block parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Block parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Block parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Block parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Block parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads go through parseWithIOException, so a failure of the underlying stream
         * surfaces as the original IOException instead of a wrapped protocol exception. The rest
         * of the stream is consumed as one message.
         */
        public static Block parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Block parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from the same stream; at a clean end of stream it returns
         * null.
         */
        public static Block parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Block parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from a CodedInputStream the caller already holds, reading until its end or limit.
         */
        public static Block parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Block parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, whose toBuilder returns a fresh empty Builder without
         * any merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies prototype into a fresh builder through mergeFrom; since the builder starts empty,
         * skipping the prototype's default-valued fields still gives an exact copy.
         */
        public static Builder newBuilder(Block prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance has nothing to copy, so the merge is skipped; any other message is
         * merged in, and its immutable lists are adopted by reference until the builder first
         * changes them.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message sits inside another builder; the parent passed in is notified of
         * changes made through the returned builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code flow.entities.Block}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                BlockOrBuilder {

            /**
             * Same descriptor as the message's, exposed on the builder for reflective access.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return BlockOuterClass.internal_static_flow_entities_Block_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Reflection table for the builder, mapping descriptor fields to Builder's
                // accessor methods rather than Block's.
                return BlockOuterClass.internal_static_flow_entities_Block_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Block.class, Builder.class);
            }

            // Construct using BlockOuterClass.Block.newBuilder()
            private Builder() {
                // A builder made this way has no parent, so its changes are not reported anywhere.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library flag alwaysUseFieldBuilders is set, the two repeated message fields
             * switch to field-builder mode right away; otherwise they stay plain lists until a
             * nested builder is requested. The timestamp is not forced here.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getCollectionGuaranteesFieldBuilder();
                    getBlockSealsFieldBuilder();
                }
            }

            /**
             * Resets every field to its default and drops the timestamp builder. Repeated message
             * fields already in field-builder mode are emptied through that field builder, which
             * stays in use. Clearing the ownership bits makes the next write allocate a fresh list
             * instead of touching the shared empty one.
             */
            @Override
            public Builder clear() {
                super.clear();
                id_ = ByteString.EMPTY;
                parentId_ = ByteString.EMPTY;
                height_ = 0L;
                timestamp_ = null;
                if (timestampBuilder_ != null) {
                    timestampBuilder_ = null;
                }
                if (collectionGuaranteesBuilder_ == null) {
                    collectionGuarantees_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    collectionGuaranteesBuilder_.clear();
                }
                if (blockSealsBuilder_ == null) {
                    blockSeals_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    blockSealsBuilder_.clear();
                }
                signatures_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return BlockOuterClass.internal_static_flow_entities_Block_descriptor;
            }

            @Override
            public Block getDefaultInstanceForType() {
                return Block.getDefaultInstance();
            }

            /**
             * Since Block.isInitialized returns true for every instance, this never throws and
             * gives the same result as buildPartial.
             */
            @Override
            public Block build() {
                Block result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Block buildPartial() {
                // The new message takes the builder's unknown fields in its constructor; the list
                // fields and then the scalar fields are copied over next. The builder stays usable
                // afterwards, and the lists it now shares with the result are protected by the
                // ownership bits.
                Block result = new Block(this);
                buildPartialRepeatedFields(result);
                buildPartial0(result);
                onBuilt();
                return result;
            }

            /**
             * Each list still held as a plain list is wrapped as unmodifiable if owned, and its
             * bit cleared, so message and builder share one read-only list. Example: after two
             * addSignatures calls and buildPartial, bit 0x4 is clear; a third addSignatures copies
             * the two elements into a new ArrayList before appending, leaving the built message's
             * list untouched.
             */
            private void buildPartialRepeatedFields(Block result) {
                if (collectionGuaranteesBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        collectionGuarantees_ = Collections.unmodifiableList(collectionGuarantees_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.collectionGuarantees_ = collectionGuarantees_;
                } else {
                    // In field-builder mode the field builder produces the immutable list of built
                    // elements for the result.
                    result.collectionGuarantees_ = collectionGuaranteesBuilder_.build();
                }
                if (blockSealsBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0)) {
                        blockSeals_ = Collections.unmodifiableList(blockSeals_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.blockSeals_ = blockSeals_;
                } else {
                    result.blockSeals_ = blockSealsBuilder_.build();
                }
                if (((bitField0_ & 0x00000004) != 0)) {
                    signatures_ = Collections.unmodifiableList(signatures_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.signatures_ = signatures_;
            }

            /**
             * Scalars and the timestamp are copied by reference. When a timestamp builder exists
             * its built message is used, since timestamp_ is null in that mode.
             */
            private void buildPartial0(Block result) {
                result.id_ = id_;
                result.parentId_ = parentId_;
                result.height_ = height_;
                result.timestamp_ = timestampBuilder_ == null
                        ? timestamp_ : timestampBuilder_.build();
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * The reflective setters below only narrow the return type to Builder; the base class
             * routes them through the field accessor table to the typed methods.
             */
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Another Block takes the typed path below; any other Message goes to the base class's
             * descriptor-driven merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Block) {
                    return mergeFrom((Block) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the default instance changes nothing, so it returns at once. Otherwise
             * singular fields are overwritten only when the other value is non-default, the
             * timestamp is merged field by field, and lists are appended to, never replaced.
             * Example: a builder with height 5 and one seal, merged with a Block of height 0 and
             * two seals, ends with height 5 and three seals.
             */
            public Builder mergeFrom(Block other) {
                if (other == Block.getDefaultInstance()) {
                    return this;
                }
                // An id that is the shared empty ByteString leaves this builder's id untouched, so
                // merging cannot clear a value already set here; the same rule applies to parent
                // id and height.
                if (other.getId() !=
                        ByteString.EMPTY) {
                    setId(other.getId());
                }
                if (other.getParentId() !=
                        ByteString.EMPTY) {
                    setParentId(other.getParentId());
                }
                if (other.getHeight() != 0L) {
                    setHeight(other.getHeight());
                }
                if (other.hasTimestamp()) {
                    mergeTimestamp(other.getTimestamp());
                }
                // While this builder's list is empty it adopts the other message's immutable list
                // by reference and clears the ownership bit, avoiding a copy until the next local
                // edit. Otherwise the local list is made owned and the other elements are appended
                // in order.
                if (collectionGuaranteesBuilder_ == null) {
                    if (!other.collectionGuarantees_.isEmpty()) {
                        if (collectionGuarantees_.isEmpty()) {
                            collectionGuarantees_ = other.collectionGuarantees_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureCollectionGuaranteesIsMutable();
                            collectionGuarantees_.addAll(other.collectionGuarantees_);
                        }
                        onChanged();
                    }
                } else {
                    // In field-builder mode an empty field builder is disposed and replaced by the
                    // adopted list, then recreated only if the library flag requires field
                    // builders; a non-empty one receives the other elements as new entries.
                    if (!other.collectionGuarantees_.isEmpty()) {
                        if (collectionGuaranteesBuilder_.isEmpty()) {
                            collectionGuaranteesBuilder_.dispose();
                            collectionGuaranteesBuilder_ = null;
                            collectionGuarantees_ = other.collectionGuarantees_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            collectionGuaranteesBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getCollectionGuaranteesFieldBuilder() : null;
                        } else {
                            collectionGuaranteesBuilder_.addAllMessages(other.collectionGuarantees_);
                        }
                    }
                }
                if (blockSealsBuilder_ == null) {
                    if (!other.blockSeals_.isEmpty()) {
                        if (blockSeals_.isEmpty()) {
                            blockSeals_ = other.blockSeals_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureBlockSealsIsMutable();
                            blockSeals_.addAll(other.blockSeals_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.blockSeals_.isEmpty()) {
                        if (blockSealsBuilder_.isEmpty()) {
                            blockSealsBuilder_.dispose();
                            blockSealsBuilder_ = null;
                            blockSeals_ = other.blockSeals_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            blockSealsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getBlockSealsFieldBuilder() : null;
                        } else {
                            blockSealsBuilder_.addAllMessages(other.blockSeals_);
                        }
                    }
                }
                // Signatures follow the same adopt-or-append rule; byte strings have no field
                // builder, so there is only the plain-list branch.
                if (!other.signatures_.isEmpty()) {
                    if (signatures_.isEmpty()) {
                        signatures_ = other.signatures_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureSignaturesIsMutable();
                        signatures_.addAll(other.signatures_);
                    }
                    onChanged();
                }
                // Unknown fields from the other message are merged too, and onChanged runs at the
                // end even when only unknown fields changed.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * With no required fields, a builder is complete in every state.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole Block first and merges it afterwards, so a successful call follows
             * exactly the overwrite-and-append rules of mergeFrom(Block).
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Block parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    parsedMessage = (Block) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the original IOException when the protocol
                    // exception only wraps one; the finally block still merges the partial message
                    // before the exception leaves.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Ownership bits for the builder's lists: 0x1 collectionGuarantees_, 0x2 blockSeals_,
             * 0x4 signatures_. A set bit means the list is a private ArrayList this builder may
             * edit in place; a clear bit means it may be shared with a message or be the empty
             * list and must be copied before any change.
             */
            private int bitField0_;

            private ByteString id_ = ByteString.EMPTY;

            /**
             * <code>bytes id = 1;</code>
             *
             * @return The id.
             */
            @Override
            public ByteString getId() {
                return id_;
            }

            /**
             * <code>bytes id = 1;</code>
             *
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(ByteString value) {
                // Null is rejected with NullPointerException; clearId is the way to reset the
                // field.
                if (value == null) {
                    throw new NullPointerException();
                }
                id_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bytes id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearId() {
                // Takes the value from the default instance, which is the empty ByteString, so the
                // field is omitted on the wire afterwards.
                id_ = getDefaultInstance().getId();
                onChanged();
                return this;
            }

            private ByteString parentId_ = ByteString.EMPTY;

            /**
             * <code>bytes parent_id = 2;</code>
             *
             * @return The parentId.
             */
            @Override
            public ByteString getParentId() {
                return parentId_;
            }

            /**
             * <code>bytes parent_id = 2;</code>
             *
             * @param value The parentId to set.
             * @return This builder for chaining.
             */
            public Builder setParentId(ByteString value) {
                // Same null rule as setId; clearParentId resets to the empty ByteString.
                if (value == null) {
                    throw new NullPointerException();
                }
                parentId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bytes parent_id = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearParentId() {
                parentId_ = getDefaultInstance().getParentId();
                onChanged();
                return this;
            }

            private long height_;

            /**
             * <code>uint64 height = 3;</code>
             *
             * @return The height.
             */
            @Override
            public long getHeight() {
                return height_;
            }

            /**
             * <code>uint64 height = 3;</code>
             *
             * @param value The height to set.
             * @return This builder for chaining.
             */
            public Builder setHeight(long value) {

                // No range check: any long is stored, and a negative value stands for an unsigned
                // height of 2^63 or more once written as uint64. Zero is treated as unset and is
                // not written.
                height_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint64 height = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearHeight() {
                height_ = 0L;
                onChanged();
                return this;
            }

            /**
             * The timestamp lives in at most one of two places: timestamp_ while no nested builder
             * exists, or timestampBuilder_ once one is requested, at which point timestamp_ is set
             * to null. Every accessor below checks timestampBuilder_ first for that reason.
             */
            private Timestamp timestamp_;
            private SingleFieldBuilderV3<
                    Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder_;

            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             *
             * @return Whether the timestamp field is set.
             */
            public boolean hasTimestamp() {
                // Reports true as soon as a nested builder exists, even one never filled in,
                // because getTimestampBuilder creates it.
                return timestampBuilder_ != null || timestamp_ != null;
            }

            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             *
             * @return The timestamp.
             */
            public Timestamp getTimestamp() {
                if (timestampBuilder_ == null) {
                    return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
                } else {
                    return timestampBuilder_.getMessage();
                }
            }

            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            public Builder setTimestamp(Timestamp value) {
                // Without a nested builder the value replaces timestamp_ directly, rejecting null
                // here; with one, the value is handed to the field builder instead.
                if (timestampBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    timestamp_ = value;
                    onChanged();
                } else {
                    timestampBuilder_.setMessage(value);
                }
                return this;
            }

            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            public Builder setTimestamp(
                    Timestamp.Builder builderForValue) {
                // The passed builder is built immediately, so later edits to builderForValue do
                // not reach this field.
                if (timestampBuilder_ == null) {
                    timestamp_ = builderForValue.build();
                    onChanged();
                } else {
                    timestampBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            public Builder mergeTimestamp(Timestamp value) {
                // With a value already held, the non-zero fields of value overwrite it and zero
                // ones leave it alone: seconds 10 and nanos 5 merged with seconds 20 and nanos 0
                // gives seconds 20 and nanos 5. With nothing held, value is stored as it is.
                if (timestampBuilder_ == null) {
                    if (timestamp_ != null) {
                        timestamp_ = Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
                    } else {
                        timestamp_ = value;
                    }
                    onChanged();
                } else {
                    timestampBuilder_.mergeFrom(value);
                }
                return this;
            }

            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            public Builder clearTimestamp() {
                // Both representations are dropped, so hasTimestamp returns false afterwards and
                // the field is omitted from the next built message.
                if (timestampBuilder_ == null) {
                    timestamp_ = null;
                    onChanged();
                } else {
                    timestamp_ = null;
                    timestampBuilder_ = null;
                }
                return this;
            }

            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            public Timestamp.Builder getTimestampBuilder() {
                // Switches the field to builder mode and marks it present; edits made through the
                // returned builder show up in later getTimestamp and buildPartial calls, until the
                // timestamp is cleared.
                onChanged();
                return getTimestampFieldBuilder().getBuilder();
            }

            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            public TimestampOrBuilder getTimestampOrBuilder() {
                // Avoids building a message: in builder mode it returns the live nested builder's
                // view.
                if (timestampBuilder_ != null) {
                    return timestampBuilder_.getMessageOrBuilder();
                } else {
                    return timestamp_ == null ?
                            Timestamp.getDefaultInstance() : timestamp_;
                }
            }

            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            private SingleFieldBuilderV3<
                    Timestamp, Timestamp.Builder, TimestampOrBuilder>
            getTimestampFieldBuilder() {
                // Creates the nested builder lazily from the current value, or from the default
                // instance if none, and wires it to this builder's change notifications;
                // timestamp_ is then nulled so the field builder is the single source of the
                // value.
                if (timestampBuilder_ == null) {
                    timestampBuilder_ = new SingleFieldBuilderV3<>(
                            getTimestamp(),
                            getParentForChildren(),
                            isClean());
                    timestamp_ = null;
                }
                return timestampBuilder_;
            }

            private List<CollectionGuarantee> collectionGuarantees_ =
                    Collections.emptyList();

            /**
             * Copy-on-write step behind bit 0x1: a shared list is copied into a new ArrayList
             * once, and later edits reuse that copy. Every plain-list mutator for this field calls
             * it before touching the list.
             */
            private void ensureCollectionGuaranteesIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    collectionGuarantees_ = new ArrayList<CollectionGuarantee>(collectionGuarantees_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * When non-null, the field builder holds the elements and collectionGuarantees_ is
             * null; each accessor below branches on this field.
             */
            private RepeatedFieldBuilderV3<
                    CollectionGuarantee, CollectionGuarantee.Builder, CollectionGuaranteeOrBuilder> collectionGuaranteesBuilder_;

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public List<CollectionGuarantee> getCollectionGuaranteesList() {
                // Returns a read-only view in both modes, so callers cannot edit the list past the
                // ownership bit.
                if (collectionGuaranteesBuilder_ == null) {
                    return Collections.unmodifiableList(collectionGuarantees_);
                } else {
                    return collectionGuaranteesBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public int getCollectionGuaranteesCount() {
                if (collectionGuaranteesBuilder_ == null) {
                    return collectionGuarantees_.size();
                } else {
                    return collectionGuaranteesBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public CollectionGuarantee getCollectionGuarantees(int index) {
                if (collectionGuaranteesBuilder_ == null) {
                    return collectionGuarantees_.get(index);
                } else {
                    return collectionGuaranteesBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder setCollectionGuarantees(
                    int index, CollectionGuarantee value) {
                // Replaces an element that must already exist at index; the list throws
                // IndexOutOfBoundsException otherwise. A null value is rejected before the
                // copy-on-write step, so a failed call neither copies nor changes the list.
                if (collectionGuaranteesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCollectionGuaranteesIsMutable();
                    collectionGuarantees_.set(index, value);
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder setCollectionGuarantees(
                    int index, CollectionGuarantee.Builder builderForValue) {
                // The builder argument is built at call time, so later edits to it are not seen
                // here.
                if (collectionGuaranteesBuilder_ == null) {
                    ensureCollectionGuaranteesIsMutable();
                    collectionGuarantees_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder addCollectionGuarantees(CollectionGuarantee value) {
                // Appends at the end; on the plain-list path a null value is rejected before the
                // list is copied.
                if (collectionGuaranteesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCollectionGuaranteesIsMutable();
                    collectionGuarantees_.add(value);
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder addCollectionGuarantees(
                    int index, CollectionGuarantee value) {
                // Inserts at index and shifts later elements right; index may equal the current
                // count, which appends.
                if (collectionGuaranteesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCollectionGuaranteesIsMutable();
                    collectionGuarantees_.add(index, value);
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder addCollectionGuarantees(
                    CollectionGuarantee.Builder builderForValue) {
                if (collectionGuaranteesBuilder_ == null) {
                    ensureCollectionGuaranteesIsMutable();
                    collectionGuarantees_.add(builderForValue.build());
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder addCollectionGuarantees(
                    int index, CollectionGuarantee.Builder builderForValue) {
                if (collectionGuaranteesBuilder_ == null) {
                    ensureCollectionGuaranteesIsMutable();
                    collectionGuarantees_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder addAllCollectionGuarantees(
                    Iterable<? extends CollectionGuarantee> values) {
                // Appends every element of values in iteration order through the library helper,
                // which also checks the elements for null.
                if (collectionGuaranteesBuilder_ == null) {
                    ensureCollectionGuaranteesIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, collectionGuarantees_);
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder clearCollectionGuarantees() {
                // Returns to the shared empty list and clears bit 0x1 instead of emptying the old
                // list, which a built message may still be sharing.
                if (collectionGuaranteesBuilder_ == null) {
                    collectionGuarantees_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder removeCollectionGuarantees(int index) {
                // The list is made owned before removal, so removing never alters a list a built
                // message holds.
                if (collectionGuaranteesBuilder_ == null) {
                    ensureCollectionGuaranteesIsMutable();
                    collectionGuarantees_.remove(index);
                    onChanged();
                } else {
                    collectionGuaranteesBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public CollectionGuarantee.Builder getCollectionGuaranteesBuilder(
                    int index) {
                // Switches the field to field-builder mode and returns a live builder for the
                // existing element at index; later changes through it appear in the next built
                // message.
                return getCollectionGuaranteesFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public CollectionGuaranteeOrBuilder getCollectionGuaranteesOrBuilder(
                    int index) {
                // Returns the stored element in list mode, or the field builder's view of it,
                // without building anything.
                if (collectionGuaranteesBuilder_ == null) {
                    return collectionGuarantees_.get(index);
                } else {
                    return collectionGuaranteesBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public List<? extends CollectionGuaranteeOrBuilder>
            getCollectionGuaranteesOrBuilderList() {
                if (collectionGuaranteesBuilder_ != null) {
                    return collectionGuaranteesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(collectionGuarantees_);
                }
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public CollectionGuarantee.Builder addCollectionGuaranteesBuilder() {
                // Appends a new element set to the default CollectionGuarantee and returns its
                // builder; the element counts toward getCollectionGuaranteesCount right away.
                return getCollectionGuaranteesFieldBuilder().addBuilder(
                        CollectionGuarantee.getDefaultInstance());
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public CollectionGuarantee.Builder addCollectionGuaranteesBuilder(
                    int index) {
                return getCollectionGuaranteesFieldBuilder().addBuilder(
                        index, CollectionGuarantee.getDefaultInstance());
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            public List<CollectionGuarantee.Builder>
            getCollectionGuaranteesBuilderList() {
                // Forces field-builder mode and returns builders for all current elements.
                return getCollectionGuaranteesFieldBuilder().getBuilderList();
            }

            /**
             * <code>repeated .flow.entities.CollectionGuarantee collection_guarantees = 5;</code>
             */
            private RepeatedFieldBuilderV3<
                    CollectionGuarantee, CollectionGuarantee.Builder, CollectionGuaranteeOrBuilder>
            getCollectionGuaranteesFieldBuilder() {
                // Hands over the current list together with whether this builder owns it, bit 0x1,
                // so the field builder knows whether to copy before changing it;
                // collectionGuarantees_ is then nulled.
                if (collectionGuaranteesBuilder_ == null) {
                    collectionGuaranteesBuilder_ = new RepeatedFieldBuilderV3<>(
                            collectionGuarantees_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    collectionGuarantees_ = null;
                }
                return collectionGuaranteesBuilder_;
            }

            private List<BlockSeal> blockSeals_ =
                    Collections.emptyList();

            /**
             * Same copy-on-write rule as for collection guarantees, tracked by bit 0x2.
             */
            private void ensureBlockSealsIsMutable() {
                if (!((bitField0_ & 0x00000002) != 0)) {
                    blockSeals_ = new ArrayList<BlockSeal>(blockSeals_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Non-null means the seals are in field-builder mode and blockSeals_ is null.
             */
            private RepeatedFieldBuilderV3<
                    BlockSeal, BlockSeal.Builder, BlockSealOrBuilder> blockSealsBuilder_;

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public List<BlockSeal> getBlockSealsList() {
                // Read-only view in both modes, matching the collection guarantee accessors.
                if (blockSealsBuilder_ == null) {
                    return Collections.unmodifiableList(blockSeals_);
                } else {
                    return blockSealsBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public int getBlockSealsCount() {
                if (blockSealsBuilder_ == null) {
                    return blockSeals_.size();
                } else {
                    return blockSealsBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public BlockSeal getBlockSeals(int index) {
                if (blockSealsBuilder_ == null) {
                    return blockSeals_.get(index);
                } else {
                    return blockSealsBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public Builder setBlockSeals(
                    int index, BlockSeal value) {
                // Replaces an existing element; the index must be below getBlockSealsCount, and
                // null is rejected before the list is copied.
                if (blockSealsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBlockSealsIsMutable();
                    blockSeals_.set(index, value);
                    onChanged();
                } else {
                    blockSealsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public Builder setBlockSeals(
                    int index, BlockSeal.Builder builderForValue) {
                if (blockSealsBuilder_ == null) {
                    ensureBlockSealsIsMutable();
                    blockSeals_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    blockSealsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public Builder addBlockSeals(BlockSeal value) {
                if (blockSealsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBlockSealsIsMutable();
                    blockSeals_.add(value);
                    onChanged();
                } else {
                    blockSealsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public Builder addBlockSeals(
                    int index, BlockSeal value) {
                if (blockSealsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBlockSealsIsMutable();
                    // Inserts at index; an index equal to the count appends.
                    blockSeals_.add(index, value);
                    onChanged();
                } else {
                    blockSealsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public Builder addBlockSeals(
                    BlockSeal.Builder builderForValue) {
                if (blockSealsBuilder_ == null) {
                    ensureBlockSealsIsMutable();
                    blockSeals_.add(builderForValue.build());
                    onChanged();
                } else {
                    blockSealsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public Builder addBlockSeals(
                    int index, BlockSeal.Builder builderForValue) {
                if (blockSealsBuilder_ == null) {
                    ensureBlockSealsIsMutable();
                    blockSeals_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    blockSealsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public Builder addAllBlockSeals(
                    Iterable<? extends BlockSeal> values) {
                // Appends all elements of values in order through the library helper, which checks
                // each for null.
                if (blockSealsBuilder_ == null) {
                    ensureBlockSealsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, blockSeals_);
                    onChanged();
                } else {
                    blockSealsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public Builder clearBlockSeals() {
                // Goes back to the shared empty list and clears bit 0x2, leaving any list a built
                // message shares untouched.
                if (blockSealsBuilder_ == null) {
                    blockSeals_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    blockSealsBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public Builder removeBlockSeals(int index) {
                // The list is made owned before removal, so built messages keep their seals.
                if (blockSealsBuilder_ == null) {
                    ensureBlockSealsIsMutable();
                    blockSeals_.remove(index);
                    onChanged();
                } else {
                    blockSealsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public BlockSeal.Builder getBlockSealsBuilder(
                    int index) {
                // Switches seals to field-builder mode and returns a live builder for the element
                // at index.
                return getBlockSealsFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public BlockSealOrBuilder getBlockSealsOrBuilder(
                    int index) {
                if (blockSealsBuilder_ == null) {
                    return blockSeals_.get(index);
                } else {
                    return blockSealsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public List<? extends BlockSealOrBuilder>
            getBlockSealsOrBuilderList() {
                if (blockSealsBuilder_ != null) {
                    return blockSealsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(blockSeals_);
                }
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public BlockSeal.Builder addBlockSealsBuilder() {
                // Appends a default BlockSeal and returns its builder; the new element is visible
                // in getBlockSealsCount immediately.
                return getBlockSealsFieldBuilder().addBuilder(
                        BlockSeal.getDefaultInstance());
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public BlockSeal.Builder addBlockSealsBuilder(
                    int index) {
                return getBlockSealsFieldBuilder().addBuilder(
                        index, BlockSeal.getDefaultInstance());
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            public List<BlockSeal.Builder>
            getBlockSealsBuilderList() {
                return getBlockSealsFieldBuilder().getBuilderList();
            }

            /**
             * <code>repeated .flow.entities.BlockSeal block_seals = 6;</code>
             */
            private RepeatedFieldBuilderV3<
                    BlockSeal, BlockSeal.Builder, BlockSealOrBuilder>
            getBlockSealsFieldBuilder() {
                if (blockSealsBuilder_ == null) {
                    // Hands over the seal list and its ownership bit 0x2 to the new field builder,
                    // then nulls blockSeals_.
                    blockSealsBuilder_ = new RepeatedFieldBuilderV3<>(
                            blockSeals_,
                            ((bitField0_ & 0x00000002) != 0),
                            getParentForChildren(),
                            isClean());
                    blockSeals_ = null;
                }
                return blockSealsBuilder_;
            }

            /**
             * Plain list only; byte strings have no nested builders, so bit 0x4 alone decides
             * whether signatures_ may be edited in place.
             */
            private List<ByteString> signatures_ = Collections.emptyList();

            private void ensureSignaturesIsMutable() {
                if (!((bitField0_ & 0x00000004) != 0)) {
                    signatures_ = new ArrayList<ByteString>(signatures_);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * <code>repeated bytes signatures = 7;</code>
             *
             * @return A list containing the signatures.
             */
            public List<ByteString> getSignaturesList() {
                // An owned ArrayList is wrapped before it is returned so callers cannot edit it; a
                // shared list is already immutable and is returned as it is.
                return ((bitField0_ & 0x00000004) != 0) ?
                        Collections.unmodifiableList(signatures_) : signatures_;
            }

            /**
             * <code>repeated bytes signatures = 7;</code>
             *
             * @return The count of signatures.
             */
            public int getSignaturesCount() {
                return signatures_.size();
            }

            /**
             * <code>repeated bytes signatures = 7;</code>
             *
             * @param index The index of the element to return.
             * @return The signatures at the given index.
             */
            public ByteString getSignatures(int index) {
                return signatures_.get(index);
            }

            /**
             * <code>repeated bytes signatures = 7;</code>
             *
             * @param index The index to set.
             * @param value The signatures to set.
             * @return This builder for chaining.
             */
            public Builder setSignatures(
                    int index, ByteString value) {
                // Replaces an existing signature; null is rejected before the list is copied, and
                // a bad index throws IndexOutOfBoundsException from the list.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSignaturesIsMutable();
                signatures_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated bytes signatures = 7;</code>
             *
             * @param value The signatures to add.
             * @return This builder for chaining.
             */
            public Builder addSignatures(ByteString value) {
                // Appends one signature; no length or content check is made on the bytes.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSignaturesIsMutable();
                signatures_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated bytes signatures = 7;</code>
             *
             * @param values The signatures to add.
             * @return This builder for chaining.
             */
            public Builder addAllSignatures(
                    Iterable<? extends ByteString> values) {
                // The list is made owned before anything is added, even when values turns out to
                // be empty.
                ensureSignaturesIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, signatures_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated bytes signatures = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSignatures() {
                // Goes back to the shared empty list and clears bit 0x4, so a built message
                // sharing the old list keeps its signatures.
                signatures_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * Overridden only to narrow the return type, so calls chain on Block.Builder;
             * mergeUnknownFields below does the same.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * One parser instance shared by every parseFrom overload and exposed through parser and
         * getParserForType.
         */
        private static final Parser<Block> PARSER;

        static {
            // parsePartialFrom runs the streaming constructor; AbstractParser builds the byte
            // array, ByteString, ByteBuffer and stream entry points on top of it.
            PARSER = new AbstractParser<Block>() {
                @Override
                public Block parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Block(input, extensionRegistry);
                }
            };
        }

        public static Parser<Block> parser() {
            return PARSER;
        }

        @Override
        public Parser<Block> getParserForType() {
            return PARSER;
        }

        /**
         * Shared empty Block: the target of the early return in mergeFrom, the starting point of
         * newBuilder and the base for clearId and clearParentId.
         */
        private static final Block DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Block();
        }

        public static Block
        getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Block getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Set once by the static initializer below; Block.getDescriptor and both accessor tables read
     * them.
     */
    private static final Descriptors.Descriptor
            internal_static_flow_entities_Block_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_flow_entities_Block_fieldAccessorTable;

    /**
     * File descriptor built from the serialized schema in the static initializer and returned by
     * getDescriptor.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized schema for this file, kept as string literals and handed unchanged to the
        // library, which parses it into the descriptor; its fields must stay in step with the
        // field numbers and accessor names used in this class.
        String[] descriptorData = {
                "\n\031flow/entities/block.proto\022\rflow.entiti" +
                        "es\032\037google/protobuf/timestamp.proto\032\036flow" +
                        "/entities/collection.proto\032\036flow/entiti" +
                        "es/block_seal.proto\"\353\001\n\005Block\022\n\n\002id\030\001 \001(" +
                        "\014\022\021\n\tparent_id\030\002 \001(\014\022\016\n\006height\030\003 \001(\004\022-\n\t" +
                        "timestamp\030\004 \001(\0132\032.google.protobuf.Timest" +
                        "amp\022A\n\025collection_guarantees\030\005 \003(\0132\".flow" +
                        ".entities.CollectionGuarantee\022-\n\013block_s" +
                        "eals\030\006 \003(\0132\030.flow.entities.BlockSeal\022\022\n\ns" +
                        "ignatures\030\007 \003(\014BP\n\034org.onflow.protobuf.en" +
                        "titiesZ0github.com/onflow/flow/protobuf/" +
                        "go/flow/entitiesb\006proto3"
        };
        // Builds the file descriptor and resolves its type references against the three dependency
        // descriptors, which makes those classes initialize first.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                TimestampProto.getDescriptor(),
                                CollectionOuterClass.getDescriptor(),
                                BlockSealOuterClass.getDescriptor(),
                        });
        // Block's descriptor is taken as the first message type of the file, at index 0.
        internal_static_flow_entities_Block_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are camel-case stems; the table adds prefixes such as get, set, has and clear
        // to find the methods on Block and Builder, so their order must match the fields' order in
        // the descriptor.
        internal_static_flow_entities_Block_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_flow_entities_Block_descriptor,
                new String[]{"Id", "ParentId", "Height", "Timestamp", "CollectionGuarantees", "BlockSeals", "Signatures",});
        // Touches each dependency's descriptor so their outer classes are fully initialized.
        TimestampProto.getDescriptor();
        CollectionOuterClass.getDescriptor();
        BlockSealOuterClass.getDescriptor();
    }

    /**
     * No instances: everything in this class is static.
     */
    private BlockOuterClass() {
    }

    /**
     * No extensions are declared here, so there is nothing to register and the body is empty.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Delegates to the lite overload, which registers nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Returns the file descriptor built in the static initializer.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

}
