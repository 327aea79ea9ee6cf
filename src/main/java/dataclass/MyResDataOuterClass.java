/*
 * Defines a message that holds a user item, a top link, two money items (gold and money), two
 * ordered lists of link items and a text field, and converts it to and from the protocol buffer
 * wire format using the lite runtime. MyResData holds the state, and its setters are private: only
 * Builder reaches them, and it calls copyOnWrite before each change so that a message already
 * handed out is not altered. Reads go through MyResDataOrBuilder, which both classes implement.
 * Encoding runs through writeTo and getSerializedSize, while the parseFrom family hands decoding
 * to the runtime, which enters dynamicMethod's MERGE_FROM_STREAM case. One shared, frozen
 * DEFAULT_INSTANCE seeds builders and the parser, and it stands in for unset sub-messages.
 */
package dataclass;

/**
 * Holder class with no state of its own; it only groups the message, its read view and the
 * extension hook.
 */
public final class MyResDataOuterClass {
  /**
   * The body is empty, so passing a registry here adds nothing to it; no extensions are declared
   * in this file.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by the message and its builder, so code that only reads can accept
   * either one without caring which it has.
   */
  public interface MyResDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasUser();
    UserItemOuterClass.UserItem getUser();

    boolean hasTopLink();
    LinkItemOuterClass.LinkItem getTopLink();

    boolean hasGold();
    MyMoneyItemOuterClass.MyMoneyItem getGold();

    boolean hasMoney();
    MyMoneyItemOuterClass.MyMoneyItem getMoney();

    /**
     * On MyResData this returns the message's own list rather than a copy; the Builder version
     * wraps it read-only.
     */
    java.util.List<LinkItemOuterClass.LinkItem> 
        getListList();
    LinkItemOuterClass.LinkItem getList(int index);
    int getListCount();

    java.util.List<LinkItemOuterClass.LinkItem> 
        getVerticalListList();
    LinkItemOuterClass.LinkItem getVerticalList(int index);
    int getVerticalListCount();

    /**
     * For MyResData the result is never null, because the constructor, both setters and the parser
     * all store a non-null string.
     */
    String getMyDot();
    com.google.protobuf.ByteString
        getMyDotBytes();
  }
  /**
   * Immutable once built: every mutator is private and is reached only through Builder, and
   * presence of each singular sub-message is shown by whether its field is null.
   */
  public static final class MyResData extends
      com.google.protobuf.GeneratedMessageLite<
          MyResData, MyResData.Builder> implements
      MyResDataOrBuilder {
    /**
     * Lists start as the shared empty list and the text starts empty, so no field is null; the
     * ensure...IsMutable helpers copy a list before its first write.
     */
    private MyResData() {
      list_ = emptyProtobufList();
      verticalList_ = emptyProtobufList();
      myDot_ = "";
    }
    /**
     * Only touched in VISIT, where a merge ORs in the other message's bits; none of the shown
     * setters change it.
     */
    public int bitField0_;
    /**
     * Field numbers feed the wire tags: tag = number << 3 | 2 for these length-delimited fields,
     * so 1 gives 10, the case that MERGE_FROM_STREAM reads.
     */
    public static final int USER_FIELD_NUMBER = 1;
    /**
     * Null means unset, so hasUser is false and writeTo skips field 1.
     */
    public UserItemOuterClass.UserItem user_;
    @Override
    public boolean hasUser() {
      return user_ != null;
    }
    @Override
    public UserItemOuterClass.UserItem getUser() {
      // Handing back the default instance lets callers read nested fields without null checks; use
      // hasUser to tell unset apart from a value that is empty.
      return user_ == null ? UserItemOuterClass.UserItem.getDefaultInstance() : user_;
    }
    private void setUser(UserItemOuterClass.UserItem value) {
      // Calling getClass on null throws NullPointerException, so a null argument is rejected
      // before the field changes.
      value.getClass();
  user_ = value;
      
      }
    /**
     * The annotation permits the intentional identity comparison with the shared default instance
     * below.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeUser(UserItemOuterClass.UserItem value) {
      // Merges only into a real present value; if the field is unset or holds the default
      // instance, value simply replaces it. For example, a current item with only field a set
      // merged with a value holding only field b ends up with both.
      if (user_ != null &&
          user_ != UserItemOuterClass.UserItem.getDefaultInstance()) {
        user_ =
          UserItemOuterClass.UserItem.newBuilder(user_).mergeFrom(value).buildPartial();
      } else {
        user_ = value;
      }
      
    }
    /**
     * Captures the sub-builder's state at call time, so later edits to builderForValue do not
     * reach this field.
     */
    private void setUser(
        UserItemOuterClass.UserItem.Builder builderForValue) {
      user_ = builderForValue.build();
    }
    /**
     * Returning to null makes hasUser false and drops field 1 from writeTo and getSerializedSize.
     */
    private void clearUser() {
      user_ = null;
    }

    public static final int TOPLINK_FIELD_NUMBER = 2;
    /**
     * Same presence rules as user_: null means unset, and the default instance is substituted on
     * read.
     */
    public LinkItemOuterClass.LinkItem topLink_;
    @Override
    public boolean hasTopLink() {
      return topLink_ != null;
    }
    @Override
    public LinkItemOuterClass.LinkItem getTopLink() {
      return topLink_ == null ? LinkItemOuterClass.LinkItem.getDefaultInstance() : topLink_;
    }
    private void setTopLink(LinkItemOuterClass.LinkItem value) {
      // Rejects null through the NullPointerException raised by getClass.
      value.getClass();
  topLink_ = value;
      
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeTopLink(LinkItemOuterClass.LinkItem value) {
      // The field is replaced when it is unset or the default instance, and merged field by field
      // otherwise.
      if (topLink_ != null &&
          topLink_ != LinkItemOuterClass.LinkItem.getDefaultInstance()) {
        topLink_ =
          LinkItemOuterClass.LinkItem.newBuilder(topLink_).mergeFrom(value).buildPartial();
      } else {
        topLink_ = value;
      }
      
    }
    private void setTopLink(
        LinkItemOuterClass.LinkItem.Builder builderForValue) {
      topLink_ = builderForValue.build();
    }
    private void clearTopLink() {
      topLink_ = null;
    }

    public static final int GOLD_FIELD_NUMBER = 3;
    /**
     * gold_ and money_ share one item type, so on the wire only field number 3 or 4 tells them
     * apart.
     */
    public MyMoneyItemOuterClass.MyMoneyItem gold_;
    @Override
    public boolean hasGold() {
      return gold_ != null;
    }
    @Override
    public MyMoneyItemOuterClass.MyMoneyItem getGold() {
      return gold_ == null ? MyMoneyItemOuterClass.MyMoneyItem.getDefaultInstance() : gold_;
    }
    private void setGold(MyMoneyItemOuterClass.MyMoneyItem value) {
      value.getClass();
  gold_ = value;
      
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeGold(MyMoneyItemOuterClass.MyMoneyItem value) {
      // Identity check against the default instance, as in mergeUser, decides between merge and
      // replace.
      if (gold_ != null &&
          gold_ != MyMoneyItemOuterClass.MyMoneyItem.getDefaultInstance()) {
        gold_ =
          MyMoneyItemOuterClass.MyMoneyItem.newBuilder(gold_).mergeFrom(value).buildPartial();
      } else {
        gold_ = value;
      }
      
    }
    private void setGold(
        MyMoneyItemOuterClass.MyMoneyItem.Builder builderForValue) {
      gold_ = builderForValue.build();
    }
    private void clearGold() {
      gold_ = null;
    }

    public static final int MONEY_FIELD_NUMBER = 4;
    /**
     * Presence is shown by null, as with gold_, and it is written under field number 4.
     */
    public MyMoneyItemOuterClass.MyMoneyItem money_;
    @Override
    public boolean hasMoney() {
      return money_ != null;
    }
    @Override
    public MyMoneyItemOuterClass.MyMoneyItem getMoney() {
      return money_ == null ? MyMoneyItemOuterClass.MyMoneyItem.getDefaultInstance() : money_;
    }
    private void setMoney(MyMoneyItemOuterClass.MyMoneyItem value) {
      value.getClass();
  money_ = value;
      
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeMoney(MyMoneyItemOuterClass.MyMoneyItem value) {
      // A money value merges into an existing non-default money_ and otherwise replaces it.
      if (money_ != null &&
          money_ != MyMoneyItemOuterClass.MyMoneyItem.getDefaultInstance()) {
        money_ =
          MyMoneyItemOuterClass.MyMoneyItem.newBuilder(money_).mergeFrom(value).buildPartial();
      } else {
        money_ = value;
      }
      
    }
    private void setMoney(
        MyMoneyItemOuterClass.MyMoneyItem.Builder builderForValue) {
      money_ = builderForValue.build();
    }
    private void clearMoney() {
      money_ = null;
    }

    public static final int LIST_FIELD_NUMBER = 5;
    /**
     * Repeated field: writeTo emits each element as its own field-5 record, in list order.
     */
    public com.google.protobuf.Internal.ProtobufList<LinkItemOuterClass.LinkItem> list_;
    @Override
    public java.util.List<LinkItemOuterClass.LinkItem> getListList() {
      // Returns the live list, not a copy.
      return list_;
    }
    /**
     * The same list object, typed for read-only use.
     */
    public java.util.List<? extends LinkItemOuterClass.LinkItemOrBuilder> 
        getListOrBuilderList() {
      return list_;
    }
    @Override
    public int getListCount() {
      return list_.size();
    }
    @Override
    public LinkItemOuterClass.LinkItem getList(int index) {
      // An index outside 0 to count minus 1 throws, as with any list.
      return list_.get(index);
    }
    public LinkItemOuterClass.LinkItemOrBuilder getListOrBuilder(
        int index) {
      return list_.get(index);
    }
    /**
     * Copy on first write: a copy is made only when the current list is frozen, which applies to
     * the shared empty list and to lists frozen by MAKE_IMMUTABLE, so many adds in a row copy
     * once.
     */
    private void ensureListIsMutable() {
      com.google.protobuf.Internal.ProtobufList<LinkItemOuterClass.LinkItem> tmp = list_;
      if (!tmp.isModifiable()) {
        list_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * Replaces an existing element, so index must already be below getListCount.
     */
    private void setList(
        int index, LinkItemOuterClass.LinkItem value) {
      value.getClass();
  ensureListIsMutable();
      list_.set(index, value);
    }
    private void addList(LinkItemOuterClass.LinkItem value) {
      value.getClass();
  ensureListIsMutable();
      list_.add(value);
    }
    /**
     * Inserts and shifts later elements up by one; index may equal the count to append.
     */
    private void addList(
        int index, LinkItemOuterClass.LinkItem value) {
      value.getClass();
  ensureListIsMutable();
      list_.add(index, value);
    }
    /**
     * Makes the list writable once, then appends every element of values in iteration order.
     */
    private void addAllList(
        Iterable<? extends LinkItemOuterClass.LinkItem> values) {
      ensureListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, list_);
    }
    /**
     * Swaps in the shared empty list instead of clearing in place, so no frozen list has to be
     * copied first.
     */
    private void clearList() {
      list_ = emptyProtobufList();
    }
    /**
     * Elements after index shift down by one.
     */
    private void removeList(int index) {
      ensureListIsMutable();
      list_.remove(index);
    }

    /**
     * The sub-builder is built at call time and stored, so later changes to it are not seen.
     */
    private void setList(
        int index, LinkItemOuterClass.LinkItem.Builder builderForValue) {
      ensureListIsMutable();
      list_.set(index, builderForValue.build());
    }
    private void addList(LinkItemOuterClass.LinkItem.Builder builderForValue) {
      ensureListIsMutable();
      list_.add(builderForValue.build());
    }
    private void addList(
        int index, LinkItemOuterClass.LinkItem.Builder builderForValue) {
      ensureListIsMutable();
      list_.add(index, builderForValue.build());
    }

    public static final int VERTICALLIST_FIELD_NUMBER = 6;
    /**
     * Second repeated link field, written as field 6; it follows the same copy-on-first-write rule
     * as list_.
     */
    public com.google.protobuf.Internal.ProtobufList<LinkItemOuterClass.LinkItem> verticalList_;
    @Override
    public java.util.List<LinkItemOuterClass.LinkItem> getVerticalListList() {
      return verticalList_;
    }
    public java.util.List<? extends LinkItemOuterClass.LinkItemOrBuilder> 
        getVerticalListOrBuilderList() {
      return verticalList_;
    }
    @Override
    public int getVerticalListCount() {
      return verticalList_.size();
    }
    @Override
    public LinkItemOuterClass.LinkItem getVerticalList(int index) {
      return verticalList_.get(index);
    }
    public LinkItemOuterClass.LinkItemOrBuilder getVerticalListOrBuilder(
        int index) {
      return verticalList_.get(index);
    }
    /**
     * Copies only when the list is frozen, so repeated changes copy once.
     */
    private void ensureVerticalListIsMutable() {
      com.google.protobuf.Internal.ProtobufList<LinkItemOuterClass.LinkItem> tmp = verticalList_;
      if (!tmp.isModifiable()) {
        verticalList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setVerticalList(
        int index, LinkItemOuterClass.LinkItem value) {
      value.getClass();
  ensureVerticalListIsMutable();
      verticalList_.set(index, value);
    }
    private void addVerticalList(LinkItemOuterClass.LinkItem value) {
      value.getClass();
  ensureVerticalListIsMutable();
      verticalList_.add(value);
    }
    private void addVerticalList(
        int index, LinkItemOuterClass.LinkItem value) {
      value.getClass();
  ensureVerticalListIsMutable();
      verticalList_.add(index, value);
    }
    /**
     * One mutability check, then every element of values is appended in order.
     */
    private void addAllVerticalList(
        Iterable<? extends LinkItemOuterClass.LinkItem> values) {
      ensureVerticalListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, verticalList_);
    }
    /**
     * Puts back the shared empty list rather than emptying a possibly frozen one.
     */
    private void clearVerticalList() {
      verticalList_ = emptyProtobufList();
    }
    private void removeVerticalList(int index) {
      ensureVerticalListIsMutable();
      verticalList_.remove(index);
    }

    private void setVerticalList(
        int index, LinkItemOuterClass.LinkItem.Builder builderForValue) {
      ensureVerticalListIsMutable();
      verticalList_.set(index, builderForValue.build());
    }
    private void addVerticalList(LinkItemOuterClass.LinkItem.Builder builderForValue) {
      ensureVerticalListIsMutable();
      verticalList_.add(builderForValue.build());
    }
    private void addVerticalList(
        int index, LinkItemOuterClass.LinkItem.Builder builderForValue) {
      ensureVerticalListIsMutable();
      verticalList_.add(index, builderForValue.build());
    }

    public static final int MYDOT_FIELD_NUMBER = 7;
    /**
     * Never null: it is set by the constructor and the parser, and both setters refuse null.
     */
    public String myDot_;
    @Override
    public String getMyDot() {
      return myDot_;
    }
    @Override
    public com.google.protobuf.ByteString
        getMyDotBytes() {
      // Encodes on every call and keeps no cache, so each call builds a new ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(myDot_);
    }
    /**
     * @param value The myDot to set.
     */
    private void setMyDot(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      myDot_ = value;
    }
    private void clearMyDot() {
      
      // Resets to the default instance's value, which its constructor set, so writeTo then omits
      // field 7.
      myDot_ = getDefaultInstance().getMyDot();
    }
    /**
     * @param value The bytes for myDot to set.
     */
    private void setMyDotBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 is rejected before decoding, so the stored text matches the given bytes
      // exactly.
      checkByteStringIsUtf8(value);
      myDot_ = value.toStringUtf8();
      
    }

    /**
     * Writes the fields in ascending number; its conditions must match getSerializedSize one for
     * one, or enclosing length prefixes would not fit the bytes written.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      if (user_ != null) {
        // The null check above guarantees getUser returns user_ itself here, not the default.
        output.writeMessage(1, getUser());
      }
      if (topLink_ != null) {
        output.writeMessage(2, getTopLink());
      }
      if (gold_ != null) {
        output.writeMessage(3, getGold());
      }
      if (money_ != null) {
        output.writeMessage(4, getMoney());
      }
      // One record per element, so an empty list writes nothing and three elements give three
      // field-5 records.
      for (int i = 0; i < list_.size(); i++) {
        output.writeMessage(5, list_.get(i));
      }
      for (int i = 0; i < verticalList_.size(); i++) {
        output.writeMessage(6, verticalList_.get(i));
      }
      // Empty text is not written, and reading it back leaves myDot_ at its empty default.
      if (!myDot_.isEmpty()) {
        output.writeString(7, getMyDot());
      }
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means not yet computed; any other value is returned as cached.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      // Each message term counts the tag, the length prefix and the body: field 1 with a 3-byte
      // body adds 1 + 1 + 3 = 5.
      size = 0;
      if (user_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getUser());
      }
      if (topLink_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getTopLink());
      }
      if (gold_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getGold());
      }
      if (money_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getMoney());
      }
      // Each element adds its own tag and length, matching the per-element records in writeTo.
      for (int i = 0; i < list_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, list_.get(i));
      }
      for (int i = 0; i < verticalList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, verticalList_.get(i));
      }
      if (!myDot_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getMyDot());
      }
      // Stored so that the next call returns at the -1 check without recomputing.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom passes DEFAULT_INSTANCE to the runtime, which creates a new instance, fills
     * it through MERGE_FROM_STREAM, and throws InvalidProtocolBufferException on malformed input.
     */
    public static MyResData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MyResData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyResData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MyResData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MyResData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MyResData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static MyResData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MyResData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MyResData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MyResData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from the default instance, so every field begins unset or empty.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MyResData prototype) {
      // Copies the prototype by merging it into an empty builder: set sub-messages, all list
      // elements and non-empty text are taken over.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a MyResData in the inherited instance field; each mutator calls copyOnWrite, delegates
     * to the private setter of the same name, and returns this for chaining.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          MyResData, Builder> implements
        MyResDataOrBuilder {
      // Construct using MyResDataOuterClass.MyResData.newBuilder()
      public Builder() {
        // Seeded with the shared default instance; the first copyOnWrite swaps in a fresh mutable
        // instance, so the default is never changed.
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasUser() {
        return instance.hasUser();
      }
      @Override
      public UserItemOuterClass.UserItem getUser() {
        return instance.getUser();
      }
      public Builder setUser(UserItemOuterClass.UserItem value) {
        // The copy step must come before the change, otherwise a message already returned by build
        // would be altered in place.
        copyOnWrite();
        instance.setUser(value);
        return this;
        }
      public Builder setUser(
          UserItemOuterClass.UserItem.Builder builderForValue) {
        copyOnWrite();
        instance.setUser(builderForValue);
        return this;
      }
      /**
       * Merges into the current user item, or replaces it when that is unset or the default
       * instance.
       */
      public Builder mergeUser(UserItemOuterClass.UserItem value) {
        copyOnWrite();
        instance.mergeUser(value);
        return this;
      }
      public Builder clearUser() {  copyOnWrite();
        instance.clearUser();
        return this;
      }

      @Override
      public boolean hasTopLink() {
        return instance.hasTopLink();
      }
      @Override
      public LinkItemOuterClass.LinkItem getTopLink() {
        return instance.getTopLink();
      }
      public Builder setTopLink(LinkItemOuterClass.LinkItem value) {
        copyOnWrite();
        instance.setTopLink(value);
        return this;
        }
      public Builder setTopLink(
          LinkItemOuterClass.LinkItem.Builder builderForValue) {
        copyOnWrite();
        instance.setTopLink(builderForValue);
        return this;
      }
      public Builder mergeTopLink(LinkItemOuterClass.LinkItem value) {
        copyOnWrite();
        instance.mergeTopLink(value);
        return this;
      }
      public Builder clearTopLink() {  copyOnWrite();
        instance.clearTopLink();
        return this;
      }

      @Override
      public boolean hasGold() {
        return instance.hasGold();
      }
      @Override
      public MyMoneyItemOuterClass.MyMoneyItem getGold() {
        return instance.getGold();
      }
      public Builder setGold(MyMoneyItemOuterClass.MyMoneyItem value) {
        copyOnWrite();
        instance.setGold(value);
        return this;
        }
      public Builder setGold(
          MyMoneyItemOuterClass.MyMoneyItem.Builder builderForValue) {
        copyOnWrite();
        instance.setGold(builderForValue);
        return this;
      }
      public Builder mergeGold(MyMoneyItemOuterClass.MyMoneyItem value) {
        copyOnWrite();
        instance.mergeGold(value);
        return this;
      }
      public Builder clearGold() {  copyOnWrite();
        instance.clearGold();
        return this;
      }

      @Override
      public boolean hasMoney() {
        return instance.hasMoney();
      }
      @Override
      public MyMoneyItemOuterClass.MyMoneyItem getMoney() {
        return instance.getMoney();
      }
      public Builder setMoney(MyMoneyItemOuterClass.MyMoneyItem value) {
        copyOnWrite();
        instance.setMoney(value);
        return this;
        }
      public Builder setMoney(
          MyMoneyItemOuterClass.MyMoneyItem.Builder builderForValue) {
        copyOnWrite();
        instance.setMoney(builderForValue);
        return this;
      }
      public Builder mergeMoney(MyMoneyItemOuterClass.MyMoneyItem value) {
        copyOnWrite();
        instance.mergeMoney(value);
        return this;
      }
      public Builder clearMoney() {  copyOnWrite();
        instance.clearMoney();
        return this;
      }

      @Override
      public java.util.List<LinkItemOuterClass.LinkItem> getListList() {
        // Wrapped read-only so that callers cannot edit the list and bypass copyOnWrite; use
        // addList, setList or removeList instead.
        return java.util.Collections.unmodifiableList(
            instance.getListList());
      }
      @Override
      public int getListCount() {
        return instance.getListCount();
      }
      @Override
      public LinkItemOuterClass.LinkItem getList(int index) {
        return instance.getList(index);
      }
      public Builder setList(
          int index, LinkItemOuterClass.LinkItem value) {
        copyOnWrite();
        instance.setList(index, value);
        return this;
      }
      public Builder setList(
          int index, LinkItemOuterClass.LinkItem.Builder builderForValue) {
        copyOnWrite();
        instance.setList(index, builderForValue);
        return this;
      }
      public Builder addList(LinkItemOuterClass.LinkItem value) {
        copyOnWrite();
        instance.addList(value);
        return this;
      }
      public Builder addList(
          int index, LinkItemOuterClass.LinkItem value) {
        copyOnWrite();
        instance.addList(index, value);
        return this;
      }
      public Builder addList(
          LinkItemOuterClass.LinkItem.Builder builderForValue) {
        copyOnWrite();
        instance.addList(builderForValue);
        return this;
      }
      public Builder addList(
          int index, LinkItemOuterClass.LinkItem.Builder builderForValue) {
        copyOnWrite();
        instance.addList(index, builderForValue);
        return this;
      }
      public Builder addAllList(
          Iterable<? extends LinkItemOuterClass.LinkItem> values) {
        copyOnWrite();
        instance.addAllList(values);
        return this;
      }
      public Builder clearList() {
        copyOnWrite();
        instance.clearList();
        return this;
      }
      public Builder removeList(int index) {
        copyOnWrite();
        instance.removeList(index);
        return this;
      }

      @Override
      public java.util.List<LinkItemOuterClass.LinkItem> getVerticalListList() {
        // Read-only wrapper, for the same reason as getListList.
        return java.util.Collections.unmodifiableList(
            instance.getVerticalListList());
      }
      @Override
      public int getVerticalListCount() {
        return instance.getVerticalListCount();
      }
      @Override
      public LinkItemOuterClass.LinkItem getVerticalList(int index) {
        return instance.getVerticalList(index);
      }
      public Builder setVerticalList(
          int index, LinkItemOuterClass.LinkItem value) {
        copyOnWrite();
        instance.setVerticalList(index, value);
        return this;
      }
      public Builder setVerticalList(
          int index, LinkItemOuterClass.LinkItem.Builder builderForValue) {
        copyOnWrite();
        instance.setVerticalList(index, builderForValue);
        return this;
      }
      public Builder addVerticalList(LinkItemOuterClass.LinkItem value) {
        copyOnWrite();
        instance.addVerticalList(value);
        return this;
      }
      public Builder addVerticalList(
          int index, LinkItemOuterClass.LinkItem value) {
        copyOnWrite();
        instance.addVerticalList(index, value);
        return this;
      }
      public Builder addVerticalList(
          LinkItemOuterClass.LinkItem.Builder builderForValue) {
        copyOnWrite();
        instance.addVerticalList(builderForValue);
        return this;
      }
      public Builder addVerticalList(
          int index, LinkItemOuterClass.LinkItem.Builder builderForValue) {
        copyOnWrite();
        instance.addVerticalList(index, builderForValue);
        return this;
      }
      public Builder addAllVerticalList(
          Iterable<? extends LinkItemOuterClass.LinkItem> values) {
        copyOnWrite();
        instance.addAllVerticalList(values);
        return this;
      }
      public Builder clearVerticalList() {
        copyOnWrite();
        instance.clearVerticalList();
        return this;
      }
      public Builder removeVerticalList(int index) {
        copyOnWrite();
        instance.removeVerticalList(index);
        return this;
      }

      @Override
      public String getMyDot() {
        return instance.getMyDot();
      }
      @Override
      public com.google.protobuf.ByteString
          getMyDotBytes() {
        return instance.getMyDotBytes();
      }
      /**
       * @param value The myDot to set.
       * @return This builder for chaining.
       */
      public Builder setMyDot(
          String value) {
        copyOnWrite();
        // A null value throws NullPointerException after copyOnWrite has already run, and the
        // field keeps its old text.
        instance.setMyDot(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMyDot() {  copyOnWrite();
        instance.clearMyDot();
        return this;
      }
      /**
       * @param value The bytes for myDot to set.
       * @return This builder for chaining.
       */
      public Builder setMyDotBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Bytes that are not valid UTF-8 are rejected by the instance setter, and myDot_ is left
        // unchanged.
        instance.setMyDotBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case IS_INITIALIZED: {
          // Returns a non-null object for every instance; nothing here checks required fields.
          return DEFAULT_INSTANCE;
        }
        case VISIT: {
          // Combines this message with other field by field under the visitor's rules; singular
          // messages and lists go through the visitor's own merge or compare logic.
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          MyResData other = (MyResData) arg1;
          user_ = visitor.visitMessage(user_, other.user_);
          topLink_ = visitor.visitMessage(topLink_, other.topLink_);
          gold_ = visitor.visitMessage(gold_, other.gold_);
          money_ = visitor.visitMessage(money_, other.money_);
          list_ = visitor.visitList(list_, other.list_);
          verticalList_ = visitor.visitList(verticalList_, other.verticalList_);
          // Strings have no null presence, so emptiness is passed as the has-value flag for each
          // side.
          myDot_ = visitor.visitString(!myDot_.isEmpty(), myDot_,
              !other.myDot_.isEmpty(), other.myDot_);
          // The presence bits are ORed only when merging, not under other visitors.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          // The loop ends at end of input (tag 0) or at a tag that skipField refuses.
          boolean done = false;
          // Read tagged fields until the end of input or an unskippable tag.
          while (!done) {
            try {
              // readTag returns 0 at the end of the input, which the first case treats as done.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 10 = (1 << 3) | 2, field 1 as length-delimited.
                case 10: {
                  UserItemOuterClass.UserItem.Builder subBuilder = null;
                  // If user_ is already set, this record merges into it instead of replacing it:
                  // two field-1 records carrying different subfields give their union.
                  if (user_ != null) {
                    subBuilder = user_.toBuilder();
                  }
                  user_ = input.readMessage(UserItemOuterClass.UserItem.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(user_);
                    user_ = subBuilder.buildPartial();
                  }
                  break;
                }
                case 18: {
                  LinkItemOuterClass.LinkItem.Builder subBuilder = null;
                  if (topLink_ != null) {
                    subBuilder = topLink_.toBuilder();
                  }
                  topLink_ = input.readMessage(LinkItemOuterClass.LinkItem.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(topLink_);
                    topLink_ = subBuilder.buildPartial();
                  }
                  break;
                }
                case 26: {
                  MyMoneyItemOuterClass.MyMoneyItem.Builder subBuilder = null;
                  if (gold_ != null) {
                    subBuilder = gold_.toBuilder();
                  }
                  gold_ = input.readMessage(MyMoneyItemOuterClass.MyMoneyItem.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(gold_);
                    gold_ = subBuilder.buildPartial();
                  }
                  break;
                }
                case 34: {
                  MyMoneyItemOuterClass.MyMoneyItem.Builder subBuilder = null;
                  if (money_ != null) {
                    subBuilder = money_.toBuilder();
                  }
                  money_ = input.readMessage(MyMoneyItemOuterClass.MyMoneyItem.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(money_);
                    money_ = subBuilder.buildPartial();
                  }
                  break;
                }
                // 42 = (5 << 3) | 2; each record appends one element, and a frozen list is copied
                // before the first add.
                case 42: {
                  if (!list_.isModifiable()) {
                    list_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(list_);
                  }
                  list_.add(
                      input.readMessage(LinkItemOuterClass.LinkItem.parser(), extensionRegistry));
                  break;
                }
                // 50 = (6 << 3) | 2, one appended vertical-list element per record.
                case 50: {
                  if (!verticalList_.isModifiable()) {
                    verticalList_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(verticalList_);
                  }
                  verticalList_.add(
                      input.readMessage(LinkItemOuterClass.LinkItem.parser(), extensionRegistry));
                  break;
                }
                // 58 = (7 << 3) | 2; it demands valid UTF-8, and the last occurrence wins.
                case 58: {
                  myDot_ = input.readStringRequireUtf8();
                  break;
                }
                // Tags not listed, such as 16 (field 2 sent as a varint), are skipped and not
                // kept; skipField returns false on an end-group tag.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the error is wrapped with the
              // partly filled message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              // Other I/O errors are turned into InvalidProtocolBufferException with the same
              // message before wrapping.
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Leaves the switch and reaches the final return after the loop.
          break;
        }
        case MAKE_IMMUTABLE: {
          // Freezes both lists; any later write must go through a mutableCopy first.
          list_.makeImmutable();
          verticalList_.makeImmutable();
          return null;
        }
        case NEW_MUTABLE_INSTANCE: {
          // A fresh instance with shared empty lists and empty text.
          return new MyResData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: the volatile field is read once without a lock and
          // checked again under it, so only one parser is stored.
          com.google.protobuf.Parser<MyResData> parser = PARSER;
          if (parser == null) {
            synchronized (MyResData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<MyResData>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      default:
        // Any method kind without a case is refused.
        throw new UnsupportedOperationException();
      }
      // Reached only after MERGE_FROM_STREAM breaks out of its loop.
      return DEFAULT_INSTANCE;
    }


    /**
     * Created when the class loads and frozen straight away; it is the template for builders,
     * parsing and unset sub-messages.
     */
    public static final MyResData DEFAULT_INSTANCE = new MyResData();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MyResData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so that a parser published under the lock is seen by threads that read it without
     * the lock.
     */
    public static volatile com.google.protobuf.Parser<MyResData> PARSER;

    public static com.google.protobuf.Parser<MyResData> parser() {
      // Goes through the runtime to dynamicMethod's GET_PARSER case, which builds the parser on
      // first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
