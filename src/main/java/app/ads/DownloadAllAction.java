/*
 * Starts a batch download of a list of songs as a no-argument Kotlin function. It sets download
 * mode 1 in preferences and maps each Song to a MediaInfo. It then starts DownloadService with
 * action 1 and the whole list as a parcelable extra, shows the start-download toast, and runs the
 * optional completion callback.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.service.downloadmanager.service.DownloadService;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import app.mapper.MediaMetadataMapper;
import app.media.MediaInfo;
import model.Song;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadAllAction extends Lambda implements Function0 {
    public final BaseAdActivity<ViewBinding> activity;
    public final List<Song> mediaInfos;
    public final Function0<Unit> onComplete;

    public DownloadAllAction(BaseAdActivity<ViewBinding> baseAdActivity, List<Song> list, Function0<Unit> function0) {
        super(0);
        this.activity = baseAdActivity;
        this.mediaInfos = list;
        this.onComplete = function0;
    }

    @Override
    public Object invoke() {
        // The mode is written before the intent is built, and it is written whether or not a
        // service is started.
        PreferenceHelper.instance.setDownloadMode(1);
        Context context = this.activity;
        Iterable<Song> songs = this.mediaInfos;
        // For a List this is its size, so 3 songs reserve 3 slots; the default of 10 is used only
        // for an iterable that is not a collection.
        ArrayList<MediaInfo> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(songs, 10));
        for (Song song : songs) {
            mapped.add(MediaMetadataMapper.toMediaInfo(song));
        }
        ArrayList<MediaInfo> mediaInfos = new ArrayList<>(mapped);
        // When there is no context, no service is started.
        if (context != null) {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("extra_action", 1);
            intent.putParcelableArrayListExtra("extra_media_info", mediaInfos);
            context.startService(intent);
        }
        this.activity.showToast(R.string.asak_toast_start_download);
        Function0<Unit> function0 = this.onComplete;
        // startService returns without waiting, so onComplete runs once the service has been asked
        // to start, not when downloading finishes.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
