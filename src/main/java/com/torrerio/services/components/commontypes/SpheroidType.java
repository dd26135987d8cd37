package com.torrerio.services.components.commontypes;

/**
 * 地球椭球体类型。
 */
public enum SpheroidType {
}
