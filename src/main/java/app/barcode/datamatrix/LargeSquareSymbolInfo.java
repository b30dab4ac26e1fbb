/*
 * Describes one fixed symbol size whose data is split across ten interleaved blocks.
 */
package app.barcode.datamatrix;

public final class LargeSquareSymbolInfo extends SymbolInfo {
  public LargeSquareSymbolInfo() {
    super(1558, 620, 22, 22, 36, -1, 62, false);
  }

  @Override
  public int getDataLengthForInterleavedBlock(int index) {
    // Indexes 0 to 8 hold 156 data codewords each and the last block holds 155.
    return index <= 8 ? 156 : 155;
  }

  @Override
  public int getInterleavedBlockCount() {
    return 10;
  }

}
