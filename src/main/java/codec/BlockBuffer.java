/*
 * Holds one ByteBlock per row and expands them into a scaled byte matrix, each byte repeated
 * horizontally and each row vertically, with rows stacked bottom-up.
 */
package codec;

import buffers.ByteBlock;

public final class BlockBuffer {
    public final ByteBlock[] blocks;
    public final int blockWidth;
    public final int blockCount;

    public int index;

    public BlockBuffer(int dataBlocks, int matrixWidth) {
        blocks = new ByteBlock[dataBlocks];
        for (int i = 0, size = blocks.length; i < size; i++) {
            // 17 entries per column, four extra columns and one trailing entry
            blocks[i] = new ByteBlock((matrixWidth + 4) * 17 + 1);
        }
        this.blockWidth = matrixWidth * 17;
        this.blockCount = dataBlocks;
        // Starts before the first block, so currentBlock throws ArrayIndexOutOfBoundsException
        // until index is 0 or more.
        this.index = -1;
    }

    public byte[][] toByteMatrix(int horizontallyRepeats, int verticallyRepeats) {
        byte[][] matrix = new byte[blockCount * verticallyRepeats][blockWidth * horizontallyRepeats];
        int maxVerticalLimit = blockCount * verticallyRepeats;
        for (int i = 0, size = maxVerticalLimit; i < size; i++) {
            // With verticallyRepeats 2 and three blocks, i 0 and 1 read block 0 and land at matrix
            // rows 5 and 4.
            byte[] row = (byte[]) blocks[i / verticallyRepeats].data;
            byte[] newRow = new byte[row.length * horizontallyRepeats];
            for (int j = 0, rowCount = newRow.length; j < rowCount; j++) {
                newRow[j] = row[j / horizontallyRepeats];
            }
            // Each preallocated row is replaced, so row width is the block data's length times
            // horizontallyRepeats.
            matrix[maxVerticalLimit - i - 1] = newRow;
        }
        return matrix;
    }

    public ByteBlock currentBlock() {
        return blocks[index];
    }
}
