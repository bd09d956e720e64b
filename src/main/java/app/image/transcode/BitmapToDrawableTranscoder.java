package app.image.transcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c4.k_2;

import java.util.Objects;

import t3.d_2;

import v3.l_2;

import w3.c_2;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into {@link
 * android.graphics.drawable.BitmapDrawable}s.
 */
public class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapToDrawableTranscoder(@NonNull Context context) {
    this(context.getResources());
  }

  @Deprecated
  public BitmapToDrawableTranscoder(@NonNull Resources resources,
                                    c_2 bitmapPool) {
    this(resources);
  }

  public BitmapToDrawableTranscoder(@NonNull Resources resources) {
    // A null Resources fails here at construction with "Argument must not be null" rather than
    // later during transcode.
    this.resources = Objects.requireNonNull(resources, "Argument must not be null");
  }

  @Nullable
  @Override
  public l_2<BitmapDrawable> transcode(@NonNull l_2<Bitmap> toTranscode, @NonNull d_2 options) {
    // The result is whatever k_2.b returns for these resources and the input resource.
    return k_2.b(resources, toTranscode);
  }
}
