/*
 * Holds a B-spline as an ordered array of control points on top of the shared Geometry fields, and
 * tags every instance with GeometryType.BSPLINE. Instances are built empty, from a caller's array,
 * or as a deep copy of another spline. Equality and hashing both combine Geometry's own result
 * with an element-by-element treatment of the control points, so the two stay consistent.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * B样条曲线（BSpline）
 */
public class GeoBSpline extends Geometry {
    private static final long serialVersionUID = 1L;
    /**
     * Left null by the no-argument constructor and when a null array is passed in. Both equals and
     * hashCode accept a null array.
     */
    public Point2D controlPoints[];

    public GeoBSpline() {
        super();
        type = GeometryType.BSPLINE;
    }

    /**
     * Geometry's no-argument constructor runs implicitly before id and type are assigned here.
     */
    public GeoBSpline(int id, Point2D[] points) {
        this.id = id;
        this.type = GeometryType.BSPLINE;
        if (points != null) {
            // Only the array is cloned, so the Point2D objects are still shared with the caller.
            // Reassigning slots in the caller's array later does not affect this spline.
            this.controlPoints = points.clone();
        }
    }

    public GeoBSpline(GeoBSpline geo) {
        super(geo);
        if (geo.controlPoints != null) {
            // Example: a source of three points with slot 1 null yields a new length-3 array with
            // fresh points in slots 0 and 2, and slot 1 left null.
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
        HashCodeBuilder hb = new HashCodeBuilder(3212105, 3212107);
        hb.append(super.hashCode());
        // Arrays are hashed element by element, so two splines whose equal points sit in distinct
        // arrays hash alike, matching equalTo.
        hb.append(this.controlPoints);

        return hb.toHashCode();
    }

    private boolean preEqual(Object obj) {
        // The superclass is Geometry, so this branch always defers to Geometry.equals. That call
        // sees any argument, including null, before equalTo does its instanceof check.
        if (GeoBSpline.class.getSuperclass().equals(Object.class)) {
            return true;
        } else {
            return super.equals(obj);
        }
    }

    private boolean equalTo(Object obj) {
        if (!(obj instanceof GeoBSpline)) {
            return false;
        }

        GeoBSpline compare = (GeoBSpline) obj;

        EqualsBuilder eb = new EqualsBuilder();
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
