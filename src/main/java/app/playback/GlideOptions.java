/*
 * Holds one shared set of Glide RequestOptions, built once when the class loads. It uses a default
 * thumbnail drawable as the fallback for a null image source, and caches only the original fetched
 * data on disk.
 */
package app.playback;

import com.aldano.music.mp3downloader.R;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class GlideOptions {
    public static final RequestOptions defaultOptions;

    static {
        BaseRequestOptions _options = ((RequestOptions) new RequestOptions()
                .fallback(R.drawable.asak_ic_thumb_default))
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Intrinsics.checkNotNullExpressionValue(_options, "RequestOptions()\n    .fa…y(DiskCacheStrategy.DATA)");
        defaultOptions = (RequestOptions) _options;
    }
}
