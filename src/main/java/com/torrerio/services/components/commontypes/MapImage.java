/*
 * Holds one rendered map image as a URL, bytes or an in-memory image, along with the parameters
 * that produced it and the time it was made.
 */
package com.torrerio.services.components.commontypes;

import java.awt.image.BufferedImage;
import java.io.Serializable;

/**
 * 出图结果：出图参数，以及图片的地址、字节或图像。
 */
public class MapImage implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 与图片对应的出图参数 */
    public MapParameter mapParam;

    /** 图片的地址 */
    public String imageUrl;

    /** 图片的字节 */
    public byte[] imageData;

    /** 图片，不参与序列化 */
    public transient BufferedImage image;

    /** 图片的生成时间（毫秒） */
    public long lastModified;

    public MapImage() {
    }

    /**
     * @param mapParam 出图参数，按引用保存。
     */
    public MapImage(MapParameter mapParam) {
        // The parameter object is shared, so later changes to it also show through this image.
        this.mapParam = mapParam;
    }
}
