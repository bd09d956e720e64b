/*
 * Shows a bottom sheet of actions for one song and routes each tapped action to a Listener. A
 * caller builds it through Companion.newInstance, which stores the song and a source tag in the
 * fragment arguments. onCreateView inflates the layout and binds every row. onViewCreated then
 * reads the arguments, fills in the title, artist and thumbnail, chooses which rows to show from
 * the source tag and the song's path, and attaches one click handler per row. Each handler reads
 * the listener and song fields when it is tapped, so listener may be assigned at any time before a
 * tap.
 */
package app.songoptions;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;

import model.Song;

import app.ui.binding.SongOptionBinding;

import app.util.NetworkUtils;
import app.util.ViewExtensions;

import image.ImageLoader;

import app.glide.cover.CoverFileModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;

import kotlin.text.StringsKt;

public final class SongOptionDialog extends BottomSheetDialogFragment {
    /**
     * Holds the factory; the static newInstance below delegates to it.
     */
    public static final SongOptionDialog.Companion Companion = new SongOptionDialog.Companion(null);

    /**
     * Companion.newInstance for Kotlin callers, which reach a Java class's statics only.
     */
    public static SongOptionDialog newInstance(Song song, String source) {
        return Companion.newInstance(song, source);
    }
    /**
     * Bundle keys shared by the factory, which writes them, and onViewCreated, which reads them.
     */
    private static final String ARG_INFO = "arg_media_info";
    private static final String ARG_FROM = "ARG_FROM";
    /**
     * Source tags compared in onViewCreated's switch; FROM_DEVICE_LIST is also the fallback when
     * no tag is given.
     */
    private static final String FROM_DEVICE_LIST = "FROM_DEVICE_LIST";
    private static final String FROM_SEARCH_ONLINE = "FROM_SEARCH_ONLINE";
    private static final String FROM_DOWNLOADED = "FROM_DOWNLOADED";
    private static final String FROM_TRENDING = "FROM_TRENDING";
    private static final String FROM_NOW_PLAYING = "FROM_NOW_PLAYING";
    private static final String FROM_HISTORY = "FROM_HISTORY";
    private static final String FROM_DETAIL_PLAYLIST = "FROM_DETAIL_PLAYLIST";
    /**
     * Set in onCreateView and read in onViewCreated, so it depends on that call order.
     */
    public SongOptionBinding binding;
    /**
     * Taken from the arguments in onViewCreated and handed to listener callbacks by the click
     * handlers.
     */
    public Song song;
    /**
     * Assigned from outside this class; when it is null, every click handler skips its callback.
     */
    public SongOptionDialog.Listener listener;
    /**
     * Replaced in onViewCreated by the argument tag or its fallback.
     */
    public String source = "FROM_DEVICE_LIST";

    /**
     * The framework recreates fragments through this no-argument constructor, so song and source
     * must travel in the arguments rather than through constructor parameters.
     */
    public SongOptionDialog() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn, and id always holds the one just sought. If a
        // lookup returns null, the nesting falls through and the error names that view; for
        // example, a layout without lnDownload ends with id set to R.id.lnDownload.
        View view = inflater.inflate(R.layout.dlog_option_song, container, false);
        int id = R.id.ivThumbnail;
        RoundedImageView ivThumbnail = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
        if (ivThumbnail != null) {
            id = R.id.lnAddNextPlay;
            LinearLayoutCompat lnAddNextPlay = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnAddNextPlay);
            if (lnAddNextPlay != null) {
                id = R.id.lnAddToPlayingList;
                LinearLayoutCompat lnAddToPlayingList = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                        R.id.lnAddToPlayingList);
                if (lnAddToPlayingList != null) {
                    id = R.id.lnAddToPlaylist;
                    LinearLayoutCompat lnAddToPlaylist = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                            R.id.lnAddToPlaylist);
                    if (lnAddToPlaylist != null) {
                        id = R.id.lnDeleteFile;
                        LinearLayoutCompat lnDeleteFile = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                R.id.lnDeleteFile);
                        if (lnDeleteFile != null) {
                            id = R.id.lnDownload;
                            LinearLayoutCompat lnDownload = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                    R.id.lnDownload);
                            if (lnDownload != null) {
                                id = R.id.lnEqualizer;
                                LinearLayoutCompat lnEqualizer = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                        R.id.lnEqualizer);
                                if (lnEqualizer != null) {
                                    id = R.id.lnOptionNowPlaying;
                                    LinearLayoutCompat lnOptionNowPlaying = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                            R.id.lnOptionNowPlaying);
                                    if (lnOptionNowPlaying != null) {
                                        id = R.id.lnRemoveFromPlaylist;
                                        LinearLayoutCompat lnRemoveFromPlaylist = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                R.id.lnRemoveFromPlaylist);
                                        if (lnRemoveFromPlaylist != null) {
                                            id = R.id.lnShare;
                                            LinearLayoutCompat lnShare = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                    R.id.lnShare);
                                            if (lnShare != null) {
                                                id = R.id.lnTimer;
                                                LinearLayoutCompat lnTimer = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                        R.id.lnTimer);
                                                if (lnTimer != null) {
                                                    id = R.id.tvRemove;
                                                    TextView tvRemove = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tvRemove);
                                                    if (tvRemove != null) {
                                                        id = R.id.tvSubtitle;
                                                        TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tvSubtitle);
                                                        if (tvSubtitle != null) {
                                                            id = R.id.tvTitle;
                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tvTitle);
                                                            if (tvTitle != null) {
                                                                id = R.id.viewBar;
                                                                View viewBar = ViewBindings.findChildViewById(view,
                                                                        R.id.viewBar);
                                                                if (viewBar != null) {
                                                                    // Reached only when all fifteen children were found;
                                                                    // the layout's root must be a LinearLayoutCompat for
                                                                    // this cast to succeed.
                                                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                                    binding = new SongOptionBinding(root,
                                                                            ivThumbnail, lnAddNextPlay, lnAddToPlayingList,
                                                                            lnAddToPlaylist, lnDeleteFile, lnDownload,
                                                                            lnEqualizer, lnOptionNowPlaying,
                                                                            lnRemoveFromPlaylist, lnShare, lnTimer,
                                                                            tvRemove, tvSubtitle, tvTitle, viewBar);
                                                                    // Returning the root makes it the view that the
                                                                    // fragment later passes to onViewCreated.
                                                                    return root;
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
        // Turns the numeric ID of the first missing view into its resource name for the error
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        BottomSheetDialog bottomSheetDialog;
        // Only a BottomSheetDialog has a behavior; the sheet is opened fully expanded instead of
        // collapsed.
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        } else {
            bottomSheetDialog = null;
        }
        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        Bundle arguments = getArguments();
        Song argSong;
        if (arguments == null) {
            argSong = null;
        } else {
            argSong = (Song) arguments.getParcelable(ARG_INFO);
        }
        Bundle fromArguments = getArguments();
        String from;
        // getString returns the default when the key is absent or holds null, and the null check
        // adds a guard. Source is therefore never null, so the string switch below cannot throw;
        // newInstance(song, null) behaves as FROM_DEVICE_LIST.
        if (fromArguments == null || (from = fromArguments.getString(ARG_FROM, FROM_DEVICE_LIST)) == null) {
            from = FROM_DEVICE_LIST;
        }
        source = from;
        // With no song there is nothing to show, so the sheet closes before any view text is set
        // or any handler is attached.
        if (argSong == null) {
            dismissAllowingStateLoss();
            return;
        }
        song = argSong;
        binding.tvTitle.setText(argSong.getTitle());
        binding.tvSubtitle.setText(song.getArtist());
        // Load the thumbnail URL, or fall back to the cover taken from the song's path
        if (!StringsKt.isBlank(song.getThumbnail())) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            Context context = getContext();
            RoundedImageView thumbnailView = binding.ivThumbnail;
            String thumbnail = song.getThumbnail();
            Context heightContext = getContext();
            // The image is requested at 50dp converted to pixels in each direction, or at 144
            // pixels when the fragment has no context.
            int height = heightContext == null ? 144 : (int) NetworkUtils.dpToPx(heightContext, 50.0F);
            Context widthContext = getContext();
            int width = widthContext == null ? 144 : (int) NetworkUtils.dpToPx(widthContext, 50.0F);
            ImageLoader.loadUrl(imageLoader, context, null, thumbnailView, thumbnail, width, height,
                    R.drawable.asak_ic_playlist_default, false, false, false, null, null, false,
                    R.drawable.asak_ic_playlist_default, 8066);
        } else {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            // Without a URL, the cover is resolved from the song's path through a CoverFileModel,
            // using the same size and the same playlist drawable as the URL branch.
            CoverFileModel cover = new CoverFileModel(song.getPath());
            RoundedImageView thumbnailView = binding.ivThumbnail;
            Context context = getContext();
            Context heightContext = getContext();
            int height = heightContext == null ? 144 : (int) NetworkUtils.dpToPx(heightContext, 50.0F);
            Context widthContext = getContext();
            int width = widthContext == null ? 144 : (int) NetworkUtils.dpToPx(widthContext, 50.0F);
            ImageLoader.loadCover(imageLoader, context, null, thumbnailView, cover, width, height,
                    R.drawable.asak_ic_playlist_default, false, false, R.drawable.asak_ic_playlist_default, 386);
        }
        // Both optional rows are hidden first, so only the matching case below shows one.
        // lnOptionNowPlaying is not hidden here, so outside FROM_NOW_PLAYING its visibility is
        // whatever the layout declares.
        ViewExtensions.gone(binding.lnDeleteFile);
        ViewExtensions.gone(binding.lnRemoveFromPlaylist);
        // For example, FROM_HISTORY shows the remove row and relabels it as removal from history,
        // while FROM_DETAIL_PLAYLIST shows the same row with its layout text. Unknown tags fall to
        // default and show neither row.
        switch (source) {
            case FROM_DOWNLOADED:
                ViewExtensions.visible(binding.lnDeleteFile);
                break;
            case FROM_HISTORY:
                ViewExtensions.visible(binding.lnRemoveFromPlaylist);
                binding.tvRemove.setText(R.string.asak_remove_from_history);
                break;
            case FROM_DETAIL_PLAYLIST:
                ViewExtensions.visible(binding.lnRemoveFromPlaylist);
                break;
            case FROM_NOW_PLAYING:
                ViewExtensions.visible(binding.lnOptionNowPlaying);
                break;
            case FROM_TRENDING:
            case FROM_SEARCH_ONLINE:
            case FROM_DEVICE_LIST:
            default:
                break;
        }
        // Download is offered only for remote songs, share only for existing files
        ViewExtensions.visibleIf(binding.lnDownload, StringsKt.startsWith(song.getPath(), "http", false), 0, 2);
        // An online song's path is its online id until it has been played: it can be downloaded too.
        if (song.isOnline()) {
            // This runs after the path test, so isOnline shows the row even when the path does not
            // start with "http".
            ViewExtensions.visible(binding.lnDownload);
        }
        // Decided independently of download, so a song may show both rows, one, or neither; for
        // example, a path starting with http that names no existing file gets download only.
        ViewExtensions.visibleIf(binding.lnShare, new File(song.getPath()).exists(), 0, 2);
        // Each handler keeps this dialog and reads listener and song only when tapped; rows hidden
        // above still carry handlers but receive no taps while gone.
        ViewExtensions.onClick(binding.lnShare, new ShareClickHandler(this));
        ViewExtensions.onClick(binding.lnDownload, new DownloadClickHandler(this));
        ViewExtensions.onClick(binding.lnDeleteFile, new DeleteClickHandler(this));
        ViewExtensions.onClick(binding.lnAddNextPlay, new AddNextPlayClickHandler(this));
        ViewExtensions.onClick(binding.lnAddToPlayingList, new AddToPlayingListClickHandler(this));
        ViewExtensions.onClick(binding.lnAddToPlaylist, new AddToPlaylistClickHandler(this));
        ViewExtensions.onClick(binding.lnRemoveFromPlaylist, new RemoveFromPlaylistClickHandler(this));
        ViewExtensions.onClick(binding.lnTimer, new TimerClickHandler(this));
        ViewExtensions.onClick(binding.lnEqualizer, new EqualizerClickHandler(this));
    }

    /**
     * Callbacks for the sheet's actions; the song-taking ones receive the dialog's song field,
     * while onTimer and onEqualizer receive nothing.
     */
    public interface Listener {

        void onDownload(Song song);

        void onShare(Song song);

        void onAddToPlaylist(Song song);

        void onAddNextPlay(Song song);

        void onDelete(Song song);

        void onRemoveFromPlaylist(Song song);

        void onAddToPlayingList(Song song);

        void onTimer();

        void onEqualizer();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Arguments outlive fragment recreation, which is why song and source go into the bundle.
         * The song must be Parcelable to be stored, and a null source later reads as
         * FROM_DEVICE_LIST.
         */
        public final SongOptionDialog newInstance(Song song, String source) {
            SongOptionDialog dialog = new SongOptionDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ARG_INFO, song);
            bundle.putString(ARG_FROM, source);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
