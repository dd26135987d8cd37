/*
 * Vector geometry in pixel space, with the coordinates packed into one int array as x and y pairs;
 * it accepts only the Pixel coordinate type.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 以像素坐标表示的矢量几何对象，坐标依次为 x0, y0, x1, y1 ...
 */
public class PixelGeometry extends VectorGeometry {

    private static final long serialVersionUID = 1L;

    /** 像素坐标数组 */
    public int[] points;

    @Override
    public int pointsLength() {
        // Counts array entries, not points, and gives 0 for a null array: {10, 20, 30, 40} yields
        // 4, which is two points.
        return ArrayUtils.getLength(this.points);
    }

    /**
     * 只接受 Pixel，其他值（包括 null）抛出 IllegalArgumentException。
     */
    @Override
    public void setCoordinateType(CoordinateType coordinateType) {
        // The check runs before the super call, so a rejected argument leaves the stored type
        // unchanged.
        if (!CoordinateType.Pixel.equals(coordinateType)) {
            throw new IllegalArgumentException();
        }
        super.setCoordinateType(coordinateType);
    }
}
