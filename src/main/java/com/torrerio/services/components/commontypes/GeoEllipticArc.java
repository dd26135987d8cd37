/*
 * Describes an elliptic arc by center, rotation, two semi-axes, a start angle and a sweep angle,
 * tagged GeometryType.ELLIPTICARC. The copy constructor takes every field from its source, and the
 * center point ends up shared by both objects. equals requires Geometry.equals to pass, the
 * argument to be a GeoEllipticArc, and all six fields to match. hashCode mixes those six fields
 * into Geometry's hash.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 椭圆弧（EllipticArc）
 */
public class GeoEllipticArc extends Geometry {
    private static final long serialVersionUID = 1L;
    public Point2D center;
    public double rotation;
    public double semimajorAxis;
    public double semiminorAxis;
    public double startAngle;
    /**
     * Stored exactly as given. Values are never clamped or normalised, so sweeps of 360 and 720
     * compare unequal.
     */
    public double sweepAngle;

    public GeoEllipticArc() {
        super();
        this.type = GeometryType.ELLIPTICARC;
    }
    
    /**
     * The order is rotation, semimajor, semiminor, start, then sweep. This differs from GeoChord,
     * whose rotation comes last.
     */
    public GeoEllipticArc(int id, Point2D center, double rotation, double semimajorAxis, double semiminorAxis, double startAngle, double sweepAngle) {
        this.id = id;
        this.type = GeometryType.ELLIPTICARC;
        this.center = center;
        this.rotation = rotation;
        this.semimajorAxis = semimajorAxis;
        this.semiminorAxis = semiminorAxis;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public GeoEllipticArc(GeoEllipticArc geo) {
    	super(geo);
    	// Copies the reference only, so changing the shared point's state affects both arcs.
    	this.center = geo.center;
    	this.rotation = geo.rotation;
    	this.semimajorAxis = geo.semimajorAxis;
    	this.semiminorAxis = geo.semiminorAxis;
    	this.startAngle = geo.startAngle;
    	this.sweepAngle = geo.sweepAngle;
    }

    @Override
    public int hashCode() {
        // Starts at 3212113 and multiplies by 3212115 per appended value, with int overflow
        // wrapping.
        HashCodeBuilder hb = new HashCodeBuilder(3212113, 3212115);
        hb.append(super.hashCode());
        hb.append(this.center);
        hb.append(this.rotation);
        hb.append(this.semimajorAxis);
        hb.append(this.semiminorAxis);
        hb.append(this.startAngle);
        hb.append(this.sweepAngle);
        return hb.toHashCode();
    }

    private boolean preEqual(Object obj) {
        // With Geometry as superclass, the base equality is always applied before the fields.
        if (GeoEllipticArc.class.getSuperclass().equals(Object.class)) {
            return true;
        } else {
            return super.equals(obj);
        }
    }

    private boolean equalTo(Object obj) {
        if (!(obj instanceof GeoEllipticArc)) {
            return false;
        }

        GeoEllipticArc compare = (GeoEllipticArc) obj;

        // EqualsBuilder stops comparing once a mismatch is found, and isEquals then reports false.
        EqualsBuilder eb = new EqualsBuilder();
        eb.append(this.center, compare.center);
        eb.append(this.rotation, compare.rotation);
        eb.append(this.semimajorAxis, compare.semimajorAxis);
        eb.append(this.semiminorAxis, compare.semiminorAxis);
        eb.append(this.startAngle, compare.startAngle);
        eb.append(this.sweepAngle, compare.sweepAngle);

        return eb.isEquals();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Geometry.equals runs before the instanceof test in equalTo, so it also receives null and
        // foreign types.
        return preEqual(obj) && equalTo(obj);
    }

    @Override
    public Point2D getCenter() {
    	// Returns the stored point, not a copy, and null if none was set.
    	return this.center;
    }
}
