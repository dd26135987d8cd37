/*
 * Holds a record of seven strings and six ints and converts it to and from the protocol buffers
 * wire format through the lite runtime. The runtime calls dynamicMethod: NEW_MUTABLE_INSTANCE
 * gives a blank record, MERGE_FROM_STREAM fills it tag by tag, and VISIT merges one record into
 * another. writeTo emits the fields, and getSerializedSize computes and caches their byte count
 * under the same rules. DEFAULT_INSTANCE, built and frozen in the static block, is the template
 * for newBuilder, parseFrom and the parser. A string of "" or an int of 0 counts as unset: writeTo
 * skips it, and VISIT passes it to the visitor as absent.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The constructor is private, so the only instances this class creates come from the
 * NEW_MUTABLE_INSTANCE case and the static DEFAULT_INSTANCE.
 */
public  final class ProbeRecord extends
        GeneratedMessageLite<ProbeRecord, SessionInfoBuilder> implements MessageLiteOrBuilder {
    /**
     * Every string field starts as "" rather than null, so the isEmpty() checks in VISIT, writeTo
     * and getSerializedSize do not start from null; the int fields keep Java's default of 0.
     */
    private ProbeRecord() {
        name_ = "";
        identifier_ = "";
        title_ = "";
        summary_ = "";
        category_ = "";
        tag_ = "";
        note_ = "";
    }
    /**
     * Each FIELD_NUMBER_n constant equals the number passed for its field to writeString or
     * writeInt32 and to the compute size calls, from 1 for name_ up to 13 for note_, in the order
     * the fields are declared here.
     */
    public static final int FIELD_NUMBER_1 = 1;
    private String name_;
    public final String getName() {
        return name_;
    }

    public static final int FIELD_NUMBER_2 = 2;
    private String identifier_;
    public final String getIdentifier() {
        return identifier_;
    }

    public static final int FIELD_NUMBER_3 = 3;
    /**
     * type_ is a plain int, and parsing stores whatever readInt32 returns, so no set of allowed
     * values is enforced anywhere in this class.
     */
    private int type_;
    public final int getType() {
        return type_;
    }

    public static final int FIELD_NUMBER_4 = 4;
    private int subtype_;
    public final int getSubtype() {
        return subtype_;
    }

    public static final int FIELD_NUMBER_5 = 5;
    private String title_;
    public final String getTitle() {
        return title_;
    }

    public static final int FIELD_NUMBER_6 = 6;
    private String summary_;
    public final String getSummary() {
        return summary_;
    }

    public static final int FIELD_NUMBER_7 = 7;
    private int code_;
    public final int getCode() {
        return code_;
    }

    public static final int FIELD_NUMBER_8 = 8;
    private int level_;
    public final int getLevel() {
        return level_;
    }

    public static final int FIELD_NUMBER_9 = 9;
    private String category_;
    public final String getCategory() {
        return category_;
    }

    public static final int FIELD_NUMBER_10 = 10;
    private String tag_;
    public final String getTag() {
        return tag_;
    }

    public static final int FIELD_NUMBER_11 = 11;
    private int count_;
    public final int getCount() {
        return count_;
    }

    public static final int FIELD_NUMBER_12 = 12;
    private int priority_;
    public final int getPriority() {
        return priority_;
    }

    public static final int FIELD_NUMBER_13 = 13;
    private String note_;
    public final String getNote() {
        return note_;
    }

    /**
     * The builder comes from DEFAULT_INSTANCE.toBuilder(), so it starts with every string "" and
     * every int 0.
     */
    public static SessionInfoBuilder newBuilder() {
        return (SessionInfoBuilder)DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The VISIT case reports a prototype field holding "" or 0 as absent, so only the set fields
     * of prototype carry over onto the defaults.
     */
    public static SessionInfoBuilder newBuilder(ProbeRecord prototype) {
        return (SessionInfoBuilder)DEFAULT_INSTANCE.toBuilder()
                .mergeFrom(prototype);
    }

    public static ProbeRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * DEFAULT_INSTANCE serves as the parse template. For an empty array, the first readTag returns
     * 0, so the loop ends at once and every field keeps its default.
     */
    public static ProbeRecord parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * The parser returned is the one the GET_PARSER case creates lazily, reached through
     * getParserForType on the default instance.
     */
    public static Parser<ProbeRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }



    /**
     * Each case casts arg0 and arg1 as it needs: VISIT takes a Visitor and another ProbeRecord,
     * MERGE_FROM_STREAM takes a CodedInputStream, and the other cases ignore both.
     */
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1) {
        // Single dispatch point for the MethodToInvoke operations. Any operation not handled below falls out
        // of the switch and throws UnsupportedOperationException.
        switch (method) {
            // The runtime gets a blank record, with strings "" and ints 0, which parsing or a
            // builder then fills.
            case NEW_MUTABLE_INSTANCE: {
                return new ProbeRecord();
            }
            case NEW_BUILDER: {
                return new SessionInfoBuilder();
            }
            // No field is checked here, and the same non-null DEFAULT_INSTANCE is returned for
            // every record.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // All fields are Strings or ints, so there is no collection to make read-only, and the
            // case returns null without doing anything.
            case MAKE_IMMUTABLE: {
                return null;
            }
            // Each field goes to the visitor with two presence flags, non-empty for strings and
            // non-zero for ints, one for this record and one for other, and the visitor's result
            // is stored back into this record. A field that other holds as "" or 0 is therefore
            // reported as absent.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor =
                        (GeneratedMessageLite.Visitor) arg0;
                ProbeRecord other = (ProbeRecord) arg1;
                name_ = visitor.visitString(!name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                identifier_ = visitor.visitString(
                        !identifier_.isEmpty(), identifier_,
                        !other.identifier_.isEmpty(), other.identifier_);
                type_ = visitor.visitInt(type_ != 0, type_,
                        other.type_ != 0, other.type_);
                subtype_ = visitor.visitInt(subtype_ != 0, subtype_,
                        other.subtype_ != 0, other.subtype_);
                title_ = visitor.visitString(!title_.isEmpty(), title_,
                        !other.title_.isEmpty(), other.title_);
                summary_ = visitor.visitString(
                        !summary_.isEmpty(), summary_,
                        !other.summary_.isEmpty(), other.summary_);
                code_ = visitor.visitInt(code_ != 0, code_,
                        other.code_ != 0, other.code_);
                level_ = visitor.visitInt(level_ != 0, level_,
                        other.level_ != 0, other.level_);
                category_ = visitor.visitString(
                        !category_.isEmpty(), category_,
                        !other.category_.isEmpty(), other.category_);
                tag_ = visitor.visitString(!tag_.isEmpty(), tag_,
                        !other.tag_.isEmpty(), other.tag_);
                count_ = visitor.visitInt(count_ != 0, count_,
                        other.count_ != 0, other.count_);
                priority_ = visitor.visitInt(priority_ != 0, priority_,
                        other.priority_ != 0, other.priority_);
                note_ = visitor.visitString(
                        !note_.isEmpty(), note_,
                        !other.note_.isEmpty(), other.note_);
                GeneratedMessageLite.MergeFromVisitor info = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            // The record is filled in place. If a field number occurs twice in the stream, each
            // case simply assigns, so the last value read wins.
            case MERGE_FROM_STREAM: {
                CodedInputStream input =
                        (CodedInputStream) arg0;
                boolean done = false;
                // Read tagged fields until the end of input or an unparsable unknown field
                while (!done) {
                    try {
                        // A tag packs (field number << 3) | wire type, with wire type 0 for
                        // varints and 2 for length-delimited data. So 10 is field 1 as a string,
                        // 24 is field 3 as a varint, and readTag returns 0 at the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // This default sits ahead of the numbered cases, but Java matches case
                            // labels regardless of their order, so it only sees tags that no case
                            // below names. A false result from parseUnknownField(tag, input) stops reading.
                            default: {
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                            // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                            // InvalidProtocolBufferException, which the catch below turns into a
                            // RuntimeException.
                            String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            case 18: {
                            String s = input.readStringRequireUtf8();

                                identifier_ = s;
                                break;
                            }
                            case 24: {
                                // readInt32 reads a varint and keeps its low 32 bits, so a value
                                // written as a negative int32 is read back as the same negative
                                // number.
                                int rawValue = input.readInt32();

                                type_ = rawValue;
                                break;
                            }
                            // 32 = 4 << 3 | 0, the varint for subtype_.
                            case 32: {

                                subtype_ = input.readInt32();
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                title_ = s;
                                break;
                            }
                            case 50: {
                                String s = input.readStringRequireUtf8();

                                summary_ = s;
                                break;
                            }
                            case 56: {

                                code_ = input.readInt32();
                                break;
                            }
                            case 64: {
                                int rawValue = input.readInt32();

                                level_ = rawValue;
                                break;
                            }
                            case 74: {
                                String s = input.readStringRequireUtf8();

                                category_ = s;
                                break;
                            }
                            case 82: {
                                String s = input.readStringRequireUtf8();

                                tag_ = s;
                                break;
                            }
                            case 88: {

                                count_ = input.readInt32();
                                break;
                            }
                            case 96: {

                                priority_ = input.readInt32();
                                break;
                            }
                            // 106 = 13 << 3 | 2, the note_ string and the highest field number
                            // read here.
                            case 106: {
                                String s = input.readStringRequireUtf8();

                                note_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failure paths leave the loop as an unchecked RuntimeException. An
                        // IOException is first wrapped in an InvalidProtocolBufferException built from its message. Fields read
                        // before the failure stay set on this record, which is passed to setUnfinishedMessage(this).
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own, so once its loop ends, control falls
            // through to this case and returns DEFAULT_INSTANCE, while the values read stay in
            // this record.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile, so this unlocked check sees either null or a fully built
                // parser. The second check inside the lock keeps two threads that both saw null
                // from each creating a parser.
                if (PARSER == null) {
                    synchronized (ProbeRecord.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ProbeRecord>(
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
     * Fields are written in ascending field-number order, each one only when it is non-empty or
     * non-zero, and unknownFields.writeTo(output) runs last. Any change here must be mirrored in getSerializedSize().
     */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Example: with only name_ = "ab" and type_ = 5 set, the output is tag 10, length 2 and
        // the two bytes, then tag 24 and the value 5. That is six bytes before unknownFields.
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!this.identifier_.isEmpty()) {
            output.writeString(2, getIdentifier());
        }
        // An int of 0 is skipped, so a reader cannot tell 0 from a missing field. A negative value
        // is written as a ten-byte varint.
        if (type_!= 0) {
            output.writeInt32(3, type_);
        }
        if (subtype_!= 0) {
            output.writeInt32(4, subtype_);
        }
        if (!this.title_.isEmpty()) {
            output.writeString(5, getTitle());
        }
        if (!this.summary_.isEmpty()) {
            output.writeString(6, getSummary());
        }
        if (code_!= 0) {
            output.writeInt32(7, code_);
        }
        if (level_!= 0) {
            output.writeInt32(8, level_);
        }
        if (!this.category_.isEmpty()) {
            output.writeString(9, getCategory());
        }
        if (!this.tag_.isEmpty()) {
            output.writeString(10, getTag());
        }
        if (count_!= 0) {
            output.writeInt32(11, count_);
        }
        if (priority_!= 0) {
            output.writeInt32(12, priority_);
        }
        if (!this.note_.isEmpty()) {
            output.writeString(13, getNote());
        }
        // unknownFields holds the fields that parseUnknownField kept during parsing, so they are
        // written back after the known ones.
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // The result is cached in memoizedSerializedSize, and any value other than -1 is returned as is. The conditions
        // below must match writeTo exactly, or the cached size will disagree with the bytes written.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!this.name_.isEmpty()) {
            // For name_ = "ab", computeStringSize(1, ...) is 1 tag byte plus 1 length byte plus 2
            // data bytes, which is 4.
            size += CodedOutputStream
                    .computeStringSize(1, getName());
        }
        if (!this.identifier_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getIdentifier());
        }
        if (type_!= 0) {
            // computeInt32Size(3, 5) is 2, one tag byte and one value byte. A negative type_ costs
            // 1 + 10 = 11.
            size += CodedOutputStream
                    .computeInt32Size(3, type_);
        }
        if (subtype_!= 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, subtype_);
        }
        if (!this.title_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(5, getTitle());
        }
        if (!this.summary_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(6, getSummary());
        }
        if (code_!= 0) {
            size += CodedOutputStream
                    .computeInt32Size(7, code_);
        }
        if (level_!= 0) {
            size += CodedOutputStream
                    .computeInt32Size(8, level_);
        }
        if (!this.category_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(9, getCategory());
        }
        if (!this.tag_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(10, getTag());
        }
        if (count_!= 0) {
            size += CodedOutputStream
                    .computeInt32Size(11, count_);
        }
        if (priority_!= 0) {
            size += CodedOutputStream
                    .computeInt32Size(12, priority_);
        }
        if (!this.note_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(13, getNote());
        }
        // unknownFields.getSerializedSize() is added last, matching unknownFields.writeTo(output) being written last in writeTo.
        size += unknownFields.getSerializedSize();
        // Storing the total here makes every later call take the early return above.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * These package-private setters assign straight to the field. The int setters accept any
     * value, and 0 makes writeTo leave the field out.
     */
    void setType(int value) {
        type_ = value;
    }

    void setName(
            String value) {
        // Null is rejected with NullPointerException, so the isEmpty() checks elsewhere get a
        // string to test. "" is accepted and means the field is omitted on write.
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
    }

    void setSubtype(int value) {

        subtype_ = value;
    }

    void setIdentifier(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        identifier_ = value;
    }

    void setLevel(int value) {
        level_ = value;
    }

    void setTitle(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
    }

    void setSummary(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        summary_ = value;
    }

    void setCode(int value) {

        code_ = value;
    }

    void setCount(int value) {

        count_ = value;
    }

    void setCategory(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        category_ = value;
    }

    void setPriority(int value) {

        priority_ = value;
    }

    void setTag(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        tag_ = value;
    }

    final void setNote(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        note_ = value;
    }

    /**
     * Static initializers run in textual order, so DEFAULT_INSTANCE must be assigned before makeImmutable() is
     * called on it.
     */
    static final ProbeRecord DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProbeRecord();
        // Once frozen, this one instance is the shared template behind newBuilder, parseFrom and
        // parser(), so its field values are the defaults every caller starts from.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * PARSER is never given an initializer and stays null until the first GET_PARSER call assigns
     * it.
     */
    private static volatile Parser<ProbeRecord> PARSER;
}
