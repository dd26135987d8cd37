/*
 * Opens a URL's input stream with connection caching turned off, both as the default for new
 * connections and for this one, so no cached copy is read. It is packaged as a privileged action
 * for AccessController.
 */
package com.torrerio.services.components.spi;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.PrivilegedExceptionAction;

class ServiceDiscovery$DefaultPrivilegedExceptionAction implements PrivilegedExceptionAction<InputStream> {
		private URL url;
		public ServiceDiscovery$DefaultPrivilegedExceptionAction(URL url) {
			this.url = url;
		}
		@Override
		public InputStream run() throws IOException {
			URLConnection connection = url.openConnection();
			connection.setDefaultUseCaches(false);
			connection.setUseCaches(false);
			return connection.getInputStream();
		}
	}
