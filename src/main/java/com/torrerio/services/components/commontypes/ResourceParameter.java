/*
 * Request settings for a resource, held as public fields and compared by value. The copy
 * constructor builds new ImageOutputOption and Style objects when they are present and reuses the
 * type and mapName references. equals and hashCode cover the same six fields, with type hashed
 * through its name.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 资源请求参数，包括返回的数据格式、图片输出格式等参数。
 * 
 */
public class ResourceParameter implements Serializable {

    private static final long       serialVersionUID = 4238434879868651838L;
    
    private static final ResourceManager resource         = ResourceManager
                                                          .getCommontypesResource();

    /** 图片资源的高度。 */
    public int                      height;

    /** 图片输出设置。 */
    public ImageOutputOption        outputOption;

    /** 资源的类型。 */
    public ResourceType             type;

    /** 额外的样式信息。 */
    public Style                    style;

    /** 图片资源的宽度。 */
    public int                      width;

    /** 地图名称 */
    public String                   mapName;

    /**
     * 构造函数ResourceParameter。
     */
    public ResourceParameter() {
        // All fields keep Java defaults: sizes 0 and references null.
        super();
    }

    /**
     * 深度拷贝构造函数ResourceParameter。
     * 
     * @param other
     *            ResourceParameter
     */
    public ResourceParameter(ResourceParameter other) {
        super();
        // A null source is rejected before any field is copied.
        if (other == null) {
            throw new IllegalArgumentException(
                    resource.getMessage(
                                        "constructor.argument.null",
                                        ResourceParameter.class.getName())); //$NON-NLS-1$
        }
        height = other.height;
        if (other.outputOption != null) {
            // Nested objects are rebuilt through their copy constructors, so later changes to them
            // do not touch the source; a null stays null.
            outputOption = new ImageOutputOption(other.outputOption);
        }
        // type and mapName are shared references rather than rebuilt.
        type = other.type;
        if (other.style != null) {
            style = new Style(other.style);
        }
        width = other.width;
        mapName = other.mapName;
    }

    /**
     * 判定两个対象是否相等。
     * 
     * @param obj
     *            其他対象。
     * 
     * @return 如果相等则返回true。
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEq = false;
        if (obj != null) {
            if (obj == this) {
                isEq = true;
            }
            else if (obj instanceof ResourceParameter) {
                ResourceParameter rhs = (ResourceParameter) obj;
                // EqualsBuilder calls equals on nested objects and treats two nulls as equal.
                isEq = new EqualsBuilder().append(height, rhs.height)
                        .append(outputOption, rhs.outputOption).append(type, rhs.type)
                        .append(style, rhs.style).append(width, rhs.width)
                        .append(mapName, rhs.mapName).isEquals();
            }
        }
        return isEq;
    }

    @Override
    public int hashCode() {
        // Odd seeds as HashCodeBuilder requires.
        HashCodeBuilder builder = new HashCodeBuilder(103, 105).append(height)
                .append(outputOption).append(style).append(width).append(mapName);
        if (type != null) {
            // type enters the hash through its name() string rather than the object itself, and a
            // null type adds nothing.
            builder.append(type.name());
        }
        return builder.toHashCode();
    }

}
