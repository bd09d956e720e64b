/*
 * Lists themes together with the section headings that group them, using two row kinds that share
 * one item list of ThemeMusic. getItemViewType sorts each item by its type code,
 * onCreateViewHolder builds the matching holder, and each holder's bind fills in the row. Theme
 * rows show a square thumbnail, a lock overlay and a selected mark. A tap on a theme row reaches
 * onItemClickListener through a ThemeClickAction made fresh on every bind. Heading rows only set a
 * localized title.
 */
package app.userinterface.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseListAdapter;
import base.BaseViewHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import image.ImageLoader;
import util.ListUtils;
import app.ui.binding.SessionThemeBinding;
import app.ui.binding.SquareThumbnailBinding;
import app.ui.songlist.DimenUtils;
import app.util.NetworkUtils;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.widgets.squareview.SquareRoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ThemeAdapter extends BaseListAdapter {

    /**
     * Called with the position and theme of a tapped thumbnail (ThemeClickAction); null ignores
     * taps.
     */
    public Function2 onItemClickListener;

    // Negative types (-1, -2, -3) mark section headers rather than themes
    @Override
    public int getItemViewType(int position) {
        // An item whose type is -1, -2 or -3 gets TYPE_SESSION; anything else, including a missing
        // item at an out-of-range position, gets TYPE_THEME.
        boolean isLightHeader = true;
        ThemeMusic themeMusic = (ThemeMusic) ListUtils.getItemAt(this.items, position);
        if (themeMusic == null || themeMusic.getType() != -1) {
            isLightHeader = false;
        }
        if (!isLightHeader) {
            boolean isCustomHeader = themeMusic != null && themeMusic.getType() == -3;
            if (!isCustomHeader) {
                boolean isNightHeader = themeMusic != null && themeMusic.getType() == -2;
                return !isNightHeader ? TYPE_THEME : TYPE_SESSION;
            }
        }
        return TYPE_SESSION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than TYPE_SESSION builds a theme thumbnail row.
        if (viewType != TYPE_SESSION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_theme, parent, false);
            // id of the first child view that could not be found
            int missingId = R.id.ivSelected;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivSelected);
            if (iconView != null) {
                missingId = R.id.ivTheme;
                SquareRoundImageView squareImage = (SquareRoundImageView) ViewBindings.findChildViewById(view, R.id.ivTheme);
                if (squareImage != null) {
                    missingId = R.id.unlockView;
                    LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                            R.id.unlockView);
                    if (container != null) {
                        FrameLayout root = (FrameLayout) view;
                        SquareThumbnailBinding binding = new SquareThumbnailBinding(root, iconView, squareImage, container);
                        return new ThemeItemViewHolder(binding);
                    }
                }
            }
            // A layout without one of the three views ends in an exception naming its resource,
            // not in a half-built binding.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // Heading rows need only the title view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adt_session_theme, parent, false);
        TextView tvSessionTheme = (TextView) ViewBindings.findChildViewById(view, R.id.tvSessionTheme);
        if (tvSessionTheme == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.tvSessionTheme));
            throw new NullPointerException(message);
        }
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        SessionThemeBinding binding = new SessionThemeBinding(root, tvSessionTheme);
        return new SessionThemeViewHolder(binding);
    }

    public final class ThemeItemViewHolder extends BaseViewHolder {
        public final SquareThumbnailBinding binding;

        public ThemeItemViewHolder(SquareThumbnailBinding mViewBinding) {
            super(mViewBinding.getRoot());
            binding = mViewBinding;
        }

        @Override
        public void bind(int position, Object data) {
            // The cast comes first, so a non-ThemeMusic item fails with ClassCastException before
            // the null check.
            ThemeMusic themeMusic = (ThemeMusic) data;
            Intrinsics.checkNotNullParameter(themeMusic, "data");
            SquareThumbnailBinding squareThumbnailBinding = this.binding;
            final ThemeAdapter themeAdapter = ThemeAdapter.this;
            // Bundled themes are loaded by drawable resource; the rest are loaded from their image
            // URL.
            if (themeMusic.isDrawableTheme()) {
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                Integer drawableId = NetworkUtils.getDrawableId(context, themeMusic.getDrawableName());
                // An unknown drawable name falls back to the default theme image, so the row is
                // never left empty.
                if (drawableId == null) {
                    drawableId = Integer.valueOf(R.drawable.asak_theme_1);
                }
                int intValue = drawableId;
                RequestBuilder<Drawable> requestBuilder = Glide.with(this.itemView.getContext()).load(Integer.valueOf(intValue));
                // The same resource serves as placeholder and error image, so the thumbnail shows
                // the theme while Glide loads.
                requestBuilder.error(intValue);
                requestBuilder.placeholder(intValue);
                // Both sides are 80dp converted to pixels for this device, which keeps the
                // thumbnail square.
                requestBuilder.override((int) DimenUtils.dpToPx(this.itemView, "itemView.context", 80.0f), (int) DimenUtils.dpToPx(this.itemView, "itemView.context", 80.0f));
                requestBuilder.into(squareThumbnailBinding.squareImage);
            } else {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                String imageUrl = themeMusic.getImageUrl();
                Context itemContext = this.itemView.getContext();
                SquareRoundImageView squareRoundImageView = squareThumbnailBinding.squareImage;
                int sizePx = (int) DimenUtils.dpToPx(this.itemView, "itemView.context", 80.0f);
                // The same 80dp square size and default image apply to URL thumbnails.
                ImageLoader.loadImage(imageLoader, itemContext, null, squareRoundImageView, imageUrl, (int) DimenUtils.dpToPx(this.itemView, "itemView.context", 80.0f), sizePx, R.drawable.asak_theme_1, false, false, false, null, null, false, null, 16258);
            }
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // The listener is replaced on each bind, so a recycled row reports its current
            // position and theme.
            ViewExtensions.setOnClick(view, new ThemeClickAction(themeAdapter, position, themeMusic));
            LinearLayoutCompat linearLayoutCompat = squareThumbnailBinding.container;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "unlockView");
            // The lock overlay shows only for themes not yet unlocked, and the check mark only for
            // the selected theme.
            ViewExtensions.setVisible(linearLayoutCompat, !themeMusic.isUnlocked(), 0, 2);
            AppCompatImageView appCompatImageView = squareThumbnailBinding.iconView;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivSelected");
            ViewExtensions.setVisible(appCompatImageView, themeMusic.isSelected(), 0, 2);
        }
    }

    public final class SessionThemeViewHolder extends BaseViewHolder {
        public final SessionThemeBinding binding;

        public SessionThemeViewHolder(SessionThemeBinding mViewBinding) {
            super(mViewBinding.getRoot());
            binding = mViewBinding;
        }

        @Override
        public void bind(int position, Object data) {
            ThemeMusic themeMusic = (ThemeMusic) data;
            Intrinsics.checkNotNullParameter(themeMusic, "data");
            int type = themeMusic.getType();
            // -3 gets the user's-own title, -2 night and -1 light. Any other type leaves the text
            // as it was, which on a recycled row is the previous title.
            if (type != -3) {
                if (type != -2) {
                    if (type == -1) {
                        this.binding.tvSessionTheme.setText(this.itemView.getContext().getString(R.string.asak_light_theme));
                    }
                } else {
                    this.binding.tvSessionTheme.setText(this.itemView.getContext().getString(R.string.asak_night_theme));
                }
            } else {
                this.binding.tvSessionTheme.setText(this.itemView.getContext().getString(R.string.asak_your_theme));
            }
        }
    }
}
