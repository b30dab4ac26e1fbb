/*
 * Carries one encoding run's shared state: the message as single-byte characters, the read
 * position, the codewords written so far, the next mode requested and the chosen symbol size, all
 * read and updated in place by encoders such as AsciiEncoder.
 */
package app.barcode.datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {

  public final String msg;
  public SymbolShapeHint shapeHint;
  public com.google.zxing.Dimension minSize;
  public com.google.zxing.Dimension maxSize;
  public final StringBuilder codewords;
  public int pos;
  public int newEncoding;
  public SymbolInfo symbolInfo;
  public int skipAtEnd;

  public EncoderContext(String msg) {
    byte[] msgBinary = msg.getBytes(StandardCharsets.ISO_8859_1);
    StringBuilder sb = new StringBuilder(msgBinary.length);
    for (int i = 0, c = msgBinary.length; i < c; i++) {
      char ch = (char) (msgBinary[i] & 0xff);
      // getBytes turns characters it cannot map into '?', so a '?' byte where the input had
      // another character means the message is not ISO-8859-1.
      if (ch == '?' && msg.charAt(i) != '?') {
        throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
      }
      sb.append(ch);
    }
    this.msg = sb.toString();
    this.shapeHint = SymbolShapeHint.FORCE_NONE;
    this.codewords = new StringBuilder(msg.length());
    this.newEncoding = -1;
  }

  public int getCodewordCount() {
    return this.codewords.length();
  }

  public char getCurrentChar() {
    return msg.charAt(pos);
  }

  public void writeCodeword(char codeword) {
    codewords.append(codeword);
  }

  public boolean hasMoreCharacters() {
    // The last skipAtEnd characters count as already consumed.
    return pos < msg.length() - skipAtEnd;
  }


  public void updateSymbolInfo(int len) {
    // A new symbol is looked up only when none is chosen yet or len exceeds its capacity, so the
    // symbol can grow but never shrinks.
    if (this.symbolInfo == null || len > this.symbolInfo.dataCapacity) {
      this.symbolInfo =
          SymbolInfo.lookup(len, shapeHint, minSize, maxSize);
    }
  }



}
