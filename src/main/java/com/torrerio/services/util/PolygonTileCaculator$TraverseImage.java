/*
 * Describes one block of the tile range: its first tile, its image size in tiles, and its map-unit
 * origin and scale.
 */
package com.torrerio.services.util;

import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.TileIndex;

/**
* 子矩阵描述信息
*/
class PolygonTileCaculator$TraverseImage {
    Point2D origin;// 对应的图片左上角坐标
    TileIndex tileIndex;
    int width;// 图片列数
    int height;// 图片行数
    double scale;// 图片比例
}
