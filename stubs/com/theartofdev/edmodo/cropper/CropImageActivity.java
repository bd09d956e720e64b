// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android-Image-Cropper), which is not
// served here. It has no crop window: on start it takes the largest centred area of the source
// image that has the options' aspect ratio (the whole image without fixAspectRatio), sizes it as
// outputRequestSizeOptions asks, writes it as a JPEG to outputUri and finishes. The result comes as
// the library's does: RESULT_OK, or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, with an ActivityResult
// under CROP_IMAGE_EXTRA_RESULT.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int JPEG_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No crop window and no way to cancel, so RESULT_CANCELED never comes back, unlike the
        // library's activity.
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        CropImageOptions options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        Intent data = new Intent();
        try {
            Uri output = crop(source, options);
            data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(output, null));
            setResult(RESULT_OK, data);
        } catch (IOException | RuntimeException e) {
            data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, e));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        }
        finish();
    }

    private Uri crop(Uri source, CropImageOptions options) throws IOException {
        // The size of the source, read without decoding its pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot decode image: " + source);
        }
        int[] area = cropSize(bounds.outWidth, bounds.outHeight, options);
        // Decoded at the largest power-of-two reduction that leaves the crop at least the
        // requested size, so a large photo is not decoded whole.
        int sampleSize = 1;
        if (options.outputRequestWidth > 0 && options.outputRequestHeight > 0) {
            while (area[0] / (sampleSize * 2) >= options.outputRequestWidth
                    && area[1] / (sampleSize * 2) >= options.outputRequestHeight) {
                sampleSize *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        Bitmap image;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            // EXIF orientation is not applied here, while the library rotates the image by its
            // EXIF tag before cropping.
            image = BitmapFactory.decodeStream(in, null, decode);
        }
        if (image == null) {
            throw new IOException("Cannot decode image: " + source);
        }
        area = cropSize(image.getWidth(), image.getHeight(), options);
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - area[0]) / 2,
                (image.getHeight() - area[1]) / 2, area[0], area[1]);
        Bitmap result = resize(cropped, options);

        Uri output = options.outputUri;
        if (output == null) {
            output = Uri.fromFile(File.createTempFile("cropped", ".jpg", getCacheDir()));
        }
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            // Always JPEG at quality 90; the library takes both from outputCompressFormat and
            // outputCompressQuality.
            result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        }
        return output;
    }

    /**
     * Width and height of the largest area of a width x height image with the options' aspect
     * ratio. Example: 1000 x 1000 at 9 : 19 gives 473 x 1000.
     */
    private static int[] cropSize(int width, int height, CropImageOptions options) {
        if (!options.fixAspectRatio) {
            return new int[]{width, height};
        }
        long x = options.aspectRatioX;
        long y = options.aspectRatioY;
        if (width * y > height * x) {
            return new int[]{(int) Math.max(1, height * x / y), height};
        }
        return new int[]{width, (int) Math.max(1, width * y / x)};
    }

    private static Bitmap resize(Bitmap bitmap, CropImageOptions options) {
        int reqWidth = options.outputRequestWidth;
        int reqHeight = options.outputRequestHeight;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min((float) reqWidth / width, (float) reqHeight / height);
        switch (options.outputRequestSizeOptions) {
            case RESIZE_EXACT:
                return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
            case RESIZE_FIT:
                break;
            case RESIZE_INSIDE:
                if (scale >= 1f) {
                    return bitmap;
                }
                break;
            default:
                return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
