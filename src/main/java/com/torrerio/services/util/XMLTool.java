/*
 * Reads DOM trees: child elements by name, text content and attribute values, returning an empty
 * array or null on null input instead of failing.
 */
package com.torrerio.services.util;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM 节点读取工具类.
 */
public final class XMLTool {

    private XMLTool() {
    }

    /**
     * 获取名称（节点名或本地名）为 name 的子元素；没有时返回空数组.
     */
    public static Node[] getChildNodes(Node parent, String name) {
        List<Node> result = new ArrayList<Node>();
        if (parent != null && name != null) {
            NodeList children = parent.getChildNodes();
            // Only direct children are scanned, text and comment nodes are skipped, and matches
            // keep document order.
            for (int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE && matchesName(child, name)) {
                    result.add(child);
                }
            }
        }
        return result.toArray(new Node[result.size()]);
    }

    /**
     * 获取第一个名称为 name 的子元素；没有时返回 null.
     */
    public static Node getChildNode(Node parent, String name) {
        Node[] children = getChildNodes(parent, name);
        return children.length == 0 ? null : children[0];
    }

    /**
     * 获取节点的文本内容；节点为空时返回 null.
     */
    public static String getNodeText(Node node) {
        // getTextContent joins the text of all descendants, not only the node's own text child.
        return node == null ? null : node.getTextContent();
    }

    /**
     * 获取节点的属性值；节点或属性不存在时返回 null.
     */
    public static String getAttribute(Node node, String name) {
        if (node == null || name == null) {
            return null;
        }
        // getAttributes returns null for nodes that are not elements, which leads to a null
        // result.
        NamedNodeMap attributes = node.getAttributes();
        Node attribute = attributes == null ? null : attributes.getNamedItem(name);
        return attribute == null ? null : attribute.getNodeValue();
    }

    private static boolean matchesName(Node node, String name) {
        // Either name form matches: for <ns:item>, "ns:item" matches the node name and "item" the
        // local name. getLocalName is null for nodes made without namespace support, so then only
        // the node name counts.
        return name.equals(node.getNodeName()) || name.equals(node.getLocalName());
    }
}
