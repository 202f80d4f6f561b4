/*
 * Defines the protobuf-lite messages for an execution API: a ping pair, an account lookup at a
 * block, script execution at a block, event lookup for a set of block ids, and a transaction
 * result lookup. Each message is an immutable value whose private mutators are reached only
 * through its nested Builder, and every Builder method calls copyOnWrite before it touches the
 * instance. Encoding runs through writeTo, which emits the non-default fields in field-number
 * order, and getSerializedSize, which applies the same checks and caches its result. Decoding runs
 * through the static parseFrom overloads, which hand DEFAULT_INSTANCE to the library; the library
 * then calls back into the MERGE_FROM_STREAM tag loop in dynamicMethod. Each type keeps one frozen
 * DEFAULT_INSTANCE built at class load and one lazily built PARSER that all threads share.
 */
package org.zenberix.protobuf.legacy.execution;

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

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.zenberix.protobuf.legacy.entities.AccountOuterClass;
import org.zenberix.protobuf.legacy.entities.EventOuterClass;

/**
 * Groups every message type as a static nested class; callers never need an instance of this outer
 * class.
 */
public final class Execution {
  /**
   * The private constructor prevents instantiation, because the class only serves as a namespace.
   */
  private Execution() {}
  
  /**
   * The body is empty because none of these messages declare extensions, so there is nothing to
   * add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Declares no accessors because a ping response has no fields.
   */
  public interface PingResponseOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code flow.legacy.execution.PingResponse}
   */
  public static final class PingResponse extends
      GeneratedMessageLite<
          PingResponse, PingResponse.Builder> implements
      PingResponseOrBuilder {
    /**
     * Private, so instances come only from the static default block, from NEW_MUTABLE_INSTANCE in
     * dynamicMethod, and from the library paths that start at DEFAULT_INSTANCE.
     */
    private PingResponse() {
    }

    /**
     * Writes nothing because the message has no fields, so an encoded ping response is zero bytes
     * long.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
    }

    /**
     * memoizedSerializedSize holds -1 until the first call computes a size; every later call
     * returns the cached value at once.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // No field adds anything here, so the computed and cached size is 0.
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload delegates to the library's static parseFrom with DEFAULT_INSTANCE
     * as the type prototype; the overloads that take a registry just forward it.
     */
    public static PingResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PingResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PingResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PingResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * The InputStream variants treat everything up to the end of the stream as one message, so
     * they cannot separate several messages written back to back.
     */
    public static PingResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PingResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, which lets several
     * messages share one stream.
     */
    public static PingResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PingResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Takes a CodedInputStream the caller already holds, so several reads can share one decoder
     * and its settings.
     */
    public static PingResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PingResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Calling toBuilder on the frozen default gives a builder whose fields all start at their
     * defaults; the cast narrows the library's generic builder type to this Builder.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype onto a fresh builder, so later edits through that builder never change
     * the prototype.
     */
    public static Builder newBuilder(PingResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code flow.legacy.execution.PingResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PingResponse, Builder> implements
        PingResponseOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.execution.Execution.PingResponse.newBuilder()
      private Builder() {
        // Seeds the builder with the immutable default instance; copyOnWrite in the base builder
        // makes a private copy before the first change.
        super(DEFAULT_INSTANCE);
      }
    }
    /**
     * The single dispatch point that the library base class calls to create, freeze, merge, parse
     * or get a parser; each MethodToInvoke value maps to one case.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh, unfrozen instance with default fields, which serves as the target
          // that parsing or copying fills in.
          return new PingResponse();
        }
        case IS_INITIALIZED: {
          // Returns a non-null result without looking at any field, because this message has no
          // required fields to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing here because the message has no repeated fields.
          return null;
        }
        case NEW_BUILDER: {
          // The Builder constructor is private, so the base class can reach it only through this
          // case.
          return new Builder();
        }
        case VISIT: {
          // There are no fields to combine or compare, so this instance is returned unchanged.
          Visitor visitor = (Visitor) arg0;
          PingResponse other = (PingResponse) arg1;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Loops until readTag returns 0, which it does at the end of the input.
          boolean _done = false;
          try {
            while (!_done) {
              int _tag = input.readTag();
              switch (_tag) {
              case 0:
                _done = true;
                break;
              // Every tag is unknown to this message, so skipField consumes its value; a false
              // return, which skipField gives for an end-group tag, also ends the loop.
              default: {
                if (!input.skipField(_tag)) {
                  _done = true;
                }
                break;
              }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped in
            // RuntimeException, and setUnfinishedMessage attaches whatever was decoded so far.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O failures are rebuilt as InvalidProtocolBufferException with the same
            // message text, so every failure reaches the caller in the same form.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own, so after the loop control falls through into
        // this case; the decoded data stays in this instance, not in the returned default.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked lazy creation: reading the volatile field avoids the lock after the first
        // call, and the class lock makes concurrent first callers create only one parser.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (PingResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          // Any other MethodToInvoke value is rejected with UnsupportedOperationException.
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The shared default that getDefaultInstance, newBuilder, every parseFrom overload and the
     * parser all start from.
     */
    private static final PingResponse DEFAULT_INSTANCE;
    static {
      // Built once at class load and frozen at once, so every caller who receives it sees the same
      // unchanging value.
      DEFAULT_INSTANCE = new PingResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same frozen object on every call, with every field at its default.
     */
    public static PingResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Declared volatile so that a thread reading it without the lock sees a fully built parser.
     */
    private static volatile Parser<PingResponse> PARSER;

    /**
     * getParserForType leads to the GET_PARSER case, so this returns the lazily built PARSER and
     * creates it if needed.
     */
    public static Parser<PingResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  /**
   * Has no accessors because a ping request carries no fields.
   */
  public interface PingRequestOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code flow.legacy.execution.PingRequest}
   */
  public static final class PingRequest extends
      GeneratedMessageLite<
          PingRequest, PingRequest.Builder> implements
      PingRequestOrBuilder {
    /**
     * The only callers are the static block and the NEW_MUTABLE_INSTANCE case below, which keeps
     * creation inside this class.
     */
    private PingRequest() {
    }

    /**
     * Has an empty body, so an encoded ping request is zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
    }

    /**
     * A cached value other than -1 is returned directly; -1 means no size has been computed yet.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Always 0, because writeTo emits no bytes.
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decodes the whole input as one request, using DEFAULT_INSTANCE to supply the type; because
     * this type has no fields, any tags found in the input are skipped.
     */
    public static PingRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PingRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PingRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PingRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads until the stream ends; this overload cannot find where one message stops if several
     * follow each other.
     */
    public static PingRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PingRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the body, so it reads exactly one framed message from the
     * stream.
     */
    public static PingRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PingRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Decodes from a caller-supplied CodedInputStream, which may already be positioned inside a
     * larger buffer.
     */
    public static PingRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PingRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default, so the resulting builder represents an empty request.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into the new builder; with no fields to copy, the result matches a
     * plain newBuilder.
     */
    public static Builder newBuilder(PingRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code flow.legacy.execution.PingRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PingRequest, Builder> implements
        PingRequestOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.execution.Execution.PingRequest.newBuilder()
      private Builder() {
        // The base builder keeps the default as its starting instance until the first change
        // forces a copy.
        super(DEFAULT_INSTANCE);
      }
    }
    /**
     * Dispatches the library's lifecycle operations for this type through the switch below.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a blank mutable request, which parsing and copying then fill.
          return new PingRequest();
        }
        case IS_INITIALIZED: {
          // Any non-null reply means initialized, and with no required fields that is always the
          // case.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There is no list to freeze, so it returns null right away.
          return null;
        }
        case NEW_BUILDER: {
          // Creates the otherwise unreachable private Builder for the library.
          return new Builder();
        }
        case VISIT: {
          // There are no fields, so merging with another request changes nothing.
          Visitor visitor = (Visitor) arg0;
          PingRequest other = (PingRequest) arg1;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // _done flips to true at end of input or on an end-group tag; until then each tag is
          // read and handled.
          boolean _done = false;
          try {
            while (!_done) {
              int _tag = input.readTag();
              switch (_tag) {
              case 0:
                _done = true;
                break;
              // Every tag is unrecognized and is skipped, so this loop only checks that the input
              // is well formed.
              default: {
                if (!input.skipField(_tag)) {
                  _done = true;
                }
                break;
              }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the checked exception so it can cross dynamicMethod's signature, after
            // recording the partial message on it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Turns a low-level I/O error into a protocol error carrying the same text and the
            // partial message.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Parsing falls through into this case once the loop exits, so the method returns the
        // default instance after filling this one.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // The parser is created at most once per class; the second null check inside the lock
        // stops a thread that waited on it from building another.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (PingRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Operations this message does not handle are rejected.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The frozen default request that all parse and builder paths use as their template.
     */
    private static final PingRequest DEFAULT_INSTANCE;
    static {
      // Creating and freezing the default in a static block makes it ready before any method of
      // this class runs.
      DEFAULT_INSTANCE = new PingRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Hands out the shared frozen request; callers must copy it through newBuilder before making
     * changes.
     */
    public static PingRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Written once under the lock and then only read; volatile publishes it across threads.
     */
    private static volatile Parser<PingRequest> PARSER;

    /**
     * Returns the shared parser by going through the GET_PARSER case.
     */
    public static Parser<PingRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  /**
   * Exposes two byte fields, a block id and an address, each read as a ByteString.
   */
  public interface GetAccountAtBlockIDRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>bytes block_id = 1;</code>
     */
    ByteString getBlockId();

    /**
     * <code>bytes address = 2;</code>
     */
    ByteString getAddress();
  }
  /**
   * Protobuf type {@code flow.legacy.execution.GetAccountAtBlockIDRequest}
   */
  public static final class GetAccountAtBlockIDRequest extends
      GeneratedMessageLite<
          GetAccountAtBlockIDRequest, GetAccountAtBlockIDRequest.Builder> implements
      GetAccountAtBlockIDRequestOrBuilder {
    /**
     * Both fields start as ByteString.EMPTY, so the getters never return null and writeTo skips
     * both until they are set.
     */
    private GetAccountAtBlockIDRequest() {
      blockId_ = ByteString.EMPTY;
      address_ = ByteString.EMPTY;
    }
    /**
     * The constants match the tags in the parse loop: tag = number << 3 | 2 for length-delimited
     * data, so field 1 reads as tag 10 and field 2 as tag 18.
     */
    public static final int BLOCK_ID_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor, the setter, the parser and the merge visitor each store only
     * non-null ByteStrings.
     */
    private ByteString blockId_;
    /**
     * <code>bytes block_id = 1;</code>
     */
    @Override
    public ByteString getBlockId() {
      return blockId_;
    }
    /**
     * <code>bytes block_id = 1;</code>
     * @param value The blockId to set.
     */
    private void setBlockId(ByteString value) {
      Objects.requireNonNull(value);
      
      blockId_ = value;
    }
    /**
     * <code>bytes block_id = 1;</code>
     */
    private void clearBlockId() {
      
      blockId_ = getDefaultInstance().getBlockId();
    }

    /**
     * Field number 2, the address, which appears on the wire as tag 18.
     */
    public static final int ADDRESS_FIELD_NUMBER = 2;
    /**
     * Starts as ByteString.EMPTY and is never null after construction, which writeTo relies on
     * when it calls isEmpty.
     */
    private ByteString address_;
    /**
     * <code>bytes address = 2;</code>
     */
    @Override
    public ByteString getAddress() {
      return address_;
    }
    /**
     * <code>bytes address = 2;</code>
     * @param value The address to set.
     */
    private void setAddress(ByteString value) {
      Objects.requireNonNull(value);
      
      address_ = value;
    }
    /**
     * <code>bytes address = 2;</code>
     */
    private void clearAddress() {
      
      address_ = getDefaultInstance().getAddress();
    }

    /**
     * Writes the fields in ascending number order and skips empty ones, because an empty value is
     * the default and costs nothing on the wire.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!blockId_.isEmpty()) {
        output.writeBytes(1, blockId_);
      }
      if (!address_.isEmpty()) {
        output.writeBytes(2, address_);
      }
    }

    /**
     * Must apply exactly the same emptiness checks as writeTo; if the two disagree, the length
     * prefix of an enclosing message would not match the bytes written.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!blockId_.isEmpty()) {
        // Example: a 32-byte block id costs 1 tag byte, plus 1 length byte, plus 32 data bytes,
        // for 34.
        size += CodedOutputStream.computeBytesSize(1, blockId_);
      }
      if (!address_.isEmpty()) {
        // Example: an 8-byte address adds 1 + 1 + 8 = 10, which makes 44 together with the 32-byte
        // block id.
        size += CodedOutputStream.computeBytesSize(2, address_);
      }
      // The cached value remains correct because the fields change only through Builder methods,
      // which call copyOnWrite first.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one request from the whole ByteString; when a field appears twice, the last value
     * wins.
     */
    public static GetAccountAtBlockIDRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetAccountAtBlockIDRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAccountAtBlockIDRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetAccountAtBlockIDRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the stream to its end as a single request.
     */
    public static GetAccountAtBlockIDRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAccountAtBlockIDRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length and then that many bytes, leaving the stream positioned after this
     * request.
     */
    public static GetAccountAtBlockIDRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetAccountAtBlockIDRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads from an existing CodedInputStream up to its current limit.
     */
    public static GetAccountAtBlockIDRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAccountAtBlockIDRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The returned builder begins with both byte fields empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies each non-empty field of the prototype into a new builder built on the default.
     */
    public static Builder newBuilder(GetAccountAtBlockIDRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code flow.legacy.execution.GetAccountAtBlockIDRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetAccountAtBlockIDRequest, Builder> implements
        GetAccountAtBlockIDRequestOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.execution.Execution.GetAccountAtBlockIDRequest.newBuilder()
      private Builder() {
        // The builder's first write replaces this shared default with a private copy, so the
        // default itself stays frozen.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes block_id = 1;</code>
       */
      @Override
      public ByteString getBlockId() {
        return instance.getBlockId();
      }
      /**
       * <code>bytes block_id = 1;</code>
       * @param value The blockId to set.
       */
      public Builder setBlockId(ByteString value) {
        copyOnWrite();
        instance.setBlockId(value);
        return this;
      }
      /**
       * <code>bytes block_id = 1;</code>
       */
      public Builder clearBlockId() {
        copyOnWrite();
        instance.clearBlockId();
        return this;
      }

      /**
       * <code>bytes address = 2;</code>
       */
      @Override
      public ByteString getAddress() {
        return instance.getAddress();
      }
      /**
       * <code>bytes address = 2;</code>
       * @param value The address to set.
       */
      public Builder setAddress(ByteString value) {
        copyOnWrite();
        instance.setAddress(value);
        return this;
      }
      /**
       * <code>bytes address = 2;</code>
       */
      public Builder clearAddress() {
        copyOnWrite();
        instance.clearAddress();
        return this;
      }
    }
    /**
     * Routes the library's lifecycle calls for this message, and holds its merge logic and its tag
     * loop.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A blank mutable request with both fields empty.
          return new GetAccountAtBlockIDRequest();
        }
        case IS_INITIALIZED: {
          // This message has no required fields, so the non-null default instance is returned to
          // report that it is initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // The two ByteString fields are already immutable and there are no lists, so freezing
          // needs no work.
          return null;
        }
        case NEW_BUILDER: {
          // Lets the library construct the private Builder.
          return new Builder();
        }
        case VISIT: {
          // Each visitByteString call receives a presence flag and a value for both sides; a side
          // counts as present when it is not the shared EMPTY instance, and during a merge the
          // visitor keeps this value unless the other side has one.
          Visitor visitor = (Visitor) arg0;
          GetAccountAtBlockIDRequest other = (GetAccountAtBlockIDRequest) arg1;
          blockId_ = visitor.visitByteString(
              blockId_ != ByteString.EMPTY,
              blockId_, other.blockId_ != ByteString.EMPTY, other.blockId_);
          // The address is visited with the same rule, independently of the block id.
          address_ = visitor.visitByteString(
              address_ != ByteString.EMPTY,
              address_, other.address_ != ByteString.EMPTY, other.address_);
          // Returns this instance, now holding the combined values.
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // The loop runs until the input is exhausted or an end-group tag is met.
          boolean _done = false;
          try {
            while (!_done) {
              // readTag returns 0 at the end of the input, which the case for 0 turns into loop
              // exit.
              int _tag = input.readTag();
              switch (_tag) {
              case 0:
                _done = true;
                break;
              // The default branch comes before the field cases, but a Java switch matches by
              // value, so tags 10 and 18 still reach their own cases; any other tag is skipped.
              default: {
                if (!input.skipField(_tag)) {
                  _done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a later occurrence overwrites an
              // earlier one, so the last block id in the input wins.
              case 10: {
                blockId_ = input.readBytes();
                break;
              }
              // Tag 18 is field 2, length-delimited (2 << 3 | 2); as with the block id, the last
              // occurrence wins.
              case 18: {
                address_ = input.readBytes();
                break;
              }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the protocol error so it fits the unchecked signature, attaching the
            // half-built request.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Recasts an I/O failure as a protocol error with the same message, then wraps it the
            // same way.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached directly or by fall-through from parsing; either way it returns the shared
        // default.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser lazily and only once per class, even when several threads ask at the
        // same time.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (GetAccountAtBlockIDRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Rejects lifecycle operations this type does not implement.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The frozen template whose empty fields define the default values of this request.
     */
    private static final GetAccountAtBlockIDRequest DEFAULT_INSTANCE;
    static {
      // Built when the class loads; freezing it right away keeps the shared template from being
      // changed.
      DEFAULT_INSTANCE = new GetAccountAtBlockIDRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared default, in which both fields are empty ByteStrings.
     */
    public static GetAccountAtBlockIDRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Holds the lazily created parser and is visible across threads because it is volatile.
     */
    private static volatile Parser<GetAccountAtBlockIDRequest> PARSER;

    /**
     * Obtains the parser through getParserForType and the GET_PARSER case.
     */
    public static Parser<GetAccountAtBlockIDRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  /**
   * Exposes one embedded account with explicit presence: hasAccount tells an unset field apart
   * from one set to an empty account.
   */
  public interface GetAccountAtBlockIDResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>.flow.legacy.entities.Account account = 1;</code>
     * @return Whether the account field is set.
     */
    boolean hasAccount();
    /**
     * <code>.flow.legacy.entities.Account account = 1;</code>
     * @return The account.
     */
    AccountOuterClass.Account getAccount();
  }
  /**
   * Protobuf type {@code flow.legacy.execution.GetAccountAtBlockIDResponse}
   */
  public static final class GetAccountAtBlockIDResponse extends
      GeneratedMessageLite<
          GetAccountAtBlockIDResponse, GetAccountAtBlockIDResponse.Builder> implements
      GetAccountAtBlockIDResponseOrBuilder {
    /**
     * account_ is left null, which is how this message represents "no account set".
     */
    private GetAccountAtBlockIDResponse() {
    }
    /**
     * Field 1 of message type; on the wire it appears as tag 10 followed by the account's encoded
     * length and bytes.
     */
    public static final int ACCOUNT_FIELD_NUMBER = 1;
    /**
     * Null means unset; getAccount substitutes the Account default instance so that callers never
     * receive null.
     */
    private AccountOuterClass.Account account_;
    /**
     * <code>.flow.legacy.entities.Account account = 1;</code>
     */
    @Override
    public boolean hasAccount() {
      return account_ != null;
    }
    /**
     * <code>.flow.legacy.entities.Account account = 1;</code>
     */
    @Override
    public AccountOuterClass.Account getAccount() {
      return account_ == null ? AccountOuterClass.Account.getDefaultInstance() : account_;
    }
    /**
     * <code>.flow.legacy.entities.Account account = 1;</code>
     */
    private void setAccount(AccountOuterClass.Account value) {
      value.getClass();
      account_ = value;
    }
    /**
     * <code>.flow.legacy.entities.Account account = 1;</code>
     */
    private void setAccount(
        AccountOuterClass.Account.Builder builderForValue) {
      account_ = builderForValue.build();
    }
    /**
     * <code>.flow.legacy.entities.Account account = 1;</code>
     */
    private void mergeAccount(AccountOuterClass.Account value) {
      // Both null and the shared default count as "nothing to merge into", so in those cases value
      // replaces the field instead of being merged.
      if (account_ != null &&
          account_ != AccountOuterClass.Account.getDefaultInstance()) {
        // Merges through a temporary builder, because the stored account is immutable;
        // buildPartial returns the result without an initialization check.
        account_ =
          AccountOuterClass.Account.newBuilder(account_).mergeFrom(value).buildPartial();
      } else {
        account_ = value;
      }
    }
    /**
     * <code>.flow.legacy.entities.Account account = 1;</code>
     */
    private void clearAccount() {
      account_ = null;
    }

    /**
     * Writes the account whenever it is present, even when it is empty, so presence survives a
     * round trip: an empty account still costs 2 bytes, tag 10 and length 0.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (account_ != null) {
        output.writeMessage(1, getAccount());
      }
    }

    /**
     * Uses the same null check as writeTo, so a present but empty account is still counted.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (account_ != null) {
        // computeMessageSize adds the tag and the length prefix: a 40-byte account costs 1 + 1 +
        // 40 = 42.
        size += CodedOutputStream.computeMessageSize(1, getAccount());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a response from a ByteString; the embedded account is decoded with Account's own
     * parser.
     */
    public static GetAccountAtBlockIDResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetAccountAtBlockIDResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetAccountAtBlockIDResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetAccountAtBlockIDResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end and decodes it as one response.
     */
    public static GetAccountAtBlockIDResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAccountAtBlockIDResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-framed response, so several responses can follow each other on one stream.
     */
    public static GetAccountAtBlockIDResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetAccountAtBlockIDResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Decodes from an existing CodedInputStream, honoring its current limit.
     */
    public static GetAccountAtBlockIDResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetAccountAtBlockIDResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder with no account set.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's account into a fresh builder; with the merge visitor, an account that
     * is present is merged rather than simply assigned.
     */
    public static Builder newBuilder(GetAccountAtBlockIDResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code flow.legacy.execution.GetAccountAtBlockIDResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetAccountAtBlockIDResponse, Builder> implements
        GetAccountAtBlockIDResponseOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.execution.Execution.GetAccountAtBlockIDResponse.newBuilder()
      private Builder() {
        // Begins from the shared default, which has no account, and copies it on the first change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.flow.legacy.entities.Account account = 1;</code>
       */
      @Override
      public boolean hasAccount() {
        return instance.hasAccount();
      }
      /**
       * <code>.flow.legacy.entities.Account account = 1;</code>
       */
      @Override
      public AccountOuterClass.Account getAccount() {
        return instance.getAccount();
      }
      /**
       * <code>.flow.legacy.entities.Account account = 1;</code>
       */
      public Builder setAccount(AccountOuterClass.Account value) {
        copyOnWrite();
        instance.setAccount(value);
        return this;
      }
      /**
       * <code>.flow.legacy.entities.Account account = 1;</code>
       */
      public Builder setAccount(
          AccountOuterClass.Account.Builder builderForValue) {
        copyOnWrite();
        instance.setAccount(builderForValue);
        return this;
      }
      /**
       * <code>.flow.legacy.entities.Account account = 1;</code>
       */
      public Builder mergeAccount(AccountOuterClass.Account value) {
        copyOnWrite();
        instance.mergeAccount(value);
        return this;
      }
      /**
       * <code>.flow.legacy.entities.Account account = 1;</code>
       */
      public Builder clearAccount() {
        copyOnWrite();
        instance.clearAccount();
        return this;
      }
    }
    /**
     * Dispatches lifecycle operations and holds the logic for merging the account and parsing the
     * response.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a blank instance with account_ null.
          return new GetAccountAtBlockIDResponse();
        }
        case IS_INITIALIZED: {
          // Returns the non-null default to report that the message is initialized; the embedded
          // account is not inspected here.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // This message holds no repeated list, so nothing needs freezing.
          return null;
        }
        case NEW_BUILDER: {
          // Hands the library a new private Builder.
          return new Builder();
        }
        case VISIT: {
          // Casts both arguments before combining the one message field.
          Visitor visitor = (Visitor) arg0;
          GetAccountAtBlockIDResponse other = (GetAccountAtBlockIDResponse) arg1;
          // visitMessage combines both sides; during a merge, an account present in other is
          // merged into this one instead of replacing it, and an absent side leaves the other
          // side's value.
          account_ = visitor.visitMessage(account_, other.account_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Reads fields until the input ends or an end-group tag appears.
          boolean _done = false;
          try {
            while (!_done) {
              // A result of 0 here means the input is exhausted.
              int _tag = input.readTag();
              switch (_tag) {
              case 0:
                _done = true;
                break;
              // Any tag other than 10 belongs to no field of this message and is skipped.
              default: {
                if (!input.skipField(_tag)) {
                  _done = true;
                }
                break;
              }
              // Tag 10 is field 1, length-delimited; the nested account is decoded with Account's
              // parser and the same extension registry.
              case 10: {
                AccountOuterClass.Account.Builder subBuilder = null;
                // If an account was already read, its builder is kept so that a second occurrence
                // merges into the first instead of replacing it, which is the protobuf rule for
                // repeated embedded messages.
                if (account_ != null) {
                  subBuilder = account_.toBuilder();
                }
                // Replaces the field with the newly parsed account; the saved builder still holds
                // the earlier one.
                account_ = input.readMessage(AccountOuterClass.Account.parser(), extensionRegistry);
                // Only when an earlier account exists does the new one get merged on top of it.
                if (subBuilder != null) {
                  subBuilder.mergeFrom(account_);
                  // buildPartial returns the merged account without an initialization check.
                  account_ = subBuilder.buildPartial();
                }
                break;
              }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaches the partially parsed response to the error, then wraps it unchecked.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Converts a raw I/O error into a protocol error carrying the unfinished message.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Parsing falls through to here, so the call returns the shared default while this
        // instance keeps the parsed account.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // The volatile read skips locking once the parser exists; the inner check prevents
        // creating it twice.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (GetAccountAtBlockIDResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Unhandled operations throw UnsupportedOperationException.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The frozen default with no account; getAccount on it returns the Account default.
     */
    private static final GetAccountAtBlockIDResponse DEFAULT_INSTANCE;
    static {
      // Initialized and frozen during class loading, before any caller can obtain it.
      DEFAULT_INSTANCE = new GetAccountAtBlockIDResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared response with no account set.
     */
    public static GetAccountAtBlockIDResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Cached parser, published to other threads through volatile.
     */
    private static volatile Parser<GetAccountAtBlockIDResponse> PARSER;

    /**
     * Returns the cached parser, creating it on first use.
     */
    public static Parser<GetAccountAtBlockIDResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  /**
   * Exposes a block id, the script bytes, and an ordered list of argument byte strings.
   */
  public interface ExecuteScriptAtBlockIDRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>bytes block_id = 1;</code>
     */
    ByteString getBlockId();

    /**
     * <code>bytes script = 2;</code>
     */
    ByteString getScript();

    /**
     * <pre>
     * list of ByteStrings
     * </pre>
     *
     * <code>repeated bytes arguments = 3;</code>
     */
    List<ByteString> getArgumentsList();
    /**
     * <pre>
     * list of ByteStrings
     * </pre>
     *
     * <code>repeated bytes arguments = 3;</code>
     */
    int getArgumentsCount();
    /**
     * <pre>
     * list of ByteStrings
     * </pre>
     *
     * <code>repeated bytes arguments = 3;</code>
     */
    ByteString getArguments(int index);
  }
  /**
   * Protobuf type {@code flow.legacy.execution.ExecuteScriptAtBlockIDRequest}
   */
  public static final class ExecuteScriptAtBlockIDRequest extends
      GeneratedMessageLite<
          ExecuteScriptAtBlockIDRequest, ExecuteScriptAtBlockIDRequest.Builder> implements
      ExecuteScriptAtBlockIDRequestOrBuilder {
    /**
     * arguments_ starts as the library's shared empty list, which cannot be modified; the first
     * add replaces it with a mutable copy.
     */
    private ExecuteScriptAtBlockIDRequest() {
      blockId_ = ByteString.EMPTY;
      script_ = ByteString.EMPTY;
      arguments_ = emptyProtobufList();
    }
    /**
     * Bits combined with the other message's bits during a merge in VISIT.
     */
    private int bitField0_;
    /**
     * Field 1, a byte field, which parses as tag 10.
     */
    public static final int BLOCK_ID_FIELD_NUMBER = 1;
    /**
     * Starts as ByteString.EMPTY, is never null, and is written only when non-empty.
     */
    private ByteString blockId_;
    /**
     * <code>bytes block_id = 1;</code>
     */
    @Override
    public ByteString getBlockId() {
      return blockId_;
    }
    /**
     * <code>bytes block_id = 1;</code>
     * @param value The blockId to set.
     */
    private void setBlockId(ByteString value) {
      Objects.requireNonNull(value);
      
      blockId_ = value;
    }
    /**
     * <code>bytes block_id = 1;</code>
     */
    private void clearBlockId() {
      
      blockId_ = getDefaultInstance().getBlockId();
    }

    /**
     * Field 2, the script bytes, which parses as tag 18.
     */
    public static final int SCRIPT_FIELD_NUMBER = 2;
    /**
     * Holds the script as raw bytes and starts empty; the message does not interpret its contents.
     */
    private ByteString script_;
    /**
     * <code>bytes script = 2;</code>
     */
    @Override
    public ByteString getScript() {
      return script_;
    }
    /**
     * <code>bytes script = 2;</code>
     * @param value The script to set.
     */
    private void setScript(ByteString value) {
      Objects.requireNonNull(value);
      
      script_ = value;
    }
    /**
     * <code>bytes script = 2;</code>
     */
    private void clearScript() {
      
      script_ = getDefaultInstance().getScript();
    }

    /**
     * Field 3, repeated: each element becomes its own tag-26 entry on the wire.
     */
    public static final int ARGUMENTS_FIELD_NUMBER = 3;
    /**
     * Holds the arguments in order; MAKE_IMMUTABLE freezes it, and ensureArgumentsIsMutable copies
     * it before any edit.
     */
    private Internal.ProtobufList<ByteString> arguments_;
    /**
     * <pre>
     * list of ByteStrings
     * </pre>
     *
     * <code>repeated bytes arguments = 3;</code>
     */
    @Override
    public List<ByteString>
        getArgumentsList() {
      return arguments_;
    }
    /**
     * <pre>
     * list of ByteStrings
     * </pre>
     *
     * <code>repeated bytes arguments = 3;</code>
     */
    @Override
    public int getArgumentsCount() {
      return arguments_.size();
    }
    /**
     * <pre>
     * list of ByteStrings
     * </pre>
     *
     * <code>repeated bytes arguments = 3;</code>
     */
    @Override
    public ByteString getArguments(int index) {
      return arguments_.get(index);
    }
    /**
     * Swaps an unmodifiable list, whether the shared empty one or a frozen one, for a mutable
     * copy; every list mutator below calls it before changing anything.
     */
    private void ensureArgumentsIsMutable() {
      Internal.ProtobufList<ByteString> tmp = arguments_;
      if (!tmp.isModifiable()) {
        arguments_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * list of ByteStrings
     * </pre>
     *
     * <code>repeated bytes arguments = 3;</code>
     * @param index The index to set the value at.
     * @param value The arguments to set.
     */
    private void setArguments(
        int index, ByteString value) {
      Objects.requireNonNull(value);
      ensureArgumentsIsMutable();
      arguments_.set(index, value);
    }
    /**
     * <pre>
     * list of ByteStrings
     * </pre>
     *
     * <code>repeated bytes arguments = 3;</code>
     * @param value The arguments to add.
     */
    private void addArguments(ByteString value) {
      Objects.requireNonNull(value);
      ensureArgumentsIsMutable();
      arguments_.add(value);
    }
    /**
     * <pre>
     * list of ByteStrings
     * </pre>
     *
     * <code>repeated bytes arguments = 3;</code>
     * @param values The arguments to add.
     */
    private void addAllArguments(
        Iterable<? extends ByteString> values) {
      ensureArgumentsIsMutable();
      AbstractMessageLite.addAll(values, arguments_);
    }
    /**
     * <pre>
     * list of ByteStrings
     * </pre>
     *
     * <code>repeated bytes arguments = 3;</code>
     */
    private void clearArguments() {
      arguments_ = emptyProtobufList();
    }

    /**
     * Block id and script are written only when non-empty, but every argument is written,
     * including empty ones, because list elements have no default to skip: arguments ["", "x"]
     * produce two tag-26 entries.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!blockId_.isEmpty()) {
        output.writeBytes(1, blockId_);
      }
      if (!script_.isEmpty()) {
        output.writeBytes(2, script_);
      }
      // Writes the arguments in list order, each with its own tag and length.
      for (int i = 0; i < arguments_.size(); i++) {
        output.writeBytes(3, arguments_.get(i));
      }
    }

    /**
     * Mirrors writeTo: the byte fields count only when non-empty, and every list element counts.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!blockId_.isEmpty()) {
        size += CodedOutputStream.computeBytesSize(1, blockId_);
      }
      if (!script_.isEmpty()) {
        size += CodedOutputStream.computeBytesSize(2, script_);
      }
      {
        // Sums each element's length prefix plus data, then adds one byte per tag: arguments of 3
        // and 200 bytes give (1 + 3) + (2 + 200) = 206, plus 2 tag bytes, for 208.
        int dataSize = 0;
        for (int i = 0; i < arguments_.size(); i++) {
          dataSize += CodedOutputStream.computeBytesSizeNoTag(arguments_.get(i));
        }
        // The tags are added after this sum; each tag takes one byte because 26 fits in a single
        // varint byte.
        size += dataSize;
        // one tag byte per element
        size += 1 * getArgumentsList().size();
      }
      // Caches the total for later calls, which stays valid because edits go through copyOnWrite.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses a request from a ByteString; each tag-26 entry adds one argument in the order it
     * appears.
     */
    public static ExecuteScriptAtBlockIDRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExecuteScriptAtBlockIDRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExecuteScriptAtBlockIDRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExecuteScriptAtBlockIDRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single request.
     */
    public static ExecuteScriptAtBlockIDRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExecuteScriptAtBlockIDRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length, then exactly that many bytes, as one request.
     */
    public static ExecuteScriptAtBlockIDRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ExecuteScriptAtBlockIDRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Decodes from a caller-held CodedInputStream.
     */
    public static ExecuteScriptAtBlockIDRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExecuteScriptAtBlockIDRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder with empty byte fields and no arguments.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a fresh builder; its arguments are appended to the builder's empty
     * list.
     */
    public static Builder newBuilder(ExecuteScriptAtBlockIDRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code flow.legacy.execution.ExecuteScriptAtBlockIDRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ExecuteScriptAtBlockIDRequest, Builder> implements
        ExecuteScriptAtBlockIDRequestOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.execution.Execution.ExecuteScriptAtBlockIDRequest.newBuilder()
      private Builder() {
        // Starts from the frozen default and copies it on the first change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes block_id = 1;</code>
       */
      @Override
      public ByteString getBlockId() {
        return instance.getBlockId();
      }
      /**
       * <code>bytes block_id = 1;</code>
       * @param value The blockId to set.
       */
      public Builder setBlockId(ByteString value) {
        copyOnWrite();
        instance.setBlockId(value);
        return this;
      }
      /**
       * <code>bytes block_id = 1;</code>
       */
      public Builder clearBlockId() {
        copyOnWrite();
        instance.clearBlockId();
        return this;
      }

      /**
       * <code>bytes script = 2;</code>
       */
      @Override
      public ByteString getScript() {
        return instance.getScript();
      }
      /**
       * <code>bytes script = 2;</code>
       * @param value The script to set.
       */
      public Builder setScript(ByteString value) {
        copyOnWrite();
        instance.setScript(value);
        return this;
      }
      /**
       * <code>bytes script = 2;</code>
       */
      public Builder clearScript() {
        copyOnWrite();
        instance.clearScript();
        return this;
      }

      /**
       * <pre>
       * list of ByteStrings
       * </pre>
       *
       * <code>repeated bytes arguments = 3;</code>
       */
      @Override
      public List<ByteString>
          getArgumentsList() {
        return Collections.unmodifiableList(
            instance.getArgumentsList());
      }
      /**
       * <pre>
       * list of ByteStrings
       * </pre>
       *
       * <code>repeated bytes arguments = 3;</code>
       */
      @Override
      public int getArgumentsCount() {
        return instance.getArgumentsCount();
      }
      /**
       * <pre>
       * list of ByteStrings
       * </pre>
       *
       * <code>repeated bytes arguments = 3;</code>
       */
      @Override
      public ByteString getArguments(int index) {
        return instance.getArguments(index);
      }
      /**
       * <pre>
       * list of ByteStrings
       * </pre>
       *
       * <code>repeated bytes arguments = 3;</code>
       * @param index The index to set the value at.
       * @param value The arguments to set.
       */
      public Builder setArguments(
          int index, ByteString value) {
        copyOnWrite();
        instance.setArguments(index, value);
        return this;
      }
      /**
       * <pre>
       * list of ByteStrings
       * </pre>
       *
       * <code>repeated bytes arguments = 3;</code>
       * @param value The arguments to add.
       */
      public Builder addArguments(ByteString value) {
        copyOnWrite();
        instance.addArguments(value);
        return this;
      }
      /**
       * <pre>
       * list of ByteStrings
       * </pre>
       *
       * <code>repeated bytes arguments = 3;</code>
       * @param values The arguments to add.
       */
      public Builder addAllArguments(
          Iterable<? extends ByteString> values) {
        copyOnWrite();
        instance.addAllArguments(values);
        return this;
      }
      /**
       * <pre>
       * list of ByteStrings
       * </pre>
       *
       * <code>repeated bytes arguments = 3;</code>
       */
      public Builder clearArguments() {
        copyOnWrite();
        instance.clearArguments();
        return this;
      }
    }
    /**
     * Dispatches lifecycle operations; unlike the earlier messages, it must also freeze a list.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a blank request with the shared empty argument list.
          return new ExecuteScriptAtBlockIDRequest();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value to report that the message is initialized, since no required
          // fields exist.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the argument list, so a built message cannot be changed through
          // getArgumentsList and later edits must copy it first.
          arguments_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Supplies a new private Builder to the library.
          return new Builder();
        }
        case VISIT: {
          // Casts the visitor and the other request before combining them field by field.
          Visitor visitor = (Visitor) arg0;
          ExecuteScriptAtBlockIDRequest other = (ExecuteScriptAtBlockIDRequest) arg1;
          // The block id counts as present when it is not the shared EMPTY instance, and the
          // visitor chooses between the two sides.
          blockId_ = visitor.visitByteString(
              blockId_ != ByteString.EMPTY,
              blockId_, other.blockId_ != ByteString.EMPTY, other.blockId_);
          // The script is combined under the same presence rule as the block id.
          script_ = visitor.visitByteString(
              script_ != ByteString.EMPTY,
              script_, other.script_ != ByteString.EMPTY, other.script_);
          // During a merge, visitList appends the other request's arguments after this request's
          // own instead of replacing them.
          arguments_ = visitor.visitList(
              arguments_, other.arguments_);
          // The bit flags are combined only for a merge; other visitors leave them untouched.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Reads fields until end of input; repeated arguments may be interleaved with the other
          // fields.
          boolean _done = false;
          try {
            while (!_done) {
              int _tag = input.readTag();
              switch (_tag) {
              case 0:
                _done = true;
                break;
              // Tags other than 10, 18 and 26 are skipped; the switch still reaches the field
              // cases listed after it.
              default: {
                if (!input.skipField(_tag)) {
                  _done = true;
                }
                break;
              }
              // Tag 10: a later block id replaces an earlier one.
              case 10: {
                blockId_ = input.readBytes();
                break;
              }
              // Tag 18: the last script in the input wins.
              case 18: {
                script_ = input.readBytes();
                break;
              }
              // Tag 26 (3 << 3 | 2): each occurrence appends one argument, copying the list first
              // if it is still the shared empty list or a frozen one.
              case 26: {
                if (!arguments_.isModifiable()) {
                  arguments_ =
                      GeneratedMessageLite.mutableCopy(arguments_);
                }
                arguments_.add(input.readBytes());
                break;
              }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the protocol error unchecked, keeping the arguments read so far on it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Turns an I/O error into a protocol error with the same text and the partial request.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached after parsing by fall-through; the parsed fields live in this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the shared parser once, with the volatile field and the class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (ExecuteScriptAtBlockIDRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Throws for operations not implemented here.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The frozen default, whose argument list is also frozen by makeImmutable.
     */
    private static final ExecuteScriptAtBlockIDRequest DEFAULT_INSTANCE;
    static {
      // Created and frozen in the static block, so the default's empty list can never gain
      // elements.
      DEFAULT_INSTANCE = new ExecuteScriptAtBlockIDRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared request with an empty block id, an empty script and no arguments.
     */
    public static ExecuteScriptAtBlockIDRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Lazily set parser reference, published to readers through volatile.
     */
    private static volatile Parser<ExecuteScriptAtBlockIDRequest> PARSER;

    /**
     * Returns the parser via getParserForType.
     */
    public static Parser<ExecuteScriptAtBlockIDRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  /**
   * Exposes the single result value as raw bytes.
   */
  public interface ExecuteScriptAtBlockIDResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>bytes value = 1;</code>
     */
    ByteString getValue();
  }
  /**
   * Protobuf type {@code flow.legacy.execution.ExecuteScriptAtBlockIDResponse}
   */
  public static final class ExecuteScriptAtBlockIDResponse extends
      GeneratedMessageLite<
          ExecuteScriptAtBlockIDResponse, ExecuteScriptAtBlockIDResponse.Builder> implements
      ExecuteScriptAtBlockIDResponseOrBuilder {
    /**
     * The value starts as ByteString.EMPTY, so an unset result reads as empty, never null.
     */
    private ExecuteScriptAtBlockIDResponse() {
      value_ = ByteString.EMPTY;
    }
    /**
     * Field 1, parsed from tag 10 (1 << 3 | 2).
     */
    public static final int VALUE_FIELD_NUMBER = 1;
    /**
     * Holds the result bytes; it is empty both when unset and when set to zero bytes, and the two
     * cases cannot be told apart.
     */
    private ByteString value_;
    /**
     * <code>bytes value = 1;</code>
     */
    @Override
    public ByteString getValue() {
      return value_;
    }
    /**
     * <code>bytes value = 1;</code>
     * @param value The value to set.
     */
    private void setValue(ByteString value) {
      Objects.requireNonNull(value);
      
      value_ = value;
    }
    /**
     * <code>bytes value = 1;</code>
     */
    private void clearValue() {
      
      value_ = getDefaultInstance().getValue();
    }

    /**
     * Writes the value only when non-empty; an empty response encodes to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!value_.isEmpty()) {
        output.writeBytes(1, value_);
      }
    }

    /**
     * Counts the value only under the same non-empty condition as writeTo.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!value_.isEmpty()) {
        // A 100-byte value costs 1 + 1 + 100 = 102; a 200-byte value costs 1 + 2 + 200 = 203,
        // because a length of 200 needs two varint bytes.
        size += CodedOutputStream.computeBytesSize(1, value_);
      }
      // The size is cached because the fields do not change after the message is built.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one response from a ByteString; if tag 10 repeats, the last value wins.
     */
    public static ExecuteScriptAtBlockIDResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExecuteScriptAtBlockIDResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExecuteScriptAtBlockIDResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExecuteScriptAtBlockIDResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Treats the whole stream as one response.
     */
    public static ExecuteScriptAtBlockIDResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExecuteScriptAtBlockIDResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed response from the stream.
     */
    public static ExecuteScriptAtBlockIDResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ExecuteScriptAtBlockIDResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Decodes from an existing CodedInputStream.
     */
    public static ExecuteScriptAtBlockIDResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExecuteScriptAtBlockIDResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder whose value is empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's value, when non-empty, into a new builder.
     */
    public static Builder newBuilder(ExecuteScriptAtBlockIDResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code flow.legacy.execution.ExecuteScriptAtBlockIDResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ExecuteScriptAtBlockIDResponse, Builder> implements
        ExecuteScriptAtBlockIDResponseOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.execution.Execution.ExecuteScriptAtBlockIDResponse.newBuilder()
      private Builder() {
        // The builder shares the frozen default until its first change makes a private copy.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes value = 1;</code>
       */
      @Override
      public ByteString getValue() {
        return instance.getValue();
      }
      /**
       * <code>bytes value = 1;</code>
       * @param value The value to set.
       */
      public Builder setValue(ByteString value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>bytes value = 1;</code>
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }
    }
    /**
     * Dispatches the library's operations for this response.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a blank response with an empty value.
          return new ExecuteScriptAtBlockIDResponse();
        }
        case IS_INITIALIZED: {
          // Reports the message as initialized by returning a non-null object.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There is no list to freeze.
          return null;
        }
        case NEW_BUILDER: {
          // Creates the private Builder for the library.
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ExecuteScriptAtBlockIDResponse other = (ExecuteScriptAtBlockIDResponse) arg1;
          // Combines the values under the same presence rule as the other byte fields: a side
          // other than the shared EMPTY instance counts as set.
          value_ = visitor.visitByteString(
              value_ != ByteString.EMPTY,
              value_, other.value_ != ByteString.EMPTY, other.value_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Reads until the end of input, keeping the last value seen.
          boolean _done = false;
          try {
            while (!_done) {
              int _tag = input.readTag();
              switch (_tag) {
              case 0:
                _done = true;
                break;
              // Skips every tag except 10.
              default: {
                if (!input.skipField(_tag)) {
                  _done = true;
                }
                break;
              }
              // Tag 10 reads the value bytes, replacing any earlier occurrence.
              case 10: {
                value_ = input.readBytes();
                break;
              }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the protocol error so it can pass the unchecked signature, with the partial
            // response attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Converts an I/O error into a protocol error in the same way.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Parsing falls through into this case and returns the shared default.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the shared parser at most once.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (ExecuteScriptAtBlockIDResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Unsupported operations throw.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The frozen default response with an empty value.
     */
    private static final ExecuteScriptAtBlockIDResponse DEFAULT_INSTANCE;
    static {
      // Made and frozen at class load, before any other use.
      DEFAULT_INSTANCE = new ExecuteScriptAtBlockIDResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared empty response.
     */
    public static ExecuteScriptAtBlockIDResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Holds the parser once created; volatile publishes it to other threads.
     */
    private static volatile Parser<ExecuteScriptAtBlockIDResponse> PARSER;

    /**
     * Returns the shared parser.
     */
    public static Parser<ExecuteScriptAtBlockIDResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  /**
   * Exposes an event type string and an ordered list of block ids; the type can also be read as
   * UTF-8 bytes.
   */
  public interface GetEventsForBlockIDsRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string type = 1;</code>
     * @return The type.
     */
    String getType();
    /**
     * <code>string type = 1;</code>
     * @return The bytes for type.
     */
    ByteString
        getTypeBytes();

    /**
     * <code>repeated bytes block_ids = 2;</code>
     * @return A list containing the blockIds.
     */
    List<ByteString> getBlockIdsList();
    /**
     * <code>repeated bytes block_ids = 2;</code>
     * @return The count of blockIds.
     */
    int getBlockIdsCount();
    /**
     * <code>repeated bytes block_ids = 2;</code>
     * @param index The index of the element to return.
     * @return The blockIds at the given index.
     */
    ByteString getBlockIds(int index);
  }
  /**
   * Protobuf type {@code flow.legacy.execution.GetEventsForBlockIDsRequest}
   */
  public static final class GetEventsForBlockIDsRequest extends
      GeneratedMessageLite<
          GetEventsForBlockIDsRequest, GetEventsForBlockIDsRequest.Builder> implements
      GetEventsForBlockIDsRequestOrBuilder {
    /**
     * The type starts as the empty string and the block ids as the shared, unmodifiable empty
     * list.
     */
    private GetEventsForBlockIDsRequest() {
      type_ = "";
      blockIds_ = emptyProtobufList();
    }
    /**
     * Bits combined with the other message's bits in a merge.
     */
    private int bitField0_;
    /**
     * Field 1, a string, read as tag 10.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Holds the type as a Java String and is never null: the constructor, the setters and the
     * parser all store non-null values.
     */
    private String type_;
    /**
     * <code>string type = 1;</code>
     * @return The type.
     */
    @Override
    public String getType() {
      return type_;
    }
    /**
     * <code>string type = 1;</code>
     * @return The bytes for type.
     */
    @Override
    public ByteString
        getTypeBytes() {
      return ByteString.copyFromUtf8(type_);
    }
    /**
     * <code>string type = 1;</code>
     * @param value The type to set.
     */
    private void setType(
        String value) {
      Objects.requireNonNull(value);
      
      type_ = value;
    }
    /**
     * <code>string type = 1;</code>
     */
    private void clearType() {
      
      type_ = getDefaultInstance().getType();
    }
    /**
     * <code>string type = 1;</code>
     * @param value The bytes for type to set.
     */
    private void setTypeBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      
      type_ = value.toStringUtf8();
    }

    /**
     * Field 2, repeated bytes, read as tag 18.
     */
    public static final int BLOCK_IDS_FIELD_NUMBER = 2;
    /**
     * Holds the block ids in order; it is frozen with the message and copied before any edit.
     */
    private Internal.ProtobufList<ByteString> blockIds_;
    /**
     * <code>repeated bytes block_ids = 2;</code>
     * @return A list containing the blockIds.
     */
    @Override
    public List<ByteString>
        getBlockIdsList() {
      return blockIds_;
    }
    /**
     * <code>repeated bytes block_ids = 2;</code>
     * @return The count of blockIds.
     */
    @Override
    public int getBlockIdsCount() {
      return blockIds_.size();
    }
    /**
     * <code>repeated bytes block_ids = 2;</code>
     * @param index The index of the element to return.
     * @return The blockIds at the given index.
     */
    @Override
    public ByteString getBlockIds(int index) {
      return blockIds_.get(index);
    }
    /**
     * Replaces the shared empty list or a frozen list with a mutable copy; every mutator below
     * calls it first.
     */
    private void ensureBlockIdsIsMutable() {
      Internal.ProtobufList<ByteString> tmp = blockIds_;
      if (!tmp.isModifiable()) {
        blockIds_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated bytes block_ids = 2;</code>
     * @param index The index to set the value at.
     * @param value The blockIds to set.
     */
    private void setBlockIds(
        int index, ByteString value) {
      Objects.requireNonNull(value);
      ensureBlockIdsIsMutable();
      blockIds_.set(index, value);
    }
    /**
     * <code>repeated bytes block_ids = 2;</code>
     * @param value The blockIds to add.
     */
    private void addBlockIds(ByteString value) {
      Objects.requireNonNull(value);
      ensureBlockIdsIsMutable();
      blockIds_.add(value);
    }
    /**
     * <code>repeated bytes block_ids = 2;</code>
     * @param values The blockIds to add.
     */
    private void addAllBlockIds(
        Iterable<? extends ByteString> values) {
      ensureBlockIdsIsMutable();
      AbstractMessageLite.addAll(values, blockIds_);
    }
    /**
     * <code>repeated bytes block_ids = 2;</code>
     */
    private void clearBlockIds() {
      blockIds_ = emptyProtobufList();
    }

    /**
     * Writes the type only when non-empty, then every block id in list order, including empty
     * ones.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!type_.isEmpty()) {
        output.writeString(1, getType());
      }
      // Each block id gets its own tag 18, so the list is encoded as separate entries.
      for (int i = 0; i < blockIds_.size(); i++) {
        output.writeBytes(2, blockIds_.get(i));
      }
    }

    /**
     * Mirrors writeTo's conditions so that the counted size equals the bytes emitted.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!type_.isEmpty()) {
        // The size counts UTF-8 bytes, not characters: the type "abc" costs 1 + 1 + 3 = 5, and
        // each character outside ASCII adds more than one byte.
        size += CodedOutputStream.computeStringSize(1, getType());
      }
      {
        // Two 32-byte block ids give (1 + 32) * 2 = 66 data bytes, plus 2 tag bytes, for 68.
        int dataSize = 0;
        for (int i = 0; i < blockIds_.size(); i++) {
          dataSize += CodedOutputStream.computeBytesSizeNoTag(blockIds_.get(i));
        }
        size += dataSize;
        // one tag byte per element
        size += 1 * getBlockIdsList().size();
      }
      // The size is cached because the fields change only through copyOnWrite paths.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one request; block ids accumulate in input order.
     */
    public static GetEventsForBlockIDsRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetEventsForBlockIDsRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetEventsForBlockIDsRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetEventsForBlockIDsRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single request.
     */
    public static GetEventsForBlockIDsRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetEventsForBlockIDsRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-framed request.
     */
    public static GetEventsForBlockIDsRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetEventsForBlockIDsRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Decodes from a caller-held CodedInputStream.
     */
    public static GetEventsForBlockIDsRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetEventsForBlockIDsRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder with an empty type and no block ids.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a fresh builder; its block ids are appended to the builder's empty
     * list.
     */
    public static Builder newBuilder(GetEventsForBlockIDsRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code flow.legacy.execution.GetEventsForBlockIDsRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetEventsForBlockIDsRequest, Builder> implements
        GetEventsForBlockIDsRequestOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.execution.Execution.GetEventsForBlockIDsRequest.newBuilder()
      private Builder() {
        // Begins from the frozen default and copies it on the first change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string type = 1;</code>
       * @return The type.
       */
      @Override
      public String getType() {
        return instance.getType();
      }
      /**
       * <code>string type = 1;</code>
       * @return The bytes for type.
       */
      @Override
      public ByteString
          getTypeBytes() {
        return instance.getTypeBytes();
      }
      /**
       * <code>string type = 1;</code>
       * @param value The type to set.
       */
      public Builder setType(
          String value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>string type = 1;</code>
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }
      /**
       * <code>string type = 1;</code>
       * @param value The bytes for type to set.
       */
      public Builder setTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTypeBytes(value);
        return this;
      }

      /**
       * <code>repeated bytes block_ids = 2;</code>
       * @return A list containing the blockIds.
       */
      @Override
      public List<ByteString>
          getBlockIdsList() {
        return Collections.unmodifiableList(
            instance.getBlockIdsList());
      }
      /**
       * <code>repeated bytes block_ids = 2;</code>
       * @return The count of blockIds.
       */
      @Override
      public int getBlockIdsCount() {
        return instance.getBlockIdsCount();
      }
      /**
       * <code>repeated bytes block_ids = 2;</code>
       * @param index The index of the element to return.
       * @return The blockIds at the given index.
       */
      @Override
      public ByteString getBlockIds(int index) {
        return instance.getBlockIds(index);
      }
      /**
       * <code>repeated bytes block_ids = 2;</code>
       * @param index The index to set the value at.
       * @param value The blockIds to set.
       */
      public Builder setBlockIds(
          int index, ByteString value) {
        copyOnWrite();
        instance.setBlockIds(index, value);
        return this;
      }
      /**
       * <code>repeated bytes block_ids = 2;</code>
       * @param value The blockIds to add.
       */
      public Builder addBlockIds(ByteString value) {
        copyOnWrite();
        instance.addBlockIds(value);
        return this;
      }
      /**
       * <code>repeated bytes block_ids = 2;</code>
       * @param values The blockIds to add.
       */
      public Builder addAllBlockIds(
          Iterable<? extends ByteString> values) {
        copyOnWrite();
        instance.addAllBlockIds(values);
        return this;
      }
      /**
       * <code>repeated bytes block_ids = 2;</code>
       */
      public Builder clearBlockIds() {
        copyOnWrite();
        instance.clearBlockIds();
        return this;
      }
    }
    /**
     * Dispatches lifecycle operations, including freezing the block id list.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a blank request with an empty type and the shared empty list.
          return new GetEventsForBlockIDsRequest();
        }
        case IS_INITIALIZED: {
          // Returns non-null to report initialized; this message has no required fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the block id list so a built request stays unchanged.
          blockIds_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Hands the library a private Builder.
          return new Builder();
        }
        case VISIT: {
          // Casts the arguments before combining the two fields.
          Visitor visitor = (Visitor) arg0;
          GetEventsForBlockIDsRequest other = (GetEventsForBlockIDsRequest) arg1;
          // A string counts as present when it is non-empty; during a merge, a non-empty type in
          // other replaces this one.
          type_ = visitor.visitString(
              !type_.isEmpty(), type_,
              !other.type_.isEmpty(), other.type_);
          // During a merge, the other request's block ids are appended after this request's.
          blockIds_ = visitor.visitList(
              blockIds_, other.blockIds_);
          // The bits are combined only for the merge visitor.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Reads until the end of input; block ids can appear anywhere among the other fields.
          boolean _done = false;
          try {
            while (!_done) {
              int _tag = input.readTag();
              switch (_tag) {
              case 0:
                _done = true;
                break;
              // Skips tags other than 10 and 18.
              default: {
                if (!input.skipField(_tag)) {
                  _done = true;
                }
                break;
              }
              // Tag 10 reads the type and fails the parse on invalid UTF-8; a later type replaces
              // an earlier one.
              case 10: {
                String s = input.readStringRequireUtf8();

                type_ = s;
                break;
              }
              // Tag 18 (2 << 3 | 2) appends one block id, copying the list first if it is not
              // modifiable.
              case 18: {
                if (!blockIds_.isModifiable()) {
                  blockIds_ =
                      GeneratedMessageLite.mutableCopy(blockIds_);
                }
                blockIds_.add(input.readBytes());
                break;
              }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the protocol error unchecked, keeping the partial request on it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Converts an I/O error into a protocol error carrying the unfinished message.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Parsing falls through into this case and returns the default, while this instance holds
        // the parsed data.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the shared parser at most once across threads.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (GetEventsForBlockIDsRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Unknown operations throw.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The frozen default request, whose block id list is frozen too.
     */
    private static final GetEventsForBlockIDsRequest DEFAULT_INSTANCE;
    static {
      // Created and frozen in the static block, before any use of this class.
      DEFAULT_INSTANCE = new GetEventsForBlockIDsRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared request with an empty type and no block ids.
     */
    public static GetEventsForBlockIDsRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Lazily created parser, published through volatile.
     */
    private static volatile Parser<GetEventsForBlockIDsRequest> PARSER;

    /**
     * Returns the shared parser.
     */
    public static Parser<GetEventsForBlockIDsRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  /**
   * Exposes an ordered list of per-block results.
   */
  public interface GetEventsForBlockIDsResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    List<GetEventsForBlockIDsResponse.Result> 
        getResultsList();
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    GetEventsForBlockIDsResponse.Result getResults(int index);
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    int getResultsCount();
  }
  /**
   * Protobuf type {@code flow.legacy.execution.GetEventsForBlockIDsResponse}
   */
  public static final class GetEventsForBlockIDsResponse extends
      GeneratedMessageLite<
          GetEventsForBlockIDsResponse, GetEventsForBlockIDsResponse.Builder> implements
      GetEventsForBlockIDsResponseOrBuilder {
    /**
     * The results start as the shared empty list, which is replaced by a mutable copy on the first
     * add.
     */
    private GetEventsForBlockIDsResponse() {
      results_ = emptyProtobufList();
    }
    /**
     * Describes one per-block entry: a block id, a height, and that block's events.
     */
    public interface ResultOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <pre>
       * block ID
       * </pre>
       *
       * <code>bytes block_id = 1;</code>
       */
      ByteString getBlockId();

      /**
       * <pre>
       * height
       * </pre>
       *
       * <code>uint64 block_height = 2;</code>
       */
      long getBlockHeight();

      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      List<EventOuterClass.Event> 
          getEventsList();
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      EventOuterClass.Event getEvents(int index);
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      int getEventsCount();
    }
    /**
     * Protobuf type {@code flow.legacy.execution.GetEventsForBlockIDsResponse.Result}
     */
    public static final class Result extends
        GeneratedMessageLite<
            Result, Result.Builder> implements
        ResultOrBuilder {
      /**
       * Starts with an empty block id, a height of 0, and the shared empty event list.
       */
      private Result() {
        blockId_ = ByteString.EMPTY;
        events_ = emptyProtobufList();
      }
      /**
       * Bits combined with the other entry's bits in a merge.
       */
      private int bitField0_;
      /**
       * Field 1, read as tag 10.
       */
      public static final int BLOCK_ID_FIELD_NUMBER = 1;
      /**
       * Holds the block id bytes; it is never null and starts empty.
       */
      private ByteString blockId_;
      /**
       * <pre>
       * block ID
       * </pre>
       *
       * <code>bytes block_id = 1;</code>
       */
      @Override
      public ByteString getBlockId() {
        return blockId_;
      }
      /**
       * <pre>
       * block ID
       * </pre>
       *
       * <code>bytes block_id = 1;</code>
       * @param value The blockId to set.
       */
      private void setBlockId(ByteString value) {
        Objects.requireNonNull(value);
        
        blockId_ = value;
      }
      /**
       * <pre>
       * block ID
       * </pre>
       *
       * <code>bytes block_id = 1;</code>
       */
      private void clearBlockId() {
        
        blockId_ = getDefaultInstance().getBlockId();
      }

      /**
       * Field 2, a varint, read as tag 16 (2 << 3 | 0).
       */
      public static final int BLOCK_HEIGHT_FIELD_NUMBER = 2;
      /**
       * Holds an unsigned 64-bit height in a signed long: heights above Long.MAX_VALUE appear as
       * negative numbers.
       */
      private long blockHeight_;
      /**
       * <pre>
       * height
       * </pre>
       *
       * <code>uint64 block_height = 2;</code>
       */
      @Override
      public long getBlockHeight() {
        return blockHeight_;
      }
      /**
       * <pre>
       * height
       * </pre>
       *
       * <code>uint64 block_height = 2;</code>
       * @param value The blockHeight to set.
       */
      private void setBlockHeight(long value) {
        
        blockHeight_ = value;
      }
      /**
       * <pre>
       * height
       * </pre>
       *
       * <code>uint64 block_height = 2;</code>
       */
      private void clearBlockHeight() {
        
        blockHeight_ = 0L;
      }

      /**
       * Field 3, repeated messages, read as tag 26.
       */
      public static final int EVENTS_FIELD_NUMBER = 3;
      /**
       * Holds this block's events in order; it is frozen with the message and copied before any
       * edit.
       */
      private Internal.ProtobufList<EventOuterClass.Event> events_;
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      @Override
      public List<EventOuterClass.Event> getEventsList() {
        return events_;
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      public List<? extends EventOuterClass.EventOrBuilder> 
          getEventsOrBuilderList() {
        return events_;
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      @Override
      public int getEventsCount() {
        return events_.size();
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      @Override
      public EventOuterClass.Event getEvents(int index) {
        return events_.get(index);
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      public EventOuterClass.EventOrBuilder getEventsOrBuilder(
          int index) {
        return events_.get(index);
      }
      /**
       * Swaps an unmodifiable list for a mutable copy; every event mutator calls it first.
       */
      private void ensureEventsIsMutable() {
        Internal.ProtobufList<EventOuterClass.Event> tmp = events_;
        if (!tmp.isModifiable()) {
          events_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      private void setEvents(
          int index, EventOuterClass.Event value) {
        value.getClass();
        ensureEventsIsMutable();
        events_.set(index, value);
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      private void setEvents(
          int index, EventOuterClass.Event.Builder builderForValue) {
        ensureEventsIsMutable();
        events_.set(index, builderForValue.build());
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      private void addEvents(EventOuterClass.Event value) {
        value.getClass();
        ensureEventsIsMutable();
        events_.add(value);
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      private void addEvents(
          int index, EventOuterClass.Event value) {
        value.getClass();
        ensureEventsIsMutable();
        events_.add(index, value);
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      private void addEvents(
          EventOuterClass.Event.Builder builderForValue) {
        ensureEventsIsMutable();
        events_.add(builderForValue.build());
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      private void addEvents(
          int index, EventOuterClass.Event.Builder builderForValue) {
        ensureEventsIsMutable();
        events_.add(index, builderForValue.build());
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      private void addAllEvents(
          Iterable<? extends EventOuterClass.Event> values) {
        ensureEventsIsMutable();
        AbstractMessageLite.addAll(values, events_);
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      private void clearEvents() {
        events_ = emptyProtobufList();
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      private void removeEvents(int index) {
        ensureEventsIsMutable();
        events_.remove(index);
      }

      /**
       * Writes the id and the height only when they hold non-default values, then every event in
       * order.
       */
      @Override
      public void writeTo(CodedOutputStream output)
          throws IOException {
        if (!blockId_.isEmpty()) {
          output.writeBytes(1, blockId_);
        }
        // A height of 0 is the default and is skipped, so a block at height 0 reads back the same
        // as an unset height.
        if (blockHeight_ != 0L) {
          output.writeUInt64(2, blockHeight_);
        }
        // Each event is written as tag 26, then its length, then its body.
        for (int i = 0; i < events_.size(); i++) {
          output.writeMessage(3, events_.get(i));
        }
      }

      /**
       * Mirrors writeTo's conditions so the cached size matches the emitted bytes.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!blockId_.isEmpty()) {
          size += CodedOutputStream.computeBytesSize(1, blockId_);
        }
        if (blockHeight_ != 0L) {
          // The height uses varint size: a height of 300 costs 1 tag byte + 2 value bytes = 3, and
          // a negative long costs 1 + 10 = 11.
          size += CodedOutputStream.computeUInt64Size(2, blockHeight_);
        }
        for (int i = 0; i < events_.size(); i++) {
          // Each event costs 1 tag byte, its length prefix, and its body: a 10-byte event adds 1 +
          // 1 + 10 = 12.
          size += CodedOutputStream.computeMessageSize(3, events_.get(i));
        }
        // Caches the total, which stays valid because the entry does not change after it is built.
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Parses one entry from a ByteString; its events accumulate in input order.
       */
      public static Result parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Result parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Result parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Result parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      /**
       * Reads the stream to its end as one entry.
       */
      public static Result parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Result parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Reads one length-framed entry.
       */
      public static Result parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Result parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Decodes from an existing CodedInputStream.
       */
      public static Result parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Result parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Returns a builder with the id empty, the height 0 and no events.
       */
      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Merges the prototype into a fresh builder; its events are appended.
       */
      public static Builder newBuilder(Result prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code flow.legacy.execution.GetEventsForBlockIDsResponse.Result}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Result, Builder> implements
          ResultOrBuilder {
        // Construct using org.zenberix.protobuf.legacy.execution.Execution.GetEventsForBlockIDsResponse.Result.newBuilder()
        private Builder() {
          // Starts from the frozen default entry and copies it on the first change.
          super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * block ID
         * </pre>
         *
         * <code>bytes block_id = 1;</code>
         */
        @Override
        public ByteString getBlockId() {
          return instance.getBlockId();
        }
        /**
         * <pre>
         * block ID
         * </pre>
         *
         * <code>bytes block_id = 1;</code>
         * @param value The blockId to set.
         */
        public Builder setBlockId(ByteString value) {
          copyOnWrite();
          instance.setBlockId(value);
          return this;
        }
        /**
         * <pre>
         * block ID
         * </pre>
         *
         * <code>bytes block_id = 1;</code>
         */
        public Builder clearBlockId() {
          copyOnWrite();
          instance.clearBlockId();
          return this;
        }

        /**
         * <pre>
         * height
         * </pre>
         *
         * <code>uint64 block_height = 2;</code>
         */
        @Override
        public long getBlockHeight() {
          return instance.getBlockHeight();
        }
        /**
         * <pre>
         * height
         * </pre>
         *
         * <code>uint64 block_height = 2;</code>
         * @param value The blockHeight to set.
         */
        public Builder setBlockHeight(long value) {
          copyOnWrite();
          instance.setBlockHeight(value);
          return this;
        }
        /**
         * <pre>
         * height
         * </pre>
         *
         * <code>uint64 block_height = 2;</code>
         */
        public Builder clearBlockHeight() {
          copyOnWrite();
          instance.clearBlockHeight();
          return this;
        }

        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        @Override
        public List<EventOuterClass.Event> getEventsList() {
          return Collections.unmodifiableList(
              instance.getEventsList());
        }
        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        @Override
        public int getEventsCount() {
          return instance.getEventsCount();
        }
        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        @Override
        public EventOuterClass.Event getEvents(int index) {
          return instance.getEvents(index);
        }
        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        public Builder setEvents(
            int index, EventOuterClass.Event value) {
          copyOnWrite();
          instance.setEvents(index, value);
          return this;
        }
        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        public Builder setEvents(
            int index, EventOuterClass.Event.Builder builderForValue) {
          copyOnWrite();
          instance.setEvents(index, builderForValue);
          return this;
        }
        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        public Builder addEvents(EventOuterClass.Event value) {
          copyOnWrite();
          instance.addEvents(value);
          return this;
        }
        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        public Builder addEvents(
            int index, EventOuterClass.Event value) {
          copyOnWrite();
          instance.addEvents(index, value);
          return this;
        }
        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        public Builder addEvents(
            EventOuterClass.Event.Builder builderForValue) {
          copyOnWrite();
          instance.addEvents(builderForValue);
          return this;
        }
        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        public Builder addEvents(
            int index, EventOuterClass.Event.Builder builderForValue) {
          copyOnWrite();
          instance.addEvents(index, builderForValue);
          return this;
        }
        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        public Builder addAllEvents(
            Iterable<? extends EventOuterClass.Event> values) {
          copyOnWrite();
          instance.addAllEvents(values);
          return this;
        }
        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        public Builder clearEvents() {
          copyOnWrite();
          instance.clearEvents();
          return this;
        }
        /**
         * <code>repeated .flow.legacy.entities.Event events = 3;</code>
         */
        public Builder removeEvents(int index) {
          copyOnWrite();
          instance.removeEvents(index);
          return this;
        }
      }
      /**
       * Dispatches lifecycle operations for one per-block entry.
       */
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            // Returns a blank entry with default values.
            return new Result();
          }
          case IS_INITIALIZED: {
            // Reports initialized by returning non-null; the events are not inspected.
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // Freezes the event list so a built entry stays unchanged.
            events_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            // Supplies a new private Builder.
            return new Builder();
          }
          case VISIT: {
            // Casts the arguments before combining all three fields.
            Visitor visitor = (Visitor) arg0;
            Result other = (Result) arg1;
            // An id other than the shared EMPTY instance counts as present, and the visitor
            // chooses between the two sides.
            blockId_ = visitor.visitByteString(
                blockId_ != ByteString.EMPTY,
                blockId_, other.blockId_ != ByteString.EMPTY, other.blockId_);
            // A height counts as present when non-zero; during a merge, a non-zero height in other
            // replaces this one.
            blockHeight_ = visitor.visitLong(
                blockHeight_ != 0L,
                blockHeight_, other.blockHeight_ != 0L, other.blockHeight_);
            // During a merge, the other entry's events are appended after this entry's own.
            events_ = visitor.visitList(
                events_, other.events_);
            // The bit flags are combined only for a merge.
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            // Reads until end of input, handling the three field tags and skipping the rest.
            boolean _done = false;
            try {
              while (!_done) {
                int _tag = input.readTag();
                switch (_tag) {
                case 0:
                  _done = true;
                  break;
                // Unknown tags are skipped; the field cases listed after this one still match by
                // value.
                default: {
                  if (!input.skipField(_tag)) {
                    _done = true;
                  }
                  break;
                }
                // Tag 10 reads the block id; the last one in the input wins.
                case 10: {
                  blockId_ = input.readBytes();
                  break;
                }
                // Tag 16 is field 2 with varint wire type (2 << 3 | 0); the last height in the
                // input wins.
                case 16: {

                  blockHeight_ = input.readUInt64();
                  break;
                }
                // Tag 26 appends one event decoded with the event parser, copying the list first
                // if it is frozen or shared.
                case 26: {
                  if (!events_.isModifiable()) {
                    events_ =
                        GeneratedMessageLite.mutableCopy(events_);
                  }
                  events_.add(
                      input.readMessage(EventOuterClass.Event.parser(), extensionRegistry));
                  break;
                }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wraps the protocol error unchecked, with the partial entry attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Converts an I/O error into a protocol error carrying the unfinished entry.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Parsing falls through into this case and returns the shared default.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // Creates the entry parser once, guarded by the class lock.
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (Result.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          // Unsupported operations throw.
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }


      /**
       * The frozen default entry, with its own event list frozen too.
       */
      private static final Result DEFAULT_INSTANCE;
      static {
        // Created and frozen when Result is loaded.
        DEFAULT_INSTANCE = new Result();
        DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Returns the shared empty entry.
       */
      public static Result getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Lazily created parser for entries, visible across threads.
       */
      private static volatile Parser<Result> PARSER;

      /**
       * Returns the entry parser, which the outer parse loop also uses for tag 10.
       */
      public static Parser<Result> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

    }

    /**
     * Field 1 of the outer response, repeated entries, read as tag 10.
     */
    public static final int RESULTS_FIELD_NUMBER = 1;
    /**
     * Holds the per-block entries in order; it is frozen with the response and copied before any
     * edit.
     */
    private Internal.ProtobufList<Result> results_;
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    @Override
    public List<Result> getResultsList() {
      return results_;
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    public List<? extends ResultOrBuilder> 
        getResultsOrBuilderList() {
      return results_;
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    @Override
    public int getResultsCount() {
      return results_.size();
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    @Override
    public Result getResults(int index) {
      return results_.get(index);
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    public ResultOrBuilder getResultsOrBuilder(
        int index) {
      return results_.get(index);
    }
    /**
     * Replaces an unmodifiable list with a mutable copy before any change.
     */
    private void ensureResultsIsMutable() {
      Internal.ProtobufList<Result> tmp = results_;
      if (!tmp.isModifiable()) {
        results_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    private void setResults(
        int index, Result value) {
      value.getClass();
      ensureResultsIsMutable();
      results_.set(index, value);
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    private void setResults(
        int index, Result.Builder builderForValue) {
      ensureResultsIsMutable();
      results_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    private void addResults(Result value) {
      value.getClass();
      ensureResultsIsMutable();
      results_.add(value);
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    private void addResults(
        int index, Result value) {
      value.getClass();
      ensureResultsIsMutable();
      results_.add(index, value);
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    private void addResults(
        Result.Builder builderForValue) {
      ensureResultsIsMutable();
      results_.add(builderForValue.build());
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    private void addResults(
        int index, Result.Builder builderForValue) {
      ensureResultsIsMutable();
      results_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    private void addAllResults(
        Iterable<? extends Result> values) {
      ensureResultsIsMutable();
      AbstractMessageLite.addAll(values, results_);
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    private void clearResults() {
      results_ = emptyProtobufList();
    }
    /**
     * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
     */
    private void removeResults(int index) {
      ensureResultsIsMutable();
      results_.remove(index);
    }

    /**
     * Writes every entry as a tag-10 embedded message, in list order, including empty ones.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      for (int i = 0; i < results_.size(); i++) {
        output.writeMessage(1, results_.get(i));
      }
    }

    /**
     * Sums each entry's tag, length prefix and encoded body.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < results_.size(); i++) {
        // An entry whose body is 50 bytes costs 1 + 1 + 50 = 52; an empty entry still costs 2.
        size += CodedOutputStream.computeMessageSize(1, results_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one response; its entries accumulate in input order.
     */
    public static GetEventsForBlockIDsResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetEventsForBlockIDsResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetEventsForBlockIDsResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetEventsForBlockIDsResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one response.
     */
    public static GetEventsForBlockIDsResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetEventsForBlockIDsResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-framed response.
     */
    public static GetEventsForBlockIDsResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetEventsForBlockIDsResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Decodes from an existing CodedInputStream.
     */
    public static GetEventsForBlockIDsResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetEventsForBlockIDsResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder with no entries.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a fresh builder by appending its entries.
     */
    public static Builder newBuilder(GetEventsForBlockIDsResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code flow.legacy.execution.GetEventsForBlockIDsResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetEventsForBlockIDsResponse, Builder> implements
        GetEventsForBlockIDsResponseOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.execution.Execution.GetEventsForBlockIDsResponse.newBuilder()
      private Builder() {
        // Starts from the frozen default and copies it on the first change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      @Override
      public List<Result> getResultsList() {
        return Collections.unmodifiableList(
            instance.getResultsList());
      }
      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      @Override
      public int getResultsCount() {
        return instance.getResultsCount();
      }
      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      @Override
      public Result getResults(int index) {
        return instance.getResults(index);
      }
      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      public Builder setResults(
          int index, Result value) {
        copyOnWrite();
        instance.setResults(index, value);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      public Builder setResults(
          int index, Result.Builder builderForValue) {
        copyOnWrite();
        instance.setResults(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      public Builder addResults(Result value) {
        copyOnWrite();
        instance.addResults(value);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      public Builder addResults(
          int index, Result value) {
        copyOnWrite();
        instance.addResults(index, value);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      public Builder addResults(
          Result.Builder builderForValue) {
        copyOnWrite();
        instance.addResults(builderForValue);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      public Builder addResults(
          int index, Result.Builder builderForValue) {
        copyOnWrite();
        instance.addResults(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      public Builder addAllResults(
          Iterable<? extends Result> values) {
        copyOnWrite();
        instance.addAllResults(values);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      public Builder clearResults() {
        copyOnWrite();
        instance.clearResults();
        return this;
      }
      /**
       * <code>repeated .flow.legacy.execution.GetEventsForBlockIDsResponse.Result results = 1;</code>
       */
      public Builder removeResults(int index) {
        copyOnWrite();
        instance.removeResults(index);
        return this;
      }
    }
    /**
     * Dispatches lifecycle operations for the outer response.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a blank response whose entry list is the shared empty one.
          return new GetEventsForBlockIDsResponse();
        }
        case IS_INITIALIZED: {
          // Reports initialized by returning non-null.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the entry list of a built response.
          results_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Supplies the private Builder.
          return new Builder();
        }
        case VISIT: {
          // Casts the arguments before combining the entry lists.
          Visitor visitor = (Visitor) arg0;
          GetEventsForBlockIDsResponse other = (GetEventsForBlockIDsResponse) arg1;
          // During a merge, the other response's entries are appended after this one's own.
          results_ = visitor.visitList(
              results_, other.results_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Reads entries until end of input.
          boolean _done = false;
          try {
            while (!_done) {
              int _tag = input.readTag();
              switch (_tag) {
              case 0:
                _done = true;
                break;
              // Skips every tag other than 10.
              default: {
                if (!input.skipField(_tag)) {
                  _done = true;
                }
                break;
              }
              // Tag 10 appends one entry decoded with the entry parser, copying the list first if
              // needed.
              case 10: {
                if (!results_.isModifiable()) {
                  results_ =
                      GeneratedMessageLite.mutableCopy(results_);
                }
                results_.add(
                    input.readMessage(Result.parser(), extensionRegistry));
                break;
              }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the protocol error unchecked, with the partial response attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Converts an I/O error into a protocol error in the same way.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Parsing falls through into this case and returns the default.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the response parser once.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (GetEventsForBlockIDsResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Unsupported operations throw.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The frozen default response with no entries.
     */
    private static final GetEventsForBlockIDsResponse DEFAULT_INSTANCE;
    static {
      // Created and frozen at class load.
      DEFAULT_INSTANCE = new GetEventsForBlockIDsResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared empty response.
     */
    public static GetEventsForBlockIDsResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Lazily created parser, published through volatile.
     */
    private static volatile Parser<GetEventsForBlockIDsResponse> PARSER;

    /**
     * Returns the shared parser.
     */
    public static Parser<GetEventsForBlockIDsResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  /**
   * Exposes a block id and a transaction id, both as raw bytes.
   */
  public interface GetTransactionResultRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>bytes block_id = 1;</code>
     */
    ByteString getBlockId();

    /**
     * <code>bytes transaction_id = 2;</code>
     */
    ByteString getTransactionId();
  }
  /**
   * Protobuf type {@code flow.legacy.execution.GetTransactionResultRequest}
   */
  public static final class GetTransactionResultRequest extends
      GeneratedMessageLite<
          GetTransactionResultRequest, GetTransactionResultRequest.Builder> implements
      GetTransactionResultRequestOrBuilder {
    /**
     * Both ids start as ByteString.EMPTY, so they are never null and are left out of writes until
     * set.
     */
    private GetTransactionResultRequest() {
      blockId_ = ByteString.EMPTY;
      transactionId_ = ByteString.EMPTY;
    }
    /**
     * Field 1, parsed from tag 10.
     */
    public static final int BLOCK_ID_FIELD_NUMBER = 1;
    /**
     * Block id bytes, empty when unset.
     */
    private ByteString blockId_;
    /**
     * <code>bytes block_id = 1;</code>
     */
    @Override
    public ByteString getBlockId() {
      return blockId_;
    }
    /**
     * <code>bytes block_id = 1;</code>
     * @param value The blockId to set.
     */
    private void setBlockId(ByteString value) {
      Objects.requireNonNull(value);
      
      blockId_ = value;
    }
    /**
     * <code>bytes block_id = 1;</code>
     */
    private void clearBlockId() {
      
      blockId_ = getDefaultInstance().getBlockId();
    }

    /**
     * Field 2, parsed from tag 18.
     */
    public static final int TRANSACTION_ID_FIELD_NUMBER = 2;
    /**
     * Transaction id bytes, never null, empty when unset.
     */
    private ByteString transactionId_;
    /**
     * <code>bytes transaction_id = 2;</code>
     */
    @Override
    public ByteString getTransactionId() {
      return transactionId_;
    }
    /**
     * <code>bytes transaction_id = 2;</code>
     * @param value The transactionId to set.
     */
    private void setTransactionId(ByteString value) {
      Objects.requireNonNull(value);
      
      transactionId_ = value;
    }
    /**
     * <code>bytes transaction_id = 2;</code>
     */
    private void clearTransactionId() {
      
      transactionId_ = getDefaultInstance().getTransactionId();
    }

    /**
     * Writes each id only when non-empty, in field-number order.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!blockId_.isEmpty()) {
        output.writeBytes(1, blockId_);
      }
      if (!transactionId_.isEmpty()) {
        output.writeBytes(2, transactionId_);
      }
    }

    /**
     * Uses the same conditions as writeTo to count the size.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!blockId_.isEmpty()) {
        // A 32-byte block id adds 1 + 1 + 32 = 34.
        size += CodedOutputStream.computeBytesSize(1, blockId_);
      }
      if (!transactionId_.isEmpty()) {
        // A 32-byte transaction id adds another 34, for 68 in all.
        size += CodedOutputStream.computeBytesSize(2, transactionId_);
      }
      // The size is cached because the message does not change after it is built.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one request; for each id, the last occurrence in the input wins.
     */
    public static GetTransactionResultRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetTransactionResultRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetTransactionResultRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetTransactionResultRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one request.
     */
    public static GetTransactionResultRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetTransactionResultRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-framed request.
     */
    public static GetTransactionResultRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetTransactionResultRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Decodes from an existing CodedInputStream.
     */
    public static GetTransactionResultRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetTransactionResultRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder with both ids empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-empty ids into a new builder.
     */
    public static Builder newBuilder(GetTransactionResultRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code flow.legacy.execution.GetTransactionResultRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetTransactionResultRequest, Builder> implements
        GetTransactionResultRequestOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.execution.Execution.GetTransactionResultRequest.newBuilder()
      private Builder() {
        // Starts from the frozen default and copies it on the first change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes block_id = 1;</code>
       */
      @Override
      public ByteString getBlockId() {
        return instance.getBlockId();
      }
      /**
       * <code>bytes block_id = 1;</code>
       * @param value The blockId to set.
       */
      public Builder setBlockId(ByteString value) {
        copyOnWrite();
        instance.setBlockId(value);
        return this;
      }
      /**
       * <code>bytes block_id = 1;</code>
       */
      public Builder clearBlockId() {
        copyOnWrite();
        instance.clearBlockId();
        return this;
      }

      /**
       * <code>bytes transaction_id = 2;</code>
       */
      @Override
      public ByteString getTransactionId() {
        return instance.getTransactionId();
      }
      /**
       * <code>bytes transaction_id = 2;</code>
       * @param value The transactionId to set.
       */
      public Builder setTransactionId(ByteString value) {
        copyOnWrite();
        instance.setTransactionId(value);
        return this;
      }
      /**
       * <code>bytes transaction_id = 2;</code>
       */
      public Builder clearTransactionId() {
        copyOnWrite();
        instance.clearTransactionId();
        return this;
      }
    }
    /**
     * Dispatches lifecycle operations for this request.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a blank request with both ids empty.
          return new GetTransactionResultRequest();
        }
        case IS_INITIALIZED: {
          // Reports initialized by returning non-null.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no lists to freeze.
          return null;
        }
        case NEW_BUILDER: {
          // Supplies the private Builder.
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetTransactionResultRequest other = (GetTransactionResultRequest) arg1;
          // The block id counts as present when it is not the shared EMPTY instance.
          blockId_ = visitor.visitByteString(
              blockId_ != ByteString.EMPTY,
              blockId_, other.blockId_ != ByteString.EMPTY, other.blockId_);
          // The transaction id is combined under the same rule, independently of the block id.
          transactionId_ = visitor.visitByteString(
              transactionId_ != ByteString.EMPTY,
              transactionId_, other.transactionId_ != ByteString.EMPTY, other.transactionId_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Reads until end of input or an end-group tag.
          boolean _done = false;
          try {
            while (!_done) {
              int _tag = input.readTag();
              switch (_tag) {
              case 0:
                _done = true;
                break;
              // Skips tags other than 10 and 18.
              default: {
                if (!input.skipField(_tag)) {
                  _done = true;
                }
                break;
              }
              // Tag 10 reads the block id, replacing any earlier one.
              case 10: {
                blockId_ = input.readBytes();
                break;
              }
              // Tag 18 reads the transaction id, replacing any earlier one.
              case 18: {
                transactionId_ = input.readBytes();
                break;
              }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the protocol error unchecked, with the partial request attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Converts an I/O error into a protocol error in the same way.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Parsing falls through into this case and returns the default.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser once across threads.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (GetTransactionResultRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Unsupported operations throw.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The frozen default request with both ids empty.
     */
    private static final GetTransactionResultRequest DEFAULT_INSTANCE;
    static {
      // Created and frozen at class load.
      DEFAULT_INSTANCE = new GetTransactionResultRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared empty request.
     */
    public static GetTransactionResultRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Lazily created parser, published through volatile.
     */
    private static volatile Parser<GetTransactionResultRequest> PARSER;

    /**
     * Returns the shared parser.
     */
    public static Parser<GetTransactionResultRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }

  /**
   * Exposes a numeric status, an error message string, and an ordered list of events.
   */
  public interface GetTransactionResultResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>uint32 status_code = 1;</code>
     * @return The statusCode.
     */
    int getStatusCode();

    /**
     * <code>string error_message = 2;</code>
     * @return The errorMessage.
     */
    String getErrorMessage();
    /**
     * <code>string error_message = 2;</code>
     * @return The bytes for errorMessage.
     */
    ByteString
        getErrorMessageBytes();

    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    List<EventOuterClass.Event> 
        getEventsList();
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    EventOuterClass.Event getEvents(int index);
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    int getEventsCount();
  }
  /**
   * Protobuf type {@code flow.legacy.execution.GetTransactionResultResponse}
   */
  public static final class GetTransactionResultResponse extends
      GeneratedMessageLite<
          GetTransactionResultResponse, GetTransactionResultResponse.Builder> implements
      GetTransactionResultResponseOrBuilder {
    /**
     * The error message starts as the empty string and the events as the shared empty list; the
     * status starts at the int default, 0.
     */
    private GetTransactionResultResponse() {
      errorMessage_ = "";
      events_ = emptyProtobufList();
    }
    /**
     * Bits combined with the other message's bits in a merge.
     */
    private int bitField0_;
    /**
     * Field 1, a varint, read as tag 8 (1 << 3 | 0).
     */
    public static final int STATUS_CODE_FIELD_NUMBER = 1;
    /**
     * Holds an unsigned 32-bit status in a signed int: values above Integer.MAX_VALUE appear as
     * negative numbers.
     */
    private int statusCode_;
    /**
     * <code>uint32 status_code = 1;</code>
     * @return The statusCode.
     */
    @Override
    public int getStatusCode() {
      return statusCode_;
    }
    /**
     * <code>uint32 status_code = 1;</code>
     * @param value The statusCode to set.
     */
    private void setStatusCode(int value) {
      
      statusCode_ = value;
    }
    /**
     * <code>uint32 status_code = 1;</code>
     */
    private void clearStatusCode() {
      
      statusCode_ = 0;
    }

    /**
     * Field 2, a string, read as tag 18.
     */
    public static final int ERROR_MESSAGE_FIELD_NUMBER = 2;
    /**
     * Holds the error text; never null, and empty when there is no message.
     */
    private String errorMessage_;
    /**
     * <code>string error_message = 2;</code>
     * @return The errorMessage.
     */
    @Override
    public String getErrorMessage() {
      return errorMessage_;
    }
    /**
     * <code>string error_message = 2;</code>
     * @return The bytes for errorMessage.
     */
    @Override
    public ByteString
        getErrorMessageBytes() {
      return ByteString.copyFromUtf8(errorMessage_);
    }
    /**
     * <code>string error_message = 2;</code>
     * @param value The errorMessage to set.
     */
    private void setErrorMessage(
        String value) {
      Objects.requireNonNull(value);
      
      errorMessage_ = value;
    }
    /**
     * <code>string error_message = 2;</code>
     */
    private void clearErrorMessage() {
      
      errorMessage_ = getDefaultInstance().getErrorMessage();
    }
    /**
     * <code>string error_message = 2;</code>
     * @param value The bytes for errorMessage to set.
     */
    private void setErrorMessageBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      
      errorMessage_ = value.toStringUtf8();
    }

    /**
     * Field 3, repeated event messages, read as tag 26.
     */
    public static final int EVENTS_FIELD_NUMBER = 3;
    /**
     * Holds the events in order; it is frozen with the message and copied before any edit.
     */
    private Internal.ProtobufList<EventOuterClass.Event> events_;
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    @Override
    public List<EventOuterClass.Event> getEventsList() {
      return events_;
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    public List<? extends EventOuterClass.EventOrBuilder> 
        getEventsOrBuilderList() {
      return events_;
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    @Override
    public int getEventsCount() {
      return events_.size();
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    @Override
    public EventOuterClass.Event getEvents(int index) {
      return events_.get(index);
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    public EventOuterClass.EventOrBuilder getEventsOrBuilder(
        int index) {
      return events_.get(index);
    }
    /**
     * Swaps an unmodifiable list for a mutable copy before any change.
     */
    private void ensureEventsIsMutable() {
      Internal.ProtobufList<EventOuterClass.Event> tmp = events_;
      if (!tmp.isModifiable()) {
        events_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    private void setEvents(
        int index, EventOuterClass.Event value) {
      value.getClass();
      ensureEventsIsMutable();
      events_.set(index, value);
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    private void setEvents(
        int index, EventOuterClass.Event.Builder builderForValue) {
      ensureEventsIsMutable();
      events_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    private void addEvents(EventOuterClass.Event value) {
      value.getClass();
      ensureEventsIsMutable();
      events_.add(value);
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    private void addEvents(
        int index, EventOuterClass.Event value) {
      value.getClass();
      ensureEventsIsMutable();
      events_.add(index, value);
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    private void addEvents(
        EventOuterClass.Event.Builder builderForValue) {
      ensureEventsIsMutable();
      events_.add(builderForValue.build());
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    private void addEvents(
        int index, EventOuterClass.Event.Builder builderForValue) {
      ensureEventsIsMutable();
      events_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    private void addAllEvents(
        Iterable<? extends EventOuterClass.Event> values) {
      ensureEventsIsMutable();
      AbstractMessageLite.addAll(values, events_);
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    private void clearEvents() {
      events_ = emptyProtobufList();
    }
    /**
     * <code>repeated .flow.legacy.entities.Event events = 3;</code>
     */
    private void removeEvents(int index) {
      ensureEventsIsMutable();
      events_.remove(index);
    }

    /**
     * Writes the status, the message and then the events, skipping the status when 0 and the
     * message when empty.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (statusCode_ != 0) {
        // writeUInt32 encodes the int as unsigned: -1 (0xFFFFFFFF) takes 5 value bytes, not the 10
        // a signed negative int would take.
        output.writeUInt32(1, statusCode_);
      }
      if (!errorMessage_.isEmpty()) {
        output.writeString(2, getErrorMessage());
      }
      for (int i = 0; i < events_.size(); i++) {
        output.writeMessage(3, events_.get(i));
      }
    }

    /**
     * Mirrors writeTo's conditions for all three fields.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (statusCode_ != 0) {
        // A status of 5 costs 1 tag byte + 1 value byte = 2.
        size += CodedOutputStream.computeUInt32Size(1, statusCode_);
      }
      if (!errorMessage_.isEmpty()) {
        // The error text counts in UTF-8 bytes: "fail" costs 1 + 1 + 4 = 6.
        size += CodedOutputStream.computeStringSize(2, getErrorMessage());
      }
      for (int i = 0; i < events_.size(); i++) {
        // Each event costs its tag, its length prefix and its body.
        size += CodedOutputStream.computeMessageSize(3, events_.get(i));
      }
      // The size is cached for later calls because the message does not change after it is built.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one response from a ByteString; its events accumulate in input order.
     */
    public static GetTransactionResultResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetTransactionResultResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetTransactionResultResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetTransactionResultResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one response.
     */
    public static GetTransactionResultResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetTransactionResultResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-framed response.
     */
    public static GetTransactionResultResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetTransactionResultResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Decodes from an existing CodedInputStream.
     */
    public static GetTransactionResultResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GetTransactionResultResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder with status 0, an empty message and no events.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype into a fresh builder, appending its events.
     */
    public static Builder newBuilder(GetTransactionResultResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code flow.legacy.execution.GetTransactionResultResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetTransactionResultResponse, Builder> implements
        GetTransactionResultResponseOrBuilder {
      // Construct using org.zenberix.protobuf.legacy.execution.Execution.GetTransactionResultResponse.newBuilder()
      private Builder() {
        // Starts from the frozen default and copies it on the first change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 status_code = 1;</code>
       * @return The statusCode.
       */
      @Override
      public int getStatusCode() {
        return instance.getStatusCode();
      }
      /**
       * <code>uint32 status_code = 1;</code>
       * @param value The statusCode to set.
       */
      public Builder setStatusCode(int value) {
        copyOnWrite();
        instance.setStatusCode(value);
        return this;
      }
      /**
       * <code>uint32 status_code = 1;</code>
       */
      public Builder clearStatusCode() {
        copyOnWrite();
        instance.clearStatusCode();
        return this;
      }

      /**
       * <code>string error_message = 2;</code>
       * @return The errorMessage.
       */
      @Override
      public String getErrorMessage() {
        return instance.getErrorMessage();
      }
      /**
       * <code>string error_message = 2;</code>
       * @return The bytes for errorMessage.
       */
      @Override
      public ByteString
          getErrorMessageBytes() {
        return instance.getErrorMessageBytes();
      }
      /**
       * <code>string error_message = 2;</code>
       * @param value The errorMessage to set.
       */
      public Builder setErrorMessage(
          String value) {
        copyOnWrite();
        instance.setErrorMessage(value);
        return this;
      }
      /**
       * <code>string error_message = 2;</code>
       */
      public Builder clearErrorMessage() {
        copyOnWrite();
        instance.clearErrorMessage();
        return this;
      }
      /**
       * <code>string error_message = 2;</code>
       * @param value The bytes for errorMessage to set.
       */
      public Builder setErrorMessageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setErrorMessageBytes(value);
        return this;
      }

      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      @Override
      public List<EventOuterClass.Event> getEventsList() {
        return Collections.unmodifiableList(
            instance.getEventsList());
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      @Override
      public int getEventsCount() {
        return instance.getEventsCount();
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      @Override
      public EventOuterClass.Event getEvents(int index) {
        return instance.getEvents(index);
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      public Builder setEvents(
          int index, EventOuterClass.Event value) {
        copyOnWrite();
        instance.setEvents(index, value);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      public Builder setEvents(
          int index, EventOuterClass.Event.Builder builderForValue) {
        copyOnWrite();
        instance.setEvents(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      public Builder addEvents(EventOuterClass.Event value) {
        copyOnWrite();
        instance.addEvents(value);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      public Builder addEvents(
          int index, EventOuterClass.Event value) {
        copyOnWrite();
        instance.addEvents(index, value);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      public Builder addEvents(
          EventOuterClass.Event.Builder builderForValue) {
        copyOnWrite();
        instance.addEvents(builderForValue);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      public Builder addEvents(
          int index, EventOuterClass.Event.Builder builderForValue) {
        copyOnWrite();
        instance.addEvents(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      public Builder addAllEvents(
          Iterable<? extends EventOuterClass.Event> values) {
        copyOnWrite();
        instance.addAllEvents(values);
        return this;
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      public Builder clearEvents() {
        copyOnWrite();
        instance.clearEvents();
        return this;
      }
      /**
       * <code>repeated .flow.legacy.entities.Event events = 3;</code>
       */
      public Builder removeEvents(int index) {
        copyOnWrite();
        instance.removeEvents(index);
        return this;
      }
    }
    /**
     * Dispatches lifecycle operations for the transaction result response.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a blank response with default values.
          return new GetTransactionResultResponse();
        }
        case IS_INITIALIZED: {
          // Reports initialized by returning non-null.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the event list of a built response.
          events_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Supplies the private Builder.
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetTransactionResultResponse other = (GetTransactionResultResponse) arg1;
          // The status counts as present when non-zero; during a merge, a non-zero status in other
          // replaces this one.
          statusCode_ = visitor.visitInt(
              statusCode_ != 0,
              statusCode_, other.statusCode_ != 0, other.statusCode_);
          // A non-empty error message in other replaces this one during a merge.
          errorMessage_ = visitor.visitString(
              !errorMessage_.isEmpty(), errorMessage_,
              !other.errorMessage_.isEmpty(), other.errorMessage_);
          // During a merge, the other response's events are appended after this one's own.
          events_ = visitor.visitList(
              events_, other.events_);
          // The bit flags are combined only for the merge visitor.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          // Reads until end of input, handling the three field tags and skipping the rest.
          boolean _done = false;
          try {
            while (!_done) {
              int _tag = input.readTag();
              switch (_tag) {
              case 0:
                _done = true;
                break;
              // Skips every tag other than 8, 18 and 26.
              default: {
                if (!input.skipField(_tag)) {
                  _done = true;
                }
                break;
              }
              // Tag 8 reads the status as an unsigned varint into the int field; the last
              // occurrence wins.
              case 8: {

                statusCode_ = input.readUInt32();
                break;
              }
              // Tag 18 reads the error text and fails the parse on invalid UTF-8.
              case 18: {
                String s = input.readStringRequireUtf8();

                errorMessage_ = s;
                break;
              }
              // Tag 26 appends one event decoded with the event parser, copying the list first if
              // needed.
              case 26: {
                if (!events_.isModifiable()) {
                  events_ =
                      GeneratedMessageLite.mutableCopy(events_);
                }
                events_.add(
                    input.readMessage(EventOuterClass.Event.parser(), extensionRegistry));
                break;
              }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the protocol error unchecked, with the partial response attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Converts an I/O error into a protocol error carrying the unfinished response.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Parsing falls through into this case and returns the default, while this instance keeps
        // the parsed fields.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser once, guarded by the volatile field and the class lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (GetTransactionResultResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Unsupported operations throw.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }


    /**
     * The frozen default response, with its event list frozen too.
     */
    private static final GetTransactionResultResponse DEFAULT_INSTANCE;
    static {
      // Created and frozen when the class loads.
      DEFAULT_INSTANCE = new GetTransactionResultResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared response with status 0, no message and no events.
     */
    public static GetTransactionResultResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Lazily created parser, published to all threads through volatile.
     */
    private static volatile Parser<GetTransactionResultResponse> PARSER;

    /**
     * Returns the shared parser, creating it on first use.
     */
    public static Parser<GetTransactionResultResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }
}
