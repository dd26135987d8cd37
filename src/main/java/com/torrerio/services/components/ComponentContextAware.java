/*
 * Callback through which a component obtains its configuration and service providers.
 */
package com.torrerio.services.components;

/**
 * 需要组件上下文的组件实现此接口，由容器在创建后调用
 */
public interface ComponentContextAware {

    void setComponentContext(ComponentContext componentContext);
}
