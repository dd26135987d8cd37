package com.networkbench.proto;

import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for DeviceInfo2. Each setter calls S() before changing the wrapped message; getters only
 * read. New mutators should follow the same order. Setters return this for chaining.
 */
public final class DeviceInfo2Builder
        extends GeneratedMessageLite.Builder<DeviceInfo2, DeviceInfo2Builder>
        implements MessageLiteOrBuilder {
    DeviceInfo2Builder() {
        super(DeviceInfo2.getDefaultInstance());
    }

    public final DeviceInfo2Builder setApiLevel(int value) {
        S();
        ((DeviceInfo2) this.a_3).setApiLevel(value);
        return this;
    }

    public final DeviceInfo2Builder setBrand(String value) {
        S();
        ((DeviceInfo2) this.a_3).setBrand(value);
        return this;
    }

    public final String getBrand() {
        return ((DeviceInfo2) this.a_3).getBrand();
    }

    public final String getModel() {
        return ((DeviceInfo2) this.a_3).getModel();
    }

    public final DeviceInfo2Builder setWidth(int value) {
        S();
        ((DeviceInfo2) this.a_3).setWidth(value);
        return this;
    }

    public final DeviceInfo2Builder setModel(String value) {
        S();
        ((DeviceInfo2) this.a_3).setModel(value);
        return this;
    }

    public final int getApiLevel() {
        return ((DeviceInfo2) this.a_3).getApiLevel();
    }

    public final DeviceInfo2Builder setSerialNumber(String value) {
        S();
        ((DeviceInfo2) this.a_3).setSerialNumber(value);
        return this;
    }

    public final DeviceInfo2Builder setHeight(int value) {
        S();
        ((DeviceInfo2) this.a_3).setHeight(value);
        return this;
    }

    public final String getSerialNumber() {
        return ((DeviceInfo2) this.a_3).getSerialNumber();
    }

    public final DeviceInfo2Builder setLocale(String value) {
        S();
        ((DeviceInfo2) this.a_3).setLocale(value);
        return this;
    }

    public final DeviceInfo2Builder setDpi(int value) {
        S();
        ((DeviceInfo2) this.a_3).setDpi(value);
        return this;
    }

    public final int getWidth() {
        return ((DeviceInfo2) this.a_3).getWidth();
    }

    public final DeviceInfo2Builder setTimezone(String value) {
        S();
        ((DeviceInfo2) this.a_3).setTimezone(value);
        return this;
    }

    public final DeviceInfo2Builder setBatteryLevel(int value) {
        S();
        ((DeviceInfo2) this.a_3).setBatteryLevel(value);
        return this;
    }

    public final int getHeight() {
        return ((DeviceInfo2) this.a_3).getHeight();
    }

    public final String getLocale() {
        return ((DeviceInfo2) this.a_3).getLocale();
    }

    public final String getTimezone() {
        return ((DeviceInfo2) this.a_3).getTimezone();
    }

    public final int getDpi() {
        return ((DeviceInfo2) this.a_3).getDpi();
    }

    public final int getBatteryLevel() {
        return ((DeviceInfo2) this.a_3).getBatteryLevel();
    }
}
