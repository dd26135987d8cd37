/*
 * Integer pixel point with value equality: two points are equal when both x and y match, and the
 * hash is built from the same two numbers.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 像素坐标点（整型）。
 */
public class Point implements Serializable {

    private static final long serialVersionUID = 1L;

    public int x;

    public int y;

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * 拷贝构造函数。
     *
     * @param point 被拷贝的点，不能为 null。
     */
    public Point(Point point) {
        // Reads point.x first, so a null argument ends in a NullPointerException.
        this(point.x, point.y);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Point)) {
            return false;
        }
        Point other = (Point) obj;
        return new EqualsBuilder().append(this.x, other.x).append(this.y, other.y).isEquals();
    }

    @Override
    public int hashCode() {
        // For (2, 3) the builder computes 15*17+2 = 257, then 257*17+3 = 4372. Both seeds must
        // stay odd, or the HashCodeBuilder constructor throws.
        return new HashCodeBuilder(15, 17).append(this.x).append(this.y).toHashCode();
    }

    @Override
    public String toString() {
        // Prints as {x=2, y=3}.
        return "{x=" + x + ", y=" + y + "}";
    }
}
