/*
 * A VectorGeometry whose vertex coordinates sit in one flat double array. Its coordinate type is
 * locked to CoordinateType.Map by the setCoordinateType override. equals and hashCode both cover
 * points, parts, type, cutEdges and the coordinate type. pointsLength reports the flat array's
 * length without failing when the array is null.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang3.ArrayUtils;

/**
 * MapGeometry 是一个用于传输客户端 Geometry 类到服务器端的类. 和 Geometry 类不同的是, MapGeometry
 * 使用直线存储几何对象的点坐标信息. 这样做的主要目的是为了提高传输的效率
 * ,使储存和传递的数据量最小,从而最大程度上提高请求发送和接收速度,并节省系统宝贵的资源.
 * 
 * <br/>
 */
public class MapGeometry extends VectorGeometry {
    private static final long serialVersionUID = 8827045927894136005L;
    /**
     * 直线格式的点数组
     */
    public double[] points;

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
            } else if (obj instanceof MapGeometry) {
                MapGeometry geometry = (MapGeometry) obj;
                // EqualsBuilder compares the arrays element by element, so two geometries holding
                // separate but identical point arrays are equal.
                b = new EqualsBuilder().append(this.points, geometry.points)
                        .append(this.parts, geometry.parts)
                        .append(this.type, geometry.type)
                        .append(this.getCoordinateType(),
                                geometry.getCoordinateType())
                        .append(this.cutEdges, geometry.cutEdges).isEquals();
            }
        }
        return b;
    }

    /**
     * 覆盖了父类的该方法, 返回父类中的坐标类型.
     * 
     * @return 坐标类型
     */
    public CoordinateType getCoordinateType() {
        // Only delegates, so the value read is exactly the one stored through the parent.
        return super.getCoordinateType();
    }

    /**
     * 获取对象的hashCode, 由点坐标数组、parts、type、cutEdges 和坐标类型计算得出.
     * 
     * @return 能代表该对象的hashCode整型数据
     */
    public int hashCode() {
        // HashCodeBuilder requires odd seeds, and 193 and 195 are both odd. The coordinate type
        // goes through String.valueOf, so a null type contributes the string "null" instead of
        // throwing.
        return new HashCodeBuilder(193, 195).append(this.points)
                .append(this.parts).append(this.type).append(this.cutEdges)
                .append(String.valueOf(getCoordinateType())).toHashCode();
    }

    /**
     * 获取点数组直线格式的长度
     * 
     * @return points 属性长度
     */
    public int pointsLength() {
        // ArrayUtils.getLength returns 0 for a null array, so an unset points array reports 0
        // rather than throwing.
        return ArrayUtils.getLength(this.points);
    }

    /**
     * 覆盖了父类的该方法. 此举防止setCoordinateType设置成不是"Map"的值.
     * 
     * @param coordinateType
     *            只能为 "Map"
     * @throws IllegalArgumentException
     *             非法参数
     */
    public void setCoordinateType(CoordinateType coordinateType){
        // Any value other than Map is rejected before the parent setter runs. Passing null also
        // throws, because Map.equals(null) is false.
        if(!CoordinateType.Map.equals(coordinateType)){
            throw new IllegalArgumentException();
        }else{
            super.setCoordinateType(coordinateType);
        }
    }

}
