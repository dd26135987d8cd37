/*
 * Implemented by providers that build a vector tile's data themselves from a VectorTileParameter
 * request.
 */
package com.torrerio.services.components.spi;

import com.torrerio.services.components.commontypes.VectorTileData;
import com.torrerio.services.components.commontypes.VectorTileParameter;

/**
 * 能自行生成矢量切片的地图服务提供者
 */
public interface TiledVectorProvider {

    VectorTileData getVectorTile(VectorTileParameter parameter);
}
