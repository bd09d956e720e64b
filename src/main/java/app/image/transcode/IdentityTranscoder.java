package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import t3.d_2;

import v3.l_2;

/**
 * A {@link ResourceTranscoder} that returns the resource it is given.
 *
 * @param <Z> The type of the resource to transcode.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * One shared instance serves every type, since transcode keeps no state and returns its input
   * unchanged.
   */
  public static final IdentityTranscoder<?> instance = new IdentityTranscoder<>();

  @Nullable
  @Override
  public l_2<Z> transcode(@NonNull l_2<Z> toTranscode, @NonNull d_2 options) {
    return toTranscode;
  }
}
