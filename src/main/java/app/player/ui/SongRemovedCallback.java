/*
 * One-argument callback that is stored with a pending intent-sender request. It casts its numeric
 * argument but otherwise ignores it. When the resource holds data, it passes that song to the
 * fragment's onSongSelected.
 */
package app.player.ui;

import androidx.viewbinding.ViewBinding;

import model.Song;
import app.resource.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SongRemovedCallback extends Lambda implements Function1 {

    public final Resource<Song> songResource;
    public final BasePlayerFragment<ViewBinding> fragment;

    public SongRemovedCallback(Resource<Song> songResource, BasePlayerFragment<ViewBinding> fragment) {
        super(1);
        this.songResource = songResource;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        ((Number) p1).intValue();
        Song song = songResource.data;
        // A resource without data is skipped silently.
        if (song != null) {
            fragment.onSongSelected(song);
        }
        return Unit.INSTANCE;
    }
}
