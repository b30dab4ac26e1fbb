/*
 * Shortens stack traces longer than 1024 frames. It tries the given trimmers in order and stops
 * once a result fits. If none fits, it falls back to a DepthLimitTrimmer that keeps only the outer
 * frames.
 */
package app.stacktrace;

public final class ChainedStackTraceTrimmer implements StackTraceTrimmer {

  public final StackTraceTrimmer[] trimmers;
  public final DepthLimitTrimmer fallback;

  public ChainedStackTraceTrimmer(StackTraceTrimmer... trimmers) {
    this.trimmers = trimmers;
    this.fallback = new DepthLimitTrimmer();
  }

  @Override
  public final StackTraceElement[] trim(StackTraceElement[] elements) {
    if (elements.length <= 1024) {
      return elements;
    }

    StackTraceElement[] resultStack = elements;
    for (StackTraceTrimmer trimmer : trimmers) {
      if (resultStack.length <= 1024) {
        break;
      }
      // Each trimmer receives the original elements, not the previous result, so the last trimmer
      // that runs decides resultStack.
      resultStack = trimmer.trim(elements);
    }

    // If the stack trace was still too deep, trim from the center
    if (resultStack.length > 1024) {
      // For example, 3000 frames that no trimmer reduces end up as 1024 frames here.
      resultStack = fallback.trim(resultStack);
    }

    return resultStack;
  }
}
