package com.torrerio.services.components;

import com.torrerio.services.tilesource.TilesetInfo;

/**
 * 可提供切片集信息的组件
 */
public interface Tileable {

    /**
     * 获取指定地图的所有切片集信息
     */
    TilesetInfo[] getTilesetInfos(String mapName);
}
