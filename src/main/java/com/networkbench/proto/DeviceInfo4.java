/*
 * Defines an immutable protobuf-lite message with five scalar fields: int32 status (field 1),
 * string version (2), int32 count (3), int32 level (4) and string label (5). Values come in two
 * ways. TokenBuilder starts from the frozen DEFAULT_INSTANCE and reaches the package-private
 * setters here, and parseFrom feeds bytes to the MERGE_FROM_STREAM branch of dynamicMethod.
 * writeTo and getSerializedSize apply the same rule, skipping any field that holds 0 or the empty
 * string, so a new field must be added to both. dynamicMethod is where the protobuf runtime
 * dispatches creation, merging, parsing and parser lookup.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class DeviceInfo4 extends GeneratedMessageLite<DeviceInfo4, TokenBuilder> implements MessageLiteOrBuilder {

	/**
	 * Wire field numbers; they match the numbers passed to writeInt32 and writeString and the
	 * numbers encoded in the parse tags.
	 */
	public static final int FIELD_NUMBER_ONE = 1;
	public static final int FIELD_NUMBER_TWO = 2;
	public static final int FIELD_NUMBER_THREE = 3;
	public static final int FIELD_NUMBER_FOUR = 4;
	public static final int FIELD_NUMBER_FIVE = 5;

	/**
	 * Defaults of 0 and "" mean absent: such fields are neither written nor counted in the size.
	 */
	private int status_;
	private String version_ = "";
	private int count_;
	private int level_;
	private String label_ = "";

	/**
	 * Shared empty message set once in the static block; builders copy it before writing, so it
	 * keeps its default values.
	 */
	static final DeviceInfo4 DEFAULT_INSTANCE;
	/**
	 * Built lazily in GET_PARSER; volatile so the double-checked lock there publishes a fully
	 * built parser to other threads.
	 */
	private static volatile Parser<DeviceInfo4> PARSER;

	private DeviceInfo4() {
	}

	
	/**
	 * Copies the defaults into a fresh builder and then merges message in, so the builder starts
	 * with message's non-default fields.
	 */
	public static TokenBuilder newBuilderFrom(DeviceInfo4 message) {
		return (TokenBuilder) ((TokenBuilder) DEFAULT_INSTANCE.toBuilder())
				.mergeFrom(message);
	}

	public static DeviceInfo4 parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data);
	}

	void setStatus(int value) {

		status_ = value;
	}

	/**
	 * Null is rejected before assignment, so version_ is never null and the isEmpty checks in
	 * writeTo, getSerializedSize and VISIT can't throw.
	 */
	void setVersion(String value) {
		if (value == null) {
			throw new NullPointerException();
		}

		version_ = value;
	}

	void setCount(int value) {

		count_ = value;
	}

	/**
	 * Same null rule as setVersion, which protects the label_ isEmpty checks.
	 */
	void setLabel(String value) {
		if (value == null) {
			throw new NullPointerException();
		}

		label_ = value;
	}

	final void setLevel(int value) {

		level_ = value;
	}

	public static TokenBuilder newBuilder() {
		return DEFAULT_INSTANCE
				.toBuilder();
	}

	public static DeviceInfo4 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<DeviceInfo4> parser() {
		return DEFAULT_INSTANCE
				.getParserForType();
	}

	public final int getStatus() {
		return status_;
	}

	@Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE:
			return new DeviceInfo4();
		case IS_INITIALIZED:
			return DEFAULT_INSTANCE;
		case MAKE_IMMUTABLE:
			return null;
		case NEW_BUILDER:
			return new TokenBuilder();
		// Merges other into this one field at a time; each boolean tells the visitor whether that
		// side holds a non-default value, so with the merge visitor a zero or empty field in other
		// leaves this one unchanged.
		case VISIT:
			DeviceInfo4 other = (DeviceInfo4) arg1;
			status_ = ((GeneratedMessageLite.Visitor) arg0).visitInt(status_ != 0, status_,
					other.status_ != 0, other.status_);
			version_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!version_.isEmpty(),
					version_, !other.version_.isEmpty(),
					other.version_);
			count_ = ((GeneratedMessageLite.Visitor) arg0).visitInt(count_ != 0, count_,
					other.count_ != 0, other.count_);
			level_ = ((GeneratedMessageLite.Visitor) arg0).visitInt(level_ != 0, level_,
					other.level_ != 0, other.level_);
			label_ = ((GeneratedMessageLite.Visitor) arg0).visitString(!label_.isEmpty(), label_,
					!other.label_.isEmpty(), other.label_);
			GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
			return this;
		case MERGE_FROM_STREAM:
			CodedInputStream input = (CodedInputStream) arg0;
			boolean done = false;
			while (!done) {
				try {
					// Each tag is the field number shifted left by three plus the wire type: 8 is
					// field 1 varint, 18 is field 2 length-delimited, and 24, 32 and 42 are fields
					// 3, 4 and 5; tag 0 marks the end of input.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					case 8:
						status_ = input.readInt32();
						break;
					case 18:
						// Bytes that are not valid UTF-8 make this throw, which ends the parse,
						// rather than being replaced.
						version_ = input.readStringRequireUtf8();
						break;
					case 24:
						count_ = input.readInt32();
						break;
					case 32:
						level_ = input.readInt32();
						break;
					case 42:
						label_ = input.readStringRequireUtf8();
						break;
					default:
						// Unrecognized tags are kept in unknownFields so writeTo emits them again;
						// a false return means an end-group tag, which also stops the loop.
						if (!parseUnknownField(tag, input)) {
							done = true;
						}
						break;
					}
				} catch (InvalidProtocolBufferException e) {
					// Checked parse errors can't leave dynamicMethod, so they are wrapped in
					// RuntimeException carrying this partly filled message.
					throw new RuntimeException(e
							.setUnfinishedMessage(this));
				} catch (IOException e) {
					throw new RuntimeException(new InvalidProtocolBufferException(
							e.getMessage()).setUnfinishedMessage(this));
				}

			}
			// after the stream is consumed, falls through to return the default instance
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			// The unlocked test skips the monitor once the parser exists; the locked test stops
			// two threads from both creating one.
			if (PARSER == null) {
				synchronized (DeviceInfo4.class) {
					if (PARSER == null) {
						PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
								DEFAULT_INSTANCE);
					}
				}
			}
			return PARSER;
		}
		throw new UnsupportedOperationException();
	}

	@Override
	public final void writeTo(CodedOutputStream output) throws IOException {

		// Fields go out in ascending field number, and a field equal to 0 or empty is skipped
		// entirely.
		if (status_ != 0) {
			output.writeInt32(1, status_);
		}
		if (!version_.isEmpty()) {
			output.writeString(2, getVersion());
		}
		if (count_ != 0) {
			output.writeInt32(3, count_);
		}
		if (level_ != 0) {
			output.writeInt32(4, level_);
		}
		if (!label_.isEmpty()) {
			output.writeString(5, getLabel());
		}
		// Unknown fields captured during parsing are written last, unchanged.
		unknownFields.writeTo(output);
	}

	public final String getVersion() {
		return version_;
	}

	public final int getCount() {
		return count_;
	}

	@Override
	public final int getSerializedSize() {
		int result = 0;
		// -1 marks a size not yet computed; once stored, the cached size is reused, so it reflects
		// the field values at the first call.
		int memoized = memoizedSerializedSize;
		if (memoized != -1) {
			result = memoized;
		} else {
			int size = 0;
			// Example: status_ = 5 costs 2 bytes (one tag byte and one varint byte), while a
			// negative status_ is sign-extended to a 10-byte varint and costs 11.
			if (status_ != 0) {
				size = 0 + CodedOutputStream
						.computeInt32Size(1, status_);
			}
			if (!version_.isEmpty()) {
				size += CodedOutputStream
						.computeStringSize(2, getVersion());
			}
			if (count_ != 0) {
				size += CodedOutputStream
						.computeInt32Size(3, count_);
			}
			if (level_ != 0) {
				size += CodedOutputStream
						.computeInt32Size(4, level_);
			}
			if (!label_.isEmpty()) {
				size += CodedOutputStream
						.computeStringSize(5, getLabel());
			}
			result = size + unknownFields.getSerializedSize();
			memoizedSerializedSize = result;
		}
		return result;
	}

	public final int getLevel() {
		return level_;
	}

	public final String getLabel() {
		return label_;
	}

	static {
		// Made immutable at class load, before any builder or parser can copy it.
		DeviceInfo4 localDeviceToken = new DeviceInfo4();
		DEFAULT_INSTANCE = localDeviceToken;
		localDeviceToken.makeImmutable();
	}
}
