package app.error;

import h8.u_2;

/**
 * Extends Throwable directly, so a catch of Exception will not catch it.
 */
public final class AppException extends Throwable {
  public AppException(String str) {
    super(str);
    u_2.d(str, "s");
  }
}
