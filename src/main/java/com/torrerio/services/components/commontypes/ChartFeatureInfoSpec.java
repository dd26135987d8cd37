/*
 * A serializable record with public fields and no behaviour; without an equals override, instances
 * compare by identity.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 海图物标的描述信息。
 */
public class ChartFeatureInfoSpec implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 物标名称 */
    public String name;

    /** 物标代码 */
    public int code;

    /** 物标的本地化名称 */
    public String localName;
}
