/*
 * Maps each prime meridian constant to an integer code and back. The constructor stores the code
 * and value() returns it. valueOf(int) reverses the mapping with a switch, so a stored code turns
 * back into its constant. Every declared constant round-trips through value() and valueOf(int),
 * and any unknown code folds into the user-defined constant instead of null.
 */
package com.torrerio.services.components.commontypes;

/**
 * 本初子午线类型
 */
public enum PrimeMeridianType {
    PRIMEMERIDIAN_ATHENS(8912),
    PRIMEMERIDIAN_BERN(8907),
    PRIMEMERIDIAN_BOGOTA(8904),
    PRIMEMERIDIAN_BRUSSELS(8910),
    PRIMEMERIDIAN_FERRO(8909),
    /**
     * 格林尼治
     */
    PRIMEMERIDIAN_GREENWICH(8901),
    PRIMEMERIDIAN_JAKARTA(8908),
    PRIMEMERIDIAN_LISBON(8902),
    PRIMEMERIDIAN_MADRID(8905),
    PRIMEMERIDIAN_PARIS(8903),
    PRIMEMERIDIAN_ROME(8906),
    PRIMEMERIDIAN_STOCKHOLM(8911),
    /**
     * 用户自定义
     */
    PRIMEMERIDIAN_USER_DEFINED(-1);


    private PrimeMeridianType(int value) {
        this.value = value;
    }

    public final int value() {
        return value;
    }

    /**
     * Each constant passes its own code to the constructor, so this -1 initializer is always
     * overwritten. It matches the code of PRIMEMERIDIAN_USER_DEFINED only by coincidence.
     */
    private int value = -1;

    /**
     * Overloads the compiler-generated valueOf(String) with a lookup by numeric code. For example,
     * 8903 gives PRIMEMERIDIAN_PARIS, while an unlisted code such as 0 reaches default and gives
     * PRIMEMERIDIAN_USER_DEFINED, so the result is never null.
     */
    public static PrimeMeridianType valueOf(int val) {
        PrimeMeridianType result = null;
        switch (val) {
            case 8901:
                result = PRIMEMERIDIAN_GREENWICH;
                break;
            case 8902:
                result = PRIMEMERIDIAN_LISBON;
                break;
            case 8903:
                result = PRIMEMERIDIAN_PARIS;
                break;
            case 8904:
                result = PRIMEMERIDIAN_BOGOTA;
                break;
            case 8905:
                result = PRIMEMERIDIAN_MADRID;
                break;
            case 8906:
                result = PRIMEMERIDIAN_ROME;
                break;
            case 8907:
                result = PRIMEMERIDIAN_BERN;
                break;
            case 8908:
                result = PRIMEMERIDIAN_JAKARTA;
                break;
            case 8909:
                result = PRIMEMERIDIAN_FERRO;
                break;
            case 8910:
                result = PRIMEMERIDIAN_BRUSSELS;
                break;
            case 8911:
                result = PRIMEMERIDIAN_STOCKHOLM;
                break;
            case 8912:
                result = PRIMEMERIDIAN_ATHENS;
                break;
            // The explicit -1 case returns the same constant as default and only makes the
            // user-defined code visible in the table.
            case -1:
                result = PRIMEMERIDIAN_USER_DEFINED;
                break;
            default:
                result = PRIMEMERIDIAN_USER_DEFINED;
                break;
        }
        return result;
    }
}
