/*
 * Chart query parameters; adds nothing to the base query parameter set.
 */
package com.torrerio.services.components.commontypes;

/**
 * 海图查询参数。
 */
public class ChartQueryParameterSet extends QueryParameterSet {

    private static final long serialVersionUID = 1L;
}
