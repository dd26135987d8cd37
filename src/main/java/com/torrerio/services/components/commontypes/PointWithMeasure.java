/*
 * Geographic point that carries a measure value and serves as a route vertex. Copying, equality
 * and hash extend Point2D's versions with the measure.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 带测量值（M 值）的点，Route 的顶点。
 */
public class PointWithMeasure extends Point2D {

    private static final long serialVersionUID = 1L;

    /** 测量值 */
    public double measure;

    public PointWithMeasure() {
    }

    public PointWithMeasure(PointWithMeasure point) {
        super(point);
        // The super call copies x and y, and the measure is copied here.
        this.measure = point.measure;
    }

    @Override
    public boolean equals(Object obj) {
        // Requires equal coordinates and an equal measure. EqualsBuilder compares doubles by bit
        // pattern, so NaN matches NaN, but 0.0 does not match -0.0.
        return super.equals(obj) && obj instanceof PointWithMeasure
                && new EqualsBuilder().append(measure, ((PointWithMeasure) obj).measure).isEquals();
    }

    @Override
    public int hashCode() {
        // Starts from 35, folds in Point2D's hash of x and y, then adds the measure; 35 and 37
        // must stay odd.
        return new HashCodeBuilder(35, 37).append(super.hashCode()).append(measure).toHashCode();
    }
}
