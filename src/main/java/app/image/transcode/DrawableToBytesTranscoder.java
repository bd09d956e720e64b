package app.image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import t3.d_2;

import v3.l_2;

/**
 * An {@link ResourceTranscoder} that transcodes arbitrary {@link android.graphics.drawable.Drawable}s to byte arrays
 * by obtaining a {@link android.graphics.Bitmap}.
 */
public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final w3.c_2 bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<g4.c_2, byte[]> gifTranscoder;

  public DrawableToBytesTranscoder(@NonNull w3.c_2 bitmapPool,
                                   @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                   @NonNull ResourceTranscoder<g4.c_2, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  @Override
  public l_2<byte[]> transcode(@NonNull l_2<Drawable> toTranscode, @NonNull d_2 options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // The bitmap is passed with the pool to c4.c_2.b, and that result goes to the bitmap
      // transcoder.
      return bitmapTranscoder.transcode(c4.c_2.b(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof g4.c_2) {
      // The unchecked cast holds only because the instanceof check proved the drawable is a
      // g4.c_2.
      return gifTranscoder.transcode((l_2<g4.c_2>) (l_2) toTranscode, options);
    } else {
      // Any other drawable type yields null, which callers must treat as no result.
      return null;
    }
  }
}
