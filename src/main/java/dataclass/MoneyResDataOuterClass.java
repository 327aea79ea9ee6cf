/*
 * Holds one response record made of an optional nested link item, six text fields and two repeated
 * lists of sign and task items, and converts it to and from the protocol buffer wire format
 * through the lite runtime. Code reads a MoneyResData through the MoneyResDataOrBuilder getters.
 * Its setters are private and are reached only through the nested Builder, which calls copyOnWrite
 * before each change so that messages already built stay unchanged. Parsing enters through the
 * static parseFrom overloads, which pass DEFAULT_INSTANCE to the library; the library then calls
 * dynamicMethod to create an instance, fill it tag by tag and freeze its lists. writeTo and
 * getSerializedSize walk the fields in the same order and skip the same unset values, so the
 * reported size matches the bytes written.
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

public final class MoneyResDataOuterClass {

    /**
     * The body is empty because this message declares no extensions. A registry passed to
     * parseFrom is still forwarded to the nested item parsers in dynamicMethod.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by the message and its Builder, so reading code works with either one.
     * Each text field has two getters: one returns the String and the other returns the same text
     * encoded as UTF-8 bytes.
     */
    public interface MoneyResDataOrBuilder extends MessageLiteOrBuilder {
        /**
         * Only the link has a presence check, because a nested message can be told apart from
         * unset by null; empty strings and empty lists cannot be.
         */
        boolean hasTopLink();

        LinkItemOuterClass.LinkItem getTopLink();

        String getGoldInfo();

        ByteString getGoldInfoBytes();

        String getSignTitle();

        ByteString getSignTitleBytes();

        String getSignDescribe();

        ByteString getSignDescribeBytes();

        /**
         * For an unset field this returns an empty list, never null, because the lists start from
         * the shared empty list.
         */
        List<SignItemOuterClass.SignItem> getSignsList();

        SignItemOuterClass.SignItem getSigns(int index);

        int getSignsCount();

        String getTaskTitle();

        ByteString getTaskTitleBytes();

        String getTaskDescribe();

        ByteString getTaskDescribeBytes();

        List<TaskItemOuterClass.TaskItem> getTasksList();

        TaskItemOuterClass.TaskItem getTasks(int index);

        int getTasksCount();

        String getMyDot();

        ByteString getMyDotBytes();
    }

    /**
     * Once built, the message is frozen. makeImmutable locks its lists, and every mutator below is
     * private, so changes go through Builder on a fresh copy.
     */
    public static final class MoneyResData extends
            GeneratedMessageLite<MoneyResData, MoneyResData.Builder> implements
            MoneyResDataOrBuilder {
        /**
         * Shared empty message. Parsing and newBuilder both start from it, and the clear methods
         * read their reset values from it. The static block freezes it before any caller can reach
         * it.
         */
        public static final MoneyResData DEFAULT_INSTANCE;
        /**
         * Created lazily in the GET_PARSER case of dynamicMethod. The field is volatile so that
         * the double-checked lock there hands other threads a fully constructed parser.
         */
        public static volatile Parser<MoneyResData> PARSER;
        /**
         * Presence bits. Within this class they are only combined with another message's bits in
         * the VISIT case; no accessor here reads or sets them.
         */
        public int bitField0_;
        /**
         * Each field number, combined with its wire type, forms the tag that writeTo emits and
         * that dynamicMethod matches when parsing. Changing a number makes data already encoded
         * read into the wrong field or be skipped.
         */
        public static final int TOPLINK_FIELD_NUMBER = 1;
        /**
         * Null means unset. hasTopLink tests for null, and getTopLink substitutes the default
         * LinkItem, so readers never receive null.
         */
        public LinkItemOuterClass.LinkItem topLink_;
        public static final int GOLDINFO_FIELD_NUMBER = 2;
        /**
         * Text fields start as the empty string, which is also their unset value. writeTo and
         * getSerializedSize skip empty strings, so an explicitly set empty value is not sent and
         * reads back the same as unset.
         */
        public String goldInfo_ = "";
        public static final int SIGNTITLE_FIELD_NUMBER = 3;
        public String signTitle_ = "";
        public static final int SIGNDESCRIBE_FIELD_NUMBER = 4;
        public String signDescribe_ = "";
        public static final int SIGNS_FIELD_NUMBER = 5;
        /**
         * Starts as the shared empty list, which cannot be changed. ensureSignsIsMutable swaps in
         * a private copy before the first write.
         */
        public Internal.ProtobufList<SignItemOuterClass.SignItem> signs_ = emptyProtobufList();
        public static final int TASKTITLE_FIELD_NUMBER = 6;
        public String taskTitle_ = "";
        public static final int TASKDESCRIBE_FIELD_NUMBER = 7;
        public String taskDescribe_ = "";
        public static final int TASKS_FIELD_NUMBER = 8;
        /**
         * Same copy-before-write rule as the signs list, through ensureTasksIsMutable.
         */
        public Internal.ProtobufList<TaskItemOuterClass.TaskItem> tasks_ = emptyProtobufList();
        public static final int MYDOT_FIELD_NUMBER = 9;
        public String myDot_ = "";

        static {
            // Must exist before any parse or builder call, since both use it as their prototype.
            DEFAULT_INSTANCE = new MoneyResData();
            // Locks the lists of the shared instance, so builders and threads that share it all
            // see the same empty values.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Leaves every field unset: null link, empty strings, shared empty lists. The parser or a
         * Builder fills it afterwards.
         */
        public MoneyResData() {
        }

        public boolean hasTopLink() {
            return this.topLink_ != null;
        }

        /**
         * Returns the default LinkItem instead of null when unset, so callers can chain getters
         * without a null check. Use hasTopLink to tell an unset link from a set but empty one.
         */
        public LinkItemOuterClass.LinkItem getTopLink() {
            return this.topLink_ == null ? LinkItemOuterClass.LinkItem.getDefaultInstance() : this.topLink_;
        }

        /**
         * Null is refused because null is the internal marker for unset, which only clearTopLink
         * should produce.
         */
        private void setTopLink(LinkItemOuterClass.LinkItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.topLink_ = value;
        }

        /**
         * Builds the sub-builder at call time, so later edits to that builder do not reach this
         * message.
         */
        private void setTopLink(LinkItemOuterClass.LinkItem.Builder builderForValue) {
            this.topLink_ = builderForValue.build();
        }

        /**
         * If no link is held, or the held one is the shared default, the incoming value is stored
         * as is. Otherwise a LinkItem builder copies the current link and overlays the values set
         * in value. For example, a current link with fields a and b set, merged with a value that
         * sets only b, keeps a from the current link and takes b from value.
         */
        private void mergeTopLink(LinkItemOuterClass.LinkItem value) {
            if (this.topLink_ == null || this.topLink_ == LinkItemOuterClass.LinkItem.getDefaultInstance()) {
                this.topLink_ = value;
            } else {
                this.topLink_ = LinkItemOuterClass.LinkItem.newBuilder(this.topLink_).mergeFrom(value).buildPartial();
            }
        }

        /**
         * Resets to null, so hasTopLink turns false and writeTo omits field 1.
         */
        private void clearTopLink() {
            this.topLink_ = null;
        }


        public String getGoldInfo() {
            return this.goldInfo_;
        }

        /**
         * Encodes a new ByteString on every call; keep the result if the bytes are needed more
         * than once.
         */
        public ByteString getGoldInfoBytes() {
            return ByteString.copyFromUtf8(this.goldInfo_);
        }

        /**
         * A null value throws NullPointerException; to unset the field, use clearGoldInfo, which
         * stores the empty string.
         */
        private void setGoldInfo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.goldInfo_ = value;
        }

        /**
         * Copies the value held by the default instance, the empty string, so the field is skipped
         * again on write.
         */
        private void clearGoldInfo() {
            this.goldInfo_ = getDefaultInstance().getGoldInfo();
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
         * UTF-8, before anything is stored. The stored String therefore encodes back to the same
         * bytes.
         */
        private void setGoldInfoBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.goldInfo_ = value.toStringUtf8();
        }


        public String getSignTitle() {
            return this.signTitle_;
        }

        /**
         * Like the other Bytes getters, this re-encodes the String on each call rather than
         * keeping the bytes that were parsed.
         */
        public ByteString getSignTitleBytes() {
            return ByteString.copyFromUtf8(this.signTitle_);
        }

        private void setSignTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.signTitle_ = value;
        }

        private void clearSignTitle() {
            this.signTitle_ = getDefaultInstance().getSignTitle();
        }

        /**
         * Same UTF-8 check as setGoldInfoBytes; invalid input leaves the old title in place.
         */
        private void setSignTitleBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.signTitle_ = value.toStringUtf8();
        }


        public String getSignDescribe() {
            return this.signDescribe_;
        }

        public ByteString getSignDescribeBytes() {
            return ByteString.copyFromUtf8(this.signDescribe_);
        }

        private void setSignDescribe(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.signDescribe_ = value;
        }

        /**
         * Resets to the empty string, which writeTo treats as unset.
         */
        private void clearSignDescribe() {
            this.signDescribe_ = getDefaultInstance().getSignDescribe();
        }

        private void setSignDescribeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.signDescribe_ = value.toStringUtf8();
        }


        /**
         * Returns the stored list itself. On a built message that list is frozen, so callers
         * cannot alter it through this reference.
         */
        public List<SignItemOuterClass.SignItem> getSignsList() {
            return this.signs_;
        }

        /**
         * Same list, typed through the read-only item interface.
         */
        public List<? extends SignItemOuterClass.SignItemOrBuilder> getSignsOrBuilderList() {
            return this.signs_;
        }

        public int getSignsCount() {
            return this.signs_.size();
        }

        /**
         * Any index outside 0 to getSignsCount() minus 1 throws IndexOutOfBoundsException from the
         * list.
         */
        public SignItemOuterClass.SignItem getSigns(int index) {
            return this.signs_.get(index);
        }

        public SignItemOuterClass.SignItemOrBuilder getSignsOrBuilder(int index) {
            return this.signs_.get(index);
        }

        /**
         * The list may be the shared empty list or one frozen by makeImmutable. Copying on the
         * first write keeps those shared lists unchanged. Later writes find a modifiable list and
         * skip the copy.
         */
        private void ensureSignsIsMutable() {
            if (!this.signs_.isModifiable()) {
                this.signs_ = GeneratedMessageLite.mutableCopy(this.signs_);
            }
        }

        /**
         * Replaces an existing entry only. The index must already exist, so this cannot append.
         */
        private void setSigns(
                int index, SignItemOuterClass.SignItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSignsIsMutable();
            this.signs_.set(index, value);
        }

        /**
         * The builder is built once, here; its later changes do not affect the stored item.
         */
        private void setSigns(
                int index, SignItemOuterClass.SignItem.Builder builderForValue) {
            ensureSignsIsMutable();
            this.signs_.set(index, builderForValue.build());
        }

        /**
         * Appends at the end, so the item is written after all earlier signs.
         */
        private void addSigns(SignItemOuterClass.SignItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSignsIsMutable();
            this.signs_.add(value);
        }

        /**
         * The item at index and all later items move up by one. An index equal to the count
         * appends, and a larger one throws.
         */
        private void addSigns(
                int index, SignItemOuterClass.SignItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSignsIsMutable();
            this.signs_.add(index, value);
        }

        private void addSigns(
                SignItemOuterClass.SignItem.Builder builderForValue) {
            ensureSignsIsMutable();
            this.signs_.add(builderForValue.build());
        }

        private void addSigns(
                int index, SignItemOuterClass.SignItem.Builder builderForValue) {
            ensureSignsIsMutable();
            this.signs_.add(index, builderForValue.build());
        }

        /**
         * Appends every element of values to the end, through the library helper rather than
         * List.addAll.
         */
        private void addAllSigns(
                Iterable<? extends SignItemOuterClass.SignItem> values) {
            ensureSignsIsMutable();
            AbstractMessageLite.addAll(
                    values, this.signs_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so a frozen list that an
         * earlier message still holds is left intact.
         */
        private void clearSigns() {
            this.signs_ = emptyProtobufList();
        }

        /**
         * Later items move down by one. An index outside the list throws
         * IndexOutOfBoundsException.
         */
        private void removeSigns(int index) {
            ensureSignsIsMutable();
            this.signs_.remove(index);
        }


        public String getTaskTitle() {
            return this.taskTitle_;
        }

        public ByteString getTaskTitleBytes() {
            return ByteString.copyFromUtf8(this.taskTitle_);
        }

        private void setTaskTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.taskTitle_ = value;
        }

        private void clearTaskTitle() {
            this.taskTitle_ = getDefaultInstance().getTaskTitle();
        }

        /**
         * Same UTF-8 rule as the other Bytes setters; a null value throws before the check runs.
         */
        private void setTaskTitleBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.taskTitle_ = value.toStringUtf8();
        }


        public String getTaskDescribe() {
            return this.taskDescribe_;
        }

        public ByteString getTaskDescribeBytes() {
            return ByteString.copyFromUtf8(this.taskDescribe_);
        }

        private void setTaskDescribe(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.taskDescribe_ = value;
        }

        private void clearTaskDescribe() {
            this.taskDescribe_ = getDefaultInstance().getTaskDescribe();
        }

        /**
         * Invalid UTF-8 throws IllegalArgumentException and keeps the previous description.
         */
        private void setTaskDescribeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.taskDescribe_ = value.toStringUtf8();
        }


        /**
         * Returns the stored list, which is frozen on a built message.
         */
        public List<TaskItemOuterClass.TaskItem> getTasksList() {
            return this.tasks_;
        }

        public List<? extends TaskItemOuterClass.TaskItemOrBuilder> getTasksOrBuilderList() {
            return this.tasks_;
        }

        public int getTasksCount() {
            return this.tasks_.size();
        }

        /**
         * The index must lie between 0 and getTasksCount() minus 1.
         */
        public TaskItemOuterClass.TaskItem getTasks(int index) {
            return this.tasks_.get(index);
        }

        public TaskItemOuterClass.TaskItemOrBuilder getTasksOrBuilder(int index) {
            return this.tasks_.get(index);
        }

        /**
         * Mirrors ensureSignsIsMutable for the tasks list: copy once, then edit in place.
         */
        private void ensureTasksIsMutable() {
            if (!this.tasks_.isModifiable()) {
                this.tasks_ = GeneratedMessageLite.mutableCopy(this.tasks_);
            }
        }

        /**
         * Replaces an existing entry only; it cannot append.
         */
        private void setTasks(
                int index, TaskItemOuterClass.TaskItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTasksIsMutable();
            this.tasks_.set(index, value);
        }

        private void setTasks(
                int index, TaskItemOuterClass.TaskItem.Builder builderForValue) {
            ensureTasksIsMutable();
            this.tasks_.set(index, builderForValue.build());
        }

        private void addTasks(TaskItemOuterClass.TaskItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTasksIsMutable();
            this.tasks_.add(value);
        }

        /**
         * Inserts before the item at index; an index equal to the count appends.
         */
        private void addTasks(
                int index, TaskItemOuterClass.TaskItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTasksIsMutable();
            this.tasks_.add(index, value);
        }

        private void addTasks(
                TaskItemOuterClass.TaskItem.Builder builderForValue) {
            ensureTasksIsMutable();
            this.tasks_.add(builderForValue.build());
        }

        private void addTasks(
                int index, TaskItemOuterClass.TaskItem.Builder builderForValue) {
            ensureTasksIsMutable();
            this.tasks_.add(index, builderForValue.build());
        }

        /**
         * Appends all values after the existing tasks, keeping their order.
         */
        private void addAllTasks(
                Iterable<? extends TaskItemOuterClass.TaskItem> values) {
            ensureTasksIsMutable();
            AbstractMessageLite.addAll(
                    values, this.tasks_);
        }

        /**
         * Shares the empty list instead of clearing, so a list frozen into an earlier message is
         * untouched.
         */
        private void clearTasks() {
            this.tasks_ = emptyProtobufList();
        }

        /**
         * Later tasks move down by one position.
         */
        private void removeTasks(int index) {
            ensureTasksIsMutable();
            this.tasks_.remove(index);
        }


        public String getMyDot() {
            return this.myDot_;
        }

        public ByteString getMyDotBytes() {
            return ByteString.copyFromUtf8(this.myDot_);
        }

        private void setMyDot(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.myDot_ = value;
        }

        /**
         * Resets to the empty string, so field 9 is omitted on write.
         */
        private void clearMyDot() {
            this.myDot_ = getDefaultInstance().getMyDot();
        }

        /**
         * The bytes must be valid UTF-8, or IllegalArgumentException is thrown before the field
         * changes.
         */
        private void setMyDotBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.myDot_ = value.toStringUtf8();
        }

        /**
         * Writes fields in ascending field-number order, skipping a null link and empty strings
         * and writing one record per list item. It must stay in step with getSerializedSize,
         * because callers size their buffers from that result before calling this method.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.topLink_ != null) {
                output.writeMessage(1, getTopLink());
            }
            if (!this.goldInfo_.isEmpty()) {
                output.writeString(2, getGoldInfo());
            }
            if (!this.signTitle_.isEmpty()) {
                output.writeString(3, getSignTitle());
            }
            if (!this.signDescribe_.isEmpty()) {
                output.writeString(4, getSignDescribe());
            }
            // Each item gets its own field-5 record, so a list of three signs yields three
            // records.
            for (int i = 0; i < this.signs_.size(); i++) {
                output.writeMessage(5, this.signs_.get(i));
            }
            if (!this.taskTitle_.isEmpty()) {
                output.writeString(6, getTaskTitle());
            }
            if (!this.taskDescribe_.isEmpty()) {
                output.writeString(7, getTaskDescribe());
            }
            for (int i2 = 0; i2 < this.tasks_.size(); i2++) {
                output.writeMessage(8, this.tasks_.get(i2));
            }
            if (!this.myDot_.isEmpty()) {
                output.writeString(9, getMyDot());
            }
        }

        /**
         * Caches the result in memoizedSerializedSize, where -1 means not yet computed. The cache
         * holds because a built message no longer changes, and Builder edits a fresh copy.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.topLink_ != null) {
                // This is the first field counted, so it starts from 0 instead of adding.
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getTopLink());
            }
            // For example, a goldInfo of "abc" adds 5 bytes: one for tag 18, one for the length 3,
            // and three for the text.
            if (!this.goldInfo_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, getGoldInfo());
            }
            if (!this.signTitle_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(3, getSignTitle());
            }
            if (!this.signDescribe_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(4, getSignDescribe());
            }
            // Each item adds its own tag, length prefix and body, just as writeTo emits them.
            for (int i = 0; i < this.signs_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(5, this.signs_.get(i));
            }
            if (!this.taskTitle_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(6, getTaskTitle());
            }
            if (!this.taskDescribe_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(7, getTaskDescribe());
            }
            for (int i2 = 0; i2 < this.tasks_.size(); i2++) {
                size2 += CodedOutputStream.computeMessageSize(8, this.tasks_.get(i2));
            }
            if (!this.myDot_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(9, getMyDot());
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        /**
         * Parses one whole message. DEFAULT_INSTANCE tells the library which type to create, and
         * malformed data throws InvalidProtocolBufferException.
         */
        public static MoneyResData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (MoneyResData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The registry is passed down to the nested item parsers in dynamicMethod.
         */
        public static MoneyResData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (MoneyResData) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MoneyResData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (MoneyResData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MoneyResData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (MoneyResData) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads to the end of the stream. Use parseDelimitedFrom when more data follows the
         * message.
         */
        public static MoneyResData parseFrom(InputStream input) throws IOException {
            return (MoneyResData) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MoneyResData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (MoneyResData) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length before the message, as writeDelimitedTo writes it, so several
         * messages can share one stream. Returns null if the stream is already at its end.
         */
        public static MoneyResData parseDelimitedFrom(InputStream input)
                throws IOException {
            return (MoneyResData) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MoneyResData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (MoneyResData) parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the stream's current position until its end or an end-group tag.
         */
        public static MoneyResData parseFrom(
                CodedInputStream input) throws IOException {
            return (MoneyResData) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MoneyResData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (MoneyResData) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the empty default, so every field of the new builder is unset.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges prototype into the new builder. Set strings are copied, lists are appended and
         * the link is merged as in mergeTopLink.
         */
        public static Builder newBuilder(MoneyResData prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static MoneyResData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the single parser that GET_PARSER creates on first use.
         */
        public static Parser<MoneyResData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single entry point through which the lite runtime asks for type-specific work, chosen by
         * the MethodToInvoke value. arg0 and arg1 mean different things in each case, as the casts
         * below show. Any other value throws UnsupportedOperationException.
         */
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MoneyResData();
                // A non-null result reports the message as initialized. This message has no
                // required fields, so the check always passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Locks only the two lists; Java strings cannot change and need no step.
                case MAKE_IMMUTABLE:
                    this.signs_.makeImmutable();
                    this.tasks_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // arg1 is the message whose values are combined into this one, field by field.
                // With the merge visitor, a non-empty string from other replaces the current one,
                // lists are appended and links are merged.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    MoneyResData other = (MoneyResData) arg1;
                    this.topLink_ = (LinkItemOuterClass.LinkItem) visitor.visitMessage(this.topLink_, other.topLink_);
                    this.goldInfo_ = visitor.visitString(!this.goldInfo_.isEmpty(), this.goldInfo_, !other.goldInfo_.isEmpty(), other.goldInfo_);
                    this.signTitle_ = visitor.visitString(!this.signTitle_.isEmpty(), this.signTitle_, !other.signTitle_.isEmpty(), other.signTitle_);
                    this.signDescribe_ = visitor.visitString(!this.signDescribe_.isEmpty(), this.signDescribe_, !other.signDescribe_.isEmpty(), other.signDescribe_);
                    this.signs_ = visitor.visitList(this.signs_, other.signs_);
                    this.taskTitle_ = visitor.visitString(!this.taskTitle_.isEmpty(), this.taskTitle_, !other.taskTitle_.isEmpty(), other.taskTitle_);
                    this.taskDescribe_ = visitor.visitString(!this.taskDescribe_.isEmpty(), this.taskDescribe_, !other.taskDescribe_.isEmpty(), other.taskDescribe_);
                    this.tasks_ = visitor.visitList(this.tasks_, other.tasks_);
                    this.myDot_ = visitor.visitString(!this.myDot_.isEmpty(), this.myDot_, !other.myDot_.isEmpty(), other.myDot_);
                    // Only the merge visitor unions the presence bits; other visitors leave them
                    // as they are.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                // Reads tags until the input ends or an end-group tag appears. A text field seen
                // twice keeps the last value, while a list field grows by one item for each
                // occurrence.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at the end of the input, which takes the else
                            // branch and ends the loop.
                            int tag = input.readTag();
                            if (tag != 0) {
                                switch (tag) {
                                    // Tag 10 is field 1 with wire type 2, computed as 1 × 8 + 2.
                                    // The other cases follow the same rule, so field 9 gives 9 × 8
                                    // + 2 = 74.
                                    case 10:
                                        LinkItemOuterClass.LinkItem.Builder subBuilder = null;
                                        // If the link already appeared earlier in the input, the
                                        // new occurrence is merged into it rather than replacing
                                        // it.
                                        if (this.topLink_ != null) {
                                            subBuilder = (LinkItemOuterClass.LinkItem.Builder) this.topLink_.toBuilder();
                                        }
                                        this.topLink_ = (LinkItemOuterClass.LinkItem) input.readMessage(LinkItemOuterClass.LinkItem.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(this.topLink_);
                                            this.topLink_ = (LinkItemOuterClass.LinkItem) subBuilder.buildPartial();
                                        }
                                        break;
                                    case 18:
                                        // Text that is not valid UTF-8 throws
                                        // InvalidProtocolBufferException, which the catch below
                                        // wraps.
                                        this.goldInfo_ = input.readStringRequireUtf8();
                                        break;
                                    case 26:
                                        this.signTitle_ = input.readStringRequireUtf8();
                                        break;
                                    case 34:
                                        this.signDescribe_ = input.readStringRequireUtf8();
                                        break;
                                    case 42:
                                        // The list may still be the shared empty list or a frozen
                                        // one, so it is copied before the first add.
                                        if (!this.signs_.isModifiable()) {
                                            this.signs_ = GeneratedMessageLite.mutableCopy(this.signs_);
                                        }
                                        this.signs_.add(input.readMessage(SignItemOuterClass.SignItem.parser(), extensionRegistry));
                                        break;
                                    case 50:
                                        this.taskTitle_ = input.readStringRequireUtf8();
                                        break;
                                    case 58:
                                        this.taskDescribe_ = input.readStringRequireUtf8();
                                        break;
                                    case 66:
                                        if (!this.tasks_.isModifiable()) {
                                            this.tasks_ = GeneratedMessageLite.mutableCopy(this.tasks_);
                                        }
                                        this.tasks_.add(input.readMessage(TaskItemOuterClass.TaskItem.parser(), extensionRegistry));
                                        break;
                                    case 74:
                                        this.myDot_ = input.readStringRequireUtf8();
                                        break;
                                    // Unknown fields are skipped and not kept. skipField returns
                                    // false on an end-group tag, which also ends the loop.
                                    default:
                                        done = input.skipField(tag) ? false : true;
                                        break;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Double-checked locking: the unlocked read skips the lock after the first call,
                // and the second check inside the lock stops two threads from each creating a
                // parser.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (MoneyResData.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Keeps a MoneyResData in this.instance and edits it in place. copyOnWrite runs first in
         * every mutator and replaces that instance with a copy once build() has handed it out, so
         * built messages never change afterward.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<MoneyResData, Builder> implements
                MoneyResDataOrBuilder {
            /**
             * Uses the default instance only as a prototype. The library makes a fresh instance
             * from it, so the shared default is never edited.
             */
            public Builder() {
                super(MoneyResDataOuterClass.MoneyResData.DEFAULT_INSTANCE);
            }

            public boolean hasTopLink() {
                return ((MoneyResData) this.instance).hasTopLink();
            }

            public LinkItemOuterClass.LinkItem getTopLink() {
                return ((MoneyResData) this.instance).getTopLink();
            }

            /**
             * A null value throws NullPointerException from the message setter, after copyOnWrite
             * has already run.
             */
            public Builder setTopLink(LinkItemOuterClass.LinkItem value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setTopLink(value);
                return this;
            }

            public Builder setTopLink(LinkItemOuterClass.LinkItem.Builder builderForValue) {
                copyOnWrite();
                ((MoneyResData) this.instance).setTopLink(builderForValue);
                return this;
            }

            /**
             * Merges into the current link; see MoneyResData.mergeTopLink for how the two are
             * combined.
             */
            public Builder mergeTopLink(LinkItemOuterClass.LinkItem value) {
                copyOnWrite();
                ((MoneyResData) this.instance).mergeTopLink(value);
                return this;
            }

            /**
             * Afterwards hasTopLink on this builder reports false.
             */
            public Builder clearTopLink() {
                copyOnWrite();
                ((MoneyResData) this.instance).clearTopLink();
                return this;
            }


            public String getGoldInfo() {
                return ((MoneyResData) this.instance).getGoldInfo();
            }

            public ByteString getGoldInfoBytes() {
                return ((MoneyResData) this.instance).getGoldInfoBytes();
            }

            /**
             * Rejects null; use clearGoldInfo to return the field to the empty string.
             */
            public Builder setGoldInfo(String value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setGoldInfo(value);
                return this;
            }

            public Builder clearGoldInfo() {
                copyOnWrite();
                ((MoneyResData) this.instance).clearGoldInfo();
                return this;
            }

            /**
             * Invalid UTF-8 throws IllegalArgumentException, and the value is left unchanged.
             */
            public Builder setGoldInfoBytes(ByteString value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setGoldInfoBytes(value);
                return this;
            }


            public String getSignTitle() {
                return ((MoneyResData) this.instance).getSignTitle();
            }

            public ByteString getSignTitleBytes() {
                return ((MoneyResData) this.instance).getSignTitleBytes();
            }

            public Builder setSignTitle(String value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setSignTitle(value);
                return this;
            }

            public Builder clearSignTitle() {
                copyOnWrite();
                ((MoneyResData) this.instance).clearSignTitle();
                return this;
            }

            public Builder setSignTitleBytes(ByteString value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setSignTitleBytes(value);
                return this;
            }


            public String getSignDescribe() {
                return ((MoneyResData) this.instance).getSignDescribe();
            }

            public ByteString getSignDescribeBytes() {
                return ((MoneyResData) this.instance).getSignDescribeBytes();
            }

            public Builder setSignDescribe(String value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setSignDescribe(value);
                return this;
            }

            public Builder clearSignDescribe() {
                copyOnWrite();
                ((MoneyResData) this.instance).clearSignDescribe();
                return this;
            }

            public Builder setSignDescribeBytes(ByteString value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setSignDescribeBytes(value);
                return this;
            }


            /**
             * Wraps the list in a read-only view, so callers cannot add items without going
             * through copyOnWrite.
             */
            public List<SignItemOuterClass.SignItem> getSignsList() {
                return Collections.unmodifiableList(((MoneyResData) this.instance).getSignsList());
            }

            public int getSignsCount() {
                return ((MoneyResData) this.instance).getSignsCount();
            }

            public SignItemOuterClass.SignItem getSigns(int index) {
                return ((MoneyResData) this.instance).getSigns(index);
            }

            /**
             * The index must already exist; use addSigns to grow the list.
             */
            public Builder setSigns(
                    int index, SignItemOuterClass.SignItem value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setSigns(index, value);
                return this;
            }

            public Builder setSigns(
                    int index, SignItemOuterClass.SignItem.Builder builderForValue) {
                copyOnWrite();
                ((MoneyResData) this.instance).setSigns(index, builderForValue);
                return this;
            }

            public Builder addSigns(SignItemOuterClass.SignItem value) {
                copyOnWrite();
                ((MoneyResData) this.instance).addSigns(value);
                return this;
            }

            /**
             * Inserting at an index equal to the count appends; a larger index throws.
             */
            public Builder addSigns(
                    int index, SignItemOuterClass.SignItem value) {
                copyOnWrite();
                ((MoneyResData) this.instance).addSigns(index, value);
                return this;
            }

            public Builder addSigns(
                    SignItemOuterClass.SignItem.Builder builderForValue) {
                copyOnWrite();
                ((MoneyResData) this.instance).addSigns(builderForValue);
                return this;
            }

            public Builder addSigns(
                    int index, SignItemOuterClass.SignItem.Builder builderForValue) {
                copyOnWrite();
                ((MoneyResData) this.instance).addSigns(index, builderForValue);
                return this;
            }

            /**
             * Appends in iteration order after the existing signs.
             */
            public Builder addAllSigns(
                    Iterable<? extends SignItemOuterClass.SignItem> values) {
                copyOnWrite();
                ((MoneyResData) this.instance).addAllSigns(values);
                return this;
            }

            public Builder clearSigns() {
                copyOnWrite();
                ((MoneyResData) this.instance).clearSigns();
                return this;
            }

            /**
             * An index outside the list throws IndexOutOfBoundsException.
             */
            public Builder removeSigns(int index) {
                copyOnWrite();
                ((MoneyResData) this.instance).removeSigns(index);
                return this;
            }


            public String getTaskTitle() {
                return ((MoneyResData) this.instance).getTaskTitle();
            }

            public ByteString getTaskTitleBytes() {
                return ((MoneyResData) this.instance).getTaskTitleBytes();
            }

            public Builder setTaskTitle(String value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setTaskTitle(value);
                return this;
            }

            public Builder clearTaskTitle() {
                copyOnWrite();
                ((MoneyResData) this.instance).clearTaskTitle();
                return this;
            }

            public Builder setTaskTitleBytes(ByteString value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setTaskTitleBytes(value);
                return this;
            }


            public String getTaskDescribe() {
                return ((MoneyResData) this.instance).getTaskDescribe();
            }

            public ByteString getTaskDescribeBytes() {
                return ((MoneyResData) this.instance).getTaskDescribeBytes();
            }

            public Builder setTaskDescribe(String value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setTaskDescribe(value);
                return this;
            }

            public Builder clearTaskDescribe() {
                copyOnWrite();
                ((MoneyResData) this.instance).clearTaskDescribe();
                return this;
            }

            public Builder setTaskDescribeBytes(ByteString value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setTaskDescribeBytes(value);
                return this;
            }


            /**
             * Read-only view, for the same reason as getSignsList.
             */
            public List<TaskItemOuterClass.TaskItem> getTasksList() {
                return Collections.unmodifiableList(((MoneyResData) this.instance).getTasksList());
            }

            public int getTasksCount() {
                return ((MoneyResData) this.instance).getTasksCount();
            }

            public TaskItemOuterClass.TaskItem getTasks(int index) {
                return ((MoneyResData) this.instance).getTasks(index);
            }

            /**
             * Replaces an existing task; it cannot append.
             */
            public Builder setTasks(
                    int index, TaskItemOuterClass.TaskItem value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setTasks(index, value);
                return this;
            }

            public Builder setTasks(
                    int index, TaskItemOuterClass.TaskItem.Builder builderForValue) {
                copyOnWrite();
                ((MoneyResData) this.instance).setTasks(index, builderForValue);
                return this;
            }

            public Builder addTasks(TaskItemOuterClass.TaskItem value) {
                copyOnWrite();
                ((MoneyResData) this.instance).addTasks(value);
                return this;
            }

            public Builder addTasks(
                    int index, TaskItemOuterClass.TaskItem value) {
                copyOnWrite();
                ((MoneyResData) this.instance).addTasks(index, value);
                return this;
            }

            public Builder addTasks(
                    TaskItemOuterClass.TaskItem.Builder builderForValue) {
                copyOnWrite();
                ((MoneyResData) this.instance).addTasks(builderForValue);
                return this;
            }

            public Builder addTasks(
                    int index, TaskItemOuterClass.TaskItem.Builder builderForValue) {
                copyOnWrite();
                ((MoneyResData) this.instance).addTasks(index, builderForValue);
                return this;
            }

            /**
             * Appends every element of values after the current tasks.
             */
            public Builder addAllTasks(
                    Iterable<? extends TaskItemOuterClass.TaskItem> values) {
                copyOnWrite();
                ((MoneyResData) this.instance).addAllTasks(values);
                return this;
            }

            public Builder clearTasks() {
                copyOnWrite();
                ((MoneyResData) this.instance).clearTasks();
                return this;
            }

            /**
             * Later tasks move down by one position.
             */
            public Builder removeTasks(int index) {
                copyOnWrite();
                ((MoneyResData) this.instance).removeTasks(index);
                return this;
            }


            public String getMyDot() {
                return ((MoneyResData) this.instance).getMyDot();
            }

            public ByteString getMyDotBytes() {
                return ((MoneyResData) this.instance).getMyDotBytes();
            }

            /**
             * A null value throws NullPointerException; clearMyDot resets the field to empty.
             */
            public Builder setMyDot(String value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setMyDot(value);
                return this;
            }

            public Builder clearMyDot() {
                copyOnWrite();
                ((MoneyResData) this.instance).clearMyDot();
                return this;
            }

            /**
             * The bytes must be valid UTF-8, or IllegalArgumentException is thrown.
             */
            public Builder setMyDotBytes(ByteString value) {
                copyOnWrite();
                ((MoneyResData) this.instance).setMyDotBytes(value);
                return this;
            }
        }
    }
}
