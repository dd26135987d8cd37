package com.torrerio.services.rest.util;

import com.torrerio.services.components.commontypes.Layer;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.rest.commontypes.MapContent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 地图 REST 资源与组件类型之间的转换。
 */
public final class MapRestUtil {

    private MapRestUtil() {
    }

    /**
     * 由地图资源和它的图层列表得到地图的默认出图参数。
     *
     * @return 默认出图参数；content 为 null 时返回 null
     */
    public static MapParameter getMapParameter(MapContent content, List<Layer> layers) {
        if (content == null) {
            return null;
        }
        MapParameter param = new MapParameter();
        // Every field of the map resource has a MapParameter field of the same name and type.
        try {
            for (Field field : MapContent.class.getFields()) {
                MapParameter.class.getField(field.getName()).set(param, field.get(content));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        param.layers = layers == null ? new ArrayList<Layer>() : new ArrayList<Layer>(layers);
        return param;
    }
}
