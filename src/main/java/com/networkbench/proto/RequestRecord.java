/*
 * Holds a request record of four strings and five ints, with the nested Builder as the public way
 * to set values, and converts it to and from the protocol buffers wire format through the lite
 * runtime. Builder setters run copyOnWrite() and then call the setters of the record below.
 * Parsing fills a fresh record in dynamicMethod's MERGE_FROM_STREAM case. writeTo emits fields 1
 * through 9 in order, and getSerializedSize computes and caches their byte count.
 * DEFAULT_INSTANCE, frozen in the static block, seeds builders and the parser, and a string of ""
 * or an int of 0 counts as unset and is not written.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RequestRecord extends
		GeneratedMessageLite<RequestRecord, RequestRecord.Builder>
		implements MessageLiteOrBuilder {

	/**
	 * Each setter calls copyOnWrite() before changing instance and returns this. Getters read instance without calling
	 * copyOnWrite(). New setters should keep copyOnWrite() first.
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<
					RequestRecord, Builder>
			implements MessageLiteOrBuilder {
		/**
		 * The builder starts from the frozen DEFAULT_INSTANCE, and newBuilder reaches this
		 * constructor through the NEW_BUILDER case.
		 */
		Builder() {
			super(DEFAULT_INSTANCE);
		}

	public final Builder setSequence(int value) {
		copyOnWrite();
		instance.setSequence(value);
		return this;
	}

	public final Builder setHost(
			String value) {
		copyOnWrite();
		instance.setHost(value);
		return this;
	}

	public final Builder setPath(
			String value) {
		copyOnWrite();
		instance.setPath(value);
		return this;
	}

	public final Builder setPort(int value) {
		copyOnWrite();
		instance.setPort(value);
		return this;
	}

	public final Builder setTimeout(int value) {
		copyOnWrite();
		instance.setTimeout(value);
		return this;
	}

	public final Builder setMethod(
			String value) {
		copyOnWrite();
		instance.setMethod(value);
		return this;
	}

	public final String getUserAgent() {
		return instance.getUserAgent();
	}

	public final Builder setUserAgent(
			String value) {
		copyOnWrite();
		instance.setUserAgent(value);
		return this;
	}

	public final Builder setRetries(int value) {
		copyOnWrite();
		instance.setRetries(value);
		return this;
	}

	public final Builder setLatency(int value) {
		copyOnWrite();
		instance.setLatency(value);
		return this;
	}

	}

	/**
	 * The record setters from here on are called only from Builder, after its copyOnWrite().
	 * setLatency is package-private rather than private, so other code in this package can call it
	 * too.
	 */
	private void setSequence(int value) {

		sequence_ = value;
	}

	private void setHost(
			String value) {
		// Null is rejected only here, after the builder's copyOnWrite() has already run, so a null
		// argument throws and leaves the builder's copy with its earlier values.
		if (value == null) {
			throw new NullPointerException();
		}
		host_ = value;
	}

	private void setPath(
			String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		path_ = value;
	}

	private void setPort(int value) {

		port_ = value;
	}

	private void setTimeout(int value) {

		timeout_ = value;
	}

	private void setMethod(
			String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		method_ = value;
	}

	private void setUserAgent(
			String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		userAgent_ = value;
	}

	private void setRetries(int value) {
		retries_ = value;
	}

	final void setLatency(int value) {

		latency_ = value;
	}

	/**
	 * Field numbers map as 1 sequence_, 2 host_, 3 path_, 4 port_, 5 timeout_, 6 method_, 7
	 * userAgent_, 8 retries_ and 9 latency_, the same numbers writeTo uses and the parse tags
	 * encode.
	 */
	public static final int FIELD_NUMBER_1 = 1;

	public static final int FIELD_NUMBER_2 = 2;
	public static final int FIELD_NUMBER_3 = 3;
	public static final int FIELD_NUMBER_4 = 4;
	public static final int FIELD_NUMBER_5 = 5;
	public static final int FIELD_NUMBER_6 = 6;
	public static final int FIELD_NUMBER_7 = 7;
	public static final int FIELD_NUMBER_8 = 8;
	public static final int FIELD_NUMBER_9 = 9;
	/**
	 * Static initializers run in textual order. This null initializer runs before DEFAULT_INSTANCE
	 * is built, and makeImmutable() in the static block runs after that.
	 */
	private static volatile Parser<RequestRecord> PARSER = null;
	/**
	 * Strings start as "" so the isEmpty() checks in VISIT, writeTo and getSerializedSize do not
	 * start from null. The ints start at 0, which writeTo treats as unset.
	 */
	private String host_ = "";
	private String path_ = "";
	private int port_;
	private int timeout_;
	private String method_ = "";
	private String userAgent_ = "";
	private int sequence_;
	private int retries_;
	private int latency_;

	static final RequestRecord DEFAULT_INSTANCE = new RequestRecord();

	private RequestRecord() {
	}

	static {
		DEFAULT_INSTANCE.makeImmutable();
	}

	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.toBuilder();
	}

	/**
	 * VISIT reports any field of prototype holding "" or 0 as absent, so only its set fields are
	 * taken over.
	 */
	public static Builder newBuilder(RequestRecord prototype) {
		return (Builder) DEFAULT_INSTANCE.toBuilder()
				.mergeFrom(prototype);
	}

	public static RequestRecord getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<RequestRecord> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke methodToInvoke,
			Object arg0,
			Object arg1) {
		// bool1 is used only by VISIT, as the presence flag for other.latency_, and bool2 only by
		// MERGE_FROM_STREAM, as its stop flag.
		boolean bool1 = true;
		boolean bool2 = false;
		switch (methodToInvoke) {
			case NEW_MUTABLE_INSTANCE:
				return new RequestRecord();
			case NEW_BUILDER:
				return new Builder();
			case IS_INITIALIZED:
				return DEFAULT_INSTANCE;
			case MAKE_IMMUTABLE:
				return null;
			case VISIT:
				GeneratedMessageLite.Visitor visitor =
						(GeneratedMessageLite.Visitor) arg0;
				RequestRecord other = (RequestRecord) arg1;
				this.sequence_ = visitor.visitInt(this.sequence_ != 0, this.sequence_, other.sequence_ != 0, other.sequence_);
				this.host_ = visitor.visitString(!this.host_.isEmpty(), this.host_, !other.host_.isEmpty(), other.host_);
				this.path_ = visitor.visitString(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
				this.port_ = visitor.visitInt(this.port_ != 0, this.port_, other.port_ != 0, other.port_);
				this.timeout_ = visitor.visitInt(this.timeout_ != 0, this.timeout_, other.timeout_ != 0, other.timeout_);
				this.method_ = visitor.visitString(!this.method_.isEmpty(), this.method_, !other.method_.isEmpty(), other.method_);
				this.userAgent_ = visitor.visitString(!this.userAgent_.isEmpty(), this.userAgent_, !other.userAgent_.isEmpty(), other.userAgent_);
				this.retries_ = visitor.visitInt(this.retries_ != 0, this.retries_, other.retries_ != 0, other.retries_);
				// latency_ gets its flags the same way as the other fields: bool1 stays true
				// unless other.latency_ is 0, so it equals other.latency_ != 0. For example,
				// other.latency_ = 0 gives false, which marks the field as absent.
				boolean equalTo = this.latency_ != 0;
				int i = this.latency_;
				if (other.latency_ == 0) {
					bool1 = false;
				}
				this.latency_ = visitor.visitInt(equalTo, i, bool1, other.latency_);
				GeneratedMessageLite.MergeFromVisitor info = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
				return this;
			// Each case assigns, so if a field number repeats in the stream, the last value read
			// wins.
			case MERGE_FROM_STREAM:
				CodedInputStream input = (CodedInputStream) arg0;
				// Read tagged fields until the end of input or an unparsable unknown field
				while (!bool2) {
					try {
						try {
							// Tags are (field << 3) | wire type. So 8 is field 1 as a varint, 18
							// is field 2 as a length-delimited string, and 72 is field 9 as a
							// varint; 0 means the end of input.
							int tag = input.readTag();
							switch (tag) {
								case 0:
									bool2 = true;
									break;
								case 8:
									this.sequence_ = input.readInt32();
									break;
								case 18:
									// readStringRequireUtf8 throws InvalidProtocolBufferException
									// on bytes that are not valid UTF-8, and the catch below
									// rethrows it wrapped.
									String s = input.readStringRequireUtf8();
									this.host_ = s;
									break;
								case 26:
									String s2 = input.readStringRequireUtf8();
									this.path_ = s2;
									break;
								case 32:
									this.port_ = input.readInt32();
									break;
								case 40:
									this.timeout_ = input.readInt32();
									break;
								case 50:
									String s3 = input.readStringRequireUtf8();
									this.method_ = s3;
									break;
								case 58:
									String s4 = input.readStringRequireUtf8();
									this.userAgent_ = s4;
									break;
								case 64:
									this.retries_ = input.readInt32();
									break;
								case 72:
									this.latency_ = input.readInt32();
									break;
								default:
									// Any tag not listed goes to parseUnknownField(tag, input), and a false result
									// ends reading.
									if (!parseUnknownField(tag, input)) {
										bool2 = true;
										break;
									} else {
										break;
									}
							}
						} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
							// Both failures leave the loop as an unchecked RuntimeException, and
							// the partly filled record is passed to setUnfinishedMessage(this).
							throw new RuntimeException(invalidProtocolBufferException.setUnfinishedMessage(this));
						} catch (IOException e) {
							throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
						}
					} finally {
					}
				}
			// MERGE_FROM_STREAM has no return, so after its loop control falls into this case and
			// returns DEFAULT_INSTANCE, while the parsed values stay in this record.
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER:
				// PARSER is volatile, so the unlocked check sees a fully built parser or null. The
				// check repeated under the lock keeps two racing threads from each creating one.
				if (PARSER == null) {
					synchronized (RequestRecord.class) {
						if (PARSER == null) {
							PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<RequestRecord>(DEFAULT_INSTANCE);
						}
					}
				}
				return PARSER;
			default:
				throw new UnsupportedOperationException();
		}
	}

	@Override
	public final void writeTo(CodedOutputStream output) throws IOException {
		// Example: sequence_ = 1 and host_ = "h" give tag 8, value 1, tag 18, length 1 and the
		// byte for 'h', five bytes in all. An int of 0 or a string of "" writes nothing.
		if (this.sequence_ != 0) {
			output.writeInt32(1, this.sequence_);
		}
		if (!this.host_.isEmpty()) {
			output.writeString(2, getHost());
		}
		if (!this.path_.isEmpty()) {
			output.writeString(3, getPath());
		}
		if (this.port_ != 0) {
			output.writeInt32(4, this.port_);
		}
		if (this.timeout_ != 0) {
			output.writeInt32(5, this.timeout_);
		}
		if (!this.method_.isEmpty()) {
			output.writeString(6, getMethod());
		}
		if (!this.userAgent_.isEmpty()) {
			output.writeString(7, getUserAgent());
		}
		if (this.retries_ != 0) {
			output.writeInt32(8, this.retries_);
		}
		if (this.latency_ != 0) {
			output.writeInt32(9, this.latency_);
		}
		this.unknownFields.writeTo(output);
	}

	@Override
	public final int getSerializedSize() {
		// A memoizedSerializedSize value other than -1 is a cached size and is returned unchanged.
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		// For the five-byte example in writeTo, field 1 adds computeInt32Size(1, 1) = 2 and field
		// 2 adds computeStringSize(2, "h") = 3.
		int size2 = 0;
		if (this.sequence_ != 0) {
			size2 = 0 + CodedOutputStream.computeInt32Size(1, this.sequence_);
		}
		if (!this.host_.isEmpty()) {
			size2 += CodedOutputStream.computeStringSize(2, getHost());
		}
		if (!this.path_.isEmpty()) {
			size2 += CodedOutputStream.computeStringSize(3, getPath());
		}
		if (this.port_ != 0) {
			size2 += CodedOutputStream.computeInt32Size(4, this.port_);
		}
		if (this.timeout_ != 0) {
			size2 += CodedOutputStream.computeInt32Size(5, this.timeout_);
		}
		if (!this.method_.isEmpty()) {
			size2 += CodedOutputStream.computeStringSize(6, getMethod());
		}
		if (!this.userAgent_.isEmpty()) {
			size2 += CodedOutputStream.computeStringSize(7, getUserAgent());
		}
		if (this.retries_ != 0) {
			size2 += CodedOutputStream.computeInt32Size(8, this.retries_);
		}
		if (this.latency_ != 0) {
			size2 += CodedOutputStream.computeInt32Size(9, this.latency_);
		}
		// unknownFields is added last, as in writeTo, and the total is cached so later calls
		// return at once.
		int f = size2 + this.unknownFields.getSerializedSize();
		this.memoizedSerializedSize = f;
		return f;
	}

	public final int getSequence() {
		return this.sequence_;
	}

	public final String getHost() {
		return this.host_;
	}

	public final String getPath() {
		return this.path_;
	}

	public final int getPort() {
		return this.port_;
	}

	public final int getTimeout() {
		return this.timeout_;
	}

	public final String getMethod() {
		return this.method_;
	}

	/**
	 * The inherited static parseFrom is called with DEFAULT_INSTANCE as the template. Empty data
	 * reads tag 0 at once and yields a record with all defaults.
	 */
	public static RequestRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public final String getUserAgent() {
		return this.userAgent_;
	}

	public final int getRetries() {
		return this.retries_;
	}

	public final int getLatency() {
		return this.latency_;
	}

}
