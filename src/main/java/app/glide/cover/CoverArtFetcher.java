/*
 * Supplies cover art to Glide for a local audio file: loadData first asks MediaMetadataRetriever
 * for an embedded picture and, when there is none, opens the first image from a fixed list of
 * names found in the file's folder. A file stream opened that way is kept in stream so that
 * cleanup, called by Glide after the load, can close it; embedded bytes need no closing. All work
 * happens inside loadData before it returns, so cancel has nothing to stop.
 */
package app.glide.cover;

import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CoverArtFetcher implements DataFetcher<InputStream> {
    // Image files looked up next to the audio file when it has no embedded picture.
    public static final String[] COVER_FILE_NAMES = new String[]{"cover.jpg", "album.jpg", "folder.jpg"};
    public final CoverFileModel model;
    /**
     * Null unless a folder image was opened.
     */
    public FileInputStream stream;

    public CoverArtFetcher(CoverFileModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        // A failure to close is dropped, since the data was already handed to the callback.
        try {
            if (stream != null) stream.close();
        } catch (IOException ignored) {
        }
    }


    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Throws for an unreadable path; the outer catch turns that into onLoadFailed.
                retriever.setDataSource(model.path);
                byte[] bytes = retriever.getEmbeddedPicture();
                if (bytes == null) {
                    File musicFile = new File(model.path);
                    File parentFile = musicFile.getParentFile();
                    FileInputStream fileInputStream = null;
                    // Names are tried in array order and the first that exists and opens wins:
                    // with both album.jpg and folder.jpg present, album.jpg is used.
                    for (String covername : COVER_FILE_NAMES) {
                        File coverFile = new File(parentFile, covername);
                        if (coverFile.exists()) {
                            try {
                                fileInputStream = new FileInputStream(coverFile);
                                stream = fileInputStream;
                                break;
                            } catch (Throwable tr) {
                                tr.printStackTrace();
                            }
                        }
                    }

                    // fileInputStream is still null here when no name matched or opened, and the
                    // callback receives that null.
                    callback.onDataReady(fileInputStream);
                } else {
                    callback.onDataReady(new ByteArrayInputStream(bytes));
                }
            } finally {
                // Runs on both branches and also when the callback throws, so the retriever is
                // released each time.
                retriever.release();
            }
        } catch (Exception exception) {
            // A file that cannot be read fails the load through the callback.
            callback.onLoadFailed(exception);
        }
    }
}
