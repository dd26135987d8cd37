/*
 * Layer kinds; UGC is the only value defined.
 */
package com.torrerio.services.components.commontypes;

/**
 * 图层类型。
 */
public enum LayerType {
    UGC;
}
