package com.torrerio.services.components.commontypes;

/**
 * 空间查询模式。
 */
public enum SpatialQueryMode {
    NONE, IDENTITY, DISJOINT, INTERSECT, TOUCH, OVERLAP, CROSS, WITHIN, CONTAIN;
}
