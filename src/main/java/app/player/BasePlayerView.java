/*
 * Abstract base for player widgets. It holds the song currently shown and an optional
 * PlayerActionListener, which subclasses notify when the user taps. Subclasses must implement the
 * play-state and loading displays, and any override of setSong must call it. getCurrentSong throws
 * until a song has been set, so handlers that read it only work after setSong.
 */
package app.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

import model.Song;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BasePlayerView extends LinearLayoutCompat {
    
    /** Default-arguments constructor: bit 2 of the mask drops the attributes, bit 4 the style. */
    public BasePlayerView(Context context, AttributeSet attributeSet, int n, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (n2 & 2) != 0 ? null : attributeSet, (n2 & 4) != 0 ? 0 : n);
    }

    public BasePlayerView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        Intrinsics.checkNotNullParameter(context, "context");
    }

	public final PlayerActionListener getOnPlayerAction() {
		return this.playerAction;
	}

	public abstract void setPlayState(boolean playState);

	/**
	 * Showing the shuffle state is optional; by default the value is ignored.
	 */
	public void setShuffleEnable(boolean enabled) {
	}

	@CallSuper
	public void setSong(Song song) {
		Intrinsics.checkNotNullParameter(song, "song");
		setCurrentSong(song);
	}

	public final void setOnPlayerAction(PlayerActionListener listener) {
		playerAction = listener;
	}

	public abstract void setIsLoading(boolean loading);

	public final Song getCurrentSong() {
		Song song = this.currentSong;
        if (song == null) {
            // Reading the song before any setSong throws UninitializedPropertyAccessException
            // naming currentSong. The throw null only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("currentSong");
            throw null;
        }
        return song;
	}

	public final void setCurrentSong(Song song) {
		Intrinsics.checkNotNullParameter(song, "<set-?>");
		currentSong = song;
	}

	public BasePlayerView(Context context, AttributeSet attrs) {
		// Mask 4 keeps attrs and sets the style to 0; the one-argument constructor passes 6, which
		// drops both.
		this(context, attrs, 0, 4, null);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	public BasePlayerView(Context context) {
		this(context, null, 0, 6, null);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	/**
	 * Every callback does nothing by default, so a listener overrides only the events it needs.
	 */
	public abstract static class PlayerActionListener {
		public void onCloseClicked() {
		}

		public void onCoverClicked() {
		}

		public void onNextClicked() {
		}

		public void onPlayPauseClicked(Song song) {
			Intrinsics.checkNotNullParameter(song, "song");
		}

		public void onPreviousClicked() {
		}

		public void onSeekTo(long positionMillis) {
			// Passes the position on unchanged, so a listener that overrides only onSeek still
			// receives seeks made through onSeekTo.
			onSeek(positionMillis);
		}

		/**
		 * Same as onSeekTo, which passes the position here.
		 */
		public void onSeek(long positionMillis) {
		}

		public void onRepeatClicked() {
		}

		public void onDownloadClicked(Song song) {
		}

		public void onShuffleClicked() {
		}
	}

	/**
	 * May be null; subclasses check it before each callback.
	 */
	public BasePlayerView.PlayerActionListener playerAction;

	public Song currentSong;
}
