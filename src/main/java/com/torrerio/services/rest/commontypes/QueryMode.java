/*
 * Names the kinds of map query a request can carry in its queryMode.
 */
package com.torrerio.services.rest.commontypes;

/**
 * 地图查询方式，按名称写入查询请求的 queryMode。
 */
public enum QueryMode {
    SpatialQuery, DistanceQuery, FindNearest, BoundsQuery, SqlQuery
}
