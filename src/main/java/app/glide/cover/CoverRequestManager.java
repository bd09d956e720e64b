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

import glidemanager.Lifecycle2;
import glidemanager.RequestManagerTreeNode;

import gliderequest.RequestOptionsBase;

/**
 * Request manager whose builders are GlideRequestBuilder, so the project's typed request methods
 * can be chained.
 */
public class CoverRequestManager extends RequestManager {
    public CoverRequestManager(@NonNull Glide glide, @NonNull Lifecycle2 lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public synchronized RequestManager a(@NonNull RequestOptionsBase requestOptions) {
        super.a(requestOptions);
        // Returns this subclass so chained calls keep its type.
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> RequestBuilder as(@NonNull Class<ResourceType> resourceClass) {
        // The casts in l, m and load expect this builder type. Any other type there would fail
        // with ClassCastException.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder l() {
        return (GlideRequestBuilder) super.l();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder m() {
        return (GlideRequestBuilder) super.m();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder) m().load(resourceId);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable Object model) {
        return (GlideRequestBuilder) ((GlideRequestBuilder) m()).load(model);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable String string) {
        return (GlideRequestBuilder) m().load(string);
    }

    @Override
    public void t(@NonNull RequestOptionsBase options) {
        // Only GlideRequestOptions instances ever reach the parent. Other options are first copied
        // into a new GlideRequestOptions.
        if (options instanceof GlideRequestOptions) {
            super.t(options);
        } else {
            super.t(new GlideRequestOptions().apply(options));
        }
    }
}
