/*
 * Holds the name of one child resource listed by its parent resource.
 */
package com.torrerio.services.rest.commontypes;

import java.io.Serializable;

/**
 * 子资源信息，如 maps.json 列出的每幅地图。
 */
public class ChildResourceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
}
