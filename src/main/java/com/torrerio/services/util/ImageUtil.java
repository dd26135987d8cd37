/*
 * Creates an opaque image filled with one solid colour; TYPE_INT_RGB has no alpha channel, so any
 * transparency in the given colour is not stored.
 */
package com.torrerio.services.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * 图片工具类.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * 生成一张不带透明通道、整幅为一种颜色的图片.
     */
    public static BufferedImage getPureColorNoAlphaImage(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        // Disposing releases the drawing context once the fill is done; the image keeps its
        // pixels.
        g.dispose();
        return image;
    }
}
