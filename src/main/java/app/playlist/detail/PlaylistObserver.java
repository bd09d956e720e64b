/*
 * Receives LiveData updates for the playlist detail screen, with one class serving two streams
 * that are told apart by $id. For id 0 the value is a Resource holding a PlaylistWithSongs, which
 * fills the activity's song adapter and sets the playlist title. For any other id the value is a
 * Resource holding a removed Song: the matching row is deleted from the adapter's own list,
 * RecyclerView is notified, and a success toast is shown.
 */
package app.playlist.detail;

import androidx.lifecycle.Observer;

import app.resource.Resource;
import app.ui.binding.ActivityDetailPlaylistBinding;
import app.util.ToastDuration;
import app.util.ToastHelper;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.asakplaylist.DetailPlaylistActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.Song;

import playlist.model.PlaylistWithSongs;

public final class PlaylistObserver implements Observer {
  /**
   * Set once in the constructor and picks the branch in onChanged: 0 handles playlist loads, and
   * every other value handles song removals.
   */
  public final int $id;
  public final DetailPlaylistActivity activity;

  public PlaylistObserver(DetailPlaylistActivity detailPlaylistActivity, int i) {
    this.$id = i;
    this.activity = detailPlaylistActivity;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch (this.$id) {
      case 0: {
        // Shows the loaded playlist's songs and name
        PlaylistWithSongs playlistWithSongs = (PlaylistWithSongs) ((Resource) obj).data;
        // When data is null, neither the list nor the title is changed.
        if (playlistWithSongs != null) {
          this.activity.getSongAdapter().setData(playlistWithSongs.songs);
          ((ActivityDetailPlaylistBinding) this.activity.getMViewBinding()).tvPlaylistName.setText(playlistWithSongs.playlist.title);
        }
        return;
      }
      default: {
        // Takes the removed song out of the list, searching from the end
        Song song = (Song) ((Resource) obj).data;
        if (song != null) {
          PlaylistSongAdapter adapter = this.activity.getSongAdapter();
          // This is the adapter's backing list itself, so removing from it changes what the
          // adapter shows, and the notify calls below must follow.
          List items = adapter.items;
          int removedIndex = -1;
          // Matching uses Song equality, and only the last equal entry goes. For example, with [A,
          // B, A] and a removed A, index 2 is dropped and index 0 stays.
          for (int index = items.size() - 1; index >= 0; index--) {
            if (Intrinsics.areEqual((Song) items.get(index), song)) {
              items.remove(index);
              removedIndex = index;
              break;
            }
          }
          // removedIndex stays -1 when no row matched, so no notification is sent.
          if (removedIndex >= 0) {
            adapter.notifyItemRemoved(removedIndex);
            // Rows after the gap are bound again so their listeners capture their new positions.
            // For example, with 5 rows and index 1 removed, the count is 4 and the range is (1,
            // 3).
            adapter.notifyItemRangeChanged(removedIndex, adapter.getItemCount() - removedIndex);
          }
        }
        // This runs for every non-zero update, even when data was null or no row matched.
        ToastHelper.companion.showToast(this.activity, this.activity.getString(R.string.asak_remove_from_playlist_success),
            ToastDuration.SHORT);
        return;
      }
    }
  }
}
