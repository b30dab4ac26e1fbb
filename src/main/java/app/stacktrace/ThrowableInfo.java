/*
 * Holds a snapshot of a throwable: its localized message, class name, trimmed stack, and cause
 * chain.
 */
package app.stacktrace;

public final class ThrowableInfo {

  public final String message;
  public final String className;
  public final StackTraceElement[] stackTrace;
  public final ThrowableInfo cause;

  public ThrowableInfo(Throwable throwable, StackTraceTrimmer stackTraceTrimmer) {
    this.message = throwable.getLocalizedMessage();
    this.className = throwable.getClass().getName();
    this.stackTrace = stackTraceTrimmer.trim(throwable.getStackTrace());

    Throwable cause = throwable.getCause();
    // Causes are captured recursively, one level per link in the chain, and each level is trimmed
    // by the same trimmer.
    this.cause = cause != null ? new ThrowableInfo(cause, stackTraceTrimmer) : null;
  }
}
