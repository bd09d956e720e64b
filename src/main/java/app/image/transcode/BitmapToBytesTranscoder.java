package app.image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import t3.d_2;

import v3.l_2;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into  byte arrays using {@link
 * android.graphics.Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat compressFormat;
  public final int quality;

  public BitmapToBytesTranscoder() {
    // Defaults to JPEG at quality 100, the highest setting; JPEG output carries no alpha channel.
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  /**
   * quality is passed unchanged to Bitmap.compress, which expects a value from 0 to 100.
   */
  public BitmapToBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
    this.compressFormat = compressFormat;
    this.quality = quality;
  }

  @Nullable
  @Override
  public l_2<byte[]> transcode(@NonNull l_2<Bitmap> toTranscode, @NonNull d_2 options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = toTranscode.get();
    bitmap.compress(compressFormat, quality, os);
    // recycle is called on the input right after compressing, once its bitmap is no longer needed
    // here.
    toTranscode.recycle();
    return new d4.b_2(os.toByteArray());
  }
}
