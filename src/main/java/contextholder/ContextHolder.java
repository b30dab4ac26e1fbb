package contextholder;

import android.content.Context;
import android.os.Process;

/**
 * A holder for {@link Context context}.
 *
 */
public final class ContextHolder {
  static {
    // Builds a log prefix; the result is not kept.
    int myUid = Process.myUid();
    int myPid = Process.myPid();
    String prefix =
        new StringBuilder(39)
            .append("UID: [")
            .append(myUid)
            .append("]  PID: [")
            .append(myPid)
            .append("] ")
            .toString();
    if ("SplitInstallInfoProvider".length() != 0) {
      prefix.concat("SplitInstallInfoProvider");
    } else {
      new String(prefix);
    }
  }

  /**
   * Holds exactly the context passed in.
   */
  public final Context context;

  /**
   * The context must not be null; getPackageName dereferences it and fails at once.
   */
  public ContextHolder(Context context) {
    this.context = context;
    context.getPackageName();
  }
}
