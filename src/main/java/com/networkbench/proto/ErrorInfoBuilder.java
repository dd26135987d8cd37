/*
 * Builds DeviceInfo5 messages: each setter copies the shared instance before delegating to a
 * DeviceInfo5 setter, and each getter reads the current copy. The builder's names differ from the
 * message's: status maps to setCode and getCode, message to setName and getName, level to
 * setStatusCode and getStatusCode, and flags to setBodySize and getBodySize.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ErrorInfoBuilder extends GeneratedMessageLite.Builder<DeviceInfo5, ErrorInfoBuilder>
		implements MessageLiteOrBuilder {

	ErrorInfoBuilder() {
		super(DeviceInfo5.DEFAULT_INSTANCE);
	}

	/**
	 * copyOnWrite must come first, so the write never lands on DeviceInfo5.DEFAULT_INSTANCE or on
	 * an already built message.
	 */
	public final ErrorInfoBuilder setStatus(int value) {
		copyOnWrite();
		((DeviceInfo5) this.instance).setCode(value);
		return this;
	}

	public final ErrorInfoBuilder setMessage(String value) {
		copyOnWrite();
		((DeviceInfo5) this.instance).setName(value);
		return this;
	}

	public final String getMessage() {
		return ((DeviceInfo5) this.instance).getName();
	}

	public final int getStatus() {
		return ((DeviceInfo5) this.instance).getCode();
	}

	public final ErrorInfoBuilder setLevel(int value) {
		copyOnWrite();
		((DeviceInfo5) this.instance).setStatusCode(value);
		return this;
	}

	public final int getLevel() {
		return ((DeviceInfo5) this.instance).getStatusCode();
	}

	public final ErrorInfoBuilder setFlags(int value) {
		copyOnWrite();
		((DeviceInfo5) this.instance).setBodySize(value);
		return this;
	}

	public final int getFlags() {
		return ((DeviceInfo5) this.instance).getBodySize();
	}
}
