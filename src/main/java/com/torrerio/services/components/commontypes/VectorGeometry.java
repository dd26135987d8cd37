/*
 * Base class for geometries carried in vector tiles. It stores how many points each part has, the
 * geometry type, cut edges as pairs of point indices, and whether coordinates are map or pixel
 * values. Subclasses hold the coordinates and report their length through pointsLength. The
 * constructor chooses the coordinate type from the subclass, and setCoordinateType can change it
 * later.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 矢量切片中的几何对象的基类。坐标以一维数组存放，由子类给出。
 */
public abstract class VectorGeometry implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 每一部分包含的点数 */
    public int[] parts;

    /** 几何对象类型 */
    public GeometryType type;

    /** 被切片边界裁出的边，每两个点的序号为一条边 */
    public int[] cutEdges;

    private CoordinateType coordinateType;

    /**
     * A MapGeometry holds map coordinates, every other subclass pixel coordinates.
     */
    protected VectorGeometry() {
        this.coordinateType = this instanceof MapGeometry ? CoordinateType.Map : CoordinateType.Pixel;
    }

    public CoordinateType getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(CoordinateType coordinateType) {
        this.coordinateType = coordinateType;
    }

    /**
     * @return 坐标数组的长度。
     */
    public abstract int pointsLength();
}
