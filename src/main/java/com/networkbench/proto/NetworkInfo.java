/*
 * Defines an immutable protobuf-lite message with two strings, endpoint (field 1) and token (field
 * 2), and a nested Metrics2 message, location (field 3). NetworkInfoBuilder changes a copy through
 * the package-private setters, and parseFrom drives the MERGE_FROM_STREAM loop in dynamicMethod
 * over the wire bytes. Strings are left out of the output when empty and location when null, so
 * writeTo and getSerializedSize use the same presence tests. Unlike the strings, location tracks
 * presence through null, and getLocation hides that by returning the default Metrics2.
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

public final class NetworkInfo extends GeneratedMessageLite<NetworkInfo, NetworkInfoBuilder>
		implements MessageLiteOrBuilder {

	public static final int FIELD_NUMBER_ONE = 1;
	public static final int FIELD_NUMBER_TWO = 2;
	public static final int FIELD_NUMBER_THREE = 3;

	/**
	 * Never null: the setters reject null, and parsing only assigns decoded strings.
	 */
	private String endpoint_ = "";
	private String token_ = "";
	/**
	 * Null until set or parsed; writeTo, getSerializedSize and VISIT treat null as absent.
	 */
	private Metrics2 location_;

	private static volatile Parser<NetworkInfo> PARSER;

	/**
	 * Shared default frozen in the static block at class load; builders and the parser both start
	 * from it.
	 */
	static final NetworkInfo DEFAULT_INSTANCE = new NetworkInfo();

	static {
		DEFAULT_INSTANCE.makeImmutable();
	}

	private NetworkInfo() {
	}

	public static NetworkInfoBuilder newBuilderFrom(NetworkInfo networkInfo) {
		return (NetworkInfoBuilder) ((NetworkInfoBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(networkInfo);
	}

	public static NetworkInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	/**
	 * The given builder is built now and the result stored, so what is kept is its state at this
	 * call.
	 */
	void setLocation(MetricsBuilder locationBuilder) {
		this.location_ = ((Metrics2) locationBuilder.build());
	}

	void setLocation(Metrics2 location) {
		if (location == null) {
			throw new NullPointerException();
		}
		this.location_ = location;
	}

	void setEndpoint(String endpoint) {
		if (endpoint == null) {
			throw new NullPointerException();
		}
		this.endpoint_ = endpoint;
	}

	void setToken(String token) {
		if (token == null) {
			throw new NullPointerException();
		}
		this.token_ = token;
	}

	public static NetworkInfoBuilder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static NetworkInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<NetworkInfo> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	@Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE:
			return new NetworkInfo();
		case IS_INITIALIZED:
			return DEFAULT_INSTANCE;
		case MAKE_IMMUTABLE:
			return null;
		case NEW_BUILDER:
			return new NetworkInfoBuilder();
		case VISIT:
			GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
			NetworkInfo other = (NetworkInfo) arg1;
			this.endpoint_ = visitor.visitString(!this.endpoint_.isEmpty(), this.endpoint_,
					!other.endpoint_.isEmpty(), other.endpoint_);
			this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(),
					other.token_);
			// If both sides are null, location stays null; with the merge visitor, a location set
			// in other is merged into this one's rather than replacing it.
			this.location_ = ((Metrics2) visitor.visitMessage(this.location_, other.location_));
			GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
			return this;
		case MERGE_FROM_STREAM:
			CodedInputStream input = (CodedInputStream) arg0;
			ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
			boolean done = false;
			while (!done)
				try {
					// Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2
					// (length-delimited): 1*8+2, 2*8+2 and 3*8+2.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					case 10:
						this.endpoint_ = input.readStringRequireUtf8();
						break;
					case 18:
						this.token_ = input.readStringRequireUtf8();
						break;
					case 26:
						// merge into the already-present location, if any
						MetricsBuilder locationBuilder = null;
						if (this.location_ != null) {
							locationBuilder = this.location_.toBuilder();
						}
						this.location_ = ((Metrics2) input.readMessage(Metrics2.parser(), extensionRegistry));
						if (locationBuilder == null)
							break;
						// The earlier location is the base and the newly read one is merged on
						// top, so for a Metrics2 field set in both, the later occurrence wins.
						locationBuilder.mergeFrom(this.location_);
						this.location_ = ((Metrics2) locationBuilder.buildPartial());

						break;
					default:
						if (!parseUnknownField(tag, input)) {
							done = true;
						}
						break;
					}
				} catch (InvalidProtocolBufferException e) {
					// The exception carries this partly filled message, so what was read before
					// the failure travels with the error.
					throw new RuntimeException(e.setUnfinishedMessage(this));
				} catch (IOException e) {
					throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
				}

			// after the stream is consumed, falls through to return the default instance
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			// Same double-checked locking as in other messages: the outer test avoids the monitor,
			// and the inner test stops a second parser from being created.
			if (PARSER == null)
				synchronized (NetworkInfo.class) {
					if (PARSER == null) {
						PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
					}
				}
			return PARSER;
		}
		throw new UnsupportedOperationException();
	}

	public final String getEndpoint() {
		return this.endpoint_;
	}

	@Override
	public final void writeTo(CodedOutputStream output) throws IOException {
		if (!endpoint_.isEmpty()) {
			output.writeString(1, getEndpoint());
		}
		if (!token_.isEmpty()) {
			output.writeString(2, getToken());
		}
		// Presence here is the null test, not emptiness, so a set but all-default Metrics2 is
		// still written, as a zero-length field 3.
		if (location_ != null) {
			output.writeMessage(3, getLocation());
		}
		unknownFields.writeTo(output);
	}

	public final String getToken() {
		return token_;
	}

	public final Metrics2 getLocation() {
		// Callers never see null; an unset location reads as the default Metrics2 instance.
		return location_ == null ? Metrics2.getDefaultInstance() : location_;
	}

	@Override
	public final int getSerializedSize() {
		int result = 0;
		// -1 means not yet computed; the first result is cached in memoizedSerializedSize and
		// returned on later calls.
		int size = memoizedSerializedSize;
		if (size != -1) {
			result = size;
		} else {
			size = 0;

			if (!endpoint_.isEmpty()) {
				size += CodedOutputStream.computeStringSize(1, getEndpoint());
			}
			if (!token_.isEmpty()) {
				size += CodedOutputStream.computeStringSize(2, getToken());
			}
			if (location_ != null) {
				// The count includes the tag, the length varint and the serialized size of
				// getLocation.
				size += CodedOutputStream.computeMessageSize(3, getLocation());
			}

			result = size + unknownFields.getSerializedSize();
			memoizedSerializedSize = result;
		}
		return result;
	}
}
