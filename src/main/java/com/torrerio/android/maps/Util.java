/*
 * Sends an HTTP POST with a given body and returns the response text; the overload without a
 * timeout passes -1, which keeps the connection's default timeouts, and newJsonUTF8StringEntity
 * builds a JSON body for it.
 */
package com.torrerio.android.maps;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

/**
 * 服务请求的 HTTP 工具类。
 */
public class Util {

    /**
     * 以默认超时时间提交 POST 请求。
     */
    public static String post(String url, HttpEntity entity) throws IOException {
        return post(url, entity, -1);
    }

    /**
     * 提交 POST 请求并返回响应体。
     * 
     * @param url 请求地址
     * @param entity 请求体，其 Content-Type 随请求发送
     * @param timeout 连接和读取的超时时间（毫秒），不大于 0 时使用默认值
     * @return 响应体字符串（UTF-8）
     * @throws IOException 连接失败，或服务端返回非 2xx 状态
     */
    public static String post(String url, HttpEntity entity, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (timeout > 0) {
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
            }
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // An entity with no content type is sent without a Content-Type header set here.
            if (entity.getContentType() != null) {
                connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
            }
            // The stream is closed in finally, so it is released even if writing the body throws.
            OutputStream out = connection.getOutputStream();
            try {
                entity.writeTo(out);
            } finally {
                out.close();
            }
            // Reading the response code completes the request; any status outside 200-299, for
            // example 404 or 500, becomes an IOException naming the status and URL.
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " " + connection.getResponseMessage() + ": " + url);
            }
            // The body is decoded as UTF-8, whatever charset the server declares.
            return IOUtils.toString(connection.getInputStream(), "UTF-8");
        } finally {
            // Disconnect runs on every path, including the exceptions thrown above.
            connection.disconnect();
        }
    }

    /**
     * 以 application/json;charset=UTF-8 包装 JSON 字符串。
     */
    public static StringEntity newJsonUTF8StringEntity(String json) {
        return new StringEntity(json, ContentType.create("application/json", "UTF-8"));
    }
}
