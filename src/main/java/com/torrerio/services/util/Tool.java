/*
 * Static helpers shared across the server: URL encoding, structural comparison of org.json values,
 * locating a Java executable, resolving paths against a home directory and config directory,
 * working out this node's IP, port and proxy-node tag, comparing version strings, scanning the
 * classpath, and sending an HttpURLConnection request. Mutable state lives in static fields: home
 * and config paths, cached IP and network address, port, host name, server sign and restart flag.
 * Every caller in the JVM sees the same values. initIserverHome should run before initConfigPath
 * and the path resolvers, because those read the stored home directory. Lookups that touch the
 * network cache their first result and never recompute it.
 */
package com.torrerio.services.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.servlet.ServletContext;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.restlet.data.Status;
import org.slf4j.cal10n.LocLogger;

/**
 * Non-instantiable holder of static helpers; because all state is static, a setter called anywhere
 * changes what every later caller reads.
 */
public final class Tool {

    public static final String REALSPACECACHECANREUSEKEYNAME = "realspaceCacheCanReuse";

    public static final String REALSPACECACHEACCESSKEYKEYNAME = "realspaceCacheAccessKey";

    public static final String REALSPACESECURITYENABLEDKEYNAME = "realspaceSecurityEnabled";

    /**
     * Eight characters drawn from lowercase letters and digits, generated once when the class
     * loads; public and mutable, and setServerSign can replace it.
     */
    public static String serverSign = RandomStringUtils.random(8, "abcdefghijklmnopqrstuvwxyz0123456789");

    public static final String ISERVER_SERVERNAME = "iserver.servername";

    public static final String ISERVER_CONTEXTPATH = "iserver.contextpath";

    public static final String ISERVER_CONFIG = "com.torrerio.serverconfig";

    public static final String SERVICE_NAME = "com.torrerio.server.host.webapp.request.servicename";

    public static final String ISERVER_STARTUPTIME = "iserver.startuptime";

    /**
     * Volatile so a value written by setRestart on one thread is seen by readers on other threads
     * without extra locking.
     */
    public static volatile boolean restart = false;

    public static final String TAG_ENV_ISERVER_HOME = "iserver_home";

    public static final String TAG_ENV_ISERVER_CONFIG = "iserver_config";

    public static final String TAG_PROPERTY_ISERVER_HOME = "iserver.home";

    public static final String TAG_PROPERTY_ISERVER_CONFIG = "iserver.config";

    // 系统代理对确定iserver在集群内部中的唯一身份的参数
    public static final String CURRENT_PROXYNODE_ATTRIBUTE_NAME = "currentProxyNode";

    // 设置系统代理对确定iserver在集群内部中的唯一身份参数的初始值
    public static final String CURRENT_PROXYNODE_UNKNOWN = "unknown";

    // 当前收集的是全部集群节点的日志、告警事件信息
    public static final String CURRENT_PROXYNODE_ALL = "All";

    // 指定程序是集群节点的情况下，需要配置此系统属性为当前的节点的IP地址
    private static final String IP_PROPERTY_NAME = "iserver_ip";

    /**
     * Cache for getLocalNetAddress; it is filled only when a non-loopback IPv4 interface address
     * is found, so the getLocalHost fallback is looked up again on each call.
     */
    private static InetAddress localNetAddress;

    /**
     * Message bundle used for log text and exception messages in this class; static initializers
     * run in textual order, so it is created before the logger that uses it.
     */
    private static ResourceManager resourceManager = new ResourceManager("com.torrerio.services.commons");

    /**
     * Separate bundle holding the messages used by replaceIPPart for null arguments.
     */
    private static ResourceManager restResourceManager = new ResourceManager("resource/rest");

    private static LocLogger logger = LogUtil.getLocLogger(Tool.class, resourceManager);

    /**
     * Filled on the first getLocalHostIP call and returned unchanged afterwards, so later changes
     * to the iserver_ip property or to network interfaces are not picked up.
     */
    private static String localHostIP = null;

    /**
     * Null until setLocalPort receives a non-blank value; getLocalPort reports "8090" while it is
     * blank.
     */
    private static String localPort = null;

    /**
     * Volatile because it is written by setIserverHome or initIserverHome and read by
     * getApplicationPath, getOutputPath and initConfigPath, possibly on other threads.
     */
    private static volatile String iserverHome = null;

    private static volatile String configPath = null;

    /**
     * Resolved once during class initialization, so getHostName costs nothing at call time but
     * reflects the name as it was when the class loaded.
     */
    private static String hostName = doGetHostName();

    private static final String JAVA_NAME = "java";

    /**
     * Default tolerance for equal(double, double): values closer than 1e-10 count as equal.
     */
    private static final double EPSILON = 1E-10;

    /**
     * Private so the class is used only through its static members.
     */
    private Tool() {
    }

    /**
     * getResources calls in listResource go through this loader, so they see the classpath of
     * whichever thread calls them, such as a web application's loader.
     */
    private static ClassLoader getContextClassLoader() {
        return Thread.currentThread().getContextClassLoader();
    }

    /**
     * Percent-encodes one path segment or query token character by character. Letters, digits and
     * the characters . * - _ pass through, and an existing '%' triplet is copied as is so text
     * that is already encoded is not encoded twice. Everything else, including '/', '?', '&' and
     * '=', goes through encodeChar. Example: "a b%41" becomes "a%20b%41", while "50%" becomes
     * "50%25" because the trailing '%' has no two characters after it.
     */
    private static String encodeString(String string) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            char ch = string.charAt(i);

            if (isUnreservedChar(ch)) {
                result.append(ch);
            } else if (ch == '%') {
                // Takes up to three characters starting at '%', clamped to the string end, so a
                // '%' near the end yields a short string that isEncodedTriplet rejects.
                String triplet = string.substring(i, i + 3 > string.length() ? string.length() : i + 3);

                //判断带%部分是否符合此格式,只判断长度，部分字符判断
                if (isEncodedTriplet(triplet)) {
                    result.append(triplet);
                    // The loop's own i++ then moves past the third character, so the two
                    // characters after '%' are not examined again.
                    i += 2; //即跳过下标为i+1,i+2两位，从i+3继续
                } else {
                    result.append(encodeChar(ch));
                }
            } else {
                result.append(encodeChar(ch));
            }

        }
        return result.toString();
    }

    private static boolean isUnreservedChar(char ch) {
        //*：替代多个字符—必须
        return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.*-_".indexOf(ch) != -1;
    }

    /**
     * 判断为%带编码字符的有效性:%后字符为16进制字符
     */
    private static boolean isEncodedTriplet(String string) {
        // The two characters after '%' only have to be ASCII letters or digits. Example: "%2F" and
        // "%zz" both pass and are copied unchanged.
        return string.length() == 3 &&
                string.charAt(0) == '%' &&
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".indexOf(string.charAt(1)) != -1 &&
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".indexOf(string.charAt(2)) != -1;
    }

    /**
     * URLEncoder writes a space as '+', which is the form encoding rather than the path encoding,
     * so '+' is rewritten to "%20". A literal '+' comes out as "%2B" and is not affected. A
     * non-ASCII character becomes its UTF-8 bytes, for example 'é' becomes "%C3%A9".
     */
    private static String encodeChar(char ch) {
        try {
            return URLEncoder.encode(String.valueOf(ch), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(ch);
        }
    }

    /**
     * Hex-encodes the 16-byte MD5 digest into exactly 32 lowercase characters, which is why the
     * char array has a fixed size. Each byte gives its high nibble and then its low one; the & 0xf
     * mask removes sign extension on negative bytes. Example: byte 0xA7, which is -89, gives 'a'
     * and then '7'.
     */
    private static String md5Hex(byte[] bytes) {
        char[] hexTable = "0123456789abcdef".toCharArray();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] digestBytes = digest.digest(bytes);

            char[] hexChars = new char[32];
            int index = 0;
            for (byte digestByte : digestBytes) {
                hexChars[index++] = hexTable[digestByte >> 4 & 0xf];
                hexChars[index++] = hexTable[digestByte & 0xf];
            }
            return new String(hexChars);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No MD5 algorithm, unable to compute MD5");
        }
    }

    /**
     * Encodes the key and the value separately and keeps the first '=' literal. Example: "q=a b"
     * becomes "q=a%20b". Any further '=' inside the value is encoded, so "k=a=b" becomes
     * "k=a%3Db". A token without '=' is encoded whole.
     */
    private static void appendEncodedParam(StringBuilder builder, String param) {
        int equal = param.indexOf('=');
        if (equal == -1) {
            builder.append(encodeString(param));
        } else {
            builder.append(encodeString(param.substring(0, equal)))
                    .append('=')
                    .append(encodeString(param.substring(equal + 1)));
        }
    }

    /**
     * Appends a "Caused by:" block with message and frames for each link in the cause chain. The
     * list holds identity hash codes of the throwables already written, and the walk stops at the
     * first one seen before, so a cause chain that loops back does not run forever. The walk also
     * stops at a throwable with no cause.
     */
    private static void appendCauses(StringBuilder builder, List<Integer> stack, Throwable t) {

        Throwable it = t;
        while (!stack.contains(System.identityHashCode(it))) {
            stack.add(System.identityHashCode(it));
            builder.append("\nCaused by:").append(it.getClass().getName());
            if (it.getMessage() != null) {
                builder.append(":").append(it.getMessage()).append("\n");
            } else {
                builder.append("\n");
            }
            printStackTraceInfo(it.getStackTrace(), builder);

            if (it.getCause() != null) {
                it = it.getCause();
            } else {
                break;
            }
        }
    }

    /**
     * Compares two values from a JSON structure. Both null gives true and exactly one null gives
     * false. Values must have exactly the same runtime class, so Integer 1 and Long 1 are unequal.
     * JSONArray and JSONObject are compared structurally through the equals overloads below, and
     * every other type through its own equals.
     */
    private static boolean deepEquals(Object src, Object dest) {
        boolean flag = false;

        if (src != null && dest != null) {
            if (src.getClass().equals(dest.getClass())) {
                if (src.getClass().equals(JSONArray.class)) {
                    flag = equals((JSONArray) src, (JSONArray) dest);
                } else if (src.getClass().equals(JSONObject.class)) {
                    flag = equals((JSONObject) src, (JSONObject) dest);
                } else {
                    flag = src.equals(dest);
                }
            }

        } else {
            if (src == null && dest == null) {
                flag = true;
            }
        }

        return flag;
    }

    /**
     * org.json's get throws JSONException for an absent key, so presence is tested by calling it
     * and catching the exception.
     */
    private static boolean hasKey(String key, JSONObject obj) {
        try {
            obj.get(key);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }


    /**
     * Splits a comma list and checks for an exact, case-sensitive token. StringUtils.split drops
     * empty tokens but does not trim them, so "a, b" contains " b" and not "b".
     */
    public static boolean abstractContains(String absractNames, String abstractName) {
        return Arrays.asList(StringUtils.split(absractNames, ',')).contains(abstractName);
    }

    /**
     * Windows sets COMPUTERNAME. Where it is absent or empty, the name becomes "UnknownHost" plus
     * System.class's identity hash, which stays fixed for the life of the JVM.
     */
    private static String getComputerName() {
        final String name = System.getenv("COMPUTERNAME");
        return StringUtils.isEmpty(name) ? "UnknownHost" + System.identityHashCode(System.class) : name;
    }

    // 判断指定的IP地址是否属于本机的某个网络接口
    private static boolean isLocalAddress(String ip) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    if (addresses.nextElement().getHostAddress().equals(ip)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * 检测iserver所依赖的环境变量PATH，LD_LIBRARY_PATH，LIBPATH等系统变量是否已经被添加，该变量用于加载ugo平台的一些链接库
     * 用于对某些环境下通过手动自动设置的方式进行判断，以弥补某些平台在自动设置环境变量失败的情况
     */
    private static String[] getLibraryPaths() {
        // Windows reads Path and splits on ';'. AIX reads LIBPATH and other systems read
        // LD_LIBRARY_PATH, both split on ':'. An unset variable gives an empty array, so callers
        // simply find nothing.
        String paths = System.getenv("Path");
        String seperator;
        final String os = ((String) System.getProperties().get("os.name")).toLowerCase();
        if (os.contains("windows")) {
            seperator = ";";
        } else {
            if (os.contains("aix")) {
                paths = System.getenv("LIBPATH");
            } else {
                paths = System.getenv("LD_LIBRARY_PATH");
            }
            seperator = ":";
        }
        return paths == null ? new String[0] : paths.split(seperator);
    }

    /**
     * Digests a bean by writing it with Java serialization and taking the MD5 hex of the bytes, so
     * two beans whose serialized forms match get the same 32-character value. A null bean yields
     * the literal "null". A non-serializable member surfaces as NotSerializableException; any
     * other IOException is wrapped in IllegalStateException.
     */
    public static String computeObjectDigest(Serializable bean) throws NotSerializableException {
        if (bean == null) {
            return "null";
        }
        final ByteArrayOutputStream bis = new ByteArrayOutputStream(2048);
        try {
            new ObjectOutputStream(bis).writeObject(bean);
        } catch (IOException e) {
            if (e instanceof NotSerializableException) {
                throw (NotSerializableException) e;
            } else {
                throw new IllegalStateException("IOExpeption ," + e.getMessage());
            }
        }
        return md5Hex(bis.toByteArray());
    }

    /**
     * Tests whether src covers dest. Every element of dest must be matched by some element of src:
     * nested arrays and objects match by recursive containment, and other values by deepEquals.
     * Order is ignored, and one src element may match several dest elements. Example: src [1,
     * {"a":1,"b":2}] contains dest [{"a":1}], and src [1,2] contains dest [1,1]. Both null gives
     * true; exactly one null gives false.
     */
    public static boolean contains(JSONArray src, JSONArray dest) {
        boolean flag = false;

        if (src != null && dest != null) {
            int srcLength = src.length();
            int destLength = dest.length();

            // Early exit: a shorter src cannot cover dest under this rule even when dest has
            // duplicates, so [1] does not contain [1,1].
            if (srcLength < destLength) {
                return false;
            }

            for (int i = 0; i < destLength; i++) {
                // Reset for each dest element; if reading an element throws, the flag stays false
                // and the method returns false for the whole array.
                flag = false;
                try {
                    Object destObj = dest.get(i);

                    for (int j = 0; j < srcLength; j++) {
                        Object srcObj = src.get(j);
                        if (destObj instanceof JSONArray && srcObj instanceof JSONArray) {
                            if (contains((JSONArray) srcObj, (JSONArray) destObj)) {
                                flag = true;
                                break;
                            }
                        } else if (destObj instanceof JSONObject && srcObj instanceof JSONObject) {
                            if (contains((JSONObject) srcObj, (JSONObject) destObj)) {
                                flag = true;
                                break;
                            }
                        } else {
                            if (deepEquals(destObj, srcObj)) {
                                flag = true;
                                break;
                            }
                        }
                    }

                } catch (JSONException e) {
                    //nothing to do
                }

                if (!flag) {
                    return false;
                }
            }

        } else {
            if (src == null && dest == null) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Every key of dest must exist in src with a deepEquals value, and src may have extra keys.
     * Nested values are compared for full equality, not containment. Example: src {"a":1,"b":2}
     * contains {"a":1}, but src {"o":{"x":1,"y":2}} does not contain {"o":{"x":1}}.
     */
    public static boolean contains(JSONObject src, JSONObject dest) {
        if (src != null && dest != null) {
            Iterator keys = dest.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (hasKey(key, src)) {
                    try {
                        if (!deepEquals(src.get(key), dest.get(key))) {
                            return false;
                        }
                    } catch (JSONException e) {
                        //nothing to do
                    }
                } else {
                    return false;
                }
            }
        } else {
            if (src == null && dest == null) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Derives the runtime home from where System.class was loaded. For a runtime that ships
     * lib/rt.jar the resource path looks like
     * "file:/opt/jdk/jre/lib/rt.jar!/java/lang/System.class". The first five characters ("file:")
     * are cut and the path ends before "/lib/rt.jar!", leaving "/opt/jdk/jre", and the result is
     * "<that>/bin/java". Runtimes without rt.jar, such as those serving classes from jrt: URLs,
     * give no match and return null.
     */
    private static String findJavaFromSystemClass() {
        ClassLoader cl = ClassLoader.getSystemClassLoader();
        URL systemCL = cl.getResource("java/lang/System.class");
        if (systemCL == null) {
            logger.debug("ClassLoader.getResource(\"java/lang/System.class\"). return null.");
            return null;
        }
        String exp = systemCL.toExternalForm();
        logger.debug("url {}", exp);
        String path = systemCL.getPath();
        logger.debug("path:{}", path);
        int ext = path.lastIndexOf("/lib/rt.jar!");
        // The ext <= 5 test keeps substring(5, ext) valid and non-empty.
        if (ext == -1 || ext <= 5) {
            return null;
        }
        final String JDK_PATH = path.substring(5, ext);
        final String javaPathResult;
        try {
            javaPathResult = new File(JDK_PATH).getCanonicalPath() + File.separator + "bin" + File.separator + JAVA_NAME;
        } catch (IOException e) {
            logger.debug(MessageFormat.format("File({0}).getCanonicalPath() exception", JDK_PATH), e);
            return null;
        }
        String javaDir = new File(javaPathResult).getParent();
        // The computed path is returned only if its bin directory really holds a java launcher;
        // otherwise null, and findJava moves on to the next source.
        if (hasJavaInDirectory(javaDir)) {
            return javaPathResult;
        }
        logger.debug("java does not exist in directory {}", javaDir);
        return null;
    }

    /**
     * A directory qualifies when it holds an entry named "java" or one starting with "java.",
     * ignoring case, so both a Unix launcher and java.exe count. A null or non-directory argument
     * gives false.
     */
    private static boolean hasJavaInDirectory(String basedir) {
        logger.info("Checking JavaPath: " + basedir);
        if (basedir != null) {
            File dir = new File(basedir);
            if (dir.isDirectory()) {
                String[] names = dir.list(new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        return name != null && (JAVA_NAME.equalsIgnoreCase(name) || name.toLowerCase(Locale.ENGLISH).startsWith(JAVA_NAME + "."));
                    }
                });
                return names.length != 0;
            }
        }
        return false;
    }

    /**
     * 删除一个目录文件夹
     *
     * @param targetDir 指定的目标目录
     * @return <tt>true</tt> the directory<tt>targetDir</tt> deleted, or <tt>false</tt> otherwise
     */
    public static boolean deleteDir(File targetDir) {
        // Deletes depth-first and keeps going after failures, so as much as possible is removed.
        // The result is true only if every entry and the directory itself were deleted. A null or
        // missing target counts as success. A plain file also works: listFiles returns null for
        // it, and it is deleted directly.
        boolean result = true;
        if ((targetDir == null) || !targetDir.exists()) {
            return result;
        }
        File[] fileList = targetDir.listFiles();
        if (fileList != null) {
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    result &= deleteDir(fileList[i]);
                } else if (fileList[i].isFile()) {
                    result &= fileList[i].delete();
                } else {
                    // Entries that are neither regular files nor directories are not deleted and
                    // make the result false, so the final delete of the parent will also fail if
                    // they remain.
                    result = false;
                }
            }
        }
        result &= targetDir.delete();
        return result;
    }

    /**
     * Called from the static initializer of hostName. Lookup failures, including runtime
     * exceptions from name resolution, fall back to getComputerName, so class loading does not
     * fail on a misconfigured host.
     */
    public static String doGetHostName() {
        String hostName;
        try {
            hostName = InetAddress.getLocalHost().getHostName();
        } catch (final UnknownHostException e) {
            // ignore
            hostName = getComputerName();
        } catch (final RuntimeException e) {
            // ignore
            hostName = getComputerName();
        }
        return hostName;
    }

    public static String encodeURLWithUTF8(String url) {
        String uriRegion = url;
        String query = null;
        int questionMarkIndex = url.indexOf('?');
        if (questionMarkIndex != -1) {
            //有?
            uriRegion = url.substring(0, questionMarkIndex);
            query = url.substring(questionMarkIndex + 1);
        }
        //'/'从http://,或https://,或0开始查找
        int slashIndex = uriRegion.indexOf('/', uriRegion.startsWith("http://") ? 7 : (uriRegion.startsWith("https://") ? 8 :
                0));
        String uriPath;
        if (slashIndex == -1) {
            uriPath = null;
        } else {
            uriPath = uriRegion.substring(slashIndex + 1);
            uriRegion = uriRegion.substring(0, slashIndex);
        }
        //url中http://--/之间部分不变
        StringBuilder uriStringBuilder = new StringBuilder(uriRegion);
        //slashIndex=-1 时，即无/，uricPath=null
        if (uriPath != null) {
            uriStringBuilder.append('/');
            String[] uriPathArray = uriPath.split("/");
            if (uriPathArray != null && uriPathArray.length > 0) {
                String encodedFirstSpacePart = encodeString(uriPathArray[0]);
                uriStringBuilder.append(encodedFirstSpacePart);
                for (int i = 1; i < uriPathArray.length; i++) {
                    String encodedSpacePart = encodeString(uriPathArray[i]);
                    uriStringBuilder.append('/').append(encodedSpacePart);
                }
            }
            // String.split drops trailing empty segments, so a trailing '/' is put back here.
            // Example: "a/b/" splits to [a, b] and becomes "a/b/" again.
            if (uriPath.endsWith("/")) {
                uriStringBuilder.append('/');
            }
        }
        if (query != null) {
            uriStringBuilder.append('?');
            String[] queryArray = query.split("&");
            if (queryArray != null && queryArray.length > 0) {
                appendEncodedParam(uriStringBuilder, queryArray[0]);
                for (int i = 1; i < queryArray.length; i++) {
                    uriStringBuilder.append('&');
                    appendEncodedParam(uriStringBuilder, queryArray[i]);
                }
            }
            // Same restoration for a query ending in '&', which split would otherwise drop.
            if (query.endsWith("&")) {
                uriStringBuilder.append('&');
            }
        }
        return uriStringBuilder.toString();
    }

    /**
     * Absolute tolerance of 1e-10, so 0.1 + 0.2 equals 0.3 here. Because the difference must be
     * strictly less than the tolerance, NaN never equals anything, NaN included.
     */
    public static boolean equal(double a, double b) {
        return equal(a, b, EPSILON);
    }

    public static boolean equal(double a, double b, double epsilon) {
        return Math.abs(a - b) < epsilon;
    }

    /**
     * 判断两个字符串是否相等。
     *
     * @param str1 要比较的第一个字符串。
     * @param str2 要比较的第二个字符串。
     * @return 如果两个字符串相同，返回true；否则，返回false。
     * 与{@link StringUtils#equals(CharSequence, CharSequence)}完全等价。
     * @deprecated 该方法已被StringUtils.equals(String, String)取代，
     * 保留该方法仅用于兼容已有的代码，新代码强烈建议直接调用StringUtils.equals(String, String)。
     */
    @Deprecated
    public static boolean equal(String str1, String str2) {
        return StringUtils.equals(str1, str2);
    }

    /**
     * Ordered comparison: lengths must match and each position must satisfy deepEquals. Example:
     * [1,[2]] equals [1,[2]] but not [[2],1]. Both null gives true; exactly one null gives false.
     */
    public static boolean equals(JSONArray src, JSONArray dest) {
        boolean flag = false;
        if (src != null && dest != null) {
            if (src.length() == dest.length()) {
                int length = src.length();
                for (int i = 0; i < length; i++) {
                    try {
                        if (!deepEquals(src.get(i), dest.get(i))) {
                            return flag;
                        }
                    } catch (JSONException e) {
                        // ignore
                    }
                }
            } else {
                return flag;
            }
            flag = true;
        } else {
            if (src == null && dest == null) {
                return true;
            }
        }
        return flag;
    }

    /**
     * Every src key must exist in dest with a deepEquals value. The final length check then rules
     * out extra keys in dest, so key sets and values must match exactly, in any key order. Both
     * null gives true; exactly one null gives false.
     */
    public static boolean equals(JSONObject src, JSONObject dest) {
        if (src != null && dest != null) {
            Iterator keys = src.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (hasKey(key, dest)) {
                    try {
                        if (!deepEquals(src.get(key), dest.get(key))) {
                            return false;
                        }
                    } catch (JSONException e) {
                        //nothing to do
                    }
                } else {
                    return false;
                }
            }
            return src.length() == dest.length();
        } else {
            if (src == null && dest == null) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Looks for a java launcher in this order: the running runtime's home through
     * findJavaFromSystemClass, then JRE_HOME/bin, then JAVA_HOME/bin, then each directory on PATH.
     * The first hit wins. If none of them is found, the JAVA_HOME-based path is returned without
     * being checked. The finally block logs whichever path is chosen, including the early return
     * from the PATH loop.
     */
    public static String findJava() {
        String exec = findJavaFromSystemClass();
        if (exec != null) {
            logger.info("using EXECJAVA: " + exec);
        } else {
            String jreHome = System.getenv("JRE_HOME");
            exec = jreHome + File.separator + "bin" + File.separator + JAVA_NAME;
            try {
                if (hasJavaInDirectory(new File(exec).getParent())) {
                    logger.info("using JRE_HOME: " + jreHome);
                } else {
                    exec = System.getenv("JAVA_HOME") + File.separator + "bin" + File.separator + JAVA_NAME;
                    if (hasJavaInDirectory(new File(exec).getParent())) {
                        logger.info("using JAVA_HOME: " + System.getenv("JAVA_HOME"));
                    } else {
                        Map<String, String> posixEnv = System.getenv();
                        final IterableUtil.Container<String> pathContainer = new IterableUtil.Container<String>();
                        // The environment is scanned instead of calling getenv("PATH") directly,
                        // so that a variable spelled "Path" or "path" is also matched.
                        IterableUtil.iterate(posixEnv.entrySet(), new IterableUtil.Visitor<Map.Entry<String, String>>() {
                            @Override
                            public boolean visit(Map.Entry<String, String> entry) {
                                if ("path".equalsIgnoreCase(entry.getKey())) {
                                    pathContainer.set(entry.getValue());
                                    return true;
                                }
                                return false;
                            }
                        });
                        String[] pathArray = null;
                        if (pathContainer.get() == null) {
                            pathArray = new String[0];
                        } else {
                            // Split on the platform path separator, ';' on Windows and ':'
                            // elsewhere.
                            pathArray = pathContainer.get().split(File.pathSeparator);
                        }
                        if (pathArray.length != 0) {
                            for (String path : pathArray) {
                                if (hasJavaInDirectory(path)) {
                                    File jdkPath = new File(new File(path), JAVA_NAME);
                                    exec = jdkPath.getAbsolutePath();
                                    logger.info("using JAVA in PATH: " + exec);

                                    return exec;
                                }
                            }
                        }
                    }
                }
            } finally {
                logger.debug(exec);
            }
        }
        return exec;
    }

    /**
     * Eight characters chosen with SecureRandom from letters, digits and "-_+*%#". Passing start
     * and end as 0 makes RandomStringUtils draw from the whole supplied character array.
     */
    public static String generateRanRealspaceCacheAccessKey() {
        return RandomStringUtils.random(8, 0, 0, false, false,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_+*%#".toCharArray(), new SecureRandom());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Annotation> T getAnnotation(Class<?> cls, Class<T> annotationClass) {

        // getAnnotation already includes annotations marked @Inherited from superclasses; the
        // lookups below add the class's directly implemented interfaces and then its superclass
        // chain.
        Annotation result = cls.getAnnotation(annotationClass);

        if (result == null) {
            Class<?>[] interfaces = cls.getInterfaces();

            // Only interfaces the class itself declares are checked, in declaration order, and the
            // first match is returned. Interfaces extended by those interfaces are not searched,
            // but interfaces of superclasses are reached through the recursion below.
            for (Class<?> inter : interfaces) {
                Annotation interResult = inter.getAnnotation(annotationClass);

                if (interResult != null) {
                    return (T) interResult;
                }
            }
        }

        if (result == null) {
            Class<?> superClass = cls.getSuperclass();

            // The walk stops below Object, so a class with no match anywhere in its hierarchy
            // yields null.
            if (superClass != null && !Object.class.getName().equals(superClass.getName())) {
                result = getAnnotation(superClass, annotationClass);
            }
        }

        return (T) result;
    }

    /**
     * 根据 iserver 的工作目录使用相对路径的方式获取本地配置文件的绝对路径，如果传入的路径已经是绝对路径，则返回该路径。 如果本地开发，请通过系统属性 iserver.home 或环境变量：iserver_home
     * 指定 iserver 配置的工作目录， 如果 iserver 运行在 web 容器中，其 iserver.home 将指向 iserver 所属的 web 项目的最上一层目录，即与 WEB-INF 的上一层目录。
     * <p>
     * 如 D:\MyTest\demo\WEB-INF
     *
     * @param path iserver 配置文件路径
     * @return 返回处理过相对路径，环境变量，系统属性等因素的绝对路径。
     */
    public static String getApplicationPath(String path) {
        // windows下用"/"开头的视为无效的路径分隔符
        if (path == null || "".equals(path) || new File(path).isAbsolute()) {
            // Null, empty and already-absolute paths are returned unchanged. On Windows a path
            // starting with "/" has no drive and is not absolute, so it is resolved against the
            // home like any relative path.
            return path;
        }
        // If the home was never set, new File(null, path) is the same as new File(path), so the
        // path resolves against the process working directory. Example with home "/srv/app":
        // "conf/../x.xml" becomes "/srv/app/x.xml" after canonicalization.
        String iserverHome = getIserverHome();
        File file = new File(iserverHome, path);
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            path = file.getAbsolutePath();
        }
        return path;
    }

    /**
     * Returns what setConfigPath or initConfigPath stored, which may be null before either runs.
     */
    public static String getConfigPath() {
        return configPath;
    }

    /**
     * 获取配置文件相对路径存放的目录。 首先查看ServletContext中iserver.config属性是否设置了字符串值，
     * 如果设置值即返回设置值，否则返回{@link #getConfigPath()}的值。
     *
     * @param context ServletContext 如果为Null,视为未提供ServletContext环境。
     * @return 能从ServletContext中获取到<code>iserver.config</code>的字符串值时，返回该值。以下场景下，返回默认值：
     * <ul>
     * <li>未提供ServletContext环境。</li>
     * <li>ServletContext中该属性不存在或不是字符串。</li>
     * </ul>
     */
    public static String getConfigPath(ServletContext context) {
        // A non-String value stored under "iserver.config" is ignored, just like an absent one.
        String config;
        if (context == null) {
            config = getConfigPath();
        } else {
            Object configObj = context.getAttribute(Tool.TAG_PROPERTY_ISERVER_CONFIG);
            if (configObj instanceof String) {
                config = (String) configObj;
            } else {
                config = getConfigPath();
            }
        }
        return config;
    }

    /**
     * Derives dots per inch from a scale: 0.0254 is metres per inch, so dpi = viewWidth × 0.0254 /
     * (scale × mapSize). Example: viewWidth 1000, scale 0.001 and mapSize 254 give 25.4 / 0.254 =
     * 100. A scale at or below 1e-20, including zero and negative values, yields the default of 96
     * instead of dividing by zero.
     */
    public static double getDPI(double viewWidth, double scale, double mapSize) {
        return scale > 1.0E-020 ? 0.0254 * viewWidth / (scale * mapSize) : 96;
    }

    // 查找目录下文件名由GBK字节按UTF8解码后与指定名称相同的文件
    public static File getEncodedFile(String encodedPath) {
        // Splits at the last '/', lists the parent directory, and compares each entry's name after
        // re-reading its GBK bytes as UTF-8, returning the first entry that matches. The result is
        // null when there is no '/', the directory cannot be listed, or nothing matches. A missing
        // charset surfaces as IllegalArgumentException.
        File file = null;
        int index = encodedPath.lastIndexOf('/');
        if (index != -1) {
            String path = encodedPath.substring(0, index);
            String name = encodedPath.substring(index + 1);
            File[] files = new File(path).listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f != null) {
                        boolean equals;
                        try {
                            equals = new String(f.getName().getBytes("GBK"), "UTF8").equals(name);
                        } catch (UnsupportedEncodingException e) {
                            throw new IllegalArgumentException(e.getMessage(), e);
                        }
                        if (equals) {
                            file = f;
                            break;
                        }
                    }
                }
            }
        }
        return file;
    }

    /**
     * 取服务异常信息转换为字符串
     */
    public static String getExceptionMsg(String hint, Throwable throwable) {
        // Builds "hint:message" followed by the frames, one per line, then the cause chain.
        // Seeding the list with the top throwable's identity stops the walk if a cause points back
        // to it.
        StringBuilder builder = new StringBuilder();
        printStackTraceInfo(throwable.getStackTrace(), builder);
        if (throwable.getCause() != null) {
            List<Integer> stack = new ArrayList<Integer>();
            stack.add(System.identityHashCode(throwable));
            appendCauses(builder, stack, throwable.getCause());
        }
        return hint + ":" + throwable.getMessage() + builder;
    }

    /**
     * 获取一个允许使用的端口号。
     */
    public static int getFreePort() {
        // Port 0 on the first attempt asks the operating system for any free port, which usually
        // succeeds at once. Later attempts try random ports from 10101 to 18292, since
        // nextInt(8192) yields 0 to 8191. Each probe socket is closed before the method returns,
        // so the port is only known to have been free when it was probed.
        int port = 0;
        for (int i = 0; i < 10; i++) {
            ServerSocket socket = null;
            try {
                // 如果port为0,表示让系统选取一个可用的端口号。
                socket = new ServerSocket(port);
                port = socket.getLocalPort();
                return port;
            } catch (RuntimeException e) {
                // ignore
            } catch (IOException e) {
                // ignore
            } finally {
                IOUtils.closeQuietly(socket);
            }
            port = 10101 + new Random().nextInt(8192);// 10101~18292
        }
        // 如果随机选择方式使用，10次以上都选不出空闲端口，也返回一个。
        port = 10101 + new Random().nextInt(8192);
        return port;
    }

    public static double getGeoSize(double size, double dpi) {
        // Converts a size in pixels to millimetres, at 25.4 mm per inch. Example: 96 pixels at 96
        // dpi gives 25.4. A dpi at or below 1e-20 falls back to 96.
        return dpi > 1.0E-020 ? 25.4 * size / dpi : 25.4 * size / 96;
    }

    public static String getHostName() {
        return hostName;
    }

    public static String getIserverHome() {
        return iserverHome;
    }

    public static String getJDKbit() {
        // Reads the JVM's data-model property, typically "32" or "64"; it may be null on JVMs that
        // do not set it.
        return System.getProperty("sun.arch.data.model");
    }

    /**
     * 应用程序调用此方法获取本地的IP地址
     *
     * @return 返回当前服务器的IP地址，如果通过系统参数设置了当前IP地址，则返回；否则取用本地配置的IP地址
     */
    public static String getLocalHostIP() {
        // The first result is cached and reused. Later changes to interfaces or to the iserver_ip
        // setting are not seen.
        if (localHostIP != null) {
            return localHostIP;
        }
        // A system property takes precedence over the environment variable of the same name.
        // Either one is used only if it is an address of a local interface; otherwise the
        // automatic lookup below runs.
        String ip = System.getProperty(IP_PROPERTY_NAME, null);
        if (ip == null) {
            ip = System.getenv(IP_PROPERTY_NAME);
        }
        if (ip != null && isLocalAddress(ip)) {
            localHostIP = ip;
            return localHostIP;
        }
        ip = "127.0.0.1";
        InetAddress netAddress = getLocalNetAddress();
        String host;
        if (netAddress != null) {
            host = netAddress.getHostAddress();
        } else {
            host = "127.0.0.1";
            try {
                host = InetAddress.getLocalHost().getHostAddress();
            } catch (UnknownHostException ex) {
                // ignore
            }
        }
        if (!StringUtils.isBlank(host)) {
            ip = host;
        }
        localHostIP = ip;
        return localHostIP;
    }

    /**
     * 获取本机第一个非回环的IPv4地址，找不到时返回InetAddress.getLocalHost()的结果
     */
    public static InetAddress getLocalNetAddress() {
        // Addresses starting with "127" are loopback, and any address containing ':' is IPv6; both
        // are skipped. The first remaining address in interface enumeration order is cached and
        // returned. If none qualifies, or enumeration fails, getLocalHost's result is returned and
        // not cached, and it may be null.
        if (Tool.localNetAddress != null) {
            return Tool.localNetAddress;
        }
        InetAddress netAddress = null;
        try {
            netAddress = InetAddress.getLocalHost();
        } catch (UnknownHostException e1) {
            logger.warn(resourceManager.getMessage("Tool.getLocalHost.UnknownHostException"), e1);
        }
        try {
            for (Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces(); enumeration.hasMoreElements(); ) {
                NetworkInterface networkInterface = enumeration.nextElement();
                for (Enumeration<InetAddress> enum1 = networkInterface.getInetAddresses(); enum1.hasMoreElements(); ) {
                    InetAddress candidate = enum1.nextElement();
                    String host = candidate.getHostAddress();
                    if (host.startsWith("127") || host.indexOf(':') != -1) {
                        continue;
                    }
                    Tool.localNetAddress = candidate;
                    return candidate;
                }
            }
        } catch (Exception ex) {
            //nothing to do
        }
        return netAddress;
    }

    public static String getLocalPort() {
        // A blank or unset port is reported as "8090".
        if (StringUtils.isBlank(localPort)) {
            return "8090";
        } else {
            return localPort;
        }
    }

    public static String getOSName() {
        // Any system that is neither Windows nor AIX, macOS included, is reported as "linux".
        String osName = System.getProperty("os.name").toLowerCase();
        return osName.contains("windows") ? "win" : osName.contains("aix") ? "aix" : "linux";
    }

    /**
     * Resolves exactly as getApplicationPath does: unchanged if null, empty or absolute, otherwise
     * canonicalized under the home directory with getAbsolutePath as fallback.
     */
    public static String getOutputPath(String outputPath) {
        // windows下用"/"开头的视为无效的路径分隔符
        if (outputPath == null || "".equals(outputPath) || new File(outputPath).isAbsolute()) {
            return outputPath;
        }
        String iserverHome = getIserverHome();
        File file = new File(iserverHome, outputPath);
        try {
            outputPath = file.getCanonicalPath();
        } catch (IOException e) {
            outputPath = file.getAbsolutePath();
        }
        return outputPath;
    }

    public static String getProxyNode() {
        return getLocalHostIP() + ":" + getLocalPort();
    }

    /**
     * Reseeds a fresh Random from its own output. The value still comes from java.util.Random, so
     * it is not suitable where unpredictability matters.
     */
    public static long getRandom() {
        Random rnd = new Random();
        rnd.setSeed(rnd.nextLong());
        return rnd.nextLong();
    }

    public static String getRealPathFromServletContext(ServletContext servletContext, String path) {
        String wholePath;

        try {
            // getRealPath can return null, for example when the webapp is not unpacked on disk.
            // The resource URL's path is then canonicalized. The result stays null when the
            // resource does not exist.
            wholePath = servletContext.getRealPath(path);
            if (wholePath == null) {
                // servletContext.getRealPath("x")获取不到，则使用getResource
                if (servletContext.getResource(path) != null) {
                    String resPath = servletContext.getResource(path).getPath();
                    wholePath = new File(resPath).getCanonicalPath();
                }
            }
        } catch (IOException e) {
            // On an I/O failure the input path is returned as is and the error is logged with its
            // full trace.
            wholePath = path;
            String hint = resourceManager.getMessage("Tool.getRealPathFromServletContext.exception", path);
            String msg = getExceptionMsg(hint, e);
            logger.error(msg);
        }
        return wholePath;
    }

    /**
     * Relativizes canonical URIs. Example: base /srv/app with path /srv/app/conf/a.xml gives
     * "conf/a.xml". When path is not under base, URI.relativize returns the path URI unchanged, so
     * an absolute path comes back. If canonicalization fails, non-canonical URIs are relativized
     * instead.
     */
    public static String getRelativePath(File base, File path) {
        String relativePath;
        try {
            URI baseURI = base.getCanonicalFile().toURI();
            URI pathURI = path.getCanonicalFile().toURI();
            // 调用toURI().relativize()时，path是目录要以'/'结尾，否则可能方法失效。
            URI relativeURI = baseURI.relativize(pathURI);
            relativePath = relativeURI.getPath();
        } catch (IOException e) {
            // IOException 时尝试该方法，若还是出错抛出该 RunTimeException
            relativePath = base.toURI().relativize(path.toURI()).getPath();
        }
        return relativePath;
    }

    @Deprecated
    public static int[] getSplittedHexIntValue(String commaSperated, char sperator) {
        // Parses two hex numbers. Example: "ff,10" with ',' gives [255, 16]. Null, empty or a
        // single part gives an empty array, and any parts after the second are ignored. sperator
        // is passed to String.split as a regular expression. A non-hex part throws
        // NumberFormatException.
        if (commaSperated == null || commaSperated.length() == 0) {
            return new int[0];
        }

        int[] result = new int[2];
        String[] array = commaSperated.split(String.valueOf(sperator));
        if (array != null && array.length >= 2) {
            result[0] = Integer.parseInt(array[0], 16);
            result[1] = Integer.parseInt(array[1], 16);
        } else {
            return new int[0];
        }
        return result;
    }

    @Deprecated
    public static int[] getSplittedIntValue(String commaSperated, char sperator) {
        // Same shape as getSplittedHexIntValue but decimal through Tool.parseInt, so an unparsable
        // part becomes -1 instead of throwing. Example: "3x,4" gives [-1, 4].
        int[] result;
        if (commaSperated == null || commaSperated.length() == 0) {
            result = new int[0];
        } else {
            result = new int[2];
            String[] array = commaSperated.split(String.valueOf(sperator));
            if (array == null || array.length < 2) {
                result = new int[0];
            } else {
                result[0] = Tool.parseInt(array[0]);
                result[1] = Tool.parseInt(array[1]);
            }
        }
        return result;
    }

    public static String getSystemUGOPath() {
        // Returns the first library-path directory that holds com.torrerio.data.jar, or "" when
        // none does.
        String[] paths = getLibraryPaths();
        for (String path : paths) {
            String dataPath = path;
            dataPath += "/com.torrerio.data.jar";
            if (new File(dataPath).exists()) {
                return path;
            }
        }
        return "";
    }

    /**
     * Returns the Manifest-Version main attribute of the first com.torrerio.data.jar found on the
     * library path, or "" when none exists. The jar is closed in the finally block even when
     * reading it fails, and I/O errors propagate to the caller.
     */
    public static String getSystemUGOVersion() throws IOException {
        String[] paths = getLibraryPaths();
        JarFile file = null;
        for (String path : paths) {
            String dataPath = path;
            dataPath += "/com.torrerio.data.jar";
            if (new File(dataPath).exists()) {
                try {
                    file = new JarFile(dataPath);
                    return file.getManifest().getMainAttributes().getValue("Manifest-Version");
                } finally {
                    if (file != null) {
                        file.close();
                    }
                }
            }
        }
        return "";
    }

    @Deprecated
    public static String getTextFromStream(InputStream inputStream, String charset) throws IOException {
        // Reads the whole stream into memory, decodes it with the given charset, and closes the
        // caller's stream. An unknown charset name throws UnsupportedEncodingException.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buff = new byte[2014];

        // 读取内容
        int count;
        while ((count = inputStream.read(buff)) != -1) {
            outputStream.write(buff, 0, count);
        }
        inputStream.close();
        byte[] bytes = outputStream.toByteArray();
        inputStream.close();
        outputStream.close();

        return new String(bytes, charset);
    }

    /**
     * Builds a key that identifies a file: the canonical path, or the name unchanged if
     * canonicalization fails. On Windows it is lowercased, so "C:\Data\A.txt" and "c:\data\a.TXT"
     * produce the same key. Null in gives null out.
     */
    public static String getUniqueAbsoluteFilePath(String fileName) {
        String uniqueName = fileName;
        if (uniqueName == null) {
            return null;
        }
        try {
            uniqueName = new File(fileName).getCanonicalPath();
        } catch (IOException e) {
            // ignore
        }

        // windows的文件系统不区分大小写，故以小写方式返回。
        if (SystemUtils.IS_OS_WINDOWS) {
            uniqueName = uniqueName.toLowerCase();
        }

        return uniqueName;
    }

    /**
     * Chooses the config directory in this order: system property iserver.config, then environment
     * variable iserver_config, then "<home>/WEB-INF". Call it after initIserverHome; otherwise the
     * home is null and WEB-INF resolves against the working directory.
     */
    public static void initConfigPath() {
        String config = System.getProperty(TAG_PROPERTY_ISERVER_CONFIG, "");
        if (StringUtils.isEmpty(config)) {
            config = System.getenv(TAG_ENV_ISERVER_CONFIG);
        }

        if (StringUtils.isEmpty(config)) {
            String iserverHome = Tool.getIserverHome();
            config = new File(iserverHome, "WEB-INF").getAbsolutePath();
        }
        setConfigPath(config);
    }

    /**
     * The system property is preferred over the environment variable. Null is stored when neither
     * is set, which leaves relative paths resolving against the working directory.
     */
    public static String initIserverHome() {
        String home = System.getProperty(TAG_PROPERTY_ISERVER_HOME, null);
        if (null == home) {
            home = System.getenv(TAG_ENV_ISERVER_HOME);
        }
        setIserverHome(home);
        return home;
    }

    public static boolean isGreatUGOVersion(String targetVersion, String sourceVersion, boolean isUpdated) {
        int targetMajorEnd = targetVersion.indexOf('.');
        if (targetMajorEnd < 0) {
            throw new IllegalArgumentException(resourceManager.getMessage("Tool.isGreatUGOVersion.ObjectsJavaVersion.error", targetVersion));
        }
        int targetMajor = Integer.parseInt(targetVersion.substring(0, targetMajorEnd));
        int targetMinorEnd = targetVersion.indexOf('.', targetMajorEnd + 1);
        if (targetMinorEnd < 0) {
            // Padding both the minor separator and a default tail lets the later indexOf and
            // substring calls find every boundary. The appended build is read as 1, since "0001"
            // parses to 1.
            targetVersion += ".0.0001";
            targetMinorEnd = targetVersion.indexOf('.', targetMajorEnd + 1);
        }
        int targetMinor = Integer.parseInt(targetVersion.substring(targetMajorEnd + 1, targetMinorEnd));

        int targetPatchEnd = targetVersion.indexOf('.', targetMinorEnd + 1);
        if (targetPatchEnd < 0) {
            targetVersion += ".0001";
            targetPatchEnd = targetVersion.indexOf('.', targetMinorEnd + 1);
        }
        int targetPatch = Integer.parseInt(targetVersion.substring(targetMinorEnd + 1, targetPatchEnd));
        int targetBuild = Integer.parseInt(targetVersion.substring(targetPatchEnd + 1,
                targetVersion.length()));

        int sourceMajorEnd = sourceVersion.indexOf('.');
        if (sourceMajorEnd < 0) {
            throw new IllegalArgumentException(resourceManager.getMessage("Tool.isGreatUGOVersion.ObjectsJavaVersion.error", sourceVersion));
        }
        int sourceMajor = Integer.parseInt(sourceVersion.substring(0, sourceMajorEnd));
        int sourceMinorEnd = sourceVersion.indexOf('.', sourceMajorEnd + 1);
        if (sourceMinorEnd < 0) {
            sourceVersion += ".0.0001";
            sourceMinorEnd = sourceVersion.indexOf('.', sourceMajorEnd + 1);
        }
        int sourceMinor = Integer.parseInt(sourceVersion.substring(sourceMajorEnd + 1,
                sourceMinorEnd));

        int sourcePatchEnd = sourceVersion.indexOf('.', sourceMinorEnd + 1);
        if (sourcePatchEnd < 0) {
            sourceVersion += ".0001";
            sourcePatchEnd = sourceVersion.indexOf('.', sourceMinorEnd + 1);
        }
        int sourcePatch = Integer.parseInt(sourceVersion.substring(sourceMinorEnd + 1,
                sourcePatchEnd));
        int sourceBuild = Integer.parseInt(sourceVersion.substring(sourcePatchEnd + 1, sourceVersion.length()));

        if (targetMajor < sourceMajor) {
            return false;
        } else if (targetMajor > sourceMajor) {
            return true;
        } else if (targetMinor < sourceMinor) {
            return false;
        } else if (targetMinor > sourceMinor) {
            return true;
        } else if (targetPatch < sourcePatch) {
            return false;
        } else if (targetPatch > sourcePatch) {
            return true;
        } else {
            // isUpdated makes equal major.minor.patch enough on its own, whatever the builds are.
            return isUpdated || targetBuild >= sourceBuild;
        }
    }

    /**
     * 去掉jdk名字的版本号中除数字外的字符,然后比较版本号,返回true 的源 "1.5.0_0-b64"和"1.6.0_0-b1234r" 目标 "1.5.0_11-b3" && "1.6.0_04-b12"
     */
    public static boolean isGreaterJavaVersion(String source, String target) {
        // Drops everything from the first '-' on, such as "-b12", before parsing.
        int endIndex = source.indexOf('-');

        String sourceVersion;
        if (endIndex >= 0) {
            sourceVersion = source.substring(0, endIndex);
        } else {
            sourceVersion = source;
        }
        endIndex = target.indexOf('-');

        String targetVersion;
        if (endIndex >= 0) {
            targetVersion = target.substring(0, endIndex);
        } else {
            targetVersion = target;
        }
        // A version with no '.', such as "17", throws IllegalArgumentException. Example:
        // "1.6.0_04" parses to major 1, sub-major 6, minor 0 and update 4. "1.8" is padded to
        // "1.8.0_00", and "11.0.2" to "11.0.2_00".
        int index = sourceVersion.indexOf('.');
        if (index < 0) {
            throw new IllegalArgumentException(resourceManager.getMessage("Tool.isGreaterJavaVersion.javaVersion.error", source));
        }

        int sourceMajorVersion = Integer.parseInt(sourceVersion.substring(0, index));
        int subMajorVersionEndIndex = sourceVersion.indexOf('.', index + 1);
        if (subMajorVersionEndIndex < 0) {
            sourceVersion += ".0_00";
            subMajorVersionEndIndex = sourceVersion.indexOf('.', index + 1);
        }
        int subSourceMajorVersion = Integer.parseInt(sourceVersion.substring(index + 1,
                subMajorVersionEndIndex));

        int subMinijorVersionEndIndex = sourceVersion.indexOf('_');
        if (subMinijorVersionEndIndex < 0) {
            sourceVersion += "_00";
            subMinijorVersionEndIndex = sourceVersion.indexOf('_');
        }
        int subSourceMinijorVersion = Integer.parseInt(sourceVersion.substring(subMajorVersionEndIndex + 1,
                subMinijorVersionEndIndex));

        int buildVersion = Integer.parseInt(sourceVersion.substring(subMinijorVersionEndIndex + 1, sourceVersion.length()));

        index = targetVersion.indexOf('.');
        if (index < 0) {
            throw new IllegalArgumentException(resourceManager.getMessage("Tool.isGreaterJavaVersion.javaVersion.error", target));
        }
        int targetMajorVersion = Integer.parseInt(targetVersion.substring(0, index));
        subMajorVersionEndIndex = targetVersion.indexOf('.', index + 1);
        if (subMajorVersionEndIndex < 0) {
            targetVersion += ".0_00";
            subMajorVersionEndIndex = targetVersion.indexOf('.', index + 1);
        }
        int subTargetMajorVersion = Integer.parseInt(targetVersion.substring(index + 1,
                subMajorVersionEndIndex));

        subMinijorVersionEndIndex = targetVersion.indexOf('_');
        if (subMinijorVersionEndIndex < 0) {
            targetVersion += "_00";
            subMinijorVersionEndIndex = targetVersion.indexOf('_');
        }

        int subTargetMinijorVersion = Integer.parseInt(targetVersion.substring(subMajorVersionEndIndex + 1,
                subMinijorVersionEndIndex));

        int targetBuildVersion = Integer.parseInt(targetVersion.substring(subMinijorVersionEndIndex + 1, targetVersion.length()));
        // Compares major, sub-major, minor and then update. The result is true when source is at
        // least target, so equal versions give true.
        if (sourceMajorVersion < targetMajorVersion) {
            return false;
        } else if (sourceMajorVersion > targetMajorVersion) {
            return true;
        } else if (subSourceMajorVersion < subTargetMajorVersion) {
            return false;
        } else if (subSourceMajorVersion > subTargetMajorVersion) {
            return true;
        } else if (subSourceMinijorVersion < subTargetMinijorVersion) {
            return false;
        } else if (subSourceMinijorVersion > subTargetMinijorVersion) {
            return true;
        } else {
            return !(buildVersion < targetBuildVersion);
        }
    }

    /**
     * 检测指定端口是否被占用。
     *
     * @param port 要检测的端口值。
     * @return 指定的端口未被占用，返回true，否则，返回false。
     */
    public static boolean isPortFree(int port) {

        // Binds the port and closes it at once. Any bind failure, for example an address already
        // in use, or an out-of-range port raising a runtime exception, reports the port as busy.
        // Port 0 always binds and so is reported free.
        ServerSocket socket = null;
        try {
            socket = new ServerSocket(port);
            socket.getLocalPort();

            return true;
        } catch (RuntimeException e) {
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            IOUtils.closeQuietly(socket);
        }
    }

    /**
     * 判断一字符串是否在数组中。
     *
     * @param str   字符串
     * @param array 字符串数组
     * @return 如果在数组中，返回true；否则，返回false。和{@link org.apache.commons.lang3.ArrayUtils#contains(Object[], Object)}功能相同。
     * @deprecated <p>该方法最终将被 org.apache.commons.lang3.ArrayUtils.contains(Object[] array, Object value) 替代。</p>
     * <p>该类方法已在org.apache.commons.lang3中提供实现，当项目引入JAR后，可直接调用该类方法。</p>
     * <p>目前保留该方法仅用于兼容已有的代码。</p>
     * <p>该方法将在JDK版本合适的情况下，直接使用{@link org.apache.commons.lang3.ArrayUtils#contains(Object[], Object)}替代。</p>
     */
    @Deprecated
    public static boolean isStrContainedInArray(String str, String[] array) {
        return ArrayUtils.contains(array, str);
    }

    // 忽略大小写，返回字符串是否在数组中
    public static boolean isStrContainedInArrayIgnoreCase(String str, String[] array) {
        // A null array or null string gives false. Null elements never match, because
        // equalsIgnoreCase(null) is false.
        if (null == array || null == str) {
            return false;
        }
        for (String temp : array) {
            if (str.equalsIgnoreCase(temp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds classes in a package that are assignable to parent. Each resource name ending in
     * ".class" is prefixed with packageName and loaded. Classes from subpackages that listResource
     * returns get the wrong package prefix, so they fail to load and are skipped. The unchecked
     * cast is backed by the isAssignableFrom check.
     */
    public static <T> List<Class<T>> listClasses(String packageName, Class<T> parent) throws IOException {
        List<URL> urls = listResource(packageName.replace(".", "/"));
        List<Class<T>> classList = new ArrayList<Class<T>>();
        for (URL url : urls) {
            String urlPath = url.getPath();
            String name = urlPath.substring(urlPath.lastIndexOf('/') + 1);
            if (name.endsWith(".class")) {
                // safeClassForName uses Class.forName, which loads through this class's loader
                // rather than the context loader and runs the class's static initializers.
                Class<?> cls = safeClassForName(packageName + "." + name.substring(0, name.length() - 6));
                if (cls != null && parent.isAssignableFrom(cls)) {
                    classList.add((Class<T>) cls);
                }
            }
        }
        return classList;
    }

    public static List<URL> listResource(String rpath) throws IOException {
        // A trailing '/' is added so the lookup targets the directory rather than a file with the
        // same prefix.
        rpath = rpath != null && !rpath.endsWith("/") ? rpath + '/' : rpath;
        Set<URL> set = new HashSet<URL>();
        Enumeration<URL> enm = getContextClassLoader().getResources(rpath);
        while (enm != null && enm.hasMoreElements()) {
            // For a jar the URL path looks like "file:/x/lib.jar!/pkg/"; the part up to and
            // including ".jar" names the archive to open.
            URI uri = URI.create(enm.nextElement().getPath());
            String path = uri.getPath();
            int idx = path.indexOf(".jar");
            if (idx != -1) {
                String fname = path.substring(0, idx + 4);
                final File file = new File(fname);
                JarFile jf = null;
                try {
                    jf = new JarFile(file);
                    Enumeration<JarEntry> es = jf.entries();
                    while (es.hasMoreElements()) {
                        JarEntry je = es.nextElement();
                        // Substring match, so entries in subdirectories of rpath, and in any other
                        // directory whose path contains rpath, are included. Directory entries are
                        // skipped.
                        if (je.getName().contains(rpath) &&
                                !je.getName().endsWith("/")) {
                            Enumeration<URL> values = getContextClassLoader().getResources(je.getName());
                            if (values != null) {
                                while (values.hasMoreElements()) {
                                    set.add(values.nextElement());
                                }
                            }
                        }
                    }
                } finally {
                    if (jf != null) {
                        jf.close();
                    }
                }
            } else if (!path.contains(".zip")) {
                // Anything other than a jar or zip is treated as a filesystem directory, and each
                // direct child is resolved again through the class loader.
                File file = new File(path);
                File[] files = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        Enumeration<URL> values = getContextClassLoader().getResources(rpath + "/" + f.getName());
                        if (values != null) {
                            while (values.hasMoreElements()) {
                                set.add(values.nextElement());
                            }
                        }
                    }
                }
            }
        }
        // Collecting into a HashSet removes URLs reachable through several roots, so the returned
        // list has no fixed order.
        List<URL> list = new ArrayList<URL>();
        list.addAll(set);
        return list;
    }

    /**
     * Gives true only for "true" in any letter case; null, empty and every other text give false.
     */
    public static boolean parseBoolean(String str) {
        boolean result = false;
        if (str != null && str.length() > 0) {
            try {
                result = Boolean.valueOf(str).booleanValue();
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Returns -1 for null, empty or unparsable input, which callers cannot tell apart from a real
     * -1.
     */
    public static double parseDouble(String str) {
        double result = -1;
        if (str != null && str.length() > 0) {
            try {
                result = Double.parseDouble(str);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Same sentinel rule: -1 for null, empty, unparsable or out-of-range input.
     */
    public static int parseInt(String str) {
        int result = -1;
        if (str != null && str.length() > 0) {
            try {
                result = Integer.parseInt(str);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Writes each frame on its own line, preceded by the platform line separator; a null or empty
     * array appends nothing.
     */
    public static void printStackTraceInfo(StackTraceElement[] elements, StringBuilder builder) {
        if (!ArrayUtils.isEmpty(elements)) {
            for (StackTraceElement e : elements) {
                builder.append(SystemUtils.LINE_SEPARATOR);
                builder.append(e.toString());
            }
        }
    }

    /**
     * 优先使用系统属性iserver.servername配置的IP地址替换IP部分，如果系统属性未配置值，则使用getLocalHostIP()来获取IP地址
     */
    public static String replaceIPPart(String url) {
        // The iserver.servername property wins over the detected local IP, so a configured public
        // name can stand in for the address.
        String ip = System.getProperty(ISERVER_SERVERNAME) != null ? System.getProperty(ISERVER_SERVERNAME) : getLocalHostIP();
        return replaceIPPart(url, ip);
    }

    public static String replaceIPPart(String url, String ip) {
        if (url == null) {
            throw new IllegalArgumentException(restResourceManager.getMessage("HttpUtil.argument.resourceURL.null"));
        }
        if (ip == null) {
            throw new IllegalArgumentException(restResourceManager.getMessage("HttpUtil.replacePortPart.argument.request.null"));
        }
        return url.replace("{ip}", ip);
    }

    /**
     * Returns null when the class or one of its dependencies cannot be found. Other linkage
     * errors, such as a failing static initializer, still propagate.
     */
    public static Class<?> safeClassForName(String name) {
        Class<?> cls = null;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            // ignore
        } catch (NoClassDefFoundError e) {
            // ignore
        }
        return cls;
    }

    /**
     * Uses the public no-argument constructor. Abstract classes, interfaces and inaccessible
     * constructors give null. A null class throws IllegalArgumentException, and exceptions thrown
     * by the constructor itself are not caught here.
     */
    public static <T> T safeNewInstance(Class<T> cls) {
        T obj = null;
        if (cls != null) {
            try {
                obj = cls.newInstance();
            } catch (InstantiationException e) {
                // ignore
            } catch (IllegalAccessException e) {
                // ignore
            }
        } else {
            throw new IllegalArgumentException();
        }
        return obj;
    }

    /**
     * Sends one request and returns a map with "status" holding a restlet Status and "entity"
     * holding the raw response stream, which the caller must read and close. If an IOException
     * occurs it is logged, and the map holds only what was collected before it, possibly nothing.
     */
    public static Map<String, Object> sendRequestByHttpURLConnection(HttpURLConnection connection, String method, InputStream inputStream) {

        InputStream streamValue = null;
        Map<String, Object> resultInfo = new HashMap<String, Object>();
        try {
            // Method, headers and timeouts must be set before connect(); HttpURLConnection rejects
            // such changes once connected.
            connection.setRequestMethod(method);
            if (method.equals("POST") || method.equals("PUT")) {
                connection.setDoOutput(true);
            }

            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded" + "; charset=" + "UTF-8");

            // 设置连接超时时间
            connection.setConnectTimeout(20 * 1000);
            // A read timeout the caller already set is kept; only the default 0, which means no
            // limit, is replaced by 60 seconds.
            if (connection.getReadTimeout() == 0) {
                connection.setReadTimeout(60 * 1000);
            }

            connection.connect();

            // The body is sent only when output was enabled, either for POST and PUT or by the
            // caller beforehand. In that case the method takes ownership and closes the caller's
            // input stream; otherwise the stream is left open.
            if (inputStream != null && connection.getDoOutput()) {
                OutputStream outputStream = connection.getOutputStream();
                IOUtils.copy(inputStream, outputStream);
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            }
            int responseCode = connection.getResponseCode();
            resultInfo.put("status", new Status(responseCode));
            // Codes of 400 and above come with the error stream, which may be null; in that case
            // no "entity" key is added.
            if (responseCode >= 400) {
                streamValue = connection.getErrorStream();
            } else {
                streamValue = connection.getInputStream();
            }
            if (streamValue != null) {
                resultInfo.put("entity", streamValue);
            }
        } catch (IOException e) {
            logger.warn(resourceManager.getMessage("Tool.IOException"), e);
        }
        return resultInfo;
    }

    /**
     * Null is stored as null, a blank value is stored as "", and any other value is stored
     * unchanged.
     */
    public static void setConfigPath(String configPath) {
        if (configPath == null) {
            Tool.configPath = null;
        } else {
            Tool.configPath = StringUtils.defaultIfBlank(configPath, "");
        }
    }

    /**
     * Same rule as setConfigPath: null stays null, blank becomes "", and other values are stored
     * as given.
     */
    public static void setIserverHome(String iserverHome) {
        if (iserverHome == null) {
            Tool.iserverHome = null;
        } else {
            Tool.iserverHome = StringUtils.defaultIfBlank(iserverHome, "");
        }
    }

    /**
     * Blank input is ignored, so once a port is set it cannot be cleared back to the "8090"
     * default through this method.
     */
    public static void setLocalPort(String curpost) {
        if (StringUtils.isNotBlank(curpost)) {
            Tool.localPort = curpost;
        }
    }

    public static String setProxyRequestParameter(String wholeURL) {
        if (!StringUtils.isBlank(wholeURL)) {
            if (wholeURL.contains("&")) {
                if (!wholeURL.endsWith("&")) {
                    wholeURL += "&";
                }
            } else if (!wholeURL.contains("?")) {
                wholeURL += "?";
            } else if (!wholeURL.endsWith("?")) {
                wholeURL += "&";
            }
            wholeURL += Tool.CURRENT_PROXYNODE_ATTRIBUTE_NAME + "=" + getProxyNode();
        }
        return wholeURL;
    }

    public static void setRestart(boolean isRestart) {
        restart = isRestart;
    }

    public static void setServerSign(String serverSign) {
        Tool.serverSign = serverSign;
    }

    public static String valueOf(double value) {
        // Negative values, including the -1 sentinel from parseDouble and NaN, become an empty
        // string.
        return value >= 0 ? String.valueOf(value) : "";
    }

    public static String valueOf(int value) {
        // Negative values, including the -1 sentinel from parseInt, become an empty string; 0 and
        // above are printed.
        return value >= 0 ? String.valueOf(value) : "";
    }

}
