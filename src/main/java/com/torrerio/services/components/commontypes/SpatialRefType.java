/*
 * Coordinate system kinds, each paired with an int code that valueOf(int) maps back to a constant.
 */
package com.torrerio.services.components.commontypes;

/**
 * 地图的坐标系类型。
 * 
 */
public enum SpatialRefType {
    /** 地理经纬度坐标系，坐标值的单位为度。 */
    SPATIALREF_EARTH_LONGITUDE_LATITUDE(1),

    /** 地球投影坐标系。 */
    SPATIALREF_EARTH_PROJECTION(2),

    /** 非地球坐标系。 */
    SPATIALREF_NONEARTH(0);

    /**
     * The -1 default is overwritten by the constructor for every constant.
     */
    private int value = -1;

    private SpatialRefType(int value) {
        this.value = value;
    }

    /**
     * 将int转化为SpatialRefType的值，未知值返回SPATIALREF_NONEARTH。
     * 
     * @param value
     *            int值。
     * @return SpatialRefType的值。
     */
    public static SpatialRefType valueOf(int value) {
        // @formatter:off
        switch (value) {
        case 0:
            return SPATIALREF_NONEARTH;
        case 1:
            return SPATIALREF_EARTH_LONGITUDE_LATITUDE;
        case 2:
            return SPATIALREF_EARTH_PROJECTION;
        // Any code other than 0, 1 or 2, such as 5 or -1, falls back to SPATIALREF_NONEARTH, so
        // valueOf(x.value()) returns x for each constant but unknown codes pass silently.
        default:
            return SPATIALREF_NONEARTH;
        }
        // @formatter:on
    }

    /**
     * 获得枚举变量说对应的int值。
     * 
     * @return 枚举值对应的int值。
     */
    public final int value() {
        return value;
    }
}
