package com.torrerio.services.rest.util;

import ch.qos.cal10n.IMessageConveyor;
import ch.qos.cal10n.MessageConveyor;

import com.torrerio.services.util.XMLTool;
import com.thoughtworks.xstream.XStream;

import java.io.StringReader;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.cal10n.LocLogger;
import org.slf4j.cal10n.LocLoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 
 * 封装把 java 对象转为 xml 的方法
 */
public class XmlConverter {	

	private static  IMessageConveyor    messages       = new MessageConveyor(Locale.getDefault());
	private static  LocLoggerFactory    loggerFactory  = new LocLoggerFactory(messages);
	private static  LocLogger           logger         = loggerFactory.getLocLogger(XmlConverter.class);
    
    /**
     * Supplied by the caller; its configuration decides the XML produced, including whether
     * reference attributes appear at all.
     */
    private XStream xstream;

    public XmlConverter(XStream xstream) {
        this.xstream = xstream;    	
    }

	private Document toDocument(Object object) {
		Document doc = null;
        if (object != null) {
			// A null object and a failed parse both lead to a null Document.
			doc = parseDocument(xstream.toXML(object));
		}
		return doc;
	}
    
	private Document parseDocument(String str) {
		Document doc = null;
		if (str != null) {
			try {
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// 禁止 DOCTYPE 声明，防止外部实体注入
				try {
					// With this feature on, any DOCTYPE in the input makes parse throw, which the
					// outer catch turns into a null Document.
					dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException e) {
					// 解析器不支持该特性时继续解析
				}
				StringReader sr = new StringReader(str);
				InputSource is = new InputSource(sr);

				DocumentBuilder db = dbf.newDocumentBuilder();
				doc = db.parse(is);
			} catch (Exception e) {
				// Any parse failure is logged as a warning, and the method returns null instead of
				// throwing.
				XmlConverter.logger.warn(e.getMessage(),e.getCause());
			}
		}
		return doc;
	}

	/**
	 * Walks elements depth first. A Document is first swapped for its root element, and any other
	 * non-element node ends the walk.
	 */
	private void resolveReferences(Node doc) {
		while (doc != null) {

			if (doc.getNodeType() == Node.ELEMENT_NODE) {
				Element ele = (Element) doc;

				// DOM returns an empty string for an absent attribute, so only elements with a
				// non-empty reference are resolved.
				String referName = ele.getAttribute("reference");
				//如果是reference元素，则解析
				if (referName != null && !referName.equals("")) {
					Node refer = resolvePath(referName, ele);
					if (refer != null) {
						// The target is deep-cloned and renamed to the reference element's tag.
						// For example, <item reference="../item"/> becomes a full copy of the item
						// it points to, still named item.
						Node realRefNode = ele.getOwnerDocument().renameNode(refer.cloneNode(true), null, ele.getTagName());
						
						// After the swap the copy's children are walked, so references inside the
						// copied subtree are resolved too. A reference whose target is not found
						// leaves the element as it was.
						ele.getParentNode().replaceChild(realRefNode, ele);
						NodeList childNodes = realRefNode.getChildNodes();
						if(childNodes!=null&&childNodes.getLength()>0){
						    for(int i=0;i<childNodes.getLength();i++){
							    Node tempNode=childNodes.item(i);
							    if(tempNode!=null&&tempNode.getNodeType()==Node.ELEMENT_NODE){
							    	resolveReferences(tempNode);
							    }
							    
						    }
						}			
						
					}
				} else {
					NodeList childNodes = ele.getChildNodes();
					if (childNodes != null && childNodes.getLength() > 0) {
						for (int i = 0; i < childNodes.getLength(); i++) {
							Node tempNode = childNodes.item(i);
							if(tempNode!=null&&tempNode.getNodeType()==Node.ELEMENT_NODE){
							    resolveReferences(tempNode);
							}							
						}
					}
				}
				// An element ends the loop once its subtree is done; the loop only repeats for the
				// step from Document to root element.
				break;
			} else if (doc.getNodeType() == Node.DOCUMENT_NODE) {
				doc = ((Document) doc).getDocumentElement();
			} else {
				break;
			}
		}
	}

	private Node resolvePath(String path, Node startingNode) {
		Node node = null;
		if (path == null) {
			return node;
		} else {
			path = path.trim();
			Node currentNode = startingNode; // 从哪个节点开始搜索
			if (path.startsWith("../")) {
				// 相对路径
				while (path.indexOf("../") != -1) {
					// Each pass strips the first ../ and climbs one parent. For example, ../../a/b
					// climbs twice and leaves a/b to search from there.
					path = path.substring(path.indexOf("../") + 3);
					currentNode = currentNode.getParentNode();
				}
				node = findNode(path, currentNode);
			} else { // 绝对路径
				// A path without ../ is looked up under the reference element's parent, so it
				// starts from the element's siblings.
				Node parentNode = startingNode.getParentNode();
				node = findNode(path, parentNode);
			}
		}
		return node;
	}

	/**
	 * Steps down one child per '/'-separated segment. A lone segment ending in [n] picks the nth
	 * same-named child. In a longer path, [n] is applied to the segments before the last one, and
	 * the last segment goes to XMLTool.getChildNode as written.
	 */
	private Node findNode(String path, Node parent) {
		Node node;
		if (path.indexOf('/') == -1) {//最后一个层元素的情况
			int index=parseIndex(path);
			if(index==-1){
				node=childNodeByName(parent, path);
			}else{
				
				// The name is the text before the last '[', so entry[2] looks for the second child
				// named entry.
				node=childNodeByIndex(parent, index, path.substring(0, path.lastIndexOf('[')));
			}
			
		} else {
			while (path.indexOf('/') != -1) {
				Node tmpNode;
				int index2 = path.indexOf('/');
				String tmpStr = path.substring(0, index2);
				int index = parseIndex(tmpStr);
				if(index==-1){
					tmpNode = XMLTool.getChildNode(parent, tmpStr);	
				}else{
					tmpNode = childNodeByIndex(parent, index, tmpStr.substring(0,
							tmpStr.lastIndexOf('[')));					
				}
				path = path.substring(index2 + 1);
				parent = tmpNode;
			}			
			node=XMLTool.getChildNode(parent, path);
		}
		return node;
	}

	/**
	 * @param path
	 * @return -1时 表示path中没有带[X]
	 */
	private int parseIndex(String path) {
		int index = -1;
		// Matches names ending in [digits]: item[3] gives 3, and item or item[x] gives -1. item[]
		// also matches, but its empty group fails parseInt, is logged and gives -1.
		Pattern pattern = Pattern.compile("^.*\\[(\\d*+)\\]$");
		Matcher matcher = pattern.matcher(path);
		if (matcher.matches()) {
			String numbers = matcher.group(1);
			try {
				index = Integer.parseInt(numbers);
			} catch (NumberFormatException e) {
				XmlConverter.logger.warn(e.getMessage(),e.getCause());
			}
		}
		return index;
	}

	/**
	 * Returns the first child whose local or qualified name equals name ignoring case, or null.
	 */
	private Node childNodeByName(Node parent, String name) {
		if (parent != null && parent.hasChildNodes()) {
			NodeList nodeList = parent.getChildNodes();
			int len = nodeList.getLength();
			for (int i = 0; i < len; i++) {
				Node kidNode = nodeList.item(i);

				if (matchesName(kidNode, name)) {
					return kidNode;
				}
			}
		}
		return null;
	}

	private static boolean matchesName(Node kidNode, String tagName) {
		String localName = kidNode.getLocalName();
		String nodeName = kidNode.getNodeName();
		if (localName == null)
			return nodeName.equalsIgnoreCase(tagName);
		else
			return localName.equalsIgnoreCase(tagName)
					|| nodeName.equalsIgnoreCase(tagName);
	}

	/**
	 * Counting starts at 1, so index 0 or an index past the last match returns null. Only the
	 * qualified node name is compared, ignoring case.
	 */
	private Node childNodeByIndex(Node parent, int index, String name) {
		int si = 0;
		if (parent == null)
			return null;

		if (parent.hasChildNodes()) {
			NodeList nodeList = parent.getChildNodes();
			int len = nodeList.getLength();
			for (int i = 0; i < len; i++) {
				Node kidNode = nodeList.item(i);
				if (kidNode.getNodeName().equalsIgnoreCase(name)) {
					si++;
					if (si == index) {
						return kidNode;
					}
				}
			}
		}
		return null;
	}

	/**
	 * A null object yields null. Otherwise resolvable references are replaced in place in the
	 * returned tree.
	 */
	public Document toFormatedObject(Object object) {
		// 将java对象转为xml文档对象
		Document xmlDoc = toDocument(object);
		resolveReferences(xmlDoc);
		return xmlDoc;
	}
}
