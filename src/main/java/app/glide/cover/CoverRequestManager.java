/*
 * Extends Glide's RequestManager so that the request builders it creates are GlideRequestBuilder
 * instances and the options it stores are GlideRequestOptions. as() builds the typed builder;
 * asGif, asDrawable and the load overloads reach it through Glide's own code and then cast the
 * result. setRequestOptions converts plain options before storing them.
 */
package app.glide.cover;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.aldano.music.mp3downloader.utils.glidemodule.GlideRequestBuilder;
import com.aldano.music.mp3downloader.utils.glidemodule.GlideRequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public class CoverRequestManager extends RequestManager {
    /**
     * Passes all four arguments to Glide's RequestManager unchanged.
     */
    public CoverRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public synchronized RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Returns this rather than the superclass result, so callers keep this subclass type when
        // chaining.
        super.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> RequestBuilder as(@NonNull Class<ResourceType> resourceClass) {
        // Glide's asGif and asDrawable build through this method, which is why the casts in the
        // methods below succeed.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Resource IDs load as drawables, the same as the other load overloads.
        return (GlideRequestBuilder) asDrawable().load(resourceId);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable Object model) {
        // The inner cast reaches GlideRequestBuilder's own load(Object) rather than the base one.
        return (GlideRequestBuilder) ((GlideRequestBuilder) asDrawable()).load(model);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable String string) {
        return (GlideRequestBuilder) asDrawable().load(string);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        // Options that are already GlideRequestOptions are stored as given; any other set is
        // copied onto a fresh GlideRequestOptions by apply, so the stored options are always of
        // that type.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }
}
