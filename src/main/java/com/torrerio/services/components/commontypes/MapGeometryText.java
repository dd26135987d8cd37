/*
 * Adds per-vertex text labels, one shared text style and per-vertex rotation angles in degrees to
 * MapGeometry. Its equals and hashCode repeat the parent's fields and add texts, textStyle and
 * rotations. Two label geometries that differ only in a label or an angle are therefore unequal.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang3.ArrayUtils;

/**
 * MapGeometryText 继承于 MapGeometry , 在 MapGeometry 的基础上增加了顶点文字信息. <br />
 * <br/>
 */
public class MapGeometryText extends MapGeometry {

    private static final long serialVersionUID = -3921477845329817007L;

    /**
     * 顶点文字数组. <br/>
     * <br/>
     */
    public String[] texts;

    /**
     * 顶点的文字样式. <br/>
     * <br/>
     */
    public TextStyle textStyle;

    /**
     * 顶点对应的文字旋转角度信息,单位为度 <br/>
     * <br/>
     */
    public double[] rotations;

    /**
     * 传入对象和当前对象相应属性完全一致才返回true
     * 
     * @param obj
     *            传入的对比对象
     * @return true 所有对应属性相同 , false 有至少一个对应属性不同
     */
    public boolean equals(Object obj) {
        boolean b = false;
        if (obj != null) {
            if (obj == this) {
                b = true;
            } else if (obj instanceof MapGeometryText) {
                MapGeometryText text = (MapGeometryText) obj;
                // The arrays are compared element by element and in order. For example, texts
                // {"A","B"} and {"B","A"} make two otherwise identical geometries unequal.
                b = new EqualsBuilder().append(this.points, text.points)
                        .append(this.parts, text.parts)
                        .append(this.type, text.type)
                        .append(this.texts, text.texts)
                        .append(this.textStyle, text.textStyle)
                        .append(this.getCoordinateType(),
                                text.getCoordinateType())
                        .append(this.cutEdges, text.cutEdges)
                        .append(this.rotations, text.rotations).isEquals();
            }
        }
        return b;
    }

    /**
     * 覆盖Object类的hashCode()方法
     * 
     * @return 该对象的hashCode
     */
    public int hashCode() {
        // Uses the same odd seeds, 193 and 195, as MapGeometry. A null coordinate type is hashed
        // as the string "null".
        return new HashCodeBuilder(193, 195).append(this.points)
                .append(this.parts).append(this.type).append(this.cutEdges)
                .append(this.texts).append(this.textStyle)
                .append(String.valueOf(getCoordinateType())).append(rotations)
                .toHashCode();
    }

    /**
     * 获取点数组直线格式的长度
     * 
     * @return points 属性长度
     */
    public int pointsLength() {
        // Reports 0 when points is null, instead of throwing.
        return ArrayUtils.getLength(points);
    }
}
