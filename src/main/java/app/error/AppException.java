/*
 * Checked throwable with a mandatory message; catch (Exception) does not catch it.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class AppException extends Throwable {
  public AppException(String str) {
    super(str);
    Intrinsics.checkNotNullParameter(str, "s");
  }
}
