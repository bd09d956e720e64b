package app.ui.songlist;

import android.content.Context;
import android.view.View;

import h8.u_2;

import util.AppUtils;

public final class DimenUtils {
    /** Converts dp to pixels using the context of the given view. */
    public static final float dpToPx(View view, String expression, float dp) {
        Context context = view.getContext();
        u_2.c(context, expression);
        return AppUtils.dpToPx(context, dp);
    }
}
