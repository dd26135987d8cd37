package com.networkbench.proto;

import com.networkbench.com.google.protobuf.CodedInputStream;
import com.networkbench.com.google.protobuf.CodedOutputStream;
import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.InvalidProtocolBufferException;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;
import com.networkbench.com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Record with nine fields numbered 1 to 9. As in ProbeRecord, "" and 0 count as unset and are
 * neither written nor sized.
 */
public final class RequestRecord extends
		GeneratedMessageLite<RequestRecord, RequestRecord.Builder>
		implements MessageLiteOrBuilder {

	/**
	 * Each setter calls S() before changing a_3 and returns this. Getters read a_3 without calling
	 * S(). New setters should keep S() first.
	 */
	public static final class Builder extends
			GeneratedMessageLite.Builder<
					RequestRecord, Builder>
			implements MessageLiteOrBuilder {
		Builder() {
			super(DEFAULT_INSTANCE);
		}

	public final Builder setSequence(int value) {
		S();
		a_3.setSequence(value);
		return this;
	}

	public final Builder setHost(
			String value) {
		S();
		a_3.setHost(value);
		return this;
	}

	public final Builder setPath(
			String value) {
		S();
		a_3.setPath(value);
		return this;
	}

	public final Builder setPort(int value) {
		S();
		a_3.setPort(value);
		return this;
	}

	public final Builder setTimeout(int value) {
		S();
		a_3.setTimeout(value);
		return this;
	}

	public final Builder setMethod(
			String value) {
		S();
		a_3.setMethod(value);
		return this;
	}

	public final String getUserAgent() {
		return a_3.getUserAgent();
	}

	public final Builder setUserAgent(
			String value) {
		S();
		a_3.setUserAgent(value);
		return this;
	}

	public final Builder setRetries(int value) {
		S();
		a_3.setRetries(value);
		return this;
	}

	public final Builder setLatency(int value) {
		S();
		a_3.setLatency(value);
		return this;
	}

	}

	private void setSequence(int value) {

		sequence_ = value;
	}

	private void setHost(
			String value) {
		// Rejecting null keeps host_ non-null for the isEmpty() checks. The other string setters
		// do the same.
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
	 * is built, and X() in the static block runs after that.
	 */
	private static volatile Parser<RequestRecord> PARSER = null;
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
		DEFAULT_INSTANCE.X();
	}

	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.Z();
	}

	public static Builder newBuilder(RequestRecord prototype) {
		return (Builder) DEFAULT_INSTANCE.Z()
				.b(prototype);
	}

	public static RequestRecord getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<RequestRecord> parser() {
		return DEFAULT_INSTANCE.U();
	}

	@Override
	protected final Object a(
			GeneratedMessageLite.MethodToInvoke methodToInvoke,
			Object arg0,
			Object arg1) {
		// bool1 is later cleared to serve as the presence flag for other.latency_ in VISIT. bool2
		// is the done flag of the MERGE_FROM_STREAM loop.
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
				this.sequence_ = visitor.a(this.sequence_ != 0, this.sequence_, other.sequence_ != 0, other.sequence_);
				this.host_ = visitor.a(!this.host_.isEmpty(), this.host_, !other.host_.isEmpty(), other.host_);
				this.path_ = visitor.a(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
				this.port_ = visitor.a(this.port_ != 0, this.port_, other.port_ != 0, other.port_);
				this.timeout_ = visitor.a(this.timeout_ != 0, this.timeout_, other.timeout_ != 0, other.timeout_);
				this.method_ = visitor.a(!this.method_.isEmpty(), this.method_, !other.method_.isEmpty(), other.method_);
				this.userAgent_ = visitor.a(!this.userAgent_.isEmpty(), this.userAgent_, !other.userAgent_.isEmpty(), other.userAgent_);
				this.retries_ = visitor.a(this.retries_ != 0, this.retries_, other.retries_ != 0, other.retries_);
				// This applies the same presence rule as the lines above, written out: equalTo
				// covers this and bool1 covers other, and each is false when latency is 0.
				boolean equalTo = this.latency_ != 0;
				int i = this.latency_;
				if (other.latency_ == 0) {
					bool1 = false;
				}
				this.latency_ = visitor.a(equalTo, i, bool1, other.latency_);
				GeneratedMessageLite.MergeFromVisitor info = GeneratedMessageLite.MergeFromVisitor.a;
				return this;
			case MERGE_FROM_STREAM:
				CodedInputStream input = (CodedInputStream) arg0;
				// Read tagged fields until the end of input or an unparsable unknown field
				while (!bool2) {
					try {
						try {
							// 8 = (1 << 3) | 0 is sequence_ as a varint, 18 = (2 << 3) | 2 is
							// host_ as a string, and 72 = (9 << 3) | 0 is latency_. Field 1 is an
							// int here, unlike in ProbeRecord.
							int tag = input.a();
							switch (tag) {
								case 0:
									bool2 = true;
									break;
								case 8:
									this.sequence_ = input.h();
									break;
								case 18:
									String s = input.m();
									this.host_ = s;
									break;
								case 26:
									String s2 = input.m();
									this.path_ = s2;
									break;
								case 32:
									this.port_ = input.h();
									break;
								case 40:
									this.timeout_ = input.h();
									break;
								case 50:
									String s3 = input.m();
									this.method_ = s3;
									break;
								case 58:
									String s4 = input.m();
									this.userAgent_ = s4;
									break;
								case 64:
									this.retries_ = input.h();
									break;
								case 72:
									this.latency_ = input.h();
									break;
								default:
									// Any tag not listed goes to a(tag, input), and a false result
									// ends reading.
									if (!a(tag, input)) {
										bool2 = true;
										break;
									} else {
										break;
									}
							}
						} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
							// Both failures leave the loop as an unchecked RuntimeException, and
							// the partly filled record is passed to a(this).
							throw new RuntimeException(invalidProtocolBufferException.a(this));
						} catch (IOException e) {
							throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).a(this));
						}
					} finally {
					}
				}
			// No return follows the read loop, so MERGE_FROM_STREAM falls into this case and
			// returns DEFAULT_INSTANCE.
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case GET_PARSER:
				// Double-checked locking on the volatile PARSER, so at most one parser is created.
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
	public final void a(CodedOutputStream output) throws IOException {
		if (this.sequence_ != 0) {
			output.b(1, this.sequence_);
		}
		if (!this.host_.isEmpty()) {
			output.a(2, getHost());
		}
		if (!this.path_.isEmpty()) {
			output.a(3, getPath());
		}
		if (this.port_ != 0) {
			output.b(4, this.port_);
		}
		if (this.timeout_ != 0) {
			output.b(5, this.timeout_);
		}
		if (!this.method_.isEmpty()) {
			output.a(6, getMethod());
		}
		if (!this.userAgent_.isEmpty()) {
			output.a(7, getUserAgent());
		}
		if (this.retries_ != 0) {
			output.b(8, this.retries_);
		}
		if (this.latency_ != 0) {
			output.b(9, this.latency_);
		}
		this.I.a(output);
	}

	@Override
	public final int d() {
		// A J value other than -1 is a cached size and is returned unchanged.
		int size = this.J;
		if (size != -1) {
			return size;
		}
		int size2 = 0;
		if (this.sequence_ != 0) {
			// "0 +" changes nothing here because size2 starts at 0.
			size2 = 0 + CodedOutputStream.h(1, this.sequence_);
		}
		if (!this.host_.isEmpty()) {
			size2 += CodedOutputStream.b(2, getHost());
		}
		if (!this.path_.isEmpty()) {
			size2 += CodedOutputStream.b(3, getPath());
		}
		if (this.port_ != 0) {
			size2 += CodedOutputStream.h(4, this.port_);
		}
		if (this.timeout_ != 0) {
			size2 += CodedOutputStream.h(5, this.timeout_);
		}
		if (!this.method_.isEmpty()) {
			size2 += CodedOutputStream.b(6, getMethod());
		}
		if (!this.userAgent_.isEmpty()) {
			size2 += CodedOutputStream.b(7, getUserAgent());
		}
		if (this.retries_ != 0) {
			size2 += CodedOutputStream.h(8, this.retries_);
		}
		if (this.latency_ != 0) {
			size2 += CodedOutputStream.h(9, this.latency_);
		}
		int f = size2 + this.I.f();
		this.J = f;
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

	public static RequestRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return a(DEFAULT_INSTANCE, data);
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
