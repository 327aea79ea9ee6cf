/*
 * Defines a protobuf-lite message with fifteen fields (six strings, three int32 values, three
 * single nested messages and three repeated nested-message lists), a Builder that edits it, and a
 * read-only interface that both implement. Bytes come in through the static parseFrom and
 * parseDelimitedFrom overloads, which pass DEFAULT_INSTANCE to the library; the library then calls
 * dynamicMethod to get a blank instance, fill it tag by tag and freeze its lists. Code builds
 * values through the Builder, whose public mutators call copyOnWrite and then the message's
 * private setters on the builder's own working instance. Output goes through writeTo and
 * getSerializedSize, which must apply the same skip rules in the same field order. The shared,
 * frozen DEFAULT_INSTANCE supplies the empty values used by clear methods and by getters of absent
 * messages, and it seeds every builder and parser.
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
 * Holds the message type and its reader interface as nested members; the outer class itself keeps
 * no state and is never instantiated by the code shown.
 */
public final class IndexResDataOuterClass {

    /**
     * Registers nothing, because the message declares no extensions; the registry passed in is
     * left unchanged, so calling it is harmless but has no effect.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code dataclass.IndexResData}
     */
    public static final class IndexResData extends
            GeneratedMessageLite<IndexResData, IndexResData.Builder> implements
            IndexResDataOrBuilder {
        /**
         * Sets every string to the empty string and every list to the shared empty list, and
         * leaves the three message fields null and the three ints at zero. writeTo and
         * getSerializedSize call isEmpty on the strings, so they depend on these non-null starting
         * values.
         */
        public IndexResData() {
            token_ = "";
            stepDescribe_ = "";
            focusName_ = "";
            // The shared empty list cannot be modified, so the ensure...IsMutable helpers and the
            // parser replace it with a mutable copy before the first add.
            golds_ = emptyProtobufList();
            focuss_ = emptyProtobufList();
            buttonText_ = "";
            stepNumber_ = "";
            module_ = emptyProtobufList();
            myDot_ = "";
        }

        // Presence bits, combined when merging through the visitor.
        public int bitField0_;

        /**
         * Field 1 is length-delimited (wire type 2), so its tag is 1 << 3 | 2 = 10, the label the
         * parser in dynamicMethod matches for this string.
         */
        public static final int TOKEN_FIELD_NUMBER = 1;
        /**
         * Kept non-null by the constructor, the setters and the parser; the empty string stands
         * for "not set", so writeTo omits it and the merge visitor does not let it overwrite
         * another value.
         */
        public String token_;
        /**
         * <code>string token = 1;</code>
         * @return The token.
         */
        @Override
        public String getToken() {
            // Returns the empty string, not null, when the field was never set, so callers cannot
            // tell an explicit "" from an absent value.
            return token_;
        }
        /**
         * <code>string token = 1;</code>
         * @return The bytes for token.
         */
        @Override
        public ByteString
        getTokenBytes() {
            // Encodes the string afresh on every call, so repeated calls allocate each time; for
            // example "héllo" gives 6 bytes, because é takes two bytes in UTF-8.
            return ByteString.copyFromUtf8(token_);
        }
        /**
         * <code>string token = 1;</code>
         * @param value The token to set.
         */
        private void setToken(
                String value) {
            // Rejecting null here protects the non-null rule that writeTo's isEmpty check depends
            // on; without it a later serialize would fail far from the faulty call.
            if (value == null) {
                throw new NullPointerException();
            }

            token_ = value;
        }
        /**
         * <code>string token = 1;</code>
         */
        private void clearToken() {

            // Resets to the default instance's value, which the constructor made the empty string,
            // so the field drops out of the encoded bytes.
            token_ = getDefaultInstance().getToken();
        }
        /**
         * <code>string token = 1;</code>
         * @param value The bytes for token to set.
         */
        private void setTokenBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException on malformed UTF-8 before
            // anything is assigned, so token_ keeps its old value when the check fails.
            checkByteStringIsUtf8(value);
            token_ = value.toStringUtf8();
        }

        /**
         * Embedded messages are length-delimited like strings, so field 2 gets the tag 2 << 3 | 2
         * = 18.
         */
        public static final int TOPLINK_FIELD_NUMBER = 2;
        /**
         * Null means absent; unlike the string fields, presence is tracked by nullness, so a
         * stored LinkItem with no fields set still counts as present and is written.
         */
        public LinkItemOuterClass.LinkItem topLink_;
        /**
         * <code>.dataclass.LinkItem topLink = 2;</code>
         */
        @Override
        public boolean hasTopLink() {
            // True for any non-null value, including one equal to the default LinkItem; this is
            // the only way to tell "set to empty" from "not set".
            return topLink_ != null;
        }
        /**
         * <code>.dataclass.LinkItem topLink = 2;</code>
         * @return The topLink.
         */
        @Override
        public LinkItemOuterClass.LinkItem getTopLink() {
            // Substitutes the shared default LinkItem for null so callers can read nested fields
            // without a null check; use hasTopLink when absence matters.
            return topLink_ == null ? LinkItemOuterClass.LinkItem.getDefaultInstance() : topLink_;
        }
        /**
         * <code>.dataclass.LinkItem topLink = 2;</code>
         */
        private void setTopLink(LinkItemOuterClass.LinkItem value) {
            // Null is rejected because null is how this field encodes "absent"; clearTopLink is
            // the way to unset it.
            if (value == null) {
                throw new NullPointerException();
            }
            topLink_ = value;

        }
        /**
         * <code>.dataclass.LinkItem topLink = 2;</code>
         */
        private void setTopLink(LinkItemOuterClass.LinkItem.Builder builder) {
            // A null builder fails with NullPointerException at the build call; the field stores
            // the built message, not the builder.
            topLink_ = builder.build();

        }
        /**
         * <code>.dataclass.LinkItem topLink = 2;</code>
         */
        private void mergeTopLink(LinkItemOuterClass.LinkItem value) {
            // Merges field by field only when a non-default value is already stored; when the
            // field is null or holds the default instance, the incoming message replaces it
            // outright, which skips building a copy of an empty message.
            if (topLink_ != null &&
                    topLink_ != LinkItemOuterClass.LinkItem.getDefaultInstance()) {
                // buildPartial skips the library's initialization check, so a merged result is
                // stored even if nested required fields were missing.
                topLink_ =
                        LinkItemOuterClass.LinkItem.newBuilder(topLink_).mergeFrom(value).buildPartial();
            } else {
                topLink_ = value;
            }

        }
        /**
         * <code>.dataclass.LinkItem topLink = 2;</code>
         */
        private void clearTopLink() {  topLink_ = null;

        }

        /**
         * Tag for field 3 is 3 << 3 | 2 = 26.
         */
        public static final int STEPDESCRIBE_FIELD_NUMBER = 3;
        /**
         * Same rules as token_: non-null, and empty means not written.
         */
        public String stepDescribe_;
        /**
         * <code>string stepDescribe = 3;</code>
         * @return The stepDescribe.
         */
        @Override
        public String getStepDescribe() {
            return stepDescribe_;
        }
        /**
         * <code>string stepDescribe = 3;</code>
         * @return The bytes for stepDescribe.
         */
        @Override
        public ByteString
        getStepDescribeBytes() {
            // Encodes on each call, as getTokenBytes does; the result is a new ByteString, so
            // changing the field later does not alter it.
            return ByteString.copyFromUtf8(stepDescribe_);
        }
        /**
         * <code>string stepDescribe = 3;</code>
         * @param value The stepDescribe to set.
         */
        private void setStepDescribe(
                String value) {
            // Null check keeps the non-null rule that serialization relies on.
            if (value == null) {
                throw new NullPointerException();
            }

            stepDescribe_ = value;
        }
        /**
         * <code>string stepDescribe = 3;</code>
         */
        private void clearStepDescribe() {

            // The default instance holds "", so clearing removes the field from the encoded form.
            stepDescribe_ = getDefaultInstance().getStepDescribe();
        }
        /**
         * <code>string stepDescribe = 3;</code>
         * @param value The bytes for stepDescribe to set.
         */
        private void setStepDescribeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException before assignment, leaving the old
            // value in place.
            checkByteStringIsUtf8(value);
            stepDescribe_ = value.toStringUtf8();
        }

        /**
         * Tag for field 4 is 4 << 3 | 2 = 34.
         */
        public static final int FOCUSNAME_FIELD_NUMBER = 4;
        /**
         * Non-null string; empty means absent on the wire and in merges.
         */
        public String focusName_;
        /**
         * <code>string focusName = 4;</code>
         * @return The focusName.
         */
        @Override
        public String getFocusName() {
            return focusName_;
        }
        /**
         * <code>string focusName = 4;</code>
         * @return The bytes for focusName.
         */
        @Override
        public ByteString
        getFocusNameBytes() {
            // Fresh UTF-8 encoding on each call.
            return ByteString.copyFromUtf8(focusName_);
        }
        /**
         * <code>string focusName = 4;</code>
         * @param value The focusName to set.
         */
        private void setFocusName(
                String value) {
            // Null would later break writeTo's isEmpty check, so it is refused here.
            if (value == null) {
                throw new NullPointerException();
            }

            focusName_ = value;
        }
        /**
         * <code>string focusName = 4;</code>
         */
        private void clearFocusName() {

            // Resets to the empty string taken from DEFAULT_INSTANCE.
            focusName_ = getDefaultInstance().getFocusName();
        }
        /**
         * <code>string focusName = 4;</code>
         * @param value The bytes for focusName to set.
         */
        private void setFocusNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes must be valid UTF-8; otherwise IllegalArgumentException is thrown and the
            // field is untouched.
            checkByteStringIsUtf8(value);
            focusName_ = value.toStringUtf8();
        }

        /**
         * Tag for field 5 is 5 << 3 | 2 = 42; message elements are never packed, so each item
         * carries its own tag.
         */
        public static final int GOLDS_FIELD_NUMBER = 5;
        /**
         * Starts as the shared frozen empty list; it is replaced by a mutable copy before the
         * first change and frozen again when the message is made immutable.
         */
        public Internal.ProtobufList<GoldItemOuterClass.GoldItem> golds_;
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        @Override
        public List<GoldItemOuterClass.GoldItem> getGoldsList() {
            // Returns the field list itself, not a copy; on a parsed or built message it has been
            // frozen, so edits through it throw, while the Builder hands out an unmodifiable view
            // instead.
            return golds_;
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        public List<? extends GoldItemOuterClass.GoldItemOrBuilder>
        getGoldsOrBuilderList() {
            // Same list object as getGoldsList, typed for callers written against the OrBuilder
            // interface.
            return golds_;
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        @Override
        public int getGoldsCount() {
            // Zero for a fresh or cleared message, since both hold the empty list.
            return golds_.size();
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        @Override
        public GoldItemOuterClass.GoldItem getGolds(int index) {
            // Valid indexes run from 0 to getGoldsCount() - 1; anything else throws
            // IndexOutOfBoundsException from the list.
            return golds_.get(index);
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        public GoldItemOuterClass.GoldItemOrBuilder getGoldsOrBuilder(
                int index) {
            return golds_.get(index);
        }
        /**
         * Copy-on-write for the list: a frozen or shared list is swapped for a mutable copy, so
         * the empty default list and lists held by built messages are not edited in place.
         */
        private void ensureGoldsIsMutable() {
            if (!golds_.isModifiable()) {
                golds_ =
                        GeneratedMessageLite.mutableCopy(golds_);
            }
        }

        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        private void setGolds(
                int index, GoldItemOuterClass.GoldItem value) {
            // Null elements are refused because writeTo would fail on them later.
            if (value == null) {
                throw new NullPointerException();
            }
            // Must run before set; on a frozen list set would throw UnsupportedOperationException.
            ensureGoldsIsMutable();
            // Replaces an existing slot only; the index must already exist, so this cannot append.
            golds_.set(index, value);
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        private void setGolds(
                int index, GoldItemOuterClass.GoldItem.Builder builderForValue) {
            // The value is built from the builder, so a null builder throws NullPointerException
            // after the list has been made mutable.
            ensureGoldsIsMutable();
            golds_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        private void addGolds(GoldItemOuterClass.GoldItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGoldsIsMutable();
            // Appends at the end; wire order follows list order.
            golds_.add(value);
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        private void addGolds(
                int index, GoldItemOuterClass.GoldItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGoldsIsMutable();
            // Inserts before index and shifts later items up; an index equal to the count appends,
            // and e.g. inserting x at 1 into [a, b] gives [a, x, b].
            golds_.add(index, value);
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        private void addGolds(
                GoldItemOuterClass.GoldItem.Builder builderForValue) {
            ensureGoldsIsMutable();
            // Appends the built message; later edits to the builder are not reflected in the list.
            golds_.add(builderForValue.build());
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        private void addGolds(
                int index, GoldItemOuterClass.GoldItem.Builder builderForValue) {
            ensureGoldsIsMutable();
            // Same insert rules as the value overload, with the message taken from the builder.
            golds_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        private void addAllGolds(
                Iterable<? extends GoldItemOuterClass.GoldItem> values) {
            ensureGoldsIsMutable();
            // The library helper appends every element of values in iteration order to the
            // now-mutable list.
            AbstractMessageLite.addAll(
                    values, golds_);
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        private void clearGolds() {
            // Points the field back at the shared empty list instead of clearing in place, so a
            // list object shared with a built message keeps its items.
            golds_ = emptyProtobufList();
        }
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        private void removeGolds(int index) {
            ensureGoldsIsMutable();
            // Removes one item and shifts later ones down; e.g. removing index 1 from [a, b, c]
            // leaves [a, c].
            golds_.remove(index);
        }

        /**
         * Tag for field 6 is 6 << 3 | 2 = 50; each AdItem gets its own tagged record.
         */
        public static final int FOCUSS_FIELD_NUMBER = 6;
        /**
         * Same life cycle as golds_: shared empty list, mutable copy on first change, frozen when
         * the message is made immutable.
         */
        public Internal.ProtobufList<AdItemOuterClass.AdItem> focuss_;
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        @Override
        public List<AdItemOuterClass.AdItem> getFocussList() {
            // Returns the internal list directly; the Builder wraps it before handing it out.
            return focuss_;
        }
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        public List<? extends AdItemOuterClass.AdItemOrBuilder>
        getFocussOrBuilderList() {
            // Same list object as getFocussList, typed for OrBuilder callers.
            return focuss_;
        }
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        @Override
        public int getFocussCount() {
            return focuss_.size();
        }/**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        @Override
        public AdItemOuterClass.AdItem getFocuss(int index) {
            // Index must lie in 0 to getFocussCount() - 1.
            return focuss_.get(index);
        }
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        public AdItemOuterClass.AdItemOrBuilder getFocussOrBuilder(
                int index) {
            return focuss_.get(index);
        }
        /**
         * Swaps a frozen or shared list for a private mutable copy before any edit.
         */
        private void ensureFocussIsMutable() {
            if (!focuss_.isModifiable()) {
                focuss_ =
                        GeneratedMessageLite.mutableCopy(focuss_);
            }
        }

        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        private void setFocuss(
                int index, AdItemOuterClass.AdItem value) {
            // Null items are refused so that serialization does not fail later.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFocussIsMutable();
            // Overwrites an existing slot; it cannot grow the list.
            focuss_.set(index, value);
        }
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        private void setFocuss(
                int index, AdItemOuterClass.AdItem.Builder builderForValue) {
            ensureFocussIsMutable();
            // Builds the value first; a null builder throws NullPointerException.
            focuss_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        private void addFocuss(AdItemOuterClass.AdItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFocussIsMutable();
            // Appends, keeping insertion order on the wire.
            focuss_.add(value);
        }
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        private void addFocuss(
                int index, AdItemOuterClass.AdItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFocussIsMutable();
            // Inserts before index; an index equal to the count appends.
            focuss_.add(index, value);
        }
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        private void addFocuss(
                AdItemOuterClass.AdItem.Builder builderForValue) {
            ensureFocussIsMutable();
            // Stores the built message, detached from the builder.
            focuss_.add(builderForValue.build());
        }
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        private void addFocuss(
                int index, AdItemOuterClass.AdItem.Builder builderForValue) {
            ensureFocussIsMutable();
            // Inserts the built message before index.
            focuss_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        private void addAllFocuss(
                Iterable<? extends AdItemOuterClass.AdItem> values) {
            ensureFocussIsMutable();
            // Appends every element of values in iteration order.
            AbstractMessageLite.addAll(
                    values, focuss_);
        }
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        private void clearFocuss() {
            // Resets to the shared empty list rather than clearing the current one in place.
            focuss_ = emptyProtobufList();
        }
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        private void removeFocuss(int index) {
            ensureFocussIsMutable();
            // Removes and shifts later items down by one.
            focuss_.remove(index);
        }

        /**
         * Tag for field 7 is 7 << 3 | 2 = 58.
         */
        public static final int BUTTONTEXT_FIELD_NUMBER = 7;
        /**
         * Non-null string; empty means absent.
         */
        public String buttonText_;
        /**
         * <code>string buttonText = 7;</code>
         * @return The buttonText.
         */
        @Override
        public String getButtonText() {
            return buttonText_;
        }
        /**
         * <code>string buttonText = 7;</code>
         * @return The bytes for buttonText.
         */
        @Override
        public ByteString
        getButtonTextBytes() {
            // New UTF-8 encoding per call.
            return ByteString.copyFromUtf8(buttonText_);
        }
        /**
         * <code>string buttonText = 7;</code>
         * @param value The buttonText to set.
         */
        private void setButtonText(
                String value) {
            // Keeps the field non-null for serialization.
            if (value == null) {
                throw new NullPointerException();
            }

            buttonText_ = value;
        }
        /**
         * <code>string buttonText = 7;</code>
         */
        private void clearButtonText() {

            // Resets to the empty string from DEFAULT_INSTANCE.
            buttonText_ = getDefaultInstance().getButtonText();
        }
        /**
         * <code>string buttonText = 7;</code>
         * @param value The bytes for buttonText to set.
         */
        private void setButtonTextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Malformed UTF-8 throws IllegalArgumentException and leaves the field unchanged.
            checkByteStringIsUtf8(value);
            buttonText_ = value.toStringUtf8();
        }

        /**
         * Tag for field 8 is 8 << 3 | 2 = 66.
         */
        public static final int STEPNUMBER_FIELD_NUMBER = 8;
        /**
         * Held as text even though its name suggests a count; the code does no numeric parsing of
         * it.
         */
        public String stepNumber_;
        /**
         * <code>string stepNumber = 8;</code>
         * @return The stepNumber.
         */
        @Override
        public String getStepNumber() {
            return stepNumber_;
        }
        /**
         * <code>string stepNumber = 8;</code>
         * @return The bytes for stepNumber.
         */
        @Override
        public ByteString
        getStepNumberBytes() {
            // New UTF-8 encoding per call.
            return ByteString.copyFromUtf8(stepNumber_);
        }
        /**
         * <code>string stepNumber = 8;</code>
         * @param value The stepNumber to set.
         */
        private void setStepNumber(
                String value) {
            // Null is refused to keep isEmpty checks in writeTo working.
            if (value == null) {
                throw new NullPointerException();
            }

            stepNumber_ = value;
        }
        /**
         * <code>string stepNumber = 8;</code>
         */
        private void clearStepNumber() {

            // Resets to the empty string from DEFAULT_INSTANCE.
            stepNumber_ = getDefaultInstance().getStepNumber();
        }
        /**
         * <code>string stepNumber = 8;</code>
         * @param value The bytes for stepNumber to set.
         */
        private void setStepNumberBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // UTF-8 check runs before assignment.
            checkByteStringIsUtf8(value);
            stepNumber_ = value.toStringUtf8();
        }

        /**
         * Int fields use varint encoding (wire type 0), so the tag is 9 << 3 | 0 = 72.
         */
        public static final int STEPOFFSET_FIELD_NUMBER = 9;
        /**
         * Zero counts as absent: writeTo omits it and the merge visitor does not let a zero
         * overwrite a non-zero value.
         */
        public int stepOffset_;
        /**
         * <code>int32 stepOffset = 9;</code>
         * @return The stepOffset.
         */
        @Override
        public int getStepOffset() {
            return stepOffset_;
        }
        /**
         * <code>int32 stepOffset = 9;</code>
         * @param value The stepOffset to set.
         */
        private void setStepOffset(int value) {

            // Accepts any int without checks; negative values are allowed but take ten varint
            // bytes on the wire.
            stepOffset_ = value;
        }
        /**
         * <code>int32 stepOffset = 9;</code>
         */
        private void clearStepOffset() {

            // Zero is both the default and the "not written" value.
            stepOffset_ = 0;
        }

        /**
         * Tag for field 10 is 10 << 3 | 0 = 80.
         */
        public static final int HARMONY_FIELD_NUMBER = 10;
        /**
         * Zero means unset, as with stepOffset_.
         */
        public int harmony_;
        /**
         * <code>int32 harmony = 10;</code>
         * @return The harmony.
         */
        @Override
        public int getHarmony() {
            return harmony_;
        }
        /**
         * <code>int32 harmony = 10;</code>
         * @param value The harmony to set.
         */
        private void setHarmony(int value) {

            // No range check; any int is stored as given.
            harmony_ = value;
        }
        /**
         * <code>int32 harmony = 10;</code>
         */
        private void clearHarmony() {

            // Resetting to zero removes the field from the encoded bytes.
            harmony_ = 0;
        }

        /**
         * Tag for field 11 is 11 << 3 | 0 = 88.
         */
        public static final int NEWGOLD_FIELD_NUMBER = 11;
        /**
         * Zero means unset and is skipped by writeTo.
         */
        public int newGold_;
        /**
         * <code>int32 newGold = 11;</code>
         * @return The newGold.
         */
        @Override
        public int getNewGold() {
            return newGold_;
        }
        /**
         * <code>int32 newGold = 11;</code>
         * @param value The newGold to set.
         */
        private void setNewGold(int value) {

            // Stored as given; negatives encode in ten varint bytes.
            newGold_ = value;
        }
        /**
         * <code>int32 newGold = 11;</code>
         */
        private void clearNewGold() {

            // Zero drops the field from output.
            newGold_ = 0;
        }

        /**
         * Tag for field 12 is 12 << 3 | 2 = 98; each ModuleItem is its own tagged record.
         */
        public static final int MODULE_FIELD_NUMBER = 12;
        /**
         * Same list life cycle as golds_ and focuss_.
         */
        public Internal.ProtobufList<ModuleItemOuterClass.ModuleItem> module_;
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        @Override
        public List<ModuleItemOuterClass.ModuleItem> getModuleList() {
            // Returns the internal list directly; the Builder hands out an unmodifiable view.
            return module_;
        }
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        public List<? extends ModuleItemOuterClass.ModuleItemOrBuilder>
        getModuleOrBuilderList() {
            // Same list object as getModuleList.
            return module_;
        }
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        @Override
        public int getModuleCount() {
            return module_.size();
        }/**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        @Override
        public ModuleItemOuterClass.ModuleItem getModule(int index) {
            // Index must lie in 0 to getModuleCount() - 1.
            return module_.get(index);
        }
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        public ModuleItemOuterClass.ModuleItemOrBuilder getModuleOrBuilder(
                int index) {
            return module_.get(index);
        }
        /**
         * Makes a private mutable copy when the current list is frozen or shared.
         */
        private void ensureModuleIsMutable() {
            if (!module_.isModifiable()) {
                module_ =
                        GeneratedMessageLite.mutableCopy(module_);
            }
        }

        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        private void setModule(
                int index, ModuleItemOuterClass.ModuleItem value) {
            // Null items are refused before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureModuleIsMutable();
            // Replaces an existing slot; it cannot append.
            module_.set(index, value);
        }
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        private void setModule(
                int index, ModuleItemOuterClass.ModuleItem.Builder builderForValue) {
            ensureModuleIsMutable();
            // A null builder throws NullPointerException at build.
            module_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        private void addModule(ModuleItemOuterClass.ModuleItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureModuleIsMutable();
            // Appends in order; the wire order matches.
            module_.add(value);
        }
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        private void addModule(
                int index, ModuleItemOuterClass.ModuleItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureModuleIsMutable();
            // Inserts before index, shifting later items up.
            module_.add(index, value);
        }
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        private void addModule(
                ModuleItemOuterClass.ModuleItem.Builder builderForValue) {
            ensureModuleIsMutable();
            // Stores the built message, not the builder.
            module_.add(builderForValue.build());
        }
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        private void addModule(
                int index, ModuleItemOuterClass.ModuleItem.Builder builderForValue) {
            ensureModuleIsMutable();
            // Inserts the built message before index.
            module_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        private void addAllModule(
                Iterable<? extends ModuleItemOuterClass.ModuleItem> values) {
            ensureModuleIsMutable();
            // Appends all of values in iteration order.
            AbstractMessageLite.addAll(
                    values, module_);
        }
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        private void clearModule() {
            // Replaces the list with the shared empty one instead of clearing in place.
            module_ = emptyProtobufList();
        }
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        private void removeModule(int index) {
            ensureModuleIsMutable();
            // Removes one item, shifting later items down.
            module_.remove(index);
        }

        /**
         * Tag for field 13 is 13 << 3 | 2 = 106.
         */
        public static final int STEPRANKS_FIELD_NUMBER = 13;
        /**
         * Null means absent; a non-null empty StepsRank is still written.
         */
        public StepsRankOuterClass.StepsRank stepRanks_;
        /**
         * <code>.dataclass.StepsRank stepRanks = 13;</code>
         */
        @Override
        public boolean hasStepRanks() {
            // Presence is decided by nullness alone.
            return stepRanks_ != null;
        }
        /**
         * <code>.dataclass.StepsRank stepRanks = 13;</code>
         * @return The stepRanks.
         */
        @Override
        public StepsRankOuterClass.StepsRank getStepRanks() {
            // Falls back to the shared default StepsRank so nested reads never see null.
            return stepRanks_ == null ? StepsRankOuterClass.StepsRank.getDefaultInstance() : stepRanks_;
        }
        /**
         * <code>.dataclass.StepsRank stepRanks = 13;</code>
         */
        private void setStepRanks(StepsRankOuterClass.StepsRank value) {
            // Null is refused; clearStepRanks is the way to unset.
            if (value == null) {
                throw new NullPointerException();
            }
            stepRanks_ = value;

        }
        /**
         * <code>.dataclass.StepsRank stepRanks = 13;</code>
         */
        private void setStepRanks(StepsRankOuterClass.StepsRank.Builder builder) {
            // Stores the message built from the builder; a null builder throws at build.
            stepRanks_ = builder.build();

        }
        /**
         * <code>.dataclass.StepsRank stepRanks = 13;</code>
         */
        private void mergeStepRanks(StepsRankOuterClass.StepsRank value) {
            // Merges into an existing non-default value; otherwise the incoming message simply
            // replaces the field.
            if (stepRanks_ != null &&
                    stepRanks_ != StepsRankOuterClass.StepsRank.getDefaultInstance()) {
                // buildPartial stores the merged result without the library's initialization
                // check.
                stepRanks_ =
                        StepsRankOuterClass.StepsRank.newBuilder(stepRanks_).mergeFrom(value).buildPartial();
            } else {
                stepRanks_ = value;
            }

        }
        /**
         * <code>.dataclass.StepsRank stepRanks = 13;</code>
         */
        private void clearStepRanks() {  stepRanks_ = null;

        }

        /**
         * Tag for field 14 is 14 << 3 | 2 = 114; it uses the same AdItem type as the elements of
         * focuss_, but as a single value.
         */
        public static final int ADVMODAL_FIELD_NUMBER = 14;
        /**
         * Null means absent; presence is by nullness.
         */
        public AdItemOuterClass.AdItem advModal_;
        /**
         * <code>.dataclass.AdItem advModal = 14;</code>
         */
        @Override
        public boolean hasAdvModal() {
            // True for any stored AdItem, even an empty one.
            return advModal_ != null;
        }
        /**
         * <code>.dataclass.AdItem advModal = 14;</code>
         * @return The advModal.
         */
        @Override
        public AdItemOuterClass.AdItem getAdvModal() {
            // Returns the shared default AdItem when unset, so callers can read nested fields
            // safely without null checks.
            return advModal_ == null ? AdItemOuterClass.AdItem.getDefaultInstance() : advModal_;
        }
        /**
         * <code>.dataclass.AdItem advModal = 14;</code>
         */
        private void setAdvModal(AdItemOuterClass.AdItem value) {
            // Null is refused to keep nullness as the only absence marker.
            if (value == null) {
                throw new NullPointerException();
            }
            advModal_ = value;

        }
        /**
         * <code>.dataclass.AdItem advModal = 14;</code>
         */
        private void setAdvModal(AdItemOuterClass.AdItem.Builder builder) {
            // A null builder throws NullPointerException at build.
            advModal_ = builder.build();

        }
        /**
         * <code>.dataclass.AdItem advModal = 14;</code>
         */
        private void mergeAdvModal(AdItemOuterClass.AdItem value) {
            // Field-by-field merge only when a non-default AdItem is already stored; otherwise the
            // new value replaces it.
            if (advModal_ != null &&
                    advModal_ != AdItemOuterClass.AdItem.getDefaultInstance()) {
                // buildPartial keeps the merged result without an initialization check.
                advModal_ =
                        AdItemOuterClass.AdItem.newBuilder(advModal_).mergeFrom(value).buildPartial();
            } else {
                advModal_ = value;
            }

        }
        /**
         * <code>.dataclass.AdItem advModal = 14;</code>
         */
        private void clearAdvModal() {  advModal_ = null;

        }

        /**
         * Tag for field 15 is 15 << 3 | 2 = 122, still below 128, so every tag in this message
         * fits in one byte.
         */
        public static final int MYDOT_FIELD_NUMBER = 15;
        /**
         * Non-null string; empty means absent.
         */
        public String myDot_;
        /**
         * <code>string myDot = 15;</code>
         * @return The myDot.
         */
        @Override
        public String getMyDot() {
            return myDot_;
        }
        /**
         * <code>string myDot = 15;</code>
         * @return The bytes for myDot.
         */
        @Override
        public ByteString
        getMyDotBytes() {
            // New UTF-8 encoding per call.
            return ByteString.copyFromUtf8(myDot_);
        }
        /**
         * <code>string myDot = 15;</code>
         * @param value The myDot to set.
         */
        private void setMyDot(
                String value) {
            // Null check keeps serialization from failing later.
            if (value == null) {
                throw new NullPointerException();
            }

            myDot_ = value;
        }
        /**
         * <code>string myDot = 15;</code>
         */
        private void clearMyDot() {

            // Resets to the empty string from DEFAULT_INSTANCE.
            myDot_ = getDefaultInstance().getMyDot();
        }
        /**
         * <code>string myDot = 15;</code>
         * @param value The bytes for myDot to set.
         */
        private void setMyDotBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws IllegalArgumentException before the field changes.
            checkByteStringIsUtf8(value);
            myDot_ = value.toStringUtf8();
        }

        /**
         * Emits fields in ascending field-number order, skipping empty strings, zero ints and null
         * messages, so a fresh message encodes to zero bytes. Repeated fields write one tagged
         * record per element. Every skip condition here must match getSerializedSize exactly, or
         * the computed size and the bytes written will disagree.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // For token "abc" this writes tag byte 10, length byte 3, then the three characters:
            // five bytes in all.
            if (!token_.isEmpty()) {
                output.writeString(1, getToken());
            }
            if (topLink_ != null) {
                // A present but empty LinkItem still costs two bytes: tag 18 and length 0.
                output.writeMessage(2, getTopLink());
            }
            if (!stepDescribe_.isEmpty()) {
                output.writeString(3, getStepDescribe());
            }
            if (!focusName_.isEmpty()) {
                output.writeString(4, getFocusName());
            }
            // Two GoldItems produce two separate records, each starting with tag 42; there is no
            // count prefix.
            for (int i = 0; i < golds_.size(); i++) {
                output.writeMessage(5, golds_.get(i));
            }
            for (int i = 0; i < focuss_.size(); i++) {
                output.writeMessage(6, focuss_.get(i));
            }
            if (!buttonText_.isEmpty()) {
                output.writeString(7, getButtonText());
            }
            if (!stepNumber_.isEmpty()) {
                output.writeString(8, getStepNumber());
            }
            if (stepOffset_ != 0) {
                // writeInt32 sign-extends negatives, so -1 costs one tag byte plus ten varint
                // bytes.
                output.writeInt32(9, stepOffset_);
            }
            if (harmony_ != 0) {
                output.writeInt32(10, harmony_);
            }
            if (newGold_ != 0) {
                output.writeInt32(11, newGold_);
            }
            // Module items follow the ints because output follows field-number order, not
            // declaration grouping.
            for (int i = 0; i < module_.size(); i++) {
                output.writeMessage(12, module_.get(i));
            }
            // Written whenever non-null, even when every nested field is default.
            if (stepRanks_ != null) {
                output.writeMessage(13, getStepRanks());
            }
            if (advModal_ != null) {
                output.writeMessage(14, getAdvModal());
            }
            // Last field written; field 15 is the highest number in this message.
            if (!myDot_.isEmpty()) {
                output.writeString(15, getMyDot());
            }
        }

        /**
         * Computes the encoded length with the same conditions and order as writeTo, caching it in
         * memoizedSerializedSize. The cached value is returned later without re-reading fields, so
         * it is only correct while the message stays unchanged after the first call.
         */
        @Override
        public int getSerializedSize() {
            // -1 marks "not yet computed"; any other value is the cached total.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Starts from zero because an all-default message encodes to no bytes.
            size = 0;
            if (!token_.isEmpty()) {
                // computeStringSize counts tag, length prefix and UTF-8 bytes; e.g. "abc" gives 1
                // + 1 + 3 = 5.
                size += CodedOutputStream.computeStringSize(1, getToken());
            }
            if (topLink_ != null) {
                // Includes tag, length prefix and the nested message's own size.
                size += CodedOutputStream.computeMessageSize(2, getTopLink());
            }
            if (!stepDescribe_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getStepDescribe());
            }
            if (!focusName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getFocusName());
            }
            for (int i = 0; i < golds_.size(); i++) {
                // Each element adds its own tag and length prefix, matching the per-item loop in
                // writeTo.
                size += CodedOutputStream.computeMessageSize(5, golds_.get(i));
            }
            for (int i = 0; i < focuss_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(6, focuss_.get(i));
            }
            if (!buttonText_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getButtonText());
            }
            if (!stepNumber_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getStepNumber());
            }
            if (stepOffset_ != 0) {
                // Counts tag plus varint: 300 needs nine bits, so two 7-bit groups plus one tag
                // byte gives 3; a negative value gives 1 + 10 = 11.
                size += CodedOutputStream.computeInt32Size(9, stepOffset_);
            }
            if (harmony_ != 0) {
                size += CodedOutputStream.computeInt32Size(10, harmony_);
            }
            if (newGold_ != 0) {
                size += CodedOutputStream.computeInt32Size(11, newGold_);
            }
            for (int i = 0; i < module_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(12, module_.get(i));
            }
            if (stepRanks_ != null) {
                size += CodedOutputStream.computeMessageSize(13, getStepRanks());
            }
            if (advModal_ != null) {
                size += CodedOutputStream.computeMessageSize(14, getAdvModal());
            }
            if (!myDot_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(15, getMyDot());
            }
            // Caches the total so later calls to getSerializedSize and writes skip the recount.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Hands DEFAULT_INSTANCE to the library as the prototype; the library creates a fresh
         * instance, fills it through dynamicMethod and throws InvalidProtocolBufferException for
         * malformed bytes.
         */
        public static IndexResData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * The registry is passed down to nested parsers; this message itself declares no
         * extensions.
         */
        public static IndexResData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Parses the whole array as one message; trailing bytes are read as further fields, not
         * ignored.
         */
        public static IndexResData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        /**
         * Array form with an extension registry for nested parsing.
         */
        public static IndexResData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads until the stream ends, so the stream must hold exactly one message; use
         * parseDelimitedFrom to read several in sequence.
         */
        public static IndexResData parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with a registry; I/O failures surface as IOException.
         */
        public static IndexResData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message, as writeDelimitedTo produces, and
         * returns null if the stream is already at its end.
         */
        public static IndexResData parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Delimited form that passes the registry down to nested parsers.
         */
        public static IndexResData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from a caller-owned CodedInputStream, leaving any limits and position handling to
         * that stream.
         */
        public static IndexResData parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream form with a registry.
         */
        public static IndexResData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The cast narrows the library's generic builder type to this Builder; the builder starts
         * from the empty default message.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype into a fresh builder by merging into an empty one, so every set field
         * of prototype carries over.
         */
        public static Builder newBuilder(IndexResData prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dataclass.IndexResData}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        IndexResData, Builder> implements
                IndexResDataOuterClass.IndexResDataOrBuilder {
            // Construct using dataclass.IndexResDataOuterClass.IndexResData.newBuilder()
            public Builder() {
                // Begins on the shared default instance; the first mutator's copyOnWrite swaps in
                // a private copy, so DEFAULT_INSTANCE itself is not changed.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string token = 1;</code>
             * @return The token.
             */
            @Override
            public String getToken() {
                // Reads go straight to the working instance and need no copy.
                return instance.getToken();
            }
            /**
             * <code>string token = 1;</code>
             * @return The bytes for token.
             */
            @Override
            public ByteString
            getTokenBytes() {
                // Delegates to the instance, which encodes the string afresh each time.
                return instance.getTokenBytes();
            }
            /**
             * <code>string token = 1;</code>
             * @param value The token to set.
             * @return This builder for chaining.
             */
            public Builder setToken(
                    String value) {
                // copyOnWrite must come before the private setter; otherwise the edit would land
                // on an instance that may be shared with DEFAULT_INSTANCE or a message already
                // returned by build.
                copyOnWrite();
                // A null value throws from the message setter after the copy, leaving the field's
                // previous value in place.
                instance.setToken(value);
                // Returning this allows chains such as
                // newBuilder().setToken(t).setHarmony(2).build().
                return this;
            }
            /**
             * <code>string token = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearToken() {
                // Copies first so clearing does not reach a built message.
                copyOnWrite();
                instance.clearToken();
                return this;
            }
            /**
             * <code>string token = 1;</code>
             * @param value The bytes for token to set.
             * @return This builder for chaining.
             */
            public Builder setTokenBytes(
                    ByteString value) {
                // The UTF-8 check in the message setter runs after the copy; a failure leaves
                // token unchanged.
                copyOnWrite();
                instance.setTokenBytes(value);
                return this;
            }

            /**
             * <code>.dataclass.LinkItem topLink = 2;</code>
             */
            @Override
            public boolean hasTopLink() {
                // Presence is checked on the working instance by nullness.
                return instance.hasTopLink();
            }
            /**
             * <code>.dataclass.LinkItem topLink = 2;</code>
             * @return The topLink.
             */
            @Override
            public LinkItemOuterClass.LinkItem getTopLink() {
                // Returns the default LinkItem when unset, never null.
                return instance.getTopLink();
            }
            /**
             * <code>.dataclass.LinkItem topLink = 2;</code>
             */
            public Builder setTopLink(LinkItemOuterClass.LinkItem value) {
                // Copy before set so earlier built messages keep their topLink.
                copyOnWrite();
                instance.setTopLink(value);
                return this;
            }
            /**
             * <code>.dataclass.LinkItem topLink = 2;</code>
             */
            public Builder setTopLink(
                    LinkItemOuterClass.LinkItem.Builder builderForValue) {
                // Builds the nested value inside the message setter; the builder argument itself
                // is not kept.
                copyOnWrite();
                instance.setTopLink(builderForValue);
                return this;
            }
            /**
             * <code>.dataclass.LinkItem topLink = 2;</code>
             */
            public Builder mergeTopLink(LinkItemOuterClass.LinkItem value) {
                // Merge follows the message rule: merge into a non-default value, otherwise
                // replace.
                copyOnWrite();
                instance.mergeTopLink(value);
                return this;
            }
            /**
             * <code>.dataclass.LinkItem topLink = 2;</code>
             */
            public Builder clearTopLink() {  copyOnWrite();
                // Sets the field back to null, so hasTopLink becomes false and writeTo omits tag
                // 18.
                instance.clearTopLink();
                return this;
            }

            /**
             * <code>string stepDescribe = 3;</code>
             * @return The stepDescribe.
             */
            @Override
            public String getStepDescribe() {
                // Read-only pass-through to the working instance.
                return instance.getStepDescribe();
            }
            /**
             * <code>string stepDescribe = 3;</code>
             * @return The bytes for stepDescribe.
             */
            @Override
            public ByteString
            getStepDescribeBytes() {
                // Delegates to the instance's fresh UTF-8 encoding.
                return instance.getStepDescribeBytes();
            }
            /**
             * <code>string stepDescribe = 3;</code>
             * @param value The stepDescribe to set.
             * @return This builder for chaining.
             */
            public Builder setStepDescribe(
                    String value) {
                // Copy first, then set; a null value throws from the message setter.
                copyOnWrite();
                instance.setStepDescribe(value);
                return this;
            }
            /**
             * <code>string stepDescribe = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearStepDescribe() {
                // Copy before clearing so built messages keep their value.
                copyOnWrite();
                instance.clearStepDescribe();
                return this;
            }
            /**
             * <code>string stepDescribe = 3;</code>
             * @param value The bytes for stepDescribe to set.
             * @return This builder for chaining.
             */
            public Builder setStepDescribeBytes(
                    ByteString value) {
                // UTF-8 check happens in the message setter after the copy.
                copyOnWrite();
                instance.setStepDescribeBytes(value);
                return this;
            }

            /**
             * <code>string focusName = 4;</code>
             * @return The focusName.
             */
            @Override
            public String getFocusName() {
                // Read-only pass-through.
                return instance.getFocusName();
            }
            /**
             * <code>string focusName = 4;</code>
             * @return The bytes for focusName.
             */
            @Override
            public ByteString
            getFocusNameBytes() {
                return instance.getFocusNameBytes();
            }
            /**
             * <code>string focusName = 4;</code>
             * @param value The focusName to set.
             * @return This builder for chaining.
             */
            public Builder setFocusName(
                    String value) {
                // Copy first; the private setter refuses null.
                copyOnWrite();
                instance.setFocusName(value);
                return this;
            }
            /**
             * <code>string focusName = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearFocusName() {
                // Resets to the empty string on the private copy.
                copyOnWrite();
                instance.clearFocusName();
                return this;
            }
            /**
             * <code>string focusName = 4;</code>
             * @param value The bytes for focusName to set.
             * @return This builder for chaining.
             */
            public Builder setFocusNameBytes(
                    ByteString value) {
                // Malformed bytes throw IllegalArgumentException and leave focusName unchanged.
                copyOnWrite();
                instance.setFocusNameBytes(value);
                return this;
            }

            /**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            @Override
            public List<GoldItemOuterClass.GoldItem> getGoldsList() {
                // Wraps in an unmodifiable view so callers cannot edit the list without going
                // through copyOnWrite; the view is tied to the list object current at call time,
                // so take a fresh view after edits.
                return Collections.unmodifiableList(
                        instance.getGoldsList());
            }
            /**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            @Override
            public int getGoldsCount() {
                // Count comes from the working instance.
                return instance.getGoldsCount();
            }/**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            @Override
            public GoldItemOuterClass.GoldItem getGolds(int index) {
                // Index must be within 0 to getGoldsCount() - 1.
                return instance.getGolds(index);
            }
            /**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            public Builder setGolds(
                    int index, GoldItemOuterClass.GoldItem value) {
                copyOnWrite();
                // Copy first, then replace the slot; the list copy itself happens in
                // ensureGoldsIsMutable.
                instance.setGolds(index, value);
                return this;
            }
            /**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            public Builder setGolds(
                    int index, GoldItemOuterClass.GoldItem.Builder builderForValue) {
                copyOnWrite();
                // Builds the element from the given builder inside the message method.
                instance.setGolds(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            public Builder addGolds(GoldItemOuterClass.GoldItem value) {
                copyOnWrite();
                // Appends to the private copy, so messages built earlier keep their lists.
                instance.addGolds(value);
                return this;
            }
            /**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            public Builder addGolds(
                    int index, GoldItemOuterClass.GoldItem value) {
                copyOnWrite();
                // Inserts before index on the private copy.
                instance.addGolds(index, value);
                return this;
            }
            /**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            public Builder addGolds(
                    GoldItemOuterClass.GoldItem.Builder builderForValue) {
                copyOnWrite();
                // Appends the built element.
                instance.addGolds(builderForValue);
                return this;
            }
            /**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            public Builder addGolds(
                    int index, GoldItemOuterClass.GoldItem.Builder builderForValue) {
                copyOnWrite();
                // Inserts the built element before index.
                instance.addGolds(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            public Builder addAllGolds(
                    Iterable<? extends GoldItemOuterClass.GoldItem> values) {
                copyOnWrite();
                // Appends all values in iteration order.
                instance.addAllGolds(values);
                return this;
            }
            /**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            public Builder clearGolds() {
                copyOnWrite();
                // Replaces the list with the shared empty one on the private copy.
                instance.clearGolds();
                return this;
            }
            /**
             * <code>repeated .dataclass.GoldItem golds = 5;</code>
             */
            public Builder removeGolds(int index) {
                copyOnWrite();
                // Removes one item on the private copy.
                instance.removeGolds(index);
                return this;
            }

            /**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            @Override
            public List<AdItemOuterClass.AdItem> getFocussList() {
                // Unmodifiable view over the instance's current focuss list.
                return Collections.unmodifiableList(
                        instance.getFocussList());
            }
            /**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            @Override
            public int getFocussCount() {
                // Count from the working instance.
                return instance.getFocussCount();
            }/**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            @Override
            public AdItemOuterClass.AdItem getFocuss(int index) {
                // Index must be in range.
                return instance.getFocuss(index);
            }
            /**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            public Builder setFocuss(
                    int index, AdItemOuterClass.AdItem value) {
                copyOnWrite();
                // Copy first, then replace the slot.
                instance.setFocuss(index, value);
                return this;
            }
            /**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            public Builder setFocuss(
                    int index, AdItemOuterClass.AdItem.Builder builderForValue) {
                copyOnWrite();
                // Builds the element from the builder.
                instance.setFocuss(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            public Builder addFocuss(AdItemOuterClass.AdItem value) {
                copyOnWrite();
                // Appends to the private copy.
                instance.addFocuss(value);
                return this;
            }
            /**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            public Builder addFocuss(
                    int index, AdItemOuterClass.AdItem value) {
                copyOnWrite();
                // Inserts before index.
                instance.addFocuss(index, value);
                return this;
            }
            /**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            public Builder addFocuss(
                    AdItemOuterClass.AdItem.Builder builderForValue) {
                copyOnWrite();
                // Appends the built element.
                instance.addFocuss(builderForValue);
                return this;
            }
            /**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            public Builder addFocuss(
                    int index, AdItemOuterClass.AdItem.Builder builderForValue) {
                copyOnWrite();
                // Inserts the built element before index.
                instance.addFocuss(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            public Builder addAllFocuss(
                    Iterable<? extends AdItemOuterClass.AdItem> values) {
                copyOnWrite();
                // Appends all values in order.
                instance.addAllFocuss(values);
                return this;
            }
            /**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            public Builder clearFocuss() {
                copyOnWrite();
                // Resets to the shared empty list.
                instance.clearFocuss();
                return this;
            }
            /**
             * <code>repeated .dataclass.AdItem focuss = 6;</code>
             */
            public Builder removeFocuss(int index) {
                copyOnWrite();
                // Removes one item on the private copy.
                instance.removeFocuss(index);
                return this;
            }

            /**
             * <code>string buttonText = 7;</code>
             * @return The buttonText.
             */
            @Override
            public String getButtonText() {
                // Read-only pass-through.
                return instance.getButtonText();
            }
            /**
             * <code>string buttonText = 7;</code>
             * @return The bytes for buttonText.
             */
            @Override
            public ByteString
            getButtonTextBytes() {
                // Fresh UTF-8 encoding from the instance.
                return instance.getButtonTextBytes();
            }
            /**
             * <code>string buttonText = 7;</code>
             * @param value The buttonText to set.
             * @return This builder for chaining.
             */
            public Builder setButtonText(
                    String value) {
                // Copy first; null throws from the message setter.
                copyOnWrite();
                instance.setButtonText(value);
                return this;
            }
            /**
             * <code>string buttonText = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearButtonText() {
                // Clears on the private copy.
                copyOnWrite();
                instance.clearButtonText();
                return this;
            }
            /**
             * <code>string buttonText = 7;</code>
             * @param value The bytes for buttonText to set.
             * @return This builder for chaining.
             */
            public Builder setButtonTextBytes(
                    ByteString value) {
                // UTF-8 check runs after the copy.
                copyOnWrite();
                instance.setButtonTextBytes(value);
                return this;
            }

            /**
             * <code>string stepNumber = 8;</code>
             * @return The stepNumber.
             */
            @Override
            public String getStepNumber() {
                // Read-only pass-through.
                return instance.getStepNumber();
            }
            /**
             * <code>string stepNumber = 8;</code>
             * @return The bytes for stepNumber.
             */
            @Override
            public ByteString
            getStepNumberBytes() {
                // Fresh UTF-8 encoding from the instance.
                return instance.getStepNumberBytes();
            }
            /**
             * <code>string stepNumber = 8;</code>
             * @param value The stepNumber to set.
             * @return This builder for chaining.
             */
            public Builder setStepNumber(
                    String value) {
                // Copy, then set; null is refused.
                copyOnWrite();
                instance.setStepNumber(value);
                return this;
            }
            /**
             * <code>string stepNumber = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearStepNumber() {
                // Clears on the private copy.
                copyOnWrite();
                instance.clearStepNumber();
                return this;
            }
            /**
             * <code>string stepNumber = 8;</code>
             * @param value The bytes for stepNumber to set.
             * @return This builder for chaining.
             */
            public Builder setStepNumberBytes(
                    ByteString value) {
                // UTF-8 check runs after the copy.
                copyOnWrite();
                instance.setStepNumberBytes(value);
                return this;
            }

            /**
             * <code>int32 stepOffset = 9;</code>
             * @return The stepOffset.
             */
            @Override
            public int getStepOffset() {
                // Read-only pass-through.
                return instance.getStepOffset();
            }
            /**
             * <code>int32 stepOffset = 9;</code>
             * @param value The stepOffset to set.
             * @return This builder for chaining.
             */
            public Builder setStepOffset(int value) {
                // Copy first even for a plain int, because the instance may be shared.
                copyOnWrite();
                // Any int is accepted; setting 0 is the same as clearing.
                instance.setStepOffset(value);
                return this;
            }
            /**
             * <code>int32 stepOffset = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearStepOffset() {
                // Resets to zero on the private copy.
                copyOnWrite();
                instance.clearStepOffset();
                return this;
            }

            /**
             * <code>int32 harmony = 10;</code>
             * @return The harmony.
             */
            @Override
            public int getHarmony() {
                // Read-only pass-through.
                return instance.getHarmony();
            }
            /**
             * <code>int32 harmony = 10;</code>
             * @param value The harmony to set.
             * @return This builder for chaining.
             */
            public Builder setHarmony(int value) {
                copyOnWrite();
                // Any int is accepted; 0 drops the field from output.
                instance.setHarmony(value);
                return this;
            }
            /**
             * <code>int32 harmony = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearHarmony() {
                copyOnWrite();
                // Resets to zero on the private copy.
                instance.clearHarmony();
                return this;
            }

            /**
             * <code>int32 newGold = 11;</code>
             * @return The newGold.
             */
            @Override
            public int getNewGold() {
                // Read-only pass-through.
                return instance.getNewGold();
            }
            /**
             * <code>int32 newGold = 11;</code>
             * @param value The newGold to set.
             * @return This builder for chaining.
             */
            public Builder setNewGold(int value) {
                copyOnWrite();
                // Any int is accepted; 0 means unset.
                instance.setNewGold(value);
                return this;
            }
            /**
             * <code>int32 newGold = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearNewGold() {
                copyOnWrite();
                // Resets to zero on the private copy.
                instance.clearNewGold();
                return this;
            }

            /**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            @Override
            public List<ModuleItemOuterClass.ModuleItem> getModuleList() {
                // Unmodifiable view over the instance's current module list.
                return Collections.unmodifiableList(
                        instance.getModuleList());
            }
            /**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            @Override
            public int getModuleCount() {
                // Count from the working instance.
                return instance.getModuleCount();
            }/**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            @Override
            public ModuleItemOuterClass.ModuleItem getModule(int index) {
                // Index must be in range.
                return instance.getModule(index);
            }
            /**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            public Builder setModule(
                    int index, ModuleItemOuterClass.ModuleItem value) {
                copyOnWrite();
                // Copy first, then replace the slot.
                instance.setModule(index, value);
                return this;
            }
            /**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            public Builder setModule(
                    int index, ModuleItemOuterClass.ModuleItem.Builder builderForValue) {
                copyOnWrite();
                // Builds the element from the builder.
                instance.setModule(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            public Builder addModule(ModuleItemOuterClass.ModuleItem value) {
                copyOnWrite();
                // Appends to the private copy.
                instance.addModule(value);
                return this;
            }
            /**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            public Builder addModule(
                    int index, ModuleItemOuterClass.ModuleItem value) {
                copyOnWrite();
                // Inserts before index.
                instance.addModule(index, value);
                return this;
            }
            /**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            public Builder addModule(
                    ModuleItemOuterClass.ModuleItem.Builder builderForValue) {
                copyOnWrite();
                // Appends the built element.
                instance.addModule(builderForValue);
                return this;
            }
            /**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            public Builder addModule(
                    int index, ModuleItemOuterClass.ModuleItem.Builder builderForValue) {
                copyOnWrite();
                // Inserts the built element before index.
                instance.addModule(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            public Builder addAllModule(
                    Iterable<? extends ModuleItemOuterClass.ModuleItem> values) {
                copyOnWrite();
                // Appends all values in order.
                instance.addAllModule(values);
                return this;
            }
            /**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            public Builder clearModule() {
                copyOnWrite();
                // Resets to the shared empty list.
                instance.clearModule();
                return this;
            }
            /**
             * <code>repeated .dataclass.ModuleItem module = 12;</code>
             */
            public Builder removeModule(int index) {
                copyOnWrite();
                // Removes one item on the private copy.
                instance.removeModule(index);
                return this;
            }

            /**
             * <code>.dataclass.StepsRank stepRanks = 13;</code>
             */
            @Override
            public boolean hasStepRanks() {
                // Presence by nullness on the working instance.
                return instance.hasStepRanks();
            }
            /**
             * <code>.dataclass.StepsRank stepRanks = 13;</code>
             * @return The stepRanks.
             */
            @Override
            public StepsRankOuterClass.StepsRank getStepRanks() {
                // Returns the default StepsRank when unset.
                return instance.getStepRanks();
            }
            /**
             * <code>.dataclass.StepsRank stepRanks = 13;</code>
             */
            public Builder setStepRanks(StepsRankOuterClass.StepsRank value) {
                copyOnWrite();
                // Copy first; null is refused by the message setter.
                instance.setStepRanks(value);
                return this;
            }
            /**
             * <code>.dataclass.StepsRank stepRanks = 13;</code>
             */
            public Builder setStepRanks(
                    StepsRankOuterClass.StepsRank.Builder builderForValue) {
                copyOnWrite();
                // Stores the message built from the given builder.
                instance.setStepRanks(builderForValue);
                return this;
            }
            /**
             * <code>.dataclass.StepsRank stepRanks = 13;</code>
             */
            public Builder mergeStepRanks(StepsRankOuterClass.StepsRank value) {
                copyOnWrite();
                // Merges into a non-default stored value, otherwise replaces it.
                instance.mergeStepRanks(value);
                return this;
            }
            /**
             * <code>.dataclass.StepsRank stepRanks = 13;</code>
             */
            public Builder clearStepRanks() {  copyOnWrite();
                // Sets the field to null, so tag 106 is no longer written.
                instance.clearStepRanks();
                return this;
            }

            /**
             * <code>.dataclass.AdItem advModal = 14;</code>
             */
            @Override
            public boolean hasAdvModal() {
                // Presence by nullness on the working instance.
                return instance.hasAdvModal();
            }
            /**
             * <code>.dataclass.AdItem advModal = 14;</code>
             * @return The advModal.
             */
            @Override
            public AdItemOuterClass.AdItem getAdvModal() {
                // Returns the default AdItem when unset.
                return instance.getAdvModal();
            }
            /**
             * <code>.dataclass.AdItem advModal = 14;</code>
             */
            public Builder setAdvModal(AdItemOuterClass.AdItem value) {
                copyOnWrite();
                // Copy first; null is refused.
                instance.setAdvModal(value);
                return this;
            }
            /**
             * <code>.dataclass.AdItem advModal = 14;</code>
             */
            public Builder setAdvModal(
                    AdItemOuterClass.AdItem.Builder builderForValue) {
                copyOnWrite();
                // Stores the built AdItem.
                instance.setAdvModal(builderForValue);
                return this;
            }
            /**
             * <code>.dataclass.AdItem advModal = 14;</code>
             */
            public Builder mergeAdvModal(AdItemOuterClass.AdItem value) {
                copyOnWrite();
                // Merges or replaces following the message's merge rule.
                instance.mergeAdvModal(value);
                return this;
            }
            /**
             * <code>.dataclass.AdItem advModal = 14;</code>
             */
            public Builder clearAdvModal() {  copyOnWrite();
                // Sets the field to null, so tag 114 is no longer written.
                instance.clearAdvModal();
                return this;
            }

            /**
             * <code>string myDot = 15;</code>
             * @return The myDot.
             */
            @Override
            public String getMyDot() {
                // Read-only pass-through.
                return instance.getMyDot();
            }
            /**
             * <code>string myDot = 15;</code>
             * @return The bytes for myDot.
             */
            @Override
            public ByteString
            getMyDotBytes() {
                // Fresh UTF-8 encoding from the instance.
                return instance.getMyDotBytes();
            }
            /**
             * <code>string myDot = 15;</code>
             * @param value The myDot to set.
             * @return This builder for chaining.
             */
            public Builder setMyDot(
                    String value) {
                copyOnWrite();
                // Copy, then set; null is refused.
                instance.setMyDot(value);
                return this;
            }
            /**
             * <code>string myDot = 15;</code>
             * @return This builder for chaining.
             */
            public Builder clearMyDot() {
                copyOnWrite();
                // Clears on the private copy.
                instance.clearMyDot();
                return this;
            }
            /**
             * <code>string myDot = 15;</code>
             * @param value The bytes for myDot to set.
             * @return This builder for chaining.
             */
            public Builder setMyDotBytes(
                    ByteString value) {
                copyOnWrite();
                // UTF-8 check runs after the copy.
                instance.setMyDotBytes(value);
                return this;
            }

        }
        /**
         * Single entry point the protobuf-lite runtime calls for per-type operations; the ordinal
         * of method picks the operation and arg0 and arg1 carry its inputs. Ordinals 0 and 6 yield
         * DEFAULT_INSTANCE, 1 merges another message, 2 reads fields from a stream, 3 freezes the
         * lists, 4 and 5 create a blank instance or builder, and 7 supplies the shared parser; any
         * other ordinal throws UnsupportedOperationException.
         */
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            // Switching on the ordinal ties each case number to the declaration order of the
            // library's MethodToInvoke enum, so the cases only work with a runtime whose enum has
            // that order.
            switch (method.ordinal()) {
                case 0: {
                    // Returns the shared empty instance as the non-null result for this operation.
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    // merge another message field by field through the visitor
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    // Merges other into this instance field by field; the visitor decides each
                    // result from the "has value" flags passed alongside the values.
                    IndexResData other = (IndexResData) arg1;
                    // With the merge visitor, a non-empty other.token_ replaces this one and an
                    // empty one keeps it; e.g. this "a" and other "" stays "a".
                    token_ = visitor.visitString(!token_.isEmpty(), token_,
                            !other.token_.isEmpty(), other.token_);
                    // Both set: merged recursively; one set: that one is taken; both null: stays
                    // null.
                    topLink_ = visitor.visitMessage(topLink_, other.topLink_);
                    stepDescribe_ = visitor.visitString(!stepDescribe_.isEmpty(), stepDescribe_,
                            !other.stepDescribe_.isEmpty(), other.stepDescribe_);
                    focusName_ = visitor.visitString(!focusName_.isEmpty(), focusName_,
                            !other.focusName_.isEmpty(), other.focusName_);
                    // Lists are joined with this message's items first, then other's; e.g. [a]
                    // merged with [b, c] gives [a, b, c].
                    golds_ = visitor.visitList(golds_, other.golds_);
                    focuss_ = visitor.visitList(focuss_, other.focuss_);
                    buttonText_ = visitor.visitString(!buttonText_.isEmpty(), buttonText_,
                            !other.buttonText_.isEmpty(), other.buttonText_);
                    stepNumber_ = visitor.visitString(!stepNumber_.isEmpty(), stepNumber_,
                            !other.stepNumber_.isEmpty(), other.stepNumber_);
                    // Zero counts as "no value": this 5 and other 0 keeps 5, while this 5 and
                    // other 7 gives 7.
                    stepOffset_ = visitor.visitInt(stepOffset_ != 0, stepOffset_,
                            other.stepOffset_ != 0, other.stepOffset_);
                    harmony_ = visitor.visitInt(harmony_ != 0, harmony_,
                            other.harmony_ != 0, other.harmony_);
                    newGold_ = visitor.visitInt(newGold_ != 0, newGold_,
                            other.newGold_ != 0, other.newGold_);
                    // Module items are appended the same way as golds and focuss.
                    module_ = visitor.visitList(module_, other.module_);
                    stepRanks_ = visitor.visitMessage(stepRanks_, other.stepRanks_);
                    advModal_ = visitor.visitMessage(advModal_, other.advModal_);
                    myDot_ = visitor.visitString(!myDot_.isEmpty(), myDot_,
                            !other.myDot_.isEmpty(), other.myDot_);
                    // Presence bits are combined only for the merge visitor; other visitors leave
                    // bitField0_ unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    // Returns this instance, now holding the merged fields.
                    return this;
                }
                case 2: {
                    // read fields from the wire until the end tag
                    CodedInputStream input = (CodedInputStream) arg0;
                    // Fills this instance from the stream; the registry is passed to each nested
                    // parser.
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Loops until the end of input or an end-group tag sets done.
                    while (!done) {
                        try {
                            // Each tag packs the field number and wire type as number << 3 | type,
                            // so the case labels below are those products; readTag returns 0 at
                            // the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    // Tag 0 means no more data, so the loop ends.
                                    done = true;
                                    break;
                                case 10: {
                                    // A repeated tag overwrites the earlier value, so the last
                                    // token read wins; readStringRequireUtf8 rejects malformed
                                    // UTF-8.
                                    token_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 18: {
                                    // A LinkItem may arrive in several tag-18 records; the earlier
                                    // value is kept in a builder so the new one can be merged into
                                    // it.
                                    LinkItemOuterClass.LinkItem.Builder subBuilder = null;
                                    if (topLink_ != null) {
                                        subBuilder = (LinkItemOuterClass.LinkItem.Builder) topLink_.toBuilder();
                                    }
                                    // Reads the nested message bounded by its length prefix.
                                    topLink_ = input.readMessage(LinkItemOuterClass.LinkItem.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Merges the newly read part into the earlier value
                                        // instead of discarding the earlier one.
                                        subBuilder.mergeFrom(topLink_);
                                        topLink_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 26: {
                                    // Last occurrence wins, as with token.
                                    stepDescribe_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 34: {
                                    // Last occurrence wins; UTF-8 is enforced.
                                    focusName_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 42: {
                                    // The list may still be the shared empty one from the
                                    // constructor, so it is copied before the first append.
                                    if (!golds_.isModifiable()) {
                                        golds_ = GeneratedMessageLite.mutableCopy(golds_);
                                    }
                                    // Each tag-42 record appends one GoldItem, keeping wire order.
                                    golds_.add(input.readMessage(GoldItemOuterClass.GoldItem.parser(), extensionRegistry));
                                    break;
                                }
                                case 50: {
                                    // Copies the shared or frozen list before the first append.
                                    if (!focuss_.isModifiable()) {
                                        focuss_ = GeneratedMessageLite.mutableCopy(focuss_);
                                    }
                                    // Each tag-50 record appends one AdItem.
                                    focuss_.add(input.readMessage(AdItemOuterClass.AdItem.parser(), extensionRegistry));
                                    break;
                                }
                                case 58: {
                                    // Last occurrence wins.
                                    buttonText_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 66: {
                                    // Last occurrence wins.
                                    stepNumber_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 72: {
                                    // readInt32 also accepts the ten-byte sign-extended form that
                                    // writeInt32 emits for negatives.
                                    stepOffset_ = input.readInt32();
                                    break;
                                }
                                case 80: {
                                    // Last varint for tag 80 wins.
                                    harmony_ = input.readInt32();
                                    break;
                                }
                                case 88: {
                                    // Last varint for tag 88 wins.
                                    newGold_ = input.readInt32();
                                    break;
                                }
                                case 98: {
                                    // Copies the shared or frozen list before the first append.
                                    if (!module_.isModifiable()) {
                                        module_ = GeneratedMessageLite.mutableCopy(module_);
                                    }
                                    // Each tag-98 record appends one ModuleItem.
                                    module_.add(input.readMessage(ModuleItemOuterClass.ModuleItem.parser(), extensionRegistry));
                                    break;
                                }
                                case 106: {
                                    // Same split-record merge as topLink: an earlier StepsRank is
                                    // kept in a builder for merging.
                                    StepsRankOuterClass.StepsRank.Builder subBuilder = null;
                                    if (stepRanks_ != null) {
                                        subBuilder = (StepsRankOuterClass.StepsRank.Builder) stepRanks_.toBuilder();
                                    }
                                    // Reads the next StepsRank record.
                                    stepRanks_ = input.readMessage(StepsRankOuterClass.StepsRank.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Merges the new record into the earlier one and stores
                                        // the result.
                                        subBuilder.mergeFrom(stepRanks_);
                                        stepRanks_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 114: {
                                    // Same split-record merge for the AdItem in field 14.
                                    AdItemOuterClass.AdItem.Builder subBuilder = null;
                                    if (advModal_ != null) {
                                        subBuilder = (AdItemOuterClass.AdItem.Builder) advModal_.toBuilder();
                                    }
                                    // Reads the next AdItem record.
                                    advModal_ = input.readMessage(AdItemOuterClass.AdItem.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Merges into the earlier AdItem and stores the result.
                                        subBuilder.mergeFrom(advModal_);
                                        advModal_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 122: {
                                    // Last occurrence wins; UTF-8 is enforced.
                                    myDot_ = input.readStringRequireUtf8();
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped and not stored, so re-encoding
                                    // drops them; skipField returns false on an end-group tag,
                                    // which ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped in RuntimeException because dynamicMethod declares no
                            // checked exceptions; setUnfinishedMessage attaches this partly filled
                            // instance to the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures become InvalidProtocolBufferException with the
                            // same message before wrapping, so callers see one parse error type
                            // inside.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Breaks to the final return; the parsed data stays in this instance, not in
                    // the returned value.
                    break;
                }
                case 3: {
                    // Freezes the three lists so edits through a finished message throw and
                    // builders must copy first; the other fields hold strings, ints or message
                    // references, which need no freezing.
                    golds_.makeImmutable();
                    focuss_.makeImmutable();
                    module_.makeImmutable();
                    return null;
                }
                case 4: {
                    // Blank instance with the constructor's defaults, used as the parse target.
                    return new IndexResData();
                }
                case 5: {
                    // New builder starting from DEFAULT_INSTANCE.
                    return new Builder();
                }
                case 6:
                    // Falls to the final return of DEFAULT_INSTANCE.
                    break;
                case 7: {
                    // Reads the volatile PARSER once into a local, then rechecks under the class
                    // lock, so concurrent first callers create just one parser and later calls
                    // skip the lock.
                    Parser<IndexResData> parser = PARSER;
                    if (parser == null) {
                        synchronized (IndexResData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    // Any ordinal not listed above is refused.
                    throw new UnsupportedOperationException();
            }
            // Shared result for the cases that break out of the switch.
            return DEFAULT_INSTANCE;
        }


        /**
         * Built once at class load and frozen, then shared by clear methods, getter fallbacks,
         * builders and parsers; mutating it would change what all of them see.
         */
        public static final IndexResData DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new IndexResData();
            // Freezes the default's empty lists so a builder must copy them before any change.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static IndexResData getDefaultInstance() {
            // Returns the shared frozen instance, not a new one.
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled lazily by dynamicMethod; volatile so that a parser published by one thread is
         * fully visible to others.
         */
        public static volatile Parser<IndexResData> PARSER;

        public static Parser<IndexResData> parser() {
            // Goes through getParserForType, which reaches dynamicMethod's lazy parser-creation
            // case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by both the message and its Builder, so code that only reads can
     * accept either; a Builder answers from its current working instance.
     */
    public interface IndexResDataOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string token = 1;</code>
         * @return The token.
         */
        String getToken();
        /**
         * <code>string token = 1;</code>
         * @return The bytes for token.
         */
        ByteString
        getTokenBytes();

        /**
         * <code>.dataclass.LinkItem topLink = 2;</code>
         */
        boolean hasTopLink();
        /**
         * <code>.dataclass.LinkItem topLink = 2;</code>
         * @return The topLink.
         */
        LinkItemOuterClass.LinkItem getTopLink();

        /**
         * <code>string stepDescribe = 3;</code>
         * @return The stepDescribe.
         */
        String getStepDescribe();
        /**
         * <code>string stepDescribe = 3;</code>
         * @return The bytes for stepDescribe.
         */
        ByteString
        getStepDescribeBytes();

        /**
         * <code>string focusName = 4;</code>
         * @return The focusName.
         */
        String getFocusName();
        /**
         * <code>string focusName = 4;</code>
         * @return The bytes for focusName.
         */
        ByteString
        getFocusNameBytes();

        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        List<GoldItemOuterClass.GoldItem>
        getGoldsList();
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        GoldItemOuterClass.GoldItem getGolds(int index);
        /**
         * <code>repeated .dataclass.GoldItem golds = 5;</code>
         */
        int getGoldsCount();

        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        List<AdItemOuterClass.AdItem>
        getFocussList();
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        AdItemOuterClass.AdItem getFocuss(int index);
        /**
         * <code>repeated .dataclass.AdItem focuss = 6;</code>
         */
        int getFocussCount();

        /**
         * <code>string buttonText = 7;</code>
         * @return The buttonText.
         */
        String getButtonText();
        /**
         * <code>string buttonText = 7;</code>
         * @return The bytes for buttonText.
         */
        ByteString
        getButtonTextBytes();

        /**
         * <code>string stepNumber = 8;</code>
         * @return The stepNumber.
         */
        String getStepNumber();
        /**
         * <code>string stepNumber = 8;</code>
         * @return The bytes for stepNumber.
         */
        ByteString
        getStepNumberBytes();

        /**
         * <code>int32 stepOffset = 9;</code>
         * @return The stepOffset.
         */
        int getStepOffset();

        /**
         * <code>int32 harmony = 10;</code>
         * @return The harmony.
         */
        int getHarmony();

        /**
         * <code>int32 newGold = 11;</code>
         * @return The newGold.
         */
        int getNewGold();

        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        List<ModuleItemOuterClass.ModuleItem>
        getModuleList();
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        ModuleItemOuterClass.ModuleItem getModule(int index);
        /**
         * <code>repeated .dataclass.ModuleItem module = 12;</code>
         */
        int getModuleCount();

        /**
         * <code>.dataclass.StepsRank stepRanks = 13;</code>
         */
        boolean hasStepRanks();
        /**
         * <code>.dataclass.StepsRank stepRanks = 13;</code>
         * @return The stepRanks.
         */
        StepsRankOuterClass.StepsRank getStepRanks();

        /**
         * <code>.dataclass.AdItem advModal = 14;</code>
         */
        boolean hasAdvModal();
        /**
         * <code>.dataclass.AdItem advModal = 14;</code>
         * @return The advModal.
         */
        AdItemOuterClass.AdItem getAdvModal();

        /**
         * <code>string myDot = 15;</code>
         * @return The myDot.
         */
        String getMyDot();
        /**
         * <code>string myDot = 15;</code>
         * @return The bytes for myDot.
         */
        ByteString
        getMyDotBytes();
    }
}
