/*
 * Holds a rows by columns grid of module bits, filled with -1 to mark empty cells, and copies
 * single bits of the codeword string into it, with placeCorner placing one codeword's eight bits
 * in a fixed block.
 */
package app.barcode.datamatrix;

import java.util.Arrays;

public final class CodewordPlacement {

  public final byte[] bits;
  public final CharSequence codewords;
  public final int columns;
  public final int rows;

  public CodewordPlacement(String codewords, int columns, int rows) {
    this.codewords = codewords;
    this.columns = columns;
    this.rows = rows;
    bits = new byte[columns * rows];
    Arrays.fill(bits, (byte) -1);
  }

  public void placeBit(int row, int col, int codeword, int bit) {
    // Positions outside the matrix wrap around to the opposite side
    if (row < 0) {
      row += rows;
      // With 10 rows, row -1 becomes 9 and col shifts by 4 - 14 % 8 = -2.
      col += 4 - (rows + 4) % 8;
    }
    if (col < 0) {
      col += columns;
      row += 4 - (columns + 4) % 8;
    }

    // Bit 1 is the most significant, testing mask 128, and bit 8 tests mask 1.
    int mask = 1 << (8 - bit);
    boolean value = (codewords.charAt(codeword) & mask) != 0;

    bits[row * columns + col] = (byte) (value ? 1 : 0);
  }

  public void placeCorner(int row, int col, int codeword) {

    placeBit(row - 2, col - 2, codeword, 1);
    placeBit(row - 2, col - 1, codeword, 2);
    placeBit(row - 1, col - 2, codeword, 3);
    placeBit(row - 1, col - 1, codeword, 4);
    placeBit(row - 1, col, codeword, 5);
    placeBit(row, col - 2, codeword, 6);
    placeBit(row, col - 1, codeword, 7);
    placeBit(row, col, codeword, 8);
  }

}
