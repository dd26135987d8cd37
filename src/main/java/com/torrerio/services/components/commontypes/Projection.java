/*
 * Pairs a projection type with a name. The copy constructor copies both fields, and equals and
 * hashCode both depend on exactly these two fields. In hashCode the type contributes through its
 * name.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 地图投影信息实体
 */
public class Projection implements Serializable {
    /**
     * 默认序列化号
     */
    private static final long serialVersionUID = 1L;

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /**
     * 投影类型
     */
    public ProjectionType type;
    /**
     * 投影名称
     */
    public String name;


    /**
     * 默认构造函数
     */
    public Projection() {

    }

    /**
     * 复制构造函数
     *
     * @param param
     */
    public Projection(Projection param) {
        // A null source throws IllegalArgumentException with the shared constructor.argument.null
        // message.
        if (param == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null",
                    Projection.class.getName()));
        }
        this.name = param.name;
        // Because the new object's type starts out null, this guard gives the same result as
        // copying the field directly.
        if (param.type != null) {
            this.type = param.type;
        }
    }

    /**
     * 构造时指定投影类型
     *
     * @param type
     */
    public Projection(ProjectionType type) {
        this.type = type;
    }

    /**
     * 判断两个Projection是否相等
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null) {
            if (object == this) {
                result = true;
            } else if (object instanceof Projection) {
                Projection param = (Projection) object;
                EqualsBuilder builder = new EqualsBuilder();
                builder.append(this.name, param.name)
                        .append(this.type, param.type);
                result = builder.isEquals();
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // The seeds 195 and 197 are odd, as HashCodeBuilder requires. The type is hashed by name()
        // so the value stays stable across JVM runs, and a null type is simply left out.
        HashCodeBuilder builder = new HashCodeBuilder(195, 197).append(this.name);
        if (this.type != null) {
            builder.append(this.type.name());
        }
        return builder.toHashCode();
    }
}
