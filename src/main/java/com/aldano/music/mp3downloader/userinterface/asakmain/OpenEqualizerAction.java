/*
 * Action that opens the system audio effect control panel for the music service's current audio
 * session. It reads the static session ID from MusicService and shows a toast instead when there
 * is no session. It shows another toast when no installed activity can handle the equalizer
 * intent.
 */
package com.aldano.music.mp3downloader.userinterface.asakmain;

import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.audiofx.AudioEffect;

import kotlin.jvm.internal.Lambda;

import app.repository.ActivityLauncher;

import app.util.ToastDuration;
import app.util.ToastHelper;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media.MusicService;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

public final class OpenEqualizerAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public OpenEqualizerAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        MainActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Objects.requireNonNull(MusicService.Companion);

        Integer audioSession = MusicService.audioSessionId;
        // A null session id (no player) counts as a bad value.
        int sessionId = audioSession == null ? AudioEffect.ERROR_BAD_VALUE : audioSession;

        // Example: a null session becomes ERROR_BAD_VALUE and leads to the no-audio-ID toast,
        // while a session such as 42 goes on to the intent.
        if (sessionId == AudioEffect.ERROR_BAD_VALUE) {
            ToastDuration duration = ToastDuration.LONG;
            ToastHelper.companion.show(context, R.string.asak_no_audio_id, duration);
        } else {
            try {

                Intent intent = new Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL");
                // Binds the panel to this session so its effects apply to the app's playback.
                intent.putExtra("android.media.extra.AUDIO_SESSION", sessionId);
                intent.putExtra("android.media.extra.CONTENT_TYPE", 0);

                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastDuration duration = ToastDuration.LONG;
                ToastHelper.companion.show(context, R.string.asak_no_equalizer, duration);
            }
        }
        return Unit.INSTANCE;
    }
}
