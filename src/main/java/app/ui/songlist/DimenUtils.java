package app.ui.songlist;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.util.NetworkUtils;

public final class DimenUtils {
    /** Converts dp to pixels using the context of the given view. */
    public static final float dpToPx(View view, String expression, float dp) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, expression);
        return NetworkUtils.dpToPx(context, dp);
    }
}
