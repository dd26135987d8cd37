package com.torrerio.services.components.commontypes;

/**
 * 投影坐标系类型。
 */
public enum PrjCoordSysType {
    /** 用户自定义 */
    PCS_USER_DEFINED;
}
