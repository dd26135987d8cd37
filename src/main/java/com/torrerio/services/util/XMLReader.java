/*
 * Fetches XML documents over HTTP with optional user name and password credentials and parses them
 * with external entities blanked. Up to 100 parsed documents are kept in a first-in, first-out
 * cache keyed by URL plus a credential digest. getDocumentByPraseUrl builds the key and checks the
 * cache; on a miss it fetches, parses and stores the result, all under one class-wide lock. The
 * static queue is shared by every caller. DOM helpers read child element values, attributes and
 * text from nodes.
 */
package com.torrerio.services.util;

import ch.qos.cal10n.IMessageConveyor;
import ch.qos.cal10n.MessageConveyor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.slf4j.cal10n.LocLogger;
import org.slf4j.cal10n.LocLoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * XML 读取工具类。
 */
public final class XMLReader {
	/**
	 * Once this many entries are held, the oldest are evicted before a new one is added.
	 */
	private static final int MAX_CACHE_SIZE = 100;
	private static IMessageConveyor messageConveyor = new MessageConveyor(
			Locale.getDefault());
	private static LocLoggerFactory loggerFactory = new LocLoggerFactory(
			messageConveyor);
	static LocLogger logger = loggerFactory.getLocLogger(XMLReader.class);
	/**
	 * Kept in insertion order, so polling removes the oldest entry; reached only from inside the
	 * lock in getDocumentByPraseUrl.
	 */
	private static Queue<FeatureTypeCache> documentCache = new ArrayBlockingQueue<FeatureTypeCache>(
			MAX_CACHE_SIZE);

	/**
	 * Not instantiable; all members are static.
	 */
	private XMLReader() {
	}
	
	private static Document findCachedDocument(String url) {
		for (FeatureTypeCache cache : documentCache) {
			// Keys are compared ignoring case. A key is the URL plus a digest of the credentials,
			// so only callers with the same user and password share one entry. The same Document
			// instance goes to every such caller.
			if (cache.url.equalsIgnoreCase(url)) {
				return cache.document;
			}
		}
		return null;
	}

	/**
	 * offer fails on a full bounded queue, so room is made first; with 100 entries, one is polled
	 * and the new one goes to the tail.
	 */
	private static void cacheDocument(String url, Document document) {
		// 缓存已满时移除最早的文档
		while (documentCache.size() >= MAX_CACHE_SIZE) {
			documentCache.poll();
		}
		documentCache.offer(new FeatureTypeCache(url, document));
	}

	/**
	 * A null or empty user gives the bare URL, so all anonymous calls share one entry per URL.
	 * Otherwise the key is the URL, a space and a SHA-256 hex digest. The zero byte keeps the user
	 * and password apart. The byte 1 makes a null password and an empty password produce different
	 * digests. Leading zero digits are dropped by BigInteger.
	 */
	private static String cacheKey(String url, String user, String password)
			throws IOException {
		if (user == null || user.length() == 0) {
			return url;
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(user.getBytes("UTF-8"));
			digest.update((byte) 0);
			if (password != null) {
				digest.update((byte) 1);
				digest.update(password.getBytes("UTF-8"));
			}
			return url + " " + new BigInteger(1, digest.digest()).toString(16);
		} catch (NoSuchAlgorithmException e) {
			// Rethrown as IOException so callers handle a single checked type.
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Credentials are scoped to the URL's host and port; if the URL cannot be parsed, the method
	 * returns without setting any.
	 */
	private static void applyCredentials(DefaultHttpClient httpClient,
			String url, String user, String password) {
		try {
			URI uri = new URI(url);
			String host = uri.getHost();
			int port = uri.getPort();
			if (user != null && user.length() > 0) {
				httpClient
						.getCredentialsProvider()
						.setCredentials(
								new AuthScope(host, port, AuthScope.ANY_REALM),
								new UsernamePasswordCredentials(user, password));
			}
		} catch (URISyntaxException e) {
			return;
		}
	}

	/**
	 * 通过 GET 方法向指定的 URL 地址发送一个 HTTP 请求。
	 * 
	 * @param url
	 *            HTTP 请求的地址。
	 * @param user
	 *            第三方服务器用户名。
	 * @param password
	 *            第三方服务器用户密码。
	 * @return 返回对应于 HTTP 请求的字节数组。
	 */
	@Deprecated
	public static byte[] getBytesByURL(String url, String user, String password) throws IOException {
		// Stays null for any status other than 200.
		byte[] bytes = null;
		// Uses default client parameters, without the timeouts set in getDocumentByPraseUrl.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		applyCredentials(httpClient, url, user, password);
		HttpResponse response = httpClient.execute(new HttpGet(url));
		if (response.getStatusLine().getStatusCode() == 200) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			response.getEntity().writeTo(baos);
			bytes = baos.toByteArray();
			try {
				baos.close();
			} catch (IOException exception) {
				logger.warn(exception.getMessage(), exception.getCause());
			}
		}
		// The client exists only for this call, so its connections are released here.
		httpClient.getConnectionManager().shutdown();
		return bytes;
	}

	/**
	 * 获取一个节点下指定名称的子元素的取值。
	 * 
	 * @param parentNode
	 *            节点。
	 * @param name
	 *            子元素名称。
	 * @return 子元素的值。
	 */
	public static String[] getChildNodeValues(Node parentNode, String name) {
		// Blank names and null input give an empty array, never null.
		if (parentNode == null || name == null || name.trim().length() == 0) {
			return new String[0];
		}
		Node[] children = XMLTool.getChildNodes(parentNode, name);
		if (children == null || children.length == 0) {
			return new String[0];
		}

		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < children.length; i++) {
			// Children whose text is null are skipped, so the result can be shorter than the child
			// count.
			String value = XMLTool.getNodeText(children[i]);
			if (value != null) {
				list.add(value);
			}
		}
		String[] values = null;
		if (list.size() == 0) {
			values = new String[0];
		} else {
			values = new String[list.size()];
			values = list.toArray(values);
		}
		return values;
	}

	/**
	 * 获取 URL 返回的 XML 文档，结果按 URL 和凭据缓存。
	 * 
	 * @param url
	 *            请求的 url。
	 * @param user
	 *            第三方服务器用户名。
	 * @param password
	 *            第三方服务器用户密码。
	 * @return HTTP 请求返回的 document 对象。
	 */
	public static Document getDocumentByPraseUrl(String url, String user,
			String password) throws IOException {
		// One lock covers all URLs, so fetches run one at a time, each allowed up to 60 s to
		// connect and 60 s per read. A second caller for the same URL and credentials gets the
		// first caller's cached result.
		synchronized (XMLReader.class) {
			Document document = null;
			// The key includes the credential digest, so different users of one URL fetch and
			// cache separately.
			String key = cacheKey(url, user, password);
			document = findCachedDocument(key);
			if (document != null) {
				return document;
			} else {
				BasicHttpParams httpParams = new BasicHttpParams();
				HttpProtocolParams.setVersion(httpParams,
						HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
				HttpProtocolParams.setUseExpectContinue(httpParams, true);
				HttpConnectionParams.setTcpNoDelay(httpParams, true);
				HttpConnectionParams.setSocketBufferSize(httpParams, 32768);
				// 设置连接超时和 Socket 超时
				HttpConnectionParams.setConnectionTimeout(httpParams, 60000);
				HttpConnectionParams.setSoTimeout(httpParams, 60000);
				DefaultHttpClient httpClient = new DefaultHttpClient(
						httpParams);

				applyCredentials(httpClient, url, user, password);

				HttpGet httpget = new HttpGet(url);
				// Transport failures from execute propagate as IOException.
				HttpResponse response = httpClient.execute(httpget);
				// Any other status aborts the request and returns null without caching, so a later
				// call fetches again.
				if (response.getStatusLine().getStatusCode() == 200) {
					InputStream inputStream = null;
					try {
						inputStream = response.getEntity().getContent();
						DocumentBuilder builder = DocumentBuilderFactory
								.newInstance().newDocumentBuilder();
						// Blanks external entities so parsing does not fetch referenced DTDs or
						// entities.
						builder.setEntityResolver(new NoOpEntityResovler());
						document = builder.parse(inputStream);
					} catch (SAXException exception) {
						logger.info(exception.getMessage(),
								exception.getCause());
					} catch (IOException exception2) {
						logger.info(exception2.getMessage(),
								exception2.getCause());
					} catch (ParserConfigurationException exception3) {
						logger.info(exception3.getMessage(),
								exception3.getCause());
					} finally {
						// document is non-null only after a successful parse, so failed parses
						// never enter the cache.
						if (document != null) {
							cacheDocument(key, document);
						}
						IOUtils.closeQuietly(inputStream);
					}
				} else {
					httpget.abort();
				}
				// Each fetch creates its own client, which is shut down once the response is
				// handled.
				httpClient.getConnectionManager().shutdown();
				return document;
			}
		}
	}

	/**
	 * 获取节点指定属性的值。
	 * 
	 * @param node
	 *            结点。
	 * @param fields
	 *            属性名数组。
	 * @return 属性名到属性值的映射，不存在的属性不包含在内；节点或属性名数组为空时返回 null。
	 */
	public static Map<String, String> getNodeAttributes(Node node,
			String[] fields) {
		// Returns null rather than an empty map for a null node or a null or empty name array.
		if (node == null || fields == null || fields.length == 0) {
			return null;
		}

		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < fields.length; i++) {
			// Attributes that are absent are left out of the map, not stored as null.
			String value = XMLTool.getAttribute(node, fields[i]);
			if (value != null) {
				map.put(fields[i], value);
			}
		}

		return map;
	}

	/**
	 * 获取节点的所有属性。
	 * 
	 * @param node
	 *            指定的结点对象。
	 * @return 二维数组，第一行为属性名，第二行为属性值；节点为空或没有属性时返回 null。
	 * @throws XPathExpressionException
	 *             XPath 表达式异常
	 */
	public static String[][] getNodeAttributes(Node node)
			throws XPathExpressionException {
		String[][] values = null;
		XPath xpath = XPathFactory.newInstance().newXPath();
		if (node == null) {
			values = null;
		} else {
			// "@*" selects every attribute node of the element.
			NodeList nodeList = (NodeList) xpath.evaluate("@*", node,
					XPathConstants.NODESET);
			if (nodeList.getLength() == 0) {
				values = null;
			} else {
				String[] fields = new String[nodeList.getLength()];
				for (int i = 0; i < fields.length; i++) {
					fields[i] = nodeList.item(i).getNodeName();
				}

				String[] propValues = new String[fields.length];
				// Values are looked up by name, in the order XPath returned them. For <a x="1"
				// y="2"/> the result is {{"x","y"},{"1","2"}}.
				Map<String, String> map = getNodeAttributes(node, fields);
				for (int i = 0; i < propValues.length; i++) {
					propValues[i] = map.get(fields[i]);
				}
				values = new String[][] { fields, propValues };
			}
		}

		return values;
	}

	/**
	 * 获取指定节点的文本值。
	 * 
	 * @param node
	 *            指定的节点。
	 * @return 节点中的值；含有非文本、非注释子节点时返回 null。
	 */
	public static String getNodeValue(Node node) {
		// A lone text child gives its value and no children gives "". Otherwise text children are
		// joined and comments skipped, so "a<!--c-->b" gives "ab". Any element or CDATA child
		// makes the result null.
		String nodeValue = null;
		if (node != null) {
			NodeList children = node.getChildNodes();
			int childNum = children.getLength();
			if (childNum == 1 && children.item(0).getNodeName().equals("#text")) {
				nodeValue = children.item(0).getNodeValue();
			} else if (childNum == 0) {
				nodeValue = "";
			} else {
				StringBuffer content = new StringBuffer();
				for (int i = 0; i < childNum; i++) {
					String name = children.item(i).getNodeName();
					if (!name.equals("#comment") && !name.equals("#text")) {
						return nodeValue;
					}
					if (name.equals("#text")) {
						content.append(children.item(i).getNodeValue());
					}
				}
				return content.toString();
			}
		}
		return nodeValue;
	}
}
