/*
 * A leaf BitNode holding a fixed bit pattern of up to 16 bits. writeBits appends it to the
 * BitWriter and ignores the byte array.
 */
package bitstream;

import bitio.BitWriter;

public final class BitRange extends BitNode {
    public final short value;
    public final short width;

    public BitRange(BitNode parent, int value, int width) {
        super(parent);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final String toString() {
        short width = this.width;
        // A marker bit above the pattern keeps its leading zeros. For value 5 and width 4, this
        // gives binary 10101, and dropping the marker yields <0101>.
        return "<" + Integer.toBinaryString((1 << width) | (value & ((1 << width) - 1)) | (1 << width)).substring(1) + ">";
    }

    @Override
    public final void writeBits(BitWriter writer, byte[] value) {
        writer.appendBits(this.value, this.width);
    }
}
