package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import t3.d_2;

import v3.l_2;

/**
 * A class for transcoding a decoded resource into another type.
 *
 * @param <Z> The type of the decoded resource.
 * @param <R> The type of the resource that is the result of the transcoding.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * Transcodes the given Resource and returns a new Resource containing the transcoded data, or {@code null}.
   *
   * @param toTranscode The resource to be transcoded.
   * @param options The set of options to apply when transcoding.
   */
  @Nullable
  l_2<R> transcode(@NonNull l_2<Z> toTranscode, @NonNull d_2 options);
}
