/*
 * Represents a circle as a center point and a radius over the Geometry base, typed
 * GeometryType.CIRCLE. The copy constructor duplicates the center instead of sharing it. equals
 * first passes the argument to Geometry.equals, then checks the type and compares center and
 * radius. hashCode mixes the same values with Geometry's hash.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 圆（Circle）
 */
public class GeoCircle extends Geometry {
    private static final long serialVersionUID = 1L;
    public Point2D center;
    public double radius;
    
    public GeoCircle() {
        super();
        type = GeometryType.CIRCLE;
    }

    public GeoCircle(int id, Point2D center, double radius) {
        this.id = id;
        this.type = GeometryType.CIRCLE;
        // Stores the caller's point reference without copying it, unlike the copy constructor
        // below.
        this.center = center;
        this.radius = radius;
    }

    public GeoCircle(GeoCircle geo) {
        super(geo);
        // A fresh Point2D keeps the copy independent of its source. A null center stays null.
        if (geo.center != null) {
            this.center = new Point2D(geo.center);
        }
        this.radius = geo.radius;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hb = new HashCodeBuilder(3212101, 3212103);
        hb.append(super.hashCode());
        hb.append(this.center);
        // Hashed through Double.doubleToLongBits, matching the bitwise comparison in equalTo.
        hb.append(this.radius);
        return hb.toHashCode();
    }

    private boolean preEqual(Object obj) {
        // Geometry is the direct superclass, so the base comparison is the one used.
        if (GeoCircle.class.getSuperclass().equals(Object.class)) {
            return true;
        } else {
            return super.equals(obj);
        }
    }

    private boolean equalTo(Object obj) {
        if (!(obj instanceof GeoCircle)) {
            return false;
        }

        GeoCircle compare = (GeoCircle) obj;

        EqualsBuilder eb = new EqualsBuilder();
        eb.append(this.center, compare.center);
        // A radius of 0.0 and one of -0.0 differ here because the comparison is by bit pattern.
        eb.append(this.radius, compare.radius);

        return eb.isEquals();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return preEqual(obj) && equalTo(obj);
    }
    
    @Override
    public Point2D getCenter() {
    	// May be null for a circle built with the no-argument constructor.
    	return this.center;
    }
}
