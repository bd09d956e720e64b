/*
 * Glide ModelLoader that maps a CoverFileModel to an InputStream. register installs a Factory in
 * Glide's registry; Glide asks the factory for a loader, checks handles, then calls buildLoadData,
 * which pairs a path-based cache key with a CoverArtFetcher that does the actual reading.
 */
package app.glide.cover;

import androidx.annotation.NonNull;

import com.aldano.music.mp3downloader.base.AsakApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Feeds a {@link CoverFileModel} to {@link CoverArtFetcher}. The disk cache key is the file path.
 */
public class CoverFileModelLoader implements ModelLoader<CoverFileModel, InputStream> {

    /**
     * Adds this loader to the app's Glide registry, ahead of Glide's own loaders. Runs once, when
     * {@link CoverFileModel} is first used.
     */
    static void register() {
        // Glide.get creates the Glide singleton if needed from the application context; prepend
        // puts this factory ahead of any loader already registered for the same model and data
        // classes.
        Glide.get(AsakApplication.Companion.getAppContext()).getRegistry()
                .prepend(CoverFileModel.class, InputStream.class, new Factory());
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull CoverFileModel model, int width, int height, @NonNull Options options) {
        // Width, height and options are left out of the key, so every size requested for one file
        // shares a source entry; String.valueOf turns a null path into the text null rather than
        // throwing.
        return new LoadData<>(new ObjectKey(String.valueOf(model.path)), new CoverArtFetcher(model));
    }

    @Override
    public boolean handles(@NonNull CoverFileModel model) {
        // Accepts every model, so no CoverFileModel is passed on to another loader.
        return true;
    }

    /**
     * Glide calls build to obtain a loader; each call returns a new, stateless
     * CoverFileModelLoader.
     */
    public static class Factory implements ModelLoaderFactory<CoverFileModel, InputStream> {
        @NonNull
        @Override
        public ModelLoader<CoverFileModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new CoverFileModelLoader();
        }

        /**
         * The loaders hold no resources, so there is nothing to release when Glide drops the
         * factory.
         */
        @Override
        public void teardown() {
        }
    }
}
