/*
 * Chooses how a rendered map is handed back: as a URL, as raw bytes, or as an in-memory image.
 */
package com.torrerio.services.components.commontypes;

/**
 * 出图结果的返回方式。
 */
public enum ReturnType {
    URL, BINARY, BUFFEREDIMAGE;
}
