/*
 * Compresses an indexed-colour pixel array with variable-width LZW and writes it as GIF image
 * data. writeHeader must be the entry point: it writes the minimum code size byte, resets the
 * pixel cursor, runs compress, and ends with a zero-length block. compress walks the pixels
 * through nextPixel and looks up prefix+pixel strings in an open-addressed hash table
 * (hashKeys/codeTable). It emits codes through output, which packs them least-significant bit
 * first into accum. Whole bytes pass through addByte into accumBuf, which flushBuffer writes as
 * count-prefixed sub-blocks.
 */
package com.torrerio.services.util;

import java.io.IOException;
import java.io.OutputStream;

class LZWEncoder {

    /**
     * Largest code width; also the shift that places the pixel value above the prefix code in a
     * hash key.
     */
    static final int BITS = 12;

    /**
     * Slot count above the 4096-entry code limit, so a probe always ends at an empty slot.
     */
    static final int HSIZE = 5003;

    private static final int EOF = -1;

    private int             width, height;

    private int             minCodeSize;

    /**
     * Set by writeHeader to width*height; nextPixel counts it down and returns EOF at zero.
     */
    private int             remaining;

    private int             pixelPos;

    private byte[]          pixels;

    int                 curBits;

    int                 maxCode;

    int                 initCodeSize;

    int                 clearCode;

    int                 endCode;

    int                 bufferCount;

    int                 keyShift          = BITS;

    int                 maxTableSize      = 4096;

    int[]               hashKeys          = new int[HSIZE];

    int[]               codeTable         = new int[HSIZE];

    int                 hashTableSize     = HSIZE;

    int                 freeCode          = 0;

    boolean             clearFlag         = false;

    int                 accum             = 0;

    int                 accumBits         = 0;

    /**
     * bitMasks[n] keeps the low n bits, used to drop already-written bits from accum.
     */
    int[]               bitMasks          = { 0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F, 0x003F, 0x007F, 0x00FF,
            0x01FF, 0x03FF, 0x07FF, 0x0FFF, 0x1FFF, 0x3FFF, 0x7FFF, 0xFFFF                };

    /**
     * Holds one sub-block; addByte flushes at 254 bytes.
     */
    byte[]              accumBuf          = new byte[256];

    LZWEncoder(int width, int height, byte[] pixels, int minCodeSize) {
        this.width = width;
        this.height = height;
        this.pixels = pixels.clone();
        // The minimum code size is raised to 2 when smaller.
        this.minCodeSize = Math.max(2, minCodeSize);
    }

    private int nextPixel() {

        if (remaining == 0) {
            return EOF;
        }

        --remaining;

        byte pix = pixels[pixelPos++];

        return pix & 0xff;
    }

    void addByte(byte c, OutputStream outs) throws IOException {
        accumBuf[bufferCount++] = c;
        if (bufferCount >= 254) {
            flushBuffer(outs);
        }
    }

    void clearHash(int hsize) {
        for (int i = 0; i < hsize; ++i) {
            hashKeys[i] = -1;
        }
    }

    /**
     * initBits is one more than the minimum code size; for 8 this gives clear code 256, end code
     * 257 and first free code 258, at 9-bit width.
     */
    void compress(int initBits, OutputStream outs) throws IOException {

        int fcode;
        int i;
        int c;
        int ent;
        int disp;
        int hsize_reg;
        int hshift;

        // Initial number of bits
        initCodeSize = initBits;

        // Set up the necessary values
        clearFlag = false;
        curBits = initCodeSize;
        maxCode = maxCodeFor(curBits);

        clearCode = 1 << (initBits - 1);
        endCode = clearCode + 1;
        freeCode = clearCode + 2;

        // Clear packet
        bufferCount = 0;

        ent = nextPixel();

        hshift = 0;
        // 5003 doubles four times before reaching 65536, so hshift becomes 4; (c<<4)^ent then
        // stays below 4096 for c≤255 and ent≤4095, inside the table.
        for (fcode = hashTableSize; fcode < 65536; fcode *= 2) {
            ++hshift;
        }

        hshift = 8 - hshift; // set hash code range bound
        hsize_reg = hashTableSize;
        clearHash(hsize_reg); // clear hash table
        output(clearCode, outs);

        outerLoop: while ((c = nextPixel()) != EOF) {

            // The key packs the pixel above the 12-bit prefix code, so every prefix+pixel pair has
            // a distinct key.
            fcode = (c << keyShift) + ent;
            i = (c << hshift) ^ ent; // xor hashing

            if (hashKeys[i] == fcode) {
                ent = codeTable[i];
                continue;
            } else if (hashKeys[i] >= 0) { // non-empty slot

                // On a collision, probing steps backwards by hsize-i and wraps, until the key or
                // an empty slot (-1) is found.
                disp = hsize_reg - i; // secondary hash
                if (i == 0) {
                    disp = 1;
                }

                do {

                    if ((i -= disp) < 0) {
                        i += hsize_reg;
                    }

                    if (hashKeys[i] == fcode) {
                        ent = codeTable[i];
                        continue outerLoop;
                    }

                } while (hashKeys[i] >= 0);

            }

            // No longer match exists, so the prefix code goes out and the current pixel starts a
            // new string.
            output(ent, outs);

            ent = c;
            // Once 4096 codes exist, nothing is added; a clear code is sent and the dictionary
            // restarts.
            if (freeCode < maxTableSize) {
                codeTable[i] = freeCode++; // code -> hashtable
                hashKeys[i] = fcode;
            } else {
                clearTable(outs);
            }

        }
        // Put out the final code.
        output(ent, outs);
        output(endCode, outs);
    }

    void clearTable(OutputStream outs) throws IOException {
        clearHash(hashTableSize);
        freeCode = clearCode + 2;
        clearFlag = true;

        output(clearCode, outs);
    }

    final int maxCodeFor(int nBits) {
        return (1 << nBits) - 1;
    }

    void output(int code, OutputStream outs) throws IOException {

        // Only the accumBits pending bits are kept before the new code is shifted in above them.
        accum &= bitMasks[accumBits];

        if (accumBits > 0) {
            accum |= (code << accumBits);
        } else {
            accum = code;
        }

        accumBits += curBits;

        while (accumBits >= 8) {
            addByte((byte) (accum & 0xff), outs);
            accum >>= 8;
            accumBits -= 8;
        }

        // If the next entry is going to be too big for the code size,
        // then increase it, if possible.
        if (freeCode > maxCode || clearFlag) {
            if (clearFlag) {
                maxCode = maxCodeFor(curBits = initCodeSize);
                clearFlag = false;
            } else {
                ++curBits;
                // At 12 bits maxCode becomes 4096, which freeCode never exceeds, so the width
                // stops growing.
                if (curBits == keyShift) {
                    maxCode = maxTableSize;
                } else {
                    maxCode = maxCodeFor(curBits);
                }
            }

        }

        // The end code forces out any partial byte and the last sub-block.
        if (code == endCode) {
            // At EOF, write the rest of the buffer.
            while (accumBits > 0) {
                addByte((byte) (accum & 0xff), outs);
                accum >>= 8;
                accumBits -= 8;
            }
            flushBuffer(outs);
        }
    }

    void writeHeader(OutputStream out) throws IOException {
        out.write(minCodeSize);
        // Encode GIF pixels
        remaining = width * height;
        pixelPos = 0;
        compress(minCodeSize + 1, out);
        out.write(0);
    }

    void flushBuffer(OutputStream outs) throws IOException {
        if (bufferCount > 0) {
            outs.write(bufferCount);
            outs.write(accumBuf, 0, bufferCount);
            bufferCount = 0;
        }
    }
}
