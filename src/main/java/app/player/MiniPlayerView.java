/*
 * Compact player bar that inflates its own layout and binds its seven child views by id. It shows
 * the current song's title, owner, thumbnail and playback progress. Tapping the close icon or the
 * play/pause icon calls the base class's PlayerActionListener, if one is set. The play/pause tap
 * is wired only in setSong, so that icon does nothing before a song is given. Loading and play
 * state are driven from outside through setIsLoading and setPlayState.
 */
package app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldano.music.mp3downloader.R;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.Unit;

import app.glide.cover.CoverFileModel;

import app.ui.binding.ViewPlayerBinding;

import kotlin.jvm.functions.Function1;

import image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import model.Song;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import app.util.NetworkUtils;
import app.util.ViewExtensions;

public final class MiniPlayerView extends BasePlayerView {

    /**
     * Built once in the constructor; every setter writes to the child views through it.
     */
    public final ViewPlayerBinding viewBinding;
    
    /** Default-arguments constructor: bit 2 of the mask drops the attributes, bit 4 the style. */
    public MiniPlayerView(Context context, AttributeSet attributeSet, int n, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: the one-argument constructor passes 6, so the attributes become null and the
        // style 0. The two-argument constructor passes 4 and keeps its attributes.
        this(context, (n2 & 2) != 0 ? null : attributeSet, (n2 & 4) != 0 ? 0 : n);
    }

    public MiniPlayerView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated without attaching it, then added explicitly, so its root becomes
        // a child of this view.
        View view2 = LayoutInflater.from(context).inflate(R.layout.view_player, this, false);
        this.addView(view2);
        // n2 always holds the id currently being looked up, so if a lookup fails, the exception
        // below names that exact view.
        int n2 = R.id.ivClose;
        View view3 = ViewBindings.findChildViewById(view2, n2);
        if (view3 != null) {
			n2 = R.id.ivPlayOrPause;
            View view4 = ViewBindings.findChildViewById(view2, n2);
            if (view4 != null) {
				n2 = R.id.ivThumbnail;
                RoundedImageView roundedImageView = (RoundedImageView)ViewBindings.findChildViewById(view2, n2);
                if (roundedImageView != null) {
					n2 = R.id.progressLoading;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewBindings.findChildViewById(view2, n2);
                    if (lottieAnimationView != null) {
						n2 = R.id.progressPlayer;
                        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view2, n2);
                        if (progressBar != null) {
							n2 = R.id.tvOwner;
                            AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view2, n2);
                            if (appCompatTextView != null) {
								n2 = R.id.tvTitle;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(view2, n2);
                                if (appCompatTextView2 != null) {
                                    // Reached only when all seven children were found. The root is
                                    // cast to LinearLayoutCompat, so the layout's root must be of
                                    // that type.
                                    this.viewBinding = new ViewPlayerBinding((LinearLayoutCompat)((Object)view2), (AppCompatImageView)view3, (AppCompatImageView)view4, roundedImageView, lottieAnimationView, progressBar, appCompatTextView, appCompatTextView2);
                                    // The bar starts empty on a 0 to 100 scale until setSong
                                    // resets the maximum to the song's length in seconds.
                                    progressBar.setMax(100);
                                    progressBar.setProgress(0);
                                    Intrinsics.checkNotNullExpressionValue(view3, "mViewBinding.ivClose");
                                    final class CloseClickListener extends Lambda implements Function1 {

                                        @Override
                                        public Object invoke(Object p) {
                                            // The click argument must be a View. The listener is
                                            // read on each tap, so a listener set after
                                            // construction still receives close clicks.
                                            Intrinsics.checkNotNullParameter((View)p, "it");
                                            BasePlayerView.PlayerActionListener listener = MiniPlayerView.this.getOnPlayerAction();
                                            if (listener != null) {
                                                listener.onCloseClicked();
                                            }
                                            return Unit.INSTANCE;
                                        }

                                        public CloseClickListener() {
                                            super(1);
                                        }
                                    }
                                    ViewExtensions.setOnClick(view3, new CloseClickListener());
                                    // Selecting the title lets a TextView with marquee ellipsizing
                                    // scroll its text.
                                    appCompatTextView2.setSelected(true);
                                    // Returning here skips the failure path. Falling out of the
                                    // nested checks means a required view was missing.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String string2 = view2.getResources().getResourceName(n2);
        // The message gives the resource's name rather than its numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(string2));
    }

    public MiniPlayerView(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MiniPlayerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // The animation is paused, not cancelled, when loading ends, and is restarted by the next
        // call with true.
        if (isLoading) {
            this.viewBinding.progressLoading.playAnimation();
        } else {
            this.viewBinding.progressLoading.pauseAnimation();
        }
        LottieAnimationView progressLoading = this.viewBinding.progressLoading;
        Intrinsics.checkNotNullExpressionValue(progressLoading, "mViewBinding.progressLoading");
        // The loading animation and the play/pause button are never shown together: loading shows
        // the animation and hides the button, and the reverse happens when loading ends.
        ViewExtensions.setVisible(progressLoading, isLoading, 0, 2);
        AppCompatImageView ivPlayOrPause = this.viewBinding.ivPlayOrPause;
        Intrinsics.checkNotNullExpressionValue(ivPlayOrPause, "mViewBinding.ivPlayOrPause");
        // isLoading ^ true is the negation of isLoading.
        ViewExtensions.setVisible(ivPlayOrPause, isLoading ^ true, 0, 2);
    }

    @Override
    public void setPlayState(boolean playState) {
        // While playing, the button shows the pause icon, and the play icon otherwise, so the icon
        // matches what a tap will do.
        if (playState) {
            this.viewBinding.ivPlayOrPause.setImageResource(R.drawable.asak_notification_pause);
        } else {
            this.viewBinding.ivPlayOrPause.setImageResource(R.drawable.asak_notification_play);
        }
    }

    @Override
    public void setSong(Song song) {
        Intrinsics.checkNotNullParameter(song, "song");
        // super.setSong already rejects null and stores the song.
        super.setSong(song);
        this.setCurrentSong(song);
        this.viewBinding.tvTitle.setText((CharSequence)song.getTitle());
        this.viewBinding.tvOwner.setText((CharSequence)song.getOwner());
        ProgressBar progressPlayer = this.viewBinding.progressPlayer;
        // Duration is in milliseconds and is cut to whole seconds, so 215500 becomes 215 and the
        // bar's scale is seconds.
        int n = (int)(song.getDuration() / (long)1000);
        progressPlayer.setMax(n);
        // A non-blank thumbnail is loaded as a URL. A blank one falls back to cover art read from
        // the song's file.
        if (!StringsKt.isBlank((CharSequence)song.getThumbnail())) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            Context context = this.getContext();
            String string2 = song.getThumbnail();
            RoundedImageView roundedImageView = this.viewBinding.ivThumbnail;
            Intrinsics.checkNotNullExpressionValue(roundedImageView, "ivThumbnail");
            Context context2 = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            // Both target dimensions are 40dp converted to pixels for the current screen density.
            int n2 = (int)NetworkUtils.dpToPx(context2, 40.0f);
            Context context3 = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            int n3 = (int)NetworkUtils.dpToPx(context3, 40.0f);
            // last argument: default-arguments mask
			ImageLoader.loadUrl(imageLoader,
                context,
                null,
                roundedImageView,
                string2,
                n3,
                n2,
                R.drawable.asak_ic_thumb_default,
                false,
                false,
                false,
                null,
                null,
                false,
                R.drawable.asak_ic_thumb_default,
                8066
            );
        } else {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            // Cover art is read from the file at the song's path.
            CoverFileModel coverFileModel = new CoverFileModel(song.getPath());
            RoundedImageView roundedImageView = this.viewBinding.ivThumbnail;
            Intrinsics.checkNotNullExpressionValue(roundedImageView, "ivThumbnail");
            Context context = this.getContext();
            Context context4 = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "context");
            int n5 = (int)NetworkUtils.dpToPx(context4, 40.0f);
            Context context5 = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "context");
            int n4 = (int)NetworkUtils.dpToPx(context5, 40.0f);
            // last argument: default-arguments mask
            ImageLoader.loadCover(imageLoader,
                context,
                null,
                roundedImageView,
                coverFileModel,
                n4,
                n5,
                R.drawable.asak_ic_thumb_default,
                false,
                false,
                R.drawable.asak_ic_thumb_default,
                386
            );
        }
        AppCompatImageView appCompatImageView = this.viewBinding.ivPlayOrPause;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mViewBinding.ivPlayOrPause");
        // Registered again on every setSong. It calls getCurrentSong when tapped, so it reports
        // whichever song was set last.
        final class PlayPauseClickListener extends Lambda implements Function1 {

			@Override
			public Object invoke(Object object) {
                Intrinsics.checkNotNullParameter((View)object, "it");
                BasePlayerView.PlayerActionListener listener = MiniPlayerView.this.getOnPlayerAction();
                if (listener != null) {
                    listener.onPlayPauseClicked(MiniPlayerView.this.getCurrentSong());
                }
                return Unit.INSTANCE;
			}

			public PlayPauseClickListener() {
                super(1);
            }
		}
        ViewExtensions.setOnClick((View)appCompatImageView, new PlayPauseClickListener());
    }
}
