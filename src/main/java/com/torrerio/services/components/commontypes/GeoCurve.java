/*
 * Models a general curve as an array of control points plus the Geometry base, typed
 * GeometryType.CURVE. Array input is cloned shallowly, while copying another GeoCurve deep-copies
 * each point. equals requires Geometry.equals to pass and the arrays to match element by element.
 * hashCode hashes the same elements, which keeps the two methods consistent.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 曲线（Curve）
 */
public class GeoCurve extends Geometry {
    private static final long serialVersionUID = 1L;
    /**
     * Null unless set by a constructor with a non-null array or assigned directly, since the field
     * is public.
     */
    public Point2D controlPoints[];
    public GeoCurve() {
        super();
        type = GeometryType.CURVE;
    }
    public GeoCurve(int id, Point2D[] points) {
        this.id = id;
        this.type = GeometryType.CURVE;
        if (points != null) {
            // The new array still points at the caller's Point2D instances.
            this.controlPoints = points.clone();
        }
    }
    public GeoCurve(GeoCurve geo) {
        super(geo);
        if (geo.controlPoints != null) {
            // Example: copying a curve with two points makes a length-2 array holding two new
            // Point2D objects built from the originals.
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
        HashCodeBuilder hb = new HashCodeBuilder(3212111, 3212113);
        hb.append(super.hashCode());
        // A null array contributes a fixed value instead of throwing, so an empty-built curve is
        // hashable.
        hb.append(this.controlPoints);

        return hb.toHashCode();
    }

    private boolean preEqual(Object obj) {
        // The superclass is Geometry, never Object, so this returns super.equals(obj).
        if (GeoCurve.class.getSuperclass().equals(Object.class)) {
            return true;
        } else {
            return super.equals(obj);
        }
    }

    private boolean equalTo(Object obj) {
        if (!(obj instanceof GeoCurve)) {
            return false;
        }

        GeoCurve compare = (GeoCurve) obj;

        EqualsBuilder eb = new EqualsBuilder();
        // Equal only when both arrays are null, or both have the same length and pairwise-equal
        // points.
        eb.append(this.controlPoints, compare.controlPoints);

        return eb.isEquals();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        return preEqual(obj) && equalTo(obj);
    }
}
