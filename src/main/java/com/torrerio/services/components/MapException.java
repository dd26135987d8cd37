/*
 * Unchecked exception for map component failures, with an optional underlying cause.
 */
package com.torrerio.services.components;

/**
 * 地图组件异常
 */
public class MapException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public MapException(String message) {
        super(message);
    }

    public MapException(String message, Throwable cause) {
        super(message, cause);
    }
}
