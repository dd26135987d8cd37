/*
 * Unchecked exception that XMLRecord throws to wrap an IOException from its writer, so its callers
 * need no throws clause.
 */
package com.torrerio.services.util;

public class XMLSerializeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public XMLSerializeException() {
        super();
    }

    public XMLSerializeException(String exception) {
        super(exception);
    }

    public XMLSerializeException(Throwable e) {
        super(e);
    }
}
