/*
 * Carries the features a query returned, with the number returned and the number of all matches.
 */
package com.torrerio.android.data;

import com.torrerio.services.components.commontypes.Feature;

import java.io.Serializable;

/**
 * 要素查询的结果。
 */
public class GetFeaturesResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 本次返回的要素个数。
     */
    public int featureCount;

    /**
     * 满足条件的要素总数。
     */
    public int totalCount;

    public Feature[] features;
}
