/*
 * Checks image encoding helpers: Quantize keeps few colours exactly and, with dithering, spreads a
 * four-colour palette so a grey ramp keeps its average brightness. LZWEncoder's output is wrapped
 * in a hand-built GIF and must decode through ImageIO to the same palette indices. PngjWriter must
 * produce PNG data that ImageIO reads back to the same pixels, both for an ARGB image and for a
 * 16-bit image it leaves to ImageIO. The ramp and transitions helpers supply the test image and
 * the banding measure.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageEncodingTest {

    /**
     * A 64 by 4 opaque grey ramp: column x has grey level 4x, from 0 at the left to 252 at the
     * right, the same on every row.
     */
    private static BufferedImage ramp(int type) {
        BufferedImage image = new BufferedImage(64, 4, type);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 64; x++) {
                int v = x * 4;
                image.setRGB(x, y, 0xFF000000 | v << 16 | v << 8 | v);
            }
        }
        return image;
    }

    /**
     * Counts colour changes between neighbours along one row; a ramp banded into four colours
     * changes at most three times.
     */
    private static int transitions(BufferedImage image, int y) {
        int count = 0;
        for (int x = 1; x < image.getWidth(); x++) {
            count += image.getRGB(x, y) != image.getRGB(x - 1, y) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void quantizeKeepsFewColoursExactlyAndDithersToAPalette() {
        BufferedImage rgb = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        BufferedImage argb = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        int[] colours = { 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF };
        // Pixel i sits at column i % 8 and row i / 8, so the four colours repeat along each row;
        // in the ARGB copy the whole first row (i < 8) is fully transparent.
        for (int i = 0; i < 64; i++) {
            rgb.setRGB(i % 8, i / 8, colours[i % 4]);
            argb.setRGB(i % 8, i / 8, i < 8 ? 0 : colours[i % 4]);
        }
        BufferedImage indexed = Quantize.process(rgb, 255, false, true);
        assertEquals(BufferedImage.TYPE_BYTE_INDEXED, indexed.getType());
        BufferedImage withHole = Quantize.process(argb, 255, false, true);
        for (int i = 0; i < 64; i++) {
            // Four colours fit the palette, so each is kept exactly, and transparent pixels read
            // back as 0.
            assertEquals(colours[i % 4], indexed.getRGB(i % 8, i / 8));
            assertEquals(i < 8 ? 0 : colours[i % 4], withHole.getRGB(i % 8, i / 8));
        }

        // Four colours for a 64-step grey ramp: plain quantising gives bands, dithering mixes
        // palette colours so that each stretch keeps the ramp's brightness.
        BufferedImage banded = Quantize.process(ramp(BufferedImage.TYPE_INT_RGB), 4, false, false);
        BufferedImage dithered = Quantize.process(ramp(BufferedImage.TYPE_INT_RGB), 4, true, false);
        assertTrue(((IndexColorModel) dithered.getColorModel()).getMapSize() <= 4);
        assertTrue(transitions(banded, 1) <= 3);
        assertTrue(transitions(dithered, 1) > 3);
        for (int start = 0; start < 64; start += 16) {
            double sum = 0;
            for (int y = 0; y < 4; y++) {
                for (int x = start; x < start + 16; x++) {
                    // For a grey pixel the blue channel equals its level, so each term is the
                    // error against the ramp value at that column.
                    sum += (dithered.getRGB(x, y) & 0xFF) - x * 4;
                }
            }
            // Averaged over the 64 pixels of a 16-column stretch across all four rows, the error
            // must stay within 12 grey levels.
            assertEquals(0, sum / 64, 12);
        }
    }

    @Test
    public void lzwImageDataDecodesAsAGif() throws Exception {
        int width = 40, height = 30;
        byte[] pixels = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Each index is (column × row) mod 7, so values run 0 to 6 and fit the eight-entry
            // colour table.
            pixels[i] = (byte) ((i % width) * (i / width) % 7);
        }
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        // A minimal GIF89a file: signature, logical screen descriptor with little-endian width and
        // height, eight RGB colour table entries, an image descriptor covering the whole screen,
        // then the encoder's data and the 0x3B trailer.
        gif.write("GIF89a".getBytes("US-ASCII"));
        gif.write(new byte[] { (byte) width, 0, (byte) height, 0, (byte) 0xA2, 0, 0 });
        for (int i = 0; i < 8; i++) {
            gif.write(new byte[] { (byte) (i * 32), (byte) (255 - i * 32), (byte) (i * 16) });
        }
        gif.write(new byte[] { 0x2C, 0, 0, 0, 0, (byte) width, 0, (byte) height, 0, 0 });
        new LZWEncoder(width, height, pixels, 3).writeHeader(gif);
        gif.write(0x3B);
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(gif.toByteArray()));
        for (int i = 0; i < pixels.length; i++) {
            // Each decoded raster sample must equal the palette index that was encoded.
            assertEquals(pixels[i], decoded.getRaster().getSample(i % width, i / width, 0));
        }
    }

    @Test
    public void pngjWriterEncodesAnImageOrLeavesItToImageIO() throws Exception {
        BufferedImage argb = ramp(BufferedImage.TYPE_INT_ARGB);
        // One semi-transparent pixel checks that alpha survives the ARGB round trip.
        argb.setRGB(0, 0, 0x40123456);
        // 16 bits a sample: the PNG writer declines and ImageIO writes the file instead.
        ComponentColorModel deep = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false,
                Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
        BufferedImage wide = new BufferedImage(deep, deep.createCompatibleWritableRaster(64, 4), false, null);
        // The ARGB ramp is drawn onto an opaque raster, so pixel (0, 0) is blended rather than
        // kept semi-transparent.
        wide.getGraphics().drawImage(argb, 0, 0, null);
        for (BufferedImage image : new BufferedImage[] { argb, wide }) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PngjWriter.write(image, out);
            BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
            for (int x = 0; x < 64; x++) {
                // Row 3 holds only plain ramp pixels in both images; pixel (0, 0) is checked on
                // its own as the one that carried partial alpha.
                assertEquals(image.getRGB(x, 3), decoded.getRGB(x, 3));
            }
            assertEquals(image.getRGB(0, 0), decoded.getRGB(0, 0));
        }
    }
}
