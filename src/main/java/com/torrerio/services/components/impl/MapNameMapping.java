package com.torrerio.services.components.impl;

/**
 * 地图组件的名称映射，由 {@link com.torrerio.services.components.Component#nameMapping()} 交给组件容器
 */
public class MapNameMapping {
}
