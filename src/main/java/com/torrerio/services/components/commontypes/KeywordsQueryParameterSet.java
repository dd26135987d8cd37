/*
 * Keyword query parameters, adding nothing to the base set.
 */
package com.torrerio.services.components.commontypes;

/**
 * 关键字查询参数：在各图层的字段值中查找关键字。
 */
public class KeywordsQueryParameterSet extends QueryParameterSet {

    private static final long serialVersionUID = 1L;
}
