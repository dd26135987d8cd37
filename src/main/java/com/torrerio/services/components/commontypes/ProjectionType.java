/*
 * Enumerates projection kinds, each bound to an integer code that value() exposes and valueOf(int)
 * maps back. Most codes run from 43000 to 43047 with 43038 and 43039 unused. PRJ_WGS84 (4326),
 * PRJ_MACTOR (3857) and four 9101xx constants sit outside that range. Every constant round-trips
 * through value() and valueOf(int). Any code without a constant comes back as PRJ_NONPROJECTION,
 * never null.
 */
package com.torrerio.services.components.commontypes;

/**
 * 地图投影类型实体
 */
public enum ProjectionType {
    /**
     * 非投影，直接使用经纬坐标
     */
    PRJ_NONPROJECTION(43000),
    /**
     * 简易圆柱投影
     */
    PRJ_PLATE_CARREE(43001),
    /**
     * 等距圆柱投影
     */
    PRJ_EQUIDISTANT_CYLINDRICAL(43002),
    /**
     * 米勒投影
     */
    PRJ_MILLER_CYLINDRICAL(43003),
    /**
     * 墨卡托投影
     */
    PRJ_MERCATOR(43004),
    /**
     * 高斯－克吕格投影
     */
    PRJ_GAUSS_KRUGER(43005),
    /**
     * 等角横切圆柱投影
     */
    PRJ_TRANSVERSE_MERCATOR(43006),
    /**
     * 阿尔勃斯等积投影
     */
    PRJ_ALBERS(43007),
    /**
     * 正弦投影
     */
    PRJ_SINUSOIDAL(43008),
    /**
     * 摩尔威特投影
     */
    PRJ_MOLLWEIDE(43009),
    /**
     * 爱克特六投影
     */
    PRJ_ECKERT_VI(43010),
    /**
     * 爱克特五投影
     */
    PRJ_ECKERT_V(43011),
    /**
     * 爱克特四投影
     */
    PRJ_ECKERT_IV(43012),
    /**
     * 爱克特三投影
     */
    PRJ_ECKERT_III(43013),
    /**
     * 爱克特二投影
     */
    PRJ_ECKERT_II(43014),
    /**
     * 爱克特一投影
     */
    PRJ_ECKERT_I(43015),
    /**
     * 高尔投影
     */
    PRJ_GALL_STEREOGRAPHIC(43016),
    /**
     * 贝伦投影
     */
    PRJ_BEHRMANN(43017),
    /**
     * 温克尔一投影
     */
    PRJ_WINKEL_I(43018),
    /**
     * 温克尔二投影
     */
    PRJ_WINKEL_II(43019),
    /**
     * 等角圆锥投影
     */
    PRJ_LAMBERT_CONFORMAL_CONIC(43020),
    /**
     * 多圆锥投影
     */
    PRJ_POLYCONIC(43021),
    /**
     * 四次等积投影
     */
    PRJ_QUARTIC_AUTHALIC(43022),
    /**
     * 罗格西摩斯投影
     */
    PRJ_LOXIMUTHAL(43023),
    /**
     * 彭纳投影
     */
    PRJ_BONNE(43024),
    /**
     * Hotine斜轴等角投影
     */
    PRJ_HOTINE(43025),
    /**
     * 球面投影
     */
    PRJ_STEREOGRAPHIC(43026),
    /**
     * 等距圆锥投影
     */
    PRJ_EQUIDISTANT_CONIC(43027),
    /**
     * 卡西尼投影
     */
    PRJ_CASSINI(43028),
    /**
     * 范德格林登一投影
     */
    PRJ_VAN_DER_GRINTEN_I(43029),
    /**
     * 罗宾逊投影
     */
    PRJ_ROBINSON(43030),
    /**
     * Code 43031 continues the sequence directly after PRJ_ROBINSON.
     */
    PRJ_TWO_POINT_EQUIDISTANT(43031),
    /**
     * 等距方位投影
     */
    PRJ_EQUIDISTANT_AZIMUTHAL(43032),
    /**
     * 兰勃特等积方位投影
     */
    PRJ_LAMBERT_AZIMUTHAL_EQUAL_AREA(43033),
    /**
     * 等角方位投影
     */
    PRJ_CONFORMAL_AZIMUTHAL(43034),
    /**
     * 正射投影
     */
    PRJ_ORTHO_GRAPHIC(43035),
    /**
     * 心射投影
     */
    PRJ_GNOMONIC(43036),
    /**
     * After 43037 the codes jump to 43040. valueOf therefore sends 43038 and 43039 to default,
     * which returns PRJ_NONPROJECTION.
     */
    PRJ_CHINA_AZIMUTHAL(43037),
    PRJ_SANSON(43040),
    PRJ_EQUALAREA_CYLINDRICAL(43041),
    PRJ_HOTINE_AZIMUTH_NATORIGIN(43042),
    PRJ_OBLIQUE_MERCATOR(43043),
    PRJ_HOTINE_OBLIQUE_MERCATOR(43044),
    PRJ_SPHERE_MERCATOR(43045),
    PRJ_BONNE_SOUTH_ORIENTATED(43046),
    PRJ_OBLIQUE_STEREOGRAPHIC(43047),
    /**
     * 国测局经纬坐标系
     */
    PRJ_GCJ02(910101),
    /**
     * WGS84经纬坐标系
     */
    PRJ_WGS84(4326),
    /**
     * 百度经纬坐标系
     */
    PRJ_BD(910102),
    /**
     * 替代Web墨卡托(Web Mercator Auxiliary Sphere)
     */
    PRJ_MACTOR(3857),
    /**
     * These two use 910111 and 910112, which sit beside the 910101 and 910102 codes of PRJ_GCJ02
     * and PRJ_BD.
     */
    PRJ_GCJ02MACTOR(910111),
    PRJ_BDMACTOR(910112);

    /**
     * 定义投影具体值
     *
     * @param value
     */
    private ProjectionType(int value) {
        // Each constant passes its code here, and that code replaces the -1 initializer.
        this.value = value;
    }

    /**
     * 获取投影类型值
     *
     * @return
     */
    public final int value() {
        // Returns the code the constant was declared with. Being final, it cannot be overridden by
        // a constant-specific body.
        return value;
    }


    /**
     * This -1 never survives construction, because every constant supplies its own code.
     */
    private int value = -1;

    /**
     * Overloads the compiler-generated valueOf(String) with a lookup by numeric code. For example,
     * 43005 gives PRJ_GAUSS_KRUGER and 3857 gives PRJ_MACTOR.
     */
    public static ProjectionType valueOf(int val) {
        // Every switch path, default included, assigns a constant, so this null is never returned.
        ProjectionType result = null;

        // Case order is irrelevant to the result, so the switch lists the out-of-range codes after
        // the 43xxx block even though the declaration order differs. Declaration order only
        // affects ordinal().
        switch (val) {
            case 43000:
                result = PRJ_NONPROJECTION;
                break;
            case 43001:
                result = PRJ_PLATE_CARREE;
                break;
            case 43002:
                result = PRJ_EQUIDISTANT_CYLINDRICAL;
                break;
            case 43003:
                result = PRJ_MILLER_CYLINDRICAL;
                break;
            case 43004:
                result = PRJ_MERCATOR;
                break;
            case 43005:
                result = PRJ_GAUSS_KRUGER;
                break;
            case 43006:
                result = PRJ_TRANSVERSE_MERCATOR;
                break;
            case 43007:
                result = PRJ_ALBERS;
                break;
            case 43008:
                result = PRJ_SINUSOIDAL;
                break;
            case 43009:
                result = PRJ_MOLLWEIDE;
                break;
            case 43010:
                result = PRJ_ECKERT_VI;
                break;
            case 43011:
                result = PRJ_ECKERT_V;
                break;
            case 43012:
                result = PRJ_ECKERT_IV;
                break;
            case 43013:
                result = PRJ_ECKERT_III;
                break;
            case 43014:
                result = PRJ_ECKERT_II;
                break;
            case 43015:
                result = PRJ_ECKERT_I;
                break;
            case 43016:
                result = PRJ_GALL_STEREOGRAPHIC;
                break;
            case 43017:
                result = PRJ_BEHRMANN;
                break;
            case 43018:
                result = PRJ_WINKEL_I;
                break;
            case 43019:
                result = PRJ_WINKEL_II;
                break;
            case 43020:
                result = PRJ_LAMBERT_CONFORMAL_CONIC;
                break;
            case 43021:
                result = PRJ_POLYCONIC;
                break;
            case 43022:
                result = PRJ_QUARTIC_AUTHALIC;
                break;
            case 43023:
                result = PRJ_LOXIMUTHAL;
                break;
            case 43024:
                result = PRJ_BONNE;
                break;
            case 43025:
                result = PRJ_HOTINE;
                break;
            case 43026:
                result = PRJ_STEREOGRAPHIC;
                break;
            case 43027:
                result = PRJ_EQUIDISTANT_CONIC;
                break;
            case 43028:
                result = PRJ_CASSINI;
                break;
            case 43029:
                result = PRJ_VAN_DER_GRINTEN_I;
                break;
            case 43030:
                result = PRJ_ROBINSON;
                break;
            case 43031:
                result = PRJ_TWO_POINT_EQUIDISTANT;
                break;
            case 43032:
                result = PRJ_EQUIDISTANT_AZIMUTHAL;
                break;
            case 43033:
                result = PRJ_LAMBERT_AZIMUTHAL_EQUAL_AREA;
                break;
            case 43034:
                result = PRJ_CONFORMAL_AZIMUTHAL;
                break;
            case 43035:
                result = PRJ_ORTHO_GRAPHIC;
                break;
            case 43036:
                result = PRJ_GNOMONIC;
                break;
            case 43037:
                result = PRJ_CHINA_AZIMUTHAL;
                break;
            case 43040:
                result = PRJ_SANSON;
                break;
            case 43041:
                result = PRJ_EQUALAREA_CYLINDRICAL;
                break;
            case 43042:
                result = PRJ_HOTINE_AZIMUTH_NATORIGIN;
                break;
            case 43043:
                result = PRJ_OBLIQUE_MERCATOR;
                break;
            case 43044:
                result = PRJ_HOTINE_OBLIQUE_MERCATOR;
                break;
            case 43045:
                result = PRJ_SPHERE_MERCATOR;
                break;
            case 43046:
                result = PRJ_BONNE_SOUTH_ORIENTATED;
                break;
            case 43047:
                result = PRJ_OBLIQUE_STEREOGRAPHIC;
                break;
            // 4326 is matched explicitly, so it reaches PRJ_WGS84 rather than default.
            case 4326:
                result = PRJ_WGS84;
                break;
            case 910101:
                result = PRJ_GCJ02;
                break;
            case 910102:
                result = PRJ_BD;
                break;
            case 3857:
                result = PRJ_MACTOR;
                break;
            case 910111:
                result = PRJ_GCJ02MACTOR;
                break;
            case 910112:
                result = PRJ_BDMACTOR;
                break;
            // Unknown codes such as 0, negatives or 43038 all return PRJ_NONPROJECTION. From the
            // result alone, a caller cannot tell an unknown code from an actual 43000.
            default:
                result = PRJ_NONPROJECTION;
                break;
        }

        return result;
    }

}
