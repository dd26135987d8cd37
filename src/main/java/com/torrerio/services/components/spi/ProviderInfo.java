/*
 * Plain bean describing a provider by its type and alias. It is filled through setters and read
 * through getters, and both values stay null until set.
 */
package com.torrerio.services.components.spi;

/**
 * 服务提供者描述，由 {@link ProviderInfoResolver} 从 key=value 描述文件中读出
 */
public class ProviderInfo {

    private String type;
    private String alias;

    public ProviderInfo() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
