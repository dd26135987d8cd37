/*
 * Computes a digest for a map service from the default map parameter the map returns for the given
 * parameter string. Any object that is not a Map yields null. A failure to fetch that parameter or
 * to serialize it is logged as a warning under a message key and also yields null.
 */
package com.torrerio.services.components.impl;

import com.torrerio.services.components.DigestMapping;
import com.torrerio.services.components.Map;
import com.torrerio.services.components.MapException;
import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;
import com.torrerio.services.util.Tool;

import java.io.NotSerializableException;

import org.slf4j.cal10n.LocLogger;

public class MapDigestMapping implements DigestMapping {
    /**
     * The logger resolves the keys passed to warn through this components bundle.
     */
    private static ResourceManager messages = new ResourceManager("com.torrerio.services.components.components");
    private static LocLogger logger = LogUtil.getLocLogger(MapDigestMapping.class, messages);

    /**
     * 根据服务对象和参数计算摘要值，非地图对象或计算失败时返回 null
     * 
     * @param services
     *            服务对象，仅处理 Map
     * @param parameter
     *            用于获取默认地图参数的参数
     */
    @Override
    public String getDigest(Object services, String parameter) {
        if (services instanceof Map) {
            try {
                Map map = (Map) services;
                // The digest comes from serializing the parameter object, which is why
                // NotSerializableException can arise here.
                return Tool.computeObjectDigest(map.getDefaultMapParameter(parameter));
            } catch (MapException e) {
                logger.warn("MapDigestMapping.getDigest.getDefaultMapParameter.MapException");
            } catch (NotSerializableException e) {
                logger.warn("MapDigestMapping.getDigest.computeObjectDigest.NotSerializableException");
            }
        }
        return null;
    }
}
