/*
 * Encodes a decoded Bitmap resource into a byte-array resource with Bitmap.compress, using the
 * format and quality fixed at construction. Calling transcode writes the compressed bytes to an
 * in-memory stream, releases the input and wraps the bytes.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into  byte arrays using {@link
 * android.graphics.Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat compressFormat;
  public final int quality;

  public BitmapToBytesTranscoder() {
    // Quality 100 asks JPEG for its least lossy output; formats such as PNG are lossless and
    // ignore quality.
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapToBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
    this.compressFormat = compressFormat;
    this.quality = quality;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = toTranscode.get();
    bitmap.compress(compressFormat, quality, os);
    // The input resource is recycled once its bytes are written, so the caller must not use that
    // bitmap after transcode returns.
    toTranscode.recycle();
    return new BytesResource(os.toByteArray());
  }
}
