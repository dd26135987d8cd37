/*
 * Stand-in for imageio-ext's PNGWriter (not on Maven Central). It holds only the member that
 * com.torrerio.services.util.PngjWriter calls and hands the encoding on to pngj.
 */
package it.geosolutions.imageio.plugins.png;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.io.OutputStream;
import java.util.Hashtable;

import ar.com.hjg.pngj.FilterType;
import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.ImageLineInt;
import ar.com.hjg.pngj.PngWriter;
import ar.com.hjg.pngj.chunks.PngChunkPLTE;
import ar.com.hjg.pngj.chunks.PngChunkTRNS;

/**
 * Encodes a rendered image to PNG through pngj in one of two ways: a palette image of up to 8 bits
 * a pixel keeps its indices, palette and alpha, while any other image of up to 32 bits is
 * converted to 8-bit RGB or RGBA. This stub therefore writes grey or 16-bit images as 8-bit
 * colour, unlike imageio-ext, which keeps those layouts.
 */
public class PNGWriter {

    /**
     * Writes the image as an 8-bit palette PNG (IndexColorModel of up to 8 bits a pixel) or an
     * 8-bit RGB/RGBA PNG (any other colour model). The stream is left open.
     *
     * @param quality 0..1, mapped onto the deflate level 0..9
     * @return the image written, or null when the layout cannot be encoded (nothing is written then)
     */
    public RenderedImage writePNG(RenderedImage image, OutputStream out, float quality, FilterType filterType)
            throws Exception {
        ColorModel colorModel = image.getColorModel();
        Raster raster = image.getData();
        int width = image.getWidth();
        int height = image.getHeight();
        boolean indexed = colorModel instanceof IndexColorModel && colorModel.getPixelSize() <= 8;
        if (!indexed && colorModel.getPixelSize() > 32) {
            return null;
        }
        BufferedImage argb = null;
        if (!indexed) {
            argb = toBufferedImage(image, raster, colorModel);
        }
        boolean alpha = !indexed && colorModel.hasAlpha();
        ImageInfo info = new ImageInfo(width, height, 8, alpha, false, indexed);
        PngWriter writer = new PngWriter(out, info);
        writer.setShouldCloseStream(false);
        writer.setCompLevel(Math.max(0, Math.min(9, Math.round(quality * 9))));
        writer.setFilterType(filterType);
        if (indexed) {
            IndexColorModel icm = (IndexColorModel) colorModel;
            PngChunkPLTE palette = writer.getMetadata().createPLTEChunk();
            palette.setNentries(icm.getMapSize());
            int[] alphas = new int[icm.getMapSize()];
            for (int i = 0; i < icm.getMapSize(); i++) {
                palette.setEntry(i, icm.getRed(i), icm.getGreen(i), icm.getBlue(i));
                alphas[i] = icm.getAlpha(i);
            }
            if (icm.hasAlpha()) {
                PngChunkTRNS transparency = writer.getMetadata().createTRNSChunk();
                transparency.setPalletteAlpha(alphas);
            }
        }
        int channels = indexed ? 1 : (alpha ? 4 : 3);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            ImageLineInt line = new ImageLineInt(info);
            int[] scanline = line.getScanline();
            if (indexed) {
                raster.getSamples(raster.getMinX(), raster.getMinY() + y, width, 1, 0, scanline);
            } else {
                argb.getRGB(0, y, width, 1, row, 0, width);
                for (int x = 0; x < width; x++) {
                    int pixel = row[x];
                    scanline[x * channels] = (pixel >> 16) & 0xFF;
                    scanline[x * channels + 1] = (pixel >> 8) & 0xFF;
                    scanline[x * channels + 2] = pixel & 0xFF;
                    if (alpha) {
                        scanline[x * channels + 3] = (pixel >>> 24) & 0xFF;
                    }
                }
            }
            writer.writeRow(line);
        }
        writer.end();
        return image;
    }

    private static BufferedImage toBufferedImage(RenderedImage image, Raster raster, ColorModel colorModel) {
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }
        WritableRaster writable = raster.createCompatibleWritableRaster();
        writable.setDataElements(0, 0, raster);
        return new BufferedImage(colorModel, writable, colorModel.isAlphaPremultiplied(), new Hashtable<Object, Object>());
    }
}
