package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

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
  Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
