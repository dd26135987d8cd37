package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 圆弧（Arc）
 */
public class GeoArc extends Geometry {
    private static final long serialVersionUID = 1L;
    public Point2D center;
    public double radius;
    public double startAngle;
    public double sweepAngle;

    public GeoArc() {
        super();
        this.type = GeometryType.ARC;
    }

    /**
     * center is copied, so the copy can be changed without touching geo.
     */
    public GeoArc(GeoArc geo) {
        super(geo);
        if (geo.center != null) {
            this.center = new Point2D(geo.center);
        }
        this.radius = geo.radius;
        this.startAngle = geo.startAngle;
        this.sweepAngle = geo.sweepAngle;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(3212119, 3212121).append(super.hashCode()).append(center).append(radius)
                .append(startAngle).append(sweepAngle).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!super.equals(obj) || !(obj instanceof GeoArc)) {
            return false;
        }
        GeoArc compare = (GeoArc) obj;
        return new EqualsBuilder().append(center, compare.center).append(radius, compare.radius)
                .append(startAngle, compare.startAngle).append(sweepAngle, compare.sweepAngle).isEquals();
    }

    @Override
    public Point2D getCenter() {
        return this.center;
    }
}
