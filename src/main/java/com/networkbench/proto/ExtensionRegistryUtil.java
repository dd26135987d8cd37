/*
 * Defines a protobuf-lite message with seven string fields, numbered 1 to 7, inside a holder class
 * that cannot be instantiated and has an empty extension-registration hook. Code outside the
 * package reads values through the message getters and changes them only through the nested
 * builder, which copies its wrapped instance before each write and then calls the message's own
 * setters. The runtime drives construction, merging, stream parsing and parser lookup through
 * dynamicMethod, while writeTo and getSerializedSize emit and measure only the non-empty fields.
 * One immutable default instance, built when the class loads, backs parseFrom, newBuilder and the
 * lazily created parser.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ExtensionRegistryUtil {
  /**
   * Has an empty body, so the given registry is left unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * The private constructor keeps the holder from being instantiated; it only groups the nested
   * message type.
   */
  private ExtensionRegistryUtil() {}

  /**
   * A field that holds an empty string is skipped by writeTo and getSerializedSize and counts as
   * absent during VISIT merges.
   */
  public static final class AppInfo
      extends GeneratedMessageLite<AppInfo, AppInfo.AppInfoBuilder>
      implements MessageLiteOrBuilder {
    /**
     * Every field starts as an empty string rather than null, so the isEmpty checks in writeTo,
     * getSerializedSize and VISIT never meet a null.
     */
    private AppInfo() {
      title_ = "";
      subtitle_ = "";
      summary_ = "";
      content_ = "";
      author_ = "";
      source_ = "";
      link_ = "";
    }

    /**
     * The field number forms the upper bits of the wire tag: title is written as tag 10, that is
     * (1 << 3) | 2, where 2 marks a length-delimited value.
     */
    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_;
    /**
     * <code>string title = 1;</code>
     * @return The title.
     */
    public final String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 1;</code>
     * @param value The title to set.
     */
    private void setTitle(
        String value) {
      // Rejecting null keeps every field non-null, which the isEmpty checks elsewhere depend on;
      // the builder's setTitle reaches this check after copyOnWrite.
      if (value == null) {
        throw new NullPointerException();
      }

      title_ = value;
    }
    public static final int SUBTITLE_FIELD_NUMBER = 2;
    private String subtitle_;
    /**
     * <code>string subtitle = 2;</code>
     * @return The subtitle.
     */
    public final String getSubtitle() {
      return subtitle_;
    }
    /**
     * <code>string subtitle = 2;</code>
     * @param value The subtitle to set.
     */
    private void setSubtitle(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      subtitle_ = value;
    }
    public static final int SUMMARY_FIELD_NUMBER = 3;
    private String summary_;
    /**
     * <code>string summary = 3;</code>
     * @return The summary.
     */
    public final String getSummary() {
      return summary_;
    }
    /**
     * <code>string summary = 3;</code>
     * @param value The summary to set.
     */
    final void setSummary(
        String value) {
      // Unlike setTitle and setSubtitle, this setter is package-private, so code in this package
      // can write the field without a builder; the null check still applies.
      if (value == null) {
        throw new NullPointerException();
      }

      summary_ = value;
    }
    public static final int CONTENT_FIELD_NUMBER = 4;
    private String content_;
    /**
     * <code>string content = 4;</code>
     * @return The content.
     */
    public final String getContent() {
      return content_;
    }
    /**
     * <code>string content = 4;</code>
     * @param value The content to set.
     */
    final void setContent(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      content_ = value;
    }
    public static final int AUTHOR_FIELD_NUMBER = 5;
    private String author_;
    /**
     * <code>string author = 5;</code>
     * @return The author.
     */
    public final String getAuthor() {
      return author_;
    }
    /**
     * <code>string author = 5;</code>
     * @param value The author to set.
     */
    final void setAuthor(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      author_ = value;
    }
    public static final int SOURCE_FIELD_NUMBER = 6;
    private String source_;
    /**
     * <code>string source = 6;</code>
     * @return The source.
     */
    public final String getSource() {
      return source_;
    }
    /**
     * <code>string source = 6;</code>
     * @param value The source to set.
     */
    final void setSource(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      source_ = value;
    }
    public static final int LINK_FIELD_NUMBER = 7;
    private String link_;
    /**
     * <code>string link = 7;</code>
     * @return The link.
     */
    public final String getLink() {
      return link_;
    }
    /**
     * <code>string link = 7;</code>
     * @param value The link to set.
     */
    final void setLink(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      link_ = value;
    }

    /**
     * Parses a complete byte array with the runtime parser seeded by the default instance;
     * malformed bytes surface as InvalidProtocolBufferException.
     */
    public static AppInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    /**
     * The cast is needed because toBuilder returns the generic builder type; the new builder wraps
     * the default instance, so every field starts empty.
     */
    public static AppInfoBuilder newBuilder() {
      return (AppInfoBuilder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from an empty builder and merges prototype into it; because a merge only copies
     * non-empty strings and the start is empty, the result carries over each of prototype's
     * non-empty fields.
     */
    public static AppInfoBuilder newBuilderFrom(AppInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Created on the first GET_PARSER request under double-checked locking; volatile makes the
     * published reference visible to every thread.
     */
    private static volatile Parser<AppInfo> PARSER;
    static final AppInfo DEFAULT_INSTANCE;
    static {
      // The default instance is frozen with makeImmutable inside the static block, so it is
      // already immutable when parseFrom, newBuilder or the parser first use it.
      AppInfo defaultInstance = new AppInfo();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AppInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<AppInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * The lite runtime calls this single dispatch point. For VISIT, arg0 is the visitor and arg1
     * the other message; for MERGE_FROM_STREAM, arg0 is the input stream.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // Defaults to this, which is what VISIT returns after it updates the fields in place.
      Object result = this;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          result = new AppInfo();
          break;
        case IS_INITIALIZED:
          result = DEFAULT_INSTANCE;
          break;
        case MAKE_IMMUTABLE:
          result = null;
          break;
        case NEW_BUILDER:
          result = new AppInfoBuilder();
          break;
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          AppInfo other = (AppInfo) arg1;
          // The presence flags passed to visitString are computed as non-empty; with a merge
          // visitor the other value wins only when it is present, so a title_ of "a" merged with
          // an empty other.title_ stays "a".
          title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
          subtitle_ = visitor.visitString(!subtitle_.isEmpty(), subtitle_, !other.subtitle_.isEmpty(), other.subtitle_);
          summary_ = visitor.visitString(!summary_.isEmpty(), summary_, !other.summary_.isEmpty(), other.summary_);
          content_ = visitor.visitString(!content_.isEmpty(), content_, !other.content_.isEmpty(), other.content_);
          author_ = visitor.visitString(!author_.isEmpty(), author_, !other.author_.isEmpty(), other.author_);
          source_ = visitor.visitString(!source_.isEmpty(), source_, !other.source_.isEmpty(), other.source_);
          link_ = visitor.visitString(!link_.isEmpty(), link_, !other.link_.isEmpty(), other.link_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          break;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          boolean done = false;
          // Tags are read until tag 0, which marks the end of input, or until parseUnknownField
          // reports that the message has ended.
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2; each later case adds 8, so 58 is field 7.
                // readStringRequireUtf8 rejects bytes that are not valid UTF-8.
                case 10:
                  title_ = input.readStringRequireUtf8();
                  break;
                case 18:
                  subtitle_ = input.readStringRequireUtf8();
                  break;
                case 26:
                  summary_ = input.readStringRequireUtf8();
                  break;
                case 34:
                  content_ = input.readStringRequireUtf8();
                  break;
                case 42:
                  author_ = input.readStringRequireUtf8();
                  break;
                case 50:
                  source_ = input.readStringRequireUtf8();
                  break;
                case 58:
                  link_ = input.readStringRequireUtf8();
                  break;
                // Unrecognised tags go to unknownFields, which writeTo re-emits later; a false
                // return stops the loop.
                default:
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors are rethrown unchecked with the partly filled message attached, so
              // the fields read so far can still be recovered from the exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // after merging, falls through and returns the default instance
        case GET_DEFAULT_INSTANCE:
          result = DEFAULT_INSTANCE;
          break;
        // Double-checked locking: the unsynchronized test skips the lock once PARSER is set, and
        // the second test stops two threads from each creating a parser.
        case GET_PARSER:
          if (PARSER == null) {
            synchronized (AppInfo.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          result = PARSER;
          break;
        default:
          throw new UnsupportedOperationException();
      }
      return result;
    }

    /**
     * Writes the fields in field-number order, skips empty strings and then appends unknown
     * fields, so the bytes written match the count from getSerializedSize.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (!title_.isEmpty()) {
        output.writeString(1, getTitle());
      }
      if (!subtitle_.isEmpty()) {
        output.writeString(2, getSubtitle());
      }
      if (!summary_.isEmpty()) {
        output.writeString(3, getSummary());
      }
      if (!content_.isEmpty()) {
        output.writeString(4, getContent());
      }
      if (!author_.isEmpty()) {
        output.writeString(5, getAuthor());
      }
      if (!source_.isEmpty()) {
        output.writeString(6, getSource());
      }
      if (!link_.isEmpty()) {
        output.writeString(7, getLink());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      // A cached value of -1 means the size has not been computed yet. Example: with only title
      // "ab" set, computeStringSize gives 1 tag byte + 1 length byte + 2 = 4, plus the size of any
      // unknown fields.
      int size = memoizedSerializedSize;
      if (size == -1) {
        int fieldsSize = 0;
        if (!title_.isEmpty()) {
          fieldsSize = CodedOutputStream.computeStringSize(1, getTitle()) + 0;
        }
        if (!subtitle_.isEmpty()) {
          fieldsSize += CodedOutputStream.computeStringSize(2, getSubtitle());
        }
        if (!summary_.isEmpty()) {
          fieldsSize += CodedOutputStream.computeStringSize(3, getSummary());
        }
        if (!content_.isEmpty()) {
          fieldsSize += CodedOutputStream.computeStringSize(4, getContent());
        }
        if (!author_.isEmpty()) {
          fieldsSize += CodedOutputStream.computeStringSize(5, getAuthor());
        }
        if (!source_.isEmpty()) {
          fieldsSize += CodedOutputStream.computeStringSize(6, getSource());
        }
        // Adds the link field, when it is non-empty, and the unknown fields to the running total
        // in one expression, then caches the result.
        size = (!link_.isEmpty() ? fieldsSize + CodedOutputStream.computeStringSize(7, getLink()) : fieldsSize)
            + unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
      }
      return size;
    }

    /**
     * The builder wraps a mutable AppInfo. Each setter runs copyOnWrite first, so a message that
     * was already returned from the builder is not altered afterwards.
     */
    public static final class AppInfoBuilder extends
        GeneratedMessageLite.Builder<AppInfo, AppInfoBuilder> implements
        MessageLiteOrBuilder {
      /**
       * Starts out wrapping the shared default instance; the first setter replaces it with a
       * private copy before writing.
       */
      AppInfoBuilder() {
        super(AppInfo.DEFAULT_INSTANCE);
      }

      /**
       * <code>string title = 1;</code>
       * @return The title.
       */
      public final String getTitle() {
        // Reads straight from the wrapped instance without copying, so the value reflects earlier
        // set calls on this builder.
        return ((AppInfo) instance).getTitle();
      }

      /**
       * <code>string title = 1;</code>
       * @param value The title to set.
       */
      public final AppInfoBuilder setTitle(
          String value) {
        // This must come before the write: without it, the setter could change the shared default
        // instance or a message already built from this builder.
        copyOnWrite();
        ((AppInfo) instance).setTitle(value);
        return this;
      }

      /**
       * <code>string subtitle = 2;</code>
       * @return The subtitle.
       */
      public final String getSubtitle() {
        return ((AppInfo) instance).getSubtitle();
      }

      /**
       * <code>string subtitle = 2;</code>
       * @param value The subtitle to set.
       */
      public final AppInfoBuilder setSubtitle(
          String value) {
        copyOnWrite();
        ((AppInfo) instance).setSubtitle(value);
        return this;
      }

      /**
       * <code>string summary = 3;</code>
       * @return The summary.
       */
      public final String getSummary() {
        return ((AppInfo) instance).getSummary();
      }

      /**
       * <code>string summary = 3;</code>
       * @param value The summary to set.
       */
      public final AppInfoBuilder setSummary(
          String value) {
        copyOnWrite();
        ((AppInfo) instance).setSummary(value);
        return this;
      }

      /**
       * <code>string content = 4;</code>
       * @return The content.
       */
      public final String getContent() {
        return ((AppInfo) instance).getContent();
      }

      /**
       * <code>string content = 4;</code>
       * @param value The content to set.
       */
      public final AppInfoBuilder setContent(
          String value) {
        copyOnWrite();
        ((AppInfo) instance).setContent(value);
        return this;
      }

      /**
       * <code>string author = 5;</code>
       * @return The author.
       */
      public final String getAuthor() {
        return ((AppInfo) instance).getAuthor();
      }

      /**
       * <code>string author = 5;</code>
       * @param value The author to set.
       */
      public final AppInfoBuilder setAuthor(
          String value) {
        copyOnWrite();
        ((AppInfo) instance).setAuthor(value);
        return this;
      }

      /**
       * <code>string source = 6;</code>
       * @return The source.
       */
      public final String getSource() {
        return ((AppInfo) instance).getSource();
      }

      /**
       * <code>string source = 6;</code>
       * @param value The source to set.
       */
      public final AppInfoBuilder setSource(
          String value) {
        copyOnWrite();
        ((AppInfo) instance).setSource(value);
        return this;
      }

      /**
       * <code>string link = 7;</code>
       * @return The link.
       */
      public final String getLink() {
        return ((AppInfo) instance).getLink();
      }

      /**
       * <code>string link = 7;</code>
       * @param value The link to set.
       */
      public final AppInfoBuilder setLink(
          String value) {
        // Like every setter here, this returns the builder for chaining; a null value throws
        // NullPointerException from the message setter after the copy is made.
        copyOnWrite();
        ((AppInfo) instance).setLink(value);
        return this;
      }
    }
  }
}
