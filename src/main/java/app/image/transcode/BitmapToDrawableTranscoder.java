/*
 * Turns a Bitmap resource into a BitmapDrawable resource built with the Resources held here. All
 * three constructors end in the same state: a Context supplies its resources, Resources can be
 * given directly, and the deprecated form ignores its BitmapPool. The work itself is done by
 * LazyBitmapDrawableResource.obtain.
 */
package app.image.transcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.util.Objects;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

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
                                    BitmapPool bitmapPool) {
    this(resources);
  }

  public BitmapToDrawableTranscoder(@NonNull Resources resources) {
    // A null Resources fails here with NullPointerException instead of later inside transcode.
    this.resources = Objects.requireNonNull(resources, "Argument must not be null");
  }

  @Nullable
  @Override
  public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
    // The result is whatever LazyBitmapDrawableResource.obtain returns for these resources and the input resource.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
