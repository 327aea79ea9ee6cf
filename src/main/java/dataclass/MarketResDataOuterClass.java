/*
 * Defines protocol-buffer lite message classes for a market response: MarketResData carries two
 * MarketItem sub-messages, a repeated targetItem list, a repeated RankItem list plus a single
 * RankItem, a ShowItem, several strings and three int64 values, and targetItem and ShowItem are
 * nested message types. Each message keeps its state in plain fields, exposes read accessors, and
 * changes only through private setters that its Builder calls after copyOnWrite. Parsing runs from
 * the static parseFrom helpers into the library, which calls back into dynamicMethod with
 * MERGE_FROM_STREAM to read the input tag by tag. Serialization goes through writeTo and
 * getSerializedSize, which apply the same skip-if-default tests. A frozen DEFAULT_INSTANCE per
 * class is the template for builders and parsers and the value returned for absent sub-messages.
 */
package dataclass;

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

/**
 * Holder class with no state of its own; it only groups the MarketResData message type and its
 * read interface.
 */
public final class MarketResDataOuterClass {

    /**
     * Does nothing, because none of the messages declared here has extensions to register, so
     * callers may pass any registry, including an empty one.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view implemented by both MarketResData and its Builder, so code can read a
     * finished message or a builder in progress through one type. Message-valued getters come
     * paired with has-methods, and each string getter has a Bytes variant that returns its UTF-8
     * encoding.
     */
    public interface MarketResDataOrBuilder extends MessageLiteOrBuilder {

        // MarketItem current = 1;
        boolean hasCurrent();

        /**
         * In both implementations this returns MarketItem's default instance rather than null when
         * the field is unset, so hasCurrent is the only way to tell an absent value from an empty
         * one.
         */
        MarketItemOuterClass.MarketItem getCurrent();

        // MarketItem next = 2;
        boolean hasNext();

        /**
         * Same contract as getCurrent: an unset field yields MarketItem's default instance, never
         * a null reference from the implementations shown.
         */
        MarketItemOuterClass.MarketItem getNext();

        // repeated targetItem target = 3;
        java.util.List<MarketResData.targetItem> getTargetList();

        /**
         * The index must lie in 0 to getTargetCount() minus one; the backing list's get throws
         * IndexOutOfBoundsException otherwise.
         */
        MarketResData.targetItem getTarget(int index);

        int getTargetCount();

        // string currentStep = 4;
        String getCurrentStep();

        /**
         * The implementations encode getCurrentStep() to UTF-8 on each call, so repeated calls
         * build separate but equal ByteString values.
         */
        ByteString getCurrentStepBytes();

        // int64 grant_gold = 6;
        long getGrantGold();

        // int64 time_remaining = 7;
        long getTimeRemaining();

        // repeated RankItem rank = 8;
        java.util.List<RankItemOuterClass.RankItem> getRankList();

        /**
         * The index must lie in 0 to getRankCount() minus one, as the backing list's get enforces.
         */
        RankItemOuterClass.RankItem getRank(int index);

        int getRankCount();

        // RankItem user_rank = 9;
        boolean hasUserRank();

        /**
         * Returns RankItem's default instance when unset; check hasUserRank to tell absence apart
         * from an all-default value.
         */
        RankItemOuterClass.RankItem getUserRank();

        // int64 winGold = 11;
        long getWinGold();

        // string rulesUrl = 12;
        String getRulesUrl();

        ByteString getRulesUrlBytes();

        // ShowItem message = 13;
        boolean hasMessage();

        /**
         * Returns ShowItem's default instance when unset, which has an empty title and content.
         */
        MarketResData.ShowItem getMessage();

        // string targetStep = 14;
        String getTargetStep();

        ByteString getTargetStepBytes();

        // string inviteUrl = 15;
        String getInviteUrl();

        ByteString getInviteUrlBytes();
    }

    /**
     * Top-level message whose fields use proto numbers 1 to 4, 6 to 9 and 11 to 15, as the
     * per-field comments show. Outside code reads it through getters, while changes go through
     * Builder, whose copyOnWrite gives it a private instance before any of the private setters
     * below runs.
     */
    public static final class MarketResData extends GeneratedMessageLite<MarketResData,
            MarketResData.Builder>
            implements MarketResDataOrBuilder {
        /**
         * Puts every field at its proto3 default: null for the four message fields, so their
         * has-methods report false, the shared empty list for both repeated fields, empty strings
         * and zero. The shared empty lists are not modifiable, which is why each list mutator
         * first calls ensureTargetIsMutable or ensureRankIsMutable.
         */
        public MarketResData() {
            this.current_ = null;
            this.next_ = null;
            this.target_ = emptyProtobufList();
            this.currentStep_ = "";
            this.grantGold_ = 0L;
            this.timeRemaining_ = 0L;
            this.rank_ = emptyProtobufList();
            this.userRank_ = null;
            this.winGold_ = 0L;
            this.rulesUrl_ = "";
            this.message_ = null;
            this.targetStep_ = "";
            this.inviteUrl_ = "";
        }

        /**
         * Only the VISIT branch touches this field, OR-ing in the other message's bits when the
         * visitor is the merge visitor; no accessor reads or sets it.
         */
        public int bitField0_;

        /**
         * Read view shared by targetItem and its Builder.
         */
        public interface targetItemOrBuilder extends MessageLiteOrBuilder {

            // int32 id = 1;
            int getId();

            // string name = 2;
            String getName();

            ByteString getNameBytes();

            // int64 number = 3;
            long getNumber();
        }

        /**
         * Nested message with three scalar fields, int32 id (1), string name (2) and int64 number
         * (3). It holds no lists or sub-messages, so its MAKE_IMMUTABLE step has nothing to freeze
         * and its VISIT step needs no message or list visits.
         */
        public static final class targetItem extends
                GeneratedMessageLite<targetItem, targetItem.Builder>
                implements targetItemOrBuilder {
            /**
             * Starts at the proto3 defaults, which is also the state of DEFAULT_INSTANCE and of
             * any freshly created builder.
             */
            public targetItem() {
                this.id_ = 0;
                this.name_ = "";
                this.number_ = 0L;
            }

            // int32 id = 1;
            public static final int ID_FIELD_NUMBER = 1;
            /**
             * Zero counts as unset: writeTo and getSerializedSize omit it and VISIT reports it as
             * absent, so an id of 0 cannot be told apart from a missing id after a round trip.
             */
            public int id_;

            public int getId() {
                return id_;
            }

            /**
             * Accepts any int, negative values included; a negative int32 is written as a ten-byte
             * varint.
             */
            private void setId(int value) {
                id_ = value;
            }

            private void clearId() {
                id_ = 0;
            }

            // string name = 2;
            public static final int NAME_FIELD_NUMBER = 2;
            /**
             * Kept non-null by the constructor, both setters and the parser, because writeTo and
             * getSerializedSize call isEmpty() on it to decide whether field 2 is emitted.
             */
            public String name_;

            public String getName() {
                return name_;
            }

            public ByteString
                getNameBytes() {
                // Encodes name_ afresh on every call; for example the name "ab" yields a two-byte
                // ByteString.
                return ByteString.copyFromUtf8(name_);
            }

            /**
             * Rejects null with NullPointerException before assigning, so the isEmpty() checks in
             * writeTo and getSerializedSize cannot fail.
             */
            private void setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                name_ = value;
            }

            private void clearName() {
                // Restores the default instance's name, which its constructor set to the empty
                // string, so a cleared name is not serialized.
                name_ = getDefaultInstance().getName();
            }

            private void setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Validates before decoding, so bytes that are not well-formed UTF-8 make this
                // throw and leave name_ unchanged.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                name_ = value.toStringUtf8();
            }

            // int64 number = 3;
            public static final int NUMBER_FIELD_NUMBER = 3;
            /**
             * Zero is treated as absent in writeTo, getSerializedSize and VISIT, the same rule as
             * id_.
             */
            public long number_;

            public long getNumber() {
                return number_;
            }

            private void setNumber(long value) {
                number_ = value;
            }

            private void clearNumber() {
                number_ = 0L;
            }

            /**
             * Builds a new targetItem from the whole ByteString by handing the default instance to
             * the library, which creates a mutable copy and fills it through dynamicMethod;
             * malformed input raises InvalidProtocolBufferException.
             */
            public static targetItem parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            /**
             * Same parse with a caller-supplied extension registry, which the library passes on to
             * MERGE_FROM_STREAM as its second argument.
             */
            public static targetItem parseFrom(ByteString data,
                                               ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Parses the whole array as one targetItem; an empty array gives an all-default
             * message.
             */
            public static targetItem parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static targetItem parseFrom(byte[] data,
                                               ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Reads until the stream ends, so the stream must hold exactly one message and nothing
             * after it.
             */
            public static targetItem parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static targetItem parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix and then exactly that many bytes, which lets several
             * messages share one stream; if the stream is already at its end the library returns
             * null instead of a message.
             */
            public static targetItem parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static targetItem parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Reads from an already positioned coded stream until a zero tag, the end of input or
             * the stream's current limit.
             */
            public static targetItem parseFrom(CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static targetItem parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Starts from the frozen default instance; the builder copies it before its first
             * change, so the default itself is left untouched.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(targetItem prototype) {
                // Merges prototype into a fresh builder with proto3 rules, so only non-zero and
                // non-empty fields are copied; for example id 7 with an empty name gives a builder
                // with id 7 and name "".
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Mutable front for targetItem. Each setter calls copyOnWrite, which hands the builder
             * its own instance before the first change after creation or after build(), and then
             * writes into that instance; getters read the same instance.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            targetItem, Builder>
                    implements targetItemOrBuilder {
                public Builder() {
                    super(DEFAULT_INSTANCE);
                }


                // int32 id = 1;
                public int getId() {
                    return instance.getId();
                }

                public Builder setId(int value) {
                    // Must run before the write so that a message already returned by build() is
                    // not changed by later builder calls.
                    copyOnWrite();
                    // Writes the field directly instead of through the private setter; both only
                    // assign the value, so the effect is the same.
                    instance.id_ = value;
                    return this;
                }

                public Builder clearId() {
                    copyOnWrite();
                    instance.clearId();
                    return this;
                }

                // string name = 2;
                public String getName() {
                    return instance.getName();
                }

                public ByteString
                    getNameBytes() {
                    return instance.getNameBytes();
                }

                public Builder setName(
                        String value) {
                    copyOnWrite();
                    // The private setter throws NullPointerException for null, after copyOnWrite
                    // has already run, so the builder's name keeps its old value.
                    instance.setName(value);
                    return this;
                }

                public Builder clearName() {
                    copyOnWrite();
                    instance.clearName();
                    return this;
                }

                public Builder setNameBytes(
                        ByteString value) {
                    copyOnWrite();
                    // Bytes that are not valid UTF-8 make the private setter throw, leaving the
                    // builder's name as it was.
                    instance.setNameBytes(value);
                    return this;
                }

                // int64 number = 3;
                public long getNumber() {
                    return instance.getNumber();
                }

                public Builder setNumber(long value) {
                    copyOnWrite();
                    instance.number_ = value;
                    return this;
                }

                public Builder clearNumber() {
                    copyOnWrite();
                    instance.clearNumber();
                    return this;
                }
            }

            /**
             * Single entry point through which GeneratedMessageLite asks for type-specific work:
             * the library passes a MethodToInvoke and up to two arguments, and each case returns a
             * new instance, a builder, the default instance or the parser, or performs a merge.
             * Any operation without a case here throws UnsupportedOperationException.
             */
            public final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new targetItem();
                    }
                    case IS_INITIALIZED: {
                        // A non-null answer tells the library the message is initialized; no field
                        // here carries a required check, so every instance passes.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // Nothing to freeze, because all three fields hold immutable values.
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    // Used for merging and equality checks: for each field the visitor gets
                    // whether this and the other message hold a non-default value, plus both
                    // values, and returns the one to keep. For a merge a non-zero other.id_
                    // replaces this id_ and a zero one leaves it; for example this id 3 merged
                    // with other id 0 stays 3, and with other id 5 becomes 5.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        targetItem other = (targetItem) arg1;
                        id_ = visitor.visitInt(id_ != 0, id_,
                                other.id_ != 0, other.id_);
                        name_ = visitor.visitString(
                                !name_.isEmpty(), name_,
                                !other.name_.isEmpty(), other.name_);
                        number_ = visitor.visitLong(number_ != 0L, number_,
                                other.number_ != 0L, other.number_);
                        return this;
                    }
                    // Reads tag after tag into this instance; each tag is the field number shifted
                    // left by three bits, OR'd with the wire type. A scalar field that appears
                    // twice keeps the value read last. The block has no return, so once the loop
                    // ends control falls through to GET_DEFAULT_INSTANCE below.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    // A zero tag means the end of the input or of the current
                                    // length limit, which ends the loop normally.
                                    case 0:
                                        done = true;
                                        break;
                                    default: {
                                        // Unknown fields are skipped and dropped rather than kept;
                                        // skipField returns false only for an end-group tag, which
                                        // also ends the loop.
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Tag 8 is field 1 shifted left by three, OR'd with wire type
                                    // 0 (varint): the int32 id.
                                    case 8: {
                                        id_ = input.readInt32();
                                        break;
                                    }
                                    // Tag 18 is field 2 with wire type 2 (length-delimited): the
                                    // name, which must be valid UTF-8 or the read throws and
                                    // parsing fails.
                                    case 18: {
                                        String s = input.readStringRequireUtf8();

                                        name_ = s;
                                        break;
                                    }
                                    // Tag 24 is field 3 with wire type 0: the int64 number.
                                    case 24: {
                                        number_ = input.readInt64();
                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Wraps the parse error in an unchecked exception, since
                                // dynamicMethod declares none, and attaches this partly filled
                                // message so the caller can inspect what was read.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Converts a plain I/O failure into InvalidProtocolBufferException
                                // first, so callers see one exception type that carries the
                                // partial message.
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                    }
                    // Also reached by fall-through once MERGE_FROM_STREAM has finished reading.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Creates one shared parser lazily with double-checked locking; because PARSER
                    // is volatile, a thread that sees it non-null also sees a fully constructed
                    // parser.
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (targetItem.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser(
                                            DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                throw new UnsupportedOperationException();
            }

            /**
             * Emits fields in field-number order and skips each one that still holds its proto3
             * default, so an all-default targetItem writes zero bytes. The conditions must match
             * getSerializedSize, which callers use to size the output before writing.
             */
            public void writeTo(CodedOutputStream output) throws IOException {
                if (id_ != 0) {
                    output.writeInt32(1, id_);
                }
                if (!name_.isEmpty()) {
                    output.writeString(2, getName());
                }
                if (number_ != 0L) {
                    output.writeInt64(3, number_);
                }
            }

            /**
             * Caches the result in memoizedSerializedSize, where -1 means not yet computed.
             * Example: id 1 and name "ab" cost 2 bytes (tag plus one-byte varint) and 4 bytes
             * (tag, length 2, two bytes), 6 in total.
             */
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (id_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(1, id_);
                }
                if (!name_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(2, getName());
                }
                if (number_ != 0L) {
                    size += CodedOutputStream
                            .computeInt64Size(3, number_);
                }
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Shared, frozen all-default instance; builders start from it and parsers use it as
             * the prototype for new instances.
             */
            public static final targetItem DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new targetItem();
                // Freezes the instance before any other code can reach it; for targetItem this
                // runs the MAKE_IMMUTABLE case, which has nothing to do.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static targetItem getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Stays null until GET_PARSER first creates it.
             */
            public static volatile Parser<targetItem> PARSER;

            public static Parser<targetItem> parser() {
                // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so every
                // caller gets the same lazily created parser.
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Read view shared by ShowItem and its Builder.
         */
        public interface ShowItemOrBuilder extends MessageLiteOrBuilder {

            // string title = 1;
            String getTitle();

            ByteString getTitleBytes();

            // string content = 2;
            String getContent();

            ByteString getContentBytes();
        }

        /**
         * Nested message with two strings, title (field 1) and content (field 2); its parsing,
         * merging and serialization follow the same rules as targetItem, with an empty string
         * treated as absent.
         */
        public static final class ShowItem
                extends GeneratedMessageLite<ShowItem, ShowItem.Builder>
                implements ShowItemOrBuilder {
            /**
             * Both strings start empty, the state of DEFAULT_INSTANCE and of a fresh builder.
             */
            public ShowItem() {
                this.title_ = "";
                this.content_ = "";
            }

            // string title = 1;
            public static final int TITLE_FIELD_NUMBER = 1;
            /**
             * Kept non-null by the constructor, setters and parser, because writeTo and
             * getSerializedSize test it with isEmpty().
             */
            public String title_;

            public String getTitle() {
                return title_;
            }

            public ByteString
                getTitleBytes() {
                // Encodes title_ to UTF-8 on every call rather than caching the bytes.
                return ByteString.copyFromUtf8(title_);
            }

            /**
             * Rejects null so the later isEmpty() checks cannot fail.
             */
            private void setTitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                title_ = value;
            }

            private void clearTitle() {
                // Resets to the default instance's title, the empty string, so a cleared title is
                // not written.
                title_ = getDefaultInstance().getTitle();
            }

            private void setTitleBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Validates before decoding; invalid UTF-8 throws and title_ keeps its old value.
                AbstractMessageLite.checkByteStringIsUtf8(value);
                title_ = value.toStringUtf8();
            }

            // string content = 2;
            public static final int CONTENT_FIELD_NUMBER = 2;
            /**
             * Same rules as title_: non-null, and empty means not written.
             */
            public String content_;

            public String getContent() {
                return content_;
            }

            public ByteString
                getContentBytes() {
                // Encodes content_ to UTF-8 on every call.
                return ByteString.copyFromUtf8(content_);
            }

            private void setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
            }

            private void clearContent() {
                content_ = getDefaultInstance().getContent();
            }

            /**
             * Throws for null or for bytes that are not valid UTF-8, and assigns only after both
             * checks pass.
             */
            private void setContentBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);
                content_ = value.toStringUtf8();
            }

            /**
             * Builds a new ShowItem from the whole ByteString through the library and
             * dynamicMethod; malformed input raises InvalidProtocolBufferException.
             */
            public static ShowItem parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ShowItem parseFrom(ByteString data,
                                             ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ShowItem parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ShowItem parseFrom(byte[] data,
                                             ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Consumes the stream to its end, so it must contain exactly one ShowItem.
             */
            public static ShowItem parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ShowItem parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Expects a varint length prefix before the message; the library returns null if the
             * stream is already at its end.
             */
            public static ShowItem parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static ShowItem parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ShowItem parseFrom(CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ShowItem parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Starts from the frozen default instance, which the builder copies before its first
             * change.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(ShowItem prototype) {
                // Merges with proto3 rules: a prototype with title "Hi" and empty content gives a
                // builder with title "Hi" and content "".
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Mutable front for ShowItem; every setter and clear method calls copyOnWrite before
             * delegating, so messages already built from this builder stay unchanged.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            ShowItem, Builder>
                    implements ShowItemOrBuilder {
                public Builder() {
                    super(DEFAULT_INSTANCE);
                }


                // string title = 1;
                public String getTitle() {
                    return instance.getTitle();
                }

                public ByteString
                    getTitleBytes() {
                    return instance.getTitleBytes();
                }

                public Builder setTitle(
                        String value) {
                    copyOnWrite();
                    // The private setter throws NullPointerException for null, leaving the copied
                    // title untouched.
                    instance.setTitle(value);
                    return this;
                }

                public Builder clearTitle() {
                    copyOnWrite();
                    instance.clearTitle();
                    return this;
                }

                public Builder setTitleBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setTitleBytes(value);
                    return this;
                }

                // string content = 2;
                public String getContent() {
                    return instance.getContent();
                }

                public ByteString
                    getContentBytes() {
                    return instance.getContentBytes();
                }

                public Builder setContent(
                        String value) {
                    copyOnWrite();
                    instance.setContent(value);
                    return this;
                }

                public Builder clearContent() {
                    copyOnWrite();
                    instance.clearContent();
                    return this;
                }

                public Builder setContentBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setContentBytes(value);
                    return this;
                }
            }

            /**
             * Library callback for ShowItem, laid out like targetItem's: each MethodToInvoke case
             * returns an instance, builder, default or parser, or performs a merge, and any other
             * operation throws UnsupportedOperationException.
             */
            public final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ShowItem();
                    }
                    case IS_INITIALIZED: {
                        // A non-null answer marks the message as initialized; there are no
                        // required fields to check.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // Nothing to freeze, because both fields are immutable strings.
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    // Each string counts as present only when non-empty, so in a merge other's
                    // non-empty value wins: this title "A" with other title "" stays "A", while
                    // other title "B" replaces it.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        ShowItem other = (ShowItem) arg1;
                        title_ = visitor.visitString(
                                !title_.isEmpty(), title_,
                                !other.title_.isEmpty(), other.title_);
                        content_ = visitor.visitString(
                                !content_.isEmpty(), content_,
                                !other.content_.isEmpty(), other.content_);
                        return this;
                    }
                    // Reads tags until a zero tag or an end-group tag; unknown fields are skipped,
                    // a repeated occurrence of a field keeps the last value, and control then
                    // falls through to GET_DEFAULT_INSTANCE.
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
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Tag 10 is field 1 with wire type 2: the title, which must be
                                    // valid UTF-8.
                                    case 10: {
                                        String s = input.readStringRequireUtf8();

                                        title_ = s;
                                        break;
                                    }
                                    // Tag 18 is field 2 with wire type 2: the content, also
                                    // checked for valid UTF-8.
                                    case 18: {
                                        String s = input.readStringRequireUtf8();

                                        content_ = s;
                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Wraps the error in an unchecked exception because dynamicMethod
                                // declares none, attaching the partly read message.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Turns a plain I/O failure into InvalidProtocolBufferException so
                                // callers see a single exception type.
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                    }
                    // Also reached by fall-through at the end of MERGE_FROM_STREAM.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Creates the parser once under a class lock; the volatile field makes the
                    // published parser visible to other threads.
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (ShowItem.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser(
                                            DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                throw new UnsupportedOperationException();
            }

            /**
             * Writes title then content, each only when non-empty; the conditions must match
             * getSerializedSize.
             */
            public void writeTo(CodedOutputStream output) throws IOException {
                if (!title_.isEmpty()) {
                    output.writeString(1, getTitle());
                }
                if (!content_.isEmpty()) {
                    output.writeString(2, getContent());
                }
            }

            /**
             * Caches the size, with -1 meaning not yet computed. Example: title "Hi" and empty
             * content give 1 tag byte, 1 length byte and 2 data bytes, 4 in total.
             */
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (!title_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(1, getTitle());
                }
                if (!content_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(2, getContent());
                }
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Frozen all-default ShowItem; getMessage returns it when the message field is unset,
             * and builders start from it.
             */
            public static final ShowItem DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new ShowItem();
                // Freezes the default before publication; MAKE_IMMUTABLE has nothing to do for
                // this type.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static ShowItem getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Null until GET_PARSER first creates it.
             */
            public static volatile Parser<ShowItem> PARSER;

            public static Parser<ShowItem> parser() {
                // Returns the shared parser through getParserForType and GET_PARSER.
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        // MarketItem current = 1;
        public static final int CURRENT_FIELD_NUMBER = 1;
        /**
         * Null means absent: setCurrent, mergeCurrent and the parser set it, and clearCurrent
         * returns it to null.
         */
        public MarketItemOuterClass.MarketItem current_;

        public boolean hasCurrent() {
            // Presence is tracked by nullness alone, so an all-default MarketItem that was set
            // still counts as present and is written as a zero-length sub-message.
            return current_ != null;
        }

        public MarketItemOuterClass.MarketItem getCurrent() {
            // Substitutes the default instance for null, so callers can read sub-fields without a
            // null check.
            return current_ == null ? MarketItemOuterClass.MarketItem.getDefaultInstance() : current_;
        }

        /**
         * Rejects null, since null is reserved to mean the field is absent.
         */
        private void setCurrent(MarketItemOuterClass.MarketItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            current_ = value;
        }

        private void setCurrent(MarketItemOuterClass.MarketItem.Builder builderForValue) {
            // Calls build() at the moment of the call and stores that result; a null builder
            // throws NullPointerException from the build() call.
            current_ = builderForValue.build();
        }

        /**
         * Merges field by field only when a non-default value is already present; otherwise value
         * replaces the field outright. Example: with current_ null, passing V stores V itself, not
         * a copy. buildPartial skips the initialization check on the merged result.
         */
        private void mergeCurrent(MarketItemOuterClass.MarketItem value) {
            if (current_ != null && current_ != MarketItemOuterClass.MarketItem.getDefaultInstance()) {
                current_ = MarketItemOuterClass.MarketItem.newBuilder(current_).mergeFrom(value).buildPartial();
            } else {
                current_ = value;
            }
        }

        private void clearCurrent() {
            // Null makes hasCurrent false and keeps field 1 out of writeTo and getSerializedSize.
            current_ = null;
        }

        // MarketItem next = 2;
        public static final int NEXT_FIELD_NUMBER = 2;
        /**
         * Null means absent; same presence rules as current_.
         */
        public MarketItemOuterClass.MarketItem next_;

        public boolean hasNext() {
            return next_ != null;
        }

        public MarketItemOuterClass.MarketItem getNext() {
            // Returns MarketItem's default instance when unset.
            return next_ == null ? MarketItemOuterClass.MarketItem.getDefaultInstance() : next_;
        }

        /**
         * Rejects null, which is reserved for an absent field.
         */
        private void setNext(MarketItemOuterClass.MarketItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            next_ = value;
        }

        private void setNext(MarketItemOuterClass.MarketItem.Builder builderForValue) {
            // Stores the result of calling build() at this moment.
            next_ = builderForValue.build();
        }

        /**
         * Same rule as mergeCurrent: a field-wise merge when a non-default value exists, otherwise
         * plain replacement.
         */
        private void mergeNext(MarketItemOuterClass.MarketItem value) {
            if (next_ != null && next_ != MarketItemOuterClass.MarketItem.getDefaultInstance()) {
                next_ = MarketItemOuterClass.MarketItem.newBuilder(next_).mergeFrom(value).buildPartial();
            } else {
                next_ = value;
            }
        }

        private void clearNext() {
            // Null hides field 2 from hasNext and from serialization.
            next_ = null;
        }

        // repeated targetItem target = 3;
        public static final int TARGET_FIELD_NUMBER = 3;
        /**
         * Repeated field 3; it starts as the shared empty list and becomes a private mutable copy
         * on first change, and MAKE_IMMUTABLE freezes it once the message is finished.
         */
        public Internal.ProtobufList<targetItem> target_;

        public java.util.List<targetItem> getTargetList() {
            // Returns the backing list itself; on a finished message it is frozen, while the
            // Builder's version wraps it in an unmodifiable view.
            return target_;
        }

        public targetItemOrBuilder getTargetOrBuilder(int index) {
            // Returns the element at index as its read interface; the index rules are those of
            // getTarget.
            return target_.get(index);
        }

        public java.util.List<? extends targetItemOrBuilder> getTargetOrBuilderList() {
            // Same list as getTargetList, typed as the read interface.
            return target_;
        }

        public int getTargetCount() {
            // Zero for the shared empty default list.
            return target_.size();
        }

        public targetItem getTarget(int index) {
            return target_.get(index);
        }

        // Copies a shared immutable list before the first change.
        private void ensureTargetIsMutable() {
            if (!target_.isModifiable()) {
                target_ = GeneratedMessageLite.mutableCopy(target_);
            }
        }

        /**
         * Checks for null before copying the list, so a rejected call leaves target_ as it was; an
         * index outside 0 to size minus one throws from the list's set.
         */
        private void setTarget(int index, targetItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTargetIsMutable();
            target_.set(index, value);
        }

        /**
         * Stores the result of calling build() now; the index must already exist.
         */
        private void setTarget(int index, targetItem.Builder builderForValue) {
            ensureTargetIsMutable();
            target_.set(index, builderForValue.build());
        }

        /**
         * Appends at the end after the null check, keeping the order in which elements are added,
         * which writeTo preserves on the wire.
         */
        private void addTarget(targetItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTargetIsMutable();
            target_.add(value);
        }

        /**
         * Inserts at index, which may range from 0 to the current size; later elements move up one
         * place.
         */
        private void addTarget(int index, targetItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTargetIsMutable();
            target_.add(index, value);
        }

        /**
         * Appends the result of calling build() on the given builder.
         */
        private void addTarget(targetItem.Builder builderForValue) {
            ensureTargetIsMutable();
            target_.add(builderForValue.build());
        }

        /**
         * Inserts the built value at index, 0 to size, shifting later elements.
         */
        private void addTarget(int index, targetItem.Builder builderForValue) {
            ensureTargetIsMutable();
            target_.add(index, builderForValue.build());
        }

        /**
         * Makes the list mutable once, then appends the values through the library helper in
         * iteration order.
         */
        private void addAllTarget(Iterable<? extends targetItem> values) {
            ensureTargetIsMutable();
            AbstractMessageLite.addAll(values, target_);
        }

        private void clearTarget() {
            // Swaps in the shared empty list rather than clearing in place, which also works when
            // the current list has been frozen.
            target_ = emptyProtobufList();
        }

        private void removeTarget(int index) {
            // Copies first if needed, then removes at index, which must lie in 0 to size minus
            // one.
            ensureTargetIsMutable();
            target_.remove(index);
        }

        // string currentStep = 4;
        public static final int CURRENTSTEP_FIELD_NUMBER = 4;
        /**
         * Kept non-null; an empty string means field 4 is not written.
         */
        public String currentStep_;

        public String getCurrentStep() {
            return currentStep_;
        }

        public ByteString
            getCurrentStepBytes() {
            // Encodes currentStep_ to UTF-8 on every call.
            return ByteString.copyFromUtf8(currentStep_);
        }

        /**
         * Rejects null so the isEmpty() checks during serialization cannot fail.
         */
        private void setCurrentStep(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            currentStep_ = value;
        }

        private void clearCurrentStep() {
            // Resets to the default instance's value, the empty string.
            currentStep_ = getDefaultInstance().getCurrentStep();
        }

        private void setCurrentStepBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates first, so invalid UTF-8 throws and currentStep_ stays unchanged.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            currentStep_ = value.toStringUtf8();
        }

        // int64 grant_gold = 6;
        public static final int GRANT_GOLD_FIELD_NUMBER = 6;
        /**
         * Field 6; zero is treated as absent by writeTo, getSerializedSize and VISIT, so a value
         * of 0 is never transmitted and reads back as 0.
         */
        public long grantGold_;

        public long getGrantGold() {
            return grantGold_;
        }

        private void setGrantGold(long value) {
            // Accepts any long; negative values cost ten varint bytes on the wire.
            grantGold_ = value;
        }

        private void clearGrantGold() {
            grantGold_ = 0L;
        }

        // int64 time_remaining = 7;
        public static final int TIME_REMAINING_FIELD_NUMBER = 7;
        /**
         * Field 7; zero counts as absent, as with grantGold_.
         */
        public long timeRemaining_;

        public long getTimeRemaining() {
            return timeRemaining_;
        }

        private void setTimeRemaining(long value) {
            timeRemaining_ = value;
        }

        private void clearTimeRemaining() {
            timeRemaining_ = 0L;
        }

        // repeated RankItem rank = 8;
        public static final int RANK_FIELD_NUMBER = 8;
        /**
         * Repeated field 8, with the same shared-empty start, copy-on-first-change and freeze
         * rules as target_.
         */
        public Internal.ProtobufList<RankItemOuterClass.RankItem> rank_;

        public java.util.List<RankItemOuterClass.RankItem> getRankList() {
            // Returns the backing list itself, frozen on a finished message.
            return rank_;
        }

        public RankItemOuterClass.RankItemOrBuilder getRankOrBuilder(int index) {
            // Returns the element at index as its read interface.
            return rank_.get(index);
        }

        public java.util.List<? extends RankItemOuterClass.RankItemOrBuilder> getRankOrBuilderList() {
            // Same list as getRankList, typed as the read interface.
            return rank_;
        }

        public int getRankCount() {
            // Zero for the shared empty default list.
            return rank_.size();
        }

        public RankItemOuterClass.RankItem getRank(int index) {
            // The index must lie in 0 to getRankCount() minus one.
            return rank_.get(index);
        }

        // Copies a shared immutable list before the first change.
        private void ensureRankIsMutable() {
            if (!rank_.isModifiable()) {
                rank_ = GeneratedMessageLite.mutableCopy(rank_);
            }
        }

        /**
         * Null check runs before the copy, so a rejected call changes nothing; the index must
         * already exist.
         */
        private void setRank(int index, RankItemOuterClass.RankItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRankIsMutable();
            rank_.set(index, value);
        }

        /**
         * Stores the result of calling build() at index.
         */
        private void setRank(int index, RankItemOuterClass.RankItem.Builder builderForValue) {
            ensureRankIsMutable();
            rank_.set(index, builderForValue.build());
        }

        /**
         * Appends after the null check; list order is the order written on the wire.
         */
        private void addRank(RankItemOuterClass.RankItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRankIsMutable();
            rank_.add(value);
        }

        /**
         * Inserts at index, 0 to the current size, shifting later elements.
         */
        private void addRank(int index, RankItemOuterClass.RankItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRankIsMutable();
            rank_.add(index, value);
        }

        /**
         * Appends the result of calling build() on the given builder.
         */
        private void addRank(RankItemOuterClass.RankItem.Builder builderForValue) {
            ensureRankIsMutable();
            rank_.add(builderForValue.build());
        }

        /**
         * Inserts the built value at index, 0 to size.
         */
        private void addRank(int index, RankItemOuterClass.RankItem.Builder builderForValue) {
            ensureRankIsMutable();
            rank_.add(index, builderForValue.build());
        }

        /**
         * Makes the list mutable once, then appends all values in iteration order.
         */
        private void addAllRank(Iterable<? extends RankItemOuterClass.RankItem> values) {
            ensureRankIsMutable();
            AbstractMessageLite.addAll(values, rank_);
        }

        private void clearRank() {
            // Swaps in the shared empty list, which works even if the current list has been
            // frozen.
            rank_ = emptyProtobufList();
        }

        private void removeRank(int index) {
            // Copies first if needed, then removes the element at index.
            ensureRankIsMutable();
            rank_.remove(index);
        }

        // RankItem user_rank = 9;
        public static final int USER_RANK_FIELD_NUMBER = 9;
        /**
         * Field 9; null means absent, and an all-default RankItem that is set still counts as
         * present.
         */
        public RankItemOuterClass.RankItem userRank_;

        public boolean hasUserRank() {
            // Reports presence by nullness, not by content.
            return userRank_ != null;
        }

        public RankItemOuterClass.RankItem getUserRank() {
            // Substitutes RankItem's default instance for null.
            return userRank_ == null ? RankItemOuterClass.RankItem.getDefaultInstance() : userRank_;
        }

        /**
         * Rejects null, which is reserved to mean absent.
         */
        private void setUserRank(RankItemOuterClass.RankItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            userRank_ = value;
        }

        private void setUserRank(RankItemOuterClass.RankItem.Builder builderForValue) {
            // Stores the result of calling build() at this moment.
            userRank_ = builderForValue.build();
        }

        /**
         * A field-wise merge when a non-default value is present, otherwise replacement by value;
         * the same rule as mergeCurrent.
         */
        private void mergeUserRank(RankItemOuterClass.RankItem value) {
            if (userRank_ != null && userRank_ != RankItemOuterClass.RankItem.getDefaultInstance()) {
                userRank_ = RankItemOuterClass.RankItem.newBuilder(userRank_).mergeFrom(value).buildPartial();
            } else {
                userRank_ = value;
            }
        }

        private void clearUserRank() {
            // Null makes hasUserRank false and leaves field 9 out of the output.
            userRank_ = null;
        }

        // int64 winGold = 11;
        public static final int WINGOLD_FIELD_NUMBER = 11;
        /**
         * Field 11; zero counts as absent in serialization and merges.
         */
        public long winGold_;

        public long getWinGold() {
            return winGold_;
        }

        private void setWinGold(long value) {
            winGold_ = value;
        }

        private void clearWinGold() {
            winGold_ = 0L;
        }

        // string rulesUrl = 12;
        public static final int RULESURL_FIELD_NUMBER = 12;
        /**
         * Field 12; kept non-null, and empty means not written.
         */
        public String rulesUrl_;

        public String getRulesUrl() {
            return rulesUrl_;
        }

        public ByteString
            getRulesUrlBytes() {
            // Encodes rulesUrl_ to UTF-8 on every call.
            return ByteString.copyFromUtf8(rulesUrl_);
        }

        /**
         * Rejects null so the isEmpty() checks stay valid.
         */
        private void setRulesUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            rulesUrl_ = value;
        }

        private void clearRulesUrl() {
            // Resets to the default instance's empty string.
            rulesUrl_ = getDefaultInstance().getRulesUrl();
        }

        private void setRulesUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates first; invalid UTF-8 throws and rulesUrl_ keeps its old value.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            rulesUrl_ = value.toStringUtf8();
        }

        // ShowItem message = 13;
        public static final int MESSAGE_FIELD_NUMBER = 13;
        /**
         * Field 13; null means absent, as with the other message fields.
         */
        public ShowItem message_;

        public boolean hasMessage() {
            // Reports presence by nullness, not by whether title or content is empty.
            return message_ != null;
        }

        public ShowItem getMessage() {
            // Returns ShowItem's default instance, with an empty title and content, when unset.
            return message_ == null ? ShowItem.getDefaultInstance() : message_;
        }

        /**
         * Rejects null, which is reserved for absence.
         */
        private void setMessage(ShowItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            message_ = value;
        }

        private void setMessage(ShowItem.Builder builderForValue) {
            // Stores the result of calling build() at this moment.
            message_ = builderForValue.build();
        }

        /**
         * Merges field-wise when a non-default value exists: message_ with title "A" and content
         * "X" merged with title "" and content "Y" yields title "A" and content "Y". Otherwise
         * value replaces the field.
         */
        private void mergeMessage(ShowItem value) {
            if (message_ != null && message_ != ShowItem.getDefaultInstance()) {
                message_ = ShowItem.newBuilder(message_).mergeFrom(value).buildPartial();
            } else {
                message_ = value;
            }
        }

        private void clearMessage() {
            // Null hides field 13 from hasMessage and from serialization.
            message_ = null;
        }

        // string targetStep = 14;
        public static final int TARGETSTEP_FIELD_NUMBER = 14;
        /**
         * Field 14; kept non-null, and empty means not written.
         */
        public String targetStep_;

        public String getTargetStep() {
            return targetStep_;
        }

        public ByteString
            getTargetStepBytes() {
            // Encodes targetStep_ to UTF-8 on every call.
            return ByteString.copyFromUtf8(targetStep_);
        }

        /**
         * Rejects null so the isEmpty() checks stay valid.
         */
        private void setTargetStep(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            targetStep_ = value;
        }

        private void clearTargetStep() {
            // Resets to the default instance's empty string.
            targetStep_ = getDefaultInstance().getTargetStep();
        }

        private void setTargetStepBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates first, so invalid UTF-8 leaves targetStep_ unchanged.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            targetStep_ = value.toStringUtf8();
        }

        // string inviteUrl = 15;
        public static final int INVITEURL_FIELD_NUMBER = 15;
        /**
         * Field 15; kept non-null, and empty means not written.
         */
        public String inviteUrl_;

        public String getInviteUrl() {
            return inviteUrl_;
        }

        public ByteString
            getInviteUrlBytes() {
            // Encodes inviteUrl_ to UTF-8 on every call.
            return ByteString.copyFromUtf8(inviteUrl_);
        }

        /**
         * Rejects null so the isEmpty() checks stay valid.
         */
        private void setInviteUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            inviteUrl_ = value;
        }

        private void clearInviteUrl() {
            // Resets to the default instance's empty string.
            inviteUrl_ = getDefaultInstance().getInviteUrl();
        }

        private void setInviteUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates first; invalid UTF-8 throws and inviteUrl_ stays unchanged.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            inviteUrl_ = value.toStringUtf8();
        }

        /**
         * Builds a new MarketResData from the whole ByteString; the library copies the default
         * instance and fills it through MERGE_FROM_STREAM, and malformed input raises
         * InvalidProtocolBufferException.
         */
        public static MarketResData parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Same parse with a caller-supplied registry, which is passed on to each nested
         * readMessage call.
         */
        public static MarketResData parseFrom(ByteString data,
                                              ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses the whole array as one message; an empty array gives an all-default
         * MarketResData.
         */
        public static MarketResData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MarketResData parseFrom(byte[] data,
                                              ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads to the end of the stream, so it must hold exactly one message.
         */
        public static MarketResData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MarketResData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes; returns null if the stream is
         * already at its end.
         */
        public static MarketResData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MarketResData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from a positioned coded stream up to a zero tag or the stream's current limit.
         */
        public static MarketResData parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MarketResData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the frozen default instance, which the builder copies before its first
         * change.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MarketResData prototype) {
            // Merges prototype into a fresh builder: set sub-messages are merged recursively, both
            // lists are appended, and non-default scalars and strings are copied.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front for MarketResData. Every mutator calls copyOnWrite before delegating to
         * the instance's private setter, so a message returned earlier by build() is unaffected by
         * later calls; getters read the builder's current instance directly.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MarketResData, Builder>
                implements MarketResDataOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            // MarketItem current = 1;
            public boolean hasCurrent() {
                return instance.hasCurrent();
            }

            public MarketItemOuterClass.MarketItem getCurrent() {
                return instance.getCurrent();
            }

            public Builder setCurrent(MarketItemOuterClass.MarketItem value) {
                // Must come before the write, so that a message already built from this builder
                // keeps its value.
                copyOnWrite();
                instance.setCurrent(value);
                return this;
            }

            public Builder setCurrent(
                    MarketItemOuterClass.MarketItem.Builder builderForValue) {
                copyOnWrite();
                // The instance calls build() on builderForValue now, so later changes to that
                // sub-builder are not seen here.
                instance.setCurrent(builderForValue);
                return this;
            }

            public Builder mergeCurrent(MarketItemOuterClass.MarketItem value) {
                copyOnWrite();
                // Delegates to the instance's merge rule: field-wise when a non-default value
                // exists, replacement otherwise.
                instance.mergeCurrent(value);
                return this;
            }

            public Builder clearCurrent() {
                copyOnWrite();
                instance.clearCurrent();
                return this;
            }

            // MarketItem next = 2;
            public boolean hasNext() {
                return instance.hasNext();
            }

            public MarketItemOuterClass.MarketItem getNext() {
                return instance.getNext();
            }

            public Builder setNext(MarketItemOuterClass.MarketItem value) {
                copyOnWrite();
                instance.setNext(value);
                return this;
            }

            public Builder setNext(
                    MarketItemOuterClass.MarketItem.Builder builderForValue) {
                copyOnWrite();
                instance.setNext(builderForValue);
                return this;
            }

            public Builder mergeNext(MarketItemOuterClass.MarketItem value) {
                copyOnWrite();
                instance.mergeNext(value);
                return this;
            }

            public Builder clearNext() {
                copyOnWrite();
                instance.clearNext();
                return this;
            }

            // repeated targetItem target = 3;
            public java.util.List<targetItem> getTargetList() {
                // Wraps the instance's list in an unmodifiable view, so callers cannot add
                // elements without going through copyOnWrite.
                return java.util.Collections.unmodifiableList(
                        instance.getTargetList());
            }

            public int getTargetCount() {
                return instance.getTargetCount();
            }

            public targetItem getTarget(int index) {
                return instance.getTarget(index);
            }

            public Builder setTarget(
                    int index, targetItem value) {
                copyOnWrite();
                // Throws NullPointerException for null, or IndexOutOfBoundsException for an index
                // outside the list, after the copy has been made.
                instance.setTarget(index, value);
                return this;
            }

            public Builder setTarget(
                    int index, targetItem.Builder builderForValue) {
                copyOnWrite();
                instance.setTarget(index, builderForValue);
                return this;
            }

            public Builder addTarget(targetItem value) {
                copyOnWrite();
                instance.addTarget(value);
                return this;
            }

            public Builder addTarget(
                    int index, targetItem value) {
                copyOnWrite();
                // The index may range from 0 to getTargetCount(), where the upper end appends.
                instance.addTarget(index, value);
                return this;
            }

            public Builder addTarget(
                    targetItem.Builder builderForValue) {
                copyOnWrite();
                instance.addTarget(builderForValue);
                return this;
            }

            public Builder addTarget(
                    int index, targetItem.Builder builderForValue) {
                copyOnWrite();
                instance.addTarget(index, builderForValue);
                return this;
            }

            public Builder addAllTarget(
                    Iterable<? extends targetItem> values) {
                copyOnWrite();
                // Appends the values in iteration order to this builder's private list.
                instance.addAllTarget(values);
                return this;
            }

            public Builder clearTarget() {
                copyOnWrite();
                // Leaves the builder with the shared empty list, so getTargetCount() becomes 0.
                instance.clearTarget();
                return this;
            }

            public Builder removeTarget(int index) {
                copyOnWrite();
                // The index must lie in 0 to getTargetCount() minus one.
                instance.removeTarget(index);
                return this;
            }

            // string currentStep = 4;
            public String getCurrentStep() {
                return instance.getCurrentStep();
            }

            public ByteString
                getCurrentStepBytes() {
                return instance.getCurrentStepBytes();
            }

            public Builder setCurrentStep(
                    String value) {
                copyOnWrite();
                // Null is rejected by the private setter after copyOnWrite has run, leaving the
                // value unchanged.
                instance.setCurrentStep(value);
                return this;
            }

            public Builder clearCurrentStep() {
                copyOnWrite();
                instance.clearCurrentStep();
                return this;
            }

            public Builder setCurrentStepBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCurrentStepBytes(value);
                return this;
            }

            // int64 grant_gold = 6;
            public long getGrantGold() {
                return instance.getGrantGold();
            }

            public Builder setGrantGold(long value) {
                copyOnWrite();
                // Writes the field directly; any long is accepted, and 0 is treated as unset when
                // written.
                instance.grantGold_ = value;
                return this;
            }

            public Builder clearGrantGold() {
                copyOnWrite();
                instance.clearGrantGold();
                return this;
            }

            // int64 time_remaining = 7;
            public long getTimeRemaining() {
                return instance.getTimeRemaining();
            }

            public Builder setTimeRemaining(long value) {
                copyOnWrite();
                // Writes the field directly; 0 is not serialized.
                instance.timeRemaining_ = value;
                return this;
            }

            public Builder clearTimeRemaining() {
                copyOnWrite();
                instance.clearTimeRemaining();
                return this;
            }

            // repeated RankItem rank = 8;
            public java.util.List<RankItemOuterClass.RankItem> getRankList() {
                // Unmodifiable view of the instance's rank list.
                return java.util.Collections.unmodifiableList(
                        instance.getRankList());
            }

            public int getRankCount() {
                return instance.getRankCount();
            }

            public RankItemOuterClass.RankItem getRank(int index) {
                return instance.getRank(index);
            }

            public Builder setRank(
                    int index, RankItemOuterClass.RankItem value) {
                copyOnWrite();
                // Null or an out-of-range index throws from the instance's setter.
                instance.setRank(index, value);
                return this;
            }

            public Builder setRank(
                    int index, RankItemOuterClass.RankItem.Builder builderForValue) {
                copyOnWrite();
                instance.setRank(index, builderForValue);
                return this;
            }

            public Builder addRank(RankItemOuterClass.RankItem value) {
                copyOnWrite();
                // Appends at the end; null throws NullPointerException.
                instance.addRank(value);
                return this;
            }

            public Builder addRank(
                    int index, RankItemOuterClass.RankItem value) {
                copyOnWrite();
                instance.addRank(index, value);
                return this;
            }

            public Builder addRank(
                    RankItemOuterClass.RankItem.Builder builderForValue) {
                copyOnWrite();
                instance.addRank(builderForValue);
                return this;
            }

            public Builder addRank(
                    int index, RankItemOuterClass.RankItem.Builder builderForValue) {
                copyOnWrite();
                instance.addRank(index, builderForValue);
                return this;
            }

            public Builder addAllRank(
                    Iterable<? extends RankItemOuterClass.RankItem> values) {
                copyOnWrite();
                // Appends the values in iteration order.
                instance.addAllRank(values);
                return this;
            }

            public Builder clearRank() {
                copyOnWrite();
                instance.clearRank();
                return this;
            }

            public Builder removeRank(int index) {
                copyOnWrite();
                instance.removeRank(index);
                return this;
            }

            // RankItem user_rank = 9;
            public boolean hasUserRank() {
                return instance.hasUserRank();
            }

            public RankItemOuterClass.RankItem getUserRank() {
                return instance.getUserRank();
            }

            public Builder setUserRank(RankItemOuterClass.RankItem value) {
                copyOnWrite();
                // Null is rejected, since null means absent; use clearUserRank to remove the
                // value.
                instance.setUserRank(value);
                return this;
            }

            public Builder setUserRank(
                    RankItemOuterClass.RankItem.Builder builderForValue) {
                copyOnWrite();
                instance.setUserRank(builderForValue);
                return this;
            }

            public Builder mergeUserRank(RankItemOuterClass.RankItem value) {
                copyOnWrite();
                // Same merge rule as the instance method: field-wise over a non-default value,
                // replacement otherwise.
                instance.mergeUserRank(value);
                return this;
            }

            public Builder clearUserRank() {
                copyOnWrite();
                instance.clearUserRank();
                return this;
            }

            // int64 winGold = 11;
            public long getWinGold() {
                return instance.getWinGold();
            }

            public Builder setWinGold(long value) {
                copyOnWrite();
                // Writes the field directly; 0 is not serialized.
                instance.winGold_ = value;
                return this;
            }

            public Builder clearWinGold() {
                copyOnWrite();
                instance.clearWinGold();
                return this;
            }

            // string rulesUrl = 12;
            public String getRulesUrl() {
                return instance.getRulesUrl();
            }

            public ByteString
                getRulesUrlBytes() {
                return instance.getRulesUrlBytes();
            }

            public Builder setRulesUrl(
                    String value) {
                copyOnWrite();
                // Null is rejected by the private setter, leaving the value unchanged.
                instance.setRulesUrl(value);
                return this;
            }

            public Builder clearRulesUrl() {
                copyOnWrite();
                instance.clearRulesUrl();
                return this;
            }

            public Builder setRulesUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRulesUrlBytes(value);
                return this;
            }

            // ShowItem message = 13;
            public boolean hasMessage() {
                return instance.hasMessage();
            }

            public ShowItem getMessage() {
                return instance.getMessage();
            }

            public Builder setMessage(ShowItem value) {
                copyOnWrite();
                // Null is rejected; use clearMessage to remove the value.
                instance.setMessage(value);
                return this;
            }

            public Builder setMessage(
                    ShowItem.Builder builderForValue) {
                copyOnWrite();
                instance.setMessage(builderForValue);
                return this;
            }

            public Builder mergeMessage(ShowItem value) {
                copyOnWrite();
                // Delegates to the instance's merge rule for ShowItem.
                instance.mergeMessage(value);
                return this;
            }

            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }

            // string targetStep = 14;
            public String getTargetStep() {
                return instance.getTargetStep();
            }

            public ByteString
                getTargetStepBytes() {
                return instance.getTargetStepBytes();
            }

            public Builder setTargetStep(
                    String value) {
                copyOnWrite();
                // Null is rejected by the private setter, leaving the value unchanged.
                instance.setTargetStep(value);
                return this;
            }

            public Builder clearTargetStep() {
                copyOnWrite();
                instance.clearTargetStep();
                return this;
            }

            public Builder setTargetStepBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTargetStepBytes(value);
                return this;
            }

            // string inviteUrl = 15;
            public String getInviteUrl() {
                return instance.getInviteUrl();
            }

            public ByteString
                getInviteUrlBytes() {
                return instance.getInviteUrlBytes();
            }

            public Builder setInviteUrl(
                    String value) {
                copyOnWrite();
                // Null is rejected by the private setter, leaving the value unchanged.
                instance.setInviteUrl(value);
                return this;
            }

            public Builder clearInviteUrl() {
                copyOnWrite();
                instance.clearInviteUrl();
                return this;
            }

            public Builder setInviteUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setInviteUrlBytes(value);
                return this;
            }
        }

        /**
         * Library callback for MarketResData: each MethodToInvoke case creates an instance or
         * builder, freezes the lists, merges or compares through a visitor, reads from a stream,
         * or returns the default instance or parser; any other operation throws
         * UnsupportedOperationException.
         */
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MarketResData();
                }
                case IS_INITIALIZED: {
                    // A non-null answer marks the message as initialized; no field is checked.
                    return DEFAULT_INSTANCE;
                }
                // Freezes both repeated lists, so a direct add or set on them throws
                // UnsupportedOperationException afterwards; this is why every list mutator first
                // makes a mutable copy. Message, string and scalar fields need no freezing.
                case MAKE_IMMUTABLE: {
                    target_.makeImmutable();
                    rank_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merges or compares field by field. visitMessage merges sub-messages when both
                // sides hold one; visitList, in a merge, appends other's elements, so two targets
                // here and three there give five. Scalars and strings keep other's value only when
                // it is non-default.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    MarketResData other = (MarketResData) arg1;
                    current_ = visitor.visitMessage(current_, other.current_);
                    next_ = visitor.visitMessage(next_, other.next_);
                    target_= visitor.visitList(target_, other.target_);
                    currentStep_ = visitor.visitString(
                            !currentStep_.isEmpty(), currentStep_,
                            !other.currentStep_.isEmpty(), other.currentStep_);
                    grantGold_ = visitor.visitLong(grantGold_ != 0L, grantGold_,
                            other.grantGold_ != 0L, other.grantGold_);
                    timeRemaining_ = visitor.visitLong(timeRemaining_ != 0L, timeRemaining_,
                            other.timeRemaining_ != 0L, other.timeRemaining_);
                    rank_ = visitor.visitList(rank_, other.rank_);
                    userRank_ = visitor.visitMessage(userRank_, other.userRank_);
                    winGold_ = visitor.visitLong(winGold_ != 0L, winGold_,
                            other.winGold_ != 0L, other.winGold_);
                    rulesUrl_ = visitor.visitString(
                            !rulesUrl_.isEmpty(), rulesUrl_,
                            !other.rulesUrl_.isEmpty(), other.rulesUrl_);
                    message_ = visitor.visitMessage(message_, other.message_);
                    targetStep_ = visitor.visitString(
                            !targetStep_.isEmpty(), targetStep_,
                            !other.targetStep_.isEmpty(), other.targetStep_);
                    inviteUrl_ = visitor.visitString(
                            !inviteUrl_.isEmpty(), inviteUrl_,
                            !other.inviteUrl_.isEmpty(), other.inviteUrl_);
                    // Combines presence bits only during a merge, not during an equality check.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until a zero tag or an end-group tag. Repeated message fields gain
                // one element per occurrence, singular message fields seen twice are merged into
                // the earlier value, and scalars keep the last value read. Field numbers 5 and 10
                // have no case, so they fall to the default branch and are skipped. Control then
                // falls through to GET_DEFAULT_INSTANCE.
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
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 shifted left by three with wire type 2. If
                                // current_ already holds a value it is turned into a builder
                                // before reading, and the new message is merged into it, so two
                                // chunks of field 1 combine instead of the second replacing the
                                // first.
                                case 10: {
                                    MarketItemOuterClass.MarketItem.Builder subBuilder = null;
                                    if (current_ != null) {
                                        subBuilder = (MarketItemOuterClass.MarketItem.Builder) current_.toBuilder();
                                    }
                                    current_ = input.readMessage(MarketItemOuterClass.MarketItem.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(current_);
                                        current_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2; it uses the same
                                // read-then-merge steps as field 1.
                                case 18: {
                                    MarketItemOuterClass.MarketItem.Builder subBuilder = null;
                                    if (next_ != null) {
                                        subBuilder = (MarketItemOuterClass.MarketItem.Builder) next_.toBuilder();
                                    }
                                    next_ = input.readMessage(MarketItemOuterClass.MarketItem.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(next_);
                                        next_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 26 is field 3 with wire type 2: one targetItem per
                                // occurrence, appended in wire order. The list is copied first
                                // because it may still be the shared empty default.
                                case 26: {
                                    if (!target_.isModifiable()) {
                                        target_= GeneratedMessageLite.mutableCopy(target_);
                                    }
                                    target_.add(
                                            input.readMessage(targetItem.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 34 is field 4 with wire type 2; invalid UTF-8 makes the read
                                // throw.
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    currentStep_ = s;
                                    break;
                                }
                                // Tag 48 is field 6 with wire type 0 (varint).
                                case 48: {
                                    grantGold_ = input.readInt64();
                                    break;
                                }
                                // Tag 56 is field 7 with wire type 0.
                                case 56: {
                                    timeRemaining_ = input.readInt64();
                                    break;
                                }
                                // Tag 66 is field 8 with wire type 2: one RankItem appended per
                                // occurrence, after copying a non-modifiable list.
                                case 66: {
                                    if (!rank_.isModifiable()) {
                                        rank_ = GeneratedMessageLite.mutableCopy(rank_);
                                    }
                                    rank_.add(
                                            input.readMessage(RankItemOuterClass.RankItem.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 74 is field 9 with wire type 2; a second occurrence is
                                // merged into the first, as for field 1.
                                case 74: {
                                    RankItemOuterClass.RankItem.Builder subBuilder = null;
                                    if (userRank_ != null) {
                                        subBuilder = (RankItemOuterClass.RankItem.Builder) userRank_.toBuilder();
                                    }
                                    userRank_ = input.readMessage(RankItemOuterClass.RankItem.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(userRank_);
                                        userRank_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 88 is field 11 with wire type 0.
                                case 88: {
                                    winGold_ = input.readInt64();
                                    break;
                                }
                                // Tag 98 is field 12 with wire type 2; the string must be valid
                                // UTF-8.
                                case 98: {
                                    String s = input.readStringRequireUtf8();

                                    rulesUrl_ = s;
                                    break;
                                }
                                // Tag 106 is field 13 with wire type 2; a repeated occurrence is
                                // merged into the existing ShowItem.
                                case 106: {
                                    ShowItem.Builder subBuilder = null;
                                    if (message_ != null) {
                                        subBuilder = (ShowItem.Builder) message_.toBuilder();
                                    }
                                    message_ = input.readMessage(ShowItem.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(message_);
                                        message_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 114 is field 14 with wire type 2; must be valid UTF-8.
                                case 114: {
                                    String s = input.readStringRequireUtf8();

                                    targetStep_ = s;
                                    break;
                                }
                                // Tag 122 is field 15 with wire type 2; must be valid UTF-8.
                                case 122: {
                                    String s = input.readStringRequireUtf8();

                                    inviteUrl_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the error in an unchecked exception, since dynamicMethod
                            // declares none, and attaches the partly filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Converts a plain I/O failure into InvalidProtocolBufferException so
                            // callers see a single exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by fall-through at the end of MERGE_FROM_STREAM.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Creates the parser once with double-checked locking on the class; the volatile
                // field publishes it to other threads.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (MarketResData.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Writes fields in ascending field-number order: message fields only when non-null, each
         * list element as its own entry, and scalars and strings only when non-default. The
         * conditions must match getSerializedSize, which callers use to size the output.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (current_ != null) {
                // Since current_ is non-null here, getCurrent() returns it unchanged.
                output.writeMessage(1, getCurrent());
            }
            if (next_ != null) {
                output.writeMessage(2, getNext());
            }
            // Each element becomes a separate length-prefixed field-3 entry, so an empty list
            // writes nothing.
            for (int i = 0; i < target_.size(); i++) {
                output.writeMessage(3, target_.get(i));
            }
            if (!currentStep_.isEmpty()) {
                output.writeString(4, getCurrentStep());
            }
            if (grantGold_ != 0L) {
                output.writeInt64(6, grantGold_);
            }
            if (timeRemaining_ != 0L) {
                output.writeInt64(7, timeRemaining_);
            }
            // Elements are written in list order, each as its own field-8 entry.
            for (int i = 0; i < rank_.size(); i++) {
                output.writeMessage(8, rank_.get(i));
            }
            if (userRank_ != null) {
                output.writeMessage(9, getUserRank());
            }
            if (winGold_ != 0L) {
                output.writeInt64(11, winGold_);
            }
            if (!rulesUrl_.isEmpty()) {
                output.writeString(12, getRulesUrl());
            }
            if (message_ != null) {
                output.writeMessage(13, getMessage());
            }
            if (!targetStep_.isEmpty()) {
                output.writeString(14, getTargetStep());
            }
            if (!inviteUrl_.isEmpty()) {
                output.writeString(15, getInviteUrl());
            }
        }

        /**
         * Sums the same cases that writeTo emits and caches the total in memoizedSerializedSize,
         * where -1 means not computed. Example: grantGold_ of 100 costs 1 tag byte plus 1 varint
         * byte, and one all-default target costs 1 tag byte plus a zero length byte, 4 in total.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (current_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getCurrent());
            }
            if (next_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getNext());
            }
            // Each element costs its tag, a length varint and its own serialized size.
            for (int i = 0; i < target_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, target_.get(i));
            }
            if (!currentStep_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getCurrentStep());
            }
            // A negative value such as -1 costs 11 bytes: 1 tag byte plus a 10-byte varint.
            if (grantGold_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(6, grantGold_);
            }
            if (timeRemaining_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(7, timeRemaining_);
            }
            for (int i = 0; i < rank_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(8, rank_.get(i));
            }
            if (userRank_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(9, getUserRank());
            }
            if (winGold_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(11, winGold_);
            }
            if (!rulesUrl_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(12, getRulesUrl());
            }
            if (message_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(13, getMessage());
            }
            if (!targetStep_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(14, getTargetStep());
            }
            if (!inviteUrl_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(15, getInviteUrl());
            }
            // Stores the result so later calls return at once without walking the fields again.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Frozen all-default message; builders start from it, parsers copy it, and it must not be
         * modified.
         */
        public static final MarketResData DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new MarketResData();
            // Freezes the default's two shared empty lists through MAKE_IMMUTABLE before any other
            // code can reach the instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static MarketResData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Null until GET_PARSER first creates it.
         */
        public static volatile Parser<MarketResData> PARSER;

        public static Parser<MarketResData> parser() {
            // Returns the shared parser through getParserForType and the GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
