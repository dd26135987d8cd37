/*
 * Describes a map coordinate reference: projected type, geographic coordinate system, distance and
 * coordinate units, projection, projection parameters and a code. The no-arg constructor defaults
 * the type to user-defined, and the type constructor sets only the type. The copy constructor
 * builds new nested objects through their own copy constructors and shares the rest. equals and
 * hashCode cover the same fields but both leave out name, so two instances that differ only in
 * name are equal and hash alike.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 地图引用名称实体，包含投影坐标系和地理坐标系的基本信息。
 * <p>
 * 如果需要设置自定义的地图引用信息，将 type 设为{@link PrjCoordSysType#PCS_USER_DEFINED}，
 * 并同时自定义 projection、projectionParam、coordSystem 等信息。
 *
 */
public class PrjCoordSys implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Shared message source, used here only to build the text of the null-argument error.
     */
    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /**
     * 投影坐标系类型，详见{@link com.torrerio.services.components.commontypes.PrjCoordSysType}
     * <p>
     * 默认投影为 PCS_USER_DEFINED。
     */
    public PrjCoordSysType type;

    /**
     * 地理坐标系，包含地理坐标系的基本信息。
     */
    public CoordSys coordSystem;

    /**
     * 地距单位，指主要用于表达投影坐标系的地距和高程单位。
     */
    public Unit distanceUnit;

    /**
     * 地图坐标单位，地图中通常用来表述地理坐标系坐标单位。
     */
    public Unit coordUnit;

    /**
     * 投影方式名称，例如，高斯-克吕格投影。
     */
    public String name;

    /**
     * 投影的详细信息。
     */
    public Projection projection;

    /**
     * 投影的设置参数。
     */
    public PrjParameter projectionParam;

    /**
     * 地图引用类型所对应的 EPSG 编码
     */
    public int epsgCode;

    /**
     * 构造函数
     */
    public PrjCoordSys() {
        //默认值
        this.type = PrjCoordSysType.PCS_USER_DEFINED;
    }

    /**
     * 克隆一个新的 PrjCoordSys 对象。
     *
     * @param prjCoordSys 源 PrjCoordSys 对象。
     */
    public PrjCoordSys(PrjCoordSys prjCoordSys) {
        // A null source is rejected with IllegalArgumentException, using message key
        // constructor.argument.null with this class name as its argument.
        if (prjCoordSys == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null",
                    PrjCoordSys.class.getName()));
        }
        // Each nested object is copied through its own constructor only when present, so a null in
        // the source stays null here instead of reaching that constructor.
        if (prjCoordSys.coordSystem != null) {
            this.coordSystem = new CoordSys(prjCoordSys.coordSystem);
        }
        // Units and name are assigned by reference, not rebuilt.
        this.coordUnit = prjCoordSys.coordUnit;
        this.distanceUnit = prjCoordSys.distanceUnit;
        this.name = prjCoordSys.name;
        if (prjCoordSys.projectionParam != null) {
            this.projectionParam = new PrjParameter(prjCoordSys.projectionParam);
        }

        if (prjCoordSys.projection != null) {
            this.projection = new Projection(prjCoordSys.projection);
        }
        // The user-defined default of the no-arg constructor is not applied here, so a null type
        // in the source stays null in the copy.
        this.type = prjCoordSys.type;
        this.epsgCode = prjCoordSys.epsgCode;
    }

    /**
     * 构造函数。
     *
     * @param projectionType 地图引用类型。
     */
    public PrjCoordSys(PrjCoordSysType projectionType) {
        // No default is applied, so passing null leaves type null; hashCode and equals both
        // tolerate that.
        type = projectionType;
    }

    /**
     * 判断两个PrjCoordSys是否相等
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null) {
            if (object == this) {
                result = true;
            } else if (object instanceof PrjCoordSys) {
                PrjCoordSys param = (PrjCoordSys) object;
                EqualsBuilder builder = new EqualsBuilder();
                // The field order here does not change the result. name is absent, so it never
                // affects equality.
                builder.append(this.distanceUnit, param.distanceUnit).append(this.type, param.type).append(
                        this.projection, param.projection).append(this.coordUnit, param.coordUnit).append(
                        this.coordSystem, param.coordSystem).append(this.projectionParam, param.projectionParam)
                        .append(this.epsgCode, param.epsgCode);
                result = builder.isEquals();

            }
        }
        return result;
    }

    /**
     * 生成新的hashcode
     */
    @Override
    public int hashCode() {
        // The seeds 79 and 81 must be odd, because HashCodeBuilder rejects even values. Enum
        // fields are hashed by name() rather than by the constant, since an enum's own hashCode is
        // identity-based and can change between JVM runs.
        HashCodeBuilder builder = new HashCodeBuilder(79, 81).append(this.projection).append(this.coordSystem)
                .append(this.projectionParam).append(this.epsgCode);
        // Null enum fields are skipped rather than appended. This stays consistent with equals,
        // because equal objects have the same fields null.
        if (this.type != null) {
            builder.append(this.type.name());
        }
        if (this.coordUnit != null) {
            builder.append(this.coordUnit.name());
        }
        if (this.distanceUnit != null) {
            builder.append(this.distanceUnit.name());
        }

        return builder.toHashCode();
    }

}
