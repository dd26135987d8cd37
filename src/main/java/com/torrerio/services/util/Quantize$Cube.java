/*
 * Reduces an image to a limited palette with an octree over red, green, blue and alpha, in which
 * each node has sixteen children. The calls must run in order. addPixels builds the tree and
 * counts leaf colours, and reduceTree prunes light nodes until colorCount fits maxColors.
 * buildImage then averages each surviving node into a palette entry and maps every pixel into an
 * indexed image. Fully transparent pixels, after binaryAlpha rounding, share palette slot 0
 * through paletteStart instead of entering the tree.
 */
package com.torrerio.services.util;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.IndexColorModel;

class Quantize$Cube {
    BufferedImage source;
    int[] pixels;
    int maxColors;
    boolean dithered;
    boolean binaryAlpha;

    int depth;
    int colorCount;
    int nodeCount;
    byte[][] palette;

    Quantize$Cube$Node root;
    int paletteStart = 0;
    boolean hasTransparent;

    Quantize$Cube(BufferedImage source, int[] pixels, int maxColors, boolean dithered,
            boolean binaryAlpha) {
        super();
        this.source = source;
        // The pixels are copied, so this class never changes the caller's array.
        if (pixels != null) this.pixels = pixels.clone();
        this.maxColors = maxColors;
        this.dithered = dithered;
        this.binaryAlpha = binaryAlpha;

        // The maximum tree depth is the exponent of base 4 that is >= the number of colors allowed.
        depth = 1;
        // depth counts the divisions by 4 needed to reach zero, less one, then is clamped to
        // 2..MAX_DEPTH. Example: 255 becomes 63, 15, 3, 0, which gives depth 4; 16 gives 3.
        for (int size = maxColors; size != 0; depth++)
            size /= 4;
        if (depth > 1) depth--;
        if (depth > Quantize.MAX_DEPTH)
            depth = Quantize.MAX_DEPTH;
        else if (depth < 2) //
            depth = 2;

        root = new Quantize$Cube$Node(this);
    }

    // Add RGB pixel values to the set octree and count all distinctly-colored pixels.
    void addPixels() {
        int r, g, b, a;
        hasTransparent = false;
        paletteStart = 0;

        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            r = (color >> 16) & 255;
            g = (color >> 8) & 255;
            b = (color >> 0) & 255;
            a = (color >> 24) & 255;
            if (binaryAlpha) a = a < 128 ? 0 : 255;
            if (a > 0) {
                // Reduce the number of nodes.
                if (nodeCount > Quantize.MAX_NODES) {
                    root.removeDeepLeaves();
                    depth--;
                }

                // Follow the nodes to the last level and update color information.
                int level = 1;
                Quantize$Cube$Node node = root;
                while (level <= depth) {
                    // Each level picks one of sixteen children by comparing every channel with the
                    // node's midpoint: bit 0 is red, bit 1 green, bit 2 blue and bit 3 alpha.
                    // Example at the root (mids 128): r 200, g 50, b 130, a 255 gives 1 | 4 | 8 =
                    // 13.
                    int index = ((r > node.midR) ? (1 << 0) : 0) | ((g > node.midG) ? (1 << 1) : 0)
                            | ((b > node.midB) ? (1 << 2) : 0) | ((a > node.midA) ? (1 << 3) : 0);
                    if (node.children[index] == null)
                        node = new Quantize$Cube$Node(node, index, level);
                    else
                        node = node.children[index];
                    // weight counts the pixels that pass through a node, and reduceTree compares
                    // it against its pruning threshold.
                    node.weight++;
                    level++;
                }
                // Only the node at the last level collects the sums, which are later averaged into
                // its palette colour.
                node.pixelCount++;
                node.sumR += r;
                node.sumG += g;
                node.sumB += b;
                node.sumA += a;
            } else {
                // Any number of transparent pixels take one palette entry, counted once and placed
                // at index 0.
                if (hasTransparent) continue;
                hasTransparent = true;
                colorCount++;
                paletteStart = 1;
            }
        }
    }

    void reduceTree() {
        int maxTotalColors = 1;
        // Each pass removes nodes whose weight is at most the threshold, recounts colorCount from
        // paletteStart, and returns the smallest weight left as the next threshold. Passes repeat
        // until the colours fit, and the first pass uses 1.
        while (colorCount > maxColors) {
            colorCount = paletteStart;
            maxTotalColors = root.reduce(maxTotalColors, Integer.MAX_VALUE);
        }
    }

    BufferedImage buildImage() {
        // colorCount is the pruned total, including any transparent slot, so the palette has one
        // entry per colour.
        palette = new byte[4][colorCount];
        if (hasTransparent) palette[0][0] = palette[1][0] = palette[2][0] = palette[3][0] = 0;

        // assignIndices fills entries from paletteStart upward, so slot 0 stays reserved when
        // hasTransparent is set.
        colorCount = paletteStart;
        root.assignIndices();

        int bits = 1;
        // Finds the smallest bit count of at least 1 whose range holds colorCount: 5 colours give
        // 3 bits, and 2 give 1.
        while (bits <= 8 && (1 << bits) < colorCount)
            bits++;

        // With binaryAlpha, alpha is dropped from the palette, and index 0 is marked transparent
        // only when transparency was seen; otherwise every entry keeps its averaged alpha.
        IndexColorModel colorModel =
                binaryAlpha ? (hasTransparent ? new IndexColorModel(bits, colorCount, palette[0],
                        palette[1], palette[2], 0) : new IndexColorModel(bits, colorCount,
                        palette[0], palette[1], palette[2]))
                        : new IndexColorModel(bits, colorCount, palette[0], palette[1], palette[2],
                                palette[3]);

        BufferedImage newImage =
                new BufferedImage(source.getWidth(), source.getHeight(),
                        BufferedImage.TYPE_BYTE_INDEXED, colorModel);

        // When dithering, DiffusionFilterOp writes the indexed image from the source instead of
        // the tree lookup below.
        if (dithered)
            new DiffusionFilterOp().filter(source, newImage);
        else {
            final byte[] newPixels =
                    ((DataBufferByte) newImage.getRaster().getDataBuffer()).getData();
            for (int i = 0; i < pixels.length; i++) {
                int color = pixels[i];
                int r = (color >> 16) & 255;
                int g = (color >> 8) & 255;
                int b = (color >> 0) & 255;
                int a = (color >> 24) & 255;
                if (binaryAlpha) a = a < 128 ? 0 : 255;

                if (a != 0 || !hasTransparent) {
                    // Each pixel walks down the pruned tree until the next child is missing and
                    // takes that node's palette index.
                    Quantize$Cube$Node node = root;
                    while (true) {
                        int index =
                                ((r > node.midR) ? (1 << 0) : 0) | ((g > node.midG) ? (1 << 1) : 0)
                                        | ((b > node.midB) ? (1 << 2) : 0)
                                        | ((a > node.midA) ? (1 << 3) : 0);
                        if (node.children[index] == null) break;
                        node = node.children[index];
                    }
                    newPixels[i] = (byte) node.paletteIndex;
                } else {
                    // Transparent pixels use the reserved slot 0.
                    newPixels[i] = 0;
                }
            }
        }

        return newImage;
    }
}
