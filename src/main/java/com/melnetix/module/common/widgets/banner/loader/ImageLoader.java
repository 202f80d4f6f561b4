/*
 * Contract for banner images: createImageView builds the view, and displayImage fills it from a
 * path of any type. It extends Serializable so that loaders can be serialized.
 */
package com.melnetix.module.common.widgets.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoader<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
