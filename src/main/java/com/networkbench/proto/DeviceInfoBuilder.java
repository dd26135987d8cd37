/*
 * Gathers device and app attributes for a DeviceInfo message: string values such as app name,
 * model and carrier, and int values such as screen size, memory and timezone. Each setter passes
 * its argument unchanged to the matching DeviceInfo setter and returns the builder so calls can
 * chain. The wrapped instance begins as DeviceInfo.DEFAULT_INSTANCE, copyOnWrite() swaps in a
 * mutable copy before the first change, and build() from the library base class then yields the
 * finished message.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for DeviceInfo. Every setter calls copyOnWrite() first and then writes to instance through DeviceInfo's
 * package-private setters. Getters read instance directly without calling copyOnWrite(). New accessors should
 * keep that pattern.
 */
public final class DeviceInfoBuilder extends
        GeneratedMessageLite.Builder<DeviceInfo, DeviceInfoBuilder>
        implements
        MessageLiteOrBuilder {
    /**
     * Package-private, so code outside this package cannot construct it directly. It starts from
     * the shared default instance, which stays unwritten because copyOnWrite() runs before every
     * change.
     */
    DeviceInfoBuilder() {
        super(DeviceInfo.DEFAULT_INSTANCE);
    }

    /**
     * The builder makes no range check; the int goes straight to the wrapped DeviceInfo.
     */
    public final DeviceInfoBuilder setSdkType(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setSdkType(value);
        return this;
    }

    /**
     * A null appName throws NullPointerException from DeviceInfo.setAppName after copyOnWrite() has already
     * run. The same holds for every String setter here.
     */
    public final DeviceInfoBuilder setAppName(String appName) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setAppName(appName);
        return this;
    }

    /**
     * Reads through without copyOnWrite(), so before any setter has run this returns the value
     * held by DeviceInfo.DEFAULT_INSTANCE.
     */
    public final String getAppName() {
        return ((DeviceInfo) this.instance).getAppName();
    }

    public final DeviceInfoBuilder setOsType(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setOsType(value);
        return this;
    }

    public final DeviceInfoBuilder setAppVersion(String appVersion) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setAppVersion(appVersion);
        return this;
    }

    public final String getAppVersion() {
        return ((DeviceInfo) this.instance).getAppVersion();
    }

    /**
     * Int getters read through the same way as the String getters, so each reflects the latest
     * setter call on this builder.
     */
    public final int getSdkType() {
        return ((DeviceInfo) this.instance).getSdkType();
    }

    public final DeviceInfoBuilder setModel(String model) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setModel(model);
        return this;
    }

    public final DeviceInfoBuilder setNetType(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setNetType(value);
        return this;
    }

    public final int getOsType() {
        return ((DeviceInfo) this.instance).getOsType();
    }

    public final DeviceInfoBuilder setCarrier(String carrier) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setCarrier(carrier);
        return this;
    }

    public final DeviceInfoBuilder setScreenWidth(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setScreenWidth(value);
        return this;
    }

    public final DeviceInfoBuilder setManufacturer(String manufacturer) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setManufacturer(manufacturer);
        return this;
    }

    public final DeviceInfoBuilder setScreenHeight(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setScreenHeight(value);
        return this;
    }

    public final int getNetType() {
        return ((DeviceInfo) this.instance).getNetType();
    }

    public final String getModel() {
        return ((DeviceInfo) this.instance).getModel();
    }

    public final DeviceInfoBuilder setOrientation(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setOrientation(value);
        return this;
    }

    public final DeviceInfoBuilder setLocale(String locale) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setLocale(locale);
        return this;
    }

    public final int getScreenWidth() {
        return ((DeviceInfo) this.instance).getScreenWidth();
    }

    public final DeviceInfoBuilder setCpuCount(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setCpuCount(value);
        return this;
    }

    public final int getScreenHeight() {
        return ((DeviceInfo) this.instance).getScreenHeight();
    }

    public final DeviceInfoBuilder setMemory(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setMemory(value);
        return this;
    }

    public final int getOrientation() {
        return ((DeviceInfo) this.instance).getOrientation();
    }

    public final DeviceInfoBuilder setStorage(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setStorage(value);
        return this;
    }

    public final int getCpuCount() {
        return ((DeviceInfo) this.instance).getCpuCount();
    }

    public final DeviceInfoBuilder setBattery(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setBattery(value);
        return this;
    }

    public final int getMemory() {
        return ((DeviceInfo) this.instance).getMemory();
    }

    public final DeviceInfoBuilder setBandwidth(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setBandwidth(value);
        return this;
    }

    public final int getStorage() {
        return ((DeviceInfo) this.instance).getStorage();
    }

    public final DeviceInfoBuilder setDensity(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setDensity(value);
        return this;
    }

    public final int getBattery() {
        return ((DeviceInfo) this.instance).getBattery();
    }

    /**
     * dpi and density are separate int fields here, each with its own setter and getter.
     */
    public final DeviceInfoBuilder setDpi(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setDpi(value);
        return this;
    }

    public final int getBandwidth() {
        return ((DeviceInfo) this.instance).getBandwidth();
    }

    /**
     * Timezone is an int in this message, while locale is a String.
     */
    public final DeviceInfoBuilder setTimezone(int value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setTimezone(value);
        return this;
    }

    public final String getCarrier() {
        return ((DeviceInfo) this.instance).getCarrier();
    }

    public final String getManufacturer() {
        return ((DeviceInfo) this.instance).getManufacturer();
    }

    public final int getDensity() {
        return ((DeviceInfo) this.instance).getDensity();
    }

    public final int getDpi() {
        return ((DeviceInfo) this.instance).getDpi();
    }

    public final String getLocale() {
        return ((DeviceInfo) this.instance).getLocale();
    }

    public final int getTimezone() {
        return ((DeviceInfo) this.instance).getTimezone();
    }
}
