/*
 * Compresses a byte array of palette indices with variable-width LZW in the layout GIF image data
 * uses. The output is the minimum code size byte, then codes packed low bit first into sub-blocks
 * that each start with a length byte, then a zero byte. Begin drives encode, which reads bytes
 * through readPixel and emits codes through output. Output packs bits into addByte, and addByte
 * flushes blocks through flushChunk. CodeSize, maxCode, freeEnt and clearFlag are shared between
 * encode, output and resetTable.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

// LZW compressor writing image data as length-prefixed sub-blocks.
public class LzwEncoder {
    public int imgWidth;
    public int imgHeight;
    public byte[] pixels;
    public int minCodeSize;

    /**
     * Count of bytes still to read; at 0, readPixel returns -1 to end the input.
     */
    public int remaining;

    public int pixelPos;

    /**
     * Current code width in bits; it starts at initCodeSize and grows up to maxBits.
     */
    public int codeSize;

    public int maxCode;

    public int initCodeSize;

    /**
     * Equals 1 << minCodeSize; for example, minCodeSize 8 gives clear 256, end 257 and a first
     * free code of 258.
     */
    public int clearCode;

    public int endCode;

    public int accumCount;
    public int maxBits = 12;
    public int maxMaxCode = 1 << this.maxBits;
    /**
     * Open-addressed table of 5003 slots keyed by fcode, with -1 marking an empty slot; codeTab
     * holds the code for the key at the same index.
     */
    public int[] hashTab = new int[5003];
    public int[] codeTab = new int[this.hashTab.length];
    public int hashSize = this.hashTab.length;
    public int freeEnt = 0;
    public boolean clearFlag = false;
    public int curAccum = 0;
    public int bitCount = 0;
    public int[] bitMasks = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535};
    public byte[] accumBuf = new byte[256];

    /**
     * The code size is kept at 2 or more, so a colorDepth of 1 still gives 2.
     */
    public LzwEncoder(int imgWidth, int imgHeight, byte[] pixels, int colorDepth) {
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        this.pixels = pixels;
        this.minCodeSize = Math.max(2, colorDepth);
    }

    public void addByte(byte value, OutputStream os) throws IOException {
        this.accumBuf[this.accumCount++] = value;
        // Flushes at 254 bytes, so no sub-block length byte ever exceeds 254.
        if (this.accumCount >= 254) {
            flushChunk(os);
        }
    }

    public void clearHash(int hsize) {
        for (int i = 0; i < hsize; i++) {
            this.hashTab[i] = -1;
        }
    }

    public void flushChunk(OutputStream os) throws IOException {
        if (this.accumCount > 0) {
            os.write(this.accumCount);
            os.write(this.accumBuf, 0, this.accumCount);
            this.accumCount = 0;
        }
    }

    /**
     * Reads width * height bytes from pixels and starts codes one bit wider than minCodeSize; for
     * example, 8 gives 9-bit codes. The final zero is an empty block that ends the data.
     */
    public void begin(OutputStream os) throws IOException {
        os.write(this.minCodeSize);
        this.remaining = this.imgWidth * this.imgHeight;
        this.pixelPos = 0;
        encode(this.minCodeSize + 1, os);
        os.write(0);
    }

    /**
     * Writes the clear code at the current width, then sets clearFlag so that output drops back to
     * initCodeSize after writing it.
     */
    public void resetTable(OutputStream os) throws IOException {
        clearHash(this.hashSize);
        this.freeEnt = this.clearCode + 2;
        this.clearFlag = true;
        output(this.clearCode, os);
    }

    /**
     * Places the code above the bitCount pending bits and writes out whole bytes. For example,
     * with 3 bits pending and 9-bit codes, there are 12 bits, so one byte is written and 4 bits
     * are carried over.
     */
    public void output(int code, OutputStream os) throws IOException {
        this.curAccum &= this.bitMasks[this.bitCount];
        if (this.bitCount > 0) {
            this.curAccum |= code << this.bitCount;
        } else {
            this.curAccum = code;
        }
        this.bitCount += this.codeSize;
        while (this.bitCount >= 8) {
            addByte((byte) (this.curAccum & 255), os);
            this.curAccum >>= 8;
            this.bitCount -= 8;
        }
        // The width changes only after the code is written, so that code still uses the old width.
        // For example, at 9 bits maxCode is 511; once freeEnt passes it, codeSize becomes 10. At
        // 12 bits, maxCode is set to 4096, so the width does not grow past 12.
        if (this.freeEnt > this.maxCode || this.clearFlag) {
            if (this.clearFlag) {
                this.maxCode = maxCode(this.initCodeSize);
                this.codeSize = this.initCodeSize;
                this.clearFlag = false;
            } else {
                this.codeSize++;
                if (this.codeSize == this.maxBits) {
                    this.maxCode = this.maxMaxCode;
                } else {
                    this.maxCode = maxCode(this.codeSize);
                }
            }
        }
        // At the end code, the leftover bits are written as a final partial byte and the last
        // partial block is flushed.
        if (code == this.endCode) {
            while (this.bitCount > 0) {
                addByte((byte) (this.curAccum & 255), os);
                this.curAccum >>= 8;
                this.bitCount -= 8;
            }
            flushChunk(os);
        }
    }

    /**
     * Ent is the code for the current prefix. Each new byte c forms the key (c << 12) + ent. If
     * the key is found, the prefix is extended to its code. If not, ent is written out, the pair
     * is added as a new code, and c starts a new prefix.
     */
    public void encode(int initCodeSize, OutputStream os) throws IOException {
        this.initCodeSize = initCodeSize;
        this.clearFlag = false;
        this.codeSize = this.initCodeSize;
        this.maxCode = maxCode(this.codeSize);
        this.clearCode = 1 << (initCodeSize - 1);
        this.endCode = this.clearCode + 1;
        this.freeEnt = this.clearCode + 2;
        this.accumCount = 0;
        int ent = readPixel();
        int hshift = 0;
        int fcode = this.hashSize;
        // With 5003 slots, the size doubles four times to reach 65536, so hshift2 is 4. The index
        // (c << 4) ^ ent then stays below 4096, which is inside the table.
        while (fcode < 65536) {
            hshift++;
            fcode *= 2;
        }
        int hshift2 = 8 - hshift;
        int hsize = this.hashSize;
        clearHash(hsize);
        output(this.clearCode, os);
        outer:
        while (true) {
            int c = readPixel();
            if (c != -1) {
                fcode = (c << this.maxBits) + ent;
                int i = (c << hshift2) ^ ent;
                if (this.hashTab[i] == fcode) {
                    ent = this.codeTab[i];
                    continue;
                }
                // On a collision, the code steps backwards by hsize - i and wraps around. It stops
                // at a match or at an empty slot, and i is left at that slot for insertion.
                if (this.hashTab[i] >= 0) {
                    // secondary probe until a match or an empty slot
                    int disp = hsize - i;
                    if (i == 0) {
                        disp = 1;
                    }
                    do {
                        i -= disp;
                        if (i < 0) {
                            i += hsize;
                        }
                        if (this.hashTab[i] == fcode) {
                            ent = this.codeTab[i];
                            continue outer;
                        }
                    } while (this.hashTab[i] >= 0);
                }
                output(ent, os);
                ent = c;
                // Once 4096 codes exist, no entry is added; the dictionary is cleared and a clear
                // code is written instead.
                if (this.freeEnt < this.maxMaxCode) {
                    this.codeTab[i] = this.freeEnt++;
                    this.hashTab[i] = fcode;
                } else {
                    resetTable(os);
                }
            } else {
                // When the input runs out, the last prefix and then the end code are written; the
                // end code also flushes the remaining bits.
                output(ent, os);
                output(this.endCode, os);
                return;
            }
        }
    }

    /**
     * Returns the next byte as an unsigned value from 0 to 255, or -1 once remaining reaches 0.
     */
    public final int readPixel() {
        if (this.remaining == 0) {
            return -1;
        }
        this.remaining--;
        byte pixel = this.pixels[this.pixelPos];
        this.pixelPos++;
        return pixel & 255;
    }

    /**
     * Largest value that fits in nBits; for example, 9 gives 511.
     */
    public final int maxCode(int nBits) {
        return (1 << nBits) - 1;
    }
}
