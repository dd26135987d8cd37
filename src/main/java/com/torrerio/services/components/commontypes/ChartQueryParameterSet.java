package com.torrerio.services.components.commontypes;

/**
 * 海图查询参数。
 */
public class ChartQueryParameterSet extends QueryParameterSet {

    private static final long serialVersionUID = 1L;

    /** 是否按属性查询，为 false 时按范围查询 */
    public boolean queryByAttribute;
}
