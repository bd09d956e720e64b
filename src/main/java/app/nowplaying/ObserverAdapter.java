/*
 * Reacts to observed values for the now-playing screen. The kind, fixed at construction, decides
 * how onChanged casts the incoming object and which views or view-model calls it drives. Kinds 0,
 * 2, 3 and 4 pass loading, shuffle, repeat mode and progress to the player view. Kind 1 updates
 * song, duration and play state from a playback snapshot and hands the snapshot to the activity.
 * Kinds 5 and 6 reload the queue and show a toast, kinds 7 and 8 put a song list into the queue
 * view, and any other kind shows a success message. A value whose type does not match its kind
 * fails the cast with a ClassCastException.
 */
package app.nowplaying;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.ads.BaseActivity;
import app.ads.BaseAdActivity;
import app.devicelist.PlaybackSnapshot;
import model.Song;
import app.resource.Resource;
import app.ui.binding.FragmentNowPlayingBinding;
import history.HistoryMapper;
import app.util.ToastDuration;
import app.util.ToastHelper;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.asaknowplaying.NowPlayingActivity;
import com.aldano.music.mp3downloader.widgets.PlayerViewFullController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.List;

public final class ObserverAdapter implements Observer {
    public final int kind;
    /**
     * The activity whose view binding and view model every branch uses. It is stored unchecked
     * here, and each branch checks it for null before use.
     */
    public final NowPlayingActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                BaseAdActivity baseAdActivity = activity;
                Boolean isLoading = (Boolean) obj;
                NowPlayingActivity.Companion companion = NowPlayingActivity.companion;
                Intrinsics.checkNotNullParameter(baseAdActivity, "this$0");
                PlayerViewFullController playerViewFullController =
                        ((FragmentNowPlayingBinding) baseAdActivity.getMViewBinding()).playerView;
                // A null Boolean throws here instead of reaching the player view.
                Intrinsics.checkNotNullExpressionValue(isLoading, "it");
                playerViewFullController.setIsLoading(isLoading);
                return;
            case 1:
                NowPlayingActivity nowPlayingActivity = activity;
                PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) obj;
                NowPlayingActivity.Companion companion2 = NowPlayingActivity.companion;
                Intrinsics.checkNotNullParameter(nowPlayingActivity, "this$0");
                // The song, duration and play state shown are all taken from this one snapshot.
                Song song = HistoryMapper.toSong(playbackSnapshot.mediaMetadata);
                ((FragmentNowPlayingBinding) nowPlayingActivity.getMViewBinding()).playerView.setSong(song);
                String mediaId = playbackSnapshot.mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                // A null media id is treated as empty, so the duration is updated only when the id
                // is not blank. A missing duration key reads as 0.
                if (!StringsKt.isBlank(mediaId != null ? mediaId : "")) {
                    ((FragmentNowPlayingBinding) nowPlayingActivity.getMViewBinding()).playerView.setDuration(
                            playbackSnapshot.mediaMetadata.getBundle().getLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L));
                }
                // Only buffering and playing count as playing. For example, STATE_PAUSED or
                // STATE_STOPPED sets the view to not playing.
                int state = playbackSnapshot.playbackState.getState();
                ((FragmentNowPlayingBinding) nowPlayingActivity.getMViewBinding()).playerView.setPlayState(state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING);
                // The activity receives the full snapshot after the player view has been updated.
                nowPlayingActivity.onPlaybackChanged(playbackSnapshot);
                return;
            case 2:
                BaseAdActivity baseAdActivity2 = activity;
                Boolean shuffleEnabled = (Boolean) obj;
                NowPlayingActivity.Companion companion3 = NowPlayingActivity.companion;
                Intrinsics.checkNotNullParameter(baseAdActivity2, "this$0");
                PlayerViewFullController playerViewFullController2 =
                        ((FragmentNowPlayingBinding) baseAdActivity2.getMViewBinding()).playerView;
                Intrinsics.checkNotNullExpressionValue(shuffleEnabled, "it");
                playerViewFullController2.setShuffleEnable(shuffleEnabled);
                return;
            case 3:
                BaseAdActivity baseAdActivity3 = activity;
                Integer num = (Integer) obj;
                NowPlayingActivity.Companion companion4 = NowPlayingActivity.companion;
                Intrinsics.checkNotNullParameter(baseAdActivity3, "this$0");
                PlayerViewFullController playerViewFullController3 =
                        ((FragmentNowPlayingBinding) baseAdActivity3.getMViewBinding()).playerView;
                // Throws on a null value; otherwise the int is passed as is, and the player view
                // decides what each repeat mode number means.
                Intrinsics.checkNotNullExpressionValue(num, "it");
                playerViewFullController3.setRepeatMode(num.intValue());
                return;
            case 4:
                BaseAdActivity baseAdActivity4 = activity;
                Long progress = (Long) obj;
                NowPlayingActivity.Companion companion5 = NowPlayingActivity.companion;
                Intrinsics.checkNotNullParameter(baseAdActivity4, "this$0");
                // A null progress value throws here; otherwise it is passed on unchanged as a
                // long.
                Intrinsics.checkNotNullExpressionValue(progress, "it");
                ((FragmentNowPlayingBinding) baseAdActivity4.getMViewBinding()).playerView.setProgress(progress.longValue());
                return;
            case 5:
                NowPlayingActivity nowPlayingActivity2 = activity;
                // The added song itself is not used here; the whole queue is reloaded from the
                // view model instead.
                Song addedSong = (Song) obj;
                NowPlayingActivity.Companion companion6 = NowPlayingActivity.companion;
                Intrinsics.checkNotNullParameter(nowPlayingActivity2, "this$0");
                nowPlayingActivity2.getViewModel().loadAllSongNowPlaying();
                ToastHelper.INSTANCE.show(nowPlayingActivity2, R.string.asak_one_song_added_to_queue,
                        ToastDuration.SHORT);
                return;
            case 6:
                NowPlayingActivity nowPlayingActivity3 = activity;
                // Same as kind 5, but for a Resource. Neither its data nor its status is checked,
                // so every emission reloads the queue and shows the toast.
                Resource resource = (Resource) obj;
                NowPlayingActivity.Companion companion7 = NowPlayingActivity.companion;
                Intrinsics.checkNotNullParameter(nowPlayingActivity3, "this$0");
                nowPlayingActivity3.getViewModel().loadAllSongNowPlaying();
                ToastHelper.INSTANCE.show(nowPlayingActivity3, R.string.asak_one_song_added_to_queue,
                        ToastDuration.SHORT);
                return;
            case 7:
                BaseAdActivity baseAdActivity5 = activity;
                Resource resource2 = (Resource) obj;
                NowPlayingActivity.Companion companion8 = NowPlayingActivity.companion;
                Intrinsics.checkNotNullParameter(baseAdActivity5, "this$0");
                // Only a non-null data list updates the queue. A null list leaves both the queue
                // view and the download button as they were.
                List<Song> list = (List) resource2.data;
                if (list != null) {
                    ((FragmentNowPlayingBinding) baseAdActivity5.getMViewBinding()).viewPlaylist.submitSongs(list);
                    PlayerViewFullController playerViewFullController4 =
                            ((FragmentNowPlayingBinding) baseAdActivity5.getMViewBinding()).playerView;
                    // The selection is read after submitSongs, so the download button follows what
                    // the queue has selected once the new list is in.
                    Song songSelected = ((FragmentNowPlayingBinding) baseAdActivity5.getMViewBinding())
                            .viewPlaylist.getSongSelected();
                    boolean showDownload = false;
                    String path;
                    // The button shows only when a song is selected and its path starts with
                    // "http", compared case-sensitively. A local file path, an upper-case "HTTP",
                    // a null path or no selection all hide it.
                    if (songSelected != null && (path = songSelected.getPath()) != null && StringsKt.startsWith(path, "http", false)) {
                        showDownload = true;
                    }
                    AppCompatImageView appCompatImageView =
                            playerViewFullController4.mViewBinding.ivDownload;
                    Intrinsics.checkNotNullExpressionValue(
                            appCompatImageView, "mViewBinding.ivDownload");
                    ViewExtensions.setVisible(appCompatImageView, showDownload, 0, 2);
                    return;
                }
                return;
            case 8:
                BaseAdActivity baseAdActivity6 = activity;
                Resource resource3 = (Resource) obj;
                NowPlayingActivity.Companion companion9 = NowPlayingActivity.companion;
                Intrinsics.checkNotNullParameter(baseAdActivity6, "this$0");
                // Uses updateSongs instead of submitSongs and leaves the download button
                // untouched; null data changes nothing.
                List<Song> list2 = (List) resource3.data;
                if (list2 != null) {
                    ((FragmentNowPlayingBinding) baseAdActivity6.getMViewBinding()).viewPlaylist.updateSongs(list2);
                }
                return;
            default:
                BaseActivity baseActivity = activity;
                Resource resource4 = (Resource) obj;
                NowPlayingActivity.Companion companion10 = NowPlayingActivity.companion;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Success is judged only by non-null data. When data is null, no message is shown.
                if (resource4.data != null) {
                    baseActivity.showMessage(R.string.asak_add_to_playlist_success);
                    return;
                }
                return;
        }
    }

    public ObserverAdapter(NowPlayingActivity activity, int i) {
        this.kind = i;
        // Any int is accepted here. Kinds above 8, or below 0, all reach the default branch of
        // onChanged.
        switch (i) {
            default:
                this.activity = activity;
                return;
        }
    }
}
