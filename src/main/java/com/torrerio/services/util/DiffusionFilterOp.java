/*
 * Quantizes an image to the palette of an indexed destination image while spreading each pixel's
 * colour error to its neighbours. Palette entries are read into an array once, and nearest finds
 * the closest entry for each wanted colour, caching results by packed ARGB. Errors move through
 * two row buffers that are swapped after every row.
 */
package com.torrerio.services.util;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Floyd–Steinberg 误差扩散：把源图的 ARGB 像素映射到目标图 IndexColorModel 调色板中最近的颜色，
 * 并把颜色误差按 7/16、3/16、5/16、1/16 分给右、左下、下、右下的像素.
 */
public class DiffusionFilterOp {

    /**
     * @param src 源图，任意类型
     * @param dst 目标图，须为 IndexColorModel，大小与源图相同
     * @return dst
     */
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        IndexColorModel palette = (IndexColorModel) dst.getColorModel();
        int size = palette.getMapSize();
        int[][] entries = new int[size][];
        for (int i = 0; i < size; i++) {
            entries[i] = new int[] { palette.getRed(i), palette.getGreen(i), palette.getBlue(i), palette.getAlpha(i) };
        }
        Map<Integer, Integer> nearestCache = new HashMap<Integer, Integer>();
        int width = src.getWidth();
        int height = src.getHeight();
        WritableRaster raster = dst.getRaster();
        // Errors of the current and the next row, three channels each, one pixel of margin a side.
        int[][] current = new int[3][width + 2];
        int[][] next = new int[3][width + 2];
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            src.getRGB(0, y, width, 1, row, 0, width);
            for (int x = 0; x < width; x++) {
                int argb = row[x];
                int a = (argb >>> 24) & 255;
                // The buffers hold error times 16, so the 7/16, 3/16, 5/16 and 1/16 shares stay
                // integers until they are read; here the sum is divided by 16 and the channel
                // clamped to 0..255. Pixel x reads slot x + 1 because slots 0 and width + 1 are
                // the margins.
                int[] wanted = { clamp(((argb >> 16) & 255) + current[0][x + 1] / 16),
                        clamp(((argb >> 8) & 255) + current[1][x + 1] / 16),
                        clamp((argb & 255) + current[2][x + 1] / 16) };
                int index = nearest(entries, wanted[0], wanted[1], wanted[2], a, nearestCache);
                raster.setSample(x, y, 0, index);
                if (a == 0) {
                    // A transparent pixel carries no colour, so it passes no error on.
                    continue;
                }
                for (int c = 0; c < 3; c++) {
                    // A wanted red of 200 mapped to a palette red of 180 gives error 20. That adds
                    // 140 for the right pixel, which reads 8 of it, and 60, 100 and 20 for
                    // below-left, below and below-right, which read 3, 6 and 1.
                    int error = wanted[c] - entries[index][c];
                    current[c][x + 2] += error * 7;
                    next[c][x] += error * 3;
                    next[c][x + 1] += error * 5;
                    next[c][x + 2] += error;
                }
            }
            // After each row the next-row buffer becomes current, and the old current is cleared
            // for reuse as the next row.
            int[][] swap = current;
            current = next;
            next = swap;
            for (int[] channel : next) {
                Arrays.fill(channel, 0);
            }
        }
        return dst;
    }

    private static int nearest(int[][] entries, int r, int g, int b, int a, Map<Integer, Integer> cache) {
        // The key packs alpha and the three wanted channels, so each distinct colour is searched
        // once per filter call.
        Integer key = (a << 24) | (r << 16) | (g << 8) | b;
        Integer cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < entries.length; i++) {
            int[] e = entries[i];
            long distance = sq(e[0] - r) + sq(e[1] - g) + sq(e[2] - b) + sq(e[3] - a);
            // Strict less-than keeps the lowest index among equally close entries.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        cache.put(key, best);
        return best;
    }

    private static long sq(int v) {
        return (long) v * v;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
