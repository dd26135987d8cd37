/*
 * Describes a chord of an ellipse by its center, two semi-axes, start and sweep angles, and a
 * rotation, tagged GeometryType.CHORD. Equality and hashing run Geometry's checks first and then
 * compare every field. Doubles are compared by bit pattern, so NaN equals NaN but 0.0 and -0.0
 * differ. getCenter exposes the stored center point directly.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 弦（Chord）
 */
public class GeoChord extends Geometry {
    private static final long serialVersionUID = 1L;
    /**
     * Null after the no-argument constructor, and then getCenter returns null as well.
     */
    public Point2D center;
    public double semimajorAxis;
    public double semiminorAxis;
    public double rotation;
    public double sweepAngle;
    public double startAngle;

    public GeoChord() {
        super();
        this.type = GeometryType.CHORD;
    }

    /**
     * After the two semi-axes, the parameters run start angle, sweep angle, then rotation. Callers
     * must follow this order, because nothing distinguishes the three doubles.
     */
    public GeoChord(int id, Point2D center, double semimajorAxis, double semiminorAxis, double startAngle, double sweepAngle, double rotation) {
        this.id = id;
        this.type = GeometryType.CHORD;
        // The caller's Point2D is stored as-is, not copied.
        this.center = center;
        this.semimajorAxis = semimajorAxis;
        this.semiminorAxis = semiminorAxis;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.rotation = rotation;
    }

    public GeoChord(GeoChord geo) {
    	super(geo);
    	// The copy holds the same Point2D object as its source, so a change to that point's state
    	// shows through both chords.
    	this.center = geo.center;
    	this.semimajorAxis = geo.semimajorAxis;
    	this.semiminorAxis = geo.semiminorAxis;
    	this.startAngle = geo.startAngle;
    	this.sweepAngle = geo.sweepAngle;
    	this.rotation = geo.rotation;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hb = new HashCodeBuilder(3212109, 3212111);
        // Geometry's hash is folded in first, so instances that Geometry.equals tells apart tend
        // to hash differently too.
        hb.append(super.hashCode());
        hb.append(this.center);
        hb.append(this.semimajorAxis);
        hb.append(this.semiminorAxis);
        hb.append(this.startAngle);
        hb.append(this.sweepAngle);
        hb.append(this.rotation);
        return hb.toHashCode();
    }

    private boolean preEqual(Object obj) {
        // The superclass is Geometry, so this always returns Geometry.equals(obj).
        if (GeoChord.class.getSuperclass().equals(Object.class)) {
            return true;
        } else {
            return super.equals(obj);
        }
    }

    private boolean equalTo(Object obj) {
        if (!(obj instanceof GeoChord)) {
            return false;
        }

        GeoChord compare = (GeoChord) obj;

        EqualsBuilder eb = new EqualsBuilder();
        // Compared with equals when non-null. Two null centers count as equal.
        eb.append(this.center, compare.center);
        eb.append(this.semimajorAxis, compare.semimajorAxis);
        eb.append(this.semiminorAxis, compare.semiminorAxis);
        eb.append(this.startAngle, compare.startAngle);
        eb.append(this.sweepAngle, compare.sweepAngle);
        eb.append(this.rotation, compare.rotation);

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
    	// Returns the stored reference, so callers can reach the chord's own point.
    	return this.center;
    }
}
