/*
 * Defines six immutable parameter message types, each with a builder and a parser, plus the
 * descriptor data the protobuf runtime needs for reflection. Each message reads its fields in a
 * constructor that dispatches on wire tags. It writes only non-zero scalars and present
 * sub-messages, and it caches its serialized size and hash after the first call. Each builder
 * keeps a sub-message field either as a plain value or inside a lazily created nested builder, and
 * buildPartial copies the current state into a new message. ConsensusParams holds BlockParams,
 * EvidenceParams, ValidatorParams and VersionParams, EvidenceParams holds a Duration, and
 * HashedParams stands alone; every nested class reads the outer class's static descriptor fields,
 * so those static blocks run first.
 */
package pelveza.types;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.DurationProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf3.GoGoProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds no instance state; it owns the file descriptor plus one message descriptor and one
 * reflection accessor table per message type, all set once during class initialization and read by
 * the nested classes' getDescriptor and internalGetFieldAccessorTable methods.
 */
public final class ParamsProto {
  private static Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // Serialized descriptor bytes split across concatenated literals; they are only handed to the
    // runtime below and must stay byte-for-byte consistent with the field numbers and wire types
    // used by the parsing and writing code in this class.
    String[] descriptorData = {
      "\n\035tendermint/types/params.proto\022\020tendermi" +
      "nt.types\032\024gogoproto/gogo.proto\032\036google/p" +
      "rotobuf/duration.proto\"\363\001\n\017ConsensusPara" +
      "ms\0222\n\005block\030\001 \001(\0132\035.pelveza.types.Bl" +
      "ockParamsB\004\310\336\037\000\0228\n\010evidence\030\002 \001(\0132 .tend" +
      "ermint.types.EvidenceParamsB\004\310\336\037\000\022:\n\tval" +
      "idator\030\003 \001(\0132!.pelveza.types.Validator" +
      "ParamsB\004\310\336\037\000\0226\n\007version\030\004 \001(\0132\037.tendermi" +
      "nt.types.VersionParamsB\004\310\336\037\000\"G\n\013BlockPara" +
      "ms\022\021\n\tmax_bytes\030\001 \001(\003\022\017\n\007max_gas\030\002 \001(\003\022\024" +
      "\n\014time_iota_ms\030\003 \001(\003\"~\n\016EvidenceParams\022\032" +
      "\n\022max_age_num_blocks\030\001 \001(\003\022=\n\020max_age_du" +
      "ration\030\002 \001(\0132\031.google.protobuf.DurationB" +
      "\010\310\336\037\000\230\337\037\001\022\021\n\tmax_bytes\030\003 \001(\003\"2\n\017Valida" +
      "torParams\022\025\n\rpub_key_types\030\001 \003(\t:\010\270\240\037\001\350\240" +
      "\037\001\".\n\rVersionParams\022\023\n\013app_version\030\001 \001(\004" +
      ":\010\270\240\037\001\350\240\037\001\">\n\014HashedParams\022\027\n\017block_max_b" +
      "ytes\030\001 \001(\003\022\025\n\rblock_max_gas\030\002 \001(\003B=Z7gi" +
      "thub.com/pelveza/pelveza/proto/ten" +
      "dermint/types\250\342\036\001b\006proto3"
    };
    // Parses the serialized bytes into a FileDescriptor, resolving references to types outside
    // this data against the two dependency descriptors passed in; calling their getDescriptor
    // methods here also forces those classes to initialize first.
    fileDescriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          GoGoProtos.getDescriptor(),
          DurationProto.getDescriptor(),
        });
  }
  /**
   * Private and empty so the holder cannot be instantiated; every member is static.
   */
  private ParamsProto() {}

  /**
   * Read-only view shared by ConsensusParams and its builder, so code that only reads the four
   * sub-messages can accept either a finished message or a builder in progress.
   */
  public interface ConsensusParamsOrBuilder extends 
      MessageOrBuilder {

    BlockParams getBlock();
    BlockParamsOrBuilder getBlockOrBuilder();

    /**
     * Getters below never return null, so this is the only way to tell an absent sub-message from
     * one that is present but holds all default values.
     */
    boolean hasBlock();

    EvidenceParams getEvidence();
    EvidenceParamsOrBuilder getEvidenceOrBuilder();

    boolean hasEvidence();

    ValidatorParams getValidator();
    ValidatorParamsOrBuilder getValidatorOrBuilder();

    boolean hasValidator();

    VersionParams getVersion();
    VersionParamsOrBuilder getVersionOrBuilder();

    boolean hasVersion();
  }
  /**
   * Protobuf type {@code pelveza.types.ConsensusParams}
   */
  public static final class ConsensusParams extends
      GeneratedMessageV3 implements
      ConsensusParamsOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used only by buildPartial; the base constructor takes over the builder's unknown fields, and
     * buildPartial then copies the four sub-message references in.
     */
    private ConsensusParams(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Leaves all four sub-message fields null, meaning absent; used for DEFAULT_INSTANCE and as
     * the first step of the parsing constructor.
     */
    private ConsensusParams() {
    }

    /**
     * Lets the runtime create an empty instance reflectively; the parameter only selects this
     * overload and is ignored.
     */
    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ConsensusParams();
    }

    /**
     * Returns the tags the parser did not recognize, kept so that writeTo can emit them again and
     * a round trip through this class loses no data.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag after tag until end of input, storing each known field and collecting the rest as
     * unknown fields; PARSER.parsePartialFrom is the only caller.
     */
    private ConsensusParams(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Fails fast on a null registry, before any bytes are consumed from the stream.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as (number << 3) | type; readTag returns 0
          // when the input is exhausted, which ends the loop via case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unrecognized tags are skipped into unknownFields; parseUnknownField returns false
            // only for an end-group tag, which also ends this message.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited message. If block appeared
            // earlier in the same input, the new occurrence is merged into the old one rather than
            // replacing it, so block bytes split across two occurrences combine.
            case 10: {
              BlockParams.BlockParamsBuilder subBuilder = null;
              if (block != null) {
                subBuilder = block.toBuilder();
              }
              block = input.readMessage(BlockParams.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(block);
                block = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 18 is (2 << 3) | 2, the evidence field; a repeated occurrence merges into the
            // earlier value the same way as block.
            case 18: {
              EvidenceParams.EvidenceParamsBuilder subBuilder = null;
              if (evidence != null) {
                subBuilder = evidence.toBuilder();
              }
              evidence = input.readMessage(EvidenceParams.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(evidence);
                evidence = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 26 is (3 << 3) | 2, the validator field; for its repeated string list, merging
            // appends the new occurrence's entries after the earlier ones.
            case 26: {
              ValidatorParams.ValidatorParamsBuilder subBuilder = null;
              if (validator != null) {
                subBuilder = validator.toBuilder();
              }
              validator = input.readMessage(ValidatorParams.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(validator);
                validator = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 34 is (4 << 3) | 2, the version field; merging a repeat keeps the earlier app
            // version unless the later occurrence carries a non-zero one.
            case 34: {
              VersionParams.VersionParamsBuilder subBuilder = null;
              if (version != null) {
                subBuilder = version.toBuilder();
              }
              version = input.readMessage(VersionParams.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(version);
                version = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled object to the exception so the builder's stream mergeFrom
        // can still merge the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Wraps a plain I/O failure in the protocol exception type the constructor declares, again
        // carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike so even a partial message has a usable, immutable
        // unknown-field set before it escapes through an exception.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ParamsProto.consensusParamsDescriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ParamsProto.consensusParamsAccessorTable
          .ensureFieldAccessorsInitialized(
              ConsensusParams.class, ConsensusParamsBuilder.class);
    }

    /**
     * Must agree with the tag 10 handled in the parser and the number passed to writeMessage;
     * hashCode also mixes it in.
     */
    public static final int BLOCK_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent; the parser, buildPartial and the default instance are the
     * only places that set it.
     */
    private BlockParams block;
    /**
     * <code>.pelveza.types.BlockParams block = 1;</code>
     */
    @Override
    public boolean hasBlock() {
      // Presence is exactly non-null, so a block that was written with all-zero values still
      // counts as present after parsing.
      return block != null;
    }
    /**
     * <code>.pelveza.types.BlockParams block = 1;</code>
     */
    @Override
    public BlockParams getBlock() {
      // Falls back to the shared empty BlockParams, so callers can chain getters without null
      // checks even when the field is absent.
      return block == null ? BlockParams.getDefaultInstance() : block;
    }
    /**
     * <code>.pelveza.types.BlockParams block = 1;</code>
     */
    @Override
    public BlockParamsOrBuilder getBlockOrBuilder() {
      // An immutable message is already its own read-only view, so it returns itself through
      // getBlock.
      return getBlock();
    }

    public static final int EVIDENCE_FIELD_NUMBER = 2;
    private EvidenceParams evidence;
    /**
     * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
     */
    @Override
    public boolean hasEvidence() {
      return evidence != null;
    }
    /**
     * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
     */
    @Override
    public EvidenceParams getEvidence() {
      return evidence == null ? EvidenceParams.getDefaultInstance() : evidence;
    }
    /**
     * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
     */
    @Override
    public EvidenceParamsOrBuilder getEvidenceOrBuilder() {
      return getEvidence();
    }

    public static final int VALIDATOR_FIELD_NUMBER = 3;
    private ValidatorParams validator;
    /**
     * <code>.pelveza.types.ValidatorParams validator = 3;</code>
     */
    @Override
    public boolean hasValidator() {
      return validator != null;
    }
    /**
     * <code>.pelveza.types.ValidatorParams validator = 3;</code>
     */
    @Override
    public ValidatorParams getValidator() {
      return validator == null ? ValidatorParams.getDefaultInstance() : validator;
    }
    /**
     * <code>.pelveza.types.ValidatorParams validator = 3;</code>
     */
    @Override
    public ValidatorParamsOrBuilder getValidatorOrBuilder() {
      return getValidator();
    }

    public static final int VERSION_FIELD_NUMBER = 4;
    private VersionParams version;
    /**
     * <code>.pelveza.types.VersionParams version = 4;</code>
     */
    @Override
    public boolean hasVersion() {
      return version != null;
    }
    /**
     * <code>.pelveza.types.VersionParams version = 4;</code>
     */
    @Override
    public VersionParams getVersion() {
      return version == null ? VersionParams.getDefaultInstance() : version;
    }
    /**
     * <code>.pelveza.types.VersionParams version = 4;</code>
     */
    @Override
    public VersionParamsOrBuilder getVersionOrBuilder() {
      return getVersion();
    }

    /**
     * Cache for isInitialized: -1 not yet checked, 1 initialized, 0 not; no field here is
     * required, so the check always ends by storing 1 and returning true.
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

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Emits present sub-messages in field-number order and then the unknown fields; the order is
      // part of why two equal messages produce identical bytes here.
      if (block != null) {
        output.writeMessage(1, getBlock());
      }
      if (evidence != null) {
        output.writeMessage(2, getEvidence());
      }
      if (validator != null) {
        output.writeMessage(3, getValidator());
      }
      if (version != null) {
        output.writeMessage(4, getVersion());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1; because the message is immutable, the first computed size stays
      // valid for every later call.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (block != null) {
        // computeMessageSize counts the tag byte, the length prefix and the nested bytes; a
        // present but empty BlockParams costs 1 + 1 + 0 = 2 bytes.
        size += CodedOutputStream
          .computeMessageSize(1, getBlock());
      }
      if (evidence != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getEvidence());
      }
      if (validator != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getValidator());
      }
      if (version != null) {
        size += CodedOutputStream
          .computeMessageSize(4, getVersion());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of another class fall back to the base comparison, which works from descriptors
      // and field values instead of these typed fields.
      if (!(obj instanceof ConsensusParams)) {
        return super.equals(obj);
      }
      ConsensusParams other = (ConsensusParams) obj;

      // Presence is compared before content, so an absent block and a present empty block make two
      // messages unequal even though getBlock returns equal values for both.
      if (hasBlock() != other.hasBlock()) return false;
      if (hasBlock()) {
        if (!getBlock()
            .equals(other.getBlock())) return false;
      }
      if (hasEvidence() != other.hasEvidence()) return false;
      if (hasEvidence()) {
        if (!getEvidence()
            .equals(other.getEvidence())) return false;
      }
      if (hasValidator() != other.hasValidator()) return false;
      if (hasValidator()) {
        if (!getValidator()
            .equals(other.getValidator())) return false;
      }
      if (hasVersion() != other.hasVersion()) return false;
      if (hasVersion()) {
        if (!getVersion()
            .equals(other.getVersion())) return false;
      }
      // Unknown fields take part in equality, so two messages that differ only in unrecognized
      // data read from the wire are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 marks an uncomputed hash; a hash that really comes out as 0 is simply recomputed on
      // every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each present field adds its field number and its value's hash, so the same sub-message in
      // a different field yields a different result; absent fields add nothing, matching equals.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasBlock()) {
        hash = (37 * hash) + BLOCK_FIELD_NUMBER;
        hash = (53 * hash) + getBlock().hashCode();
      }
      if (hasEvidence()) {
        hash = (37 * hash) + EVIDENCE_FIELD_NUMBER;
        hash = (53 * hash) + getEvidence().hashCode();
      }
      if (hasValidator()) {
        hash = (37 * hash) + VALIDATOR_FIELD_NUMBER;
        hash = (53 * hash) + getValidator().hashCode();
      }
      if (hasVersion()) {
        hash = (37 * hash) + VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getVersion().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload funnels into PARSER, which runs the parsing constructor and throws
     * InvalidProtocolBufferException on malformed bytes.
     */
    public static ConsensusParams parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ConsensusParams parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ConsensusParams parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ConsensusParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ConsensusParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ConsensusParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream forms go through parseWithIOException so an underlying I/O failure reaches the
     * caller as IOException rather than wrapped.
     */
    public static ConsensusParams parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ConsensusParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, which lets several messages
     * share one stream; it returns null when the stream is already at its end.
     */
    public static ConsensusParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ConsensusParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ConsensusParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ConsensusParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public ConsensusParamsBuilder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder takes its short path, so this is simply a fresh builder with
     * every field absent.
     */
    public static ConsensusParamsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies only the prototype's present sub-messages and its unknown fields into a fresh
     * builder.
     */
    public static ConsensusParamsBuilder newBuilder(ConsensusParams prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public ConsensusParamsBuilder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge; any other instance is
      // merged field by field into a new builder.
      return this == DEFAULT_INSTANCE
          ? new ConsensusParamsBuilder() : new ConsensusParamsBuilder().mergeFrom(this);
    }

    /**
     * Builder attached to an enclosing builder; its changes are reported upward through the parent
     * so the enclosing builder sees them.
     */
    @Override
    protected ConsensusParamsBuilder newBuilderForType(
        BuilderParent parent) {
      ConsensusParamsBuilder builder = new ConsensusParamsBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code pelveza.types.ConsensusParams}
     */
    public static final class ConsensusParamsBuilder extends
        GeneratedMessageV3.Builder<ConsensusParamsBuilder> implements
        ConsensusParamsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ParamsProto.consensusParamsDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ParamsProto.consensusParamsAccessorTable
            .ensureFieldAccessorsInitialized(
                ConsensusParams.class, ConsensusParamsBuilder.class);
      }

      /**
       * Starts with every sub-message absent and no nested builders; the forcing hook below leaves
       * that state unchanged.
       */
      private ConsensusParamsBuilder() {
        maybeForceBuilderInitialization();
      }

      private ConsensusParamsBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Drops both the plain value and any nested builder for each field, so each has method
       * reports false afterwards.
       */
      @Override
      public ConsensusParamsBuilder clear() {
        super.clear();
        if (blockBuilder_ == null) {
          block = null;
        } else {
          block = null;
          blockBuilder_ = null;
        }
        if (evidenceBuilder_ == null) {
          evidence = null;
        } else {
          evidence = null;
          evidenceBuilder_ = null;
        }
        if (validatorBuilder_ == null) {
          validator = null;
        } else {
          validator = null;
          validatorBuilder_ = null;
        }
        if (versionBuilder_ == null) {
          version = null;
        } else {
          version = null;
          versionBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ParamsProto.consensusParamsDescriptor;
      }

      @Override
      public ConsensusParams getDefaultInstanceForType() {
        return ConsensusParams.getDefaultInstance();
      }

      @Override
      public ConsensusParams build() {
        // ConsensusParams.isInitialized always returns true, so the uninitialized-message
        // exception here is never reached and build behaves like buildPartial.
        ConsensusParams result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ConsensusParams buildPartial() {
        // For each field takes either the plain value or a fresh build of the nested builder; the
        // builder remains usable afterwards, and later edits do not change this result.
        ConsensusParams result = new ConsensusParams(this);
        if (blockBuilder_ == null) {
          result.block = block;
        } else {
          result.block = blockBuilder_.build();
        }
        if (evidenceBuilder_ == null) {
          result.evidence = evidence;
        } else {
          result.evidence = evidenceBuilder_.build();
        }
        if (validatorBuilder_ == null) {
          result.validator = validator;
        } else {
          result.validator = validatorBuilder_.build();
        }
        if (versionBuilder_ == null) {
          result.version = version;
        } else {
          result.version = versionBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public ConsensusParamsBuilder clone() {
        return super.clone();
      }
      /**
       * The reflective setters below all defer to the base class, which finds the typed accessors
       * through consensusParamsAccessorTable.
       */
      @Override
      public ConsensusParamsBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public ConsensusParamsBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public ConsensusParamsBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public ConsensusParamsBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public ConsensusParamsBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public ConsensusParamsBuilder mergeFrom(Message other) {
        if (other instanceof ConsensusParams) {
          return mergeFrom((ConsensusParams)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ConsensusParamsBuilder mergeFrom(ConsensusParams other) {
        // Merging the shared empty instance is a no-op, which skips every presence check and the
        // change notification.
        if (other == ConsensusParams.getDefaultInstance()) return this;
        // Only present fields are merged, and each merge goes into the existing value rather than
        // replacing it; if this builder's block has maxBytes 10 and other's has maxGas 5, the
        // result keeps both.
        if (other.hasBlock()) {
          mergeBlock(other.getBlock());
        }
        if (other.hasEvidence()) {
          mergeEvidence(other.getEvidence());
        }
        if (other.hasValidator()) {
          mergeValidator(other.getValidator());
        }
        if (other.hasVersion()) {
          mergeVersion(other.getVersion());
        }
        // Unknown fields from both sides are combined rather than replaced.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole ConsensusParams from the stream and merges it in; if parsing fails, the
       * finally block still merges whatever was read before the exception is rethrown.
       */
      @Override
      public ConsensusParamsBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ConsensusParams parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ConsensusParams) e.getUnfinishedMessage();
          // Rethrows the original IOException when the protocol exception only wraps one, so
          // callers see the real stream error.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * At most one of block and blockBuilder_ holds the value: once the nested builder exists,
       * getBlockFieldBuilder nulls block and every accessor consults blockBuilder_ first.
       */
      private BlockParams block;
      private SingleFieldBuilderV3<
          BlockParams, BlockParams.BlockParamsBuilder, BlockParamsOrBuilder> blockBuilder_;
      /**
       * <code>.pelveza.types.BlockParams block = 1;</code>
       */
      @Override
      public boolean hasBlock() {
        // True as soon as a nested builder exists, even an empty one, so calling getBlockBuilder
        // alone makes the field present.
        return blockBuilder_ != null || block != null;
      }
      /**
       * <code>.pelveza.types.BlockParams block = 1;</code>
       */
      @Override
      public BlockParams getBlock() {
        if (blockBuilder_ == null) {
          return block == null ? BlockParams.getDefaultInstance() : block;
        } else {
          // Reads the nested builder's current state, reflecting edits made through the object
          // getBlockBuilder returned.
          return blockBuilder_.getMessage();
        }
      }
      /**
       * <code>.pelveza.types.BlockParams block = 1;</code>
       */
      public ConsensusParamsBuilder setBlock(BlockParams value) {
        // On the plain path a null value is rejected here; on the nested path the value replaces
        // what the nested builder holds.
        if (blockBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          block = value;
          onChanged();
        } else {
          blockBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.types.BlockParams block = 1;</code>
       */
      public ConsensusParamsBuilder setBlock(
          BlockParams.BlockParamsBuilder builderForValue) {
        if (blockBuilder_ == null) {
          // Builds a snapshot from the given builder, so later edits to that builder do not reach
          // this field.
          block = builderForValue.build();
          onChanged();
        } else {
          blockBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.pelveza.types.BlockParams block = 1;</code>
       */
      public ConsensusParamsBuilder mergeBlock(BlockParams value) {
        // With no existing value the given message is adopted as is; otherwise the two are merged
        // through a temporary builder, where non-zero scalars from value overwrite and others are
        // kept.
        if (blockBuilder_ == null) {
          if (block != null) {
            block =
              BlockParams.newBuilder(block).mergeFrom(value).buildPartial();
          } else {
            block = value;
          }
          onChanged();
        } else {
          blockBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.types.BlockParams block = 1;</code>
       */
      public ConsensusParamsBuilder clearBlock() {
        // Clearing also discards the nested builder, so an object obtained earlier from
        // getBlockBuilder no longer affects this builder.
        if (blockBuilder_ == null) {
          block = null;
          onChanged();
        } else {
          block = null;
          blockBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.pelveza.types.BlockParams block = 1;</code>
       */
      public BlockParams.BlockParamsBuilder getBlockBuilder() {
        
        // Switches the field to nested-builder mode and marks the field present; edits to the
        // returned builder show up in the next buildPartial.
        onChanged();
        return getBlockFieldBuilder().getBuilder();
      }
      /**
       * <code>.pelveza.types.BlockParams block = 1;</code>
       */
      @Override
      public BlockParamsOrBuilder getBlockOrBuilder() {
        // Gives a read-only view without switching to nested-builder mode, unlike getBlockBuilder.
        if (blockBuilder_ != null) {
          return blockBuilder_.getMessageOrBuilder();
        } else {
          return block == null ?
              BlockParams.getDefaultInstance() : block;
        }
      }
      /**
       * <code>.pelveza.types.BlockParams block = 1;</code>
       */
      private SingleFieldBuilderV3<
          BlockParams, BlockParams.BlockParamsBuilder, BlockParamsOrBuilder>
          getBlockFieldBuilder() {
        // Created lazily, seeded with the current value, the parent link and the clean flag; block
        // is then nulled so the value lives in exactly one place.
        if (blockBuilder_ == null) {
          blockBuilder_ = new SingleFieldBuilderV3<
              BlockParams, BlockParams.BlockParamsBuilder, BlockParamsOrBuilder>(
                  getBlock(),
                  getParentForChildren(),
                  isClean());
          block = null;
        }
        return blockBuilder_;
      }

      /**
       * Same two-slot arrangement as block: a plain value until getEvidenceBuilder creates
       * evidenceBuilder_, after which only the nested builder holds it.
       */
      private EvidenceParams evidence;
      private SingleFieldBuilderV3<
          EvidenceParams, EvidenceParams.EvidenceParamsBuilder, EvidenceParamsOrBuilder> evidenceBuilder_;
      /**
       * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
       */
      @Override
      public boolean hasEvidence() {
        // Becomes true once getEvidenceBuilder has been called, even with nothing set inside.
        return evidenceBuilder_ != null || evidence != null;
      }
      /**
       * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
       */
      @Override
      public EvidenceParams getEvidence() {
        if (evidenceBuilder_ == null) {
          return evidence == null ? EvidenceParams.getDefaultInstance() : evidence;
        } else {
          return evidenceBuilder_.getMessage();
        }
      }
      /**
       * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
       */
      public ConsensusParamsBuilder setEvidence(EvidenceParams value) {
        if (evidenceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          evidence = value;
          onChanged();
        } else {
          evidenceBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
       */
      public ConsensusParamsBuilder setEvidence(
          EvidenceParams.EvidenceParamsBuilder builderForValue) {
        if (evidenceBuilder_ == null) {
          evidence = builderForValue.build();
          onChanged();
        } else {
          evidenceBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
       */
      public ConsensusParamsBuilder mergeEvidence(EvidenceParams value) {
        // Merges into an existing evidence value; if the existing value has maxAgeNumBlocks 100
        // and value has maxBytes 50, both survive, while a non-zero maxAgeNumBlocks in value would
        // overwrite 100.
        if (evidenceBuilder_ == null) {
          if (evidence != null) {
            evidence =
              EvidenceParams.newBuilder(evidence).mergeFrom(value).buildPartial();
          } else {
            evidence = value;
          }
          onChanged();
        } else {
          evidenceBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
       */
      public ConsensusParamsBuilder clearEvidence() {
        if (evidenceBuilder_ == null) {
          evidence = null;
          onChanged();
        } else {
          evidence = null;
          evidenceBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
       */
      public EvidenceParams.EvidenceParamsBuilder getEvidenceBuilder() {
        
        // Marks the field present and moves it into nested-builder mode; later reads go through
        // evidenceBuilder_.
        onChanged();
        return getEvidenceFieldBuilder().getBuilder();
      }
      /**
       * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
       */
      @Override
      public EvidenceParamsOrBuilder getEvidenceOrBuilder() {
        if (evidenceBuilder_ != null) {
          return evidenceBuilder_.getMessageOrBuilder();
        } else {
          return evidence == null ?
              EvidenceParams.getDefaultInstance() : evidence;
        }
      }
      /**
       * <code>.pelveza.types.EvidenceParams evidence = 2;</code>
       */
      private SingleFieldBuilderV3<
          EvidenceParams, EvidenceParams.EvidenceParamsBuilder, EvidenceParamsOrBuilder>
          getEvidenceFieldBuilder() {
        // Lazily creates the nested builder from the current evidence value and nulls the plain
        // field afterwards.
        if (evidenceBuilder_ == null) {
          evidenceBuilder_ = new SingleFieldBuilderV3<
              EvidenceParams, EvidenceParams.EvidenceParamsBuilder, EvidenceParamsOrBuilder>(
                  getEvidence(),
                  getParentForChildren(),
                  isClean());
          evidence = null;
        }
        return evidenceBuilder_;
      }

      /**
       * Plain value or nested builder, never both; the repeated string list inside is merged by
       * appending, not replaced.
       */
      private ValidatorParams validator;
      private SingleFieldBuilderV3<
          ValidatorParams, ValidatorParams.ValidatorParamsBuilder, ValidatorParamsOrBuilder> validatorBuilder_;
      /**
       * <code>.pelveza.types.ValidatorParams validator = 3;</code>
       */
      @Override
      public boolean hasValidator() {
        return validatorBuilder_ != null || validator != null;
      }
      /**
       * <code>.pelveza.types.ValidatorParams validator = 3;</code>
       */
      @Override
      public ValidatorParams getValidator() {
        if (validatorBuilder_ == null) {
          return validator == null ? ValidatorParams.getDefaultInstance() : validator;
        } else {
          return validatorBuilder_.getMessage();
        }
      }
      /**
       * <code>.pelveza.types.ValidatorParams validator = 3;</code>
       */
      public ConsensusParamsBuilder setValidator(ValidatorParams value) {
        if (validatorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          validator = value;
          onChanged();
        } else {
          validatorBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.types.ValidatorParams validator = 3;</code>
       */
      public ConsensusParamsBuilder setValidator(
          ValidatorParams.ValidatorParamsBuilder builderForValue) {
        if (validatorBuilder_ == null) {
          validator = builderForValue.build();
          onChanged();
        } else {
          validatorBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.pelveza.types.ValidatorParams validator = 3;</code>
       */
      public ConsensusParamsBuilder mergeValidator(ValidatorParams value) {
        // When a value already exists, its pub key type list gets value's entries appended, so
        // merging ["a"] with ["b"] yields ["a", "b"].
        if (validatorBuilder_ == null) {
          if (validator != null) {
            validator =
              ValidatorParams.newBuilder(validator).mergeFrom(value).buildPartial();
          } else {
            validator = value;
          }
          onChanged();
        } else {
          validatorBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.types.ValidatorParams validator = 3;</code>
       */
      public ConsensusParamsBuilder clearValidator() {
        if (validatorBuilder_ == null) {
          validator = null;
          onChanged();
        } else {
          validator = null;
          validatorBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.pelveza.types.ValidatorParams validator = 3;</code>
       */
      public ValidatorParams.ValidatorParamsBuilder getValidatorBuilder() {
        
        // Marks the field present and moves it into nested-builder mode; later reads go through
        // validatorBuilder_.
        onChanged();
        return getValidatorFieldBuilder().getBuilder();
      }
      /**
       * <code>.pelveza.types.ValidatorParams validator = 3;</code>
       */
      @Override
      public ValidatorParamsOrBuilder getValidatorOrBuilder() {
        if (validatorBuilder_ != null) {
          return validatorBuilder_.getMessageOrBuilder();
        } else {
          return validator == null ?
              ValidatorParams.getDefaultInstance() : validator;
        }
      }
      /**
       * <code>.pelveza.types.ValidatorParams validator = 3;</code>
       */
      private SingleFieldBuilderV3<
          ValidatorParams, ValidatorParams.ValidatorParamsBuilder, ValidatorParamsOrBuilder>
          getValidatorFieldBuilder() {
        // Lazily creates the nested builder from the current validator value and nulls the plain
        // field.
        if (validatorBuilder_ == null) {
          validatorBuilder_ = new SingleFieldBuilderV3<
              ValidatorParams, ValidatorParams.ValidatorParamsBuilder, ValidatorParamsOrBuilder>(
                  getValidator(),
                  getParentForChildren(),
                  isClean());
          validator = null;
        }
        return validatorBuilder_;
      }

      /**
       * Plain value or nested builder, never both, following the same pattern as the other three
       * sub-message fields.
       */
      private VersionParams version;
      private SingleFieldBuilderV3<
          VersionParams, VersionParams.VersionParamsBuilder, VersionParamsOrBuilder> versionBuilder_;
      /**
       * <code>.pelveza.types.VersionParams version = 4;</code>
       */
      @Override
      public boolean hasVersion() {
        return versionBuilder_ != null || version != null;
      }
      /**
       * <code>.pelveza.types.VersionParams version = 4;</code>
       */
      @Override
      public VersionParams getVersion() {
        if (versionBuilder_ == null) {
          return version == null ? VersionParams.getDefaultInstance() : version;
        } else {
          return versionBuilder_.getMessage();
        }
      }
      /**
       * <code>.pelveza.types.VersionParams version = 4;</code>
       */
      public ConsensusParamsBuilder setVersion(VersionParams value) {
        if (versionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          version = value;
          onChanged();
        } else {
          versionBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.types.VersionParams version = 4;</code>
       */
      public ConsensusParamsBuilder setVersion(
          VersionParams.VersionParamsBuilder builderForValue) {
        if (versionBuilder_ == null) {
          version = builderForValue.build();
          onChanged();
        } else {
          versionBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.pelveza.types.VersionParams version = 4;</code>
       */
      public ConsensusParamsBuilder mergeVersion(VersionParams value) {
        // Merging keeps the existing app version unless value carries a non-zero one, since
        // VersionParams merges copy only non-zero scalars.
        if (versionBuilder_ == null) {
          if (version != null) {
            version =
              VersionParams.newBuilder(version).mergeFrom(value).buildPartial();
          } else {
            version = value;
          }
          onChanged();
        } else {
          versionBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.pelveza.types.VersionParams version = 4;</code>
       */
      public ConsensusParamsBuilder clearVersion() {
        if (versionBuilder_ == null) {
          version = null;
          onChanged();
        } else {
          version = null;
          versionBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.pelveza.types.VersionParams version = 4;</code>
       */
      public VersionParams.VersionParamsBuilder getVersionBuilder() {
        
        // Marks the field present and moves it into nested-builder mode; later reads go through
        // versionBuilder_.
        onChanged();
        return getVersionFieldBuilder().getBuilder();
      }
      /**
       * <code>.pelveza.types.VersionParams version = 4;</code>
       */
      @Override
      public VersionParamsOrBuilder getVersionOrBuilder() {
        if (versionBuilder_ != null) {
          return versionBuilder_.getMessageOrBuilder();
        } else {
          return version == null ?
              VersionParams.getDefaultInstance() : version;
        }
      }
      /**
       * <code>.pelveza.types.VersionParams version = 4;</code>
       */
      private SingleFieldBuilderV3<
          VersionParams, VersionParams.VersionParamsBuilder, VersionParamsOrBuilder>
          getVersionFieldBuilder() {
        // Lazily creates the nested builder from the current version value and nulls the plain
        // field.
        if (versionBuilder_ == null) {
          versionBuilder_ = new SingleFieldBuilderV3<
              VersionParams, VersionParams.VersionParamsBuilder, VersionParamsOrBuilder>(
                  getVersion(),
                  getParentForChildren(),
                  isClean());
          version = null;
        }
        return versionBuilder_;
      }
      /**
       * Overridden only to return this builder type for chaining; the base class does the work.
       */
      @Override
      public final ConsensusParamsBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final ConsensusParamsBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared immutable empty message with all four fields absent; getters on other messages return
     * it in place of null.
     */
    private static final ConsensusParams DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ConsensusParams();
    }

    public static ConsensusParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single stateless parser instance; parsePartialFrom simply runs the parsing constructor, and
     * every static parseFrom uses it.
     */
    private static final Parser<ConsensusParams>
        PARSER = new AbstractParser<ConsensusParams>() {
      @Override
      public ConsensusParams parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ConsensusParams(input, extensionRegistry);
      }
    };

    public static Parser<ConsensusParams> parser() {
      return PARSER;
    }

    @Override
    public Parser<ConsensusParams> getParserForType() {
      return PARSER;
    }

    @Override
    public ConsensusParams getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Three signed 64-bit scalars with no has-methods: a zero value and an unset field cannot be
   * told apart.
   */
  public interface BlockParamsOrBuilder extends 
      MessageOrBuilder {

    long getMaxBytes();

    long getMaxGas();

    long getTimeIotaMs();
  }
  /**
   * Protobuf type {@code pelveza.types.BlockParams}
   */
  public static final class BlockParams extends
      GeneratedMessageV3 implements
      BlockParamsOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used only by buildPartial; the three longs are copied in after construction.
     */
    private BlockParams(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private BlockParams() {
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new BlockParams();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads varint-encoded scalars by tag; a field that appears more than once keeps its last
     * value.
     */
    private BlockParams(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is (1 << 3) | 0, field 1 as a varint; readInt64 accepts negative values, which
            // take ten bytes on the wire.
            case 8: {
              maxBytes_ = input.readInt64();
              break;
            }
            // Tag 16 is (2 << 3) | 0, field 2 as a varint.
            case 16: {
              maxGas_ = input.readInt64();
              break;
            }
            // Tag 24 is (3 << 3) | 0, field 3 as a varint.
            case 24: {
              timeIotaMs_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ParamsProto.blockParamsDescriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ParamsProto.blockParamsAccessorTable
          .ensureFieldAccessorsInitialized(
              BlockParams.class, BlockParamsBuilder.class);
    }

    public static final int MAX_BYTES_FIELD_NUMBER = 1;
    /**
     * Defaults to 0, which writeTo treats as unset.
     */
    private long maxBytes_;
    /**
     * <code>int64 max_bytes = 1;</code>
     */
    @Override
    public long getMaxBytes() {
      return maxBytes_;
    }

    public static final int MAX_GAS_FIELD_NUMBER = 2;
    private long maxGas_;
    /**
     * <code>int64 max_gas = 2;</code>
     */
    @Override
    public long getMaxGas() {
      return maxGas_;
    }

    public static final int TIME_IOTA_MS_FIELD_NUMBER = 3;
    private long timeIotaMs_;
    /**
     * <code>int64 time_iota_ms = 3;</code>
     */
    @Override
    public long getTimeIotaMs() {
      return timeIotaMs_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Zero values are skipped, so a BlockParams with all three fields at 0 and no unknown fields
      // serializes to zero bytes.
      if (maxBytes_ != 0L) {
        output.writeInt64(1, maxBytes_);
      }
      if (maxGas_ != 0L) {
        output.writeInt64(2, maxGas_);
      }
      if (timeIotaMs_ != 0L) {
        output.writeInt64(3, timeIotaMs_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each non-zero field costs one tag byte plus its varint: maxBytes 300 adds 1 + 2 = 3 bytes,
      // and maxBytes -1 adds 1 + 10 = 11 bytes.
      if (maxBytes_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, maxBytes_);
      }
      if (maxGas_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, maxGas_);
      }
      if (timeIotaMs_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(3, timeIotaMs_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof BlockParams)) {
        return super.equals(obj);
      }
      BlockParams other = (BlockParams) obj;

      // Plain value comparison, since scalars carry no separate presence.
      if (getMaxBytes()
          != other.getMaxBytes()) return false;
      if (getMaxGas()
          != other.getMaxGas()) return false;
      if (getTimeIotaMs()
          != other.getTimeIotaMs()) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Unlike sub-message fields, every scalar is mixed in even when zero, which keeps the hash
      // consistent with equals because zero compares equal to zero.
      hash = (37 * hash) + MAX_BYTES_FIELD_NUMBER;
      // Internal.hashLong folds the 64-bit value into 32 bits by combining its high and low
      // halves.
      hash = (53 * hash) + Internal.hashLong(
          getMaxBytes());
      hash = (37 * hash) + MAX_GAS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getMaxGas());
      hash = (37 * hash) + TIME_IOTA_MS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getTimeIotaMs());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static BlockParams parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BlockParams parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BlockParams parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BlockParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BlockParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BlockParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BlockParams parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static BlockParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static BlockParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static BlockParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static BlockParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static BlockParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public BlockParamsBuilder newBuilderForType() { return newBuilder(); }
    public static BlockParamsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static BlockParamsBuilder newBuilder(BlockParams prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public BlockParamsBuilder toBuilder() {
      // A fresh empty builder for the default instance; otherwise a builder preloaded with this
      // message's non-zero values and unknown fields.
      return this == DEFAULT_INSTANCE
          ? new BlockParamsBuilder() : new BlockParamsBuilder().mergeFrom(this);
    }

    @Override
    protected BlockParamsBuilder newBuilderForType(
        BuilderParent parent) {
      BlockParamsBuilder builder = new BlockParamsBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code pelveza.types.BlockParams}
     */
    public static final class BlockParamsBuilder extends
        GeneratedMessageV3.Builder<BlockParamsBuilder> implements
        BlockParamsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ParamsProto.blockParamsDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ParamsProto.blockParamsAccessorTable
            .ensureFieldAccessorsInitialized(
                BlockParams.class, BlockParamsBuilder.class);
      }

      private BlockParamsBuilder() {
        maybeForceBuilderInitialization();
      }

      private BlockParamsBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public BlockParamsBuilder clear() {
        super.clear();
        // Resets all three values to 0, the same state as a builder fresh from newBuilder.
        maxBytes_ = 0L;

        maxGas_ = 0L;

        timeIotaMs_ = 0L;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ParamsProto.blockParamsDescriptor;
      }

      @Override
      public BlockParams getDefaultInstanceForType() {
        return BlockParams.getDefaultInstance();
      }

      @Override
      public BlockParams build() {
        BlockParams result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public BlockParams buildPartial() {
        // Copies primitives, so the result is fully independent of later builder edits.
        BlockParams result = new BlockParams(this);
        result.maxBytes_ = maxBytes_;
        result.maxGas_ = maxGas_;
        result.timeIotaMs_ = timeIotaMs_;
        onBuilt();
        return result;
      }

      @Override
      public BlockParamsBuilder clone() {
        return super.clone();
      }
      @Override
      public BlockParamsBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public BlockParamsBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public BlockParamsBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public BlockParamsBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public BlockParamsBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public BlockParamsBuilder mergeFrom(Message other) {
        if (other instanceof BlockParams) {
          return mergeFrom((BlockParams)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public BlockParamsBuilder mergeFrom(BlockParams other) {
        // Only non-zero values are copied: if this builder has maxGas 5 and other has maxGas 0,
        // maxGas stays 5, so merging can never reset a field to zero.
        if (other == BlockParams.getDefaultInstance()) return this;
        if (other.getMaxBytes() != 0L) {
          setMaxBytes(other.getMaxBytes());
        }
        if (other.getMaxGas() != 0L) {
          setMaxGas(other.getMaxGas());
        }
        if (other.getTimeIotaMs() != 0L) {
          setTimeIotaMs(other.getTimeIotaMs());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public BlockParamsBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A parse failure still merges the fields read before the error, then rethrows.
        BlockParams parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (BlockParams) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private long maxBytes_;
      /**
       * <code>int64 max_bytes = 1;</code>
       */
      @Override
      public long getMaxBytes() {
        return maxBytes_;
      }
      /**
       * <code>int64 max_bytes = 1;</code>
       */
      public BlockParamsBuilder setMaxBytes(long value) {
        
        // Any long is accepted with no range check; setting 0 makes the field disappear from the
        // serialized form.
        maxBytes_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 max_bytes = 1;</code>
       */
      public BlockParamsBuilder clearMaxBytes() {
        
        maxBytes_ = 0L;
        onChanged();
        return this;
      }

      private long maxGas_;
      /**
       * <code>int64 max_gas = 2;</code>
       */
      @Override
      public long getMaxGas() {
        return maxGas_;
      }
      /**
       * <code>int64 max_gas = 2;</code>
       */
      public BlockParamsBuilder setMaxGas(long value) {
        
        maxGas_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 max_gas = 2;</code>
       */
      public BlockParamsBuilder clearMaxGas() {
        
        maxGas_ = 0L;
        onChanged();
        return this;
      }

      private long timeIotaMs_;
      /**
       * <code>int64 time_iota_ms = 3;</code>
       */
      @Override
      public long getTimeIotaMs() {
        return timeIotaMs_;
      }
      /**
       * <code>int64 time_iota_ms = 3;</code>
       */
      public BlockParamsBuilder setTimeIotaMs(long value) {
        
        timeIotaMs_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 time_iota_ms = 3;</code>
       */
      public BlockParamsBuilder clearTimeIotaMs() {
        
        timeIotaMs_ = 0L;
        onChanged();
        return this;
      }
      @Override
      public final BlockParamsBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final BlockParamsBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Empty instance with all three values 0; returned by getBlock on messages whose block field
     * is absent.
     */
    private static final BlockParams DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BlockParams();
    }

    public static BlockParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser shared by every static parseFrom overload of BlockParams.
     */
    private static final Parser<BlockParams>
        PARSER = new AbstractParser<BlockParams>() {
      @Override
      public BlockParams parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new BlockParams(input, extensionRegistry);
      }
    };

    public static Parser<BlockParams> parser() {
      return PARSER;
    }

    @Override
    public Parser<BlockParams> getParserForType() {
      return PARSER;
    }

    @Override
    public BlockParams getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Two signed 64-bit scalars without presence and one Duration sub-message with presence, hence
   * the single has-method.
   */
  public interface EvidenceParamsOrBuilder extends 
      MessageOrBuilder {

    long getMaxAgeNumBlocks();

    boolean hasMaxAgeDuration();
    Duration getMaxAgeDuration();
    DurationOrBuilder getMaxAgeDurationOrBuilder();

    long getMaxBytes();
  }
  /**
   * Protobuf type {@code pelveza.types.EvidenceParams}
   */
  public static final class EvidenceParams extends
      GeneratedMessageV3 implements
      EvidenceParamsOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used only by buildPartial, which then copies in the two longs and the duration.
     */
    private EvidenceParams(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private EvidenceParams() {
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new EvidenceParams();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same tag loop as the other messages: scalars keep their last value, the duration merges
     * across repeats.
     */
    private EvidenceParams(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint; the last occurrence wins.
            case 8: {
              maxAgeNumBlocks_ = input.readInt64();
              break;
            }
            // Tag 18 is (2 << 3) | 2, the duration as a length-delimited message; a second
            // occurrence merges into the first, so seconds 60 followed by nanos 5 yields 60
            // seconds and 5 nanoseconds.
            case 18: {
              Duration.Builder subBuilder = null;
              if (maxAgeDuration != null) {
                subBuilder = maxAgeDuration.toBuilder();
              }
              maxAgeDuration = input.readMessage(Duration.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(maxAgeDuration);
                maxAgeDuration = subBuilder.buildPartial();
              }

              break;
            }
            // Tag 24 is field 3 as a varint.
            case 24: {
              maxBytes_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ParamsProto.evidenceParamsDescriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ParamsProto.evidenceParamsAccessorTable
          .ensureFieldAccessorsInitialized(
              EvidenceParams.class, EvidenceParamsBuilder.class);
    }

    public static final int MAX_AGE_NUM_BLOCKS_FIELD_NUMBER = 1;
    private long maxAgeNumBlocks_;
    /**
     * <code>int64 max_age_num_blocks = 1;</code>
     */
    @Override
    public long getMaxAgeNumBlocks() {
      return maxAgeNumBlocks_;
    }

    public static final int MAX_AGE_DURATION_FIELD_NUMBER = 2;
    /**
     * Null means absent; only this field of EvidenceParams has presence.
     */
    private Duration maxAgeDuration;
    /**
     * <code>.google.protobuf.Duration max_age_duration = 2;</code>
     */
    @Override
    public boolean hasMaxAgeDuration() {
      return maxAgeDuration != null;
    }
    /**
     * <code>.google.protobuf.Duration max_age_duration = 2;</code>
     */
    @Override
    public Duration getMaxAgeDuration() {
      // Returns the library's empty Duration, zero seconds and zero nanoseconds, when absent.
      return maxAgeDuration == null ? Duration.getDefaultInstance() : maxAgeDuration;
    }
    /**
     * <code>.google.protobuf.Duration max_age_duration = 2;</code>
     */
    @Override
    public DurationOrBuilder getMaxAgeDurationOrBuilder() {
      return getMaxAgeDuration();
    }

    public static final int MAX_BYTES_FIELD_NUMBER = 3;
    private long maxBytes_;
    /**
     * <code>int64 max_bytes = 3;</code>
     */
    @Override
    public long getMaxBytes() {
      return maxBytes_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Field order 1, 2, 3 is kept; scalars are skipped when zero and the duration only when
      // absent.
      if (maxAgeNumBlocks_ != 0L) {
        output.writeInt64(1, maxAgeNumBlocks_);
      }
      if (maxAgeDuration != null) {
        output.writeMessage(2, getMaxAgeDuration());
      }
      if (maxBytes_ != 0L) {
        output.writeInt64(3, maxBytes_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // The duration costs its tag byte, a length byte and its body even when its seconds and
      // nanos are both 0, because presence rather than value decides.
      if (maxAgeNumBlocks_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, maxAgeNumBlocks_);
      }
      if (maxAgeDuration != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getMaxAgeDuration());
      }
      if (maxBytes_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(3, maxBytes_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof EvidenceParams)) {
        return super.equals(obj);
      }
      EvidenceParams other = (EvidenceParams) obj;

      // The scalars compare by value, while the duration compares presence first and then content.
      if (getMaxAgeNumBlocks()
          != other.getMaxAgeNumBlocks()) return false;
      if (hasMaxAgeDuration() != other.hasMaxAgeDuration()) return false;
      if (hasMaxAgeDuration()) {
        if (!getMaxAgeDuration()
            .equals(other.getMaxAgeDuration())) return false;
      }
      if (getMaxBytes()
          != other.getMaxBytes()) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // The duration is mixed in only when present, matching equals; both scalars are always mixed
      // in.
      hash = (37 * hash) + MAX_AGE_NUM_BLOCKS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getMaxAgeNumBlocks());
      if (hasMaxAgeDuration()) {
        hash = (37 * hash) + MAX_AGE_DURATION_FIELD_NUMBER;
        hash = (53 * hash) + getMaxAgeDuration().hashCode();
      }
      hash = (37 * hash) + MAX_BYTES_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getMaxBytes());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static EvidenceParams parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EvidenceParams parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EvidenceParams parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EvidenceParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EvidenceParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EvidenceParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EvidenceParams parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static EvidenceParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static EvidenceParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static EvidenceParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static EvidenceParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static EvidenceParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public EvidenceParamsBuilder newBuilderForType() { return newBuilder(); }
    public static EvidenceParamsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static EvidenceParamsBuilder newBuilder(EvidenceParams prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public EvidenceParamsBuilder toBuilder() {
      // Returns an empty builder for the default instance, otherwise a preloaded copy.
      return this == DEFAULT_INSTANCE
          ? new EvidenceParamsBuilder() : new EvidenceParamsBuilder().mergeFrom(this);
    }

    @Override
    protected EvidenceParamsBuilder newBuilderForType(
        BuilderParent parent) {
      EvidenceParamsBuilder builder = new EvidenceParamsBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code pelveza.types.EvidenceParams}
     */
    public static final class EvidenceParamsBuilder extends
        GeneratedMessageV3.Builder<EvidenceParamsBuilder> implements
        EvidenceParamsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ParamsProto.evidenceParamsDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ParamsProto.evidenceParamsAccessorTable
            .ensureFieldAccessorsInitialized(
                EvidenceParams.class, EvidenceParamsBuilder.class);
      }

      private EvidenceParamsBuilder() {
        maybeForceBuilderInitialization();
      }

      private EvidenceParamsBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public EvidenceParamsBuilder clear() {
        super.clear();
        // Resets both scalars and drops the duration along with any nested duration builder.
        maxAgeNumBlocks_ = 0L;

        if (maxAgeDurationBuilder_ == null) {
          maxAgeDuration = null;
        } else {
          maxAgeDuration = null;
          maxAgeDurationBuilder_ = null;
        }
        maxBytes_ = 0L;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ParamsProto.evidenceParamsDescriptor;
      }

      @Override
      public EvidenceParams getDefaultInstanceForType() {
        return EvidenceParams.getDefaultInstance();
      }

      @Override
      public EvidenceParams build() {
        EvidenceParams result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EvidenceParams buildPartial() {
        // Copies both longs and takes the duration from either the plain slot or the nested
        // builder.
        EvidenceParams result = new EvidenceParams(this);
        result.maxAgeNumBlocks_ = maxAgeNumBlocks_;
        if (maxAgeDurationBuilder_ == null) {
          result.maxAgeDuration = maxAgeDuration;
        } else {
          result.maxAgeDuration = maxAgeDurationBuilder_.build();
        }
        result.maxBytes_ = maxBytes_;
        onBuilt();
        return result;
      }

      @Override
      public EvidenceParamsBuilder clone() {
        return super.clone();
      }
      @Override
      public EvidenceParamsBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public EvidenceParamsBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public EvidenceParamsBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public EvidenceParamsBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public EvidenceParamsBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public EvidenceParamsBuilder mergeFrom(Message other) {
        if (other instanceof EvidenceParams) {
          return mergeFrom((EvidenceParams)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public EvidenceParamsBuilder mergeFrom(EvidenceParams other) {
        // Scalars copy only when non-zero, and a present duration merges into the existing one;
        // with maxAgeNumBlocks 100 here and 0 in other, 100 is kept.
        if (other == EvidenceParams.getDefaultInstance()) return this;
        if (other.getMaxAgeNumBlocks() != 0L) {
          setMaxAgeNumBlocks(other.getMaxAgeNumBlocks());
        }
        if (other.hasMaxAgeDuration()) {
          mergeMaxAgeDuration(other.getMaxAgeDuration());
        }
        if (other.getMaxBytes() != 0L) {
          setMaxBytes(other.getMaxBytes());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public EvidenceParamsBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A parse failure still merges the partial result before the IOException is rethrown.
        EvidenceParams parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EvidenceParams) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private long maxAgeNumBlocks_;
      /**
       * <code>int64 max_age_num_blocks = 1;</code>
       */
      @Override
      public long getMaxAgeNumBlocks() {
        return maxAgeNumBlocks_;
      }
      /**
       * <code>int64 max_age_num_blocks = 1;</code>
       */
      public EvidenceParamsBuilder setMaxAgeNumBlocks(long value) {
        
        // No range check; 0 makes the field unset on the wire.
        maxAgeNumBlocks_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 max_age_num_blocks = 1;</code>
       */
      public EvidenceParamsBuilder clearMaxAgeNumBlocks() {
        
        maxAgeNumBlocks_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Plain duration or nested builder, never both, created on first getMaxAgeDurationBuilder
       * call.
       */
      private Duration maxAgeDuration;
      private SingleFieldBuilderV3<
          Duration, Duration.Builder, DurationOrBuilder> maxAgeDurationBuilder_;
      /**
       * <code>.google.protobuf.Duration max_age_duration = 2;</code>
       */
      @Override
      public boolean hasMaxAgeDuration() {
        // True once the nested builder exists, even when it holds a zero duration.
        return maxAgeDurationBuilder_ != null || maxAgeDuration != null;
      }
      /**
       * <code>.google.protobuf.Duration max_age_duration = 2;</code>
       */
      @Override
      public Duration getMaxAgeDuration() {
        if (maxAgeDurationBuilder_ == null) {
          return maxAgeDuration == null ? Duration.getDefaultInstance() : maxAgeDuration;
        } else {
          return maxAgeDurationBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.protobuf.Duration max_age_duration = 2;</code>
       */
      public EvidenceParamsBuilder setMaxAgeDuration(Duration value) {
        // Rejects null on the plain path; on the nested path the value replaces the nested
        // builder's message.
        if (maxAgeDurationBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          maxAgeDuration = value;
          onChanged();
        } else {
          maxAgeDurationBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Duration max_age_duration = 2;</code>
       */
      public EvidenceParamsBuilder setMaxAgeDuration(
          Duration.Builder builderForValue) {
        // Stores a snapshot built from the given builder; later changes to it are not seen.
        if (maxAgeDurationBuilder_ == null) {
          maxAgeDuration = builderForValue.build();
          onChanged();
        } else {
          maxAgeDurationBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Duration max_age_duration = 2;</code>
       */
      public EvidenceParamsBuilder mergeMaxAgeDuration(Duration value) {
        // Existing value merged with value's non-zero parts: seconds 60 nanos 0 merged with
        // seconds 0 nanos 5 gives seconds 60 nanos 5; with nothing existing, value is adopted as
        // is.
        if (maxAgeDurationBuilder_ == null) {
          if (maxAgeDuration != null) {
            maxAgeDuration =
              Duration.newBuilder(maxAgeDuration).mergeFrom(value).buildPartial();
          } else {
            maxAgeDuration = value;
          }
          onChanged();
        } else {
          maxAgeDurationBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Duration max_age_duration = 2;</code>
       */
      public EvidenceParamsBuilder clearMaxAgeDuration() {
        // Clearing discards any nested builder, detaching earlier handles from
        // getMaxAgeDurationBuilder.
        if (maxAgeDurationBuilder_ == null) {
          maxAgeDuration = null;
          onChanged();
        } else {
          maxAgeDuration = null;
          maxAgeDurationBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Duration max_age_duration = 2;</code>
       */
      public Duration.Builder getMaxAgeDurationBuilder() {
        
        // Switches to nested-builder mode and marks the duration present.
        onChanged();
        return getMaxAgeDurationFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.protobuf.Duration max_age_duration = 2;</code>
       */
      @Override
      public DurationOrBuilder getMaxAgeDurationOrBuilder() {
        if (maxAgeDurationBuilder_ != null) {
          return maxAgeDurationBuilder_.getMessageOrBuilder();
        } else {
          return maxAgeDuration == null ?
              Duration.getDefaultInstance() : maxAgeDuration;
        }
      }
      /**
       * <code>.google.protobuf.Duration max_age_duration = 2;</code>
       */
      private SingleFieldBuilderV3<
          Duration, Duration.Builder, DurationOrBuilder>
          getMaxAgeDurationFieldBuilder() {
        // Lazily seeded with the current duration; the plain field is nulled so the value lives in
        // one place.
        if (maxAgeDurationBuilder_ == null) {
          maxAgeDurationBuilder_ = new SingleFieldBuilderV3<
              Duration, Duration.Builder, DurationOrBuilder>(
                  getMaxAgeDuration(),
                  getParentForChildren(),
                  isClean());
          maxAgeDuration = null;
        }
        return maxAgeDurationBuilder_;
      }

      private long maxBytes_;
      /**
       * <code>int64 max_bytes = 3;</code>
       */
      @Override
      public long getMaxBytes() {
        return maxBytes_;
      }
      /**
       * <code>int64 max_bytes = 3;</code>
       */
      public EvidenceParamsBuilder setMaxBytes(long value) {
        
        // No range check; 0 is treated as unset when writing and merging.
        maxBytes_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 max_bytes = 3;</code>
       */
      public EvidenceParamsBuilder clearMaxBytes() {
        
        maxBytes_ = 0L;
        onChanged();
        return this;
      }
      @Override
      public final EvidenceParamsBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final EvidenceParamsBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty instance: both scalars 0 and the duration absent.
     */
    private static final EvidenceParams DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new EvidenceParams();
    }

    public static EvidenceParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser shared by every static parseFrom overload of EvidenceParams.
     */
    private static final Parser<EvidenceParams>
        PARSER = new AbstractParser<EvidenceParams>() {
      @Override
      public EvidenceParams parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new EvidenceParams(input, extensionRegistry);
      }
    };

    public static Parser<EvidenceParams> parser() {
      return PARSER;
    }

    @Override
    public Parser<EvidenceParams> getParserForType() {
      return PARSER;
    }

    @Override
    public EvidenceParams getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * A repeated string field offered as a list, a count, an element by index, or an element as
   * UTF-8 bytes.
   */
  public interface ValidatorParamsOrBuilder extends 
      MessageOrBuilder {

    List<String>
        getPubKeyTypesList();
    int getPubKeyTypesCount();
    String getPubKeyTypes(int index);
    ByteString
        getPubKeyTypesBytes(int index);
  }
  /**
   * Protobuf type {@code pelveza.types.ValidatorParams}
   */
  public static final class ValidatorParams extends
      GeneratedMessageV3 implements
      ValidatorParamsOrBuilder {
    private static final long serialVersionUID = 0L;
    private ValidatorParams(GeneratedMessageV3.Builder<?> builder) {
      // Used only by buildPartial, which then installs a frozen list.
      super(builder);
    }
    private ValidatorParams() {
      // Starts on the shared immutable empty list; the parser swaps in a private list only when
      // the first string arrives.
      pubKeyTypes_ = LazyStringArrayList.EMPTY;
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ValidatorParams();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Appends one string per tag 10 occurrence, keeping order and duplicates, and freezes the list
     * when done.
     */
    private ValidatorParams(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0 set means pubKeyTypes_ has been replaced by a private mutable list that must be
      // frozen before the message is exposed.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2; readStringRequireUtf8 throws InvalidProtocolBufferException
            // on invalid UTF-8. Input "a", "b", "a" gives the list ["a", "b", "a"].
            case 10: {
              String s = input.readStringRequireUtf8();
              // The first string replaces the shared empty list with a private one; the shared one
              // must never be written to.
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                pubKeyTypes_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000001;
              }
              pubKeyTypes_.add(s);
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Freezes the private list even when parsing failed, so the unfinished message attached to
        // the exception cannot be modified; untouched messages keep the shared empty list.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          pubKeyTypes_ = pubKeyTypes_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ParamsProto.validatorParamsDescriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ParamsProto.validatorParamsAccessorTable
          .ensureFieldAccessorsInitialized(
              ValidatorParams.class, ValidatorParamsBuilder.class);
    }

    public static final int PUB_KEY_TYPES_FIELD_NUMBER = 1;
    /**
     * Unmodifiable once the message is built or parsed; elements may be held as String or as UTF-8
     * bytes until first read.
     */
    private LazyStringList pubKeyTypes_;
    /**
     * <code>repeated string pub_key_types = 1;</code>
     */
    @Override
    public ProtocolStringList
        getPubKeyTypesList() {
      // The list returned here cannot be modified by callers because it was frozen before the
      // message was exposed.
      return pubKeyTypes_;
    }
    /**
     * <code>repeated string pub_key_types = 1;</code>
     */
    @Override
    public int getPubKeyTypesCount() {
      return pubKeyTypes_.size();
    }
    /**
     * <code>repeated string pub_key_types = 1;</code>
     */
    @Override
    public String getPubKeyTypes(int index) {
      // An index outside 0 to count - 1 throws IndexOutOfBoundsException from the list.
      return pubKeyTypes_.get(index);
    }
    /**
     * <code>repeated string pub_key_types = 1;</code>
     */
    @Override
    public ByteString
        getPubKeyTypesBytes(int index) {
      // Gives the UTF-8 bytes of one element without a String round trip.
      return pubKeyTypes_.getByteString(index);
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // One tag per element, including empty strings, so a list with one empty string still writes
      // two bytes; getRaw avoids converting stored bytes back to a String.
      for (int i = 0; i < pubKeyTypes_.size(); i++) {
        GeneratedMessageV3.writeString(output, 1, pubKeyTypes_.getRaw(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      {
        // dataSize holds each element's length prefix plus its UTF-8 bytes; for ["abc", ""] that
        // is (1 + 3) + (1 + 0) = 5, and adding one tag byte per element gives 7.
        int dataSize = 0;
        for (int i = 0; i < pubKeyTypes_.size(); i++) {
          dataSize += computeStringSizeNoTag(pubKeyTypes_.getRaw(i));
        }
        size += dataSize;
        // The tag for field 1 with wire type 2 fits in one byte, hence the factor 1 per element.
        size += 1 * getPubKeyTypesList().size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ValidatorParams)) {
        return super.equals(obj);
      }
      ValidatorParams other = (ValidatorParams) obj;

      // Order-sensitive list comparison: ["a", "b"] and ["b", "a"] are unequal.
      if (!getPubKeyTypesList()
          .equals(other.getPubKeyTypesList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // An empty list adds nothing, so the empty instance hashes on its descriptor and unknown
      // fields alone.
      if (getPubKeyTypesCount() > 0) {
        hash = (37 * hash) + PUB_KEY_TYPES_FIELD_NUMBER;
        hash = (53 * hash) + getPubKeyTypesList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ValidatorParams parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ValidatorParams parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ValidatorParams parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ValidatorParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ValidatorParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ValidatorParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ValidatorParams parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ValidatorParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ValidatorParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ValidatorParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ValidatorParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ValidatorParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public ValidatorParamsBuilder newBuilderForType() { return newBuilder(); }
    public static ValidatorParamsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static ValidatorParamsBuilder newBuilder(ValidatorParams prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public ValidatorParamsBuilder toBuilder() {
      // Empty builder for the default instance; otherwise the builder starts by sharing this
      // message's frozen list.
      return this == DEFAULT_INSTANCE
          ? new ValidatorParamsBuilder() : new ValidatorParamsBuilder().mergeFrom(this);
    }

    @Override
    protected ValidatorParamsBuilder newBuilderForType(
        BuilderParent parent) {
      ValidatorParamsBuilder builder = new ValidatorParamsBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code pelveza.types.ValidatorParams}
     */
    public static final class ValidatorParamsBuilder extends
        GeneratedMessageV3.Builder<ValidatorParamsBuilder> implements
        ValidatorParamsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ParamsProto.validatorParamsDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ParamsProto.validatorParamsAccessorTable
            .ensureFieldAccessorsInitialized(
                ValidatorParams.class, ValidatorParamsBuilder.class);
      }

      private ValidatorParamsBuilder() {
        maybeForceBuilderInitialization();
      }

      private ValidatorParamsBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public ValidatorParamsBuilder clear() {
        super.clear();
        // Returns to the shared empty list and clears the mutable bit so the next add makes a
        // private copy.
        pubKeyTypes_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ParamsProto.validatorParamsDescriptor;
      }

      @Override
      public ValidatorParams getDefaultInstanceForType() {
        return ValidatorParams.getDefaultInstance();
      }

      @Override
      public ValidatorParams build() {
        ValidatorParams result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ValidatorParams buildPartial() {
        // Freezes the builder's private list and clears the bit, so the message and builder share
        // one frozen list and the next builder edit copies it first.
        ValidatorParams result = new ValidatorParams(this);
        if (((bitField0_ & 0x00000001) != 0)) {
          pubKeyTypes_ = pubKeyTypes_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.pubKeyTypes_ = pubKeyTypes_;
        onBuilt();
        return result;
      }

      @Override
      public ValidatorParamsBuilder clone() {
        return super.clone();
      }
      @Override
      public ValidatorParamsBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public ValidatorParamsBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public ValidatorParamsBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public ValidatorParamsBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public ValidatorParamsBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public ValidatorParamsBuilder mergeFrom(Message other) {
        if (other instanceof ValidatorParams) {
          return mergeFrom((ValidatorParams)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ValidatorParamsBuilder mergeFrom(ValidatorParams other) {
        if (other == ValidatorParams.getDefaultInstance()) return this;
        // If this list is empty it simply shares other's frozen list with the bit cleared;
        // otherwise other's entries are appended, so ["a"] merged with ["b", "a"] yields ["a",
        // "b", "a"].
        if (!other.pubKeyTypes_.isEmpty()) {
          if (pubKeyTypes_.isEmpty()) {
            pubKeyTypes_ = other.pubKeyTypes_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensurePubKeyTypesIsMutable();
            pubKeyTypes_.addAll(other.pubKeyTypes_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public ValidatorParamsBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ValidatorParams parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ValidatorParams) e.getUnfinishedMessage();
          // Rethrows the underlying I/O error after the finally block has merged the strings read
          // so far.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0 set means pubKeyTypes_ is this builder's own mutable list; clear means it may be
       * shared and must be copied before any change.
       */
      private int bitField0_;

      /**
       * Starts on the shared empty list, which must never be modified directly.
       */
      private LazyStringList pubKeyTypes_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write: makes a private mutable copy only when the list may be shared, so the other
       * holders of that list never see this builder's changes.
       */
      private void ensurePubKeyTypesIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          pubKeyTypes_ = new LazyStringArrayList(pubKeyTypes_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * <code>repeated string pub_key_types = 1;</code>
       */
      @Override
      public ProtocolStringList
          getPubKeyTypesList() {
        // Returns an unmodifiable view, so edits have to go through the builder methods that keep
        // the mutable bit correct.
        return pubKeyTypes_.getUnmodifiableView();
      }
      /**
       * <code>repeated string pub_key_types = 1;</code>
       */
      @Override
      public int getPubKeyTypesCount() {
        return pubKeyTypes_.size();
      }
      /**
       * <code>repeated string pub_key_types = 1;</code>
       */
      @Override
      public String getPubKeyTypes(int index) {
        return pubKeyTypes_.get(index);
      }
      /**
       * <code>repeated string pub_key_types = 1;</code>
       */
      @Override
      public ByteString
          getPubKeyTypesBytes(int index) {
        return pubKeyTypes_.getByteString(index);
      }
      /**
       * <code>repeated string pub_key_types = 1;</code>
       */
      public ValidatorParamsBuilder setPubKeyTypes(
          int index, String value) {
        // Rejects null; the index must already exist, otherwise set throws
        // IndexOutOfBoundsException.
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePubKeyTypesIsMutable();
        pubKeyTypes_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string pub_key_types = 1;</code>
       */
      public ValidatorParamsBuilder addPubKeyTypes(
          String value) {
        // Rejects null, then copies the list if it is shared before appending.
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePubKeyTypesIsMutable();
        pubKeyTypes_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string pub_key_types = 1;</code>
       */
      public ValidatorParamsBuilder addAllPubKeyTypes(
          Iterable<String> values) {
        // The library helper appends each element in iteration order and throws
        // NullPointerException on a null element.
        ensurePubKeyTypesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, pubKeyTypes_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string pub_key_types = 1;</code>
       */
      public ValidatorParamsBuilder clearPubKeyTypes() {
        // Drops the list entirely rather than emptying it in place, which keeps any message that
        // shares it unchanged.
        pubKeyTypes_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string pub_key_types = 1;</code>
       */
      public ValidatorParamsBuilder addPubKeyTypesBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException for bytes that are not valid UTF-8, so every stored element
  // can later be read as a String.
  checkByteStringIsUtf8(value);
        ensurePubKeyTypesIsMutable();
        pubKeyTypes_.add(value);
        onChanged();
        return this;
      }
      @Override
      public final ValidatorParamsBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final ValidatorParamsBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared instance with an empty list.
     */
    private static final ValidatorParams DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ValidatorParams();
    }

    public static ValidatorParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser shared by every static parseFrom overload of ValidatorParams.
     */
    private static final Parser<ValidatorParams>
        PARSER = new AbstractParser<ValidatorParams>() {
      @Override
      public ValidatorParams parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ValidatorParams(input, extensionRegistry);
      }
    };

    public static Parser<ValidatorParams> parser() {
      return PARSER;
    }

    @Override
    public Parser<ValidatorParams> getParserForType() {
      return PARSER;
    }

    @Override
    public ValidatorParams getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * One unsigned 64-bit value held in a signed Java long.
   */
  public interface VersionParamsOrBuilder extends 
      MessageOrBuilder {

    long getAppVersion();
  }
  /**
   * Protobuf type {@code pelveza.types.VersionParams}
   */
  public static final class VersionParams extends
      GeneratedMessageV3 implements
      VersionParamsOrBuilder {
    private static final long serialVersionUID = 0L;
    private VersionParams(GeneratedMessageV3.Builder<?> builder) {
      // Used only by buildPartial, which copies in the single long.
      super(builder);
    }
    private VersionParams() {
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new VersionParams();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one unsigned varint; a repeated occurrence keeps the last value.
     */
    private VersionParams(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // Tag 8 is field 1 as a varint; readUInt64 keeps all 64 bits, so 2^64 - 1 on the
              // wire reads as -1 and anything at or above 2^63 appears negative.
              appVersion_ = input.readUInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ParamsProto.versionParamsDescriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ParamsProto.versionParamsAccessorTable
          .ensureFieldAccessorsInitialized(
              VersionParams.class, VersionParamsBuilder.class);
    }

    public static final int APP_VERSION_FIELD_NUMBER = 1;
    /**
     * Defaults to 0, which writeTo treats as unset.
     */
    private long appVersion_;
    /**
     * <code>uint64 app_version = 1;</code>
     */
    @Override
    public long getAppVersion() {
      return appVersion_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // A value shown as -1 is written as the ten-byte varint for 2^64 - 1, so the round trip
      // keeps the unsigned value.
      if (appVersion_ != 0L) {
        output.writeUInt64(1, appVersion_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (appVersion_ != 0L) {
        // App version 1 costs 1 tag byte + 1 varint byte = 2 bytes; the largest unsigned values
        // cost 1 + 10 = 11.
        size += CodedOutputStream
          .computeUInt64Size(1, appVersion_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof VersionParams)) {
        return super.equals(obj);
      }
      VersionParams other = (VersionParams) obj;

      // Compares the raw bits, so signed and unsigned readings agree on equality.
      if (getAppVersion()
          != other.getAppVersion()) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Always mixed in, even when 0, matching equals.
      hash = (37 * hash) + APP_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getAppVersion());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static VersionParams parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VersionParams parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VersionParams parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VersionParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VersionParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VersionParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VersionParams parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static VersionParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static VersionParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static VersionParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VersionParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static VersionParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public VersionParamsBuilder newBuilderForType() { return newBuilder(); }
    public static VersionParamsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static VersionParamsBuilder newBuilder(VersionParams prototype) {
      // Fresh builder preloaded with the prototype's app version when non-zero, plus its unknown
      // fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public VersionParamsBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new VersionParamsBuilder() : new VersionParamsBuilder().mergeFrom(this);
    }

    @Override
    protected VersionParamsBuilder newBuilderForType(
        BuilderParent parent) {
      VersionParamsBuilder builder = new VersionParamsBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code pelveza.types.VersionParams}
     */
    public static final class VersionParamsBuilder extends
        GeneratedMessageV3.Builder<VersionParamsBuilder> implements
        VersionParamsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ParamsProto.versionParamsDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ParamsProto.versionParamsAccessorTable
            .ensureFieldAccessorsInitialized(
                VersionParams.class, VersionParamsBuilder.class);
      }

      private VersionParamsBuilder() {
        maybeForceBuilderInitialization();
      }

      private VersionParamsBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public VersionParamsBuilder clear() {
        super.clear();
        // Resets the value to 0, the unset state.
        appVersion_ = 0L;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ParamsProto.versionParamsDescriptor;
      }

      @Override
      public VersionParams getDefaultInstanceForType() {
        return VersionParams.getDefaultInstance();
      }

      @Override
      public VersionParams build() {
        VersionParams result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public VersionParams buildPartial() {
        VersionParams result = new VersionParams(this);
        // Copies the long, so later builder edits do not reach the result.
        result.appVersion_ = appVersion_;
        onBuilt();
        return result;
      }

      @Override
      public VersionParamsBuilder clone() {
        return super.clone();
      }
      @Override
      public VersionParamsBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public VersionParamsBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public VersionParamsBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public VersionParamsBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public VersionParamsBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public VersionParamsBuilder mergeFrom(Message other) {
        if (other instanceof VersionParams) {
          return mergeFrom((VersionParams)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public VersionParamsBuilder mergeFrom(VersionParams other) {
        if (other == VersionParams.getDefaultInstance()) return this;
        // Copies the value only when non-zero, so merging a message with app version 0 leaves the
        // current value untouched.
        if (other.getAppVersion() != 0L) {
          setAppVersion(other.getAppVersion());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public VersionParamsBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        VersionParams parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (VersionParams) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private long appVersion_;
      /**
       * <code>uint64 app_version = 1;</code>
       */
      @Override
      public long getAppVersion() {
        return appVersion_;
      }
      /**
       * <code>uint64 app_version = 1;</code>
       */
      public VersionParamsBuilder setAppVersion(long value) {
        
        // To set an unsigned value above 2^63 - 1, pass its two's-complement long; 2^63 itself is
        // Long.MIN_VALUE.
        appVersion_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>uint64 app_version = 1;</code>
       */
      public VersionParamsBuilder clearAppVersion() {
        
        appVersion_ = 0L;
        onChanged();
        return this;
      }
      @Override
      public final VersionParamsBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final VersionParamsBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    private static final VersionParams DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VersionParams();
    }

    public static VersionParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<VersionParams>
        PARSER = new AbstractParser<VersionParams>() {
      @Override
      public VersionParams parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new VersionParams(input, extensionRegistry);
      }
    };

    public static Parser<VersionParams> parser() {
      return PARSER;
    }

    @Override
    public Parser<VersionParams> getParserForType() {
      return PARSER;
    }

    @Override
    public VersionParams getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Two signed 64-bit scalars without presence.
   */
  public interface HashedParamsOrBuilder extends 
      MessageOrBuilder {

    long getBlockMaxBytes();

    long getBlockMaxGas();
  }
  /**
   * Protobuf type {@code pelveza.types.HashedParams}
   */
  public static final class HashedParams extends
      GeneratedMessageV3 implements
      HashedParamsOrBuilder {
    private static final long serialVersionUID = 0L;
    private HashedParams(GeneratedMessageV3.Builder<?> builder) {
      // Used only by buildPartial, which copies in both longs.
      super(builder);
    }
    private HashedParams() {
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new HashedParams();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads two varint scalars by tag; repeats keep the last value and other tags become unknown
     * fields.
     */
    private HashedParams(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 as a varint.
            case 8: {
              blockMaxBytes_ = input.readInt64();
              break;
            }
            // Tag 16 is (2 << 3) | 0, field 2 as a varint.
            case 16: {
              blockMaxGas_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ParamsProto.hashedParamsDescriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ParamsProto.hashedParamsAccessorTable
          .ensureFieldAccessorsInitialized(
              HashedParams.class, HashedParamsBuilder.class);
    }

    public static final int BLOCK_MAX_BYTES_FIELD_NUMBER = 1;
    private long blockMaxBytes_;
    /**
     * <code>int64 block_max_bytes = 1;</code>
     */
    @Override
    public long getBlockMaxBytes() {
      return blockMaxBytes_;
    }

    public static final int BLOCK_MAX_GAS_FIELD_NUMBER = 2;
    private long blockMaxGas_;
    /**
     * <code>int64 block_max_gas = 2;</code>
     */
    @Override
    public long getBlockMaxGas() {
      return blockMaxGas_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Zero values are skipped, so an all-zero HashedParams without unknown fields writes
      // nothing.
      if (blockMaxBytes_ != 0L) {
        output.writeInt64(1, blockMaxBytes_);
      }
      if (blockMaxGas_ != 0L) {
        output.writeInt64(2, blockMaxGas_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // blockMaxBytes 1024 adds 1 + 2 = 3 bytes, and a negative blockMaxGas adds 1 + 10 = 11.
      if (blockMaxBytes_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(1, blockMaxBytes_);
      }
      if (blockMaxGas_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(2, blockMaxGas_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof HashedParams)) {
        return super.equals(obj);
      }
      HashedParams other = (HashedParams) obj;

      // Plain value comparison of both scalars, then of unknown fields.
      if (getBlockMaxBytes()
          != other.getBlockMaxBytes()) return false;
      if (getBlockMaxGas()
          != other.getBlockMaxGas()) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Both fields always mixed in, including zeros, matching equals.
      hash = (37 * hash) + BLOCK_MAX_BYTES_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getBlockMaxBytes());
      hash = (37 * hash) + BLOCK_MAX_GAS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getBlockMaxGas());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static HashedParams parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static HashedParams parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HashedParams parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static HashedParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HashedParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static HashedParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HashedParams parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static HashedParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static HashedParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static HashedParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static HashedParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static HashedParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public HashedParamsBuilder newBuilderForType() { return newBuilder(); }
    public static HashedParamsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static HashedParamsBuilder newBuilder(HashedParams prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public HashedParamsBuilder toBuilder() {
      // Empty builder for the default instance; otherwise preloaded with this message's non-zero
      // values.
      return this == DEFAULT_INSTANCE
          ? new HashedParamsBuilder() : new HashedParamsBuilder().mergeFrom(this);
    }

    @Override
    protected HashedParamsBuilder newBuilderForType(
        BuilderParent parent) {
      HashedParamsBuilder builder = new HashedParamsBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code pelveza.types.HashedParams}
     */
    public static final class HashedParamsBuilder extends
        GeneratedMessageV3.Builder<HashedParamsBuilder> implements
        HashedParamsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ParamsProto.hashedParamsDescriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ParamsProto.hashedParamsAccessorTable
            .ensureFieldAccessorsInitialized(
                HashedParams.class, HashedParamsBuilder.class);
      }

      private HashedParamsBuilder() {
        maybeForceBuilderInitialization();
      }

      private HashedParamsBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public HashedParamsBuilder clear() {
        super.clear();
        // Resets both values to 0.
        blockMaxBytes_ = 0L;

        blockMaxGas_ = 0L;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ParamsProto.hashedParamsDescriptor;
      }

      @Override
      public HashedParams getDefaultInstanceForType() {
        return HashedParams.getDefaultInstance();
      }

      @Override
      public HashedParams build() {
        HashedParams result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public HashedParams buildPartial() {
        // Copies both longs, so later builder edits do not reach the result.
        HashedParams result = new HashedParams(this);
        result.blockMaxBytes_ = blockMaxBytes_;
        result.blockMaxGas_ = blockMaxGas_;
        onBuilt();
        return result;
      }

      @Override
      public HashedParamsBuilder clone() {
        return super.clone();
      }
      @Override
      public HashedParamsBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public HashedParamsBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public HashedParamsBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public HashedParamsBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public HashedParamsBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public HashedParamsBuilder mergeFrom(Message other) {
        if (other instanceof HashedParams) {
          return mergeFrom((HashedParams)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public HashedParamsBuilder mergeFrom(HashedParams other) {
        // Non-zero values only: merging blockMaxGas 0 into a builder holding 7 leaves 7.
        if (other == HashedParams.getDefaultInstance()) return this;
        if (other.getBlockMaxBytes() != 0L) {
          setBlockMaxBytes(other.getBlockMaxBytes());
        }
        if (other.getBlockMaxGas() != 0L) {
          setBlockMaxGas(other.getBlockMaxGas());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public HashedParamsBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        HashedParams parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (HashedParams) e.getUnfinishedMessage();
          // Rethrows the underlying I/O error after the finally block has merged whatever was
          // read.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private long blockMaxBytes_;
      /**
       * <code>int64 block_max_bytes = 1;</code>
       */
      @Override
      public long getBlockMaxBytes() {
        return blockMaxBytes_;
      }
      /**
       * <code>int64 block_max_bytes = 1;</code>
       */
      public HashedParamsBuilder setBlockMaxBytes(long value) {
        
        // No range check; 0 drops the field from the serialized form.
        blockMaxBytes_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 block_max_bytes = 1;</code>
       */
      public HashedParamsBuilder clearBlockMaxBytes() {
        
        blockMaxBytes_ = 0L;
        onChanged();
        return this;
      }

      private long blockMaxGas_;
      /**
       * <code>int64 block_max_gas = 2;</code>
       */
      @Override
      public long getBlockMaxGas() {
        return blockMaxGas_;
      }
      /**
       * <code>int64 block_max_gas = 2;</code>
       */
      public HashedParamsBuilder setBlockMaxGas(long value) {
        
        blockMaxGas_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 block_max_gas = 2;</code>
       */
      public HashedParamsBuilder clearBlockMaxGas() {
        
        blockMaxGas_ = 0L;
        onChanged();
        return this;
      }
      @Override
      public final HashedParamsBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final HashedParamsBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared instance with both values 0.
     */
    private static final HashedParams DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new HashedParams();
    }

    public static HashedParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser shared by every static parseFrom overload of HashedParams.
     */
    private static final Parser<HashedParams>
        PARSER = new AbstractParser<HashedParams>() {
      @Override
      public HashedParams parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new HashedParams(input, extensionRegistry);
      }
    };

    public static Parser<HashedParams> parser() {
      return PARSER;
    }

    @Override
    public Parser<HashedParams> getParserForType() {
      return PARSER;
    }

    @Override
    public HashedParams getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static block below; nested classes read these fields, so touching any of
   * them forces this holder's class initialization first.
   */
  private static final Descriptors.Descriptor
    consensusParamsDescriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      consensusParamsAccessorTable;
  private static final Descriptors.Descriptor
    blockParamsDescriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      blockParamsAccessorTable;
  private static final Descriptors.Descriptor
    evidenceParamsDescriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      evidenceParamsAccessorTable;
  private static final Descriptors.Descriptor
    validatorParamsDescriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      validatorParamsAccessorTable;
  private static final Descriptors.Descriptor
    versionParamsDescriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      versionParamsAccessorTable;
  private static final Descriptors.Descriptor
    hashedParamsDescriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      hashedParamsAccessorTable;

  /**
   * Returns the descriptor built in the first static block; the second static block depends on it
   * already being set.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }

  static {
    // Message types are fetched by position, so indexes 0 to 5 must follow the order the messages
    // are declared in the descriptor data.
    consensusParamsDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are property stems that reflection turns into accessor names such as getBlock and
    // hasBlock; their order must match the field order in the descriptor.
    consensusParamsAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
        consensusParamsDescriptor,
        new String[] { "Block", "Evidence", "Validator", "Version", });
    // Index 1, with the three scalar property stems in field order.
    blockParamsDescriptor =
      getDescriptor().getMessageTypes().get(1);
    blockParamsAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
        blockParamsDescriptor,
        new String[] { "MaxBytes", "MaxGas", "TimeIotaMs", });
    // Index 2, with stems for the scalar, the duration and the second scalar in field order.
    evidenceParamsDescriptor =
      getDescriptor().getMessageTypes().get(2);
    evidenceParamsAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
        evidenceParamsDescriptor,
        new String[] { "MaxAgeNumBlocks", "MaxAgeDuration", "MaxBytes", });
    // Index 3, with one stem for the repeated string field.
    validatorParamsDescriptor =
      getDescriptor().getMessageTypes().get(3);
    validatorParamsAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
        validatorParamsDescriptor,
        new String[] { "PubKeyTypes", });
    // Index 4, with one stem for the unsigned scalar.
    versionParamsDescriptor =
      getDescriptor().getMessageTypes().get(4);
    versionParamsAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
        versionParamsDescriptor,
        new String[] { "AppVersion", });
    // Index 5, with stems for the two scalars in field order.
    hashedParamsDescriptor =
      getDescriptor().getMessageTypes().get(5);
    hashedParamsAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
        hashedParamsDescriptor,
        new String[] { "BlockMaxBytes", "BlockMaxGas", });
    // Registers the GoGoProtos option extensions, then re-reads the descriptor's options with them
    // so those options become readable as typed values instead of unknown fields.
    ExtensionRegistry registry =
        ExtensionRegistry.newInstance();
    registry.add(GoGoProtos.equal);
    registry.add(GoGoProtos.equalAll);
    registry.add(GoGoProtos.nullable);
    registry.add(GoGoProtos.populate);
    registry.add(GoGoProtos.stdduration);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(fileDescriptor, registry);
    // Forces both dependency classes to finish initializing before this block completes.
    GoGoProtos.getDescriptor();
    DurationProto.getDescriptor();
  }

  /**
   * Widens to the lite registry and delegates to the overload below.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty, so the registry passed in comes back unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
