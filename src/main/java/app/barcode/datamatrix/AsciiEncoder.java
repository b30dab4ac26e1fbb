/*
 * Maps each message character to a value from 0 to 39 and buffers it; b hands every full group of
 * three to the inherited i and checks f_2.k whether to continue, and f ends the run by rewinding
 * pos over any unfinished group and possibly writing codeword 254.
 */
package app.barcode.datamatrix;

import com.afollestad.materialdialogs.e_2;
import com.afollestad.materialdialogs.f_2;

public final class AsciiEncoder extends e_2 {

  @Override
  public void b(EncoderContext context) {

    StringBuilder buffer = new StringBuilder();
    while (context.hasMoreCharacters()) {
      char c = context.getCurrentChar();
      context.pos++;

      c(c, buffer);

      // After each group of three, a lookahead result other than 3, the value e returns, records 0
      // in newEncoding and stops the loop.
      if (buffer.length() % 3 == 0) {
        i(context, buffer);
        int newModeHint = f_2.k(context.msg, context.pos, 3);
        if (newModeHint != 3) {
          context.newEncoding = 0;
          break;
        }
      }
    }

    f(context, buffer);
  }

  @Override
  public int e() {
    return 3;
  }

  @Override
  public int c(char c, StringBuilder buffer) {
    switch (c) {
      case ' ':
        buffer.append((char) 3);
        break;
      case '*':
        buffer.append((char) 1);
        break;
      case '>':
        buffer.append((char) 2);
        break;
      case '\r':
        buffer.append((char) 0);
        break;
      default:
        if (c >= '0' && c <= '9') {
          // Digits give 4 to 13 and letters 14 to 39, so '7' gives 55 - 48 + 4 = 11 and 'C' gives
          // 67 - 65 + 14 = 16.
          buffer.append((char) (c - 48 + 4));
        } else if (c >= 'A' && c <= 'Z') {
          buffer.append((char) (c - 65 + 14));
        } else {
          f_2.h(c);
        }
        break;
    }
    return 1;
  }

  @Override
  public void f(EncoderContext context, StringBuilder buffer) {

    context.updateSymbolInfo(context.getCodewordCount());
    int available = context.symbolInfo.dataCapacity - context.getCodewordCount();


    int count = buffer.length();
    // Characters left in the buffer are an unfinished group, so pos moves back over them and they
    // count as remaining.
    context.pos -= count;
    int remaining = context.msg.length() - context.skipAtEnd - context.pos;
    if (remaining > 1 || available > 1 || remaining != available) {
      context.writeCodeword((char) 254);
    }

    if (context.newEncoding < 0) {
      context.newEncoding = 0;
    }
  }

}
