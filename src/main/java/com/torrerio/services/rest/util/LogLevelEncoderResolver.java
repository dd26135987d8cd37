/*
 * Encodes Level objects as a JSON object holding the level's name and priority. It claims any
 * class assignable to Level, subclasses included.
 */
package com.torrerio.services.rest.util;

import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;
import com.torrerio.services.util.log.Level;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.cal10n.LocLogger;

/**
 * JsonConverter对日志级别（Level）对象进行编码的解析器
 *
 */
public class LogLevelEncoderResolver implements JsonEncoderResolver {

    private static LocLogger logger = LogUtil.getLocLogger(JsonConverter.class, ResourceManager.getCommontypesResource());

    @Override
    public boolean canEncoder(Class clz) {
        return clz != null && Level.class.isAssignableFrom(clz);
    }

    @Override
    public Object toFormatedObject(Object obj) {
        Level level = (Level) obj;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", level.getName());
            jsonObject.put("priority", level.getPriority());
        } catch (JSONException exp) {
            // A failed put is logged under the JsonConverter logger, and the object is returned
            // with whatever entries were already set.
            logger.warn(exp.getMessage(), exp.getCause());
        }

        return jsonObject;
    }
}
