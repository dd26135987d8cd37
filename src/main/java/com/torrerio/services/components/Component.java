package com.torrerio.services.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个组件实现，供组件容器读取：组件类型、所需的服务提供者类型、摘要与名称映射
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Component {

    /**
     * 组件类型，如 "Map"
     */
    String type();

    /**
     * 组件所用的服务提供者类型
     */
    Class<?>[] providerTypes();

    /**
     * 没有服务提供者时组件是否仍可创建
     */
    boolean optional();

    /**
     * 计算请求摘要的映射类
     */
    Class<? extends DigestMapping> digestMapping();

    /**
     * 组件内名称（如地图名）的映射类
     */
    Class<?> nameMapping();
}
