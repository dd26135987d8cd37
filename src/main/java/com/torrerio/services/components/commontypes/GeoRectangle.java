/*
 * Represents a rectangle by center, height, width and rotation over the Geometry base, typed
 * GeometryType.RECTANGLE. The copy constructor builds a new center point, so the copy does not
 * share it with its source. equals runs Geometry.equals, then a type test, then a field-by-field
 * comparison. hashCode hashes the same four fields after Geometry's hash.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 矩形（Rectangle）
 */
public class GeoRectangle extends Geometry {
    private static final long serialVersionUID = 1L;
    public Point2D center;
    /**
     * Declared before width, and the constructor likewise takes height first.
     */
    public double height;
    public double width;
    public double rotation;

    public GeoRectangle() {
        super();
        this.type = GeometryType.RECTANGLE;
    }

    /**
     * Order: center, height, width, rotation. Passing width before height compiles but swaps the
     * sides.
     */
    public GeoRectangle(int id, Point2D center, double height, double width, double rotation) {
        this.id = id;
        this.type = GeometryType.RECTANGLE;
        // Keeps the caller's Point2D itself. Only the copy constructor duplicates it.
        this.center = center;
        this.height = height;
        this.width = width;
        this.rotation = rotation;
    }

    public GeoRectangle(GeoRectangle geo) {
        super(geo);
        if (geo.center != null) {
            // A new Point2D built from the source center. A null center is left null instead of
            // throwing.
            this.center = new Point2D(geo.center);
        }
        this.height = geo.height;
        this.width = geo.width;
        this.rotation = geo.rotation;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hb = new HashCodeBuilder(3212117, 3212119);
        // The Geometry hash is appended first, then the fields in the same order that equalTo
        // compares them.
        hb.append(super.hashCode());
        hb.append(this.center);
        hb.append(this.height);
        hb.append(this.width);
        hb.append(this.rotation);

        return hb.toHashCode();
    }

    private boolean preEqual(Object obj) {
        // Since GeoRectangle extends Geometry, the base class's equality is always checked.
        if (GeoRectangle.class.getSuperclass().equals(Object.class)) {
            return true;
        } else {
            return super.equals(obj);
        }
    }

    private boolean equalTo(Object obj) {
        if (!(obj instanceof GeoRectangle)) {
            return false;
        }

        GeoRectangle compare = (GeoRectangle) obj;

        EqualsBuilder eb = new EqualsBuilder();

        // Doubles match only when their bit patterns match, so NaN equals NaN while 0.0 and -0.0
        // differ.
        eb.append(this.center, compare.center);
        eb.append(this.height, compare.height);
        eb.append(this.width, compare.width);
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
    	// Null when the rectangle was made with the no-argument constructor.
    	return this.center;
    }
}
