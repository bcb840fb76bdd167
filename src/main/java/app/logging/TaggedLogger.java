/*
 * Formats messages with a fixed prefix built from optional property strings and writes them to
 * android.util.Log under one tag. The constructor computes the prefix and the lowest loggable
 * level once. format prepends that prefix to every message, and the error, warn and wtf methods
 * pass its result to Log.
 */
package app.logging;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;

@KeepForSdk
public class TaggedLogger {

  @KeepForSdk
  public TaggedLogger(@NonNull String tag, @NonNull String... properties) {
    // With no properties the prefix stays empty and messages pass through as written.
    String prefix = "";
    int count = properties.length;
    if (count != 0) {
      StringBuilder builder = new StringBuilder();
      builder.append('[');
      for (int i = 0; i < count; i++) {
        String item = properties[i];
        // A length above 1 means an item already follows the bracket, so properties "a" and "b"
        // give "[a,b] "; an empty first item leaves the length at 1, so no comma precedes the next
        // one.
        if (builder.length() > 1) {
          builder.append(",");
        }
        builder.append(item);
      }
      builder.append("] ");
      prefix = builder.toString();
    }
    this.prefix = prefix;
    this.tag = tag;
    this.sink = new GmsLogger(tag);
    // Lowest level that is loggable for this tag.
    int level = Log.VERBOSE;
    // Stops at the first level Log.isLoggable accepts; if none is accepted the loop ends at
    // Log.ASSERT + 1, and isLoggable is then false for every priority.
    while (level <= Log.ASSERT && !Log.isLoggable(tag, level)) {
      level++;
    }
    this.level = level;
  }

  public final String prefix;
  public final String tag;
  public final GmsLogger sink;

  public final int level;

  @KeepForSdk
  public void debug(@NonNull String s, @Nullable Object... objectArr) {
    if (isLoggable(Log.DEBUG)) {
      format(s, objectArr);
    }
  }

  @KeepForSdk
  public void error(@NonNull String s, @Nullable Object... objectArr) {
    Log.e(tag, format(s, objectArr));
  }

  @KeepForSdk
  public void errorWithThrowable(
      @NonNull String s, @NonNull Throwable throwable, @Nullable Object... objectArr) {
    Log.e(tag, format(s, objectArr), throwable);
  }

  @NonNull
  @KeepForSdk
  public String format(@NonNull String s, @Nullable Object... objectArr) {
    String s2;
    // Without arguments the message is used verbatim, so a bare percent sign in it is not read as
    // a format specifier; Locale.US keeps numbers formatted the same on every device.
    if (objectArr != null && objectArr.length > 0) {
      s2 = String.format(Locale.US, s, objectArr);
    } else {
      s2 = s;
    }
    return prefix.concat(s2);
  }

  @KeepForSdk
  public void info(@NonNull String s, @Nullable Object... objectArr) {
    if (isLoggable(Log.VERBOSE)) {
      format(s, objectArr);
    }
  }

  @KeepForSdk
  public void infoWithThrowable(
      @NonNull String s, @NonNull Throwable throwable, @Nullable Object... objectArr) {
    if (isLoggable(Log.VERBOSE)) {
      format(s, objectArr);
    }
  }

  @KeepForSdk
  public boolean isLoggable(int i) {
    // Example: with DEBUG (3) found at construction, WARN (5) passes and VERBOSE (2) does not.
    return level <= i;
  }

  @KeepForSdk
  public void verbose(@NonNull String s, @Nullable Object... objectArr) {
    format(s, objectArr);
  }

  @KeepForSdk
  public void warn(@NonNull String s, @Nullable Object... objectArr) {
    Log.w(tag, format(s, objectArr));
  }

  @KeepForSdk
  public void wtf(@NonNull Throwable th) {
    Log.wtf(tag, th);
  }

  @KeepForSdk
  public void wtfWithThrowable(@NonNull String s, @NonNull Throwable throwable, @Nullable Object... objectArr) {
    Log.wtf(tag, format(s, objectArr), throwable);
  }

  @NonNull
  @KeepForSdk
  public String getTag() {
    return this.tag;
  }
}
