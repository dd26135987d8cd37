/*
 * Stores a cardinal curve as a control-point array plus the Geometry base fields, with the type
 * fixed to GeometryType.CARDINAL. Construction, copying, hashing and equality follow one pattern.
 * The base class is consulted first, then the control points are compared element-wise, and
 * identical references return true at once.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Cardinal 曲线（Cardinal）
 */
public class GeoCardinal extends Geometry {
    private static final long serialVersionUID = 1L;
    /**
     * Null after the no-argument constructor or a null argument. Element order matters for both
     * equality and hashing.
     */
    public Point2D controlPoints[];

    public GeoCardinal() {
        super();
        type = GeometryType.CARDINAL;
    }

    public GeoCardinal(int id, Point2D[] points) {
        this.id = id;
        this.type = GeometryType.CARDINAL;
        if (points != null) {
            // This is a shallow array clone, so each Point2D is still the caller's object.
            this.controlPoints = points.clone();
        }

    }

    public GeoCardinal(GeoCardinal geo) {
        super(geo);
        if (geo.controlPoints != null) {
            // Allocates a new array of the same length and copies each non-null point. Null slots
            // stay null, so a copy never shares Point2D objects with its source.
            this.controlPoints = new Point2D[geo.controlPoints.length];
            for (int i = 0; i < this.controlPoints.length; i++) {
                if (geo.controlPoints[i] != null) {
                    this.controlPoints[i] = new Point2D(geo.controlPoints[i]);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hb = new HashCodeBuilder(3212107, 3212109);
        hb.append(super.hashCode());
        // HashCodeBuilder walks the array's elements: starting from 3212107, each value is folded
        // in as total × 3212109 + elementHash, with int overflow wrapping.
        hb.append(this.controlPoints);
        return hb.toHashCode();
    }

    private boolean preEqual(Object obj) {
        // Geometry is the superclass, so control always reaches Geometry.equals here.
        if (GeoCardinal.class.getSuperclass().equals(Object.class)) {
            return true;
        } else {
            return super.equals(obj);
        }
    }

    private boolean equalTo(Object obj) {
        if (!(obj instanceof GeoCardinal)) {
            return false;
        }

        GeoCardinal compare = (GeoCardinal) obj;
        EqualsBuilder eb = new EqualsBuilder();
        eb.append(this.controlPoints, compare.controlPoints);
        return eb.isEquals();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Both checks must pass. If the base comparison fails, the control points are never
        // examined.
        return preEqual(obj) && equalTo(obj);
    }
}
