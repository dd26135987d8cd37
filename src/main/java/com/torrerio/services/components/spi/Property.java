/*
 * Method annotation, kept at runtime so it is readable by reflection, that ties a configuration
 * getter to the property name given in propertyName.
 */
package com.torrerio.services.components.spi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记配置对象的 getter 所对应的配置属性名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Property {

    String propertyName();
}
