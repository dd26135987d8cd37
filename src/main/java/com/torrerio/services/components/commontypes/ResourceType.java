/*
 * Lists the kinds of resource that can be requested; marker symbol images are the only kind.
 */
package com.torrerio.services.components.commontypes;

/**
 * 资源类型（符号图片）。
 */
public enum ResourceType {
    SYMBOLMARKER;
}
