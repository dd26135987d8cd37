/*
 * Fills a DeviceInfo2 message through protobuf lite. There are setters for api level, brand,
 * model, serial number, width, height, dpi, locale, timezone and battery level, and a getter for
 * each of them. Getters read the builder's current instance, so they show every value set so far
 * on this builder.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for DeviceInfo2. Each setter calls copyOnWrite() before changing the wrapped message; getters only
 * read. New mutators should follow the same order. Setters return this for chaining.
 */
public final class DeviceInfo2Builder
        extends GeneratedMessageLite.Builder<DeviceInfo2, DeviceInfo2Builder>
        implements MessageLiteOrBuilder {
    /**
     * Package-private. The builder starts from DeviceInfo2's default instance, so a getter called
     * before any setter returns that instance's values.
     */
    DeviceInfo2Builder() {
        super(DeviceInfo2.getDefaultInstance());
    }

    public final DeviceInfo2Builder setApiLevel(int value) {
        // Copying first means the default instance, and any message already built from this
        // builder, keep their api level.
        copyOnWrite();
        ((DeviceInfo2) this.instance).setApiLevel(value);
        return this;
    }

    public final DeviceInfo2Builder setBrand(String value) {
        copyOnWrite();
        ((DeviceInfo2) this.instance).setBrand(value);
        return this;
    }

    /**
     * Getters skip copyOnWrite because a read does not change the shared instance.
     */
    public final String getBrand() {
        return ((DeviceInfo2) this.instance).getBrand();
    }

    public final String getModel() {
        return ((DeviceInfo2) this.instance).getModel();
    }

    /**
     * Width, height and dpi are separate int fields, and calls chain, as in
     * setWidth(1080).setHeight(1920), because each setter returns this.
     */
    public final DeviceInfo2Builder setWidth(int value) {
        copyOnWrite();
        ((DeviceInfo2) this.instance).setWidth(value);
        return this;
    }

    public final DeviceInfo2Builder setModel(String value) {
        copyOnWrite();
        ((DeviceInfo2) this.instance).setModel(value);
        return this;
    }

    /**
     * The cast matches the builder's type parameter, so instance is always a DeviceInfo2.
     */
    public final int getApiLevel() {
        return ((DeviceInfo2) this.instance).getApiLevel();
    }

    public final DeviceInfo2Builder setSerialNumber(String value) {
        copyOnWrite();
        ((DeviceInfo2) this.instance).setSerialNumber(value);
        return this;
    }

    public final DeviceInfo2Builder setHeight(int value) {
        copyOnWrite();
        ((DeviceInfo2) this.instance).setHeight(value);
        return this;
    }

    public final String getSerialNumber() {
        return ((DeviceInfo2) this.instance).getSerialNumber();
    }

    public final DeviceInfo2Builder setLocale(String value) {
        copyOnWrite();
        ((DeviceInfo2) this.instance).setLocale(value);
        return this;
    }

    public final DeviceInfo2Builder setDpi(int value) {
        copyOnWrite();
        ((DeviceInfo2) this.instance).setDpi(value);
        return this;
    }

    public final int getWidth() {
        return ((DeviceInfo2) this.instance).getWidth();
    }

    public final DeviceInfo2Builder setTimezone(String value) {
        copyOnWrite();
        ((DeviceInfo2) this.instance).setTimezone(value);
        return this;
    }

    /**
     * The value is stored as given, and this builder checks no range.
     */
    public final DeviceInfo2Builder setBatteryLevel(int value) {
        copyOnWrite();
        ((DeviceInfo2) this.instance).setBatteryLevel(value);
        return this;
    }

    public final int getHeight() {
        return ((DeviceInfo2) this.instance).getHeight();
    }

    public final String getLocale() {
        return ((DeviceInfo2) this.instance).getLocale();
    }

    public final String getTimezone() {
        return ((DeviceInfo2) this.instance).getTimezone();
    }

    public final int getDpi() {
        return ((DeviceInfo2) this.instance).getDpi();
    }

    public final int getBatteryLevel() {
        return ((DeviceInfo2) this.instance).getBatteryLevel();
    }
}
