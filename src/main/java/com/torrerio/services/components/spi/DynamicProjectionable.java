package com.torrerio.services.components.spi;

import com.torrerio.services.components.commontypes.PrjCoordSys;

import java.util.List;

/**
 * 支持动态投影的地图服务提供者
 */
public interface DynamicProjectionable {

    /**
     * 指定地图可动态投影到的坐标系
     */
    List<PrjCoordSys> getDynamicPrjCoordsyses(String mapName);
}
