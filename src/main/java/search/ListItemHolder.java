/*
 * Adapter for online search result rows. onCreateViewHolder inflates adt_search_result_item, wraps
 * its views in an AdtSearchResultItemBinding and hides the duration, and ResultViewHolder.bind
 * fills in title, artist and cover and wires three click targets. The three callbacks are public
 * fields that the screen sets after construction. Row and options taps read them at click time, so
 * a null field makes that tap do nothing. The download icon goes through an ActionClickListener,
 * which is handed this adapter and the tapped result. View types other than viewTypeItem get the
 * base adapter's default holder.
 */
package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldano.music.mp3downloader.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.data.DataModel;
import app.sleeptimer.ActionClickListener;
import app.ui.binding.AdtSearchResultItemBinding;
import base.BaseListAdapter;
import base.BaseViewHolder;
import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The online search results (rows adt_search_result_item): title, artist and cover of each result.
 * A tap on the row calls onItemClick (position, result), the download icon calls onItemAction
 * (result), the more icon calls onItemOptions (icon, position, result).
 */
public final class ListItemHolder extends BaseListAdapter<DataModel> {
    public static final Companion Companion = new Companion();

    /**
     * Callback for a tap on the row. bind checks it for null only at tap time, so it may be set or
     * cleared after rows are bound.
     */
    public Function2<? super Integer, ? super DataModel, Unit> onItemClick;

    /**
     * The download icon's callback, which ActionClickListener runs; onItemAction is its Kotlin name.
     */
    public Function1<? super DataModel, Unit> callback;

    /**
     * Callback for the more icon. It gets the tapped icon view as well as the position and the
     * result.
     */
    public Function3<? super View, ? super Integer, ? super DataModel, Unit> onItemOptions;

    /**
     * These accessors read and write callback, so onItemAction and callback are one value under
     * two names.
     */
    public Function1<? super DataModel, Unit> getOnItemAction() {
        return callback;
    }

    public void setOnItemAction(Function1<? super DataModel, Unit> onItemAction) {
        this.callback = onItemAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only item rows get a ResultViewHolder, so bind below only ever sees rows built from
        // adt_search_result_item.
        if (viewType != viewTypeItem) {
            return createDefaultViewHolder(parent);
        }
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // gives the root its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adt_search_result_item, parent, false);
        // The binding is built by hand from findViewById. The cast requires the layout's root to
        // be a RelativeLayout, otherwise it throws ClassCastException.
        AdtSearchResultItemBinding binding = new AdtSearchResultItemBinding((RelativeLayout) view,
                view.findViewById(R.id.ivAction), view.findViewById(R.id.ivMore),
                view.findViewById(R.id.ivThumbnail), view.findViewById(R.id.tvTitle),
                view.findViewById(R.id.tvDot), view.findViewById(R.id.tvAuthor),
                view.findViewById(R.id.tvDuration), view.findViewById(R.id.viewPinCenter));
        // A result has no duration, so the duration and the dot before it stay hidden.
        view.findViewById(R.id.tvDot).setVisibility(View.GONE);
        binding.durationText.setVisibility(View.GONE);
        return new ResultViewHolder(binding);
    }

    /**
     * One result row: firstIcon is the download icon, secondIcon the more icon, primaryText the
     * title and secondaryText the artist.
     */
    public final class ResultViewHolder extends BaseViewHolder {
        public final AdtSearchResultItemBinding binding;

        public ResultViewHolder(AdtSearchResultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * position is the value passed at bind time, and each click lambda below captures it.
         */
        @Override
        public void bind(int position, Object item) {
            DataModel result = (DataModel) item;
            binding.primaryText.setText(result.getTitle());
            binding.secondaryText.setText(result.getBody());
            RoundedImageView ivThumbnail = binding.coverImage;
            // Loads result.getThumbnail() into the rounded cover through the shared ImageLoader,
            // with asak_ic_thumb_default in both drawable slots. The other options are left at
            // zero, false or null.
            ImageLoader.loadImage(ImageLoader.instance, itemView.getContext(), null, ivThumbnail,
                    result.getThumbnail(), 0, 0, R.drawable.asak_ic_thumb_default, false, false, false,
                    null, null, false, R.drawable.asak_ic_thumb_default, 0);
            // Listeners are replaced on every bind, so a recycled row never keeps the callbacks of
            // the result it showed before.
            itemView.setOnClickListener(view -> {
                if (onItemClick != null) {
                    onItemClick.invoke(position, result);
                }
            });
            AppCompatImageView ivAction = binding.firstIcon;
            // A new ActionClickListener is made on each bind, carrying this adapter and the
            // current result.
            ivAction.setOnClickListener(new ActionClickListener(ListItemHolder.this, result));
            binding.secondIcon.setOnClickListener(view -> {
                if (onItemOptions != null) {
                    onItemOptions.invoke(view, position, result);
                }
            });
        }
    }

    /**
     * Read (and dropped) by ActionClickListener before it runs the callback.
     */
    public static final class Companion {
        /**
         * The view type of a result row.
         */
        public final int value = TYPE_SONG;
    }
}
