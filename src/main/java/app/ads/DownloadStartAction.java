/*
 * Starts a download of a single song. It sets download mode 1, wraps the song's MediaInfo in a
 * one-element list, and sends that list to DownloadService with action 1, then shows the
 * start-download toast. It uses the same intent keys and values as DownloadAllAction, so the
 * service receives a single song as a batch of one.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.service.downloadmanager.service.DownloadService;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;

import java.util.ArrayList;

import app.mapper.MediaMetadataMapper;
import app.media.MediaInfo;
import model.Song;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadStartAction extends Lambda implements Function0 {
    public final BaseAdActivity<ViewBinding> activity;
    public final Song mediaInfo;

    public DownloadStartAction(BaseAdActivity<ViewBinding> baseAdActivity, Song song) {
        super(0);
        this.activity = baseAdActivity;
        this.mediaInfo = song;
    }

    @Override
    public Object invoke() {
        PreferenceHelper.instance.setDownloadMode(1);
        Context context = this.activity;
        // A one-element ArrayList is built because the extra is a parcelable list, even when there
        // is only one song.
        ArrayList<MediaInfo> mediaInfos = CollectionsKt.arrayListOf(new MediaInfo[]{MediaMetadataMapper.toMediaInfo(this.mediaInfo)});
        if (context != null) {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
            context.startService(intent);
        }
        this.activity.showToast(R.string.asak_toast_start_download);
        return Unit.INSTANCE;
    }
}
