/*
 * Holds one record of fourteen protobuf fields (four int64 values, eight UTF-8 strings and two
 * repeated lists of nested vote and comment items) and converts it to and from the protobuf wire
 * format using the lite runtime. BBSSubjectItem stores the values, and its setters are private, so
 * changes made through methods go through the nested Builder, which calls copyOnWrite and then the
 * matching private method. writeTo and getSerializedSize walk the fields in the same order and
 * both skip zero longs and empty strings. The static parseFrom methods and the shared parser hand
 * input to dynamicMethod, whose MERGE_FROM_STREAM branch fills an instance tag by tag.
 * DEFAULT_INSTANCE is frozen at class load and is the starting point for parsing, new builders and
 * the string clear methods.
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

import dataclass.BBSCommentItemOuterClass.BBSCommentItem;
import dataclass.BBSCommentItemOuterClass.BBSCommentItemOrBuilder;
import dataclass.BBSVoteItemOuterClass.BBSVoteItem;
import dataclass.BBSVoteItemOuterClass.BBSVoteItemOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Groups the message type and its read interface; the outer class itself holds no state.
 */
public final class BBSSubjectItemOuterClass {
   /**
    * The body is empty, so a registry passed here gains no entries.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   /**
    * Read-only view implemented by both the message and its Builder, so code that only reads can
    * accept either; each Bytes getter returns the UTF-8 encoding of the matching string.
    */
   public interface BBSSubjectItemOrBuilder extends MessageLiteOrBuilder {
      long getId();

      long getChannelId();

      String getContent();

      ByteString getContentBytes();

      String getViews();

      ByteString getViewsBytes();

      String getComments();

      ByteString getCommentsBytes();

      String getCreateTime();

      ByteString getCreateTimeBytes();

      String getNickname();

      ByteString getNicknameBytes();

      String getAvatar();

      ByteString getAvatarBytes();

      String getChannelName();

      ByteString getChannelNameBytes();

      long getLike();

      String getLikeCount();

      ByteString getLikeCountBytes();

      long getVoteCount12();

      List<BBSVoteItem> getVote13List();

      BBSVoteItem getVote13(int index);

      int getVote13Count();

      List<BBSCommentItem> getCommentsListList();

      BBSCommentItem getCommentsList(int index);

      int getCommentsListCount();
   }

   /**
    * Values live in plain fields rather than behind presence bits, so a field counts as set only
    * when it is non-zero or non-empty, both on the wire and in merges.
    */
   public static final class BBSSubjectItem extends GeneratedMessageLite<BBSSubjectItem, BBSSubjectItem.Builder> implements BBSSubjectItemOrBuilder {
      /**
       * Changed only in the VISIT branch, which ORs in the other message's bits when the merge
       * visitor is used.
       */
      public int bitField0_;
      /**
       * Each *_FIELD_NUMBER constant is the wire number of the field after it; the parse switch
       * matches tags computed as number << 3 plus wire type, so field 1 as a varint (type 0)
       * arrives as tag 8.
       */
      public static final int ID_FIELD_NUMBER = 1;
      public long id_;
      public static final int CHANNEL_ID_FIELD_NUMBER = 2;
      public long channelId_;
      public static final int CONTENT_FIELD_NUMBER = 3;
      /**
       * String fields start empty and every setter rejects null, which lets writeTo and
       * getSerializedSize call isEmpty without a null check.
       */
      public String content_ = "";
      public static final int VIEWS_FIELD_NUMBER = 4;
      public String views_ = "";
      public static final int COMMENTS_FIELD_NUMBER = 5;
      public String comments_ = "";
      public static final int CREATE_TIME_FIELD_NUMBER = 6;
      public String createTime_ = "";
      public static final int NICKNAME_FIELD_NUMBER = 7;
      public String nickname_ = "";
      public static final int AVATAR_FIELD_NUMBER = 8;
      public String avatar_ = "";
      public static final int CHANNELNAME_FIELD_NUMBER = 9;
      public String channelName_ = "";
      public static final int LIKE_FIELD_NUMBER = 10;
      public long like_;
      public static final int LIKECOUNT_FIELD_NUMBER = 11;
      public String likeCount_ = "";
      public static final int VOTECOUNT_FIELD_NUMBER = 12;
      public long voteCount12_;
      public static final int VOTE_FIELD_NUMBER = 13;
      /**
       * Repeated field 13; any mutator replaces it with a mutable copy first when the current list
       * is immutable, such as the shared empty list or a list frozen by makeImmutable.
       */
      public Internal.ProtobufList<BBSVoteItem> vote13_;
      public static final int COMMENTSLIST_FIELD_NUMBER = 14;
      public Internal.ProtobufList<BBSCommentItem> commentsList_;
      /**
       * Shared all-default message, frozen in the static block below; parsing, newBuilder and the
       * string clear methods all start from it.
       */
      public static final BBSSubjectItem DEFAULT_INSTANCE = new BBSSubjectItem();
      /**
       * Created lazily under a lock in the GET_PARSER branch; volatile so a thread that reads a
       * non-null value also sees the fully constructed parser.
       */
      public static volatile Parser<BBSSubjectItem> PARSER;

      /**
       * Both repeated fields begin on the library's shared empty list, so no list is allocated
       * until the first add replaces it with a copy.
       */
      public BBSSubjectItem() {
         this.vote13_ = emptyProtobufList();
         this.commentsList_ = emptyProtobufList();
      }

      public long getId() {
         return this.id_;
      }

      /**
       * Any long is accepted, but writeTo omits 0, so a zero id is not sent and reads back the
       * same as an absent field.
       */
      private void setId(long value) {
         this.id_ = value;
      }

      private void clearId() {
         this.id_ = 0L;
      }

      public long getChannelId() {
         return this.channelId_;
      }

      private void setChannelId(long value) {
         this.channelId_ = value;
      }

      private void clearChannelId() {
         this.channelId_ = 0L;
      }

      public String getContent() {
         return this.content_;
      }

      /**
       * Encodes the string on every call and returns a new ByteString each time; callers reading
       * it repeatedly should keep the result.
       */
      public ByteString getContentBytes() {
         return ByteString.copyFromUtf8(this.content_);
      }

      /**
       * Throwing on null keeps the non-null invariant that serialization relies on; each string
       * setter below repeats this check.
       */
      private void setContent(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.content_ = value;
         }
      }

      private void clearContent() {
         // Resets to the default instance's value, which matches what an instance holds when the
         // field was absent from parsed input.
         this.content_ = getDefaultInstance().getContent();
      }

      /**
       * Validates before decoding, so bytes that are not valid UTF-8 cause an exception and leave
       * content_ as it was.
       */
      private void setContentBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            checkByteStringIsUtf8(value);
            this.content_ = value.toStringUtf8();
         }
      }

      public String getViews() {
         return this.views_;
      }

      public ByteString getViewsBytes() {
         return ByteString.copyFromUtf8(this.views_);
      }

      private void setViews(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.views_ = value;
         }
      }

      private void clearViews() {
         this.views_ = getDefaultInstance().getViews();
      }

      private void setViewsBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            checkByteStringIsUtf8(value);
            this.views_ = value.toStringUtf8();
         }
      }

      public String getComments() {
         return this.comments_;
      }

      public ByteString getCommentsBytes() {
         return ByteString.copyFromUtf8(this.comments_);
      }

      private void setComments(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.comments_ = value;
         }
      }

      private void clearComments() {
         this.comments_ = getDefaultInstance().getComments();
      }

      private void setCommentsBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            checkByteStringIsUtf8(value);
            this.comments_ = value.toStringUtf8();
         }
      }

      public String getCreateTime() {
         return this.createTime_;
      }

      public ByteString getCreateTimeBytes() {
         return ByteString.copyFromUtf8(this.createTime_);
      }

      private void setCreateTime(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.createTime_ = value;
         }
      }

      private void clearCreateTime() {
         this.createTime_ = getDefaultInstance().getCreateTime();
      }

      private void setCreateTimeBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            checkByteStringIsUtf8(value);
            this.createTime_ = value.toStringUtf8();
         }
      }

      public String getNickname() {
         return this.nickname_;
      }

      public ByteString getNicknameBytes() {
         return ByteString.copyFromUtf8(this.nickname_);
      }

      private void setNickname(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.nickname_ = value;
         }
      }

      private void clearNickname() {
         this.nickname_ = getDefaultInstance().getNickname();
      }

      private void setNicknameBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            checkByteStringIsUtf8(value);
            this.nickname_ = value.toStringUtf8();
         }
      }

      public String getAvatar() {
         return this.avatar_;
      }

      public ByteString getAvatarBytes() {
         return ByteString.copyFromUtf8(this.avatar_);
      }

      private void setAvatar(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.avatar_ = value;
         }
      }

      private void clearAvatar() {
         this.avatar_ = getDefaultInstance().getAvatar();
      }

      private void setAvatarBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            checkByteStringIsUtf8(value);
            this.avatar_ = value.toStringUtf8();
         }
      }

      public String getChannelName() {
         return this.channelName_;
      }

      public ByteString getChannelNameBytes() {
         return ByteString.copyFromUtf8(this.channelName_);
      }

      private void setChannelName(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.channelName_ = value;
         }
      }

      private void clearChannelName() {
         this.channelName_ = getDefaultInstance().getChannelName();
      }

      private void setChannelNameBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            checkByteStringIsUtf8(value);
            this.channelName_ = value.toStringUtf8();
         }
      }

      public long getLike() {
         return this.like_;
      }

      private void setLike(long value) {
         this.like_ = value;
      }

      private void clearLike() {
         this.like_ = 0L;
      }

      /**
       * Field 11 carries its value as text, unlike the int64 field 10 above, so no numeric check
       * or conversion happens here.
       */
      public String getLikeCount() {
         return this.likeCount_;
      }

      public ByteString getLikeCountBytes() {
         return ByteString.copyFromUtf8(this.likeCount_);
      }

      private void setLikeCount(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.likeCount_ = value;
         }
      }

      private void clearLikeCount() {
         this.likeCount_ = getDefaultInstance().getLikeCount();
      }

      private void setLikeCountBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            checkByteStringIsUtf8(value);
            this.likeCount_ = value.toStringUtf8();
         }
      }

      /**
       * Field 12 is stored as received or set; nothing in this class keeps it equal to
       * getVote13Count.
       */
      public long getVoteCount12() {
         return this.voteCount12_;
      }

      private void setVoteCount12(long value) {
         this.voteCount12_ = value;
      }

      private void clearVoteCount12() {
         this.voteCount12_ = 0L;
      }

      /**
       * Returns the internal list itself; once the message is frozen the list rejects changes,
       * while the Builder wraps it in an unmodifiable view because its instance may still hold a
       * mutable list.
       */
      public List<BBSVoteItem> getVote13List() {
         return this.vote13_;
      }

      /**
       * Same list typed as the read interface, since every BBSVoteItem is also its own OrBuilder
       * view.
       */
      public List<? extends BBSVoteItemOrBuilder> getVote13OrBuilderList() {
         return this.vote13_;
      }

      public int getVote13Count() {
         return this.vote13_.size();
      }

      /**
       * An index outside 0 to count minus one throws IndexOutOfBoundsException from the list.
       */
      public BBSVoteItem getVote13(int index) {
         return this.vote13_.get(index);
      }

      public BBSVoteItemOrBuilder getVote13OrBuilder(int index) {
         return this.vote13_.get(index);
      }

      /**
       * Copy-on-first-write for the list: lists that report not modifiable are replaced by a
       * mutable copy, and every list mutator below except clearVote13 calls this before touching
       * the list.
       */
      private void ensureVote13IsMutable() {
         if (!this.vote13_.isModifiable()) {
            this.vote13_ = mutableCopy(this.vote13_);
         }

      }

      private void setVote13(int index, BBSVoteItem value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureVote13IsMutable();
            this.vote13_.set(index, value);
         }
      }

      /**
       * Stores builderForValue.build(), a separate message, so later edits to that builder do not
       * reach this list.
       */
      private void setVote13(int index, BBSVoteItem.Builder builderForValue) {
         this.ensureVote13IsMutable();
         this.vote13_.set(index, builderForValue.build());
      }

      private void addVote13(BBSVoteItem value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureVote13IsMutable();
            this.vote13_.add(value);
         }
      }

      /**
       * Inserting at index shifts later entries up by one; an index of count appends, and anything
       * larger throws IndexOutOfBoundsException.
       */
      private void addVote13(int index, BBSVoteItem value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureVote13IsMutable();
            this.vote13_.add(index, value);
         }
      }

      private void addVote13(BBSVoteItem.Builder builderForValue) {
         this.ensureVote13IsMutable();
         this.vote13_.add(builderForValue.build());
      }

      private void addVote13(int index, BBSVoteItem.Builder builderForValue) {
         this.ensureVote13IsMutable();
         this.vote13_.add(index, builderForValue.build());
      }

      /**
       * Appends the elements in iteration order after any existing entries.
       */
      private void addAllVote13(Iterable<? extends BBSVoteItem> values) {
         this.ensureVote13IsMutable();
         AbstractMessageLite.addAll(values, this.vote13_);
      }

      /**
       * Points back at the shared empty list instead of clearing in place, so a list shared with
       * another message is left untouched.
       */
      private void clearVote13() {
         this.vote13_ = emptyProtobufList();
      }

      /**
       * Later entries shift down by one, so removing index 0 of three items leaves the former
       * items 1 and 2 at indexes 0 and 1.
       */
      private void removeVote13(int index) {
         this.ensureVote13IsMutable();
         this.vote13_.remove(index);
      }

      /**
       * Field 14 holds nested comment items; it is separate from the string field comments_ (field
       * 5).
       */
      public List<BBSCommentItem> getCommentsListList() {
         return this.commentsList_;
      }

      public List<? extends BBSCommentItemOrBuilder> getCommentsListOrBuilderList() {
         return this.commentsList_;
      }

      public int getCommentsListCount() {
         return this.commentsList_.size();
      }

      public BBSCommentItem getCommentsList(int index) {
         return this.commentsList_.get(index);
      }

      public BBSCommentItemOrBuilder getCommentsListOrBuilder(int index) {
         return this.commentsList_.get(index);
      }

      /**
       * Same copy-on-first-write rule as for vote13_, applied to the comment list.
       */
      private void ensureCommentsListIsMutable() {
         if (!this.commentsList_.isModifiable()) {
            this.commentsList_ = mutableCopy(this.commentsList_);
         }

      }

      private void setCommentsList(int index, BBSCommentItem value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureCommentsListIsMutable();
            this.commentsList_.set(index, value);
         }
      }

      private void setCommentsList(int index, BBSCommentItem.Builder builderForValue) {
         this.ensureCommentsListIsMutable();
         this.commentsList_.set(index, builderForValue.build());
      }

      private void addCommentsList(BBSCommentItem value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureCommentsListIsMutable();
            this.commentsList_.add(value);
         }
      }

      private void addCommentsList(int index, BBSCommentItem value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureCommentsListIsMutable();
            this.commentsList_.add(index, value);
         }
      }

      private void addCommentsList(BBSCommentItem.Builder builderForValue) {
         this.ensureCommentsListIsMutable();
         this.commentsList_.add(builderForValue.build());
      }

      private void addCommentsList(int index, BBSCommentItem.Builder builderForValue) {
         this.ensureCommentsListIsMutable();
         this.commentsList_.add(index, builderForValue.build());
      }

      /**
       * Appends in iteration order after existing comments, copying the list first if needed.
       */
      private void addAllCommentsList(Iterable<? extends BBSCommentItem> values) {
         this.ensureCommentsListIsMutable();
         AbstractMessageLite.addAll(values, this.commentsList_);
      }

      /**
       * Replaces rather than clears, as clearVote13 does, so a shared list is not modified.
       */
      private void clearCommentsList() {
         this.commentsList_ = emptyProtobufList();
      }

      private void removeCommentsList(int index) {
         this.ensureCommentsListIsMutable();
         this.commentsList_.remove(index);
      }

      /**
       * Writes fields in ascending number order and skips every zero long and empty string, so the
       * default message writes zero bytes; each repeated element goes out as its own
       * length-delimited field.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         // int64 uses plain varint encoding, so a negative id always takes ten bytes on the wire.
         if (this.id_ != 0L) {
            output.writeInt64(1, this.id_);
         }

         if (this.channelId_ != 0L) {
            output.writeInt64(2, this.channelId_);
         }

         if (!this.content_.isEmpty()) {
            output.writeString(3, this.getContent());
         }

         if (!this.views_.isEmpty()) {
            output.writeString(4, this.getViews());
         }

         if (!this.comments_.isEmpty()) {
            output.writeString(5, this.getComments());
         }

         if (!this.createTime_.isEmpty()) {
            output.writeString(6, this.getCreateTime());
         }

         if (!this.nickname_.isEmpty()) {
            output.writeString(7, this.getNickname());
         }

         if (!this.avatar_.isEmpty()) {
            output.writeString(8, this.getAvatar());
         }

         if (!this.channelName_.isEmpty()) {
            output.writeString(9, this.getChannelName());
         }

         if (this.like_ != 0L) {
            output.writeInt64(10, this.like_);
         }

         if (!this.likeCount_.isEmpty()) {
            output.writeString(11, this.getLikeCount());
         }

         if (this.voteCount12_ != 0L) {
            output.writeInt64(12, this.voteCount12_);
         }

         // All vote items precede all comment items; each vote item is written as tag 106 (13 << 3
         // | 2), a length, then its bytes.
         int i;
         for(i = 0; i < this.vote13_.size(); ++i) {
            output.writeMessage(13, this.vote13_.get(i));
         }

         for(i = 0; i < this.commentsList_.size(); ++i) {
            output.writeMessage(14, this.commentsList_.get(i));
         }

      }

      /**
       * Caches the total in memoizedSerializedSize, where -1 marks it as not yet computed; the
       * skip checks must match writeTo field for field, or length prefixes written for this
       * message when nested would be wrong.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.id_ != 0L) {
               // For id_ = 300 this adds 3: one byte for tag 8 and two varint bytes for 300.
               size += CodedOutputStream.computeInt64Size(1, this.id_);
            }

            if (this.channelId_ != 0L) {
               size += CodedOutputStream.computeInt64Size(2, this.channelId_);
            }

            if (!this.content_.isEmpty()) {
               // For content "abc" this adds 5: one tag byte (26), one length byte and three data
               // bytes.
               size += CodedOutputStream.computeStringSize(3, this.getContent());
            }

            if (!this.views_.isEmpty()) {
               size += CodedOutputStream.computeStringSize(4, this.getViews());
            }

            if (!this.comments_.isEmpty()) {
               size += CodedOutputStream.computeStringSize(5, this.getComments());
            }

            if (!this.createTime_.isEmpty()) {
               size += CodedOutputStream.computeStringSize(6, this.getCreateTime());
            }

            if (!this.nickname_.isEmpty()) {
               size += CodedOutputStream.computeStringSize(7, this.getNickname());
            }

            if (!this.avatar_.isEmpty()) {
               size += CodedOutputStream.computeStringSize(8, this.getAvatar());
            }

            if (!this.channelName_.isEmpty()) {
               size += CodedOutputStream.computeStringSize(9, this.getChannelName());
            }

            if (this.like_ != 0L) {
               size += CodedOutputStream.computeInt64Size(10, this.like_);
            }

            if (!this.likeCount_.isEmpty()) {
               size += CodedOutputStream.computeStringSize(11, this.getLikeCount());
            }

            if (this.voteCount12_ != 0L) {
               size += CodedOutputStream.computeInt64Size(12, this.voteCount12_);
            }

            for(int i = 0; i < this.vote13_.size(); ++i) {
               // Counts the tag, the nested item's length prefix and the item's own serialized
               // size.
               size += CodedOutputStream.computeMessageSize(13, this.vote13_.get(i));
            }

            for(int j = 0; j < this.commentsList_.size(); ++j) {
               size += CodedOutputStream.computeMessageSize(14, this.commentsList_.get(j));
            }

            // Later calls return this cached value without walking the fields again.
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      /**
       * Each parseFrom overload passes DEFAULT_INSTANCE to the library as template; the library
       * creates a new message, fills it through dynamicMethod and throws
       * InvalidProtocolBufferException on malformed input.
       */
      public static BBSSubjectItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (BBSSubjectItem)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BBSSubjectItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BBSSubjectItem)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BBSSubjectItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (BBSSubjectItem)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BBSSubjectItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BBSSubjectItem)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BBSSubjectItem parseFrom(InputStream input) throws IOException {
         return (BBSSubjectItem)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BBSSubjectItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BBSSubjectItem)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Reads a varint length first and then exactly that many bytes, so several messages can
       * follow each other in one stream; returns null when the stream is already at its end.
       */
      public static BBSSubjectItem parseDelimitedFrom(InputStream input) throws IOException {
         return (BBSSubjectItem)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static BBSSubjectItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BBSSubjectItem)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BBSSubjectItem parseFrom(CodedInputStream input) throws IOException {
         return (BBSSubjectItem)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BBSSubjectItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BBSSubjectItem)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Starts from the frozen default; because each Builder mutator calls copyOnWrite, the
       * default itself keeps its values.
       */
      public static Builder newBuilder() {
         return (Builder)DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Merges prototype into an empty builder, so non-default values are taken over and both
       * lists are appended to empty ones, giving a builder equal to prototype.
       */
      public static Builder newBuilder(BBSSubjectItem prototype) {
         return (Builder)((Builder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
      }

      public static BBSSubjectItem getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Returns the lazily created parser from the GET_PARSER branch.
       */
      public static Parser<BBSSubjectItem> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Single entry point the lite runtime calls for per-type work; the MethodToInvoke value
       * picks the branch, and arg0 and arg1 carry branch-specific inputs, a visitor and another
       * message for VISIT, an input stream and registry for MERGE_FROM_STREAM.
       */
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new BBSSubjectItem();
         // A non-null result means initialized; the message declares no required fields, so there
         // is nothing to check.
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         // Only the lists need freezing; longs and strings are immutable values already, and later
         // list mutators must copy before changing anything.
         case MAKE_IMMUTABLE:
            this.vote13_.makeImmutable();
            this.commentsList_.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new Builder();
         // Each visit call receives both presence flags (non-zero or non-empty) and both values,
         // and the visitor decides the result; with the merge visitor a present value from other
         // wins, so like_ 5 merged with other.like_ 0 stays 5, while other.like_ 7 gives 7, and
         // lists are appended.
         case VISIT:
            Visitor visitor = (Visitor)arg0;
            BBSSubjectItem other = (BBSSubjectItem)arg1;
            this.id_ = visitor.visitLong(this.id_ != 0L, this.id_, other.id_ != 0L, other.id_);
            this.channelId_ = visitor.visitLong(this.channelId_ != 0L, this.channelId_, other.channelId_ != 0L, other.channelId_);
            this.content_ = visitor.visitString(!this.content_.isEmpty(), this.content_, !other.content_.isEmpty(), other.content_);
            this.views_ = visitor.visitString(!this.views_.isEmpty(), this.views_, !other.views_.isEmpty(), other.views_);
            this.comments_ = visitor.visitString(!this.comments_.isEmpty(), this.comments_, !other.comments_.isEmpty(), other.comments_);
            this.createTime_ = visitor.visitString(!this.createTime_.isEmpty(), this.createTime_, !other.createTime_.isEmpty(), other.createTime_);
            this.nickname_ = visitor.visitString(!this.nickname_.isEmpty(), this.nickname_, !other.nickname_.isEmpty(), other.nickname_);
            this.avatar_ = visitor.visitString(!this.avatar_.isEmpty(), this.avatar_, !other.avatar_.isEmpty(), other.avatar_);
            this.channelName_ = visitor.visitString(!this.channelName_.isEmpty(), this.channelName_, !other.channelName_.isEmpty(), other.channelName_);
            this.like_ = visitor.visitLong(this.like_ != 0L, this.like_, other.like_ != 0L, other.like_);
            this.likeCount_ = visitor.visitString(!this.likeCount_.isEmpty(), this.likeCount_, !other.likeCount_.isEmpty(), other.likeCount_);
            this.voteCount12_ = visitor.visitLong(this.voteCount12_ != 0L, this.voteCount12_, other.voteCount12_ != 0L, other.voteCount12_);
            this.vote13_ = visitor.visitList(this.vote13_, other.vote13_);
            this.commentsList_ = visitor.visitList(this.commentsList_, other.commentsList_);
            // Presence bits are combined only when merging, not for other visitors.
            if (visitor == MergeFromVisitor.INSTANCE) {
               this.bitField0_ |= other.bitField0_;
            }

            return this;
         // Reads fields into this instance in the order they arrive; a repeated scalar field keeps
         // the last value seen, while each occurrence of tag 106 or 114 appends one item.
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
            boolean done = false;

            // Reads until end of input (tag 0) or a field that cannot be skipped.
            while(!done) {
               try {
                  int tag = input.readTag();
                  switch(tag) {
                  // readTag returns 0 at end of input, which ends the loop normally.
                  case 0:
                     done = true;
                     break;
                  // Tag 8 is field 1 as a varint; string fields use wire type 2, so field 3
                  // arrives as 26 (3 << 3 | 2).
                  case 8:
                     this.id_ = input.readInt64();
                     break;
                  case 16:
                     this.channelId_ = input.readInt64();
                     break;
                  case 26:
                     // Throws InvalidProtocolBufferException on invalid UTF-8 instead of
                     // substituting characters.
                     this.content_ = input.readStringRequireUtf8();
                     break;
                  case 34:
                     this.views_ = input.readStringRequireUtf8();
                     break;
                  case 42:
                     this.comments_ = input.readStringRequireUtf8();
                     break;
                  case 50:
                     this.createTime_ = input.readStringRequireUtf8();
                     break;
                  case 58:
                     this.nickname_ = input.readStringRequireUtf8();
                     break;
                  case 66:
                     this.avatar_ = input.readStringRequireUtf8();
                     break;
                  case 74:
                     this.channelName_ = input.readStringRequireUtf8();
                     break;
                  case 80:
                     this.like_ = input.readInt64();
                     break;
                  case 90:
                     this.likeCount_ = input.readStringRequireUtf8();
                     break;
                  case 96:
                     this.voteCount12_ = input.readInt64();
                     break;
                  // Copies the list first if it is the shared empty list or frozen, then parses
                  // one nested vote item with the same extension registry.
                  case 106:
                     if (!this.vote13_.isModifiable()) {
                        this.vote13_ = GeneratedMessageLite.mutableCopy(this.vote13_);
                     }

                     this.vote13_.add(input.readMessage(BBSVoteItem.parser(), extensionRegistry));
                     break;
                  case 114:
                     if (!this.commentsList_.isModifiable()) {
                        this.commentsList_ = GeneratedMessageLite.mutableCopy(this.commentsList_);
                     }

                     this.commentsList_.add(input.readMessage(BBSCommentItem.parser(), extensionRegistry));
                     break;
                  // Unknown fields are skipped and not kept; skipField returns false on an
                  // end-group tag, which also stops the loop.
                  default:
                     if (!input.skipField(tag)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Attaches this partly filled instance to the exception, so the fields read
                  // before the error can be recovered from it, and rethrows it wrapped as
                  // unchecked.
                  throw new RuntimeException(e.setUnfinishedMessage(this));
               } catch (IOException e) {
                  // Converts a plain I/O failure into InvalidProtocolBufferException with the same
                  // message and the partial instance attached.
                  throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
               }
            }
         // MERGE_FROM_STREAM has no return of its own and falls through here after its loop, so it
         // returns DEFAULT_INSTANCE while the parsed values remain in this instance.
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // Double-checked locking: the unlocked read avoids the lock once PARSER exists, and
            // the second read inside the lock keeps two threads from each creating one.
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(BBSSubjectItem.class) {
                  parser = PARSER;
                  if (parser == null) {
                     // The parser builds every new message from DEFAULT_INSTANCE and fills it
                     // through MERGE_FROM_STREAM.
                     PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
               }
            }

            return parser;
         default:
            // Any MethodToInvoke value not listed above is rejected.
            throw new UnsupportedOperationException();
         }
      }

      static {
         // Runs after DEFAULT_INSTANCE is constructed; freezing its lists stops any builder or
         // message that still shares them from changing the default.
         DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Wraps one BBSSubjectItem in the inherited instance field; getters read it directly, and
       * each mutator calls copyOnWrite, then the private method of the same name, and returns this
       * for chaining.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<BBSSubjectItem, Builder> implements BBSSubjectItemOrBuilder {
         public Builder() {
            // Passes the frozen default as the template for this builder's message.
            super(BBSSubjectItem.DEFAULT_INSTANCE);
         }

         public long getId() {
            return ((BBSSubjectItem)this.instance).getId();
         }

         public Builder setId(long value) {
            // If build() already handed out the current instance, copyOnWrite copies it first, so
            // the built message keeps its values.
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setId(value);
            return this;
         }

         public Builder clearId() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearId();
            return this;
         }

         public long getChannelId() {
            return ((BBSSubjectItem)this.instance).getChannelId();
         }

         public Builder setChannelId(long value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setChannelId(value);
            return this;
         }

         public Builder clearChannelId() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearChannelId();
            return this;
         }

         public String getContent() {
            return ((BBSSubjectItem)this.instance).getContent();
         }

         public ByteString getContentBytes() {
            return ((BBSSubjectItem)this.instance).getContentBytes();
         }

         /**
          * A null value throws from the message's setter after copyOnWrite has run, so the builder
          * may already hold a fresh copy, but its content is unchanged.
          */
         public Builder setContent(String value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setContent(value);
            return this;
         }

         public Builder clearContent() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearContent();
            return this;
         }

         /**
          * Bytes that are not valid UTF-8 make the message's setter throw, leaving the current
          * content in place.
          */
         public Builder setContentBytes(ByteString value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setContentBytes(value);
            return this;
         }

         public String getViews() {
            return ((BBSSubjectItem)this.instance).getViews();
         }

         public ByteString getViewsBytes() {
            return ((BBSSubjectItem)this.instance).getViewsBytes();
         }

         public Builder setViews(String value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setViews(value);
            return this;
         }

         public Builder clearViews() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearViews();
            return this;
         }

         public Builder setViewsBytes(ByteString value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setViewsBytes(value);
            return this;
         }

         public String getComments() {
            return ((BBSSubjectItem)this.instance).getComments();
         }

         public ByteString getCommentsBytes() {
            return ((BBSSubjectItem)this.instance).getCommentsBytes();
         }

         public Builder setComments(String value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setComments(value);
            return this;
         }

         public Builder clearComments() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearComments();
            return this;
         }

         public Builder setCommentsBytes(ByteString value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setCommentsBytes(value);
            return this;
         }

         public String getCreateTime() {
            return ((BBSSubjectItem)this.instance).getCreateTime();
         }

         public ByteString getCreateTimeBytes() {
            return ((BBSSubjectItem)this.instance).getCreateTimeBytes();
         }

         public Builder setCreateTime(String value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setCreateTime(value);
            return this;
         }

         public Builder clearCreateTime() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearCreateTime();
            return this;
         }

         public Builder setCreateTimeBytes(ByteString value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setCreateTimeBytes(value);
            return this;
         }

         public String getNickname() {
            return ((BBSSubjectItem)this.instance).getNickname();
         }

         public ByteString getNicknameBytes() {
            return ((BBSSubjectItem)this.instance).getNicknameBytes();
         }

         public Builder setNickname(String value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setNickname(value);
            return this;
         }

         public Builder clearNickname() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearNickname();
            return this;
         }

         public Builder setNicknameBytes(ByteString value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setNicknameBytes(value);
            return this;
         }

         public String getAvatar() {
            return ((BBSSubjectItem)this.instance).getAvatar();
         }

         public ByteString getAvatarBytes() {
            return ((BBSSubjectItem)this.instance).getAvatarBytes();
         }

         public Builder setAvatar(String value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setAvatar(value);
            return this;
         }

         public Builder clearAvatar() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearAvatar();
            return this;
         }

         public Builder setAvatarBytes(ByteString value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setAvatarBytes(value);
            return this;
         }

         public String getChannelName() {
            return ((BBSSubjectItem)this.instance).getChannelName();
         }

         public ByteString getChannelNameBytes() {
            return ((BBSSubjectItem)this.instance).getChannelNameBytes();
         }

         public Builder setChannelName(String value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setChannelName(value);
            return this;
         }

         public Builder clearChannelName() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearChannelName();
            return this;
         }

         public Builder setChannelNameBytes(ByteString value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setChannelNameBytes(value);
            return this;
         }

         public long getLike() {
            return ((BBSSubjectItem)this.instance).getLike();
         }

         /**
          * Sets the int64 field 10 only; the text field 11 read by getLikeCount is independent of
          * it.
          */
         public Builder setLike(long value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setLike(value);
            return this;
         }

         public Builder clearLike() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearLike();
            return this;
         }

         public String getLikeCount() {
            return ((BBSSubjectItem)this.instance).getLikeCount();
         }

         public ByteString getLikeCountBytes() {
            return ((BBSSubjectItem)this.instance).getLikeCountBytes();
         }

         public Builder setLikeCount(String value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setLikeCount(value);
            return this;
         }

         public Builder clearLikeCount() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearLikeCount();
            return this;
         }

         public Builder setLikeCountBytes(ByteString value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setLikeCountBytes(value);
            return this;
         }

         public long getVoteCount12() {
            return ((BBSSubjectItem)this.instance).getVoteCount12();
         }

         /**
          * Sets field 12 only; adding or removing vote items through this builder never changes
          * it.
          */
         public Builder setVoteCount12(long value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setVoteCount12(value);
            return this;
         }

         public Builder clearVoteCount12() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearVoteCount12();
            return this;
         }

         /**
          * Wraps the instance's list in a read-only view because the builder's list may be
          * mutable; the view reflects in-place changes to that list object but not a replacement
          * made by a later copy.
          */
         public List<BBSVoteItem> getVote13List() {
            return Collections.unmodifiableList(((BBSSubjectItem)this.instance).getVote13List());
         }

         public int getVote13Count() {
            return ((BBSSubjectItem)this.instance).getVote13Count();
         }

         public BBSVoteItem getVote13(int index) {
            return ((BBSSubjectItem)this.instance).getVote13(index);
         }

         /**
          * The index must already exist, from 0 to count minus one; setting never grows the list.
          */
         public Builder setVote13(int index, BBSVoteItem value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setVote13(index, value);
            return this;
         }

         public Builder setVote13(int index, BBSVoteItem.Builder builderForValue) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setVote13(index, builderForValue);
            return this;
         }

         public Builder addVote13(BBSVoteItem value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).addVote13(value);
            return this;
         }

         public Builder addVote13(int index, BBSVoteItem value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).addVote13(index, value);
            return this;
         }

         public Builder addVote13(BBSVoteItem.Builder builderForValue) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).addVote13(builderForValue);
            return this;
         }

         public Builder addVote13(int index, BBSVoteItem.Builder builderForValue) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).addVote13(index, builderForValue);
            return this;
         }

         /**
          * Appends every element of values after the current vote items, in iteration order.
          */
         public Builder addAllVote13(Iterable<? extends BBSVoteItem> values) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).addAllVote13(values);
            return this;
         }

         /**
          * Resets field 13 to the shared empty list; field 12 keeps whatever count it held.
          */
         public Builder clearVote13() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearVote13();
            return this;
         }

         /**
          * Shifts later vote items down by one index.
          */
         public Builder removeVote13(int index) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).removeVote13(index);
            return this;
         }

         /**
          * Same read-only wrapping as getVote13List, applied to the comment list.
          */
         public List<BBSCommentItem> getCommentsListList() {
            return Collections.unmodifiableList(((BBSSubjectItem)this.instance).getCommentsListList());
         }

         public int getCommentsListCount() {
            return ((BBSSubjectItem)this.instance).getCommentsListCount();
         }

         public BBSCommentItem getCommentsList(int index) {
            return ((BBSSubjectItem)this.instance).getCommentsList(index);
         }

         public Builder setCommentsList(int index, BBSCommentItem value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setCommentsList(index, value);
            return this;
         }

         public Builder setCommentsList(int index, BBSCommentItem.Builder builderForValue) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).setCommentsList(index, builderForValue);
            return this;
         }

         /**
          * Appends one comment item; it is written after all vote items when serialized, whatever
          * order the calls were made in.
          */
         public Builder addCommentsList(BBSCommentItem value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).addCommentsList(value);
            return this;
         }

         public Builder addCommentsList(int index, BBSCommentItem value) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).addCommentsList(index, value);
            return this;
         }

         public Builder addCommentsList(BBSCommentItem.Builder builderForValue) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).addCommentsList(builderForValue);
            return this;
         }

         public Builder addCommentsList(int index, BBSCommentItem.Builder builderForValue) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).addCommentsList(index, builderForValue);
            return this;
         }

         /**
          * Appends all given comment items in iteration order after the existing ones.
          */
         public Builder addAllCommentsList(Iterable<? extends BBSCommentItem> values) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).addAllCommentsList(values);
            return this;
         }

         public Builder clearCommentsList() {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).clearCommentsList();
            return this;
         }

         /**
          * Shifts later comment items down by one index; an index outside 0 to count minus one
          * throws IndexOutOfBoundsException.
          */
         public Builder removeCommentsList(int index) {
            this.copyOnWrite();
            ((BBSSubjectItem)this.instance).removeCommentsList(index);
            return this;
         }
      }
   }
}
