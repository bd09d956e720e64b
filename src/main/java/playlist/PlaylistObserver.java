/*
 * One Observer class serves three LiveData streams of PlaylistFragment, picking its handling by
 * kind: 0 fills the adapter from a Resource list, 1 reports a queued-song count, and any other
 * value shows the deleted-playlist message.
 */
package playlist;

import androidx.lifecycle.Observer;

import base.BaseListAdapter;
import app.resource.Resource;

import com.aldano.music.mp3downloader.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistObserver implements Observer {
    /**
     * Fixed at construction; PlaylistFragment uses 0, 1 and 2.
     */
    public final int kind;
    public final PlaylistFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PlaylistFragment playlistFragment = this.fragment;
                Resource resource = (Resource) obj;
                int stable = PlaylistFragment.$stable;
                Intrinsics.checkNotNullParameter(playlistFragment, "this$0");
                BaseListAdapter adapter = playlistFragment.getAdapter();
                // A Resource with null data clears the list instead of leaving old rows on screen.
                List list = (List) resource.data;
                if (list == null) {
                    list = new ArrayList();
                }
                adapter.setItems(list);
                return;
            case 1:
                PlaylistFragment playlistFragment2 = this.fragment;
                Integer num = (Integer) obj;
                int stable2 = PlaylistFragment.$stable;
                Intrinsics.checkNotNullParameter(playlistFragment2, "this$0");
                // A count of 5 becomes "5 " followed by the added-to-queue string; a null count
                // would appear as the text null.
                playlistFragment2.showMessage(num + " " + playlistFragment2.getString(R.string.asak_multi_song_added_to_queue));
                return;
            default:
                PlaylistFragment playlistFragment3 = this.fragment;
                // The Boolean value is never tested, so every emission, true or false, shows the
                // deleted message.
                Boolean bool = (Boolean) obj;
                int stable3 = PlaylistFragment.$stable;
                Intrinsics.checkNotNullParameter(playlistFragment3, "this$0");
                String string = playlistFragment3.getString(R.string.asak_deleted_playlist);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.asak_deleted_playlist)");
                playlistFragment3.showMessage(string);
                return;
        }
    }

    public PlaylistObserver(PlaylistFragment playlistFragment, int kind) {
        this.kind = kind;
        this.fragment = playlistFragment;
    }
}
