/*
 * Stores an ellipse as a center, a rotation and two semi-axes over the Geometry base, typed
 * GeometryType.ELLIPSE. The constructors either set the fields from arguments or copy them from
 * another ellipse, and both routes share the center point instead of duplicating it. equals runs
 * Geometry's check, then the type test, then compares each field bitwise. hashCode covers the same
 * fields.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 椭圆（Ellipse）
 */
public class GeoEllipse extends Geometry {
    private static final long serialVersionUID = 1L;
    public Point2D center;
    /**
     * Compared and hashed as raw doubles. No normalisation is done, so equivalent angles written
     * differently are unequal.
     */
    public double rotation;
    public double semimajorAxis;
    public double semiminorAxis;

    public GeoEllipse() {
        super();
        this.type = GeometryType.ELLIPSE;
    }

    /**
     * The parameter order is center, rotation, semimajor axis, then semiminor axis. Swapping the
     * last three doubles compiles but describes a different shape.
     */
    public GeoEllipse(int id, Point2D center, double rotation, double semimajorAxis, double semiminorAxis) {
        this.id = id;
        this.type = GeometryType.ELLIPSE;
        this.center = center;
        this.rotation = rotation;
        this.semimajorAxis = semimajorAxis;
        this.semiminorAxis = semiminorAxis;
    }

    public GeoEllipse(GeoEllipse geo) {
    	super(geo);
    	// The center is shared, not copied, so the two ellipses hold one Point2D.
    	this.center = geo.center;
    	this.rotation = geo.rotation;
    	this.semimajorAxis = geo.semimajorAxis;
    	this.semiminorAxis = geo.semiminorAxis;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hb = new HashCodeBuilder(3212111, 3212113);
        // The base hash goes first, followed by the fields in declaration order. Changing the
        // order changes every hash value.
        hb.append(super.hashCode());
        hb.append(this.center);
        hb.append(this.rotation);
        hb.append(this.semimajorAxis);
        hb.append(this.semiminorAxis);
        return hb.toHashCode();
    }

    private boolean preEqual(Object obj) {
        // Always reaches Geometry.equals, since Geometry is the declared superclass.
        if (GeoEllipse.class.getSuperclass().equals(Object.class)) {
            return true;
        } else {
            return super.equals(obj);
        }
    }

    private boolean equalTo(Object obj) {
        if (!(obj instanceof GeoEllipse)) {
            return false;
        }

        GeoEllipse compare = (GeoEllipse) obj;

        EqualsBuilder eb = new EqualsBuilder();
        // Two null centers compare equal. A null paired with a non-null center does not.
        eb.append(this.center, compare.center);
        eb.append(this.rotation, compare.rotation);
        eb.append(this.semimajorAxis, compare.semimajorAxis);
        eb.append(this.semiminorAxis, compare.semiminorAxis);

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
    	// Returns the shared center reference, or null for an ellipse built without one.
    	return this.center;
    }
}
