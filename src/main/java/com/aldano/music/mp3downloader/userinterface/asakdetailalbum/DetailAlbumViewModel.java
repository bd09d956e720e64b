/*
 * Album detail view model that keeps the album's song list and a stream of song-list results. Its
 * three public actions forward to the queue and playlist helpers it inherits from
 * BasePlayerViewModel. The repository goes to the base constructor and is also kept here as
 * repositoryDetail.
 */
package com.aldano.music.mp3downloader.userinterface.asakdetailalbum;

import androidx.lifecycle.LiveData;

import app.album.DetailAlbumRepository;

import model.Song;

import app.repository.SimpleSingleLiveEvent;

import app.resource.Resource;

import service.MusicServiceConnection;

import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DetailAlbumViewModel extends BasePlayerViewModel {
    public final DetailAlbumRepository repositoryDetail;
    public ArrayList<Song> songList = new ArrayList<>();

    public final SimpleSingleLiveEvent<Resource<List<Song>>> mutableAlbumSongs = new SimpleSingleLiveEvent<>();
    /**
     * albumSongs is the same object as mutableAlbumSongs, typed as LiveData, so observers of
     * albumSongs get no setter through it.
     */
    public final LiveData<Resource<List<Song>>> albumSongs = mutableAlbumSongs;

    public DetailAlbumViewModel(DetailAlbumRepository mRepositoryDetail, MusicServiceConnection mMusicServiceConnection) {
        super(mRepositoryDetail, mMusicServiceConnection);
        // These checks run only after super has already received both arguments, so a null value
        // reaches the base constructor before it is rejected here.
        Intrinsics.checkNotNullParameter(mRepositoryDetail, "mRepositoryDetail");
        Intrinsics.checkNotNullParameter(mMusicServiceConnection, "mMusicServiceConnection");
        repositoryDetail = mRepositoryDetail;
    }

    /**
     * Adds the song at the end of the play queue.
     */
    public final void addToPlayingList(Song song) {
        addSongToQueue(song);
    }

    /**
     * Puts the song right after the one playing.
     */
    public final void addNextPlay(Song song) {
        addSongToPlayNext(song);
    }

    /**
     * Creates a playlist of that name holding the song.
     */
    public final void createPlaylistWithSong(Song song, String name) {
        createNewPlaylist(song, name);
    }
}
