/*
 * Represents a pie (sector) of an ellipse through center, rotation, semi-axes, start angle and
 * sweep angle, typed GeometryType.PIE. Its fields and parameter order mirror GeoEllipticArc, but
 * instanceof keeps the two types from comparing equal. Copying shares the center point. Equality
 * goes through Geometry.equals first and then a bitwise comparison of every field, and hashCode
 * folds the same values into Geometry's hash.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 扇形（Pie）
 */
public class GeoPie extends Geometry {
    private static final long serialVersionUID = 1L;
    /**
     * Left null by the no-argument constructor, so getCenter can return null.
     */
    public Point2D center;
    public double rotation;
    public double semimajorAxis;
    public double semiminorAxis;
    public double startAngle;
    public double sweepAngle;

    public GeoPie() {
        super();
        this.type = GeometryType.PIE;
    }

    /**
     * The doubles follow the order rotation, semimajor, semiminor, start, sweep, matching the
     * field declarations.
     */
    public GeoPie(int id, Point2D center, double rotation, double semimajorAxis, double semiminorAxis, double startAngle, double sweepAngle) {
        this.id = id;
        this.type = GeometryType.PIE;
        this.center = center;
        this.rotation = rotation;
        this.semimajorAxis = semimajorAxis;
        this.semiminorAxis = semiminorAxis;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public GeoPie(GeoPie geo) {
    	super(geo);
    	// Copies the reference, so both sectors share one Point2D.
    	this.center = geo.center;
    	this.rotation = geo.rotation;
    	this.semimajorAxis = geo.semimajorAxis;
    	this.semiminorAxis = geo.semiminorAxis;
    	this.startAngle = geo.startAngle;
    	this.sweepAngle = geo.sweepAngle;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hb = new HashCodeBuilder(3212115, 3212117);
        // Including Geometry's hash keeps hashCode consistent with equals, which also consults the
        // base class.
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
        // Geometry is the superclass, so the else branch is the one taken.
        if (GeoPie.class.getSuperclass().equals(Object.class)) {
            return true;
        } else {
            return super.equals(obj);
        }
    }

    private boolean equalTo(Object obj) {
        // A GeoEllipticArc with identical values fails here, because it is not a GeoPie.
        if (!(obj instanceof GeoPie)) {
            return false;
        }

        GeoPie compare = (GeoPie) obj;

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
        // Returns false if either the base comparison or the field comparison fails.
        return preEqual(obj) && equalTo(obj);
    }
    
    @Override
    public Point2D getCenter() {
    	// Returns the stored reference directly.
    	return this.center;
    }
}
