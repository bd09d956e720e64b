/*
 * Action that opens the system share chooser with a plain-text message recommending the app. The
 * subject is the app name, and the text is a string resource followed by a store link. Any
 * exception while building or starting the intent is caught, so the action still returns Unit.
 */
package com.aldano.music.mp3downloader.userinterface.asakmain;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Lambda;

import com.aldano.music.mp3downloader.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final  class ShareAppAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public ShareAppAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        final Context context = (Context)this.activity;
        Intrinsics.checkNotNullParameter(context, "<this>");

        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
            String shareText = context.getString(R.string.share_app_text_2);
            Intrinsics.checkNotNullExpressionValue(shareText, "getString(R.string.share_app_text_2)");
            // stringPlus joins the resource text and the link directly, so any space before the
            // link must come from the resource; the trailing blank line comes after the link.
            shareText = Intrinsics.stringPlus(shareText, "https://play.google.com/store/apps/details?id=com.aldano.music.mp3downloader \n\n");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            // The chooser lets the user pick the target app each time, with "choose one" as its
            // title.
            context.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            String message = e.getMessage();
            StackTraceElement element = (new Throwable()).getStackTrace()[1];
        }
        return Unit.INSTANCE;
    }
}
