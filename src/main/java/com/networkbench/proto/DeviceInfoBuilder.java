package com.networkbench.proto;

import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for DeviceInfo. Every setter calls S() first and then writes to a_3 through DeviceInfo's
 * package-private setters. Getters read a_3 directly without calling S(). New accessors should
 * keep that pattern.
 */
public final class DeviceInfoBuilder extends
        GeneratedMessageLite.Builder<DeviceInfo, DeviceInfoBuilder>
        implements
        MessageLiteOrBuilder {
    /**
     * Package-private, so code outside this package gets a builder through DeviceInfo.newBuilder()
     * or DeviceInfo.toBuilder().
     */
    DeviceInfoBuilder() {
        super(DeviceInfo.DEFAULT_INSTANCE);
    }

    /**
     * Returns this so calls can be chained. Int values pass through unchecked, and 0 leaves the
     * field unset in the serialized form.
     */
    public final DeviceInfoBuilder setSdkType(int value) {
        S();
        ((DeviceInfo) this.a_3).setSdkType(value);
        return this;
    }

    /**
     * A null appName throws NullPointerException from DeviceInfo.setAppName after S() has already
     * run. The same holds for every String setter here.
     */
    public final DeviceInfoBuilder setAppName(String appName) {
        S();
        ((DeviceInfo) this.a_3).setAppName(appName);
        return this;
    }

    public final String getAppName() {
        return ((DeviceInfo) this.a_3).getAppName();
    }

    public final DeviceInfoBuilder setOsType(int value) {
        S();
        ((DeviceInfo) this.a_3).setOsType(value);
        return this;
    }

    public final DeviceInfoBuilder setAppVersion(String appVersion) {
        S();
        ((DeviceInfo) this.a_3).setAppVersion(appVersion);
        return this;
    }

    public final String getAppVersion() {
        return ((DeviceInfo) this.a_3).getAppVersion();
    }

    public final int getSdkType() {
        return ((DeviceInfo) this.a_3).getSdkType();
    }

    public final DeviceInfoBuilder setModel(String model) {
        S();
        ((DeviceInfo) this.a_3).setModel(model);
        return this;
    }

    public final DeviceInfoBuilder setNetType(int value) {
        S();
        ((DeviceInfo) this.a_3).setNetType(value);
        return this;
    }

    public final int getOsType() {
        return ((DeviceInfo) this.a_3).getOsType();
    }

    public final DeviceInfoBuilder setCarrier(String carrier) {
        S();
        ((DeviceInfo) this.a_3).setCarrier(carrier);
        return this;
    }

    public final DeviceInfoBuilder setScreenWidth(int value) {
        S();
        ((DeviceInfo) this.a_3).setScreenWidth(value);
        return this;
    }

    public final DeviceInfoBuilder setManufacturer(String manufacturer) {
        S();
        ((DeviceInfo) this.a_3).setManufacturer(manufacturer);
        return this;
    }

    public final DeviceInfoBuilder setScreenHeight(int value) {
        S();
        ((DeviceInfo) this.a_3).setScreenHeight(value);
        return this;
    }

    public final int getNetType() {
        return ((DeviceInfo) this.a_3).getNetType();
    }

    public final String getModel() {
        return ((DeviceInfo) this.a_3).getModel();
    }

    public final DeviceInfoBuilder setOrientation(int value) {
        S();
        ((DeviceInfo) this.a_3).setOrientation(value);
        return this;
    }

    public final DeviceInfoBuilder setLocale(String locale) {
        S();
        ((DeviceInfo) this.a_3).setLocale(locale);
        return this;
    }

    public final int getScreenWidth() {
        return ((DeviceInfo) this.a_3).getScreenWidth();
    }

    public final DeviceInfoBuilder setCpuCount(int value) {
        S();
        ((DeviceInfo) this.a_3).setCpuCount(value);
        return this;
    }

    public final int getScreenHeight() {
        return ((DeviceInfo) this.a_3).getScreenHeight();
    }

    public final DeviceInfoBuilder setMemory(int value) {
        S();
        ((DeviceInfo) this.a_3).setMemory(value);
        return this;
    }

    public final int getOrientation() {
        return ((DeviceInfo) this.a_3).getOrientation();
    }

    public final DeviceInfoBuilder setStorage(int value) {
        S();
        ((DeviceInfo) this.a_3).setStorage(value);
        return this;
    }

    public final int getCpuCount() {
        return ((DeviceInfo) this.a_3).getCpuCount();
    }

    public final DeviceInfoBuilder setBattery(int value) {
        S();
        ((DeviceInfo) this.a_3).setBattery(value);
        return this;
    }

    public final int getMemory() {
        return ((DeviceInfo) this.a_3).getMemory();
    }

    public final DeviceInfoBuilder setBandwidth(int value) {
        S();
        ((DeviceInfo) this.a_3).setBandwidth(value);
        return this;
    }

    public final int getStorage() {
        return ((DeviceInfo) this.a_3).getStorage();
    }

    public final DeviceInfoBuilder setDensity(int value) {
        S();
        ((DeviceInfo) this.a_3).setDensity(value);
        return this;
    }

    public final int getBattery() {
        return ((DeviceInfo) this.a_3).getBattery();
    }

    public final DeviceInfoBuilder setDpi(int value) {
        S();
        ((DeviceInfo) this.a_3).setDpi(value);
        return this;
    }

    public final int getBandwidth() {
        return ((DeviceInfo) this.a_3).getBandwidth();
    }

    public final DeviceInfoBuilder setTimezone(int value) {
        S();
        ((DeviceInfo) this.a_3).setTimezone(value);
        return this;
    }

    public final String getCarrier() {
        return ((DeviceInfo) this.a_3).getCarrier();
    }

    public final String getManufacturer() {
        return ((DeviceInfo) this.a_3).getManufacturer();
    }

    public final int getDensity() {
        return ((DeviceInfo) this.a_3).getDensity();
    }

    public final int getDpi() {
        return ((DeviceInfo) this.a_3).getDpi();
    }

    public final String getLocale() {
        return ((DeviceInfo) this.a_3).getLocale();
    }

    public final int getTimezone() {
        return ((DeviceInfo) this.a_3).getTimezone();
    }
}
