// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper), which is not
// served here. The project uses only its RequestSizeOptions; there is no crop view, since
// CropImageActivity crops without user input.
package com.theartofdev.edmodo.cropper;

/**
 * Cannot be made and is no View, unlike the library's CropImageView widget.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /**
     * How the cropped image is sized against CropImageOptions.outputRequestWidth/Height.
     */
    public enum RequestSizeOptions {
        /** The crop is kept at its own size. */
        NONE,
        /** As NONE here (the library only decodes at a lower sample size). */
        SAMPLING,
        /** Shrunk to fit within the requested size, keeping its aspect ratio, if it is larger. */
        RESIZE_INSIDE,
        /** Shrunk or grown to fit within the requested size, keeping its aspect ratio. */
        RESIZE_FIT,
        /** Scaled to exactly the requested size. */
        RESIZE_EXACT
    }
}
