/*
 * Zero-argument callback that closes a progress dialog, asks DownloadService to download one song,
 * then shows a network dialog and a short start-download toast from the fragment. The dialog,
 * fragment and song are captured at construction, and the call returns Unit like the other actions
 * in this package.
 */
package app.player.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.mapper.MediaMetadataMapper;
import model.Song;
import app.sleeptimer.ProgressDialog;
import app.util.NetworkUtils;
import app.util.ToastDuration;
import app.util.ToastHelper;
import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.service.downloadmanager.service.DownloadService;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadAndNotifyAction extends Lambda implements Function0 {

    public final ProgressDialog dialog;
    public final BasePlayerFragment<ViewBinding> fragment;
    public final Song song;

    public DownloadAndNotifyAction(ProgressDialog dialog, BasePlayerFragment<ViewBinding> fragment, Song song) {
        super(0);
        this.dialog = dialog;
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public Object invoke() {
        // The progress dialog is dismissed first, so it is gone before the service starts and the
        // next dialog opens.
        dialog.dismiss();
        // requireActivity throws if the fragment is no longer attached, so this callback must run
        // while the fragment has an activity.
        Context context = this.fragment.requireActivity();
        // The service reads a list extra, so the single song is mapped to its media info and
        // wrapped in a one-element ArrayList.
        ArrayList mediaInfoList = CollectionsKt.arrayListOf(MediaMetadataMapper.toMediaInfo(song));
        if (context != null) {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfoList);
            context.startService(intent);
        }
        FragmentActivity activity = this.fragment.requireActivity();
        NetworkUtils.showDialog(activity, false, null, null, 7);
        BasePlayerFragment<ViewBinding> fragment = this.fragment;
        ToastHelper.Companion.showToast(fragment.getContext(), R.string.asak_toast_start_download, ToastDuration.SHORT);

        return Unit.INSTANCE;
    }
}
