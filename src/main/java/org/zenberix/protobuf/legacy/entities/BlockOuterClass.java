/*
 * Defines the Block message for the protobuf lite runtime: once built, it is an immutable value
 * holding an id, a parent id, a height, an optional timestamp, and three repeated fields of
 * collection guarantees, block seals and signature bytes. It also defines its Builder and the
 * read-only BlockOrBuilder interface that both implement. Parsing enters through the static
 * parseFrom methods, which hand DEFAULT_INSTANCE to the runtime; the runtime then calls
 * dynamicMethod to make an instance, fill it from the tag loop and freeze its lists. Builders
 * change fields only after copyOnWrite, then delegate to the matching private mutator.
 * Serialization writes only fields that differ from their defaults, in field-number order, and
 * caches the computed size on the message.
 */
package org.zenberix.protobuf.legacy.entities;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the Block types with no state of its own; its only constructor is private, so it is
 * never instantiated.
 */
public final class BlockOuterClass {
    private BlockOuterClass() {}

    /**
     * No extensions are declared here, so there is nothing to add to the registry; callers may
     * still pass any registry to the parse methods.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static final class Block extends
        GeneratedMessageLite<Block, Block.Builder> implements
                BlockOrBuilder {
        /**
         * Every field starts at its protobuf default: empty byte strings, zero height, a null
         * timestamp meaning unset, and shared empty lists that stay unmodifiable until an
         * ensure...IsMutable method copies them. Only dynamicMethod and the static initializer
         * create instances.
         */
        private Block() {
            id_ = ByteString.EMPTY;
            parentId_ = ByteString.EMPTY;
            collectionGuarantees_ = emptyProtobufList();
            blockSeals_ = emptyProtobufList();
            signatures_ = emptyProtobufList();
        }
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        /**
         * Field 1 is never null: the constructor sets ByteString.EMPTY, setId rejects null and
         * readBytes always returns a value.
         */
        private ByteString id_;
        /**
         * <code>bytes id = 1;</code>
         */
        @Override
        public ByteString getId() {
            return id_;
        }
        /**
         * <code>bytes id = 1;</code>
         * @param value The id to set.
         */
        private void setId(ByteString value) {
            // Null is refused rather than stored, so getId, writeTo and getSerializedSize can call
            // isEmpty without a null check.
            if (value == null) {
                throw new NullPointerException();
            }

            id_ = value;
        }
        /**
         * <code>bytes id = 1;</code>
         */
        private void clearId() {

            // Resets to the default instance's value, ByteString.EMPTY, so writeTo skips field 1
            // again.
            id_ = getDefaultInstance().getId();
        }

        public static final int PARENT_ID_FIELD_NUMBER = 2;
        /**
         * Field 2 follows the same rules as id: never null, and left off the wire when empty.
         */
        private ByteString parentId_;
        /**
         * <code>bytes parent_id = 2;</code>
         */
        @Override
        public ByteString getParentId() {
            return parentId_;
        }
        /**
         * <code>bytes parent_id = 2;</code>
         * @param value The parentId to set.
         */
        private void setParentId(ByteString value) {
            // Rejects null before assigning, so a failed call leaves the old parent id in place.
            if (value == null) {
                throw new NullPointerException();
            }

            parentId_ = value;
        }
        /**
         * <code>bytes parent_id = 2;</code>
         */
        private void clearParentId() {

            // After this, parentId_ is empty again and field 2 is omitted from serialized output.
            parentId_ = getDefaultInstance().getParentId();
        }

        public static final int HEIGHT_FIELD_NUMBER = 3;
        /**
         * Field 3 is an unsigned 64-bit value kept in a signed long. Heights above Long.MAX_VALUE
         * read back as negative numbers, so ordering two heights needs Long.compareUnsigned rather
         * than the plain less-than operator.
         */
        private long height_;
        /**
         * <code>uint64 height = 3;</code>
         */
        @Override
        public long getHeight() {
            return height_;
        }
        /**
         * <code>uint64 height = 3;</code>
         * @param value The height to set.
         */
        private void setHeight(long value) {

            // No range check is made, because every long is a valid uint64 bit pattern.
            height_ = value;
        }
        /**
         * <code>uint64 height = 3;</code>
         */
        private void clearHeight() {

            // Zero is the default for this field, so a cleared height is not written at all.
            height_ = 0L;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        /**
         * Null means the timestamp was never set. This is the only field whose presence can be
         * told apart from its default value, through hasTimestamp.
         */
        private Timestamp timestamp_;
        /**
         * <code>.google.protobuf.Timestamp timestamp = 4;</code>
         */
        @Override
        public boolean hasTimestamp() {
            return timestamp_ != null;
        }
        /**
         * <code>.google.protobuf.Timestamp timestamp = 4;</code>
         */
        @Override
        public Timestamp getTimestamp() {
            // Callers never receive null: an unset timestamp reads as the default Timestamp, zero
            // seconds and zero nanos. Use hasTimestamp to tell "unset" from an explicitly stored
            // epoch value.
            return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
        }
        /**
         * <code>.google.protobuf.Timestamp timestamp = 4;</code>
         */
        private void setTimestamp(Timestamp value) {
            // Null is rejected here; clearTimestamp is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            timestamp_ = value;

        }
        /**
         * <code>.google.protobuf.Timestamp timestamp = 4;</code>
         */
        private void setTimestamp(
                Timestamp.Builder builderForValue) {
            // The builder is built at once, so later changes to builderForValue do not reach this
            // message.
            timestamp_ = builderForValue.build();

        }
        /**
         * <code>.google.protobuf.Timestamp timestamp = 4;</code>
         */
        private void mergeTimestamp(Timestamp value) {
            // Merges only when a real earlier value exists: fields set in value overwrite the
            // matching fields of the current timestamp, and fields left at zero in value keep
            // their old contents. For example, current seconds=10 nanos=5 merged with value
            // seconds=0 nanos=7 gives seconds=10 nanos=7. When the field is unset or holds the
            // shared default, value simply replaces it.
            if (timestamp_ != null &&
                    timestamp_ != Timestamp.getDefaultInstance()) {
                timestamp_ =
                        Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
            } else {
                timestamp_ = value;
            }

        }
        /**
         * <code>.google.protobuf.Timestamp timestamp = 4;</code>
         */
        private void clearTimestamp() {  timestamp_ = null;

        }

        public static final int COLLECTION_GUARANTEES_FIELD_NUMBER = 5;
        /**
         * Field 5 keeps its elements in wire order. It starts as the shared unmodifiable empty
         * list and is frozen again by MAKE_IMMUTABLE once the message is built, so every mutator
         * first goes through ensureCollectionGuaranteesIsMutable.
         */
        private Internal.ProtobufList<CollectionOuterClass.CollectionGuarantee> collectionGuarantees_;
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        @Override
        public List<CollectionOuterClass.CollectionGuarantee> getCollectionGuaranteesList() {
            // Returns the backing list itself, not a copy; on a built message that list is frozen,
            // so trying to change it through this reference throws.
            return collectionGuarantees_;
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        public List<? extends CollectionOuterClass.CollectionGuaranteeOrBuilder>
        getCollectionGuaranteesOrBuilderList() {
            // Same list object as getCollectionGuaranteesList, typed for the OrBuilder view; each
            // element is already a built message, so no conversion is needed.
            return collectionGuarantees_;
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        @Override
        public int getCollectionGuaranteesCount() {
            // Size of the backing list, zero for a fresh or cleared message.
            return collectionGuarantees_.size();
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        @Override
        public CollectionOuterClass.CollectionGuarantee getCollectionGuarantees(int index) {
            // An index outside 0 to count minus one throws IndexOutOfBoundsException from the
            // list.
            return collectionGuarantees_.get(index);
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        public CollectionOuterClass.CollectionGuaranteeOrBuilder getCollectionGuaranteesOrBuilder(
                int index) {
            return collectionGuarantees_.get(index);
        }
        /**
         * Copy on first write: an unmodifiable list, meaning the shared empty one or one frozen by
         * MAKE_IMMUTABLE, is replaced by a modifiable copy before any change. A list that is
         * already modifiable is changed in place, so a run of adds on one instance copies only
         * once.
         */
        private void ensureCollectionGuaranteesIsMutable() {
            if (!collectionGuarantees_.isModifiable()) {
                collectionGuarantees_ =
                        GeneratedMessageLite.mutableCopy(collectionGuarantees_);
            }
        }

        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        private void setCollectionGuarantees(
                int index, CollectionOuterClass.CollectionGuarantee value) {
            // Null is checked before the list is touched, so a rejected call leaves the field
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            // Must come before the set call; without it, set would throw on a frozen or shared
            // empty list.
            ensureCollectionGuaranteesIsMutable();
            collectionGuarantees_.set(index, value);
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        private void setCollectionGuarantees(
                int index, CollectionOuterClass.CollectionGuarantee.Builder builderForValue) {
            ensureCollectionGuaranteesIsMutable();
            // The builder is built now, and only that snapshot is stored.
            collectionGuarantees_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        private void addCollectionGuarantees(CollectionOuterClass.CollectionGuarantee value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCollectionGuaranteesIsMutable();
            // Appends at the end; writeTo emits elements in this order, so order survives a round
            // trip.
            collectionGuarantees_.add(value);
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        private void addCollectionGuarantees(
                int index, CollectionOuterClass.CollectionGuarantee value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCollectionGuaranteesIsMutable();
            // Inserts at index and shifts later elements right. The index may equal the current
            // count, which appends; anything larger throws.
            collectionGuarantees_.add(index, value);
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        private void addCollectionGuarantees(
                CollectionOuterClass.CollectionGuarantee.Builder builderForValue) {
            ensureCollectionGuaranteesIsMutable();
            // Builds the element before storing it, just as the indexed overload below does.
            collectionGuarantees_.add(builderForValue.build());
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        private void addCollectionGuarantees(
                int index, CollectionOuterClass.CollectionGuarantee.Builder builderForValue) {
            ensureCollectionGuaranteesIsMutable();
            collectionGuarantees_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        private void addAllCollectionGuarantees(
                Iterable<? extends CollectionOuterClass.CollectionGuarantee> values) {
            ensureCollectionGuaranteesIsMutable();
            // Appends every element of values in iteration order after the existing ones.
            AbstractMessageLite.addAll(
                    values, collectionGuarantees_);
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        private void clearCollectionGuarantees() {
            // Puts back the shared empty list instead of emptying the current one, so the next add
            // goes through the copy step again.
            collectionGuarantees_ = emptyProtobufList();
        }
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        private void removeCollectionGuarantees(int index) {
            ensureCollectionGuaranteesIsMutable();
            // Removes one element and shifts later ones left; an invalid index throws before
            // anything changes.
            collectionGuarantees_.remove(index);
        }

        public static final int BLOCK_SEALS_FIELD_NUMBER = 6;
        /**
         * Field 6 uses the same copy-on-first-write scheme as field 5, with its own list and its
         * own ensureBlockSealsIsMutable.
         */
        private Internal.ProtobufList<BlockSealOuterClass.BlockSeal> blockSeals_;
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        @Override
        public List<BlockSealOuterClass.BlockSeal> getBlockSealsList() {
            // Returns the backing list directly, which is frozen on a built message.
            return blockSeals_;
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        public List<? extends BlockSealOuterClass.BlockSealOrBuilder>
        getBlockSealsOrBuilderList() {
            return blockSeals_;
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        @Override
        public int getBlockSealsCount() {
            // Count of seals, zero until one is added or parsed.
            return blockSeals_.size();
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        @Override
        public BlockSealOuterClass.BlockSeal getBlockSeals(int index) {
            // Throws IndexOutOfBoundsException for an index outside the list.
            return blockSeals_.get(index);
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        public BlockSealOuterClass.BlockSealOrBuilder getBlockSealsOrBuilder(
                int index) {
            return blockSeals_.get(index);
        }
        /**
         * Replaces a frozen or shared empty list with a modifiable copy; a list that is already
         * modifiable is left as is.
         */
        private void ensureBlockSealsIsMutable() {
            if (!blockSeals_.isModifiable()) {
                blockSeals_ =
                        GeneratedMessageLite.mutableCopy(blockSeals_);
            }
        }

        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        private void setBlockSeals(
                int index, BlockSealOuterClass.BlockSeal value) {
            // Rejects null before copying the list, so no copy is made for a call that fails.
            if (value == null) {
                throw new NullPointerException();
            }
            // The copy step is needed before set, because the list may still be the shared empty
            // one or a frozen one.
            ensureBlockSealsIsMutable();
            blockSeals_.set(index, value);
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        private void setBlockSeals(
                int index, BlockSealOuterClass.BlockSeal.Builder builderForValue) {
            ensureBlockSealsIsMutable();
            // Stores the result of build, not the builder, so later builder edits are not seen
            // here.
            blockSeals_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        private void addBlockSeals(BlockSealOuterClass.BlockSeal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBlockSealsIsMutable();
            // Appended seals keep their insertion order in the serialized form.
            blockSeals_.add(value);
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        private void addBlockSeals(
                int index, BlockSealOuterClass.BlockSeal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureBlockSealsIsMutable();
            // An index equal to the count appends; a larger one throws.
            blockSeals_.add(index, value);
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        private void addBlockSeals(
                BlockSealOuterClass.BlockSeal.Builder builderForValue) {
            ensureBlockSealsIsMutable();
            // Builds and appends in one step after ensuring the list can be changed.
            blockSeals_.add(builderForValue.build());
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        private void addBlockSeals(
                int index, BlockSealOuterClass.BlockSeal.Builder builderForValue) {
            ensureBlockSealsIsMutable();
            // Builds, then inserts at index, shifting later seals right.
            blockSeals_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        private void addAllBlockSeals(
                Iterable<? extends BlockSealOuterClass.BlockSeal> values) {
            ensureBlockSealsIsMutable();
            // Appends all of values in iteration order.
            AbstractMessageLite.addAll(
                    values, blockSeals_);
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        private void clearBlockSeals() {
            // Restores the shared empty list; the next mutation copies it again.
            blockSeals_ = emptyProtobufList();
        }
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        private void removeBlockSeals(int index) {
            ensureBlockSealsIsMutable();
            // Shifts later seals left after removal.
            blockSeals_.remove(index);
        }

        public static final int SIGNATURES_FIELD_NUMBER = 7;
        /**
         * Field 7 holds raw byte strings in order. Any element may be empty, and an empty element
         * is still written as its own zero-length entry, unlike the singular bytes fields.
         */
        private Internal.ProtobufList<ByteString> signatures_;
        /**
         * <code>repeated bytes signatures = 7;</code>
         * @return A list containing the signatures.
         */
        @Override
        public List<ByteString> getSignaturesList() {
            // Returns the backing list, which is frozen once the message is built.
            return signatures_;
        }
        /**
         * <code>repeated bytes signatures = 7;</code>
         * @return The count of signatures.
         */
        @Override
        public int getSignaturesCount() {
            // Count of stored signatures, empty ones included.
            return signatures_.size();
        }
        /**
         * <code>repeated bytes signatures = 7;</code>
         * @param index The index of the element to return.
         * @return The element at index.
         */
        @Override
        public ByteString getSignatures(int index) {
            // Throws IndexOutOfBoundsException for an index outside the list.
            return signatures_.get(index);
        }
        /**
         * Same copy-on-first-write rule as the other repeated fields: a frozen or shared list is
         * copied before its first change.
         */
        private void ensureSignaturesIsMutable() {
            if (!signatures_.isModifiable()) {
                signatures_ =
                        GeneratedMessageLite.mutableCopy(signatures_);
            }
        }

        /**
         * <code>repeated bytes signatures = 7;</code>
         * @param index The index to set the value at.
         * @param value The signatures to set.
         */
        private void setSignatures(
                int index, ByteString value) {
            // Null is rejected before the list is copied or changed.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSignaturesIsMutable();
            signatures_.set(index, value);
        }
        /**
         * <code>repeated bytes signatures = 7;</code>
         * @param value The signatures to add.
         */
        private void addSignatures(ByteString value) {
            // Nulls are refused so writeTo never has to handle a missing element.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSignaturesIsMutable();
            signatures_.add(value);
        }
        /**
         * <code>repeated bytes signatures = 7;</code>
         * @param values The signatures to add.
         */
        private void addAllSignatures(
                Iterable<? extends ByteString> values) {
            ensureSignaturesIsMutable();
            // Appends the given byte strings after the existing ones, in iteration order.
            AbstractMessageLite.addAll(
                    values, signatures_);
        }
        /**
         * <code>repeated bytes signatures = 7;</code>
         */
        private void clearSignatures() {
            // Puts back the shared empty list rather than clearing in place.
            signatures_ = emptyProtobufList();
        }

        /**
         * Writes fields in ascending field-number order. Singular fields equal to their default
         * (empty bytes, zero height, unset timestamp) are left out, while repeated fields write
         * one tagged entry per element. The bytes produced must add up to getSerializedSize, which
         * tests the same conditions field by field.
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
            if (timestamp_ != null) {
                output.writeMessage(4, getTimestamp());
            }
            // Each guarantee becomes its own length-delimited entry tagged with field 5, written
            // in list order.
            for (int i = 0; i < collectionGuarantees_.size(); i++) {
                output.writeMessage(5, collectionGuarantees_.get(i));
            }
            for (int i = 0; i < blockSeals_.size(); i++) {
                output.writeMessage(6, blockSeals_.get(i));
            }
            for (int i = 0; i < signatures_.size(); i++) {
                // Every signature is written, including zero-length ones, so the count survives a
                // round trip.
                output.writeBytes(7, signatures_.get(i));
            }
        }

        /**
         * Computes the exact byte count writeTo produces and caches it in memoizedSerializedSize,
         * where -1 means not yet computed. Later calls return the cached value, so the cache
         * assumes the fields do not change after the first measurement.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!id_.isEmpty()) {
                // Each bytes field costs a tag byte, a varint length and the data; for a 32-byte
                // id that is 1 + 1 + 32 = 34 bytes.
                size += CodedOutputStream
                        .computeBytesSize(1, id_);
            }
            if (!parentId_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(2, parentId_);
            }
            if (height_ != 0L) {
                // The tag takes one byte plus a varint of the value: height 300 needs 2 varint
                // bytes, 3 in total, while any negative long takes the full 10 varint bytes, 11 in
                // total.
                size += CodedOutputStream
                        .computeUInt64Size(3, height_);
            }
            if (timestamp_ != null) {
                // The null check matches writeTo: a set timestamp whose contents are all zero
                // still costs 2 bytes, a tag and a zero length.
                size += CodedOutputStream
                        .computeMessageSize(4, getTimestamp());
            }
            for (int i = 0; i < collectionGuarantees_.size(); i++) {
                // Each element adds its own tag, length prefix and nested size.
                size += CodedOutputStream
                        .computeMessageSize(5, collectionGuarantees_.get(i));
            }
            for (int i = 0; i < blockSeals_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(6, blockSeals_.get(i));
            }
            {
                // Signature data is summed without tags first. Each computeBytesSizeNoTag counts
                // the length varint plus the bytes, so two 64-byte signatures give 65 + 65 = 130.
                int dataSize = 0;
                for (int i = 0; i < signatures_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(signatures_.get(i));
                }
                size += dataSize;
                // Then one tag byte per element is added, because field 7 with wire type 2 encodes
                // as tag 58, which fits in a single varint byte; the two-signature example totals
                // 132.
                size += 1 * getSignaturesList().size();
            }
            // Caches the result for later calls to getSerializedSize.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime, which uses it to create a
         * fresh instance, fill it through MERGE_FROM_STREAM and freeze it. Malformed input comes
         * back as InvalidProtocolBufferException.
         */
        public static Block parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * The registry is passed down to the nested message parsers; this message itself declares
         * no extensions.
         */
        public static Block parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * The whole array is read as one message; a zero-length array yields a message with every
         * field at its default.
         */
        public static Block parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Block parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one message, so the stream must carry nothing after it.
         */
        public static Block parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Block parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages
         * written back to back can be read one by one. A stream already at its end yields null
         * instead of a message.
         */
        public static Block parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Block parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from the coded stream until its end or an end-group tag, as described in
         * MERGE_FROM_STREAM below.
         */
        public static Block parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Block parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from the default instance, so every field of the new builder is at its
            // default.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Block prototype) {
            // Merging into an empty builder copies the prototype's values: each non-default
            // singular field is taken, the timestamp is taken when set, and each list is appended
            // to an empty one.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front for a Block. Each setter calls copyOnWrite before delegating, so a message
         * already returned by build() is copied rather than changed; getters read the current
         * instance without copying.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Block, Builder> implements
                        BlockOrBuilder {
            // Construct using org.zenberix.protobuf.legacy.entities.BlockOuterClass.Block.newBuilder()
            private Builder() {
                // The runtime uses the default instance to make this builder's own mutable Block,
                // so DEFAULT_INSTANCE itself is not written through the builder.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bytes id = 1;</code>
             */
            @Override
            public ByteString getId() {
                // Reads from the held instance, so it sees any change made earlier through this
                // builder.
                return instance.getId();
            }
            /**
             * <code>bytes id = 1;</code>
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(ByteString value) {
                // copyOnWrite must come first; without it, a message already handed out by build()
                // would change under whoever holds it. A null value then throws from the private
                // setter.
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>bytes id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                // Resets the id to empty, so it is not serialized.
                instance.clearId();
                return this;
            }

            /**
             * <code>bytes parent_id = 2;</code>
             */
            @Override
            public ByteString getParentId() {
                return instance.getParentId();
            }
            /**
             * <code>bytes parent_id = 2;</code>
             * @param value The parentId to set.
             * @return This builder for chaining.
             */
            public Builder setParentId(ByteString value) {
                copyOnWrite();
                // Same order as setId: copy, then delegate the null check and assignment.
                instance.setParentId(value);
                return this;
            }
            /**
             * <code>bytes parent_id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearParentId() {
                copyOnWrite();
                // Resets the parent id to empty in the builder's own instance.
                instance.clearParentId();
                return this;
            }

            /**
             * <code>uint64 height = 3;</code>
             */
            @Override
            public long getHeight() {
                return instance.getHeight();
            }
            /**
             * <code>uint64 height = 3;</code>
             * @param value The height to set.
             * @return This builder for chaining.
             */
            public Builder setHeight(long value) {
                copyOnWrite();
                // Any long is accepted, including negative values, which stand for heights above
                // Long.MAX_VALUE.
                instance.setHeight(value);
                return this;
            }
            /**
             * <code>uint64 height = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearHeight() {
                copyOnWrite();
                // Sets the height back to zero, so it is omitted from output.
                instance.clearHeight();
                return this;
            }

            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            @Override
            public boolean hasTimestamp() {
                // True only once a timestamp has been set, merged or parsed in.
                return instance.hasTimestamp();
            }
            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            @Override
            public Timestamp getTimestamp() {
                // Never null; returns the default Timestamp while the field is unset.
                return instance.getTimestamp();
            }
            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            public Builder setTimestamp(Timestamp value) {
                copyOnWrite();
                // Null throws from the private setter after the copy has already been made.
                instance.setTimestamp(value);
                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            public Builder setTimestamp(
                    Timestamp.Builder builderForValue) {
                copyOnWrite();
                // Stores a built snapshot of builderForValue.
                instance.setTimestamp(builderForValue);
                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            public Builder mergeTimestamp(Timestamp value) {
                copyOnWrite();
                // Merges value into the existing timestamp, or takes it whole when none was set,
                // as the private mergeTimestamp does.
                instance.mergeTimestamp(value);
                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp timestamp = 4;</code>
             */
            public Builder clearTimestamp() {  copyOnWrite();
                // After this, hasTimestamp is false and field 4 is left out of the output.
                instance.clearTimestamp();
                return this;
            }

            /**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            @Override
            public List<CollectionOuterClass.CollectionGuarantee> getCollectionGuaranteesList() {
                // Wrapped as unmodifiable so callers cannot edit the list behind copyOnWrite; the
                // add, set and remove methods are the way to change it.
                return Collections.unmodifiableList(
                        instance.getCollectionGuaranteesList());
            }
            /**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            @Override
            public int getCollectionGuaranteesCount() {
                // Count of the held instance's list.
                return instance.getCollectionGuaranteesCount();
            }/**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            @Override
            public CollectionOuterClass.CollectionGuarantee getCollectionGuarantees(int index) {
                // Out-of-range indexes throw from the underlying list.
                return instance.getCollectionGuarantees(index);
            }
            /**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder setCollectionGuarantees(
                    int index, CollectionOuterClass.CollectionGuarantee value) {
                copyOnWrite();
                // Replaces one element; the index must already exist.
                instance.setCollectionGuarantees(index, value);
                return this;
            }
            /**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder setCollectionGuarantees(
                    int index, CollectionOuterClass.CollectionGuarantee.Builder builderForValue) {
                copyOnWrite();
                // Builds the element, then replaces the one at index.
                instance.setCollectionGuarantees(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder addCollectionGuarantees(CollectionOuterClass.CollectionGuarantee value) {
                copyOnWrite();
                // Appends after any existing guarantees.
                instance.addCollectionGuarantees(value);
                return this;
            }
            /**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder addCollectionGuarantees(
                    int index, CollectionOuterClass.CollectionGuarantee value) {
                copyOnWrite();
                // An index equal to the count appends; a larger one throws.
                instance.addCollectionGuarantees(index, value);
                return this;
            }
            /**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder addCollectionGuarantees(
                    CollectionOuterClass.CollectionGuarantee.Builder builderForValue) {
                copyOnWrite();
                // Builds, then appends.
                instance.addCollectionGuarantees(builderForValue);
                return this;
            }
            /**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder addCollectionGuarantees(
                    int index, CollectionOuterClass.CollectionGuarantee.Builder builderForValue) {
                copyOnWrite();
                // Builds, then inserts at index.
                instance.addCollectionGuarantees(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder addAllCollectionGuarantees(
                    Iterable<? extends CollectionOuterClass.CollectionGuarantee> values) {
                copyOnWrite();
                // Appends all values in iteration order.
                instance.addAllCollectionGuarantees(values);
                return this;
            }
            /**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder clearCollectionGuarantees() {
                copyOnWrite();
                // Leaves the field empty, so nothing is written for field 5.
                instance.clearCollectionGuarantees();
                return this;
            }
            /**
             * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
             */
            public Builder removeCollectionGuarantees(int index) {
                copyOnWrite();
                // Later elements shift down by one.
                instance.removeCollectionGuarantees(index);
                return this;
            }

            /**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            @Override
            public List<BlockSealOuterClass.BlockSeal> getBlockSealsList() {
                // Unmodifiable view for the same reason as the guarantees list.
                return Collections.unmodifiableList(
                        instance.getBlockSealsList());
            }
            /**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            @Override
            public int getBlockSealsCount() {
                // Reads the count straight from the held instance.
                return instance.getBlockSealsCount();
            }/**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            @Override
            public BlockSealOuterClass.BlockSeal getBlockSeals(int index) {
                // Throws for an index outside the list.
                return instance.getBlockSeals(index);
            }
            /**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            public Builder setBlockSeals(
                    int index, BlockSealOuterClass.BlockSeal value) {
                copyOnWrite();
                // Replaces the seal at an existing index.
                instance.setBlockSeals(index, value);
                return this;
            }
            /**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            public Builder setBlockSeals(
                    int index, BlockSealOuterClass.BlockSeal.Builder builderForValue) {
                copyOnWrite();
                // Stores a built snapshot at index.
                instance.setBlockSeals(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            public Builder addBlockSeals(BlockSealOuterClass.BlockSeal value) {
                copyOnWrite();
                // Appends a seal after copyOnWrite.
                instance.addBlockSeals(value);
                return this;
            }
            /**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            public Builder addBlockSeals(
                    int index, BlockSealOuterClass.BlockSeal value) {
                copyOnWrite();
                // Inserts at index, where index may equal the count.
                instance.addBlockSeals(index, value);
                return this;
            }
            /**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            public Builder addBlockSeals(
                    BlockSealOuterClass.BlockSeal.Builder builderForValue) {
                copyOnWrite();
                // Builds, then appends.
                instance.addBlockSeals(builderForValue);
                return this;
            }
            /**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            public Builder addBlockSeals(
                    int index, BlockSealOuterClass.BlockSeal.Builder builderForValue) {
                copyOnWrite();
                // Builds, then inserts at index.
                instance.addBlockSeals(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            public Builder addAllBlockSeals(
                    Iterable<? extends BlockSealOuterClass.BlockSeal> values) {
                copyOnWrite();
                // Appends every seal in values.
                instance.addAllBlockSeals(values);
                return this;
            }
            /**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            public Builder clearBlockSeals() {
                copyOnWrite();
                // Leaves no seals, so field 6 is not written.
                instance.clearBlockSeals();
                return this;
            }
            /**
             * <code>repeated BlockSeal block_seals = 6;</code>
             */
            public Builder removeBlockSeals(int index) {
                copyOnWrite();
                // Removes one seal; later seals shift left.
                instance.removeBlockSeals(index);
                return this;
            }

            /**
             * <code>repeated bytes signatures = 7;</code>
             * @return A list containing the signatures.
             */
            @Override
            public List<ByteString> getSignaturesList() {
                // Unmodifiable so the stored list only changes through this builder's methods.
                return Collections.unmodifiableList(
                        instance.getSignaturesList());
            }
            /**
             * <code>repeated bytes signatures = 7;</code>
             * @return The count of signatures.
             */
            @Override
            public int getSignaturesCount() {
                // Includes empty signatures in the count.
                return instance.getSignaturesCount();
            }/**
             * <code>repeated bytes signatures = 7;</code>
             * @param index The index of the element to return.
             * @return The element at index.
             */
            @Override
            public ByteString getSignatures(int index) {
                // Throws for an index outside the list.
                return instance.getSignatures(index);
            }
            /**
             * <code>repeated bytes signatures = 7;</code>
             * @param index The index to set the value at.
             * @param value The signatures to set.
             * @return This builder for chaining.
             */
            public Builder setSignatures(
                    int index, ByteString value) {
                copyOnWrite();
                // Replaces an existing entry; null throws from the private setter.
                instance.setSignatures(index, value);
                return this;
            }
            /**
             * <code>repeated bytes signatures = 7;</code>
             * @param value The signatures to add.
             * @return This builder for chaining.
             */
            public Builder addSignatures(ByteString value) {
                copyOnWrite();
                // Appends one signature, which may be empty.
                instance.addSignatures(value);
                return this;
            }
            /**
             * <code>repeated bytes signatures = 7;</code>
             * @param values The signatures to add.
             * @return This builder for chaining.
             */
            public Builder addAllSignatures(
                    Iterable<? extends ByteString> values) {
                copyOnWrite();
                // Appends all values in iteration order.
                instance.addAllSignatures(values);
                return this;
            }
            /**
             * <code>repeated bytes signatures = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearSignatures() {
                copyOnWrite();
                // Removes every signature, so field 7 is not written.
                instance.clearSignatures();
                return this;
            }
        }
        /**
         * The lite runtime routes its generic operations through this method, choosing them by
         * method. arg0 and arg1 are cast differently in each case, and any MethodToInvoke value
         * not handled below throws UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh instance with default fields, used as a parse target or as a
                    // builder's storage.
                    return new Block();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the three lists so later changes through them throw. The other
                    // fields hold a long, ByteStrings and a Timestamp message, which cannot be
                    // changed in place, so nothing else needs freezing.
                    collectionGuarantees_.makeImmutable();
                    blockSeals_.makeImmutable();
                    signatures_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    // A new builder over a fresh copy of the default instance.
                    return new Builder();
                }
                case VISIT: {
                    // The visitor decides what VISIT does; merging another Block into this one is
                    // one of its uses.
                    Visitor visitor = (Visitor) arg0;
                    Block other = (Block) arg1;
                    // Each pair of flags tells the visitor whether this side and the other side
                    // hold a value. When merging, an empty other.id_ keeps this id, and a
                    // non-empty one replaces it.
                    id_ = visitor.visitByteString(id_ != ByteString.EMPTY, id_,
                            other.id_ != ByteString.EMPTY, other.id_);
                    parentId_ = visitor.visitByteString(parentId_ != ByteString.EMPTY, parentId_,
                            other.parentId_ != ByteString.EMPTY, other.parentId_);
                    // Under a merge, a non-zero height on the other message wins: 5 merged with 0
                    // stays 5, and 5 merged with 7 becomes 7.
                    height_ = visitor.visitLong(height_ != 0L, height_,
                            other.height_ != 0L, other.height_);
                    // Merging combines two set timestamps field by field; a timestamp set on only
                    // one side is kept as it is.
                    timestamp_ = visitor.visitMessage(timestamp_, other.timestamp_);
                    // Merging appends the other message's elements after this message's, copying a
                    // frozen list first.
                    collectionGuarantees_ = visitor.visitList(collectionGuarantees_, other.collectionGuarantees_);
                    blockSeals_ = visitor.visitList(blockSeals_, other.blockSeals_);
                    signatures_ = visitor.visitList(signatures_, other.signatures_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until the end of input (tag 0). Each tag is (field number << 3) |
                // wire type, so known fields are stored into this instance as they arrive and
                // unknown fields are skipped and dropped, which means they are gone if the message
                // is written out again.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 = (1 << 3) | 2, a length-delimited field 1. If the id appears
                                // twice, the later value replaces the earlier one.
                                case 10: {
                                    id_ = input.readBytes();
                                    break;
                                }
                                case 18: {
                                    // 18 = (2 << 3) | 2; the last parent id in the stream wins.
                                    parentId_ = input.readBytes();
                                    break;
                                }
                                case 24: {
                                    // 24 = (3 << 3) | 0, a varint; readUInt64 puts the raw 64 bits
                                    // into the signed long.
                                    height_ = input.readUInt64();
                                    break;
                                }
                                case 34: {
                                    // 34 = (4 << 3) | 2. Any timestamp already read is kept as a
                                    // builder before the new value overwrites timestamp_.
                                    Timestamp.Builder subBuilder = null;
                                    if (timestamp_ != null) {
                                        subBuilder = timestamp_.toBuilder();
                                    }
                                    timestamp_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                                    // merge into a timestamp read earlier in the stream
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(timestamp_);
                                        timestamp_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 42: {
                                    // 42 = (5 << 3) | 2. Each occurrence appends one guarantee, so
                                    // list order follows the stream; the copy is needed because
                                    // the list may still be the shared empty one.
                                    if (!collectionGuarantees_.isModifiable()) {
                                        collectionGuarantees_ =
                                                GeneratedMessageLite.mutableCopy(collectionGuarantees_);
                                    }
                                    collectionGuarantees_.add(
                                            input.readMessage(CollectionOuterClass.CollectionGuarantee.parser(),
                                                    extensionRegistry));
                                    break;
                                }
                                case 50: {
                                    // 50 = (6 << 3) | 2; appends one seal per occurrence, copying
                                    // a shared or frozen list first.
                                    if (!blockSeals_.isModifiable()) {
                                        blockSeals_ =
                                                GeneratedMessageLite.mutableCopy(blockSeals_);
                                    }
                                    blockSeals_.add(
                                            input.readMessage(BlockSealOuterClass.BlockSeal.parser(),
                                                    extensionRegistry));
                                    break;
                                }
                                case 58: {
                                    // 58 = (7 << 3) | 2; each occurrence appends one byte string,
                                    // including an empty one.
                                    if (!signatures_.isModifiable()) {
                                        signatures_ =
                                                GeneratedMessageLite.mutableCopy(signatures_);
                                    }
                                    signatures_.add(input.readBytes());
                                    break;
                                }
                                default: {
                                    // skipField returns false for an end-group tag, which ends
                                    // this message; any other unknown field is consumed and
                                    // discarded.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // wrapped in RuntimeException. setUnfinishedMessage attaches the
                            // partly filled Block for callers that want what was read before the
                            // error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is turned into InvalidProtocolBufferException
                            // carrying the same message text, so callers see one exception type
                            // either way.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    // Returns the shared frozen default.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile PARSER is read once without a lock,
                    // then read again under the class lock, so concurrent first calls create only
                    // one parser. That parser is then shared, and it builds each parse from
                    // DEFAULT_INSTANCE.
                    Parser<Block> parser = PARSER;
                    if (parser == null) {
                        synchronized (Block.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }


        /**
         * Shared empty message, used as the prototype for parsers and builders and as what
         * getTimestamp-style defaults compare against.
         */
        private static final Block DEFAULT_INSTANCE;
        static {
            // Created during class initialization, so it is complete before any parse or builder
            // call can reach it.
            DEFAULT_INSTANCE = new Block();
            // Freezes the default's lists through MAKE_IMMUTABLE, so no holder of the shared
            // instance can change it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Block getDefaultInstance() {
            // Returns the same frozen object on every call; its getters give empty bytes, zero, no
            // timestamp and empty lists.
            return DEFAULT_INSTANCE;
        }

        /**
         * Set lazily by GET_PARSER. It is volatile so a thread that sees a non-null value also
         * sees a fully constructed parser.
         */
        private static volatile Parser<Block> PARSER;

        public static Parser<Block> parser() {
            // Goes through GET_PARSER, so the first call anywhere creates the shared parser and
            // later calls reuse it.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by Block and its Builder, so code that only reads fields can accept
     * either one. Reading through a builder shows its current, possibly unfinished state.
     */
    public interface BlockOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bytes id = 1;</code>
         */
        ByteString getId();

        /**
         * <code>bytes parent_id = 2;</code>
         */
        ByteString getParentId();

        /**
         * <code>uint64 height = 3;</code>
         */
        long getHeight();

        /**
         * <code>.google.protobuf.Timestamp timestamp = 4;</code>
         */
        boolean hasTimestamp();
        /**
         * <code>.google.protobuf.Timestamp timestamp = 4;</code>
         */
        Timestamp getTimestamp();

        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        List<CollectionOuterClass.CollectionGuarantee>
        getCollectionGuaranteesList();
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        CollectionOuterClass.CollectionGuarantee getCollectionGuarantees(int index);
        /**
         * <code>repeated CollectionGuarantee collection_guarantees = 5;</code>
         */
        int getCollectionGuaranteesCount();

        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        List<BlockSealOuterClass.BlockSeal>
        getBlockSealsList();
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        BlockSealOuterClass.BlockSeal getBlockSeals(int index);
        /**
         * <code>repeated BlockSeal block_seals = 6;</code>
         */
        int getBlockSealsCount();

        /**
         * <code>repeated bytes signatures = 7;</code>
         * @return A list containing the signatures.
         */
        List<ByteString> getSignaturesList();
        /**
         * <code>repeated bytes signatures = 7;</code>
         * @return The count of signatures.
         */
        int getSignaturesCount();
        /**
         * <code>repeated bytes signatures = 7;</code>
         * @param index The index of the element to return.
         * @return The element at index.
         */
        ByteString getSignatures(int index);
    }

}
