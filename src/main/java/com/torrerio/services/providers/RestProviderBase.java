/*
 * Sends Restlet HTTP requests for subclasses and returns the response as bytes, a stream, text, a
 * decoded object or a list. Before each request, executeRequestForByteArray escapes the URL and
 * adds the token or ak. It copies the request as the cache key before adding the proxy node, so
 * the proxy node never varies the key. It can then answer from the RestProviderCache instead of
 * the network, and can fall back to that cache after timeout-like failures. Failed statuses become
 * RestRequestException through checkResponse, and handleExeption maps those to runtime exceptions.
 * Decoding is chosen by the path extension: .java uses JavaStreamConverter and .json uses
 * JsonDecoder.
 */
package com.torrerio.services.providers;

import com.torrerio.services.components.spi.Disposable;
import com.torrerio.services.components.spi.RestProviderSetting;
import com.torrerio.services.components.spi.ServiceRuntimeException;
import com.torrerio.services.rest.MethodResult;
import com.torrerio.services.rest.decoders.JsonDecoder;
import com.torrerio.services.rest.util.JavaStreamConverter;
import com.torrerio.services.rest.util.JsonConverter;
import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;
import com.torrerio.services.util.RestProviderCache;
import com.torrerio.services.util.Tool;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.restlet.Client;
import org.restlet.Context;
import org.restlet.Request;
import org.restlet.Response;
import org.restlet.data.Form;
import org.restlet.data.Protocol;
import org.restlet.data.Status;
import org.restlet.representation.Representation;
import org.slf4j.cal10n.LocLogger;

/**
 * 基于 REST API 的数据访问提供器
 */
public abstract class RestProviderBase implements Disposable {
    protected static final String                JAVA_POSTFIX       = ".java";
    protected static final String                JSON_POSTFIX = ".json";

    private static final int                     timeoutSeconds     = 30;
    private static final String                  charsetName        = "UTF-8";

    /**
     * Static, so it is shared by every instance of every subclass. In this class it only
     * serializes the lazy creation of HTTP clients in getClient.
     */
    public final static ReentrantLock            lock               = new ReentrantLock();

    protected static final ResourceManager             message;
    protected static final LocLogger                   logger;
    protected static final JavaStreamConverter                             javaConverter = new JavaStreamConverter();

    protected static final JsonDecoder                                      jsonDecoder = new JsonDecoder();


    /**
     * Error codes that, under CacheModel.WHENDISCONNECTED, make a failed request fall back to
     * cached bytes and start the 30-minute disconnect window.
     */
    private static final int                     retryStatusCodes[] = new int[] { 408, 504, 1001 };
    /**
     * The leading greedy .* makes group 1 start at the last dot in the path. For example
     * "/maps/world.json" gives ".json". "/maps/v1.0/list" gives ".0/list", which matches neither
     * decoder branch.
     */
    private static final Pattern                 extensionPattern   = Pattern.compile(".*((\\..*)\\??.*)$", Pattern.CASE_INSENSITIVE);
    /**
     * Hosts compared with getHostDomain in addAuthParameter. For these hosts the token value is
     * sent as the ak parameter instead of token.
     */
    private static final String                  onlineDomains[]    = new String[] { "www.gis-portal-a.example", "www.gis-portal-b.example",
            "www.gis-portal-c.example", "portal-d.gis.example", "portal-e.gis.example"   };
    private static final String                  TOKEN              = "token";
    private static final String                  AK                 = "ak";
    private static final String                  CURRENT_PROXY_NODE = "currentProxyNode";
    /**
     * Time in milliseconds of the last failure that used the cache fallback; 0 means no active
     * disconnect window. Every successful network response resets it to 0, and it is kept per
     * instance.
     */
    private long                                 lastDisconnectTime = 0L;

    static {
        // message must be assigned before logger, because the localized logger is built from this
        // resource manager.
        message = new ResourceManager("com.torrerio.services.providers.RestProviderBaseResource");
        logger = LogUtil.getLocLogger(RestProviderBase.class, message);
    }

    /**
     * Carries an error code and message, or a wrapped cause. The one-argument constructor leaves
     * code at 0 and errorMessage at null, which handleExeption treats as "rethrow the cause".
     */
    public static class RestRequestException extends Exception {

        private static final long serialVersionUID = 1L;
        public int                code;
        public String errorMessage;
        public Exception exception;

        public RestRequestException(int code, String errorMsg, Exception e) {
            super(errorMsg, e);
            this.code = code;
            this.errorMessage = errorMsg;
            this.exception = e;
        }

        public RestRequestException(Exception e) {
            super(e);
            this.exception = e;
        }
    }

    protected final JsonConverter jsonConverter = new JsonConverter();

    private Client                               client             = null;
    private RestProviderCache                    cache              = null;
    private RestProviderSetting                  setting            = null;
    public  enum CacheModel {
        // 不使用cache,
        NOT,
        // 总是使用cache
        ALWAYS,
        // 当发生如下异常时使用cache: 连接超时，服务不可用...。
        WHENDISCONNECTED
        }

    /**
     * Returns the lower-cased extension including its dot, so comparisons with JAVA_POSTFIX and
     * JSON_POSTFIX ignore case. It falls back to ".html" when the path has no dot, and neither
     * decoding branch handles that value.
     */
    private String getExtension( String resourceRef ) {
        Matcher matcher = extensionPattern.matcher( resourceRef.trim() );
        if( matcher.matches() ) {
            return matcher.group(1).toLowerCase();
        }
        return ".html";
    }

    /**
     * Lazily creates one HTTP client per instance. The second null check inside the lock stops two
     * threads that both saw null from each creating a client. Restlet's own client logging is
     * switched off.
     */
    private Client getClient() {
        if( client == null ) {
            lock.lock();
            try {
                if( client == null ) {
                    client = new Client( new Context(), Protocol.HTTP );
                    client.getContext().getLogger().setLevel( Level.OFF);
                }
            } finally {
                lock.unlock();
            }
        }
        return client;
    }

    /**
     * On a non-success status, throws a RestRequestException whose message is taken from the body
     * when it can be decoded. For example, a 404 on ".json" with body {"error":{"errorMsg":"not
     * found"}} yields code 404 and message "not found". If the body is not valid JSON or lacks
     * errorMsg, the resource message REQUEST_NOT_SUCCESS is used and the JSONException is
     * attached. For other extensions the status description is used.
     */
    private void checkResponse( String resourceRef, Response response ) throws RestRequestException {
        Status status = response.getStatus();
        if ( status.isSuccess() == false ) {
            String ext = getExtension(resourceRef);
            String descrip = status.getDescription();
            int errorCode = status.getCode();

            // With no body there is nothing to decode, so the message is built from the status
            // code, description and full request URL.
            if (response.getEntity() == null) {
                throw new RestRequestException(errorCode, message.getMessage("REQUEST_NOT_SUCCESS", errorCode, descrip,
                        response.getRequest().getResourceRef().toString()), null);
            }

            if( ext .equals( JAVA_POSTFIX ) ) {
                Representation rep = response.getEntity();
                if( rep == null ) {
                    throw new RestRequestException(errorCode, message.getMessage("REQUEST_NOT_SUCCESS", errorCode,
                            descrip, response.getRequest().getResourceRef().toString()), null);
                }
                try {
                    // A .java error body is deserialized as a MethodResult, and its error code
                    // replaces the HTTP status code. If reading fails, the error is only logged
                    // and the HTTP status values are kept.
                    MethodResult result = javaConverter.toObject( rep.getStream(), MethodResult.class );
                    if( result != null ) {
                        descrip = result.getError().getErrorMsg();
                        errorCode = result.getError().getCode();
                    }
                } catch (IOException e) {
                    logger.error(e.getMessage());
                } finally {
                    rep.release();
                }
            } else if( ext .equals( JSON_POSTFIX )) {
                String text = response.getEntityAsText();
                if( text == null ) {
                    throw new RestRequestException(errorCode, message.getMessage("REQUEST_NOT_SUCCESS", errorCode,
                            descrip, response.getRequest().getResourceRef().toString()), null);
                }
                try {
                    JSONObject obj = new JSONObject( text );
                    // 返回的 json 对象中可能没有 error 对象，此时直接读取 errorMsg。
                    if(obj.has("error")){
                        descrip = obj.getJSONObject("error").getString("errorMsg");
                    }else{
                        descrip = obj.getString("errorMsg");
                    }
                } catch (JSONException e) {
                    throw new RestRequestException(errorCode, message.getMessage("REQUEST_NOT_SUCCESS", errorCode,
                            descrip, response.getRequest().getResourceRef().toString()), e);
                }
            }
            // Reached for every failure whose body was decoded or skipped without error, using
            // whatever code and description were worked out above.
            throw new RestRequestException(errorCode, descrip, null );
        }
    }

    /**
     * java.net.URI rejects raw braces and square brackets, so they are percent-escaped first:
     * "?ids=[1,2]" becomes "?ids=%5B1,2%5D". Any other character that URI rejects surfaces as an
     * IllegalArgumentException.
     */
    private static void encodeResourceRef(Request request) {
        String url = request.getResourceRef().toString();
        String newUrl = StringUtils.replaceEach(url, new String[]{ "{", "}"}, new String[]{"%7B" , "%7D"});
        newUrl = StringUtils.replaceEach( newUrl, new String[]{"[" , "]" }, new String[]{"%5B" , "%5D"} );

        try {
            request.setResourceRef(new URI(newUrl).toString());
        } catch( URISyntaxException e ) {
            throw new IllegalArgumentException( e );
        }
    }

    private void releaseResponse( Response response){
        if( response != null ) {
            response.release();
        }
    }

    /**
     * Reads the whole entity into memory; the stream itself is closed by the caller's finally
     * block.
     */
    private byte[] readStreamBytes( InputStream in) throws IOException {
        return IOUtils.toByteArray( in );
    }

    private String getToken() {
        RestProviderSetting setting = getRestProviderSetting();
        if( setting == null ) {
            return null;
        }
        return setting.getToken();
    }

    private String getRequestExtension(Request request) {
        return getExtension( request.getResourceRef().getPath() );
    }

    private String getHttpReferer() {
        RestProviderSetting setting = getRestProviderSetting();
        if( setting == null ) {
            return null;
        }
        return setting.getHTTPReferer();
    }

    /**
     * 如果现在 URL 中不含 token 或 ak，则添加认证参数
     */
    private void addAuthParameter(Request request) {
        // Nothing is added when the setting is absent or the token is empty; the referer is set
        // only in the token case. A request that already carries token or ak is left unchanged.
        // Otherwise, for token "abc" on a host not in onlineDomains, ".../maps.json" becomes
        // ".../maps.json?token=abc".
        String token = getToken();
        if( !StringUtils.isEmpty( token ) ) {
            String referer = getHttpReferer();
            if( StringUtils.isNotEmpty( referer )) {
                request.setReferrerRef( referer );
            }
            Form requestForm = request.getResourceRef().getQueryAsForm();
            // 不允许同时用 token 和 ak。故如果已设置了 token 或 ak，就不再添加。
            boolean contains_token_or_ak = requestForm != null  &&
                    (requestForm.getNames().contains( TOKEN)   || requestForm.getNames().contains( AK ) );
            if(  requestForm == null  || ! contains_token_or_ak  ) {
                // 根据主机域名判断是否为 online 的服务来决定使用 token 还是 ak
                if( ArrayUtils.contains( onlineDomains, request.getResourceRef().getHostDomain())) {
                    request.getResourceRef().addQueryParameter(AK, token);
                } else {
                    request.getResourceRef().addQueryParameter(TOKEN, token);
                }
            }
        }
    }

    /**
     * Adds currentProxyNode from Tool.getProxyNode() unless the query already has that parameter.
     */
    private void addProxyNodeParameter(Request request) {
        Form requestForm = request.getResourceRef().getQueryAsForm();
        boolean containsProxyNode = requestForm != null && requestForm.getNames().contains( CURRENT_PROXY_NODE);
        if( requestForm == null  || ! containsProxyNode  ) {
            request.getResourceRef().addQueryParameter(CURRENT_PROXY_NODE, Tool.getProxyNode());
        }
    }

    /**
     * 是否启用了缓存。
     * 当使用默认构造函数时，init(RestProviderSetting)被调用之前是找不到setting的
     */
    private boolean isCacheEnabled() {
        // With the default constructor the setting is not yet known, so it is fetched from the
        // subclass and init runs, which may also create the cache. If the subclass still returns
        // null, caching counts as disabled and the lookup is retried on the next call.
        if (setting == null) {
            this.init(getRestProviderSetting());
        }
        return setting == null ? false : setting.getUseCache();
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        if( cache != null ) {
            cache.clearCache();
        }
    }


    /**
     * 释放缓存
     */
    @Override
    public void dispose() {
        // A failure to stop the client is logged rather than thrown, so the cache is still closed.
        if( client != null ) {
            try {
                client.stop();
            } catch (Exception e) {
                logger.error(message.getMessage("STOP_CLIENT_EXCEPTION", e.getMessage()));
            }
        }
        if( cache != null ) {
            cache.close();
        }
    }

    protected <T> T executeRequest(Request request, Class<T> classType ) throws RestRequestException {
        return executeRequest(request, classType, false );
    }

    /**
     * The bytes are decoded by the request path's extension. Any extension other than .java or
     * .json returns null, not an error. Decoding failures are wrapped as RestRequestException
     * carrying the cause.
     */
    protected <T> T executeRequest(Request request, Class<T> clsType, CacheModel cacheModel)
            throws RestRequestException {
        T obj = null;
        byte[] bytes = executeRequestForByteArray(request, cacheModel);
        String extension = getRequestExtension(request);
        try {
            if (extension.equals(JAVA_POSTFIX)) {
                InputStream ins = new ByteArrayInputStream(bytes);
                obj = javaConverter.toObject(ins, clsType);
            } else if (extension.equals(JSON_POSTFIX)) {
                // Response bytes are always decoded as UTF-8.
                String jsonText = new String(bytes, charsetName);
                obj = jsonDecoder.toObject(jsonText, clsType);
            }
        } catch (IOException e) {
            throw new RestRequestException(e);
        } catch (JSONException e) {
            throw new RestRequestException(e);
        }
        return obj;
    }

    /**
     * true maps to ALWAYS and false to NOT; WHENDISCONNECTED is reachable only through the
     * CacheModel overloads.
     */
    protected <T> T executeRequest(Request request, Class<T> clsType, boolean absCache)
            throws RestRequestException {
        return this.executeRequest( request, clsType, absCache ? CacheModel.ALWAYS : CacheModel.NOT);
    }

    protected byte[] executeRequestForByteArray(Request request) throws RestRequestException {
        return executeRequestForByteArray(request, false);
    }

    /**
     * cacheModel含义为 - NOT 不使用cache, ALWAYS 总是使用cache, WHENDISCONNECTED 当发生如下异常时使用cache
     * : 连接超时，服务不可用....
     */
    protected byte[] executeRequestForByteArray(Request request,
                                                CacheModel cacheModel) throws RestRequestException {
        // The order matters. Escaping comes first because addAuthParameter parses the query. The
        // cache key is copied after the token is added, so users with different tokens get
        // different cache entries. It is copied before the proxy node is added, so the node does
        // not split the cache.
        InputStream ins = null;
        Representation rep = null;
        Response response = null;
        byte[] bytes = null;

        //编码的时候需要动态添加资源，所以应该在clone之前编码
        encodeResourceRef( request );
        //添加token
        addAuthParameter(request);

        // clone request需要在添加token之后，需要服务器验证token对应的用户，否则如果先clone再添加token，可能得到其它用户的相同的服务的缓存数据
        Request cacheKeyRequest = new Request( request );
        //如果遇到负载均衡的地址，需要使用指定的服务代理节点
        addProxyNodeParameter(request);

        // isCacheEnabled can report true while no cache exists, so init is run again to create it
        // before any cache access.
        if (this.isCacheEnabled() && cache ==null) {
            this.init( getRestProviderSetting() );
        }

        if (isCacheEnabled()) {
            // ALWAYS serves any cached copy without contacting the server. WHENDISCONNECTED reads
            // the cache only within 1000*60*30 = 1,800,000 ms of the last fallback. For example, a
            // request 10 minutes after a timeout is served from cache, while one 31 minutes after
            // goes to the network again.
            if (cacheModel == CacheModel.ALWAYS) {
                bytes = cache.getCache( cacheKeyRequest );
            } else if( cacheModel == CacheModel.WHENDISCONNECTED && lastDisconnectTime > 0 ) {
                // 断开后的一段时间内使用缓存，之后尝试再次使用服务
                if (lastDisconnectTime > 0 && System.currentTimeMillis() - lastDisconnectTime < 1000 * 60 * 30) {
                    bytes = cache.getCache( cacheKeyRequest);
                }
            }
            // A null or empty cache result falls through to a real request.
            if (ArrayUtils.isNotEmpty( bytes )) {
                return bytes;
            }
        }

        try {
            response = getClient().handle( request );
            // The path, not the full URL, is passed so the extension is found without the query
            // string.
            checkResponse( request.getResourceRef().getPath(), response );
            rep = response.getEntity();
            ins = rep.getStream();
            bytes = readStreamBytes( ins );
            // Both caching modes store fresh responses, so a later WHENDISCONNECTED fallback has
            // data. Under NOT, nothing is written.
            if (cacheModel == CacheModel.ALWAYS || cacheModel == CacheModel.WHENDISCONNECTED) {
                if (isCacheEnabled()) {
                    cache.cache( cacheKeyRequest, bytes );
                }
            }
            lastDisconnectTime = 0L;
        } catch (IOException e) {
            throw new RestRequestException(e);
        } catch( RestRequestException e ) {
            // The fallback applies only under WHENDISCONNECTED, for a code in retryStatusCodes,
            // with caching on. It opens the disconnect window and returns the cached bytes. With
            // nothing cached, the error is rewrapped, and the new exception has code 0. All other
            // failures propagate unchanged, and IOExceptions never reach this fallback.
            if( cacheModel == CacheModel.WHENDISCONNECTED
                    && ArrayUtils.contains( retryStatusCodes, e.code) && isCacheEnabled()) {
                lastDisconnectTime = System.currentTimeMillis();
                bytes = cache.getCache( cacheKeyRequest );
                if (bytes == null) {
                    throw new RestRequestException(e);
                }
            } else {
                throw e;
            }
        } finally {
            // Runs on success, cache fallback and failure alike, releasing the stream, entity and
            // response.
            IOUtils.closeQuietly( ins );
            if( rep != null ) {
                rep.release();
            }
            releaseResponse( response );
        }
        return bytes;

    }

    protected byte[] executeRequestForByteArray( Request request, boolean absCache ) throws RestRequestException {
        return this.executeRequestForByteArray( request, absCache ? CacheModel.ALWAYS : CacheModel.NOT);
    }

    protected <T> List<T> executeRequestForList( Request request, Class<T> classType ) throws RestRequestException {
        return this.executeRequestForList( request, classType, false );
    }

    protected <T> List<T> executeRequestForList(Request request, Class<T> clsType,
                                                CacheModel cacheModel) throws RestRequestException {
        List<T> list = null;
        String extension = getRequestExtension(request);
        byte[] bytes = executeRequestForByteArray(request, cacheModel);
        // The .java branch deserializes a raw List and does not use clsType; only the JSON branch
        // decodes elements as clsType. Other extensions return null.
        if (extension.equals(JAVA_POSTFIX)) {
            InputStream ins = new ByteArrayInputStream(bytes);
            list = javaConverter.toObject(ins, List.class);
        } else if (extension.equals(JSON_POSTFIX)) {
            try {
                String jsonText = new String(bytes, charsetName);
                list = jsonDecoder.toList(jsonText, clsType);
            } catch (Exception e) {
                throw new RestRequestException(e);
            }
        }
        return list;
    }

    protected <T> List<T> executeRequestForList( Request request, Class<T> clsType, boolean absCache )
            throws RestRequestException {
        return this.executeRequestForList( request, clsType, absCache ? CacheModel.ALWAYS : CacheModel.NOT );
    }

    protected InputStream executeRequestForStream(Request request) throws RestRequestException {
        return executeRequestForStream( request, false );
    }

    /**
     * The body has already been read fully and the connection released, so the returned stream
     * holds no network resources.
     */
    protected InputStream executeRequestForStream(Request request, CacheModel cacheModel) throws RestRequestException {
        byte[] bytes = this.executeRequestForByteArray( request, cacheModel );
        return new ByteArrayInputStream( bytes );
    }

    protected InputStream executeRequestForStream( Request request, boolean absCache ) throws RestRequestException {
        byte[] bytes = this.executeRequestForByteArray( request, absCache );
        return new ByteArrayInputStream( bytes );
    }

    protected String executeRequestForText(Request request) throws RestRequestException {
        return executeRequestForText( request, false );
    }

    /**
     * new String with a charset name declares UnsupportedEncodingException, an IOException, which
     * is why it is caught and wrapped.
     */
    protected String executeRequestForText(Request request, CacheModel cacheModel) throws RestRequestException{
        byte[] bytes = executeRequestForByteArray(request, cacheModel);
        try {
            return new String(bytes, charsetName);
        } catch (IOException e) {
            throw new RestRequestException(e);
        }
    }

    protected String executeRequestForText( Request request, boolean absCache ) throws RestRequestException {
        byte[] bytes = executeRequestForByteArray( request, absCache );
        try {
            return new String(bytes, charsetName);
        } catch (IOException e) {
            throw new RestRequestException(e);
        }
    }

    /**
     * May return null. getToken, getHttpReferer and isCacheEnabled treat null as "no
     * authentication and no cache".
     */
    protected abstract RestProviderSetting getRestProviderSetting();

    /**
     * Always throws when a cause is wrapped or the code is 400 or above. A 400 becomes
     * IllegalArgumentException with the server message, and other codes of 400 or above become
     * ServiceRuntimeException. Codes below 400, including 0 from an exception with no cause,
     * return without throwing.
     */
    public void handleExeption(RestRequestException e){
        if(e.exception != null){
            throw new ServiceRuntimeException(e.exception);
        }
        if( e.code >= 400 ) {
            switch( e.code ) {
            case 400:
                throw new IllegalArgumentException( e.errorMessage );
            default:
                throw new ServiceRuntimeException(e);
            }
        }
    }

    /**
     * A null setting is ignored. Each call with caching on builds a new RestProviderCache from the
     * root URL and cache config and assigns it to the cache field.
     */
    protected void init(RestProviderSetting setting) {
        if (setting != null) {
            this.setting  = setting;
            if (setting.getUseCache()) {
                cache = new RestProviderCache(setting.getRestServiceRootURL(), setting.getCacheConfig());
            }
        }
    }

    /**
     * 根据传入的URL得到正确的REST地址，即去掉URL后面多余的“/”符号。
     *
     * @param url
     *            传入的URL
     * @return 修正后的URL
     */
    protected String rectifyRestServiceRootURL(String url) {
        String rectifiedURL = url.trim();
        while (rectifiedURL.endsWith("/")) {
            rectifiedURL = rectifiedURL.substring(0, rectifiedURL.length()-1);
        }
        return rectifiedURL;
    }
}
