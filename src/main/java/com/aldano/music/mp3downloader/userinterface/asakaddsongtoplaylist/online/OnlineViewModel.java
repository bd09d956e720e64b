/*
 * Keeps the online page's full song list in songs and publishes either all of it or a filtered
 * copy through liveData. load records the page and launches OnlineLoadTopCoroutine with this view
 * model and playlistId. search reads only the songs list and does nothing while isLoaded is false.
 */
package com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.online;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.addsong.online.OnlineLoadTopCoroutine;
import app.addsong.online.OnlineRepository;
import app.resource.Resource;
import app.util.CoroutineLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import model.Song;

/**
 * View model of the online page of the add-songs screen. loadTopSongs (app.addsong.online) fills
 * songs and posts it to liveData; search filters the loaded songs by the query.
 */
public final class OnlineViewModel extends ViewModel {
    public final OnlineRepository repository;
    public final ArrayList<Song> songs = new ArrayList<>();
    public final MutableLiveData<Resource<List<Song>>> liveData = new MutableLiveData<>();
    public boolean isLoaded;
    public int currentPage;
    /**
     * -1 until set; it is passed into every load.
     */
    public int playlistId = -1;

    public OnlineViewModel(OnlineRepository mRepository) {
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");
        repository = mRepository;
    }

    /**
     * Loads the top songs again (the retry of the page).
     */
    public final void load(int page) {
        currentPage = page;
        CoroutineLauncher.launch(new OnlineLoadTopCoroutine(this, playlistId));
    }

    /**
     * Posts the loaded songs whose title or artist contains the query, ignoring case; a blank query
     * posts them all. Nothing is posted before the first load has finished.
     */
    public final void search(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        if (!isLoaded) {
            return;
        }
        if (query.trim().isEmpty()) {
            liveData.postValue(Resource.success(songs));
            return;
        }
        // The query is lower-cased but not trimmed, so " rock" only matches text containing that
        // leading space.
        String text = query.toLowerCase(Locale.getDefault());
        ArrayList<Song> result = new ArrayList<>();
        for (Song song : songs) {
            String artist = song.getArtist();
            // Example: query "love" matches the title "Lovely", since both sides are lower-cased
            // before contains; a null artist never matches.
            if (song.getTitle().toLowerCase(Locale.getDefault()).contains(text)
                    || (artist != null && artist.toLowerCase(Locale.getDefault()).contains(text))) {
                result.add(song);
            }
        }
        // postValue lets search run from any thread; the result is a new list, so songs itself is
        // never changed here.
        liveData.postValue(Resource.success(result));
    }
}
