/*
 * Turns each ThemeMusic in a list into a full preview card inside a RecyclerView.
 * onCreateViewHolder inflates the card layout, resolves every required child into a
 * TrackGridBinding and wraps it in a ThemeViewHolder, throwing if any child is absent. bind then
 * loads the background through Glide from a bundled drawable, a saved file or the default image,
 * sets the overlay alpha, applies the dark or light palette to the header and all track rows, and
 * installs a ThemeClickLambda. The one piece of adapter state the holders share is onItemClick,
 * which that lambda reads only when a card is tapped.
 */
package app.themedetail;

import base.BaseListAdapter;
import base.BaseViewHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import app.ui.binding.TrackGridBinding;
import app.ui.binding.TrackItemBinding;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import com.bumptech.glide.request.RequestOptions;

import app.util.NetworkUtils;
import app.util.ViewExtensions;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Shows each ThemeMusic as a full preview card: a background image, an overlay alpha, and thirteen
 * sample track rows tinted for a dark or light theme.
 */
public final class ThemeAdapter extends BaseListAdapter<ThemeMusic> {

    /**
     * Called with the position and theme of a tapped card (ThemeClickLambda); null ignores taps.
     */
    public Function2 onItemClick;

    /**
     * Views are recycled, so bind sets every color and image in both branches rather than only
     * what differs from the defaults.
     */
    public final class ThemeViewHolder extends BaseViewHolder {
        /**
         * Built once per holder in onCreateViewHolder. iconTwo receives the background image,
         * iconThree is the tinted overlay above it, and the thirteen row fields are the sample
         * tracks recolored on each bind.
         */
        public final TrackGridBinding binding;

        /**
         * Passing the card root to super makes it the holder's itemView, which bind uses for its
         * Context and as the click target.
         */
        public ThemeViewHolder(TrackGridBinding trackGridBinding) {
            super(trackGridBinding.getRoot());
            this.binding = trackGridBinding;
        }

        /**
         * The item arrives as Object and is cast to ThemeMusic, so a list holding any other type
         * fails here with a ClassCastException before anything is drawn.
         */
        @Override
        public void bind(int position, Object item) {
            Integer drawableRes;
            ThemeMusic themeMusic = (ThemeMusic) item;
            // A null theme fails fast with an exception that names data, rather than failing later
            // inside a getter.
            Intrinsics.checkNotNullParameter(themeMusic, "data");
            TrackGridBinding trackGridBinding = this.binding;
            ThemeAdapter themeAdapter = ThemeAdapter.this;
            // The item view's Context is needed both to resolve the background name to a resource
            // and to read the screen width for sizing.
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // A null result means the background name has no bundled drawable. The saved file path
            // is tried next, then the default image.
            drawableRes = NetworkUtils.findThemeDrawable(context, themeMusic.getBackground());
            // Background: bundled drawable, else a saved file, else the default theme image
            if (drawableRes == null) {
                // A missing file falls through to asak_theme_1 rather than loading a path that
                // does not exist.
                if (new File(themeMusic.getBackgroundPath()).exists()) {
                    // This branch sets no placeholder or error image, so a saved file that exists
                    // but fails to decode leaves the view without the default fallback.
                    RequestBuilder<Drawable> fileRequest = Glide.with(this.itemView.getContext()).load(themeMusic.getBackgroundPath());
                    fileRequest.load(themeMusic.getBackgroundPath());
                    Context context2 = this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                    // Two thirds of the screen width, truncated: 1080 px gives 720, and 1081 px
                    // gives 720 from 720.67.
                    fileRequest.override((int) (NetworkUtils.getScreenWidth(context2) / 1.5));
                    // A blur of zero or below adds no transform; any positive value is applied.
                    if (themeMusic.getBlur() > 0) {
                        fileRequest.apply(RequestOptions.bitmapTransform(new BlurTransformation(themeMusic.getBlur(), 3)));
                    }
                    // Glide's into clears any earlier request on the same view, so a recycled card
                    // never ends up showing the previous theme's image once this load finishes.
                    fileRequest.into(trackGridBinding.iconTwo);
                } else {
                    // The bundled asak_theme_1 is the last fallback, so this branch always has an
                    // image to load.
                    RequestBuilder<Drawable> defaultRequest = Glide.with(this.itemView.getContext()).load(R.drawable.asak_theme_1);
                    // Error and placeholder both use the same image, so the card looks the same
                    // while loading, on failure and on success.
                    defaultRequest.error(R.drawable.asak_theme_1);
                    defaultRequest.placeholder(R.drawable.asak_theme_1);
                    Context context2 = this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                    // Glide's single-argument override sets width and height to the same value, so
                    // on a 1080 px screen the image is decoded to fit 720 by 720.
                    defaultRequest.override((int) (NetworkUtils.getScreenWidth(context2) / 1.5));
                    if (themeMusic.getBlur() > 0) {
                        // The wasabeef BlurTransformation takes the radius first and the sampling
                        // factor second, so the bitmap is downscaled by 3 before the blur is
                        // applied.
                        defaultRequest.apply(RequestOptions.bitmapTransform(new BlurTransformation(themeMusic.getBlur(), 3)));
                    }
                    defaultRequest.into(trackGridBinding.iconTwo);
                }
            } else {
                // Unboxing is safe here because this branch runs only when drawableRes is
                // non-null.
                RequestBuilder<Drawable> resRequest = Glide.with(this.itemView.getContext()).load(drawableRes.intValue());
                // The resolved resource is also its own error and placeholder image, so no second
                // drawable is involved for bundled themes.
                resRequest.error(drawableRes.intValue());
                resRequest.placeholder(drawableRes.intValue());
                Context context3 = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "itemView.context");
                resRequest.override((int) (NetworkUtils.getScreenWidth(context3) / 1.5));
                if (themeMusic.getBlur() > 0) {
                    resRequest.apply(RequestOptions.bitmapTransform(new BlurTransformation(themeMusic.getBlur(), 3)));
                }
                // Each of the three branches ends by loading into iconTwo with the same size and
                // blur rules, so any change to sizing or blur must be made in all three.
                resRequest.into(trackGridBinding.iconTwo);
            }
            // View alpha runs from 0, fully transparent, to 1, fully opaque. Since iconThree sits
            // over the image and gets a solid color below, a theme alpha of 0.3 lets about 70% of
            // the background show through.
            trackGridBinding.iconThree.setAlpha(themeMusic.getAlpha());
            // Every row gets the same colors, so the order in this array does not affect the
            // result.
            TrackItemBinding[] trackItemBindingArr = {trackGridBinding.firstItem, trackGridBinding.sixthItem, trackGridBinding.seventhItem, trackGridBinding.eighthItem, trackGridBinding.ninthItem, trackGridBinding.tenthItem, trackGridBinding.eleventhItem, trackGridBinding.twelfthItem, trackGridBinding.thirteenthItem, trackGridBinding.secondItem, trackGridBinding.thirdItem, trackGridBinding.fourthItem, trackGridBinding.fifthItem};
            // Wrapping the array in a list lets both palette branches below loop over the same
            // thirteen rows.
            Iterable<TrackItemBinding> itemBindings = CollectionsKt.listOf(trackItemBindingArr);
            // Dark theme: -1 is opaque white (0xFFFFFFFF). "#66232633" is AARRGGBB, so the
            // container is tinted at 0x66/0xFF, about 40% opacity.
            if (themeMusic.isDark()) {
                // The overlay takes its color here and its strength from the alpha set above, so
                // together they decide how dark the background image appears.
                trackGridBinding.iconThree.setBackgroundColor(Color.parseColor("#322D39"));
                // A color filter tints the icon's drawable itself, which keeps its shape and swaps
                // only its color.
                trackGridBinding.iconOne.setColorFilter(-1);
                trackGridBinding.footerText.setTextColor(-1);
                // Because this color carries its own alpha, the image behind the content still
                // shows, unlike the opaque white the light branch uses.
                trackGridBinding.contentContainer.setBackgroundColor(Color.parseColor("#66232633"));
                for (TrackItemBinding trackItemBinding : itemBindings) {
                    trackItemBinding.moreIcon.setColorFilter(-1);
                    trackItemBinding.locationFileIcon.setColorFilter(-1);
                    trackItemBinding.titleText.setTextColor(-1);
                    trackItemBinding.authorText.setTextColor(Color.parseColor("#B6B6B6"));
                    trackItemBinding.dotText.setTextColor(Color.parseColor("#B6B6B6"));
                    trackItemBinding.durationText.setTextColor(Color.parseColor("#B6B6B6"));
                }
            } else {
                // Light theme: -16777216 is opaque black (0xFF000000) and -1 is white. Secondary
                // text uses a dark grey.
                trackGridBinding.contentContainer.setBackgroundColor(-1);
                // Both the overlay and the container are opaque white in the light theme. Only the
                // overlay's view alpha controls how much of the image is hidden.
                trackGridBinding.iconThree.setBackgroundColor(-1);
                trackGridBinding.iconOne.setColorFilter(-16777216);
                trackGridBinding.footerText.setTextColor(-16777216);
                for (TrackItemBinding trackItemBinding2 : itemBindings) {
                    trackItemBinding2.moreIcon.setColorFilter(-16777216);
                    trackItemBinding2.locationFileIcon.setColorFilter(-16777216);
                    trackItemBinding2.titleText.setTextColor(-16777216);
                    trackItemBinding2.authorText.setTextColor(Color.parseColor("#494949"));
                    trackItemBinding2.dotText.setTextColor(Color.parseColor("#494949"));
                    trackItemBinding2.durationText.setTextColor(Color.parseColor("#494949"));
                }
            }
            // The whole card is the click target, not just one child, so a tap anywhere on the
            // preview counts.
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // The listener is replaced on every bind so a recycled view reports its current
            // position and theme, not an earlier one.
            ViewExtensions.setOnClick(view, new ThemeClickLambda(themeAdapter, position, themeMusic));
        }
    }

    /**
     * Inflates adt_detail_theme and looks up every required child. Before each lookup, i is set to
     * that id, so the exception names the first view that is missing.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the card the parent's layout
        // params while leaving RecyclerView to attach it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adt_detail_theme, parent, false);
        // i tracks which id is being looked up, so the final exception can name the missing one.
        int i = R.id.actionBar;
        // findChildViewById searches the whole inflated tree, so these views may be nested at any
        // depth under the card.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.actionBar);
        if (linearLayoutCompat != null) {
            i = R.id.ivBack;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
            if (appCompatImageView != null) {
                i = R.id.ivBackground;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivBackground);
                if (appCompatImageView2 != null) {
                    i = R.id.ivBackgroundForeground;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivBackgroundForeground);
                    if (appCompatImageView3 != null) {
                        i = R.id.ln1;
                        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.ln1);
                        if (findChildViewById != null) {
                            // Each lnN entry is an included row layout, so it is found as a plain
                            // View and then wrapped in its own TrackItemBinding.
                            TrackItemBinding ln1 = TrackItemBinding.bind(findChildViewById);
                            i = R.id.ln10;
                            View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.ln10);
                            if (findChildViewById2 != null) {
                                TrackItemBinding ln10 = TrackItemBinding.bind(findChildViewById2);
                                i = R.id.ln11;
                                View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.ln11);
                                if (findChildViewById3 != null) {
                                    TrackItemBinding ln11 = TrackItemBinding.bind(findChildViewById3);
                                    i = R.id.ln12;
                                    View findChildViewById4 = ViewBindings.findChildViewById(inflate, R.id.ln12);
                                    if (findChildViewById4 != null) {
                                        TrackItemBinding ln12 = TrackItemBinding.bind(findChildViewById4);
                                        i = R.id.ln13;
                                        View findChildViewById5 = ViewBindings.findChildViewById(inflate, R.id.ln13);
                                        if (findChildViewById5 != null) {
                                            TrackItemBinding ln13 = TrackItemBinding.bind(findChildViewById5);
                                            i = R.id.ln2;
                                            View findChildViewById6 = ViewBindings.findChildViewById(inflate, R.id.ln2);
                                            if (findChildViewById6 != null) {
                                                // The lookups run ln1, ln10 to ln13, then ln2 to
                                                // ln9, which is the same order the constructor below
                                                // expects.
                                                TrackItemBinding ln2 = TrackItemBinding.bind(findChildViewById6);
                                                i = R.id.ln3;
                                                View findChildViewById7 = ViewBindings.findChildViewById(inflate, R.id.ln3);
                                                if (findChildViewById7 != null) {
                                                    TrackItemBinding ln3 = TrackItemBinding.bind(findChildViewById7);
                                                    i = R.id.ln4;
                                                    View findChildViewById8 = ViewBindings.findChildViewById(inflate, R.id.ln4);
                                                    if (findChildViewById8 != null) {
                                                        TrackItemBinding ln4 = TrackItemBinding.bind(findChildViewById8);
                                                        i = R.id.ln5;
                                                        View findChildViewById9 = ViewBindings.findChildViewById(inflate, R.id.ln5);
                                                        if (findChildViewById9 != null) {
                                                            TrackItemBinding ln5 = TrackItemBinding.bind(findChildViewById9);
                                                            i = R.id.ln6;
                                                            View findChildViewById10 = ViewBindings.findChildViewById(inflate, R.id.ln6);
                                                            if (findChildViewById10 != null) {
                                                                TrackItemBinding ln6 = TrackItemBinding.bind(findChildViewById10);
                                                                i = R.id.ln7;
                                                                View findChildViewById11 = ViewBindings.findChildViewById(inflate, R.id.ln7);
                                                                if (findChildViewById11 != null) {
                                                                    TrackItemBinding ln7 = TrackItemBinding.bind(findChildViewById11);
                                                                    i = R.id.ln8;
                                                                    View findChildViewById12 = ViewBindings.findChildViewById(inflate, R.id.ln8);
                                                                    if (findChildViewById12 != null) {
                                                                        TrackItemBinding ln8 = TrackItemBinding.bind(findChildViewById12);
                                                                        i = R.id.ln9;
                                                                        View findChildViewById13 = ViewBindings.findChildViewById(inflate, R.id.ln9);
                                                                        if (findChildViewById13 != null) {
                                                                            TrackItemBinding ln9 = TrackItemBinding.bind(findChildViewById13);
                                                                            i = R.id.tvTitle;
                                                                            // tvTitle is the last required view. Only after
                                                                            // every lookup succeeds is the holder built, so a
                                                                            // holder never has a null child.
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                                            if (textView != null) {
                                                                                // The layout root must be a CardView, otherwise this
                                                                                // cast throws.
                                                                                CardView cardView = (CardView) inflate;
                                                                                // Arguments are positional: ln1, ln10 to ln13, then
                                                                                // ln2 to ln9. Keep this order aligned with
                                                                                // TrackGridBinding's constructor, or rows land in
                                                                                // the wrong fields.
                                                                                return new ThemeViewHolder(new TrackGridBinding(cardView, linearLayoutCompat, appCompatImageView, appCompatImageView2, appCompatImageView3, ln1, ln10, ln11, ln12, ln13, ln2, ln3, ln4, ln5, ln6, ln7, ln8, ln9, textView));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. i still holds the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

}
