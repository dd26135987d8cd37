/*
 * Carries the unit that a measurement result should be given in, and defaults to meters when none
 * is set.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 量算参数。
 */
public class MeasureParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 量算结果的单位 */
    public Unit unit = Unit.METER;
}
