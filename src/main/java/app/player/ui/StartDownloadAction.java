/*
 * Zero-argument callback that starts DownloadService for a single song and shows a short
 * start-download toast. ShowDownloadDialogAction hands it to the rewarded-ad call.
 */
package app.player.ui;

import android.content.Context;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import app.mapper.MediaMetadataMapper;
import model.Song;
import app.util.ToastDuration;
import app.util.ToastHelper;
import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.service.downloadmanager.service.DownloadService;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartDownloadAction extends Lambda implements Function0 {

    public final BasePlayerFragment<ViewBinding> fragment;
    public final Song song;

    public StartDownloadAction(BasePlayerFragment<ViewBinding> fragment, Song song) {
        super(0);
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment has been detached, so this must run while the
        // fragment is attached.
        Context context = fragment.requireActivity();
        // The song is mapped to media info and wrapped in a one-element list, because the service
        // reads a parcelable list extra.
        ArrayList mediaInfoList = CollectionsKt.arrayListOf(MediaMetadataMapper.toMediaInfo(song));
        if (context != null) {
            Intent intent = new Intent(context, DownloadService.class);
            // The action value and extras match those DownloadAndNotifyAction sends, so both paths
            // start the service with the same intent shape.
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfoList);
            context.startService(intent);
        }
        BasePlayerFragment<ViewBinding> fragment = this.fragment;
        ToastHelper.Companion.showToast(fragment.getContext(), R.string.asak_toast_start_download, ToastDuration.SHORT);

        return Unit.INSTANCE;
    }
}
