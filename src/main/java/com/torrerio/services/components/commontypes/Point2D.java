package com.torrerio.services.components.commontypes;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 地理坐标点（双精度）。
 * <p>
 * The public fields x and y are also the JSON names of the point.
 */
public class Point2D implements Serializable {

    private static final long serialVersionUID = 1L;

    public double x;

    public double y;

    public Point2D() {
    }

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * 拷贝构造函数。
     *
     * @param point 被拷贝的点，不能为 null。
     */
    public Point2D(Point2D point) {
        this(point.x, point.y);
    }

    /**
     * Moves this point by the given distances.
     */
    public void offset(double dx, double dy) {
        this.x += dx;
        this.y += dy;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Point2D)) {
            return false;
        }
        Point2D other = (Point2D) obj;
        return new EqualsBuilder().append(this.x, other.x).append(this.y, other.y).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(11, 13).append(this.x).append(this.y).toHashCode();
    }

    @Override
    public String toString() {
        return "{x=" + x + ", y=" + y + "}";
    }
}
