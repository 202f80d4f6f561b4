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

public final class EventOuterClass {
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface EventOrBuilder extends MessageOrBuilder {
        int getEventIndex();

        ByteString getPayload();

        ByteString getTransactionId();

        int getTransactionIndex();

        String getType();

        ByteString getTypeBytes();
    }

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0019flow/entities/event.proto\u0012\rflow.entities\"n\n\u0005Event\u0012\f\n\u0004type\u0018\u0001 \u0001(\t\u0012\u0016\n\u000etransaction_id\u0018\u0002 \u0001(\f\u0012\u0019\n\u0011transaction_index\u0018\u0003 \u0001(\r\u0012\u0013\n\u000bevent_index\u0018\u0004 \u0001(\r\u0012\u000f\n\u0007payload\u0018\u0005 \u0001(\fBP\n\u001corg.onflow.protobuf.entitiesZ0github.com/onflow/flow/protobuf/go/flow/entitiesb\u0006proto3"}, new Descriptors.FileDescriptor[0]);

    private static final Descriptors.Descriptor internal_static_flow_entities_Event_descriptor = getDescriptor().getMessageTypes().get(0);

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_flow_entities_Event_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_flow_entities_Event_descriptor, new String[]{"Type", "TransactionId", "TransactionIndex", "EventIndex", "Payload"});

    private EventOuterClass() {
    }

    public static final class Event extends GeneratedMessageV3 implements EventOuterClass.EventOrBuilder {
        private static final Event DEFAULT_INSTANCE = new Event();

        private static final Parser<Event> PARSER = new AbstractParser<Event>() {
            @Override
            public EventOuterClass.Event parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new EventOuterClass.Event(input, extensionRegistry);
            }
        };
        public static final int TYPE_FIELD_NUMBER = 1;
        private volatile Object type_;
        public static final int TRANSACTION_ID_FIELD_NUMBER = 2;
        private ByteString transactionId_;
        public static final int TRANSACTION_INDEX_FIELD_NUMBER = 3;
        private int transactionIndex_;
        public static final int EVENT_INDEX_FIELD_NUMBER = 4;
        private int eventIndex_;
        public static final int PAYLOAD_FIELD_NUMBER = 5;
        private ByteString payload_;
        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;

        private Event(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Event() {
            this.type_ = "";
            ByteString byteString = ByteString.EMPTY;
            this.transactionId_ = byteString;
            this.payload_ = byteString;
        }

        // Reads fields by wire tag; unrecognised tags are kept as unknown fields.
        private Event(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.type_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.transactionId_ = input.readBytes();
                            break;
                        case 24:
                            this.transactionIndex_ = input.readUInt32();
                            break;
                        case 32:
                            this.eventIndex_ = input.readUInt32();
                            break;
                        case 42:
                            this.payload_ = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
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
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new Event();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return EventOuterClass.internal_static_flow_entities_Event_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return EventOuterClass.internal_static_flow_entities_Event_fieldAccessorTable.ensureFieldAccessorsInitialized(EventOuterClass.Event.class, EventOuterClass.Event.Builder.class);
        }

        public String getType() {
            Object ref = this.type_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.type_ = s;
            return s;
        }

        public ByteString getTypeBytes() {
            Object ref = this.type_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.type_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public ByteString getTransactionId() {
            return this.transactionId_;
        }

        public int getTransactionIndex() {
            return this.transactionIndex_;
        }

        public int getEventIndex() {
            return this.eventIndex_;
        }

        public ByteString getPayload() {
            return this.payload_;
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
            if (!getTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.type_);
            }
            if (!this.transactionId_.isEmpty()) {
                output.writeBytes(2, this.transactionId_);
            }
            if (this.transactionIndex_ != 0) {
                output.writeUInt32(3, this.transactionIndex_);
            }
            if (this.eventIndex_ != 0) {
                output.writeUInt32(4, this.eventIndex_);
            }
            if (!this.payload_.isEmpty()) {
                output.writeBytes(5, this.payload_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.type_);
            }
            if (!this.transactionId_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, this.transactionId_);
            }
            if (this.transactionIndex_ != 0) {
                size += CodedOutputStream.computeUInt32Size(3, this.transactionIndex_);
            }
            if (this.eventIndex_ != 0) {
                size += CodedOutputStream.computeUInt32Size(4, this.eventIndex_);
            }
            if (!this.payload_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(5, this.payload_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EventOuterClass.Event)) {
                return super.equals(obj);
            }
            EventOuterClass.Event other = (EventOuterClass.Event) obj;
            if (!getType().equals(other.getType())) {
                return false;
            }
            if (!getTransactionId().equals(other.getTransactionId())) {
                return false;
            }
            if (getTransactionIndex() != other.getTransactionIndex()) {
                return false;
            }
            if (getEventIndex() != other.getEventIndex()) {
                return false;
            }
            if (!getPayload().equals(other.getPayload())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + getType().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + getTransactionId().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + getTransactionIndex();
            hash = 37 * hash + 4;
            hash = 53 * hash + getEventIndex();
            hash = 37 * hash + 5;
            hash = 53 * hash + getPayload().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static EventOuterClass.Event parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EventOuterClass.Event parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventOuterClass.Event parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EventOuterClass.Event parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventOuterClass.Event parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EventOuterClass.Event parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EventOuterClass.Event parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EventOuterClass.Event parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EventOuterClass.Event parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static EventOuterClass.Event parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static EventOuterClass.Event parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EventOuterClass.Event parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public EventOuterClass.Event.Builder newBuilderForType() {
            return newBuilder();
        }

        public static EventOuterClass.Event.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static EventOuterClass.Event.Builder newBuilder(EventOuterClass.Event prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public EventOuterClass.Event.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new EventOuterClass.Event.Builder() : (new EventOuterClass.Event.Builder()).mergeFrom(this);
        }

        protected EventOuterClass.Event.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            EventOuterClass.Event.Builder builder = new EventOuterClass.Event.Builder(parent);
            return builder;
        }

        public static EventOuterClass.Event getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Event> parser() {
            return PARSER;
        }

        public Parser<Event> getParserForType() {
            return PARSER;
        }

        public EventOuterClass.Event getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<EventOuterClass.Event.Builder> implements EventOuterClass.EventOrBuilder {
            private Object type_;
            private ByteString transactionId_;
            private int transactionIndex_;
            private int eventIndex_;
            private ByteString payload_;

            public static final Descriptors.Descriptor getDescriptor() {
                return EventOuterClass.internal_static_flow_entities_Event_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return EventOuterClass.internal_static_flow_entities_Event_fieldAccessorTable.ensureFieldAccessorsInitialized(EventOuterClass.Event.class, EventOuterClass.Event.Builder.class);
            }

            private Builder() {
                this.type_ = "";
                ByteString byteString = ByteString.EMPTY;
                this.transactionId_ = byteString;
                this.payload_ = byteString;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.type_ = "";
                ByteString byteString = ByteString.EMPTY;
                this.transactionId_ = byteString;
                this.payload_ = byteString;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Event has no message-typed fields, so there are no field builders to set up.
            }

            public String getType() {
                Object ref = this.type_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.type_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTypeBytes() {
                Object ref = this.type_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.type_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public EventOuterClass.Event.Builder setType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.type_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public EventOuterClass.Event.Builder setTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.type_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public EventOuterClass.Event.Builder clearType() {
                this.type_ = EventOuterClass.Event.getDefaultInstance().getType();
                this.onChanged();
                return this;
            }

            public ByteString getTransactionId() {
                return this.transactionId_;
            }

            public EventOuterClass.Event.Builder setTransactionId(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.transactionId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public EventOuterClass.Event.Builder clearTransactionId() {
                this.transactionId_ = EventOuterClass.Event.getDefaultInstance().getTransactionId();
                this.onChanged();
                return this;
            }

            public int getTransactionIndex() {
                return this.transactionIndex_;
            }

            public EventOuterClass.Event.Builder setTransactionIndex(int value) {
                this.transactionIndex_ = value;
                this.onChanged();
                return this;
            }

            public EventOuterClass.Event.Builder clearTransactionIndex() {
                this.transactionIndex_ = 0;
                this.onChanged();
                return this;
            }

            public int getEventIndex() {
                return this.eventIndex_;
            }

            public EventOuterClass.Event.Builder setEventIndex(int value) {
                this.eventIndex_ = value;
                this.onChanged();
                return this;
            }

            public EventOuterClass.Event.Builder clearEventIndex() {
                this.eventIndex_ = 0;
                this.onChanged();
                return this;
            }

            public ByteString getPayload() {
                return this.payload_;
            }

            public EventOuterClass.Event.Builder setPayload(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.payload_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public EventOuterClass.Event.Builder clearPayload() {
                this.payload_ = EventOuterClass.Event.getDefaultInstance().getPayload();
                this.onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public EventOuterClass.Event.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                EventOuterClass.Event parsedMessage = null;

                try {
                    parsedMessage = EventOuterClass.Event.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (EventOuterClass.Event) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public EventOuterClass.Event.Builder mergeFrom(Message other) {
                if (other instanceof EventOuterClass.Event) {
                    return this.mergeFrom((EventOuterClass.Event) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public EventOuterClass.Event.Builder mergeFrom(EventOuterClass.Event other) {
                if (other == EventOuterClass.Event.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getType().isEmpty()) {
                        this.type_ = other.type_;
                        this.onChanged();
                    }

                    if (other.getTransactionId() != ByteString.EMPTY) {
                        this.setTransactionId(other.getTransactionId());
                    }

                    if (other.getTransactionIndex() != 0) {
                        this.setTransactionIndex(other.getTransactionIndex());
                    }

                    if (other.getEventIndex() != 0) {
                        this.setEventIndex(other.getEventIndex());
                    }

                    if (other.getPayload() != ByteString.EMPTY) {
                        this.setPayload(other.getPayload());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final EventOuterClass.Event.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final EventOuterClass.Event.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public EventOuterClass.Event.Builder clear() {
                super.clear();
                this.type_ = "";
                ByteString byteString = ByteString.EMPTY;
                this.transactionId_ = byteString;
                this.transactionIndex_ = 0;
                this.eventIndex_ = 0;
                this.payload_ = byteString;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return EventOuterClass.internal_static_flow_entities_Event_descriptor;
            }

            public EventOuterClass.Event getDefaultInstanceForType() {
                return EventOuterClass.Event.getDefaultInstance();
            }

            public EventOuterClass.Event build() {
                EventOuterClass.Event result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public EventOuterClass.Event buildPartial() {
                EventOuterClass.Event result = new EventOuterClass.Event(this);
                result.type_ = this.type_;
                result.transactionId_ = this.transactionId_;
                result.transactionIndex_ = this.transactionIndex_;
                result.eventIndex_ = this.eventIndex_;
                result.payload_ = this.payload_;
                this.onBuilt();
                return result;
            }

            public EventOuterClass.Event.Builder clone() {
                return super.clone();
            }

            public EventOuterClass.Event.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public EventOuterClass.Event.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public EventOuterClass.Event.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public EventOuterClass.Event.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public EventOuterClass.Event.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }
        }
    }
}
