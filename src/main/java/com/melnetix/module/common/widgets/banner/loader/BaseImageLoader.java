/*
 * Partial image loader that creates a plain ImageView for each banner page and leaves displayImage
 * to subclasses.
 */
package com.melnetix.module.common.widgets.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class BaseImageLoader implements ImageLoader<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
