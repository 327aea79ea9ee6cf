/*
 * Defines a protobuf-lite message of thirteen fields (eight UTF-8 strings and five int32 values),
 * its Builder, and a read interface that both implement. A Builder wraps a TaskItem and copies it
 * before each change, then calls the message's private setters, which reject null and invalid
 * UTF-8. writeTo and getSerializedSize encode only fields that differ from their defaults, in
 * ascending field-number order. The stream branch of dynamicMethod decodes those fields back by
 * wire tag. The library drives parsing, merging, builder creation and parser creation through
 * dynamicMethod, using the immutable DEFAULT_INSTANCE as the prototype for each.
 */
package dataclass;

import java.io.IOException;
import java.io.InputStream;

public final class TaskItemOuterClass {
  /**
   * Does nothing because this outer class declares no extensions, but callers can still invoke it
   * the same way as for any other generated file.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only accessors implemented by both TaskItem and TaskItem.Builder, so code that only reads
   * can accept either. Each string field has a String getter and a ByteString getter, and the
   * ByteString getter returns the field's UTF-8 encoding.
   */
  public interface TaskItemOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string goldId = 2;</code>
     */
    String getGoldId();
    /**
     * <code>string goldId = 2;</code>
     */
    com.google.protobuf.ByteString
        getGoldIdBytes();

    /**
     * <code>int32 state = 3;</code>
     */
    int getState();

    /**
     * <code>int32 complete = 4;</code>
     */
    int getComplete();

    /**
     * <code>int32 total = 5;</code>
     */
    int getTotal();

    /**
     * <code>int32 goldNumber = 6;</code>
     */
    int getGoldNumber();

    /**
     * <code>string title = 7;</code>
     */
    String getTitle();
    /**
     * <code>string title = 7;</code>
     */
    com.google.protobuf.ByteString
        getTitleBytes();

    /**
     * <code>string describe = 8;</code>
     */
    String getDescribe();
    /**
     * <code>string describe = 8;</code>
     */
    com.google.protobuf.ByteString
        getDescribeBytes();

    /**
     * <code>string url = 9;</code>
     */
    String getUrl();
    /**
     * <code>string url = 9;</code>
     */
    com.google.protobuf.ByteString
        getUrlBytes();

    /**
     * <code>string buttonText = 10;</code>
     */
    String getButtonText();
    /**
     * <code>string buttonText = 10;</code>
     */
    com.google.protobuf.ByteString
        getButtonTextBytes();

    /**
     * <code>string buttonColour = 11;</code>
     */
    String getButtonColour();
    /**
     * <code>string buttonColour = 11;</code>
     */
    com.google.protobuf.ByteString
        getButtonColourBytes();

    /**
     * <code>int32 isLogin = 12;</code>
     */
    int getIsLogin();

    /**
     * <code>string image = 13;</code>
     */
    String getImage();
    /**
     * <code>string image = 13;</code>
     */
    com.google.protobuf.ByteString
        getImageBytes();
  }
  /**
   * Message whose fields keep their proto3 defaults, empty string or zero, until set; a field at
   * its default is never written to the wire. Its private setters are reached from Builder, and
   * library operations such as parsing and merging arrive through dynamicMethod.
   */
  public  static final class TaskItem extends
      com.google.protobuf.GeneratedMessageLite<
          TaskItem, TaskItem.Builder> implements
      TaskItemOrBuilder {
    /**
     * Strings start as "" rather than null because writeTo, getSerializedSize and the VISIT branch
     * call isEmpty() on them with no null guard. DEFAULT_INSTANCE is built by this constructor, so
     * these are also the values the clear methods restore.
     */
    public TaskItem() {
      id_ = "";
      goldId_ = "";
      title_ = "";
      describe_ = "";
      url_ = "";
      buttonText_ = "";
      buttonColour_ = "";
      image_ = "";
    }
    /**
     * Field 1 uses length-delimited wire type 2, so its tag is (1 << 3) | 2 = 10, the case label
     * the stream parser matches for id.
     */
    public static final int ID_FIELD_NUMBER = 1;
    public String id_;
    /**
     * <code>string id = 1;</code>
     */
    public String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getIdBytes() {
      // Encodes afresh on every call, so each call repeats the UTF-8 work and returns a new
      // ByteString that does not follow later changes to id_.
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     */
    private void setId(
        String value) {
      // Null is rejected up front because an absent id is represented as "", which writeTo tests
      // with isEmpty().
      if (value == null) {
    throw new NullPointerException();
  }
  
      id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {
      
      // Restores the default instance's value, the "" from the constructor, so a cleared id is
      // again skipped by writeTo and adds nothing to the size.
      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // The bytes must be valid UTF-8; if they are not, this throws before id_ is assigned, and the
  // old value stays.
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }

    /**
     * Field 2, wire type 2: tag (2 << 3) | 2 = 18.
     */
    public static final int GOLDID_FIELD_NUMBER = 2;
    public String goldId_;
    /**
     * <code>string goldId = 2;</code>
     */
    public String getGoldId() {
      return goldId_;
    }
    /**
     * <code>string goldId = 2;</code>
     */
    public com.google.protobuf.ByteString
        getGoldIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(goldId_);
    }
    /**
     * <code>string goldId = 2;</code>
     */
    private void setGoldId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Stored as given; an empty string here behaves exactly like a cleared field.
      goldId_ = value;
    }
    /**
     * <code>string goldId = 2;</code>
     */
    private void clearGoldId() {
      
      goldId_ = getDefaultInstance().getGoldId();
    }
    /**
     * <code>string goldId = 2;</code>
     */
    private void setGoldIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      goldId_ = value.toStringUtf8();
    }

    /**
     * Field 3 is a varint (wire type 0), so its tag is (3 << 3) | 0 = 24.
     */
    public static final int STATE_FIELD_NUMBER = 3;
    public int state_;
    /**
     * <code>int32 state = 3;</code>
     */
    public int getState() {
      return state_;
    }
    /**
     * <code>int32 state = 3;</code>
     */
    private void setState(int value) {
      
      // Any int is accepted, negatives included; 0 cannot be told apart from unset and is not
      // written.
      state_ = value;
    }
    /**
     * <code>int32 state = 3;</code>
     */
    private void clearState() {
      
      // Zero is the proto3 default, so after clearing, field 3 is omitted from the output.
      state_ = 0;
    }

    /**
     * Varint field 4: tag (4 << 3) | 0 = 32.
     */
    public static final int COMPLETE_FIELD_NUMBER = 4;
    public int complete_;
    /**
     * <code>int32 complete = 4;</code>
     */
    public int getComplete() {
      return complete_;
    }
    /**
     * <code>int32 complete = 4;</code>
     */
    private void setComplete(int value) {
      
      complete_ = value;
    }
    /**
     * <code>int32 complete = 4;</code>
     */
    private void clearComplete() {
      
      complete_ = 0;
    }

    /**
     * Varint field 5: tag (5 << 3) | 0 = 40.
     */
    public static final int TOTAL_FIELD_NUMBER = 5;
    public int total_;
    /**
     * <code>int32 total = 5;</code>
     */
    public int getTotal() {
      return total_;
    }
    /**
     * <code>int32 total = 5;</code>
     */
    private void setTotal(int value) {
      
      total_ = value;
    }
    /**
     * <code>int32 total = 5;</code>
     */
    private void clearTotal() {
      
      total_ = 0;
    }

    /**
     * Varint field 6: tag (6 << 3) | 0 = 48.
     */
    public static final int GOLDNUMBER_FIELD_NUMBER = 6;
    public int goldNumber_;
    /**
     * <code>int32 goldNumber = 6;</code>
     */
    public int getGoldNumber() {
      return goldNumber_;
    }
    /**
     * <code>int32 goldNumber = 6;</code>
     */
    private void setGoldNumber(int value) {
      
      goldNumber_ = value;
    }
    /**
     * <code>int32 goldNumber = 6;</code>
     */
    private void clearGoldNumber() {
      
      goldNumber_ = 0;
    }

    /**
     * Length-delimited field 7: tag (7 << 3) | 2 = 58.
     */
    public static final int TITLE_FIELD_NUMBER = 7;
    public String title_;
    /**
     * <code>string title = 7;</code>
     */
    public String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 7;</code>
     */
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 7;</code>
     */
    private void setTitle(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      title_ = value;
    }
    /**
     * <code>string title = 7;</code>
     */
    private void clearTitle() {
      
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 7;</code>
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
    }

    /**
     * Length-delimited field 8: tag (8 << 3) | 2 = 66.
     */
    public static final int DESCRIBE_FIELD_NUMBER = 8;
    public String describe_;
    /**
     * <code>string describe = 8;</code>
     */
    public String getDescribe() {
      return describe_;
    }
    /**
     * <code>string describe = 8;</code>
     */
    public com.google.protobuf.ByteString
        getDescribeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(describe_);
    }
    /**
     * <code>string describe = 8;</code>
     */
    private void setDescribe(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      describe_ = value;
    }
    /**
     * <code>string describe = 8;</code>
     */
    private void clearDescribe() {
      
      describe_ = getDefaultInstance().getDescribe();
    }
    /**
     * <code>string describe = 8;</code>
     */
    private void setDescribeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      describe_ = value.toStringUtf8();
    }

    /**
     * Length-delimited field 9: tag (9 << 3) | 2 = 74.
     */
    public static final int URL_FIELD_NUMBER = 9;
    public String url_;
    /**
     * <code>string url = 9;</code>
     */
    public String getUrl() {
      return url_;
    }
    /**
     * <code>string url = 9;</code>
     */
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>string url = 9;</code>
     */
    private void setUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      url_ = value;
    }
    /**
     * <code>string url = 9;</code>
     */
    private void clearUrl() {
      
      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>string url = 9;</code>
     */
    private void setUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();
    }

    /**
     * Length-delimited field 10: tag (10 << 3) | 2 = 82.
     */
    public static final int BUTTONTEXT_FIELD_NUMBER = 10;
    public String buttonText_;
    /**
     * <code>string buttonText = 10;</code>
     */
    public String getButtonText() {
      return buttonText_;
    }
    /**
     * <code>string buttonText = 10;</code>
     */
    public com.google.protobuf.ByteString
        getButtonTextBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(buttonText_);
    }
    /**
     * <code>string buttonText = 10;</code>
     */
    private void setButtonText(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      buttonText_ = value;
    }
    /**
     * <code>string buttonText = 10;</code>
     */
    private void clearButtonText() {
      
      buttonText_ = getDefaultInstance().getButtonText();
    }
    /**
     * <code>string buttonText = 10;</code>
     */
    private void setButtonTextBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      buttonText_ = value.toStringUtf8();
    }

    /**
     * Length-delimited field 11: tag (11 << 3) | 2 = 90.
     */
    public static final int BUTTONCOLOUR_FIELD_NUMBER = 11;
    public String buttonColour_;
    /**
     * <code>string buttonColour = 11;</code>
     */
    public String getButtonColour() {
      return buttonColour_;
    }
    /**
     * <code>string buttonColour = 11;</code>
     */
    public com.google.protobuf.ByteString
        getButtonColourBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(buttonColour_);
    }
    /**
     * <code>string buttonColour = 11;</code>
     */
    private void setButtonColour(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      buttonColour_ = value;
    }
    /**
     * <code>string buttonColour = 11;</code>
     */
    private void clearButtonColour() {
      
      buttonColour_ = getDefaultInstance().getButtonColour();
    }
    /**
     * <code>string buttonColour = 11;</code>
     */
    private void setButtonColourBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      buttonColour_ = value.toStringUtf8();
    }

    /**
     * Varint field 12: tag (12 << 3) | 0 = 96.
     */
    public static final int ISLOGIN_FIELD_NUMBER = 12;
    public int isLogin_;
    /**
     * <code>int32 isLogin = 12;</code>
     */
    public int getIsLogin() {
      return isLogin_;
    }
    /**
     * <code>int32 isLogin = 12;</code>
     */
    private void setIsLogin(int value) {
      
      isLogin_ = value;
    }
    /**
     * <code>int32 isLogin = 12;</code>
     */
    private void clearIsLogin() {
      
      isLogin_ = 0;
    }

    /**
     * Length-delimited field 13: tag (13 << 3) | 2 = 106, the largest tag the parser handles.
     */
    public static final int IMAGE_FIELD_NUMBER = 13;
    public String image_;
    /**
     * <code>string image = 13;</code>
     */
    public String getImage() {
      return image_;
    }
    /**
     * <code>string image = 13;</code>
     */
    public com.google.protobuf.ByteString
        getImageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(image_);
    }
    /**
     * <code>string image = 13;</code>
     */
    private void setImage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      image_ = value;
    }
    /**
     * <code>string image = 13;</code>
     */
    private void clearImage() {
      
      image_ = getDefaultInstance().getImage();
    }
    /**
     * <code>string image = 13;</code>
     */
    private void setImageBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      image_ = value.toStringUtf8();
    }

    /**
     * Writes each non-default field in ascending field-number order, under the same conditions
     * getSerializedSize uses; keep the two in step, because toByteArray allocates exactly
     * getSerializedSize() bytes before calling this. Example: id "ab" and state 5, with everything
     * else default, produce 0x0A 0x02 'a' 'b' 0x18 0x05, six bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (!id_.isEmpty()) {
        output.writeString(1, getId());
      }
      if (!goldId_.isEmpty()) {
        output.writeString(2, getGoldId());
      }
      // Zero is skipped just like an empty string, so a reader cannot tell an explicit 0 from a
      // missing field 3.
      if (state_ != 0) {
        output.writeInt32(3, state_);
      }
      if (complete_ != 0) {
        output.writeInt32(4, complete_);
      }
      if (total_ != 0) {
        output.writeInt32(5, total_);
      }
      if (goldNumber_ != 0) {
        output.writeInt32(6, goldNumber_);
      }
      if (!title_.isEmpty()) {
        output.writeString(7, getTitle());
      }
      if (!describe_.isEmpty()) {
        output.writeString(8, getDescribe());
      }
      if (!url_.isEmpty()) {
        output.writeString(9, getUrl());
      }
      if (!buttonText_.isEmpty()) {
        output.writeString(10, getButtonText());
      }
      if (!buttonColour_.isEmpty()) {
        output.writeString(11, getButtonColour());
      }
      if (isLogin_ != 0) {
        output.writeInt32(12, isLogin_);
      }
      if (!image_.isEmpty()) {
        output.writeString(13, getImage());
      }
    }

    /**
     * Adds the tag, length and payload bytes of every non-default field. Example: id "abc" costs 1
     * tag byte + 1 length byte + 3 = 5. state 150 needs a two-byte varint, so it costs 1 + 2 = 3.
     * A negative int32 such as -1 is sign-extended to ten varint bytes, 11 bytes in total.
     */
    public int getSerializedSize() {
      // A cached value of -1 means the size has not been computed yet; any other value is returned
      // at once, so fields must not change after the first call or the cached size no longer
      // matches what writeTo emits.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!id_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getId());
      }
      if (!goldId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getGoldId());
      }
      if (state_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, state_);
      }
      if (complete_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, complete_);
      }
      if (total_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, total_);
      }
      if (goldNumber_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, goldNumber_);
      }
      if (!title_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getTitle());
      }
      if (!describe_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getDescribe());
      }
      if (!url_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getUrl());
      }
      if (!buttonText_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getButtonText());
      }
      if (!buttonColour_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getButtonColour());
      }
      if (isLogin_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, isLogin_);
      }
      if (!image_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getImage());
      }
      // Cached so that later serialization calls skip the recount.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses one complete message from the ByteString with DEFAULT_INSTANCE as the prototype; the
     * field decoding runs through the MERGE_FROM_STREAM branch below, and malformed input surfaces
     * as InvalidProtocolBufferException.
     */
    public static TaskItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed along, but the stream branch below never reads it, so the result is
     * the same as from the overload without one.
     */
    public static TaskItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TaskItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TaskItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the stream up to its end, so the stream must hold exactly one message; to read
     * several in a row, use parseDelimitedFrom.
     */
    public static TaskItem parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TaskItem parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, which leaves the stream
     * positioned at the next message; the matching writer is writeDelimitedTo.
     */
    public static TaskItem parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TaskItem parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Starts decoding at the CodedInputStream's current position and continues until readTag
     * reports the end of input.
     */
    public static TaskItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TaskItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from the default instance, so every field begins as "" or 0 until set.
     */
    public static TaskItem.Builder newBuilder() {
      return (TaskItem.Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default and merges the prototype in; with the merge visitor, each
     * non-default prototype field replaces the builder's default value, so the builder matches the
     * prototype field by field.
     */
    public static TaskItem.Builder newBuilder(TaskItem prototype) {
      return (TaskItem.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end that holds a TaskItem in instance and forwards each getter to it. Each set
     * or clear call first calls copyOnWrite, so a message already returned by build() is not
     * altered by later builder calls. It then calls the matching private setter and returns this
     * for chaining.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TaskItem, TaskItem.Builder> implements
        TaskItemOrBuilder {
      // Construct using dataclass.TaskItemOuterClass.TaskItem.newBuilder()
      public Builder() {
        // The default is only the starting point; the first copyOnWrite replaces it with a private
        // mutable copy, so the shared DEFAULT_INSTANCE is not written to.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       */
      public String getId() {
        // Reads go straight to the current instance without copying, so they see every change made
        // through this builder so far.
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       */
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 1;</code>
       */
      public Builder setId(
          String value) {
        // The copy must come first; otherwise the write would land in an instance that an earlier
        // built message still holds. The null check runs inside setId after the copy, so a null
        // argument throws NullPointerException while the builder keeps its earlier id.
        copyOnWrite();
        ((TaskItem) instance).setId(value);
        return this;
      }
      /**
       * <code>string id = 1;</code>
       */
      public Builder clearId() {
        // Also copies first, even though clearing only restores "", for the same sharing reason.
        copyOnWrite();
        ((TaskItem) instance).clearId();
        return this;
      }
      /**
       * <code>string id = 1;</code>
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        // Invalid UTF-8 is rejected inside setIdBytes after the copy, and id stays unchanged in
        // that case.
        copyOnWrite();
        ((TaskItem) instance).setIdBytes(value);
        return this;
      }

      /**
       * <code>string goldId = 2;</code>
       */
      public String getGoldId() {
        return instance.getGoldId();
      }
      /**
       * <code>string goldId = 2;</code>
       */
      public com.google.protobuf.ByteString
          getGoldIdBytes() {
        return instance.getGoldIdBytes();
      }
      /**
       * <code>string goldId = 2;</code>
       */
      public Builder setGoldId(
          String value) {
        copyOnWrite();
        ((TaskItem) instance).setGoldId(value);
        return this;
      }
      /**
       * <code>string goldId = 2;</code>
       */
      public Builder clearGoldId() {
        copyOnWrite();
        ((TaskItem) instance).clearGoldId();
        return this;
      }
      /**
       * <code>string goldId = 2;</code>
       */
      public Builder setGoldIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((TaskItem) instance).setGoldIdBytes(value);
        return this;
      }

      /**
       * <code>int32 state = 3;</code>
       */
      public int getState() {
        return instance.getState();
      }
      /**
       * <code>int32 state = 3;</code>
       */
      public Builder setState(int value) {
        copyOnWrite();
        // The int setters call instance directly, without the cast used in the string setters,
        // because instance is already typed as TaskItem; the effect is the same.
        instance.setState(value);
        return this;
      }
      /**
       * <code>int32 state = 3;</code>
       */
      public Builder clearState() {
        copyOnWrite();
        instance.clearState();
        return this;
      }

      /**
       * <code>int32 complete = 4;</code>
       */
      public int getComplete() {
        return instance.getComplete();
      }
      /**
       * <code>int32 complete = 4;</code>
       */
      public Builder setComplete(int value) {
        copyOnWrite();
        instance.setComplete(value);
        return this;
      }
      /**
       * <code>int32 complete = 4;</code>
       */
      public Builder clearComplete() {
        copyOnWrite();
        instance.clearComplete();
        return this;
      }

      /**
       * <code>int32 total = 5;</code>
       */
      public int getTotal() {
        return instance.getTotal();
      }
      /**
       * <code>int32 total = 5;</code>
       */
      public Builder setTotal(int value) {
        copyOnWrite();
        instance.setTotal(value);
        return this;
      }
      /**
       * <code>int32 total = 5;</code>
       */
      public Builder clearTotal() {
        copyOnWrite();
        instance.clearTotal();
        return this;
      }

      /**
       * <code>int32 goldNumber = 6;</code>
       */
      public int getGoldNumber() {
        return instance.getGoldNumber();
      }
      /**
       * <code>int32 goldNumber = 6;</code>
       */
      public Builder setGoldNumber(int value) {
        copyOnWrite();
        instance.setGoldNumber(value);
        return this;
      }
      /**
       * <code>int32 goldNumber = 6;</code>
       */
      public Builder clearGoldNumber() {
        copyOnWrite();
        instance.clearGoldNumber();
        return this;
      }

      /**
       * <code>string title = 7;</code>
       */
      public String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>string title = 7;</code>
       */
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 7;</code>
       */
      public Builder setTitle(
          String value) {
        copyOnWrite();
        ((TaskItem) instance).setTitle(value);
        return this;
      }
      /**
       * <code>string title = 7;</code>
       */
      public Builder clearTitle() {
        copyOnWrite();
        ((TaskItem) instance).clearTitle();
        return this;
      }
      /**
       * <code>string title = 7;</code>
       */
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((TaskItem) instance).setTitleBytes(value);
        return this;
      }

      /**
       * <code>string describe = 8;</code>
       */
      public String getDescribe() {
        return instance.getDescribe();
      }
      /**
       * <code>string describe = 8;</code>
       */
      public com.google.protobuf.ByteString
          getDescribeBytes() {
        return instance.getDescribeBytes();
      }
      /**
       * <code>string describe = 8;</code>
       */
      public Builder setDescribe(
          String value) {
        copyOnWrite();
        ((TaskItem) instance).setDescribe(value);
        return this;
      }
      /**
       * <code>string describe = 8;</code>
       */
      public Builder clearDescribe() {
        copyOnWrite();
        ((TaskItem) instance).clearDescribe();
        return this;
      }
      /**
       * <code>string describe = 8;</code>
       */
      public Builder setDescribeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((TaskItem) instance).setDescribeBytes(value);
        return this;
      }

      /**
       * <code>string url = 9;</code>
       */
      public String getUrl() {
        return instance.getUrl();
      }
      /**
       * <code>string url = 9;</code>
       */
      public com.google.protobuf.ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <code>string url = 9;</code>
       */
      public Builder setUrl(
          String value) {
        copyOnWrite();
        ((TaskItem) instance).setUrl(value);
        return this;
      }
      /**
       * <code>string url = 9;</code>
       */
      public Builder clearUrl() {
        copyOnWrite();
        ((TaskItem) instance).clearUrl();
        return this;
      }
      /**
       * <code>string url = 9;</code>
       */
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((TaskItem) instance).setUrlBytes(value);
        return this;
      }

      /**
       * <code>string buttonText = 10;</code>
       */
      public String getButtonText() {
        return instance.getButtonText();
      }
      /**
       * <code>string buttonText = 10;</code>
       */
      public com.google.protobuf.ByteString
          getButtonTextBytes() {
        return instance.getButtonTextBytes();
      }
      /**
       * <code>string buttonText = 10;</code>
       */
      public Builder setButtonText(
          String value) {
        copyOnWrite();
        ((TaskItem) instance).setButtonText(value);
        return this;
      }
      /**
       * <code>string buttonText = 10;</code>
       */
      public Builder clearButtonText() {
        copyOnWrite();
        ((TaskItem) instance).clearButtonText();
        return this;
      }
      /**
       * <code>string buttonText = 10;</code>
       */
      public Builder setButtonTextBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((TaskItem) instance).setButtonTextBytes(value);
        return this;
      }

      /**
       * <code>string buttonColour = 11;</code>
       */
      public String getButtonColour() {
        return instance.getButtonColour();
      }
      /**
       * <code>string buttonColour = 11;</code>
       */
      public com.google.protobuf.ByteString
          getButtonColourBytes() {
        return instance.getButtonColourBytes();
      }
      /**
       * <code>string buttonColour = 11;</code>
       */
      public Builder setButtonColour(
          String value) {
        copyOnWrite();
        ((TaskItem) instance).setButtonColour(value);
        return this;
      }
      /**
       * <code>string buttonColour = 11;</code>
       */
      public Builder clearButtonColour() {
        copyOnWrite();
        ((TaskItem) instance).clearButtonColour();
        return this;
      }
      /**
       * <code>string buttonColour = 11;</code>
       */
      public Builder setButtonColourBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((TaskItem) instance).setButtonColourBytes(value);
        return this;
      }

      /**
       * <code>int32 isLogin = 12;</code>
       */
      public int getIsLogin() {
        return instance.getIsLogin();
      }
      /**
       * <code>int32 isLogin = 12;</code>
       */
      public Builder setIsLogin(int value) {
        copyOnWrite();
        // Any int is stored; nothing here limits isLogin to 0 or 1.
        instance.setIsLogin(value);
        return this;
      }
      /**
       * <code>int32 isLogin = 12;</code>
       */
      public Builder clearIsLogin() {
        copyOnWrite();
        instance.clearIsLogin();
        return this;
      }

      /**
       * <code>string image = 13;</code>
       */
      public String getImage() {
        return instance.getImage();
      }
      /**
       * <code>string image = 13;</code>
       */
      public com.google.protobuf.ByteString
          getImageBytes() {
        return instance.getImageBytes();
      }
      /**
       * <code>string image = 13;</code>
       */
      public Builder setImage(
          String value) {
        copyOnWrite();
        ((TaskItem) instance).setImage(value);
        return this;
      }
      /**
       * <code>string image = 13;</code>
       */
      public Builder clearImage() {
        copyOnWrite();
        ((TaskItem) instance).clearImage();
        return this;
      }
      /**
       * <code>string image = 13;</code>
       */
      public Builder setImageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((TaskItem) instance).setImageBytes(value);
        return this;
      }
    }
    /**
     * Single entry point through which the library requests new instances, builders, merges,
     * stream parsing, the default instance and the parser. arg0 and arg1 mean different things in
     * each branch. Any operation not listed falls out of the switch to the
     * UnsupportedOperationException at the end.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh all-default TaskItem, which copyOnWrite and stream parsing then fill
          // in.
          return new TaskItem();
        }
        case IS_INITIALIZED: {
          // The message has no required fields to check, so this returns a non-null value
          // unconditionally.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Every field is a String or an int, with no list or map to freeze, so nothing needs to
          // be done here.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 is the message to combine with this one. Each visitString
          // or visitInt call receives whether each side is non-default, plus both values, and the
          // visitor picks the result. With the merge visitor a non-default value from other wins:
          // title "A" here and "" in other keeps "A", while "B" in other gives "B".
          Visitor visitor = (Visitor) arg0;
          TaskItem other = (TaskItem) arg1;
          id_ = visitor.visitString(!id_.isEmpty(), id_,
              !other.id_.isEmpty(), other.id_);
          goldId_ = visitor.visitString(!goldId_.isEmpty(), goldId_,
              !other.goldId_.isEmpty(), other.goldId_);
          state_ = visitor.visitInt(state_ != 0, state_,
              other.state_ != 0, other.state_);
          complete_ = visitor.visitInt(complete_ != 0, complete_,
              other.complete_ != 0, other.complete_);
          total_ = visitor.visitInt(total_ != 0, total_,
              other.total_ != 0, other.total_);
          goldNumber_ = visitor.visitInt(goldNumber_ != 0, goldNumber_,
              other.goldNumber_ != 0, other.goldNumber_);
          title_ = visitor.visitString(!title_.isEmpty(), title_,
              !other.title_.isEmpty(), other.title_);
          describe_ = visitor.visitString(!describe_.isEmpty(), describe_,
              !other.describe_.isEmpty(), other.describe_);
          url_ = visitor.visitString(!url_.isEmpty(), url_,
              !other.url_.isEmpty(), other.url_);
          buttonText_ = visitor.visitString(!buttonText_.isEmpty(), buttonText_,
              !other.buttonText_.isEmpty(), other.buttonText_);
          buttonColour_ = visitor.visitString(!buttonColour_.isEmpty(), buttonColour_,
              !other.buttonColour_.isEmpty(), other.buttonColour_);
          isLogin_ = visitor.visitInt(isLogin_ != 0, isLogin_,
              other.isLogin_ != 0, other.isLogin_);
          image_ = visitor.visitString(!image_.isEmpty(), image_,
              !other.image_.isEmpty(), other.image_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          // The combined values are written into this instance, and the same object is returned.
          return this;
        }
        case MERGE_FROM_STREAM: {
          // arg0 is the input to decode and arg1 the extension registry, which the cases below
          // never use.
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            // The loop ends when readTag returns 0 at the end of input, or when skipField returns
            // false on an end-group tag.
            while (!done) {
              // Each tag packs (field number << 3) | wire type, which is why the case labels are
              // 10, 18, 24 and so on rather than 1, 2, 3.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Although default comes before the numbered cases, Java still matches the exact
                // labels first. Any other tag, including a known field number with an unexpected
                // wire type such as tag 8 for field 1 as a varint, is skipped and its contents
                // discarded.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // readStringRequireUtf8 throws on invalid UTF-8 rather than storing a string
                  // with replacement characters.
                  String s = input.readStringRequireUtf8();

                  // Assigned directly, so a field that appears twice keeps its last value; two
                  // tag-10 entries "a" then "b" leave id_ as "b".
                  id_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  goldId_ = s;
                  break;
                }
                case 24: {

                  // readInt32 reads a varint and keeps its low 32 bits, so the ten-byte encoding
                  // of a negative value decodes back to that negative int.
                  state_ = input.readInt32();
                  break;
                }
                case 32: {

                  complete_ = input.readInt32();
                  break;
                }
                case 40: {

                  total_ = input.readInt32();
                  break;
                }
                case 48: {

                  goldNumber_ = input.readInt32();
                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();

                  title_ = s;
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  describe_ = s;
                  break;
                }
                case 74: {
                  String s = input.readStringRequireUtf8();

                  url_ = s;
                  break;
                }
                case 82: {
                  String s = input.readStringRequireUtf8();

                  buttonText_ = s;
                  break;
                }
                case 90: {
                  String s = input.readStringRequireUtf8();

                  buttonColour_ = s;
                  break;
                }
                case 96: {

                  isLogin_ = input.readInt32();
                  break;
                }
                case 106: {
                  String s = input.readStringRequireUtf8();

                  image_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors are wrapped in a
            // RuntimeException; the partly filled message is attached so the fields read so far
            // remain available.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O failures are first turned into InvalidProtocolBufferException with the
            // same unfinished message, so both failure paths carry the same exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // When the stream loop above finishes normally, control falls through into this case,
        // since that branch has no return of its own, and the method returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the outer test avoids the lock once PARSER is set, and the
          // inner test stops two threads that both saw null from each creating a parser. The
          // volatile field makes the assignment visible to other threads.
          if (PARSER == null) {    synchronized (TaskItem.class) {
              if (PARSER == null) {
                // The parser is based on the default instance and is created at most once per
                // class.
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
     * Shared, all-default message that serves as the prototype for parseFrom, newBuilder and the
     * clear methods.
     */
    public static final TaskItem DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TaskItem();
      // Frozen before any caller can reach it, so builders that start from it copy it instead of
      // writing into it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the same object on every call; its strings are "" and its ints 0.
     */
    public static TaskItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER request, after which it holds the one lazily created parser.
     */
    public static volatile com.google.protobuf.Parser<TaskItem> PARSER;

    public static com.google.protobuf.Parser<TaskItem> parser() {
      // getParserForType goes through dynamicMethod's GET_PARSER branch, so the first call is the
      // one that creates PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
