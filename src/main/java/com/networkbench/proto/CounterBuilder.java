/*
 * Builder for DeviceInfo3 whose one accessor pair maps getCount and setCount onto the message's
 * code field; setCount calls copyOnWrite first so the shared default instance is not written to.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CounterBuilder extends GeneratedMessageLite.Builder<DeviceInfo3, CounterBuilder> implements MessageLiteOrBuilder {
    CounterBuilder() {
        super(DeviceInfo3.defaultInstance);
    }

    public final int getCount() {
        return ((DeviceInfo3) this.instance).getCode();
    }

    public final CounterBuilder setCount(int value) {
        copyOnWrite();
        DeviceInfo3.setCode((DeviceInfo3) this.instance, value);
        return this;
    }
}
