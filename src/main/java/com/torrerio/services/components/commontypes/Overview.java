/*
 * Describes an overview thumbnail image: where the image is, the geographic extent and pixel size
 * it covers, and when it was produced.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 鹰眼图（地图全幅的缩略图）。
 */
public class Overview implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 图片的地址 */
    public String imageUrl;

    /** 图片表示的地理范围 */
    public Rectangle2D viewBounds;

    /** 图片的大小（像素） */
    public Rectangle viewer;

    /** 图片的生成时间（毫秒） */
    public long lastModified;
}
