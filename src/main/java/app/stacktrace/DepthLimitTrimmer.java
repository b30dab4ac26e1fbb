/*
 * Caps a stack trace at maxFrames by keeping its first and last frames and dropping the middle.
 */
package app.stacktrace;

/** A {@link StackTraceTrimmer} that keeps top and bottom frames, removing center elements. */
public final class DepthLimitTrimmer implements StackTraceTrimmer {

  public final int maxFrames = 1024;

  @Override
  public final StackTraceElement[] trim(StackTraceElement[] elements) {
    if (elements.length <= maxFrames) {
      return elements;
    }

    int suffixLength = maxFrames / 2;
    // With maxFrames 1024, both halves are 512 frames. For an odd cap, the prefix would take the
    // extra frame.
    int prefixLength = maxFrames - suffixLength;

    StackTraceElement[] trimmed = new StackTraceElement[maxFrames];

    System.arraycopy(elements, 0, trimmed, 0, prefixLength);
    // For example, with 3000 frames this copies indexes 0 to 511 and 2488 to 2999.
    System.arraycopy(
        elements, elements.length - suffixLength, trimmed, prefixLength, suffixLength);

    return trimmed;
  }
}
