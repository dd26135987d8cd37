package com.torrerio.services.components.commontypes;

/**
 * 投影坐标系类型。
 */
public enum PrjCoordSysType {
    /** 用户自定义 */
    PCS_USER_DEFINED,
    /** 非地球坐标系 */
    PCS_NON_EARTH,
    /** 地理经纬度坐标系 */
    PCS_EARTH_LONGITUDE_LATITUDE,
    /** WGS 1984 Web 墨卡托 */
    PCS_WGS_1984_WEB_MERCATOR;
}
