package org.zenberix.protobuf.legacy.entities;

public final class AccountOuterClass {
  /**
   * Holder for the message classes only; it is never instantiated.
   */
  private AccountOuterClass() {}
  /**
   * No extensions are declared for these messages, so there is nothing to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * <pre>
   **
   * An account object describes the state of an account on the network,
   * including its public keys, balance, and code.
   *
   * </pre>
   *
   * Protobuf type {@code entities.Account}
   */
  public  static final class Account extends
      com.google.protobuf.GeneratedMessageLite<
          Account, Account.Builder> implements
      AccountOrBuilder {
    /**
     * Bytes fields start as the shared EMPTY instance and keys as the shared empty list. The merge
     * code compares against EMPTY by reference and the key methods copy the shared list before
     * writing.
     */
    private Account() {
      address_ = com.google.protobuf.ByteString.EMPTY;
      code_ = com.google.protobuf.ByteString.EMPTY;
      keys_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * Field numbers are part of the wire format: they must match the tags in the parse switch and
     * in writeTo, and changing one breaks reading data written earlier.
     */
    public static final int ADDRESS_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString address_;
    /**
     * <pre>
     * address of the account
     * </pre>
     *
     * <code>bytes address = 1;</code>
     * @return The address.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getAddress() {
      return address_;
    }
    /**
     * <pre>
     * address of the account
     * </pre>
     *
     * <code>bytes address = 1;</code>
     * @param value The address to set.
     */
    private void setAddress(com.google.protobuf.ByteString value) {
      // Null is rejected; to reset the field, use clearAddress or pass an empty ByteString, and
      // both leave it out of the serialized output.
      if (value == null) {
        throw new NullPointerException();
      }
      
      address_ = value;
    }
    /**
     * <pre>
     * address of the account
     * </pre>
     *
     * <code>bytes address = 1;</code>
     */
    private void clearAddress() {
      
      // Resets to the default instance's value, which the constructor sets to ByteString.EMPTY.
      address_ = getDefaultInstance().getAddress();
    }

    public static final int BALANCE_FIELD_NUMBER = 2;
    /**
     * The uint64 is held in a signed long, so balances at or above 2^63 read back as negative
     * numbers. Use Long.toUnsignedString or unsigned comparison when showing or comparing them.
     */
    private long balance_;
    /**
     * <pre>
     * balance of the account
     * </pre>
     *
     * <code>uint64 balance = 2;</code>
     * @return The balance.
     */
    @java.lang.Override
    public long getBalance() {
      return balance_;
    }
    /**
     * <pre>
     * balance of the account
     * </pre>
     *
     * <code>uint64 balance = 2;</code>
     * @param value The balance to set.
     */
    private void setBalance(long value) {
      
      balance_ = value;
    }
    /**
     * <pre>
     * balance of the account
     * </pre>
     *
     * <code>uint64 balance = 2;</code>
     */
    private void clearBalance() {
      
      balance_ = 0L;
    }

    public static final int CODE_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString code_;
    /**
     * <pre>
     * code for this account&#47;contract
     * </pre>
     *
     * <code>bytes code = 3;</code>
     * @return The code.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getCode() {
      return code_;
    }
    /**
     * <pre>
     * code for this account&#47;contract
     * </pre>
     *
     * <code>bytes code = 3;</code>
     * @param value The code to set.
     */
    private void setCode(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      code_ = value;
    }
    /**
     * <pre>
     * code for this account&#47;contract
     * </pre>
     *
     * <code>bytes code = 3;</code>
     */
    private void clearCode() {
      
      code_ = getDefaultInstance().getCode();
    }

    public static final int KEYS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<AccountKey> keys_;
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    @java.lang.Override
    public java.util.List<AccountKey> getKeysList() {
      // Returns the stored list itself, not a copy. On a built message it has been frozen by
      // MAKE_IMMUTABLE.
      return keys_;
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    public java.util.List<? extends AccountKeyOrBuilder> 
        getKeysOrBuilderList() {
      return keys_;
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    @java.lang.Override
    public int getKeysCount() {
      return keys_.size();
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    @java.lang.Override
    public AccountKey getKeys(int index) {
      // An index outside 0 to getKeysCount() - 1 throws IndexOutOfBoundsException.
      return keys_.get(index);
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    public AccountKeyOrBuilder getKeysOrBuilder(
        int index) {
      return keys_.get(index);
    }
    /**
     * A list that is not modifiable may be the shared empty list or the frozen list of a built
     * message. It is replaced by a private copy before any change, so no other holder of the old
     * list sees the change.
     */
    private void ensureKeysIsMutable() {
      com.google.protobuf.Internal.ProtobufList<AccountKey> tmp = keys_;
      if (!tmp.isModifiable()) {
        keys_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    private void setKeys(
        int index, AccountKey value) {
      // Null elements are rejected before the list is copied, so a failed call leaves the list
      // untouched.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureKeysIsMutable();
      keys_.set(index, value);
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    private void setKeys(
        int index, AccountKey.Builder builderForValue) {
      ensureKeysIsMutable();
      // There is no null check on the builder here; a null builder fails with NullPointerException
      // at build(), after the list has already been made mutable.
      keys_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    private void addKeys(AccountKey value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureKeysIsMutable();
      keys_.add(value);
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    private void addKeys(
        int index, AccountKey value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureKeysIsMutable();
      keys_.add(index, value);
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    private void addKeys(
        AccountKey.Builder builderForValue) {
      ensureKeysIsMutable();
      keys_.add(builderForValue.build());
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    private void addKeys(
        int index, AccountKey.Builder builderForValue) {
      ensureKeysIsMutable();
      keys_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    private void addAllKeys(
        Iterable<? extends AccountKey> values) {
      ensureKeysIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, keys_);
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    private void clearKeys() {
      // The list is swapped for the empty list rather than cleared in place, so a list still held
      // by a built message keeps its elements.
      keys_ = emptyProtobufList();
    }
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    private void removeKeys(int index) {
      ensureKeysIsMutable();
      keys_.remove(index);
    }

    // Fields holding their default value are not written.
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // Because zero and empty values are omitted, a field set to 0 or to empty bytes cannot be
      // told apart from an unset field after a round trip. The write order follows ascending field
      // number.
      if (!address_.isEmpty()) {
        output.writeBytes(1, address_);
      }
      if (balance_ != 0L) {
        output.writeUInt64(2, balance_);
      }
      if (!code_.isEmpty()) {
        output.writeBytes(3, code_);
      }
      // Every key is written, even one whose fields are all default, so the list length and order
      // survive a round trip.
      for (int i = 0; i < keys_.size(); i++) {
        output.writeMessage(4, keys_.get(i));
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached number stays right only because
      // the fields stop changing once the message is built: the setters are private and reached
      // only through the Builder, which copies the instance before writing.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!address_.isEmpty()) {
        // Example: an 8-byte address costs 1 tag byte, 1 length byte and 8 data bytes, 10 in all.
        // An empty address adds nothing, matching writeTo.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, address_);
      }
      if (balance_ != 0L) {
        // A balance of 300 costs 1 tag byte plus a 2-byte varint, so 3. A balance of 0 is not
        // counted, just as writeTo omits it.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, balance_);
      }
      if (!code_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, code_);
      }
      for (int i = 0; i < keys_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, keys_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parseFrom variants start from the default instance and throw
     * InvalidProtocolBufferException for malformed input. Fields missing from the input keep their
     * zero or empty defaults.
     */
    public static Account parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Account parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Account parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Account parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Account parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Account parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Account parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first and then exactly that many bytes, so several messages
      // can be read one after another from one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Account parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Account parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Account parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Account prototype) {
      // Starting from the default instance and merging prototype into it gives a builder holding
      // prototype's values. Only non-default scalars carry over, which is everything that would be
      // serialized anyway.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     **
     * An account object describes the state of an account on the network,
     * including its public keys, balance, and code.
     *
     * </pre>
     *
     * Protobuf type {@code entities.Account}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Account, Builder> implements
        AccountOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.entities.AccountOuterClass.Account.newBuilder()
      private Builder() {
        // The builder starts with the default instance; copyOnWrite replaces it with a mutable
        // copy before the first change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * address of the account
       * </pre>
       *
       * <code>bytes address = 1;</code>
       * @return The address.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getAddress() {
        return instance.getAddress();
      }
      /**
       * <pre>
       * address of the account
       * </pre>
       *
       * <code>bytes address = 1;</code>
       * @param value The address to set.
       * @return This builder for chaining.
       */
      public Builder setAddress(com.google.protobuf.ByteString value) {
        // copyOnWrite runs before every change so that a message already returned by build() is
        // never modified by later builder calls. Every mutating builder method follows this same
        // pattern.
        copyOnWrite();
        instance.setAddress(value);
        return this;
      }
      /**
       * <pre>
       * address of the account
       * </pre>
       *
       * <code>bytes address = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAddress() {
        copyOnWrite();
        instance.clearAddress();
        return this;
      }

      /**
       * <pre>
       * balance of the account
       * </pre>
       *
       * <code>uint64 balance = 2;</code>
       * @return The balance.
       */
      @java.lang.Override
      public long getBalance() {
        return instance.getBalance();
      }
      /**
       * <pre>
       * balance of the account
       * </pre>
       *
       * <code>uint64 balance = 2;</code>
       * @param value The balance to set.
       * @return This builder for chaining.
       */
      public Builder setBalance(long value) {
        copyOnWrite();
        instance.setBalance(value);
        return this;
      }
      /**
       * <pre>
       * balance of the account
       * </pre>
       *
       * <code>uint64 balance = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearBalance() {
        copyOnWrite();
        instance.clearBalance();
        return this;
      }

      /**
       * <pre>
       * code for this account&#47;contract
       * </pre>
       *
       * <code>bytes code = 3;</code>
       * @return The code.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getCode() {
        return instance.getCode();
      }
      /**
       * <pre>
       * code for this account&#47;contract
       * </pre>
       *
       * <code>bytes code = 3;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <pre>
       * code for this account&#47;contract
       * </pre>
       *
       * <code>bytes code = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      @java.lang.Override
      public java.util.List<AccountKey> getKeysList() {
        // The instance's list can be mutable while building. Wrapping it keeps callers from
        // changing it directly, bypassing copyOnWrite and affecting messages already built from
        // this builder.
        return java.util.Collections.unmodifiableList(
            instance.getKeysList());
      }
      /**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      @java.lang.Override
      public int getKeysCount() {
        return instance.getKeysCount();
      }/**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      @java.lang.Override
      public AccountKey getKeys(int index) {
        return instance.getKeys(index);
      }
      /**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      public Builder setKeys(
          int index, AccountKey value) {
        copyOnWrite();
        instance.setKeys(index, value);
        return this;
      }
      /**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      public Builder setKeys(
          int index, AccountKey.Builder builderForValue) {
        copyOnWrite();
        instance.setKeys(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      public Builder addKeys(AccountKey value) {
        copyOnWrite();
        instance.addKeys(value);
        return this;
      }
      /**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      public Builder addKeys(
          int index, AccountKey value) {
        copyOnWrite();
        instance.addKeys(index, value);
        return this;
      }
      /**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      public Builder addKeys(
          AccountKey.Builder builderForValue) {
        copyOnWrite();
        instance.addKeys(builderForValue);
        return this;
      }
      /**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      public Builder addKeys(
          int index, AccountKey.Builder builderForValue) {
        copyOnWrite();
        instance.addKeys(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      public Builder addAllKeys(
          Iterable<? extends AccountKey> values) {
        copyOnWrite();
        instance.addAllKeys(values);
        return this;
      }
      /**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      public Builder clearKeys() {
        copyOnWrite();
        instance.clearKeys();
        return this;
      }
      /**
       * <pre>
       * list of keys
       * </pre>
       *
       * <code>repeated .entities.AccountKey keys = 4;</code>
       */
      public Builder removeKeys(int index) {
        copyOnWrite();
        instance.removeKeys(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Account();
        }
        case IS_INITIALIZED: {
          // A non-null answer reports the message as initialized. None of these fields is marked
          // required, so every instance qualifies.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezing the key list is the only step needed to make an Account immutable; the other
          // fields are immutable values already.
          keys_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          Account other = (Account) arg1;
          // A field counts as present when it is non-zero, or for bytes when it is not the shared
          // EMPTY instance (a reference comparison). When merging, a present value in other
          // replaces the one here. A zero or empty field in other therefore never clears a value
          // that is already set.
          address_ = visitor.visitByteString(address_ != com.google.protobuf.ByteString.EMPTY, address_,
              other.address_ != com.google.protobuf.ByteString.EMPTY, other.address_);
          balance_ = visitor.visitLong(balance_ != 0L, balance_,
              other.balance_ != 0L, other.balance_);
          code_ = visitor.visitByteString(code_ != com.google.protobuf.ByteString.EMPTY, code_,
              other.code_ != com.google.protobuf.ByteString.EMPTY, other.code_);
          // The visitor combines the two key lists; when merging, other's keys are added after the
          // existing ones instead of replacing them.
          keys_ = visitor.visitList(keys_, other.keys_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // The loop reads one tag per pass until tag 0 (end of input) or an end-group tag sets
          // done.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              // Each case value is a wire tag: field number shifted left by three, OR the wire
              // type. For example, 10 = 1<<3|2 is address as length-delimited bytes, 16 = 2<<3|0
              // is balance as a varint, 26 = 3<<3|2 is code and 34 = 4<<3|2 is one key message.
              // Tag 0 means the input is exhausted. If a field number or type changes, these
              // values must change with it, or that field will be skipped as unknown.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  // A scalar field that appears more than once in the input keeps only the last
                  // value read. Only keys accumulate.
                  address_ = input.readBytes();
                  break;
                }
                case 16: {
                  balance_ = input.readUInt64();
                  break;
                }
                case 26: {
                  code_ = input.readBytes();
                  break;
                }
                case 34: {
                  // The list may be the shared empty list or one frozen by MAKE_IMMUTABLE, so it
                  // is copied before the first append. Each occurrence of tag 34 adds one key, so
                  // repeated key entries in the input accumulate in arrival order instead of
                  // replacing each other.
                  if (!keys_.isModifiable()) {
                    keys_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(keys_);
                  }
                  keys_.add(
                      input.readMessage(AccountKey.parser(), extensionRegistry));
                  break;
                }
                // Unknown tags are skipped and not kept, so fields this class does not know about
                // are lost on re-serialization. skipField returns false on an end-group tag, which
                // ends the loop the same way tag 0 does.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse failures leave this method as a RuntimeException that wraps an
              // InvalidProtocolBufferException. The exception carries this partly filled message,
              // so fields read before the bad tag remain visible on it.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Plain I/O errors are turned into InvalidProtocolBufferException, so callers of the
              // parse methods deal with one exception type.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: PARSER is volatile, and it is read again inside the lock
          // so that two threads racing here end up sharing one parser.
          com.google.protobuf.Parser<Account> parser = PARSER;
          if (parser == null) {
            synchronized (Account.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Account>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      // Any other requested operation is not supported by this message type.
      default: {
        throw new UnsupportedOperationException();
      }
      }
      // Reached only after a stream merge; the parsed fields are in this instance, not in the
      // returned object.
      return DEFAULT_INSTANCE;
    }


    private static final Account DEFAULT_INSTANCE;
    static {
      // The default instance is created and frozen once at class load; parse methods, newBuilder
      // and clear* all rely on it as their starting point and must never see it changed.
      DEFAULT_INSTANCE = new Account();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Account getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Account> PARSER;

    public static com.google.protobuf.Parser<Account> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by Account and its Builder, so code that only reads can accept either
   * one.
   */
  public interface AccountOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * address of the account
     * </pre>
     *
     * <code>bytes address = 1;</code>
     * @return The address.
     */
    com.google.protobuf.ByteString getAddress();

    /**
     * <pre>
     * balance of the account
     * </pre>
     *
     * <code>uint64 balance = 2;</code>
     * @return The balance.
     */
    long getBalance();

    /**
     * <pre>
     * code for this account&#47;contract
     * </pre>
     *
     * <code>bytes code = 3;</code>
     * @return The code.
     */
    com.google.protobuf.ByteString getCode();

    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    java.util.List<AccountKey> 
        getKeysList();
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    AccountKey getKeys(int index);
    /**
     * <pre>
     * list of keys
     * </pre>
     *
     * <code>repeated .entities.AccountKey keys = 4;</code>
     */
    int getKeysCount();
  }
  /**
   * <pre>
   **
   * An account key object describes one of the keys associated with an
   * account, including its encoded public key and current weight.
   *
   * </pre>
   *
   * Protobuf type {@code entities.AccountKey}
   */
  public  static final class AccountKey extends
      com.google.protobuf.GeneratedMessageLite<
          AccountKey, AccountKey.Builder> implements
      AccountKeyOrBuilder {
    /**
     * publicKey_ starts as the shared EMPTY instance, which the merge code tests by reference; the
     * int fields start at 0.
     */
    private AccountKey() {
      publicKey_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int INDEX_FIELD_NUMBER = 1;
    /**
     * All uint32 fields in this class use a signed int. Values at or above 2^31 appear negative in
     * Java, and Integer.toUnsignedLong recovers the real value.
     */
    private int index_;
    /**
     * <pre>
     * index of this key in the account
     * </pre>
     *
     * <code>uint32 index = 1;</code>
     * @return The index.
     */
    @java.lang.Override
    public int getIndex() {
      return index_;
    }
    /**
     * <pre>
     * index of this key in the account
     * </pre>
     *
     * <code>uint32 index = 1;</code>
     * @param value The index to set.
     */
    private void setIndex(int value) {
      
      index_ = value;
    }
    /**
     * <pre>
     * index of this key in the account
     * </pre>
     *
     * <code>uint32 index = 1;</code>
     */
    private void clearIndex() {
      
      index_ = 0;
    }

    public static final int PUBLIC_KEY_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString publicKey_;
    /**
     * <pre>
     * full public key
     * </pre>
     *
     * <code>bytes public_key = 2;</code>
     * @return The publicKey.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getPublicKey() {
      return publicKey_;
    }
    /**
     * <pre>
     * full public key
     * </pre>
     *
     * <code>bytes public_key = 2;</code>
     * @param value The publicKey to set.
     */
    private void setPublicKey(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      publicKey_ = value;
    }
    /**
     * <pre>
     * full public key
     * </pre>
     *
     * <code>bytes public_key = 2;</code>
     */
    private void clearPublicKey() {
      
      // Resets to the default instance's value, ByteString.EMPTY, so the field is omitted from
      // output again.
      publicKey_ = getDefaultInstance().getPublicKey();
    }

    public static final int SIGN_ALGO_FIELD_NUMBER = 3;
    private int signAlgo_;
    /**
     * <pre>
     * signing algorithm
     * </pre>
     *
     * <code>uint32 sign_algo = 3;</code>
     * @return The signAlgo.
     */
    @java.lang.Override
    public int getSignAlgo() {
      return signAlgo_;
    }
    /**
     * <pre>
     * signing algorithm
     * </pre>
     *
     * <code>uint32 sign_algo = 3;</code>
     * @param value The signAlgo to set.
     */
    private void setSignAlgo(int value) {
      
      signAlgo_ = value;
    }
    /**
     * <pre>
     * signing algorithm
     * </pre>
     *
     * <code>uint32 sign_algo = 3;</code>
     */
    private void clearSignAlgo() {
      
      signAlgo_ = 0;
    }

    public static final int HASH_ALGO_FIELD_NUMBER = 4;
    private int hashAlgo_;
    /**
     * <pre>
     * hashing algorithm
     * </pre>
     *
     * <code>uint32 hash_algo = 4;</code>
     * @return The hashAlgo.
     */
    @java.lang.Override
    public int getHashAlgo() {
      return hashAlgo_;
    }
    /**
     * <pre>
     * hashing algorithm
     * </pre>
     *
     * <code>uint32 hash_algo = 4;</code>
     * @param value The hashAlgo to set.
     */
    private void setHashAlgo(int value) {
      
      hashAlgo_ = value;
    }
    /**
     * <pre>
     * hashing algorithm
     * </pre>
     *
     * <code>uint32 hash_algo = 4;</code>
     */
    private void clearHashAlgo() {
      
      hashAlgo_ = 0;
    }

    public static final int WEIGHT_FIELD_NUMBER = 5;
    private int weight_;
    /**
     * <pre>
     * key weight
     * </pre>
     *
     * <code>uint32 weight = 5;</code>
     * @return The weight.
     */
    @java.lang.Override
    public int getWeight() {
      return weight_;
    }
    /**
     * <pre>
     * key weight
     * </pre>
     *
     * <code>uint32 weight = 5;</code>
     * @param value The weight to set.
     */
    private void setWeight(int value) {
      
      weight_ = value;
    }
    /**
     * <pre>
     * key weight
     * </pre>
     *
     * <code>uint32 weight = 5;</code>
     */
    private void clearWeight() {
      
      weight_ = 0;
    }

    public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 6;
    private int sequenceNumber_;
    /**
     * <pre>
     * account sequence number
     * </pre>
     *
     * <code>uint32 sequence_number = 6;</code>
     * @return The sequenceNumber.
     */
    @java.lang.Override
    public int getSequenceNumber() {
      return sequenceNumber_;
    }
    /**
     * <pre>
     * account sequence number
     * </pre>
     *
     * <code>uint32 sequence_number = 6;</code>
     * @param value The sequenceNumber to set.
     */
    private void setSequenceNumber(int value) {
      
      sequenceNumber_ = value;
    }
    /**
     * <pre>
     * account sequence number
     * </pre>
     *
     * <code>uint32 sequence_number = 6;</code>
     */
    private void clearSequenceNumber() {
      
      sequenceNumber_ = 0;
    }

    // Fields holding their default value are not written.
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // Default-valued fields are skipped; the conditions here must match getSerializedSize field
      // for field, or the cached size will disagree with the bytes written.
      if (index_ != 0) {
        output.writeUInt32(1, index_);
      }
      if (!publicKey_.isEmpty()) {
        output.writeBytes(2, publicKey_);
      }
      if (signAlgo_ != 0) {
        output.writeUInt32(3, signAlgo_);
      }
      if (hashAlgo_ != 0) {
        output.writeUInt32(4, hashAlgo_);
      }
      if (weight_ != 0) {
        output.writeUInt32(5, weight_);
      }
      if (sequenceNumber_ != 0) {
        output.writeUInt32(6, sequenceNumber_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (index_ != 0) {
        // An index of 5 costs 1 tag byte plus 1 varint byte, so 2. A negative int, meaning a
        // uint32 of 2^31 or more, takes 5 varint bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, index_);
      }
      if (!publicKey_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, publicKey_);
      }
      if (signAlgo_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, signAlgo_);
      }
      if (hashAlgo_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, hashAlgo_);
      }
      if (weight_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, weight_);
      }
      if (sequenceNumber_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, sequenceNumber_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static AccountKey parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AccountKey parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AccountKey parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AccountKey parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AccountKey parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AccountKey parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AccountKey parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AccountKey parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AccountKey parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AccountKey parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AccountKey prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     **
     * An account key object describes one of the keys associated with an
     * account, including its encoded public key and current weight.
     *
     * </pre>
     *
     * Protobuf type {@code entities.AccountKey}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AccountKey, Builder> implements
        AccountKeyOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.entities.AccountOuterClass.AccountKey.newBuilder()
      private Builder() {
        // Starts with the frozen default instance; the first setter call makes a private copy
        // through copyOnWrite.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * index of this key in the account
       * </pre>
       *
       * <code>uint32 index = 1;</code>
       * @return The index.
       */
      @java.lang.Override
      public int getIndex() {
        return instance.getIndex();
      }
      /**
       * <pre>
       * index of this key in the account
       * </pre>
       *
       * <code>uint32 index = 1;</code>
       * @param value The index to set.
       * @return This builder for chaining.
       */
      public Builder setIndex(int value) {
        copyOnWrite();
        instance.setIndex(value);
        return this;
      }
      /**
       * <pre>
       * index of this key in the account
       * </pre>
       *
       * <code>uint32 index = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearIndex() {
        copyOnWrite();
        instance.clearIndex();
        return this;
      }

      /**
       * <pre>
       * full public key
       * </pre>
       *
       * <code>bytes public_key = 2;</code>
       * @return The publicKey.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getPublicKey() {
        return instance.getPublicKey();
      }
      /**
       * <pre>
       * full public key
       * </pre>
       *
       * <code>bytes public_key = 2;</code>
       * @param value The publicKey to set.
       * @return This builder for chaining.
       */
      public Builder setPublicKey(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPublicKey(value);
        return this;
      }
      /**
       * <pre>
       * full public key
       * </pre>
       *
       * <code>bytes public_key = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearPublicKey() {
        copyOnWrite();
        instance.clearPublicKey();
        return this;
      }

      /**
       * <pre>
       * signing algorithm
       * </pre>
       *
       * <code>uint32 sign_algo = 3;</code>
       * @return The signAlgo.
       */
      @java.lang.Override
      public int getSignAlgo() {
        return instance.getSignAlgo();
      }
      /**
       * <pre>
       * signing algorithm
       * </pre>
       *
       * <code>uint32 sign_algo = 3;</code>
       * @param value The signAlgo to set.
       * @return This builder for chaining.
       */
      public Builder setSignAlgo(int value) {
        copyOnWrite();
        instance.setSignAlgo(value);
        return this;
      }
      /**
       * <pre>
       * signing algorithm
       * </pre>
       *
       * <code>uint32 sign_algo = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSignAlgo() {
        copyOnWrite();
        instance.clearSignAlgo();
        return this;
      }

      /**
       * <pre>
       * hashing algorithm
       * </pre>
       *
       * <code>uint32 hash_algo = 4;</code>
       * @return The hashAlgo.
       */
      @java.lang.Override
      public int getHashAlgo() {
        return instance.getHashAlgo();
      }
      /**
       * <pre>
       * hashing algorithm
       * </pre>
       *
       * <code>uint32 hash_algo = 4;</code>
       * @param value The hashAlgo to set.
       * @return This builder for chaining.
       */
      public Builder setHashAlgo(int value) {
        copyOnWrite();
        instance.setHashAlgo(value);
        return this;
      }
      /**
       * <pre>
       * hashing algorithm
       * </pre>
       *
       * <code>uint32 hash_algo = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearHashAlgo() {
        copyOnWrite();
        instance.clearHashAlgo();
        return this;
      }

      /**
       * <pre>
       * key weight
       * </pre>
       *
       * <code>uint32 weight = 5;</code>
       * @return The weight.
       */
      @java.lang.Override
      public int getWeight() {
        return instance.getWeight();
      }
      /**
       * <pre>
       * key weight
       * </pre>
       *
       * <code>uint32 weight = 5;</code>
       * @param value The weight to set.
       * @return This builder for chaining.
       */
      public Builder setWeight(int value) {
        copyOnWrite();
        instance.setWeight(value);
        return this;
      }
      /**
       * <pre>
       * key weight
       * </pre>
       *
       * <code>uint32 weight = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeight() {
        copyOnWrite();
        instance.clearWeight();
        return this;
      }

      /**
       * <pre>
       * account sequence number
       * </pre>
       *
       * <code>uint32 sequence_number = 6;</code>
       * @return The sequenceNumber.
       */
      @java.lang.Override
      public int getSequenceNumber() {
        return instance.getSequenceNumber();
      }
      /**
       * <pre>
       * account sequence number
       * </pre>
       *
       * <code>uint32 sequence_number = 6;</code>
       * @param value The sequenceNumber to set.
       * @return This builder for chaining.
       */
      public Builder setSequenceNumber(int value) {
        copyOnWrite();
        instance.setSequenceNumber(value);
        return this;
      }
      /**
       * <pre>
       * account sequence number
       * </pre>
       *
       * <code>uint32 sequence_number = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSequenceNumber() {
        copyOnWrite();
        instance.clearSequenceNumber();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AccountKey();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There is nothing to freeze: every field is a primitive or an immutable ByteString.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          AccountKey other = (AccountKey) arg1;
          // Merge rule for every field: a non-zero value in other overwrites this one, and a zero
          // in other leaves this one unchanged.
          index_ = visitor.visitInt(index_ != 0, index_,
              other.index_ != 0, other.index_);
          publicKey_ = visitor.visitByteString(publicKey_ != com.google.protobuf.ByteString.EMPTY, publicKey_,
              other.publicKey_ != com.google.protobuf.ByteString.EMPTY, other.publicKey_);
          signAlgo_ = visitor.visitInt(signAlgo_ != 0, signAlgo_,
              other.signAlgo_ != 0, other.signAlgo_);
          hashAlgo_ = visitor.visitInt(hashAlgo_ != 0, hashAlgo_,
              other.hashAlgo_ != 0, other.hashAlgo_);
          weight_ = visitor.visitInt(weight_ != 0, weight_,
              other.weight_ != 0, other.weight_);
          sequenceNumber_ = visitor.visitInt(sequenceNumber_ != 0, sequenceNumber_,
              other.sequenceNumber_ != 0, other.sequenceNumber_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              // Tag values are field number << 3 | wire type. All six fields here are varints
              // (type 0) except public_key (type 2), so the tags are 8, 18 = 2<<3|2, 24, 32, 40
              // and 48. They must stay in step with the *_FIELD_NUMBER constants and with writeTo.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  index_ = input.readUInt32();
                  break;
                }
                case 18: {
                  publicKey_ = input.readBytes();
                  break;
                }
                case 24: {
                  signAlgo_ = input.readUInt32();
                  break;
                }
                case 32: {
                  hashAlgo_ = input.readUInt32();
                  break;
                }
                case 40: {
                  weight_ = input.readUInt32();
                  break;
                }
                case 48: {
                  sequenceNumber_ = input.readUInt32();
                  break;
                }
                // Unknown tags are skipped and dropped; a false return from skipField (end-group
                // tag) ends parsing just like tag 0.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AccountKey> parser = PARSER;
          if (parser == null) {
            synchronized (AccountKey.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AccountKey>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }
      }
      return DEFAULT_INSTANCE;
    }


    private static final AccountKey DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AccountKey();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AccountKey getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AccountKey> PARSER;

    public static com.google.protobuf.Parser<AccountKey> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by AccountKey and its Builder. The uint32 getters return signed ints.
   */
  public interface AccountKeyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * index of this key in the account
     * </pre>
     *
     * <code>uint32 index = 1;</code>
     * @return The index.
     */
    int getIndex();

    /**
     * <pre>
     * full public key
     * </pre>
     *
     * <code>bytes public_key = 2;</code>
     * @return The publicKey.
     */
    com.google.protobuf.ByteString getPublicKey();

    /**
     * <pre>
     * signing algorithm
     * </pre>
     *
     * <code>uint32 sign_algo = 3;</code>
     * @return The signAlgo.
     */
    int getSignAlgo();

    /**
     * <pre>
     * hashing algorithm
     * </pre>
     *
     * <code>uint32 hash_algo = 4;</code>
     * @return The hashAlgo.
     */
    int getHashAlgo();

    /**
     * <pre>
     * key weight
     * </pre>
     *
     * <code>uint32 weight = 5;</code>
     * @return The weight.
     */
    int getWeight();

    /**
     * <pre>
     * account sequence number
     * </pre>
     *
     * <code>uint32 sequence_number = 6;</code>
     * @return The sequenceNumber.
     */
    int getSequenceNumber();
  }
}
