/*
 * A serializable x/y coordinate pair whose public fields can be read directly or through the
 * getters.
 */
package com.torrerio.android.maps;

import java.io.Serializable;

/**
 * 二维坐标点。
 */
public class Point2D implements Serializable {
    private static final long serialVersionUID = 1L;

    public double x;

    public double y;

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
