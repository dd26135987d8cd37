/*
 * Selects what a query returns: attributes, geometry, or both.
 */
package com.torrerio.services.components.commontypes;

/**
 * 查询结果包含的内容。
 */
public enum QueryOption {
    ATTRIBUTE, GEOMETRY, ATTRIBUTEANDGEOMETRY;
}
