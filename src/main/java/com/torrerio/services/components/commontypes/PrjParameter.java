package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 投影参数。
 */
public class PrjParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /** 中央经线，单位为度 */
    public double centralMeridian;

    /** 原点纬度，单位为度 */
    public double centralParallel;

    /** 第一标准纬线，单位为度 */
    public double firstStandardParallel;

    /** 第二标准纬线，单位为度 */
    public double secondStandardParallel;

    /** 东偏移量 */
    public double falseEasting;

    /** 北偏移量 */
    public double falseNorthing;

    /** 比例因子 */
    public double scaleFactor;

    public PrjParameter() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param param 被拷贝的对象，为 null 时抛出 IllegalArgumentException。
     */
    public PrjParameter(PrjParameter param) {
        if (param == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", PrjParameter.class.getName()));
        }
        this.centralMeridian = param.centralMeridian;
        this.centralParallel = param.centralParallel;
        this.firstStandardParallel = param.firstStandardParallel;
        this.secondStandardParallel = param.secondStandardParallel;
        this.falseEasting = param.falseEasting;
        this.falseNorthing = param.falseNorthing;
        this.scaleFactor = param.scaleFactor;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrjParameter)) {
            return false;
        }
        PrjParameter other = (PrjParameter) obj;
        return new EqualsBuilder().append(centralMeridian, other.centralMeridian)
                .append(centralParallel, other.centralParallel).append(firstStandardParallel, other.firstStandardParallel)
                .append(secondStandardParallel, other.secondStandardParallel).append(falseEasting, other.falseEasting)
                .append(falseNorthing, other.falseNorthing).append(scaleFactor, other.scaleFactor).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(63, 65).append(centralMeridian).append(centralParallel).append(firstStandardParallel)
                .append(secondStandardParallel).append(falseEasting).append(falseNorthing).append(scaleFactor).toHashCode();
    }
}
