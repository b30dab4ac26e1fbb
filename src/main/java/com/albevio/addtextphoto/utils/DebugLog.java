package com.albevio.addtextphoto.utils;

import android.util.Log;

import com.albevio.addtextphoto.BuildConfig;

/**
 * A logger class.
 *
 */
public final class DebugLog {

  public static final boolean DEBUG = BuildConfig.DEBUG;

  /**
   * Logs a message only if the <code>DebugLog.DEBUG</code> flag is set.
   */
  public static void log(Object... msg) {
    String message;
    StringBuilder sb = new StringBuilder();
    for (Object m : msg) {
      if (m != null) sb.append(m.toString()).append(" | ");
    }
    // Null entries are skipped and each kept entry is followed by " | ", so ("a", null, 1) gives
    // "a | 1 | ". The text is built even when DEBUG is false.
    message = msg.length == 0 ? "" : sb.toString();
    if (DEBUG) {
      Log.w("com.albevio.addtextphoto", message != null ? message : "");
    }
  }
}
