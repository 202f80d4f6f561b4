/*
 * Defines two protobuf message classes for a liquidity genesis snapshot. PoolRecord groups one
 * pool value, its metadata value and its batch value with three repeated lists of message states.
 * GenesisState pairs a Params value with a repeated list of PoolRecord. Data enters through a
 * Builder (setters, merges, nested field builders) or through a parsing constructor that reads
 * tagged fields from a CodedInputStream, and leaves through writeTo and getSerializedSize. Both
 * messages read static descriptor and field-accessor tables that the outer static initializer
 * builds from a serialized file descriptor and the descriptors of PoolProto and GoGoProtos.
 * Builders keep each repeated list copy-on-write, tracked by one bit per list.
 */
package app.liquidity;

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the two message types, their read interfaces and the shared descriptor state.
 * Everything it exposes is static, and its static initializer must finish before any message can
 * report its descriptor or use reflective access.
 */
public final class GenesisProto {

  /**
   * The private constructor keeps the holder from being instantiated, because every member is
   * static.
   */
  private GenesisProto() {}

  /**
   * Adds nothing to the registry, because no extensions are declared in this holder. Callers can
   * still pass any registry without special-casing this file.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the ExtensionRegistryLite overload. Without it, this call would resolve to
    // this same method and recurse until the stack overflows.
    registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Read-only accessor contract shared by PoolRecord and PoolRecord.Builder, so code can read
   * either a finished record or one under construction through the same methods. In both
   * implementations the singular getters return a default instance when the field is unset, so
   * only the has methods tell an absent field from an empty one. The list getters never return
   * null.
   */
  public interface PoolRecordOrBuilder extends
      // @@protoc_insertion_point(interface_extends:pelveza.liquidity.v1beta1.PoolRecord)
      MessageOrBuilder {

    /**
     * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
     */
    boolean hasPool();
    /**
     * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
     */
    PoolProto.Pool getPool();
    /**
     * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
     */
    PoolProto.PoolOrBuilder getPoolOrBuilder();

    /**
     * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
     */
    boolean hasPoolMetadata();
    /**
     * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
     */
    PoolProto.Pool2 getPoolMetadata();
    /**
     * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
     */
    PoolProto.ReserveListOrBuilder getPoolMetadataOrBuilder();

    /**
     * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
     */
    boolean hasPoolBatch();
    /**
     * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
     */
    PoolProto.PoolIndex getPoolBatch();
    /**
     * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
     */
    PoolProto.PoolIndexOrBuilder getPoolBatchOrBuilder();

    /**
     * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
     */
    List<PoolProto.MsgState> 
        getDepositMsgStatesList();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
     */
    PoolProto.MsgState getDepositMsgStates(int index);
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
     */
    int getDepositMsgStatesCount();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
     */
    List<? extends PoolProto.DepositMsgStateOrBuilder> 
        getDepositMsgStatesOrBuilderList();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
     */
    PoolProto.DepositMsgStateOrBuilder getDepositMsgStatesOrBuilder(
        int index);

    /**
     * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
     */
    List<PoolProto.Batch> 
        getWithdrawMsgStatesList();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
     */
    PoolProto.Batch getWithdrawMsgStates(int index);
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
     */
    int getWithdrawMsgStatesCount();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
     */
    List<? extends PoolProto.BatchOrBuilder> 
        getWithdrawMsgStatesOrBuilderList();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
     */
    PoolProto.BatchOrBuilder getWithdrawMsgStatesOrBuilder(
        int index);

    /**
     * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
     */
    List<PoolProto.Params2> 
        getSwapMsgStatesList();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
     */
    PoolProto.Params2 getSwapMsgStates(int index);
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
     */
    int getSwapMsgStatesCount();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
     */
    List<? extends PoolProto.ParamsOrBuilder2> 
    getSwapMsgStatesOrBuilderList();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
     */
    PoolProto.ParamsOrBuilder2 getSwapMsgStatesOrBuilder(
        int index);
  }

  /**
   * <pre>
   * PoolRecord holds a pool with its metadata, batch and message states.
   * </pre>
   *
   * Protobuf type {@code pelveza.liquidity.v1beta1.PoolRecord}
   */
  public static final class PoolRecord extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:pelveza.liquidity.v1beta1.PoolRecord)
      PoolRecordOrBuilder {
    /**
     * Fixed serialization id for Java serialization of the message object.
     */
    private static final long serialVersionUID = 0L;
    // Use PoolRecord.newBuilder() to construct.
    private PoolRecord(GeneratedMessageV3.Builder<?> builder) {
      // Used by Builder.buildPartial. The superclass constructor takes over the builder's unknown
      // fields, and buildPartial then copies each declared field in directly.
      super(builder);
    }
    /**
     * No-argument constructor, used for DEFAULT_INSTANCE, for newInstance and as the first step of
     * parsing. Singular fields stay null, which means absent.
     */
    private PoolRecord() {
      // The lists start as the shared immutable empty list. The parser and the builder must swap
      // in an ArrayList before the first add, or the add would throw
      // UnsupportedOperationException.
      depositMsgStates_ = Collections.emptyList();
      withdrawMsgStates_ = Collections.emptyList();
      swapMsgStates_ = Collections.emptyList();
    }

    /**
     * Runtime hook that creates a fresh empty record reflectively. The parameter exists only for
     * the signature and is ignored.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new PoolRecord();
    }

    /**
     * Returns fields whose tags this class does not recognise, kept from parsing or merging.
     * writeTo emits them again, so such data survives a parse and serialize round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor behind PARSER. It reads tag after tag and dispatches on the full tag
     * value, which is (field number << 3) | wire type. Every field here is length-delimited (wire
     * type 2), so field 1 has tag 1*8+2 = 10, field 2 has 18 and field 3 has 26. Fields 4, 5 and 6
     * have tags 34, 42 and 50.
     */
    private PoolRecord(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs the no-argument constructor first, so the three lists hold empty lists even if the
      // input ends at once.
      this();
      // A null registry is rejected up front, before any bytes are consumed, instead of failing
      // inside a nested readMessage.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Local bits for the lists this parse has replaced with a private ArrayList: 0x1 for deposit
      // states, 0x2 for swap states and 0x4 for withdraw states. The finally block uses the same
      // bits to freeze only the lists it created.
      int mutable_bitField0_ = 0;
      // Collects unrecognised fields. It is built into this.unknownFields in the finally block, so
      // a partially parsed record still carries them.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, or at the current length limit when this
          // record is nested inside another message. That 0 ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // A singular message field may occur more than once on the wire, and protobuf merges a
            // later occurrence into the earlier one. So an existing pool_ is turned back into a
            // builder, the new value is merged in, and the result is rebuilt.
            case 10: {
              PoolProto.Pool.PoolBuilder subBuilder = null;
              if (pool_ != null) {
                subBuilder = pool_.toBuilder();
              }
              // pool_ is first overwritten with the newly read value. If an earlier value existed,
              // the builder taken above still holds it and receives the new one as a merge.
              pool_ = input.readMessage(PoolProto.Pool.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFromPool(pool_);
                // buildPartial is used so the merged value is produced without an initialization
                // check in the middle of the parse.
                pool_ = subBuilder.buildPartial();
              }

              break;
            }
            // Field 2 (pool_metadata) gets the same merge-on-repeat handling as field 1, using the
            // Pool2 parser and Pool2.Builder.
            case 18: {
              PoolProto.Pool2.Builder subBuilder = null;
              if (poolMetadata_ != null) {
                subBuilder = poolMetadata_.toBuilder();
              }
              poolMetadata_ = input.readMessage(PoolProto.Pool2.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFromPool(poolMetadata_);
                poolMetadata_ = subBuilder.buildPartial();
              }

              break;
            }
            // Field 3 (pool_batch) gets the same merge-on-repeat handling, using the PoolIndex
            // parser and mergeFromRecord.
            case 26: {
              PoolProto.PoolIndex.SwapRecordBuilder subBuilder = null;
              if (poolBatch_ != null) {
                subBuilder = poolBatch_.toBuilder();
              }
              poolBatch_ = input.readMessage(PoolProto.PoolIndex.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFromRecord(poolBatch_);
                poolBatch_ = subBuilder.buildPartial();
              }

              break;
            }
            // Each occurrence of field 4 appends one element. The immutable empty list is swapped
            // for an ArrayList only on the first occurrence. For example, three field-4 entries
            // give a three-element list in wire order.
            case 34: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                depositMsgStates_ = new ArrayList<PoolProto.MsgState>();
                mutable_bitField0_ |= 0x00000001;
              }
              depositMsgStates_.add(
                  input.readMessage(PoolProto.MsgState.parser(), extensionRegistry));
              break;
            }
            // Field 6 (swap_msg_states) is tracked with bit 0x2 and field 5 with 0x4. Each bit
            // only has to match its own test in the finally block; it has no link to the field
            // number.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                swapMsgStates_ = new ArrayList<PoolProto.Params2>();
                mutable_bitField0_ |= 0x00000002;
              }
              swapMsgStates_.add(
                  input.readMessage(PoolProto.Params2.parser(), extensionRegistry));
              break;
            }
            // Cases are matched by tag value, so listing field 5 after field 6 has no effect on
            // parsing. Withdraw states still keep their wire order within their own list.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                withdrawMsgStates_ = new ArrayList<PoolProto.Batch>();
                mutable_bitField0_ |= 0x00000004;
              }
              withdrawMsgStates_.add(
                  input.readMessage(PoolProto.Batch.parser(), extensionRegistry));
              break;
            }
            // Unrecognised tags are kept in unknownFields. parseUnknownField returns false when it
            // reads an end-group tag, which ends this message the same way tag 0 does.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // setUnfinishedMessage attaches this partly filled record to the exception.
        // Builder.mergeFrom(CodedInputStream) uses it to keep the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped, so the constructor only throws
        // InvalidProtocolBufferException and the partial record still travels with it.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike. Lists created during this parse are wrapped
        // unmodifiable, so neither a finished record nor a partial one can be changed through its
        // list getters.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          depositMsgStates_ = Collections.unmodifiableList(depositMsgStates_);
        }
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
          swapMsgStates_ = Collections.unmodifiableList(swapMsgStates_);
        }
        if (((mutable_bitField0_ & 0x00000004) != 0)) {
          withdrawMsgStates_ = Collections.unmodifiableList(withdrawMsgStates_);
        }
        // Assigned even when parsing failed, so the partial record attached to the exception has a
        // non-null unknown-field set.
        this.unknownFields = unknownFields.build();
        // Superclass step that freezes any extension storage once parsing ends.
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the descriptor the outer static initializer stored. Touching GenesisProto here
     * triggers that initializer if it has not run yet.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return GenesisProto.poolRecordDescriptor;
    }

    /**
     * The table is bound to PoolRecord and its Builder on first use and returned unchanged
     * afterward. Reflective calls such as setField and getField go through it.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return GenesisProto.poolRecordFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PoolRecord.class, Builder.class);
    }

    /**
     * Field numbers as used on the wire, where tag = number * 8 + 2. They are also mixed into
     * hashCode.
     */
    public static final int POOL_FIELD_NUMBER = 1;
    /**
     * Null means the pool field is absent. hasPool reports exactly that, and writeTo skips the
     * field.
     */
    private PoolProto.Pool pool_;
    /**
     * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
     */
    @Override
    public boolean hasPool() {
      return pool_ != null;
    }
    /**
     * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
     */
    @Override
    public PoolProto.Pool getPool() {
      // Never returns null. An absent pool reads as Pool's default instance, which looks the same
      // as a pool explicitly set to default values unless hasPool is checked.
      return pool_ == null ? PoolProto.Pool.getDefaultInstance() : pool_;
    }
    /**
     * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
     */
    @Override
    public PoolProto.PoolOrBuilder getPoolOrBuilder() {
      // The record is immutable, so its read-only view of the nested value is the value itself.
      return getPool();
    }

    public static final int POOL_METADATA_FIELD_NUMBER = 2;
    /**
     * Null means pool_metadata is absent, and the getters below substitute Pool2's default
     * instance.
     */
    private PoolProto.Pool2 poolMetadata_;
    /**
     * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
     */
    @Override
    public boolean hasPoolMetadata() {
      return poolMetadata_ != null;
    }
    /**
     * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
     */
    @Override
    public PoolProto.Pool2 getPoolMetadata() {
      // Returns Pool2's default instance when unset, so callers never see null.
      return poolMetadata_ == null ? PoolProto.Pool2.getDefaultInstance() : poolMetadata_;
    }
    /**
     * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
     */
    @Override
    public PoolProto.ReserveListOrBuilder getPoolMetadataOrBuilder() {
      // Returned as the ReserveListOrBuilder view, which is the type the read interface declares
      // for this field.
      return getPoolMetadata();
    }

    public static final int POOL_BATCH_FIELD_NUMBER = 3;
    /**
     * Null means pool_batch is absent. getPoolBatch then falls back to PoolIndex's default
     * instance.
     */
    private PoolProto.PoolIndex poolBatch_;
    /**
     * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
     */
    @Override
    public boolean hasPoolBatch() {
      return poolBatch_ != null;
    }
    /**
     * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
     */
    @Override
    public PoolProto.PoolIndex getPoolBatch() {
      // An absent batch and a batch set to defaults read the same here; only hasPoolBatch tells
      // them apart.
      return poolBatch_ == null ? PoolProto.PoolIndex.getDefaultInstance() : poolBatch_;
    }
    /**
     * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
     */
    @Override
    public PoolProto.PoolIndexOrBuilder getPoolBatchOrBuilder() {
      return getPoolBatch();
    }

    /**
     * Wire number for deposit_msg_states. Each element is written as its own entry under this
     * number.
     */
    public static final int DEPOSIT_MSG_STATES_FIELD_NUMBER = 4;
    /**
     * After parsing or building, this is either the immutable empty list or an unmodifiable list.
     * The getters hand it out directly without copying.
     */
    private List<PoolProto.MsgState> depositMsgStates_;
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
     */
    @Override
    public List<PoolProto.MsgState> getDepositMsgStatesList() {
      return depositMsgStates_;
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
     */
    @Override
    public List<? extends PoolProto.DepositMsgStateOrBuilder>
    getDepositMsgStatesOrBuilderList() {
      // The same list object, typed as read-only views. Finished elements already implement the
      // view interface, so no conversion is needed.
      return depositMsgStates_;
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
     */
    @Override
    public int getDepositMsgStatesCount() {
      // A count of 0 means no deposit states were parsed or set; writeTo then writes nothing for
      // field 4.
      return depositMsgStates_.size();
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
     */
    @Override
    public PoolProto.MsgState getDepositMsgStates(int index) {
      // Throws IndexOutOfBoundsException for an index below 0 or at or above
      // getDepositMsgStatesCount.
      return depositMsgStates_.get(index);
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
     */
    @Override
    public PoolProto.DepositMsgStateOrBuilder getDepositMsgStatesOrBuilder(
        int index) {
      return depositMsgStates_.get(index);
    }

    public static final int WITHDRAW_MSG_STATES_FIELD_NUMBER = 5;
    /**
     * Holds Batch elements for withdraw_msg_states, frozen the same way as the deposit list.
     */
    private List<PoolProto.Batch> withdrawMsgStates_;
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
     */
    @Override
    public List<PoolProto.Batch> getWithdrawMsgStatesList() {
      return withdrawMsgStates_;
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
     */
    @Override
    public List<? extends PoolProto.BatchOrBuilder>
    getWithdrawMsgStatesOrBuilderList() {
      // Returns the stored list unchanged, viewed as BatchOrBuilder elements.
      return withdrawMsgStates_;
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
     */
    @Override
    public int getWithdrawMsgStatesCount() {
      return withdrawMsgStates_.size();
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
     */
    @Override
    public PoolProto.Batch getWithdrawMsgStates(int index) {
      // Indexes into the frozen list, so valid indexes run from 0 to getWithdrawMsgStatesCount() -
      // 1.
      return withdrawMsgStates_.get(index);
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
     */
    @Override
    public PoolProto.BatchOrBuilder getWithdrawMsgStatesOrBuilder(
        int index) {
      return withdrawMsgStates_.get(index);
    }

    public static final int SWAP_MSG_STATES_FIELD_NUMBER = 6;
    /**
     * Holds Params2 elements for swap_msg_states and follows the same rules as the other two
     * lists.
     */
    private List<PoolProto.Params2> swapMsgStates_;
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
     */
    @Override
    public List<PoolProto.Params2> getSwapMsgStatesList() {
      return swapMsgStates_;
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
     */
    @Override
    public List<? extends PoolProto.ParamsOrBuilder2>
        getSwapMsgStatesOrBuilderList() {
      // The same Params2 list, exposed as ParamsOrBuilder2 views.
      return swapMsgStates_;
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
     */
    @Override
    public int getSwapMsgStatesCount() {
      return swapMsgStates_.size();
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
     */
    @Override
    public PoolProto.Params2 getSwapMsgStates(int index) {
      // Out-of-range indexes throw from the underlying list; nothing here checks bounds.
      return swapMsgStates_.get(index);
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
     */
    @Override
    public PoolProto.ParamsOrBuilder2 getSwapMsgStatesOrBuilder(
        int index) {
      return swapMsgStates_.get(index);
    }

    /**
     * Cache for isInitialized, where -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // The method checks no field, so the first call stores 1 and every call returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present singular fields in field-number order, then each list element as its own
     * tagged entry (deposit, withdraw, swap), then unknown fields. Null singular fields and empty
     * lists write nothing, so an empty record produces only its unknown-field bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (pool_ != null) {
        // pool_ is already known to be non-null here, so getPool returns the stored value and
        // never the default instance.
        output.writeMessage(1, getPool());
      }
      if (poolMetadata_ != null) {
        output.writeMessage(2, getPoolMetadata());
      }
      if (poolBatch_ != null) {
        output.writeMessage(3, getPoolBatch());
      }
      for (int i = 0; i < depositMsgStates_.size(); i++) {
        // Every element gets its own tag 34 entry. A parser appends them back one by one in this
        // order.
        output.writeMessage(4, depositMsgStates_.get(i));
      }
      for (int i = 0; i < withdrawMsgStates_.size(); i++) {
        output.writeMessage(5, withdrawMsgStates_.get(i));
      }
      for (int i = 0; i < swapMsgStates_.size(); i++) {
        output.writeMessage(6, swapMsgStates_.get(i));
      }
      // Unknown fields come last. Bytes this class did not understand are kept through a parse and
      // serialize round trip.
      unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed. Caching is valid
     * because the record cannot change after construction.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (pool_ != null) {
        // computeMessageSize counts the tag, the length varint and the nested bytes. For example,
        // a 3-byte pool under field 1 costs 1 + 1 + 3 = 5 bytes.
        size += CodedOutputStream
            .computeMessageSize(1, getPool());
      }
      if (poolMetadata_ != null) {
        size += CodedOutputStream
            .computeMessageSize(2, getPoolMetadata());
      }
      if (poolBatch_ != null) {
        size += CodedOutputStream
            .computeMessageSize(3, getPoolBatch());
      }
      // Each element is sized on its own, matching writeTo. Two 10-byte deposit states add 2 * (1
      // + 1 + 10) = 24 bytes.
      for (int i = 0; i < depositMsgStates_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(4, depositMsgStates_.get(i));
      }
      for (int i = 0; i < withdrawMsgStates_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(5, withdrawMsgStates_.get(i));
      }
      for (int i = 0; i < swapMsgStates_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(6, swapMsgStates_.get(i));
      }
      // Unknown fields count toward the size because writeTo emits them too. Leaving them out
      // would make a buffer sized from this value too small.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Value equality. Presence must match before values are compared, so a record whose pool is
     * unset differs from one whose pool is set to Pool's default instance, even though getPool
     * returns equal objects for both.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // Objects that are not a PoolRecord fall back to the superclass comparison instead of
      // returning false outright.
      if (!(obj instanceof PoolRecord)) {
        return super.equals(obj);
      }
      PoolRecord other = (PoolRecord) obj;

      if (hasPool() != other.hasPool()) return false;
      if (hasPool()) {
        if (!getPool()
            .equals(other.getPool())) return false;
      }
      if (hasPoolMetadata() != other.hasPoolMetadata()) return false;
      if (hasPoolMetadata()) {
        if (!getPoolMetadata()
            .equals(other.getPoolMetadata())) return false;
      }
      if (hasPoolBatch() != other.hasPoolBatch()) return false;
      if (hasPoolBatch()) {
        if (!getPoolBatch()
            .equals(other.getPoolBatch())) return false;
      }
      // List equality is element by element and depends on order. The same deposit states in a
      // different order make two records unequal.
      if (!getDepositMsgStatesList()
          .equals(other.getDepositMsgStatesList())) return false;
      if (!getSwapMsgStatesList()
          .equals(other.getSwapMsgStatesList())) return false;
      if (!getWithdrawMsgStatesList()
          .equals(other.getWithdrawMsgStatesList())) return false;
      // Unknown fields take part in equality, so two records that differ only in unrecognised data
      // are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Cached in memoizedHashCode, with 0 meaning not yet computed. A hash that truly comes out as
     * 0 is simply recomputed on each call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each present field mixes in its field number and its value's hash, so the same value
      // placed in a different field hashes differently. With only pool set, the result is 29 * (53
      // * (37 * (19 * 41 + d) + 1) + p) + u, where d, p and u are the descriptor, pool and
      // unknown-field hashes.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasPool()) {
        hash = (37 * hash) + POOL_FIELD_NUMBER;
        hash = (53 * hash) + getPool().hashCode();
      }
      if (hasPoolMetadata()) {
        hash = (37 * hash) + POOL_METADATA_FIELD_NUMBER;
        hash = (53 * hash) + getPoolMetadata().hashCode();
      }
      if (hasPoolBatch()) {
        hash = (37 * hash) + POOL_BATCH_FIELD_NUMBER;
        hash = (53 * hash) + getPoolBatch().hashCode();
      }
      // Empty lists are skipped. This agrees with equals, where any two empty lists are equal.
      if (getDepositMsgStatesCount() > 0) {
        hash = (37 * hash) + DEPOSIT_MSG_STATES_FIELD_NUMBER;
        hash = (53 * hash) + getDepositMsgStatesList().hashCode();
      }
      if (getWithdrawMsgStatesCount() > 0) {
        hash = (37 * hash) + WITHDRAW_MSG_STATES_FIELD_NUMBER;
        hash = (53 * hash) + getWithdrawMsgStatesList().hashCode();
      }
      if (getSwapMsgStatesCount() > 0) {
        hash = (37 * hash) + SWAP_MSG_STATES_FIELD_NUMBER;
        hash = (53 * hash) + getSwapMsgStatesList().hashCode();
      }
      // Unknown fields are mixed in last with multiplier 29, matching their part in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parses one whole buffer as a single PoolRecord and throws InvalidProtocolBufferException on
     * malformed bytes. Overloads that take an ExtensionRegistryLite pass it on to nested reads.
     */
    public static PoolRecord parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PoolRecord parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PoolRecord parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PoolRecord parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PoolRecord parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PoolRecord parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads read until the end of the stream. parseWithIOException lets plain I/O
     * failures surface as IOException instead of the protobuf exception.
     */
    public static PoolRecord parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PoolRecord parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several records can be
     * read one after another from one stream. It returns null if the stream is already at its end.
     */
    public static PoolRecord parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PoolRecord parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from the current position of an existing CodedInputStream until its end or its current
     * limit. This lets one stream feed several parsers.
     */
    public static PoolRecord parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PoolRecord parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, for which toBuilder returns a fresh empty Builder without
     * any merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's fields into a new builder. The prototype's lists are shared at first
     * and copied on the builder's first write, so the prototype never changes.
     */
    public static Builder newBuilder(PoolRecord prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance gets an empty builder directly. Any other record is merged field by
     * field into a new builder, with the same merge rules as mergeFrom(PoolRecord).
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this record is edited as a child inside another builder. Changes are reported to
     * that parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * PoolRecord holds a pool with its metadata, batch and message states.
     * </pre>
     *
     * Protobuf type {@code pelveza.liquidity.v1beta1.PoolRecord}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:pelveza.liquidity.v1beta1.PoolRecord)
        PoolRecordOrBuilder {
      /**
       * Same descriptor as the message class, so the builder and the record agree on the field
       * layout.
       */
      public static final Descriptors.Descriptor
      getDescriptor() {
        return GenesisProto.poolRecordDescriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        // Binds the same accessor table as the message class, which drives setField,
        // addRepeatedField and other reflective calls.
        return GenesisProto.poolRecordFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PoolRecord.class, Builder.class);
      }

      // Construct using GenesisProto.PoolRecord.newBuilder()
      private Builder() {
        // Field builders are created up front only when the runtime's alwaysUseFieldBuilders flag
        // is set. Otherwise they stay null until a nested builder is requested.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Registers the parent so onChanged can tell it when this child builder changes.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // Creating only the three repeated-field builders is enough here; the singular field
        // builders are created later on demand.
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getDepositMsgStatesFieldBuilder();
          getSwapMsgStatesFieldBuilder();
          getWithdrawMsgStatesFieldBuilder();
        }
      }
      /**
       * Resets to the empty state. Singular fields drop their field builder instead of clearing
       * it, so a nested builder handed out earlier is detached and its later edits are lost.
       * Repeated fields that have a field builder clear it in place.
       */
      @Override
      public Builder clear() {
        // The superclass part resets the unknown fields.
        super.clear();
        if (poolBuilder_ == null) {
          pool_ = null;
        } else {
          pool_ = null;
          poolBuilder_ = null;
        }
        if (poolMetadataBuilder_ == null) {
          poolMetadata_ = null;
        } else {
          poolMetadata_ = null;
          poolMetadataBuilder_ = null;
        }
        if (poolBatchBuilder_ == null) {
          poolBatch_ = null;
        } else {
          poolBatch_ = null;
          poolBatchBuilder_ = null;
        }
        // The bit is cleared because the shared empty list is immutable. The next add must copy
        // into a fresh ArrayList first.
        if (depositMsgStatesBuilder_ == null) {
          depositMsgStates_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          // The field builder keeps living, so element builders obtained from it before clear no
          // longer belong to any element.
          depositMsgStatesBuilder_.clear();
        }
        if (swapMsgStatesBuilder_ == null) {
          swapMsgStates_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          swapMsgStatesBuilder_.clear();
        }
        if (withdrawMsgStatesBuilder_ == null) {
          withdrawMsgStates_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          withdrawMsgStatesBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return GenesisProto.poolRecordDescriptor;
      }

      @Override
      public PoolRecord getDefaultInstanceForType() {
        return PoolRecord.getDefaultInstance();
      }

      /**
       * buildPartial plus an initialization check. PoolRecord.isInitialized returns true, so build
       * gives the same result as buildPartial.
       */
      @Override
      public PoolRecord build() {
        PoolRecord result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Moves the builder's current state into a new record. Each singular field comes either from
       * the stored value or from its field builder, whichever currently owns it.
       */
      @Override
      public PoolRecord buildPartial() {
        PoolRecord result = new PoolRecord(this);
        if (poolBuilder_ == null) {
          result.pool_ = pool_;
        } else {
          // Building the nested field builder produces an immutable nested value. Later edits to
          // the field builder do not affect this record.
          result.pool_ = poolBuilder_.build();
        }
        if (poolMetadataBuilder_ == null) {
          result.poolMetadata_ = poolMetadata_;
        } else {
          result.poolMetadata_ = poolMetadataBuilder_.build();
        }
        if (poolBatchBuilder_ == null) {
          result.poolBatch_ = poolBatch_;
        } else {
          result.poolBatch_ = poolBatchBuilder_.build();
        }
        // Freezing step. If the builder owns a mutable list (bit set), the list is wrapped
        // unmodifiable and the bit cleared. Record and builder then share an immutable list, and
        // any later add on this builder copies it first. Without clearing the bit, a later add
        // would change the record just built.
        if (depositMsgStatesBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            depositMsgStates_ = Collections.unmodifiableList(depositMsgStates_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          // When the bit was already clear, the list is either empty or shared from an earlier
          // merge, and it is handed over as it is.
          result.depositMsgStates_ = depositMsgStates_;
        } else {
          // The repeated field builder produces its own immutable list of built elements.
          result.depositMsgStates_ = depositMsgStatesBuilder_.build();
        }
        if (swapMsgStatesBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            swapMsgStates_ = Collections.unmodifiableList(swapMsgStates_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.swapMsgStates_ = swapMsgStates_;
        } else {
          result.swapMsgStates_ = swapMsgStatesBuilder_.build();
        }
        // The withdraw list follows the same freeze-then-share rule, using bit 0x4.
        if (withdrawMsgStatesBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            withdrawMsgStates_ = Collections.unmodifiableList(withdrawMsgStates_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.withdrawMsgStates_ = withdrawMsgStates_;
        } else {
          result.withdrawMsgStates_ = withdrawMsgStatesBuilder_.build();
        }
        // Marks the builder clean, so the next change is reported again to a parent builder, if
        // there is one.
        onBuilt();
        // The builder stays usable after this. Further edits affect only later builds because of
        // the freezing above.
        return result;
      }

      /**
       * This override and the ones after it narrow the return type to Builder for method chaining.
       * The behaviour is the superclass's reflective one.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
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
          int index,
          Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Fast path when the argument is a PoolRecord. Other message types go through the
       * superclass's reflective merge, which rejects a message with a different descriptor.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof PoolRecord) {
          return mergeFrom((PoolRecord)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present singular fields are merged recursively into existing values, list elements are
       * appended after existing ones, and unknown fields are merged. Merging the default instance
       * returns at once without calling onChanged.
       */
      public Builder mergeFrom(PoolRecord other) {
        if (other == PoolRecord.getDefaultInstance()) return this;
        if (other.hasPool()) {
          mergePool(other.getPool());
        }
        if (other.hasPoolMetadata()) {
          mergePoolMetadata(other.getPoolMetadata());
        }
        if (other.hasPoolBatch()) {
          mergePoolBatch(other.getPoolBatch());
        }
        // With no field builder, an empty list here adopts the other record's immutable list
        // instead of copying it, with the bit cleared so a later write copies. Otherwise the list
        // is made private and the elements appended. For example, [a] merged with [b, c] gives [a,
        // b, c].
        if (depositMsgStatesBuilder_ == null) {
          if (!other.depositMsgStates_.isEmpty()) {
            if (depositMsgStates_.isEmpty()) {
              depositMsgStates_ = other.depositMsgStates_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureDepositMsgStatesIsMutable();
              depositMsgStates_.addAll(other.depositMsgStates_);
            }
            onChanged();
          }
        } else {
          // A field builder that is still empty is disposed and the other list adopted as above,
          // which avoids one element builder per element. The field builder is recreated only if
          // alwaysUseFieldBuilders requires it. A non-empty field builder appends the new
          // elements.
          if (!other.depositMsgStates_.isEmpty()) {
            if (depositMsgStatesBuilder_.isEmpty()) {
              depositMsgStatesBuilder_.dispose();
              depositMsgStatesBuilder_ = null;
              depositMsgStates_ = other.depositMsgStates_;
              bitField0_ = (bitField0_ & ~0x00000001);
              depositMsgStatesBuilder_ =
                  GeneratedMessageV3.alwaysUseFieldBuilders ?
                      getDepositMsgStatesFieldBuilder() : null;
            } else {
              depositMsgStatesBuilder_.addAllMessages(other.depositMsgStates_);
            }
          }
        }
        // Swap states follow the same adopt-or-append rule, tracked by bit 0x2.
        if (swapMsgStatesBuilder_ == null) {
          if (!other.swapMsgStates_.isEmpty()) {
            if (swapMsgStates_.isEmpty()) {
              swapMsgStates_ = other.swapMsgStates_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureSwapMsgStatesIsMutable();
              swapMsgStates_.addAll(other.swapMsgStates_);
            }
            onChanged();
          }
        } else {
          if (!other.swapMsgStates_.isEmpty()) {
            if (swapMsgStatesBuilder_.isEmpty()) {
              swapMsgStatesBuilder_.dispose();
              swapMsgStatesBuilder_ = null;
              swapMsgStates_ = other.swapMsgStates_;
              bitField0_ = (bitField0_ & ~0x00000002);
              swapMsgStatesBuilder_ =
                  GeneratedMessageV3.alwaysUseFieldBuilders ?
                      getSwapMsgStatesFieldBuilder() : null;
            } else {
              swapMsgStatesBuilder_.addAllMessages(other.swapMsgStates_);
            }
          }
        }
        // Withdraw states follow the same adopt-or-append rule, tracked by bit 0x4.
        if (withdrawMsgStatesBuilder_ == null) {
          if (!other.withdrawMsgStates_.isEmpty()) {
            if (withdrawMsgStates_.isEmpty()) {
              withdrawMsgStates_ = other.withdrawMsgStates_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureWithdrawMsgStatesIsMutable();
              withdrawMsgStates_.addAll(other.withdrawMsgStates_);
            }
            onChanged();
          }
        } else {
          if (!other.withdrawMsgStates_.isEmpty()) {
            if (withdrawMsgStatesBuilder_.isEmpty()) {
              withdrawMsgStatesBuilder_.dispose();
              withdrawMsgStatesBuilder_ = null;
              withdrawMsgStates_ = other.withdrawMsgStates_;
              bitField0_ = (bitField0_ & ~0x00000004);
              withdrawMsgStatesBuilder_ =
                  GeneratedMessageV3.alwaysUseFieldBuilders ?
                      getWithdrawMsgStatesFieldBuilder() : null;
            } else {
              withdrawMsgStatesBuilder_.addAllMessages(other.withdrawMsgStates_);
            }
          }
        }
        // Unknown fields from the other record are merged into this builder's set, so neither
        // side's unrecognised data is lost.
        this.mergeUnknownFields(other.unknownFields);
        // Called once after all fields, so a parent builder hears about the merge even when only
        // unknown fields changed.
        onChanged();
        return this;
      }

      /**
       * The builder checks no field, so any partly filled record can be built.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses into a separate record, then merges it in. On a parse error, the partly read record
       * is still merged in the finally block before the error is rethrown, so fields read before
       * the failure remain in this builder.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PoolRecord parsedMessage = null;
        try {
          // parsePartialFrom skips the initialization check, leaving build to decide later.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PoolRecord) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the failure was an I/O
          // error, and the protobuf exception itself otherwise.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder-owned bits: 0x1 for deposit states, 0x2 for swap states and 0x4 for withdraw
       * states. A set bit means that list is a private ArrayList this builder may change in place.
       */
      private int bitField0_;

      /**
       * At most one of pool_ and poolBuilder_ holds the pool. Once poolBuilder_ exists, pool_ is
       * null and every access goes through the field builder.
       */
      private PoolProto.Pool pool_;
      private SingleFieldBuilderV3<
          PoolProto.Pool, PoolProto.Pool.PoolBuilder, PoolProto.PoolOrBuilder> poolBuilder_;
      /**
       * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
       */
      public boolean hasPool() {
        // A created field builder counts as presence. Just calling getPoolBuilder marks the pool
        // as set, and build will then write it even if nothing was edited.
        return poolBuilder_ != null || pool_ != null;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
       */
      public PoolProto.Pool getPool() {
        if (poolBuilder_ == null) {
          return pool_ == null ? PoolProto.Pool.getDefaultInstance() : pool_;
        } else {
          // With a field builder, the current nested state is built on request, so the value
          // reflects every edit made so far.
          return poolBuilder_.getMessage();
        }
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
       */
      public Builder setPool(PoolProto.Pool value) {
        // Replaces any earlier value instead of merging with it. A null value is rejected before
        // any state changes.
        if (poolBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          pool_ = value;
          onChanged();
        } else {
          poolBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
       */
      public Builder setPool(
          PoolProto.Pool.PoolBuilder builderForValue) {
        // The given builder is built right away. Later edits to that builder do not reach this
        // record.
        if (poolBuilder_ == null) {
          pool_ = builderForValue.build();
          onChanged();
        } else {
          poolBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
       */
      public Builder mergePool(PoolProto.Pool value) {
        // When a value already exists, the two are combined through a temporary builder and
        // buildPartial. With no existing value, the argument is used as it is.
        if (poolBuilder_ == null) {
          if (pool_ != null) {
            pool_ =
                PoolProto.Pool.newBuilderFrom(pool_).mergeFromPool(value).buildPartial();
          } else {
            pool_ = value;
          }
          onChanged();
        } else {
          // With a field builder active, the merge goes straight into it, so nested builders
          // handed out earlier see the merged values.
          poolBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
       */
      public Builder clearPool() {
        // Dropping poolBuilder_ detaches any nested builder returned by getPoolBuilder, so later
        // edits to it no longer affect this record.
        if (poolBuilder_ == null) {
          pool_ = null;
          onChanged();
        } else {
          pool_ = null;
          poolBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
       */
      public PoolProto.Pool.PoolBuilder getPoolBuilder() {

        // Switches the field to its field builder for in-place editing. Edits to the returned
        // builder show up in later getPool and build calls, and hasPool becomes true.
        onChanged();
        return getPoolFieldBuilder().getBuilder();
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
       */
      public PoolProto.PoolOrBuilder getPoolOrBuilder() {
        // Returns the live nested view when a field builder exists, without building a nested
        // value.
        if (poolBuilder_ != null) {
          return poolBuilder_.getMessageOrBuilder();
        } else {
          return pool_ == null ?
              PoolProto.Pool.getDefaultInstance() : pool_;
        }
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Pool pool = 1 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool\""];</code>
       */
      private SingleFieldBuilderV3<
          PoolProto.Pool, PoolProto.Pool.PoolBuilder, PoolProto.PoolOrBuilder>
      getPoolFieldBuilder() {
        // Creates the field builder lazily, seeded with the current value or the default, and
        // wires it to this builder as its parent so nested edits call onChanged here. pool_ is
        // then set to null because the field builder now owns the value.
        if (poolBuilder_ == null) {
          poolBuilder_ = new SingleFieldBuilderV3<
              PoolProto.Pool, PoolProto.Pool.PoolBuilder, PoolProto.PoolOrBuilder>(
                  getPool(),
                  getParentForChildren(),
                  isClean());
          pool_ = null;
        }
        return poolBuilder_;
      }

      /**
       * Holds pool_metadata while no field builder exists; the pool_ ownership rule applies here
       * too.
       */
      private PoolProto.Pool2 poolMetadata_;
      private SingleFieldBuilderV3<
          PoolProto.Pool2, PoolProto.Pool2.Builder, PoolProto.ReserveListOrBuilder> poolMetadataBuilder_;
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
       */
      public boolean hasPoolMetadata() {
        // True once a value is set or getPoolMetadataBuilder has been called, even if that builder
        // was never edited.
        return poolMetadataBuilder_ != null || poolMetadata_ != null;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
       */
      public PoolProto.Pool2 getPoolMetadata() {
        if (poolMetadataBuilder_ == null) {
          return poolMetadata_ == null ? PoolProto.Pool2.getDefaultInstance() : poolMetadata_;
        } else {
          return poolMetadataBuilder_.getMessage();
        }
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
       */
      public Builder setPoolMetadata(PoolProto.Pool2 value) {
        // Null is rejected on this path before anything changes, which keeps absence meaning only
        // never set or cleared.
        if (poolMetadataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          poolMetadata_ = value;
          onChanged();
        } else {
          poolMetadataBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
       */
      public Builder setPoolMetadata(
          PoolProto.Pool2.Builder builderForValue) {
        // Takes a snapshot of the given Pool2.Builder. Later changes to that builder have no
        // effect here.
        if (poolMetadataBuilder_ == null) {
          poolMetadata_ = builderForValue.build();
          onChanged();
        } else {
          poolMetadataBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
       */
      public Builder mergePoolMetadata(PoolProto.Pool2 value) {
        // Combines the existing value with the argument through Pool2.newBuilderFrom and
        // mergeFromPool. If there is no existing value, the argument is stored as it is.
        if (poolMetadataBuilder_ == null) {
          if (poolMetadata_ != null) {
            poolMetadata_ =
                PoolProto.Pool2.newBuilderFrom(poolMetadata_).mergeFromPool(value).buildPartial();
          } else {
            poolMetadata_ = value;
          }
          onChanged();
        } else {
          poolMetadataBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
       */
      public Builder clearPoolMetadata() {
        // Clearing after getPoolMetadataBuilder detaches the builder it returned.
        if (poolMetadataBuilder_ == null) {
          poolMetadata_ = null;
          onChanged();
        } else {
          poolMetadata_ = null;
          poolMetadataBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
       */
      public PoolProto.Pool2.Builder getPoolMetadataBuilder() {

        // From this point poolMetadata_ stays null and the field builder alone holds the metadata.
        onChanged();
        return getPoolMetadataFieldBuilder().getBuilder();
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
       */
      public PoolProto.ReserveListOrBuilder getPoolMetadataOrBuilder() {
        if (poolMetadataBuilder_ != null) {
          return poolMetadataBuilder_.getMessageOrBuilder();
        } else {
          return poolMetadata_ == null ?
              PoolProto.Pool2.getDefaultInstance() : poolMetadata_;
        }
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolMetadata pool_metadata = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_metadata\""];</code>
       */
      private SingleFieldBuilderV3<
          PoolProto.Pool2, PoolProto.Pool2.Builder, PoolProto.ReserveListOrBuilder>
      getPoolMetadataFieldBuilder() {
        // Seeds the field builder with getPoolMetadata(), which is the default instance when
        // unset. The field starts as present but with default values.
        if (poolMetadataBuilder_ == null) {
          poolMetadataBuilder_ = new SingleFieldBuilderV3<
              PoolProto.Pool2, PoolProto.Pool2.Builder, PoolProto.ReserveListOrBuilder>(
                  getPoolMetadata(),
                  getParentForChildren(),
                  isClean());
          poolMetadata_ = null;
        }
        return poolMetadataBuilder_;
      }

      /**
       * Holds pool_batch while no field builder exists. Its field builder,
       * PoolIndex.SwapRecordBuilder, is created only on request.
       */
      private PoolProto.PoolIndex poolBatch_;
      private SingleFieldBuilderV3<
          PoolProto.PoolIndex, PoolProto.PoolIndex.SwapRecordBuilder, PoolProto.PoolIndexOrBuilder> poolBatchBuilder_;
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
       */
      public boolean hasPoolBatch() {
        // Counts an existing field builder as presence, the same rule the other singular fields
        // follow.
        return poolBatchBuilder_ != null || poolBatch_ != null;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
       */
      public PoolProto.PoolIndex getPoolBatch() {
        if (poolBatchBuilder_ == null) {
          return poolBatch_ == null ? PoolProto.PoolIndex.getDefaultInstance() : poolBatch_;
        } else {
          return poolBatchBuilder_.getMessage();
        }
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
       */
      public Builder setPoolBatch(PoolProto.PoolIndex value) {
        // Replaces the stored batch; a null value is rejected before anything changes.
        if (poolBatchBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          poolBatch_ = value;
          onChanged();
        } else {
          poolBatchBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
       */
      public Builder setPoolBatch(
          PoolProto.PoolIndex.SwapRecordBuilder builderForValue) {
        // Builds the given SwapRecordBuilder at once, so later changes to it are not seen.
        if (poolBatchBuilder_ == null) {
          poolBatch_ = builderForValue.build();
          onChanged();
        } else {
          poolBatchBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
       */
      public Builder mergePoolBatch(PoolProto.PoolIndex value) {
        // With an existing batch, the merge goes through PoolIndex.newBuilder and mergeFromRecord;
        // with none, the argument is kept as it is.
        if (poolBatchBuilder_ == null) {
          if (poolBatch_ != null) {
            poolBatch_ =
                PoolProto.PoolIndex.newBuilder(poolBatch_).mergeFromRecord(value).buildPartial();
          } else {
            poolBatch_ = value;
          }
          onChanged();
        } else {
          poolBatchBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
       */
      public Builder clearPoolBatch() {
        // Setting poolBatch_ to null makes hasPoolBatch false again, and writeTo will skip field
        // 3.
        if (poolBatchBuilder_ == null) {
          poolBatch_ = null;
          onChanged();
        } else {
          poolBatch_ = null;
          poolBatchBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
       */
      public PoolProto.PoolIndex.SwapRecordBuilder getPoolBatchBuilder() {

        // Returns a live editor. Changes to it appear in the next build of this record without
        // calling setPoolBatch.
        onChanged();
        return getPoolBatchFieldBuilder().getBuilder();
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
       */
      public PoolProto.PoolIndexOrBuilder getPoolBatchOrBuilder() {
        // Uses the field builder's view when one exists, otherwise the stored value or PoolIndex's
        // default instance.
        if (poolBatchBuilder_ != null) {
          return poolBatchBuilder_.getMessageOrBuilder();
        } else {
          return poolBatch_ == null ?
              PoolProto.PoolIndex.getDefaultInstance() : poolBatch_;
        }
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.PoolBatch pool_batch = 3 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pool_batch\""];</code>
       */
      private SingleFieldBuilderV3<
          PoolProto.PoolIndex, PoolProto.PoolIndex.SwapRecordBuilder, PoolProto.PoolIndexOrBuilder>
      getPoolBatchFieldBuilder() {
        // Once created, this field builder replaces poolBatch_ for the rest of the builder's life,
        // unless clear or clearPoolBatch drops it.
        if (poolBatchBuilder_ == null) {
          poolBatchBuilder_ = new SingleFieldBuilderV3<
              PoolProto.PoolIndex, PoolProto.PoolIndex.SwapRecordBuilder, PoolProto.PoolIndexOrBuilder>(
                  getPoolBatch(),
                  getParentForChildren(),
                  isClean());
          poolBatch_ = null;
        }
        return poolBatchBuilder_;
      }

      /**
       * Starts as the shared immutable empty list. ensureDepositMsgStatesIsMutable must run before
       * any in-place change.
       */
      private List<PoolProto.MsgState> depositMsgStates_ =
          Collections.emptyList();
      /**
       * Copy on first write. While bit 0x1 is clear the list may be immutable or shared with a
       * built record, so it is copied into a new ArrayList and the bit set; later calls find the
       * bit set and do nothing. After build(), adding one state copies the n built elements and
       * appends, leaving the built record's list at n.
       */
      private void ensureDepositMsgStatesIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          depositMsgStates_ = new ArrayList<PoolProto.MsgState>(depositMsgStates_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Null until an element builder is requested. While it is non-null, depositMsgStates_ is
       * null and every deposit accessor uses the field builder.
       */
      private RepeatedFieldBuilderV3<
          PoolProto.MsgState, PoolProto.MsgState.MsgStateBuilder, PoolProto.DepositMsgStateOrBuilder> depositMsgStatesBuilder_;

      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public List<PoolProto.MsgState> getDepositMsgStatesList() {
        // Returns a read-only view, not a snapshot. While bit 0x1 is set, later adds to this
        // builder show through a view taken earlier.
        if (depositMsgStatesBuilder_ == null) {
          return Collections.unmodifiableList(depositMsgStates_);
        } else {
          return depositMsgStatesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public int getDepositMsgStatesCount() {
        // Counts from whichever store currently owns the elements, the plain list or the field
        // builder.
        if (depositMsgStatesBuilder_ == null) {
          return depositMsgStates_.size();
        } else {
          return depositMsgStatesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public PoolProto.MsgState getDepositMsgStates(int index) {
        if (depositMsgStatesBuilder_ == null) {
          return depositMsgStates_.get(index);
        } else {
          return depositMsgStatesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public Builder setDepositMsgStates(
          int index, PoolProto.MsgState value) {
        // Replaces the element at index, which must lie in [0, count); otherwise the list throws
        // IndexOutOfBoundsException. A null value is rejected before the list is copied.
        if (depositMsgStatesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDepositMsgStatesIsMutable();
          depositMsgStates_.set(index, value);
          onChanged();
        } else {
          depositMsgStatesBuilder_.setMessage(index, value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public Builder setDepositMsgStates(
          int index, PoolProto.MsgState.MsgStateBuilder builderForValue) {
        // Builds the given element builder right away, so later edits to it do not reach this
        // list.
        if (depositMsgStatesBuilder_ == null) {
          ensureDepositMsgStatesIsMutable();
          depositMsgStates_.set(index, builderForValue.build());
          onChanged();
        } else {
          depositMsgStatesBuilder_.setMessage(index, builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public Builder addDepositMsgStates(PoolProto.MsgState value) {
        // Appends at the end, copying a shared list first, and rejects null.
        if (depositMsgStatesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDepositMsgStatesIsMutable();
          depositMsgStates_.add(value);
          onChanged();
        } else {
          depositMsgStatesBuilder_.addMessage(value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public Builder addDepositMsgStates(
          int index, PoolProto.MsgState value) {
        // Inserts at index and shifts the later elements right. An index equal to the count
        // appends.
        if (depositMsgStatesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDepositMsgStatesIsMutable();
          depositMsgStates_.add(index, value);
          onChanged();
        } else {
          depositMsgStatesBuilder_.addMessage(index, value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public Builder addDepositMsgStates(
          PoolProto.MsgState.MsgStateBuilder builderForValue) {
        // Builds then appends, so the stored element is fixed at the moment of the call.
        if (depositMsgStatesBuilder_ == null) {
          ensureDepositMsgStatesIsMutable();
          depositMsgStates_.add(builderForValue.build());
          onChanged();
        } else {
          depositMsgStatesBuilder_.addMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public Builder addDepositMsgStates(
          int index, PoolProto.MsgState.MsgStateBuilder builderForValue) {
        // Inserts a freshly built element at index; the same index range rules as the value
        // overload apply.
        if (depositMsgStatesBuilder_ == null) {
          ensureDepositMsgStatesIsMutable();
          depositMsgStates_.add(index, builderForValue.build());
          onChanged();
        } else {
          depositMsgStatesBuilder_.addMessage(index, builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public Builder addAllDepositMsgStates(
          Iterable<? extends PoolProto.MsgState> values) {
        // Appends every element of values in iteration order after making the list private.
        if (depositMsgStatesBuilder_ == null) {
          ensureDepositMsgStatesIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, depositMsgStates_);
          onChanged();
        } else {
          depositMsgStatesBuilder_.addAllMessages(values);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public Builder clearDepositMsgStates() {
        // Goes back to the shared empty list instead of clearing in place, so a record built
        // earlier that shares the old list keeps its elements.
        if (depositMsgStatesBuilder_ == null) {
          depositMsgStates_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          depositMsgStatesBuilder_.clear();
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public Builder removeDepositMsgStates(int index) {
        // Removes by position and shifts the later elements left; an invalid index throws from the
        // list.
        if (depositMsgStatesBuilder_ == null) {
          ensureDepositMsgStatesIsMutable();
          depositMsgStates_.remove(index);
          onChanged();
        } else {
          depositMsgStatesBuilder_.remove(index);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public PoolProto.MsgState.MsgStateBuilder getDepositMsgStatesBuilder(
          int index) {
        // Switches the whole field to its field builder, then returns an editable builder for one
        // element. Edits to it appear in the next build.
        return getDepositMsgStatesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public PoolProto.DepositMsgStateOrBuilder getDepositMsgStatesOrBuilder(
          int index) {
        // Reads from whichever store owns the elements, without forcing a field builder into
        // existence.
        if (depositMsgStatesBuilder_ == null) {
          return depositMsgStates_.get(index);  } else {
          return depositMsgStatesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public List<? extends PoolProto.DepositMsgStateOrBuilder>
      getDepositMsgStatesOrBuilderList() {
        // With a field builder, the list holds live element views, so unbuilt edits are visible
        // through it.
        if (depositMsgStatesBuilder_ != null) {
          return depositMsgStatesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(depositMsgStates_);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public PoolProto.MsgState.MsgStateBuilder addDepositMsgStatesBuilder() {
        // Appends an element with default values and returns its builder. The element exists even
        // if the caller never edits it.
        return getDepositMsgStatesFieldBuilder().addBuilder(
            PoolProto.MsgState.getDefaultInstance());
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public PoolProto.MsgState.MsgStateBuilder addDepositMsgStatesBuilder(
          int index) {
        // Inserts a default-valued element at index and returns its builder for editing in place.
        return getDepositMsgStatesFieldBuilder().addBuilder(
            index, PoolProto.MsgState.getDefaultInstance());
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.DepositMsgState deposit_msg_states = 4 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"deposit_msg_states\""];</code>
       */
      public List<PoolProto.MsgState.MsgStateBuilder>
      getDepositMsgStatesBuilderList() {
        // Returns the builders of all elements. Asking for it forces the field builder into
        // existence.
        return getDepositMsgStatesFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          PoolProto.MsgState, PoolProto.MsgState.MsgStateBuilder, PoolProto.DepositMsgStateOrBuilder>
      getDepositMsgStatesFieldBuilder() {
        // Passes the current list together with whether this builder owns it (bit 0x1), so the
        // field builder knows whether it may change the list in place or must copy it first. The
        // plain list is then set to null so only one store remains.
        if (depositMsgStatesBuilder_ == null) {
          depositMsgStatesBuilder_ = new RepeatedFieldBuilderV3<
              PoolProto.MsgState, PoolProto.MsgState.MsgStateBuilder, PoolProto.DepositMsgStateOrBuilder>(
                  depositMsgStates_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          depositMsgStates_ = null;
        }
        return depositMsgStatesBuilder_;
      }

      /**
       * Starts as the shared empty list; the withdraw accessors copy it on first write using bit
       * 0x4.
       */
      private List<PoolProto.Batch> withdrawMsgStates_ =
          Collections.emptyList();
      /**
       * Copies the withdraw list into a private ArrayList the first time it is changed after
       * sharing or building, then sets bit 0x4 so later calls skip the copy.
       */
      private void ensureWithdrawMsgStatesIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          withdrawMsgStates_ = new ArrayList<PoolProto.Batch>(withdrawMsgStates_);
          bitField0_ |= 0x00000004;
        }
      }

      /**
       * While non-null, this field builder owns the withdraw elements and withdrawMsgStates_ is
       * null.
       */
      private RepeatedFieldBuilderV3<
          PoolProto.Batch, PoolProto.Batch.BatchBuilder, PoolProto.BatchOrBuilder> withdrawMsgStatesBuilder_;

      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public List<PoolProto.Batch> getWithdrawMsgStatesList() {
        // Read-only view over the current list; adds made while bit 0x4 is set stay visible
        // through it.
        if (withdrawMsgStatesBuilder_ == null) {
          return Collections.unmodifiableList(withdrawMsgStates_);
        } else {
          return withdrawMsgStatesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public int getWithdrawMsgStatesCount() {
        if (withdrawMsgStatesBuilder_ == null) {
          return withdrawMsgStates_.size();
        } else {
          return withdrawMsgStatesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public PoolProto.Batch getWithdrawMsgStates(int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < getWithdrawMsgStatesCount().
        if (withdrawMsgStatesBuilder_ == null) {
          return withdrawMsgStates_.get(index);
        } else {
          return withdrawMsgStatesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public Builder setWithdrawMsgStates(
          int index, PoolProto.Batch value) {
        // Replaces one Batch, refusing null before any copy is made.
        if (withdrawMsgStatesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureWithdrawMsgStatesIsMutable();
          withdrawMsgStates_.set(index, value);
          onChanged();
        } else {
          withdrawMsgStatesBuilder_.setMessage(index, value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public Builder setWithdrawMsgStates(
          int index, PoolProto.Batch.BatchBuilder builderForValue) {
        // Stores a Batch built from the given builder at call time.
        if (withdrawMsgStatesBuilder_ == null) {
          ensureWithdrawMsgStatesIsMutable();
          withdrawMsgStates_.set(index, builderForValue.build());
          onChanged();
        } else {
          withdrawMsgStatesBuilder_.setMessage(index, builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public Builder addWithdrawMsgStates(PoolProto.Batch value) {
        // Appends one Batch, copying a shared list first.
        if (withdrawMsgStatesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureWithdrawMsgStatesIsMutable();
          withdrawMsgStates_.add(value);
          onChanged();
        } else {
          withdrawMsgStatesBuilder_.addMessage(value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public Builder addWithdrawMsgStates(
          int index, PoolProto.Batch value) {
        // Inserts at index; an index equal to the current count appends.
        if (withdrawMsgStatesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureWithdrawMsgStatesIsMutable();
          withdrawMsgStates_.add(index, value);
          onChanged();
        } else {
          withdrawMsgStatesBuilder_.addMessage(index, value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public Builder addWithdrawMsgStates(
          PoolProto.Batch.BatchBuilder builderForValue) {
        // Appends a Batch built from the builder at call time.
        if (withdrawMsgStatesBuilder_ == null) {
          ensureWithdrawMsgStatesIsMutable();
          withdrawMsgStates_.add(builderForValue.build());
          onChanged();
        } else {
          withdrawMsgStatesBuilder_.addMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public Builder addWithdrawMsgStates(
          int index, PoolProto.Batch.BatchBuilder builderForValue) {
        // Builds and then inserts at index, shifting later elements.
        if (withdrawMsgStatesBuilder_ == null) {
          ensureWithdrawMsgStatesIsMutable();
          withdrawMsgStates_.add(index, builderForValue.build());
          onChanged();
        } else {
          withdrawMsgStatesBuilder_.addMessage(index, builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public Builder addAllWithdrawMsgStates(
          Iterable<? extends PoolProto.Batch> values) {
        // Adds all given Batch values in order after making the list private.
        if (withdrawMsgStatesBuilder_ == null) {
          ensureWithdrawMsgStatesIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, withdrawMsgStates_);
          onChanged();
        } else {
          withdrawMsgStatesBuilder_.addAllMessages(values);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public Builder clearWithdrawMsgStates() {
        // Resets to the shared empty list and clears bit 0x4, so records built earlier keep their
        // elements.
        if (withdrawMsgStatesBuilder_ == null) {
          withdrawMsgStates_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          withdrawMsgStatesBuilder_.clear();
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public Builder removeWithdrawMsgStates(int index) {
        // Removes the element at index; a shared list is copied before the removal.
        if (withdrawMsgStatesBuilder_ == null) {
          ensureWithdrawMsgStatesIsMutable();
          withdrawMsgStates_.remove(index);
          onChanged();
        } else {
          withdrawMsgStatesBuilder_.remove(index);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public PoolProto.Batch.BatchBuilder getWithdrawMsgStatesBuilder(
          int index) {
        // Forces the field builder into existence and returns an editor for the element at index.
        return getWithdrawMsgStatesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public PoolProto.BatchOrBuilder getWithdrawMsgStatesOrBuilder(
          int index) {
        // Reads without creating a field builder when none exists.
        if (withdrawMsgStatesBuilder_ == null) {
          return withdrawMsgStates_.get(index);  } else {
          return withdrawMsgStatesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public List<? extends PoolProto.BatchOrBuilder>
      getWithdrawMsgStatesOrBuilderList() {
        // Live views while a field builder exists; otherwise a read-only view of the plain list.
        if (withdrawMsgStatesBuilder_ != null) {
          return withdrawMsgStatesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(withdrawMsgStates_);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public PoolProto.Batch.BatchBuilder addWithdrawMsgStatesBuilder() {
        // Adds a default-valued Batch and hands back its builder; the element is present even if
        // left unedited.
        return getWithdrawMsgStatesFieldBuilder().addBuilder(
            PoolProto.Batch.getDefaultInstance());
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public PoolProto.Batch.BatchBuilder addWithdrawMsgStatesBuilder(
          int index) {
        // Inserts a default-valued Batch at index and returns its editor.
        return getWithdrawMsgStatesFieldBuilder().addBuilder(
            index, PoolProto.Batch.getDefaultInstance());
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.WithdrawMsgState withdraw_msg_states = 5 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"withdraw_msg_states\""];</code>
       */
      public List<PoolProto.Batch.BatchBuilder>
      getWithdrawMsgStatesBuilderList() {
        // Returns the editors for all withdraw elements, creating the field builder if needed.
        return getWithdrawMsgStatesFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          PoolProto.Batch, PoolProto.Batch.BatchBuilder, PoolProto.BatchOrBuilder>
      getWithdrawMsgStatesFieldBuilder() {
        // Hands the current list and its ownership bit 0x4 to the new field builder, then sets
        // withdrawMsgStates_ to null so only one store remains.
        if (withdrawMsgStatesBuilder_ == null) {
          withdrawMsgStatesBuilder_ = new RepeatedFieldBuilderV3<
              PoolProto.Batch, PoolProto.Batch.BatchBuilder, PoolProto.BatchOrBuilder>(
                  withdrawMsgStates_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          withdrawMsgStates_ = null;
        }
        return withdrawMsgStatesBuilder_;
      }

      /**
       * Swap-state list, starting as the shared empty list and tracked by bit 0x2.
       */
      private List<PoolProto.Params2> swapMsgStates_ =
          Collections.emptyList();
      /**
       * Copies the swap list into a private ArrayList when bit 0x2 is clear, then sets the bit so
       * further edits change it in place.
       */
      private void ensureSwapMsgStatesIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          swapMsgStates_ = new ArrayList<PoolProto.Params2>(swapMsgStates_);
          bitField0_ |= 0x00000002;
        }
      }

      /**
       * Owns the swap elements once created; swapMsgStates_ is null from then on.
       */
      private RepeatedFieldBuilderV3<
          PoolProto.Params2, PoolProto.Params2.Builder, PoolProto.ParamsOrBuilder2> swapMsgStatesBuilder_;

      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public List<PoolProto.Params2> getSwapMsgStatesList() {
        // Read-only, and not a copy: later in-place adds can show through it.
        if (swapMsgStatesBuilder_ == null) {
          return Collections.unmodifiableList(swapMsgStates_);
        } else {
          return swapMsgStatesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public int getSwapMsgStatesCount() {
        if (swapMsgStatesBuilder_ == null) {
          return swapMsgStates_.size();
        } else {
          return swapMsgStatesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public PoolProto.Params2 getSwapMsgStates(int index) {
        // Reads from the owning store; an out-of-range index throws.
        if (swapMsgStatesBuilder_ == null) {
          return swapMsgStates_.get(index);
        } else {
          return swapMsgStatesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public Builder setSwapMsgStates(
          int index, PoolProto.Params2 value) {
        // Replaces one Params2 and rejects null before copying.
        if (swapMsgStatesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSwapMsgStatesIsMutable();
          swapMsgStates_.set(index, value);
          onChanged();
        } else {
          swapMsgStatesBuilder_.setMessage(index, value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public Builder setSwapMsgStates(
          int index, PoolProto.Params2.Builder builderForValue) {
        // Stores a Params2 built from the builder at the moment of the call.
        if (swapMsgStatesBuilder_ == null) {
          ensureSwapMsgStatesIsMutable();
          swapMsgStates_.set(index, builderForValue.build());
          onChanged();
        } else {
          swapMsgStatesBuilder_.setMessage(index, builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public Builder addSwapMsgStates(PoolProto.Params2 value) {
        // Appends one Params2 after making the list private.
        if (swapMsgStatesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSwapMsgStatesIsMutable();
          swapMsgStates_.add(value);
          onChanged();
        } else {
          swapMsgStatesBuilder_.addMessage(value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public Builder addSwapMsgStates(
          int index, PoolProto.Params2 value) {
        // Inserts at index, shifting later swap states right.
        if (swapMsgStatesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSwapMsgStatesIsMutable();
          swapMsgStates_.add(index, value);
          onChanged();
        } else {
          swapMsgStatesBuilder_.addMessage(index, value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public Builder addSwapMsgStates(
          PoolProto.Params2.Builder builderForValue) {
        // Appends a freshly built Params2.
        if (swapMsgStatesBuilder_ == null) {
          ensureSwapMsgStatesIsMutable();
          swapMsgStates_.add(builderForValue.build());
          onChanged();
        } else {
          swapMsgStatesBuilder_.addMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public Builder addSwapMsgStates(
          int index, PoolProto.Params2.Builder builderForValue) {
        // Inserts a freshly built Params2 at index.
        if (swapMsgStatesBuilder_ == null) {
          ensureSwapMsgStatesIsMutable();
          swapMsgStates_.add(index, builderForValue.build());
          onChanged();
        } else {
          swapMsgStatesBuilder_.addMessage(index, builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public Builder addAllSwapMsgStates(
          Iterable<? extends PoolProto.Params2> values) {
        // Appends all given swap states in iteration order.
        if (swapMsgStatesBuilder_ == null) {
          ensureSwapMsgStatesIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, swapMsgStates_);
          onChanged();
        } else {
          swapMsgStatesBuilder_.addAllMessages(values);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public Builder clearSwapMsgStates() {
        // Resets to the shared empty list and clears bit 0x2.
        if (swapMsgStatesBuilder_ == null) {
          swapMsgStates_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          swapMsgStatesBuilder_.clear();
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public Builder removeSwapMsgStates(int index) {
        // Removes the swap state at index, copying a shared list first.
        if (swapMsgStatesBuilder_ == null) {
          ensureSwapMsgStatesIsMutable();
          swapMsgStates_.remove(index);
          onChanged();
        } else {
          swapMsgStatesBuilder_.remove(index);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public PoolProto.Params2.Builder getSwapMsgStatesBuilder(
          int index) {
        // Returns an editor for one swap state, switching the field to its field builder.
        return getSwapMsgStatesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public PoolProto.ParamsOrBuilder2 getSwapMsgStatesOrBuilder(
          int index) {
        // Reads without forcing a field builder into existence.
        if (swapMsgStatesBuilder_ == null) {
          return swapMsgStates_.get(index);  } else {
          return swapMsgStatesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public List<? extends PoolProto.ParamsOrBuilder2>
      getSwapMsgStatesOrBuilderList() {
        // Live element views while a field builder exists.
        if (swapMsgStatesBuilder_ != null) {
          return swapMsgStatesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(swapMsgStates_);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public PoolProto.Params2.Builder addSwapMsgStatesBuilder() {
        // Appends a default-valued Params2 and returns its editor.
        return getSwapMsgStatesFieldBuilder().addBuilder(
            PoolProto.Params2.getDefaultInstance());
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public PoolProto.Params2.Builder addSwapMsgStatesBuilder(
          int index) {
        // Inserts a default-valued Params2 at index and returns its editor.
        return getSwapMsgStatesFieldBuilder().addBuilder(
            index, PoolProto.Params2.getDefaultInstance());
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.SwapMsgState swap_msg_states = 6 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"swap_msg_states\""];</code>
       */
      public List<PoolProto.Params2.Builder>
      getSwapMsgStatesBuilderList() {
        // Returns editors for all swap states, creating the field builder if needed.
        return getSwapMsgStatesFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          PoolProto.Params2, PoolProto.Params2.Builder, PoolProto.ParamsOrBuilder2>
      getSwapMsgStatesFieldBuilder() {
        // Passes the current swap list and its ownership bit 0x2 to the new field builder, then
        // releases the plain list.
        if (swapMsgStatesBuilder_ == null) {
          swapMsgStatesBuilder_ = new RepeatedFieldBuilderV3<
              PoolProto.Params2, PoolProto.Params2.Builder, PoolProto.ParamsOrBuilder2>(
                  swapMsgStates_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          swapMsgStates_ = null;
        }
        return swapMsgStatesBuilder_;
      }
      /**
       * These two overrides exist only to return Builder for chaining; the work is done by the
       * superclass.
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


      // @@protoc_insertion_point(builder_scope:pelveza.liquidity.v1beta1.PoolRecord)
    }

    // @@protoc_insertion_point(class_scope:pelveza.liquidity.v1beta1.PoolRecord)
    private static final PoolRecord DEFAULT_INSTANCE;
    static {
      // Shared empty record. Unset fields of type PoolRecord read as this instance, and newBuilder
      // starts from it. All of its singular fields are absent and all of its lists empty.
      DEFAULT_INSTANCE = new PoolRecord();
    }

    public static PoolRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom overload goes through this parser. parsePartialFrom runs the parsing
     * constructor, and the AbstractParser wrappers add the end-of-message and initialization
     * checks.
     */
    private static final Parser<PoolRecord>
        PARSER = new AbstractParser<PoolRecord>() {
      @Override
      public PoolRecord parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // A new record per call, so parsed records never share mutable state.
        return new PoolRecord(input, extensionRegistry);
      }
    };

    /**
     * Exposed so enclosing messages, such as GenesisState, can parse nested records with
     * readMessage.
     */
    public static Parser<PoolRecord> parser() {
      return PARSER;
    }

    @Override
    public Parser<PoolRecord> getParserForType() {
      return PARSER;
    }

    @Override
    public PoolRecord getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only accessor contract shared by GenesisState and its Builder. As with PoolRecord,
   * getParams returns a default instance when unset, and only hasParams shows presence.
   */
  public interface GenesisStateOrBuilder extends
      // @@protoc_insertion_point(interface_extends:pelveza.liquidity.v1beta1.GenesisState)
      MessageOrBuilder {

    /**
     * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
     */
    boolean hasParams();
    /**
     * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
     */
    PoolProto.Params getParams();
    /**
     * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
     */
    PoolProto.ParamsOrBuilder getParamsOrBuilder();

    /**
     * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
     */
    List<PoolRecord> 
        getPoolRecordsList();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
     */
    PoolRecord getPoolRecords(int index);
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
     */
    int getPoolRecordsCount();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
     */
    List<? extends PoolRecordOrBuilder> 
        getPoolRecordsOrBuilderList();
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
     */
    PoolRecordOrBuilder getPoolRecordsOrBuilder(
        int index);
  }
  /**
   * <pre>
   * GenesisState defines the liquidity module's genesis state.
   * </pre>
   *
   * Protobuf type {@code pelveza.liquidity.v1beta1.GenesisState}
   */
  public static final class GenesisState extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:pelveza.liquidity.v1beta1.GenesisState)
      GenesisStateOrBuilder {
    /**
     * Fixed serialization id for Java serialization of the message object.
     */
    private static final long serialVersionUID = 0L;
    // Use GenesisState.newBuilder() to construct.
    private GenesisState(GeneratedMessageV3.Builder<?> builder) {
      // Used by Builder.buildPartial; the superclass takes the builder's unknown fields.
      super(builder);
    }
    private GenesisState() {
      // pool_records starts as the shared immutable empty list, so the default state and the start
      // of parsing hold no records.
      poolRecords_ = Collections.emptyList();
    }

    /**
     * Runtime hook that creates a fresh empty GenesisState; the parameter is ignored.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new GenesisState();
    }

    /**
     * Returns unrecognised fields kept from parsing; writeTo writes them back out unchanged.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor behind PARSER. Tag 10 (field 1, length-delimited) carries params and tag
     * 18 (field 2) carries one pool record per occurrence. Anything else goes to unknownFields.
     */
    private GenesisState(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts from the empty state, so a zero-length input gives a record with no params and no
      // pool records.
      this();
      // Rejects a null registry before reading, because nested PoolRecord parsing passes it on.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 marks that poolRecords_ has been replaced with a private ArrayList during this
      // parse.
      int mutable_bitField0_ = 0;
      // Collects unrecognised fields so they can be written back later.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag of 0 marks the end of the input or of the enclosing length limit.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Repeated occurrences of params are merged into the earlier value, following
            // protobuf's rule for singular message fields.
            case 10: {
              PoolProto.Params.Builder subBuilder = null;
              if (params_ != null) {
                subBuilder = params_.toBuilder();
              }
              params_ = input.readMessage(PoolProto.Params.parser(), extensionRegistry);
              if (subBuilder != null) {
                // This merge uses Params.Builder.mergeFrom, the standard merge of the Params type.
                subBuilder.mergeFrom(params_);
                params_ = subBuilder.buildPartial();
              }

              break;
            }
            // The first pool record replaces the shared empty list with an ArrayList; each
            // occurrence then appends one record in wire order.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                poolRecords_ = new ArrayList<PoolRecord>();
                mutable_bitField0_ |= 0x00000001;
              }
              // Each nested record is parsed by PoolRecord's own parsing constructor with the same
              // registry.
              poolRecords_.add(
                  input.readMessage(PoolRecord.parser(), extensionRegistry));
              break;
            }
            // Unknown tags are kept; an end-group tag makes parseUnknownField return false and
            // stops the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled GenesisState so Builder.mergeFrom can keep what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps plain I/O failures so only InvalidProtocolBufferException leaves the constructor.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Freezes the record list on success and on failure alike, so a partial GenesisState also
        // exposes an unmodifiable list.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          poolRecords_ = Collections.unmodifiableList(poolRecords_);
        }
        // Assigned in every case, so the partial result always has an unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Touching genesisStateDescriptor triggers GenesisProto's static initializer if needed.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return GenesisProto.genesisStateDescriptor;
    }

    /**
     * Binds reflective accessors for GenesisState and its Builder on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return GenesisProto.genesisStateFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GenesisState.class, Builder.class);
    }

    /**
     * Wire number of params; tag 10 is 1 * 8 + 2.
     */
    public static final int PARAMS_FIELD_NUMBER = 1;
    /**
     * Null means params is absent; the getters then return Params' default instance.
     */
    private PoolProto.Params params_;
    /**
     * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
     */
    @Override
    public boolean hasParams() {
      return params_ != null;
    }
    /**
     * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
     */
    @Override
    public PoolProto.Params getParams() {
      // Never returns null; check hasParams to tell an absent value from a default one.
      return params_ == null ? PoolProto.Params.getDefaultInstance() : params_;
    }
    /**
     * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
     */
    @Override
    public PoolProto.ParamsOrBuilder getParamsOrBuilder() {
      return getParams();
    }

    /**
     * Wire number of pool_records; tag 18 is 2 * 8 + 2.
     */
    public static final int POOL_RECORDS_FIELD_NUMBER = 2;
    /**
     * Immutable or unmodifiable after parsing or building; the getters return it without copying.
     */
    private List<PoolRecord> poolRecords_;
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
     */
    @Override
    public List<PoolRecord> getPoolRecordsList() {
      return poolRecords_;
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
     */
    @Override
    public List<? extends PoolRecordOrBuilder>
    getPoolRecordsOrBuilderList() {
      return poolRecords_;
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
     */
    @Override
    public int getPoolRecordsCount() {
      // A count of 0 means no pool records, and writeTo then writes nothing for field 2.
      return poolRecords_.size();
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
     */
    @Override
    public PoolRecord getPoolRecords(int index) {
      // Throws IndexOutOfBoundsException for an index outside [0, getPoolRecordsCount()).
      return poolRecords_.get(index);
    }
    /**
     * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
     */
    @Override
    public PoolRecordOrBuilder getPoolRecordsOrBuilder(
        int index) {
      return poolRecords_.get(index);
    }

    /**
     * Same caching scheme as PoolRecord: -1 means not yet checked. The method checks no field, so
     * it stores 1 and returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes params if present, then each pool record as its own field-2 entry in list order, then
     * unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (params_ != null) {
        output.writeMessage(1, getParams());
      }
      // Each record is written length-prefixed under tag 18, so a parser can append them back one
      // by one.
      for (int i = 0; i < poolRecords_.size(); i++) {
        output.writeMessage(2, poolRecords_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSize, where -1 means not yet computed. The cache is valid because the
     * record cannot change.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (params_ != null) {
        size += CodedOutputStream
            .computeMessageSize(1, getParams());
      }
      // Each nested record costs its tag, its length varint and its own size. A 40-byte record
      // adds 1 + 1 + 40 = 42 bytes.
      for (int i = 0; i < poolRecords_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(2, poolRecords_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Presence of params must match before values are compared, and the record lists must match
     * element by element in order. A state with params unset differs from one with params set to
     * defaults.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // Objects that are not a GenesisState fall back to the superclass comparison.
      if (!(obj instanceof GenesisState)) {
        return super.equals(obj);
      }
      GenesisState other = (GenesisState) obj;

      if (hasParams() != other.hasParams()) return false;
      if (hasParams()) {
        if (!getParams()
            .equals(other.getParams())) return false;
      }
      if (!getPoolRecordsList()
          .equals(other.getPoolRecordsList())) return false;
      // Unknown fields count, so two states that differ only in unrecognised data are unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in each present field's number and value hash. With only pool records set, the
      // result is 29 * (53 * (37 * (19 * 41 + d) + 2) + L) + u, where d, L and u are the
      // descriptor, list and unknown-field hashes.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasParams()) {
        hash = (37 * hash) + PARAMS_FIELD_NUMBER;
        hash = (53 * hash) + getParams().hashCode();
      }
      // An empty record list is skipped, so every state without records hashes the same here,
      // matching equals.
      if (getPoolRecordsCount() > 0) {
        hash = (37 * hash) + POOL_RECORDS_FIELD_NUMBER;
        hash = (53 * hash) + getPoolRecordsList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parses a whole buffer as one GenesisState; malformed bytes throw
     * InvalidProtocolBufferException.
     */
    public static GenesisState parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GenesisState parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GenesisState parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GenesisState parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GenesisState parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GenesisState parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads to the end of the stream; I/O failures surface as IOException.
     */
    public static GenesisState parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static GenesisState parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length and then that many bytes, and returns null when the stream is already
     * at its end.
     */
    public static GenesisState parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static GenesisState parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Uses an existing CodedInputStream, reading until its end or its current limit.
     */
    public static GenesisState parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static GenesisState parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, which gives an empty builder directly.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's fields into a new builder; its record list is shared until the
     * builder's first write.
     */
    public static Builder newBuilder(GenesisState prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance gets a fresh builder; other states are merged in with
     * mergeFrom(GenesisState).
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when a GenesisState is edited as a child inside another builder.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * GenesisState defines the liquidity module's genesis state.
     * </pre>
     *
     * Protobuf type {@code pelveza.liquidity.v1beta1.GenesisState}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:pelveza.liquidity.v1beta1.GenesisState)
        GenesisStateOrBuilder {
      /**
       * The same descriptor as the message class, so builder and message agree on the field
       * layout.
       */
      public static final Descriptors.Descriptor
      getDescriptor() {
        return GenesisProto.genesisStateDescriptor;
      }

      /**
       * Binds the accessor table that reflective builder calls use.
       */
      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return GenesisProto.genesisStateFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                GenesisState.class, Builder.class);
      }

      // Construct using GenesisProto.GenesisState.newBuilder()
      private Builder() {
        // The record field builder is created up front only under alwaysUseFieldBuilders.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Registers the parent that onChanged notifies.
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Only the repeated field is forced; the params field builder stays lazy.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getPoolRecordsFieldBuilder();
        }
      }
      /**
       * Resets params and pool records. A params field builder is dropped, which detaches any
       * builder returned earlier by getParamsBuilder.
       */
      @Override
      public Builder clear() {
        // The superclass part resets the unknown fields.
        super.clear();
        if (paramsBuilder_ == null) {
          params_ = null;
        } else {
          params_ = null;
          paramsBuilder_ = null;
        }
        // Without a field builder, the list goes back to the shared empty list and bit 0x1 is
        // cleared so the next add copies.
        if (poolRecordsBuilder_ == null) {
          poolRecords_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          poolRecordsBuilder_.clear();
        }
        return this;
      }

      /**
       * Returns the GenesisState descriptor for reflective use of the builder.
       */
      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return GenesisProto.genesisStateDescriptor;
      }

      /**
       * Returns the shared empty GenesisState.
       */
      @Override
      public GenesisState getDefaultInstanceForType() {
        return GenesisState.getDefaultInstance();
      }

      /**
       * Checks initialization after building; GenesisState checks no field, so this matches
       * buildPartial.
       */
      @Override
      public GenesisState build() {
        GenesisState result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the builder's state into a new GenesisState, taking each field from whichever store
       * owns it.
       */
      @Override
      public GenesisState buildPartial() {
        // The superclass constructor takes the builder's unknown fields.
        GenesisState result = new GenesisState(this);
        if (paramsBuilder_ == null) {
          result.params_ = params_;
        } else {
          result.params_ = paramsBuilder_.build();
        }
        // Without a field builder, the current list is handed over directly after the freeze
        // below.
        if (poolRecordsBuilder_ == null) {
          // Freezes a builder-owned list and clears bit 0x1, so the new state and this builder
          // share an immutable list and the next add on the builder copies it.
          if (((bitField0_ & 0x00000001) != 0)) {
            poolRecords_ = Collections.unmodifiableList(poolRecords_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.poolRecords_ = poolRecords_;
        } else {
          // The field builder builds each nested PoolRecord and returns an immutable list of them.
          result.poolRecords_ = poolRecordsBuilder_.build();
        }
        // Marks the builder clean so later changes notify the parent again.
        onBuilt();
        return result;
      }

      /**
       * This override and the ones after it only narrow the return type to Builder.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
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
          int index,
          Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Uses the typed merge for GenesisState; any other message type goes through the
       * superclass's reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof GenesisState) {
          return mergeFrom((GenesisState)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges params recursively when present, appends the other's pool records after the
       * existing ones, and merges unknown fields. The default instance is a no-op.
       */
      public Builder mergeFrom(GenesisState other) {
        if (other == GenesisState.getDefaultInstance()) return this;
        if (other.hasParams()) {
          mergeParams(other.getParams());
        }
        if (poolRecordsBuilder_ == null) {
          // An empty list here adopts the other state's immutable list without copying, and the
          // cleared bit forces a copy on a later write. Otherwise the records are appended, for
          // example [r1] merged with [r2] giving [r1, r2].
          if (!other.poolRecords_.isEmpty()) {
            if (poolRecords_.isEmpty()) {
              poolRecords_ = other.poolRecords_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensurePoolRecordsIsMutable();
              poolRecords_.addAll(other.poolRecords_);
            }
            onChanged();
          }
        } else {
          // An empty field builder is thrown away in favour of the other's list; a non-empty one
          // appends the other's records as new elements.
          if (!other.poolRecords_.isEmpty()) {
            if (poolRecordsBuilder_.isEmpty()) {
              poolRecordsBuilder_.dispose();
              poolRecordsBuilder_ = null;
              poolRecords_ = other.poolRecords_;
              bitField0_ = (bitField0_ & ~0x00000001);
              poolRecordsBuilder_ =
                  GeneratedMessageV3.alwaysUseFieldBuilders ?
                      getPoolRecordsFieldBuilder() : null;
            } else {
              poolRecordsBuilder_.addAllMessages(other.poolRecords_);
            }
          }
        }
        // Keeps unrecognised data from both sides.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * The builder checks no field, so any partly filled state can be built.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses into a separate GenesisState and merges it. On a parse error, whatever was read is
       * merged before the error is rethrown.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        GenesisState parsedMessage = null;
        try {
          // Partial parse, with no initialization check, so build can decide later.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partly parsed state attached by the parsing constructor.
          parsedMessage = (GenesisState) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Only bit 0x1 is used: set while poolRecords_ is a private ArrayList this builder may
       * change in place.
       */
      private int bitField0_;

      /**
       * Holds params while no field builder exists; once paramsBuilder_ exists this is null.
       */
      private PoolProto.Params params_;
      /**
       * Created on demand by getParamsBuilder and then owns the params value.
       */
      private SingleFieldBuilderV3<
          PoolProto.Params, PoolProto.Params.Builder, PoolProto.ParamsOrBuilder> paramsBuilder_;
      /**
       * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
       */
      public boolean hasParams() {
        // True if a value was set or a params field builder exists, even an unedited one.
        return paramsBuilder_ != null || params_ != null;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
       */
      public PoolProto.Params getParams() {
        // Never null: falls back to Params' default instance.
        if (paramsBuilder_ == null) {
          return params_ == null ? PoolProto.Params.getDefaultInstance() : params_;
        } else {
          return paramsBuilder_.getMessage();
        }
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
       */
      public Builder setParams(PoolProto.Params value) {
        // Replaces params; null is rejected before the state changes.
        if (paramsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          params_ = value;
          onChanged();
        } else {
          paramsBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
       */
      public Builder setParams(
          PoolProto.Params.Builder builderForValue) {
        // Builds the given Params.Builder at call time; later edits to it are not seen.
        if (paramsBuilder_ == null) {
          params_ = builderForValue.build();
          onChanged();
        } else {
          paramsBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
       */
      public Builder mergeParams(PoolProto.Params value) {
        // With an existing value the two are merged through Params.newBuilder(...).mergeFrom; with
        // none, the argument is stored as it is.
        if (paramsBuilder_ == null) {
          if (params_ != null) {
            params_ =
                PoolProto.Params.newBuilder(params_).mergeFrom(value).buildPartial();
          } else {
            params_ = value;
          }
          onChanged();
        } else {
          paramsBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
       */
      public Builder clearParams() {
        // Makes hasParams false and detaches any params builder handed out earlier.
        if (paramsBuilder_ == null) {
          params_ = null;
          onChanged();
        } else {
          params_ = null;
          paramsBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
       */
      public PoolProto.Params.Builder getParamsBuilder() {

        // Switches params to its field builder and returns a live editor; hasParams becomes true.
        onChanged();
        return getParamsFieldBuilder().getBuilder();
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
       */
      public PoolProto.ParamsOrBuilder getParamsOrBuilder() {
        // Uses the live view when a field builder exists, otherwise the stored value or the
        // default.
        if (paramsBuilder_ != null) {
          return paramsBuilder_.getMessageOrBuilder();
        } else {
          return params_ == null ?
              PoolProto.Params.getDefaultInstance() : params_;
        }
      }
      /**
       * <code>.pelveza.liquidity.v1beta1.Params params = 1 [(.gogoproto.nullable) = false];</code>
       */
      private SingleFieldBuilderV3<
          PoolProto.Params, PoolProto.Params.Builder, PoolProto.ParamsOrBuilder>
      getParamsFieldBuilder() {
        // Seeds the field builder with the current params or the default, wires it to this
        // builder, then sets params_ to null so the field builder alone owns the value.
        if (paramsBuilder_ == null) {
          paramsBuilder_ = new SingleFieldBuilderV3<
              PoolProto.Params, PoolProto.Params.Builder, PoolProto.ParamsOrBuilder>(
                  getParams(),
                  getParentForChildren(),
                  isClean());
          params_ = null;
        }
        return paramsBuilder_;
      }

      /**
       * Starts as the shared immutable empty list; record accessors copy it before the first
       * change.
       */
      private List<PoolRecord> poolRecords_ =
          Collections.emptyList();
      /**
       * Copies the record list into a private ArrayList when bit 0x1 is clear, so records already
       * built from this builder keep their own lists.
       */
      private void ensurePoolRecordsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          poolRecords_ = new ArrayList<PoolRecord>(poolRecords_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Null until an element builder is requested; while non-null, poolRecords_ is null.
       */
      private RepeatedFieldBuilderV3<
          PoolRecord, PoolRecord.Builder, PoolRecordOrBuilder> poolRecordsBuilder_;

      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public List<PoolRecord> getPoolRecordsList() {
        // Read-only view over the current list, not a snapshot.
        if (poolRecordsBuilder_ == null) {
          return Collections.unmodifiableList(poolRecords_);
        } else {
          return poolRecordsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public int getPoolRecordsCount() {
        // Counts from whichever store owns the records.
        if (poolRecordsBuilder_ == null) {
          return poolRecords_.size();
        } else {
          return poolRecordsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public PoolRecord getPoolRecords(int index) {
        // Throws IndexOutOfBoundsException for an index outside [0, getPoolRecordsCount()).
        if (poolRecordsBuilder_ == null) {
          return poolRecords_.get(index);
        } else {
          return poolRecordsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public Builder setPoolRecords(
          int index, PoolRecord value) {
        // Replaces the record at index and rejects null before any copy.
        if (poolRecordsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePoolRecordsIsMutable();
          poolRecords_.set(index, value);
          onChanged();
        } else {
          poolRecordsBuilder_.setMessage(index, value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public Builder setPoolRecords(
          int index, PoolRecord.Builder builderForValue) {
        // Stores a PoolRecord built from the given builder at call time.
        if (poolRecordsBuilder_ == null) {
          ensurePoolRecordsIsMutable();
          poolRecords_.set(index, builderForValue.build());
          onChanged();
        } else {
          poolRecordsBuilder_.setMessage(index, builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public Builder addPoolRecords(PoolRecord value) {
        // Appends one record, copying a shared list first.
        if (poolRecordsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePoolRecordsIsMutable();
          poolRecords_.add(value);
          onChanged();
        } else {
          poolRecordsBuilder_.addMessage(value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public Builder addPoolRecords(
          int index, PoolRecord value) {
        // Inserts at index; an index equal to the count appends.
        if (poolRecordsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePoolRecordsIsMutable();
          poolRecords_.add(index, value);
          onChanged();
        } else {
          poolRecordsBuilder_.addMessage(index, value);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public Builder addPoolRecords(
          PoolRecord.Builder builderForValue) {
        // Builds then appends, so later edits to the given builder are not seen.
        if (poolRecordsBuilder_ == null) {
          ensurePoolRecordsIsMutable();
          poolRecords_.add(builderForValue.build());
          onChanged();
        } else {
          poolRecordsBuilder_.addMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public Builder addPoolRecords(
          int index, PoolRecord.Builder builderForValue) {
        // Builds then inserts at index.
        if (poolRecordsBuilder_ == null) {
          ensurePoolRecordsIsMutable();
          poolRecords_.add(index, builderForValue.build());
          onChanged();
        } else {
          poolRecordsBuilder_.addMessage(index, builderForValue.build());
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public Builder addAllPoolRecords(
          Iterable<? extends PoolRecord> values) {
        // Appends every given record in iteration order.
        if (poolRecordsBuilder_ == null) {
          ensurePoolRecordsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, poolRecords_);
          onChanged();
        } else {
          poolRecordsBuilder_.addAllMessages(values);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public Builder clearPoolRecords() {
        // Resets to the shared empty list and clears bit 0x1, so states built earlier keep their
        // records.
        if (poolRecordsBuilder_ == null) {
          poolRecords_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          poolRecordsBuilder_.clear();
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public Builder removePoolRecords(int index) {
        // Removes by position after making the list private.
        if (poolRecordsBuilder_ == null) {
          ensurePoolRecordsIsMutable();
          poolRecords_.remove(index);
          onChanged();
        } else {
          poolRecordsBuilder_.remove(index);
        }

        return this;
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public PoolRecord.Builder getPoolRecordsBuilder(
          int index) {
        // Returns an editor for one record and switches the whole field to its field builder.
        return getPoolRecordsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public PoolRecordOrBuilder getPoolRecordsOrBuilder(
          int index) {
        // Reads without creating a field builder.
        if (poolRecordsBuilder_ == null) {
          return poolRecords_.get(index);  } else {
          return poolRecordsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public List<? extends PoolRecordOrBuilder>
      getPoolRecordsOrBuilderList() {
        // Live record views while a field builder exists.
        if (poolRecordsBuilder_ != null) {
          return poolRecordsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(poolRecords_);
        }
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public PoolRecord.Builder addPoolRecordsBuilder() {
        // Appends an empty PoolRecord and returns its builder; the record is present even if never
        // edited.
        return getPoolRecordsFieldBuilder().addBuilder(
            PoolRecord.getDefaultInstance());
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public PoolRecord.Builder addPoolRecordsBuilder(
          int index) {
        // Inserts an empty PoolRecord at index and returns its editor.
        return getPoolRecordsFieldBuilder().addBuilder(
            index, PoolRecord.getDefaultInstance());
      }
      /**
       * <code>repeated .pelveza.liquidity.v1beta1.PoolRecord pool_records = 2 [(.gogoproto.nullable) = false, (.gogoproto.moretags) = "yaml:\"pools\""];</code>
       */
      public List<PoolRecord.Builder>
      getPoolRecordsBuilderList() {
        // Returns editors for all records, creating the field builder if needed.
        return getPoolRecordsFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          PoolRecord, PoolRecord.Builder, PoolRecordOrBuilder>
      getPoolRecordsFieldBuilder() {
        // Hands the list and its ownership bit to the new field builder, then sets poolRecords_ to
        // null so only one store remains.
        if (poolRecordsBuilder_ == null) {
          poolRecordsBuilder_ = new RepeatedFieldBuilderV3<
              PoolRecord, PoolRecord.Builder, PoolRecordOrBuilder>(
                  poolRecords_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          poolRecords_ = null;
        }
        return poolRecordsBuilder_;
      }
      /**
       * Both overrides only return Builder for chaining.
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


      // @@protoc_insertion_point(builder_scope:pelveza.liquidity.v1beta1.GenesisState)
    }

    // @@protoc_insertion_point(class_scope:pelveza.liquidity.v1beta1.GenesisState)
    private static final GenesisState DEFAULT_INSTANCE;
    static {
      // Shared empty GenesisState, with no params and no pool records; newBuilder starts from it.
      DEFAULT_INSTANCE = new GenesisState();
    }

    public static GenesisState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser for GenesisState; each call runs the parsing constructor on a new object.
     */
    private static final Parser<GenesisState>
        PARSER = new AbstractParser<GenesisState>() {
      @Override
      public GenesisState parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new GenesisState(input, extensionRegistry);
      }
    };

    /**
     * Exposed for callers that need to parse GenesisState values with a Parser.
     */
    public static Parser<GenesisState> parser() {
      return PARSER;
    }

    @Override
    public Parser<GenesisState> getParserForType() {
      return PARSER;
    }

    @Override
    public GenesisState getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and accessor tables for both messages. They are assigned once in the static
   * initializer below and read by the nested classes on every descriptor or reflective access.
   */
  private static final Descriptors.Descriptor poolRecordDescriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable poolRecordFieldAccessorTable;
  private static final Descriptors.Descriptor genesisStateDescriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable genesisStateFieldAccessorTable;

  /**
   * Returns the file-level descriptor, which is available only after the static initializer has
   * run.
   */
  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but assigned only once, in the static block.
   */
  private static  Descriptors.FileDescriptor descriptor;
  static {
    // Serialized file descriptor, split into string chunks that the library joins and parses.
    // Field numbers, names and types in these bytes must agree with the message classes above and
    // with the accessor names below.
    String[] descriptorData = {
      "\n*pelveza/liquidity/v1beta1/genesis." +
      "proto\022\034tendermint.liquidity.v1beta1\032,te" +
      "ndermint/liquidity/v1beta1/liquidity.pro" +
      "to\032\024gogoproto/gogo.proto\"\320\004\n\nPoolRecord\022" +
      "E\n\004pool\030\001 \001(\0132\".pelveza.liquidity.v1b" +
      "eta1.PoolB\023\310\336\037\000\362\336\037\013yaml:\"pool\"\022_\n\rpool_me" +
      "tadata\030\002 \001(\0132*.pelveza.liquidity.v1be" +
      "ta1.PoolMetadataB\034\310\336\037\000\362\336\037\024yaml:\"pool_met" +
      "adata\"\022V\n\npool_batch\030\003 \001(\0132\'.pelveza." +
      "liquidity.v1beta1.PoolBatchB\031\310\336\037\000\362\336\037\021yaml" +
      ":\"pool_batch\"\022l\n\022deposit_msg_states\030\004 \003(" +
      "\0132-.pelveza.liquidity.v1beta1.Deposit" +
      "MsgStateB!\310\336\037\000\362\336\037\031yaml:\"deposit_msg_state" +
      "s\"\022o\n\023withdraw_msg_states\030\005 \003(\0132..tenderm" +
      "int.liquidity.v1beta1.WithdrawMsgStateB\"" +
      "\310\336\037\000\362\336\037\032yaml:\"withdraw_msg_states\"\022c\n\017swap" +
      "_msg_states\030\006 \003(\0132*.pelveza.liquidity" +
      ".v1beta1.SwapMsgStateB\036\310\336\037\000\362\336\037\026yaml:\"swa" +
      "p_msg_states\"\252\001\n\014GenesisState\022:\n\006params\030" +
      "\001 \001(\0132$.pelveza.liquidity.v1beta1.Par" +
      "amsB\004\310\336\037\000\022T\n\014pool_records\030\002 \003(\0132(.tender" +
      "mint.liquidity.v1beta1.PoolRecordB\024\310\336\037\000\362" +
      "\336\037\014yaml:\"pools\":\010\350\240\037\000\210\240\037\000B5Z3github.com/grav" +
      "ity-devs/liquidity/x/liquidity/typesb\006pr" +
      "oto3"
    };
    // Builds the file descriptor from that data and resolves type references against the two
    // dependency descriptors, which must be ready when this runs.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          PoolProto.getDescriptor3(),
          com.google.protobuf3.GoGoProtos.getDescriptor(),
        });
    // Registry for the four GoGoProtos options used in the descriptor's field options.
    ExtensionRegistry registry =
        ExtensionRegistry.newInstance();
    registry.add(com.google.protobuf3.GoGoProtos.nullable);
    registry.add(com.google.protobuf3.GoGoProtos.equal);
    registry.add(com.google.protobuf3.GoGoProtos.goprotoGetters);
    registry.add(com.google.protobuf3.GoGoProtos.moretags);
    // Re-reads the descriptor's options with that registry, so those custom options become typed
    // extensions instead of unknown fields.
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // Calls the dependency descriptor getters again and discards the results; invoking these
    // static methods makes sure both classes are initialised.
    PoolProto.getDescriptor3();
    com.google.protobuf3.GoGoProtos.getDescriptor();
    // getMessageTypes lists messages in the order the file declares them, and index 0 is used as
    // PoolRecord's descriptor.
    poolRecordDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // One accessor name stem per field, in field-number order. The runtime finds methods such as
    // getPool, hasPool and setPool from each stem, so renaming an accessor means changing its stem
    // here too.
    poolRecordFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        poolRecordDescriptor,
        new String[] { "Pool", "PoolMetadata", "PoolBatch", "DepositMsgStates", "WithdrawMsgStates", "SwapMsgStates", });
    // Index 1 is used as GenesisState's descriptor.
    genesisStateDescriptor =
      getDescriptor().getMessageTypes().get(1);
    // Stems for params and pool_records. The runtime finds getParams, getPoolRecordsList and the
    // related methods through them.
    genesisStateFieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        genesisStateDescriptor,
        new String[] { "Params", "PoolRecords", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
