package com.torrerio.services.components.commontypes;

/**
 * 地球椭球体类型。
 */
public enum SpheroidType {
    SPHEROID_USER_DEFINED, SPHEROID_GRS_1980, SPHEROID_KRASOVSKY_1940, SPHEROID_WGS_1984;
}
