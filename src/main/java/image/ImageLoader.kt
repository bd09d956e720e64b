/*
 * Every view load ends in into, which turns the flags into one RequestOptions and starts the
 * request on the target view. loadUrl and loadModel differ only in the model and in the options
 * they expose. The Java static forms all decode their mask in loadUrlMasked or loadModelMasked and
 * then call the Kotlin function, so the defaults live in one place. loadBitmap stands apart: it
 * blocks on a Glide future inside the IO dispatcher and returns the bitmap instead of filling a
 * view.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.glide.cover.CoverFileModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

/**
 * Loads images into views with Glide: a URL through [loadUrl], the cover art of a local file
 * through [loadModel]. The request follows the fragment when one is given, else the context.
 * A width or height of 0 keeps the view's size; without an error drawable a failed load shows
 * the placeholder.
 *
 * Java calls the static forms below (loadImage, loadCover, load, ... and their `$default`
 * names): they take the loader first and a default-arguments mask last, where bit i set means
 * argument i (counted from the context) takes its default instead of the value passed.
 */
object ImageLoader {

    /**
     * The object itself, exposed as a static field so Java can pass it as the loader argument of
     * the static forms.
     */
    @JvmField
    val instance: ImageLoader = this

    fun loadUrl(
        context: Context,
        fragment: Fragment? = null,
        imageView: ImageView,
        url: String?,
        width: Int = 0,
        height: Int = 0,
        @DrawableRes placeholder: Int,
        circleCrop: Boolean = false,
        centerCrop: Boolean = false,
        skipCache: Boolean = false,
        listener: RequestListener<Drawable>? = null,
        transformation: Transformation<Bitmap>? = null,
        dontAnimate: Boolean = false,
        @DrawableRes error: Int? = null,
    ) {
        into(
            requestManager(context, fragment).load(url), imageView, width, height, placeholder,
            circleCrop, centerCrop, skipCache, listener, transformation, dontAnimate, error,
        )
    }

    /**
     * Cover loads always use the cache, attach no listener or transformation, and animate.
     */
    fun loadModel(
        context: Context,
        fragment: Fragment? = null,
        imageView: ImageView,
        model: CoverFileModel,
        width: Int = 0,
        height: Int = 0,
        @DrawableRes placeholder: Int,
        circleCrop: Boolean = false,
        centerCrop: Boolean = false,
        @DrawableRes error: Int? = null,
    ) {
        into(
            requestManager(context, fragment).load(model), imageView, width, height, placeholder,
            circleCrop, centerCrop, false, null, null, false, error,
        )
    }

    /**
     * The image at [url] at its own size, or null when it cannot be loaded. Runs on the IO
     * dispatcher.
     */
    suspend fun loadBitmap(context: Context, url: String?): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // submit().get() blocks its thread until the load ends, hence the IO dispatcher. With
            // no size given, the image loads at its own size.
            Glide.with(context).asBitmap().load(url).submit().get()
        } catch (e: ExecutionException) {
            // A failed load arrives as ExecutionException and becomes null; other exceptions, such
            // as one from a cancelled future, still propagate.
            null
        } catch (e: InterruptedException) {
            null
        }
    }

    /**
     * With a fragment, the request follows the fragment's lifecycle and is paused and cleared with
     * it; otherwise it follows the context.
     */
    private fun requestManager(context: Context, fragment: Fragment?) =
        if (fragment != null) Glide.with(fragment) else Glide.with(context)

    private fun into(
        request: RequestBuilder<Drawable>,
        imageView: ImageView,
        width: Int,
        height: Int,
        placeholder: Int,
        circleCrop: Boolean,
        centerCrop: Boolean,
        skipCache: Boolean,
        listener: RequestListener<Drawable>?,
        transformation: Transformation<Bitmap>?,
        dontAnimate: Boolean,
        error: Int?,
    ) {
        // The placeholder is always set, and the options below are applied on top of it in this
        // order.
        var options = RequestOptions().placeholder(placeholder)
        if (error != null) options = options.error(error)
        // Both sides must be positive. With width 300 and height 0 there is no override, and the
        // view's own size is used.
        if (width > 0 && height > 0) options = options.override(width, height)
        if (centerCrop) options = options.centerCrop()
        // Both crops can be requested at once; they are applied in this order.
        if (circleCrop) options = options.circleCrop()
        if (transformation != null) options = options.transform(transformation)
        // Skipping the cache turns off both the memory cache and the disk cache for this request.
        if (skipCache) options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        if (dontAnimate) options = options.dontAnimate()
        // A null listener attaches nothing.
        request.apply(options).listener(listener).into(imageView)
    }

    /**
     * True when the bit at index is set in the mask. Example: mask 48 sets bits 4 and 5, which
     * marks width and height as defaulted.
     */
    private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

    /** [loadUrl] with the defaults that [mask] selects. */
    private fun loadUrlMasked(
        context: Context, fragment: Fragment?, imageView: ImageView, url: String?, width: Int,
        height: Int, placeholder: Int, circleCrop: Boolean, centerCrop: Boolean, skipCache: Boolean,
        listener: RequestListener<Drawable>?, transformation: Transformation<Bitmap>?,
        dontAnimate: Boolean, error: Int?, mask: Int,
    ) {
        // Bit positions follow loadUrl's parameter order, with context at 0. Bits 0, 2, 3 and 6
        // are never read, because context, imageView, url and placeholder have no default.
        // Example: mask 1 shl 13 passes error as null even when a drawable was given.
        loadUrl(
            context,
            if (mask.isDefault(1)) null else fragment,
            imageView,
            url,
            if (mask.isDefault(4)) 0 else width,
            if (mask.isDefault(5)) 0 else height,
            placeholder,
            if (mask.isDefault(7)) false else circleCrop,
            if (mask.isDefault(8)) false else centerCrop,
            if (mask.isDefault(9)) false else skipCache,
            if (mask.isDefault(10)) null else listener,
            if (mask.isDefault(11)) null else transformation,
            if (mask.isDefault(12)) false else dontAnimate,
            if (mask.isDefault(13)) null else error,
        )
    }

    /** [loadModel] with the defaults that [mask] selects. */
    private fun loadModelMasked(
        context: Context, fragment: Fragment?, imageView: ImageView, model: CoverFileModel,
        width: Int, height: Int, placeholder: Int, circleCrop: Boolean, centerCrop: Boolean,
        error: Int?, mask: Int,
    ) {
        // loadModel has fewer parameters, so error sits at bit 9 here. Mask 512 (bit 9) drops the
        // error drawable here, while in loadUrl's mask bit 9 is skipCache.
        loadModel(
            context,
            if (mask.isDefault(1)) null else fragment,
            imageView,
            model,
            if (mask.isDefault(4)) 0 else width,
            if (mask.isDefault(5)) 0 else height,
            placeholder,
            if (mask.isDefault(7)) false else circleCrop,
            if (mask.isDefault(8)) false else centerCrop,
            if (mask.isDefault(9)) null else error,
        )
    }

    // Static forms of loadUrl for Java callers.

    @JvmStatic
    fun loadUrl(
        loader: ImageLoader, context: Context, fragment: Fragment?, imageView: ImageView, url: String?,
        width: Int, height: Int, placeholder: Int, circleCrop: Boolean, centerCrop: Boolean,
        skipCache: Boolean, listener: RequestListener<Drawable>?, transformation: Transformation<Bitmap>?,
        dontAnimate: Boolean, error: Int?, mask: Int,
    ) = loader.loadUrlMasked(
        context, fragment, imageView, url, width, height, placeholder, circleCrop, centerCrop,
        skipCache, listener, transformation, dontAnimate, error, mask,
    )

    /**
     * Same behaviour as the static loadUrl above; only the JVM name differs, carrying the $default
     * suffix that Java callers use.
     */
    @JvmStatic
    @JvmName("loadUrl\$default")
    fun loadUrlDefault(
        loader: ImageLoader, context: Context, fragment: Fragment?, imageView: ImageView, url: String?,
        width: Int, height: Int, placeholder: Int, circleCrop: Boolean, centerCrop: Boolean,
        skipCache: Boolean, listener: RequestListener<Drawable>?, transformation: Transformation<Bitmap>?,
        dontAnimate: Boolean, error: Int?, mask: Int,
    ) = loader.loadUrlMasked(
        context, fragment, imageView, url, width, height, placeholder, circleCrop, centerCrop,
        skipCache, listener, transformation, dontAnimate, error, mask,
    )

    /**
     * Another name for the same masked URL load; every URL form reaches loadUrlMasked with its
     * arguments unchanged.
     */
    @JvmStatic
    fun loadImage(
        loader: ImageLoader, context: Context, fragment: Fragment?, imageView: ImageView, url: String?,
        width: Int, height: Int, placeholder: Int, circleCrop: Boolean, centerCrop: Boolean,
        skipCache: Boolean, listener: RequestListener<Drawable>?, transformation: Transformation<Bitmap>?,
        dontAnimate: Boolean, error: Int?, mask: Int,
    ) = loader.loadUrlMasked(
        context, fragment, imageView, url, width, height, placeholder, circleCrop, centerCrop,
        skipCache, listener, transformation, dontAnimate, error, mask,
    )

    @JvmStatic
    @JvmName("loadImage\$default")
    fun loadImageDefault(
        loader: ImageLoader, context: Context, fragment: Fragment?, imageView: ImageView, url: String?,
        width: Int, height: Int, placeholder: Int, circleCrop: Boolean, centerCrop: Boolean,
        skipCache: Boolean, listener: RequestListener<Drawable>?, transformation: Transformation<Bitmap>?,
        dontAnimate: Boolean, error: Int?, mask: Int,
    ) = loader.loadUrlMasked(
        context, fragment, imageView, url, width, height, placeholder, circleCrop, centerCrop,
        skipCache, listener, transformation, dontAnimate, error, mask,
    )

    /**
     * This load and the cover load below share a name; Java picks between them by the type of the
     * fifth argument, String or CoverFileModel.
     */
    @JvmStatic
    fun load(
        loader: ImageLoader, context: Context, fragment: Fragment?, imageView: ImageView, url: String?,
        width: Int, height: Int, placeholder: Int, circleCrop: Boolean, centerCrop: Boolean,
        skipCache: Boolean, listener: RequestListener<Drawable>?, transformation: Transformation<Bitmap>?,
        dontAnimate: Boolean, error: Int?, mask: Int,
    ) = loader.loadUrlMasked(
        context, fragment, imageView, url, width, height, placeholder, circleCrop, centerCrop,
        skipCache, listener, transformation, dontAnimate, error, mask,
    )

    // Static forms of loadModel for Java callers.

    @JvmStatic
    @JvmName("loadModel\$default")
    fun loadModelDefault(
        loader: ImageLoader, context: Context, fragment: Fragment?, imageView: ImageView,
        model: CoverFileModel, width: Int, height: Int, placeholder: Int, circleCrop: Boolean,
        centerCrop: Boolean, error: Int?, mask: Int,
    ) = loader.loadModelMasked(
        context, fragment, imageView, model, width, height, placeholder, circleCrop, centerCrop, error, mask,
    )

    /**
     * Every cover form passes its arguments straight to loadModelMasked, so the forms differ only
     * in name.
     */
    @JvmStatic
    fun loadCover(
        loader: ImageLoader, context: Context, fragment: Fragment?, imageView: ImageView,
        model: CoverFileModel, width: Int, height: Int, placeholder: Int, circleCrop: Boolean,
        centerCrop: Boolean, error: Int?, mask: Int,
    ) = loader.loadModelMasked(
        context, fragment, imageView, model, width, height, placeholder, circleCrop, centerCrop, error, mask,
    )

    @JvmStatic
    fun loadCoverImage(
        loader: ImageLoader, context: Context, fragment: Fragment?, imageView: ImageView,
        model: CoverFileModel, width: Int, height: Int, placeholder: Int, circleCrop: Boolean,
        centerCrop: Boolean, error: Int?, mask: Int,
    ) = loader.loadModelMasked(
        context, fragment, imageView, model, width, height, placeholder, circleCrop, centerCrop, error, mask,
    )

    /**
     * Static form for callers that use the loadCoverImage$default name; its mask is decoded the
     * same way.
     */
    @JvmStatic
    @JvmName("loadCoverImage\$default")
    fun loadCoverImageDefault(
        loader: ImageLoader, context: Context, fragment: Fragment?, imageView: ImageView,
        model: CoverFileModel, width: Int, height: Int, placeholder: Int, circleCrop: Boolean,
        centerCrop: Boolean, error: Int?, mask: Int,
    ) = loader.loadModelMasked(
        context, fragment, imageView, model, width, height, placeholder, circleCrop, centerCrop, error, mask,
    )

    @JvmStatic
    fun load(
        loader: ImageLoader, context: Context, fragment: Fragment?, imageView: ImageView,
        model: CoverFileModel, width: Int, height: Int, placeholder: Int, circleCrop: Boolean,
        centerCrop: Boolean, error: Int?, mask: Int,
    ) = loader.loadModelMasked(
        context, fragment, imageView, model, width, height, placeholder, circleCrop, centerCrop, error, mask,
    )
}
