/*
 * Holds the protobuf-lite message AddGoldResData, which has two int32 fields, a Style enum, four
 * strings and a nested GoldItem, together with its Builder and the enum. Callers change values
 * only through the Builder: each Builder setter calls copyOnWrite and then the matching private
 * setter on the message. writeTo and getSerializedSize emit only the fields that differ from their
 * defaults. dynamicMethod is the single entry point the protobuf runtime uses to create instances,
 * merge, parse a stream and hand out the parser. DEFAULT_INSTANCE is built and made immutable in
 * the static block, and the parseFrom overloads, newBuilder, the clear methods and the Builder
 * constructor all start from it.
 */
package dataclass;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer wrapper that holds the message type and an empty extension hook; it keeps no state of its
 * own.
 */
public final class AddGoldResDataOuterClass {

  /**
   * Read-only view implemented by both the message and its Builder, so code can read fields from
   * either one without knowing which it holds.
   */
  public interface AddGoldResDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 duration = 1;</code>
     */
    int getDuration();

    /**
     * <code>.dataclass.AddGoldResData.Style style = 2;</code>
     */
    int getStyleValue();
    /**
     * <code>.dataclass.AddGoldResData.Style style = 2;</code>
     */
    AddGoldResData.Style getStyle();

    /**
     * <code>string title = 3;</code>
     */
    String getTitle();
    /**
     * <code>string title = 3;</code>
     */
    ByteString
        getTitleBytes();

    /**
     * <code>string describe = 4;</code>
     */
    String getDescribe();
    /**
     * <code>string describe = 4;</code>
     */
    ByteString
        getDescribeBytes();

    /**
     * <code>string goldAllDescribe = 5;</code>
     */
    String getGoldAllDescribe();
    /**
     * <code>string goldAllDescribe = 5;</code>
     */
    ByteString
        getGoldAllDescribeBytes();

    /**
     * <code>string button = 6;</code>
     */
    String getButton();
    /**
     * <code>string button = 6;</code>
     */
    ByteString
        getButtonBytes();

    /**
     * <code>.dataclass.GoldItem gold = 7;</code>
     */
    boolean hasGold();
    /**
     * <code>.dataclass.GoldItem gold = 7;</code>
     */
    GoldItemOuterClass.GoldItem getGold();

    /**
     * <code>int32 multiple = 8;</code>
     */
    int getMultiple();
  }
  /**
   * Protobuf type {@code dataclass.AddGoldResData}
   */
  public  static final class AddGoldResData extends
      com.google.protobuf.GeneratedMessageLite<
          AddGoldResData, AddGoldResData.Builder> implements
      // @@protoc_insertion_point(message_implements:dataclass.AddGoldResData)
      AddGoldResDataOrBuilder {
    /**
     * The string fields start as empty strings rather than null. writeTo, getSerializedSize and
     * the VISIT merge call isEmpty() on them directly, so they rely on this.
     */
    public AddGoldResData() {
      title_ = "";
      describe_ = "";
      goldAllDescribe_ = "";
      button_ = "";
    }
    /**
     * Protobuf enum {@code dataclass.AddGoldResData.Style}
     */
    public enum Style
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>STYLESUCCESS = 0;</code>
       */
      STYLESUCCESS(0),
      /**
       * <code>STYLEALERT = 1;</code>
       */
      STYLEALERT(1),
      /**
       * getStyle returns this constant when style_ holds a number that forNumber does not know,
       * for example 5 read from the wire.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>STYLESUCCESS = 0;</code>
       */
      public static final int STYLESUCCESS_VALUE = 0;
      /**
       * <code>STYLEALERT = 1;</code>
       */
      public static final int STYLEALERT_VALUE = 1;


      /**
       * Returns the number stored in the constant, which is -1 for UNRECOGNIZED.
       */
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static Style valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Maps a wire number back to a constant. Any number other than 0 or 1 gives null, and
       * getStyle turns that null into UNRECOGNIZED.
       */
      public static Style forNumber(int value) {
        switch (value) {
          case 0: return STYLESUCCESS;
          case 1: return STYLEALERT;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Style>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup object handed to the protobuf runtime. It only delegates to forNumber, so it also
       * returns null for unknown numbers.
       */
      public static final com.google.protobuf.Internal.EnumLiteMap<
          Style> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Style>() {
              public Style findValueByNumber(int number) {
                return Style.forNumber(number);
              }
            };


      public final int value;

      private Style(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:dataclass.AddGoldResData.Style)
    }

    public static final int DURATION_FIELD_NUMBER = 1;
    /**
     * Zero is the proto3 default, so a duration of 0 is neither written by writeTo nor counted by
     * getSerializedSize.
     */
    public int duration_;
    /**
     * <code>int32 duration = 1;</code>
     */
    public int getDuration() {
      return duration_;
    }
    /**
     * <code>int32 duration = 1;</code>
     */
    private void setDuration(int value) {

      duration_ = value;
    }
    /**
     * <code>int32 duration = 1;</code>
     */
    private void clearDuration() {

      duration_ = 0;
    }

    public static final int STYLE_FIELD_NUMBER = 2;
    /**
     * Stores the raw enum number rather than a Style, so an unknown number read from the wire is
     * kept as it is and getStyleValue returns it unchanged.
     */
    public int style_;
    /**
     * <code>.dataclass.AddGoldResData.Style style = 2;</code>
     */
    public int getStyleValue() {
      return style_;
    }
    /**
     * <code>.dataclass.AddGoldResData.Style style = 2;</code>
     */
    public Style getStyle() {
      // Example: with style_ = 7, forNumber returns null, so this method returns UNRECOGNIZED
      // while getStyleValue still reports 7.
      Style result = Style.forNumber(style_);
      return result == null ? Style.UNRECOGNIZED : result;
    }
    /**
     * <code>.dataclass.AddGoldResData.Style style = 2;</code>
     */
    private void setStyleValue(int value) {
      // Accepts any int without checking it against Style, whereas setStyle takes only a Style
      // constant and rejects null.
      style_ = value;
    }
    /**
     * <code>.dataclass.AddGoldResData.Style style = 2;</code>
     */
    private void setStyle(Style value) { if (value == null) {
    throw new NullPointerException();
  }

      style_ = value.getNumber();
    }
    /**
     * <code>.dataclass.AddGoldResData.Style style = 2;</code>
     */
    private void clearStyle() {

      style_ = 0;
    }

    public static final int TITLE_FIELD_NUMBER = 3;
    public String title_;
    /**
     * <code>string title = 3;</code>
     */
    public String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 3;</code>
     */
    public ByteString
        getTitleBytes() {
      // Builds a new ByteString from title_ by UTF-8 encoding on every call; nothing is cached.
      return ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 3;</code>
     */
    private void setTitle(
        String value) { if (value == null) {
    throw new NullPointerException();
  }

      title_ = value;
    }
    /**
     * <code>string title = 3;</code>
     */
    private void clearTitle() {

      // Resets title_ to the default instance's title, which is the empty string set by the
      // constructor, so writeTo omits the field afterwards.
      title_ = DEFAULT_INSTANCE.getTitle();
    }
    /**
     * <code>string title = 3;</code>
     */
    private void setTitleBytes(
        ByteString value) { if (value == null) {
    throw new NullPointerException();
  }
    // Rejects bytes that are not valid UTF-8 before decoding them, so malformed input raises an
    // exception instead of being stored. The setters for describe, goldAllDescribe and button
    // apply the same check.
    checkByteStringIsUtf8(value);

      title_ = value.toStringUtf8();
    }

    public static final int DESCRIBE_FIELD_NUMBER = 4;
    public String describe_;
    /**
     * <code>string describe = 4;</code>
     */
    public String getDescribe() {
      return describe_;
    }
    /**
     * <code>string describe = 4;</code>
     */
    public ByteString
        getDescribeBytes() {
      return ByteString.copyFromUtf8(describe_);
    }
    /**
     * <code>string describe = 4;</code>
     */
    private void setDescribe(
        String value) { if (value == null) {
    throw new NullPointerException();
  }

      describe_ = value;
    }
    /**
     * <code>string describe = 4;</code>
     */
    private void clearDescribe() {

      describe_ = DEFAULT_INSTANCE.getDescribe();
    }
    /**
     * <code>string describe = 4;</code>
     */
    private void setDescribeBytes(
        ByteString value) { if (value == null) {
    throw new NullPointerException();
  }
    checkByteStringIsUtf8(value);

      describe_ = value.toStringUtf8();
    }

    public static final int GOLDALLDESCRIBE_FIELD_NUMBER = 5;
    public String goldAllDescribe_;
    /**
     * <code>string goldAllDescribe = 5;</code>
     */
    public String getGoldAllDescribe() {
      return goldAllDescribe_;
    }
    /**
     * <code>string goldAllDescribe = 5;</code>
     */
    public ByteString
        getGoldAllDescribeBytes() {
      return ByteString.copyFromUtf8(goldAllDescribe_);
    }
    /**
     * <code>string goldAllDescribe = 5;</code>
     */
    private void setGoldAllDescribe(
        String value) { if (value == null) {
    throw new NullPointerException();
  }

      goldAllDescribe_ = value;
    }
    /**
     * <code>string goldAllDescribe = 5;</code>
     */
    private void clearGoldAllDescribe() {

      goldAllDescribe_ = DEFAULT_INSTANCE.getGoldAllDescribe();
    }
    /**
     * <code>string goldAllDescribe = 5;</code>
     */
    private void setGoldAllDescribeBytes(
        ByteString value) { if (value == null) {
    throw new NullPointerException();
  }
    checkByteStringIsUtf8(value);

      goldAllDescribe_ = value.toStringUtf8();
    }

    public static final int BUTTON_FIELD_NUMBER = 6;
    public String button_;
    /**
     * <code>string button = 6;</code>
     */
    public String getButton() {
      return button_;
    }
    /**
     * <code>string button = 6;</code>
     */
    public ByteString
        getButtonBytes() {
      return ByteString.copyFromUtf8(button_);
    }
    /**
     * <code>string button = 6;</code>
     */
    private void setButton(
        String value) { if (value == null) {
    throw new NullPointerException();
  }

      button_ = value;
    }
    /**
     * <code>string button = 6;</code>
     */
    private void clearButton() {

      button_ = DEFAULT_INSTANCE.getButton();
    }
    /**
     * <code>string button = 6;</code>
     */
    private void setButtonBytes(
        ByteString value) { if (value == null) {
    throw new NullPointerException();
  }
    checkByteStringIsUtf8(value);

      button_ = value.toStringUtf8();
    }

    public static final int GOLD_FIELD_NUMBER = 7;
    /**
     * Null means the field is unset. hasGold tests exactly that, and getGold substitutes
     * GoldItem's default instance so that readers do not receive null.
     */
    public GoldItemOuterClass.GoldItem gold_;
    /**
     * <code>.dataclass.GoldItem gold = 7;</code>
     */
    public boolean hasGold() {
      return gold_ != null;
    }
    /**
     * <code>.dataclass.GoldItem gold = 7;</code>
     */
    public GoldItemOuterClass.GoldItem getGold() {
      return gold_ == null ? GoldItemOuterClass.GoldItem.getDefaultInstance() : gold_;
    }
    /**
     * <code>.dataclass.GoldItem gold = 7;</code>
     */
    private void setGold(GoldItemOuterClass.GoldItem value) { if (value == null) {
    throw new NullPointerException();
  }

      gold_ = value;
    }
    /**
     * <code>.dataclass.GoldItem gold = 7;</code>
     */
    private void setGold(
        GoldItemOuterClass.GoldItem.Builder builderForValue) {
      // Calls build() on the given builder and stores the result. Unlike the other setGold
      // overload there is no explicit null check, so a null builder fails on the call itself.
      gold_ = builderForValue.build();
    }
    /**
     * <code>.dataclass.GoldItem gold = 7;</code>
     */
    private void mergeGold(GoldItemOuterClass.GoldItem value) {
      // If a non-default GoldItem is already stored, value is merged field by field into a copy of
      // it through a GoldItem builder. Otherwise value simply replaces the stored one.
      // buildPartial skips the required-field check.
      if (gold_ != null &&
          gold_ != GoldItemOuterClass.GoldItem.getDefaultInstance()) {
        gold_ =
          GoldItemOuterClass.GoldItem.newBuilder(gold_).mergeFrom(value).buildPartial();
      } else {
        gold_ = value;
      }

    }
    /**
     * <code>.dataclass.GoldItem gold = 7;</code>
     */
    private void clearGold() {
      // Setting gold_ back to null makes hasGold return false and stops writeTo from writing field
      // 7.
      gold_ = null;

    }

    public static final int MULTIPLE_FIELD_NUMBER = 8;
    public int multiple_;
    /**
     * <code>int32 multiple = 8;</code>
     */
    public int getMultiple() {
      return multiple_;
    }
    /**
     * <code>int32 multiple = 8;</code>
     */
    private void setMultiple(int value) {

      multiple_ = value;
    }
    /**
     * <code>int32 multiple = 8;</code>
     */
    private void clearMultiple() {

      multiple_ = 0;
    }

    /**
     * Writes the fields in ascending field-number order and skips each one that holds its default:
     * 0, an empty string, STYLESUCCESS or a null gold. These conditions must match
     * getSerializedSize exactly, or the precomputed size would disagree with the bytes actually
     * written.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (duration_ != 0) {
        output.writeInt32(1, duration_);
      }
      // STYLESUCCESS has number 0, the enum default, so only a non-zero style is written. An
      // unknown raw number such as 7 is still written.
      if (style_ != Style.STYLESUCCESS.getNumber()) {
        output.writeEnum(2, style_);
      }
      if (!title_.isEmpty()) {
        output.writeString(3, getTitle());
      }
      if (!describe_.isEmpty()) {
        output.writeString(4, getDescribe());
      }
      if (!goldAllDescribe_.isEmpty()) {
        output.writeString(5, getGoldAllDescribe());
      }
      if (!button_.isEmpty()) {
        output.writeString(6, getButton());
      }
      if (gold_ != null) {
        // writeMessage writes the tag, then the nested message's size, then its bytes.
        output.writeMessage(7, getGold());
      }
      if (multiple_ != 0) {
        output.writeInt32(8, multiple_);
      }
    }

    public int getSerializedSize() {
      // memoizedSerializedSize caches the result, and -1 means it has not been computed yet. The
      // setters here do not reset the cache, so the cached value holds only for an instance that
      // is no longer being changed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (duration_ != 0) {
        // Example: duration_ = 300 costs 1 tag byte plus 2 varint bytes, because 300 needs 9 bits,
        // which is two 7-bit groups. The total is 3 bytes.
        size += CodedOutputStream
          .computeInt32Size(1, duration_);
      }
      if (style_ != Style.STYLESUCCESS.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(2, style_);
      }
      if (!title_.isEmpty()) {
        // computeStringSize counts the tag, the length prefix and the UTF-8 bytes. For example, a
        // title "Gold" adds 1 + 1 + 4 = 6 bytes.
        size += CodedOutputStream
          .computeStringSize(3, getTitle());
      }
      if (!describe_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getDescribe());
      }
      if (!goldAllDescribe_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getGoldAllDescribe());
      }
      if (!button_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(6, getButton());
      }
      if (gold_ != null) {
        size += CodedOutputStream
          .computeMessageSize(7, getGold());
      }
      if (multiple_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(8, multiple_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE to the inherited static helpers. Those helpers
     * use it to obtain a new mutable instance and fill that instance from the input through the
     * MERGE_FROM_STREAM branch of dynamicMethod.
     */
    public static AddGoldResData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AddGoldResData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AddGoldResData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AddGoldResData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AddGoldResData parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AddGoldResData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages
     * written one after another can be read back one at a time from the same stream.
     */
    public static AddGoldResData parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AddGoldResData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AddGoldResData parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AddGoldResData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The cast is needed because toBuilder is declared with the generic builder type. The new
      // builder starts as a copy of the empty default.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default and merges prototype into it, so every field that is set on
     * prototype is copied into the builder.
     */
    public static Builder newBuilder(AddGoldResData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code dataclass.AddGoldResData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AddGoldResData, Builder> implements
        // @@protoc_insertion_point(builder_implements:dataclass.AddGoldResData)
        AddGoldResDataOrBuilder {
      // Construct using dataclass.AddGoldResDataOuterClass.AddGoldResData.newBuilder()
      public Builder() {
        // The builder starts out wrapping DEFAULT_INSTANCE. copyOnWrite in each setter swaps in a
        // private mutable copy before the first change, which leaves the shared default untouched.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 duration = 1;</code>
       */
      public int getDuration() {
        return instance.getDuration();
      }
      /**
       * <code>int32 duration = 1;</code>
       */
      public Builder setDuration(int value) {
        // Each mutating builder method calls copyOnWrite before it touches instance. Without that
        // call, the write would land on the shared default or on a message already returned by
        // build().
        copyOnWrite();
        instance.setDuration(value);
        return this;
      }
      /**
       * <code>int32 duration = 1;</code>
       */
      public Builder clearDuration() {
        copyOnWrite();
        instance.clearDuration();
        return this;
      }

      /**
       * <code>.dataclass.AddGoldResData.Style style = 2;</code>
       */
      public int getStyleValue() {
        return instance.getStyleValue();
      }
      /**
       * <code>.dataclass.AddGoldResData.Style style = 2;</code>
       */
      public Builder setStyleValue(int value) {
        copyOnWrite();
        instance.setStyleValue(value);
        return this;
      }
      /**
       * <code>.dataclass.AddGoldResData.Style style = 2;</code>
       */
      public Style getStyle() {
        return instance.getStyle();
      }
      /**
       * <code>.dataclass.AddGoldResData.Style style = 2;</code>
       */
      public Builder setStyle(Style value) {
        copyOnWrite();
        instance.setStyle(value);
        return this;
      }
      /**
       * <code>.dataclass.AddGoldResData.Style style = 2;</code>
       */
      public Builder clearStyle() {
        copyOnWrite();
        instance.clearStyle();
        return this;
      }

      /**
       * <code>string title = 3;</code>
       */
      public String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>string title = 3;</code>
       */
      public ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <code>string title = 3;</code>
       */
      public Builder setTitle(
          String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <code>string title = 3;</code>
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <code>string title = 3;</code>
       */
      public Builder setTitleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <code>string describe = 4;</code>
       */
      public String getDescribe() {
        return instance.getDescribe();
      }
      /**
       * <code>string describe = 4;</code>
       */
      public ByteString
          getDescribeBytes() {
        return instance.getDescribeBytes();
      }
      /**
       * <code>string describe = 4;</code>
       */
      public Builder setDescribe(
          String value) {
        copyOnWrite();
        instance.setDescribe(value);
        return this;
      }
      /**
       * <code>string describe = 4;</code>
       */
      public Builder clearDescribe() {
        copyOnWrite();
        instance.clearDescribe();
        return this;
      }
      /**
       * <code>string describe = 4;</code>
       */
      public Builder setDescribeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDescribeBytes(value);
        return this;
      }

      /**
       * <code>string goldAllDescribe = 5;</code>
       */
      public String getGoldAllDescribe() {
        return instance.getGoldAllDescribe();
      }
      /**
       * <code>string goldAllDescribe = 5;</code>
       */
      public ByteString
          getGoldAllDescribeBytes() {
        return instance.getGoldAllDescribeBytes();
      }
      /**
       * <code>string goldAllDescribe = 5;</code>
       */
      public Builder setGoldAllDescribe(
          String value) {
        copyOnWrite();
        instance.setGoldAllDescribe(value);
        return this;
      }
      /**
       * <code>string goldAllDescribe = 5;</code>
       */
      public Builder clearGoldAllDescribe() {
        copyOnWrite();
        instance.clearGoldAllDescribe();
        return this;
      }
      /**
       * <code>string goldAllDescribe = 5;</code>
       */
      public Builder setGoldAllDescribeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setGoldAllDescribeBytes(value);
        return this;
      }

      /**
       * <code>string button = 6;</code>
       */
      public String getButton() {
        return instance.getButton();
      }
      /**
       * <code>string button = 6;</code>
       */
      public ByteString
          getButtonBytes() {
        return instance.getButtonBytes();
      }
      /**
       * <code>string button = 6;</code>
       */
      public Builder setButton(
          String value) {
        copyOnWrite();
        instance.setButton(value);
        return this;
      }
      /**
       * <code>string button = 6;</code>
       */
      public Builder clearButton() {
        copyOnWrite();
        instance.clearButton();
        return this;
      }
      /**
       * <code>string button = 6;</code>
       */
      public Builder setButtonBytes(
          ByteString value) {
        copyOnWrite();
        instance.setButtonBytes(value);
        return this;
      }

      /**
       * <code>.dataclass.GoldItem gold = 7;</code>
       */
      public boolean hasGold() {
        return instance.hasGold();
      }
      /**
       * <code>.dataclass.GoldItem gold = 7;</code>
       */
      public GoldItemOuterClass.GoldItem getGold() {
        return instance.getGold();
      }
      /**
       * <code>.dataclass.GoldItem gold = 7;</code>
       */
      public Builder setGold(GoldItemOuterClass.GoldItem value) {
        copyOnWrite();
        instance.setGold(value);
        return this;
        }
      /**
       * <code>.dataclass.GoldItem gold = 7;</code>
       */
      public Builder setGold(
          GoldItemOuterClass.GoldItem.Builder builderForValue) {
        copyOnWrite();
        instance.setGold(builderForValue);
        return this;
      }
      /**
       * <code>.dataclass.GoldItem gold = 7;</code>
       */
      public Builder mergeGold(GoldItemOuterClass.GoldItem value) {
        copyOnWrite();
        instance.mergeGold(value);
        return this;
      }
      /**
       * <code>.dataclass.GoldItem gold = 7;</code>
       */
      public Builder clearGold() {  copyOnWrite();
        instance.clearGold();
        return this;
      }

      /**
       * <code>int32 multiple = 8;</code>
       */
      public int getMultiple() {
        return instance.getMultiple();
      }
      /**
       * <code>int32 multiple = 8;</code>
       */
      public Builder setMultiple(int value) {
        copyOnWrite();
        instance.setMultiple(value);
        return this;
      }
      /**
       * <code>int32 multiple = 8;</code>
       */
      public Builder clearMultiple() {
        copyOnWrite();
        instance.clearMultiple();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dataclass.AddGoldResData)
    }
    /**
     * The protobuf runtime calls this single method for each generic operation. The MethodToInvoke
     * value selects the branch, and arg0 and arg1 carry that operation's inputs.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AddGoldResData();
        }
        case IS_INITIALIZED: {
          // Any non-null return signals that the message is initialized. There are no required
          // fields, so there is nothing to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // The message has only scalar, string and single-message fields, so there is no list or
          // map to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AddGoldResData other = (AddGoldResData) arg1;
          // Each field is passed along with whether it is set, meaning non-zero or non-empty, on
          // this instance and on other. With the merge visitor, other's value is taken only when
          // other has it set. For example, merging an other whose duration is 0 keeps this
          // duration of 30.
          duration_ = visitor.visitInt(duration_ != 0, duration_,
              other.duration_ != 0, other.duration_);
          style_ = visitor.visitInt(style_ != 0, style_,
              other.style_ != 0, other.style_);
          title_ = visitor.visitString(!title_.isEmpty(), title_,
              !other.title_.isEmpty(), other.title_);
          describe_ = visitor.visitString(!describe_.isEmpty(), describe_,
              !other.describe_.isEmpty(), other.describe_);
          goldAllDescribe_ = visitor.visitString(!goldAllDescribe_.isEmpty(), goldAllDescribe_,
              !other.goldAllDescribe_.isEmpty(), other.goldAllDescribe_);
          button_ = visitor.visitString(!button_.isEmpty(), button_,
              !other.button_.isEmpty(), other.button_);
          // For the message field the visitor receives both references directly; a null reference
          // stands for an unset gold.
          gold_ = visitor.visitMessage(gold_, other.gold_);
          multiple_ = visitor.visitInt(multiple_ != 0, multiple_,
              other.multiple_ != 0, other.multiple_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
            // readTag returns 0 at the end of the input, which ends the loop. Each tag is the
            // field number shifted left by 3 plus the wire type: 8 = 1<<3|0 is the varint
            // duration, 26 = 3<<3|2 is the length-delimited title, 58 = 7<<3|2 is gold, and 64 =
            // 8<<3|0 is multiple.
            int tag = input.readTag();
            if (tag == 0) {
              done = true;

            } else {
              switch (tag) {
                case 8: {

                  duration_ = input.readInt32();
                  break;
                }
                case 16: {
                  // The raw number is stored without checking it against Style, so an unknown
                  // value such as 9 is kept and later shows up as UNRECOGNIZED from getStyle.
                  int rawValue = input.readEnum();

                  style_ = rawValue;
                  break;
                }
                case 26: {
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                  // UTF-8, and the catch clause below wraps that exception.
                  String s = input.readStringRequireUtf8();

                  title_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  describe_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  goldAllDescribe_ = s;
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  button_ = s;
                  break;
                }
                case 58: {
                  // If gold_ is already set, either because field 7 appeared earlier in the same
                  // input or because the instance already had a value, the newly read message is
                  // merged into it. It does not replace it, so repeated occurrences combine field
                  // by field.
                  GoldItemOuterClass.GoldItem.Builder subBuilder = null;
                  if (gold_ != null) {
                    subBuilder = gold_.toBuilder();
                  }
                  gold_ = input.readMessage(GoldItemOuterClass.GoldItem.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(gold_);
                    gold_ = subBuilder.buildPartial();
                  }

                  break;
                }
                case 64: {

                  multiple_ = input.readInt32();
                  break;
                }
                default: {
                  // Unknown tags are skipped and not stored, so their data is lost on
                  // re-serialization. skipField returns false on an end-group tag, which also ends
                  // parsing.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so failures leave wrapped in a
              // RuntimeException. setUnfinishedMessage attaches the partly filled instance, and a
              // plain IOException is first turned into an InvalidProtocolBufferException.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // MERGE_FROM_STREAM falls through to this branch after parsing, so it also returns
          // DEFAULT_INSTANCE. The parsed values live in this instance, not in the return value.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation. PARSER is volatile, and the second null check inside the
          // lock ensures that threads racing here still end up sharing one parser.
          if (PARSER == null) {    synchronized (AddGoldResData.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<AddGoldResData>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          // Any operation not handled above, such as one added to MethodToInvoke later, fails
          // loudly instead of returning null.
          throw new UnsupportedOperationException();
        }
      }
    }


    // @@protoc_insertion_point(class_scope:dataclass.AddGoldResData)
    public static final AddGoldResData DEFAULT_INSTANCE;
    static {
      // Created and made immutable at class load, before any parse, newBuilder or clear call,
      // because all of these start from this shared instance.
      DEFAULT_INSTANCE = new AddGoldResData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AddGoldResData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<AddGoldResData> PARSER;

    public static Parser<AddGoldResData> parser() {
      // Goes through getParserForType, which reaches the GET_PARSER branch of dynamicMethod and so
      // returns the lazily created PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * Registers nothing, because this message declares no extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

/*
message AddGoldResData {
    int32 duration = 1;
    enum Style {
        STYLESUCCESS = 0;
        STYLEALERT = 1;
    }
    Style style = 2;
    string title = 3;
    string describe = 4;
    string goldAllDescribe = 5;
    string button = 6;
    GoldItem gold = 7;
    int32 multiple = 8;
}


 */
