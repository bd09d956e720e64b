/*
 * Handles the per-song options menu on the search screen by sending each choice to
 * SearchMusicActivity, its search view model or a playlist dialog. Adding to a playlist opens a
 * picker whose onCancelListener switches to a name dialog wired to SuggestionPlaylistNameCallback,
 * and then the options dialog is dismissed. Downloads wait on the activity's permission wrapper,
 * and sharing sends the song's share URL as text. Removing from a playlist, deleting, timer,
 * equalizer and the menu shown and dismissed hooks are no-ops here.
 */
package com.aldano.music.mp3downloader.userinterface.asaksuggestion;

import kotlin.Unit;

import model.Song;

import app.playlist.AddToPlaylistDialog;
import app.playlist.CreatePlaylistDialog;

import app.songoptions.SongOptionDialog;

import app.util.NetworkUtils;

public final class SuggestionSongMenuListener implements SongOptionDialog.Listener {
    public SuggestionSongMenuListener(final SearchMusicActivity searchActivity,
                                      final SongOptionDialog songOptionDialog) {
        this.activity = searchActivity;
        this.dialog = songOptionDialog;
    }

    public final SearchMusicActivity activity;
    public final SongOptionDialog dialog;

    @Override
    public void onDownload(Song song) {
        // The download happens only when the permission wrapper invokes this lambda, so nothing
        // starts without it.
        activity.runWithPermission(() -> {
            activity.downloadSong(song);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onAddToPlayingList(Song song) {
        activity.getSearchViewModel().addSongToQueue(song);
    }

    @Override
    public void onAddNextPlay(Song song) {
        activity.getSearchViewModel().addSongToPlayNext(song);

        // Remnant of a stripped debug log: the message and caller frame are still evaluated
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }

    @Override
    public void onAddToPlaylist(Song song) {
        // Remnant of a stripped debug log: the message and caller frame are still evaluated
        song.toString();
        StackTraceElement element = new Throwable().getStackTrace()[1];

        AddToPlaylistDialog addDialog = AddToPlaylistDialog.Companion.newInstance(song);

        // The picker is dismissed before the create dialog appears. The new callback keeps this
        // song, so the created playlist starts with it.
        addDialog.onCancelListener = () -> {
            addDialog.dismissAllowingStateLoss();

            CreatePlaylistDialog dialog = new CreatePlaylistDialog(activity);

            dialog.onPlaylistNameEntered = new SuggestionPlaylistNameCallback(activity, song);

            dialog.showSafely();

            return Unit.INSTANCE;
        };

        addDialog.show(activity.getSupportFragmentManager(), "ChoosePlaylist");

        // The options menu is closed only after the picker has been handed to the fragment
        // manager. The state-loss variant tolerates an activity that has already saved its state.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onShare(Song song) {
        // Shares a URL as text rather than a file, unlike the playlist screen, which shares the
        // song's path.
        NetworkUtils.shareText(activity, song.getShareUrl());
    }

    /**
     * Search results belong to no playlist, so there is nothing to remove.
     */
    @Override
    public void onRemoveFromPlaylist(Song song) {
    }

    @Override
    public void onDelete(Song song) {

    }

    public void onMenuShown() {
    }

    public void onMenuDismissed() {
    }

    @Override
    public void onTimer() {
    }

    @Override
    public void onEqualizer() {
    }
}
