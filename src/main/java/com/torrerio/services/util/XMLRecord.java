package com.torrerio.services.util;

import java.io.IOException;
import java.io.Writer;

/**
 * Streaming XML writer without an element stack. setWriter must be called before any output, and
 * callers keep names and nesting matched themselves. Each method buffers its piece and makes a
 * single write call.
 */
public  class  XMLRecord {
    /**
     * Writer to output the XML document to.
     */
    private  Writer writer;
    /**
     * <code>true</code> when a start element is open, waiting for new attributes,
     * children, etc.
     */
    private boolean startTagOpen = false;
    
    /**
     * Emit an attribute.
     *
     * @param name Attribute name
     * @param value Attribute value
     */
    public  void attribute(String name, String value) {

        // Valid only while a start tag is open, right after openStartElement. Nothing checks this,
        // so a later call writes the attribute text into content.
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(' ');
            sb.append(name);
            sb.append('=');
            sb.append('"');
            writeValue(value, sb);
            sb.append('"');
            writer.write(sb.toString());
        } catch (IOException e) {
            throw new XMLSerializeException(e);
        }
    }


    /**
     * Emit an attribute.
     *
     * @param namespacePrefix Namespace prefix
     * @param name Attribute name
     * @param value Attribute value
     */
    public  void attribute(String namespacePrefix,
                                        String name, String value) {

        try {
            StringBuffer sb = new StringBuffer();
            sb.append(' ');
            sb.append(namespacePrefix);
            sb.append(':');
            sb.append(name);
            sb.append('=');
            sb.append('"');
            writeValue(value, sb);
            sb.append('"');
            writer.write(sb.toString());
        } catch (IOException e) {
            throw new XMLSerializeException(e);
        }
    }


    /**
     * Emit a CDATA section.
     *
     * @param text Text data
     */
    public  void cdata(String text) {

        try {
            StringBuffer sb = new StringBuffer();
            // A pending start tag must be closed with '>' before any content.
            if (startTagOpen) {
                startTagOpen = false;
                sb.append('>');
            }
            // Text is written verbatim, unlike in characters().
            sb.append("<![CDATA[").append(text).append("]]>");
            writer.write(sb.toString());
        } catch (IOException e) {
            throw new XMLSerializeException(e);
        }
    }


    /**
     * Emit character data.
     *
     * @param text Character data
     */
    public  void characters(String text) {

        try {
            StringBuffer sb = new StringBuffer();
            if (startTagOpen) {
                startTagOpen = false;
                sb.append('>');
            }
            writeValue(text, sb);
            writer.write(sb.toString());
        } catch (IOException e) {
            throw new XMLSerializeException(e);
        }
    }


    /**
     * Emit an empty element.
     *
     * @param localName Local name of the element
     */
    public  void element(String localName) {
        try {
            StringBuffer sb = new StringBuffer();
            if (startTagOpen) {
                sb.append('>');
                startTagOpen = false;
            }
            sb.append('<').append(localName).append('/').append('>');
            writer.write(sb.toString());
            
        } catch (IOException e) {
            throw new XMLSerializeException(e);
        }
    }

    public  void endElement(String localName) {
        try {
			StringBuffer sb = new StringBuffer();
        	if (startTagOpen ) {
        		// Nothing was written since the start tag, so it collapses to "<a .../>" and
        		// localName is not used.
        		sb.append('/') .append('>');
                startTagOpen = false;
        	} else {
        		sb.append('<').append('/').append(localName).append('>');
        	}
	        startTagOpen = false;
	        writer.write(sb.toString());
	        
        } catch (IOException e) {
            throw new XMLSerializeException(e);
        }
    }

    /**
     * The namespace argument is ignored. A parent's still-open start tag is closed first, and this
     * one stays open for attributes.
     */
    public  void openStartElement(String localName, Object namespace) {
        try {
            StringBuffer sb = new StringBuffer();
            if (startTagOpen) {
                sb.append('>');
            }
 
            startTagOpen = true;
 
            sb.append('<').append(localName);
        
            writer.write(sb.toString());
        } catch (IOException e) {
            throw new XMLSerializeException(e);
        }
    }

    /**
     * Set writer.
     *
     * @param writer Writer
     */
    public void setWriter(Writer writer) {
        this.writer = writer;
    }


    /**
     * Emit the start of a document.
     *
     * @param encoding Encoding
     * @param version The version to be used
     */
    public  void startDocument(String encoding, String version) {

        // Must come before any element. version is written verbatim, and the encoding attribute is
        // left out when null.
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("<?xml version=\"");
            sb.append(version);
            sb.append('"');
            if (encoding != null) {
                sb.append(" encoding=\"");
                sb.append(encoding);
                sb.append('"');
            }
            sb.append("?>");
            writer.write(sb.toString());
        } catch (IOException e) {
            throw new XMLSerializeException(e);
        }
    }


    /**
     * Write the value of an attribute (or text element).
     *
     * @param text Text to write
     */
    protected void writeValue(String text, StringBuffer sb) {
    	
        // Escapes only &, < and "; text without them is appended unchanged. a<"b" becomes
        // a&lt;&quot;b&quot;. text must not be null.
        if (text.indexOf('&') < 0 && text.indexOf('<') < 0 && text.indexOf('"') < 0) {
            sb.append(text);
            return;
        }
        char[] textChar = text.toCharArray();
        for (int i = 0; i < textChar.length; i++) {
        	switch (textChar[i]) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                default:
                    sb.append(textChar[i]);
            }
        }
    }
}
