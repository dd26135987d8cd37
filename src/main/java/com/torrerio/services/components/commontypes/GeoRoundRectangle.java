/*
 * Models a rounded rectangle by center, height, width, corner radii along x and y, and rotation,
 * typed GeometryType.ROUNDRECTANGLE. The copy constructor gives the copy its own center point.
 * equals demands that Geometry.equals passes, that the argument is a GeoRoundRectangle, and that
 * all six fields match bitwise. hashCode folds those six fields into Geometry's hash with its own
 * seed pair.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 圆角矩形（RoundRectangle）
 */
public class GeoRoundRectangle extends Geometry {

    private static final long serialVersionUID = 1L;
    public Point2D center;
    public double height;
    public double width;
    /**
     * Stored as given. Nothing checks the radii against the width or height.
     */
    public double radiusX;
    public double radiusY;
    public double rotation;

    public GeoRoundRectangle() {
        super();
        this.type = GeometryType.ROUNDRECTANGLE;
    }

    /**
     * Order: center, height, width, radiusX, radiusY, rotation. The doubles must follow it,
     * because their types give no protection.
     */
    public GeoRoundRectangle(int id, Point2D center, double height, double width, double radiusX, double radiusY, double rotation) {
        this.id = id;
        this.type = GeometryType.ROUNDRECTANGLE;
        // The caller's point is stored by reference.
        this.center = center;
        this.height = height;
        this.width = width;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.rotation = rotation;
    }

    public GeoRoundRectangle(GeoRoundRectangle geo) {
        super(geo);
        if (geo.center != null) {
            // Duplicates the source center so that the two shapes stay independent. A null center
            // is skipped.
            this.center = new Point2D(geo.center);
        }
        this.height = geo.height;
        this.width = geo.width;
        this.radiusX = geo.radiusX;
        this.radiusY = geo.radiusY;
        this.rotation = geo.rotation;
    }

    @Override
    public int hashCode() {
        // Total starts at 3212119 and each append does total × 3212121 + valueHash, so the order
        // of appends determines the result.
        HashCodeBuilder hb = new HashCodeBuilder(3212119, 3212121);
        hb.append(super.hashCode());
        hb.append(this.center);
        hb.append(this.height);
        hb.append(this.width);
        hb.append(this.radiusX);
        hb.append(this.radiusY);
        hb.append(this.rotation);

        return hb.toHashCode();
    }

    private boolean preEqual(Object obj) {
        // Always true in practice that the superclass is Geometry, so Geometry.equals decides
        // first.
        if (GeoRoundRectangle.class.getSuperclass().equals(Object.class)) {
            return true;
        } else {
            return super.equals(obj);
        }
    }

    private boolean equalTo(Object obj) {
        // A plain GeoRectangle never equals a GeoRoundRectangle, even with matching shared fields.
        if (!(obj instanceof GeoRoundRectangle)) {
            return false;
        }

        GeoRoundRectangle compare = (GeoRoundRectangle) obj;

        // Six fields are compared here, and any mismatch makes isEquals return false.
        EqualsBuilder eb = new EqualsBuilder();
        eb.append(this.center, compare.center);
        eb.append(this.height, compare.height);
        eb.append(this.width, compare.width);
        eb.append(this.radiusX, compare.radiusX);
        eb.append(this.radiusY, compare.radiusY);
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
        // Returns the held reference, which is null if no center was set.
        return this.center;
    }
}
