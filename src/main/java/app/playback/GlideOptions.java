package app.playback;

import com.aldano.music.mp3downloader.R;

import h8.u_2;

import l4.a_2;
import l4.h_2;

import v3.e_2;

/**
 * Built once when the class loads and shared by every request that applies these options.
 */
public final class GlideOptions {
    public static final h_2 defaultOptions;

    static {
        a_2 _options = ((h_2) new h_2()
                .i(R.drawable.asak_ic_thumb_default))
                .f(e_2.b);
        u_2.c(_options, "RequestOptions()\n    .fa…y(DiskCacheStrategy.DATA)");
        defaultOptions = (h_2) _options;
    }
}
