/*
 * Describes the geographic context of a rendered image: the map bounds, the pixel viewer
 * rectangle, the centre, the scale, the projection and the style. The copy constructor rebuilds
 * every non-null member through that member type's own copy constructor, so a copy can be changed
 * without touching its source. equals tests identity, then preEqual, then compares field by field
 * in equalTo. hashCode mixes the same six fields, so equal parameters hash alike.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 
 * 关联于服务生成的图片的地理参数定义。 它包含了输出图片所代表区域的地理范围、地理比例尺和地图风格等参数，
 * 客户端通过 ImageParameter 可以把输出的图片与地理世界关联起来， 可实现地图上的点与图片上的点的转换、地图地理比例尺与图片尺寸的转换等功能。
 * 
 * <br/>
 */
public class ImageParameter implements Serializable {
    /**
     * UID
     */
    private static final long serialVersionUID = 1L;
    /**
     * Static message source that supplies the localized null-argument text for the copy
     * constructor.
     */
    private static final ResourceManager resource = ResourceManager
            .getCommontypesResource();
    /**
     * 图片表示的地图对象的地理范围（即在输出图像时的参照图形或视图的范围）。
     */
    public Rectangle2D bounds;
    /**
     * 所对应的输出的图片视图（图片范围）。即输出图片的高度和宽度值。
     */
    public Rectangle viewer;
    /**
     * 地图中心点坐标(单位取决于地图的投影坐标系)
     */
    public Point2D center;
    /**
     * 地图比例尺
     */
    public double scale;
    /**
     * 地图投影坐标系的定义。
     */
    public PrjCoordSys prjCoordSys;
    /**
     * 服务输出图片 （ema）文件的样式。
     */
    public Style style;

    /**
     * 默认构造函数
     */
    public ImageParameter() {
    }

    /**
     * 拷贝构造函数，用给定的对象构造新的 ImageParameter 对象，使新对象拥有原对象相同的属性。 若给定对象为 null，抛出
     * IllegalArgumentException 异常
     * 
     * @param imageParameter
     *            另一个 ImageParameter 对象，新对象的属性通过复制参数对象来设置
     * @throws IllegalArgumentException
     *             给定的 ImageParameter 是 null
     */
    public ImageParameter(ImageParameter imageParameter) {
        // Rejects a null source with the "constructor.argument.null" message naming this class,
        // before any field is read.
        if (imageParameter == null) {
            throw new IllegalArgumentException(resource.getMessage(
                    "constructor.argument.null", ImageParameter.class.getName()));
        }
        // Each object member is copied only when present. A null member in the source stays null
        // in the copy.
        if (imageParameter.bounds != null) {
            this.bounds = new Rectangle2D(imageParameter.bounds);
        }
        if (imageParameter.viewer != null) {
            this.viewer = new Rectangle(imageParameter.viewer);
        }
        if (imageParameter.center != null) {
            this.center = new Point2D(imageParameter.center);
        }
        // scale is a primitive and is always copied, including a default of 0.0.
        this.scale = imageParameter.scale;
        if (imageParameter.prjCoordSys != null) {
            this.prjCoordSys = new PrjCoordSys(imageParameter.prjCoordSys);
        }
        if (imageParameter.style != null) {
            this.style = new Style(imageParameter.style);
        }
    }


    private boolean equalTo(Object obj) {
        // instanceof is false for null, so a null argument returns false here without a separate
        // check.
        if (!(obj instanceof ImageParameter)) {
            return false;
        }
        ImageParameter other = (ImageParameter) obj;
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.bounds, other.bounds);
        builder.append(this.viewer, other.viewer);
        builder.append(this.center,other.center);
        // EqualsBuilder compares doubles by their bit patterns. A scale of NaN therefore equals
        // NaN, while 0.0 and -0.0 count as different.
        builder.append(this.scale,other.scale);
        builder.append(this.prjCoordSys, other.prjCoordSys);
        builder.append(this.style, other.style);
        return builder.isEquals();
    }

    private boolean preEqual(Object obj) {
        // The direct superclass is Object, so the first test is always true and super.equals is
        // never consulted. Equality rests entirely on equalTo.
        return ImageParameter.class.getSuperclass().equals(Object.class)
                || super.equals(obj);
    }

    /**
     * 比较两个 ImageParameter 是否相等
     * 
     * @param obj
     *            另一个 ImageParameter 对象
     * @return 两个ImageParameter 相等，返回 true，否则返回 false
     */
    @Override
    public boolean equals(Object obj) {
        return obj == this || (this.preEqual(obj) && equalTo(obj));
    }

    /**
     * 获取 ImageParameter 的哈希码
     * @return ImageParameter 的哈希码
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder needs odd seeds, and 1255 and 1257 are both odd. The fields are appended
        // in the same set that equalTo compares.
        HashCodeBuilder builder = new HashCodeBuilder(1255, 1257);
        builder.append(this.bounds);
        builder.append(this.viewer);
        builder.append(this.center);
        builder.append(this.scale);
        builder.append(this.prjCoordSys);
        builder.append(this.style);
        return builder.toHashCode();
    }
}
