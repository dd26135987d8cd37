package com.torrerio.services.util;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Set;
import java.util.TreeSet;

/**
 * Image quantization tool that reduces the color count of an image while providing
 * good fidelity to the input image colors.
 */
public class Quantize {

	static final boolean ENABLED = true;

	/**
	 * Images with more distinct pixel values than this are returned unchanged.
	 */
	static final int MAX_COLORS = 255;// 1 slot is reserved for transparent
	static final int MAX_NODES = 266817;
	static final int MAX_DEPTH = 8;
	static final int CHILD_COUNT = 16;

	/**
	 * For TYPE_INT_ARGB this returns the raster's own backing array and ignores pixels. Other
	 * types are converted to ARGB into pixels.
	 */
	public static int[] getPixels(final BufferedImage image, int[] pixels) {
		final int type = image.getType();
		// 普通type, 是从左至右, 从上至下的！不用分行拷贝!
		if (type == BufferedImage.TYPE_INT_ARGB) {
			return ((DataBufferInt) (image.getRaster().getDataBuffer())).getData();
		} else {
			return image.getRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0,
					image.getWidth());
		}
	}

	public static BufferedImage process(BufferedImage image, int maxColors, boolean dither,
			boolean transFlag) {
		return process(image, getPixels(image, new int[image.getWidth() * image.getHeight()]),
				maxColors, dither, transFlag);
	}

	public static BufferedImage process(BufferedImage image, int[] pixels, int maxColors,
			boolean dither, boolean transFlag) {
		return process(image, pixels, maxColors, dither, transFlag, false);
	}

	/**
	 * onlyReturnColorInfo skips the distinct-color check and always quantizes.
	 */
	public static BufferedImage process(BufferedImage image, int[] pixels, int maxColors,
			boolean dither, boolean transFlag, boolean onlyReturnColorInfo) {
		if (!onlyReturnColorInfo) {
			Set<Integer> colorSet = new TreeSet<Integer>();
			for (int color : pixels) {
				colorSet.add(color);
				// Counting stops at the 256th distinct value; such an image is returned as is.
				if (colorSet.size() > MAX_COLORS) return image;
			}
		}

		Quantize$Cube cube = new Quantize$Cube(image, pixels, maxColors, dither, transFlag);
		cube.addPixels();
		cube.reduceTree();
		return cube.buildImage();
	}
}
