/*
 * Ellipsoid description held in four public fields and compared and hashed by value. The copy
 * constructor copies each field as is, and the type constructor leaves axis and flatten at 0 and
 * name null. equals and hashCode cover the same four fields.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Spheroid是一个地球椭球体对象。
 * 
 * <p>
 * 它的主要属性<code>flatten</code>、<code>axis</code>等描述了一个地球椭球体所需的主要参数。属性<code>name</code>和<code>type</code>描述一个地球椭球体的名称与类型。
 * </p>
 * 
 */
public class Spheroid implements Serializable {

    private static final long       serialVersionUID = 288614775519046303L;

    private static final ResourceManager resource = ResourceManager
                                                          .getCommontypesResource();
    /**
     * 椭球的长半轴长度。
     */
    public double               axis;

    /**
     * 椭球的扁率。
     */
    public double               flatten;

    /**
     * 椭球的名称。
     */
    public String               name;

    /**
     * 地球椭球的类型。
     */
    public SpheroidType         type;

    /**
     * 默认构造函数。
     */
    public Spheroid() {
        super();
    }

    /**
     * 拷贝构造函数。
     * 
     * @param spheroid
     *            被拷贝的椭球对象
     */
    public Spheroid(Spheroid spheroid) {
        super();
        // A null source is rejected before any field is copied.
        if (spheroid == null) {
            throw new IllegalArgumentException(
                    resource.getMessage(
                                        "constructor.argument.null", Spheroid.class.getName())); //$NON-NLS-1$
        }
        axis = spheroid.axis;
        flatten = spheroid.flatten;
        // name and type are shared references, not rebuilt.
        name = spheroid.name;
        type = spheroid.type;
    }

    /**
     * 构造函数。
     * 
     * @param type 椭球体类型。
     */
    public Spheroid(SpheroidType type) {
        super();
        this.type = type;
    }

    /**
     * 判断两个 Spheroid 是否相等。
     * 
     * @param obj
     *            另一个 Spheroid 对象。
     * @return 如果相等则返回 true，否则返回 false。
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEq = false;
        if (obj != null) {
            if (obj == this) {
                isEq = true;
            }
            else if (obj instanceof Spheroid) {
                Spheroid rhs = (Spheroid) obj;
                // EqualsBuilder compares doubles through Double.doubleToLongBits, so NaN equals
                // NaN while 0.0 and -0.0 differ.
                isEq = new EqualsBuilder().append(axis, rhs.axis).append(flatten, rhs.flatten)
                        .append(name, rhs.name).append(type, rhs.type).isEquals();
            }
        }
        return isEq;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder hashes doubles by the same bit pattern, which keeps hash codes in line
        // with equals.
        HashCodeBuilder builder = new HashCodeBuilder(287, 289).append(axis).append(flatten)
                .append(name);
        if (type != null) {
            // type is hashed through its name() string, and a null type adds nothing.
            builder.append(type.name());
        }
        return builder.toHashCode();
    }
}
