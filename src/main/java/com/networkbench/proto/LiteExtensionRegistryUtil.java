/*
 * Defines a protobuf-lite envelope message with a single optional nested MetricData field, inside
 * a holder class that cannot be instantiated and has an empty extension-registration hook.
 * EnvelopeOrBuilder gives the message and its builder a shared read interface. The field is null
 * when unset, the getters then return MetricData's default instance, and writeTo and
 * getSerializedSize include the field only when it is non-null. Each parseFrom and
 * parseDelimitedFrom overload passes the default instance to the runtime, which reaches
 * dynamicMethod's MERGE_FROM_STREAM case, where repeated occurrences of the field are merged. The
 * builder copies its instance before each set.
 */
package com.networkbench.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class LiteExtensionRegistryUtil {
  /**
   * Has an empty body, so the given registry is left unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  private LiteExtensionRegistryUtil() {}

  /**
   * Implemented by both Envelope2 and EnvelopeBuilder, so callers can read the field from either
   * one through the same two methods.
   */
  public interface EnvelopeOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>MetricData metadata = 1;</code>
     * @return Whether the metadata field is set.
     */
    boolean hasMetadata();
    /**
     * <code>MetricData metadata = 1;</code>
     * @return The metadata.
     */
    MetricData getMetadata();
  }

  public static final class Envelope2
      extends GeneratedMessageLite<Envelope2, Envelope2.EnvelopeBuilder> implements EnvelopeOrBuilder {
    private Envelope2() {
    }

    public static final int METADATA_FIELD_NUMBER = 1;
    /**
     * Null means unset, and hasMetadata tests exactly that, so storing MetricData's default
     * instance still counts as present.
     */
    private MetricData metadata_;
    /**
     * <code>MetricData metadata = 1;</code>
     * @return Whether the metadata field is set.
     */
    @Override
    public final boolean hasMetadata() {
      return metadata_ != null;
    }
    /**
     * <code>MetricData metadata = 1;</code>
     * @param value The metadata to set.
     */
    private void setMetadata(
        MetricData value
        ) {
      // Rejecting null keeps null meaning only "unset"; clearMetadata is the only shown path that
      // returns the field to null.
      if (value == null) {
        throw new NullPointerException();
      }
      metadata_ = value;

    }
    /**
     * <code>MetricData metadata = 1;</code>
     */
    private void setMetadata(
        MetricDataBuilder builderForValue) {
      // Stores whatever build returns at the time of the call; a null builderForValue fails at the
      // build call.
      metadata_ = builderForValue.build();

    }
    /**
     * <code>MetricData metadata = 1;</code>
     */
    private void mergeMetadata(MetricData value) {
      // A merge field by field happens only when a non-default value is already held; otherwise
      // the incoming value is stored as it is. buildPartial skips the required-field check that
      // build would make.
      if (metadata_ != null &&
          metadata_ != MetricData.getDefaultInstance()) {
        metadata_ =
          MetricData.newBuilder(metadata_).mergeFrom(value)
          .buildPartial()
          ;
      } else {
        metadata_ = value;

      }
    }
    /**
     * <code>MetricData metadata = 1;</code>
     */
    private void clearMetadata() {
      metadata_ = null;

    }
    /**
     * <code>MetricData metadata = 1;</code>
     * @return The metadata.
     */
    @Override
    public final MetricData getMetadata() {
      // Never returns null: an unset field reads as MetricData's default instance, so only
      // hasMetadata tells an unset field from an empty one.
      return metadata_ == null ? MetricData.getDefaultInstance() : metadata_;
    }

    /**
     * Every parseFrom overload hands the default instance and its input to the runtime parser; the
     * overloads that take a registry pass it through to MERGE_FROM_STREAM as arg1.
     */
    public static Envelope2 parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Envelope2 parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Envelope2 parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Envelope2 parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Envelope2 parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Envelope2 parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The ByteBuffer is first wrapped in a CodedInputStream, because the runtime overload used
     * here takes that stream type.
     */
    public static Envelope2 parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, CodedInputStream.newInstance(data));
    }
    public static Envelope2 parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, CodedInputStream.newInstance(data), extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several envelopes can be stored
     * one after another in a single stream.
     */
    public static Envelope2 parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Envelope2 parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Envelope2 parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Envelope2 parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EnvelopeBuilder newBuilder() {
      return (EnvelopeBuilder) DEFAULT_INSTANCE.toBuilder();
    }
    public static EnvelopeBuilder newBuilderFrom(Envelope2 prototype) {
      // Merges prototype into a builder that wraps the empty default instance, so the builder's
      // metadata equals prototype's whenever prototype has it set.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Created on the first GET_PARSER request under double-checked locking; volatile makes the
     * published reference visible to every thread.
     */
    private static volatile Parser<Envelope2> PARSER;
    static final Envelope2 DEFAULT_INSTANCE;
    static {
      Envelope2 defaultInstance = new Envelope2();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Envelope2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Envelope2> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Used the same way as AppInfo's dispatch method, except that MERGE_FROM_STREAM also receives
     * an extension registry as arg1 and forwards it to the nested parse.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      Object result = this;
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          result = new Envelope2();
          break;
        case IS_INITIALIZED:
          result = DEFAULT_INSTANCE;
          break;
        case MAKE_IMMUTABLE:
          result = null;
          break;
        case NEW_BUILDER:
          result = new EnvelopeBuilder();
          break;
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Envelope2 other = (Envelope2) arg1;
          // visitMessage combines the two nested values; with a merge visitor, a field that is set
          // in other is merged into this one rather than simply replacing it.
          metadata_ = visitor.visitMessage(metadata_, other.metadata_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          break;
        }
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
                // Tag 10 is field 1, length-delimited. If the field is already set, its old value
                // is captured in a builder before reading and the newly read message is merged on
                // top, so two occurrences of field 1 combine instead of the last one winning.
                case 10: {
                  MetricDataBuilder subBuilder;
                  if (metadata_ != null) {
                    subBuilder = metadata_.toBuilder();
                  } else {
                    subBuilder = null;
                  }
                  metadata_ = input.readMessage(MetricData.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(metadata_);
                    metadata_ = subBuilder.buildPartial();
                  }
                  break;
                }
                default:
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors are rethrown unchecked with the partly filled envelope attached, so
              // what was read before the failure can be recovered.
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
        case GET_PARSER:
          if (PARSER == null) {
            synchronized (Envelope2.class) {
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

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      // A null check, not hasMetadata, decides whether to write; a field set to MetricData's
      // default instance is still written, as a zero-length message.
      if (metadata_ != null) {
        output.writeMessage(1, getMetadata());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      // A cached value of -1 means the size has not been computed yet. Example: a metadata message
      // of 5 serialized bytes costs 1 tag byte + 1 length byte + 5 = 7, plus the size of any
      // unknown fields.
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = (metadata_ != null ? CodedOutputStream.computeMessageSize(1, getMetadata()) + 0 : 0)
            + unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
      }
      return size;
    }

    /**
     * The builder wraps a mutable Envelope2 and exposes the same reads as the message through
     * EnvelopeOrBuilder.
     */
    public static final class EnvelopeBuilder extends
        GeneratedMessageLite.Builder<Envelope2, EnvelopeBuilder> implements
        EnvelopeOrBuilder {
      EnvelopeBuilder() {
        super(Envelope2.DEFAULT_INSTANCE);
      }

      /**
       * <code>MetricData metadata = 1;</code>
       * @return Whether the metadata field is set.
       */
      @Override
      public final boolean hasMetadata() {
        // Reads straight from the wrapped instance, so the result reflects earlier set calls on
        // this builder.
        return ((Envelope2) instance).hasMetadata();
      }
      /**
       * <code>MetricData metadata = 1;</code>
       * @return The metadata.
       */
      @Override
      public final MetricData getMetadata() {
        return ((Envelope2) instance).getMetadata();
      }
      /**
       * <code>MetricData metadata = 1;</code>
       * @param value The metadata to set.
       */
      public final EnvelopeBuilder setMetadata(MetricData value) {
        // copyOnWrite comes first so that neither the shared default instance nor an envelope
        // already built is changed by this set.
        copyOnWrite();
        ((Envelope2) instance).setMetadata(value);
        return this;
      }
      /**
       * <code>MetricData metadata = 1;</code>
       */
      public final EnvelopeBuilder setMetadata(
          MetricDataBuilder builderForValue) {
        // The copy is made before builderForValue is built, so a null builderForValue throws only
        // after this builder has copied its instance.
        copyOnWrite();
        ((Envelope2) instance).setMetadata(builderForValue);
        return this;
      }
    }
  }
}
