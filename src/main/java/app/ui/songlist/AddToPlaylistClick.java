package app.ui.songlist;

import ac.m_2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.AdtAddPlaylistBinding;

import h8.u_2;

import lc.l_2;
import lc.q_2;

import app.collections.j_2;

import model.Song;

/**
 * Click action for one song row: flips the song's checked state, tells the adapter's item
 * listener, then redraws that row.
 */
public final class AddToPlaylistClick extends j_2 implements l_2 {
    public final Song song;
    public final SongListAdapter adapter;
    public final AdtAddPlaylistBinding binding;
    public final int position;

    public AddToPlaylistClick(Song song, SongListAdapter adapter, AdtAddPlaylistBinding binding, int position) {
        super(1);
        this.song = song;
        this.adapter = adapter;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public Object invoke(Object obj) {
        u_2.d((View) obj, "it");
        Song song = this.song;
        // The flip happens before the listener runs, so the listener sees the new checked state.
        song.setChecked(!song.isChecked());
        q_2 listener = adapter.itemListener;
        if (listener != null) {
            AppCompatImageView appCompatImageView = binding.ivAdd;
            u_2.c(appCompatImageView, "ivAdd");
            listener.a(appCompatImageView, position, this.song);
        }
        // Redrawn even with no listener, so the add icon's selected state matches the song.
        adapter.notifyItemChanged(position);
        return m_2.a;
    }
}
