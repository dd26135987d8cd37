package com.torrerio.services.util.cache;

import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.MapParameter;

/**
 * 地图图片文件缓存：为一次出图请求给出缓存文件路径，并把文件路径转成访问地址.
 */
public interface ImageCacheHelper {

    /**
     * 同样的地图参数和输出选项总得到同一个文件路径.
     */
    String getImageFileName(MapParameter mapParam, ImageOutputOption outputOption);

    /**
     * 把输出目录下的文件路径转为输出站点下的 URL.
     */
    String pathToUrl(String path);
}
