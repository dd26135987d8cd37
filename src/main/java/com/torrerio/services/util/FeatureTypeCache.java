/*
 * Holds one cached parsed XML document together with the key it was stored under.
 */
package com.torrerio.services.util;

import org.w3c.dom.Document;

class FeatureTypeCache {
	public String url;
	public Document document;

	public FeatureTypeCache(String url, Document document) {
		this.url = url;
		this.document = document;
	}
}
