package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 地理坐标系：大地基准面、椭球体、本初子午线与坐标单位。
 */
public class CoordSys implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /** 地理坐标系名称 */
    public String name;

    /** 大地基准面类型 */
    public DatumType datumType;

    /** 地球椭球体 */
    public Spheroid spheroid;

    /** 本初子午线 */
    public PrimeMeridianType primeMeridian;

    /** 坐标单位 */
    public Unit unit;

    public CoordSys() {
    }

    /**
     * 拷贝构造函数，椭球体被复制为新对象。
     *
     * @param coordSys 被拷贝的对象，为 null 时抛出 IllegalArgumentException。
     */
    public CoordSys(CoordSys coordSys) {
        if (coordSys == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", CoordSys.class.getName()));
        }
        this.name = coordSys.name;
        this.datumType = coordSys.datumType;
        this.spheroid = coordSys.spheroid == null ? null : new Spheroid(coordSys.spheroid);
        this.primeMeridian = coordSys.primeMeridian;
        this.unit = coordSys.unit;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CoordSys)) {
            return false;
        }
        CoordSys other = (CoordSys) obj;
        return new EqualsBuilder().append(name, other.name).append(datumType, other.datumType)
                .append(spheroid, other.spheroid).append(primeMeridian, other.primeMeridian).append(unit, other.unit)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(59, 61).append(name).append(String.valueOf(datumType)).append(spheroid)
                .append(String.valueOf(primeMeridian)).append(String.valueOf(unit)).toHashCode();
    }
}
