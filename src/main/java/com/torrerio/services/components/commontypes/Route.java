/*
 * Line geometry whose points carry a measure value, stored in fields inherited from Geometry plus
 * length and the M range. Both constructors set the inherited type to LINEM. The copy constructor
 * rebuilds each point as a PointWithMeasure, along with the deprecated line and region geometries.
 * equals first requires super.equals and then compares the Route fields through equalTo, and
 * hashCode mixes the superclass hash with the same fields.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 带 M 值的几何线，由带测量值的点组成。
 * 
 */
public class Route extends Geometry {

    private static final long serialVersionUID = -5376189605145602822L;

    /** 线几何对象。 */
    @Deprecated
    public Geometry             line;
    
    /** 面几何对象。 */
    @Deprecated
    public Geometry             region;

    /** 要素的长度。 */
    public double               length;

    /** 要素的M的最大值。 */
    public double               maxM;

    /** 要素的M的最小值。 */
    public double               minM;

    /**
     * 默认构造函数
     */
    public Route() {
        super();
        type = GeometryType.LINEM;
    }

    /**
     * 深度拷贝构造函数
     * 
     * @param route
     *            要拷贝的 Route 对象。
     */
    public Route(Route route) {
        // super(route) runs first, then points are replaced by fresh copies, and type is set again
        // at the end, so it is LINEM whatever the source held.
        super(route);
        if (route.points != null) {
            points = new PointWithMeasure[route.points.length];
            for (int i = 0; i < points.length; i++) {
                // Every element is cast, so a point of any other class raises ClassCastException.
                points[i] = new PointWithMeasure((PointWithMeasure) route.points[i]);
            }
        }

        if (route.line != null) {
            line = new Geometry(route.line);
        }
        if (route.region != null) {
            region = new Geometry(route.region);
        }
        length = route.length;
        maxM = route.maxM;
        minM = route.minM;
        type = GeometryType.LINEM;
    }

    private boolean equalTo(Route route) {
        EqualsBuilder builder = new EqualsBuilder();
        // EqualsBuilder compares arrays element by element, so two distinct arrays of equal points
        // match.
        builder.append(this.points, route.points);
        builder.append(this.line, route.line);
        builder.append(this.region, route.region);

        builder.append(this.length, route.length);
        builder.append(this.maxM, route.maxM);
        builder.append(this.minM, route.minM);
        return builder.isEquals();
    }

    @Override
    public boolean equals(Object obj) {
        // Route's superclass is Geometry, not Object, so the first test is false and
        // super.equals(obj) must hold unless obj is this same object.
        return obj == this
                || ((Route.class.getSuperclass()).equals(Object.class) || super.equals(obj))
                && obj instanceof Route && equalTo((Route) obj);
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder(1121, 1123);
        builder.append(super.hashCode());
        
        builder.append(this.points);
        builder.append(this.line);
        builder.append(this.region);

        builder.append(this.length);
        builder.append(this.maxM);
        builder.append(this.minM);
        return builder.toHashCode();
    }

}
