/*
 * Value type naming a local audio file whose cover Glide should load; it only serves as a key, and
 * the reading happens in the loader and fetcher.
 */
package app.glide.cover;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Glide model for the cover art of a local audio file, loaded by {@link CoverArtFetcher}. Loading
 * this class registers {@link CoverFileModelLoader} with Glide, so every request for a model made
 * here finds its loader. Two models of the same path are the same cache entry.
 */
public class CoverFileModel {
    static {
        // A static block runs once, when the class is initialized and before any instance exists,
        // so the loader is in Glide's registry before a request with this model is built.
        CoverFileModelLoader.register();
    }

    public final String path;

    public CoverFileModel(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Equality and hashCode both go by path alone, with a null path handled by Objects, so
        // they agree as Glide's caches require.
        return other instanceof CoverFileModel && Objects.equals(path, ((CoverFileModel) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
