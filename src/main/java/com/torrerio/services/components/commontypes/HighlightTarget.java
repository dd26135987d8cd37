/*
 * Holds a set of geometries to highlight, along with geometry ids, a style and a name. The copy
 * constructor duplicates the arrays, and equals and hashCode cover the same four fields. getBounds
 * combines the bounds of each non-null geometry through Rectangle2D.union.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 高亮显示对象类。
 */
public class HighlightTarget implements Serializable {

    /**
     * 默认构造函数
     */
    public HighlightTarget(){
        // Starts with an empty geometries array, while geometryIDs, style and name stay null.
        geometries = new Geometry[0];
    }
    /**
     * 高亮显示单元的拷贝构造函数。
     * 如果传入的对象为null，则该方法还会抛出IllegalArgumentException异常。
     *
     * @param source 待拷贝的高亮显示单元。
     */
    public HighlightTarget(HighlightTarget source) {
        if (source == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", HighlightTarget.class.getName()));
        }

        // The new array holds the same Geometry references, so the geometries themselves are
        // shared with the source. geometryIDs gets its own copy and style is rebuilt.
        if (source.geometries != null) {
            this.geometries = new Geometry[source.geometries.length];
            System.arraycopy(source.geometries, 0, this.geometries, 0, this.geometries.length);
        }

        if (source.geometryIDs != null) {
            this.geometryIDs = new int[source.geometryIDs.length];
            System.arraycopy(source.geometryIDs, 0, this.geometryIDs, 0, source.geometryIDs.length);
        }

        if (source.style != null) {
            this.style = new Style(source.style);
        }

        if (source.name != null) {
            this.name = source.name;
        }
    }


    /**
     * 重写 <CODE>equals()</CODE>方法。
     *  <CODE>geometries</CODE>相互等，<CODE>geometryIDs</CODE>相互等，<CODE>name</CODE>相互等，
     * <CODE>style</CODE>相互等，则表示两个<CODE>HighlightTarget</CODE>对象相等。
     *
     * @param other 和当前<CODE>HighlightTarget</CODE>对象进行比较的对象。
     * @return 返回给定的对象是否是一个<CODE>HighlightTarget</CODE>对象并且属性与当前对象相等。
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof HighlightTarget)) {
            return false;
        }
        HighlightTarget o = (HighlightTarget) other;

        // Arrays are compared element by element, so two distinct arrays with equal contents
        // match.
        return new EqualsBuilder()
                .append(this.geometries, o.geometries)
                .append(this.geometryIDs, o.geometryIDs)
                .append(this.style, o.style)
                .append(this.name, o.name)
                .isEquals();

    }


    /**
     * 获取该高亮显示单元的空间矩形范围。
     *
     * @return 该高亮显示单元的空间矩形范围。
     */
    public com.torrerio.services.components.commontypes.Rectangle2D getBounds() {
        // Returns null for null or empty geometries. A null geometry leaves a null slot in the
        // array handed to union, and a geometry with no points makes Geometry.getBounds throw.
        Rectangle2D bounds;
        if (geometries == null || geometries.length == 0) {
            bounds = null;
        } else {
            Rectangle2D[] boundsArray = new Rectangle2D[geometries.length];
            for (int i = 0; i < geometries.length; i++) {
                Geometry geometry = geometries[i];
                if (geometry != null) {
                    boundsArray[i] = geometry.getBounds();
                }
            }
            bounds = Rectangle2D.union(boundsArray);
        }
        return bounds;
    }


    @Override
    public int hashCode() {
        // Covers the same fields as equals, keeping equal objects' hashes the same.
        return new HashCodeBuilder(25, 27)
                .append(this.geometries)
                .append(this.geometryIDs)
                .append(this.style)
                .append(this.name)
                .toHashCode();
    }

    public Geometry[] geometries;// 高亮显示的几何对象数组
    /**
     * Ids kept beside geometries; nothing in this class checks that they match up.
     */
    public int[] geometryIDs;
    public Style style;
    public String name;// 高亮对象的名称

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();
    private static final long serialVersionUID = 1L;
}
