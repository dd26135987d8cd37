/*
 * Loads the JSON encoder and decoder resolvers named in classpath resource files under
 * META-INF/extensions/services/rest. loadResolvers reads every line of the resources under the
 * jsonencoder and jsondecoder folders and treats each line as a fully qualified class name. It
 * instantiates each class with its no-argument constructor and stores it in the caller's map under
 * that name. Failures are logged at info level and skipped, so one bad line does not stop the
 * others.
 */
package com.torrerio.services.rest.util;

import ch.qos.cal10n.IMessageConveyor;
import ch.qos.cal10n.MessageConveyor;

import com.torrerio.services.util.Tool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.cal10n.LocLogger;
import org.slf4j.cal10n.LocLoggerFactory;

/**
 * LoadResolversHelper
 * json专用解析器加载
 *
 */
class LoadResolversHelper {

    private static IMessageConveyor messageConveyor = new MessageConveyor(Locale.getDefault());
    private static LocLoggerFactory loggerFactory = new LocLoggerFactory(messageConveyor);
    private static LocLogger logger = loggerFactory.getLocLogger(LoadResolversHelper.class);

    private static String servicesPath = "META-INF/extensions/services/rest";

    /**
     * 读取默认文件中resolver对应的json文件的每一行
     *
     * @param path json文件路径前缀
     */
    private List<String> readResourceLines(String path) {
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader bufferedReader = null;
        List<String> resultList = new ArrayList<String>();
        try {
            // Every resource that Tool.listResource returns for the path is read, and the lines of
            // all of them are joined into one list in that order.
            List<URL> resourceUrl = Tool.listResource(path);
            if (resourceUrl.size() > 0) {
                for (URL url : resourceUrl) {
                    is = url.openStream();
                    // Lines are decoded as UTF-8 and kept verbatim, so a blank or padded line
                    // reaches Class.forName as is and fails there.
                    isr = new InputStreamReader(is, "utf-8");
                    bufferedReader = new BufferedReader(isr);
                    String line = null;
                    while ((line = bufferedReader.readLine()) != null) {
                        resultList.add(line);
                    }
                }
            }
        } catch (IOException exp) {
            // An IOException ends reading, but the lines gathered before it are still returned.
            logger.info(exp.getMessage(), exp.getCause());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException exp) {
                    logger.info(exp.getMessage(), exp.getCause());
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException exp) {
                    logger.info(exp.getMessage(), exp.getCause());
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException exp) {
                    logger.info(exp.getMessage(), exp.getCause());
                }
            }
        }
        return resultList;
    }

    /**
     * 读取默认文件中JsonDecoderResolver对应的json文件的每一行
     *
     * @return decoder class names
     */
    List<String> loadJsonDecoderNames() {
        return readResourceLines(servicesPath + "/jsondecoder/");
    }

    /**
     * 实例化resolver
     *
     * @param clazzNames      需要进行实例化内容
     * @param resolverHashMap Map存储对应resolver的holder
     */
    <T> void instantiateResolvers(List<String> clazzNames, Map<String, T> resolverHashMap) {
        if (clazzNames.size() > 0) {
            for (String line : clazzNames) {
                try {
                    // The cast to T is erased, so the new instance is stored without any check
                    // that it implements the resolver type.
                    T resolver = (T) Class.forName(line).newInstance();
                    if (resolver != null) {
                        // Entries are keyed by class name, so a name listed twice, even across
                        // files, keeps the later instance.
                        resolverHashMap.put(line, resolver);
                    }
                } catch (Exception exp) {
                    // Any failure to load or create the class is logged and that name skipped,
                    // such as a missing class or one without a public no-argument constructor.
                    logger.info(exp.getMessage(), exp.getCause());
                }
            }
        }
    }

    /**
     * 读取默认文件中resolver对应的json文件
     *
     * @param encoderMap Json编码解析器 key:class name value:instance
     * @param decoderMap Json解码析器 key:class name value:instance
     */
    void loadResolvers(Map<String, JsonEncoderResolver> encoderMap, Map<String, JsonDecoderResolver> decoderMap) {
        // Encoders are read and created before decoders, and the two maps are filled
        // independently.
        List<String> encoderClzNames = loadJsonEncoderNames();
        List<String> decoderClzNames = loadJsonDecoderNames();
        instantiateResolvers(encoderClzNames, encoderMap);
        instantiateResolvers(decoderClzNames, decoderMap);
    }

    /**
     * 读取默认文件中JsonEncoderResolver对应的json文件的每一行
     *
     * @return encoder class names
     */
    List<String> loadJsonEncoderNames() {
        return readResourceLines(servicesPath + "/jsonencoder/");
    }
}
