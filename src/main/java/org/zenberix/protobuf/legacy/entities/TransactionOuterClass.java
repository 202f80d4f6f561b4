/*
 * Defines protobuf-lite message types for a transaction, the proposal key it nests and the
 * signatures it lists, plus a status enum and a read-only view interface. Each message keeps
 * private mutable fields and exposes getters, while its nested Builder changes a private copy
 * through copyOnWrite and private setters. writeTo emits fields in field-number order and skips
 * empty bytes, zero numbers and a null proposal key. getSerializedSize computes and caches the
 * matching length. Parsing goes through the library, which calls each message's dynamicMethod to
 * create instances, read tags from a stream, merge, and hand out the default instance and a lazily
 * built parser.
 */
package org.zenberix.protobuf.legacy.entities;

/**
 * A container whose message classes, enum and view interface are nested types; its private
 * constructor keeps it from being instantiated.
 */
public final class TransactionOuterClass {

  private TransactionOuterClass() {}

  /**
   * No extensions are declared here, so this registration hook leaves the given registry
   * untouched.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {}

  /**
   * A message with nine fields numbered 1 to 9. Script, reference block id and payer are bytes,
   * and the gas limit is an unsigned 64-bit value held in a long. There is one optional
   * ProposalKey and four repeated fields: arguments and authorizers as bytes, payload and envelope
   * signatures as Signature messages. Its setters are private, so outside code changes a copy
   * through Builder, and the shared DEFAULT_INSTANCE is frozen by makeImmutable.
   */
  public  static final class Transaction extends
      com.google.protobuf.GeneratedMessageLite<
          Transaction, Transaction.Builder> implements
      TransactionOrBuilder {
    private int bitField0_;

    /**
     * Every bytes field starts at ByteString.EMPTY and every list at the library's shared empty
     * list, so these getters return empty values rather than null on a fresh instance.
     * proposalKey_ stays null, which is how hasProposalKey reports "absent". gasLimit_ keeps
     * Java's default of 0.
     */
    private Transaction() {
      script_ = com.google.protobuf.ByteString.EMPTY;
      arguments_ = emptyProtobufList();
      referenceBlockId_ = com.google.protobuf.ByteString.EMPTY;
      payer_ = com.google.protobuf.ByteString.EMPTY;
      authorizers_ = emptyProtobufList();
      payloadSignatures_ = emptyProtobufList();
      envelopeSignatures_ = emptyProtobufList();
    }

    /**
     * <code>bytes script = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getScript() {
      return script_;
    }
    /**
     * <code>bytes script = 1;</code>
     */
    private void setScript(com.google.protobuf.ByteString value) {
      // Null is rejected here rather than stored, because writeTo and getSerializedSize call
      // isEmpty() on script_ without a null check; the other bytes setters follow the same rule.
      if (value == null) {
    throw new NullPointerException();
  }

      script_ = value;
    }
    /**
     * <code>bytes script = 1;</code>
     */
    private void clearScript() {
      
      // Restores the value held by the frozen default instance, which is ByteString.EMPTY from the
      // constructor, so writeTo skips the field again.
      script_ = getDefaultInstance().getScript();
    }

    /**
     * These are the field numbers as they appear on the wire. A tag is (number << 3) | wire type,
     * so field 1 with the length-delimited wire type 2 gives the tag 10 matched in
     * MERGE_FROM_STREAM. Changing a number here does not change the literals used in writeTo or in
     * the parse switch.
     */
    public static final int SCRIPT_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString script_;
    /**
     * <code>repeated bytes arguments = 2;</code>
     */
    @java.lang.Override
    public java.util.List<com.google.protobuf.ByteString>
        getArgumentsList() {
      // Returns the backing list itself, not a copy. On the default instance and on built messages
      // that list has been made immutable, so writes through it fail. Builder wraps it in
      // Collections.unmodifiableList instead.
      return arguments_;
    }
    /**
     * <code>repeated bytes arguments = 2;</code>
     */
    @java.lang.Override
    public int getArgumentsCount() {
      return arguments_.size();
    }
    /**
     * <code>repeated bytes arguments = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getArguments(int index) {
      // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
      return arguments_.get(index);
    }
    /**
     * <code>repeated bytes arguments = 2;</code>
     */
    private void ensureArgumentsIsMutable() {
      // Lists start as the shared immutable empty list or get frozen by MAKE_IMMUTABLE. Before the
      // first write this swaps in a mutable copy, so the shared or frozen list is left as it was.
      // Without it, set or add would throw on an unmodifiable list. Later writes skip the copy
      // because the new list reports isModifiable.
      if (!arguments_.isModifiable()) {
        arguments_ = 
            com.google.protobuf.GeneratedMessageLite.mutableCopy(arguments_);
       }
    }
    /**
     * <code>repeated bytes arguments = 2;</code>
     */
    private void setArguments(
        int index, com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensureArgumentsIsMutable();
      // Replaces an existing element and cannot grow the list, so index must be below
      // getArgumentsCount().
      arguments_.set(index, value);
    }
    /**
     * <code>repeated bytes arguments = 2;</code>
     */
    private void addArguments(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensureArgumentsIsMutable();
      arguments_.add(value);
    }
    /**
     * <code>repeated bytes arguments = 2;</code>
     */
    private void addAllArguments(
        java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
      // The copy must happen first because the library helper appends the values, in iteration
      // order, directly into arguments_.
      ensureArgumentsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, arguments_);
    }
    /**
     * <code>repeated bytes arguments = 2;</code>
     */
    private void clearArguments() {
      // Replaces the list with the shared empty list instead of clearing in place, so this also
      // works when the current list is frozen. The next add copies again via
      // ensureArgumentsIsMutable.
      arguments_ = emptyProtobufList();
    }

    public static final int ARGUMENTS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> arguments_;
    /**
     * <code>bytes reference_block_id = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getReferenceBlockId() {
      return referenceBlockId_;
    }
    /**
     * <code>bytes reference_block_id = 3;</code>
     */
    private void setReferenceBlockId(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      referenceBlockId_ = value;
    }
    /**
     * <code>bytes reference_block_id = 3;</code>
     */
    private void clearReferenceBlockId() {
      
      referenceBlockId_ = getDefaultInstance().getReferenceBlockId();
    }

    public static final int REFERENCE_BLOCK_ID_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString referenceBlockId_;
    /**
     * <code>uint64 gas_limit = 4;</code>
     */
    @java.lang.Override
    public long getGasLimit() {
      return gasLimit_;
    }
    /**
     * <code>uint64 gas_limit = 4;</code>
     */
    private void setGasLimit(long value) {
      
      // Takes any long with no range check. Zero is the same as clearing, since writeTo skips it
      // and a reader cannot tell the two apart.
      gasLimit_ = value;
    }
    /**
     * <code>uint64 gas_limit = 4;</code>
     */
    private void clearGasLimit() {
      
      gasLimit_ = 0L;
    }

    public static final int GAS_LIMIT_FIELD_NUMBER = 4;
    /**
     * Holds a uint64 in a signed long, so values above Long.MAX_VALUE read back as negatives; for
     * example, 2^64-1 reads as -1L. Use Long.toUnsignedString or Long.compareUnsigned when showing
     * or comparing it. writeTo and getSerializedSize treat the bits as unsigned.
     */
    private long gasLimit_;
    @java.lang.Override
    public boolean hasProposalKey() {
      // Presence is tracked by null alone. A proposal key set to the empty default instance still
      // counts as present and is written as a two-byte empty sub-message: tag 42, then length 0.
      return proposalKey_ != null;
    }
    @java.lang.Override
    public org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey getProposalKey() {
      // When absent, returns the shared default instance instead of null, so callers can read its
      // fields without a null check; use hasProposalKey to tell absence from an empty key.
      return proposalKey_ == null ? TransactionOuterClass.Transaction.ProposalKey.getDefaultInstance() : proposalKey_;
    }
    private void setProposalKey(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey value) {
      if (value == null) {
    throw new NullPointerException();
  }

      proposalKey_ = value;
    }
    /**
     * There is no explicit null check here: a null builder fails with NullPointerException when
     * build() is called on it. build() stores the builder's current state, so later changes to
     * that builder do not reach this field.
     */
    private void setProposalKey(
        org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey.Builder builderForValue) {
      proposalKey_ = builderForValue.build();
    }
    private void mergeProposalKey(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey value) {
      // Combines with an existing key field by field. When a key is present and not the default
      // instance, a builder seeded with it takes value's non-default fields on top. For example,
      // {address A, keyId 3} merged with {keyId 0, sequenceNumber 7} gives {A, 3, 7}, since a zero
      // keyId counts as unset. Otherwise value simply replaces the field.
      if (proposalKey_ != null &&
          proposalKey_ != TransactionOuterClass.Transaction.ProposalKey.getDefaultInstance()) {
        proposalKey_ =
          TransactionOuterClass.Transaction.ProposalKey.newBuilder(proposalKey_).mergeFrom(value).buildPartial();
      } else {
        proposalKey_ = value;
      }
    }
    /**
     * Setting null brings back the "absent" state that hasProposalKey reports, and writeTo stops
     * emitting field 5.
     */
    private void clearProposalKey() {  proposalKey_ = null;
    }

    public static final int PROPOSAL_KEY_FIELD_NUMBER = 5;
    private org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey proposalKey_;
    /**
     * <code>bytes payer = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getPayer() {
      return payer_;
    }
    /**
     * <code>bytes payer = 6;</code>
     */
    private void setPayer(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      payer_ = value;
    }
    /**
     * <code>bytes payer = 6;</code>
     */
    private void clearPayer() {
      
      payer_ = getDefaultInstance().getPayer();
    }

    public static final int PAYER_FIELD_NUMBER = 6;
    private com.google.protobuf.ByteString payer_;
    /**
     * <code>repeated bytes authorizers = 7;</code>
     */
    @java.lang.Override
    public java.util.List<com.google.protobuf.ByteString>
        getAuthorizersList() {
      return authorizers_;
    }
    /**
     * <code>repeated bytes authorizers = 7;</code>
     */
    @java.lang.Override
    public int getAuthorizersCount() {
      return authorizers_.size();
    }
    /**
     * <code>repeated bytes authorizers = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getAuthorizers(int index) {
      return authorizers_.get(index);
    }
    /**
     * <code>repeated bytes authorizers = 7;</code>
     */
    private void ensureAuthorizersIsMutable() {
      // Applies the same copy-before-first-write rule as for arguments, this time to the
      // authorizers list.
      if (!authorizers_.isModifiable()) {
        authorizers_ = 
            com.google.protobuf.GeneratedMessageLite.mutableCopy(authorizers_);
       }
    }
    /**
     * <code>repeated bytes authorizers = 7;</code>
     */
    private void setAuthorizers(
        int index, com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensureAuthorizersIsMutable();
      authorizers_.set(index, value);
    }
    /**
     * <code>repeated bytes authorizers = 7;</code>
     */
    private void addAuthorizers(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensureAuthorizersIsMutable();
      authorizers_.add(value);
    }
    /**
     * <code>repeated bytes authorizers = 7;</code>
     */
    private void addAllAuthorizers(
        java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
      ensureAuthorizersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, authorizers_);
    }
    /**
     * <code>repeated bytes authorizers = 7;</code>
     */
    private void clearAuthorizers() {
      // Like clearArguments, this swaps in the shared empty list rather than emptying a possibly
      // frozen one.
      authorizers_ = emptyProtobufList();
    }

    public static final int AUTHORIZERS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> authorizers_;
    @java.lang.Override
    public java.util.List<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> getPayloadSignaturesList() {
      return payloadSignatures_;
    }
    /**
     * Returns the same list as getPayloadSignaturesList, typed through the read-only
     * SignatureOrBuilder view. The wildcard type keeps callers from adding Signature elements
     * through it at compile time.
     */
    public java.util.List<? extends org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.SignatureOrBuilder> 
        getPayloadSignaturesOrBuilderList() {
      return payloadSignatures_;
    }
    @java.lang.Override
    public int getPayloadSignaturesCount() {
      return payloadSignatures_.size();
    }
    @java.lang.Override
    public org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature getPayloadSignatures(int index) {
      return payloadSignatures_.get(index);
    }
    public org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.SignatureOrBuilder getPayloadSignaturesOrBuilder(
        int index) {
      return payloadSignatures_.get(index);
    }
    /**
     * Copies the list itself on first write, not the Signature elements it refers to.
     */
    private void ensurePayloadSignaturesIsMutable() {
      if (!payloadSignatures_.isModifiable()) {
        payloadSignatures_ = 
            com.google.protobuf.GeneratedMessageLite.mutableCopy(payloadSignatures_);
       }
    }

    private void setPayloadSignatures(
        int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensurePayloadSignaturesIsMutable();
      payloadSignatures_.set(index, value);
    }
    /**
     * Calls build() on the builder before storing, so the list holds a finished Signature rather
     * than the builder, and later changes to that builder do not alter the stored element. A null
     * builder fails with NullPointerException at build().
     */
    private void setPayloadSignatures(
        int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
      ensurePayloadSignaturesIsMutable();
      payloadSignatures_.set(index, builderForValue.build());
    }
    private void addPayloadSignatures(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensurePayloadSignaturesIsMutable();
      payloadSignatures_.add(value);
    }
    /**
     * Inserts before index and shifts later elements right. index may equal the count, which
     * appends; anything larger throws IndexOutOfBoundsException.
     */
    private void addPayloadSignatures(
        int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensurePayloadSignaturesIsMutable();
      payloadSignatures_.add(index, value);
    }
    private void addPayloadSignatures(
        org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
      ensurePayloadSignaturesIsMutable();
      payloadSignatures_.add(builderForValue.build());
    }
    private void addPayloadSignatures(
        int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
      ensurePayloadSignaturesIsMutable();
      payloadSignatures_.add(index, builderForValue.build());
    }
    private void addAllPayloadSignatures(
        java.lang.Iterable<? extends org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> values) {
      ensurePayloadSignaturesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, payloadSignatures_);
    }
    private void clearPayloadSignatures() {
      payloadSignatures_ = emptyProtobufList();
    }
    /**
     * Removes by position and shifts later elements left. The copy before removal means a frozen
     * list is not modified.
     */
    private void removePayloadSignatures(int index) {
      ensurePayloadSignaturesIsMutable();
      payloadSignatures_.remove(index);
    }

    public static final int PAYLOAD_SIGNATURES_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.ProtobufList<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> payloadSignatures_;
    @java.lang.Override
    public java.util.List<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> getEnvelopeSignaturesList() {
      return envelopeSignatures_;
    }
    public java.util.List<? extends org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.SignatureOrBuilder> 
        getEnvelopeSignaturesOrBuilderList() {
      return envelopeSignatures_;
    }
    @java.lang.Override
    public int getEnvelopeSignaturesCount() {
      return envelopeSignatures_.size();
    }
    @java.lang.Override
    public org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature getEnvelopeSignatures(int index) {
      return envelopeSignatures_.get(index);
    }
    public org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.SignatureOrBuilder getEnvelopeSignaturesOrBuilder(
        int index) {
      return envelopeSignatures_.get(index);
    }
    private void ensureEnvelopeSignaturesIsMutable() {
      if (!envelopeSignatures_.isModifiable()) {
        envelopeSignatures_ = 
            com.google.protobuf.GeneratedMessageLite.mutableCopy(envelopeSignatures_);
       }
    }

    private void setEnvelopeSignatures(
        int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensureEnvelopeSignaturesIsMutable();
      envelopeSignatures_.set(index, value);
    }
    private void setEnvelopeSignatures(
        int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
      ensureEnvelopeSignaturesIsMutable();
      envelopeSignatures_.set(index, builderForValue.build());
    }
    private void addEnvelopeSignatures(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensureEnvelopeSignaturesIsMutable();
      envelopeSignatures_.add(value);
    }
    private void addEnvelopeSignatures(
        int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
      if (value == null) {
    throw new NullPointerException();
  }

      ensureEnvelopeSignaturesIsMutable();
      envelopeSignatures_.add(index, value);
    }
    private void addEnvelopeSignatures(
        org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
      ensureEnvelopeSignaturesIsMutable();
      envelopeSignatures_.add(builderForValue.build());
    }
    private void addEnvelopeSignatures(
        int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
      ensureEnvelopeSignaturesIsMutable();
      envelopeSignatures_.add(index, builderForValue.build());
    }
    private void addAllEnvelopeSignatures(
        java.lang.Iterable<? extends org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> values) {
      ensureEnvelopeSignaturesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, envelopeSignatures_);
    }
    private void clearEnvelopeSignatures() {
      envelopeSignatures_ = emptyProtobufList();
    }
    /**
     * Performs the same positional removal as for payload signatures, on the envelope list.
     */
    private void removeEnvelopeSignatures(int index) {
      ensureEnvelopeSignaturesIsMutable();
      envelopeSignatures_.remove(index);
    }

    public static final int ENVELOPE_SIGNATURES_FIELD_NUMBER = 9;
    private com.google.protobuf.Internal.ProtobufList<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> envelopeSignatures_;

    /**
     * Emits fields in ascending field-number order and skips empty bytes, a zero gas limit and a
     * null proposal key, so a default message writes zero bytes. The byte count must match
     * getSerializedSize, which the library uses to size output buffers, so any change here needs
     * the same change there.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!script_.isEmpty()) {
        output.writeBytes(1, script_);
      }
      // Repeated bytes are written one element at a time, each with its own tag 18 and length
      // prefix. Unlike the single script field, empty elements are still written.
      for (int i = 0; i < arguments_.size(); i++) {
        output.writeBytes(2, arguments_.get(i));
      }
      if (!referenceBlockId_.isEmpty()) {
        output.writeBytes(3, referenceBlockId_);
      }
      // The test is against zero, not sign, so a negative long (an unsigned value of 2^63 or more)
      // is still written as a 10-byte varint; -1L costs 11 bytes with its tag.
      if (gasLimit_ != 0L) {
        output.writeUInt64(4, gasLimit_);
      }
      // Because null was excluded, getProposalKey returns proposalKey_ itself here, which is
      // nested as a length-delimited message under tag 42.
      if (proposalKey_ != null) {
        output.writeMessage(5, getProposalKey());
      }
      if (!payer_.isEmpty()) {
        output.writeBytes(6, payer_);
      }
      for (int i = 0; i < authorizers_.size(); i++) {
        output.writeBytes(7, authorizers_.get(i));
      }
      // Each Signature is written in list order as a nested length-delimited message, with tag 66
      // for payload signatures and 74 for envelope signatures.
      for (int i = 0; i < payloadSignatures_.size(); i++) {
        output.writeMessage(8, payloadSignatures_.get(i));
      }
      for (int i = 0; i < envelopeSignatures_.size(); i++) {
        output.writeMessage(9, envelopeSignatures_.get(i));
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until a size has been computed. After that, the cached
      // number is returned without looking at the fields, so it matches only while the fields stay
      // as they were at the first call.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!script_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, script_);
      }
      {
        // Sums the length-prefixed payloads first, then adds one tag byte per element, because
        // field 2's tag fits in one byte. For example, arguments of 3 and 200 bytes cost 1+3 and
        // 2+200, since 200 needs a two-byte length varint. That makes dataSize 206, and the field
        // adds 208 in total.
        int dataSize = 0;
        for (int i = 0; i < arguments_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(arguments_.get(i));
        }
        size += dataSize;
        size += 1 * getArgumentsList().size();
      }
      if (!referenceBlockId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, referenceBlockId_);
      }
      if (gasLimit_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(4, gasLimit_);
      }
      // computeMessageSize adds the tag and the length prefix around the nested size, so a key of
      // 13 bytes contributes 1 + 1 + 13 = 15.
      if (proposalKey_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getProposalKey());
      }
      if (!payer_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, payer_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < authorizers_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(authorizers_.get(i));
        }
        size += dataSize;
        // Uses the same one-tag-byte-per-element rule as arguments, since field 7's tag, 58, is
        // below 128.
        size += 1 * getAuthorizersList().size();
      }
      // Each Signature costs its tag, its length varint and its own getSerializedSize, so a
      // 78-byte signature adds 80.
      for (int i = 0; i < payloadSignatures_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, payloadSignatures_.get(i));
      }
      for (int i = 0; i < envelopeSignatures_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, envelopeSignatures_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload hands DEFAULT_INSTANCE to the library as the template. The
      // library creates a fresh instance through dynamicMethod and fills it through
      // MERGE_FROM_STREAM. Malformed input surfaces as InvalidProtocolBufferException.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream. If the stream is already at its end, the library returns null instead of a
     * message.
     */
    public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so the builder holds an empty Transaction. The cast is
     * needed because toBuilder is declared with the library's builder type.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's fields onto an empty builder through mergeFrom: bytes and numbers are
     * taken when non-default, lists are appended, and the proposal key is taken over. The
     * prototype itself is not changed.
     */
    public static Builder newBuilder(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A fluent mutable front for a Transaction under construction. Reads go straight to the
     * wrapped instance, and each change first calls copyOnWrite. build() returns that instance,
     * and later changes then work on a fresh copy, so a message already built does not change.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction, Builder> implements
        org.zenberix.protobuf.legacy.entities.TransactionOuterClass.TransactionOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.newBuilder()
      private Builder() {
        // Starts from a fresh mutable instance obtained through the default instance.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes script = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getScript() {
        return instance.getScript();
      }
      /**
       * <code>bytes script = 1;</code>
       */
      public Builder setScript(com.google.protobuf.ByteString value) {
        // copyOnWrite replaces the wrapped instance with a mutable copy if build() has already
        // handed it out; otherwise it does nothing. It must come before the setter call, or the
        // change would land in a message the caller already holds.
        copyOnWrite();
        instance.setScript(value);
        return this;
      }
      /**
       * <code>bytes script = 1;</code>
       */
      public Builder clearScript() {
        copyOnWrite();
        instance.clearScript();
        return this;
      }

      /**
       * <code>repeated bytes arguments = 2;</code>
       */
      @java.lang.Override
      public java.util.List<com.google.protobuf.ByteString>
          getArgumentsList() {
        // Wrapped as unmodifiable so the list cannot be changed without going through copyOnWrite.
        // The view points at the list the instance holds at call time, and a later copyOnWrite or
        // clear may replace that list.
        return java.util.Collections.unmodifiableList(
            instance.getArgumentsList());
      }
      /**
       * <code>repeated bytes arguments = 2;</code>
       */
      @java.lang.Override
      public int getArgumentsCount() {
        return instance.getArgumentsCount();
      }
      /**
       * <code>repeated bytes arguments = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getArguments(int index) {
        return instance.getArguments(index);
      }
      /**
       * <code>repeated bytes arguments = 2;</code>
       */
      public Builder setArguments(
          int index, com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setArguments(index, value);
        return this;
      }
      /**
       * <code>repeated bytes arguments = 2;</code>
       */
      public Builder addArguments(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addArguments(value);
        return this;
      }
      /**
       * <code>repeated bytes arguments = 2;</code>
       */
      public Builder addAllArguments(
          java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
        copyOnWrite();
        instance.addAllArguments(values);
        return this;
      }
      /**
       * <code>repeated bytes arguments = 2;</code>
       */
      public Builder clearArguments() {
        copyOnWrite();
        instance.clearArguments();
        return this;
      }

      /**
       * <code>bytes reference_block_id = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getReferenceBlockId() {
        return instance.getReferenceBlockId();
      }
      /**
       * <code>bytes reference_block_id = 3;</code>
       */
      public Builder setReferenceBlockId(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setReferenceBlockId(value);
        return this;
      }
      /**
       * <code>bytes reference_block_id = 3;</code>
       */
      public Builder clearReferenceBlockId() {
        copyOnWrite();
        instance.clearReferenceBlockId();
        return this;
      }

      /**
       * <code>uint64 gas_limit = 4;</code>
       */
      @java.lang.Override
      public long getGasLimit() {
        return instance.getGasLimit();
      }
      /**
       * <code>uint64 gas_limit = 4;</code>
       */
      public Builder setGasLimit(long value) {
        copyOnWrite();
        instance.setGasLimit(value);
        return this;
      }
      /**
       * <code>uint64 gas_limit = 4;</code>
       */
      public Builder clearGasLimit() {
        copyOnWrite();
        instance.clearGasLimit();
        return this;
      }

      @java.lang.Override
      public boolean hasProposalKey() {
        return instance.hasProposalKey();
      }
      @java.lang.Override
      public org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey getProposalKey() {
        return instance.getProposalKey();
      }
      public Builder setProposalKey(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey value) {
        copyOnWrite();
        instance.setProposalKey(value);
        return this;
        }
      public Builder setProposalKey(
          org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey.Builder builderForValue) {
        copyOnWrite();
        instance.setProposalKey(builderForValue);
        return this;
      }
      /**
       * Delegates to the field-by-field merge on the instance: an existing non-default key absorbs
       * value's non-zero fields; otherwise value replaces it.
       */
      public Builder mergeProposalKey(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey value) {
        copyOnWrite();
        instance.mergeProposalKey(value);
        return this;
      }
      public Builder clearProposalKey() {  copyOnWrite();
        instance.clearProposalKey();
        return this;
      }

      /**
       * <code>bytes payer = 6;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getPayer() {
        return instance.getPayer();
      }
      /**
       * <code>bytes payer = 6;</code>
       */
      public Builder setPayer(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPayer(value);
        return this;
      }
      /**
       * <code>bytes payer = 6;</code>
       */
      public Builder clearPayer() {
        copyOnWrite();
        instance.clearPayer();
        return this;
      }

      /**
       * <code>repeated bytes authorizers = 7;</code>
       */
      @java.lang.Override
      public java.util.List<com.google.protobuf.ByteString>
          getAuthorizersList() {
        return java.util.Collections.unmodifiableList(
            instance.getAuthorizersList());
      }
      /**
       * <code>repeated bytes authorizers = 7;</code>
       */
      @java.lang.Override
      public int getAuthorizersCount() {
        return instance.getAuthorizersCount();
      }
      /**
       * <code>repeated bytes authorizers = 7;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getAuthorizers(int index) {
        return instance.getAuthorizers(index);
      }
      /**
       * <code>repeated bytes authorizers = 7;</code>
       */
      public Builder setAuthorizers(
          int index, com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAuthorizers(index, value);
        return this;
      }
      /**
       * <code>repeated bytes authorizers = 7;</code>
       */
      public Builder addAuthorizers(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addAuthorizers(value);
        return this;
      }
      /**
       * <code>repeated bytes authorizers = 7;</code>
       */
      public Builder addAllAuthorizers(
          java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
        copyOnWrite();
        instance.addAllAuthorizers(values);
        return this;
      }
      /**
       * <code>repeated bytes authorizers = 7;</code>
       */
      public Builder clearAuthorizers() {
        copyOnWrite();
        instance.clearAuthorizers();
        return this;
      }

      @java.lang.Override
      public java.util.List<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> getPayloadSignaturesList() {
        return java.util.Collections.unmodifiableList(
            instance.getPayloadSignaturesList());
      }
      @java.lang.Override
      public int getPayloadSignaturesCount() {
        return instance.getPayloadSignaturesCount();
      }
      @java.lang.Override
      public org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature getPayloadSignatures(int index) {
        return instance.getPayloadSignatures(index);
      }
      public Builder setPayloadSignatures(
          int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
        copyOnWrite();
        instance.setPayloadSignatures(index, value);
        return this;
      }
      public Builder setPayloadSignatures(
          int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
        copyOnWrite();
        instance.setPayloadSignatures(index, builderForValue);
        return this;
      }
      public Builder addPayloadSignatures(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
        copyOnWrite();
        instance.addPayloadSignatures(value);
        return this;
      }
      public Builder addPayloadSignatures(
          int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
        copyOnWrite();
        instance.addPayloadSignatures(index, value);
        return this;
      }
      public Builder addPayloadSignatures(
          org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
        copyOnWrite();
        instance.addPayloadSignatures(builderForValue);
        return this;
      }
      public Builder addPayloadSignatures(
          int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
        copyOnWrite();
        instance.addPayloadSignatures(index, builderForValue);
        return this;
      }
      public Builder addAllPayloadSignatures(
          java.lang.Iterable<? extends org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> values) {
        copyOnWrite();
        instance.addAllPayloadSignatures(values);
        return this;
      }
      public Builder clearPayloadSignatures() {
        copyOnWrite();
        instance.clearPayloadSignatures();
        return this;
      }
      /**
       * copyOnWrite has already run when a bad index throws IndexOutOfBoundsException from the
       * list.
       */
      public Builder removePayloadSignatures(int index) {
        copyOnWrite();
        instance.removePayloadSignatures(index);
        return this;
      }

      @java.lang.Override
      public java.util.List<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> getEnvelopeSignaturesList() {
        return java.util.Collections.unmodifiableList(
            instance.getEnvelopeSignaturesList());
      }
      @java.lang.Override
      public int getEnvelopeSignaturesCount() {
        return instance.getEnvelopeSignaturesCount();
      }
      @java.lang.Override
      public org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature getEnvelopeSignatures(int index) {
        return instance.getEnvelopeSignatures(index);
      }
      public Builder setEnvelopeSignatures(
          int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
        copyOnWrite();
        instance.setEnvelopeSignatures(index, value);
        return this;
      }
      public Builder setEnvelopeSignatures(
          int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
        copyOnWrite();
        instance.setEnvelopeSignatures(index, builderForValue);
        return this;
      }
      public Builder addEnvelopeSignatures(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
        copyOnWrite();
        instance.addEnvelopeSignatures(value);
        return this;
      }
      public Builder addEnvelopeSignatures(
          int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature value) {
        copyOnWrite();
        instance.addEnvelopeSignatures(index, value);
        return this;
      }
      public Builder addEnvelopeSignatures(
          org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
        copyOnWrite();
        instance.addEnvelopeSignatures(builderForValue);
        return this;
      }
      public Builder addEnvelopeSignatures(
          int index, org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.Builder builderForValue) {
        copyOnWrite();
        instance.addEnvelopeSignatures(index, builderForValue);
        return this;
      }
      public Builder addAllEnvelopeSignatures(
          java.lang.Iterable<? extends org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> values) {
        copyOnWrite();
        instance.addAllEnvelopeSignatures(values);
        return this;
      }
      public Builder clearEnvelopeSignatures() {
        copyOnWrite();
        instance.clearEnvelopeSignatures();
        return this;
      }
      public Builder removeEnvelopeSignatures(int index) {
        copyOnWrite();
        instance.removeEnvelopeSignatures(index);
        return this;
      }
    }

    /**
     * The one shared empty Transaction, which parse templates, clear methods and new builders all
     * start from. The static block freezes it right after construction, before other code can
     * reach it.
     */
    private static final org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Transaction();
      // Freezing runs MAKE_IMMUTABLE, which marks the four repeated lists unmodifiable. A stray
      // write to the shared instance's lists then fails instead of leaking into new messages.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by the GET_PARSER case of dynamicMethod. It is volatile so that a parser
     * stored by one thread is seen fully built by threads reading it outside the lock.
     */
    private static volatile com.google.protobuf.Parser<Transaction> PARSER;

    public static com.google.protobuf.Parser<Transaction> parser() {
      // Asks the default instance for its parser, which goes through dynamicMethod's GET_PARSER
      // case and creates PARSER on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A read-only view shared by ProposalKey and its Builder, so code can read a key without
     * caring which of the two it holds.
     */
    public  interface ProposalKeyOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>bytes address = 1;</code>
       */
      com.google.protobuf.ByteString getAddress();

      /**
       * <code>uint32 key_id = 2;</code>
       */
      int getKeyId();

      /**
       * <code>uint64 sequence_number = 3;</code>
       */
      long getSequenceNumber();
    }
    /**
     * A nested message with an address, an unsigned 32-bit key id held in an int, and an unsigned
     * 64-bit sequence number held in a long. Transaction stores at most one of these in
     * proposalKey_. It has no repeated fields, so MAKE_IMMUTABLE has nothing to freeze.
     */
    public static final class ProposalKey extends
        com.google.protobuf.GeneratedMessageLite<
            ProposalKey, ProposalKey.Builder> implements
        ProposalKeyOrBuilder {
      private ProposalKey() {
        address_ = com.google.protobuf.ByteString.EMPTY;
      }

      /**
       * <code>bytes address = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getAddress() {
        return address_;
      }
      /**
       * <code>bytes address = 1;</code>
       */
      private void setAddress(com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }

        address_ = value;
      }
      /**
       * <code>bytes address = 1;</code>
       */
      private void clearAddress() {
        
        address_ = getDefaultInstance().getAddress();
      }

      public static final int ADDRESS_FIELD_NUMBER = 1;
      private com.google.protobuf.ByteString address_;
      /**
       * <code>uint32 key_id = 2;</code>
       */
      @java.lang.Override
      public int getKeyId() {
        return keyId_;
      }
      /**
       * <code>uint32 key_id = 2;</code>
       */
      private void setKeyId(int value) {
        
        // Accepts any int. A uint32 above 2^31-1 shows up negative, for example 4294967295 as -1,
        // and Integer.toUnsignedLong recovers the unsigned value.
        keyId_ = value;
      }
      /**
       * <code>uint32 key_id = 2;</code>
       */
      private void clearKeyId() {
        
        keyId_ = 0;
      }

      public static final int KEY_ID_FIELD_NUMBER = 2;
      private int keyId_;
      /**
       * <code>uint64 sequence_number = 3;</code>
       */
      @java.lang.Override
      public long getSequenceNumber() {
        return sequenceNumber_;
      }
      /**
       * <code>uint64 sequence_number = 3;</code>
       */
      private void setSequenceNumber(long value) {
        
        // Zero is treated as unset: writeTo omits it, and a merge does not let a zero overwrite an
        // existing sequence number.
        sequenceNumber_ = value;
      }
      /**
       * <code>uint64 sequence_number = 3;</code>
       */
      private void clearSequenceNumber() {
        
        sequenceNumber_ = 0L;
      }

      public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 3;
      private long sequenceNumber_;

      /**
       * Follows the same skip-defaults rule as Transaction.writeTo, writing fields 1 to 3 in
       * order. A key with all defaults writes nothing, yet inside a Transaction it still appears
       * as an empty field 5.
       */
      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (!address_.isEmpty()) {
          output.writeBytes(1, address_);
        }
        if (keyId_ != 0) {
          output.writeUInt32(2, keyId_);
        }
        if (sequenceNumber_ != 0L) {
          output.writeUInt64(3, sequenceNumber_);
        }
      }

      @java.lang.Override
      public int getSerializedSize() {
        // For example, an 8-byte address costs 1 + 1 + 8 = 10, key id 0 costs nothing, and
        // sequence number 300 costs 1 + 2 = 3, for 13 bytes in all. A negative key id would cost
        // 6, since uint32 encoding treats it as a five-byte value.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!address_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(1, address_);
        }
        if (keyId_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(2, keyId_);
        }
        if (sequenceNumber_ != 0L) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt64Size(3, sequenceNumber_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * The builder for ProposalKey, using the same copyOnWrite-then-set pattern as
       * Transaction.Builder; setProposalKey(Builder) calls build() on it.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey, Builder> implements
          org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKeyOrBuilder {
        // Construct using org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bytes address = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getAddress() {
          return instance.getAddress();
        }
        /**
         * <code>bytes address = 1;</code>
         */
        public Builder setAddress(com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setAddress(value);
          return this;
        }
        /**
         * <code>bytes address = 1;</code>
         */
        public Builder clearAddress() {
          copyOnWrite();
          instance.clearAddress();
          return this;
        }

        /**
         * <code>uint32 key_id = 2;</code>
         */
        @java.lang.Override
        public int getKeyId() {
          return instance.getKeyId();
        }
        /**
         * <code>uint32 key_id = 2;</code>
         */
        public Builder setKeyId(int value) {
          copyOnWrite();
          instance.setKeyId(value);
          return this;
        }
        /**
         * <code>uint32 key_id = 2;</code>
         */
        public Builder clearKeyId() {
          copyOnWrite();
          instance.clearKeyId();
          return this;
        }

        /**
         * <code>uint64 sequence_number = 3;</code>
         */
        @java.lang.Override
        public long getSequenceNumber() {
          return instance.getSequenceNumber();
        }
        /**
         * <code>uint64 sequence_number = 3;</code>
         */
        public Builder setSequenceNumber(long value) {
          copyOnWrite();
          instance.setSequenceNumber(value);
          return this;
        }
        /**
         * <code>uint64 sequence_number = 3;</code>
         */
        public Builder clearSequenceNumber() {
          copyOnWrite();
          instance.clearSequenceNumber();
          return this;
        }
      }
      /**
       * The single entry point through which the lite library asks this type for its behaviour.
       * The MethodToInvoke value picks the case, and arg0 and arg1 carry case-specific inputs.
       * Values without a case fall to the UnsupportedOperationException at the end.
       */
      @java.lang.Override
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey();
          }
          // Returns the non-null default instance without inspecting any field, so every
          // ProposalKey passes the library's initialization check.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // There is nothing to freeze, because the fields are one ByteString and two primitives.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // One routine serves merging, equality and hashing, depending on the visitor passed in
          // arg0. Each field passes a "has value" flag (non-empty or non-zero) for both sides. The
          // merge visitor keeps this side's value unless the other side's flag is set.
          case VISIT: {
            com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
            ProposalKey other = (ProposalKey) arg1;
            address_ = visitor.visitByteString(
                address_ != com.google.protobuf.ByteString.EMPTY,
                address_, other.address_ != com.google.protobuf.ByteString.EMPTY,
                other.address_);
            keyId_ = visitor.visitInt(
                keyId_ != 0, keyId_,
                other.keyId_ != 0, other.keyId_);
            sequenceNumber_ = visitor.visitLong(
                sequenceNumber_ != 0L, sequenceNumber_,
                other.sequenceNumber_ != 0L, other.sequenceNumber_);
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
            }
            return this;
          }
          // Reads tag after tag until readTag returns 0 at the end of input, overwriting fields as
          // they arrive, so a field that occurs twice keeps its last value. The default label
          // being listed first does not matter, because Java matches switch labels by value, not
          // by position.
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Unknown or mismatched tags are skipped, not stored. For example, tag 18 (field
                  // 2 sent length-delimited) is skipped, since only tag 16 reads the key id.
                  // skipField returns false on an end-group tag, which also ends the loop.
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // 10 = (1 << 3) | 2, which is field 1 with the length-delimited wire type.
                  // readBytes reads the length varint and then that many bytes.
                  case 10: {

                    address_ = input.readBytes();
                    break;
                  }
                  // 16 = (2 << 3) | 0, a varint. readUInt32 keeps the low 32 bits, so large values
                  // arrive as negative ints.
                  case 16: {

                    keyId_ = input.readUInt32();
                    break;
                  }
                  // 24 = (3 << 3) | 0, the varint for field 3, read as the full 64 bits.
                  case 24: {

                    sequenceNumber_ = input.readUInt64();
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse errors travel wrapped in
              // RuntimeException. setUnfinishedMessage attaches this partly filled key for whoever
              // catches it.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Other I/O failures are first turned into InvalidProtocolBufferException with the
              // same message, so callers see one exception type.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
          // The parse case above has no return after its loop, so a finished parse falls into this
          // case and returns the default instance. A case inserted between the two would run
          // instead.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // Lazy creation with a double check. The first read of PARSER skips the lock once a
          // parser exists, and the second read inside the lock keeps two racing threads from each
          // building one. The parser creates new keys from DEFAULT_INSTANCE.
          case GET_PARSER: {
            com.google.protobuf.Parser<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey> parser = PARSER;
            if (parser == null) {
              synchronized (org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        }
        // Reached for any MethodToInvoke value without a case above.
        throw new UnsupportedOperationException();
      }


      /**
       * This frozen shared empty key is returned by getProposalKey when no key is set, and
       * clearAddress reads its empty address.
       */
      private static final org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new ProposalKey();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ProposalKey> PARSER;

      public static com.google.protobuf.Parser<ProposalKey> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * A read-only view over Signature and its Builder, which getPayloadSignaturesOrBuilderList and
     * getEnvelopeSignaturesOrBuilderList expose.
     */
    public  interface SignatureOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>bytes address = 1;</code>
       */
      com.google.protobuf.ByteString getAddress();

      /**
       * <code>uint32 key_id = 2;</code>
       */
      int getKeyId();

      /**
       * <code>bytes signature = 3;</code>
       */
      com.google.protobuf.ByteString getSignature();
    }
    /**
     * A nested message pairing an address and an unsigned 32-bit key id held in an int with
     * signature bytes. Transaction keeps these in two ordered lists, payload and envelope
     * signatures. Like ProposalKey, it holds no lists, so freezing it changes nothing.
     */
    public static final class Signature extends
        com.google.protobuf.GeneratedMessageLite<
            Signature, Signature.Builder> implements
        SignatureOrBuilder {
      private Signature() {
        address_ = com.google.protobuf.ByteString.EMPTY;
        signature_ = com.google.protobuf.ByteString.EMPTY;
      }

      /**
       * <code>bytes address = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getAddress() {
        return address_;
      }
      /**
       * <code>bytes address = 1;</code>
       */
      private void setAddress(com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }

        address_ = value;
      }
      /**
       * <code>bytes address = 1;</code>
       */
      private void clearAddress() {
        
        address_ = getDefaultInstance().getAddress();
      }

      public static final int ADDRESS_FIELD_NUMBER = 1;
      private com.google.protobuf.ByteString address_;
      /**
       * <code>uint32 key_id = 2;</code>
       */
      @java.lang.Override
      public int getKeyId() {
        return keyId_;
      }
      /**
       * <code>uint32 key_id = 2;</code>
       */
      private void setKeyId(int value) {
        
        keyId_ = value;
      }
      /**
       * <code>uint32 key_id = 2;</code>
       */
      private void clearKeyId() {
        
        keyId_ = 0;
      }

      public static final int KEY_ID_FIELD_NUMBER = 2;
      private int keyId_;
      /**
       * <code>bytes signature = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getSignature() {
        return signature_;
      }
      /**
       * <code>bytes signature = 3;</code>
       */
      private void setSignature(com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }

        signature_ = value;
      }
      /**
       * <code>bytes signature = 3;</code>
       */
      private void clearSignature() {
        
        signature_ = getDefaultInstance().getSignature();
      }

      public static final int SIGNATURE_FIELD_NUMBER = 3;
      private com.google.protobuf.ByteString signature_;

      /**
       * Writes address, key id and signature in that order, omitting empty bytes and a zero key
       * id.
       */
      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (!address_.isEmpty()) {
          output.writeBytes(1, address_);
        }
        if (keyId_ != 0) {
          output.writeUInt32(2, keyId_);
        }
        if (!signature_.isEmpty()) {
          output.writeBytes(3, signature_);
        }
      }

      @java.lang.Override
      public int getSerializedSize() {
        // For example, an 8-byte address costs 1+1+8 = 10, key id 1 costs 1+1 = 2, and a 64-byte
        // signature costs 1+1+64 = 66, for 78 in total. Inside a Transaction list, that signature
        // takes 80 bytes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!address_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(1, address_);
        }
        if (keyId_ != 0) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(2, keyId_);
        }
        if (!signature_.isEmpty()) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(3, signature_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature, Builder> implements
          org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.SignatureOrBuilder {
        // Construct using org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bytes address = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getAddress() {
          return instance.getAddress();
        }
        /**
         * <code>bytes address = 1;</code>
         */
        public Builder setAddress(com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setAddress(value);
          return this;
        }
        /**
         * <code>bytes address = 1;</code>
         */
        public Builder clearAddress() {
          copyOnWrite();
          instance.clearAddress();
          return this;
        }

        /**
         * <code>uint32 key_id = 2;</code>
         */
        @java.lang.Override
        public int getKeyId() {
          return instance.getKeyId();
        }
        /**
         * <code>uint32 key_id = 2;</code>
         */
        public Builder setKeyId(int value) {
          copyOnWrite();
          instance.setKeyId(value);
          return this;
        }
        /**
         * <code>uint32 key_id = 2;</code>
         */
        public Builder clearKeyId() {
          copyOnWrite();
          instance.clearKeyId();
          return this;
        }

        /**
         * <code>bytes signature = 3;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getSignature() {
          return instance.getSignature();
        }
        /**
         * <code>bytes signature = 3;</code>
         */
        public Builder setSignature(com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setSignature(value);
          return this;
        }
        /**
         * <code>bytes signature = 3;</code>
         */
        public Builder clearSignature() {
          copyOnWrite();
          instance.clearSignature();
          return this;
        }
      }
      /**
       * Uses the same dispatch as ProposalKey.dynamicMethod. Only the field set differs, with
       * bytes field 3 in place of the uint64 sequence number.
       */
      @java.lang.Override
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
            Signature other = (Signature) arg1;
            // A merge keeps this side's address, key id or signature unless the other side holds a
            // non-empty or non-zero value. The same code serves equality and hashing when other
            // visitors are passed.
            address_ = visitor.visitByteString(
                address_ != com.google.protobuf.ByteString.EMPTY,
                address_, other.address_ != com.google.protobuf.ByteString.EMPTY,
                other.address_);
            keyId_ = visitor.visitInt(
                keyId_ != 0, keyId_,
                other.keyId_ != 0, other.keyId_);
            signature_ = visitor.visitByteString(
                signature_ != com.google.protobuf.ByteString.EMPTY,
                signature_, other.signature_ != com.google.protobuf.ByteString.EMPTY,
                other.signature_);
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // 10 reads the address and 16 the key id, with the same wire types and
                  // truncation as in ProposalKey.
                  case 10: {

                    address_ = input.readBytes();
                    break;
                  }
                  case 16: {

                    keyId_ = input.readUInt32();
                    break;
                  }
                  // 26 = (3 << 3) | 2. Field 3 here is bytes and read length-delimited, unlike
                  // ProposalKey, whose field 3 is a varint with tag 24.
                  case 26: {

                    signature_ = input.readBytes();
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // The same lazy, double-checked parser creation as in ProposalKey, locked on the
          // Signature class.
          case GET_PARSER: {
            com.google.protobuf.Parser<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> parser = PARSER;
            if (parser == null) {
              synchronized (org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
        }
        }
        throw new UnsupportedOperationException();
      }


      private static final org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Signature();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Signature> PARSER;

      public static com.google.protobuf.Parser<Signature> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * The library dispatch for Transaction. Compared with the nested messages, it also freezes its
     * lists, merges lists and a nested message, and parses nested messages with their own parsers.
     */
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Transaction();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the four lists so the default instance or a built Transaction cannot be changed
        // through a getter's list. The proposal key is not touched here. Later Builder writes copy
        // the lists first through the ensure...IsMutable methods.
        case MAKE_IMMUTABLE: {
          arguments_.makeImmutable();
          authorizers_.makeImmutable();
          payloadSignatures_.makeImmutable();
          envelopeSignatures_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Bytes and numeric fields follow the same rule as in the nested messages: the other
        // side's value replaces this one only when it is non-default. Lists and the nested key use
        // their own visitor calls below.
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          Transaction other = (Transaction) arg1;
          script_ = visitor.visitByteString(
              script_ != com.google.protobuf.ByteString.EMPTY,
              script_, other.script_ != com.google.protobuf.ByteString.EMPTY,
              other.script_);
          // With the merge visitor, the other list's elements are appended after this one's, so
          // merging {a} with {b, c} gives {a, b, c}. With the equality visitor, the lists are
          // compared instead.
          arguments_= visitor.visitList(
              arguments_, other.arguments_);
          referenceBlockId_ = visitor.visitByteString(
              referenceBlockId_ != com.google.protobuf.ByteString.EMPTY,
              referenceBlockId_, other.referenceBlockId_ != com.google.protobuf.ByteString.EMPTY,
              other.referenceBlockId_);
          gasLimit_ = visitor.visitLong(
              gasLimit_ != 0L, gasLimit_,
              other.gasLimit_ != 0L, other.gasLimit_);
          // Merging two present keys combines them field by field. If only one side has a key,
          // that one is kept, and the field stays null when both are absent.
          proposalKey_ = visitor.visitMessage(
              proposalKey_, other.proposalKey_);
          payer_ = visitor.visitByteString(
              payer_ != com.google.protobuf.ByteString.EMPTY,
              payer_, other.payer_ != com.google.protobuf.ByteString.EMPTY,
              other.payer_);
          authorizers_= visitor.visitList(
              authorizers_, other.authorizers_);
          payloadSignatures_= visitor.visitList(
              payloadSignatures_, other.payloadSignatures_);
          envelopeSignatures_= visitor.visitList(
              envelopeSignatures_, other.envelopeSignatures_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Parses a Transaction from a stream. Single bytes and numeric fields overwrite, repeated
        // fields append in wire order, and a repeated proposal key merges into the earlier one.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = 
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {

                  script_ = input.readBytes();
                  break;
                }
                // 18 = (2 << 3) | 2. Each occurrence adds one argument. The list is copied first
                // while it is still the shared empty list or frozen, so parsing does not write
                // into the default instance's list.
                case 18: {
                  if (!arguments_.isModifiable()) {
                    arguments_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(arguments_);
                  }
                  arguments_.add(input.readBytes());
                  break;
                }
                case 26: {

                  referenceBlockId_ = input.readBytes();
                  break;
                }
                // 32 = (4 << 3) | 0, the gas limit as a varint. readUInt64 returns all 64 bits, so
                // values of 2^63 and above arrive negative.
                case 32: {

                  gasLimit_ = input.readUInt64();
                  break;
                }
                // 42 = (5 << 3) | 2. When a key was already read, its builder is taken first; the
                // new key is parsed on its own and then merged on top. So two field-5 entries
                // {address A} and {sequenceNumber 7} yield {A, 7} rather than only the second.
                case 42: {
                  org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey.Builder subBuilder = null;
                  if (proposalKey_ != null) {
                    subBuilder = proposalKey_.toBuilder();
                  }
                  proposalKey_ = input.readMessage(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(proposalKey_);
                    proposalKey_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 50: {

                  payer_ = input.readBytes();
                  break;
                }
                case 58: {
                  if (!authorizers_.isModifiable()) {
                    authorizers_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(authorizers_);
                  }
                  authorizers_.add(input.readBytes());
                  break;
                }
                // 66 = (8 << 3) | 2. Each payload signature is parsed by Signature's own parser
                // within its nested length and appended in wire order.
                case 66: {
                  if (!payloadSignatures_.isModifiable()) {
                    payloadSignatures_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(payloadSignatures_);
                  }
                  payloadSignatures_.add(
                      input.readMessage(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.parser(), extensionRegistry));
                  break;
                }
                // 74 = (9 << 3) | 2, the envelope signatures, handled like payload signatures.
                case 74: {
                  if (!envelopeSignatures_.isModifiable()) {
                    envelopeSignatures_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(envelopeSignatures_);
                  }
                  envelopeSignatures_.add(
                      input.readMessage(org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Uses the same unchecked wrapping as the nested messages, with this partly parsed
            // Transaction attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // The parse case above has no return, so a finished parse falls through to here and
        // returns the default instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // A lazy parser, created once under the Transaction class lock and published through the
        // volatile PARSER field.
        case GET_PARSER: {
          com.google.protobuf.Parser<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction> parser = PARSER;
          if (parser == null) {
            synchronized (org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.class) {
              parser = PARSER;
              if (parser == null) {
                parser = 
                    new DefaultInstanceBasedParser<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }

  }

  /**
   * Status values with wire numbers 0 to 5. UNRECOGNIZED is an extra constant that forNumber does
   * not return.
   */
  public enum TransactionStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>PENDING = 1;</code>
     */
    PENDING(1),
    /**
     * <code>FINALIZED = 2;</code>
     */
    FINALIZED(2),
    /**
     * <code>EXECUTED = 3;</code>
     */
    EXECUTED(3),
    /**
     * <code>SEALED = 4;</code>
     */
    SEALED(4),
    /**
     * <code>EXPIRED = 5;</code>
     */
    EXPIRED(5),
    /**
     * Carries -1, outside the wire numbers 0 to 5. forNumber(-1) returns null rather than this
     * constant, while getNumber on it returns -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>PENDING = 1;</code>
     */
    public static final int PENDING_VALUE = 1;
    /**
     * <code>FINALIZED = 2;</code>
     */
    public static final int FINALIZED_VALUE = 2;
    /**
     * <code>EXECUTED = 3;</code>
     */
    public static final int EXECUTED_VALUE = 3;
    /**
     * <code>SEALED = 4;</code>
     */
    public static final int SEALED_VALUE = 4;
    /**
     * <code>EXPIRED = 5;</code>
     */
    public static final int EXPIRED_VALUE = 5;


    @java.lang.Override
    public final int getNumber() {
      // Returns the number given to the constant's constructor, for example 4 for SEALED.
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TransactionStatus valueOf(int value) {
      // An alias of forNumber. Unlike Enum.valueOf(String), it looks up by number and returns null
      // for an unknown one.
      return forNumber(value);
    }

    /**
     * Maps wire numbers to constants. Any number outside 0 to 5, such as 6 or -1, gives null, so
     * callers decoding raw numbers must handle null.
     */
    public static TransactionStatus forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return PENDING;
        case 2: return FINALIZED;
        case 3: return EXECUTED;
        case 4: return SEALED;
        case 5: return EXPIRED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TransactionStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A lookup object handed to the library so it can turn numbers into constants. It defers to
     * forNumber and so also yields null for unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TransactionStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TransactionStatus>() {
            @java.lang.Override
            public TransactionStatus findValueByNumber(int number) {
              return TransactionStatus.forNumber(number);
            }
          };


    private final int value;

    private TransactionStatus(int value) {
      this.value = value;
    }
  }


  /**
   * A read-only view implemented by both Transaction and Transaction.Builder, so code that only
   * reads fields can take either. Lists obtained through a Builder are unmodifiable views; through
   * a Transaction they are the message's own lists.
   */
  public interface TransactionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bytes script = 1;</code>
     */
    com.google.protobuf.ByteString getScript();

    /**
     * <code>repeated bytes arguments = 2;</code>
     */
    java.util.List<com.google.protobuf.ByteString> getArgumentsList();
    /**
     * <code>repeated bytes arguments = 2;</code>
     */
    int getArgumentsCount();
    /**
     * <code>repeated bytes arguments = 2;</code>
     */
    com.google.protobuf.ByteString getArguments(int index);

    /**
     * <code>bytes reference_block_id = 3;</code>
     */
    com.google.protobuf.ByteString getReferenceBlockId();

    /**
     * <code>uint64 gas_limit = 4;</code>
     */
    long getGasLimit();

    /**
     * hasProposalKey distinguishes an absent key from one whose fields are all default.
     * getProposalKey alone cannot, because it returns the default instance when the key is absent.
     */
    boolean hasProposalKey();
    org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.ProposalKey getProposalKey();

    /**
     * <code>bytes payer = 6;</code>
     */
    com.google.protobuf.ByteString getPayer();

    /**
     * <code>repeated bytes authorizers = 7;</code>
     */
    java.util.List<com.google.protobuf.ByteString> getAuthorizersList();
    /**
     * <code>repeated bytes authorizers = 7;</code>
     */
    int getAuthorizersCount();
    /**
     * <code>repeated bytes authorizers = 7;</code>
     */
    com.google.protobuf.ByteString getAuthorizers(int index);

    java.util.List<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> 
        getPayloadSignaturesList();
    org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature getPayloadSignatures(int index);
    int getPayloadSignaturesCount();

    java.util.List<org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature> 
        getEnvelopeSignaturesList();
    org.zenberix.protobuf.legacy.entities.TransactionOuterClass.Transaction.Signature getEnvelopeSignatures(int index);
    int getEnvelopeSignaturesCount();
  }
}
