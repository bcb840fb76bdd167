/*
 * Returns Glide's circle-crop options, so a loaded picture is cut into a circle.
 */
package image;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options of the round profile pictures (profile tab, guest profile, history rows).
 */
public class ImageOptions {

    public static RequestOptions forProfileImage() {
        return RequestOptions.circleCropTransform();
    }
}
