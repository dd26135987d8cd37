/*
 * Resolves every external entity to empty input, so parsing never reads content from a referenced
 * DTD or entity.
 */
package com.torrerio.services.util;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

class NoOpEntityResovler implements EntityResolver {
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		return new InputSource(new StringReader(""));
	}
}
